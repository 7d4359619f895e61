/*
 * Base screen for the app's activities: it supplies a shared layout with a top bar (a title, left
 * or back slots and right text or image slots), inflates each subclass's own layout into it, and
 * can attach a swipe-right-to-close layout. Subclasses supply getContentView and init. onCreate
 * calls them only after it has looked up the shared views and wired a default delayed back action,
 * so any title or side setter called from init replaces those defaults. The class also shows a
 * dialog when runtime permissions are denied, and that dialog can open the app's settings page. It
 * reports resume and pause to the MobclickAgent analytics agent and keeps ActivityUtil's activity
 * list in step through startAc, onDestroy and finishLeaveActivty.
 */
package com.lorvedex.fishes.app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.ActivityUtil;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
	public TextView ivLeft, ivRight;
	public View topView, leftNumber, lineTopView;
	public TextView tvTitleMini, tvTitleBottomMini;
	protected ImageView ivRightimage1, ivRightimage2;
	protected ImageView ivRightimage, ivLeftImgae;
	protected TextView tvTitle, tvTitleBehind;
	private boolean isNeedCheck = true;
	private static final int PERMISSON_REQUESTCODE = 0;
	protected FrameLayout layoutContent, fraRight;
	private RelativeLayout backRel, titleAllLay;
	protected LinearLayout basicRootLin, centerLin;
	private SlidingLayout mSlidingLayout;
	protected ImageView ivTitleImage, ivCenterimage;
	/**
	 * Filled from setSlipRightFinish in onCreate, so the default true enables swipe-to-close
	 * unless a subclass overrides that method.
	 */
	boolean isSlipRight = true;   //可以滑动右滑关闭界面，根据界面是否留存页面覆盖的显示界面

	protected TextView deleteTopTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// SharedPreferenceUtil is loaded before any view is built, so subclass init code can
		// already read preferences.
		super.onCreate(savedInstanceState);
		SharedPreferenceUtil.load(this);
		// The shared layout must be set before the findViewById calls below, which all look up
		// views in R.layout.act_basic.
		setContentView(R.layout.act_basic);

		isSlipRight = setSlipRightFinish();
		if (isSlipRight) {
			// The SlidingLayout exists only when sliding is enabled, so mSlidingLayout stays null
			// otherwise.
			mSlidingLayout = new SlidingLayout(this);
			mSlidingLayout.bindActivity(this);
		}

		basicRootLin = findViewById(R.id.basicRootLin);
		titleAllLay = findViewById(R.id.titleAllLay);
		layoutContent = findViewById(R.id.layout_content);
		tvTitleBehind = findViewById(R.id.tvTitleBehind);
		tvTitle = findViewById(R.id.tvTitle);
		ivLeft = findViewById(R.id.ivLeft);
		ivRight = findViewById(R.id.ivRight);
		tvTitleMini = findViewById(R.id.tvTitleMini);
		tvTitleBottomMini = findViewById(R.id.tvTitleBottomMini);
		ivRightimage = findViewById(R.id.ivRightimage);
		ivLeftImgae = findViewById(R.id.ivLeftImgae);
		ivCenterimage = findViewById(R.id.ivCenterimage);
		ivTitleImage = findViewById(R.id.ivTitleImage);
		ivRightimage1 = findViewById(R.id.ivRightimage1);
		ivRightimage2 = findViewById(R.id.ivRightimage2);
		deleteTopTv = findViewById(R.id.deleteTv);
		leftNumber = findViewById(R.id.leftNumber);
		topView = findViewById(R.id.topbar);
		lineTopView = findViewById(R.id.lineTopView);
		backRel = findViewById(R.id.backRel);
		fraRight = findViewById(R.id.fraRight);
		centerLin = findViewById(R.id.centerLin);

		tvTitle.setTextColor(Color.BLACK);

		// Runs before the subclass content is inflated and before init, so a page that calls
		// setLeft, dissLeft or dissTopView in init overrides this default back button.
		setLeftDefault();//全局设置返回，对于默认左侧返回且简单不需要进行处理的页面，直接设置左侧返回，少些代码
		StatusBarUtils.setStatusBarColor(this, R.color.white);
		// The subclass layout is attached as a child of layoutContent, under the shared top bar.
		LayoutInflater.from(this).inflate(getContentView(), layoutContent);
		init(savedInstanceState);
	}

	/**
	 * 滑动留存图，右滑关闭的界面
	 * @return
	 */
	protected boolean setSlipRightFinish() {
		return  isSlipRight;
	}

	public View getLeftNumber() {
		return leftNumber;
	}

	/**
	 * Only usable when setSlipRightFinish returned true, because mSlidingLayout is created only in
	 * that case.
	 */
	protected void setEnableFullScreenSwipeBack(boolean enableFullScreenSwipeBack) {
		mSlidingLayout.setEnableFullScreenSwipeBack(enableFullScreenSwipeBack);
	}

	protected abstract void init(Bundle savedInstanceState);

	protected abstract int getContentView();
	/******************************set 左右设置*************************************/


	//设置默认的返回键
	protected void setLeftDefault() {
		topView.setVisibility(View.VISIBLE);
		ivLeftImgae.setVisibility(View.VISIBLE);
		ivLeft.setVisibility(View.GONE);
		ivLeftImgae.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// The back action runs 400 ms after the tap and closes the soft keyboard
					// first, then calls onBackPressed. Any exception thrown while posting or
					// running it is swallowed.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								if (BasicActivity.this != null) {
									SystemTool.keyboardClose(BasicActivity.this);
									BasicActivity.this.onBackPressed();
								}
							}catch (Exception e){

							}
						}

					}, 400);
				}catch (Exception e){

				}
			}
		});
		backRel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								if (BasicActivity.this != null) {
									SystemTool.keyboardClose(BasicActivity.this);
									BasicActivity.this.onBackPressed();
								}
							}catch (Exception e){

							}
						}
					}, 400);
				}catch (Exception e){

				}
			}
		});
	}

	//右边文字设为灰色
	protected void setRigGrayColor() {
		ivRight.setTextColor(ContextCompat.getColor(this,R.color.public_text_gray));
	}
	//右边文字设为蓝色
	protected void setRigBlueColor() {
		ivRight.setTextColor(ContextCompat.getColor(this,R.color.blue));
	}


	//重新设置标题背景颜色
	public void setTitleBg(int resId) {

		// The argument goes straight to setBackgroundColor, so it is taken as an ARGB colour
		// value, not as a resource id to resolve.
		titleAllLay.setBackgroundColor(resId);

	}

	//隐藏左边
	protected void dissLeft() {
		topView.setVisibility(View.VISIBLE);
		ivLeft.setVisibility(View.GONE);
		ivLeftImgae.setVisibility(View.GONE);
	}


	//隐藏右边
	protected void dissRight() {
		topView.setVisibility(View.VISIBLE);
		ivRight.setVisibility(View.GONE);
		ivRightimage.setVisibility(View.GONE);
	}

	public void dissTopView() {
		topView.setVisibility(View.GONE);
	}

	//显示或隐藏左边未读数
	public void showLeftNumber(boolean isShow) {
		if (isShow) {
			leftNumber.setVisibility(View.VISIBLE);
		} else {
			leftNumber.setVisibility(View.GONE);
		}
	}

	//设置标题
	protected void setTitle(String name) {
		// A non-empty name also clears the title's background. A null or empty name only clears
		// the text and leaves the background as it is.
		topView.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
            tvTitle.setBackground(null);
		} else {
			tvTitle.setText("");
		}
	}


	/**
	 * 标题加副标题
	 */
	protected void setTitleAgain(String miniTitle, String name) {
		topView.setVisibility(View.VISIBLE);
		tvTitleBehind.setVisibility(View.VISIBLE);
		// The subtitle row is shown even when miniTitle is empty, and in that case only the main
		// title is set.
		if (!TextUtils.isEmpty(miniTitle)) {
			tvTitleBehind.setText(miniTitle);
			tvTitle.setText(name);
			tvTitle.setBackground(null);
		} else {
			setTitle(name);
		}
	}

	protected void setTitleGone() {
		topView.setVisibility(View.GONE);
	}

	protected void setTvTitleMini(String name) {
		tvTitleMini.setVisibility(View.VISIBLE);
		// An empty or null name makes the mini title visible but keeps whatever text it already
		// had.
		if (!TextUtils.isEmpty(name)) {
			tvTitleMini.setText(name);
		}
	}

	//设置标题
	protected void setTitle(String name, View.OnClickListener listener) {
		setTitle(name);
		tvTitle.setOnClickListener(listener);
	}

	//设置标题
	protected void setTitleRid(int resID) {
		topView.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.GONE);
		tvTitleMini.setVisibility(View.GONE);
		ivCenterimage.setVisibility(View.VISIBLE);
		ivCenterimage.setBackgroundResource(resID);
	}

	//设置标题
	protected void setTitleRid(int resID, int imageW, int imageH) {
		// Unlike the one-argument form, this leaves ivCenterimage's visibility unchanged and sets
		// explicit pixel width and height LayoutParams.
		topView.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.GONE);
		tvTitleMini.setVisibility(View.GONE);
		ivCenterimage.setBackgroundResource(resID);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageW, imageH);
		ivCenterimage.setLayoutParams(layoutParams);

	}

	/**
	 * 设置标题以及左右数据
	 * @param rigName
	 * @param title
	 * @param leftName
     */
	protected void setTopView(int rigName, CharSequence title, int leftName) {
		// Title is converted to a String so the String overload of this class sets tvTitle.
		setTitle(title != null ? title.toString() : null);
		// The first argument becomes the left item and the third the right item. Both get a null
		// listener, so the left side falls back to onBackPressed.
		setLeft(rigName, null);
		setRight(leftName, null);
	}

	/**
	 * 设置标题以及左右数据
	 * @param rigName
	 * @param title
	 * @param leftName
     */
	protected void setTopView(int rigName, CharSequence title, CharSequence leftName) {
		// A null title becomes a null String, which setTitle treats like an empty one and clears
		// the text.
		setTitle(title != null ? title.toString() : null);
		setLeft(rigName, null);
		setRight(leftName, null);
	}

	//左边文字，监听
	protected void setLeft(CharSequence name, View.OnClickListener listener) {
		// Text mode hides both backRel and the back image, so only the text is left to tap on the
		// left.
		topView.setVisibility(View.VISIBLE);
		ivLeft.setVisibility(View.VISIBLE);
		backRel.setVisibility(View.GONE);
		ivLeftImgae.setVisibility(View.GONE);
		ivLeft.setText(name);
		if (listener != null)
			ivLeft.setOnClickListener(listener);
		else {
			// With no listener, tapping the text goes back at once, without the 400 ms delay and
			// keyboard close of setLeftDefault.
			ivLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	//左边图片，监听
	protected void setLeft(int lefeImage, View.OnClickListener listener) {
		// Image mode keeps backRel as it is and gives it the same listener as the image, or an
		// immediate onBackPressed when listener is null.
		topView.setVisibility(View.VISIBLE);
		ivLeft.setVisibility(View.GONE);
		ivLeftImgae.setVisibility(View.VISIBLE);
		ivLeftImgae.setImageResource(lefeImage);
		if (listener != null) {
			ivLeftImgae.setOnClickListener(listener);
			backRel.setOnClickListener(listener);
		} else {
			ivLeftImgae.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			backRel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	/**
	 * 左边设置图片
	 *
	 * @param leftImageRid
	 * @param listener
	 * @param width
	 * @param height
	 */
	protected void setLeft(int leftImageRid, View.OnClickListener listener, int width, int height) {
		setLeft(leftImageRid, listener);
		// Replaces the image's layout params with the given pixel size, vertically centred and
		// with a 15 dp left margin converted to pixels.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.leftMargin = DensityUtil.dip2px(getApplicationContext(), 15.0F);
		ivLeftImgae.setLayoutParams(layoutParams);
	}

	/**
	 * 右边文字设置
	 * @param name
	 * @param listener
     */

	protected void setRight(CharSequence name, View.OnClickListener listener) {
		// A null listener leaves any earlier click listener on ivRight in place. Unlike setLeft,
		// no default action is installed.
		topView.setVisibility(View.VISIBLE);
		ivRight.setVisibility(View.VISIBLE);
		ivRightimage.setVisibility(View.GONE);
		ivRight.setText(name);
		if (listener != null) ivRight.setOnClickListener(listener);
	}

	/**
	 * 右边文字颜色
	 * @param strId
     */

	protected void setRightColor(int strId) {
		// strId is resolved as a colour resource through getResources().getColor.
		ivRight.setTextColor(getResources().getColor(strId));
	}


	/**
	 * 右边图片
	 * @param image
	 * @param listener
     */
	protected void setRight(int image, View.OnClickListener listener) {
		topView.setVisibility(View.VISIBLE);
		ivRight.setVisibility(View.GONE);
		ivRightimage.setVisibility(View.VISIBLE);
		ivRightimage.setImageResource(image);
		if (listener != null) ivRightimage.setOnClickListener(listener);
	}

	/**
	 * 右边图片 2
	 *
	 * @param image
	 * @param listener
	 */
	protected void setRight2(int image, View.OnClickListener listener) {
		topView.setVisibility(View.VISIBLE);
		// Only ivRight text is hidden here. The first right image keeps its current visibility, so
		// both images can show together.
		ivRight.setVisibility(View.GONE);
		ivRightimage2.setVisibility(View.VISIBLE);
		ivRightimage2.setImageResource(image);
		if (listener != null) ivRightimage2.setOnClickListener(listener);
	}

	/**
	 * 右边设置图片
	 *
	 * @param rightImageRid
	 * @param listener
	 * @param width
	 * @param height
	 */
	protected void setRight(int rightImageRid, View.OnClickListener listener, int width, int height) {
		setRight(rightImageRid, listener);
		// Same sizing as the left variant, but with a 15 dp right margin applied to ivRightimage.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.rightMargin = DensityUtil.dip2px(getApplicationContext(), 15.0F);
		ivRightimage.setLayoutParams(layoutParams);
	}



	/********************权限***********************/

	/**
	 * 检查验证是否有权限。运行时权限申请
	 *
	 * @param neededPermissions
	 */
	private void checkPermissions(String... neededPermissions) {
		// Requests only the permissions that findDeniedPermissions returns, all under
		// PERMISSON_REQUESTCODE. Nothing is requested when the list is empty.
		List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
		if (null != needRequestPermissonList
				&& needRequestPermissonList.size() > 0) {
			ActivityCompat.requestPermissions(this,
					needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
					PERMISSON_REQUESTCODE);
		}
	}

	private List<String> findDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissonList = new ArrayList<String>();
		for (String perm : permissions) {
			// A permission is re-requested when it is not granted, or when the system says a
			// rationale should be shown.
			if (ContextCompat.checkSelfPermission(this,
					perm) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.shouldShowRequestPermissionRationale(
					this, perm)) {
				needRequestPermissonList.add(perm);
			}
		}
		return needRequestPermissonList;
	}


	/**
	 * 系统请求权限回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only results for this class's request code are handled. Any denied entry shows the
		// settings dialog and sets isNeedCheck to false.
		if (requestCode == PERMISSON_REQUESTCODE) {
			if (!verifyPermissions(grantResults)) {
				showMissingPermissionDialog();
				isNeedCheck = false;

			}
		}
	}

	private boolean verifyPermissions(int[] grantResults) {
		// Returns false at the first non-granted result. An empty array returns true, so no dialog
		// is shown.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 显示提示对话框 没有权限
	 */
	private void showMissingPermissionDialog() {
		final NormalDialog dialog = new NormalDialog(this);

		dialog.content(StringUtils.getString(R.string.Chat_Contact_NoPermission))
				.style(1)
				.title(StringUtils.getString(R.string.General_Notice))
				.btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
				.btnTextColor(Color.parseColor("#007AFF"), Color.parseColor("#007AFF"))
				.titleTextSize(23)
				.titleTextColor(Color.parseColor("#000000")).show();

		// The first button only dismisses the dialog. The second dismisses it and opens this app's
		// system settings page, where the user can grant permissions by hand.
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
						startAppSettings();
					}
				});
		dialog.setCancelable(false);
	}

	/**
	 * 启动应用的设置
	 */
	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The "package:" URI scheme tells ACTION_APPLICATION_DETAILS_SETTINGS which app's details
		// page to open.
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}
	/********************权限***********************/


	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent.onResume here and onPause in onPause are paired, so each visible period of
		// a page is reported.
		MobclickAgent.onResume(this);
		Loger.i("BasicActivity", "---onResume-----" + getLocalClassName());

	}

	@Override
	protected void onPause() {
		super.onPause();
		Loger.i("BasicActivity", "----onPause----" + getLocalClassName());

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from ActivityUtil's list, which startAc adds callers to.
		ActivityUtil.removeSingleActivity(this);
	}


	/**
	 * 默认界面跳转
	 *
	 * @param activtiy
	 * @param cla
	 * @param bundle
	 */
	public static void startEquipageAc(Activity activtiy, Class<?> cla, Bundle bundle) {
		Intent intent = new Intent(activtiy, cla);
		// A null bundle starts the activity with no extras. This variant does not touch
		// ActivityUtil's list.
		if (bundle != null) intent.putExtras(bundle);
		activtiy.startActivity(intent);
	}

	/**
	 * 默认界面跳转，并记录当前界面
	 * 参数 打开界面的activty，打开界面的cla类，打开数据的bundle
	 *
	 * @param activtiy
	 * @param cla
	 * @param bundle
	 */
	public static void startAc(Activity activtiy, Class<?> cla, Bundle bundle) {
		// The calling activity, not the one being started, is added to ActivityUtil's list.
		ActivityUtil.addActivity(activtiy);

		Intent intent = new Intent(activtiy, cla);
		if (bundle != null) intent.putExtras(bundle);
		activtiy.startActivity(intent);

	}

	public void finishLeaveActivty(int numberLeave) {
		if (ActivityUtil.activityList.size() > 0) {
			// Passes the list size minus numberLeave to ActivityUtil.finishActivty. For example,
			// with 5 entries and numberLeave 2 it passes 3. An empty list skips that call, and
			// this activity is finished either way.
			ActivityUtil.finishActivty(ActivityUtil.activityList.size() - numberLeave);
		}
		finish();
	}


}
