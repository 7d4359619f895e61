/*
 * A base for recognition fragments that gives them typed access to their host. The cast throws if
 * the fragment is detached or hosted by another activity.
 */
package com.lorvedex.fishes.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.ui.activity.RecogniseActivity

abstract class RecogniseFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    fun getRecogniseActivity(): RecogniseActivity {
        return activity as RecogniseActivity
    }
}
