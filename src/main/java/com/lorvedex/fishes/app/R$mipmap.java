/*
 * Holds reassignable public static ints read by field name. Values rise with the letter, from
 * mipmapLowerA = 2131820547 to mipmapLowerJ = 2131820560, in uneven steps of one to three.
 */
package com.lorvedex.fishes.app;

public final class R$mipmap {
    public static int mipmapLowerA = 2131820547;
    public static int mipmapLowerB = 2131820548;
    public static int mipmapLowerC = 2131820550;
    public static int mipmapLowerD = 2131820551;
    public static int mipmapLowerE = 2131820554;
    public static int mipmapLowerF = 2131820555;
    public static int mipmapLowerG = 2131820556;
    public static int mipmapLowerH = 2131820557;
    public static int mipmapLowerI = 2131820558;
    public static int mipmapLowerJ = 2131820560;
}
