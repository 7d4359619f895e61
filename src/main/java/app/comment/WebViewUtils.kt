package app.comment

import android.webkit.WebView
import app.api.RequestHelper

/**
 * WebView 相关的辅助扩展函数
 */

/**
 * 使用项目统一的 headers 加载 URL
 */
fun WebView.loadUrlWithHeaders(url: String) {
    // Headers are rebuilt on every call, so each load uses the current values.
    val headers = RequestHelper.buildHeaders()
    loadUrl(url, headers)
}
