/*
 * Builds the views of a row inside the binding's constraintRoot from code and finds them again by
 * fixed ids. Each add function creates a view and a Layer that wraps it, adds both, and clones the
 * current constraints into a ConstraintSet. It then connects the new view to the parent or to
 * siblings and applies the set back. createSearchField hangs its start and end on the views with
 * the leading and trailing icon ids, which addImageView and addEndImageView or addSubtitle add.
 * The find functions look these ids up under root, and the setters act on what they return.
 */
package app.events

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import app.base.viewContext
import app.databinding.BaseEditBinding
import app.databinding.LinearConstraintBinding
import com.lorvedex.fishes.app.R
import com.ixnenor.common.R.dimen
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import app.resources.IconResources
import app.resources.ThemeColors

/**
 * These ids are shared by the add and find functions: each add assigns one so the matching find
 * and the ConstraintSet calls can reach that view.
 */
private val titleId = R.id.title

private val searchFieldId = R.id.search_field

private val iconId = R.id.search_icon

private val barrierId = R.id.search_icon_layer

private val layerId = R.id.leading_icon_layer

private val leadingIconId = R.id.leading_icon

private val secondaryLayerId = R.id.trailing_layer

private val trailingIconId = R.id.trailing_icon

private val contentId = R.id.content

/**
 * This works only once addTitle has run, since the title view is added there.
 */
internal fun LinearConstraintBinding.setTitleText(text: String?) {
    findTitleView().text = text
}

// Adds a search field between the leading and trailing icons, with an icon at its end.
internal fun LinearConstraintBinding.createSearchField(): EditText {
    val searchFieldId = searchFieldId
    val view = BaseEditBinding.inflate(LayoutInflater.from(viewContext)).inputEdit.apply {
        // Basic properties
        id = searchFieldId

        background.setTintList(ColorStateList.valueOf(Color.parseColor("#FFF6F6F6")))

        // Compound drawables come back as four slots with nulls for empty sides, and only the set
        // ones get the theme's search tint.
        compoundDrawables?.filterNotNull()?.forEach { drawable ->
            drawable.setTint(ContextCompat.getColor(viewContext, ThemeColors.searchIconTint))
        }
    }

    // One dp is kept unrounded; each size below is multiplied first and then converted to
    // whole pixels.
    val dp = 1.dpToPx().toFloat()

    // The 30 dp right padding keeps typed text clear of the 15 dp icon, which sits over the
    // field's end with a 12 dp margin. If one dp is 2.625 px, dp * 30 = 78.75, truncated to 78 px.
    view.setPadding(view.paddingLeft, view.paddingTop, (dp * 30).toInt(), view.paddingBottom)

    constraintRoot.addView(
        view, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )


    val inderId = iconId

    // The search icon lies over the field rather than beside it. Its id is what the Layer and the
    // constraints below refer to.
    val imageView = ImageView(viewContext).apply {
        id = inderId

        setImageResource(IconResources.searchFieldIcon)

        setImageTintList(ColorStateList.valueOf(Color.WHITE))

        // The drawable from resources is tinted with the theme's icon background colour and set as
        // the background. The 3 dp padding insets the white-tinted image inside it.
        var bgDrawable = ContextCompat.getDrawable(viewContext, com.ixnenor.common.R.drawable.icon_background)

        bgDrawable?.setTint(ContextCompat.getColor(viewContext, ThemeColors.iconBackgroundTint))

        background = bgDrawable

        val padding = (dp * 3).toInt()

        setPadding(padding, padding, padding, padding)
    }

    // Square layout params for the icon, with a margin on its right
    val defaultLayoutParams = ConstraintLayout.LayoutParams(
        (dp * 15).toInt(),
        (dp * 15).toInt()
    )

    defaultLayoutParams.rightMargin = (dp * 12).toInt()

    // Add icon to layout
    constraintRoot.addView(imageView, defaultLayoutParams)

    // This Layer groups only the search icon and pads 4 dp around it, so its box is 15 + 4 + 4 =
    // 23 dp per side.
    val barrier = Layer(viewContext).apply {
        id = barrierId
        setReferencedIds(arrayOf(inderId).toIntArray())

        val padding = (dp * 4).toInt()

        setPadding(padding, padding, padding, padding)
    }

    // Add custom views to layout
    constraintRoot.addView(barrier)

    // Set constraints for the views
    val set = ConstraintSet()

    // Cloning after each addView picks up the new views along with the constraints set by earlier
    // add calls, so applying the set keeps them rather than replacing them.
    set.clone(constraintRoot)

    // Place the search field between the leading and trailing icons
    set.connect(searchFieldId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(searchFieldId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    // With a MATCH_CONSTRAINT width, the field fills the gap between the leading and trailing
    // icons.
    set.connect(searchFieldId, ConstraintSet.START, leadingIconId, ConstraintSet.END)
    set.connect(searchFieldId, ConstraintSet.END, trailingIconId, ConstraintSet.START)

    // Connect ImageView to the end of the search field
    set.connect(inderId, ConstraintSet.TOP, searchFieldId, ConstraintSet.TOP)
    set.connect(inderId, ConstraintSet.BOTTOM, searchFieldId, ConstraintSet.BOTTOM)
    set.connect(inderId, ConstraintSet.END, searchFieldId, ConstraintSet.END)

    // The margins are 4 dp above and below, 10 dp from the leading icon and 16 dp from the
    // trailing one.
    set.setMargin(
        searchFieldId, ConstraintSet.TOP, (dp * 4).toInt()
    )
    set.setMargin(
        searchFieldId, ConstraintSet.BOTTOM, (dp * 4).toInt()
    )
    set.setMargin(
        searchFieldId, ConstraintSet.START, (dp * 10).toInt()
    )
    set.setMargin(
        searchFieldId, ConstraintSet.END, (dp * 16).toInt()
    )

    // Apply all constraints
    set.applyTo(constraintRoot)

    return view
}


/**
 * Adds the leading icon at the parent's start, centred vertically by top and bottom connections
 * with 10 dp margins. Height defaults to the icon_size dimension and width to the height, giving a
 * square.
 */
internal fun LinearConstraintBinding.addImageView(
    image: Int = IconResources.defaultIcon,
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
    imageHeight: Int = viewContext.resources.getDimension(dimen.icon_size).toInt(),
    imageWidth: Int = imageHeight,
    padding: Int = viewContext.resources.getDimension(dimen.edge_padding).toInt(),
): ImageView {
    val imageId = leadingIconId

    val imageView = ImageView(viewContext).apply {
        id = imageId

        adjustViewBounds = true // Maintain aspect ratio

        scaleType = ImageView.ScaleType.CENTER_INSIDE

        setImageResource(image)

        setImageTintList(ColorStateList.valueOf(color))
    }

    // addView turns these plain params into the layout's own params. The placement comes from the
    // set below.
    val defaultLayoutParams = ViewGroup.LayoutParams(
        imageWidth, imageHeight
    )

    constraintRoot.addView(imageView, defaultLayoutParams)

    val margin = 10.dpToPx().toInt()

    val barrier = Layer(viewContext).apply {
        id = layerId
        setReferencedIds(arrayOf(imageId).toIntArray())

        // Keeps the Layer's current right padding and pads the other three sides. This enlarges
        // the Layer that setLayerOnClick makes clickable.
        setPadding(padding, padding, paddingRight, padding)
    }


    // Add custom views to layout
    constraintRoot.addView(barrier)

    // Set constraints for the views
    val set = ConstraintSet()

    set.clone(constraintRoot)

    // Connect ImageView to parent
    set.connect(imageId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(imageId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    set.connect(imageId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

    set.setMargin(imageId, ConstraintSet.TOP, margin)
    set.setMargin(imageId, ConstraintSet.BOTTOM, margin)
    // The start margin reuses padding, so the icon's left gap equals the Layer's left padding, and
    // the Layer reaches the parent's start edge.
    set.setMargin(imageId, ConstraintSet.START, padding)

    // Apply all constraints
    set.applyTo(constraintRoot)

    return imageView
}

/**
 * Mirrors addImageView for the trailing side. The view connects to the parent's end with padding
 * as its end margin, and its Layer uses the secondary layer id.
 */
internal fun LinearConstraintBinding.addEndImageView(
    image: Int = IconResources.defaultIcon,
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
    imageHeight: Int = viewContext.resources.getDimension(dimen.icon_size).toInt(),
    imageWidth: Int = imageHeight,
    padding: Int = viewContext.resources.getDimension(dimen.edge_padding).toInt(),
): ImageView {
    val trailingIconId = trailingIconId

    val imageView = ImageView(viewContext).apply {
        id = trailingIconId

        adjustViewBounds = true // Maintain aspect ratio

        scaleType = ImageView.ScaleType.CENTER_INSIDE

        setImageResource(image)

        setImageTintList(ColorStateList.valueOf(color))
    }

    val defaultLayoutParams = ViewGroup.LayoutParams(
        imageWidth,
        imageHeight
    )

    constraintRoot.addView(imageView, defaultLayoutParams)

    val margin = 10.dpToPx().toInt()

    val barrier = Layer(viewContext).apply {
        id = secondaryLayerId
        setReferencedIds(arrayOf(trailingIconId).toIntArray())

        // Right padding stays as the Layer had it, so this call does not widen the Layer toward
        // the parent's end.
        setPadding(padding, padding, paddingRight, padding)
    }


    // Add custom views to layout
    constraintRoot.addView(barrier)

    // Set constraints for the views
    val set = ConstraintSet()

    set.clone(constraintRoot)

    // Connect ImageView to parent
    set.connect(trailingIconId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(trailingIconId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    set.connect(trailingIconId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

    set.setMargin(trailingIconId, ConstraintSet.TOP, margin)
    set.setMargin(trailingIconId, ConstraintSet.BOTTOM, margin)
    set.setMargin(trailingIconId, ConstraintSet.END, padding)

    // Apply all constraints
    set.applyTo(constraintRoot)

    return imageView
}

/**
 * Adds 14 sp text at the parent's end with 12 dp top and bottom margins. It takes the trailing
 * icon's id and the secondary layer's id. As a result, findTrailingIcon and findSecondaryLayer
 * return these views, and createSearchField ends at this text's start.
 */
internal fun LinearConstraintBinding.addSubtitle(
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
    padding: Int = viewContext.resources.getDimension(dimen.edge_padding).toInt(),
): TextView {
    val subtitleId = trailingIconId
    val textView = TextView(viewContext).apply {
        id = subtitleId


        // Set text size in SP
        textSize = 14f

        setTextColor(color)
    }

    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    constraintRoot.addView(textView, layoutParams)

    val barrier = Layer(viewContext).apply {
        id = secondaryLayerId
        setReferencedIds(arrayOf(subtitleId).toIntArray())
    }

    constraintRoot.addView(barrier)

    // Set constraints for the views
    val set = ConstraintSet()

    set.clone(constraintRoot)

    // Connect TextView to parent
    set.connect(subtitleId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(subtitleId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    set.connect(subtitleId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

    val size = 12.dpToPx().toInt()

    set.setMargin(subtitleId, ConstraintSet.TOP, size)
    set.setMargin(subtitleId, ConstraintSet.BOTTOM, size)
    set.setMargin(subtitleId, ConstraintSet.END, padding)

    // Apply all constraints
    set.applyTo(constraintRoot)

    // The Layer is padded only after applyTo, and again keeps its own right padding.
    barrier.setPadding(padding, padding, barrier.paddingRight, padding)

    return textView
}

/**
 * Adds a bold title of size sp, centred in the parent by connections on all four sides, with 10 dp
 * top and bottom margins. No params are passed, so addView uses the layout's default wrap-content
 * params.
 */
internal fun LinearConstraintBinding.addTitle(
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
    size: Float = 15f,
): TextView {
    val titleId = titleId
    val textView = TextView(viewContext).apply {
        id = titleId

        // Set text size in SP
        textSize = size

        setTypeface(null, Typeface.BOLD)

        setTextColor(color)
    }

    // Add custom views to layout
    constraintRoot.addView(textView)

    // Set constraints for the views
    val set = ConstraintSet()

    set.clone(constraintRoot)

    // Center TextView in parent
    set.connect(titleId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(titleId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    set.connect(titleId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    set.connect(titleId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

    val range = 10.dpToPx().toInt()

    set.setMargin(titleId, ConstraintSet.TOP, range)
    set.setMargin(titleId, ConstraintSet.BOTTOM, range)

    // Apply all constraints
    set.applyTo(constraintRoot)

    return textView
}

internal fun LinearConstraintBinding.findRootView(): View {
    // None of the add functions assigns the content id, so this finds a view only if the inflated
    // layout already has one.
    return root.findViewById(contentId)
}

internal fun getRootId(): Int {
    return contentId
}

internal fun LinearConstraintBinding.findBarrierView(): View {
    return root.findViewById(barrierId)
}

internal fun LinearConstraintBinding.findImageView(): View {
    return root.findViewById(leadingIconId)
}

internal fun getImageId(): Int {
    return leadingIconId
}

/**
 * findLayer and findSecondaryLayer return the Layers added by the leading and trailing add calls,
 * typed as Layer.
 */
internal fun LinearConstraintBinding.findLayer(): Layer {
    return root.findViewById(layerId)
}

internal fun LinearConstraintBinding.findTrailingIcon(): View {
    return root.findViewById(trailingIconId)
}

internal fun LinearConstraintBinding.findSecondaryLayer(): Layer {
    return root.findViewById(secondaryLayerId)
}

internal fun LinearConstraintBinding.findSearchField(): TextView {
    return root.findViewById(searchFieldId)
}

internal fun LinearConstraintBinding.findTitleView(): TextView {
    return root.findViewById(titleId)
}

internal fun getTitleId(): Int {
    return titleId
}

/**
 * The listener goes on the leading Layer, so taps in its padding around the icon count. callback
 * runs through runIfAllowed with the clicked view.
 */
internal fun LinearConstraintBinding.setLayerOnClick(callback: () -> Unit) {
    findLayer().setOnClickListener { child ->
        runIfAllowed(child) { callback() }
    }
}

/**
 * Takes a string resource id, unlike setTitleText's plain text. Both need addTitle to have run
 * first.
 */
internal fun LinearConstraintBinding.setTitleRes(id: Int) {
    findTitleView().setText(id)
}

/** The leading icon with the toolbar defaults, [size] px square. */
internal fun LinearConstraintBinding.addImageViewWithDefaults(
    image: Int = IconResources.defaultIcon,
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
    size: Int = viewContext.resources.getDimension(dimen.icon_size).toInt(),
): ImageView = addImageView(image, color, size, size)

/**
 * Gives a title with the addTitle defaults: 15 sp in the default tint.
 */
internal fun LinearConstraintBinding.addTitleWithDefaults(): TextView = addTitle()

/**
 * Only the colour is passed, so padding keeps its edge_padding default.
 */
internal fun LinearConstraintBinding.addSubtitleWithDefaults(
    color: Int = ContextCompat.getColor(viewContext, ThemeColors.defaultTint),
): TextView = addSubtitle(color)
