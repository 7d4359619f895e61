/*
 * Fills a fish detail header view from one Fish record and handles its two clickable areas. The
 * constructor binds the annotated view fields to the header. initFishInfo then writes the names,
 * category, risk labels, IUCN status and text sections, and shows a shared no-data string for
 * empty fields. addPic gathers the record's image paths into Images without duplicates. Later
 * clicks on the picture preview the collected images starting at the first one, and clicks on the
 * show-more row toggle the extra section, with isFishClick remembering which state is shown.
 */
package com.lorvedex.fishes.app.ui.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FlatPatternBean;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.media.MediaPreview;
import com.lorvedex.fishes.app.util.ArrayUtil;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All filling happens in the constructor and nothing replaces mFishDetail afterwards, so showing
 * another fish takes a new instance bound to a header.
 */
public class FishDetailHoler {

    @BindView(R.id.tvFishName)
    TextView   tvFishName;    //鱼名称
    @BindView(R.id.tvFishType)
    TextView   tvFishType;    //类别
    @BindView(R.id.tvspecies)
    TextView   tvspecies;       //鱼英文名称
    @BindView(R.id.ivPic)
    SimpleDraweeView   ivPic;             //图片
    @BindView(R.id.rlFishName)
    LinearLayout rlFishName;
    @BindView(R.id.tvFamilyTitle)
    TextView   tvFamilyTitle;
    @BindView(R.id.tvLatinTitle)
    TextView   tvLatinTitle;    //拉丁名title
    @BindView(R.id.tvLatin)
    TextView   tvLatin;           //拉丁名
    @BindView(R.id.tvChengYuTiChangTitle)
    TextView   tvChengYuTiChangTitle;
    @BindView(R.id.tvChengYuTiChang)
    TextView   tvChengYuTiChang;            //成鱼体长
    @BindView(R.id.tvChuangShangXingTitle)
    TextView   tvChuangShangXingTitle;  //创伤性
    @BindView(R.id.tvChuangShangXing)
    TextView   tvChuangShangXing;         //创伤性 后
    @BindView(R.id.tvIucnTitle)
    TextView   tvIucnTitle;           //IUCN
    @BindView(R.id.tvIucn)
    TextView   tvIucn;                  //IUCN 后
    @BindView(R.id.tvShiXingTitle)
    TextView   tvShiXingTitle;
    @BindView(R.id.tvShiXing)
    TextView   tvShiXing;
    @BindView(R.id.tvSuMingTitle)
    TextView   tvSuMingTitle;  //鱼别名
    @BindView(R.id.tvSuMing)
    TextView   tvSuMing;         //鱼别名 后
    @BindView(R.id.tvAddName)
    TextView   tvAddName;
    @BindView(R.id.tvFenBuTitle)
    TextView   tvFenBuTitle;  //分布区
    @BindView(R.id.tvFenBu)
    TextView   tvFenBu;         //分布区 后
    @BindView(R.id.tvQiXiShengTaiTitle)
    TextView   tvQiXiShengTaiTitle; //栖息生态
    @BindView(R.id.tvQiXiShengTai)
    TextView   tvQiXiShengTai;        //栖息生态 后
    @BindView(R.id.tvShiYongTitle)
    TextView   tvShiYongTitle;    //食用
    @BindView(R.id.tvShiYong)
    TextView   tvShiYong;           //食用 后
    @BindView(R.id.tvXingTaiTeZhengTitle)
    TextView   tvXingTaiTeZhengTitle;//形态特征
    @BindView(R.id.tvXingTaiTeZheng)
    TextView   tvXingTaiTeZheng;     //形态特征 后
    @BindView(R.id.tvQiTaTitle)
    TextView   tvQiTaTitle;              //其他
    @BindView(R.id.tvQiTa)
    TextView   tvQiTa;                     //其他 后
    @BindView(R.id.moreLin)
    LinearLayout   moreLin;       //更多信息
    @BindView(R.id.tvMore)
    TextView   tvMore;             //查看更多 文字
    @BindView(R.id.ivMore)
    ImageView   ivMore;
    @BindView(R.id.llShowMore)
    LinearLayout   llShowMore;             //查看更多

    Activity mActivity;
    Fish           mFishDetail;
    View           mHeader;
    /**
     * True means the extra section is hidden and the next show-more click will expand it; each
     * click flips it.
     */
    boolean isFishClick   = true;
    /**
     * Image paths in insertion order: main image, then detail image, then the comma list, with
     * case-insensitive duplicates dropped; the preview opens on index 0.
     */
    List<FlatPatternBean> Images = new ArrayList<>();  //信息列表图片数据集合

    /**
     * Binding has to come first because initFishInfo writes straight into the bound views; addPic
     * only fills Images, which is read later on a picture click.
     */
    public FishDetailHoler(Activity activity, Fish fishDetail, View header) {
        mActivity = activity;
        mFishDetail = fishDetail;
        mHeader = header;
        ButterKnife.bind(this,mHeader);
        initFishInfo();
        addPic();
    }

    @OnClick({R.id.ivPic, R.id.llShowMore})
    public void onViewClicked(View view) {
        // Both bound views route here, and the work runs only when ClickUtil.isFastClick returns
        // true for the clicked view id.
        if (ClickUtil.isFastClick(view.getId())){
            Bundle mBundle = new Bundle();
            switch (view.getId()) {
                case R.id.ivPic:
                    // The preview receives every collected path in Images order and starts at
                    // index 0; with no collected image the array is empty.
                    String[] imgs = toGetImgsId();
                    MediaPreview.previewLocalPicture(mActivity, imageToImageModel(imgs), 0);
                    break;
                case R.id.llShowMore:
                    // On the first click moreLin is shown with the wrap text and up arrow; on the
                    // next click it is set to GONE and the show-more text and down arrow come
                    // back.
                    if (isFishClick == true) {
                        isFishClick = false;
                        tvMore.setText(R.string.public_General_Wrap);
                        ivMore.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.map_merchants_up));
                        moreLin.setVisibility(View.VISIBLE);
                    } else {
                        isFishClick = true;
                        tvMore.setText(R.string.public_General_ShowMore);
                        ivMore.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.select_down));
                        moreLin.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * The order of additions decides preview order. Example: img "a", detail "A" and imgs "b,,a"
     * yield [a, b], because "A" and the last "a" match "a" ignoring case and the empty piece
     * between the commas is skipped.
     */
    private void addPic() {
        if (!TextUtils.isEmpty(mFishDetail.getImg())){
            addList(mFishDetail.getImg());
        }
        if (!TextUtils.isEmpty(mFishDetail.getDetailImg())){
            addList(mFishDetail.getDetailImg());
        }
        if (!TextUtils.isEmpty(mFishDetail.getImgs())){
            String[] imgs = mFishDetail.getImgs().split(",");
            for (String img : imgs) {
                if (!TextUtils.isEmpty(img)){
                    addList(img);
                }
            }
        }
    }

    /**
     * Scans every stored entry on each call, so adding n paths costs O(n²) comparisons; when two
     * paths differ only in case, the first spelling added is the one kept.
     */
    void addList(String img){
        boolean isSame = false;
        if (Images != null) {
            for (FlatPatternBean bean : Images
                    ) {
                if (bean.getImage().equalsIgnoreCase(img)) {
                    isSame = true;
                }
            }
            if (!isSame) {
                FlatPatternBean bean1 = new FlatPatternBean();
                bean1.setImage(img);
                Images.add(bean1);
            }
        }
    }

    /**
     * Each path becomes a LocalMedia marked non-local, in the same order, so preview positions
     * line up with Images.
     */
    private ArrayList<LocalMedia> imageToImageModel(String[] imageId) {
        ArrayList<LocalMedia> imags = new ArrayList<>();
        for (int i = 0; i < imageId.length; i++) {
            LocalMedia entity = new LocalMedia();
            entity.setPath(imageId[i]);
            entity.setLocal(false);
            imags.add(entity);
        }
        return imags;
    }

    /**
     * Copies the paths out of Images in list order; for an empty list this is a zero-length array.
     */
    private String[] toGetImgsId() {
        String[] ss = new String[Images.size()];
        for (int j = 0; j < Images.size(); j++) {
            ss[j] = Images.get(j).getImage();
        }
        return ss;
    }

    /**
     * The species line is made INVISIBLE rather than GONE under an English setting, so its space
     * stays in the layout; otherwise the English record is looked up by Latin name.
     */
    private void initFishInfo() {
        tvFishName.setText(mFishDetail.getFishName());   //鱼名
        String query = FishRecognizeDBHelper.getInstance().querySubjectByFish(mFishDetail);
        tvLatin.setText(mFishDetail.getLatin());   //拉丁名
        // 拼接 fish 网络地址
        DisplayImage.getInstance().displayNetworkImage(ivPic, String.format("https://cdn.fishes.example/fish/icon/%1$s.png", StringUtils.toHtml(mFishDetail.getLatin())));
        String oid = FishRecognizeDBHelper.getInstance().queryOidByFid(mFishDetail.getFamilyId());
        FishRecognizeDBHelper.getInstance().queryKindByFish(oid);
        tvFishType.setText(query);//类别
        if (LanguageUtil.getInstance().isEnSetting()) {  //英文设置下隐藏英文名
            tvspecies.setVisibility(View.INVISIBLE);
        } else {
            // getFishName is called directly on the result, so an English record must exist for
            // every Latin name shown here.
            Fish queryEn = FishRecognizeDBHelper.getInstance().queryFishByLatin(mFishDetail.getLatin(), "en");
            tvspecies.setText(queryEn.getFishName());//英文名
        }
        // The alias, like the other text fields, falls back to the no-data string when
        // StringUtils.isStringNull reports it empty.
        tvSuMing.setText(StringUtils.isStringNull(mFishDetail.getAlias()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getAlias()); //别名
        String[] foodDangers = ArrayUtil.getFoodDanger();

        // Code "0" replaces the text with only the bracketed level foodDangers[3]. Codes "1" to
        // "3" add a left icon and prefix foodDangers[0..2] to the risk text; for example, code "2"
        // with text T gives "[" + foodDangers[1] + "]" + T. Any other code keeps the raw text with
        // no icon, and the switch needs a non-null code.
        String fishEatOtherHuman = mFishDetail.getFood_risks();   //鱼可食否
        String risksCode = mFishDetail.getFoodRisksCode();
        switch (risksCode) {

            case "0":
                fishEatOtherHuman = "[" + foodDangers[3] + "]";
                break;
            case "1":
                drawLeft(R.drawable.ic_fish_danger1, tvShiYong);
                fishEatOtherHuman ="[" + foodDangers[0] + "]"+ mFishDetail.getFood_risks();
                break;
            case "2":
                drawLeft(R.drawable.ic_fish_danger, tvShiYong);
                fishEatOtherHuman ="[" + foodDangers[1] + "]"+ mFishDetail.getFood_risks();
                break;
            case "3":
                drawLeft(R.drawable.ic_fish_danger2, tvShiYong);
                fishEatOtherHuman ="[" + foodDangers[2] + "]"+ mFishDetail.getFood_risks();
                break;
        }
        tvShiYong.setText(fishEatOtherHuman);  //食用

        String[] fishDangers = ArrayUtil.getFishDanger();
        // Empty trauma text shows no-data and never reads the code. Codes "4" to "6" use the
        // ic_fish_danger1 icon and "7" to "9" use ic_fish_danger2, each prefixing fishDangers[code
        // − 4]; for example, code "8" gives "[" + fishDangers[4] + "]" before the text.
        String fishInjureHuman = mFishDetail.getTrauma_risks();   //创伤性
        if (TextUtils.isEmpty(fishInjureHuman)) {
            fishInjureHuman = StringUtils.getString(R.string.Catch_TemporaryList_NoData);
        } else {
            String traumaRisksCode = mFishDetail.getTraumaRisksCode();
            switch (traumaRisksCode) {
                case "4":
                    drawLeft(R.drawable.ic_fish_danger1, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[0] + "]"+ mFishDetail.getTrauma_risks();
                    break;
                case "5":
                    drawLeft(R.drawable.ic_fish_danger1, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[1] + "]"+ mFishDetail.getTrauma_risks();
                    break;
                case "6":
                    drawLeft(R.drawable.ic_fish_danger1, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[2] + "]"+ mFishDetail.getTrauma_risks();
                    break;
                case "7":
                    drawLeft(R.drawable.ic_fish_danger2, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[3] + "]"+ mFishDetail.getTrauma_risks();
                    break;
                case "8":
                    drawLeft(R.drawable.ic_fish_danger2, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[4] + "]"+ mFishDetail.getTrauma_risks();
                    break;
                case "9":
                    drawLeft(R.drawable.ic_fish_danger2, tvChuangShangXing);   //创伤性
                    fishInjureHuman ="[" + fishDangers[5] + "]"+ mFishDetail.getTrauma_risks();
                    break;
            }
        }
        tvChuangShangXing.setText(fishInjureHuman);
        // Codes "1" to "7" set a status icon and the text fishIUCN[code − 1], for example "4"
        // gives fishIUCN[3]. Codes "8" and "9" set only the text, and any other value is shown as
        // the raw code string.
        String[] fishIUCN = ArrayUtil.getIUCN();
        String iucn = mFishDetail.getIucn();
        switch (mFishDetail.getIucn()) {
            case "1":
                drawLeft(R.drawable.ic_fish_ex, tvIucn);   //IUCN
                iucn = fishIUCN[0];
                break;
            case "2":
                drawLeft(R.drawable.ic_fish_ew, tvIucn);   //IUCN
                iucn = fishIUCN[1];
                break;
            case "3":
                drawLeft(R.drawable.ic_fish_cr, tvIucn);   //IUCN
                iucn = fishIUCN[2];
                break;
            case "4":
                drawLeft(R.drawable.ic_fish_en, tvIucn);   //IUCN
                iucn = fishIUCN[3];
                break;
            case "5":
                drawLeft(R.drawable.ic_fish_vu, tvIucn);   //IUCN
                iucn = fishIUCN[4];
                break;
            case "6":
                drawLeft(R.drawable.ic_fish_nt, tvIucn);   //IUCN
                iucn = fishIUCN[5];
                break;
            case "7":
                drawLeft(R.drawable.ic_fish_lc, tvIucn);   //IUCN
                iucn = fishIUCN[6];
                break;
            case "8":
                iucn = fishIUCN[7];
                break;
            case "9":
                iucn = fishIUCN[8];
                break;
        }
        tvIucn.setText(iucn); //IUCN
        // The size is shown with a cm suffix only when it is above zero; zero or below shows the
        // no-data string.
        tvChengYuTiChang.setText(mFishDetail.getAdultsize() > 0?mFishDetail.getAdultsize() + "cm" : StringUtils.getString(R.string.Catch_TemporaryList_NoData));//成鱼体长
        tvXingTaiTeZheng.setText(StringUtils.isStringNull(mFishDetail.getFishform()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getFishform());   //形态特征
        tvFenBu.setText(StringUtils.isStringNull(mFishDetail.getDistribu()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getDistribu());   //分布区
        tvQiXiShengTai.setText(StringUtils.isStringNull(mFishDetail.getHabit()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getHabit());   //栖息生态
        tvShiXing.setText(StringUtils.isStringNull(mFishDetail.getFea()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getFea());   //食性
        tvQiTa.setText(StringUtils.isStringNull(mFishDetail.getOther()) ? StringUtils.getString(R.string.Catch_TemporaryList_NoData) : mFishDetail.getOther());   //其他
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
     * minimum size first. The call replaces any left drawable and clears the other three sides.
     */
    private void drawLeft(int iconId, TextView v) {
        Drawable drawable = mActivity.getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(drawable, null, null, null);
    }
}
