/*
 * Builds a pair of text views for one labeled measurement: a small label and a larger value line.
 * The value is cut to two decimals and bolded, then joined by a space to the unit, which gets its
 * own color and a size from a shared dimension resource.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.buildInfoViews(
    group: ViewGroup,
    color: Int,
    label: String,
    value: String,
    unit: String?,
    unitColor: Int,
) : Pair<TextView, TextView> {
    return TextView(group.context).apply {
        textSize = 12f
        setTextColor(color)
        text = label
    } to TextView(group.context).apply {
        textSize = 14f
        setTextColor(color)
        // Splits on every dot, so for "12.3456" i is "12" and f is "3456", giving s = "12.34";
        // extra digits are cut off, not rounded.
        val parts = value.split(".")
        val i = parts[0]
        // A value with no dot leaves f null, so "7" stays "7".
        val f = parts.getOrNull(1)
        // Keep at most two decimal places
        val s = i + (f?.substring(0, min(f.length, 2))?.run { ".$this" } ?: "")
        text = TextUtils.concat(
            SpannableString(s).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            },
            " ",
            SpannableString(unit ?: "").apply {
                setSpan(ForegroundColorSpan(unitColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    AbsoluteSizeSpan(resources.getDimension(com.ixnenor.common.R.dimen.m).toInt()),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )
    }
}
