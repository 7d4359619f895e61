package com.ixnenor.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lorvedex.fishes.ui.actiivity.FilePickerActivity

/**
 * Opens the app's file picker and answers with the paths picked, null when nothing was. The input
 * is a request from [IntentLauncher] (kind, single or multiple, most items); null asks for up to
 * [IntentLauncher.MAX_COUNT] pictures.
 */
class PickMultipleContract : ActivityResultContract<Intent?, List<String>?>() {
    override fun createIntent(context: Context, input: Intent?): Intent {
        val request = input ?: IntentLauncher.buildPickRequest(FileSelectorActivity.MULTIPLE, IntentLauncher.MAX_COUNT)
        return Intent(request).setClass(context, FilePickerActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<String>? {
        val clip = intent?.clipData
        if (resultCode != Activity.RESULT_OK || clip == null) return null
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri?.let { uri -> uri.path ?: uri.toString() } }
    }
}

/** Requests for [PickMultipleContract]. */
object IntentLauncher {
    const val MAX_COUNT = 9

    /** Pictures, [mode] SINGLE (the default) or MULTIPLE, at most [maxCount]. */
    fun buildPickRequest(mode: String = FileSelectorActivity.SINGLE, maxCount: Int = 1): Intent =
        Intent().addCategory(FileSelectorActivity.ALBUM).setType(mode).putExtra(FileSelectorActivity.TAG3, maxCount)

    fun create(): Intent = buildPickRequest()
}
