/*
 * Inflates the subclass's layoutId through DataBindingUtil in onCreateView and keeps the result in
 * binding, which is then used to produce the returned view; in J0 it calls binding.E() before the
 * superclass step.
 */
package com.ixnenor.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

/**
 * 封装带DataBinding视图的Fragment
 */
abstract class CommonBindingFragment<T : ViewDataBinding> : CommonFragment() {
    /**
     * 绑定的视图
     */
    lateinit var binding: T

    /**
     * 根据不同的实际情况选择不同的视图，由开发者自行重载该属性
     */
    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.B(i0())
        return binding.p()
    }

    override fun J0() {
        // Reading an unassigned lateinit binding throws UninitializedPropertyAccessException, so
        // this check lets J0 run even when onCreateView never did.
        if (hasBinding()) {
            binding.E()
        }
        super.J0()
    }

    fun hasBinding(): Boolean {
        return this::binding.isInitialized
    }
}
