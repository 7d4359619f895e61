/*
 * Shows a web page whose title and URL come from the launching intent's extras. The back button
 * and the back key walk the WebView history before closing the screen. When the boolean extra
 * "BOOLEAN" is true, a long press on an image asks for confirmation first. A worker thread then
 * downloads the image, decodes it and writes it as a JPEG under the app's folder on external
 * storage, and a toast on the UI thread reports the outcome. The fields picUrl and path carry the
 * chosen image URL and the saved file path between these steps, and analytics sessions follow
 * onResume and onPause.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.network.HttpClientHelper;
import com.lorvedex.fishes.app.ui.view.MyToast;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.web.NoteDetailWebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class PublicWebViewAct extends Activity implements NoteDetailWebViewClient.MyWebViewClientEvent {
	/**
	 * Log tag taken from the runtime class, so a subclass logs under its own name.
	 */
	private String tag = getClass().getName();
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.web)
	WebView web;
	String strTitle;
	String url;
	String picUrl;
	/**
	 * Stays false unless the intent sets "BOOLEAN", so long-press saving is off by default.
	 */
	Boolean isDownPic = false;
	String path = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
		setContentView(R.layout.web_guide);
		// Must follow setContentView, because binding looks up tvTitle, web and ivBack in the
		// inflated layout.
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarColor(this, R.color.white);
		// Returns true here, so the swipe-to-close layout is always attached unless a subclass
		// overrides setSlipRightFinish.
		if (setSlipRightFinish()) {
			SlidingLayout rootLayout = new SlidingLayout(this);
			rootLayout.bindActivity(this);
		}
		init();
	}

	/**
	 * 设置是否能够右滑退出
	 */
	protected boolean setSlipRightFinish() {
		return true;
	}

	private void init() {
		// With no extras, title and url stay null, isDownPic stays false and no page is loaded.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			strTitle = bundle.getString("title");
			url = bundle.getString("url");

			Loger.i(tag, "strTitle:" + strTitle);
			Loger.i(tag, "url:" + url);

			if (!StringUtils.isStringNull(strTitle)) {
				tvTitle.setText(strTitle);
			}
			// A missing key yields the default false.
			isDownPic = bundle.getBoolean("BOOLEAN", false);
		}

		/* 取得WebSettings */
		WebSettings webSettings = web.getSettings();

		/* 设置支援缩放 */
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		/* 如果有内容过宽，可以进行缩放 */
		webSettings.setUseWideViewPort(true);
		/* 网页自动加起页面大小 */
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setSupportZoom(true); // 是否支持缩放
		webSettings.setDisplayZoomControls(false); // 是否显示缩放控件

        // Replaces the whole user agent; it is set before loadUrl so the first request already
        // carries it.
        webSettings.setUserAgentString(HttpClientHelper.getInstance().getMeta());
		if (!StringUtils.isStringNull(url)) {
			// The headers from getHead go with this initial load only, as passed to loadUrl.
			web.loadUrl(url, HttpClientHelper.getInstance().getHead());
		}

		/* 设置Web视图客户 */
		NoteDetailWebViewClient client = new NoteDetailWebViewClient(web, PublicWebViewAct.this, null,
				PublicWebViewAct.this, null);
		web.setWebViewClient(client);

		if (isDownPic) {
			web.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Describes the element under the pressed point; for both image types accepted
					// below, getExtra returns the image URL.
					final WebView.HitTestResult hitTestResult = web.getHitTestResult();
					// 如果是图片类型或者是带有图片链接的类型
					if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
							|| hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

						final NormalDialog dialog = new NormalDialog(PublicWebViewAct.this);
						dialog.content(StringUtils.getString(R.string.public_General_SaveLocal)) //
								.style(1) //
								.title(StringUtils.getString(R.string.General_Notice))
								.btnText(StringUtils.getString(R.string.NewCatchRecord_Release_No),
										StringUtils.getString(R.string.NewCatchRecord_Release_Yes))
								.btnTextColor(Color.parseColor("#007AFF"), Color.parseColor("#007AFF"))
								.titleTextSize(23)//
								.titleTextColor(Color.parseColor("#000000"));
						dialog.show();
						dialog.setCanceledOnTouchOutside(false);
						// The first listener belongs to the "No" button and only closes the
						// dialog; the second ("Yes") starts the download.
						dialog.setOnBtnClickL(new OnBtnClickL() {
							@Override
							public void onBtnClick() {
								dialog.dismiss();
							}
						}, new OnBtnClickL() {
							@Override
							public void onBtnClick() {
								dialog.dismiss();
								
								// 获取长按的图片的路径
								picUrl = hitTestResult.getExtra();
								// The download runs off the main thread because Android rejects
								// network access there.
								new Thread(new Runnable() {
									@Override
									public void run() {
										url2bitmap(picUrl);
									}
								}).start();
							}
						});
					}
					// Returns false so the long press is not consumed and the WebView still
					// handles it normally.
					return false;
				}
			});
		}
	}

	/**
	 * Runs on the worker thread; any exception, such as a malformed URL or a failed connection,
	 * posts the failure toast to the UI thread. Data that BitmapFactory cannot decode gives a null
	 * bitmap and produces no message at all.
	 */
	public void url2bitmap(String url) {
		try {
			URL pictureUrl = new URL(url);
			URLConnection conn = pictureUrl.openConnection();
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			conn.connect();

			InputStream is = conn.getInputStream();
			// 使用默认缓冲区大小
			BufferedInputStream bis = new BufferedInputStream(is);
			Bitmap bitmap = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
			if (bitmap != null) {
				save2Album(bitmap);
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MyToast.custom(PublicWebViewAct.this, StringUtils.getString(R.string.General_Save_Failed),
							Toast.LENGTH_SHORT, Gravity.CENTER);
				}
			});
			e.printStackTrace();
		}
	}

	private void save2Album(Bitmap bitmap) {
		File filedir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "images");
		if (!filedir.exists()) {
			filedir.mkdirs();
		}
		String[] split = picUrl.split("/");
		String imgName = split[split.length - 1];
		File file = new File(filedir, imgName);
		try {

			FileOutputStream outStream = new FileOutputStream(file);
			try {
				// Quality 100 keeps the highest JPEG quality.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				outStream.flush();
			} finally {
				// Closes the stream even when compress or flush throws; that IOException then
				// reaches the catch below.
				outStream.close();
			}
			onSaveSuccess(file);
		} catch (IOException e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MyToast.custom(PublicWebViewAct.this, StringUtils.getString(R.string.General_Save_Failed),
							Toast.LENGTH_SHORT, Gravity.CENTER);
				}
			});
			e.printStackTrace();
		}

		// Records the target path after either outcome.
		path = file.getAbsolutePath();
	}

	private void onSaveSuccess(final File file) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 刷新媒体库
				Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
				sendBroadcast(scan);
				MyToast.custom(PublicWebViewAct.this,
						StringUtils.getString(R.string.General_Save_Successfully) + "(" + file.getAbsolutePath() + ")", Toast.LENGTH_SHORT,
						Gravity.CENTER);
			}
		});
	}

	/**
	 * Treats the first URL it sees as the start page: it stores it in oneUrl and tempUrl, reloads
	 * it with the extra headers and consumes the event. For later URLs it updates tempUrl, passes
	 * ".apk" links to openBrower, and returns false so the WebView loads them itself.
	 */
	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Loger.i(tag, "22222222url:" + url);
			if (isOne) {
				Loger.i(tag, "url0:" + url);
				oneUrl = url;
				tempUrl = url;
				view.loadUrl(url, HttpClientHelper.getInstance().getHead());
				isOne = false;
				return true;
			} else {
				Loger.i(tag, "url1:" + url);
				isOne = false;
				tempUrl = url;
				if (url.contains(".apk")) {
					openBrower(url);
				}
				return false;
			}

		}
	}

	public void openBrower(String go) {
		Uri uri = Uri.parse(go);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * True until the first URL passes through webViewClient; oneUrl and tempUrl feed isloadOne.
	 */
	boolean isOne = true;
	String oneUrl;
	String tempUrl;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only when the WebView has history. On the start page it finishes the activity;
		// otherwise it steps back and consumes the key. Without history the key goes to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.web.canGoBack()) {

			if (isloadOne()) {
				finish();
			} else {
				this.web.goBack(); // goBack()表示返回WebView的上一页面
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * True only when both URLs are non-empty and equal, e.g. oneUrl "a" and tempUrl "a"; if either
	 * is null or empty the result is false.
	 */
	public boolean isloadOne() {

		if (!StringUtils.isStringNull(oneUrl) && !StringUtils.isStringNull(tempUrl)) {
			if (oneUrl.equals(tempUrl)) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		//友盟
		MobclickAgent.onResume(this);
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		//友盟
		MobclickAgent.onPause(this);
	}

	/**
	 * The MyWebViewClientEvent callbacks are required by the interface, and this page reacts to
	 * none of them.
	 */
	@Override
	public void zanClickHandle() {

	}

	@Override
	public void collectClickHandle() {

	}

	@Override
	public void postVote(String arg0) {

	}

	@Override
	public void subscribedHandle(long arg0) {

	}

	@Override
	public void onPageFinished(WebView view, String url) {

	}

	@Override
	public void scrollHeadHeight(int movePercent) {

	}

	/**
	 * Follows the same rule as the back key, except that with no history it closes the activity
	 * directly.
	 */
	@OnClick({
			R.id.ivBack
			})
	public void back() {
		
		if (this.web.canGoBack()) {

			if (isloadOne()) {
				finish();
			} else {
				this.web.goBack(); // goBack()表示返回WebView的上一页面
			}
		} else {
			finish();
		}
	}
}
