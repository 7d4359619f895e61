/*
 * Shows a notification center screen with one clickable row per notification type, each row
 * showing a message and a dot as its badge. On creation it adds a row for each id from getTabIds,
 * then fetches notification summaries and either fills a row's badge or clears it. Tapping a row
 * opens a list screen for that type and clears its badge. A toolbar icon sends a clean-all request
 * and, on success, clears every badge. Rows are found later by using the type number as the view
 * id, so addTypeViews must finish before any badge is updated, which the onCreate coroutine
 * ensures.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.RequestHelper
import app.api.execute
import app.api.isSuccess
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.lorvedex.fishes.network.entitys.UserInfo
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import app.events.AppEventListener
import app.events.addImageView
import app.events.addTitle
import app.events.buildIntent
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.events.getTitleId
import app.databinding.LinearConstraintBinding
import com.lorvedex.fishes.app.databinding.ActivityNotifyBinding as NotifyBinding
import kotlinx.coroutines.launch
import app.comment.fetchNotify
import app.comment.getTabIds
import app.comment.getTabInfo
import app.network.unwrap
import app.base.clearText
import app.base.inflatedSuspend
import app.base.openNotificationSettings
import app.base.viewContext

/**
 * onUserInfoChanged from the base contract has an empty body, so user changes do not touch this
 * screen.
 */
class NotifyActivity : BaseActivity(),  AppEventListener {


    /**
     * Each click handler gets the activity and the clicked view as arguments, and its action runs
     * only inside the runIfAllowed block.
     */
    private fun onTypeClick(type: Int, activity: NotifyActivity, view: View) {
        view.runIfAllowed {
            openTypePage(type, activity, it)
        }
    }

    private fun openTypePage(type: Int, activity: NotifyActivity, view: View) {
        // Type 2 maps to likes, 3 to identify and 4 to comments; any other value, such as 1 or 7,
        // falls through to SystemNotifiesActivity.
        val cls = when (type) {
            2 -> LikeNotifiesActivity::class.java
            3 -> IdentifyNotifiesActivity::class.java
            4 -> CommentNotifiesActivity::class.java
            else -> SystemNotifiesActivity::class.java
        }
        // The new screen is started first, and the badge clear is only launched on lifecycleScope,
        // so it runs after this method returns.
        activity.startActivity(activity.buildIntent(cls) {
            putTypeExtra(type, this)
        })
        activity.lifecycleScope.launch {
            activity.clearTypeBadge(type)
        }
    }

    private fun putTypeExtra(type: Int, intent: Intent) {
        // The type travels under the key "TAG1", so the screen reading it must use the same key.
        intent.putExtra("TAG1", type)
    }

    private fun onPermissionLayerClick(activity: NotifyActivity, view: View) {
        view.runIfAllowed {
            activity.openNotificationSettings()
        }
    }

    private fun onPermissionHideClick(activity: NotifyActivity, view: View) {
        view.runIfAllowed {
            hidePermissionLayer(activity, it)
        }
    }

    private fun hidePermissionLayer(activity: NotifyActivity, view: View) {
        // Hiding lasts only until the next onResume, which sets visibility again from the
        // permission state.
        val permissionLayer = (activity.binding as NotifyBinding).permissionLayer
        permissionLayer.isVisible = false
    }

    private fun onIconClick(activity: NotifyActivity, view: View) {
        view.runIfAllowed {
            onIconReload(activity, it)
        }
    }

    private fun onIconReload(activity: NotifyActivity, view: View) {
        // Despite its name, loadNotifies does not fetch; it sends the clean-all request and resets
        // badges.
        activity.loadNotifies()
    }


    private suspend fun clearTypeBadge(type: Int) {
        val notifyTypes = (binding as NotifyBinding).notifyTypes
        // The row is found by its type used as a view id; the !! throws if no row has that id, for
        // example a type missing from getTabIds.
        val typeView = notifyTypes.findViewById<ViewGroup>(type)!!
        val contentView = typeView.content
        contentView.clearText()
        val pointView = typeView.point
        pointView.isVisible = false
    }

    private suspend fun addTypeViews() {
        val notifyTypes = (binding as NotifyBinding).notifyTypes
        val tabs = getTabIds()
        // All rows are inflated first and then added in getTabIds order, which sets their order on
        // screen.
        tabs.map {
            inflateTypeView(it)
        }.forEach {
            notifyTypes.addView(it)
        }
    }

    private suspend fun inflateTypeView(type: Int): View {
        val notifyTypes = (binding as NotifyBinding).notifyTypes
        val typeView = inflatedSuspend(R.layout.X0, notifyTypes) as ViewGroup
        // Setting the id to the type is what lets clearTypeBadge and showThumbPoint find this row
        // later.
        typeView.id = type
        // The !! throws if getTabInfo has no entry for a tab id; the entry destructures into name,
        // icon and empty-hint resources.
        val (nameRes, iconRes, emptyRes) = getTabInfo()[type]!!
        typeView.icon.setImageResource(iconRes)
        typeView.type.setText(nameRes)
        typeView.content.setHint(emptyRes)
        typeView.setOnClickListener {
            onTypeClick(type, this, it)
        }
        return typeView
    }

    /**
     * These row child lookups call findViewById on every access and cache nothing.
     */
    private val ViewGroup.content: TextView
        get() = this.findViewById(R.id.G0)

    private val ViewGroup.icon: ImageView
        get() = this.findViewById(R.id.K1)

    private val ViewGroup.point: View
        get() = this.findViewById(R.id.a3)

    private val ViewGroup.type: TextView
        get() = this.findViewById(R.id.m5)

    private suspend fun requestNotify() {
        // The dialog covers the request; if the unwrapped result is null, applyNotify is skipped
        // and rows keep their inflated state.
        showLoadingDialog()
        val response = +fetchNotify()
            .unwrap()
        hideLoadingDialog()
        if (response == null) {
            return
        }
        applyNotify(response)
    }

    private suspend fun showThumbPoint(notify: Notify.NotifyThumb) {
        val notifyTypes = (binding as NotifyBinding).notifyTypes
        val typeView = notifyTypes.findViewById<ViewGroup>(notify.type)!!
        // The thumb's message replaces the empty hint and the dot is shown.
        typeView.content.text = notify.msg
        val pointView = typeView.point
        pointView.isVisible = true
    }

    private suspend fun applyNotify(notify: Notify) {
        // A null list counts as empty, so Notify(null) leaves every tab in emptyTabs and clears
        // them all.
        val thumbs = notify.list.orEmpty()
        val tabs = getTabIds()
        // Types without a thumb get their badge cleared after the thumbs are shown
        val emptyTabs = tabs.filter {
            // Example: with tabs [1, 2, 3, 4] and thumbs of types [2, 4], emptyTabs is [1, 3], so
            // rows 2 and 4 show a dot and rows 1 and 3 are cleared.
            thumbs.find { thumb ->
                thumb.type == it
            } == null
        }
        // A thumb whose type has no row makes showThumbPoint throw before any badge is cleared.
        thumbs.forEach {
            showThumbPoint(it)
        }
        emptyTabs.forEach {
            clearTypeBadge(it)
        }
    }


    override val contentViews: Array<View>
        get() = arrayOf((binding as NotifyBinding).toolbar.root)

    override fun onNavigationClick() {
        homeAsUp()
    }

    override fun getLayoutResId(): Int {
        return R.layout.v
    }

    override fun onUserInfoChanged(userInfo: UserInfo?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = (binding as NotifyBinding).toolbar
        toolbar.addTitle()
        toolbar.addImageView()
        // Both this layer click and onNavigationClick end in homeAsUp.
        toolbar.setLayerOnClick(::homeAsUp)
        toolbar.setTitleRes(R.string.r0)
        // createIconView places the icon inside the toolbar's constraint root beside the title.
        val iconView = (binding as NotifyBinding).toolbar.createIconView()
        val activity = this
        val permissionLayer = (binding as NotifyBinding).permissionLayer
        permissionLayer.setOnClickListener {
            onPermissionLayerClick(activity, it)
        }
        (binding as NotifyBinding).permissionHideButton.setOnClickListener {
            onPermissionHideClick(activity, it)
        }
        iconView.setOnClickListener {
            onIconClick(activity, it)
        }
        // addTypeViews and requestNotify run in order in one coroutine, so the rows exist before
        // any badge lookup.
        this.lifecycleScope.launch {
            addTypeViews()
            requestNotify()
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from settings updates the banner; it shows again
        // whenever the permission is not granted, even after being hidden.
        val notificationsEnabled =
            ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        val permissionLayer = (binding as NotifyBinding).permissionLayer
        permissionLayer.isVisible = !notificationsEnabled
    }

    private fun LinearConstraintBinding.createIconView(): ImageView {
        return ImageView(viewContext).apply {
            id = R.id.W
            setImageResource(R.drawable.k)
            // Only the left padding is set to 8 dp, converted to pixels; the other paddings keep
            // their current values.
            setPadding(8.dpToPx().toInt(), paddingTop, paddingRight, paddingBottom)
            constraintRoot.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            ConstraintSet().apply {
                o(constraintRoot)
                // The title's end and the icon's start are joined to each other, the icon's top
                // and bottom align with the title, and the icon's end meets the parent's end.
                connect(getTitleId(), ConstraintSet.END, id, ConstraintSet.START)
                connect(id, ConstraintSet.TOP, getTitleId(), ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, getTitleId(), ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, getTitleId(), ConstraintSet.END)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                this.R(getTitleId(), 2)
                i(constraintRoot)
            }
        }
    }

    // Clears all notifications, then resets every type badge
    private fun loadNotifies() {
        val activity = this
        activity.lifecycleScope.launch {
            showLoadingDialog()
            val response = RequestHelper.cleanAllNotifies(ApiClient.instance.apiService)
                .execute()
            hideLoadingDialog()
            // Badges are reset only on success; a failed request leaves them unchanged.
            if (response.isSuccess()) {
                applyNotify(Notify(null))
            }
        }
    }

}
