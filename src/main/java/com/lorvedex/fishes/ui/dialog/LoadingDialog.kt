/*
 * Loading dialog that the user cannot close by touching outside it or by pressing back, and whose
 * window does not take input-method focus.
 */
package com.lorvedex.fishes.ui.dialog

import app.resources.LayoutResourceIds
import com.lorvedex.fishes.app.databinding.LoadingBinding
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.lorvedex.fishes.base.BaseBindingDialog

/**
 * 统一 loading 弹窗。
 */
class LoadingDialog(context: Context) : BaseBindingDialog<LoadingBinding>(context) {

    /**
     * 返回 loading 弹窗布局。
     */
    override fun getLayoutId(): Int = LayoutResourceIds.b

    /**
     * 初始化 loading 窗口属性。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both outside touches and the back key are ignored, so only code can close this dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // FLAG_ALT_FOCUSABLE_IM keeps this window from taking input-method focus.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }
}
