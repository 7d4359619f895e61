package com.lorvedex.fishes.base

import androidx.fragment.app.Fragment

/**
 * Shows or hides the loading dialog of the screen that hosts a fragment.
 */
object LoadingHelper {
    fun show(fragment: Fragment) {
        (fragment.activity as? BaseActivity)?.showLoadingDialog()
    }

    fun hide(fragment: Fragment) {
        (fragment.activity as? BaseActivity)?.hideLoadingDialog()
    }
}

fun Fragment.showLoading() = LoadingHelper.show(this)

fun Fragment.hideLoading() = LoadingHelper.hide(this)
