package com.lorvedex.fishes.app.library.flyco.dialog.listener;

/**
 * A click on one of an alert dialog's buttons.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
