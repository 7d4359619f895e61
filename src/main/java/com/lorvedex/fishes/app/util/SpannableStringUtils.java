/*
 * Keeps a single SpannableStringBuilder and a pending piece: its text plus colour, bold and
 * underline flags. setSpan appends the pending text, lays the flagged spans over exactly its
 * range, and then resets to an empty, unstyled piece. Since the setters only mark the pending
 * piece, they style the text from the last getBuilder or append call. That piece is written only
 * when append or create runs, so create must be the final call.
 */
package com.lorvedex.fishes.app.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: getBuilder(text) starts the first piece, each setter styles
 * the current piece, append(text) starts the next one, and create() gives the whole text.
 * For example getBuilder("Search:").setForegroundColor(grey).append(word).setForegroundColor(blue).create().
 */
public class SpannableStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private String text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private boolean bold;
        private boolean underline;

        private Builder(String text) {
            // A null piece becomes empty, so it adds no characters.
            this.text = text == null ? "" : text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        /** Closes the current piece with its styles and starts an unstyled one with text. */
        public Builder append(String text) {
            setSpan();
            this.text = text == null ? "" : text;
            return this;
        }

        public SpannableStringBuilder create() {
            setSpan();
            return builder;
        }

        private void setSpan() {
            // Example: getBuilder("ab").setBold().append("cde") makes bold cover 0 to 2, then
            // "cde" fills 2 to 5.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Text inserted later at a piece's edges does not take on that piece's style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            // After the reset, a second create adds an empty piece and returns the same builder
            // object.
            text = "";
            hasForegroundColor = false;
            bold = false;
            underline = false;
        }
    }
}
