/*
 * Lets the user pick an image with Boxing's picker, and when the first chosen path names an
 * existing file, opens the crop-and-recognize screen with it and closes with result code 110. It
 * also applies the saved language and a white status bar, reports resume and pause to Umeng, and
 * finishes with 110 when a returned intent carries status 0.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示所有图片
 */
public class ShowAllPictureAct extends BoxingActivity {
    private String TAG = "FishesApp ShowAllPictureAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }

    @Override
    public void onBoxingFinish(Intent intent, List<BaseMedia> medias) {
        // The medias argument is not used; the selection is read again from the intent, and only
        // its first item counts.
        if (intent == null) return;
        ArrayList<BaseMedia> medias1 = Boxing.getResult(intent);
        if (medias1 != null && medias1.size() > 0 && !StringUtils.isStringNull(medias1.get(0).getPath())) {
            String imgPath = medias1.get(0).getPath();
            Loger.e(TAG, "path : " + imgPath);
            File file = new File(imgPath);
            // An empty path or one naming no file does nothing, so the picker stays open.
            if (file.exists()) {
                gotoCropAct(imgPath);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Defaults to -1, so an intent without a status extra does not close the screen.
        int status = data.getIntExtra("status", -1);
        if (status == 0) {
            //结束
            setResult(110);
            finish();
        }
    }

    /**
     * 去裁剪页面
     *
     * @param imgPath
     */
    private void gotoCropAct(String imgPath) {
        // Set before finish so the caller receives 110 when this screen closes right after
        // launching the crop screen.
        setResult(110);
        Intent intent = new Intent(this, CropAndDistinguishPictureActivity.class);
        intent.putExtra("IMG_PATH", imgPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        finish();
    }
}
