/*
 * Shows the detail page for one fish taxon whose numeric id arrives in the launching Intent's "id"
 * extra. onCreate sizes the image views and decides edit rights, then initData fetches the taxon
 * description as JSON, Gson turns it into data, and init hands it to helpers that fill the image
 * row, the taxonomy ladder, labels, habitat, taste, toxicity, threat, common names and the
 * free-text sections. The fields data, status, code, type and mTextToSpeech are rebuilt on each
 * load, and myhandler reloads the whole page whenever an edit or add dialog sends it a message.
 * Taxonomy rows can reopen this same screen for a parent rank, labels open FishClassAct, and the
 * share button draws an offscreen card with a QR code into a bitmap.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.Url;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.dialog.AddCommonNameDialog;
import com.lorvedex.fishes.app.ui.dialog.AddEntriesDialog;
import com.lorvedex.fishes.app.ui.dialog.FishDetailsEditMessageDialog;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;

public class FishesDetailsAct extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private final String TAG = "FishesApp FishesDetailsAct";
    /**
     * Habitat bitmask built by gethabitats: 1 for marine, 2 for freshwater, 4 for terrestrial.
     * Marine plus freshwater gives 3. It is reset to 0 at the start of each load and is passed to
     * the habitat edit dialog.
     */
    private int status = 0;
    /**
     * Slots filled in order by initimage: large picture first, then the small one, then the "more"
     * tile. The length of 3 caps how many image URLs are shown.
     */
    private SimpleDraweeView[] imagelist = new SimpleDraweeView[3];
    /**
     * Maps a rank string from the response to its depth in the taxonomy, from KINGDOM = 1 to
     * SPECIES = 7. initclassify uses it to decide how many rows to draw.
     */
    private HashMap<String, Integer> code = new HashMap<>();
    /**
     * Depth of the loaded taxon's own rank, set by initclassify. It stays -1 until a known rank
     * has been read.
     */
    private int type = -1;
    /**
     * Parsed response of the last successful load. It is null until the first onSucc, so any
     * handler that reads it before then must check it.
     */
    private FishItemDescBean data;
    /**
     * Taxon id this page was opened with. It is reused for reloads, for the edit dialog and for
     * the share QR code.
     */
    private int id = -1;
    /**
     * True only when the admin-edit preference is on and the cached user profile reports
     * isAdminStories == 1. It turns the section titles into blue, clickable edit entry points.
     */
    private boolean isedit = false;
    private LoadingDialog loaddialog;
    private TextToSpeech mTextToSpeech;
    @BindView(R.id.bigpic)
    SimpleDraweeView bigpic;
    @BindView(R.id.smallpic)
    SimpleDraweeView smallpic;
    @BindView(R.id.morepic)
    SimpleDraweeView morepic;
    @BindView(R.id.moretext)
    TextView moretext;
    @BindView(R.id.classify)
    LinearLayout classify;
    @BindView(R.id.labels)
    TextView labels;
    @BindView(R.id.fishname)
    TextView fishname;
    @BindView(R.id.speek)
    SimpleDraweeView speek;
    @BindView(R.id.scientificName)
    TextView scientificName;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.habitats)
    TextView habitats;
    @BindView(R.id.taste)
    TextView taste;
    @BindView(R.id.toxicity)
    TextView toxicity;
    @BindView(R.id.canonicalNameEn)
    TextView canonicalNameEn;
    @BindView(R.id.canonicalNameEnlay)
    LinearLayout canonicalNameEnlay;
    @BindView(R.id.canonicalName)
    TextView canonicalName;
    @BindView(R.id.threat)
    TextView threat;
    @BindView(R.id.threatdes)
    TextView threatdes;
    @BindView(R.id.commonnames)
    LinearLayout commonnames;
    @BindView(R.id.englishname)
    TextView englishname;
    @BindView(R.id.items)
    LinearLayout items;
    @BindView(R.id.itemsline)
    View itemsline;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;
    @BindView(R.id.habitatstitle)
    TextView habitatstitle;
    @BindView(R.id.toxicitytitle)
    TextView toxicitytitle;
    @BindView(R.id.tastetitle)
    TextView tastetitle;
    @BindView(R.id.proleft)
    TextView proleft;
    @BindView(R.id.proright)
    TextView proright;
    @BindView(R.id.addcommonname)
    FrameLayout addcommonname;
    @BindView(R.id.addentries)
    FrameLayout addentries;
    @BindView(R.id.keywordlay)
    LinearLayout keywordlay;
    @BindView(R.id.setExtinctStatus)
    TextView setExtinctStatus;
    @BindView(R.id.scroveiw)
    LinearLayout scroveiw;
    @BindView(R.id.share)
    ImageView share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Loger.i(TAG, "systemtime=" + System.currentTimeMillis());
        // The saved language is applied before setContentView, so the layout and the string
        // resources are inflated in that language.
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.layout_fishes_details);
        // Binds the annotated views; it must follow setContentView, and every later view access
        // depends on it.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // Without an "id" extra the value stays -1 and no load is started, leaving the layout
        // empty.
        int id1 = getIntent().getIntExtra("id", -1);
        id = id1;
        imagelist[0] = bigpic;
        imagelist[1] = smallpic;
        imagelist[2] = morepic;
        // Splits the screen width, minus 20dp, into three columns. The big picture spans two
        // columns square and the others one column, trimmed slightly. For example, with a 1080 px
        // screen where 20dp is 60 px: (1080 - 60) / 3 = 340, so the big picture is 680 x 680. The
        // small ones are 340 minus 6dp wide and 340 minus 3dp tall.
        int width = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 20)) / 3;
        bigpic.getLayoutParams().height = width * 2;
        bigpic.getLayoutParams().width = width * 2;
        smallpic.getLayoutParams().height = (int) (width - DensityUtils.dip2px(Global.CONTEXT, 3));
        smallpic.getLayoutParams().width = (int) (width - DensityUtils.dip2px(Global.CONTEXT, 6));
        morepic.getLayoutParams().height = (int) (width - DensityUtils.dip2px(Global.CONTEXT, 3));
        morepic.getLayoutParams().width = (int) (width - DensityUtils.dip2px(Global.CONTEXT, 6));
        // The English layout needs different side margins on the two property labels, changed here
        // in place on their existing FrameLayout params.
        if (MyPreferences.getSettingLanguage().equals("en")) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) proleft.getLayoutParams();
            lp.leftMargin = DensityUtils.dip2px(Global.CONTEXT, 43);
            lp = (FrameLayout.LayoutParams) proright.getLayoutParams();
            lp.rightMargin = DensityUtils.dip2px(Global.CONTEXT, 30);
        }

        if (MyPreferences.getAdminEdit()) {//编辑权限
            // Reads the cached user profile only when the admin-edit preference is set. The
            // profile and its data are expected to be present in that case.
            if (AppCache.getInstance().getMyInformation()
                    .getData().getIsAdminStories() == 1) {
                isedit = true;
            }
        }
        if (id1 != -1) {
            id = id1;
            initData(id1);
        }
    }

    private void initData(int id) {
        Loger.i(TAG, "id=" + id);
        // Clears the habitat bitmask first, because gethabitats adds to it instead of assigning
        // it, and a reload would otherwise pile up bits.
        status = 0;
        // One LoadingDialog is created lazily and reused across reloads triggered by myhandler.
        if (loaddialog == null) {
            loaddialog = new LoadingDialog(this);
        }
        loaddialog.show();
        // The rank table is rebuilt on every load; the map is cleared first, so the same seven
        // keys stay in place each time.
        code.clear();
        code.put("KINGDOM", 1);
        code.put("PHYLUM", 2);
        code.put("CLASS", 3);
        code.put("ORDER", 4);
        code.put("FAMILY", 5);
        code.put("GENUS", 6);
        code.put("SPECIES", 7);
        // The description is requested asynchronously; the results go either to onSucc, which
        // parses and renders, or to onFail, which only closes the dialog and shows a toast.
        RecognizeModule.getInstance().getItemDesc(id, new FishNetworkCall() {
            @Override
            public void onSucc(String message) {
                Loger.i(TAG, "res=" + message);
                Type type = new TypeToken<FishItemDescBean>() {
                }.getType();
                Gson gson = new Gson();
                // Gson fills a FishItemDescBean from the raw JSON and replaces data wholesale. The
                // TypeToken gives the same type as the bean class here.
                data = gson.fromJson(message, type);
                init();
            }

            @Override
            public void onFail(String message) {
                // On failure the page keeps whatever a previous load had already drawn; only the
                // spinner is closed.
                loaddialog.dismiss();
                // getItemDesc always reports failure with a null message.
                Toast.makeText(FishesDetailsAct.this, R.string.public_SysTip_DataLoadFailed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the indented taxonomy ladder from kingdom down to the taxon's own rank and sets the
     * display name, which the speech button later reads aloud. It returns early with an empty
     * ladder when the payload, its rank or a known rank mapping is missing. In that case the name
     * fields and the speech engine are not set up on that load.
     */
    private void initclassify() {
        Loger.i(TAG, "initclassify");
        // Old rows are removed first, because a reload through myhandler calls this again on the
        // same container.
        classify.removeAllViews();
        int padding = DensityUtils.dip2px(Global.CONTEXT, 15);
        String name = "";
        if (data.getData() == null) {
            return;
        }
        if (data.getData().getRank() == null) {
            return;
        }
        if (!code.containsKey(data.getData().getRank())) {
            return;
        }
        // Each step below adds one row when the depth reaches it, indented by 15dp per level.
        // Example: rank "FAMILY" gives level 5, so five rows are drawn (kingdom, phylum, class,
        // order, family) at indents of 15, 30, 45, 60 and 75dp. Only the family row is marked
        // current, and name ends up as the family name.
        int level = code.get(data.getData().getRank());
        type = level;
        name = data.getData().getKingdomName();
        addclassify(padding, R.string.fish_details_kingdom, data.getData().getKingdomName(), level == 1);
        if (level > 1) {
            name = data.getData().getPhylumName();
            addclassify(padding * 2, R.string.fish_details_phylum, data.getData().getPhylumName(), level == 2);
        }
        if (level > 2) {
            name = data.getData().getClassName();
            addclassify(padding * 3, R.string.fish_details_class, data.getData().getClassName(), level == 3);
        }
        if (level > 3) {
            name = data.getData().getOrderName();
            addclassify(padding * 4, R.string.fish_details_order, data.getData().getOrderName(), level == 4);
        }
        if (level > 4) {
            name = data.getData().getFamilyName();
            addclassify(padding * 5, R.string.fish_details_family, data.getData().getFamilyName(), level == (5));
        }
        if (level > 5) {
            name = data.getData().getGenusName();
            addclassify(padding * 6, R.string.fish_details_genus, data.getData().getGenusName(), level == 6);
        }
        if (level > 6) {
            name = data.getData().getSpeciesName();
            addclassify(padding * 7, R.string.fish_details_species, data.getData().getSpeciesName(), true);
        }
        // The deepest name reached becomes both the header title and the text that the speak
        // button reads.
        this.name.setText(name);
        fishname.setText(name);
        // The speech engine is built only after fishname has its text, so a tap on speek always
        // has something to read.
        initTextToSpeech();
    }

    /**
     * Adds one ladder row. left is the pixel indent, typename a string resource id that also
     * selects which key to navigate to, and isnow marks the taxon's own rank. Only rows where
     * isnow is false get a click handler.
     */
    private void addclassify(int left, int typename, String name, boolean isnow) {
        final String typename2 = getResources().getString(typename);
        View view = getLayoutInflater().inflate(R.layout.layout_fish_classify, null);
        view.setPadding(left, DensityUtils.dip2px(Global.CONTEXT, 15), 0, 0);
        TextView namel = (TextView) view.findViewById(R.id.name);
        namel.setText(name);
        TextView typel = (TextView) view.findViewById(R.id.type);
        typel.setText(typename2);
        if (!isnow) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Loger.i(TAG, "typename=" + typename2);
                    int id = -1;
                    // The resource id picks the matching parent key from data. The species branch
                    // leaves id at -1, although a species row is only ever drawn as the current
                    // row, which has no listener.
                    switch (typename) {
                        case R.string.fish_details_class:
                            id = data.getData().getClassKey();
                            break;
                        case R.string.fish_details_family:
                            id = data.getData().getFamilyKey();
                            break;
                        case R.string.fish_details_genus:
                            id = data.getData().getGenusKey();
                            break;
                        case R.string.fish_details_species:
                            break;
                        case R.string.fish_details_kingdom:
                            id = data.getData().getKingdomKey();
                            break;
                        case R.string.fish_details_order:
                            id = data.getData().getOrderKey();
                            break;
                        case R.string.fish_details_phylum:
                            id = data.getData().getPhylumKey();
                            break;
                        default:
                            break;
                    }
                    // Navigation to the parent taxon happens only when Url.API_URL differs from
                    // Url.API_URL_NOR. Otherwise the tap is only logged.
                    if (!Url.API_URL_NOR.equals(Url.API_URL)) {
                        // A new instance of this same activity is started for the parent taxon,
                        // which then loads on its own.
                        Intent intent = new Intent(FishesDetailsAct.this, FishesDetailsAct.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            });
        }
        classify.addView(view);
    }

    /**
     * Fills the keyword row. Viewers get one clickable "#name" tag per label id, with names
     * resolved from the local database. Editors get no tags; instead the extinction title is
     * turned blue as an edit entry point. Both paths end with one black tag showing whether the
     * taxon is extinct.
     */
    private void initlabels() {
        keywordlay.removeAllViews();
        setExtinctStatus.setText(getResources().getString(R.string.Extinction_state));
        // For viewers with no labels, the extinction title is made visible so the row is not left
        // bare apart from the extinct tag.
        if (!isedit) {
            if (data.getData().getLabels() != null && data.getData().getLabels().size() > 0) {
                for (int id : data.getData().getLabels()) {
                    TextView textView = new TextView(this);
                    textView.setPadding(20, 10, 20, 10);
                    textView.setTextColor(Color.BLUE);
                    String name = FishRecognizeDBHelper.getInstance().selectLabelNameById(id);
                    textView.setText("#" + name);
                    // The loop variable is copied into a final local so that the anonymous
                    // listener captures it.
                    final int finalId = id;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//跳转到标签匹配的鱼类
                            // Type 1 tells FishClassAct that the id is a label id.
                            gotoFishClassAct(1, finalId);
                        }
                    });
                    keywordlay.addView(textView);
                }
            } else {
                setExtinctStatus.setVisibility(View.VISIBLE);
            }
        } else {
            setExtinctStatus.setTextColor(Color.BLUE);
        }
        TextView textView = new TextView(this);
        textView.setPadding(20, 10, 20, 10);
        textView.setTextColor(Color.BLACK);
        // A missing isExtinct value and the string "false" both show the not-extinct text; any
        // other value shows the extinct text.
        if (data.getData().getIsExtinct() == null || data.getData().getIsExtinct() //是否灭绝
                .equals("false")) {
            textView.setText(getResources().getString(R.string.Not_extinct));
        } else {
            textView.setText(getResources().getString(R.string.Taxon_Iucn_Extinct));
        }
        keywordlay.addView(textView);
    }

    /**
     * Creates a fresh TextToSpeech engine bound to this activity, whose onInit callback picks the
     * language. The speak icon swaps between its idle and speaking drawables as the progress
     * listener fires.
     */
    private void initTextToSpeech() {
        // A reload calls this again, so the previous engine is shut down first to release it
        // before it is replaced.
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        mTextToSpeech = new TextToSpeech(this, this);
        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
        // The progress callbacks are only sent for utterances that carry an id, which is why the
        // speak call passes "speek" as the utterance id.
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Progress callbacks do not arrive on the UI thread, so each image change is
                // posted to it.
                FishesDetailsAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speeking);
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                FishesDetailsAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                FishesDetailsAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayImage.getInstance().displayResImage(speek, R.drawable.speek);
                    }
                });
            }
        });
    }

    /**
     * Opens FishClassAct with a type code telling it how to read the id; this file uses type 1 for
     * labels.
     */
    private void gotoFishClassAct(int type, int id) {
        Intent intent = new Intent(this, FishClassAct.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Joins the localized names of every flag that is set, using "、" between them, and ORs the
     * matching bits into status. For example, freshwater plus terrestrial gives "freshwater
     * name、terrestrial name" and adds 6. An empty string means no flag is set.
     */
    private String gethabitats() {
        String output = "";
        if (data.getData().isMarine()) {
            output = FishRecognizeDBHelper.getInstance().selectHabitatByKey("MARINE");
            status++;
        }
        if (data.getData().isFreshwater()) {
            // The separator is added only when something is already in the string, so the result
            // never starts with "、".
            if (output.length() != 0) {
                output = output + "、";
            }
            output = output + FishRecognizeDBHelper.getInstance().selectHabitatByKey("FRESHWATER");
            status += 2;
        }
        if (data.getData().isTerrestrial()) {
            if (output.length() != 0) {
                output = output + "、";
            }
            output = output + FishRecognizeDBHelper.getInstance().selectHabitatByKey("TERRESTRIAL");
            status += 4;
        }

        return output;
    }

    /**
     * Turns a toxicity key into its localized string. A key not in the list is returned unchanged,
     * and the key must be non-null because equals is called on it.
     */
    private String gettoxicity() {
        String out = data.getData().getToxicity();
        // The checks run in sequence rather than as else-if. They stay exclusive only as long as
        // no localized string equals a later key.
        if (out.equals("VICIOUS")) {
            out = getResources().getString(R.string.TOXICITY_VICIOUS);
        }
        if (out.equals("VIRULENT")) {
            out = getResources().getString(R.string.TOXICITY_VIRULENT);
        }
        if (out.equals("MODERATE_POISON")) {
            out = getResources().getString(R.string.TOXICITY_MODERATE_POISON);
        }
        if (out.equals("ATTENUATED")) {
            out = getResources().getString(R.string.TOXICITY_ATTENUATED);
        }
        if (out.equals("ACTUALLY_NON_TOXIC")) {
            out = getResources().getString(R.string.TOXICITY_ACTUALLY_NON_TOXIC);
        }
        if (out.equals("RELATIVELY_NON_TOXIC")) {
            out = getResources().getString(R.string.TOXICITY_RELATIVELY_NON_TOXIC);
        }
        if (out.equals("NOT_EVALUATED")) {
            out = getResources().getString(R.string.TOXICITY_NOT_EVALUATED);
        }
        return out;
    }

    /**
     * Same mapping as gettoxicity, for taste keys: known keys become localized strings, unknown
     * keys pass through unchanged, and a null key cannot be handled.
     */
    private String gettaste() {
        String out = data.getData().getTaste();
        if (out.equals("YUMMY")) {
            out = getResources().getString(R.string.TASTE_YUMMY);
        }
        if (out.equals("GOOD_TASTE")) {
            out = getResources().getString(R.string.TASTE_GOOD_TASTE);
        }
        if (out.equals("ORDINARY_TASTE")) {
            out = getResources().getString(R.string.TASTE_ORDINARY_TASTE);
        }
        if (out.equals("TASTELESS")) {
            out = getResources().getString(R.string.TASTE_TASTELESS);
        }
        if (out.equals("DISGUSTING")) {
            out = getResources().getString(R.string.TASTE_DISGUSTING);
        }
        if (out.equals("UNRATED")) {
            out = getResources().getString(R.string.TASTE_UNRATED);
        }
        return out;
    }

    /**
     * Marks the habitat, toxicity and taste titles blue for editors. Their clicks are wired in
     * onViewClicked regardless, and showEditMessageDialog is what blocks non-editors.
     */
    private void initedit() {
        if (!isedit) {
            return;
        }
        habitatstitle.setTextColor(Color.BLUE);
        toxicitytitle.setTextColor(Color.BLUE);
        tastetitle.setTextColor(Color.BLUE);
    }

    /**
     * Renders the parsed response. Only a non-null data is shown, and the loading dialog is closed
     * here rather than in onSucc, so it stays up when parsing yields null.
     */
    private void init() {
        Loger.i(TAG, "systemtime=" + System.currentTimeMillis());
        if (data != null) {
            loaddialog.dismiss();
            // Edit styling goes first, then the images, the ladder (which also starts speech) and
            // the labels, followed by the plain text fields.
            initedit();
            initimage();
            initclassify();
            initlabels();
            scientificName.setText(data.getData().getScientificName());
            summary.setText(data.getData().getSummary());
            // gethabitats also rebuilds the status bitmask that the habitat edit dialog later
            // receives.
            habitats.setText(gethabitats());
            // Taste and toxicity labels come from the local database keyed by the response's
            // codes, not from gettaste or gettoxicity.
            taste.setText(FishRecognizeDBHelper.getInstance().selectTasteByKey(data.getData().getTaste()));
            toxicity.setText(FishRecognizeDBHelper.getInstance().selectToxicityByKey(data.getData().getToxicity()));
            // The English canonical name row appears only when the configured language is not
            // English, where it would repeat the main name.
            if (!LanguageUtil.getInstance().getConfigLanguage().equals("en")) {
                canonicalNameEn.setText(data.getData().getCanonicalNameEn());
            } else {
                canonicalNameEnlay.setVisibility(View.GONE);
            }
            canonicalName.setText(data.getData().getCanonicalName());
            englishname.setText(data.getData().getLatinName());
            threat.setText(FishRecognizeDBHelper.getInstance().selectThreatByKey(data.getData().getThreatStatus()));
            // A threat status with no summary in the local database hides the description line.
            // Otherwise the same lookup runs again to fill it.
            if (FishRecognizeDBHelper.getInstance().selectThreatSummaryByKey(data.getData().getThreatStatus()) == null) {
                threatdes.setVisibility(View.GONE);
            } else {
                threatdes.setText(FishRecognizeDBHelper.getInstance().selectThreatSummaryByKey(data.getData().getThreatStatus()));
            }
            // The last three steps need the complete payload: common names, the optional text
            // sections, and the first-run guide overlay.
            initConmonName();
            inititems();
            addguide();
        }
    }

    /**
     * Shows a one-time overlay that points at the speak button. It is skipped once the "initguide"
     * preference holds any value. The overlay is added to the window's content frame so it covers
     * the whole page.
     */
    private void addguide() {
        String flag = MyPreferences.getMessageByNmae("initguide");
        if (flag == null) {
            ViewGroup view2 = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            View view1 = getLayoutInflater().inflate(R.layout.guide_detail_layout, null);
            // Positions the pointer just below the image block, which is two thirds of the screen
            // width tall, plus 82dp. On a 1080 px screen that is 720 px plus 82dp from the top.
            int margintop = Global.screenWidth * 2 / 3 + DensityUtils.dip2px(Global.CONTEXT, 82);
            FrameLayout speek = (FrameLayout) view1.findViewById(R.id.speek);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) speek.getLayoutParams();
            layoutParams.setMargins(0, margintop, DensityUtils.dip2px(Global.CONTEXT, 10), 0);
            speek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted button records the flag, removes the overlay and
                    // forwards the tap to the real speak view so the name is read at once.
                    MyPreferences.setMessageByName("initguide", "true");
                    view2.removeView(view1);
                    FishesDetailsAct.this.speek.callOnClick();
                }
            });
            FrameLayout speek1 = (FrameLayout) view1.findViewById(R.id.guide_text);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) speek1.getLayoutParams();
            layoutParams1.setMargins(0, margintop + DensityUtils.dip2px(Global.CONTEXT, 25), DensityUtils.dip2px(Global.CONTEXT, 37), 0);
            // A tap anywhere else on the overlay also records the flag and removes it, but without
            // speaking.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreferences.setMessageByName("initguide", "true");
                    view2.removeView(view1);
                }
            });
            view2.addView(view1);
        }
    }

    /**
     * Rebuilds one inflated row per common name, in response order. The list must be non-null, and
     * an empty list leaves the container empty.
     */
    private void initConmonName() {
        commonnames.removeAllViews();
        for (String value : data.getData().getCommonNames()) {
            View view = getLayoutInflater().inflate(R.layout.layout_commonname, null);
            TextView commoname = (TextView) view.findViewById(R.id.commonName);
            commoname.setText(value);
            commonnames.addView(view);
        }
    }

    /**
     * Loads up to three image URLs into the slots in order. When fewer URLs exist, the remaining
     * slots keep what they showed before.
     */
    private void initimage() {
        if (data.getData().getImgurl() == null) {
            return;
        }
        for (int i = 0; i < data.getData().getImgurl().size() && i < imagelist.length; i++) {
            DisplayImage.getInstance().displayNetworkImage(imagelist[i], data.getData().getImgurl().get(i).getOriginalUrl());
        }
    }

    /**
     * Inflates one titled text section and appends it to the items container, in call order.
     */
    private void addView(String itemname, String description) {
        View view = getLayoutInflater().inflate(R.layout.layout_details_item, null);
        TextView name = (TextView) view.findViewById(R.id.itemname);
        name.setText(itemname);
        TextView str = (TextView) view.findViewById(R.id.description);
        str.setText(description);
        items.addView(view);
    }

    /**
     * Adds a section for each non-null text field, in a fixed order from features to story. Empty
     * strings still count as present.
     */
    private void inititems() {
        items.removeAllViews();
        boolean isadd = false;
        if (data.getData().getFeature() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Feature), data.getData().getFeature());
            isadd = true;
        }
        if (data.getData().getHabit() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Habit), data.getData().getHabit());
            isadd = true;
        }
        if (data.getData().getDistribution() != null) {
            addView(getResources().getString(R.string.fish_details_distribution), data.getData().getDistribution());
            isadd = true;
        }
        if (data.getData().getToxin() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Toxin), data.getData().getToxin());
            isadd = true;
        }
        if (data.getData().getEdible() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Edible), data.getData().getEdible());
            isadd = true;
        }
        if (data.getData().getEconomic() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Economic), data.getData().getEconomic());
            isadd = true;
        }
        if (data.getData().getStory() != null) {
            addView(getResources().getString(R.string.Taxon_Details_Story), data.getData().getStory());
            isadd = true;
        }
        // When no section was added, both the container and its divider line are hidden, and they
        // are shown again on a later load that has sections.
        if (!isadd) {
            items.setVisibility(View.GONE);
            itemsline.setVisibility(View.GONE);
        } else {
            items.setVisibility(View.VISIBLE);
            itemsline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every bound click. The edit-title cases pass a key to
     * showEditMessageDialog, which ignores them for non-editors. Both the more tile and the
     * picture area open the gallery.
     */
    @OnClick({R.id.back, R.id.morepic, R.id.setExtinctStatus, R.id.speek, R.id.toxicitytitle, R.id.tastetitle, R.id.habitatstitle
            , R.id.share, R.id.addcommonname, R.id.addentries, R.id.piclayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.morepic:
                gotoFishMulPicAct();
                break;
            case R.id.setExtinctStatus:
                showEditMessageDialog("IUCN3.1");
                break;
            case R.id.speek:
                // The engine is null until the taxonomy ladder has been built at least once.
                if (mTextToSpeech != null) {
                    // QUEUE_FLUSH stops any speech already playing before reading the name again.
                    mTextToSpeech.speak(fishname.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "speek");
                }
                break;
            case R.id.toxicitytitle:
                showEditMessageDialog("TOXICITY");
                break;
            case R.id.tastetitle:
                showEditMessageDialog("TASTE");
                break;
            case R.id.habitatstitle:
                showEditMessageDialog("HABITAT");
                break;
            case R.id.share:
                gotoShare2();
                break;
            case R.id.addcommonname:
                // Both add dialogs get the current payload and myhandler, so a message from them
                // reloads the page with the new data.
                new AddCommonNameDialog(FishesDetailsAct.this, data, myhandler).show();
                break;
            case R.id.addentries:
                new AddEntriesDialog(FishesDetailsAct.this, data, myhandler).show();
                break;
            case R.id.piclayout:
                gotoFishMulPicAct();
                break;
        }
    }

    /**
     * Captures the scroll content into a bitmap 50dp shorter than its measured height. The "more"
     * text is hidden just while the view is drawn, so it does not appear in the image.
     */
    private void gotoShare() {
        moretext.setVisibility(View.GONE);
        int height = scroveiw.getMeasuredHeight() - DensityUtils.dip2px(Global.CONTEXT, 50);
        Bitmap bitmap = Bitmap.createBitmap(Global.screenWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scroveiw.draw(canvas);
        moretext.setVisibility(View.VISIBLE);
        ShareUtil.gotoShareImgDetail(FishesDetailsAct.this, bitmap);
    }

    /**
     * Builds a share card offscreen. A QR code for this id, the first image, the names and the
     * joined common names are laid out at screen width, drawn into a bitmap and handed to
     * ShareUtil.
     */
    private void gotoShare2() {
        // The fixed 200dp part holds the text and QR code; the image height is added below when an
        // image exists.
        int outheight = DensityUtils.dip2px(Global.CONTEXT, 200);
        View view = getLayoutInflater().inflate(R.layout.share_detail_layout, null);
        ImageView qrcode = (ImageView) view.findViewById(R.id.qrcode);
        // The QR code is 115dp square. When generation returns null, the layout's default image is
        // left in place.
        Bitmap bitmap2 = SystemTool.getQrCodeBitmap("FishesDetailsAct id=" + id, DensityUtils.dip2px(Global.CONTEXT, 115), DensityUtils.dip2px(Global.CONTEXT, 115));
        if (bitmap2 != null) {
            qrcode.setImageBitmap(bitmap2);
        }
        ImageView pic = (ImageView) view.findViewById(R.id.share_titleimg);
        Bitmap bitmap1 = null;
        if (data.getData().getImgurl() != null && data.getData().getImgurl().size() > 0) {
            bitmap1 = DisplayImage.getInstance().returnBitmap(data.getData().getImgurl().get(0).getOriginalUrl());
        }
        if (bitmap1 != null) {
            pic.setImageBitmap(bitmap1);
            // The image is scaled to the screen width, so its height grows by the same factor. For
            // example, an 800 x 600 image on a 1080 px screen adds 600 * 1080 / 800 = 810 px.
            outheight = outheight + bitmap1.getHeight() * Global.screenWidth / bitmap1.getWidth();
        }
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(fishname.getText().toString());
        TextView snames = (TextView) view.findViewById(R.id.sname);
        snames.setText(scientificName.getText().toString());
        TextView enname = (TextView) view.findViewById(R.id.englishname);
        enname.setText(englishname.getText().toString());
        TextView common = (TextView) view.findViewById(R.id.commonname);
        String output = "";
        // Joins the common names with "、", putting the separator only between names.
        for (String str : data.getData().getCommonNames()) {
            if (output.length() != 0) {
                output = output + "、" + str;
            } else {
                output = str;
            }
        }
        common.setText(output);
        // The view is never attached to a window, so it is measured and laid out explicitly at the
        // final size before it is drawn into the canvas.
        SystemTool.layoutView(view, Global.screenWidth, outheight);
        Bitmap bitmap = Bitmap.createBitmap(Global.screenWidth, outheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        ShareUtil.gotoShareDetailImg(FishesDetailsAct.this, bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page session; onPause ends it, so the two calls stay paired.
        MobclickAgent.onResume(FishesDetailsAct.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(FishesDetailsAct.this);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine so it does not outlive the activity.
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Opens the field editor for one key, but only for editors. The dialog also receives the taxon
     * id and myhandler so a saved change triggers a reload.
     */
    private void showEditMessageDialog(String key) {
        if (!isedit) {
            return;
        }
        // Only the habitat editor gets a starting value, the current bitmask, so it can preselect
        // the set flags; every other key gets 0.
        int data = 0;
        if (key.equals("HABITAT")) {
            data = status;
        }
        FishDetailsEditMessageDialog dialog = new FishDetailsEditMessageDialog(this, key, data, id, myhandler);
        dialog.show();
    }

    private void gotoFishMulPicAct() {
        if (data != null) {
            if (data.getData() != null) {
                Intent intent = new Intent(this, FishMulPicAct.class);
                // Uses the id and canonical name from the loaded payload, so nothing opens before
                // the first successful load.
                intent.putExtra("id", data.getData().getId());
                intent.putExtra("name", data.getData().getCanonicalName());
                startActivity(intent);
            }
        }
    }

    /**
     * Created on the main thread with the activity, so its messages are handled on the UI thread.
     * Any message, whatever its content, reloads the page for the current id, which resets the
     * bitmask and shows the loading dialog again.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initData(id);
        }
    };

    /**
     * Called once the engine bound in initTextToSpeech is ready. The status parameter here is the
     * engine's result, not the habitat field.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(LanguageUtil.getInstance().getLocaleConfigLanguage());
            // The speak button is hidden when the configured language has no voice data or is
            // unsupported. If the engine fails to start at all, the button stays visible.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                speek.setVisibility(View.GONE);
            }
        }
    }
}
