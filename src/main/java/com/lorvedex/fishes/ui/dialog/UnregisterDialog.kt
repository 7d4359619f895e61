/*
 * Shows an account-unregister confirmation with a title and two buttons, and hides the content
 * text. Each button runs its optional callback and then dismisses the dialog.
 */
package com.lorvedex.fishes.ui.dialog

import com.ixnenor.common.utils.runIfAllowed
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogUnregisterBinding
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog

/**
 * 注销弹窗
 */
class UnregisterDialog(
    activity: AppCompatActivity,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) :
    BaseBindingDialog<DialogUnregisterBinding>(
        activity
    ) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_unregister
    }

    private fun onConfirmClick(v: View) {
        // Confirm acts only when runIfAllowed lets the click through.
        v.runIfAllowed { exec(it) }
    }

    private fun exec(it: View) {
        // Both callbacks are optional, and the dialog dismisses even when none is supplied.
        onConfirm?.invoke()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        v.runIfAllowed { exec2(it) }
    }

    private fun exec2(it: View) {
        onCancel?.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.title.setText(R.string.unregister_title)
        // Hides the body text, so only the title and the two buttons show.
        binding.content.visibility = View.GONE
        binding.confirmButton.setText(R.string.unregister_confirm)
        binding.cancelButton.setText(R.string.cancel)

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
