/*
 * Shows toasts from any thread: each public entry turns a string resource into text if needed and
 * goes through postToast. postToast shows the toast at once on the main thread or posts it there
 * through a Handler. The variants without a context use the application context, and ToastUtils
 * forwards to these functions.
 */
package com.ixnenor.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.base.BaseApplication

/**
 * 使用应用上下文显示吐司提示
 *
 * @param text 需要显示的消息
 */
fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    BaseApplication.getContext().postToast(text, duration)
}

/**
 * 使用应用上下文显示吐司提示
 *
 * @param resId 需要显示的消息ID
 */
fun showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val context = BaseApplication.getContext()
    // The string is resolved on the calling thread; only the display moves to the main thread.
    context.postToast(context.getString(resId), duration)
}

/**
 * 显示吐司提示
 *
 * @param resId 需要显示的消息ID
 */
fun Context.showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    postToast(getString(resId), duration)
}

/**
 * 在主线程显示 Toast
 */
fun Context.postToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    runOnMainThread {
        makeToast(text, duration)
    }
}

/**
 * 显示Toast
 */
private fun Context.makeToast(msg: String, duration: Int) {
    Toast.makeText(this, msg, duration).show()
}

/**
 * 运行在主线程
 */
private inline fun runOnMainThread(noinline block: () -> Unit) {
    // Comparing loopers tells whether this is the main thread; Toast must be made on a looper
    // thread, so any other thread posts instead.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}

/**
 * The toasts above, for callers that name the file.
 */
object ToastUtils {
    fun showToast(text: String) = com.ixnenor.common.utils.showToast(text)

    fun showToast(context: Context, @StringRes resId: Int) = context.showToastRes(resId)

    fun showToastRes(@StringRes resId: Int) = com.ixnenor.common.utils.showToastRes(resId)

    fun postToast(context: Context, text: String, duration: Int) = context.postToast(text, duration)
}
