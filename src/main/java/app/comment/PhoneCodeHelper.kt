/*
 * Drives a phone-plus-SMS-code form. Text watchers enable the request and submit buttons from the
 * inputs' lengths. A request click runs runIfAllowed, then the caller's checkCondition, then
 * fetches a graphic captcha and shows it in a dialog. Once the captcha is solved, the SMS is sent
 * with the dialog's offset and token plus the caller's param. A successful send starts a 60-second
 * countdown on the request button. countingLayers is shared by every call, since the object is a
 * singleton, and stops the input watchers from re-enabling a request button mid-countdown.
 */
package app.comment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.base.clearText
import app.base.maxLength
import app.config.BuildInfo
import app.databinding.LinearConstraintBinding
import app.events.addImageView
import app.events.addSubtitle
import app.events.buildIntent
import app.events.findSecondaryLayer
import app.events.findTrailingIcon
import app.network.handle
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import com.google.gson.i_2
import com.callezo.captcha.dialog.GraphicValidationDialog
import com.callezo.captcha.entitys.CaptchaBean
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.ToastUtils
import com.ixnenor.common.utils.runIfAllowed
import kotlinx.coroutines.launch

/**
 * 手机号验证码工具。
 *
 * 负责验证码输入、图形校验码、倒计时逻辑与 UI 状态切换。
 */
object PhoneCodeHelper {

    /**
     * Holds request layers whose countdown is running; each is added before its countdown starts
     * and removed in its finally block, whether the loop ends or the coroutine is cancelled.
     */
    private val countingLayers = mutableSetOf<View>()

    fun View.disableWithAlpha(alpha: Float = 0.5f) {
        this.alpha = alpha
        isEnabled = false
    }

    fun View.enableView() {
        alpha = 1f
        isEnabled = true
    }

    /**
     * 配置标题栏：设置文字，点击后跳转首页。
     */
    fun LinearConstraintBinding.setupBackButton(activity: Activity) {
        root.background = null
        // 24dp converted to pixels, used as padding for both the back image and the subtitle.
        val leftIconSize = DimensionUtils.dpToPx(24).toInt()
        addImageView(IconResources.backIcon, padding = leftIconSize)
        addSubtitle(padding = leftIconSize)
        (findTrailingIcon() as TextView).setText(R.string.f0)
        // The click goes through runIfAllowed and then starts HomeActivity; the current activity
        // is not finished here.
        findSecondaryLayer().setOnClickListener {
            onBackClick(activity, it)
        }
    }

    fun onBackClick(activity: Activity, view: View) {
        view.runIfAllowed {
            openHome(activity, it)
        }
    }
    private fun openHome(activity: Activity, view: View) {
        val intent: Intent = activity.buildIntent(HomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * 初始化验证码输入相关的交互（按钮启用、倒计时、图形验证码）。
     */
    fun BaseActivity.bindPhoneCodeInputs(
        phone: EditText,
        code: EditText,
        requestCodeLayer: View,
        requestCode: TextView,
        button: View,
        param: Map<String, Any?>,
        checkCondition: ((() -> Unit) -> Unit),
    ) {
        fun updateButtons() {
            // phoneReady needs the text length to equal the field's max length, e.g. 11 of 11
            // characters; with 10 of 11, both request views are dimmed and disabled.
            val phoneReady = phone.text.length == phone.maxLength
            // 提交按钮需要手机号长度已满且验证码不为空
            val codeReady = phoneReady && code.text?.isNotEmpty() == true
            if (phoneReady) {
                // A layer that is counting down stays disabled even when the number is complete;
                // only the label is re-enabled.
                if (requestCodeLayer !in countingLayers) requestCodeLayer.enableView()
                requestCode.enableView()
            } else {
                requestCodeLayer.disableWithAlpha()
                requestCode.disableWithAlpha()
            }
            if (codeReady) {
                button.enableView()
            } else {
                button.disableWithAlpha()
            }
        }

        phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtons()
            }
        })

        code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtons()
            }
        })

        // Run once now so the buttons match any text already in the fields before the first edit.
        updateButtons()

        requestCodeLayer.setOnClickListener {
            onRequestCodeClick(phone, checkCondition, this@bindPhoneCodeInputs, requestCodeLayer, requestCode, param, it)
        }
    }

    private fun onRequestCodeClick(
        phone: EditText,
        checkCondition: ((() -> Unit) -> Unit),
        activity: BaseActivity,
        requestCodeLayer: View,
        requestCode: TextView,
        param: Map<String, Any?>,
        view: View
    ) {
        val mobile = phone.text.toString()
        // An empty number returns before runIfAllowed, so nothing is sent.
        if (mobile.isEmpty()) {
            return
        }
        view.runIfAllowed {
            checkCaptchaThenSend(checkCondition, activity, mobile, requestCodeLayer, requestCode, param, it)
        }
    }

    private fun checkCaptchaThenSend(
        checkCondition: ((() -> Unit) -> Unit),
        activity: BaseActivity,
        mobile: String,
        requestCodeLayer: View,
        requestCode: TextView,
        param: Map<String, Any?>,
        view: View
    ) {
        // sendSmsCode runs only when checkCondition invokes the lambda it is given; if it never
        // calls it, no captcha is fetched.
        checkCondition { sendSmsCode(activity, mobile, requestCodeLayer, requestCode, param) }
    }

    private fun sendSmsCode(
        activity: BaseActivity,
        mobile: String,
        requestCodeLayer: View,
        requestCode: TextView,
        param: Map<String, Any?>,

        ) {
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            // The captcha is requested at the dialog's own width and height, truncated to ints.
            val response = ApiClient.service.getGraphicValidation(
                mapOf(
                    "width" to GraphicValidationDialog.dialogWidth.toInt(),
                    "height" to GraphicValidationDialog.dialogHeight.toInt()
                )
            ).requestWithResult()
            val bean: CaptchaBean? = +response.handle()
            // The loading dialog is hidden before the null check, so a null result simply ends
            // here with no dialog and no SMS.
            activity.hideLoadingDialog()
            if (bean != null) {
                // The dialog's callback supplies offsetLeft and captchaToken; only then is the SMS
                // actually sent, in launchCountdown.
                val graphicValidationDialog = GraphicValidationDialog(
                    activity,
                    bean
                ) { offsetLeft, captchaToken ->
                    launchCountdown(
                        activity,
                        mobile,
                        requestCodeLayer,
                        requestCode,
                        param,
                        offsetLeft,
                        captchaToken
                    )
                }
                graphicValidationDialog.show()
            }
        }
    }

    private fun launchCountdown(
        activity: BaseActivity,
        mobile: String,
        requestCodeLayer: View,
        requestCode: TextView,
        param: Map<String, Any?>,
        offsetLeft: Int,
        captchaToken: String
    ) {
        activity.lifecycleScope.launch {
            activity.showLoadingDialog()
            val requestMap = mutableMapOf<String, Any?>(
                "mobile" to mobile,
                "captchaToken" to captchaToken,
                "offsetLeft" to offsetLeft,
            )
            // param is added last, so any key it shares with mobile, captchaToken or offsetLeft
            // replaces that value.
            requestMap.putAll(param)
            @Suppress("UNCHECKED_CAST")
            val response = ApiClient.service.sendSms(requestMap as Map<String, Any>).requestWithResult()
            val data: i_2? = +response.handle()
            activity.hideLoadingDialog()

            if (data != null) {
                if (BuildInfo.isDebug) {
                    ToastUtils.postToast(activity, data.toString(), 1)
                }
                // The layer is disabled and registered before the first delay, so edits during the
                // countdown cannot re-enable it through updateButtons.
                requestCodeLayer.isEnabled = false
                countingLayers.add(requestCodeLayer)
                // The label shows 60 at once, then 59 down to 1 after each one-second delay. On
                // the 60th tick countDown reaches 0, so the layer is enabled and the label
                // cleared, about 60 seconds after sending.
                var countDown = 60
                requestCode.text = activity.getString(R.string.R0 , countDown)

                try {
                    repeat(60) {
                        kotlinx.coroutines.delay(1000)
                        countDown--

                        if (countDown > 0) {
                            requestCode.text = activity.getString(R.string.R0 , countDown)
                        } else {
                            requestCodeLayer.isEnabled = true
                            requestCode.clearText()
                        }
                    }
                } finally {
                    // Removal also runs on cancellation, e.g. when the activity's lifecycle scope
                    // ends mid-countdown, so the set does not keep the view.
                    countingLayers.remove(requestCodeLayer)
                }
            }
        }
    }
}
