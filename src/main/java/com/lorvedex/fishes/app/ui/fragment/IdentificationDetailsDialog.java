/*
 * Shows fish recognition results for a local picture in a full-screen dialog: it either runs
 * recognition behind a loading animation, or lists candidate species as a horizontal image gallery
 * linked to a pager of detail fragments and a dot indicator. Callers pass the picture path,
 * optional records and a SelectResult listener before showing it. The presenter reports progress
 * text and results through the UpdateUI callbacks, which are posted as LiveDataBean messages and
 * handled on the main thread, where init rebuilds the views from fishlist. Scrolling the details
 * shrinks and moves the picture upward, and confirming or dismissing finishes the hosting
 * activity.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.ui.adapter.RecognizeImagesAdapterNew;
import com.lorvedex.fishes.app.ui.adapter.UserContentAdapter;
import com.lorvedex.fishes.app.ui.presenter.CropPictureActPresenter;
import com.lorvedex.fishes.app.ui.view.FishDetailViewPager;
import com.lorvedex.fishes.app.ui.view.MyNestedScrollView;
import com.lorvedex.fishes.app.util.BitmapUtil;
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

public class IdentificationDetailsDialog extends DialogFragment implements CropPictureActPresenter.UpdateUI {
    /**
     * Message codes carried in LiveDataBean from the presenter callbacks to the observer in
     * initViewModel.
     */
    private final int STOPANIMATION = 0;
    private final int SETLOADTEXT = 1;
    private final int SETLOADTEXTRETRY = 2;
    private final int RECOGNIZERESULT = 3;
    @BindView(R.id.fishdetail)
    FishDetailViewPager fishdetail;
    @BindView(R.id.fish_select)
    RecyclerView fish_select;
    @BindView(R.id.upimage)
    ImageView upimage;
    @BindView(R.id.distinguish_text)
    TextView distinguish_text;
    @BindView(R.id.distinguish_action)
    TextView distinguish_action;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.fail_text)
    TextView fail_text;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scroll_view;
    @BindView(R.id.distinguish_lay)
    LinearLayout distinguish_lay;
    @BindView(R.id.seek_help)
    FrameLayout seek_help;
    @BindView(R.id.share)
    FrameLayout share;
    @BindView(R.id.sure)
    FrameLayout sure;
    @BindView(R.id.titleimg)
    ImageView titleimg;
    @BindView(R.id.fishpic)
    SimpleDraweeView fishpic;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottomline)
    View bottomline;
    @BindView(R.id.ivBackground)
    CardView ivBackground;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    /**
     * Geometry for picmove, computed once in initView: maxy is the scroll distance at which the
     * picture stops moving, maxscale its final scale, and compensate_x the sideways shift that
     * keeps its left edge in place while it shrinks.
     */
    private int barHeight = 0;
    private float maxscale = 0;
    private int maxy = 0;
    private int curscaly = 0;
    private int compensate_x = 0;
    private boolean bottomViewInit = false;

    private MessageViewModel messageViewModel;

    private final String TAG = this.getClass().getName();

    /**
     * Candidate records shown as gallery items and detail pages. The list object is kept and
     * refilled in place, because the gallery adapter is created over it.
     */
    private ArrayList<RecognizeFishRecord> fishlist = new ArrayList<>();
    private RecognizeImagesAdapterNew mAdapter;
    /**
     * Local file path of the picture; it is displayed with displayLocFileImage and turned into a
     * bitmap for sharing.
     */
    private String fishbitmap;
    private SelectResult selectResult;
    private ScaleCircleNavigator scaleCircleNavigator;
    private GalleryLayoutManager layoutManager;
    private CropPictureActPresenter cropPictureActPresenter;

    /**
     * Callbacks to the host: result on confirm, finish on dismiss, createPosts when the user asks
     * for help.
     */
    public interface SelectResult {
        void result(RecognizeFishRecord selectitem);

        void finish();

        void createPosts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_identification_details, null);
        ButterKnife.bind(this, view);
        initViewModel();
        initView();
        init();
        return view;
    }

    public void setSelectListener(SelectResult selectResult) {
        this.selectResult = selectResult;
    }

    public void setData(String fishbitmap, ArrayList<RecognizeFishRecord> data) {
        // Copies the entries, so later changes to data do not affect fishlist. Null data leaves
        // the list empty. Before the view exists fishpic is null, and initView displays the image
        // later. The presenter that saves the chosen record comes with the picture.
        setData(fishbitmap);
        fishlist.clear();
        if (data != null) {
            fishlist.addAll(data);
        }
        if (fishpic != null) {
            DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
        }
    }

    /**
     * Also creates the presenter, which init needs to start recognition, so this must run before
     * the view is created whenever fishlist is empty and a picture is set.
     */
    public void setData(String fishbitmap) {
        this.fishbitmap = fishbitmap;
        if (fishpic != null) {
            DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
        }
        if (cropPictureActPresenter == null) {
            cropPictureActPresenter = new CropPictureActPresenter(this);
        }
    }

    /**
     * Sizes the header from the screen width. For example, with a width of 1080, headheight is
     * 1080 * 336 / 1125 = 322 in integer math, and the scroll area's top margin is 322 * 4 / 5 =
     * 257.
     */
    private void initView() {
        if (fishpic != null) {
            DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
        }
        DisplayImage.getInstance().displayLocFileImage(ivImage, fishbitmap);
        // Ratio of the two picture sizes. If dp_40 and dp_80 resolve to 40 and 80 px, maxscale is
        // 0.5 and compensate_x is 80 * 0.5 / 2 = 20.
        maxscale = (float) Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_40) / (float) Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80);
        barHeight = StatusBarUtils.getStatusBarHeight(Global.CONTEXT);
        int headheight = Global.screenWidth * 336 / 1125;
        titleimg.getLayoutParams().height = headheight;
        FrameLayout.LayoutParams scrolllp = (FrameLayout.LayoutParams) scroll_view.getLayoutParams();
        scrolllp.topMargin = headheight * 4 / 5;
        // distinguish_lay receives the same LayoutParams object as scroll_view, so the loading
        // panel starts at the same top margin.
        distinguish_lay.setLayoutParams(scrolllp);
        FrameLayout.LayoutParams backlp = (FrameLayout.LayoutParams) back.getLayoutParams();
        // onStart lays the window out behind the status bar, so the back button is pushed down by
        // the bar height.
        backlp.topMargin = barHeight;
        FrameLayout.LayoutParams picParams = (FrameLayout.LayoutParams) fishpic.getLayoutParams();
        // Centers the picture vertically on the edge where the scroll area starts.
        picParams.topMargin = headheight * 4 / 5 - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80) / 2;
        // Distance the picture center travels to reach the middle of a dp_50 band just below the
        // status bar.
        maxy = picParams.topMargin + Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80) / 2 - barHeight - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_50) / 2;
        compensate_x = (int) (Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80) * (1 - maxscale) / 2);
    }

    private void init() {
        // An empty list with a picture starts recognition and the animation. An empty list without
        // a picture leaves the view unchanged. A non-empty list shows the results.
        if (fishlist.size() == 0) {
            if (fishbitmap != null) {
                cropPictureActPresenter.recogniseFish(fishbitmap, false);
                startAnimation();
            }
        } else {
            distinguish_lay.setVisibility(View.GONE);
            if (fishbitmap != null) {
                DisplayImage.getInstance().displayLocFileImage(fishpic, fishbitmap);
            }
            // Only the vertical scroll offset drives the picture.
            scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                    Loger.i(TAG, "i=" + i + " i1=" + i1 + " i2=" + i2 + " i3=" + i3);
                    picmove(i1);
                }
            });
            // Runs before initFishDetail, so it reads the pager's current item from before the new
            // pages are set, which is 0 on the first call.
            initBottomView();
            initFishDetail();
        }
    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // postValue in the UpdateUI callbacks can run on any thread, and this observer receives
        // the values on the main thread. It is the only place those callbacks reach the views.
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean data) {
                Loger.i(TAG, "code =" + data.getCode());
                int code = data.getCode();
                switch (code) {
                    case SETLOADTEXT:
                        setLoadTextI((String) data.getObject(), false);
                        break;
                    case SETLOADTEXTRETRY:
                        Loger.i(TAG, "code =2 text=" + (String) data.getObject());
                        setLoadTextI((String) data.getObject(), true);
                        break;
                    case RECOGNIZERESULT:
                        distinguish_lay.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        ArrayList<RecognizeFishRecord> temp = (ArrayList<RecognizeFishRecord>) data.getObject();
                        // When more than four records arrive and the last has fishesId 0, only
                        // entries 4 up to the one before last are kept. For example, 7 records
                        // keep indices 4 and 5.
                        if (temp.size() > 4 && temp.get(temp.size() - 1).getFishesId() == 0 && temp.get(temp.size() - 1).getFishesId() == 0) {
                            temp = new ArrayList<>(temp.subList(4, temp.size() - 1));
                        }
                        fishlist.clear();
                        if (temp != null) {
                            fishlist.addAll(temp);
                        }
                        // Now fishlist is non-empty, so init takes the results branch.
                        init();
                        break;
                }
            }
        });
    }

    private void initBottomView() {
        if (!bottomViewInit) {
            bottomViewInit = true;
        }
        // With a single candidate there is nothing to choose, so the bar is hidden. On the last
        // page only seek help is shown; on other pages confirm and share are shown.
        if (fishlist.size() == 1) {
            bottom.setVisibility(View.GONE);
        } else {
            if (fishdetail.getCurrentItem() == fishlist.size() - 1) {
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
    }

    private void initFishDetail() {
        // Order matters: initFishImgs creates layoutManager, which initMagicIndicator uses to
        // register its listeners.
        initFishImgs();
        initFishDetails();
        initMagicIndicator();
    }

    /**
     * The first call wires the listeners; later calls only update the circle count to the current
     * fishlist size.
     */
    private void initMagicIndicator() {
        if (scaleCircleNavigator == null) {
            scaleCircleNavigator = new ScaleCircleNavigator(Global.CONTEXT);
            scaleCircleNavigator.setCircleCount(fishlist.size());
            scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#9950db"));
            scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#9950db"));
            // Tapping a circle moves the pager; the pager listener below then scrolls the gallery
            // to match.
            scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    fishdetail.setCurrentItem(index);
                }
            });
            magicindicator.setNavigator(scaleCircleNavigator);
            // A gallery selection moves the pager, marks the selected item in the adapter and
            // refreshes the bottom buttons. setPos is skipped while the RecyclerView is computing
            // a layout.
            layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    fishdetail.setCurrentItem(layoutManager.getCurSelectedPosition());
                    if (mAdapter != null) {
                        if (!fish_select.isComputingLayout()) {
                            mAdapter.setPos(position);
                        }
                    }
                    initBottomView();
                }
            });
            fishdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the gallery in step with pages changed by swiping or by circle taps.
                    fish_select.smoothScrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Forwards the gallery's scroll state and the selected position to the indicator, so
            // the dots follow the gallery rather than the pager.
            fish_select.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    magicindicator.onPageScrollStateChanged(newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int index = layoutManager.getCurSelectedPosition();
                    magicindicator.onPageScrolled(index, 0, dx);
                }
            });
        } else {
            scaleCircleNavigator.setCircleCount(fishlist.size());
            scaleCircleNavigator.notifyDataSetChanged();
        }
    }

    private void initFishDetails() {
        List<Fragment> fragments = new ArrayList<>();
        for (RecognizeFishRecord item : fishlist) {
            // Null records are skipped, so the page count can be lower than fishlist.size().
            if (item == null) continue;
            fragments.add(new SpeciesDetailFragment(item.getFishesId()));
        }
        fishdetail.setAdapter(new UserContentAdapter(getChildFragmentManager(), fragments));
    }

    private void initFishImgs() {
        // The layout manager is attached only once. Later calls reuse the existing adapter and
        // only notify it that fishlist changed.
        if (layoutManager == null) {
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
     * Scroll offsets beyond maxy are clamped to maxy, and the transform is skipped when it is
     * already there. For example, with maxy 100, compensate_x 20 and maxscale 0.5, y = 50 gives a
     * vertical shift of -50, a horizontal shift of -50 * 20 / 100 = -10 and a scale of 1 - 0.5 /
     * 100 * 50 = 0.75.
     */
    private void picmove(int y) {
        if (y > maxy) {
            if (curscaly == maxy) return;
            else y = maxy;
        }
        curscaly = y;
        fishpic.setTranslationY(-y);
        // Integer arithmetic, so the horizontal shift is rounded toward zero.
        fishpic.setTranslationX(-y * compensate_x / maxy);
        float sc = 1 - (1 - maxscale) / maxy * y;
        fishpic.setScaleX(sc);
        fishpic.setScaleY(sc);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SearchMyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog fill the screen and lets its content draw under the status bar.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing also finishes the hosting activity, then notifies the listener.
        getActivity().finish();
        if (selectResult != null) {
            selectResult.finish();
        }
    }

    @OnClick({R.id.back, R.id.sure, R.id.share, R.id.distinguish_action, R.id.seek_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                getActivity().finish();
                break;
            // Retry: switches back to the loading state and runs recognition again on the same
            // picture.
            case R.id.distinguish_action:
                startAnimation();
                upimage.setVisibility(View.VISIBLE);
                ivBackground.setVisibility(View.GONE);
                setLoadTextI(StringUtils.getString(R.string.Recognize_Photo_Recognizing), false);
                cropPictureActPresenter.recogniseFish(fishbitmap, false);
                break;
            case R.id.seek_help:
                // Posting for help needs a logged-in user; otherwise a toast asks the user to log
                // in and nothing else happens.
                if (!AppCache.getInstance().isLogin()) {
                    ToastHelper.getInstance().ToastMessage("登录后才能发帖求助 ，请先登录", Gravity.CENTER);
                    return;
                }
                cropPictureActPresenter.createPossts();
                if (selectResult != null) {
                    selectResult.createPosts();
                }
                break;
            case R.id.share:
                // Without a picture path, the selected record's own local image is shared instead.
                if (fishbitmap == null) {
                    fishbitmap = fishlist.get(layoutManager.getCurSelectedPosition()).getImgLocalPath();
                }
                ShareUtil.gotoShareImg(getContext(), fishlist.get(layoutManager.getCurSelectedPosition()).getLatin(), BitmapUtil.createImg(fishbitmap), getDialog().getWindow().getDecorView());
                break;
            case R.id.sure:
                // Confirm: hands the selected record to the listener and the presenter, reduces
                // the list to that record so the bottom bar hides, rebuilds the views and finishes
                // the activity.
                RecognizeFishRecord selectitem = fishlist.get(layoutManager.getCurSelectedPosition());
                if (selectResult != null) {
                    selectResult.result(selectitem);
                }
                cropPictureActPresenter.upRecognizeRecord(selectitem);
                fishlist.clear();
                fishlist.add(selectitem);
                initBottomView();
                initFishDetail();
                getActivity().finish();
                break;
        }
    }

    @Override
    public void setLoadText(String text, boolean showFailed) {
        LiveDataBean liveDataBean = new LiveDataBean();
        liveDataBean.setObject(text);
        if (showFailed) {
            liveDataBean.setCode(SETLOADTEXTRETRY);
        } else {
            liveDataBean.setCode(SETLOADTEXT);
        }
        messageViewModel.getLiveData().postValue(liveDataBean);
    }

    @Override
    public void recognizeResult(ArrayList<RecognizeFishRecord> data, int code) {
        Loger.i(TAG, "recognizeResult type=" + code);
        // Codes 0 and 1 both deliver the records to the observer, and code 3 closes the activity.
        // Other codes are ignored.
        switch (code) {
            case 0:
            case 1:
                Loger.i(TAG, "recognizeResult data。size=" + data.size());
                LiveDataBean liveDataBean = new LiveDataBean();
                liveDataBean.setCode(RECOGNIZERESULT);
                liveDataBean.setObject(data);
                messageViewModel.getLiveData().postValue(liveDataBean);
                break;
            case 3:
                getActivity().finish();
                break;

        }
    }

    /**
     * The failed state stops the animation and shows the retry button. Only the exact
     * Recognize_Failed text also shows the bottom bar and the failure note. The other state hides
     * all of these while loading.
     */
    private void setLoadTextI(String s, boolean showFailed) {
        distinguish_text.setText(s);
        if (showFailed) {
            stopAnimation();
            ivBackground.setVisibility(View.VISIBLE);
            upimage.setVisibility(View.GONE);
            distinguish_action.setVisibility(View.VISIBLE);
            if (s.equals(StringUtils.getString(R.string.Recognize_Failed))) {
                bottom.setVisibility(View.VISIBLE);
                fail_text.setVisibility(View.VISIBLE);
            }
        } else {
            fail_text.setVisibility(View.GONE);
            distinguish_action.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        }
        Loger.i(TAG, "setLoadTextI =" + showFailed + " text=" + s);
    }

    /**
     * 开启动画
     */
    private void startAnimation() {
        // Assumes upimage's background is an AnimationDrawable, and starts it only if it is not
        // already running, so repeated calls do nothing.
        AnimationDrawable Anima = (AnimationDrawable) upimage.getBackground();
        if (!Anima.isRunning()) {
            Anima.start();
        }
    }

    /**
     * 结束动画
     */
    private void stopAnimation() {
        // Returns quietly when the view or its background is missing, and stops the animation only
        // if it is running.
        if (upimage == null) {
            return;
        }
        AnimationDrawable Anima = (AnimationDrawable) upimage.getBackground();
        if (Anima == null) {
            return;
        }
        if (Anima.isRunning()) {
            Anima.stop();
        }
    }
}
