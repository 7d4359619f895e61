/*
 * Carries a Region as an event object, along with a request code that stays zero until
 * setRequestCode is called.
 */
package com.lorvedex.fishes.app.library.nearlist;

import com.lorvedex.fishes.app.db.publicDB.model.Region;

public class AddressEvent {

    public static final int TYPE_ADD_REGION_CHANNEL = 1;

    private int requestCode;

    Region mRegion;

    public AddressEvent(Region mRegion) {
        this.mRegion = mRegion;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public Region getmRegion() {
        return mRegion;
    }
}
