/*
 * Shows an existing recognised species picture next to a new picture path, both taken from the
 * launching intent, and asks the user to confirm or cancel the change. The extras are read lazily
 * the first time onCreate uses them. The choice is reported back to the caller through the result
 * code: RESULT_OK for confirm and RESULT_FIRST_USER for cancel. The back key is ignored, so the
 * screen does not close with the default RESULT_CANCELED.
 */
package com.lorvedex.fishes.ui.activity

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Recognise
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import app.databinding.MediaCardBinding
import app.events.addImageViewWithDefaults
import app.events.setLayerOnClick

class SpeciesCategoryChangePictureActivity : BaseActivity<MediaCardBinding>() {

    /**
     * May be null when the extra is absent, because getStringExtra then returns null; the value is
     * handed to loadImageWith unchanged.
     */
    val newPicturePath by lazy { readNewPicture() }
    val recogniseCheck by lazy { readRecogniseCheck() }

    override val menuResId: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.activity_species_category_change_picture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarInclude.root.background = null

        // Converts 20 dp to pixels and truncates, so a density of 2.0 gives 40 px for the back
        // icon.
        val iconSize = 20.dpToPx().toInt()
        binding.toolbarInclude.addImageViewWithDefaults(IconResources.back, -1, size = iconSize)
        binding.toolbarInclude.setLayerOnClick(::homeAsUp)

        // The old and new images both get the same placeholder while they load.
        binding.coverImage.loadImageWith(recogniseCheck.pict) {
            applyOldImageOptions()
        }
        binding.avatarImage.loadImageWith(newPicturePath) {
            applyNewImageOptions()
        }
        binding.subtitleText.text = recogniseCheck.name
        binding.titleText.text = recogniseCheck.scientificName

        // The left container confirms and the right one cancels; each sets a result before
        // finishing.
        binding.leftContainer.setOnClickListener {
            onConfirmClick(this)
        }
        binding.rightContainer.setOnClickListener {
            onCancelClick(this)
        }
    }

    /**
     * Swallowing back means a result is set only through this screen's click handlers.
     */
    override fun onBackPressed() {
        // do nothing
    }

    private companion object {

        private const val TAG1 = "TAG1"
        private const val TAG2 = "TAG2"

        private fun SpeciesCategoryChangePictureActivity.readNewPicture(): String? {
            return intent.getStringExtra(TAG1)
        }

        private fun SpeciesCategoryChangePictureActivity.readRecogniseCheck(): Recognise.RecogniseCheck {
            val extra = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(TAG2, Recognise.RecogniseCheck::class.java)
            } else {
                intent.getParcelableExtra<Recognise.RecogniseCheck>(TAG2)
            }
            // A missing extra throws here on first access, which happens in onCreate.
            return extra!!
        }

        private fun RequestBuilder<Drawable>.applyOldImageOptions(): RequestBuilder<Drawable> {
            return this.placeholder(IconResources.placeholder)
        }

        private fun RequestBuilder<Drawable>.applyNewImageOptions(): RequestBuilder<Drawable> {
            return this.placeholder(IconResources.placeholder)
        }

        private fun onConfirmClick(activity: SpeciesCategoryChangePictureActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        private fun onCancelClick(activity: SpeciesCategoryChangePictureActivity) {
            // RESULT_FIRST_USER lets the caller tell an explicit cancel apart from the default
            // RESULT_CANCELED.
            activity.setResult(Activity.RESULT_FIRST_USER)
            activity.finish()
        }
    }
}
