/*
 * Hosts a CropFragment in the flContent container. The IMG_PATH string from the starting intent is
 * passed on unchanged under the same key.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.fragment.CropFragment;

public class CropActivity extends AppCompatActivity {
    private String imgPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_crop);
        imgPath = getIntent().getStringExtra("IMG_PATH");
        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        CropFragment cropFragment = new CropFragment();
        Bundle data = new Bundle();
        data.putString("IMG_PATH", imgPath);
        cropFragment.setArguments(data);
        // This replace runs on every onCreate, including recreation, so a fragment restored by the
        // system is swapped for a fresh one.
        ft.replace(R.id.flContent, cropFragment);
        ft.commit();
    }
}
