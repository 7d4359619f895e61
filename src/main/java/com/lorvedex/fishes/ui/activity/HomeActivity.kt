/*
 * Hosts a screen with four tab fragments behind a bottom navigator, and relays app events to
 * whichever child fragments are currently added. On creation it restores cached fragment instances
 * and the last tab from saved state. It then waits until the bottom bar has been laid out, wires
 * the navigator clicks and selects the initial tab. System bar insets are split: the bottom inset
 * pads the root, and the top inset goes to each binding fragment, including those attached later.
 * Every listener callback relaunches on the lifecycle scope and forwards to added fragments of the
 * interface it filters for.
 */
package com.lorvedex.fishes.ui.activity

import android.content.Intent
import com.ixnenor.common.utils.showToastRes
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.lorvedex.fishes.base.typed.BaseActivity
import app.analytics.AppConfigLoader
import app.analytics.ModelUpgradeChecker
import app.analytics.UpgradeChecker
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.fragment.IdentifyFragment
import com.lorvedex.fishes.ui.fragment.MenuFragment
import com.lorvedex.fishes.ui.fragment.MineFragment
import com.lorvedex.fishes.ui.fragment.WikiFragment
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.MainBottomBarBinding
import app.events.ActionListener
import app.events.AppEventListener
import app.events.IdListener
import app.events.ItemCheckedListener
import app.events.ItemSelectedListener
import app.events.UserInfoListener
import app.events.openCapture
import app.base.openUriString
import app.base.showFragment
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class HomeActivity : BaseActivity<MainBottomBarBinding>(),
    AppEventListener, UserInfoListener, ItemCheckedListener, ItemSelectedListener,
    ActionListener, IdListener {
    /**
     * Tab constants are view ids, so one value serves as the navigator view to select, the
     * fragment key in showFragmentForType, the saved "cur_index" and the "TAG3" intent extra.
     */
    companion object {
        val TAB_MENU = R.id.M4
        val TAB_WIKI = R.id.O4
        val TAB_IDENTIFY = R.id.K4
        val TAB_MINE = R.id.N4
        /**
         * Capture opens only if runIfAllowed invokes its block with the clicked view.
         */
        fun onFabClick(view: View) {
            view.runIfAllowed { startWithContext(it) }
        }

        private fun startWithContext(view: View) {
            view.context.openCapture()
        }

        /**
         * Returns CONSUMED, so the insets stop here and child views never receive them. Only
         * fragments already in the manager get the top padding at this moment; later ones are
         * covered by the attach listener in onSetup.
         */
        fun View.applyWindowInsets(activity: HomeActivity, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            setPadding(0, 0, 0, systemBars.bottom)
            activity.supportFragmentManager.fragments.filterIsInstance<BaseBindingFragment<*>>()
                .forEach { it.setRootPaddingTop(systemBars.top) }
            return WindowInsetsCompat.CONSUMED
        }

        /**
         * Non-binding fragments, and fragments whose binding does not exist yet, are skipped, so a
         * fragment attached before its view is created gets no padding from this call.
         */
        fun FragmentManager.refreshBindingFragment(fragment: Fragment) {
            val baseFragment = fragment as? BaseBindingFragment<*> ?: return
            if (!baseFragment.hasBinding()) return
            baseFragment.dispatchPadding()
        }
    }

    /**
     * Read once from the launching intent; onNewIntent does not change it.
     */
    private val pushTag by lazy { intent.getStringExtra("PUSH_TAG") }
    private var menuFragment: MenuFragment? = null
    private var wikiFragment: WikiFragment? = null
    private var identifyFragment: IdentifyFragment? = null
    private var mineFragment: MineFragment? = null
    /**
     * Stays null until a positive height is known, either restored from saved state or measured in
     * computeNavigatorHeight.
     */
    private val pendingNavigatorHeight = AtomicReference<Int>()
    private val lastBackPressTime = AtomicLong(0)

    /**
     * Example: bottomBar height 150 and actionButton height 120 give 150 + 60 = 210, which is
     * cached. Before layout both are 0, so 0 is returned uncached and the next read measures
     * again.
     */
    val navigatorHeight: Int
        get() = pendingNavigatorHeight.get() ?: computeNavigatorHeight()

    /**
     * Each obtain method reuses the instance restored in onCreate or created earlier, so switching
     * tabs never builds a second fragment of the same type.
     */
    private fun obtainMenuFragment(): MenuFragment =
        menuFragment ?: MenuFragment().also { menuFragment = it }

    private fun obtainWikiFragment(): WikiFragment =
        wikiFragment ?: WikiFragment().also { wikiFragment = it }

    private fun obtainIdentifyFragment(): IdentifyFragment =
        identifyFragment ?: IdentifyFragment().also { identifyFragment = it }

    private fun obtainMineFragment(): MineFragment =
        mineFragment ?: MineFragment().also { mineFragment = it }

    private fun computeNavigatorHeight(): Int {
        val height = binding.bottomBar.height + binding.actionButton.height / 2
        if (height > 0) pendingNavigatorHeight.set(height)
        return height
    }

    /**
     * Reached only from onCreate, after the bottom bar has been laid out, and it selects the
     * initial tab right after binding.
     */
    private fun bindNavigatorClicks(initTab: Int) {
        with(binding) {
            arrayOf(
                actionRight,
                actionExtra,
                actionCenter,
                actionMore
            ).forEach { it.setOnClickListener(::onNavClick) }
        }
        selectTab(initTab)
    }

    private fun onNavClick(view: View) {
        selectTab(view.id)
    }

    /**
     * An id outside the four tabs, for example an unknown "TAG3" value, shows nothing.
     */
    private fun showFragmentForType(const: Int) {
        val fragment = when (const) {
            TAB_MENU -> obtainMenuFragment()
            TAB_WIKI -> obtainWikiFragment()
            TAB_IDENTIFY -> obtainIdentifyFragment()
            TAB_MINE -> obtainMineFragment()
            else -> null
        }
        if (fragment != null) showFragment(fragment)
    }

    override fun onSetup(root: View, tops: Array<View>?) {
        // The root takes the bottom inset as padding; fragments take the top inset.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets -> view.applyWindowInsets(this, insets) }
        supportFragmentManager.addFragmentOnAttachListener { fm, fragment ->
            fm.refreshBindingFragment(fragment)
        }
    }

    /**
     * Delivery is deferred through lifecycleScope, and fragments that are not added are filtered
     * out at that point, not at call time.
     */
    override fun onUserInfoChanged(userInfo: UserInfo?) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<UserInfoListener>()
                .forEach { it.onUserInfoChanged(userInfo) }
        }
    }

    override fun onUserInfoLoaded(userInfo: UserInfo) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<AppEventListener>()
                .forEach { it.onUserInfoLoaded(userInfo) }
        }
    }

    override fun onItemChecked(
        id: String,
        chosen: Boolean
    ) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }
                .filterIsInstance<ItemCheckedListener>()
                .forEach { it.onItemChecked(id, chosen) }
        }
    }

    override fun onItemSelected(
        id: String,
        selected: Boolean
    ) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }
                .filterIsInstance<ItemSelectedListener>()
                .forEach { it.onItemSelected(id, selected) }
        }
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<AppEventListener>()
                .forEach { it.onRefresh() }
        }
    }

    /**
     * R.layout.i is the layout whose binding supplies bottomBar, actionButton, actionLeft and the
     * navigator views.
     */
    override fun getLayoutResId(): Int = R.layout.i

    override fun onIdChanged(id: String) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<IdListener>()
                .forEach { it.onIdChanged(id) }
        }
    }

    override fun onIdRemoved(id: String) {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<ActionListener>()
                .forEach { it.onIdRemoved(id) }
        }
    }

    override fun onBackPressed() {
        // 1.5秒内再次按返回键才退出
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms stores the time and shows the toast. A press at 11200 ms is
        // 1200 apart, under 1500, so it exits. A press at 12000 ms instead (2000 apart) just
        // stores the new time and toasts again.
        if (currentTime - lastBackPressTime.get() < 1500) {
            super.onBackPressed()
        } else {
            lastBackPressTime.set(currentTime)
            this.showToastRes(R.string.g)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.run {
            // 恢复上次记录
            menuFragment = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.simpleName) as? MenuFragment
            wikiFragment = supportFragmentManager.findFragmentByTag(WikiFragment::class.java.simpleName) as? WikiFragment
            identifyFragment = supportFragmentManager.findFragmentByTag(IdentifyFragment::class.java.simpleName) as? IdentifyFragment
            mineFragment = supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName) as? MineFragment
            // Missing keys fall back to TAB_MENU and height 0; with no saved state at all, the
            // pair is (TAB_MENU, 0).
            getInt(
                "cur_index", TAB_MENU
            ) to getInt("navigator_height", 0)
        } ?: (TAB_MENU to 0)).let { (initTab, navigatorHeight) ->
            // 配置底部导航并显示将显示的页面
            if (navigatorHeight > 0) pendingNavigatorHeight.set(navigatorHeight)
            with(binding.bottomBar) {
                // If the bar is already measured with no layout pending, binding happens now.
                // Otherwise a one-shot listener removes itself on the first layout change, so
                // clicks are bound and the tab selected only once.
                if (isLaidOut && !isLayoutRequested) {
                    bindNavigatorClicks(initTab)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            bindNavigatorClicks(initTab)
                        }
                    })
                }
            }
        }

        // The centre button goes through onFabClick, not the tab selection path.
        binding.actionButton.setOnClickListener(::onFabClick)
        // 检查App更新
        UpgradeChecker(this).checkUpgrade()
        // 检查模型更新
        ModelUpgradeChecker(this).checkForUpgrade()
        // The app upgrade, model upgrade and config checks all start on every creation, including
        // recreation from saved state.
        AppConfigLoader(this).loadConfig()

        // The push target from the launch intent is opened only after the navigator setup has been
        // queued.
        pushTag?.let { openUriString(it, true) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 marks a missing extra; any value of 0 or more is used directly as a navigator view
        // id.
        intent.getIntExtra("TAG3", -1)
            .takeIf { it >= 0 }
            ?.let { selectTab(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(binding.actionLeft) {
            // Saves the id of the selected child in actionLeft. Reading navigatorHeight here may
            // measure and cache it if no height is known yet.
            children.first(View::isSelected).id.let {
                outState.putInt("cur_index", it)
                outState.putInt("navigator_height", navigatorHeight)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onReset() {
        lifecycleScope.launch {
            supportFragmentManager.fragments.filter { it.isAdded }.filterIsInstance<ActionListener>()
                .forEach { it.onReset() }
        }
    }

    private fun selectNavView(const: Int) {
        // Example: if the target is already selected, it is left alone and every other child is
        // cleared; otherwise all children are cleared, and then the target is set.
        val targetView = binding.actionLeft.findViewById<View>(const)
        binding.actionLeft.children.filterNot {
            it == targetView && it.isSelected
        }.forEach { it.isSelected = false }
        targetView.isSelected = true
    }

    /**
     * The navigator highlight changes before the fragment is shown, so both follow the same id.
     */
    private fun selectTab(const: Int) {
        selectNavView(const)
        showFragmentForType(const)
    }

}
