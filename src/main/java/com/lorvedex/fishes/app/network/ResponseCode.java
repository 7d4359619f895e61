package com.lorvedex.fishes.app.network;

/**
 * Holds a single shared status constant for response comparisons.
 */
public class ResponseCode {
    //0表示成功
    public static final int OK = 0;
}
