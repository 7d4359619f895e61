/*
 * Runs an activity-result contract from a short-lived themed dialog. Each launch builds a new
 * dialog, which registers the contract while it is constructed, shows itself and then starts the
 * request. The result goes to the caller's callback, and the dialog then closes.
 */
package com.ixnenor.common.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.ixnenor.common.R
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * 处理权限代理弹窗
 */
class PermissionProxy<I, O>(
    private val activity: Context,
    private val contract: ActivityResultContract<I, O>,
    private val callback: ActivityResultCallback<O>
) {
    fun launch(input: I) {
        val dialog = PermissionDialog(activity, contract, callback)
        dialog.launch(input)
    }

    class PermissionDialog<I, O>(
        activity: Context,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ) : AppCompatDialog(activity, R.style.PermissionDialogTheme) {
        val launcher: ActivityResultLauncher<I>

        /**
         * Registration happens at construction, so launcher exists before launch calls show and
         * launcher.launch.
         */
        init {
            launcher = registerForResult(this, contract) { result ->
                callback.onActivityResult(result)
                // dismiss comes after the callback, so the dialog stays up for the whole request.
                dismiss()
            }
        }

        fun launch(input: I) {
            show()
            launcher.launch(input)
        }
    }
}
