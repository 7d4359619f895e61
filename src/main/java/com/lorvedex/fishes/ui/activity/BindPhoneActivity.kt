/*
 * Screen that binds a phone number to an account described by a JSON payload passed in the
 * launching intent, reusing the phone login flow of PhoneLoginActivity. The raw "TAG1" string is
 * kept in tag and also parsed lazily into userInfo, whose domain feeds getLoginParams. Tapping
 * emailLabel runs bindPhone, which sends the typed number and code in one request, together with
 * the raw payload and the serviceType pair, and hands the unwrapped result to finishWxLogin.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import app.databinding.SignupBaseBinding
import app.comment.finishWxLogin
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import com.google.gson.JsonArray
import com.lorvedex.fishes.app.R
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import app.events.addImageViewWithDefaults
import kotlinx.coroutines.launch
import app.network.buildGson
import app.network.gsonConfig
import app.network.toEntity
import com.ixnenor.common.R as CommonR

class BindPhoneActivity : PhoneLoginActivity() {
    private val binding get() = requireViewBinding() as SignupBaseBinding

    /**
     * Non-null asserted, so opening this screen without a "TAG1" string extra throws on first use.
     */
    val tag by lazy { intent.getStringExtra("TAG1")!! }

    // 取 JSON 数组中的第一个对象
    val userInfo by lazy { buildGson(gsonConfig()).fromJson(tag, JsonArray::class.java).first().asJsonObject }

    /**
     * Shared by getLoginParams and the bind request, so both send the same servicetype value.
     */
    val serviceType = "servicetype" to "ma"

    override fun setupViews() {
        val size = 24.dpToPx().toInt()
        binding.toolbarBinding.addImageViewWithDefaults(size = size)
    }

    /**
     * Reading userInfo here runs the parse. An empty array fails in first(), and a missing
     * "domain" key fails on asString.
     */
    override fun getLoginParams() = mapOf(serviceType, "domain" to userInfo["domain"].asString)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.background = ContextCompat.getDrawable(this, CommonR.color.page_background)
        binding.emailLabel.background =
            ContextCompat.getDrawable(this, R.drawable.bg_bind_button)
        binding.emailLabel.setTextColor(ContextCompat.getColorStateList(this, R.color.bind_button_text))
        binding.submitLabel.setText(R.string.bind_phone_submit)

        binding.emailLabel.setOnClickListener { view ->
            view.runIfAllowed { _ ->
                bindPhone()
            }
        }
    }

    fun bindPhone() {
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // mid-request.
        lifecycleScope.launch {
            showLoadingDialog()
            // The number is read from passwordInput and the code from emailInput, so the field
            // names do not match their content.
            val phone = binding.passwordInput.text.toString()
            val vcode = binding.emailInput.text.toString()

            val apiService = ApiClient.apiService
            // The request sends otherAliases as the unparsed tag string, not the parsed userInfo.
            val data = mapOf(
                "signType" to 2,
                "mobile" to phone,
                "vcode" to vcode,
                "otherAliases" to tag,
                serviceType,
            ).let { params ->
                +apiService.logoUserInfo(params).requestWithResult().toEntity()
            }

            // The dialog is hidden only after the response is turned into an entity and unwrapped.
            hideLoadingDialog()
            finishWxLogin(this@BindPhoneActivity, data)
        }
    }
}
