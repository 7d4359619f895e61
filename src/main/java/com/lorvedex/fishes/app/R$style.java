/*
 * Holds one reassignable public static int read by its field name.
 */
package com.lorvedex.fishes.app;

public final class R$style {
    public static int styleLowerA = 2132083074;
}
