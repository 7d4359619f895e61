/*
 * Derives the app's cache folders from one root, the external cache directory when there is one,
 * else the internal one. Each subfolder path is a plain string built on first use and kept for the
 * process. ensureDirectory creates a folder on demand, folderSize sums file lengths through a
 * whole tree, and CacheDirs forwards to these top-level functions.
 */
package com.ixnenor.common.utils

import android.content.Context
import app.base.BaseApplication
import java.io.File

// 应用缓存目录管理

@get:JvmName("rootPathLazy")
private val rootPath by lazy { getCachePath() }

/**
 * Computed once on first access, so later changes of the cache root are not seen by these paths.
 */
private val imagesPath by lazy { buildImagesPath() }

private val downloadPath by lazy { buildDownloadPath() }

private val videoPath by lazy { buildVideoPath() }

private val tmpPath by lazy { buildTmpPath() }

fun getRootPath(): String {
    return rootPath
}

private fun getCachePath(): String {
    return BaseApplication.getContext().getCacheDirectory().path
}

fun getImagesDir(): String {
    return imagesPath
}

fun getDownloadDir(): String {
    return downloadPath
}

fun getVideoDir(): String {
    return videoPath
}

private fun buildImagesPath(): String {
    return getRootPath() + File.separator + "images"
}

private fun buildDownloadPath(): String {
    return getRootPath() + File.separator + "download"
}

private fun buildVideoPath(): String {
    return getRootPath() + File.separator + "video"
}

private fun buildTmpPath(): String {
    return getRootPath() + File.separator + "tmp"
}

/**
 * 确保文件夹创建完成
 * @param dir 文件夹路径
 */
fun ensureDirectory(dir: String): File {
    val file = File(dir)
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

fun Context.getCacheDirectory(): File {
    // externalCacheDir is null when shared storage is unavailable; the internal cacheDir is used
    // then.
    val externalDir = externalCacheDir
    return externalDir ?: cacheDir
}

/**
 * 计算目录的大小
 */
fun folderSize(dir: File?): Long {
    return dir?.takeIf { it.exists() }?.run {
        calculateFolderSize(this)
    } ?: 0L
}

/**
 * DeepRecursiveFunction keeps deep folder trees from overflowing the thread stack; a directory
 * whose listFiles returns null counts as 0.
 */
private val calculateFolderSize = DeepRecursiveFunction<File, Long> { fileOrDirectory ->
    when {
        fileOrDirectory.isDirectory -> {
            fileOrDirectory.listFiles()?.run {
                map { callRecursive(it) }.sum()
            } ?: 0L
        }

        else -> {
            fileOrDirectory.length()
        }
    }
}

/**
 * The cache folders above, for callers that name the file.
 */
object CacheDirs {
    val imagesDir: String get() = getImagesDir()
    val videoDir: String get() = getVideoDir()

    /**
     * The imagesDir getter already compiles to getImagesDir(), so this function needs another JVM
     * name to avoid a signature clash.
     */
    @JvmName("imagesDirOf")
    fun getImagesDir(): String = com.ixnenor.common.utils.getImagesDir()

    fun getDownloadDir(): String = com.ixnenor.common.utils.getDownloadDir()

    fun ensure(dir: String): File = ensureDirectory(dir)

    fun getCacheDirectory(context: Context): File = context.getCacheDirectory()
}
