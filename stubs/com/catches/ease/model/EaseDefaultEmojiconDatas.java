// Stand-in for the ease emoji module's EaseDefaultEmojiconDatas (com.catches.ease): the default
// emoji group, a few smileys as Unicode text (no icon of their own; the menu shows the text).
package com.catches.ease.model;

import com.catches.ease.domain.EaseEmojicon;

public class EaseDefaultEmojiconDatas {
    private static final String[] EMOJIS = {
            "\uD83D\uDE0A", "\uD83D\uDE03", "\uD83D\uDE09", "\uD83D\uDE2E", "\uD83D\uDE0B", "\uD83D\uDE0E",
            "\uD83D\uDE21", "\uD83D\uDE16", "\uD83D\uDE33", "\uD83D\uDE1E", "\uD83D\uDE2D", "\uD83D\uDE10",
            "\uD83D\uDE07", "\uD83D\uDE2C", "\uD83D\uDE06", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDC1F", "\uD83C\uDFA3", "\uD83C\uDF0A", "\u2764\uFE0F"
    };

    public static EaseEmojicon[] getData() {
        EaseEmojicon[] data = new EaseEmojicon[EMOJIS.length];
        for (int i = 0; i < EMOJIS.length; i++) data[i] = new EaseEmojicon(0, EMOJIS[i], EaseEmojicon.Type.NORMAL);
        return data;
    }
}
