package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the earlier screens. A subclass that sets noTitle before super.onCreate gets a window
 * without a title bar.
 */
public class BaseAct extends AppCompatActivity {

    protected boolean noTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }
}
