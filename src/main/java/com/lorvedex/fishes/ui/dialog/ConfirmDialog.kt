/*
 * Confirmation dialog that shows a given title and message with two full-width buttons. The
 * primary button runs onCancel and the secondary button runs onConfirm. Each click goes through
 * runIfAllowed on the clicked view, calls the optional callback first, and then dismisses the
 * dialog.
 */
package com.lorvedex.fishes.ui.dialog

import com.ixnenor.common.utils.runIfAllowed
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lorvedex.fishes.app.databinding.KeyedNode
import app.resources.LayoutRes
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog

class ConfirmDialog(
    activity: AppCompatActivity,
    private val title: String,
    private val content: String,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : BaseBindingDialog<KeyedNode>(activity) {
    override fun getLayoutId() = R.layout.N

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.text = title
        binding.contentView.text = content
        binding.primaryButton.setText(LayoutRes.c)
        binding.secondaryButton.setText(com.ixnenor.common.R.string.a)
        binding.primaryButton.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            it.runIfAllowed { onCancel?.invoke(); dismiss() }
        }
        binding.secondaryButton.setOnClickListener {
            it.runIfAllowed { onConfirm?.invoke(); dismiss() }
        }
        // The window is set to full width and content height after the views are filled.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
