/*
 * Numeric server error codes kept as constants: OK is zero, and the others are six-digit codes
 * with their meaning noted beside them.
 */
package com.lorvedex.fishes.app.network;

public class ErrCode {
    static String tag = ErrCode.class.getSimpleName();
    public static final int OK = 0;

    //401000: 认证失败
    public static final int UNAUTHORIZED = 401000;
    //400019: 无效的session
    public static final int INVALIDSESSION = 400019;
    //403105：当前用户未登陆
    public static final int USER_NOT_LOGIN = 403105;
}
