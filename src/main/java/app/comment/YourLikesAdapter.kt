/*
 * Binds menu thumbnails into rows whose width is fixed by the caller. Each row is drawn by
 * bindMenuThumb.
 */
package app.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.network.entitys.HomeMenu

/**
 * Every item root is forced to this width, whatever the layout file declares.
 */
class YourLikesAdapter(private val width: Int, private val yourLikes: List<HomeMenu.MenuThumb>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = LayoutMenuYourLikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This needs the inflated root to carry MarginLayoutParams; other params fail the cast.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = this@YourLikesAdapter.width
        }
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = yourLikes.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindYourLike(position)
    }

    /**
     * The binding is always the type inflated in onCreateViewHolder, so the cast holds.
     */
    private fun BindingViewHolder.bindYourLike(position: Int) {
        (binding as LayoutMenuYourLikeItemBinding).bindMenuThumb(yourLikes[position])
    }
}
