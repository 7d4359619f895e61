package com.lorvedex.fishes.base

import com.ixnenor.common.fragment.CommonBindingFragment
import androidx.databinding.ViewDataBinding
import app.base.startInset

open abstract class BaseBindingFragment<T : ViewDataBinding> :
    CommonBindingFragment<T>() {

    /**
     * Only the top padding changes. The default inset is read again on every call.
     */
    /**
     * The top inset handed down by the host; a fragment without a view yet is padded later.
     */
    open fun setRootPaddingTop(paddingTop: Int) {
        if (hasBinding()) dispatchPadding(paddingTop)
    }

    open fun dispatchPadding(paddingTop: Int = binding.p().startInset) {
        binding.p().let {
            it.setPadding(it.paddingLeft, paddingTop, it.paddingRight, it.paddingBottom)
        }
    }
}
