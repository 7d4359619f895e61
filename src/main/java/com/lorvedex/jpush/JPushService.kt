/*
 * Subclasses JCommonService with no added behavior, giving the app its own service class.
 */
package com.lorvedex.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
