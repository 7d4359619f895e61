/*
 * Bottom dialog of actions for a long-pressed comment. The constructor flags choose which option
 * views are visible. Each option click reports the clicked view's id to the callback, which runs
 * with the dialog as receiver, and titleText only dismisses. Choosing an option does not close the
 * dialog by itself.
 */
package com.lorvedex.fishes.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.databinding.CardDetailBinding2
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.utils.runIfAllowed

class CommentLongClickDialog(
    context: Context,
    displayDelete: Boolean,
    displayReply: Boolean,
    callback: CommentLongClickDialog.(optionId: Int) -> Unit
) : BaseBindingDialog<CardDetailBinding2>(context, com.ixnenor.common.R.style.CommonDialog) {

    private val showDelete: Boolean = displayDelete
    private val showReply: Boolean = displayReply
    private val onOptionSelected: CommentLongClickDialog.(optionId: Int) -> Unit = callback

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment_long_click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showDelete sets statusText and dateText in opposite ways, so exactly one of them is
        // visible. ratingText follows showReply, and priceText keeps whatever visibility the
        // layout gives it.
        val mine = showDelete
        binding.statusText.visibility = if (mine) View.VISIBLE else View.GONE
        binding.dateText.visibility = if (mine) View.GONE else View.VISIBLE
        binding.ratingText.visibility = if (showReply) View.VISIBLE else View.GONE
        val views = arrayOf(
            binding.ratingText,
            binding.priceText,
            binding.dateText,
            binding.statusText
        )
        // All four options share one handler, and the callback tells them apart by id: a tap on
        // statusText passes binding.statusText.id.
        for (view in views) {
            view.setOnClickListener { onOptionClick(it) }
        }
        binding.titleText.setOnClickListener { onCancelClick(it) }
        val layerWindow = window!!
        layerWindow.setNavigationBarColor(Color.WHITE)
        layerWindow.setStatusBarColor(Color.WHITE)
        layerWindow.setGravity(Gravity.BOTTOM)
        layerWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onOptionClick(view: View) {
        view.runIfAllowed {
            notifyOptionSelected(view, it)
        }
    }

    /**
     * Only the id reaches the callback. Since it runs with this dialog as receiver, it can call
     * dismiss itself.
     */
    private fun notifyOptionSelected(view: View, viewClick: View) {
        onOptionSelected(view.id)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
