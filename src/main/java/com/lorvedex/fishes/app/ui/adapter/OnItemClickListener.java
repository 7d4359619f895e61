/*
 * Callback for item clicks that receives the clicked view, its data item and its position.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;

/**
 * 同Listview的ItemClick：view,position
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view,T data, int position);

}
