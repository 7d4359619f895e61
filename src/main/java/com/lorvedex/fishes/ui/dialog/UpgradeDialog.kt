package com.lorvedex.fishes.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import app.base.openAppMarket
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.base.BaseBindingDialog
import com.lorvedex.fishes.network.entitys.Upgrade
import com.lorvedex.fishes.app.databinding.DialogUpgradeBinding

/**
 * Tells of a newer version: its number and what changed. Update opens the app market; a forced
 * upgrade cannot be dismissed, so the only way on is the market.
 */
class UpgradeDialog(private val activity: BaseActivity, private val upgrade: Upgrade) :
    BaseBindingDialog<DialogUpgradeBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_upgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(!upgrade.isForce())
        setCanceledOnTouchOutside(!upgrade.isForce())
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.versionText.text = upgrade.version
        binding.contentText.text = upgrade.newContent.joinToString("\n")
        binding.cancelButton.visibility = if (upgrade.isForce()) android.view.View.GONE else android.view.View.VISIBLE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.upgradeButton.setOnClickListener {
            activity.openAppMarket(activity.packageName)
            if (!upgrade.isForce()) dismiss()
        }
    }
}
