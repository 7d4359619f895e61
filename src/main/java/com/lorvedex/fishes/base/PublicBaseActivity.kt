package com.lorvedex.fishes.base

import androidx.databinding.ViewDataBinding

/**
 * A BaseActivity whose layout binding class is named by the screen, so the binding is typed.
 */
abstract class PublicBaseActivity<T : ViewDataBinding> : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    override val viewBinding: T get() = requireViewBinding() as T

    val binding: T get() = viewBinding

    val baseBinding: T get() = viewBinding

    @JvmName("getTypedBinding")
    fun getBinding(): T = viewBinding
}
