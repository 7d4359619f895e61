/*
 * Screen that offers a third-party login, built on BaseActivity with LoginBaseBinding. onCreate
 * sets up the toolbar so that both its layer and its trailing text action leave through homeAsUp.
 * It also wires a help link and starts ThirdPartyLoginHelper.login from the login button. Results
 * from the third-party screen come back through onActivityResult, which passes every one on to
 * ThirdPartyLoginHelper.handleActivityResult after the base handling. A success callback passes
 * its object, cast to JSONObject, to onQqLogin.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import app.comment.onQqLogin
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.dpToPx
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.ThemeColors
import app.databinding.LoginBaseBinding
import app.events.addImageViewWithDefaults
import app.events.addSubtitle
import app.events.addTitleWithDefaults
import app.events.findTrailingIcon
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.link.ExternalLinkHelper
import app.sdk.ThirdPartyLogin as ThirdPartyLoginHelper
import org.json.JSONObject

class BindThirdActivity : BaseActivity<LoginBaseBinding>() {

    /**
     * The toolbar root is the only view reported to the base class as a toolbar view.
     */
    override fun getToolbarViews() = arrayOf<View>(binding.toolbar.root)

    override fun getLayoutId() = R.layout.activity_bind_third

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is forwarded for any request code, so the helper must ignore codes that are not its
        // own.
        ThirdPartyLoginHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val size = 24.dpToPx().toInt()
        binding.toolbar.run {
            addImageViewWithDefaults(size = size)
            addSubtitle(ContextCompat.getColor(this@BindThirdActivity, ThemeColors.toolbarColor), padding = size)
            setLayerOnClick(this@BindThirdActivity::homeAsUp)
            // Clearing the background lets the layout show through the toolbar.
            root.background = null
            addTitleWithDefaults()
            setTitleRes(R.string.bind_third_title)
            (findTrailingIcon() as TextView).setText(R.string.bind_third_action)
            // The trailing action only closes the screen, the same as the layer click set above.
            findTrailingIcon().setOnClickListener { view ->
                view.runIfAllowed { _ -> homeAsUp() }
            }
        }
        binding.helpLink.setOnClickListener { view ->
            view.runIfAllowed { _ -> ExternalLinkHelper.openHelpLink() }
        }
        binding.loginButton.setOnClickListener { view ->
            view.runIfAllowed { _ ->
                // 第三方授权成功后回调登录，取消时不做处理
                ThirdPartyLoginHelper.login(
                    this@BindThirdActivity,
                    { obj -> onQqLogin(this@BindThirdActivity, obj as JSONObject) },
                    {}
                )
            }
        }
    }
}
