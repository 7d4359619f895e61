/*
 * Shows the account deletion page: a toolbar with a back action and a title, and a hint text whose
 * throttled tap opens the deletion dialog through showUnregisterDialog. The page reads no user
 * data: onUserInfoLoaded is empty and finishActivity just closes the page. getClickableViews
 * reports the toolbar root as the page's clickable view.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import com.lorvedex.fishes.base.getBinding
import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import app.comment.showUnregisterDialog
import app.databinding.BaseListBinding
import app.events.AppEventListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.setLayerOnClick
import app.events.setTitleRes

class AccountUnregisterActivity : BaseActivity(), AppEventListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_account_unregister
    }

    override fun onUserInfoLoaded(userInfo: UserInfo) {
    }

    override fun finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = getBinding<BaseListBinding>()

        // 1. 标题栏初始化
        binding.toolbarBinding.root.background = null  // 移除标题栏背景
        binding.toolbarBinding.addTitleWithDefaults()
        binding.toolbarBinding.addImageViewWithDefaults()
        binding.toolbarBinding.setLayerOnClick(::homeAsUp)
        binding.toolbarBinding.setTitleRes(R.string.account_unregister_title)

        // 2. 绑定点击监听（带点击防抖）
        binding.hintText.setOnClickListener { v ->
            v.runIfAllowed {
                // Only the hint text opens the dialog; onCreate attaches no other listener.
                showUnregisterDialog()
            }
        }
    }

    /**
     * Returns a one-element array holding the toolbar root, taken from the same binding type that
     * onCreate uses.
     */
    override fun getClickableViews(): Array<View> {
        return arrayOf(getBinding<BaseListBinding>().toolbarBinding.root)
    }
}
