/*
 * Builds a PermissionRequester for this activity with the same permission title and message
 * resources that PermissionContract shows in its popup.
 */
package app.analytics

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import app.resources.LayoutRes

fun ComponentActivity.createPermissionRequester(
    callbackResult: ActivityResultCallback<Map<String, Boolean>>
): PermissionRequester {
    return PermissionRequester(this, callbackResult, LayoutRes.permissionTitle, LayoutRes.permissionMessage)
}
