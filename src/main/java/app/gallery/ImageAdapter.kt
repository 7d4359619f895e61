/*
 * Shows a list of image source strings in a RecyclerView, one ImageView built in code per item.
 * onCreateViewHolder makes a full-size ImageView with the chosen scale type. onBindViewHolder
 * loads that position's string with a placeholder and sets a click listener. The listener, through
 * runIfAllowed, hands the whole list and the clicked position to openImages.
 */
package app.gallery

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.events.openImages
import com.bumptech.glide.RequestBuilder
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import app.resources.IconResources

class ImageAdapter(
    private val items: List<String>,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {

        val imageView = ImageView(parent.context).apply {
            adjustViewBounds = true
            // The qualified receiver is needed because inside apply a bare scaleType would refer
            // to the ImageView's own property.
            this.scaleType = this@ImageAdapter.scaleType
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

        return ImageViewHolder(imageView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        bindImage(holder, position)
    }

    private fun bindImage(holder: ImageViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates an ImageView as the item
        // view.
        val imageView = holder.itemView as ImageView

        // The lambda's receiver is the Glide request, which applyPlaceholder returns with the
        // placeholder added.
        imageView.loadImageWith(items[position]) { applyPlaceholder(this) }
        // The listener is set again on every bind, so a recycled view opens the position it
        // currently shows.
        imageView.setOnClickListener { onItemClick(position, it) }
    }

    private fun applyPlaceholder(load: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        load.placeholder(IconResources.placeholder)

    private fun onItemClick(position: Int, view: View) {
        runIfAllowed(view) {
            openImageAt(it, position)
        }
    }

    private fun openImageAt(view: View, position: Int) {
        view.context.openImages(items, position)
    }
}
