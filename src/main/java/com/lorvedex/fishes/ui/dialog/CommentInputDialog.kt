/*
 * Bottom-anchored dialog for typing a comment or a reply, with at most one attached image. The
 * text is prefilled from history, and the picked image path lives only in shapeImage's tag. The
 * send click hands the EditText, hintTarget and that tag path to onSend, which runs with the
 * dialog as receiver. Picker results come back through the helper registered at construction, and
 * the keyboard is shown again after each result.
 */
package com.lorvedex.fishes.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.showInputMethod
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ixnenor.picker.IntentLauncher
import com.ixnenor.picker.PickMultipleContract
import app.databinding.CardImageBinding
import com.ixnenor.common.utils.ActivityResultHelper
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImage
import com.ixnenor.common.utils.runIfAllowed

class CommentInputDialog<T : Any>(
    content: Context,
    comment: Any?,
    historyString: String,
    onSend: CommentInputDialog<T>.(
        nameEdit: EditText,
        topic: Any?,
        imageUrl: String?
    ) -> Unit
) : BaseBindingDialog<CardImageBinding>(content) {

    /**
     * A non-null hintTarget hides the image badge and sets the hint to the reply_to string
     * followed by hintTarget's string form. Null keeps the badge and the layout's own hint.
     */
    val hintTarget: Any? = comment
    val history: String = historyString
    val onSend: CommentInputDialog<T>.(nameEdit: EditText, topic: Any?, imageUrl: String?) -> Unit =
        onSend
    /**
     * Registered as the dialog is constructed, and its result lambda routes the picked list to
     * onPickedResult.
     */
    private val presenter = ActivityResultHelper.register(this, PickMultipleContract()) {
        onPickedResult(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.badgeImage.isVisible = hintTarget == null
        if (hintTarget != null) {
            binding.nameEdit.hint = context.getString(R.string.reply_to) + hintTarget
        }
        // The window is used only after super.onCreate, and the !! throws if it is absent. Bottom
        // gravity with match-parent width and wrap-content height docks the dialog along the
        // bottom edge.
        val layerWindow = window!!
        layerWindow.setGravity(Gravity.BOTTOM)
        layerWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.nameEdit.setText(history)
        // Puts the cursor after the restored text: history "abc" gives selection 3.
        binding.nameEdit.setSelection(history.length)
        binding.labelText.setOnClickListener { view: View ->
            onSendClick(view)
        }
        binding.badgeImage.setOnClickListener { view: View ->
            onPickImageClick(view)
        }
        binding.avatarImage.setOnClickListener { view: View ->
            onDeleteImageClick(view)
        }
        val comment = binding.nameEdit
        comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Pill shape while single-line, small rounded corners once the text wraps
                val multiLine = (binding.nameEdit.lineCount > 1);
                // lineCount is read after every edit, so deleting back to a single line restores
                // the pill radius.
                binding.cardView.radius = when (multiLine) {
                    true -> 6.dpToPx().toFloat()
                    else -> 99999f
                }
            }
        })
        binding.nameEdit.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        showKeyboardDelayed()
    }

    private fun showKeyboardDelayed() {
        // lifecycleScope ties the coroutine to the dialog's lifecycle. It is launched from onStart
        // and after a pick result, so the keyboard returns once the picker closes.
        lifecycleScope.launch {
            delay(100)
            val view = binding.nameEdit
            showInputMethod(view)
        }
    }


    private fun onPickImageClick(view: View) {
        view.runIfAllowed {
            launchPicker(it)
        }
    }

    private fun launchPicker(v: View) {
        presenter.launch(IntentLauncher.create())
    }

    private fun onDeleteImageClick(view: View) {
        view.runIfAllowed {
            clearPickedImage(it)
        }
    }

    private fun clearPickedImage(view: View) {
        clearImage()
    }

    /**
     * Only the first entry is used: two picked items show just the first. A null or empty list
     * leaves the current image in place but still reshows the keyboard. A non-null, non-String
     * first element makes the cast throw.
     */
    private fun onPickedResult(uris: List<Any?>?) {
        val path = uris?.firstOrNull() as String?
        if (path != null) {
            showImage(path)
        }
        showKeyboardDelayed()
    }

    /**
     * Clearing the tag makes the next send pass a null imageUrl.
     */
    private fun clearImage() {
        binding.shapeImage.tag = null
        binding.imageLayer.visibility = View.GONE
        binding.shapeImage.loadImage(null as String?)
    }

    private fun showImage(path: String) {
        binding.shapeImage.tag = path
        binding.imageLayer.visibility = View.VISIBLE
        binding.shapeImage.loadImage(path)
    }

    private fun onSendClick(view: View) {
        view.runIfAllowed {
            sendComment(view)
        }
    }

    /**
     * The EditText itself is passed, not its text, so the callback reads the current text. The
     * safe cast turns a missing tag into a null imageUrl.
     */
    private fun sendComment(@Suppress("UNUSED_PARAMETER") clicked: View) {
        val comment = binding.nameEdit
        val imgTag = binding.shapeImage.tag as? String
        onSend(comment, hintTarget, imgTag)
    }
}
