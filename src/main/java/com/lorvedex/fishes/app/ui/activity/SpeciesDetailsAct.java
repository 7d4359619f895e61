/*
 * Shows one species' detail page. The id comes from an int "id" extra, else a string "id" extra,
 * else the "id" query parameter of the launch URI; init then registers the star views and taste
 * scores, sizes the three pictures from the screen width and requests the description through
 * RecognizeModule. On success the JSON is parsed into data and upView fills each section, hiding
 * rows with no value, and ends with the taste rating and the related-taxon list. Back, the extra
 * picture and share act on id and data, and tapping a related taxon opens another instance of this
 * screen.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.OrderTaxonAdapter;
import com.lorvedex.fishes.app.ui.view.MainNutrientsView;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeciesDetailsAct extends AppCompatActivity {
    private final String TAG = getClass().getName();

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.commonName)
    TextView commonName;
    @BindView(R.id.family)
    TextView family;
    @BindView(R.id.latinName)
    TextView latinName;
    @BindView(R.id.englishName)
    TextView englishName;
    @BindView(R.id.proimg)
    ImageView proimg;
    @BindView(R.id.prolevel)
    TextView prolevel;
    @BindView(R.id.fishdes)
    TextView fishdes;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.threat)
    TextView threat;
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
    @BindView(R.id.waters)
    TextView waters;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.place_of_origin)
    TextView place_of_origin;
    @BindView(R.id.delivery_period)
    TextView delivery_period;
    @BindView(R.id.orderTaxon)
    RecyclerView orderTaxon;
    @BindView(R.id.taxonline)
    View taxonline;
    @BindView(R.id.taxonTitle)
    TextView taxonTitle;
    @BindView(R.id.mainNutrients)
    MainNutrientsView mainNutrients;
    @BindView(R.id.mainNutrients_text)
    View mainNutrients_text;
    @BindView(R.id.mainNutrients_line)
    View mainNutrients_line;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.toxin)
    TextView toxin;
    @BindView(R.id.length_lay)
    LinearLayout length_lay;
    @BindView(R.id.waters_lay)
    LinearLayout waters_lay;
    @BindView(R.id.place_of_origin_lay)
    LinearLayout place_of_origin_lay;
    @BindView(R.id.delivery_period_lay)
    LinearLayout delivery_period_lay;
    @BindView(R.id.toxin_layout)
    LinearLayout toxin_layout;
    @BindView(R.id.morepic)
    SimpleDraweeView morepic;
    @BindView(R.id.smallpic)
    SimpleDraweeView smallpic;
    @BindView(R.id.bigpic)
    SimpleDraweeView bigpic;
    @BindView(R.id.fieldOnly)
    TextView fieldOnly;
    /**
     * Original URL of the first image, set by upView when the description lists any image.
     */
    private String imgurl = null;
    /**
     * The five star views in order; index i is star i+1, so a score of n lights indices 0 to n-1.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Maps the taste key from the description to a score from 0 to 5; filled in init before any
     * data arrives.
     */
    private HashMap<String, Float> map = new HashMap<>();
    private long id;
    /**
     * Parsed description; null until a request succeeds.
     */
    private FishItemDescBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_species_details);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // getIntExtra gives -1 when the extra is absent or not an int, which sends a string extra
        // or a URI down the fallback path.
        if ((id = getIntent().getIntExtra("id", -1)) < 0) {
            String idS = getIntent().getStringExtra("id");
            if (idS != null) {
                // Long.parseLong throws NumberFormatException for a non-numeric string.
                id = Long.parseLong(idS);
            } else {
                // Last source is the launch URI, whose "id" query parameter is parsed as a long,
                // e.g. a query of id=42 yields 42.
                Uri uri = getIntent().getData();
                Loger.e(TAG, "uri=" + uri);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                int port = uri.getPort();
                String path = uri.getPath();
                String key1 = uri.getQueryParameter("id");
                id = Long.parseLong(key1);
                Loger.e(TAG, "scheme=" + scheme + ",host=" + host + ",port=" + port + ",path=" + path + ",query=" + uri.getQuery() + ",key1=" + key1);

            }

        }
        // Runs only after id is set, because the request in initData sends it.
        init();
    }

    private void initData() {
        Loger.i("FishDetailFragment", "id=" + id);
        // The page is filled only from a non-null success body; a failure is ignored and the
        // layout keeps its defaults.
        RecognizeModule.getInstance().getItemDesc(id, new FishNetworkCall() {
            @Override
            public void onSucc(String json) {
                if (json != null) {
                    data = new Gson().fromJson(json, FishItemDescBean.class);
                    upView();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void upView() {
        // The field-only tag shows only when protection info exists and its flag is non-zero.
        if (data.getData().getProtectInfo() != null && data.getData().getProtectInfo().getFieldOnly() != 0) {
            fieldOnly.setVisibility(View.VISIBLE);
        } else {
            fieldOnly.setVisibility(View.GONE);
        }
        if(StringUtils.isStringNull(data.getData().getToxin())) {
            toxin_layout.setVisibility(View.GONE);
        }else {
            toxin.setText(data.getData().getToxin());
        }
        name.setText(data.getData().getCanonicalName());
        // Order and family names are joined with no separator.
        family.setText(data.getData().getOrderName() + data.getData().getFamilyName());
        latinName.setText(data.getData().getLatinName());
        englishName.setText(data.getData().getCanonicalNameEn());

        String commonNamesS = "";
        if (data.getData().getProtectInfo() != null) {
            String proName = "";
            // Level 1 or 2 picks a badge and a national first- or second-class protection label;
            // type 0 adds "animal" and type 1 "plant", so level 2 with type 0 reads 国家二级保护动物. Any
            // other level leaves the badge as laid out and the text as just the type suffix, if
            // any.
            switch (data.getData().getProtectInfo().getLevel()) {
                case 1:
                    proimg.setImageResource(R.drawable.level_1);
                    proName = "国家一级保护";
                    break;
                case 2:
                    proimg.setImageResource(R.drawable.level_2);
                    proName = "国家二级保护";
                    break;
            }
            switch (data.getData().getProtectInfo().getType()) {
                case 0:
                    proName += "动物";
                    break;
                case 1:
                    proName += "植物";
                    break;
            }
            prolevel.setText(proName);
        } else {
            prolevel.setVisibility(View.GONE);
            proimg.setVisibility(View.GONE);
        }

        // Names are joined with the Chinese enumeration comma, so [a, b] becomes a、b; a null list
        // leaves the text empty.
        if (data.getData().getCommonNames() != null) {
            for (int i = 0; i < data.getData().getCommonNames().size(); i++) {
                if (i > 0) commonNamesS += "、";
                commonNamesS += data.getData().getCommonNames().get(i);
            }
        }
        commonName.setText(commonNamesS);
        fishdes.setText(data.getData().getBrief());
        // Up to three images fill fixed slots: the first in the big view, the second in the small
        // one, the third in the extra-picture view; slots without an image keep their layout
        // content.
        int size = data.getData().getImgurl() == null ? 0 : data.getData().getImgurl().size();
        if(size > 0) {
            imgurl = data.getData().getImgurl().get(0).getOriginalUrl();
            DisplayImage.getInstance().displayNetworkImage(bigpic, data.getData().getImgurl().get(0).getOriginalUrl());
        }
        if(size > 1) {
            DisplayImage.getInstance().displayNetworkImage(smallpic, data.getData().getImgurl().get(1).getOriginalUrl());
        }
        if(size > 2) {
            DisplayImage.getInstance().displayNetworkImage(morepic, data.getData().getImgurl().get(2).getOriginalUrl());
        }
        // Habitat labels are joined with 、 in the order saltwater, freshwater, then the
        // terrestrial label from the database; with none of the three flags set, the row is
        // hidden.
        StringBuilder sb = new StringBuilder();
        if (data.getData().isMarine()) {
            sb.append(StringUtils.getString(R.string.public_TopCharts_Saltwater));
        }
        if (data.getData().isFreshwater()) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(StringUtils.getString(R.string.public_TopCharts_Freshwater));
        }
        if (data.getData().isTerrestrial()) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(FishRecognizeDBHelper.getInstance().selectHabitatByKey("TERRESTRIAL"));
        }
        if(sb.length() == 0) {
            waters_lay.setVisibility(View.GONE);
        }else {
            waters.setText(sb);
        }
        if(StringUtils.isStringNull(data.getData().getAbound())) {
            delivery_period_lay.setVisibility(View.GONE);
        }else {
            delivery_period.setText(data.getData().getAbound());
        }
        // A positive maximum size is shown in centimetres, e.g. 30 becomes 30cm; zero or less
        // hides the row.
        if(data.getData().getMaxsize() > 0) {
            length.setText(data.getData().getMaxsize() + "cm");
        }else {
            length_lay.setVisibility(View.GONE);
        }

        if(!StringUtils.isStringNull(data.getData().getPlace())) {
            place_of_origin.setText(data.getData().getPlace());
        }else {
            place_of_origin_lay.setVisibility(View.GONE);
        }

        // The legend image follows the database language: ja and en have their own, and any other
        // code uses the Chinese one.
        switch (LanguageUtil.getInstance().getDBLanguage_New()) {
            case "ja":
                level.setImageResource(R.drawable.protection_level_ja);
                break;
            case "en":
                level.setImageResource(R.drawable.protection_level_en);
                break;
            default:
                level.setImageResource(R.drawable.protection_level_ch);
        }
        threat.setText("ICUN 3.1" + FishRecognizeDBHelper.getInstance().selectThreatByKey(data.getData().getThreatStatus()));

        // A heat value of zero or less hides the nutrient chart with its title and divider;
        // otherwise the chart draws from the whole description.
        if(data.getData().getHeat() <= 0) {
            mainNutrients.setVisibility(View.GONE);
            mainNutrients_line.setVisibility(View.GONE);
            mainNutrients_text.setVisibility(View.GONE);
        }else {
            mainNutrients.setData(data);
        }
        String taste = data.getData().getTaste();
        // A null or unmapped taste skips the rating entirely, and the stars stay as laid out.
        if (taste != null && map.containsKey(taste)) {
            upTaste(map.get(taste));
        }
        upOrderTaxon();
    }

    /**
     * Score 0, the UNRATED key, shows the database's taste label and lights no star; any other
     * score shows the float itself, e.g. 4.0, and the loop runs i = 0 to 3, lighting star1 to
     * star4. The map's top score of 5 matches the five star views.
     */
    private void upTaste(float taste) {
        if (taste == 0) {
            tastelevel.setText(FishRecognizeDBHelper.getInstance().selectTasteByKey(data.getData().getTaste()));
        } else {
            tastelevel.setText(taste + "");
        }
        for (int i = 0; i < taste; i++) {
            imageViews.get(i).setImageResource(R.drawable.start_light);
        }
    }

    private void upOrderTaxon() {
        // No related taxa hides the section's divider and title and leaves the list without an
        // adapter.
        if (data.getData().getOrderTaxon() == null || data.getData().getOrderTaxon().size() == 0) {
            taxonline.setVisibility(View.GONE);
            taxonTitle.setVisibility(View.GONE);
            return;
        }
        OrderTaxonAdapter taxonAdapter = new OrderTaxonAdapter(data.getData().getOrderTaxon());
        orderTaxon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        orderTaxon.setAdapter(taxonAdapter);
        taxonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap opens a new detail screen with the tapped taxon's id, read from data at
                // the clicked position.
                Intent intent = new Intent(SpeciesDetailsAct.this, SpeciesDetailsAct.class);
                intent.putExtra("id", data.getData().getOrderTaxon().get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Stars and scores are registered before initData, since upView reads both, and the pictures
     * are sized before any image loads.
     */
    private void init() {
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);
        map.put("UNRATED", 0.0f);
        map.put("DISGUSTING", 1.0f);
        map.put("TASTELESS", 2.0f);
        map.put("ORDINARY_TASTE", 3.0f);
        map.put("GOOD_TASTE", 4.0f);
        map.put("YUMMY", 5.0f);
        mesureView();
        initData();
    }

    private void mesureView() {
        // Three columns after two dp_10 margins and one dp_5 gap: with a 1080 px screen, dp_10 at
        // 30 px and dp_5 at 15 px, width is (1080 - 60 - 15) / 3 = 335 in integer division. The
        // big picture becomes a 670 px square, and each small one 335 px wide and 335 - 7 = 328 px
        // tall.
        int width = (Global.screenWidth - getResources().getDimensionPixelSize(R.dimen.dp_10)*2 - getResources().getDimensionPixelSize(R.dimen.dp_5)) / 3;
        bigpic.getLayoutParams().height = width*2;
        bigpic.getLayoutParams().width = width*2;
        smallpic.getLayoutParams().height = width - getResources().getDimensionPixelSize(R.dimen.dp_5)/2;
        smallpic.getLayoutParams().width = width;
        morepic.getLayoutParams().height = width - getResources().getDimensionPixelSize(R.dimen.dp_5)/2;
        morepic.getLayoutParams().width = width;
    }


    @OnClick({R.id.back, R.id.morepic, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.morepic:
                // The id goes in as text and gotoFishMulPicAct parses it back to an int; the name
                // is whatever the name view currently shows.
                gotoFishMulPicAct(id + "", name.getText().toString());
                break;
            case R.id.share:
                // The share link appends the species id to a fixed base URL, and data is whatever
                // the last successful request stored.
                ShareUtil.gotoShare2(this, getWindow().getDecorView(), data, "https://share.example/h5/taxon/" + id, 0, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*
     * 根据id和name跳转到鱼种大图
     */
    private void gotoFishMulPicAct(String id, String name) {
        Intent intent = new Intent(this, FishMulPicAct.class);
        // Sent as an int, together with the displayed name and type 0.
        intent.putExtra("id", Integer.parseInt(id));
        intent.putExtra("name", name);
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
