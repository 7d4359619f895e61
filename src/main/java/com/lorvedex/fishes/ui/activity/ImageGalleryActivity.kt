/*
 * Shows a two-column grid of image URLs passed in through the launching intent, and tapping a cell
 * hands the whole list and that cell's index to openImages. onCreate sets up the toolbar first,
 * then the grid's layout manager, spacing and adapter. The adapter keeps the list it was given and
 * binds each cell by loading its URL into the cell's image view.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvedex.fishes.app.databinding.LayoutImageGalleryItemBinding
import com.lorvedex.fishes.app.databinding.ActivityImageGalleryBinding as ListActivityBinding
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.openImages
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.loadImage
import com.lorvedex.fishes.base.typed.BaseActivity
import app.decoration.SpaceItemDecoration as SpacingItemDecoration

/**
 * 图片预览的相册页面
 */
 class ImageGalleryActivity: BaseActivity<ListActivityBinding>() {

    /**
     * Read lazily on first access, which happens when onCreate builds the adapter, so the intent
     * must carry a string list under KEY_TAG_1 or the non-null assertion there throws.
     */
    private val tagList by lazy { intent.getStringArrayListExtra(KEY_TAG_1) }

    override fun getLayoutId(): Int {
        return R.layout.list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Two columns per row, so for example five URLs fill three rows and the last row holds one
        // cell.
        binding.list.layoutManager = GridLayoutManager(this, 2)
        // The same spacing dimension is used between cells and on all four outer edges, so the
        // border around the grid matches the gaps inside it.
        binding.list.addItemDecoration(
            SpacingItemDecoration.Builder(this)
                .horizontalSpace(com.ixnenor.common.R.dimen.item_spacing)
                .verticalSpace(com.ixnenor.common.R.dimen.item_spacing)
                .leftEdge(com.ixnenor.common.R.dimen.item_spacing)
                .rightEdge(com.ixnenor.common.R.dimen.item_spacing)
                .topEdge(com.ixnenor.common.R.dimen.item_spacing)
                .bottomEdge(com.ixnenor.common.R.dimen.item_spacing)
                .build()
        )
        binding.list.adapter = ImageGalleryAdapter(tagList!!)
    }

    private fun setupToolbar() {
        with(binding.toolbar){
            addTitleWithDefaults()
            addImageViewWithDefaults()
            // Tapping the toolbar layer navigates back through homeAsUp.
            setLayerOnClick(this@ImageGalleryActivity::homeAsUp)
            setTitleRes(R.string.image_gallery_title)
        }
    }

    class ImageGalleryAdapter(private val items: List<String>) :
        RecyclerView.Adapter<BindingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            return BindingViewHolder(
                LayoutImageGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            with(holder.binding as LayoutImageGalleryItemBinding) {
                val url = items[position]
                image.loadImage(url)
                image.setOnClickListener {
                    // The whole list and the tapped index are passed, not just this cell's URL.
                    // The opening call runs inside runIfAllowed.
                    it.runIfAllowed {
                        it.context.openImages(items, position)
                    }
                }
            }
        }
    }

    companion object{
        private const val KEY_TAG_1 = "TAG1"
    }
}
