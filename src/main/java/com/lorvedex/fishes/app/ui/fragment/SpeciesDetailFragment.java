/*
 * Shows the detail page for one fish species whose id is given at construction. onCreateView
 * inflates the layout once and binds the views. init then fills the star list and the taste table
 * and sizes the three pictures, before initData runs. With id 0 only a fixed message is shown.
 * Otherwise a network request returns JSON, which is parsed into data and drawn by upView; upView
 * hides each section whose value is missing and passes the taste key to upTaste. Clicking the
 * third picture opens FishMulPicAct for this id.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.FishMulPicAct;
import com.lorvedex.fishes.app.ui.view.MainNutrientsView;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeciesDetailFragment extends Fragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.family)
    TextView family;
    @BindView(R.id.latinName)
    TextView latinName;
    @BindView(R.id.englishName)
    TextView englishName;
    @BindView(R.id.commonName)
    TextView commonName;
    @BindView(R.id.fishdes)
    TextView fishdes;
    @BindView(R.id.bigpic)
    SimpleDraweeView bigpic;
    @BindView(R.id.smallpic)
    SimpleDraweeView smallpic;
    @BindView(R.id.morepic)
    SimpleDraweeView morepic;
    @BindView(R.id.waters)
    TextView waters;
    @BindView(R.id.waters_lay)
    LinearLayout waters_lay;
    @BindView(R.id.delivery_period)
    TextView delivery_period;
    @BindView(R.id.delivery_period_lay)
    LinearLayout delivery_period_lay;
    @BindView(R.id.place_of_origin)
    TextView place_of_origin;
    @BindView(R.id.place_of_origin_lay)
    LinearLayout place_of_origin_lay;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.length_lay)
    LinearLayout length_lay;
    @BindView(R.id.level)
    ImageView level;

    @BindView(R.id.threat)
    TextView threat;
    @BindView(R.id.mainNutrients)
    MainNutrientsView mainNutrients;
    @BindView(R.id.mainNutrients_text)
    TextView mainNutrients_text;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.tastelevel)
    TextView tastelevel;
    @BindView(R.id.prolevel)
    TextView prolevel;
    @BindView(R.id.proimg)
    ImageView proimg;
    @BindView(R.id.toxin_layout)
    LinearLayout toxin_layout;
    @BindView(R.id.toxin)
    TextView toxin;
    @BindView(R.id.fieldOnly)
    TextView fieldOnly;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated, bound and filled only
     * once per fragment instance.
     */
    private View view;
    /**
     * Star views in the order star1 to star5; upTaste lights the first N of them, so this order
     * must match the layout from left to right.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Maps the taste key from the server to a star count from 0 to 5; upView calls upTaste only
     * for keys found here.
     */
    private HashMap<String, Float> map = new HashMap<>();
    /**
     * Parsed server response; it stays null until the request in initData succeeds.
     */
    private FishItemDescBean data;
    /**
     * Species id; it stays 0 with the no-argument constructor, and initData treats 0 as the
     * no-match case.
     */
    private long id;

    public SpeciesDetailFragment() {

    }

    public SpeciesDetailFragment(long id) {
        this.id = id;
    }

    /**
     * Returns null before the detail request has succeeded, and stays null for id 0.
     */
    public FishItemDescBean getFishItemDescBean() {
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later call, for example when the fragment's view is recreated, returns the same view
        // without a new request. init must run only once, because it appends to imageViews.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_fishdetail_fragment, null);

            ButterKnife.bind(this, view);
            // init runs before initData so the star list, the rating map and the picture sizes are
            // ready before any response is drawn.
            this.init();
            this.initData();
        }

        return view;
    }

    private void init() {


        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);

        map.put("UNRATED", 0f);
        map.put("DISGUSTING", 1f);
        map.put("TASTELESS", 2f);
        map.put("ORDINARY_TASTE", 3f);
        map.put("GOOD_TASTE", 4f);
        map.put("YUMMY", 5f);

        mesureView();
    }

    private void initData() {
        Loger.i("FishDetailFragment", "id=" + id);
        // Id 0 means no species: show the fixed result text, hide the detail content and skip the
        // request.
        if (id == 0) {
            result.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            result.setText("以上结果都不对");

            return;
        }
        RecognizeModule.getInstance().getItemDesc(id, new FishNetworkCall() {
            @Override
            public void onSucc(String msg) {
                // A null body is ignored, and onFail does nothing, so in both cases the page keeps
                // its laid-out defaults.
                if (msg != null) {
                    // Gson maps the JSON onto FishItemDescBean; upView then reads every value
                    // through getData().
                    data = new Gson().fromJson(msg, FishItemDescBean.class);
                    upView();
                }
            }

            @Override
            public void onFail(String msg) {


            }
        });
    }

    private void mesureView() {
        // 测量图片View的大小
        int width = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 40)) / 3;
        // width is one third of the screen width less 40dp. For example, if the screen is 1080px
        // and 40dp comes to 120px, width is 320 and bigpic becomes 640 by 640. The other two
        // pictures are then 320 less 2dp tall and 320 less 5dp wide.
        bigpic.getLayoutParams().height = width * 2;
        bigpic.getLayoutParams().width = bigpic.getLayoutParams().height;

        smallpic.getLayoutParams().height = width - DensityUtils.dip2px(Global.CONTEXT, 2);
        smallpic.getLayoutParams().width = width - DensityUtils.dip2px(Global.CONTEXT, 5);

        morepic.getLayoutParams().height = width - DensityUtils.dip2px(Global.CONTEXT, 2);
        morepic.getLayoutParams().width = width - DensityUtils.dip2px(Global.CONTEXT, 5);

    }

    private void upView() {
        // The field-only label shows only when protection info exists and its fieldOnly flag is
        // non-zero.
        if (data.getData().getProtectInfo() == null || data.getData().getProtectInfo().getFieldOnly() == 0) {
            fieldOnly.setVisibility(View.GONE);
        } else {
            fieldOnly.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isStringNull(data.getData().getToxin())) {
            toxin_layout.setVisibility(View.GONE);
        } else {
            toxin_layout.setVisibility(View.VISIBLE);
            toxin.setText(data.getData().getToxin());
        }

        name.setText(data.getData().getCanonicalName());
        // Order and family names are joined with no separator between them.
        family.setText(data.getData().getOrderName() + data.getData().getFamilyName());
        latinName.setText(data.getData().getLatinName());
        englishName.setText(data.getData().getCanonicalNameEn());

        // proString is used twice: first for the protection text, then, after a reset, to join the
        // common names.
        String proString = "";

        FishItemDescBean.ProtectInfo info = data.getData().getProtectInfo();
        if (info != null) {
            // Levels other than 1 and 2 set no icon and no prefix, and types other than 0 and 1
            // add no suffix. So level 2 with type 1 gives the level-2 icon and the level-2 text
            // followed by the type-1 word.
            switch (data.getData().getProtectInfo().getLevel()) {
                case 1:
                    proimg.setImageResource(R.drawable.level_1);
                    proString = "国家一级保护";
                    break;
                case 2:
                    proimg.setImageResource(R.drawable.level_2);
                    proString = "国家二级保护";
                    break;
            }

            switch (data.getData().getProtectInfo().getType()) {
                case 0: //动物
                    proString += "动物";
                    break;
                case 1:
                    proString += "植物";
                    break;

            }
            prolevel.setText(proString);

            // Cleared so the common-name join below starts empty.
            proString = "";
        } else {
            prolevel.setVisibility(View.GONE);
            proimg.setVisibility(View.GONE);
        }

        // Names are joined with '、' between them, so [A, B, C] gives A、B、C; a null list leaves the
        // text empty.
        if (data.getData().getCommonNames() != null) {
            for (int i = 0; i < data.getData().getCommonNames().size(); i++) {
                if (i > 0) {
                    proString += "、";
                }
                proString += data.getData().getCommonNames().get(i);
            }
        }
        commonName.setText(proString);
        fishdes.setText(data.getData().getBrief());
        // A null or empty list loads no pictures. The second and third pictures load only
        // when the list is long enough.
        if (data.getData().getImgurl() != null && !data.getData().getImgurl().isEmpty()) {
            DisplayImage.getInstance().displayNetworkImage(bigpic, data.getData().getImgurl().get(0).getOriginalUrl());
            if (data.getData().getImgurl().size() >= 2)
                DisplayImage.getInstance().displayNetworkImage(smallpic, data.getData().getImgurl().get(1).getOriginalUrl());
            if (data.getData().getImgurl().size() >= 3)
                DisplayImage.getInstance().displayNetworkImage(morepic, data.getData().getImgurl().get(2).getOriginalUrl());
        }

        // Builds the water text from three flags in a fixed order (saltwater, then freshwater,
        // then terrestrial), with '、' between the entries present. When no flag is set, the whole
        // row is hidden.
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getData().isMarine()) {
            stringBuilder.append(StringUtils.getString(R.string.public_TopCharts_Saltwater));

        }
        if (data.getData().isFreshwater()) {

            if (stringBuilder.length() > 0) {
                stringBuilder.append("、");
            }

            stringBuilder.append(StringUtils.getString(R.string.public_TopCharts_Freshwater));
        }
        if (data.getData().isTerrestrial()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("、");
            }
            // The terrestrial label comes from a key lookup in the local database, not from string
            // resources.
            stringBuilder.append(FishRecognizeDBHelper.getInstance().selectHabitatByKey("TERRESTRIAL"));
        }
        if (stringBuilder.length() == 0) {
            waters_lay.setVisibility(View.GONE);
        } else {
            waters.setText(stringBuilder);
        }
        if (StringUtils.isStringNull(data.getData().getAbound())) {
            delivery_period_lay.setVisibility(View.GONE);
        } else {
            delivery_period.setText(data.getData().getAbound());
        }
        // Length is shown in centimetres only when it is positive; zero or less hides the row.
        if (data.getData().getMaxsize()>0) {
            length.setText(data.getData().getMaxsize() + "cm");
        }else {
            length_lay.setVisibility(View.GONE);
        }

        // A missing place of origin hides its row.
        if (!StringUtils.isStringNull(data.getData().getPlace())) {
            place_of_origin.setText(data.getData().getPlace());
        }else {
            place_of_origin_lay.setVisibility(View.GONE);
        }

        // 根据不同语言设置相应的图片
        switch (LanguageUtil.getInstance().getDBLanguage_New()) {
            case "en":
                level.setImageResource(R.drawable.protection_level_en);
                break;
            case "ja":
                level.setImageResource(R.drawable.protection_level_ja);
                break;
            // Any language other than en and ja falls back to the ch image.
            default:
                level.setImageResource(R.drawable.protection_level_ch);
                break;
        }

        // The threat status key is looked up in the local database and its text is appended to a
        // fixed prefix.
        threat.setText("ICUN 3.1"+FishRecognizeDBHelper.getInstance().selectThreatByKey(data.getData().getThreatStatus()));
        // A heat of zero or less hides both the nutrients chart and its caption; otherwise the
        // whole bean is passed to the chart.
        if (0 >= data.getData().getHeat()) {
            mainNutrients.setVisibility(View.GONE);
            mainNutrients_text.setVisibility(View.GONE);
        } else {
            mainNutrients.setData(data);
        }

        //更新口感星级
        String rating = data.getData().getTaste();
        // A null or unmapped taste leaves the stars and the level text as laid out.
        if (rating != null && map.containsKey(rating)) upTaste(map.get(rating));
    }


    /**
     * rating comes from map, so it is a whole number from 0 to 5. This sets the level text and
     * lights the stars.
     */
    private void upTaste(float rating) {

        // A rating of 0 shows the database text for the taste key instead of a number.
        if (rating == 0) {
            tastelevel.setText(FishRecognizeDBHelper.getInstance().selectTasteByKey(data.getData().getTaste()));
        } else {
            // Non-zero ratings show as a float string; for example, 4f gives "4.0".
            tastelevel.setText(rating + "");
        }

        // Lights stars from the left: rating 3 lights star1 to star3 and leaves star4 and star5 as
        // laid out. No index goes past 4, because map holds no value above 5.
        for (int i = 0; i < rating; i++) {
            imageViews.get(i).setImageResource(R.drawable.start_light);
        }

    }

    /**
     * Registered through the view binding, which attaches this handler to morepic only.
     */
    @OnClick({R.id.morepic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.morepic:
                // Passes the id as a decimal string and the name as currently shown in the bound
                // view.
                gotoFishMulPicAct(id + "", name.getText().toString());
                break;
        }
    }

    private void gotoFishMulPicAct(String sid, String name) {
        Intent intent = new Intent(getContext(), FishMulPicAct.class);
        // The activity gets the id as an int parsed from that string, together with type 0.
        intent.putExtra("id", Integer.parseInt(sid));
        intent.putExtra("name", name);
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
