/*
 * Declares a single callback taking a ShareSDK Platform and its ShareParams.
 */
package com.lorvedex.fishes.app.util.share;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
   public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
