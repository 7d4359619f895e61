package app.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.setOnClick
import app.base.viewContext
import app.databinding.ImageTextBinding3
import app.decoration.SpaceItemDecoration
import app.events.openMenuThumb
import app.events.openWebPage
import app.paging.footer.BindingViewHolder
import app.resources.IconResources
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.app.databinding.LayoutRelativeGodItemBinding
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed

/**
 * Fills a recipe page: title, cooking time and difficulty, then in [ImageTextBinding3.contentLayout]
 * the materials, the steps (each with its pictures and videos in a three-column grid; a tap hands
 * the media and its cell to [onMedia]), the fitting species, the goods to buy and the similar recipes.
 */
fun bindRecipeDetail(
    binding: ImageTextBinding3,
    detail: MenuDetail,
    onMedia: (MenuDetail.RecipeBasic.Step.Media, View) -> Unit
) {
    val context = binding.viewContext
    val basic = detail.recipeBasic
    binding.titleText.text = basic.title
    binding.subtitleText.text = "${basic.timeMinCost}-${basic.timeMaxCost}' · ${basic.cookDifficulty}"
    binding.footerText.text = "${basic.browserNum} · ${basic.collectNum}"
    val content = binding.contentLayout
    content.removeAllViews()
    val gap = 8.dpToPx().toInt()
    fun text(value: String?) = TextView(context).apply {
        text = value
        setPadding(0, gap / 2, 0, gap / 2)
    }
    basic.materialsUsed?.forEach { content.addView(text("${it.name}  ${it.metering}")) }
    basic.steps?.forEachIndexed { index, step ->
        content.addView(text("${index + 1}. ${step.desc.orEmpty()}"))
        val media = step.media.orEmpty()
        if (media.isNotEmpty()) {
            content.addView(GridView(context).apply {
                numColumns = 3
                horizontalSpacing = gap
                verticalSpacing = gap
                adapter = MediaGridAdapter(media, onMedia)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((media.size + 2) / 3) * 120.dpToPx().toInt()))
        }
    }
    detail.species?.takeIf { it.isNotEmpty() }?.let {
        content.addView(horizontalList(binding, SpeciesAdapter(it)))
    }
    detail.ingredients?.takeIf { it.isNotEmpty() }?.let {
        content.addView(horizontalList(binding, IngredientAdapter(it)))
    }
    detail.similarRecipe?.takeIf { it.isNotEmpty() }?.let {
        content.addView(horizontalList(binding, YourLikesAdapter(context.resources.displayMetrics.widthPixels * 2 / 5, it)))
    }
}

private fun horizontalList(binding: ImageTextBinding3, adapter: RecyclerView.Adapter<*>) =
    RecyclerView(binding.viewContext).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(8.dpToPx().toInt()))
        this.adapter = adapter
    }

/** The goods worth buying for the recipe, each a [bindIngredientCard] card. */
private class IngredientAdapter(private val items: List<MenuDetail.Ingredient>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutRelativeGodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) =
        bindIngredientCard(holder.binding as LayoutRelativeGodItemBinding, items[position])
}

/** A similar-recipe card: cover and title; a tap opens the recipe (detail or video). */
fun LayoutMenuYourLikeItemBinding.bindMenuThumb(item: HomeMenu.MenuThumb) {
    cover.loadImageWith(item.cover) { placeholder(IconResources.coverPlaceholder) }
    titleText.text = item.title
    setOnClick { view -> view.runIfAllowed { it.context.openMenuThumb(item) } }
}

/** A goods card of a species: picture, name, description and price; a tap opens its shop page. */
fun bindIngredientCard(binding: LayoutRelativeGodItemBinding, ingredient: MenuDetail.Ingredient) {
    binding.cover.loadImageWith(ingredient.cover) { placeholder(IconResources.imagePlaceholder) }
    binding.nameText.text = ingredient.name
    binding.descText.text = ingredient.desc
    binding.priceText.text = ingredient.price
    binding.setOnClick { view -> view.runIfAllowed { it.context.openWebPage(ingredient.name, ingredient.url) } }
}
