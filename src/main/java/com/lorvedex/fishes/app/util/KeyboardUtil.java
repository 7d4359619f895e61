/*
 * Hides the soft keyboard of the window that holds editText, through the system input method
 * service; a null context, a null field or a missing service means nothing happens.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyboardUtil {

    /** Hides the soft keyboard that is open for editText. */
    public static void hideSystemSofeKeyboard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
