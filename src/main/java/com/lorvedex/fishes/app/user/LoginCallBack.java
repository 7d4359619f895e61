package com.lorvedex.fishes.app.user;

/**
 * How Login reports: showLoginDialog/disLoginDialog around the wait, then succ once signed in or
 * fail with the code and message of what went wrong.
 */
public interface LoginCallBack {
    void succ();

    void fail(String code, String message);

    void showLoginDialog();

    void disLoginDialog();
}
