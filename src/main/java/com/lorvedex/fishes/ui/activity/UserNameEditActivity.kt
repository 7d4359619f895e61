/*
 * Edits the user's nickname. The field is prefilled from the current user info, a counter shows
 * the typed length against a maximum read from resources, and the toolbar's trailing text becomes
 * a bold save button. Saving rejects empty text, passes the tap through runIfAllowed, then posts
 * the nickname as a multipart form in lifecycleScope. When a user entity comes back, it is stored
 * and the screen closes; otherwise the screen stays open.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.graphics.Typeface
import com.ixnenor.common.utils.postToast
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.UserInfoParser
import app.api.ApiClient
import app.api.RequestHelper
import app.base.clearText
import app.comment.saveUserInfo
import com.lorvedex.fishes.base.BaseActivity
import app.resources.ThemeColors
import app.databinding.SearchBarBinding2
import app.events.addImageViewWithDefaults
import app.events.addSubtitleWithDefaults
import app.events.addTitleWithDefaults
import app.events.findSecondaryLayer
import app.events.findTrailingIcon
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.network.ResponseHandler
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class UserNameEditActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_user_name_edit

    private
    /**
     * The getter casts again on each access, so the layout must produce SearchBarBinding2.
     */
    val binding: SearchBarBinding2 get() = getViewBinding() as SearchBarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.toolbarInclude
        // Color 0 is fully transparent, so whatever lies behind the toolbar shows through.
        toolbar.root.background = ColorDrawable(0)
        toolbar.addTitleWithDefaults()
        toolbar.addImageViewWithDefaults()
        toolbar.addSubtitleWithDefaults(ContextCompat.getColor(this, ThemeColors.actionText))

        // 标题样式
        toolbar.setTitleRes(R.string.user_name_edit_title)
        // The cast assumes the trailing icon is a TextView; it is turned into the bold save label.
        val tv = toolbar.findTrailingIcon() as TextView
        tv.typeface = Typeface.DEFAULT_BOLD
        tv.setText(R.string.save)

        toolbar.setLayerOnClick {
            homeAsUp()
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0. With a resource maximum of 20, typing "abc" shows
                // "3/20".
                val length = s?.length ?: 0
                val maxLengthStr = resources.getInteger(R.integer.nickname_max_length)
                // The explicit this@ label reaches the activity's binding from inside the
                // anonymous watcher.
                this@UserNameEditActivity.binding.titleText.text = "$length/$maxLengthStr"
            }
        })

        // This runs after the watcher is attached, so setText triggers afterTextChanged and the
        // counter starts at the prefilled length.
        showNickname()

        toolbar.findSecondaryLayer().setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onSaveClick(v: View) {
        val nickname = binding.inputField.text.toString()
        // An empty field has length 0, which is below 1, so the hint is shown and nothing is sent.
        // A single space has length 1 and passes.
        val min = 1
        if (nickname.length < min) {
            postToast(getString(R.string.nickname_min_length_hint, min))
            return
        }
        v.runIfAllowed {
            submitNickname(nickname, v)
        }
    }

    private fun submitNickname(nickname: String, v: View) {
        lifecycleScope.launch {
            saveNickname(nickname)
        }
    }

    private suspend fun saveNickname(nickname: String) {
        val body = MultipartBody.Builder()
            .addFormDataPart("nickname", nickname)
            .setType(MultipartBody.FORM)
            .build()
        showLoadingDialog()
        val result = RequestHelper.requestWithResult(ApiClient.instance.service().updateUser(body))
        val response = +ResponseHandler.toEntity(result)
        // finish runs only when a non-null entity comes back; on null the screen stays open and
        // the loading dialog is still hidden.
        response?.let { userinfo ->
            saveUserInfo(this, userinfo)
            finish()
        }
        hideLoadingDialog()
    }

    private
    /**
     * A null user clears the field, and through the watcher the counter then shows 0 against the
     * maximum.
     */
    fun showNickname(userInfo: UserInfo? = UserInfoParser.getCurrentUserInfo()) = if (userInfo != null) binding.inputField.setText(userInfo
        .nickname) else binding.inputField.clearText()
}
