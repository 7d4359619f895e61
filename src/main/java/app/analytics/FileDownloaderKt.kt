/*
 * Downloads a URL through the shared ApiClient service into a target file, suspending the caller
 * until the Retrofit callback completes. The response body is copied on an IO coroutine launched
 * in the given scope into a timestamped temporary file beside the target, which is then renamed
 * onto the target.
 */
package app.analytics

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 保存 ResponseBody 到文件
 */
suspend fun ResponseBody.saveToFile(file: File): Boolean = writeBodyToFile(this, file)

/**
 * Resumes with target when the body was written, or with null on an unsuccessful HTTP status, a
 * transport failure or a write error; cancelling the caller cancels the call and deletes target.
 */
suspend fun download(scope: CoroutineScope, url: String, target: File): File? =
    suspendCancellableCoroutine { continuation ->
        val call = ApiClient.apiService.download(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    scope.launch(Dispatchers.IO) {
                        val resultFile = response.body()!!.saveToFile(target).let {
                            if (it) target else null
                        }
                        continuation.resume(resultFile, null)
                    }
                } else {
                    continuation.resume(null, null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                continuation.resume(null, null)
            }

        })
        continuation.invokeOnCancellation {
            call.cancel()
            target.delete()
        }
    }

/**
 *
 * 使用临时文件 + 原子替换策略
 */
suspend fun writeBodyToFile(body: ResponseBody, target: File): Boolean {
    body.contentLength()

    //先写入到一个临时文件
    val file = File(target.parent, "${target.name}_temp_${System.currentTimeMillis()}.tmp")
    // The stream is opened before the try, so failing to create the temporary file throws out of
    // this function instead of returning false.
    val outputStream = FileOutputStream(file)
    var inputStream: InputStream? = null
    return try {
        inputStream = body.byteStream()
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        file.renameTo(target)
        true
    } catch (e: Exception) {
        false
    } finally {
        inputStream?.close()
        outputStream.close()
    }
}
