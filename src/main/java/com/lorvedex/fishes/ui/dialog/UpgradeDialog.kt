/*
 * Fills the upgrade dialog once, in onCreate, from the given Upgrade; when isForce() is true it
 * also locks the dialog: back and outside taps no longer close it, the cancel button is gone, and
 * the update button leaves it open.
 */
package com.lorvedex.fishes.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import app.base.openAppMarket
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.DialogUpgradeBinding
import com.lorvedex.fishes.base.BaseBindingDialog
import com.lorvedex.fishes.network.entitys.Upgrade
import com.ixnenor.common.utils.runIfAllowed

/**
 * Tells of a newer version: its number and what changed. Update opens the app market. A forced
 * upgrade cannot be dismissed, so the market is the only way on.
 */
class UpgradeDialog(context: Context, private val upgrade: Upgrade) :
    BaseBindingDialog<DialogUpgradeBinding>(context) {

    override fun getLayoutId(): Int = R.layout.dialog_upgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val force = upgrade.isForce()
        setCancelable(!force)
        setCanceledOnTouchOutside(!force)
        // Centred, as wide as the screen and as tall as its content.
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.versionText.text = upgrade.version
        // One change per line; an empty newContent list gives empty text.
        binding.contentText.text = upgrade.newContent.joinToString("\n")
        binding.cancelButton.visibility = if (force) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.upgradeButton.setOnClickListener {
            it.runIfAllowed {
                context.openAppMarket(context.packageName)
                // A forced dialog stays open, so returning from the market still shows it.
                if (!force) dismiss()
            }
        }
    }
}
