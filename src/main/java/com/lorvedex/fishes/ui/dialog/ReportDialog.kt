/*
 * Lists the given report categories as tappable rows in a bottom sheet. A tap sends a multipart
 * form naming the category and reportId to the report endpoint while a loading dialog is shown.
 * The sheet closes only when the response counts as success; otherwise it stays open for another
 * choice.
 */
package com.lorvedex.fishes.ui.dialog

import com.ixnenor.common.utils.runIfAllowed
import app.resources.ThemeColors
import app.databinding.CardItemBinding2
import app.api.ApiClient
import app.api.isSuccess
import app.api.request
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.lorvedex.fishes.network.entitys.Report
import com.ixnenor.common.utils.ScreenHelper
import com.ixnenor.common.utils.dpToPx
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ReportDialog(
    context: Context,
    private val reportId: String,
    private val list: List<Report>
) :
    BaseBindingDialog<CardItemBinding2>(
        context,
        com.ixnenor.common.R.style.CommonDialog
    ) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_report
    }

    /**
     * 举报选项点击，自动关闭
     */
    private fun onReportItemClick(report: Report, view: View) {
        // The submission starts only if runIfAllowed lets this click through.
        view.runIfAllowed {
            submitReport(report, it)
        }
    }

    private fun submitReport(it: Report, view: View) {
        // The coroutine is tied to this dialog's lifecycleScope, so it ends with the dialog's
        // lifecycle.
        lifecycleScope.launch {
            val dialog = LoadingDialog(view.context)
            dialog.show()

            // categoryId comes from the chosen report, relatedId from reportId, and relatedType is
            // always "3".
            val requestBody = MultipartBody.Builder()
                .addFormDataPart("categoryId", it.id.toString())
                .addFormDataPart(
                    "relatedType",
                    "3"
                )
                .addFormDataPart("relatedId", reportId)
                .setType(MultipartBody.FORM)
                .build()

            val reportFuture = ApiClient.service.postReport(requestBody)
            val response = request(reportFuture)

            // The loading dialog closes whatever the result, but this sheet is dismissed only on
            // success.
            dialog.dismiss()

            if (response.isSuccess()) {
                dismiss()
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dp in pixels, truncated: at density 2.75 this gives 2, so the rows get 32px left
        // padding and 26px top and bottom padding.
        val lineHeight = 1.dpToPx().toInt()
        val textColor = ContextCompat.getColor(context, ThemeColors.textColor)

        list.forEach {
            val tv = TextView(context)
            tv.setPadding(lineHeight * 16, lineHeight * 13, tv.paddingRight, lineHeight * 13)
            tv.setTextColor(textColor)
            tv.textSize = 14f
            tv.text = it.name
            binding.container.addView(tv)

            // `it` is the Report from forEach, so each row submits its own category.
            tv.setOnClickListener { v -> onReportItemClick(it, v) }
        }

        binding.title.setOnClickListener { onCloseClick(it) }
        // Caps the sheet at three quarters of the screen height, for example 1800px on a 2400px
        // screen.
        binding.rootLayout.maxHeight = (0.75 * ScreenHelper.getScreenInfo().height).toInt()

        window!!.navigationBarColor = Color.WHITE
        window!!.statusBarColor = Color.WHITE
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
