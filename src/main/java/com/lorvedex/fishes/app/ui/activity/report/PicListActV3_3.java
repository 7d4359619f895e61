/*
 * Shows a list of images passed in through the intent as full-screen, zoomable pages, and lets the
 * user pick a cover image, edit a description for each image and delete images that have no upload
 * key yet. mUrls and mPagerViews run in parallel, indexed by mCurrentPosition, and coverPicIndex
 * tracks the cover. Description edits go straight into the LocalMedia objects in mUrls. Every exit
 * path goes through finshAc: the back icon, a tap on the root or on an image, the back key, or
 * deleting the last image. finshAc moves the cover to the front and posts the list over EventBus
 * before finishing.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.ui.dialog.AddPicDesDialog;
import com.lorvedex.fishes.app.ui.view.PhotoViewPager;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.SnackbarUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicListActV3_3 extends BasicActivity {

    private static final String TAG = "PicListActV3_3";
    @BindView(R.id.rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.vpImages)
    PhotoViewPager vpImages;
    @BindView(R.id.tvImagesIndex)
    TextView tvImagesIndex;
    @BindView(R.id.ivPicDel)
    ImageView ivPicDel;
    @BindView(R.id.ivPicBack)
    ImageView ivPicBack;
    @BindView(R.id.tvImageDesc)
    TextView tvImageDesc;  //底层显示的文本

    @BindView(R.id.coverTv)
    TextView coverTv;
    @BindView(R.id.setCoverLin)
    LinearLayout setCoverLin;
    @BindView(R.id.linImageDesc)
    LinearLayout linImageDesc;   //点击弹框容器
    @BindView(R.id.tvShowDesc)   //底层显示的文本
            TextView tvShowDesc;
    /**
     * Zero-based index into mUrls; onDel shifts it down when an earlier image is removed, so it
     * keeps pointing at the same image.
     */
    int coverPicIndex = 0;  //0 默认第一张为封面
    String backType;

    /**
     * Takes a one-based page number, so for page 3 of 5 it shows "3/5" and compares coverPicIndex
     * with 2. On the cover page it shows the cover label and disables the set-cover button.
     */
    void showImagesIndex(int index) {
        tvImagesIndex.setText(index + "/" + mUrls.size());

        String showTempText = StringUtils.getString(R.string.public_General_SetCover);
        boolean setEnable = true;
        if (coverPicIndex == index - 1) {
            showTempText = StringUtils.getString(R.string.Settings_NewShop_Cover);
            setEnable = false;
        }
        coverTv.setText(showTempText);
        setCoverLin.setEnabled(setEnable);
    }

    private Context mContext;

    private boolean isShowDel;  //是否显示删除按钮  true 显示  false :不显示
    /**
     * 图集集合
     */
    private ArrayList<LocalMedia> mUrls;

    /**
     * PaperView的集合
     */
    private ArrayList<View> mPagerViews;

    /**
     * Zero-based and kept equal to the pager's page by onPageSelected and onDel; every per-image
     * action reads mUrls at this index.
     */
    private int mCurrentPosition;   //当前进去需要位置

    @Override
    protected int getContentView() {
        return R.layout.act_pic_listv3_3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dissTopView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        init();

        setCoverLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored; the reordering happens once, in finshAc. Redrawing the
                // label right away makes the button show the cover state.
                coverPicIndex = mCurrentPosition;
                SnackbarUtil.success(ivRight, StringUtils.getString(R.string.public_SysTip_SetSuccess));
                showImagesIndex(mCurrentPosition + 1);
            }
        });

        ivPicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshAc();
            }
        });

        rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshAc();
            }
        });

        linImageDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEtText();
            }
        });

        // Renders the stored description of the start image, because onPageSelected does not fire
        // for the first page.
        closeEtText(mUrls.get(mCurrentPosition).getDescription());
    }

    /**
     * A null or empty description becomes "" before the dialog opens; the text the dialog returns
     * is shown and stored through closeEtText.
     */
    private void showEtText() {
        String desc = "";
        if (!TextUtils.isEmpty(mUrls.get(mCurrentPosition).getDescription())) {
            desc = mUrls.get(mCurrentPosition).getDescription();
        }
        new AddPicDesDialog(PicListActV3_3.this).init(desc, true).setOnCallBack(new AddPicDesDialog.CallBack() {
            @Override
            public void onCallck(String des) {
                closeEtText(des);
            }
        }).showDialog();
    }

    /**
     * Link span drawn in a fixed color without an underline; a click on it reopens the description
     * dialog.
     */
    private class NoLineClickSpan extends ClickableSpan {
        int color;

        public NoLineClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            showEtText();
        }
    }

    /**
     * Empty text shows the prompt container and hides the text view, and leaves the stored
     * description unchanged. Otherwise it builds text plus four spaces, a placeholder "1" and the
     * edit label. For "Bass", first is "Bass    " (length 8); the icon covers index 8 to 9, the
     * "1", and the click span covers index 9 to the end. The text is then saved into the current
     * LocalMedia.
     */
    private void closeEtText(String desText) {
        SystemTool.keyboardClose(PicListActV3_3.this);
        if (TextUtils.isEmpty(desText)) {
            linImageDesc.setVisibility(View.VISIBLE);
            tvShowDesc.setVisibility(View.GONE);
        } else {
            ImageSpan imageSpan = new ImageSpan(PicListActV3_3.this, R.drawable.ic_mine_topics);
            String first = desText + "    ";
            SpannableString spannableString = new SpannableString(first + "1" + StringUtils.getString(R.string.Home_LocationList_Edit));
            //第一个占位字符放图片
            spannableString.setSpan(imageSpan, first.length(), first.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第二个部分把占位字符的span后面所有字符都设置成想要的颜色和点击事件
            spannableString.setSpan(new NoLineClickSpan(ContextCompat.getColor(PicListActV3_3.this, R.color.weather_table_left)), first.length() + 1,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only gets taps with LinkMovementMethod; the transparent highlight
            // hides the press background on the span.
            tvShowDesc.setMovementMethod(LinkMovementMethod.getInstance());
            tvShowDesc.setHighlightColor(Color.TRANSPARENT);

            tvShowDesc.setText(spannableString);

            linImageDesc.setVisibility(View.GONE);
            tvShowDesc.setVisibility(View.VISIBLE);
            mUrls.get(mCurrentPosition).setDescription(desText);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        Intent intent = getIntent();
        // The extras read here are "INDEX" (start page, default 0), "tags" (whether deletion is
        // allowed, default true), "URLS" (the media list) and "TYPE" (the name of an EventBackType
        // constant, used in finshAc).
        int index = intent.getIntExtra("INDEX", 0);  //当前位置
        isShowDel = intent.getBooleanExtra("tags", true);  //是否显示删除图标
        mUrls = (ArrayList<LocalMedia>) intent.getSerializableExtra("URLS");  //路径集合

        backType = intent.getStringExtra("TYPE");

        // getViews also replaces mPagerViews, so the adapter and the field share one list.
        StoriesImagePagerAdapter adapter = new StoriesImagePagerAdapter(getViews(mUrls));
        vpImages.setAdapter(adapter);

        //设置当前位置显示大图
        vpImages.setCurrentItem(index);
        mCurrentPosition = index;

        // The counter and page listener exist only for two or more images; with one image no page
        // change can happen.
        if (mUrls != null && mUrls.size() > 1) {
            showImagesIndex(index + 1);
            vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    mCurrentPosition = i;
                    showImagesIndex(i + 1);
                    closeEtText(mUrls.get(mCurrentPosition).getDescription());
                    // The delete icon appears only for an image with an empty key, and only when
                    // the "tags" extra allowed deletion.
                    showDelView(TextUtils.isEmpty(mUrls.get(mCurrentPosition).getKey()) && isShowDel);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            tvImagesIndex.setVisibility(View.GONE);
        }

        // Decided from the image shown at start, and again on each page change.
        if (!TextUtils.isEmpty(mUrls.get(mCurrentPosition).getKey())) {  //当图片已经上传成功，就不让删除
            showDelView(false);
        } else {
            showDelView(isShowDel);  //未上传时按参数决定
        }


        ivPicDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete always targets the page on screen, whatever index the dialog is
                // given.
                showDelCatcheDialog(mCurrentPosition);
            }
        });

    }

    /**
     * 是否允许删除图片
     *
     * @param isDel
     */
    public void showDelView(boolean isDel) {
        if (isDel) {
            ivPicDel.setVisibility(View.VISIBLE);
        } else {
            ivPicDel.setVisibility(View.GONE);
        }
    }


    /**
     * Asks for confirmation: the first button only dismisses, the second deletes through mCallBack
     * and shows a success snackbar. Touching outside does not close it.
     */
    void showDelCatcheDialog(int index) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(StringUtils.getString(R.string.MessagesHome_FriendProfileSet_DeleteConfirmTip))
                .style(1)
                .title(StringUtils.getString(R.string.General_Notice))
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .btnTextColor(Color.parseColor("#007AFF"), Color.parseColor("#007AFF")).titleTextSize(23)
                .titleTextColor(Color.parseColor("#000000"))
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mCallBack.onDel();
                        SnackbarUtil.success(ivRight, StringUtils.getString(R.string.public_SysTip_NoteDeleteSucc));
                        dialog.dismiss();
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Removes the current image and rebuilds the pager. The cover moves down when an earlier image
     * goes: with cover 3, deleting 1 gives cover 2. If the cover itself is deleted, its index now
     * names the next image. If it was the last image, the index equals the new size, so finshAc
     * skips the reorder.
     */
    CallBack mCallBack = new CallBack() {
        @Override
        public void onDel() {
            if (coverPicIndex > mCurrentPosition) {
                coverPicIndex--;
            }
            mUrls.remove(mCurrentPosition);
            mPagerViews.remove(mCurrentPosition);
            // A new adapter over views rebuilt from the shortened list replaces the old one,
            // because the old adapter held the old view list.
            StoriesImagePagerAdapter adapter = new StoriesImagePagerAdapter(getViews(mUrls));
            vpImages.setAdapter(adapter);
            if (mUrls.size() == 0) {
                // With nothing left the screen closes, posting the empty list.
                finshAc();
                return;
            }
            // When the last page is removed the position steps back: with 3 images and position 2,
            // the size becomes 2 and the position 1.
            if (mCurrentPosition == mUrls.size()) {
                mCurrentPosition--;
            }
            // 新适配器会回到第一页，需重新定位到当前位置
            vpImages.setCurrentItem(mCurrentPosition);

            // The redraw matches onPageSelected, because setCurrentItem may not fire that listener
            // when the page index is unchanged.
            showImagesIndex(mCurrentPosition + 1);
            closeEtText(mUrls.get(mCurrentPosition).getDescription());
            showDelView(TextUtils.isEmpty(mUrls.get(mCurrentPosition).getKey()) && isShowDel);
        }
    };

    public interface CallBack {
        void onDel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The result is posted through finshAc before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshAc();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  退出设置的封面
     */
    private void finshAc() {
        if (coverPicIndex < mUrls.size()) {
            LocalMedia obj = mUrls.get(coverPicIndex);
            mUrls.remove(coverPicIndex);
            mUrls.add(0, obj);
        }
        EventBus.getDefault().post(new EventList(mUrls, EventBackType.valueOf(backType)));
        finish();
    }

    @Subscribe
    public void onEventMainThread(Object obj) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Result event posted by finshAc: the reordered media list and the screen type taken from the
     * "TYPE" extra.
     */
    public class EventList {
        public EventBackType mType;
        public ArrayList<LocalMedia> mUrls;

        public EventList(ArrayList<LocalMedia> urls, EventBackType type) {
            mType = type;
            mUrls = urls;
        }
    }

    /**
     * The "TYPE" extra must equal one of these constant names exactly, or finshAc fails in
     * valueOf.
     */
    public enum EventBackType {
        Type_Addnote,  //添加笔记界面
        Type_AddCatchesNext,  //上传钓获第二步界面
        Type_AddFish,
        ;
    }

    /**
     * 图片分页适配器
     */
    private class StoriesImagePagerAdapter extends PagerAdapter {

        /**
         * Prebuilt page views, one per image, in the same order as mUrls.
         */
        private List<View> pagerViews;


        StoriesImagePagerAdapter(List<View> pagerViews) {
            this.pagerViews = pagerViews;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view objects are added again after destroyItem removes them, so no view is
            // ever inflated here.
            View view = pagerViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            container.removeView((View) o);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return pagerViews == null ? 0 : pagerViews.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException thrown by the base class here is swallowed.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                // 忽略
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return arg0 == arg1;
        }
    }

    /**
     * 获得View
     */
    private ArrayList<View> getViews(ArrayList<LocalMedia> urls) {
        // Starts a fresh list on every call, so the earlier mPagerViews is dropped, even when
        // onDel has just removed an item from it.
        mPagerViews = new ArrayList<>();
        for (LocalMedia url : urls) {
            String path = url.getPath();
            if (!StringUtils.isStringNull(path)) {
                path = path.trim();
            }
            // Inflated with the application context held in Global, not with the activity.
            View view = View.inflate(Global.CONTEXT, R.layout.item_stories_image, null);
            final PhotoDraweeView ivImage = view.findViewById(R.id.ivImage);
            String url2 = BitmapUtils.getImageUrl(path);

            if (!path.contains("http://") && !path.contains("https://")) {
                url2 = "file://" + path;
            }
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(url2));
            // Passing the old controller lets Fresco reuse it instead of building a new one.
            controller.setOldController(ivImage.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    // The photo view needs the decoded width and height to set its zoom bounds; a
                    // null ImageInfo leaves the view as it is.
                    ivImage.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });

            ivImage.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // Renders the current description again before leaving through finshAc.
                    closeEtText(mUrls.get(mCurrentPosition).getDescription());
                    finshAc();
                }
            });
            ivImage.setController(controller.build());
            mPagerViews.add(view);
        }
        return mPagerViews;
    }

}
