package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.throttleClick
import android.os.Build
import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.CategorySpecies
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.load
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import app.databinding.ContentHeaderBinding
import app.events.addImageViewWithDefaults
import app.events.createDimenSpaceDecoration
import app.events.openImage
import app.events.openSpeciesDetails
import app.events.setLayerOnClick
import app.base.formatDate
import app.base.date

class CategoryCollectionDetailActivity : BaseActivity<ContentHeaderBinding>() {

    /**
     * Required extra. The !! throws on first access if it is missing. API 33 added the typed
     * overload, and older releases use the deprecated one.
     */
    val species by lazy {
        // Android 13+ 使用新的 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TAG1", CategorySpecies::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<CategorySpecies>("TAG1")!!
        }
    }

    /**
     * 0 is never a valid resource id, so this names no menu.
     */
    override val menuResId: Int
        get() = 0

    override fun getLayoutId() = R.layout.activity_category_collection_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.root.background = null
        val size = dpToPx(20).toInt()
        binding.toolbar.addImageViewWithDefaults(IconResources.navigationIcon, -1, size = size)
        binding.toolbar.setLayerOnClick(this::homeAsUp)
        // Copied to a local so the null check smart-casts and still holds inside the click lambda.
        val pict = species.pict
        if (!pict.isNullOrEmpty()) {
            binding.postImage.visibility = View.VISIBLE
            binding.postImage.load(pict) {
                placeholder(IconResources.placeholderIcon)
            }
            binding.postImage.setOnClickListener { view ->
                view.throttleClick { clickedView -> clickedView.context.openImage(pict) }
            }
        } else {
            binding.postImage.visibility = View.GONE
        }

        binding.cover.load(species.cover) {
            placeholder(IconResources.coverPlaceholderIcon)
            transform(createDimenSpaceDecoration())
        }
        binding.cover.setOnClickListener { view ->
            view.throttleClick { clickedView -> clickedView.context.openSpeciesDetails(species.id) }
        }
        binding.scoreText.setText(species.name)
        binding.levelText.setText(species.scientificName)
        // Shows the gather time as a four-digit year, month and day joined by dots, inserted into
        // gather_time_format.
        binding.subtitleText.setText(
            getString(R.string.gather_time_format, species.gatherTime.toDate().formatDate("yyyy.MM.dd"))
        )
        // Hidden when null or empty, so no blank address row is left.
        val addr = species.addr
        if (!addr.isNullOrEmpty()) {
            binding.address.visibility = View.VISIBLE
            binding.address.setText(addr)
        } else {
            binding.address.visibility = View.GONE
        }
    }
}
