/*
 * Acts as a pass-through for incoming links. It finishes at once and, if the intent carries a URI,
 * checks whether an activity in this package accepts it with the VIEW action and the DEFAULT and
 * "fishesapp" categories. If one does, the URI goes to the application's openUri; otherwise the
 * splash screen starts, but only in non-debuggable builds.
 */
package com.lorvedex.fishes.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import com.ixnenor.common.utils.resolveActivityCompat
import app.events.buildIntent
import app.base.openUri

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish only marks the activity for closing, so the rest of onCreate still runs.
        finish()

        // With no URI the activity just closes.
        val uri = intent.data ?: return

        // Hand the link to an in-app handler if one exists, otherwise open the splash screen
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory("fishesapp")
            setPackage(packageName)
        }
        val resolvedActivity = packageManager.resolveActivityCompat(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolvedActivity != null) {
            (applicationContext as BaseApplication).let {
                it.openUri(uri, true, false)
            }
        } else {
            (applicationContext as BaseApplication).let {
                if (!it.isDebuggable) {
                    startActivity(buildIntent(SplashActivity::class.java))
                }
            }
        }
    }

}
