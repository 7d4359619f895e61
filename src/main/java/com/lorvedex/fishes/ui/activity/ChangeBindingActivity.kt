/*
 * Turns the phone-login screen into a form for rebinding the account's mobile number. onCreate
 * hides the login footer and top section, restyles the views and makes the emailLabel view the
 * submit control. getLoginParams supplies the parent with a service type and the current user's
 * old mobile. A tap passes through runIfAllowed into submitCode. submitCode sends the entered
 * number and code to bindAlias, shows a loading dialog during the call and passes the result to
 * handleWxBind.
 */
package com.lorvedex.fishes.ui.activity

import app.analytics.UserInfoParser
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.app.R
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.runIfAllowed
import app.comment.handleWxBind
import app.databinding.SignupBaseBinding
import app.events.addImageView
import kotlinx.coroutines.launch
import app.network.toResponseEntity

class ChangeBindingActivity : PhoneLoginActivity() {
    /**
     * Casts on every access, so the parent's view binding must be a SignupBaseBinding or this
     * throws ClassCastException.
     */
    private val binding get () = requireViewBinding() as SignupBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.loginBottomBinding.root.visibility = View.GONE
        binding.topBinding.root.visibility = View.GONE
        binding.root.background = ColorDrawable(Color.parseColor("#FFF6F6F6"))

        binding.emailLabel.background = ContextCompat.getDrawable(this, R.drawable.bg_submit_button)
        binding.emailLabel.setTextColor(Color.WHITE)
        binding.submitLabel.setText(R.string.change_binding_label)

        // emailLabel serves as the submit button here, so its background and text colour are
        // restyled above.
        binding.emailLabel.setOnClickListener(::onSubmitClick)

    }

    override fun setupViews() {
        binding.toolbarBinding.addImageView()
    }

    override fun getLoginParams(): Map<String, String> {
        val user = UserInfoParser.getCurrentUserInfo()
        return mapOf(
            "servicetype" to "me",
            "oldmobile" to (user?.mobile ?: "")
        )
    }

    private fun onSubmitClick(view: View) {
        view.runIfAllowed {
            submitCode(it)
        }
    }

    private fun submitCode(v: View) {
        // Runs in lifecycleScope, so the request is tied to this activity's lifecycle.
        lifecycleScope.launch {
            showLoadingDialog()
            // In this layout passwordInput holds the new mobile number and emailInput holds the
            // verification code.
            val mobile = binding.passwordInput.text.toString()
            val code = binding.emailInput.text.toString()

            val body = mapOf(
                "domain" to "mobile",
                "code" to code,
                "mobile" to mobile
            )
            val ret = +ApiClient.getApiService().bindAlias(body).requestWithResult().toResponseEntity()
            // The dialog is dismissed before the result is handled.
            hideLoadingDialog()
            handleWxBind(this@ChangeBindingActivity, ret)
        }
    }

}
