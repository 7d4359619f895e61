package app.config

import config.BuildConfig

/** The build's settings as the app reads them. */
object BuildInfo {
    val isDebug: Boolean = BuildConfig.DEBUG
    val environment: Int = BuildConfig.ENVIRONMENT
    val useTestIp: Boolean = BuildConfig.USE_TEST_IP
}
