/*
 * Handles JPush callbacks. Opening a notification parses its extras JSON into a PushObj and opens
 * a deep link built from it. Registration broadcasts the new registration ID, and the other
 * overrides only call the superclass.
 */
package com.lorvedex.jpush

import app.base.openUriString
import android.content.Context
import android.content.Intent
import app.push.broadcastRegistrationId
import app.push.buildDeepLink
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import com.lorvedex.jpush.entities.PushObj
import app.network.ResponseHandler

class JPushMessageService : cn.jpush.android.service.JPushMessageService() {
    override fun onAliasOperatorResult(context: Context, msg: JPushMessage) {
        super.onAliasOperatorResult(context, msg)
    }

    override fun onInAppMessageClick(context: Context, msg: NotificationMessage) {
        super.onInAppMessageClick(context, msg)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        super.onMultiActionClicked(context, intent)
    }

    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        super.onNotifyMessageOpened(context, msg)
        val extrasJson = msg.notificationExtras
        // Notifications with null or empty extras get only the superclass handling.
        if (!extrasJson.isNullOrEmpty()) {
            val pushObj: PushObj = ResponseHandler.wrap(ResponseHandler.createGson()).fromJson(extrasJson,
                PushObj::class.java)
            // id is a Long passed as its decimal string, so 42 becomes "42". type and jumpType
            // pass through unchanged.
            val intent = buildDeepLink(context, pushObj.type, pushObj.jumpType, "${pushObj.id}")
            context.openUriString(intent, true)
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        super.onRegister(context, registrationId)
        context.broadcastRegistrationId(registrationId)
    }
}
