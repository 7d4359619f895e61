/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvedex.fishes.app;

public final class R$xml {
}
