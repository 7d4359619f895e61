package com.lorvedex.fishes

import com.lorvedex.fishes.app.MyApplication
import org.junit.runners.model.InitializationError
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.util.inject.Injector

/**
 * Runs a test under the program that -Dprogram names: the current one as the manifest gives it, or
 * with -Dprogram=earlier the earlier one as its own manifest did, with MyApplication as the application.
 */
class ProgramRunner @Throws(InitializationError::class) constructor(testClass: Class<*>) :
    RobolectricTestRunner(testClass, injector()) {

    companion object {
        val earlier: Boolean get() = System.getProperty("program") == "earlier"

        private fun injector(): Injector = Injector.Builder(RobolectricTestRunner::class.java.classLoader)
            .bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
                Config.Builder.defaults().apply { if (earlier) setApplication(MyApplication::class.java) }.build()
            })
            .bind(java.util.Properties::class.java, System.getProperties())
            .build()
    }
}
