/*
 * Shows up to two toxicity logos and a remark in a full-width dialog. The description scroll
 * area's layout parameter U is sized from the screen height before the content is filled in. The
 * close button is the only action the code wires.
 */
package com.lorvedex.fishes.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.comment.ToxicItem
import com.lorvedex.fishes.app.databinding.DialogToxicStateBinding as DialogToxicStateBinding2
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.utils.ScreenHelper

class ToxicStateDialog(
    activity: AppCompatActivity,
    private val toxics: List<ToxicItem?>,
    private val remark: String
) :
    BaseBindingDialog<DialogToxicStateBinding2>(
        activity
    ) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_toxic_state
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val h = ScreenHelper.getScreenInfo().height
        val params = binding.descScroll.layoutParams
        // The layout params must be ConstraintLayout params; null gives an explicit exception, and
        // any other type fails at the cast.
        if (params == null) {
            throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        } else {
            val params2 = params as ConstraintLayout.LayoutParams
            // Sets U from the screen height, for example 2000px times 0.18405 gives 368.
            params2.U = (h * 0.184049079754601).toInt()
            binding.descScroll.layoutParams = params2

            // Only the first two entries are read; a null entry or a missing index hides that
            // logo, and any further entries are ignored.
            val item1 = toxics.getOrNull(0)
            val item2 = toxics.getOrNull(1)
            if (item1 != null) {
                binding.logo1.visibility = View.VISIBLE
                binding.logo1.setImageResource(item1.logoRes())
            } else {
                binding.logo1.visibility = View.GONE
            }

            if (item2 != null) {
                binding.logo2.visibility = View.VISIBLE
                binding.logo2.setImageResource(item2.logoRes())
            } else {
                binding.logo2.visibility = View.GONE
            }

            binding.remarkText.setText(remark)

            binding.closeButton.setOnClickListener { onCloseClick(it) }
            window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
