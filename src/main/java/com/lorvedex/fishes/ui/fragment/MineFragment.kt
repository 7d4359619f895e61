/*
 * Builds the profile screen: a collapsing header that shows the signed-in user or a signed-out
 * state, and a three-page tab pager of nested list fragments. MineFragment binds user info into
 * the header on first load and on login, logout and update events. It scales the header as the app
 * bar collapses and opens other screens from header taps. It forwards login, logout, collection
 * and identify events to whichever child fragments are added. Each nested fragment owns a paging
 * adapter whose load call sends a page size of 20, a lastTime cursor taken from the previous
 * page's last item and, when a userId was given, that user's number.
 */
package com.lorvedex.fishes.ui.fragment

import com.ixnenor.common.utils.runIfAllowed
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.RequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.CategorySpecies
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.Identify
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.network.entitys.find
import com.lorvedex.fishes.network.entitys.newPage
import com.lorvedex.fishes.relogin
import com.lorvedex.fishes.ui.activity.NotifyActivity
import com.lorvedex.fishes.ui.activity.SettingsActivity
import com.lorvedex.fishes.ui.activity.UserInfoEditActivity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import app.analytics.UserInfoParser
import app.analytics.UserSession
import app.api.ApiClient
import app.api.isSuccess
import app.api.isUnauthorized
import app.api.requestWithResult
import app.base.clearText
import app.base.dispatchIfVisible
import app.base.hostActivity
import app.base.setOnLongClick
import app.binding.bindCategorySpecies
import app.binding.bindMenuSpecies
import app.binding.createLoadStateAdapter
import app.binding.loadSpeciesData
import app.binding.findLoadStateAdapter
import app.comment.parseUserInfo
import app.comment.openCustomerService
import app.comment.applyHomePadding
import app.comment.MenuCommentBinder
import com.lorvedex.fishes.ui.fragment.IdentifyFragment.ThumbAdapter as IdentifyAdapter
import app.comment.hasNotices
import app.databinding.CollapsingHeaderBinding
import app.databinding.CommentInputLayoutBase
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.app.databinding.LayoutMineCategorySpeciesItemBinding
import com.lorvedex.fishes.app.databinding.LayoutMineSpeciesItemBinding
import app.databinding.SearchBarBinding
import app.events.ActionListener
import app.events.AppEventListener
import app.events.IdListener
import app.events.ItemCheckedListener
import app.events.ItemSelectedListener
import app.events.UserInfoListener
import app.events.buildIntent
import app.events.setBlurEnabled
import app.paging.footer.LoadStateFooterAdapter
import app.paging.footer.AbstractLoadStateAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.network.bodyOf
import app.network.bodyOrThrow
import app.network.createGson
import app.network.gsonConfig
import app.screen.EdgeToEdgeActivity
import com.lorvedex.fishes.base.LoadingHelper
import uikit.R as UiKitR
import app.databinding.RecyclerBinding as IdentifyListBinding
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MineFragment : BaseBindingFragment<CollapsingHeaderBinding>(), AppEventListener, UserInfoListener,
    ItemCheckedListener, ItemSelectedListener, ActionListener, IdListener {

   /**
    * Gives a rounded-rectangle outline whose corner radius is half the view height, so a 40px-tall
    * tab bar gets radius 20 and its ends become full semicircles.
    */
   class TabOutlineProvider : ViewOutlineProvider() {

      override fun getOutline(view: View, outline: Outline) {
         outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
      }
   }

   /**
    * Taken at the start of the initial load coroutine in onViewCreated and released on both of its
    * exits: the signed-out early return and the end after binding.
    */
   private val lock = ReentrantLock()

   /**
    * Does nothing while titleText is not VISIBLE, which is the case when signed out (bindUserInfo
    * hides it) and when the header is fully collapsed (applyCollapseProgress hides it). Otherwise
    * it checks for notices inside a lifecycleScope coroutine.
    */
   private fun refreshNoticePoint() {
      if (binding.titleText.visibility == View.VISIBLE) {
         lifecycleScope.launch {
            val hasNotice = hasNotices()
            // Visibility mode 1 lets the point keep its own visibility in both constraint sets
            val constraintSet = binding.collapsibleToolbar.getConstraintSet(R.id.y4)
            constraintSet.getConstraint(R.id.a3).propertySet.mVisibilityMode = 1
            val otherConstraintSet = binding.collapsibleToolbar.getConstraintSet(R.id.c1)
            otherConstraintSet.getConstraint(R.id.a3).propertySet.mVisibilityMode = 1
            // The point is shown only when hasNotices() returned true and is GONE otherwise, so a
            // stale point disappears once notices are read.
            binding.avatarImage.visibility = if (hasNotice) View.VISIBLE else View.GONE
         }
      }
   }

   /**
    * Re-checks notices every time the fragment becomes visible, not just on creation.
    */
   override fun onVisible() {
      super.onVisible()
      refreshNoticePoint()
   }

   /**
    * Forwards only to child fragments that are added and implement ItemCheckedListener; of the
    * pager's three pages, only CollectionFragment does.
    */
   override fun onMenuCollectChanged(id: String, isCollection: Boolean) {
      childFragmentManager
         .fragments.filter { it.isAdded }
         .filterIsInstance<ItemCheckedListener>()
         .forEach { it.onMenuCollectChanged(id, isCollection) }
   }

   /**
    * Same forwarding as above but for ItemSelectedListener children, which among the pager's pages
    * is again only CollectionFragment.
    */
   override fun onSpeciesCollectChanged(id: String, isCollection: Boolean) {
      childFragmentManager
         .fragments.filter { it.isAdded }
         .filterIsInstance<ItemSelectedListener>()
         .forEach { it.onSpeciesCollectChanged(id, isCollection) }
   }

   /**
    * True when the object has at least three top-level keys. For example, a body with two keys
    * gives false, and the caller then binds no user.
    */
   private fun hasMoreThanTwoEntries(json: JsonObject) = json.entrySet().size > 2

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so progress
      // runs from 0 to 1. For example, offset -150 with a range of 300 gives 0.5.
      binding.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
         applyCollapseProgress(-verticalOffset.toFloat() / appBarLayout.totalScrollRange)
      }
      // When signed out, binds the signed-out header and stops without a request. When signed in,
      // the loading indicator wraps loadSpeciesData before the response is turned into a user.
      lifecycleScope.launch {
         lock.lock()
         val isLoggedIn = UserSession.isLoggedIn()
         // True only on a fresh creation, false when the fragment is recreated from saved state.
         val isFirstCreate = savedInstanceState == null
         // Always yields null, so each branch that uses it leads bindUserInfo into the signed-out
         // layout.
         val defaultUserInfo: () -> UserInfo? = { null }
         if (!isLoggedIn) {
            bindUserInfo(defaultUserInfo(), true)
            refreshNoticePoint()
            lock.unlock()
            return@launch
         }
         LoadingHelper.show(this@MineFragment)
         val response = loadSpeciesData(isFirstCreate)
         LoadingHelper.hide(this@MineFragment)
         // An unauthorized response gives null. A null body falls back to UserInfoParser's current
         // user. A body with more than two keys is parsed, and one with two or fewer gives null.
         val userInfo = if (!isUnauthorized(response)) {
            val json = +bodyOf(response)
            if (json != null) {
               if (hasMoreThanTwoEntries(json)) parseUserInfo(json) else defaultUserInfo()
            } else {
               UserInfoParser.getCurrentUserInfo()
            }
         } else {
            defaultUserInfo()
         }
         bindUserInfo(userInfo, true)
         refreshNoticePoint()
         lock.unlock()
      }
      // titleText opens the profile editor, closeIcon opens settings, backIcon opens notifications
      // and logoImage opens customer service, each through runIfAllowed.
      binding.titleText.setOnClickListener { v -> onEditClick(v) }
      binding.closeIcon.setOnClickListener { v -> onSettingsClick(v) }
      binding.backIcon.setOnClickListener { v -> onNotifyClick(v) }
      binding.logoImage.setOnClickListener { v -> onServiceClick(v) }
      setupTabOutline()
      setupTabs()
   }

   override val layoutId: Int
      get() = R.layout.f0

   /**
    * The outline alone only shapes shadows; clipToOutline is what actually crops the tab layout's
    * drawing to the rounded shape.
    */
   private fun setupTabOutline() {
      binding.tabLayout.outlineProvider = TabOutlineProvider()
      binding.tabLayout.clipToOutline = true
   }

   /**
    * Returns at once when hasBinding() is false, since every later line reads binding. With a
    * user, it lets the content and bottom frames pass touches through and drops the login taps.
    * With null, it expands the app bar, sets both frames to intercept, hides the user-only views
    * and makes the avatar and subtitle open login.
    */
   private fun bindUserInfo(userInfo: UserInfo?, isInit: Boolean = false) {
      if (!hasBinding()) return
      if (userInfo != null) {
         binding.contentFrame.requestIntercept = false
         binding.bottomFrame.requestIntercept = false
         showUserInfoViews(userInfo)
         // Removes the login click listeners set by the null branch, so tapping the avatar no
         // longer starts login once a user is shown.
         arrayOf<View>(binding.headerImage, binding.subtitleText).forEach { it.setOnClickListener(null) }
      } else {
         // Forces the header open, so the signed-out avatar and subtitle are fully shown even if
         // the user had collapsed it.
         binding.appBarLayout.setExpanded(true)
         binding.contentFrame.requestIntercept = true
         binding.bottomFrame.requestIntercept = true
         val constraintSet = binding.collapsibleToolbar.getConstraintSet(R.id.y4)
         constraintSet.setVisibility(R.id.Y0, View.GONE)
         constraintSet.setVisibility(R.id.x5, View.GONE)
         binding.titleText.visibility = View.GONE
         binding.badgeText.visibility = View.GONE
         binding.subtitleText.setText(R.string.h0)
         binding.headerImage.loadImageWith(null) { applyAvatarPlaceholder(this) }
         arrayOf<View>(binding.headerImage, binding.subtitleText).forEach { it.setOnClickListener { v -> onAvatarClick(v) } }
      }
   }

   private fun onAvatarClick(view: View) {
      view.runIfAllowed { openLogin(it) }
   }

   /**
    * Ignores the view and calls relogin().
    */
   private fun openLogin(view: View) = relogin()

   /**
    * The titles pair by index with MineTabAdapter's fragment list: the first goes to
    * IdentifyFragment, the second to CategoryCollectionFragment and the third to
    * CollectionFragment. setupWithViewPager reads them back through getPageTitle.
    */
   private fun setupTabs() {
      val tabs = listOf(getString(R.string.b0), getString(R.string.S), getString(R.string.t))
      binding.viewPager.adapter = MineTabAdapter(this@MineFragment, tabs)
      binding.tabLayout.setupWithViewPager(binding.viewPager)
   }

   private fun onEditClick(view: View) {
      view.runIfAllowed { openUserInfoEdit(it) }
   }

   private fun openUserInfoEdit(view: View) = view.context.startActivity(view.context.buildIntent(UserInfoEditActivity::class.java))

   private fun onSettingsClick(view: View) {
      view.runIfAllowed { openSettings(it) }
   }

   private fun openSettings(view: View) = view.context.startActivity(view.context.buildIntent(SettingsActivity::class.java))

   private fun onNotifyClick(view: View) {
      view.runIfAllowed { openNotify(it) }
   }

   private fun openNotify(view: View) = view.context.startActivity(view.context.buildIntent(NotifyActivity::class.java))

   private fun onServiceClick(view: View) {
      view.runIfAllowed { openService(it) }
   }

   private fun openService(view: View) = view.context.openCustomerService()

   /**
    * Scales the header by how much of it is still shown. For example, progress 0.25 gives a
    * visible fraction of 0.75, an avatar stroke of 1.5dp (2dp × 0.75) and a subtitle size of 19sp
    * (16 + 4 × 0.75). At full collapse the stroke is 0 and the size is 16sp.
    */
   private fun applyCollapseProgress(progress: Float) {
      val visibleFraction = 1f - progress
      val strokeWidth = 2.dpToPx().toFloat()
      binding.headerImage.strokeWidth = strokeWidth * visibleFraction
      binding.subtitleText.textSize = 16 + 4 * visibleFraction
      arrayOf<TextView>(binding.titleText, binding.badgeText).forEach {
         it.alpha = visibleFraction
         // GONE only when the visible fraction is exactly 0, that is when fully collapsed. Any
         // partial expansion keeps both views visible and only fades them.
         it.visibility = if (visibleFraction > 0) View.VISIBLE else View.GONE
      }
   }

   /**
    * Reverses the signed-out branch of bindUserInfo: shows Y0 and x5 in constraint set y4 along
    * with the title and badge, then fills the avatar, nickname and user number.
    */
   private fun showUserInfoViews(userInfo: UserInfo) {
      val constraintSet = binding.collapsibleToolbar.getConstraintSet(R.id.y4)
      constraintSet.setVisibility(R.id.Y0, View.VISIBLE)
      constraintSet.setVisibility(R.id.x5, View.VISIBLE)
      binding.titleText.visibility = View.VISIBLE
      binding.badgeText.visibility = View.VISIBLE
      binding.headerImage.loadImageWith(userInfo.avatar) { applyAvatarPlaceholderLoad(this) }
      binding.subtitleText.text = userInfo.nickname
      binding.badgeText.text = "ID：" + userInfo.userno
   }

   /**
    * Rebinds the header first, then tells every added AppEventListener child, which covers all
    * three pager pages.
    */
   override fun onLogin(userInfo: UserInfo) {
      lifecycleScope.launch {
         bindUserInfo(userInfo)
         childFragmentManager
            .fragments.filter { it.isAdded }
            .filterIsInstance<AppEventListener>()
            .forEach { it.onLogin(userInfo) }
      }
   }

   /**
    * After the header and children switch to signed-out, it moves the pager back to the first tab;
    * the safe call skips this when there is no tab at index 0.
    */
   override fun onLogout() {
      lifecycleScope.launch {
         bindUserInfo(null)
         childFragmentManager
            .fragments.filter { it.isAdded }
            .filterIsInstance<AppEventListener>()
            .forEach { it.onLogout() }
         binding.tabLayout.getTabAt(0)?.select()
      }
   }

   /**
    * Used for the signed-out header, where loadImageWith receives null, so only this placeholder
    * shows.
    */
   private fun applyAvatarPlaceholder(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
      return builder.placeholder(UiKitR.drawable.g)
   }

   /**
    * Used while the signed-in user's avatar URL loads; it sets the same drawable as the signed-out
    * case.
    */
   private fun applyAvatarPlaceholderLoad(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
      return builder.placeholder(UiKitR.drawable.g)
   }

   /**
    * Moves menuIcon up by the same amount as the top padding. For example, 24px of padding gives a
    * translationY of -24.
    */
   override fun dispatchPadding(topPadding: Int) {
      super.dispatchPadding(topPadding)
      binding.menuIcon.translationY = -topPadding.toFloat()
   }

   /**
    * Only rebinds the header; unlike onLogin, nothing is forwarded to child fragments.
    */
   override fun onUserInfoUpdated(userInfo: UserInfo) {
      lifecycleScope.launch {
         bindUserInfo(userInfo)
      }
   }

   /**
    * Forwards to added IdListener children, which among the pager pages is
    * CategoryCollectionFragment.
    */
   override fun onCategoryChanged(id: String) {
      childFragmentManager
         .fragments.filter { it.isAdded }
         .filterIsInstance<IdListener>()
         .forEach { it.onCategoryChanged(id) }
   }

   /**
    * Forwards to added ActionListener children, which among the pager pages is IdentifyFragment.
    */
   override fun onIdentifyChanged(id: String) {
      childFragmentManager
         .fragments.filter { it.isAdded }
         .filterIsInstance<ActionListener>()
         .forEach { it.onIdentifyChanged(id) }
   }

   /**
    * Forwards to the same ActionListener children as onIdentifyChanged, so IdentifyFragment
    * reloads on either event.
    */
   override fun onIdentifyRefresh() {
      childFragmentManager
         .fragments.filter { it.isAdded }
         .filterIsInstance<ActionListener>()
         .forEach { it.onIdentifyRefresh() }
   }

   /**
    * Shows a two-tab list, titleView for menus and countView for species, with a keyword search. A
    * non-null userId adds an otheruserno entry to each request. The pager creates it without a
    * userId.
    */
   class CollectionFragment(private val userId: String? = null) : BaseBindingFragment<CommentInputLayoutBase>(), AppEventListener,
      ItemCheckedListener, ItemSelectedListener {
      /**
       * Holds the last submitted search text. The load calls read it at request time, so a change
       * only applies once the adapter reloads. It is reset on tab switch, on clear and on login.
       */
      private val keywords = AtomicReference("")

      /**
       * The order matters: first() is titleView, so the menus tab is selected when the view is
       * created.
       */
      private fun tabs() = arrayOf<TextView>(binding.titleView, binding.countView)

      private fun createLoadStateAdapter(): AbstractLoadStateAdapter<BindingViewHolder> = app.binding.createLoadStateAdapter()

      override val layoutId: Int
         get() = R.layout.Z

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // Shows both counts as 0 until the first page response replaces them.
         updateCounts(0, 0)
         binding.recyclerView.applyHomePadding()
         val tabs = tabs()
         tabs.forEach { it.setOnClickListener { v -> v.runIfAllowed { selectTab(it) } } }
         setSearchVisible(false)
         selectTab(tabs.first())
         // Closes the search bar and then runs the clear handler on layerHeader, so a submitted
         // keyword is dropped and the list reloads.
         binding.subtitleView.setOnClickListener { v ->
            v.runIfAllowed {
               setSearchVisible(false)
               binding.layerHeader.performClick()
            }
         }
         binding.iconView.setOnClickListener { v -> v.runIfAllowed { setSearchVisible(true) } }
         binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               // layerHeader acts as the clear control and is shown only while the field has text.
               binding.layerHeader.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
         })
         // Only reloads when a keyword had been submitted; text that was typed but never searched
         // is just erased.
         binding.layerHeader.setOnClickListener {
            binding.inputEditText.clearText()
            if (keywords.get() != "") {
               keywords.set("")
               binding.recyclerView.findLoadStateAdapter()?.resetState()
            }
         }
         // The host must be an EdgeToEdgeActivity or the cast throws. The typed text becomes the
         // keyword and the list restarts from the first page.
         binding.inputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               val activity = hostActivity as EdgeToEdgeActivity
               activity.dispatchIfVisible(v)
               val text = binding.inputEditText.text.toString()
               keywords.set(text)
               binding.recyclerView.findLoadStateAdapter()?.resetState()
            }
            // Returning true consumes every editor action, not only the search action.
            true
         }
      }

      /**
       * Reloads only while the menus tab is selected; the species tab reacts in
       * onSpeciesCollectChanged instead.
       */
      override fun onMenuCollectChanged(id: String, isCollection: Boolean) {
         if (binding.titleView.isSelected) {
            binding.recyclerView.findLoadStateAdapter()?.resetState()
         }
      }

      override fun onSpeciesCollectChanged(id: String, isCollection: Boolean) {
         if (binding.countView.isSelected) {
            binding.recyclerView.findLoadStateAdapter()?.resetState()
         }
      }

      override fun onLogin(userInfo: UserInfo) {
         binding.inputEditText.clearText()
         keywords.set("")
         binding.recyclerView.findLoadStateAdapter()?.resetState()
      }

      /**
       * Unlike onLogin, leaves the search text and keyword untouched and calls reset(true) instead
       * of resetState().
       */
      override fun onLogout() {
         binding.recyclerView.findLoadStateAdapter()?.reset(true)
      }

      /**
       * Hidden search gives body INVISIBLE, clear control GONE and footer VISIBLE. Shown search
       * gives body VISIBLE, footer INVISIBLE and the clear control only when there is text.
       * INVISIBLE keeps each layer's layout space.
       */
      private fun setSearchVisible(isShow: Boolean) {
         binding.layerBody.visibility = if (!isShow) View.INVISIBLE else View.VISIBLE
         binding.layerHeader.visibility = if (!isShow || binding.inputEditText.text.isEmpty()) View.GONE else View.VISIBLE
         binding.layerFooter.visibility = if (!isShow) View.VISIBLE else View.INVISIBLE
      }

      /**
       * For example, 3 menus and 5 species give the j0 string followed by ·3 and the h1 string
       * followed by ·5.
       */
      private fun updateCounts(menus: Int, species: Int) {
         binding.titleView.text = "${getString(R.string.j0)}·$menus"
         binding.countView.text = "${getString(R.string.h1)}·$species"
      }

      /**
       * Tapping the tab that is already selected returns early, so the adapter is not rebuilt or
       * reloaded.
       */
      private fun selectTab(target: View) {
         if (target.isSelected) return
         val tab = target as TextView
         keywords.set("")
         tabs().filter { it != tab }.forEach {
            it.typeface = Typeface.DEFAULT
            it.isSelected = false
         }
         tab.isSelected = true
         tab.typeface = Typeface.DEFAULT_BOLD
         // Evaluated after the tapped tab is marked selected. titleView selected builds a menu
         // adapter that requests type 1 from getMineMenus; otherwise a species adapter requests
         // type 2 from getMineSpecies.
         val pagingAdapter: BasePagingAdapter = if (binding.titleView.isSelected) {
            MenuThumbAdapter(lifeScope = lifecycleScope).apply {
               // last is the final item of the previous page, or null for the first page. Its
               // createTime becomes the lastTime cursor; with no last item a pair keyed xxx is
               // sent instead. pageNum must be non-null, since !! throws otherwise.
               setRefreshCall { loadParams, pageNum, last ->
                  last as HomeMenu.MenuThumb?
                  val pa1 = if (userId != null) "otheruserno" to userId else "x" to ""
                  val pa2 = if (last != null) "lastTime" to last.createTime.toString() else ("xxx" to "")
                  val param = mapOf(
                     "pageSize" to "20",
                     pa2,
                     "type" to 1,
                     "keywords" to keywords.get(),
                     pa1
                  )
                  val call = ApiClient.apiService().getMineMenus(param)
                  val json = +bodyOrThrow(call.requestWithResult(showError = false))
                  // Every page response refreshes both tab counts, and a missing total shows as 0.
                  updateCounts(json.find("recipeTotal")?.asInt ?: 0, json.find("speciesTotal")?.asInt ?: 0)
                  val p = json.newPage(pageNum!!)
                  // Items are parsed only when list is a JSON array; otherwise null goes to
                  // createLoadResult.
                  val list = json?.get("list")?.takeIf { it is JsonArray }?.let {
                     createGson(gsonConfig()).fromJson<List<HomeMenu.MenuThumb>>(it, object : TypeToken<List<HomeMenu.MenuThumb>>() {}.type)
                  }
                  createLoadResult(p, list)
               }
            }
         } else {
            SpeciesAdapter(lifeScope = lifecycleScope).apply {
               setRefreshCall { loadParams, pageNum, last ->
                  last as MenuDetail.Species?
                  val pa1 = if (userId != null) "otheruserno" to userId else "x" to ""
                  val pa2 = if (last != null) "lastTime" to last.createTime.toString() else ("xxx" to "")
                  val param = mapOf(
                     "pageSize" to "20",
                     pa2,
                     "type" to 2,
                     "keywords" to keywords.get(),
                     pa1
                  )
                  val call = ApiClient.apiService().getMineSpecies(param)
                  val json = +bodyOrThrow(call.requestWithResult(showError = false))
                  updateCounts(json.find("recipeTotal")?.asInt ?: 0, json.find("speciesTotal")?.asInt ?: 0)
                  val p = json.newPage(pageNum!!)
                  val list = json?.get("list")?.takeIf { it is JsonArray }?.let {
                     createGson(gsonConfig()).fromJson<List<MenuDetail.Species>>(it, object : TypeToken<List<MenuDetail.Species>>() {}.type)
                  }
                  createLoadResult(p, list)
               }
            }
         }
         // Each tab switch installs a new adapter wrapped with a load-state adapter and a footer.
         // requestLoad then fetches the first page.
         binding.recyclerView.adapter = pagingAdapter.concatWithStates(createLoadStateAdapter(), LoadStateFooterAdapter(pagingAdapter))
         pagingAdapter.requestLoad()
      }

      /**
       * Cards get 8dp side margins and a 16dp top margin. Reassigning layoutParams makes the
       * changed margins take effect.
       */
      class MenuThumbAdapter(lifeScope: CoroutineScope) : BasePagingAdapter(lifeScope) {
         override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = LayoutMenuYourLikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            val margin = 8.dpToPx().toInt()
            params.leftMargin = margin
            params.rightMargin = margin
            params.topMargin = margin * 2
            binding.root.layoutParams = params
            return BindingViewHolder(binding)
         }

         /**
          * Items that are not MenuThumb are left unbound.
          */
         override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            if (item is HomeMenu.MenuThumb) {
               MenuCommentBinder.bindMenuThumb((holder as BindingViewHolder).binding as LayoutMenuYourLikeItemBinding, item)
            }
         }
      }

      /**
       * Uses the same margins as MenuThumbAdapter but inflates the species item layout.
       */
      class SpeciesAdapter(lifeScope: CoroutineScope) : BasePagingAdapter(lifeScope) {
         override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = LayoutMineSpeciesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            val margin = 8.dpToPx().toInt()
            params.leftMargin = margin
            params.rightMargin = margin
            params.topMargin = margin * 2
            binding.root.layoutParams = params
            return BindingViewHolder(binding)
         }

         override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            if (item is MenuDetail.Species) {
               ((holder as BindingViewHolder).binding as LayoutMineSpeciesItemBinding).bindMenuSpecies(item)
            }
         }
      }
   }

   /**
    * Lists collected category species with a keyword search. When userId is null, each item can be
    * long-pressed to reveal deletion and its title tapped to delete it.
    */
   class CategoryCollectionFragment(private val userId: String? = null) : BaseBindingFragment<SearchBarBinding>(), AppEventListener,
      IdListener {
      private val keywords = AtomicReference("")

      /**
       * Registered as a property initializer because registerForActivityResult must be called
       * before the fragment is created. Returning from a launched activity turns blur off on the
       * host.
       */
      private val launcher =
         registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requireActivity().setBlurEnabled(false)
         }

      /**
       * Built at construction with lifecycleScope and kept for the fragment's life, so parent
       * events can reset it directly.
       */
      private val adapter = object : BasePagingAdapter(lifecycleScope) {
         override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            return BindingViewHolder(LayoutMineCategorySpeciesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
               with(root.layoutParams as ViewGroup.MarginLayoutParams) {
                  leftMargin = 8.dpToPx().toInt()
                  topMargin = 8.dpToPx().toInt() * 2
                  rightMargin = 8.dpToPx().toInt()
                  root.layoutParams = this
               }
            })
         }

         override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            if (item is CategorySpecies) {
               val itemBinding = (holder as BindingViewHolder).binding as LayoutMineCategorySpeciesItemBinding
               itemBinding.bindCategorySpecies(launcher, item)
               // The long press first clears any other selected item, keeping at most one
               // selected, then marks this card and shows its delete layer; returning true
               // consumes the press. The position is read at tap time through
               // bindingAdapterPosition.
               if (userId == null) {
                  itemBinding.setOnLongClick {
                     if (!itemBinding.root.isSelected) clearSelection()
                     itemBinding.root.isSelected = true
                     itemBinding.deleteLayer.visibility = View.VISIBLE
                     true
                  }
                  itemBinding.title.setOnClickListener { deleteSpecies(item.id, holder.bindingAdapterPosition) }
               }
            }
         }
      }

      override val layoutId: Int
         get() = R.layout.Y

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         binding.recyclerView.applyHomePadding()
         binding.recyclerView.adapter = adapter.concatWithStates(createAdapterFactory(), LoadStateFooterAdapter(adapter))
         // The cursor here is the last item's gatherTime, and the request carries the keyword but
         // no type field.
         adapter.refresh { loadParams, pageNum, last ->
            last as CategorySpecies?
            val pa1 = if (userId != null) "otheruserno" to userId else "x" to ""
            val pa2 = if (last != null) "lastTime" to last.gatherTime else ("xxx" to "")
            val pageSize = 20
            val params = mapOf(
               "pageSize" to pageSize,
               "keywords" to keywords.get(),
               pa2,
               pa1
            )
            val call = ApiClient.apiService().getMineCategoryCollection(params)
            val entity = bodyOrThrow(call.requestWithResult(showError = false))
            val p = entity.newPage(pageNum!!)
            createLoadResult(p, entity.lastData)
         }
         binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               v.runIfAllowed { submitSearch() }
            }
            true
         }
         // Starting a drag clears the selected card, so its delete layer does not stay open while
         // scrolling.
         binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
               super.onScrollStateChanged(recyclerView, newState)
               if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                  clearSelection()
               }
            }
         })
         binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
               binding.layer.visibility = if (p0.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
         })
         binding.layer.setOnClickListener {
            binding.searchEditText.clearText()
            if (keywords.get() != "") {
               keywords.set("")
               adapter.resetState()
            }
         }
         // Empties the search field each time the view is created.
         binding.searchEditText.clearText()
      }

      override fun onCategoryChanged(id: String) {
         adapter.resetState()
      }

      override fun onLogout() {
         binding.searchEditText.clearText()
         adapter.reset(true)
      }

      override fun onLogin(userInfo: UserInfo) {
         binding.searchEditText.clearText()
         keywords.set("")
         adapter.resetState()
      }

      /**
       * Returns without reloading when the field's tag equals the current text; otherwise it
       * stores the keyword and restarts paging.
       */
      private fun submitSearch() {
         val activity = hostActivity as EdgeToEdgeActivity
         activity.dispatchIfVisible(binding.searchEditText)
         val text = binding.searchEditText.text.toString()
         if (binding.searchEditText.tag == text) return
         keywords.set(text)
         adapter.resetState()
      }

      private fun createAdapterFactory(): AbstractLoadStateAdapter<BindingViewHolder> {
         return createLoadStateAdapter()
      }

      /**
       * Only the first selected attached child is cleared, which is enough because the long-press
       * handler keeps at most one selected.
       */
      fun clearSelection() {
         binding.recyclerView.children.firstOrNull { it.isSelected }?.let {
            val holder = binding.recyclerView.findContainingViewHolder(it) as BindingViewHolder
            (holder.binding as LayoutMineCategorySpeciesItemBinding).run {
               root.isSelected = false
               deleteLayer.visibility = View.GONE
            }
         }
      }

      /**
       * On success, clears the selection and removes the row at the position captured on tap. On
       * failure the list is unchanged, and the loading indicator is hidden either way.
       */
      private fun deleteSpecies(speciesId: String, position: Int) {
         lifecycleScope.launch {
            LoadingHelper.show(this@CategoryCollectionFragment)
            val call = ApiClient.apiService().deleteMineCategoryCollection(speciesId)
            val result = call.requestWithResult()
            if (isSuccess(result)) {
               clearSelection()
               adapter.removeItem(position)
            }
            LoadingHelper.hide(this@CategoryCollectionFragment)
         }
      }
   }

   /**
    * Shows identify thumbnails in a two-column staggered grid. It reloads on identify events and
    * login and calls reset(true) on logout.
    */
   class IdentifyFragment(private val userId: String? = null) : BaseBindingFragment<IdentifyListBinding>(), AppEventListener,
      ActionListener {
      private val adapter = IdentifyAdapter(lifecycleScope)

      override val layoutId: Int
         get() = UiKitR.layout.fragment_list

      override fun onIdentifyRefresh() {
         adapter.resetState()
      }

      override fun onIdentifyChanged(id: String) {
         adapter.resetState()
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // Adds 8dp horizontal padding while keeping the existing vertical padding, before
         // applyHomePadding runs.
         val paddingX = 8.dpToPx().toInt()
         binding.recyclerview.setPadding(paddingX, binding.recyclerview.paddingTop, paddingX, binding.recyclerview.paddingBottom)
         binding.recyclerview.applyHomePadding()
         binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
         binding.recyclerview.adapter = adapter.concatWithStates(createLoadStateAdapter(), LoadStateFooterAdapter(adapter))
         adapter.refresh { loadParams, pageNum, last ->
            last as Identify.IdentifyThumb?
            val pa1 = if (userId != null) "otheruserno" to userId else "x" to ""
            // Requests carry only the page size, the createTime cursor and the optional user
            // number, with no keyword or type.
            val pa2 = if (last != null) "lastTime" to last.createTime else ("xxx" to "")
            val param = mapOf(
               "pageSize" to 20,
               pa2,
               pa1
            )
            val call = ApiClient.apiService().getMineIdentify(param)
            val entity = bodyOrThrow(call.requestWithResult(showError = false))
            val p = entity.newPage(pageNum!!)
            createLoadResult(p, entity.lastData)
         }
      }

      override fun onLogout() {
         adapter.reset(true)
      }

      override fun onLogin(userInfo: UserInfo) {
         adapter.resetState()
      }
   }

   /**
    * The three fragments are created once per adapter and getItem returns the same instances, all
    * without a userId. titles must hold at least three entries in the same order, or getPageTitle
    * throws.
    */
   class MineTabAdapter(fm: Fragment, val titles: List<String>) : FragmentPagerAdapter(fm.childFragmentManager) {
      private val fragments: List<Fragment> = listOf(IdentifyFragment(), CategoryCollectionFragment(), CollectionFragment())
      override fun getCount(): Int = fragments.count()
      override fun getPageTitle(position: Int) = titles[position]
      override fun getItem(position: Int): Fragment = fragments[position]
   }
}
