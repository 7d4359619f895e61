/*
 * Shows a full-screen, swipeable viewer for a list of image URLs from the intent, with each page a
 * PhotoView that fills the pager. onCreate paints the root black and turns off overscroll on both
 * the pager and its inner child. It then installs the adapter, registers a page callback and jumps
 * to the requested start page. The toolbar is made transparent, with its icon and trailing text
 * tinted. That trailing TextView shows a "current/total" counter, refreshed by updatePageIndicator
 * on every page selection and once more right after the initial jump.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvedex.fishes.app.databinding.ActivityImageViewpagerBinding as ImageViewPagerBinding
import app.events.addImageViewWithDefaults
import app.events.addSubtitleWithDefaults
import app.events.addTitleWithDefaults
import app.events.findImageView
import app.events.findTrailingIcon
import app.events.setLayerOnClick
import app.gallery.ImageViewHolder
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.photoview.PhotoView
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import app.base.getChildOrNull

/**
 * 图片预览，带有伸缩功能
 */
class ImageViewPagerActivity : BaseActivity<ImageViewPagerBinding>() {

    /**
     * The intent must supply this list, because onCreate asserts it is non-null when building the
     * adapter.
     */
    val tagList: ArrayList<String>? by lazy { intent.getStringArrayListExtra(KEY_TAG_1) }
    /**
     * Falls back to page 0 when the intent has no value under KEY_TAG_2.
     */
    private val startPosition: Int by lazy { intent.getIntExtra(KEY_TAG_2, 0) }

    override fun getLayoutId(): Int {
        return R.layout.image_view_pager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.root.background = ColorDrawable(Color.BLACK)
        binding.viewpager.overScrollMode = View.OVER_SCROLL_NEVER
        // ViewPager2 scrolls through its internal child view, so overscroll must also be disabled
        // on the child at index 0. Setting it on the pager alone would leave the child's edge
        // effect, and that child must exist for the assertion to pass.
        val viewPager2 =
            binding.viewpager.getChildOrNull(0)!!
        viewPager2.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewpager.adapter = ImageViewPagerAdapter(tagList!!)
        binding.viewpager.registerOnPageChangeCallback(
            object: ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Only page selection is handled; the other two callbacks are left empty.
                override fun onPageSelected(position: Int) {
                    updatePageIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // The jump is set after the adapter is attached so the target page exists. The indicator
        // is then updated directly, because setting the current item to 0 when the pager is
        // already at 0 fires no onPageSelected.
        binding.viewpager.currentItem = startPosition
        updatePageIndicator(startPosition)
    }

    private fun setupToolbar() {
        with(binding.toolbar){
            addImageViewWithDefaults()
            addTitleWithDefaults()
            addSubtitleWithDefaults()
            setLayerOnClick(this@ImageViewPagerActivity::homeAsUp)
            root.background = ColorDrawable(Color.TRANSPARENT)
            (findImageView() as ImageView).imageTintList =
                ContextCompat.getColorStateList(this@ImageViewPagerActivity, com.ixnenor.common.R.color.toolbar_tint)
            (findTrailingIcon() as TextView).setTextColor(ContextCompat.getColor(this@ImageViewPagerActivity, com.ixnenor.common.R.color.toolbar_tint))
        }
    }

    /**
     * The total comes from the adapter's item count, so it always matches the list shown. For
     * example, position 2 of 5 images displays "3/5".
     */
    fun updatePageIndicator(position: Int) {
        val textPosition = binding.toolbar.findTrailingIcon() as TextView
        val pagerSize = binding.viewpager.adapter?.itemCount
        val text = "${position + 1}/$pagerSize"
        textPosition.text = text
    }

    class ImageViewPagerAdapter(private val data: List<String?>) :
        RecyclerView.Adapter<ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Each page is sized MATCH_PARENT in both directions because ViewPager2 requires its
            // pages to fill the whole pager.
            return ImageViewHolder(PhotoView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Entries may be null. The image placeholder is shown until the load finishes.
            val url = data[position]
            (holder.itemView as ImageView).loadImageWith(url) {
                placeholder(IconResources.imagePlaceholder)
            }
        }

    }

    companion object{
        private const val KEY_TAG_1 = "TAG1"
        private const val KEY_TAG_2 = "TAG2"
    }
}
