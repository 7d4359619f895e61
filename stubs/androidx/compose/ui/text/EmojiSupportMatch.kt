// Stand-in for Compose's EmojiSupportMatch (plain value): how emoji are matched to the font.
package androidx.compose.ui.text

@JvmInline
value class EmojiSupportMatch(val value: Int) {
    companion object {
        val Default = EmojiSupportMatch(0)
        val None = EmojiSupportMatch(1)
        val All = EmojiSupportMatch(2)
    }
}
