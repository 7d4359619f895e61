package com.lorvedex.fishes.app.util.web;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The JS bridge between a web page and the app. Once a page has loaded, the client gives it
 * window.WebViewJavascriptBridge with callHandler(name, data, responseCallback) and fires
 * "WebViewJavascriptBridgeReady" on the document (pages that set up with window.WVJBCallbacks and
 * the wvjbscheme://__BRIDGE_LOADED__ address get their callbacks run too). A page's callHandler
 * reaches the handler registered here under that name on the main thread, with the data (a
 * JSON object or array, or a plain value), and the handler's response goes back to the page's
 * responseCallback.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String INTERFACE = "WVJBInterface";
    private static final String LOADED_SCHEME = "wvjbscheme://__BRIDGE_LOADED__";
    private static final String LOADED_HTTPS = "https://__bridge_loaded__";

    /** The page side of the bridge; messages go out through the app's interface object. */
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._native){return;}"
            + "var callbacks={},handlers={},uid=1;"
            + "var bridge={_native:true,"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,responseCallback){"
            + "if(typeof data==='function'){responseCallback=data;data=null;}"
            + "var msg={handlerName:name,data:data};"
            + "if(responseCallback){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=responseCallback;msg.callbackId=id;}"
            + "window." + INTERFACE + ".notice(JSON.stringify(msg));},"
            + "_handleMessageFromJava:function(msg){"
            + "if(msg.responseId){var cb=callbacks[msg.responseId];if(cb){cb(msg.responseData);delete callbacks[msg.responseId];}}}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var queued=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(queued){for(var i=0;i<queued.length;i++){queued[i](bridge);}}"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');ev.bridge=bridge;document.dispatchEvent(ev);"
            + "})();";

    private final WebView webView;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BridgeInterface(), INTERFACE);
        webView.setWebViewClient(this);
    }

    /** handler answers the page's callHandler(name, ...). */
    public void registerHandler(String name, WVJBHandler handler) {
        if (name == null || handler == null) {
            return;
        }
        handlers.put(name, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(BRIDGE_SCRIPT);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith(LOADED_SCHEME) || url.startsWith(LOADED_HTTPS))) {
            view.loadUrl(BRIDGE_SCRIPT);
            return true;
        }
        return false;
    }

    /** A message from the page: {handlerName, data, callbackId}. */
    private void dispatch(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        WVJBHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        Object data = message.opt("data");
        final String callbackId = message.optString("callbackId", null);
        WVJBResponseCallback responseCallback = new WVJBResponseCallback() {
            @Override
            public void callback(Object responseData) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", responseData == null ? JSONObject.NULL : responseData);
                } catch (JSONException e) {
                    return;
                }
                final String script = "javascript:WebViewJavascriptBridge._handleMessageFromJava(" + response + ");";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(script);
                    }
                });
            }
        };
        handler.request(data == JSONObject.NULL ? null : data, responseCallback);
    }

    private class BridgeInterface {
        /** Called by the page on the WebView's own thread; handled on the main thread. */
        @JavascriptInterface
        public void notice(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(json);
                }
            });
        }
    }

    /** Answers one handler name; call jsCallback to send the response back to the page. */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback jsCallback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }
}
