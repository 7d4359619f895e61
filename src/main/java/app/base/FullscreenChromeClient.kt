/*
 * WebView chrome client that places a page's fullscreen custom view over a decor layout and hides
 * the system bars while it shows. Showing tags the view with this class's simple name and stores
 * the callback on it; hiding finds the view by that tag, removes it, notifies the callback and
 * restores the bars. Bar visibility and insets behavior are captured lazily on the first show, so
 * every later hide restores those first values.
 */
package app.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.ixnenor.common.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class FullscreenChromeClient(
    private val webView: WebView,
    private val decorView: FrameLayout
) : WebChromeClient() {
    private val insetsController by lazy {
        with(webView.context as Activity) {
            WindowCompat.getInsetsController(window, window.decorView)
        }
    }
    private val behavior by lazy { insetsController.behavior }
    private val systemBarsEnabled by lazy {
        ViewCompat.getRootWindowInsets(webView)
            ?.isVisible(WindowInsetsCompat.Type.systemBars()) == true
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // Touching the lazy values here records the bar state before this method hides the bars.
        systemBarsEnabled
        behavior

        // Add custom view to fullscreen
        view.tag = FullscreenChromeClient::class.java.simpleName
        view.setTag(R.string.custom_view_callback, callback)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        decorView.addView(view, params)

        // Setup fullscreen mode
        if (systemBarsEnabled) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.behavior = 2
        }
    }

    override fun onHideCustomView() {
        val view =
            decorView.findViewWithTag<View>(FullscreenChromeClient::class.java.simpleName)
        // Needs a prior show; without a tagged view this lookup throws.
        val callback = view.getTag(R.string.custom_view_callback) as CustomViewCallback

        // Remove custom view from fullscreen
        decorView.removeView(view)
        callback.onCustomViewHidden()

        // Quit fullscreen mode
        view.hide
        if (systemBarsEnabled) {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
            insetsController.behavior = behavior
        }

        super.onHideCustomView()
    }
}
