package com.lorvedex.fishes.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.screen.EdgeToEdgeActivity
import com.lorvedex.fishes.ui.dialog.LoadingDialog

/**
 * Base of the app's screens. The layout named by one of the layout hooks is set as content with
 * data binding; the views named by the view hooks (toolbars, headers) get the system-bar insets as
 * padding; a screen can show one loading dialog at a time.
 */
abstract class BaseActivity : EdgeToEdgeActivity() {

    private var dataBinding: ViewDataBinding? = null

    private var loadingDialog: LoadingDialog? = null

    // Screens name their layout under one of these; the first non-zero one is used.
    open fun getLayoutId(): Int = 0
    open val layoutRes: Int get() = 0
    open fun getLayoutResId(): Int = 0
    open fun layoutId(): Int = 0

    // Views that get the top (status bar) inset as padding, under the names the screens use.
    open fun getToolbarViews(): Array<out View?>? = null
    open fun getClickableViews(): Array<out View?>? = null
    open fun statusBarViews(): Array<out View?>? = null
    open fun getTopViews(): Array<out View?>? = null
    open fun getAdjustableViews(): Array<out View?>? = null
    open fun getAnchorViews(): Array<out View?>? = null
    open fun getViewsToBlock(): Array<out View?>? = null
    open fun checkedViews(): Array<out View?>? = null
    open fun getTransitionViews(): Array<out View?>? = null
    open val contentViews: Array<out View?>? get() = null
    open val sharedViews: Array<out View?>? get() = null

    /** A full-screen page: the system bars are hidden and come back for a moment on a swipe. */
    open fun isSwipeEnabled(): Boolean = false

    /** Background of the content root; 0 keeps the layout's own. */
    open fun getBackgroundColor(): Int = 0
    open fun backgroundColor(): Int = 0
    open fun pageBackgroundColor(): Int = 0

    /** Options menu inflated into the activity's menu; 0 for none. */
    open val menuResId: Int get() = 0

    open val viewBinding: ViewDataBinding get() = requireViewBinding()

    fun getDataBinding(): ViewDataBinding = requireViewBinding()

    fun requireViewBinding(): ViewDataBinding =
        checkNotNull(dataBinding) { "The binding is set in onCreate" }

    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewBindingAs")
    fun <B : ViewDataBinding> getViewBinding(): B = viewBinding as B

    override fun getRootView(): View = dataBinding?.root ?: window.decorView

    override fun getExtraInsetViews(): Array<View>? =
        listOf(
            getToolbarViews(), getClickableViews(), statusBarViews(), getTopViews(),
            getAdjustableViews(), getAnchorViews(), getViewsToBlock(), checkedViews(),
            getTransitionViews(), contentViews, sharedViews
        ).flatMap { it?.toList() ?: emptyList() }.filterNotNull().distinct()
            .toTypedArray().takeIf { it.isNotEmpty() }

    /** Applies the insets; screens that handle insets themselves override it. */
    open fun onSetup(root: View, tops: Array<View>?) {
        immersiveWindowInsets(root, tops)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isSwipeEnabled()) isLightStatusBars = true
        super.onCreate(savedInstanceState)
        val layout = listOf(getLayoutId(), layoutRes, getLayoutResId(), layoutId()).first { it != 0 }
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layout)
        binding.lifecycleOwner = this
        dataBinding = binding
        (backgroundColor().takeIf { it != 0 } ?: pageBackgroundColor().takeIf { it != 0 } ?: getBackgroundColor()).takeIf { it != 0 }
            ?.let { binding.root.setBackgroundColor(it) }
        onSetup(binding.root, getExtraInsetViews())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (menuResId != 0) menuInflater.inflate(menuResId, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** The toolbar's up button. */
    override fun handleBackPressed(): Boolean {
        onNavigationClick()
        return true
    }

    open fun onNavigationClick() {
        homeAsUp()
    }

    /** Leaves the screen without going through onBackPressed; true when handled. */
    open fun homeAsUp(): Boolean {
        finish()
        return true
    }

    open fun finishActivity() {
        finish()
    }

    /** Shows this screen's loading dialog (created on first use) and returns it. */
    open fun getLoadingDialog(): LoadingDialog {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing && !isFinishing) dialog.show()
        return dialog
    }

    fun showLoadingDialog() {
        getLoadingDialog()
    }

    open fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        hideLoadingDialog()
        dataBinding?.unbind()
        super.onDestroy()
    }
}

/** The content binding, for screens that cast it to their layout's binding. */
val BaseActivity.binding: ViewDataBinding get() = viewBinding

@Suppress("UNCHECKED_CAST")
@JvmName("getTypedBinding")
fun <B : ViewDataBinding> BaseActivity.getBinding(): B = viewBinding as B
