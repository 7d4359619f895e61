/*
 * Drawable ids as compile-time constants under role names; several names share one drawable and
 * hold the same int, so they cannot be told apart at run time.
 */
package app.resources

import com.lorvedex.fishes.app.R

/** The drawables the code names by role (placeholders, back arrow, field icons). */
object IconResources {
    const val b = R.drawable.b
    const val f = R.drawable.f
    const val back = R.drawable.back
    const val backIcon = R.drawable.back_icon
    /**
     * backIcon, navigationIcon and defaultIcon all hold back_icon's id; pointing one elsewhere
     * changes only that name.
     */
    const val navigationIcon = R.drawable.back_icon
    const val defaultIcon = R.drawable.back_icon
    /**
     * Three names share place_holder; image_placeholder, cover_placeholder and default_avatar each
     * have two names.
     */
    const val placeholder = R.drawable.place_holder
    const val placeholderIcon = R.drawable.place_holder
    const val shapePlaceholder = R.drawable.place_holder
    const val imagePlaceholder = R.drawable.image_placeholder
    const val defaultImage = R.drawable.image_placeholder
    const val coverPlaceholder = R.drawable.cover_placeholder
    const val coverPlaceholderIcon = R.drawable.cover_placeholder
    const val thumbPlaceholder = R.drawable.thumb_placeholder
    const val speciesPlaceholder = R.drawable.species_placeholder
    const val avatarPlaceholder = R.drawable.default_avatar
    const val defaultAvatar = R.drawable.default_avatar
    const val searchFieldIcon = R.drawable.search_field_icon
}
