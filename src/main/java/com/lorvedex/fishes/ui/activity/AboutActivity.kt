/*
 * Builds the about screen: it clears the toolbar background, adds a back action, shows a fixed
 * version label and wires five tappable views to an update check, a contact page, two policy pages
 * and the ICP record lookup. onCreate also starts a background upgrade query in lifecycleScope, so
 * the query is tied to this activity's lifecycle. Its result is used only to show or hide the
 * new-version badge.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import com.lorvedex.fishes.base.typed.BaseActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.analytics.UpgradeChecker
import app.api.ApiClient
import app.api.requestWithResultOrThrow
import app.databinding.DetailLayoutBase
import app.events.addImageView
import app.events.addTitle
import app.events.buildIntent
import app.events.openAgreement
import app.events.openPrivacyPolicy
import app.events.setLayerOnClick
import app.events.setTitleRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Upgrade
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.showToastRes
import kotlinx.coroutines.launch
import app.network.handle

class AboutActivity : BaseActivity<DetailLayoutBase>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the background to null leaves the toolbar transparent instead of using its
        // default drawable.
        binding.toolbarBinding.root.background = null
        binding.toolbarBinding.apply {
            addImageView()
            addTitle()
            setTitleRes(R.string.about)
            setLayerOnClick { homeAsUp() }
        }

        // The version number is the literal "3.0.0" and is not read from the package, so the
        // footer changes only when this string is edited.
        binding.footerView.text = TextUtils.concat(
            getString(R.string.version),
            "：3.0.0"
        )

        binding.layerTop.setOnClickListener { onUpdateClick(it) }
        binding.layerMiddle.setOnClickListener { onContactClick(it) }
        binding.layerBottom.setOnClickListener { onLicenseClick(it) }
        binding.layerEnd.setOnClickListener { onPrivacyClick(it) }
        binding.nameView.setOnClickListener { onRecordQueryClick(it) }

        loadUpgradeInfo()
    }

    /**
     * The badge shows only when an Upgrade comes back and isNewest() is false; a null result hides
     * it.
     */
    fun loadUpgradeInfo() {
        lifecycleScope.launch {
            val upgrade: Upgrade? = +ApiClient.service
                .upgrade()
                .requestWithResultOrThrow()
                .handle()
            // 没有升级信息或已是最新版本时隐藏新版本标记
            this@AboutActivity.binding.badgeView.isVisible = upgrade != null && !upgrade.isNewest()
        }
    }

    /**
     * As an extension on Context, this call resolves with the activity as receiver inside this
     * class; "icp" is only the clip label, and the copied text is the argument.
     */
    fun Context.copyIcpToClipboard(icp: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("icp", icp))
        showToastRes(R.string.copied_to_clipboard)
    }

    /**
     * The copy runs before the browser opens, so the record number is ready to paste into the
     * query page.
     */
    private fun onRecordQueryClick(view: View) {
        // 复制ICP备案信息到剪切板
        copyIcpToClipboard(binding.nameView.text.toString())

        // URL为ICP备案信息的官方查询页面
        val url = "https://beian.miit.gov.cn/#/Integrated/recordQuery"
        // 创建Intent对象并指定为查看操作
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // 将URL解析为Uri对象并设置为Intent的数据
            data = Uri.parse(url)
        }
        // 启动Activity以打开浏览器并加载指定的URL
        startActivity(intent)
    }

    private fun onUpdateClick(view: View) {
        // The update check runs only when runIfAllowed lets the block run.
        view.runIfAllowed {
            runUpdateCheck(view)
        }
    }

    private fun runUpdateCheck(view: View) {
        // Each tap creates a new UpgradeChecker with this activity, and the tapped view is not
        // used.
        UpgradeChecker(this).checkUpgrade()
    }

    private fun onContactClick(view: View) {
        view.runIfAllowed {
            // buildIntent targets ContactUsActivity, and the intent starts from the tapped view's
            // context.
            it.context.startActivity(buildIntent(ContactUsActivity::class.java))
        }
    }


    /**
     * layerBottom leads to openPrivacyPolicy, and layerEnd, below, leads to openAgreement.
     */
    private fun onLicenseClick(view: View) {
        view.runIfAllowed {
            openPrivacyPolicy()
        }
    }

    private fun onPrivacyClick(view: View) {
        view.runIfAllowed {
            openAgreement()
        }
    }
}
