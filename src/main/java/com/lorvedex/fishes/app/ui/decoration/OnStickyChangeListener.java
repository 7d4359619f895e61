package com.lorvedex.fishes.app.ui.decoration;

/**
 * Callback for a sticky header: it reports the position reached, or that the header became hidden.
 */
public interface OnStickyChangeListener {

  void onScrollable(int position);

  void onInVisible();
}
