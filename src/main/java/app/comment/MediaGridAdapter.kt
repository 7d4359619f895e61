/*
 * Feeds a GridView with one card per step media item, showing its cover image and, for videos, a
 * play mask. Each bound item's click passes through runIfAllowed and then calls the imageClick
 * callback. That callback gets the media and the item's root view.
 */
package app.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.resources.IconResources
import com.lorvedex.fishes.app.R
import app.databinding.VideoItemBinding
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.ixnenor.common.R as CommonR
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed

/**
 * 媒体网格适配器
 */
class MediaGridAdapter(
    private val medias: List<MenuDetail.RecipeBasic.Step.Media>,
    val imageClick: (media: MenuDetail.RecipeBasic.Step.Media, parent: ViewGroup) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = medias.size
    override fun getItem(position: Int): Any = medias[position]
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Views are built for a GridView only; any other parent fails the cast.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val gridView = parent as GridView
        val context = gridView.context
        // A three-column grid uses the video corner radius; any other column count uses the panel
        // radius.
        val cornerRadiusResId = if (gridView.numColumns == 3) CommonR.dimen.videoRadius else CommonR.dimen.fishesPanelRadius

        // A recycled convertView is rebound in full, so every field below is set on each call.
        return (convertView ?: VideoItemBinding.inflate(LayoutInflater.from(context), parent, false).root).apply {
            val cardView: CardView = findViewById(R.id.mediaCard)
            val coverImageView: ImageView = findViewById(R.id.mediaCover)
            val videoMaskView: View = findViewById(R.id.videoIcon)

            val media: MenuDetail.RecipeBasic.Step.Media = medias[position]
            // When the media has no cover, its url is loaded instead.
            coverImageView.loadImageWith(media.cover ?: media.url) { placeholder(IconResources.imagePlaceholder) }
            cardView.radius = context.resources.getDimension(cornerRadiusResId)

            // Only media whose type is exactly "video" shows the play mask; a recycled view is
            // hidden again for images.
            videoMaskView.visibility = if (media.type == "video") View.VISIBLE else View.GONE

            // The listener is replaced on each bind, so a recycled view always reports its current
            // media.
            findViewById<View>(R.id.mediaItem).setOnClickListener { onMediaClick(media, this@apply, it) }
        }
    }

    private fun onMediaClick(
        media: MenuDetail.RecipeBasic.Step.Media,
        root: View,
        v: View,
    ) = v.runIfAllowed { notifyImageClick(media, root, it) }

    /**
     * The item root is cast to ViewGroup before it reaches imageClick.
     */
    private fun notifyImageClick(
        media: MenuDetail.RecipeBasic.Step.Media,
        root: View,
        v: View
    ) = imageClick(media, root as ViewGroup)
}
