/*
 * Drives a note-detail WebView through the WVJB JavaScript bridge, resizing the WebView to the
 * page's full content height so that an outer layout can scroll it. The page calls the registered
 * "onLoadCompleteHandler" and "documentHeight" handlers, and each asks the page for
 * document.body.scrollHeight and applies it as the view's height. "documentHeight" also passes the
 * page's header-scroll height, converted to pixels, to MyWebViewClientEvent and then signals
 * OnLoadCompleteEvent. Links to .apk files are passed to an outside app, and SSL errors cancel the
 * load.
 */
package com.lorvedex.fishes.app.util.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteDetailWebViewClient extends WVJBWebViewClient {

    private String tag = "NoteDetailWebViewClient";
    private Activity context;
    private ArrayList<LocalMedia> mImgList;
    /**
     * Position-dependent height in pixels of the page header, taken from the page's
     * "documentHeight" message.
     */
    public RecyclerView mRecyclerView;
    private MyWebViewClientEvent event;
    private String type;//类型
    private WebView myWebView;
    private long startTime;
    private LocalMedia mlocalMedia;
    private JCVideoPlayerStandard jcVideoPlayer;//视频播放器
    private RelativeLayout linearLayout;
    private boolean isNeedWatermark;
    /**
     * Last height in pixels applied to the WebView by either bridge handler.
     */
    private int webViewH;
    private boolean isShowDownlaod;
    private int scrollHeadHeight;//滑动变色高度
    private OnLoadCompleteEvent onLoadCompleteEvent;

    public interface OnLoadCompleteEvent {
        void onLoadComplete();
    }

    /**
     * Callbacks to the hosting screen for page load and for actions the page triggers.
     */
    public interface MyWebViewClientEvent {

        void onPageFinished(WebView view, String url);

        void zanClickHandle();//点赞

        void collectClickHandle();//收藏

        void postVote(String id);//投票

        void subscribedHandle(final long authorId);//订阅

        void scrollHeadHeight(int scrollHeadHeight);//滑动变色高度
    }


    public JCVideoPlayerStandard getJcVideoPlayer() {
        return jcVideoPlayer;
    }


    /**
     * The image list must actually be an ArrayList, because it is cast rather than copied, and the
     * WebView's layout params must be LinearLayout.LayoutParams for the resize callbacks below.
     * Handlers are registered here, so the page can call them as soon as it loads.
     */
    public NoteDetailWebViewClient(final WebView webView, Activity context, List<LocalMedia> mImgList, MyWebViewClientEvent event,
                                   String type) {
        super(webView);
        this.context = context;
        this.mImgList = (ArrayList<LocalMedia>) mImgList;
        this.event = event;
        this.myWebView = webView;
        this.type = type;
        registerHandler("onLoadCompleteHandler", new WVJBHandler() {
            @Override
            public void request(Object data, WVJBResponseCallback jsCallback) {
                Loger.i("MagazineDetailAct", "---------加载完成后重新设置高度----：" + System.currentTimeMillis());
                Log.i(tag, "onLoadCompleteHandler data=" + data.toString());
                // Runs the page's own getImgUrl() first, then measures the content height.
                webView.evaluateJavascript("getImgUrl()", null);
                webView.evaluateJavascript("document.body.scrollHeight", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.i(tag, "s=" + s);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                        // evaluateJavascript returns the result JSON-encoded, here a plain number
                        // string such as "1200", which is converted from dp to pixels and used as
                        // the view height. The width is pinned to the screen width.
                        linearParams.height = DensityUtil.dip2px(webView.getContext(), StringUtils.toInt(s));
                        linearParams.width = DensityUtil.getScreenW(webView.getContext());
                        webViewH = linearParams.height;
                        webView.setLayoutParams(linearParams);
                    }
                });
            }
        });

        registerHandler("documentHeight", new WVJBWebViewClient.WVJBHandler() { //h5  js 调用原生
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                Log.i(tag, "----######-----documentHeight=" + data.toString());
                try {
                    // Expects JSON like {"scrollHeadHeight":120}. If parsing fails, the event is
                    // skipped but the resize below still runs.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    scrollHeadHeight = jsonObject.getInt("scrollHeadHeight");
                    scrollHeadHeight = DensityUtil.dip2px(webView.getContext(), scrollHeadHeight);
                    Loger.i(tag, "-----------scrollHeadHeight:" + scrollHeadHeight);
                    if (event != null)
                        event.scrollHeadHeight(scrollHeadHeight);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.evaluateJavascript("document.body.scrollHeight", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Loger.i(tag, "---------加载完成后重新设置高度2----：" + System.currentTimeMillis());
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                        linearParams.height = DensityUtil.dip2px(webView.getContext(), StringUtils.toInt(s));
                        linearParams.width = DensityUtil.getScreenW(webView.getContext());
                        Log.i(tag, "======linearParams.height====" + linearParams.height);
                        webViewH = linearParams.height;
                        webView.setLayoutParams(linearParams);

                        int screenW = DensityUtil.getScreenW(webView.getContext());
                        int screenWdip = DensityUtil.px2dip(webView.getContext(), screenW);
                        // Sets the page body's CSS width to the screen width in dp, keeping the
                        // page layout matched to the resized view. Load-complete listeners are
                        // told only after this step.
                        webView.loadUrl("javascript: $('body').css('width'," + screenWdip + ")");
                        if (onLoadCompleteEvent != null) {
                            onLoadCompleteEvent.onLoadComplete();
                        }
                    }
                });


            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.i(tag, "onPageFinished:url=" + url);
        // Unlike the bridge handler, this calls the event without a null check, so a non-null
        // event is required.
        event.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // The SSL error always aborts the load, after the superclass has handled it.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(tag, "shouldOverrideUrlLoading:url=" + url);
        // An .apk link is opened in an outside app, but the superclass still decides whether the
        // WebView loads it as well.
        if (url.contains(".apk")) {
            openBrower(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Starts ACTION_VIEW with the activity context; if no installed app handles the URI,
     * startActivity throws ActivityNotFoundException.
     */
    public void openBrower(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

}
