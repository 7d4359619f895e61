/*
 * Shows a tabbed pager of menu categories. When the view is created, it fills the header and calls
 * initViewPager. That method loads the categories in a coroutine and builds one TabMenuFragment
 * per category through TabMenuAdapter. Selecting a tab copies that category's placeholder into the
 * header text, and a click on the header passes that text to the menu search. Collection changes,
 * user-info updates and refresh calls are passed on to each child fragment that passes n0 and
 * implements the matching listener.
 */
package com.lorvedex.fishes.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.api.getServerConfig
import app.api.request
import com.google.android.material.tabs.TabLayout
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Category
import com.lorvedex.fishes.network.entitys.UserInfo
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.showToast
import com.ixnenor.common.utils.runIfAllowed
import app.resources.LayoutRes as CommonStrings
import com.lorvedex.fishes.base.hideLoading
import com.lorvedex.fishes.base.showLoading
import app.databinding.BaseTabPagerBinding
import androidx.appcompat.app.AlertDialog.Builder as AppDialogBuilder
import app.events.AppEventListener
import app.events.ItemCheckedListener
import app.events.openMenuSearch
import kotlinx.coroutines.launch
import app.network.requestHandler
import app.analytics.AppSettings

class MenuFragment : BaseBindingFragment<BaseTabPagerBinding>(), ItemCheckedListener,
    AppEventListener {
    override val layoutId: Int get() {
        return R.layout.fragment_menu
    }


    /**
     * Forwards right away, unlike the two methods below, which go through lifecycleScope. If no
     * child matches, nothing happens.
     */
    override fun onCollectionChanged(id: String, isCollection: Boolean) {
        childFragmentManager.fragments.filter { it.n0() }.filterIsInstance<ItemCheckedListener>()
            .forEach {
                it.onCollectionChanged(id, isCollection)
            }
    }

    override fun onUserInfoUpdated(userInfo: UserInfo) {
        // Runs inside a coroutine on lifecycleScope, so the children are reached only while that
        // scope is still active.
        lifecycleScope.launch {
            childFragmentManager.fragments.filter { it.n0() }
                .filterIsInstance<AppEventListener>().forEach {
                    it.onUserInfoUpdated(userInfo)
                }
        }
    }

    override fun refresh() {
        lifecycleScope.launch {
            childFragmentManager.fragments.filter { it.n0() }
                .filterIsInstance<AppEventListener>().forEach {
                    it.refresh()
                }
        }
    }

    override fun setRootPaddingTop(paddingTop: Int) {
        // Only the top padding changes; updatePadding keeps the current left, right and bottom
        // values.
        binding.homeTopMerge.rootLayout.updatePadding(
            top = paddingTop
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The long-press dialog is attached only when the second component of the server config is
        // true.
        if (getServerConfig().second) {
            binding.homeTopMerge.firstText.setOnLongClickListener { view ->
                AppDialogBuilder(view.context).setTitle("设置测试服务器")
                    .setView(R.layout.dialog_test_server)
                    .setPositiveButton(R.string.confirm) { dialog, which ->
                        val etServer =
                            (dialog as AlertDialog).findViewById<TextView>(android.R.id.text1)
                        val url = etServer?.text.toString().trim()
                        AppSettings.setTestIp(url)
                        showToast("请强制结束应用并重启")
                    }.setNegativeButton(CommonStrings.cancel, null).show()
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
        }

        binding.homeTopMerge.imageView.setImageResource(R.drawable.menu_icon)
        binding.homeTopMerge.secondText.setText(R.string.menu_subtitle)
        initViewPager()
    }

    fun initViewPager() {
        lifecycleScope.launch {
            showLoading()
            // Unary plus binds tighter than the elvis operator. So if the unaryPlus result is
            // null, the list becomes one Category with id "0" and the localized all-category name,
            // and the pager still gets a tab.
            val list =
                +ApiClient.apiService.getMenuCategory().request().requestHandler()
                    ?: arrayListOf(
                        Category("0", getString(CommonStrings.category_all), "")
                    )
            hideLoading()
            binding.viewPager.c(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // once the page has settled, let the shown tab finish its lazy setup
                    if (positionOffsetPixels == 0) {
                        val adapter = binding.viewPager.adapter as TabMenuAdapter
                        // makeFragmentName rebuilds the tag that FragmentPagerAdapter gives the
                        // page at this position. The lookup returns null if that page has not been
                        // created yet, and the safe cast then skips the call.
                        val pageEntry = FragmentPagerAdapter.makeFragmentName(binding.viewPager.id, position.toLong())
                            .let { it to childFragmentManager.findFragmentByTag(it) }
                        (pageEntry.second as? TabMenuFragment)?.inflateViewStubWhenReady()
                    }
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            binding.tabLayout.h(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // tab.position indexes the same list that the adapter uses, so tab order and
                    // category order match.
                    binding.homeTopMerge.firstText.text = list[tab.position].placeholder
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })
            // The listeners are attached before the adapter is set. setupWithViewPager then
            // creates one tab per adapter page, titled by the adapter.
            val adapter = TabMenuAdapter(this@MenuFragment, list)
            binding.viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.homeTopMerge.firstText.setOnClickListener { view ->
                view.runIfAllowed {
                    // Before any tab is selected, the header text searched is whatever the layout
                    // or earlier code set.
                    it.context.openMenuSearch(binding.homeTopMerge.firstText.text)
                }
            }
        }
    }

    /**
     * One page per category, in list order, titled with the category name.
     */
    class TabMenuAdapter(fm: Fragment, private val list: List<Category>) :
        FragmentPagerAdapter(fm.childFragmentManager) {

        override fun d(): Int {
            return list.size
        }

        override fun f(position: Int): CharSequence? {
            return list[position].name
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment is stored under the page's tag.
         * Each new page receives its category id under the "TAG1" argument key.
         */
        override fun getItem(position: Int): Fragment {
            val tabMenuFragment = TabMenuFragment()
            val category = list[position]
            val bundle = Bundle()
            bundle.putString("TAG1", category.id)
            tabMenuFragment.arguments = bundle
            return tabMenuFragment
        }
    }

}
