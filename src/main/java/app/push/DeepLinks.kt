/*
 * Builds app-scheme deep-link strings and broadcasts a push registration id within the app's own
 * package.
 */
@file:JvmName("DeepLinks")

package app.push

import android.content.Context
import android.content.Intent

/**
 * Type 1 with variant 1 gives the recipe detail link, and type 1 with any other variant gives the
 * video link. Any other type gives the app root. For example, type 1, variant 2 and content "42"
 * end in /recipe/video?id=42.
 */
fun buildDeepLink(context: Context, type: Int, variant: Int, content: String): String {
    if (type == 1) {
        return if (variant == 1) {
            "fishesapp://${context.packageName}:1024/recipe/detail?id=$content"
        } else {
            "fishesapp://${context.packageName}:1024/recipe/video?id=$content"
        }
    }
    return "fishesapp://${context.packageName}/app"
}

fun Context.broadcastRegistrationId(registrationId: String) {
    val packageName = this.packageName
    // The action is the package name plus ".jpush", and setPackage limits delivery to this app.
    val intent = Intent("$packageName.jpush")
    intent.putExtra("TAG1", registrationId)
    intent.setPackage(packageName)
    sendBroadcast(intent)
}
