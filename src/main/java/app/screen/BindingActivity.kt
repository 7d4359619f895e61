/*
 * Sets the content view through data binding in onCreate and serves the binding's p() as the root
 * view for insets. The binding is lateinit, so onDestroy checks it before calling E().
 */
package app.screen

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

abstract class BindingActivity<T : ViewDataBinding>: EdgeToEdgeActivity(){
    override fun getRootView(): View {
        return binding.p()
    }

    public fun isBindingInitialized():Boolean{
        return ::binding.isInitialized
    }

    lateinit var binding:T

    abstract fun getLayoutResId():Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before immersiveWindowInsets, whose default root view reads binding.
        binding = DataBindingUtil.setContentView(this,getLayoutResId())
        binding.B(this)
        // Apply insets to the root view and extra views
        immersiveWindowInsets()
    }

    override fun onDestroy() {
        if(isBindingInitialized()){
            binding.E()
        }
        super.onDestroy()
    }
}
