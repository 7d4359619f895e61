/*
 * Holds a flat table of public static int values that other code reads by field name. The class
 * has no methods and computes nothing. The fields are not final, so they are not compile-time
 * constants: each read loads the current value at run time, and any class may assign a new one.
 */
package com.lorvedex.fishes.app;

public final class R$drawable {
    public static int drawableUpperA = 2131231450;
    public static int drawableUpperB = 2131231451;
    public static int drawableUpperC = 2131231452;
    public static int drawableUpperD = 2131231642;
    /**
     * The lower-case series is numerically below the upper-case one. It rises from drawableLowerA
     * = 2131230865 to drawableLowerZ = 2131231449, one below drawableUpperA = 2131231450. Steps
     * between neighbours vary; drawableLowerG to drawableLowerH jumps by 106. No value can be
     * derived from another by a fixed offset.
     */
    public static int drawableLowerA = 2131230865;
    public static int drawableLowerB = 2131230868;
    public static int drawableLowerC = 2131230869;
    public static int drawableLowerD = 2131230873;
    public static int drawableLowerE = 2131230896;
    public static int drawableLowerF = 2131230897;
    public static int drawableLowerG = 2131230900;
    public static int drawableLowerH = 2131231006;
    public static int drawableLowerI = 2131231095;
    public static int drawableLowerJ = 2131231096;
    public static int drawableLowerK = 2131231105;
    public static int drawableLowerL = 2131231113;
    public static int drawableLowerM = 2131231115;
    public static int drawableLowerN = 2131231141;
    public static int drawableLowerO = 2131231142;
    public static int drawableLowerP = 2131231143;
    public static int drawableLowerQ = 2131231356;
    public static int drawableLowerR = 2131231373;
    public static int drawableLowerS = 2131231435;
    public static int drawableLowerT = 2131231440;
    public static int drawableLowerU = 2131231441;
    public static int drawableLowerV = 2131231442;
    public static int drawableLowerW = 2131231443;
    public static int drawableLowerX = 2131231447;
    public static int drawableLowerY = 2131231448;
    public static int drawableLowerZ = 2131231449;
}
