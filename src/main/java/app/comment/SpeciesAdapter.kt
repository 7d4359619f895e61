/*
 * Binds related species to list rows with cover, name and rating. A row click passes through
 * runIfAllowed and opens that species' details by id.
 */
package app.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.setOnClick
import app.resources.IconResources
import app.events.openSpeciesDetails
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.databinding.LayoutMenuRelativeSpeciesItemBinding
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed

class SpeciesAdapter(private val species: List<MenuDetail.Species>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = LayoutMenuRelativeSpeciesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = species.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindSpecies(position)
    }

    private fun BindingViewHolder.bindSpecies(position: Int) {
        (binding as LayoutMenuRelativeSpeciesItemBinding).run {
            val s = species[position]
            cover.loadImageWith(s.cover) { placeholder(IconResources.imagePlaceholder) }
            nameText.text = s.name
            ratingBar.rating = s.rate
            // The numeric rate is shown as text next to the stars.
            commentText.text = s.rate.toString()
            setOnClick { onSpeciesClick(s, it) }
        }
    }

    /**
     * The click only navigates when runIfAllowed lets it through.
     */
    private fun onSpeciesClick(s: MenuDetail.Species, v: View) = v.runIfAllowed { navigateToSpecies(s, it) }

    private fun navigateToSpecies(s: MenuDetail.Species, v: View) = v.context.openSpeciesDetails(s.id)
}
