/*
 * Helpers that start, resume and stop push through PushSetup, end the user session, and send
 * broadcasts limited to the app's own package. initLibraries always runs PushSetup.init before it
 * may stop push, and relogin clears any session before broadcasting the package-prefixed login
 * action.
 */
package com.lorvedex.fishes

import android.app.Activity
import android.content.Context
import android.content.Intent
import config.BuildConfig
import app.push.PushSetup
import app.analytics.AppSettings
import app.analytics.UserSession
import app.base.packageName

/**
 * Throws ClassCastException when the application context is not a FishesApplication.
 */
fun Context.asFishesApplication(): FishesApplication {
    return applicationContext as FishesApplication
}

fun initLibraries(activity: Activity, initApp: Boolean = AppSettings.isPushEnabled()) {
    val isShowAdminButton = BuildConfig.isTestApk
    PushSetup.init(activity.application, isShowAdminButton)
    if (!initApp) {
        stopLibraries(activity)
    }
}

fun logoutIfLoggedIn() {
    if (UserSession.isLoggedIn()) {
        logout()
    }
}

fun resumeLibraries(activity: Activity) {
    PushSetup.resumePush(activity.application)
}

fun stopLibraries(activity: Activity) {
    PushSetup.stopPush(activity.application)
}

fun relogin() {
    logoutIfLoggedIn()
    broadcastToApp(Intent(packageName + ".login"))
}

fun logout() {
    UserSession.clearAll()
    FishesApplication.instance.notifyLogout()
}

// 限制广播只能在应用自己的包名内传播
fun broadcastToApp(intent: Intent) {
    val fishesApp = FishesApplication.instance
    intent.setPackage(fishesApp.packageName)
    fishesApp.sendBroadcast(intent)
}
