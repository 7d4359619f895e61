/*
 * Base dialog that inflates a data-binding layout from getLayoutId and shows its root as the
 * content. The binding is built lazily on first access, with the dialog as lifecycle owner, so
 * onCreate triggers it through getBinding.
 */
package com.ixnenor.common.dialog

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class CommonBindingDialog<T: ViewDataBinding>(context: Context, themeResId: Int) : CommonDialog(context, themeResId) {
    /**
     * The cast is unchecked, so a subclass's layout must generate exactly binding class T.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("typedBinding")
    protected val binding: T by lazy { createBinding(this) as T }
    abstract fun getLayoutId(): Int
    fun getBinding(): ViewDataBinding {
        return binding
    }
    companion object {
        private fun  createBinding(dialog: CommonBindingDialog<*>): ViewDataBinding {
            val mytBinding = DataBindingUtil.inflate<ViewDataBinding>(dialog.layoutInflater, dialog.getLayoutId(), null, false)
            mytBinding.lifecycleOwner = dialog
            return mytBinding
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
    }
}
