/*
 * Shows a MenuDetailsDialog for the "TAG1" string extra and finishes the activity when that dialog
 * is dismissed. If the extra is missing, no dialog is created.
 */
package com.lorvedex.fishes.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorvedex.fishes.ui.dialog.MenuDetailsDialog
import kotlin.Lazy

class MenuDetailsDialogActivity : AppCompatActivity() {
    /**
     * The lazy reads the intent only on the first getTag call, which here happens inside onCreate.
     */
    private val tagLazy: Lazy<String?> = lazy { readTagExtra(this) }

    private fun readTagExtra(activity: MenuDetailsDialogActivity): String? =
        activity.intent.getStringExtra("TAG1")

    fun getTag(): String? = tagLazy.value

    private var shownDialog: MenuDetailsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTag()?.let { tag1 ->
            val dialog = MenuDetailsDialog(this, tag1)
            shownDialog = dialog
            dialog.setOnDismissListener { di -> finishOnDismiss(this, di) }
            dialog.show()
        }
    }

    override fun onDestroy() {
        // Clearing the listener first means the dismiss on the next line does not call finish
        // again while the activity is being destroyed.
        shownDialog?.setOnDismissListener(null)
        shownDialog?.dismiss()
        shownDialog = null
        super.onDestroy()
    }

    companion object {
        private fun finishOnDismiss(activity: MenuDetailsDialogActivity, di: DialogInterface) {
            activity.finish()
        }
    }
}
