/*
 * Application base that optionally wraps its base context through an attacher and publishes itself
 * statically on creation.
 */
package app.base

import android.app.Application
import android.content.Context
import app.screen.ActivityFactory
import app.screen.ContextAttacher

abstract class BaseApplication : Application() {

    abstract val isDebuggable: Boolean

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapperFactory?.attach(newBase) ?: newBase)
    }

    override fun onCreate() {
        // Set before super so anything run during creation can read it; reading it earlier throws,
        // since the field is lateinit.
        application = this
        super.onCreate()
    }

    companion object {
        private val contextWrapperFactory: ContextAttacher? = ActivityFactory.createActivityHook()
        lateinit var application: BaseApplication

        val instance: BaseApplication get() = application

        @JvmName("instanceOf")
        fun getInstance(): BaseApplication = application

        fun getContext(): Context = application
    }
}
