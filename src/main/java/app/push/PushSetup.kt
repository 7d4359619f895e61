/*
 * Static JPush controller that configures the SDK and broadcasts the registration id if one is
 * already available.
 */
package app.push

import android.app.Application
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

abstract class PushSetup {
    companion object PushController {
        fun init(application: Application, verbose: Boolean) {
            // Debug mode is set before init so it applies during initialization.
            JPushInterface.setDebugMode(verbose)
            JPushInterface.init(application)
            JCollectionAuth.setAuth(application, true)

            if (verbose) {
                // Verbose builds tag the device with a fixed alias using sequence 0.
                JPushInterface.setAlias(application, 0, "debug_device")
            }

            // A null id becomes empty and is skipped, so nothing is broadcast until the SDK has an
            // id.
            val registrationId = JPushInterface.getRegistrationID(application) ?: ""
            if (registrationId.isNotEmpty()) {
                application.broadcastRegistrationId(registrationId)
            }
        }

        fun resumePush(application: Application) {
            JPushInterface.resumePush(application)
        }

        fun stopPush(application: Application) {
            JPushInterface.stopPush(application)
        }
    }
}
