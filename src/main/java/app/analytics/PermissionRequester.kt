/*
 * Asks for a set of runtime permissions, first showing a rationale dialog when any of them is
 * currently denied. Confirming the dialog launches the request through PermissionProxy with a
 * fresh PermissionContract, and the resulting map goes to callbackResult. Declining sends that
 * same callback a map of false entries without making any request.
 */
package app.analytics

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenor.common.R
import app.resources.LayoutRes
import com.ixnenor.common.utils.PermissionProxy

class PermissionRequester(
    private val context: ComponentActivity,
    private val callbackResult: ActivityResultCallback<Map<String, Boolean>>,
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int
) {
    fun requestIfNeeded(input: Array<String>) {
        var showDialog = false
        // One denied permission is enough. For [CAMERA, RECORD_AUDIO] with only RECORD_AUDIO
        // denied, the dialog still appears. An empty array finds nothing denied and requests
        // directly.
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                showDialog = true
                break
            }
        }
        val requestBlock = { requestPermissionsNow(input) }
        if (showDialog) {
            MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.confirm) { _, _ -> onRationalePositive(requestBlock) }
                .setNegativeButton(LayoutRes.cancel) { _, _ -> onRationaleNegative(input) }
                .show()
        } else {
            requestBlock()
        }
    }

    private fun requestPermissionsNow(permissions: Array<String>) {
        // A new contract is built for each launch, so requests never share a popup scope.
        PermissionProxy(context, PermissionContract(context), callbackResult).launch(permissions)
    }

    private fun onRationalePositive(onGranted: () -> Unit) {
        onGranted()
    }

    // Declining the rationale reports every requested permission as denied.
    private fun onRationaleNegative(permissions: Array<String>) {
        val result = linkedMapOf<String, Boolean>()
        for (permission in permissions) {
            result[permission] = false
        }
        callbackResult.onActivityResult(result)
    }
}
