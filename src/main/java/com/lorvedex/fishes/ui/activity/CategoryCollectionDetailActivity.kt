/*
 * Detail page for one collected species record, read from the "TAG1" Parcelable extra of the
 * launching intent. onCreate first sets up a transparent toolbar whose layer closes the screen,
 * then fills the header from species. The header shows an optional badge image that opens a full
 * image view, a rounded cover that opens the species details by id, the name, the scientific name,
 * a formatted gather time and an optional address. Each optional field switches its view between
 * VISIBLE and GONE, so an absent value leaves no blank space.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.os.Build
import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.CategorySpecies
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import app.databinding.ContentHeaderBinding
import app.events.addImageViewWithDefaults
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.events.openImage
import app.events.openSpeciesDetails
import app.events.setLayerOnClick
import app.base.formatDate
import app.base.date

class CategoryCollectionDetailActivity : BaseActivity<ContentHeaderBinding>() {

    /**
     * This is first read in onCreate. A missing extra throws through the !! on either branch.
     */
    val species by lazy {
        // Android 13+ 使用新的 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TAG1", CategorySpecies::class.java)!!
        } else {
            // Devices before Android 13 use the untyped overload, and the suppression only
            // silences the deprecation warning.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<CategorySpecies>("TAG1")!!
        }
    }

    /**
     * This returns 0 as the menu resource id to the base class.
     */
    override val menuResId: Int
        get() = 0

    override fun getLayoutId() = R.layout.activity_category_collection_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarInclude.root.background = null
        val size = 20.dpToPx().toInt()
        binding.toolbarInclude.addImageViewWithDefaults(IconResources.navigationIcon, -1, size = size)
        binding.toolbarInclude.setLayerOnClick(this::homeAsUp)
        val pict = species.pict
        // isNullOrEmpty treats null and "" the same way, so both hide the badge.
        if (!pict.isNullOrEmpty()) {
            binding.badgeImage.visibility = View.VISIBLE
            binding.badgeImage.loadImageWith(pict) {
                placeholder(IconResources.placeholderIcon)
            }
            binding.badgeImage.setOnClickListener { view ->
                view.runIfAllowed { clickedView -> clickedView.context.openImage(pict) }
            }
        } else {
            binding.badgeImage.visibility = View.GONE
        }

        binding.avatarImage.loadImageWith(species.cover) {
            placeholder(IconResources.coverPlaceholderIcon)
            // getDimension gives pixels as a Float, and toInt truncates the value, so 10.5 becomes
            // a 10 pixel radius.
            transform(RoundedCorners(resources.getDimension(com.ixnenor.common.R.dimen.a).toInt()))
        }
        binding.avatarImage.setOnClickListener { view ->
            view.runIfAllowed { clickedView -> clickedView.context.openSpeciesDetails(species.id) }
        }
        binding.scoreText.setText(species.name)
        binding.levelText.setText(species.scientificName)
        // gatherTime is converted through date and formatted as "yyyy.MM.dd" before it fills the
        // gather_time_format string.
        binding.subtitleText.setText(
            getString(R.string.gather_time_format, species.gatherTime.date.formatDate("yyyy.MM.dd"))
        )
        val addr = species.addr
        // This uses the same null-or-empty rule as the badge: a blank address hides titleText
        // entirely.
        if (!addr.isNullOrEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setText(addr)
        } else {
            binding.titleText.visibility = View.GONE
        }
    }
}
