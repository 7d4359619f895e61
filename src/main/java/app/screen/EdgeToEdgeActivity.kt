package app.screen

import androidx.core.util.Consumer
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowCompat
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import app.base.getEndInset
import app.base.applyWindowInsets
import app.base.startInset
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class EdgeToEdgeActivity : AppCompatActivity() {

    companion object {
        /**
         * Created once when the companion loads and shared by every instance; null when
         * ActivityFactory could not build the hook.
         */
        val contextHook: ContextAttacher? = ActivityFactory.createActivityHook()

        /**
         * Create the default insets controller
         */
        private fun createInsetsController(activity: EdgeToEdgeActivity): WindowInsetsControllerCompat {
            return WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        }

        /**
         * Create the layout tracker for this activity
         */
        private fun createLayoutTracker(activity: EdgeToEdgeActivity): WindowInfoTrackerCallbackAdapter {
            val windowInfoTracker: WindowInfoTracker = WindowInfoTracker.getOrCreate(activity)
            return WindowInfoTrackerCallbackAdapter(windowInfoTracker)
        }

        /**
         * Get the start inset of the activity's decor view
         */
        public fun getTopInset(activity: EdgeToEdgeActivity): Int {
            return activity.window.decorView.startInset
        }

        /**
         * Get the end inset of the activity's decor view
         */
        public fun getBottomInset(activity: EdgeToEdgeActivity): Int {
            return activity.window.decorView.getEndInset()
        }
    }

    // Status bar color, applied in onCreate()
    open var statusBarColor: Int = 0

    // Whether to hide the system bars in onCreate()
    open var isLightStatusBars: Boolean = false

    /**
     * Lazy-loaded insets controller
     */
    val insetsController: WindowInsetsControllerCompat by lazy { createInsetsController(this) }

    /**
     * Lazy-loaded layout tracker
     */
    private val layoutTracker: WindowInfoTrackerCallbackAdapter by lazy { createLayoutTracker(this) }

    /**
     * Window layout listener that updates the orientation
     */
    private val layoutListener: Consumer<WindowLayoutInfo> = Consumer { layoutInfo ->
        onWindowLayoutInfo(layoutInfo)
    }

    /**
     * Cached start inset of the decor view
     */
    private val systemBarsInset: Int by lazy { getTopInset(this) }

    /**
     * Cached end inset of the decor view
     */
    private val navBarInset: Int by lazy { getBottomInset(this) }

    /**
     * Navigation bar color. Override in subclasses to customize.
     */
    open val navigationBarColor: Int = 0xFF000000.toInt()

    /**
     * Value passed to the insets controller on resume.
     */
    open val isBottomInsetsEnabled: Boolean = true

    /**
     * Default back press handling - can be overridden by subclasses
     */
    open fun handleBackPressed(): Boolean {
        onBackPressedDispatcher.k()
        return true
    }

    /**
     * Applies window insets padding to the specified root view and extra views.
     *
     * The bottom inset type is skipped when the window's soft input mode
     * includes adjust-pan.
     *
     * @param root The root view to which the insets are applied.
     * @param views Additional views that need insets padding.
     */
    open fun immersiveWindowInsets(
        root: View = getRootView(),
        views: Array<View>? = getExtraInsetViews()
    ) {
        applyWindowInsets(
            root = root,
            views =  views,
            extraTypes = if ((window.attributes.softInputMode and
                        SOFT_INPUT_ADJUST_PAN) != 0) 0 else WindowInsetsCompat.Type.ime()
        )
    }
    /**
     * Get extra views that need immersive padding. Override in subclasses.
     */
    open fun getExtraInsetViews(): Array<View>? = null

    /**
     * Handle window layout info changes - updates orientation
     */
    private fun onWindowLayoutInfo(info: WindowLayoutInfo) {
        updateOrientation(info)
    }

    /**
     * Handle layout info changes for coordinated updates
     */
    private fun handleLayoutInfo(info: WindowLayoutInfo) {
        updateOrientation(info)
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the unwrapped newBase whenever the hook call yields null, including when
        // no hook exists.
        super.attachBaseContext(contextHook?.attachContext(newBase) ?: newBase)
    }

    /**
     * Update screen orientation based on display features (e.g., fold posture)
     */
    fun updateOrientation(info: WindowLayoutInfo) {
        // Any display feature, such as a fold or hinge, frees rotation to the user's choice; an
        // empty feature list locks the screen to portrait.
        val newOrientation = if (info.displayFeatures.firstOrNull() != null) {
            SCREEN_ORIENTATION_USER
        } else {
            SCREEN_ORIENTATION_PORTRAIT
        }
        requestedOrientation = newOrientation
    }

    /**
     * Clears the root view's insets callbacks before finishing
     */
    override fun finish() {
        // Requires getRootView() to work here; in BindingActivity that means binding must already
        // be assigned.
        getRootView().let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
            ViewCompat.setWindowInsetsAnimationCallback(it, null)
        }
        super.finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Collection lasts until lifecycleScope is cancelled on destroy; every window attach
        // launches another collector feeding updateOrientation.
        lifecycleScope.launch(Dispatchers.Main) {
            WindowInfoTracker.getOrCreate(this@EdgeToEdgeActivity).windowLayoutInfo(this@EdgeToEdgeActivity).collect { newLayoutInfo ->
                    handleLayoutInfo(newLayoutInfo)
                }
        }
    }

    abstract fun getRootView():View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Configure the system bars through the insets controller
        if (isLightStatusBars) {
            // The first access here builds the lazy controller from the window and its decor view.
            insetsController.apply {
                b(WindowInsetsCompat.Type.statusBars())
                f(2)
            }
        }
        // Window setup runs before super.onCreate, so it precedes any layout a subclass inflates
        // after calling super.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button is routed to handleBackPressed, which reports it as handled.
            android.R.id.home -> handleBackPressed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so a subclass value takes effect each time the activity
        // returns to the foreground.
        insetsController.e(isBottomInsetsEnabled)
    }
}
