/*
 * Tracks the app's activities and sends app-wide events to them, and at startup also sets up
 * analytics, a login broadcast and a font scale. Activity lifecycle callbacks add a weak reference
 * when each activity is created. They drop it in a later main-thread coroutine once the activity
 * is destroyed, and the whole list is cleared when the process lifecycle reports ON_DESTROY. Every
 * query and notify method first narrows that shared list to activities that are neither finishing
 * nor destroyed, then keeps those implementing a given listener interface. The same callbacks set
 * a clamped font scale on each activity's configuration before it is created.
 */
package com.lorvedex.fishes

import app.analytics.AnalyticsSettings
import app.analytics.ChannelConfig
import app.analytics.clearModelCache
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseApplication
import app.base.processLifecycle
import app.base.processScope
import app.base.removeFirstMatching
import cn.jpush.android.service.JNotifyActivity
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.OSSLoginMaskActivity
import com.ixnenor.common.utils.ScreenHelper
import com.umeng.commonsdk.UMConfigure
import app.events.ActionListener
import app.events.AppEventListener
import app.events.IdListener
import app.events.ItemCheckedListener
import app.events.ItemSelectedListener
import app.events.UserInfoListener
import app.events.startDebugGuard
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FishesApplication : BaseApplication() {

    /**
     * Divided by baseScale to get widthScale, so a larger width-to-(height/density) ratio gives a
     * smaller widthScale.
     */
    private val densityFactor = 8.680556e-06f

    /**
     * Computed once on first read from the screen info at that moment; later screen changes, such
     * as rotation, never update it.
     */
    private val baseScale by lazy {
        ScreenHelper.getScreenInfo().let { it.width / (it.height / it.density) }
    }

    private val widthScale by lazy {
        densityFactor / baseScale
    }

    private val maxFontScale = 1.2f
    private val minFontScale = 1.0f
    /**
     * Clamped into [1.0, 1.2]: a widthScale of 0.9 becomes 1.0, 1.5 becomes 1.2, and 1.1 passes
     * through unchanged.
     */
    private val fontScale by lazy {
        min(max(widthScale, minFontScale), maxFontScale)
    }

    /**
     * 持有所有 Activity 的 WeakReference，由生命周期回调维护。
     */
    private val activityRefs = mutableListOf<WeakReference<Activity>>()

    // 是否存在非 JNotifyActivity 的存活 Activity
    override val isDebuggable: Boolean
        get() = getLiveActivities(activityRefs).any { it !is JNotifyActivity }

    /**
     * Appends without checking for an existing entry, so the list stays in creation order, and
     * findActivityByClass relies on that order to pick the "first" match.
     */
    private fun addActivityRef(list: MutableList<WeakReference<Activity>>, activity: Activity) =
        list.add(WeakReference(activity))

    /**
     * Skips cleared references and activities that are finishing or destroyed, so entries still
     * waiting for async removal never reach callers; builds a new list on each call.
     */
    private fun getLiveActivities(list: MutableList<WeakReference<Activity>>): List<Activity> =
        list.mapNotNull { it.get() }.filter { !it.isFinishing && !it.isDestroyed }

    companion object {
        /**
         * Casts the shared base application, so it fails at runtime if the running Application is
         * not a FishesApplication.
         */
        val instance: FishesApplication
            get() = BaseApplication.application as FishesApplication
    }

    override fun onCreate() {
        super.onCreate()

        clearModelCache()

        AnalyticsSettings.instance().initAnalytics(this, AnalyticsSettings.instance().channel())

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Runs before the activity's own onCreate, so the font scale is in place when it
            // inflates its views; Android delivers these pre-callbacks only on Android 10 and
            // later.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Writes into the activity's configuration object, replacing the fontScale it held
                // with the clamped value.
                activity.resources.configuration.fontScale = fontScale * 1.0f
                // Runs on every HomeActivity creation, not only the first one.
                if (activity is HomeActivity) initLibraries(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A recreated activity is a new instance, so it gets its own entry.
                addActivityRef(activityRefs, activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityPreDestroyed(activity: Activity) {}

            // Removal is deferred, so until that coroutine runs the destroyed activity stays in
            // the list and is hidden only by the isDestroyed filter.
            override fun onActivityDestroyed(activity: Activity) {
                removeActivityAsync(activityRefs, activity)
            }
        })

        // 生命周期 ON_DESTROY 时清理所有残留引用
        processLifecycle.addObserver(object : LifecycleEventObserver {
            // Only ON_DESTROY does anything; every other event is ignored.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        clearActivityRefs()
                    }
                    else -> {}
                }
            }
        })

        // relogin() broadcasts "<pkg>.login" inside the app: it opens the login entry.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // FLAG_ACTIVITY_NEW_TASK is needed because this starts an activity from a
                // non-activity context.
                startActivity(Intent(context, OSSLoginMaskActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }, IntentFilter("$packageName.login"), Context.RECEIVER_NOT_EXPORTED)

        val pair = ChannelConfig.channelPair()
        UMConfigure.preInit(this, pair.first, pair.second)
        startDebugGuard()
    }

    // ========== 公开查询 API ==========

    /**
     * 返回第一个属于指定类的存活 Activity，没有则返回 null。
     */
    fun <T : Activity> findActivityByClass(clazz: Class<T>): T? =
        getLiveActivities(activityRefs).filterIsInstance(clazz).firstOrNull()

    // ========== 全局事件广播 ==========

    fun notifyUserInfoChanged(userInfo: UserInfo?) {
        // The listener set is computed when the coroutine runs, not at call time, so an activity
        // created or destroyed in between may be included or left out; the other notify and
        // dispatch methods below work the same way.
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<UserInfoListener>()
                .forEach { it.onUserInfoChanged(userInfo) }
        }
    }

    fun notifyIdChanged(id: String) {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<IdListener>()
                .forEach { it.onIdChanged(id) }
        }
    }

    /**
     * Goes to the ActionListener activities, the same ones notifyAllDetached resets.
     */
    fun notifyIdRemoved(id: String) {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<ActionListener>()
                .forEach { it.onIdRemoved(id) }
        }
    }

    fun notifyAllDetached() {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<ActionListener>()
                .forEach { it.onReset() }
        }
    }

    /**
     * setRecipeCollected forwards here, with its collected flag passed as isChecked.
     */
    fun notifyPrimaryListeners(id: String, isChecked: Boolean) {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<ItemCheckedListener>()
                .forEach { it.onItemChecked(id, isChecked) }
        }
    }

    /** A recipe's collect state changed: the recipe screens (ItemCheckedListener) follow it. */
    fun setRecipeCollected(id: String, collected: Boolean) = notifyPrimaryListeners(id, collected)

    fun notifySecondaryListeners(id: String, isSelected: Boolean) {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<ItemSelectedListener>()
                .forEach { it.onItemSelected(id, isSelected) }
        }
    }

    // ========== 异步维护操作 ==========

    private fun removeActivityAsync(list: MutableList<WeakReference<Activity>>, activity: Activity) {
        // Removal runs later on the main thread, and until then the stale reference stays in the
        // list. Only the first reference to this activity is removed.
        processScope.launch(Dispatchers.Main) {
            // 移除指向该 Activity 的 WeakReference
            list.removeFirstMatching { it.get() == activity }
        }
    }

    /**
     * Runs on the main thread like removeActivityAsync, so a clear and a removal never run at the
     * same time.
     */
    private fun clearActivityRefs() {
        processScope.launch(Dispatchers.Main) {
            activityRefs.clear()
        }
    }

    /**
     * Calls onRefresh on each live AppEventListener; dispatchUserInfo reaches the same activities
     * through onUserInfoLoaded.
     */
    fun notifyLogout() {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<AppEventListener>()
                .forEach { it.onRefresh() }
        }
    }

    fun dispatchUserInfo(userInfo: UserInfo) {
        processScope.launch {
            getLiveActivities(activityRefs)
                .filterIsInstance<AppEventListener>()
                .forEach { it.onUserInfoLoaded(userInfo) }
        }
    }
}
