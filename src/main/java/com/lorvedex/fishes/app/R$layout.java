/*
 * Holds a flat table of public static int values that other code reads by field name; the class
 * has no methods. The fields are not final, so each read loads the current value at run time, and
 * an assignment from any class changes what later readers see. Numerically the values climb in
 * runs: bare lower-case, bare upper-case, lower-case with suffix 0, upper-case with suffix 0, then
 * lower-case with suffix 1. Each run rises from a to z and ends below the next, so no two fields
 * share a value.
 */
package com.lorvedex.fishes.app;

public final class R$layout {
    /**
     * layoutA = 2131623991 is one above layoutz = 2131623990, so the bare upper-case run continues
     * directly after the bare lower-case one even though it is declared first.
     */
    public static int layoutA = 2131623991;
    /**
     * The suffix 0 field is not a fixed offset from the bare one. layoutA to layoutA0 is
     * 2131623991 to 2131624093, a gap of 102, while layoutK to layoutK0 is 2131624027 to
     * 2131624104, a gap of 77.
     */
    public static int layoutA0 = 2131624093;
    public static int layoutB = 2131623992;
    public static int layoutB0 = 2131624094;
    public static int layoutC = 2131623993;
    public static int layoutC0 = 2131624095;
    public static int layoutD = 2131623994;
    public static int layoutD0 = 2131624097;
    public static int layoutE = 2131623995;
    public static int layoutE0 = 2131624098;
    public static int layoutF = 2131623996;
    public static int layoutF0 = 2131624099;
    public static int layoutG = 2131623997;
    public static int layoutG0 = 2131624100;
    public static int layoutH = 2131623999;
    public static int layoutH0 = 2131624101;
    public static int layoutI = 2131624000;
    public static int layoutI0 = 2131624102;
    public static int layoutJ = 2131624001;
    public static int layoutJ0 = 2131624103;
    /**
     * layoutJ = 2131624001 and layoutK = 2131624027 differ by 26 inside one run, so consecutive
     * letters do not imply consecutive values.
     */
    public static int layoutK = 2131624027;
    public static int layoutK0 = 2131624104;
    public static int layoutL = 2131624028;
    public static int layoutL0 = 2131624105;
    public static int layoutM = 2131624029;
    public static int layoutM0 = 2131624106;
    public static int layoutN = 2131624030;
    public static int layoutN0 = 2131624107;
    public static int layoutO = 2131624032;
    public static int layoutO0 = 2131624108;
    public static int layoutP = 2131624033;
    public static int layoutP0 = 2131624109;
    public static int layoutQ = 2131624035;
    public static int layoutQ0 = 2131624110;
    public static int layoutR = 2131624036;
    public static int layoutR0 = 2131624115;
    public static int layoutS = 2131624037;
    public static int layoutS0 = 2131624116;
    public static int layoutT = 2131624038;
    public static int layoutT0 = 2131624117;
    public static int layoutU = 2131624039;
    public static int layoutU0 = 2131624118;
    public static int layoutV = 2131624040;
    public static int layoutV0 = 2131624119;
    public static int layoutW = 2131624041;
    public static int layoutW0 = 2131624120;
    public static int layoutX = 2131624042;
    public static int layoutX0 = 2131624121;
    public static int layoutY = 2131624054;
    public static int layoutY0 = 2131624122;
    public static int layoutZ = 2131624055;
    public static int layoutZ0 = 2131624123;
    /**
     * The bare lower-case fields hold the smallest values in the class, from layouta = 2131623964
     * to layoutz = 2131623990. Most steps are one, but layoutg = 2131623970 to layouth =
     * 2131623972 is two.
     */
    public static int layouta = 2131623964;
    /**
     * layouta0 = 2131624056 is one above layoutZ = 2131624055 and starts the lower-case suffix 0
     * run. That run ends at layoutz0 = 2131624092, one below layoutA0.
     */
    public static int layouta0 = 2131624056;
    /**
     * The suffix 1 run starts at layouta1 = 2131624125, two above layoutZ0 = 2131624123, and rises
     * mostly by one up to layoutt1.
     */
    public static int layouta1 = 2131624125;
    public static int layoutb = 2131623965;
    public static int layoutb0 = 2131624057;
    public static int layoutb1 = 2131624126;
    public static int layoutc = 2131623966;
    public static int layoutc0 = 2131624058;
    public static int layoutc1 = 2131624127;
    public static int layoutd = 2131623967;
    public static int layoutd0 = 2131624059;
    public static int layoutd1 = 2131624128;
    public static int layoute = 2131623968;
    public static int layoute0 = 2131624060;
    public static int layoute1 = 2131624129;
    public static int layoutf = 2131623969;
    public static int layoutf0 = 2131624061;
    public static int layoutf1 = 2131624130;
    public static int layoutg = 2131623970;
    public static int layoutg0 = 2131624062;
    public static int layoutg1 = 2131624131;
    public static int layouth = 2131623972;
    public static int layouth0 = 2131624063;
    public static int layouth1 = 2131624132;
    public static int layouti = 2131623973;
    public static int layouti0 = 2131624064;
    public static int layouti1 = 2131624133;
    public static int layoutj = 2131623974;
    public static int layoutj0 = 2131624065;
    public static int layoutj1 = 2131624135;
    public static int layoutk = 2131623975;
    public static int layoutk0 = 2131624066;
    public static int layoutk1 = 2131624136;
    public static int layoutl = 2131623976;
    public static int layoutl0 = 2131624067;
    public static int layoutl1 = 2131624137;
    public static int layoutm = 2131623977;
    public static int layoutm0 = 2131624075;
    public static int layoutm1 = 2131624138;
    public static int layoutn = 2131623978;
    public static int layoutn0 = 2131624076;
    public static int layoutn1 = 2131624139;
    public static int layouto = 2131623979;
    public static int layouto0 = 2131624077;
    public static int layouto1 = 2131624140;
    public static int layoutp = 2131623980;
    public static int layoutp0 = 2131624078;
    public static int layoutp1 = 2131624141;
    public static int layoutq = 2131623981;
    public static int layoutq0 = 2131624079;
    public static int layoutq1 = 2131624142;
    public static int layoutr = 2131623982;
    public static int layoutr0 = 2131624080;
    public static int layoutr1 = 2131624143;
    public static int layouts = 2131623983;
    public static int layouts0 = 2131624081;
    public static int layouts1 = 2131624144;
    public static int layoutt = 2131623984;
    public static int layoutt0 = 2131624082;
    public static int layoutt1 = 2131624145;
    public static int layoutu = 2131623985;
    public static int layoutu0 = 2131624086;
    /**
     * layoutu1 = 2131624301 is the largest value in the class, 156 above layoutt1 = 2131624145.
     * The suffix 1 series stops here, so layoutv through layoutz have only bare and suffix 0
     * fields.
     */
    public static int layoutu1 = 2131624301;
    public static int layoutv = 2131623986;
    public static int layoutv0 = 2131624088;
    public static int layoutw = 2131623987;
    public static int layoutw0 = 2131624089;
    public static int layoutx = 2131623988;
    public static int layoutx0 = 2131624090;
    public static int layouty = 2131623989;
    public static int layouty0 = 2131624091;
    public static int layoutz = 2131623990;
    public static int layoutz0 = 2131624092;
}
