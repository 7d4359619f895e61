package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.throttleClick
import com.lorvedex.fishes.base.getBinding
import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import app.comment.UnregisterDialogHelper
import app.databinding.BaseListBinding
import app.events.AppEventListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.setLayerOnClick
import app.events.setTitleRes

/**
 * User info is not shown here, so onUserInfoLoaded does nothing; finishActivity just closes the
 * screen.
 */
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
        binding.toolbar.root.background = null  // 移除标题栏背景
        binding.toolbar.addTitleWithDefaults()
        binding.toolbar.addImageViewWithDefaults()
        binding.toolbar.setLayerOnClick(::homeAsUp)
        binding.toolbar.setTitleRes(R.string.account_unregister_title)

        // 2. 绑定点击监听（带点击防抖）
        binding.hintText.setOnClickListener { v ->
            v.throttleClick {
                // The dialog opens only through this throttled listener, so rapid taps do not
                // stack dialogs.
                UnregisterDialogHelper.showUnregisterDialog(this)
            }
        }
    }

    override fun getClickableViews(): Array<View> {
        // Only the toolbar root is returned; the hint text uses its own listener set in onCreate.
        return arrayOf(getBinding<BaseListBinding>().toolbar.root)
    }
}
