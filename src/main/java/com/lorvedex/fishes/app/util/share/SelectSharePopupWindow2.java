/*
 * Builds a full-screen translucent share popup that renders a share card from the static Share sh
 * and lists share targets through ShareAdapter. The layout depends on type: 0 is a fish card with
 * a QR code, 1 is a post card, and 2 is a square card. Tapping one of the first nine targets
 * snapshots the card view, saves it at half size as a PNG, stores that path in sh and hands sh to
 * ShareUtil.share. When shoretwoline is set, a second row offers report or delete for a post.
 * Delete confirms through a dialog, calls RecognizeModule and broadcasts locally on success.
 */
package com.lorvedex.fishes.app.util.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.bean.PostsDetailBean;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.MaterialDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.report.AddReportAct;
import com.lorvedex.fishes.app.util.decoration.SpacesItemDecoration;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.FileUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.adapter.ShareAdapter;
import com.lorvedex.fishes.app.util.share.adapter.ShareMoreAdapter;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

//分享
public class SelectSharePopupWindow2 extends PopupWindow {

    private static final String TAG = "FishesApp  SelectSharePopupWindow";
    private Animation mButtonInAnimation;
    private Animation mButtonOutAnimation;

    private View mMenuView;
    private Context ctx;

    private Long myUserNo;

    /**
     * Static, so every instance shares it: building a new popup replaces the Share that earlier
     * popups and their adapters read through SelectSharePopupWindow2.sh.
     */
    public static Share sh;//分享的一些参数

    /**
     * Leaves type at 0 (fish card) and shoretwoline false, so no report/delete row is built.
     */
    public SelectSharePopupWindow2(Context context, Share shareParam) {
        super(context);
        this.ctx = context;
        this.sh = shareParam;
        this.myUserNo = AppCache.getInstance().getUserno();
        init(context);
    }

    RecyclerView shareRv;
    RecyclerView shareMoreRv;

    private List<ShareMoreEnum> shareMoreList = new ArrayList<>();

    /**
     * type and shoretwoline are assigned before init runs, because initView and the shoretwoline
     * check read them there.
     */
    public SelectSharePopupWindow2(Context context, Share shareParam, int type, boolean shoretwoline) {
        super(context);
        this.ctx = context;
        this.sh = shareParam;
        this.myUserNo = AppCache.getInstance().getUserno();
        this.shoretwoline = shoretwoline;
        this.type = type;

        init(context);
    }

    /**
     * Field initializers run after super() but before the constructor body, so these defaults are
     * already in place when the four-argument constructor overwrites them.
     */
    private boolean shoretwoline = false;
    private View shareView = null;
    private int type = 0;

    // 其他分享方式
    private OnekeyShare oks;

    /**
     * Called by ShareAdapter with the platform title and the row position; the title is later
     * passed to ShareUtil.share to pick the target.
     */
    ShareAdapter.ItemClickListener shareListOnItemClick = new ShareAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, String title, int position) {

            Log.i("SelectSharePopupWindow", "-----------------platform:" + title);

            // Only positions 0 to 8 share an image; any higher position skips straight to dismiss.
            if (position <= 8) {//点击分享
                // The drawing cache of shareView (the card inflated in initView) becomes the
                // picture that is shared.
                shareView.buildDrawingCache();
                Bitmap drawingCache = shareView.getDrawingCache();
                // Every share writes to the same image.png under FileUtils.TKING_PICTURES, so each
                // new share replaces the previous snapshot file.
                File file = FileUtils.getInstance().creatFile(FileUtils.TKING_PICTURES, "image.png");
                FileOutputStream fos = null;
                try {

                    Loger.i(TAG, "bitmap =" + drawingCache.getWidth() + " size=" + drawingCache.getHeight());

                    fos = new FileOutputStream(file);

                    Matrix matrix = new Matrix();
                    // 按照固定比例进行缩放
                    matrix.setScale((float) 0.5, (float) 0.5);

                    // The matrix halves both sides, so a 1080x1600 cache becomes a 540x800 bitmap;
                    // filtering is on (true) for smoother downscaling.
                    Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix,
                            true);

                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                    // Only the scaled copy is recycled; the drawing cache itself still belongs to
                    // shareView.
                    bitmap.recycle();
                } catch (Exception e) {
                    // Any failure while saving, including an I/O error, closes the popup without
                    // sharing.
                    e.printStackTrace();
                    dismiss();
                    return;
                }

                // Reached only when saving the snapshot succeeded, because the catch closes the
                // popup and returns.
                sh.setImageUrl(file.getAbsolutePath());
                // ShareUtil.share receives sh with ImageUrl now pointing at the local snapshot
                // rather than any earlier value.
                ShareUtil.share(ctx, title, sh);

            }

            // Runs after every click, whether a share was started or the position was above 8.
            dismiss();
        }
    };

    /**
     * Called once from a constructor. ctx, sh, type and shoretwoline must already be set, because
     * the layout choice and the casts of sh.getOther() depend on them.
     */
    private void init(final Context context) {

        Loger.i(TAG, "Share:" + sh.toString());

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Must come first: it creates mMenuView and shareView, which every lookup and listener
        // below uses.
        initView(type, inflater);

        // Binds against the inflated root, so ButterKnife needs mMenuView from initView.
        ButterKnife.bind(this, mMenuView);

        // 取消按钮
        TextView tvCancel = (TextView) mMenuView.findViewById(R.id.tvCancel);
        shareRv = (RecyclerView) mMenuView.findViewById(R.id.shareRv);
        shareMoreRv = (RecyclerView) mMenuView.findViewById(R.id.shareMore);
        LinearLayout shareGrp = (LinearLayout) mMenuView.findViewById(R.id.shareGrp);
        mButtonInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        mButtonOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRv.setLayoutManager(linearLayoutManager);
        // The adapter receives the same Share object that the click listener later mutates and
        // shares.
        ShareAdapter adapter = new ShareAdapter(context, sh);
        shareRv.removeAllViews();
        shareRv.addItemDecoration(new SpacesItemDecoration(40));
        shareRv.setAdapter(adapter);
        adapter.setOnItemClickListener(shareListOnItemClick);

        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }

        });
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);

        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体不获取焦点
        this.setFocusable(false);
        // Fades the content in as soon as the popup is built, before it is shown.
        mMenuView.startAnimation(mButtonInAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 触摸弹出框任意位置时销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch that reaches the root view's listener closes the popup, and returning true
            // consumes the event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        // permitAll lifts all StrictMode thread checks on the calling thread, so the file write in
        // the share click handler is not flagged there; the policy stays in force after the popup
        // closes.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // context is the same object the constructor already stored in ctx.
        this.ctx = context;
        // Tapping the share group also closes the popup.
        shareGrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 销毁弹出框
                dismiss();
            }
        });
        // The second row is only built on request, and it expects sh.getOther() to be a
        // PostsDetailBean.
        if (shoretwoline) {
            showMoreBtn();
        }
    }

    /**
     * Rebuilds shareMoreList with exactly one action. When the post data or its author is missing,
     * no layout manager or adapter is set, so the row stays empty.
     */
    private void showMoreBtn() {
        shareMoreList.clear();
        // Cast without a check: shoretwoline callers must put a PostsDetailBean in sh.other.
        PostsDetailBean detail = (PostsDetailBean) SelectSharePopupWindow2.sh.getOther();
        if (detail.getData() != null && detail.getData().getUserInfo() != null) {
            // Compares the author's user number as a string with the cached Long turned into text;
            // for example, author "123" and a cached 123L count as the same user.
            if (!detail.getData().getUserInfo().getUserno().equals(AppCache.getInstance().getUserno() + "")) {
                // For another user's post, an admin flag of 1 allows delete, and any other value
                // allows report only.
                if (AppCache.getInstance().getMyInformationData().getAdmin() == 1) {
                    shareMoreList.add(ShareMoreEnum.delete);
                } else {
                    shareMoreList.add(ShareMoreEnum.report);
                }
            } else {
                shareMoreList.add(ShareMoreEnum.delete);
            }
            // Same horizontal layout and 40 spacing as the main share row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            shareMoreRv.setLayoutManager(linearLayoutManager);
            shareMoreRv.addItemDecoration(new SpacesItemDecoration(40));
            ShareMoreAdapter small_adapter = new ShareMoreAdapter(shareMoreList, SelectSharePopupWindow2.sh);
            shareMoreRv.setAdapter(small_adapter);
            small_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<Object> data = adapter.getData();
                    // Entries come from shareMoreList in order, so position maps straight to the
                    // ShareMoreEnum that was added.
                    ShareMoreEnum moreEnum = (ShareMoreEnum) data.get(position);
                    switch (moreEnum) {
                        case report:
                            // A logged-out user gets a toast and the popup stays open, because
                            // this return skips the dismiss below.
                            if (!AppCache.getInstance().isLogin()) {
                                ToastHelper.getInstance().ToastMessage("登录后才能举报 ，请登录", 17);
                                return;
                            }
                            // AddReportAct receives the share id under the key "id".
                            Intent intent = new Intent(ctx, AddReportAct.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", SelectSharePopupWindow2.sh.getShareId());
                            intent.putExtras(bundle);
                            ctx.startActivity(intent);
                            break;
                        case delete:
                            // The dialog is shown from ctx and remains after the popup closes,
                            // since dismiss follows right after.
                            showDeleteStoriesDialog();
                            break;
                    }
                    // Reached after report and after delete; the delete itself waits for
                    // confirmation in the dialog.
                    dismiss();
                }
            });
        }
    }

    // 删除
    private void showDeleteStoriesDialog() {
        // The left button (cancel) only closes the dialog, while the right button (confirm) closes
        // it and then starts the delete request.
        final MaterialDialog dialog = new MaterialDialog(ctx);

        dialog.title(StringUtils.getString(R.string.picture_prompt))//
                .content(StringUtils.getString(R.string.Home_Homepage_PostDeleteConfirm))//
                .btnText(StringUtils.getString(R.string.picture_cancel), StringUtils.getString(R.string.public_General_OK))//
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {//left btn click listener
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // deleteItem is asynchronous; the dialog is already gone when the request
                        // starts.
                        deleteItem();
                    }
                });

    }

    /**
     * Deletes the post whose id is sh's shareId. On success it broadcasts "STORIES_DELETE" locally
     * through the application context, since the popup is gone by then. A failure shows a toast.
     */
    private void deleteItem() {
        RecognizeModule.getInstance().deletePosts(sh.getShareId(), new FishNetworkCall() {
            @Override
            public void onSucc(String response) {
                LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(new Intent("STORIES_DELETE"));
            }

            @Override
            public void onFail(String FailMsg) {
                // A null or empty failure message is replaced by the generic request-failed
                // string.
                ToastHelper.getInstance().showToast(StringUtils.isStringNull(FailMsg)
                        ? StringUtils.getString(R.string.public_SysTip_NoteRequestFail) : FailMsg);
            }
        });
    }

    /**
     * 选择不同的填充View
     */
    private void initView(int type, LayoutInflater inflater) {

        // Inflates the layout for type and fills it from sh; mMenuView and shareView are assigned
        // only for types 0, 1 and 2.
        Loger.i(TAG, "initView = " + DensityUtils.px2dip(Global.CONTEXT, Global.screenHeight));
        int difh = DensityUtils.px2dip(Global.CONTEXT, Global.screenHeight);
        // Picture height is 3/8 of the screen, or 1/4 when the dp height is under 700. For a 1920
        // px screen that px2dip reports as 640 dp, that is 1920*1/4 = 480 px; otherwise it would
        // be 1920*3/8 = 720 px.
        int picHight = Global.screenHeight * 3 / 8;
        if (difh < 700) {
            picHight = Global.screenHeight * 1 / 4;
        }

        switch (type) {
            case 0:// 鱼类
                mMenuView = inflater.inflate(
                        R.layout.bottom_sharepopupwindow2, null);
                shareView = mMenuView.findViewById(R.id.shareview);

                // Type 0 requires sh.other to be a FishItemDescBean.
                FishItemDescBean fishItemDescBean = (FishItemDescBean) sh.getOther();

                //鱼类图片
                SimpleDraweeView pic = (SimpleDraweeView) mMenuView.findViewById(R.id.pic);

                // Shows the first image's original URL at the computed height, or the app logo
                // when the list is null or empty.
                if (fishItemDescBean.getData().getImgurl() != null && fishItemDescBean.getData().getImgurl().size() > 0) {

                    DisplayImage.getInstance().displayNetworkImage(pic, fishItemDescBean.getData().getImgurl().get(0).getOriginalUrl()
                            , Global.screenWidth - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80), picHight, 3);

                } else {
                    DisplayImage.getInstance().displayResImage(pic, R.drawable.applogo, Global.screenWidth - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80));
                }
                //鱼类名
                ((TextView) mMenuView.findViewById(R.id.name)).setText(fishItemDescBean.getData().getCanonicalName());

                //鱼类别名
                String biemstr = "";
                // Joins the common names with "、"; for example ["A","B","C"] becomes "A、B、C", and
                // a null list leaves the text empty.
                if (fishItemDescBean.getData().getCommonNames() != null) {
                    for (int x = 0; x < fishItemDescBean.getData().getCommonNames().size(); x++) {
                        if (x > 0) {
                            biemstr += "、";
                        }
                        biemstr += fishItemDescBean.getData().getCommonNames().get(x);
                    }
                }
                TextView biem = (TextView) mMenuView.findViewById(R.id.biem);
                // The alias view's width is set in pixels to the screen width minus dp_180.
                biem.getLayoutParams().width = Global.screenWidth - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_180);
                biem.setText(biemstr);
                //鱼类英文名
                ((TextView) mMenuView.findViewById(R.id.englishName)).setText(fishItemDescBean.getData().getCanonicalNameEn());

                TextView statusTv = (TextView) mMenuView.findViewById(R.id.level);
                TextView statusTvLEF = (TextView) mMenuView.findViewById(R.id.level_lef);
                String status = "";
                //鱼类状态

                if (fishItemDescBean.getData().getProtectInfo() != null) {
                    // The level (1 or 2) chooses a protection-grade prefix and the type (0 or 1)
                    // appends an animal or plant suffix. Other values add nothing, so level 3 with
                    // type 0 shows only the suffix.
                    switch (fishItemDescBean.getData().getProtectInfo().getLevel()) {
                        case 1:
                            status = "国家一级保护";
                            break;
                        case 2:
                            status = "国家二级保护";
                            break;
                        default:
                            break;
                    }
                    switch (fishItemDescBean.getData().getProtectInfo().getType()) {
                        case 0:
                            status += "动物";
                            break;
                        case 1:
                            status += "植物";
                            break;
                        default:
                            break;
                    }
                    statusTv.setText(status);
                } else {
                    // Without protection info, both the label and the value are hidden.
                    statusTvLEF.setVisibility(View.GONE);
                    statusTv.setVisibility(View.GONE);
                }

                // The QR code encodes sh.getShareUrl() as a dp_60 by dp_60 square bitmap.
                Bitmap qrcodeBm = BitmapUtils.createQRCode(sh.getShareUrl(), Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_60), Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_60));
                ImageView qrcode = (ImageView) mMenuView.findViewById(R.id.qrcode);
                qrcode.setImageBitmap(qrcodeBm);

                break;
            case 1:// 帖子
                // Type 1 requires sh.other to be a PostsDetailBean whose data and author are
                // present.
                PostsDetailBean postsDetailBean = (PostsDetailBean) sh.getOther();
                mMenuView = inflater.inflate(
                        R.layout.bottom_sharepopupwindow3, null);
                shareView = mMenuView.findViewById(R.id.shareview);
                //用户头像
                SimpleDraweeView avatar = (SimpleDraweeView) mMenuView.findViewById(R.id.avatar);
                // A null or empty avatar URL falls back to the tourist avatar drawable.
                if (StringUtils.isStringNull(postsDetailBean.getData().getUserInfo().getAvatar())) {

                    DisplayImage.getInstance().displayResImage(avatar, R.drawable.tourist_avatar);
                } else {
                    DisplayImage.getInstance().displayNetworkImage(avatar, postsDetailBean.getData().getUserInfo().getAvatar());
                }
                // 帖子图片

                SimpleDraweeView pic1 = (SimpleDraweeView) mMenuView.findViewById(R.id.pic);
                DisplayImage.getInstance().displayNetworkImage(pic1, postsDetailBean.getData().getCover(),
                        Global.screenWidth - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80), picHight, 3);
                TextView username = (TextView) mMenuView.findViewById(R.id.username);
                username.setText(postsDetailBean.getData().getUserInfo().getNickname());
                TextView text = (TextView) mMenuView.findViewById(R.id.text);
                text.setText(postsDetailBean.getData().getTitle());
                // Nickname and title widths are both set to the screen width minus dp_190.
                username.getLayoutParams().width = Global.screenWidth -
                        Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_190);
                text.getLayoutParams().width = Global.screenWidth -
                        Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_190);
                // The cover's layout height is then fixed in pixels, independent of picHight.
                pic1.getLayoutParams().height = 871;
                break;
            case 2:
                mMenuView = inflater.inflate(
                        R.layout.bottom_sharepopupwindow4, null);
                shareView = mMenuView.findViewById(R.id.shareview);
                CardView cardview = (CardView) mMenuView.findViewById(R.id.cardview);
                cardview.getLayoutParams().width = Global.screenWidth - Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_80);
                // Height is copied from the width just set, which makes the card square.
                cardview.getLayoutParams().height = cardview.getLayoutParams().width;
                break;
        }
    }

    /**
     * Returns true only when PackageManager finds pkgName. A missing package throws, the exception
     * is caught and logged, and the result stays false.
     */
    public boolean isInstall(String pkgName) {
        boolean hasInstalled = false;
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null)
                hasInstalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasInstalled;

    }


}
