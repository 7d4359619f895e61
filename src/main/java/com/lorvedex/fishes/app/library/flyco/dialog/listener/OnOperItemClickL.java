package com.lorvedex.fishes.app.library.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on one of an action sheet's items; position counts from 0 in the order the items were
 * given.
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
