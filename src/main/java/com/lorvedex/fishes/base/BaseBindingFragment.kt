package com.lorvedex.fishes.base

import com.ixnenor.common.fragment.CommonBindingFragment
import g2.g_2
import util.getStartInset

open abstract class BaseBindingFragment<T : g_2> :
    CommonBindingFragment<T>() {

    /**
     * Only the top padding changes. The default inset is read again on every call.
     */
    open fun dispatchPadding(paddingTop: Int = binding.p().getStartInset()) {
        binding.p().let {
            it.setPadding(it.paddingLeft, paddingTop, it.paddingRight, it.paddingBottom)
        }
    }
}
