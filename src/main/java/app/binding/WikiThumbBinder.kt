/*
 * Binds wiki thumbnails in three layouts, each with its own placeholder, a name and a styled count
 * label, and routes clicks through runIfAllowed into openWikiSpecies. openWikiSpecies chooses the
 * destination: species detail for a species, a network lookup when a category has exactly one
 * member, and otherwise a category page or a list dialog depending on mode. The two label builders
 * stack size, font and colour spans onto separate SpannableString pieces and join them with
 * TextUtils.concat, so each piece keeps its own styling.
 */
package app.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.base.setOnClick
import app.base.viewContext
import app.databinding.InfoItemBinding
import app.databinding.ShapeImageBinding2
import app.databinding.WikiCategoryInnerBinding
import app.events.openSpeciesDetails
import app.events.openWikiCategory
import androidx.core.content.res.ResourcesCompat
import app.network.ResponseHandler
import android.text.style.TypefaceSpan
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.resources.ThemeColors
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Wiki.WikiSpeciesThumb
import com.lorvedex.fishes.ui.dialog.WikiListDialog
import com.ixnenor.common.R as CommonR
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import kotlinx.coroutines.launch

/**
 * This layout passes no mode; its click always resolves with mode 1.
 */
fun ShapeImageBinding2.bindWikiThumb(data: WikiSpeciesThumb) {
    shapeImage.loadImageWith(data.cover) { applyPlaceholderThird() }
    titleText.text = data.name
    subtitleText.text = buildCountLabel(viewContext, data.employNum)
    setOnClick { it.onWikiThumbDefaultClick(data) }
}

fun InfoItemBinding.bindWikiThumbAt(data: WikiSpeciesThumb, mode: Int) {
    cover.loadImageWith(data.cover) { applyPlaceholderSecond() }
    titleText.text = data.name
    subtitleText.text = buildCountLabel(viewContext, data.employNum)
    setOnClick { it.onWikiThumbAtClick(data, mode) }
}

/**
 * radius goes straight onto the card, while sizeRes only affects the name line of the label.
 */
fun WikiCategoryInnerBinding.bindWikiThumbRounded(data: WikiSpeciesThumb, sizeRes: Int, radius: Float, mode: Int) {
    card.radius = radius
    cover.loadImageWith(data.cover) { applyPlaceholderFirst() }
    label.text = buildNameAndCountLabel(viewContext, data.name, sizeRes, data.employNum)
    setOnClick { it.onWikiThumbClick(data, mode) }
}

private fun RequestBuilder<Drawable>.applyPlaceholderFirst(): RequestBuilder<Drawable> =
        placeholder(IconResources.speciesPlaceholder)

private fun View.onWikiThumbClick(data: WikiSpeciesThumb, mode: Int) {
    runIfAllowed { it.openWikiThumb(data, mode) }
}

private fun View.openWikiThumb(data: WikiSpeciesThumb, mode: Int) {
    context.openWikiSpecies(data, mode)
}

private fun RequestBuilder<Drawable>.applyPlaceholderSecond(): RequestBuilder<Drawable> =
        placeholder(IconResources.thumbPlaceholder)

private fun View.onWikiThumbAtClick(data: WikiSpeciesThumb, mode: Int) {
    runIfAllowed { it.openWikiThumbAt(data, mode) }
}

private fun View.openWikiThumbAt(data: WikiSpeciesThumb, mode: Int) {
    context.openWikiSpecies(data, mode)
}

private fun RequestBuilder<Drawable>.applyPlaceholderThird(): RequestBuilder<Drawable> =
        placeholder(IconResources.shapePlaceholder)

private fun View.onWikiThumbDefaultClick(data: WikiSpeciesThumb) {
    runIfAllowed { it.openWikiThumbDefault(data) }
}

private fun View.openWikiThumbDefault(data: WikiSpeciesThumb) {
    context.openWikiSpecies(data, mode = 1)
}

/**
 * Builds two lines: the name in white at the sizeRes size, then the prefix, the padded count in
 * the number font, and the suffix. For name "Carp" and count 3 the text is "Carp\n" + prefix + " 3
 * " + suffix. Dimensions are truncated to whole pixels, which AbsoluteSizeSpan(int) reads as
 * pixels.
 */
fun buildNameAndCountLabel(context: Context, type: String, @DimenRes sizeRes: Int, count: Int): CharSequence {
    val resources = context.resources
    val iconSizeValue = resources.getDimension(sizeRes).toInt()
    val suffixSizeValue = resources.getDimension(CommonR.dimen.label_text_size).toInt()
    val countSizeValue = resources.getDimension(CommonR.dimen.count_text_size).toInt()
    val nameSized = SpannableString(type).apply {
        setSpan(AbsoluteSizeSpan(iconSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(android.graphics.Color.WHITE), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val suffix = context.getString(R.string.count_prefix)
    val suffixSized = SpannableString(suffix).apply {
        setSpan(AbsoluteSizeSpan(suffixSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The spaces keep the count apart from the prefix and suffix text, and they also take the
    // count's size and font spans.
    val countText = " $count "
    val countSized = SpannableString(countText).apply {
        setSpan(AbsoluteSizeSpan(countSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The number font must resolve or the !! throws.
        setSpan(TypefaceSpan(ResourcesCompat.getFont(context, R.font.number_font)!!), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val rest = context.getString(R.string.count_suffix)
    val restSized = SpannableString(rest).apply {
        setSpan(AbsoluteSizeSpan(suffixSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return TextUtils.concat(nameSized, "\n", suffixSized, countSized, restSized)
}

/**
 * Uses the same prefix, count and suffix layout as the name label, but without the name line and
 * with the count also tinted in the theme accent colour.
 */
fun buildCountLabel(context: Context, count: Int): CharSequence {
    val resources = context.resources
    val suffixSizeValue = resources.getDimension(CommonR.dimen.label_text_size).toInt()
    val countSizeValue = resources.getDimension(CommonR.dimen.count_text_size).toInt()
    val suffix = context.getString(R.string.count_prefix)
    val suffixSized = SpannableString(suffix).apply {
        setSpan(AbsoluteSizeSpan(suffixSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val countText = " $count "
    val accentColor = ContextCompat.getColor(context, ThemeColors.accent)
    val countSized = SpannableString(countText).apply {
        setSpan(AbsoluteSizeSpan(countSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(TypefaceSpan(ResourcesCompat.getFont(context, R.font.number_font)!!), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(accentColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val rest = context.getString(R.string.count_suffix)
    val restSized = SpannableString(rest).apply {
        setSpan(AbsoluteSizeSpan(suffixSizeValue), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return TextUtils.concat(suffixSized, countSized, restSized)
}

/**
 * Branch order decides the outcome: a species always opens detail, and a one-member category opens
 * its single species in any mode. Only after that does mode pick a category page (0) or, for mode
 * 1 with members, a list dialog. Anything else, such as mode 1 with employNum 0, does nothing. For
 * employNum 5, mode 0 opens the category and mode 1 shows the dialog.
 */
fun Context.openWikiSpecies(data: WikiSpeciesThumb, mode: Int) {
    when {
        data.isSpecies -> openSpeciesDetails(data.id)
        // A category holding a single species opens that species directly.
        data.employNum == 1 -> {
            // Without a BaseActivity there is no loading dialog or lifecycle scope, so the click
            // does nothing.
            val activity = (this as? BaseActivity) ?: return
            // The request runs in the activity's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            activity.lifecycleScope.launch {
                activity.showLoadingDialog()
                val result = ApiClient.getApiService().getSpeciesCategoryList(
                    mapOf(
                        "categoryId" to data.id
                    )
                ).requestWithResult()
                val response = +ResponseHandler.unwrap(result)
                // Only the first item is used; a null or empty response opens nothing, and the
                // loading dialog is still hidden below.
                val item = response?.getOrNull(0)
                if (item != null) {
                    // Inside launch, this is the CoroutineScope, so the label selects the Context
                    // receiver.
                    this@openWikiSpecies.openSpeciesDetails(item.id)
                }
                activity.hideLoadingDialog()
            }
        }
        mode == 0 -> openWikiCategory(data.id)
        mode == 1 && data.employNum > 0 -> WikiListDialog(this, data.name, data.id).show()
    }
}
