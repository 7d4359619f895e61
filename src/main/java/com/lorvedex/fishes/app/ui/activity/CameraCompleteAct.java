/*
 * Shows a finished camera result in a ViewPager so the user can swipe through it and then keep or
 * discard it. init binds the views, reads the launching intent's extras into fields, and then
 * builds the page list: one PicturesFragment for the pictures type, or five match-fish fragments
 * for matchFish. Page dots, the page listener and the arrow buttons are used only when there is
 * more than one page. The ok button either registers a video in MediaStore or, for match-fish
 * images, snapshots the window for the current page to a file, caching one path per page index in
 * saveBitmapMaps. The del button deletes the source file when the extras allow it and closes the
 * screen.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.ui.adapter.CompletePageAdapter;
import com.lorvedex.fishes.app.ui.fragment.MatchFishFiveFragment;
import com.lorvedex.fishes.app.ui.fragment.MatchFishFourFragment;
import com.lorvedex.fishes.app.ui.fragment.MatchFishOneFragment;
import com.lorvedex.fishes.app.ui.fragment.MatchFishThreeFragment;
import com.lorvedex.fishes.app.ui.fragment.MatchFishTwoFragment;
import com.lorvedex.fishes.app.ui.fragment.PicturesFragment;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.constant.CameraType;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将生成的匹配图与发送按钮放在同一页可以左右滑动查看。
 */
public class CameraCompleteAct extends BasicActivity {
    String tag = "CameraCompleteAct";
    @BindView(R.id.textHint)
    TextView textHint;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.friends)
    TextView friends;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.bottomLay)
    RelativeLayout bottomLay;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dotLayout)
    LinearLayout dotLayout;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.ok)
    ImageView ok;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.shadow)
    View shadow;

    /**
     * Media read from the "object" extra; every page fragment receives it, and its path and video
     * flag decide what ok, send and del do.
     */
    LocalMedia imageModel;
    /**
     * Defaults to pictures; initData replaces it only when the "type" extra is non-empty and names
     * a CameraType constant, so an unknown string keeps the single-page layout.
     */
    CameraType cameraType = CameraType.pictures;
    /**
     * Pages in display order; their indices are the ViewPager positions used by showUi, showDot
     * and saveBitmapMaps.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    CompletePageAdapter adapter;
    /**
     * One dot view per page, in the same order as fragmentList; it stays empty for a single page,
     * which getBitmap checks before showing dotLayout again.
     */
    private List<View> dotViewsList = new ArrayList<View>();

    String originalImg;//原图
    String latinName;
    float lenght;//长度
    /**
     * Read from the "delPic" extra; when false, del only closes the screen and leaves the file on
     * disk.
     */
    boolean isDel = true;

    /**
     * 保存过的图片，每页只能保存一次
     */
    Map<Integer, String> saveBitmapMaps = new HashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because initUi touches the bound views, and initData must run
        // before initUi because the page set depends on cameraType and imageModel.
        ButterKnife.bind(this);
        dissTopView();
        initData();
        initUi();
    }

    private void initData() {
        // Requires extras carrying an "object" entry; without them this line or the log call below
        // throws a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        imageModel = (LocalMedia) bundle.getSerializable("object");
        String type = bundle.getString("type");
        originalImg = bundle.getString("original_img", "");
        lenght = bundle.getFloat("lenght", 0);
        latinName = bundle.getString("fishlatin", "");
        isDel = bundle.getBoolean("delPic", true);
        // For example "matchFish" switches to the five-page layout, while an empty string or a
        // name CameraType does not contain leaves pictures.
        if (!StringUtils.isStringNull(type)) {
            if (CameraType.contains(type))
                cameraType = CameraType.valueOf(type);
        }
        Loger.i(tag, isDel + "---imageModel:" + imageModel.toString());
    }

    private void initUi() {
        // Cleared first so that a repeated call cannot append a second set of pages.
        fragmentList.clear();
        switch (cameraType) {
            case pictures:
                del.setVisibility(View.VISIBLE);
                textHint.setVisibility(View.GONE);
                PicturesFragment fragment = PicturesFragment.getInstance();
                fragment.setData(imageModel);
                fragmentList.add(fragment);
                // Video results hide the share button; images keep it.
                if (imageModel.isVedio()) {
                    share.setVisibility(View.GONE);
                }
                break;
            case matchFish:
                del.setVisibility(View.VISIBLE);
                // Pages go in the order One, Two, Five, Three, Four, so the Five fragment sits at
                // index 2 and its saved capture is keyed by 2.
                MatchFishOneFragment fishOneFragment = MatchFishOneFragment.getInstance();
                fishOneFragment.setData(imageModel, latinName);
                fragmentList.add(fishOneFragment);
                MatchFishTwoFragment fishTwoFragment = MatchFishTwoFragment.getInstance();
                fishTwoFragment.setData(imageModel, latinName);
                fragmentList.add(fishTwoFragment);
                MatchFishFiveFragment fishFiveFragment = MatchFishFiveFragment.getInstance();
                fishFiveFragment.setData(imageModel, latinName);
                fragmentList.add(fishFiveFragment);
                MatchFishThreeFragment fishThreeFragment = MatchFishThreeFragment.getInstance();
                fishThreeFragment.setData(imageModel, latinName);
                fragmentList.add(fishThreeFragment);
                MatchFishFourFragment fishFourFragment = MatchFishFourFragment.getInstance();
                fishFourFragment.setData(imageModel, latinName);
                fragmentList.add(fishFourFragment);
                break;
        }

        // A single page gets no dots and no page listener, and both arrows are hidden, so nothing
        // can move the pager.
        if (fragmentList.size() > 1) {
            addDot();
            viewPager.addOnPageChangeListener(onPageChangeListener);
        } else {
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
        adapter = new CompletePageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    /**
     * Adds one dot per page to dotLayout with 8-pixel side margins, keeps them in dotViewsList,
     * and marks page 0 so the dots match the pager's starting item.
     */
    void addDot() {
        for (int i = 0; i < fragmentList.size(); i++) {
            SimpleDraweeView dot = new SimpleDraweeView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 8;
            params.rightMargin = 8;
            params.gravity = Gravity.BOTTOM;
            dotLayout.addView(dot, params);
            dotViewsList.add(dot);
        }
        showDot(0);
    }

    /**
     * Gives the dot at page the black drawable and every other dot the white one; with 5 dots and
     * page 2, dots 0, 1, 3 and 4 turn white and dot 2 black. A page outside 0 to size-1 leaves
     * every dot white.
     */
    void showDot(int page) {
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == page) {
                dotViewsList.get(page).setBackgroundResource(R.drawable.shape_oval_dot_black);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.shape_oval_dot_ffffffff);
            }
        }
    }

    /**
     * 根据页数量控制按钮显示
     *
     * @param page
     */
    private void showUi(int page) {
        // With 5 pages, page 0 hides left, page 4 hides right, and pages 1 to 3 show both arrows.
        left.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        right.setVisibility(page == fragmentList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Arrows and dots follow the new position, and del and ok are set to their black
            // drawables on every selection.
            showUi(position);
            showDot(position);
            del.setImageResource(R.drawable.ic_close_black);
            ok.setImageResource(R.drawable.ic_ok_black);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.send, R.id.share, R.id.del, R.id.ok, R.id.left, R.id.right, R.id.friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                ToastHelper.getInstance().showToast(StringUtils.getString(R.string.General_Save_Successfully));
                // Videos are registered through saveVedio; images are captured only in matchFish
                // mode, and a pictures image is left as it is.
                if (imageModel.isVedio()) {
                    saveVedio(imageModel.getPath());
                } else {
                    if (cameraType == CameraType.matchFish)
                        getBitmap();
                }
                finishLeaveActivty(1);
                break;
            case R.id.send:
                if (imageModel.isVedio()) {
                    sendVoid();
                } else {
                    send();
                }
                break;
            case R.id.left:
                // ViewPager clamps the requested index to its page range, so stepping past either
                // end keeps the current page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.right:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.del:
                // The file is deleted only when isDel is true and the file exists;
                // SystemTool.scanPhotos is then called with the same path, and the screen is
                // closed in every case.
                File fImg = new File(imageModel.getPath());
                if (isDel && fImg.exists()) {
                    Log.i(tag, "--------------删除照片-----------：");
                    fImg.delete();
                    SystemTool.scanPhotos(imageModel.getPath(), this);
                }
                finish();
                break;
        }
    }

    private void send() {
        Bundle bundle = new Bundle();
        switch (cameraType) {
            case matchFish:
                ArrayList<LocalMedia> medias = new ArrayList<>();
                String filePath = getBitmap();
                LocalMedia fileMedia = new LocalMedia();
                fileMedia.setPath(filePath);
                medias.add(fileMedia);
                break;
        }
    }

    /**
     * 获取viewpager的bitmap
     *
     * @return
     */
    private String getBitmap() {
        // A page already captured returns its cached path without a new snapshot, so pressing ok
        // and send on the same page writes only one file.
        if (saveBitmapMaps.containsKey(viewPager.getCurrentItem())) {
            Loger.i(tag, "-----已经生成过图-------");
            return saveBitmapMaps.get(viewPager.getCurrentItem());
        }
        // The controls are hidden before the snapshot so that ok, del, the arrows and the dots are
        // not drawn into the saved image.
        ok.setVisibility(View.GONE);
        del.setVisibility(View.GONE);
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        dotLayout.setVisibility(View.GONE);
        Loger.i(tag, "---viewPager:w=" + viewPager.getWidth() + " h=:" + viewPager.getHeight());
        String filePath = "";
        Bitmap bitmap = captureScreen(this);
        if (null != bitmap) {
            // The full-window snapshot is passed with the status-bar height from getStartH and the
            // pager height.
            bitmap = BitmapUtils.getCameraCompleteBitmap(bitmap, getStartH(), viewPager.getHeight(), this);
            Loger.i(tag, "-----bitmap !=null-------");
            filePath = BitmapUtils.saveExifBitmap(bitmap, this, false, true);
            Loger.i(tag, "-----bitmap path-------:" + filePath);
            // captureScreen switched the drawing cache on, so it is turned off here; the saved
            // bitmap is then recycled.
            getWindow().getDecorView().setDrawingCacheEnabled(false);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // dotLayout is shown again only when dots exist, so a single-page result keeps it hidden.
        if (dotViewsList != null && dotViewsList.size() > 0) {
            dotLayout.setVisibility(View.VISIBLE);
        }
        del.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        // showUi restores the arrows for the current page instead of showing both; for a single
        // page, position 0 is both first and last, so both stay hidden.
        showUi(viewPager.getCurrentItem());
        // The path is stored under the page index even when no snapshot was taken, in which case
        // it is "" and later calls for that page return "".
        saveBitmapMaps.put(viewPager.getCurrentItem(), filePath);
        return filePath;
    }

    /*获取Activity的截屏*/
    public Bitmap captureScreen(Activity activity) {
        // Enables the decor view's drawing cache and returns its bitmap; the caller disables the
        // cache again once it has used the bitmap.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
        return bmp;
    }

    /**
     * 获取Activity顶部状态栏的高度
     *
     * @return
     */
    public int getStartH() {
        // frame.top of the visible display frame is the first row below the status bar, for
        // example 72 when the status bar is 72 pixels tall.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library sees when this screen starts
        // and stops.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * MIME type written into the MediaStore row that saveVedio inserts.
     */
    private static final String MIME_TYPE = "video/*";

    /**
     * 将视频信息格式化并保存在数据库中
     *
     * @param vedioPath
     */
    private void saveVedio(String vedioPath) {
        LocalMedia video = new LocalMedia();
        video.setPath(vedioPath);
        video.setName(new File(vedioPath).getName());

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        // These stay 0 when reading metadata fails, so the duration check below then drops the
        // video.
        int w = 0, h = 0, rotation = 0;
        long playtime = 0;
        try {
            mmr.setDataSource(vedioPath);
            String w2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //宽高互换保存
            w = StringUtils.toInt(h2);
            h = StringUtils.toInt(w2);
            // The duration metadata is in milliseconds and is parsed here as an int.
            playtime = StringUtils.toInt(duration);
            if (!StringUtils.isStringNull(rotation2))
                rotation = StringUtils.toInt(rotation2);
            Log.i(tag, "playtime:" + playtime + "w=" + w + "h=" + h + "rotation:" + rotation);
        } catch (Exception e) {
            Log.i(tag, "MediaMetadataRetriever exception " + e);
        } finally {
            // release sits in finally so the retriever is freed on both paths; an IOException from
            // it is rethrown as an unchecked exception.
            try {
                mmr.release();
            } catch (IOException e2) {
                throw new RuntimeException(e2);
            }
        }

        // The limit is 5000 ms: a 4999 ms clip returns without touching MediaStore, while a 5000
        // ms clip is inserted.
        if (playtime < 5 * 1000) {//视频长度小于5秒
            return;//过滤过短视频
        }
        video.setWidth(w);//宽
        video.setHeight(h);//高
        video.setDuration(playtime);//时长
        video.setSize(StringUtils.getFilesSize(vedioPath));//大小
        video.setRotation(rotation);//方向
        // 在图库里插入数据
        ContentValues v = new ContentValues();
        // The row points DATA at the original file path. TITLE is put twice with the same name, so
        // the second put only overwrites the first.
        v.put(MediaStore.Video.VideoColumns.DATA, video.getPath());
        v.put(MediaStore.Video.VideoColumns.TITLE, video.getName());
        v.put(MediaStore.Video.VideoColumns.MIME_TYPE, MIME_TYPE);
        v.put(MediaStore.Video.VideoColumns.SIZE, video.getSize());
        v.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, video.getName());
        v.put(MediaStore.Video.VideoColumns.ALBUM, video.getAlbum());
        v.put(MediaStore.Video.VideoColumns.TITLE, video.getName());
        v.put(MediaStore.Video.VideoColumns.DURATION, video.getDuration());
        v.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, video.getDateModified());

        // 把视频插入到MediaStore数据库中
        CameraCompleteAct.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    private void sendVoid() {
    }

    @Override
    protected int getContentView() {
        // Layout resource id this screen supplies to BasicActivity.
        return R.layout.camera_complete;
    }
}
