package com.lorvedex.fishes.app.util;

/**
 * The name some screens use for DensityUtils: dip2px, px2dip, sp2px and getScreenW are DensityUtils'
 * own.
 */
public class DensityUtil extends DensityUtils {
}
