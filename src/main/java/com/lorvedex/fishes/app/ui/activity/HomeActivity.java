/*
 * Runs the main screen: a bottom tab bar switches among four content fragments inside one
 * container, and the activity also handles a camera shortcut, exit confirmation, version check and
 * app-wide local broadcasts. replaceFragmentById is the single path for showing a tab. It creates
 * each fragment lazily, hides the current one, adds or shows the new one, and then repaints the
 * tab bar through setbottomcolor. The fields curFragment and isTop are shared by the tab switcher,
 * the tab painter and the scroll callback. That callback comes from the appraisal fragment and
 * turns its home tab into a back-to-top control. A language-change broadcast finishes the
 * activity, and onDestroy then starts a fresh instance in a cleared task.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.MyApplication;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.push.BindPushUtil;
import com.lorvedex.fishes.app.ui.dialog.ReminderDialog;
import com.lorvedex.fishes.app.ui.fragment.AppraisalFragment;
import com.lorvedex.fishes.app.ui.fragment.ClassificationFragment;
import com.lorvedex.fishes.app.ui.fragment.FoodFragment;
import com.lorvedex.fishes.app.ui.fragment.UserInfoFragment;
import com.lorvedex.fishes.app.update.UpdateManager;
import com.lorvedex.fishes.app.update.VersionModel;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseAct {
    private static final String TAG = "HomeActivity";
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.my)
    LinearLayout my;
    @BindView(R.id.home_camera)
    ImageView home_camera;

    @BindView(R.id.homeimg)
    ImageView homeimg;
    @BindView(R.id.myimg)
    ImageView myimg;
    @BindView(R.id.mytext)
    TextView mytext;
    @BindView(R.id.hometext)
    TextView hometext;
    @BindView(R.id.classifyimg)
    ImageView classifyimg;
    @BindView(R.id.classifytext)
    TextView classifytext;
    @BindView(R.id.searimg)
    ImageView searimg;
    @BindView(R.id.seartext)
    TextView seartext;
    /**
     * Set only by the language-change broadcast and read in onDestroy, which then starts a new
     * home screen in place of this one.
     */
    private boolean isChangeLanguage; //是否点击了更改语言
    private ReminderDialog reminderDialog;
    /**
     * Whether the appraisal list is scrolled to its top, as reported by its scroll callback. It
     * starts true. When false and the home tab is current, the home tab shows the back-to-top
     * icon, and tapping it refreshes the list instead of switching tabs.
     */
    private boolean isTop = true;


    /**
     * Tab ids shared by onViewClicked, replaceFragmentById and setbottomcolor; the receiver also
     * uses HOMEDISPLAY to jump back after a story is sent.
     */
    public static final int HOMEDISPLAY = 0;
    public static final int USERDISPLAY = 1;
    public static final int CLASSIFYDISPLAY = 2;
    public static final int COOKDISPLAY = 3;

    private Activity mActivity;
    private Context mContext;

    /**
     * The fragment now visible in flContent; null until the first replaceFragmentById call, which
     * initFragment makes during onCreate.
     */
    private Fragment curFragment;
    /**
     * Holds the UserInfoFragment shown for USERDISPLAY. Like the other three fragment fields, it
     * is built on first use and reused afterwards, so each tab keeps its state while hidden.
     */
    private UserInfoFragment homeFragment;
    private AppraisalFragment appraisalFragment;
    private ClassificationFragment classificationFragment;
    private FoodFragment foodFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the right-slide entry animation is applied to this
        // activity's opening.
        this.overridePendingTransition(R.anim.anim_right_in, 0);
        super.onCreate(savedInstanceState);
        Loger.i(TAG, "HomeActivity");
        setContentView(R.layout.layout_home);
        // Views must be bound before initFragment, because setbottomcolor writes to the bound tab
        // views.
        ButterKnife.bind(HomeActivity.this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        mContext = HomeActivity.this;
        mActivity = HomeActivity.this;
        isChangeLanguage = false;
        MyPreferences.load(HomeActivity.this);
        registerBroadcastReceiver();
        // After a process or config restore, the fragment manager re-adds the old fragments to
        // flContent, but the fragment fields here start out null. Removing those copies prevents
        // new instances from being stacked over stale ones.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment restored : fm.getFragments()) {
                if (restored.getId() == R.id.flContent) {
                    transaction.remove(restored);
                }
            }
            // commitNow finishes the removals synchronously, so they cannot run after initFragment
            // has added the new home fragment.
            transaction.commitNow();
        }
        initFragment();
        checkVersionUpdate();
        RecognizeModule.getInstance().getReportType();
    }

    /**
     * Listens only through the local broadcast manager, so these actions must be sent in-process
     * with that manager. The receiver is unregistered in onDestroy.
     */
    public void registerBroadcastReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("change_the_language");
        mFilter.addAction("register.or.login");//注册、登录成功接收广播的
        mFilter.addAction("STORIES_DELETE");//删除故事
        mFilter.addAction("SEND_STORIES");//发送故事
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, mFilter);
    }


    /**
     * Time of the last accepted login broadcast; starting at 0 lets the first one through.
     */
    private long receivertime = 0;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Loger.i(TAG, "----action---" + action);
            switch (action) {
                case "register.or.login":
                    Loger.e(TAG, "REGISTER_OR_LOGIN_SUCCESS");
                    // Login work is throttled to once per 2000 ms. For example, if broadcasts
                    // arrive at t=10000 and t=11500, only the first triggers the sync, push
                    // registration, cache reset and record sync. A third at t=12100 passes,
                    // because 12100 - 10000 > 2000.
                    if (System.currentTimeMillis() - receivertime > 2000) {//注册、登录成功后，间隔2秒以后才触发
                        // Sent through the context's system broadcast path, not the local manager
                        // this receiver uses.
                        Intent startintent = new Intent("SYNCFISHESTART");
                        mContext.sendBroadcast(startintent);
                        receivertime = System.currentTimeMillis();
                        //注册推送
                        BindPushUtil.getInstance().register();
                        //重置最新鱼的缓存
                        HttpUtil.getInstance().resetApiNews();
                        //同步识别记录
                        RecognizeModule.getInstance().syncRecognizeRecord();
                    }
                    // The list refresh runs for every login broadcast, including those skipped by
                    // the 2000 ms window.
                    if (appraisalFragment != null) {
                        appraisalFragment.upData();
                    }
                    break;
                case "STORIES_DELETE":
                    if (appraisalFragment != null) {
                        appraisalFragment.upData();
                    }
                    break;
                case "SEND_STORIES":
                    if (appraisalFragment != null) {
                        appraisalFragment.upData();
                    }
                    // After a story is sent, the app returns to the home tab. If the home tab is
                    // already showing and is scrolled down, this refreshes the list again through
                    // replaceFragmentById's back-to-top branch.
                    replaceFragmentById(HOMEDISPLAY);
                    break;
                case "change_the_language":
                    Loger.i(TAG, "----切换语言---");
                    isChangeLanguage = true;
                    // finish leads to onDestroy, which sees isChangeLanguage and restarts the
                    // activity.
                    finish();
                    Loger.i(TAG, "----切换语言完成---");
                    break;

            }
        }
    };


    private void initFragment() {
        replaceFragmentById(HOMEDISPLAY);
    }

    /**
     * Resets every tab to its normal icon and colour, then highlights tab i. It reads curFragment,
     * so callers must set that first. The home label shows the identification text when another
     * tab is current. It shows the back-to-top text only when the appraisal tab is current and not
     * at the top; otherwise it is left unchanged.
     */
    private void setbottomcolor(int i) {
        int select = getResources().getColor(R.color.home_bottom_text_sel);
        int normal = getResources().getColor(R.color.home_bottom_text_nor);
        classifytext.setTextColor(normal);
        classifyimg.setImageResource(R.drawable.tabbar_sort_normal);
        myimg.setImageResource(R.drawable.mine_normal);
        mytext.setTextColor(normal);
        hometext.setTextColor(normal);
        homeimg.setImageResource(R.drawable.appraisal_normal);
        searimg.setImageResource(R.drawable.tabbar_cook_normal);
        seartext.setTextColor(normal);
        if (!curFragment.equals(appraisalFragment)) {
            hometext.setText(R.string.Welcome_Guide_IDENTIFICATION);
        } else if (!isTop) {
            hometext.setText("回顶部");
        }
        switch (i) {
            case USERDISPLAY:
                myimg.setImageResource(R.drawable.mine_selected);
                mytext.setTextColor(select);
                break;
            case CLASSIFYDISPLAY:
                classifyimg.setImageResource(R.drawable.tabbar_sort_select);
                classifytext.setTextColor(select);
                break;
            case COOKDISPLAY:
                searimg.setImageResource(R.drawable.tabbar_cook_selected);
                seartext.setTextColor(select);
                break;
            case HOMEDISPLAY:
                // The home tab's selected icon depends on scroll position: at the top it is the
                // normal selected icon, and below the top it is the back-to-top arrow.
                if (isTop) {
                    homeimg.setImageResource(R.drawable.appraisal_selected);
                } else {
                    homeimg.setImageResource(R.drawable.backtop);
                }
                hometext.setTextColor(select);
                break;
        }
    }


    /**
     * Shows the fragment for tab id. Fragments are hidden and shown, never replaced, so each keeps
     * its view and state. Selecting the tab that is already current commits nothing, but the tab
     * bar is still repainted.
     */
    private void replaceFragmentById(int id) {
        Fragment fragment = null;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (id) {
            case USERDISPLAY:
                if (homeFragment == null) {
                    homeFragment = new UserInfoFragment();
                }
                fragment = homeFragment;
                break;
            case CLASSIFYDISPLAY:
                if (classificationFragment == null) {
                    classificationFragment = new ClassificationFragment();
                }
                fragment = classificationFragment;
                break;
            case COOKDISPLAY:
                if (foodFragment == null) {
                    foodFragment = new FoodFragment();
                }
                fragment = foodFragment;
                break;
            case HOMEDISPLAY:
                // Tapping the home tab while it is current and scrolled down acts as back-to-top.
                // It asks the fragment to refresh and returns early, skipping the transaction and
                // the repaint; the icon changes when the fragment reports isTop again.
                if (appraisalFragment != null && !isTop && curFragment.equals(appraisalFragment)) {
                    //回到顶部并刷新
                    appraisalFragment.upData();
                    return;
                }
                if (appraisalFragment == null) {
                    appraisalFragment = new AppraisalFragment();
                    // The scroll listener is attached only once, when the fragment is created. It
                    // stores the scroll state and repaints the home tab only while that fragment
                    // is the current one.
                    appraisalFragment.setScroListener(new AppraisalFragment.ListChange() {
                        @Override
                        public void isTop(boolean isTop) {
                            HomeActivity.this.isTop = isTop;
                            if (curFragment.equals(appraisalFragment)) {
                                if (isTop) {
                                    homeimg.setImageResource(R.drawable.appraisal_selected);
                                    hometext.setText(R.string.Welcome_Guide_IDENTIFICATION);
                                } else {
                                    homeimg.setImageResource(R.drawable.backtop);
                                    hometext.setText("回顶部");
                                }
                            }
                        }
                    });
                }
                fragment = appraisalFragment;
                break;
        }
        // The current fragment is hidden before the new one is shown. The isAdded check avoids
        // adding the same instance twice, which the fragment manager rejects.
        if (curFragment != null) {
            if (fragment != curFragment) {
                transaction.hide(curFragment);
                curFragment = fragment;
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flContent, fragment).show(fragment).commit();
                } else {
                    transaction.show(fragment).commit();
                }
            }
        } else {
            curFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.flContent, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }

        // Runs after curFragment has been updated, so setbottomcolor compares against the newly
        // shown fragment.
        setbottomcolor(id);
    }

    /**
     * Exit confirmation. The buttons are ordered cancel then OK, so the first listener only closes
     * the dialog and the second also finishes the activity.
     */
    private void showSureDialog() {
        final NormalDialog dialog = new NormalDialog(HomeActivity.this);
        dialog.content(getResources().getString(R.string.Exit_app_or_not))
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))
                .btnPressColor(Color.parseColor("#BABABA"))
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
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    /**
     * Back never leaves directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showSureDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is 1 while this screen is resumed or paused and is reset to 0 in onDestroy.
        MyApplication.appRun = 1;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The click ids map to tabs, except the camera view, which opens the scanner.
     */
    @OnClick({R.id.llHome, R.id.llclassify, R.id.my, R.id.llsear, R.id.home_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llHome:
                replaceFragmentById(HOMEDISPLAY);
                break;
            case R.id.my:
                replaceFragmentById(USERDISPLAY);
                break;
            case R.id.home_camera:
                gotoCameraAct();
                break;
            case R.id.llclassify:
                replaceFragmentById(CLASSIFYDISPLAY);
                break;
            case R.id.llsear:
                replaceFragmentById(COOKDISPLAY);
                break;
        }
    }

    private void gotoCameraAct() {
        // With camera permission already granted, the scanner opens at once. Otherwise an
        // explanatory dialog is shown and the system permission request starts; the launcher
        // callback closes the dialog.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(HomeActivity.this, QrCodeAct.class));
            overridePendingTransition(R.anim.activity_open, 0);
        } else {
            reminderDialog = new ReminderDialog(this);
            reminderDialog.setText("相机权限用于拍摄需要识别的图片，若没有权限识别功能无法使用");
            reminderDialog.show();
            mLaunchers.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. The callback's Boolean is null-checked before being compared with
     * true.
     */
    private final ActivityResultLauncher<String> mLaunchers = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            grant -> {
                if (reminderDialog != null && reminderDialog.isShowing())
                    reminderDialog.dismiss();
                if (grant != null && grant.equals(true)) {
                    startActivity(new Intent(HomeActivity.this, QrCodeAct.class));
                    overridePendingTransition(R.anim.activity_open, 0);
                } else {
                    ToastHelper.getInstance().ToastMessage("请到系统设置开启相机权限", Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
            });


    //检查是否版本更新
    private void checkVersionUpdate() {
        // Failure is ignored, so the home screen works without an update check. On success, the
        // update manager decides whether to prompt.
        VersionModel.getInstance().getVerSion(new VersionModel.CallBack() {
            @Override
            public void onSuss(VersionModel versionModel) {
                new UpdateManager(HomeActivity.this, versionModel, false, null).checkVerSion();
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loger.i(TAG, "----onDestroy-0----");

        // Marks the app as no longer running, which pairs with onResume setting it to 1.
        MyApplication.appRun = 0;

        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(mBroadcastReceiver);
        Loger.i(TAG, "----onDestroy-----");
        // The "flag" extra marks the relaunch. NEW_TASK with CLEAR_TASK removes the old task's
        // activities, so the new instance starts alone and with the new language.
        if (isChangeLanguage) { //当更换了语言的时候，重新打开首页,开启新的首页
            Intent intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", true);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
