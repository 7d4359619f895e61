/*
 * Shows a full-screen popup with a title and a message taken from string resources, using the
 * PopupLayoutBinding layout. The binding is inflated lazily, and its first use is in init, where
 * it becomes the content view. The popup does not take focus and has a transparent background, and
 * its one-argument showAsDropDown shows it 200 pixels above the anchor.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import androidx.annotation.StringRes
import com.lorvedex.fishes.app.databinding.PopupLayoutBinding

class HintPopup(
    private val context: Context,
    @param:StringRes private val titleRes: Int,
    @param:StringRes private val messageRes: Int
) : PopupWindow(context) {

    private val binding: PopupLayoutBinding by lazy {
        inflateBinding(this)
    }

    init {
        contentView = binding.root

        binding.title.setText(titleRes)
        binding.message.setText(messageRes)

        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.MATCH_PARENT

        update()

        isFocusable = false
        isOutsideTouchable = false
        // A color of 0 is fully transparent, so only the layout's own background is visible.
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    // ---------------- API ----------------

    override fun showAsDropDown(anchor: View) {
        // This calls the overload that takes offsets and gravity, so the override does not call
        // itself.
        showAsDropDown(
            anchor,
            0,
            -200,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
    }

    companion object {

        private fun inflateBinding(popup: HintPopup): PopupLayoutBinding =
            PopupLayoutBinding.inflate(LayoutInflater.from(popup.context))

    }
}
