/*
 * Shows a bottom-anchored consent dialog whose message comes from the privacy_tips string
 * resource. Annotated ranges in that text become coloured links to the privacy policy or the user
 * agreement. Clicks on the two registered views report agreement or refusal to the caller, and
 * then the dialog dismisses itself.
 */
package com.lorvedex.fishes.ui.dialog

import app.resources.ThemeColors
import app.databinding.DetailCardBaseBinding
import app.base.forEachAnnotation
import app.events.openAgreement
import app.events.openPrivacyPolicy
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog

class PrivacyTipsDialog(
    activity: AppCompatActivity,
    private val onAgree: (() -> Unit),
    private val onNotAgree: (() -> Unit)
) :
    BaseBindingDialog<DetailCardBaseBinding>(
        activity,
        R.style.BottomDialog
    ), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_tips
    }

    override fun onClick(v: View) {
        // Only the view id decides the choice, so a click on any registered view whose id is not
        // R.id.agree counts as refusal.
        val isAgree = v.id == R.id.agree

        if (isAgree) {
            onAgree()
        } else {
            onNotAgree()
        }

        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPrivacyText()
        // Pins the window to the bottom at full width, with its height following the content.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)

        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    /**
     * 加载隐私政策，用户协议本地文本
     */
    fun setupPrivacyText() {
        // 使用资源xml导入文本内容
        val key = context.getText(R.string.privacy_tips)

        // getText keeps the resource's annotation spans, and forEachAnnotation hands each one,
        // with its range, to applyLinkSpans.
        val spanStr = forEachAnnotation(key) { builder, tag, start, end ->
            applyLinkSpans(builder, tag, start, end)
        }

        binding.dateText.text = spanStr
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would draw but never fire.
        binding.dateText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 打开用户服务协议
     */
    fun openUserAgreement() {
        context.openAgreement()
    }

    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy() {
        context.openPrivacyPolicy()
    }

    private fun applyLinkSpans(
        builder: SpannableStringBuilder,
        span: Annotation,
        start: Int,
        end: Int,
    ) {
        // Every annotation gets the link colour whatever its key, but only "privacy" and "agree"
        // get a click span, so any other key is coloured yet inert.
        var linkSpan: ClickableSpan? = null
        val color = ContextCompat.getColor(context, ThemeColors.linkColor)
        builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        when (span.key) {
            "privacy" -> {
                linkSpan = PrivacyPolicyLinkSpan(
                    this
                )
            }
            "agree" -> {
                linkSpan = UserAgreementLinkSpan(
                    this
                )
            }
        }
        if (linkSpan != null) {
            builder.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
