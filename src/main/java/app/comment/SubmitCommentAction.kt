/*
 * Posts a new comment as a multipart form. The form holds the related type, the related id, the
 * text and three caller-supplied name/value pairs, plus an optional compressed image sent as
 * "img". A loading dialog created here covers the whole call in try/finally, so it closes even if
 * building or sending the body throws. When the unwrapped result is non-null, onSuccess receives
 * the created comment and the input dialog closes; otherwise the input dialog stays open.
 */
package app.comment

import android.content.Context
import app.api.ApiClient
import app.api.RequestHelper
import app.network.ResponseHandler
import app.upload.UploadHelper
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.ui.dialog.CommentInputDialog
import com.lorvedex.fishes.ui.dialog.LoadingDialog
import com.ixnenor.common.network.entity.unaryPlus
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SubmitCommentAction(
    private val context: Context,
    private val relatedType: Int,
    private val relatedId: String,
    private val commentText: String,
    private val extraField1: Pair<String, String>,
    private val extraField2: Pair<String, String>,
    private val extraField3: Pair<String, String>,
    private val onSuccess: (comment: Comment) -> Unit,
    private val inputDialog: CommentInputDialog<*>,
    private val imagePath: String?
) {

    suspend operator fun invoke() {
        val loading = LoadingDialog(context)
        loading.show()
        try {
        val body = MultipartBody.Builder()
            .addFormDataPart("relatedType", relatedType.toString())
            .addFormDataPart("relatedId", relatedId)
            .addFormDataPart("comment", commentText)
            .addFormDataPart(extraField1.first, extraField1.second)
            .addFormDataPart(extraField2.first, extraField2.second)
            .addFormDataPart(extraField3.first, extraField3.second)
            .apply {
                // With no image path, no image part is added and the form carries text fields
                // only.
                if (imagePath != null) {
                    val mediaType = "image/png".toMediaTypeOrNull()
                    // The compressed file, not the original path, supplies both the uploaded bytes
                    // and the part's file name.
                    val compressedFile = UploadHelper.toCompressedImage(context, File(imagePath))
                    val requestFile = compressedFile.asRequestBody(mediaType)
                    val fileName = compressedFile.name
                    addFormDataPart("img", fileName, requestFile)
                }
            }.setType(MultipartBody.FORM).build()
        val request = RequestHelper.request(ApiClient.instance.apiService.postComment(body))

        val comment = +ResponseHandler.unwrap(request)
        // A null result after unwrapping skips both the callback and the dismissal.
        if (comment != null) {
            onSuccess(comment)
            inputDialog.dismiss()
        }
        } finally {
            // Runs on success, on a null result and on an exception alike.
            loading.dismiss()
        }
    }
}
