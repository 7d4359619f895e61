/*
 * Plain holder pairing a label and logo bitmap with a click listener.
 */
package com.lorvedex.fishes.app.util.share;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    public String label;
    public Bitmap logo;
    public View.OnClickListener listener;
}
