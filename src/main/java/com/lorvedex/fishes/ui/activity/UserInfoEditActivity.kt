/*
 * Shows the current user's profile for editing and handles the avatar, nickname and user-number
 * actions. The avatar, nickname and user number are filled in from the stored user info, and
 * onUserInfoChanged fills them in again with whatever value it receives. Each tap goes through
 * runIfAllowed first, then opens the picture picker, opens UserNameEditActivity, or copies the
 * number. A picked image is shown at once from its local path and then uploaded as a multipart
 * form in lifecycleScope; a returned user entity is saved with saveUserInfo.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.UserInfoParser
import app.api.ApiClient
import app.api.RequestHelper
import app.base.clearText
import app.comment.copyToClipboard
import app.comment.saveUserInfo
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.databinding.ProfileHeaderBinding
import app.events.AppEventListener
import app.events.UserInfoListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.buildIntent
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.network.ResponseHandler
import app.upload.UploadHelper
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.dialog.PickPictureDialog
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.loadImageWith
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserInfoEditActivity : BaseActivity(), AppEventListener, UserInfoListener {

    override fun getLayoutId(): Int = R.layout.activity_user_info_edit

    /**
     * Every binding access here casts getViewBinding() to ProfileHeaderBinding, so the layout must
     * produce that binding or the cast throws ClassCastException.
     */
    override fun getViewsToBlock(): Array<View> = arrayOf(
        (getViewBinding() as ProfileHeaderBinding).toolbarInclude.root
    )

    override fun onUserInfoChanged(userInfo: UserInfo?) {
        bindUserInfo(userInfo)
    }

    /**
     * Updates reported here leave the views alone; only onUserInfoChanged rebinds them.
     */
    override fun onUserInfoUpdated(userInfo: UserInfo) {
    }

    override fun onFinishRequested() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题栏
        val toolbar = (getViewBinding() as ProfileHeaderBinding).toolbarInclude
        toolbar.addTitleWithDefaults()
        toolbar.addImageViewWithDefaults()
        toolbar.setTitleRes(R.string.user_info_edit_title)
        toolbar.setLayerOnClick { homeAsUp() }

        // With no argument, the default reads the current user info from UserInfoParser at the
        // moment of the call.
        bindUserInfo()
        // 设置点击事件
        (getViewBinding() as ProfileHeaderBinding).avatar.setOnClickListener { onAvatarClick(it) }
        (getViewBinding() as ProfileHeaderBinding).contentLayout.setOnClickListener { onNicknameClick(it) }
        (getViewBinding() as ProfileHeaderBinding).header.setOnClickListener { onUserIdClick(it) }
    }

    /**
     * A null user shows the placeholder avatar and clears both texts. bioText holds userno, which
     * copyUserId later reads back.
     */
    private fun bindUserInfo(userInfo: UserInfo? = UserInfoParser.getCurrentUserInfo()) = if (userInfo != null) {
        loadAvatar(userInfo.avatar)
        (getViewBinding() as ProfileHeaderBinding).nameText.setText(userInfo.nickname)
        (getViewBinding() as ProfileHeaderBinding).bioText.setText(userInfo.userno)
    } else {
        loadAvatar(null)
        (getViewBinding() as ProfileHeaderBinding).nameText.clearText()
        (getViewBinding() as ProfileHeaderBinding).bioText.clearText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears PickPictureDialog's cache after the base teardown.
        PickPictureDialog.clearCache()
    }

    /**
     * The default avatar is passed as the placeholder whether the source is a remote value, a
     * local path or null.
     */
    private fun loadAvatar(avatar: String?) {
        (getViewBinding() as ProfileHeaderBinding).avatar.loadImageWith(avatar) {
            placeholder(IconResources.defaultAvatar)
        }
    }

    private fun onAvatarClick(v: View) {
        v.runIfAllowed { showPickPictureDialog(it) }
    }

    private fun showPickPictureDialog(v: View) {
        PickPictureDialog(this) { file ->
            pickFileResult(file)
        }.show()
    }

    private fun onNicknameClick(v: View) {
        v.runIfAllowed { openNicknameEditor(it) }
    }

    private fun openNicknameEditor(v: View) {
        // The intent is built from this activity and started from the tapped view's context.
        val intent = buildIntent(UserNameEditActivity::class.java)
        v.context.startActivity(intent)
    }

    private fun onUserIdClick(v: View) {
        v.runIfAllowed { copyUserId(it) }
    }

    private fun copyUserId(v: View) {
        // Copies whatever text is currently shown, so it copies an empty string after bindUserInfo
        // has cleared the views.
        copyToClipboard(this, (getViewBinding() as ProfileHeaderBinding).bioText.text)
    }

    /**
     * The local path is stored in the avatar's tag and shown before the upload starts, so the new
     * picture appears even if the request fails.
     */
    private fun pickFileResult(f: File) {
        val localPath = f.absolutePath
        (getViewBinding() as ProfileHeaderBinding).avatar.tag = localPath
        loadAvatar(localPath)
        // lifecycleScope is cancelled when the activity is destroyed, which stops an upload that
        // is still running.
        lifecycleScope.launch {
            lifecycleScope.launch {
                requestAvatarUpload(f)
            }
        }
    }

    /**
     * The prepared file is sent as the "avatar" part under its own file name, always labelled
     * image/png.
     */
    private suspend fun requestAvatarUpload(f: File) {
        val builder = MultipartBody.Builder()
        val mediaType = "image/png".toMediaTypeOrNull()
        val upload = UploadHelper.prepareImage(this, f)
        builder.addFormDataPart(
            "avatar",
            upload.name,
            upload.asRequestBody(mediaType)
        )
        val body = builder.setType(MultipartBody.FORM).build()
        // The loading dialog appears only once the body is built and is hidden after the response
        // has been handled.
        showLoadingDialog()
        val result = RequestHelper.requestWithResult(ApiClient.instance.service().updateUser(body))
        val response = +ResponseHandler.toEntity(result)
        // Only a non-null entity is saved; otherwise the locally shown avatar stays in place.
        response?.let { userinfo ->
            saveUserInfo(this, userinfo)
        }
        hideLoadingDialog()
    }
}
