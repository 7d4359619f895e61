/*
 * Base DialogFragment that applies a style and theme given to its constructor, and forwards the
 * dialog's show and dismiss events to optional listeners. The fragment registers itself as the
 * dialog's OnShowListener and passes each onShow on to onShowListener. onDismiss runs the
 * superclass first, then onDismissListener. windowHelper gives lazy access to an insets controller
 * for the dialog's window.
 */
package com.ixnenor.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.ixnenor.common.R

open class CommonDialogFragment(@JvmField val dialogStyle: Int = DialogFragment.STYLE_NO_TITLE, @JvmField val dialogTheme: Int = R.style.CommonDialogTheme) : AppCompatDialogFragment(), DialogInterface.OnShowListener {
    @JvmField
    var onShowListener: DialogInterface.OnShowListener? = null

    @JvmField
    var onDismissListener: DialogInterface.OnDismissListener? = null

    val windowHelper: Lazy<WindowInsetsControllerCompat> = lazy { createWindowHelper(this) }

    companion object {
        private fun  createWindowHelper(fragment: CommonDialogFragment): WindowInsetsControllerCompat {
            // Forcing windowHelper while dialog is null or has no window fails on the non-null
            // assertion.
            return WindowCompat.getInsetsController(fragment.dialog?.window!!, fragment.dialog?.window!!.decorView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog. The dialog does not exist yet
        // here, so the show listener is attached again in onCreateDialog.
        setStyle(dialogStyle, dialogTheme)
        dialog?.setOnShowListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onShow(dialog: DialogInterface?) {
        onShowListener?.onShow(dialog)
    }
}
