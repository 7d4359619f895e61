package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.bean.FishDetaOneBean;
import com.lorvedex.fishes.app.bean.FlatPatternBean;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.network.module.FishwikiRequestInterfaceUtil;
import com.lorvedex.fishes.app.ui.holder.FishDetailHoler;
import com.lorvedex.fishes.app.ui.holder.FishTopHoler;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A fish of the local database ("fish" extra): its pictures on top (FishTopHoler, the catch
 * pictures the server has for its Latin name) and its description (FishDetailHoler). Opened from a
 * recognition, it also shows the recognised photo ("imgPath") first and the match ("percent") in
 * the title. Its content layout, act_fish_detail, holds the views FishTopHoler and FishDetailHoler
 * bind.
 */
public class FishDetailAct extends BasicActivity {

    private Fish fish;
    private String imgPath;
    private FishTopHoler topHoler;

    @Override
    protected int getContentView() {
        return R.layout.act_fish_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fish = (Fish) getIntent().getSerializableExtra("fish");
        if (fish == null) {
            finish();
            return;
        }
        // Lists hand over their rows (a name and a Latin name); the page shows the whole record.
        Fish stored = FishRecognizeDBHelper.getInstance().queryFishByLatin(fish.getLatin());
        if (stored != null) {
            fish = stored;
        }
        imgPath = getIntent().getStringExtra("imgPath");
        int percent = getIntent().getIntExtra("percent", -1);
        setTitle(percent < 0 ? fish.getFishName() : fish.getFishName() + " " + percent + "%");

        new FishDetailHoler(this, fish, layoutContent);
        topHoler = new FishTopHoler(this, fish, layoutContent);

        Map<String, Object> params = new HashMap<>();
        params.put("latin", fish.getLatin());
        FishwikiRequestInterfaceUtil.getInstance().fishDetails(params, new FishwikiRequestInterfaceUtil.fishDetaCallBack() {
            @Override
            public void onSuccess(FishDetaOneBean fishDetaOneBean) {
                showImgs(fishDetaOneBean);
            }

            @Override
            public void onFail(String result) {
                showImgs(new FishDetaOneBean());
            }
        });
    }

    /** The server's pictures, after the recognised photo when there is one. */
    private void showImgs(FishDetaOneBean bean) {
        if (isFinishing()) {
            return;
        }
        if (bean.getData() == null) {
            bean.setData(new FishDetaOneBean.DataBean());
        }
        if (bean.getData().getFlatPattern() == null) {
            bean.getData().setFlatPattern(new ArrayList<FlatPatternBean>());
        }
        if (!StringUtils.isStringNull(imgPath)) {
            FlatPatternBean photo = new FlatPatternBean();
            photo.setImage(imgPath);
            photo.setLocal(true);
            bean.getData().getFlatPattern().add(0, photo);
        }
        topHoler.initImgs(bean);
    }
}
