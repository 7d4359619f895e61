/*
 * Runs the signed-in user's profile screen: a collapsing header that shows either the user's
 * details or a login prompt, above three tabbed fragments. onCreate loads the user in a coroutine,
 * picks a UserInfo or null, passes it to renderUserInfo and then refreshes the notice dot.
 * Scrolling the app bar feeds updateCollapseProgress, which fades the title views; their
 * visibility in turn gates showPointIfNeeded. The listener overrides re-render where needed and
 * pass each event to attached fragments that implement the matching interface, filtered by n0().
 */
package com.lorvedex.fishes.ui.activity

import app.analytics.UserInfoParser
import app.analytics.UserSession
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.relogin
import com.lorvedex.fishes.ui.fragment.MineFragment
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.CollapsibleHeaderBinding
import app.events.ActionListener
import app.events.AppEventListener
import app.events.IdListener
import app.events.ItemCheckedListener
import app.events.ItemSelectedListener
import app.events.UserInfoListener
import app.events.buildIntent
import app.comment.hasNotices
import app.comment.openCustomerService
import kotlinx.coroutines.launch
import app.binding.loadSpeciesData
import app.binding.parseUserInfo
import app.api.isUnauthorized
import app.network.dataOrNull
import java.util.concurrent.locks.ReentrantLock

class MineActivity : BaseActivity<CollapsibleHeaderBinding>(),
    AppEventListener,
    UserInfoListener,
    ItemCheckedListener,
    ItemSelectedListener,
    ActionListener,
    IdListener {

    /**
     * Locked and unlocked only inside the onCreate load coroutine, around everything from the
     * session check to rendering.
     */
    private val lock = ReentrantLock()

    /**
     * Does nothing while titleView is hidden, which is the case when logged out and when the
     * header is fully collapsed. The notice check runs in a coroutine, so the dot updates after
     * hasNotices returns.
     */
    private fun showPointIfNeeded() {
        if (!binding.titleView.isVisible) return
        lifecycleScope.launch {
            val hasUnreadNotice = hasNotices()
            binding.apply {
                // 1 = ignore the constraint sets, so the view's own visibility applies
                collapsibleToolbar.p0(R.id.expanded).v(R.id.point).c.c = 1
                collapsibleToolbar.p0(R.id.collapsed).v(R.id.point).c.c = 1
                // The dot's visibility comes from avatarView alone, shown only when there are
                // unread notices.
                avatarView.isVisible = hasUnreadNotice
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The offset is zero when expanded and negative when scrolled, so negating it and dividing
        // by totalScrollRange gives progress from 0 to 1. For example, an offset of -150 with a
        // range of 300 gives 0.5.
        binding.appBar.d { appBarLayout, verticalOffset ->
            updateCollapseProgress(-verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        }

        lifecycleScope.launch {
            lock.lock()
            val loggedIn = UserSession.isLoggedIn()
            val isFirstLoad = savedInstanceState == null
            // Every path that yields no user goes through this lambda, so the null result has one
            // source.
            val fallbackUserInfo: () -> UserInfo? = { null }
            val userInfo = when {
                // A logged-out user skips the network call, so no loading dialog appears.
                !loggedIn -> fallbackUserInfo()

                else -> {
                    showLoadingDialog()
                    val raw = loadSpeciesData(isFirstLoad)
                    hideLoadingDialog()

                    // An unauthorized response is treated like being logged out.
                    if (raw.isUnauthorized()) fallbackUserInfo()
                    else {
                        val data = +raw.dataOrNull()
                        // If the response has no data, the cached current user is used. A body
                        // with three or more entries is parsed. One with two or fewer entries, for
                        // example exactly 2, gives null.
                        when {
                            data == null -> UserInfoParser.getCurrentUserInfo()
                            data.entrySet().size > 2 -> data.parseUserInfo()
                            else -> fallbackUserInfo()
                        }
                    }
                }
            }

            // Rendering must come before showPointIfNeeded, because renderUserInfo sets
            // titleView's visibility, which that check reads.
            renderUserInfo(userInfo, true)
            showPointIfNeeded()
            lock.unlock()
        }

        binding.apply {
            titleView.setOnClickListener {
                // Every header action is routed through runIfAllowed on the clicked view before it
                // starts an activity.
                it.runIfAllowed { view ->
                    view.context.startActivity(view.context.buildIntent(UserInfoEditActivity::class.java))
                }
            }
            imageFavorite.setOnClickListener {
                it.runIfAllowed { view ->
                    view.context.startActivity(view.context.buildIntent(SettingsActivity::class.java))
                }
            }
            imageCover.setOnClickListener {
                it.runIfAllowed { view ->
                    view.context.startActivity(view.context.buildIntent(NotifyActivity::class.java))
                }
            }
            imageShare.setOnClickListener {
                it.runIfAllowed { view -> view.context.openCustomerService() }
            }
            imageBack.setOnClickListener {
                onNavigationClick()
            }
        }

        setupAvatarOutline()
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks notices each time the screen returns to the foreground. The check does not run
        // while the title is hidden.
        showPointIfNeeded()
    }

    class TabPagerAdapter(
        activity: AppCompatActivity,
        private val titles: List<String>
    ) : FragmentPagerAdapter(activity.supportFragmentManager) {

        /**
         * Created once per adapter. The order here must match the title order passed from
         * setupTabs, because f looks up titles by the same position.
         */
        private val fragments = listOf<Fragment>(
            MineFragment.IdentifyFragment(),
            MineFragment.CategoryCollectionFragment(),
            MineFragment.CollectionFragment()
        )

        /**
         * The page count comes from the fragment list, so titles needs at least three entries.
         */
        override fun d() = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun f(position: Int): CharSequence = titles[position]
    }

    private fun setupAvatarOutline() {
        binding.tabLayout.apply {
            outlineProvider = MineFragment.TabOutlineProvider()
            clipToOutline = true
        }
    }

    private fun renderUserInfo(
        userInfo: UserInfo?,
        isInit: Boolean = false
    ) {
        // Guards against a coroutine that resumes after the activity is gone.
        if (isDestroyed) return

        if (userInfo != null) {
            // A known user turns off interception on both containers and clears the header click
            // handlers left from the logged-out state.
            binding.contentContainer.requestIntercept = false
            binding.overlayLayout.requestIntercept = false

            binding.apply {
                bindUserInfo(userInfo)
                listOf(imageHeader, subtitleView).forEach {
                    it.setOnClickListener(null)
                }
            }
        } else {

            // The logged-out state forces the header open, so the login prompt is visible.
            binding.appBar.setExpanded(true)

            binding.contentContainer.requestIntercept = true
            binding.overlayLayout.requestIntercept = true

            // Hides edit and user_id only in the expanded set. bindUserInfo shows them again
            // there.
            binding.collapsibleToolbar.p0(R.id.expanded).apply {
                V(R.id.edit, View.GONE)
                V(R.id.user_id, View.GONE)
            }
            binding.apply {
                titleView.isVisible = false
                titleAlt.isVisible = false
                subtitleView.setText(R.string.click_to_login)
                imageHeader.loadImageWith(null) {
                    placeholder(IconResources.defaultAvatar)
                }
                listOf(imageHeader, subtitleView).forEach {
                    // Tapping the avatar or the prompt calls relogin, gated by runIfAllowed.
                    it.setOnClickListener { view ->
                        view.runIfAllowed { relogin() }
                    }
                }
            }
        }
    }

    override fun onUserInfoUpdated(userInfo: UserInfo) {
        lifecycleScope.launch {
            renderUserInfo(userInfo, true)

            // Only fragments that pass n0() and implement UserInfoListener get the update, after
            // the header has been redrawn.
            supportFragmentManager.fragments
                .filter { it.n0() }
                .filterIsInstance<UserInfoListener>()
                .forEach { it.onUserInfoUpdated(userInfo) }
        }
    }

    private fun setupTabs() {
        binding.viewPager.adapter = TabPagerAdapter(
            this,
            listOf(
                getString(R.string.identify),
                getString(R.string.category_collection),
                getString(R.string.collection)
            )
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Only the app bar is reported as content.
     */
    override val contentViews: Array<View>
        get() = arrayOf(
            binding.appBar
        )

    override fun onAction() {
        supportFragmentManager.fragments
            .filter { it.n0() }
            .filterIsInstance<ActionListener>()
            .forEach { it.onAction() }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        binding.collapsibleToolbar.p0(R.id.expanded).apply {
            V(R.id.edit, View.VISIBLE)
            V(R.id.user_id, View.VISIBLE)
        }
        binding.titleView.isVisible = true
        binding.titleAlt.isVisible = true

        binding.imageHeader.loadImageWith(userInfo.avatar) {
            placeholder(IconResources.defaultAvatar)
        }
        binding.subtitleView.text = userInfo.nickname
        // Prefixes the user number with a full-width colon, for example "ID：123".
        binding.titleAlt.text = "ID：${userInfo.userno}"
    }

    private fun updateCollapseProgress(progress: Float) {
        // alpha runs from 1 when expanded to 0 when collapsed. At progress 0.5, the stroke is half
        // of 2dp in pixels and the text size is 16 + 0.5 × 4 = 18.
        val alpha = 1f - progress

        binding.imageHeader.strokeWidth =
            DimensionUtils.dpToPx(2).toFloat() * alpha
        binding.subtitleView.textSize = 16f + (alpha * 4f)

        listOf(binding.titleView, binding.titleAlt).forEach {
            it.apply {
                this.alpha = alpha
                // When fully collapsed, alpha is 0 and both title views are hidden, which also
                // makes showPointIfNeeded return early.
                isVisible = alpha > 0f
            }
        }
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            // A refresh first drops back to the logged-out layout, then passes the refresh to
            // fragments.
            renderUserInfo(null)

            supportFragmentManager.fragments
                .filter { it.n0() }
                .filterIsInstance<AppEventListener>()
                .forEach { it.onRefresh() }

            // Calls l() on the first tab. The safe call skips this when the layout has no tabs.
            binding.tabLayout.getTabAt(0)?.l()
        }
    }

    override fun onUserInfoLoaded(userInfo: UserInfo) {
        lifecycleScope.launch {
            // Uses the default isInit of false, unlike the onCreate and onUserInfoUpdated paths.
            renderUserInfo(userInfo)

            supportFragmentManager.fragments
                .filter { it.n0() }
                .filterIsInstance<AppEventListener>()
                .forEach {
                    it.onUserInfoLoaded(userInfo)
                }
        }
    }

    /**
     * Like the other pass-through overrides, this acts on nothing itself and reaches only attached
     * fragments that pass n0() and implement the interface.
     */
    override fun onIdSelected(id: String) {
        supportFragmentManager.fragments
            .filter { it.n0() }
            .filterIsInstance<IdListener>()
            .forEach {
                it.onIdSelected(id)
            }
    }

    override fun onActionById(id: String) {
        supportFragmentManager.fragments
            .filter { it.n0() }
            .filterIsInstance<ActionListener>()
            .forEach {
                it.onActionById(id)
            }
    }

    /**
     * The id and isCollection flag are passed unchanged to each matching fragment.
     */
    override fun onItemChecked(
        id: String,
        isCollection: Boolean
    ) {
        supportFragmentManager.fragments
            .filter { it.n0() }
            .filterIsInstance<ItemCheckedListener>()
            .forEach {
                it.onItemChecked(id, isCollection)
            }
    }

    /**
     * Works the same way as onItemChecked, but for ItemSelectedListener fragments.
     */
    override fun onItemSelected(
        id: String,
        isCollection: Boolean
    ) {
        supportFragmentManager.fragments
            .filter { it.n0() }
            .filterIsInstance<ItemSelectedListener>()
            .forEach {
                it.onItemSelected(id, isCollection)
            }
    }
}
