/*
 * Defines a click span that opens the user agreement through the dialog it is given, and draws its
 * text without an underline.
 */
package com.lorvedex.fishes.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UserAgreementLinkSpan(val dialog: PrivacyTipsDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        dialog.openUserAgreement()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
