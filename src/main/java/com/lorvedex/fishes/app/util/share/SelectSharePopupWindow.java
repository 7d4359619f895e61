/*
 * Bottom popup that shows a horizontal row of share targets for one Share and, in two-row mode, a
 * second row offering either report or delete for a post. Each constructor stores the share in the
 * static field sh and then calls init, which inflates the layout, wires the share adapter and the
 * dismiss handlers, and builds the second row only when two-row mode is on. Picking a share target
 * hands sh to ShareUtil. Picking report opens the report screen, and picking delete goes through a
 * confirm dialog to deleteItem, which sends a local broadcast on success.
 */
package com.lorvedex.fishes.app.util.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.PostsDetailBean;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.MaterialDialog;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.report.AddReportAct;
import com.lorvedex.fishes.app.util.decoration.SpacesItemDecoration;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.adapter.ShareAdapter;
import com.lorvedex.fishes.app.util.share.adapter.ShareMoreAdapter;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectSharePopupWindow extends PopupWindow {

    private static final String TAG = "FishesApp  SelectSharePopupWindow";


    private Context ctx;

    /**
     * Static, so each new popup replaces it, and the listeners of every instance read the share
     * passed most recently.
     */
    public static Share sh;

    private View mMenuView;
    private OnekeyShare oks;

    private RecyclerView shareRv;
    private RecyclerView shareMoreRv;
    private List<ShareMoreEnum> shareMoreList = new ArrayList<>();

    private Animation mButtonInAnimation, mButtonOutAnimation;

    private Long myUserNo;
    /**
     * Read once inside init; when false, the second row gets no adapter and stays empty.
     */
    private boolean shoretwoline=false;


    /**
     * Only positions 0 to 8 start a share through ShareUtil; for example, pos 9 just closes the
     * popup. The popup is dismissed in every case.
     */
    ShareAdapter.ItemClickListener shareListOnItemClick =new ShareAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View v, String platform, int pos) {
            Log.i("SelectSharePopupWindow", "-----------------platform:"+platform);
            if(pos<=8)
            {
                ShareUtil.share(ctx,platform,sh);
            }
            dismiss();
        }
    };

    /**
     * @param context
     * @param share 分享内容
     */
    public SelectSharePopupWindow(Context context, Share share) {
        // Same as the three-argument form with two-row mode off, so only the share targets appear.
        super(context);
        this.ctx = context;
        this.sh = share;
        myUserNo= AppCache.getInstance().getUserno();

        init(context);
    }

    /**
     * @param context
     * @param shoretwoline true显示两行的，false 显示单行
     */
    public SelectSharePopupWindow(Context context, Share share,boolean shoretwoline) {
        super(context);
        this.ctx = context;
        this.sh = share;
        myUserNo= AppCache.getInstance().getUserno();
        // Must be assigned before init runs, because init reads it to decide whether to build the
        // second row.
        this.shoretwoline=shoretwoline;

        init(context);
    }

    /**
     * sh must already be set here, since it is logged through toString and handed to the share
     * adapter.
     */
    private void init(Context context) {
        Loger.i(TAG,"Share:"+sh.toString());

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.bottom_sharepopupwindow, null);
        ButterKnife.bind(this, mMenuView);
        TextView txtCancel = (TextView) mMenuView.findViewById(R.id.tvCancel);
        shareRv = (RecyclerView) mMenuView.findViewById(R.id.shareRv);
        shareMoreRv = (RecyclerView) mMenuView.findViewById(R.id.shareMore);
        LinearLayout ll =  (LinearLayout) mMenuView.findViewById(R.id.shareGrp);
        mButtonInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        mButtonOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRv.setLayoutManager(linearLayoutManager);

        ShareAdapter shareAdapter = new ShareAdapter(context,sh);
        shareRv.removeAllViews();
        shareRv.addItemDecoration(new SpacesItemDecoration(40));
        shareRv.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(shareListOnItemClick);


        // 取消按钮
        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置SelectSharePopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectSharePopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置SelectSharePopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置SelectSharePopupWindow弹出窗体不可获取焦点
        this.setFocusable(false);
        // 播放进入动画
        this.mMenuView.startAnimation(mButtonInAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置SelectSharePopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听，触屏即销毁弹出框
        this.mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Consumes any touch that reaches the root view and closes the popup.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ctx = context;
        // A tap on the shareGrp layout closes the popup as well.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The second row is built only in two-row mode.
        if(shoretwoline) {
            showMoreBtn();
        }
    }

    /**
     * 显示更多
     */
    private void showMoreBtn() {
        // Cleared first so the list holds exactly one entry after each call.
        shareMoreList.clear();
        // The cast requires the share's extra object to be a PostsDetailBean.
        PostsDetailBean posts= (PostsDetailBean) sh.getOther();
        // If the post data or its author info is missing, the second row never gets a layout
        // manager or adapter and shows nothing.
        if(posts.getData()!=null && posts.getData().getUserInfo()!=null){
            // Report is offered only when the author's userno string differs from the current
            // user's and the user is not admin (admin value other than 1); otherwise delete is
            // offered. Example: author "42", current user 42 gives delete; current user 7 with
            // admin 0 gives report; current user 7 with admin 1 gives delete.
            if(!posts.getData().getUserInfo().getUserno().equals(AppCache.getInstance().getUserno()+"") &&
                    AppCache.getInstance().getMyInformationData().getAdmin() != 1){
                shareMoreList.add(ShareMoreEnum.report);
            }else{
                shareMoreList.add(ShareMoreEnum.delete);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            shareMoreRv.setLayoutManager(linearLayoutManager);
            shareMoreRv.addItemDecoration(new SpacesItemDecoration(40));
            ShareMoreAdapter shareMoreAdapter = new ShareMoreAdapter(shareMoreList,sh);
            shareMoreRv.setAdapter(shareMoreAdapter);
            shareMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ShareMoreEnum> datas =adapter.getData();
                    switch (datas.get(position)){
                        case report:
                            // Returning here skips the dismiss below, so the popup stays open
                            // after the login prompt.
                            if(!AppCache.getInstance().isLogin()) {
                                ToastHelper.getInstance().ToastMessage("登录后才能举报 ，请登录", Gravity.CENTER);
                                return;
                            }
                            Intent reportIntent = new Intent(ctx, AddReportAct.class);
                            Bundle bundle = new Bundle();
                            // The report screen receives the share id under the key "id".
                            bundle.putString("id",sh.getShareId());
                            reportIntent.putExtras(bundle);
                            ctx.startActivity(reportIntent);
                            break;
                        case delete:
                            showDeleteStoriesDialog();
                            break;
                    }
                    // Reached after report or delete, so the popup closes while the report screen
                    // or the confirm dialog is shown.
                    dismiss();
                }
            });
        }
    }

    /**
     * 删除帖子Dialog
     */
    private void showDeleteStoriesDialog(){
        MaterialDialog dialog = new MaterialDialog(ctx);
        dialog.title(StringUtils.getString(R.string.picture_prompt))
                .content(StringUtils.getString(R.string.Home_Homepage_PostDeleteConfirm))
                .btnText(StringUtils.getString(R.string.picture_cancel), StringUtils.getString(R.string.public_General_OK))
                .show();
        // The first button only closes the dialog; the second closes it and then calls deleteItem,
        // so nothing is deleted without confirmation.
        dialog.setOnBtnClickL(new OnBtnClickL(){
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL(){
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                deleteItem();
            }
        });
    }

    private void deleteItem(){
        // The post is deleted by the share id, and the outcome arrives through the callback.
        RecognizeModule.getInstance().deletePosts(sh.getShareId(), new FishNetworkCall() {
            @Override
            public void onSucc(String object) {
                // On success this popup has already been dismissed, so the only effect is the
                // STORIES_DELETE local broadcast sent through Global.CONTEXT for other receivers
                // to act on.
                LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(Global.CONTEXT);
                Intent intent =new Intent("STORIES_DELETE");
                localBroadcastManager.sendBroadcast(intent);
            }

            @Override
            public void onFail(String msg) {
                // deletePosts always passes null, so a fixed failure text is shown then.
                ToastHelper.getInstance().ToastMessage(StringUtils.isStringNull(msg)
                        ? StringUtils.getString(R.string.public_SysTip_NoteRequestFail) : msg, Gravity.CENTER);
            }
        });
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public boolean isInstall(String packageName) {
        PackageInfo packageInfo;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Any exception, including an unknown package
            // name, is caught and leaves packageInfo null.
            packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 1);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        // A null packageInfo, whether from the catch or from the lookup, yields false.
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
