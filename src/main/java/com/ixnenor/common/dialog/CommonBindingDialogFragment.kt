/*
 * Base DialogFragment whose view is a data-binding layout inflated in onCreateView, with the
 * fragment as lifecycle owner.
 */
package com.ixnenor.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.ixnenor.common.R

abstract class CommonBindingDialogFragment<T: ViewDataBinding>(dialogStyle: Int = DialogFragment.STYLE_NO_TITLE, dialogTheme: Int = R.style.CommonDialogTheme) : CommonDialogFragment(dialogStyle, dialogTheme) {
    lateinit var binding: T


    abstract fun getLayoutId(): Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * binding is lateinit and only set in onCreateView, so the check avoids an exception when no
     * view was created. unbind detaches the binding from its observed data before the view goes
     * away.
     */
    override fun onDestroyView() {
        if (isBindingInitialized()) {
            binding.unbind()
        }
        super.onDestroyView()
    }

    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }
}
