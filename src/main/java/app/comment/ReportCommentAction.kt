/*
 * Fetches the report categories for reportType. If the unwrapped result is non-null, it closes the
 * long-click dialog and opens a ReportDialog for this comment with those categories. A loading
 * dialog is shown while the request runs.
 */
package app.comment

import android.content.Context
import app.api.ApiClient
import app.api.RequestHelper
import app.network.ResponseHandler
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.ui.dialog.CommentLongClickDialog
import com.lorvedex.fishes.ui.dialog.LoadingDialog
import com.lorvedex.fishes.ui.dialog.ReportDialog
import com.ixnenor.common.network.entity.unaryPlus

/**
         * 举报逻辑
         */
class ReportCommentAction(
    private val loadingDialog: LoadingDialog,
    private val reportType: Int,
    private val longClickDialog: CommentLongClickDialog,
    private val context: Context,
    private val comment: ChildComment
) {
    suspend operator fun invoke() {
        loadingDialog.show()
        val reportResponse = RequestHelper.request(
            ApiClient.instance.apiService.getReportCategoryList(reportType)
        )
        val byTypeEntities = +ResponseHandler.unwrap(reportResponse)
        // A null result leaves the long-click dialog open and shows no report dialog.
        if (byTypeEntities != null) {
            longClickDialog.dismiss()
            ReportDialog(context, comment.id, byTypeEntities).show()
        }
        // Closes the loading dialog in both outcomes.
        loadingDialog.dismiss()
    }
}
