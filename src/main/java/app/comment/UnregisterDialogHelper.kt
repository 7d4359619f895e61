/*
 * Shows the unregister dialog, and on its confirm callback runs the log-off request in the
 * activity's lifecycle scope.
 */
package app.comment

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.RequestHelper
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.logoutIfLoggedIn
import com.lorvedex.fishes.ui.dialog.UnregisterDialog
import kotlinx.coroutines.launch

/**
 * 展示注销对话框并执行注销操作
 */
fun BaseActivity.showUnregisterDialog() {
    val scope = lifecycleScope
    val dialog = UnregisterDialog(this, {
        // Here this is the activity, whose scope was captured above.
        launchUnregisterCoroutine(scope, this)
    })
    dialog.show()
}

/**
 * 启动注销协程
 * 顺序：显示 loading -> 执行请求 -> 隐藏 loading -> 成功时 finish
 */
private fun launchUnregisterCoroutine(
    scope: LifecycleCoroutineScope,
    activity: BaseActivity
) {
    scope.launch {
        activity.showLoadingDialog()
        // 构造注销请求
        val request = ApiClient.instance.getService().logOff()
        val result = RequestHelper.requestWithResult(request)

        // Loading is hidden before the result check, so it is dismissed whether or not the request
        // succeeds.
        activity.hideLoadingDialog()
        if (RequestHelper.isSuccess(result)) {
            // Only after a successful request is the local login cleared and the activity closed.
            logoutIfLoggedIn()
            activity.finish()
        }
    }
}
