/*
 * Binds species, menu-species and wiki-thumbnail items into their view bindings. Each one loads a
 * cover through Glide with a 6 dp rounded placeholder and a center-crop plus rounded-corner
 * transform, and wires a click that passes through runIfAllowed before navigating. Category
 * species clicks launch the collection detail through a launcher supplied by the caller and then
 * turn blur on, while menu and wiki items open species detail directly. The file also supplies a
 * paging footer adapter whose view ignores the load state, a lookup for that adapter inside a
 * ConcatAdapter, a user-info parser that stores the raw text in UserSession first, and a suspend
 * user-info request.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserInfoParser
import app.analytics.UserSession
import app.api.ApiClient
import app.api.requestWithResult
import app.base.setOnClick
import app.base.viewContext
import app.databinding.AvatarItemBinding2
import app.databinding.FrameItemBinding
import app.databinding.ListItemBinding
import app.events.createIntent
import app.events.openSpeciesDetails
import app.events.setBlurEnabled
import app.resources.IconResources
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.i_2
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.CategorySpecies
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.network.entitys.Wiki.WikiSpeciesThumb
import com.lorvedex.fishes.ui.activity.CategoryCollectionDetailActivity
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed

/**
 * Parses a [UserInfo] from this JSON element after handing its text to `UserSession.setUserInfo`.
 *
 * @return Parsed [UserInfo] model.
 */
fun i_2.parseUserInfo(): UserInfo {
    // The text is handed to UserSession before parsing starts, so the session holds it even if the
    // parse below throws.
    val json = toString().also { UserSession.setUserInfo(it) }
    // with(UserInfoParser) brings its String.parseUserInfo extension into scope, and because the
    // receiver here is a String the call resolves to that extension rather than back to this
    // function.
    return with(UserInfoParser) { json.parseUserInfo() }
}

/**
 * Binds one category species item and opens its collection detail on click.
 */
fun FrameItemBinding.bindCategorySpecies(
    launcher: ActivityResultLauncher<Intent>,
    data: CategorySpecies
) {
    // The cast throws ClassCastException unless the binding's view context is an Activity, which
    // is needed both for the resources here and for building and launching the intent.
    val activity = viewContext as Activity
    // The placeholder resource must resolve or the !! throws; it is turned into a bitmap because
    // RoundedBitmapDrawableFactory rounds bitmaps, not arbitrary drawables.
    val placeholder = ContextCompat
            .getDrawable(activity, IconResources.speciesPlaceholder)!!.toBitmap()
    val roundedDrawable = RoundedBitmapDrawableFactory
            .create(activity.resources, placeholder)
    // One pixel radius feeds both the placeholder and the RoundedCorners transform so the two
    // match; at density 2.0, 6 dp gives 12 px, and toInt truncates, so 13.5 becomes 13.
    val cornerRadius = 6.dpToPx().toInt()
    roundedDrawable.cornerRadius = cornerRadius.toFloat()
    icon.loadImageWith(data.cover) { applyActivityImageOptions(roundedDrawable, activity, cornerRadius) }
    subtitle.text = data.name
    // The lambda receives the clicked view, and runIfAllowed decides whether the launch happens at
    // all.
    setOnClick {
        it.runIfAllowed { view -> view.launchCategoryDetail(activity, launcher, data) }
    }
}

/**
 * Binds one menu linked species thumbnail item and opens species detail on interaction.
 */
fun AvatarItemBinding2.bindMenuSpecies(data: MenuDetail.Species) {
    val context = viewContext
    val placeholder = ContextCompat
            .getDrawable(context, IconResources.speciesPlaceholder)!!.toBitmap()
    val roundedDrawable = RoundedBitmapDrawableFactory
            .create(context.resources, placeholder)
    val cornerRadius = 6.dpToPx().toInt()
    roundedDrawable.cornerRadius = cornerRadius.toFloat()
    avatar.loadImageWith(data.cover) { applySpeciesImageOptions(roundedDrawable, context, cornerRadius) }
    caption.text = data.name
    setOnClick {
        it.runIfAllowed { context.openSpeciesDetails(data.id) }
    }
}

/**
 * Binds one wiki thumbnail item and opens species detail on interaction.
 */
fun AvatarItemBinding2.bindWikiThumbItem(data: WikiSpeciesThumb) {
    val context = viewContext
    val placeholder = ContextCompat
            .getDrawable(context, IconResources.thumbPlaceholder)!!.toBitmap()
    val roundedDrawable = RoundedBitmapDrawableFactory
            .create(context.resources, placeholder)
    val cornerRadius = 6.dpToPx().toInt()
    roundedDrawable.cornerRadius = cornerRadius.toFloat()
    avatar.loadImageWith(data.cover) { applyWikiImageOptions(roundedDrawable, context, cornerRadius) }
    caption.text = data.name
    setOnClick {
        it.runIfAllowed { context.openSpeciesDetails(data.id) }
    }
}

/**
 * Applies the rounded placeholder and scaled cover options for menu species items.
 */
private fun RequestBuilder<Drawable>.applySpeciesImageOptions(
    drawable: RoundedBitmapDrawable,
    context: Context,
    cornerRadiusPx: Int
): RequestBuilder<Drawable> {
    // Glide applies the transforms in order: CenterCrop fills the target bounds first, then
    // RoundedCorners rounds that cropped result; swapped, the crop would cut the rounded corners
    // off. The placeholder shows while the cover loads.
    placeholder(drawable)
    return transform(
        CenterCrop(),
        RoundedCorners(cornerRadiusPx)
    )
}

/**
 * Applies the rounded placeholder and scaled cover options for wiki thumbnails.
 */
private fun RequestBuilder<Drawable>.applyWikiImageOptions(
    drawable: RoundedBitmapDrawable,
    context: Context,
    cornerRadiusPx: Int
): RequestBuilder<Drawable> {
    // Same placeholder and transform chain as the menu species options, so both item kinds look
    // alike while loading and after.
    placeholder(drawable)
    return transform(
        CenterCrop(),
        RoundedCorners(cornerRadiusPx)
    )
}

/**
 * Applies the rounded placeholder and scaled cover options for category species items.
 */
private fun RequestBuilder<Drawable>.applyActivityImageOptions(
    drawable: RoundedBitmapDrawable,
    activity: Activity,
    cornerRadiusPx: Int
): RequestBuilder<Drawable> {
    placeholder(drawable)
    return transform(
        CenterCrop(),
        RoundedCorners(cornerRadiusPx)
    )
}

/**
 * Launches the category collection detail page from a category species click.
 */
private fun View.launchCategoryDetail(
    activity: Activity,
    launcher: ActivityResultLauncher<Intent>,
    data: CategorySpecies
) {
    // Launching through the caller's launcher sends the result back to whoever registered it; the
    // CategorySpecies travels under the TAG1 extra key.
    launcher.launch(
        activity.createIntent(CategoryCollectionDetailActivity::class.java) {
            putExtra("TAG1", data)
        }
    )
    // Blur is switched on only after the launch call returns.
    activity.setBlurEnabled(true)
}

/**
 * Creates the shared load-state footer adapter.
 */
fun createLoadStateAdapter(): app.paging.footer.AbstractLoadStateAdapter<app.paging.footer.BindingViewHolder> =
        object : app.paging.footer.AbstractLoadStateAdapter<app.paging.footer.BindingViewHolder>() {
    // The footer content does not depend on the load state.
    override fun bindLoadState(holder: app.paging.footer.BindingViewHolder, loadState: app.paging.footer.BasePagingAdapter.LoadState) {
    }

    // loadState is ignored, so every footer shows the same image and text.
    override fun createViewHolder(
        parent: ViewGroup,
        loadState: app.paging.footer.BasePagingAdapter.LoadState
    ): app.paging.footer.BindingViewHolder {
        val item = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        item.iconImage.setImageResource(R.mipmap.load_state_image)
        item.labelText.setText(R.string.load_state_text)
        return app.paging.footer.BindingViewHolder(item)
    }
}

/**
 * Finds the first [app.paging.footer.BasePagingAdapter] in a [ConcatAdapter].
 */
fun RecyclerView.findLoadStateAdapter(): app.paging.footer.BasePagingAdapter? =
        (adapter as? ConcatAdapter)
        ?.adapters
        ?.filterIsInstance<app.paging.footer.BasePagingAdapter>()
        ?.firstOrNull()

/**
 * Loads the current user payload.
 */
suspend fun loadSpeciesData(refresh: Boolean) =
        ApiClient.getApiService().getUserInfo().requestWithResult(refresh = refresh)
