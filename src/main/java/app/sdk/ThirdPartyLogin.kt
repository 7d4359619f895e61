package app.sdk

import android.app.Activity
import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * QQ sign-in: [login] opens QQ's authorisation; its answer comes back as an activity result, which
 * the screen hands to [handleActivityResult]. Success delivers QQ's JSONObject (openid,
 * access_token, ...), failure the UiError, cancelling null.
 */
object ThirdPartyLogin {
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    val instance: ThirdPartyLogin get() = this

    private var listener: IUiListener? = null

    fun login(activity: Activity, onSuccess: (Any) -> Unit, onError: (Any?) -> Unit) {
        val tencent = Tencent.createInstance(QQ_APP_ID, activity.applicationContext)
        val uiListener = object : IUiListener {
            override fun onComplete(response: Any) {
                listener = null
                onSuccess(response)
            }

            override fun onError(error: UiError) {
                listener = null
                onError(error)
            }

            override fun onCancel() {
                listener = null
                onError(null)
            }
        }
        listener = uiListener
        tencent.login(activity, "all", uiListener)
    }

    fun loginWithQq(activity: Activity, onSuccess: (Any) -> Unit, onError: (Any?) -> Unit) =
        login(activity, onSuccess, onError)

    fun authorize(activity: Activity, onSuccess: (Any) -> Unit, onError: (Any?) -> Unit) =
        login(activity, onSuccess, onError)

    /** Passes QQ's answer on to the pending [login]; other results are ignored. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        listener?.let { Tencent.onActivityResultData(requestCode, resultCode, data, it) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        handleActivityResult(requestCode, resultCode, data)
}
