/*
 * Shows a share sheet for one post passed in the launching intent and lets the user share it,
 * report it, or delete it when they own or administer it. The post is read lazily from an intent
 * extra on first use, which happens at the start of onCreate. The three share handlers each pass
 * the click through runIfAllowed. They then load a share bitmap inside a lifecycleScope coroutine
 * and pass it, with the post's title, content and uri, to a helper. Delete calls the API and
 * closes the screen only on success, while report, close and background taps close it at once.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.os.Build
import com.ixnenor.common.utils.showToastRes
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.isSuccess
import app.api.requestWithResult
import com.lorvedex.fishes.base.typed.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.asFishesApplication
import com.lorvedex.fishes.network.entitys.ShareUri
import app.comment.loadShareBitmap
import app.databinding.BaseImageLayerBinding
import app.events.isOwnerOrAdmin
import app.events.openReport
import kotlinx.coroutines.launch
import app.link.ExternalLinkHelper
import app.link.ShareHelper

class ShareUriActivity : BaseActivity<BaseImageLayerBinding>() {

    /**
     * Throws from readShareUri if the intent lacks the post extra; the first read is in onCreate,
     * so a missing extra fails there.
     */
    val shareUri by lazy { readShareUri() }

    /**
     * Holds -1 when the launching intent carries no report source.
     */
    private val fromReport by lazy { readFromReport() }

    override val layoutRes: Int
        get() = R.layout.activity_share_uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One frame serves both roles: owners or admins get the delete icon, caption and handler,
        // and everyone else gets the report handler.
        if (isOwnerOrAdmin(userNo = shareUri.authorId)) {
            binding.cornerView.setImageResource(R.drawable.ic_delete)
            binding.captionText.setText(R.string.delete)
            binding.frameLayer.setOnClickListener { onDeleteClick(it) }
        } else {
            binding.frameLayer.setOnClickListener { onReportClick(it) }
        }

        // The report/delete entry is hidden when no report source was passed in
        binding.frameLayer.isVisible = fromReport != -1

        binding.iconView.setOnClickListener { onCloseClick(it) }
        // Tapping anywhere on the root outside the child handlers closes the sheet, just like the
        // close icon.
        binding.root.setOnClickListener { onBackClick(it) }
        binding.bottomLayer.setOnClickListener { onFriendShareClick(it) }
        binding.layerFirst.setOnClickListener { onTimelineShareClick(it) }
        binding.groupLayer.setOnClickListener { onSystemShareClick(it) }
    }

    private fun onTimelineShareClick(view: View) {
        view.runIfAllowed {
            shareToTimeline(it)
        }
    }

    /**
     * The bitmap load runs in lifecycleScope, so the share is dropped if the activity is destroyed
     * while it is still loading.
     */
    private fun shareToTimeline(view: View) {
        lifecycleScope.launch {
            val bitmap = shareUri.loadShareBitmap(view.context)
            // Timeline and friend sharing call the same helper and differ only in this final int
            // argument, 1 here and 0 in shareToFriend.
            ExternalLinkHelper.shareWebPage(
                shareUri.title,
                shareUri.content,
                shareUri.uri,
                bitmap,
                1
            )
        }
    }

    private fun onSystemShareClick(view: View) {
        view.runIfAllowed {
            shareToSystem(it)
        }
    }

    private fun shareToSystem(view: View) {
        lifecycleScope.launch {
            val bitmap = shareUri.loadShareBitmap(view.context)
            ShareHelper.share(
                this@ShareUriActivity,
                shareUri.title,
                shareUri.content,
                shareUri.uri,
                bitmap
            )
        }
    }

    private fun onDeleteClick(view: View) {
        view.runIfAllowed {
            deletePost(it)
        }
    }

    /**
     * The loading dialog is hidden whatever the response is. The toast, removal notice and finish
     * happen only when isSuccess holds; otherwise the sheet stays open.
     */
    private fun deletePost(@Suppress("UNUSED_PARAMETER") view: View) {
        lifecycleScope.launch {
            showLoadingDialog()
            val response = ApiClient.service().identifyDelete(shareUri.postId).requestWithResult()
            hideLoadingDialog()
            if (response.isSuccess()) {
                this@ShareUriActivity.showToastRes(R.string.delete_success)
                // Passes the removed post id to the application object so that other screens can
                // react to the deletion.
                this@ShareUriActivity.asFishesApplication()
                    .notifyIdRemoved(shareUri.postId)
                finish()
            }
        }
    }

    private fun onReportClick(view: View) {
        view.runIfAllowed {
            reportPost(it)
        }
    }

    private fun reportPost(view: View) {
        // Report is reachable only when fromReport is not -1, because the frame is hidden
        // otherwise, so a real source value is always passed here.
        view.context.openReport(fromReport, shareUri.postId)
        finish()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onFriendShareClick(view: View) {
        view.runIfAllowed {
            shareToFriend(it)
        }
    }

    private fun shareToFriend(view: View) {
        lifecycleScope.launch {
            val bitmap = shareUri.loadShareBitmap(view.context)
            ExternalLinkHelper.shareWebPage(
                shareUri.title,
                shareUri.content,
                shareUri.uri,
                bitmap,
                0
            )
        }
    }

    /**
     * Intent extra keys shared by the two readers below; callers must use the same keys when
     * starting this activity.
     */
    private companion object {
        private const val TAG1 = "TAG1"
        private const val TAG2 = "TAG2"

        private fun ShareUriActivity.readShareUri(): ShareUri {
            // On API 33 and later the class-typed overload is used; older versions fall back to
            // the untyped generic call.
            val extra = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(TAG1, ShareUri::class.java)
            } else {
                intent.getParcelableExtra<ShareUri>(TAG1)
            }
            return extra!!
        }

        private fun ShareUriActivity.readFromReport(): Int {
            return intent.getIntExtra(TAG2, -1)
        }
    }
}
