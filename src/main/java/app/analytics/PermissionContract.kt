/*
 * Wraps the system multiple-permissions contract so that a hint popup appears while the permission
 * request is on screen. createIntent schedules the popup on a main-thread coroutine scope and
 * returns the delegate's intent. parseResult cancels that scope, dismisses the popup and returns
 * the delegate's parsed map. The scope is created per request and dropped after each result, while
 * the popup is built once and reused.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.base.DelegatingActivityResultContract
import app.popup.HintPopup
import app.resources.LayoutRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.CancellationException

class PermissionContract(
    private val activity: ComponentActivity
) : DelegatingActivityResultContract<Array<String>, Map<String, Boolean>>(
    ActivityResultContracts.RequestMultiplePermissions()
) {
    private var scope: CoroutineScope? = null
    private val popupLazy = lazy { createPopup() }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        showPopup(input)
        return super.createIntent(context, input)
    }

    // Shows the hint popup 300 ms after the request starts.
    private fun showPopup(input: Array<String>) {
        // If the result arrives within 300 ms, parseResult cancels the scope and delay throws, so
        // the popup is never shown.
        getScope().launch {
            try {
                delay(300)
            } catch (ex: Exception) {
                return@launch
            }
            try {
                popup.showAsDropDown(activity.window.decorView)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Adding SupervisorJob replaces MainScope's job, so one failing child does not cancel the
     * whole scope.
     */
    private fun getScope(): CoroutineScope {
        return scope
            ?: (MainScope() + SupervisorJob())
                .also { scope = it }
    }

    private val popup: HintPopup
        get() = popupLazy.value

    private fun createPopup(): HintPopup {
        return HintPopup(activity, LayoutRes.permissionTitle, LayoutRes.permissionMessage)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        scope?.let { it.cancel(CancellationException()) }
        scope = null
        // Reading popup here creates it if no earlier request has built it yet.
        popup.dismiss()
        return super.parseResult(resultCode, intent)
    }
}
