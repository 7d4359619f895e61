/*
 * Colour resource ids as compile-time constants named by where they are used. Only c and
 * themeColor share a resource, theme_color; each other name has its own colour, so retinting one
 * role leaves the rest alone.
 */
package app.resources

import com.lorvedex.fishes.app.R

/** The colours the code names by role. */
object ThemeColors {
    const val c = R.color.theme_color
    const val themeColor = R.color.theme_color
    const val primary = R.color.primary
    const val accent = R.color.accent
    const val textPrimary = R.color.text_primary
    const val textSecondary = R.color.text_secondary
    const val textColor = R.color.text_color
    const val actionText = R.color.action_text
    const val linkColor = R.color.link_color
    /**
     * The privacy link and privacy text are separate resources from linkColor, so they can be
     * coloured independently.
     */
    const val privacyLink = R.color.privacy_link
    const val privacyText = R.color.privacy_text
    const val numberText = R.color.number_text
    const val badge = R.color.badge
    const val replyBadge = R.color.reply_badge
    const val defaultTint = R.color.default_tint
    const val iconBackgroundTint = R.color.icon_background_tint
    const val searchIconTint = R.color.search_icon_tint
    const val sectionTitle = R.color.section_title
    const val toolbarColor = R.color.toolbar_color
    const val toolbarTitle = R.color.toolbar_title
    const val shadow = R.color.shadow
}
