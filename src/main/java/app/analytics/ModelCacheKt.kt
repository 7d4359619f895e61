/*
 * Calls CacheDirs.ensure on the images, download and model directories, in that order.
 */
package app.analytics

import android.content.Context
import classifier.model.getModelDir
import com.ixnenor.common.utils.CacheDirs

/**
 * 清理所有模型相关缓存
 */
fun Context.clearModelCache() {
    CacheDirs.ensure(CacheDirs.getImagesDir())
    CacheDirs.ensure(CacheDirs.getDownloadDir())
    CacheDirs.ensure(getModelDir())
}
