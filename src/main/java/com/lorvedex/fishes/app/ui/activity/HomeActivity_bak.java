/*
 * Hosts the home screen: a drawer layout whose content frame holds a HomeFragment and whose side
 * menu shows an account header plus feedback, help, rating, language, login/logout and share
 * entries. onCreate binds views, registers push, subscribes to two local broadcasts, wires the
 * drawer and touch handling, fills the header and installs the fragment. A login broadcast or a
 * logout redraws the header through showLoginUI, which reads the account state from AppCache. A
 * language-change broadcast sets isChangeLanguage and finishes, and onDestroy then starts a fresh
 * instance in a cleared task. MyApplication.appRun is set to 1 on resume and to 0 on destroy.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.MyApplication;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.network.Url;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.push.BindPushUtil;
import com.lorvedex.fishes.app.ui.fragment.HomeFragment;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.share.SelectSharePopupWindow;
import com.lorvedex.fishes.app.util.share.Share;
import com.lorvedex.fishes.app.util.share.ShareType;
import com.lorvedex.fishes.app.util.system.ToastHelper;

public class HomeActivity_bak extends AppCompatActivity{

    /**
     * Prefix for every Loger line written by this activity.
     */
    private static final String TAG = "HomeActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Set only by the language-change broadcast; onDestroy reads it to decide whether to relaunch
     * the activity or simply close.
     */
    private boolean isChangeLanguage;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    /**
     * True from the first drawer slide until the drawer closes; while it is true, touches on the
     * content frame are forwarded to the menu.
     */
    private  boolean isDrawer = false;
    @BindView(R.id.ivUserIcon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.llShare)
    LinearLayout llShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        mContext = this;
        mActivity = this;
        isChangeLanguage = false;

        // Push registration goes through the shared BindPushUtil instance on every creation,
        // including the relaunch after a language change.
        BindPushUtil.getInstance().register();

        //注册广播
        registerBroadcastReceiver();
        initListener();
        initMenu();
        initFragment();
    }

    /**
     * The menu's only dynamic content is the account header, so building the menu means rendering
     * the current login state.
     */
    private void initMenu() {
        showLoginUI();
    }


    /**
     * Uses the app-local LocalBroadcastManager, so only senders inside this process reach the
     * receiver. The action strings must match the senders exactly, and the matching unregister
     * call is in onDestroy.
     */
    public void registerBroadcastReceiver() {
        // 注册广播接收器
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("change_the_language");
        iFilter.addAction("register.or.login");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, iFilter);
    }

    private void initListener() {
        // While the drawer is sliding or open, touches on the content frame are redispatched to
        // the menu, and the menu's result decides whether the event is consumed. When the drawer
        // is closed, returning false lets the frame handle the touch normally.
        flContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isDrawer) {
                    return llMenu.dispatchTouchEvent(event);
                } else {
                    return false;
                }
            }
        });

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Each slide frame shifts the content right by the menu's current right edge, so
                // the content follows the menu. For example, a menu whose right edge is at 300px
                // moves the content 300px to the right.
                isDrawer = true;
                flContent.setTranslationX(llMenu.getRight());
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Only closing clears the flag; onDrawerOpened leaves it as the slide set it.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Each run of onCreate replaces flContent's contents with a new HomeFragment. commit only
     * schedules the transaction, so the fragment is attached after this method returns.
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        HomeFragment fragment = new HomeFragment();
        transaction.replace(R.id.flContent, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as running in the shared static field; onDestroy sets it back to 0.
        MyApplication.appRun = 1;
    }

    /**
     * Delivered on the main thread by LocalBroadcastManager, so the UI can be updated directly.
     * Actions other than the two registered ones are only logged.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            Loger.i(TAG, "----action---" + action);
            if ("register.or.login".equals(action)) {  //登陆成功
                Loger.e(TAG, "REGISTER_OR_LOGIN_SUCCESS");
                // After a login, recognition records are synced through RecognizeModule before the
                // header is redrawn for the new account.
                RecognizeModule.getInstance().syncRecognizeRecord();
                showLoginUI();
            }else if ("change_the_language".equals(action)){
                Loger.i(TAG,"----切换语言---");
                // The flag must be set before finish(), so that onDestroy sees it and starts a new
                // instance.
                isChangeLanguage = true;
                finish();
                Loger.i(TAG,"----切换语言完成---");
            }

        }
    };

    /**
     * Handles the six menu entries the binding class wires to this method. tvLogin acts as login
     * or logout depending on the AppCache login state at the moment of the click.
     */
    @OnClick({R.id.llFeedback,R.id.llHelp,R.id.llScore,R.id.llSetLanguage,R.id.tvLogin,R.id.llShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                if (!AppCache.getInstance().isLogin()) {  //未登录
                    //登录
                    gotoLoginAct();
                }else {
                    //退出
                    showLoginOutDialog();
                }
                break;
            case R.id.llShare:  //分享
                gotoShare();
                break;
            case R.id.llSetLanguage: //设置多语言
                gotoSetLanguage();
                break;
            case R.id.llScore:    //评分
                gotoScore();
                break;
            case R.id.llHelp:
                gotoHelp();
                break;
            case R.id.llFeedback://反馈
                gotoFeedback();
                break;
            default:
                break;
        }
    }

    private void gotoLoginAct() {
       Intent intent2 = new Intent(HomeActivity_bak.this,LoginActV3.class);
       startActivity(intent2);
    }

    /**
     * Asks for confirmation before logging out. The left button (Cancel) only dismisses the
     * dialog; the right button (OK) dismisses it and calls logout.
     */
    private void showLoginOutDialog() {
        final NormalDialog dialog = new NormalDialog(HomeActivity_bak.this);
        dialog.content(StringUtils.getString(R.string.User_Logout) + "?")
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color
                        .parseColor("#0092FF"))
                .btnPressColor(Color.parseColor("#BABABA"));
        dialog.show();


        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        logout();
                    }
                });
    }

    /**
     * Clears only the locally stored login and then redraws the header in the guest state; this
     * method makes no network call.
     */
    private void logout() {
        AppCache.getInstance().clearLogin();
        showLoginUI();
    }

    //转到设置语言
    private void gotoSetLanguage() {
        Intent intent = new Intent(HomeActivity_bak.this,SelectLanguageAct.class);
        startActivity(intent);
    }

    private void gotoScore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ToastHelper.getInstance().showToast(R.string.Android_New_MallStartFailed);
        }
    }

    private void gotoFeedback() {
        startActivity(new Intent(HomeActivity_bak.this, FeedBackAct.class));
    }

    /**
     * Opens the in-app web view, passing a title and a URL as extras under the keys "title" and
     * "url". The URL is Url.NOTE_URL with the help page path appended.
     */
    private void gotoHelp() {
        Intent newIntent = new Intent(HomeActivity_bak.this, PublicWebViewAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", StringUtils.getString(R.string.Settings_HelpNFeedback_CommonQues));
        String url = Url.NOTE_URL +"help/angler/help.html";
        bundle.putString("url",url );
        newIntent.putExtras(bundle);
        startActivity(newIntent);
    }

    //分享
    private void gotoShare() {
        // The share is built with the app type, a localized title and description, and a fixed
        // logo image URL; the first Share argument is null.
        String title = StringUtils.getString(R.string.public_StartPage_StartFromHere);
        String defaultText = StringUtils.getString(R.string.Home_Homepage_AppDesc);
        String imageUrl = "http://cdn.example/catches_logo.jpg";
        Share share = new Share(null, ShareType.app, title, imageUrl, defaultText);
        SelectSharePopupWindow selectSharePopupWindow = new SelectSharePopupWindow(mActivity, share);
        // Clipping is turned off only when the device has no navigation bar, so the popup may
        // extend past the window bounds; otherwise the default clipping stays in place.
        boolean isHasVirtualGay = StatusBarUtils.checkDeviceHasNavigationBar(mActivity);
        if (!isHasVirtualGay){
            selectSharePopupWindow.setClippingEnabled(false);
        }
        // Anchored to llShare's window, at the bottom center with no offset.
        selectSharePopupWindow.showAtLocation(llShare, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loger.i(TAG, "----onDestroy-0----");
        MyApplication.appRun = 0;
        // Removes the receiver registered in onCreate so that broadcasts no longer reach this
        // destroyed instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

        Loger.i(TAG, "----onDestroy-----");
        if(isChangeLanguage){
            Intent intent = new Intent(HomeActivity_bak.this, HomeActivity_bak.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", true);
            intent.putExtras(bundle);
            // NEW_TASK together with CLEAR_TASK removes the existing activities from the task and
            // starts a fresh instance, so every view is inflated again. The Bundle carries "flag"
            // set to true.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    /**
     * When logged in, shows the network avatar, the nickname, "ID: " plus getUserno, and the
     * logout label, which requires getMyInformationData to return a bean. Otherwise shows the
     * default avatar, the guest name and the login label, and hides the ID.
     */
    private void showLoginUI() {
        if(AppCache.getInstance().isLogin()){
            MyInformation.DataBean mDataBean = AppCache.getInstance().getMyInformationData();
            String profileImage = mDataBean.getAvatar();

            //设置头像
            DisplayImage.getInstance().displayImageFromNet(ivUserIcon, profileImage);
            //设置昵称
            String nickname = mDataBean.getNickname();
            tvNickname.setText(nickname);
            //设置id
            tvId.setVisibility(View.VISIBLE);
            tvId.setText("ID: "+  AppCache.getInstance().getUserno());

            tvLogin.setText(StringUtils.getString(R.string.Home_Settings_Withdraw));
        }else {
            DisplayImage.getInstance().displayResImage(ivUserIcon, R.drawable.default_avatar);
            tvNickname.setText(StringUtils.getString(R.string.Mine_Tourist_Text));
            tvLogin.setText(StringUtils.getString(R.string.User_Login));
            tvId.setVisibility(View.GONE);
        }
    }



}
