/*
 * Shows the fish pictures in a full-screen black pager, built in code without a layout, opened on
 * the fish that was tapped.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.adapter.FishAdpter;
import com.lorvedex.fishes.app.util.StatusBarUtils;

import java.util.List;

/**
 * The pictures of a list of fish ("fishLists"), one page each, opened at the tapped one
 * ("clickPos").
 */
public class FishImgAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must be set before super.onCreate, where BaseAct requests the window without a
        // title.
        noTitle = true;
        super.onCreate(savedInstanceState);
        List<Fish> fishes = (List<Fish>) getIntent().getSerializableExtra("fishLists");
        int clickPos = getIntent().getIntExtra("clickPos", 0);

        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new FishAdpter(fishes, this));
        // With no "clickPos" extra, the pager opens on the first page.
        pager.setCurrentItem(clickPos);
        setContentView(pager);
        StatusBarUtils.setStatusBarColor(this, android.R.color.black);
    }
}
