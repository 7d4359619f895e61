/*
 * Compares a fish photo chosen by the user with one candidate species. init shows the photo beside
 * a reference image of the candidate and asks a recognition service which species the photo shows.
 * The candidate's Latin name and the photo's LocalMedia come from intent extras. The Latin name
 * also selects the local database record that supplies the displayed name and the reference image
 * URL. The service's reply arrives in a callback that calls showReslut, which hides matchLin and
 * sets ivResult to a yes or no icon depending on whether the reply lists the candidate.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.ui.view.ShapeRelView;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NewMatchFishAct extends BasicActivity {

    @BindView(R.id.ivPicOne)
    SimpleDraweeView ivPicOne;
    @BindView(R.id.ivPicBack)
    ImageView ivPicBack;
    @BindView(R.id.fishNameTv)
    TextView fishNameTv;
    @BindView(R.id.shape_2)
    ShapeRelView shape2;
    @BindView(R.id.ivFish)
    SimpleDraweeView ivFish;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.topRel)
    RelativeLayout topRel;
    @BindView(R.id.botRel)
    RelativeLayout botRel;
    @BindView(R.id.matchLin)
    LinearLayout matchLin;

    /**
     * Full class name, used as the log tag for the raw service reply.
     */
    private String TAG = getClass().getName();

    private Context mContext;
    /**
     * Latin name of the candidate from the "fishlatin" extra. showReslut compares it, ignoring
     * case, with each name the service returns.
     */
    String fishLatin;
    private LocalMedia mLocalMedia;
    Fish mFishDetail;

    @Override
    protected int getContentView() {
        return R.layout.act_match_fish_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to come first, since every @BindView field is null until it runs.
        ButterKnife.bind(this);
        mContext = this;

        dissTopView();

        // Without extras, init stops here: no photo, no candidate, no recognition request, and
        // ivResult is never changed.
        if (getIntent().getExtras() == null) {
            return;
        }
        fishLatin = getIntent().getExtras().getString("fishlatin");

        mLocalMedia = (LocalMedia) getIntent().getExtras().getSerializable("object");

        DisplayImage.getInstance().displayLocFileImage(ivPicOne, mLocalMedia.getPath());

        mFishDetail = FishRecognizeDBHelper.getInstance().queryFishByLatin(fishLatin);
        fishNameTv.setText(mFishDetail.getFishName() + " ?");

        // The request starts before the reference image is chosen. Its result is handled only in
        // the callback, not here.
        recogniseFish();//调用api进行识别
        // The reference URL falls back in this order: img, then detailImg, then the first
        // non-empty entry of the comma-separated imgs.
        String useUrl = mFishDetail.getImg();
        if (TextUtils.isEmpty(useUrl)) {
            useUrl = mFishDetail.getDetailImg();
        }
        // imgs is consulted only when it contains a comma, so a single URL with no comma is not
        // used. For ",a.jpg,b.jpg" the split yields an empty first entry, which is skipped, giving
        // a.jpg.
        if (TextUtils.isEmpty(useUrl) && !TextUtils.isEmpty(mFishDetail.getImgs()) && mFishDetail.getImgs().contains(",")) {
            String s[] = mFishDetail.getImgs().split(",");
            if (s != null && s.length > 0) {
                for (String item : s) {
                    if (!TextUtils.isEmpty(item)) {
                        useUrl = item;
                        break;
                    }
                }
            }
        }
        DisplayImage.getInstance().displayNetworkImage(ivFish, useUrl, getResources().getDimensionPixelSize(R.dimen.dp_217), 0, new DisplayImage.CallBack() {
            @Override
            public void callBack(int width, int height) {
                // Gives the shape2 frame the width and height reported by the image loader.
                shape2.getLayoutParams().width = width;
                shape2.getLayoutParams().height = height;
            }
        });
    }

    void recogniseFish() {
        new UpLoadRecogniseFish().recogniseFish(mLocalMedia, new UpLoadRecogniseFish.RecogniseFishCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // A null body, unparsable JSON or null data all throw into the catch. The catch
                // shows a load-failure toast and the no-match icon.
                try {
                    ResponseBody body = response.body();
                    // string() consumes the body, so it is read once and the text is reused for
                    // logging and parsing.
                    String str = body.string();
                    Loger.i(TAG, "----str:" + str);
                    RecogniseFishModel model = (RecogniseFishModel) JsonParserHelper.getInstance().gsonObj(str, RecogniseFishModel.class);
                    // Only code 0 with at least one name is checked for a match. Any other code,
                    // or an empty list, shows the no-match icon.
                    if (model.getCode() == 0 && model.getData().size() > 0) {
                        List<String> mList = model.getData();
                        showReslut(mList);
                    } else {
                        showReslut(null);
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_LoadFailB));
                    showReslut(null);
                }
            }

            @Override
            public void onFail(String msg) {
                // Prefers the failure message passed in and falls back to the generic load-failure
                // text when that message is null or empty.
                String showMsg = TextUtils.isEmpty(msg) ? StringUtils.getString(R.string.public_SysTip_LoadFailB) : msg;
                ToastHelper.getInstance().showToast(showMsg);
                showReslut(null);
            }
        });
    }

    /**
     * Shows the no-match icon for a null list, a null fishLatin or no equal name. For example,
     * fishLatin "Cyprinus carpio" with data ["cyprinus carpio"] gives the yes icon.
     */
    void showReslut(List<String> mList) {
        matchLin.setVisibility(View.GONE);
        ivResult.setVisibility(View.VISIBLE);
        boolean matched = false;
        if (mList != null && fishLatin != null) {
            for (String item : mList) {
                if (fishLatin.equalsIgnoreCase(item)) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            ivResult.setImageResource(R.drawable.ic_matchfish_yes);
        } else {
            ivResult.setImageResource(R.drawable.ic_matchfish_no);
        }
    }

    /**
     * Only ivPicBack is routed here, and a tap on it closes the screen.
     */
    @OnClick({R.id.ivPicBack})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.ivPicBack:
                finish();
                break;
        }
    }

    @Override
    protected boolean setSlipRightFinish() {
        return false;
    }
}
