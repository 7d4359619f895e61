package ui.text.style

/**
 * Platform specific attributes for paragraph styling.
 */
class PlatformParagraphStyle {
    val includeFontPadding: Boolean
    val emojiSupportMatch: EmojiSupportMatch

    /**
     * Platform specific attributes for paragraph styling.
     *
     * @param includeFontPadding whether font padding is included
     */
    constructor(includeFontPadding: Boolean) {
        this.includeFontPadding = includeFontPadding
        // The single-argument form always uses EmojiSupportMatch.Default.
        this.emojiSupportMatch = EmojiSupportMatch.Default
    }

    /**
     * Platform specific attributes for paragraph styling.
     *
     * @param emojiSupportMatch Match emoji sequence length to the font provided supported lengths.
     * See [EmojiSupportMatch] for configuration and its visual effect.
     * @param includeFontPadding whether font padding is included
     */
    constructor(emojiSupportMatch: EmojiSupportMatch, includeFontPadding: Boolean) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = emojiSupportMatch
    }

    /**
     * Platform specific attributes for paragraph styling.
     */
    constructor() : this(EmojiSupportMatch.Default, false)

    /**
     * Merge with [other] if it is not null.
     *
     * @param other other [PlatformParagraphStyle]
     */
    fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle {
        if (other == null) return this
        // A non-null other fully replaces this, including its emojiSupportMatch, instead of being
        // combined field by field.
        return other
    }

    /**
     * Value equality over both fields, which lets ParagraphStyle.merge detect no-op merges.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false
        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false
        return true
    }

    /**
     * Both fields are combined with the 31 multiplier, so instances that are equal by equals also
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=$emojiSupportMatch)"
    }

    /**
     * Equal by value to PlatformParagraphStyle(EmojiSupportMatch.Default, false).
     */
    companion object {
        /**
         * Create default PlatformParagraphStyle
         */
        val Default = PlatformParagraphStyle()
    }
}
