/*
 * Asks the server for upgrade information. Depending on the result and on whether the caller is
 * HomeActivity, it then shows an upgrade dialog, a toast or nothing. Outside HomeActivity a
 * loading dialog covers the request, and the UI step waits until the activity is resumed.
 */
package app.analytics

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Upgrade
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.dialog.UpgradeDialog
import com.lorvedex.fishes.base.BaseActivity
import app.network.ResponseHandler
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.ToastUtils
import kotlinx.coroutines.launch

class UpgradeChecker(
    private val activity: BaseActivity
) {
    private fun getLifecycleScope(): androidx.lifecycle.LifecycleCoroutineScope = activity.lifecycleScope

    fun checkUpgrade() {
        // This is computed once, before the coroutine starts. The same value controls the loading
        // dialog, the toast and the choice of dialog.
        val notFromHome = activity !is HomeActivity
        getLifecycleScope().launch {
            if (notFromHome) {
                activity.showLoadingDialog()
            }
            val call = ApiClient.instance.getApiService().upgrade()
            val result = requestWithResult(call)
            val upgrade = +ResponseHandler.handle<BaseResponseEntity<Upgrade>>(result)
            if (notFromHome) {
                activity.hideLoadingDialog()
            }
            // A null result shows nothing further.
            if (upgrade != null) {
                getLifecycleScope().launchWhenResumed {
                    if (upgrade.isNewest()) {
                        if (notFromHome) {
                            ToastUtils.showToastRes(R.string.latest_version)
                        }
                        return@launchWhenResumed
                    }
                    // From HomeActivity only forced upgrades open the dialog, while elsewhere any
                    // newer version does. For example, a non-forced update found from HomeActivity
                    // shows nothing.
                    if (upgrade.isForce() || notFromHome) {
                        UpgradeDialog(activity, upgrade).show()
                    }
                }
            }
        }
    }
}
