/*
 * Builds another user's profile page from the number in TAG1. onCreate shows that number as the ID
 * at once, attaches the three tab pages to the pager and tab strip, then starts loadUserInfo.
 * loadUserInfo's coroutine fetches the profile and fills the avatar, nickname and ID when it
 * returns. The tab fragments get the same number, so their lists belong to that user.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.databinding.CollapsibleToolbarBinding
import app.network.entity
import app.resources.IconResources
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.typed.BaseActivity
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.fragment.MineFragment
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.loadImageWith
import kotlinx.coroutines.launch

/**
 * Another user's page (TAG1 the user number): avatar, nickname and ID, then the same tabs as the
 * Mine page (identify posts, atlas, collections), each listing that user's items.
 */
class OthersActivity : BaseActivity<CollapsibleToolbarBinding>() {

    /**
     * Read on first use; the !! throws if the intent has no TAG1, so the page cannot open without
     * a user number.
     */
    private val uid: String by lazy { intent.getStringExtra("TAG1")!! }

    /** The Mine page's tab fragments, given the other user's number; titles in the same order. */
    class TabPagerAdapter(fm: FragmentManager, uid: String, private val titles: List<String>) :
        FragmentPagerAdapter(fm) {

        /**
         * Built once with the adapter and kept, so getItem hands back the same instance each time;
         * the order here must match titles.
         */
        private val fragments = listOf<Fragment>(
            MineFragment.IdentifyFragment(uid),
            MineFragment.CategoryCollectionFragment(uid),
            MineFragment.CollectionFragment(uid)
        )

        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        /**
         * titles needs at least as many entries as fragments (three), or this index goes out of
         * range.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    override fun getLayoutId(): Int = R.layout.activity_others

    override val contentViews: Array<View>
        get() = arrayOf(binding.appBar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.arrowImage.setOnClickListener { homeAsUp() }
        // Set before the request so the line is not empty; bindUserInfo later replaces it with the
        // server's userno.
        binding.counterText.text = "ID：$uid"
        binding.pager.adapter = TabPagerAdapter(
            supportFragmentManager,
            uid,
            listOf(
                getString(R.string.identify),
                getString(R.string.category_collection),
                getString(R.string.collection)
            )
        )
        binding.tabs.setupWithViewPager(binding.pager)
        loadUserInfo()
    }

    private fun loadUserInfo() {
        lifecycleScope.launch {
            showLoadingDialog()
            val userInfo = +ApiClient.service()
                .getOtherUserInfo(mapOf("otheruserno" to uid))
                .requestWithResult()
                .entity()
            hideLoadingDialog()
            // With no user returned, the header keeps only the intent's ID.
            userInfo?.let { bindUserInfo(it) }
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        binding.coverImage.loadImageWith(userInfo.avatar) { placeholder(IconResources.defaultAvatar) }
        binding.titleText.text = userInfo.nickname
        binding.counterText.text = "ID：${userInfo.userno}"
    }
}
