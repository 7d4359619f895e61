/*
 * Drives a screen that takes a picture path from the fragment arguments, sends it for recognition,
 * and then shows the matched candidates. A presenter reports back through the UpdateUI callbacks.
 * Each callback posts a coded LiveDataBean to a fragment-scoped ViewModel, whose observer updates
 * the views on the main thread. Once results arrive, a horizontal gallery, a circle indicator and
 * a detail ViewPager are kept on the same index. The bottom bar's buttons depend on how many
 * candidates remain and which one is selected. Scrolling the detail area shrinks and slides the
 * picture card toward the top.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.ui.adapter.RecognizeImagesAdapterNew;
import com.lorvedex.fishes.app.ui.adapter.UserContentAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.presenter.CropPictureActPresenter;
import com.lorvedex.fishes.app.ui.view.FishDetailViewPager;
import com.lorvedex.fishes.app.ui.view.MyNestedScrollView;
import com.lorvedex.fishes.app.user.Login;
import com.lorvedex.fishes.app.user.LoginCallBack;
import com.lorvedex.fishes.app.util.GalleryLayoutManager;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.ScaleCircleNavigator;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.lorvedex.fishes.app.util.transformer.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DistinguishFragment extends Fragment implements CropPictureActPresenter.UpdateUI {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sure)
    FrameLayout sure;
    @BindView(R.id.share)
    FrameLayout share;
    @BindView(R.id.titleimg)
    ImageView titleimg;
    @BindView(R.id.fishpic)
    SimpleDraweeView fishpic;
    @BindView(R.id.fishpic_lay)
    CardView fishpic_lay;
    @BindView(R.id.distinguish_text)
    TextView distinguish_text;
    @BindView(R.id.animation)
    SimpleDraweeView animation;
    @BindView(R.id.ivBackground)
    CardView ivBackground;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.distinguish_action)
    TextView distinguish_action;
    @BindView(R.id.distinguish_lay)
    LinearLayout distinguish_lay;
    @BindView(R.id.bottomline)
    View bottomline;
    @BindView(R.id.fail_text)
    TextView fail_text;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.fish_select)
    RecyclerView fish_select;
    @BindView(R.id.seek_help)
    FrameLayout seek_help;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scroll_view;
    @BindView(R.id.fishdetail)
    FishDetailViewPager fishdetail;
    private View view;
    /**
     * Message codes carried in LiveDataBean; the observer in initViewModel switches on these, so
     * each value must stay unique.
     */
    private final int STOPANIMATION = 0;
    private final int SETLOADTEXT = 1;
    private final int SETLOADTEXTRETRY = 2;
    private final int RECOGNIZERESULT = 3;
    private final int CREATEPOSTSUCC = 4;
    private final int CREATEPOSTFAIL = 5;
    /**
     * Status bar height in px; the back button's top margin uses it, and maxy subtracts it so the
     * card stops below the bar.
     */
    private int barHeight = 0;
    /**
     * Smallest scale of the picture card, reached when the scroll offset equals maxy.
     */
    private float maxscale = 0;
    /**
     * Scroll offset in px at which the card stops moving and shrinking.
     */
    private int maxy = 0;
    /**
     * Last offset applied by picmove, used to skip repeat work once the card is pinned at maxy.
     */
    private int curscaly = 0;
    /**
     * Horizontal px the card shifts at full shrink, so it moves by its left edge rather than its
     * centre.
     */
    private int compensate_x = 0;
    private String fishbitmap;
    private final String TAG = this.getClass().getName();
    private CropPictureActPresenter cropPictureActPresenter;
    /**
     * Recognised candidates; the gallery, indicator and detail pages all index into this list by
     * the gallery's selected position.
     */
    private ArrayList<RecognizeFishRecord> fishlist = new ArrayList<>();
    private ScaleCircleNavigator scaleCircleNavigator;
    private GalleryLayoutManager layoutManager;    //RecyclerView布局管理,有过度动画那种
    private RecognizeImagesAdapterNew mAdapter;
    private UserContentAdapter adapter;
    // ViewModel 对象
    private MessageViewModel messageViewModel;
    private LoadingDialog loadingDialog;
    /**
     * Description saved by the confirm button so share can fall back to it after the pages are
     * rebuilt.
     */
    private FishItemDescBean curdata = null;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated the same bound layout is
        // returned and setup does not run again.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_identification_details, null);
            ButterKnife.bind(this, view);
            getBitmap();
            initViewModel();
            initView();
            init();
        }
        return view;
    }

    private void getBitmap() {
        // The arguments must hold a "pic" entry; a missing key leaves fishbitmap null, and then
        // init starts no recognition.
        fishbitmap = getArguments().getString("pic");
        Loger.i(TAG, "fishbitmap=" + fishbitmap);
    }


    /**
     * Sizes the overlapping header, card and scroll area from the screen width, and precomputes
     * the limits that picmove uses.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        // The loading animation is made a square as wide as the screen.
        animation.getLayoutParams().height = Global.screenWidth;
        animation.getLayoutParams().width = Global.screenWidth;
        DisplayImage.getInstance().displayResImage(animation, R.drawable.recognition_animation);
        if (fishpic != null)
            DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
        DisplayImage.getInstance().displayLocFileImage(ivImage, fishbitmap);

        //计算scroll滑动的最大距离fishpic应该滑到的Y
        maxscale = (float) Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_40) / (float) Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80);
        //获取statusBar高度
        barHeight = StatusBarUtils.getStatusBarHeight(Global.CONTEXT);
        // The title image keeps a 336:1125 height-to-width ratio; for example, a 1080 px screen
        // gives 1080*336/1125 = 322 px, after integer truncation.
        int titleheight = Global.screenWidth * 336 / 1125;
        titleimg.getLayoutParams().height = titleheight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scroll_view.getLayoutParams();
        // The scroll area starts at four fifths of the title height so it overlaps the header;
        // with 322 this is 257.
        int topMargin = (titleheight * 4) / 5;
        params.topMargin = topMargin;
        distinguish_lay.setLayoutParams(params);
        FrameLayout.LayoutParams backparam = (FrameLayout.LayoutParams) back.getLayoutParams();
        backparam.topMargin = barHeight;
        FrameLayout.LayoutParams fishpic_lay_param = (FrameLayout.LayoutParams) fishpic_lay.getLayoutParams();
        // Centres the card on the top edge of the scroll area; if the dp_80 size is 240 px, the
        // top is 257 - 120 = 137.
        fishpic_lay_param.topMargin = topMargin - (Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80)) / 2;

        // Continuing the example with a 72 px bar and a 150 px dp_50 size: maxy = 137 + 120 - 72 -
        // 75 = 110. At that offset the card's centre reaches the middle of a dp_50-high row under
        // the status bar.
        maxy = fishpic_lay_param.topMargin + Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80) / 2 - barHeight - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_50) / 2;
        // With maxscale 0.5 and 240 px, the shift is 240 * 0.5 / 2 = 60 px, half the width lost by
        // scaling.
        compensate_x = (int) (Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80) * (1 - maxscale) / 2);

    }

    /**
     * Runs twice: first with an empty fishlist, to start recognition, and again from the
     * RECOGNIZERESULT observer once fishlist is filled, to build the result views.
     */
    private void init() {
        if (fishbitmap != null) {
            DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
        }
        if (cropPictureActPresenter == null)
            cropPictureActPresenter = new CropPictureActPresenter(this);
        if (fishlist.size() == 0) {
            if (fishbitmap != null) {
                // Recognition only starts when a picture path was passed in; otherwise the screen
                // waits with nothing loaded.
                cropPictureActPresenter.recogniseFish(fishbitmap, false);
                startAnimation();
            }
        } else {
            // The scroll listener is attached only once results exist, since the card animation
            // belongs to the result layout.
            scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                    Loger.i(TAG, "i=" + i + " i1=" + i1 + " i2=" + i2 + " i3=" + i3);
                    picmove(i1);
                }
            });
            initBottomView();
            initFishDetail();

        }
    }

    /**
     * Binds the presenter callbacks to the UI. setLoadText and recognizeResult post a
     * LiveDataBean, and this observer applies it on the main thread while the fragment's lifecycle
     * is active.
     */
    private void initViewModel() {

        // 获取 ViewModel 对象
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean o) {
                Loger.i(TAG, "code =" + o.getCode());
                switch (o.getCode()) {
                    case SETLOADTEXT:
                        setLoadTextI((String) o.getObject(), false);
                        break;
                    case SETLOADTEXTRETRY:
                        Loger.i(TAG, "code =2 text=" + (String) o.getObject());
                        setLoadTextI((String) o.getObject(), true);
                        break;
                    case RECOGNIZERESULT:
                        distinguish_lay.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        ArrayList<RecognizeFishRecord> list = (ArrayList<RecognizeFishRecord>) o.getObject();
                        // When more than four records come back and the last has fishesId 0, only
                        // the records from index 4 up to the one before last are kept. For
                        // example, 7 records give subList(4, 6), the records at indexes 4 and 5.
                        if (list.size() > 4 && list.get(list.size() - 1).getFishesId() == 0 && list.get(list.size() - 1).getFishesId() == 0) {
                            list = new ArrayList<>(list.subList(4, list.size() - 1));
                        }
                        // fishlist is refilled in place rather than replaced, and init then
                        // rebuilds or refreshes the views from it.
                        fishlist.clear();
                        if (list != null)
                            fishlist.addAll(list);
                        init();
                        break;
                    case CREATEPOSTSUCC:
                        loadingDialog.dismiss();

                        //发送广播
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(Global.CONTEXT);
                        // A local broadcast tells other parts of the app that a post was created,
                        // before this screen closes.
                        Intent intent = new Intent("SEND_STORIES");
                        localBroadcastManager.sendBroadcast(intent);
                        getActivity().finish();
                        break;
                    case CREATEPOSTFAIL:
                        // Re-enables the help button that was disabled when posting started, so
                        // the user can try again.
                        seek_help.setClickable(true);
                        loadingDialog.dismiss();
                        break;
                    case STOPANIMATION:
                }
            }
        });
    }

    /**
     * Picks one of three bottom bars. A single candidate shows only share. When the selected page
     * is the last one, only the help button shows. Any other page shows confirm, share and the
     * divider. The single-candidate check comes first, so a one-item list never shows help.
     */
    private void initBottomView() {
        if (fishlist.size() == 1) {
            bottom.setVisibility(View.VISIBLE);
            seek_help.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);
            bottomline.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
        } else if (fishdetail.getCurrentItem() == fishlist.size() - 1) {
            bottom.setVisibility(View.VISIBLE);
            seek_help.setVisibility(View.VISIBLE);
            sure.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            bottomline.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            seek_help.setVisibility(View.GONE);
            sure.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            bottomline.setVisibility(View.VISIBLE);
        }

    }

    private void initFishDetail() {
        // initFishImgs must run first, because initMagicIndicator registers listeners on the
        // layoutManager it creates.
        initFishImgs();
        initFishDetails();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Listeners are wired only on the first call; later calls just update the circle count, so
        // a shorter list after confirming shows fewer dots.
        if (scaleCircleNavigator == null) {
            scaleCircleNavigator = new ScaleCircleNavigator(Global.CONTEXT);
            scaleCircleNavigator.setCircleCount(fishlist.size());
            scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#9950db"));
            scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#9950db"));
            scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    fishdetail.setCurrentItem(index);
                }
            });
            magicindicator.setNavigator(scaleCircleNavigator);
            //设置页面滑动监听
            layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    // A gallery selection moves the detail pager to the same index and highlights
                    // that thumbnail. The bottom bar is recomputed because it depends on the
                    // current page.
                    fishdetail.setCurrentItem(layoutManager.getCurSelectedPosition());
                    // The highlight is skipped while the RecyclerView is computing layout.
                    if (mAdapter != null && !fish_select.isComputingLayout())
                        mAdapter.setPos(position);
                    initBottomView();
                }
            });
            fishdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // A swipe on the detail pager scrolls the gallery to the same index, which
                    // keeps the two views in step in both directions.
                    layoutManager.smoothScrollToPosition(fish_select, null, i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            fish_select.addOnScrollListener(new RecyclerView.OnScrollListener() {
                //当RecyclerView的翻页状态发生改变时

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    magicindicator.onPageScrollStateChanged(newState);
                }

                //滚动时把当前选中位置同步给指示器
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int curSelectedPosition = layoutManager.getCurSelectedPosition();
                    // The indicator receives the selected index with a zero offset fraction and
                    // the raw dx in px.
                    magicindicator.onPageScrolled(curSelectedPosition, 0, dx);
                }
            });
        } else {
            scaleCircleNavigator.setCircleCount(fishlist.size());
            scaleCircleNavigator.notifyDataSetChanged();
        }
    }

    /**
     * Builds one SpeciesDetailFragment per candidate, in list order, keyed by fishesId; null
     * records get no page.
     */
    private void initFishDetails() {
        fragments.clear();
        for (RecognizeFishRecord fishRecord : fishlist) {
            if (fishRecord == null)
                continue;
            Loger.i(TAG, "getCurSelectedPosition " + fishRecord.getFishesId());
            fragments.add(new SpeciesDetailFragment(fishRecord.getFishesId()));
        }
        // The adapter is created once over the fragments list; later rebuilds refill that list and
        // notify the same adapter.
        if (adapter == null) {
            adapter = new UserContentAdapter(getChildFragmentManager(), fragments);
            fishdetail.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initFishImgs() {
        if (layoutManager == null) {
            // The layout manager is attached to fish_select once, with a scale transformer on its
            // items.
            layoutManager = new GalleryLayoutManager(0);
            layoutManager.attach(fish_select);
            layoutManager.setItemTransformer(new ScaleTransformer());
        }
        if (mAdapter == null) {
            mAdapter = new RecognizeImagesAdapterNew(fishlist);
            fish_select.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Moves and shrinks the card in step with the scroll offset, up to maxy. Using the example
     * values, an offset of 55 gives translationY -55, translationX -55*60/110 = -30, and scale 1 -
     * 0.5/110*55 = 0.75.
     */
    private void picmove(int i1) {
        // Offsets past maxy are clamped so the card stays pinned; if it is already pinned, nothing
        // is redone.
        if (i1 > maxy) {
            if (curscaly == maxy)
                return;
            i1 = maxy;
        }
        curscaly = i1;
        fishpic_lay.setTranslationY(-i1);

        // Integer arithmetic: the product is computed first and then truncated by the division.
        fishpic_lay.setTranslationX(-i1 * compensate_x / maxy);
        float v = (1 - (1 - maxscale) / (float) maxy * i1);
        fishpic_lay.setScaleX(v);
        fishpic_lay.setScaleY(v);

    }

    @OnClick({R.id.back, R.id.sure, R.id.share, R.id.distinguish_action, R.id.seek_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.seek_help://我想求助
                // A post needs a login. Without one, a toast is shown and the login flow starts,
                // and the post is only made from its success callback. The return stops the
                // handler from posting straight away.
                if (!AppCache.getInstance().isLogin()) {
                    ToastHelper.getInstance().ToastMessage("登录后才能发帖求助 ，请先登录", Gravity.CENTER);
                    Login login = new Login();
                    login.setLoginCallBack(new LoginCallBack() {
                        @Override
                        public void succ() {
                            // Disabling the button blocks repeat posts until CREATEPOSTFAIL
                            // re-enables it; on success the activity finishes.
                            seek_help.setClickable(false);
                            loadingDialog.show();
                            cropPictureActPresenter.createPossts();

                        }

                        @Override
                        public void fail(String code, String message) {
                            // These two failure codes show a fixed string resource; any other code
                            // shows the server message.
                            if (code.equals("600007") || code.equals("600009")) {
                                ToastHelper.getInstance().ToastMessage(getString(R.string.other_text_236), Gravity.CENTER);
                            } else {
                                ToastHelper.getInstance().ToastMessage(message, Gravity.CENTER);
                            }
                        }

                        @Override
                        public void showLoginDialog() {
                            loadingDialog.show();

                        }

                        @Override
                        public void disLoginDialog() {
                            loadingDialog.dismiss();
                        }
                    });
                    login.initosslogin();
                    return;

                }
                //发帖
                seek_help.setClickable(false);
                loadingDialog.show();
                cropPictureActPresenter.createPossts();
                break;
            case R.id.distinguish_action:
                //搜索中动画
                startAnimation();
                animation.setVisibility(View.VISIBLE);
                ivBackground.setVisibility(View.GONE);
                //界面上显示搜索图片
                setLoadTextI(StringUtils.getString(R.string.Recognize_Photo_Recognizing), false);
                cropPictureActPresenter.recogniseFish(fishbitmap, false);
                break;
            case R.id.share:
                // Without a picture argument, the selected record's local image path is used
                // instead.
                if (fishbitmap == null) {
                    fishbitmap = fishlist.get(layoutManager.getCurSelectedPosition()).getImgLocalPath();
                }
                String fishid = "" + fishlist.get(layoutManager.getCurSelectedPosition()).getFishesId();
                fishlist.get(layoutManager.getCurSelectedPosition()).getLatin();
                // The description comes from the detail page at the selected index; if that page
                // has none, the one saved by confirm is used.
                FishItemDescBean fishItemDescBean = (FishItemDescBean) ((SpeciesDetailFragment) ((UserContentAdapter) fishdetail.getAdapter()).getItem(layoutManager.getCurSelectedPosition())).getFishItemDescBean();
                Loger.i(TAG, String.format("getCurSelectedPosition=%s  data=%s", layoutManager.getCurSelectedPosition(), fishItemDescBean));
                if (fishItemDescBean == null) {
                    fishItemDescBean = curdata;
                }
                if (fishItemDescBean == null) {
                    ToastHelper.getInstance().ToastMessage("分享失败", Gravity.CENTER);
                    return;
                }
                // A Gson round trip makes a separate copy, so the image list can be replaced
                // without changing the bean the detail page holds.
                FishItemDescBean back = new Gson().fromJson(new Gson().toJson(fishItemDescBean), FishItemDescBean.class);
                List<FishItemDescBean.DetailsImageUrl> imgurls = new ArrayList<>();
                FishItemDescBean.DetailsImageUrl detailsImageUrl = new FishItemDescBean.DetailsImageUrl();
                // The shared image list has one entry: the selected record's image.
                detailsImageUrl.setOriginalUrl(fishlist.get(layoutManager.getCurSelectedPosition()).getImg());
                imgurls.add(detailsImageUrl);
                back.getData().setImgurl(imgurls);
                ShareUtil.gotoShare2(getActivity(), getActivity().getWindow().getDecorView(), back, "https://fishes.example/h5/taxon/" + fishid, 0, false);
                break;
            case R.id.sure:
                // Confirms the selected candidate. Its description is saved and the record is
                // reported to the presenter. The list is then cut down to that one record, which
                // switches the bottom bar to share only.
                int curpos = layoutManager.getCurSelectedPosition();
                SpeciesDetailFragment fragment = (SpeciesDetailFragment) ((UserContentAdapter) fishdetail.getAdapter()).getItem(curpos);
                curdata = fragment.getFishItemDescBean();
                Loger.i(TAG, String.format("getCurSelectedPosition=%s  data=%s", layoutManager.getCurSelectedPosition(), fragment.getFishItemDescBean()));
                RecognizeFishRecord record = fishlist.get(curpos);
                cropPictureActPresenter.upRecognizeRecord(record);
                // The record is read before clear, because clear would change what index curpos
                // points to.
                fishlist.clear();
                fishlist.add(record);
                Loger.i(TAG, String.format("getCurSelectedPosition=%s  data=%s", layoutManager.getCurSelectedPosition(), record.getFishesId()));
                initBottomView();
                initFishDetail();

                break;

        }
    }

    /**
     * Presenter callback. postValue is used instead of touching views, so it can be called from
     * any thread, and the observer applies the text on the main thread.
     */
    @Override
    public void setLoadText(String msg, boolean isretry) {
        LiveDataBean bean = new LiveDataBean();
        bean.setObject((Object) msg);
        // The retry flag decides which code, and so which branch of setLoadTextI, the observer
        // runs.
        if (isretry)
            bean.setCode(SETLOADTEXTRETRY);
        else
            bean.setCode(SETLOADTEXT);

        messageViewModel.getLiveData().postValue(bean);
    }

    @Override
    public void recognizeResult(ArrayList<RecognizeFishRecord> data, int type) {
        Loger.i(TAG, "recognizeResult type=" + type);
        LiveDataBean bean = new LiveDataBean();
        // Types 0 and 1 both carry a recognition result; 3 and 4 report whether the help post
        // succeeded or failed.
        switch (type) {
            case 0:
            case 1:
                Loger.i(TAG, String.format("recognizeResult data。size=" + data.size()));
                bean.setCode(RECOGNIZERESULT);
                bean.setObject(data);
                break;
            case 3:
                bean.setCode(CREATEPOSTSUCC);
                bean.setObject(data);
                break;
            case 4:
                bean.setCode(CREATEPOSTFAIL);
                bean.setObject(data);
                Loger.i(TAG, "recognizeResult POSTSSUCC or POSTSFAIL");
                break;
        }
        messageViewModel.getLiveData().postValue(bean);
    }


    //图片搜索失败重试的时候文字问题
    private void setLoadTextI(String msg, boolean isretry) {
        // The retry branch shows the retry controls over a still background. The failure text and
        // bottom bar appear only when the message equals the Recognize_Failed string exactly. The
        // other branch hides all of these while recognition is in progress.
        distinguish_text.setText(msg);
        if (isretry) {
            stopAnimation();
            ivBackground.setVisibility(View.VISIBLE);
            animation.setVisibility(View.GONE);
            distinguish_action.setVisibility(View.VISIBLE);
            if (msg.equals(StringUtils.getString(R.string.Recognize_Failed))) {
                bottom.setVisibility(View.VISIBLE);
                fail_text.setVisibility(View.VISIBLE);
            }
        } else {
            fail_text.setVisibility(View.GONE);
            distinguish_action.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        }
        Loger.i(TAG, "setLoadTextI =" + isretry + " text=" + msg);
    }


    private void startAnimation() {
    }

    private void stopAnimation() {
    }
}
