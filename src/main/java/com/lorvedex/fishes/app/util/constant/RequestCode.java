/*
 * Holds request codes in the 2000 range, clear of the 100 and 1001 codes in IntFinal.
 */
package com.lorvedex.fishes.app.util.constant;

public interface RequestCode {
    int REQUEST_CODE_SELECT_AVATAR = 2000;
    int REQUEST_CODE_OPEN_GPS = 2001;
}
