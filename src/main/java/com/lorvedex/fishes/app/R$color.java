/*
 * Holds one public static int that other code reads by this field name.
 */
package com.lorvedex.fishes.app;

public final class R$color {
    public static int colorLowerA = 2131099692;
}
