/*
 * Shows a URL in a WebView under a toolbar with a title and a back button. The title, URL and back
 * behaviour come from the extras "TAG1", "TAG2" and "TAG3", and each is read lazily on first use.
 * When the URL is empty, a toast is posted and the activity finishes without loading anything.
 * Otherwise the WebView is configured and then loads the URL through loadUrlWithHeaders.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.os.Bundle
import com.ixnenor.common.utils.postToast
import com.lorvedex.fishes.base.BaseActivity
import app.base.setupWebView
import app.comment.loadUrlWithHeaders
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleText
import com.lorvedex.fishes.app.R
import app.databinding.WebPageBinding

class WebViewActivity : BaseActivity() {
    private val pageTitle: String by lazy {
        intent.getStringExtra("TAG1") ?: ""
    }
    private val url: String by lazy {
        intent.getStringExtra("TAG2") ?: ""
    }
    /**
     * Defaults to true, so back presses step through web history unless the caller passes false.
     */
    private val showBackNavigation: Boolean by lazy {
        intent.getBooleanExtra("TAG3", true)
    }

    /**
     * When the flag is false, back always leaves through homeAsUp, even if the WebView has
     * history.
     */
    override fun onBackPressed() {
        if (showBackNavigation && (binding as WebPageBinding).webView.canGoBack()) {
            (binding as WebPageBinding).webView.goBack()
        }else {
            homeAsUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (binding as WebPageBinding).let {
            it.toolbarInclude.addTitle()
            it.toolbarInclude.addImageView()
            it.toolbarInclude.setTitleText(pageTitle)
            it.toolbarInclude.setLayerOnClick(::homeAsUp)
        }

        // A missing "TAG2" extra also becomes "", so it takes the same toast-and-finish path.
        if (url.isEmpty()) {
            postToast("url is empty")
            finish()
        }else {
            (binding as WebPageBinding).webView.setupWebView {
            }

            (binding as WebPageBinding).webView.loadUrlWithHeaders(url)
        }


    }

    override val layoutRes: Int
        get() = R.layout.J
}
