/*
 * Acts as the launch screen and decides what to show before the home screen opens. On the first
 * launch, no consent value is stored under "initpriacy", so a privacy dialog appears. Agreeing
 * stores the flag and shows a guide fragment, while declining closes the activity. Once the guide
 * is dismissed, or at once on later launches, initPermission sets up the Mob and Umeng SDKs. For a
 * logged-in user it also requests user info and syncs recognition records. It then starts the
 * table and species syncs, opens HomeActivity and finishes.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.myinterface.SyncTableCall;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.ui.dialog.PrivacyTipsDialog;
import com.lorvedex.fishes.app.ui.fragment.GuideFragment;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class SplashAct extends BaseAct {
  private static final String TAG = "FishesApp SplashAct";
  private Context mContext;
  private LinearLayout bottom;

  @Override protected void onCreate(Bundle saveInstanceState) {
    noTitle = true;
    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    super.onCreate(saveInstanceState);
    // Clears the translucent status flag and lays the content out full screen with the navigation
    // bar hidden. Immersive sticky mode shows the bars only briefly after a swipe.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    Loger.i(TAG, "SplashAct");
    setContentView(R.layout.act_splash);
    bottom = findViewById(R.id.bottom);
    StatusBarUtils.setStatusBarColor(this, R.color.white);
    mContext = this;
    // Any non-null stored value counts as prior consent. Only a missing value leads to the dialog.
    if (MyPreferences.getMessageByNmae("initpriacy") == null) {
      showdialog();
    } else {
      initPermission();
    }
  }

  private void showdialog() {
    PrivacyTipsDialog privacyTipsDialog = new PrivacyTipsDialog(this);
    privacyTipsDialog.setCallBack(new PrivacyTipsDialog.AgreeCallBack() {
      @Override public void onAgree() {
        // Consent is saved before the guide is shown, so a later launch skips both the dialog and
        // the guide.
        MyPreferences.setMessageByName("initpriacy", "true");
        showguid();
      }

      @Override public void onNotAgree() {
        // Declining ends the splash before any SDK setup or sync runs.
        finish();
      }
    });

    privacyTipsDialog.show();
  }

  private void showguid() {
    // The bottom view is hidden while the guide fragment fills R.id.content.
    bottom.setVisibility(View.GONE);
    FragmentManager fragmentManager = getSupportFragmentManager();

    final GuideFragment fragment = new GuideFragment();
    fragment.setCallBack(new GuideFragment.CallBack() {
      @Override public void callBack() {
        // The guide removes itself before setup continues. initPermission then moves on to the
        // home screen.
        fragmentManager.beginTransaction().remove(fragment).commit();
        initPermission();
      }
    });
    fragmentManager.beginTransaction().replace(R.id.content,fragment).commit();

  }

  private void initmobandum() {
    //先提交隐私授权结果，再调用初始化接口
    MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
      // The result of submitting the grant is ignored in both the success and the failure case.
      @Override public void onComplete(Void data) {
      }

      @Override public void onFailure(Throwable t) {

      }
    });
    //初始化mob
    MobSDK.init(getApplicationContext());
    UMConfigure.setLogEnabled(false);
    UMConfigure.init(getApplicationContext(),"UMENG_APP_KEY_PLACEHOLDER","Umeng",UMConfigure.DEVICE_TYPE_PHONE,null);
  }

  /**
   * The sync calls are given callbacks that do nothing, and navigation follows right after them
   * without waiting for any result.
   */
  private void initPermission() {
    initmobandum();
    // User info and the recognition record sync run only when AppCache reports a logged-in user.
    if (AppCache.getInstance().isLogin()) {
      Map<String, String> userLoginInfoParams = ParamApi.getInstance().userLoginInfoParams();
      RequestUserInfo requestUserInfo = new RequestUserInfo();
      requestUserInfo.getUserInformation(userLoginInfoParams);
      //同步识鱼记录
      RecognizeModule.getInstance().syncRecognizeRecord();
    }
    RecognizeModule.getInstance().syncTable(new SyncTableCall() {
      @Override public void onCall(int position) {

      }
    });
    RecognizeModule.getInstance().syncTable_Label(new SyncTableCall() {
      @Override public void onCall(int position) {

      }
    });
    //同步系统收藏和标签鱼种数据
    RecognizeModule.getInstance().syncSpeciesInTmp();
    //同步系统收藏和标签鱼种图片数据
    RecognizeModule.getInstance().syncSpeciesMlInTmp();
    //跳转到首页
    gotoHomeAct();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private void gotoHomeAct() {
    Loger.i(TAG, "gotoHomeAct1");
    startActivity(new Intent(mContext, HomeActivity.class));
    // Finishing removes the splash from the back stack, so Back on the home screen does not return
    // here.
    finish();
  }
}
