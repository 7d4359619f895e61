/*
 * Shows a full-width dialog with fixed content from its layout. A click on the image view is the
 * only action the code wires, and it dismisses the dialog.
 */
package com.lorvedex.fishes.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CardItemBaseBinding
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog

class ReferencePriceDialog(activity: AppCompatActivity) :
    BaseBindingDialog<CardItemBaseBinding>(
        activity
    ) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_reference_price
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.image.setOnClickListener { onCloseClick(it) }
        // Width matches the screen and height wraps the content.
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }
}
