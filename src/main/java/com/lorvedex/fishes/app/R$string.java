/*
 * Holds a flat table of public static int values that other code reads by field name; the class
 * has no methods. The fields are not final, so each read loads the current value at run time, and
 * an assignment from any class changes what later readers see. Numerically the values climb in
 * runs: bare lower-case, bare upper-case, lower-case with suffix 0, upper-case with suffix 0, then
 * lower-case with suffix 1. Each run rises from a to z and ends below the next, so no two fields
 * share a value.
 */
package com.lorvedex.fishes.app;

public final class R$string {
    /**
     * stringA = 2132017308 is one above stringz = 2132017307, so the bare upper-case run continues
     * right after the bare lower-case one even though it is declared first.
     */
    public static int stringA = 2132017308;
    /**
     * stringA0 = 2132017758 begins the upper-case suffix 0 run, four above stringz0 = 2132017754.
     * The suffix is a separate run, not an offset from stringA.
     */
    public static int stringA0 = 2132017758;
    public static int stringB = 2132017329;
    public static int stringB0 = 2132017762;
    public static int stringC = 2132017330;
    public static int stringC0 = 2132017763;
    public static int stringD = 2132017331;
    public static int stringD0 = 2132017772;
    public static int stringE = 2132017332;
    public static int stringE0 = 2132017779;
    public static int stringF = 2132017334;
    public static int stringF0 = 2132017781;
    public static int stringG = 2132017336;
    public static int stringG0 = 2132017782;
    public static int stringH = 2132017338;
    public static int stringH0 = 2132017783;
    public static int stringI = 2132017339;
    public static int stringI0 = 2132017784;
    public static int stringJ = 2132017343;
    public static int stringJ0 = 2132017788;
    public static int stringK = 2132017345;
    public static int stringK0 = 2132017791;
    public static int stringL = 2132017350;
    public static int stringL0 = 2132017803;
    public static int stringM = 2132017351;
    public static int stringM0 = 2132017804;
    public static int stringN = 2132017352;
    public static int stringN0 = 2132017805;
    public static int stringO = 2132017353;
    public static int stringO0 = 2132017809;
    public static int stringP = 2132017374;
    public static int stringP0 = 2132017810;
    /**
     * Inside the bare upper-case run the steps vary sharply: stringP = 2132017374 to stringQ =
     * 2132017431 is a jump of 57, while stringQ to stringR is one.
     */
    public static int stringQ = 2132017431;
    public static int stringQ0 = 2132017811;
    public static int stringR = 2132017432;
    public static int stringR0 = 2132017814;
    public static int stringS = 2132017437;
    public static int stringS0 = 2132017816;
    public static int stringT = 2132017439;
    public static int stringT0 = 2132017819;
    public static int stringU = 2132017440;
    public static int stringU0 = 2132017822;
    public static int stringV = 2132017442;
    public static int stringV0 = 2132017826;
    public static int stringW = 2132017443;
    public static int stringW0 = 2132017827;
    public static int stringX = 2132017444;
    public static int stringX0 = 2132017828;
    public static int stringY = 2132017445;
    public static int stringY0 = 2132017829;
    public static int stringZ = 2132017446;
    public static int stringZ0 = 2132017831;
    /**
     * The bare lower-case fields hold the smallest values, from stringa = 2132017180 to stringz =
     * 2132017307. The gap from stringl = 2132017216 to stringm = 2132017276 is 60, so values
     * cannot be computed from letter position.
     */
    public static int stringa = 2132017180;
    /**
     * stringa0 = 2132017448 starts the lower-case suffix 0 run, two above stringZ = 2132017446.
     */
    public static int stringa0 = 2132017448;
    /**
     * stringa1 = 2132017832 starts the suffix 1 run, one above stringZ0 = 2132017831. Only
     * lower-case letters have a suffix 1 field.
     */
    public static int stringa1 = 2132017832;
    public static int stringb = 2132017181;
    public static int stringb0 = 2132017451;
    public static int stringb1 = 2132017834;
    public static int stringc = 2132017190;
    public static int stringc0 = 2132017453;
    public static int stringc1 = 2132017838;
    public static int stringd = 2132017194;
    public static int stringd0 = 2132017454;
    public static int stringd1 = 2132017839;
    public static int stringe = 2132017197;
    public static int stringe0 = 2132017456;
    public static int stringe1 = 2132017841;
    public static int stringf = 2132017198;
    public static int stringf0 = 2132017467;
    public static int stringf1 = 2132017842;
    public static int stringg = 2132017200;
    public static int stringg0 = 2132017507;
    public static int stringg1 = 2132017850;
    public static int stringh = 2132017202;
    public static int stringh0 = 2132017513;
    public static int stringh1 = 2132017852;
    public static int stringi = 2132017205;
    /**
     * stringh0 = 2132017513 to stringi0 = 2132017590 is a gap of 77, and stringj0 = 2132017623 to
     * stringk0 = 2132017731 is a gap of 108. These are the widest steps in the lower-case suffix 0
     * run.
     */
    public static int stringi0 = 2132017590;
    public static int stringi1 = 2132017857;
    public static int stringj = 2132017214;
    public static int stringj0 = 2132017623;
    public static int stringj1 = 2132017859;
    public static int stringk = 2132017215;
    public static int stringk0 = 2132017731;
    public static int stringk1 = 2132017861;
    public static int stringl = 2132017216;
    public static int stringl0 = 2132017736;
    public static int stringl1 = 2132017868;
    public static int stringm = 2132017276;
    public static int stringm0 = 2132017737;
    public static int stringm1 = 2132017870;
    public static int stringn = 2132017279;
    public static int stringn0 = 2132017739;
    public static int stringn1 = 2132017881;
    public static int stringo = 2132017286;
    public static int stringo0 = 2132017740;
    public static int stringo1 = 2132017883;
    public static int stringp = 2132017288;
    public static int stringp0 = 2132017741;
    public static int stringp1 = 2132017888;
    public static int stringq = 2132017289;
    public static int stringq0 = 2132017742;
    public static int stringq1 = 2132017889;
    public static int stringr = 2132017292;
    public static int stringr0 = 2132017746;
    public static int stringr1 = 2132017890;
    public static int strings = 2132017294;
    public static int strings0 = 2132017747;
    public static int strings1 = 2132017891;
    public static int stringt = 2132017299;
    public static int stringt0 = 2132017748;
    public static int stringt1 = 2132017892;
    public static int stringu = 2132017301;
    public static int stringu0 = 2132017749;
    public static int stringu1 = 2132017897;
    public static int stringv = 2132017302;
    public static int stringv0 = 2132017750;
    public static int stringv1 = 2132017898;
    public static int stringw = 2132017303;
    public static int stringw0 = 2132017751;
    public static int stringw1 = 2132017902;
    public static int stringx = 2132017305;
    public static int stringx0 = 2132017752;
    public static int stringx1 = 2132017903;
    public static int stringy = 2132017306;
    public static int stringy0 = 2132017753;
    /**
     * stringy1 = 2132017907 is the largest value in the class and ends the suffix 1 run.
     */
    public static int stringy1 = 2132017907;
    public static int stringz = 2132017307;
    /**
     * stringz0 closes the file, but stringz has no suffix 1 field, unlike stringa through stringy.
     */
    public static int stringz0 = 2132017754;
}
