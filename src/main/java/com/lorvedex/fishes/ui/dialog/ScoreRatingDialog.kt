/*
 * Shows a cover image and name with a rating bar, and hands the rating to the caller on submit.
 * The dialog can't be cancelled by back or an outside touch, so the avatar click is the only path
 * that closes it here.
 */
package com.lorvedex.fishes.ui.dialog

import app.resources.IconResources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.RequestBuilder
import app.databinding.RatingCardBinding
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.utils.loadImageWith

class ScoreRatingDialog(
    activity: AppCompatActivity,
    private val cover: String,
    private val name: String,
    private val callback: (dialog: ScoreRatingDialog, score: Float) -> Unit
) :
    BaseBindingDialog<RatingCardBinding>(
        activity
    ) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_score_rating
    }

    /**
     * Every cover load shows the shared placeholder until the image arrives.
     */
    private fun RequestBuilder<Drawable>.applyPlaceholder(): RequestBuilder<Drawable> {
        return this.placeholder(IconResources.placeholder)
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onSubmitClick(v: View?) {
        // The dialog is passed along, and it does not dismiss itself on submit, so the caller
        // decides whether to close it.
        callback(this@ScoreRatingDialog, binding.ratingBar.rating)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.coverImage.loadImageWith(cover) { applyPlaceholder() }
        binding.nameView.text = name

        // Both calls are needed: one blocks outside touches, the other blocks the back key.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.avatar.setOnClickListener { onCloseClick(it) }
        binding.countView.setOnClickListener { onSubmitClick(it) }
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
