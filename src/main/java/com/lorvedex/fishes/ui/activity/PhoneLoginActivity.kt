/*
 * Base screen for phone-number login with a code: subclasses supply setupViews and getLoginParams,
 * and onCreate wires the toolbar back action and then passes the phone, code, request-code and
 * login views to PhoneCodeHelper.bindPhoneCodeInputs. Whatever action the helper returns through
 * its callback runs at once via runAction.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.getBinding
import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.base.BaseActivity
import app.comment.PhoneCodeHelper
import app.databinding.SignupBaseBinding
import app.events.AppEventListener
import app.events.setLayerOnClick
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo

abstract class PhoneLoginActivity : BaseActivity(), AppEventListener {

    override fun getClickableViews(): Array<View> {
        return arrayOf((getBinding() as SignupBaseBinding).toolbarBinding.root)
    }

    override fun finishActivity() {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun onUserInfoLoaded(userInfo: UserInfo) {
    }

    /**
     * setupViews runs before any binding view is read, and getLoginParams is called once here,
     * when the inputs are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        val view = getBinding() as SignupBaseBinding
        val layerBar = view.toolbarBinding
        layerBar.setLayerOnClick { homeAsUp() }
        layerBar.root.background = null

        val phone = view.passwordInput
        val code = view.emailInput
        val requestCodeLayer = view.divider
        val requestCode = view.passwordLabel
        val login = view.emailLabel
        with(PhoneCodeHelper) { bindPhoneCodeInputs(phone, code, requestCodeLayer, requestCode, login, getLoginParams()) {
            runAction(it)
        } }
    }

    abstract fun getLoginParams(): Map<String, Any?>

    abstract fun setupViews()

    companion object {

        // Invokes the action the helper passes at once, on the calling thread.
        private fun runAction(run: () -> Unit) = run()
    }
}
