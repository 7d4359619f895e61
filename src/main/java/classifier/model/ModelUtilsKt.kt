/*
 * Manages versioned TensorFlow Lite model bundles under the tfmodel folder of the app cache. Zip
 * archives, from assets or from a file, are unpacked into a folder named by the version digits and
 * then stamped with a complete marker. findLatestModelDir picks the highest-numbered folder that
 * carries the marker, first installing the bundled asset when nothing is there. getModelFiles
 * turns that folder into the version plus the model and mapping paths. Installing from a file also
 * deletes loose files and prunes older version folders.
 */
package classifier.model

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * A version folder counts as usable only once this marker file exists, which installModel creates
 * after unzipping.
 */
private val File.complete: File
    get() = File(this, "complete")

@Throws(IOException::class, IllegalAccessException::class)
fun File.markComplete() {
    if (!this.isDirectory) throw IllegalAccessException("请确保该文件是个文件夹")
    this.complete.createNewFile()
}

fun Context.getModelDir() = File(cacheDir, "tfmodel").canonicalPath

fun Context.findLatestModelDir() = run {
    val modelDir = File(getModelDir())

    var tempList = modelDir.list()

    // Covers both a missing folder, where list returns null, and an empty one; after the bundled
    // install the folder is listed again.
    if (tempList == null || tempList.isEmpty()) {
        installBundledModel()
        tempList = modelDir.list()
    }

    // Version directories are numbers, so they are ordered by value: 10 comes before 9.
    val modelDirList = tempList!!.sortedByDescending { it.toLongOrNull() }
        .map { File(modelDir, it) }
        .filter { it.isDirectory }

    // Names that are not numbers sort last, and the first folder with the marker wins, so a
    // half-extracted newer version falls back to an older complete one.
    for (file in modelDirList) {
        if (File(file, "complete").exists()) {
            return@run file
        }
    }

    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * 返回格式(版本号, model文件路径, map文件路径)
 */
fun Context.getModelFiles() = run {
    // 找到最新的模型文件并解析
    val latestDir = findLatestModelDir()

    val modelPath = File(latestDir, "model.tflite").path
    val mapJsonPath = File(latestDir, "mapping.json").path

    Triple(latestDir.name, modelPath, mapJsonPath)
}

@Throws(IllegalAccessException::class)
fun extractVersion(input: String): String {
    // Takes the first run of digits, so tfmodel_12.zip gives 12.
    val regex = "\\d+".toRegex()

    val matchResult = regex.find(input) ?: throw IllegalAccessException("模型文件命名错误 , 应该命名为 tfmodel_版本号.zip(rar)")

    return matchResult.value
}

/**
 * 项目会自带一个初始模型 , 需要检测到本地没有模型的时候自动安装这个模型
 */
fun Context.installBundledModel() {
    // Uses the first asset at the asset root whose name starts with tfmodel.
    val modelFile = assets.list("")?.firstOrNull {
        it.startsWith("tfmodel")
    } ?: throw FileNotFoundException("请在assets里放入模型文件压缩包")

    val version = extractVersion(modelFile)

    val modelInputStream = assets.open(modelFile)

    installModel(version, modelInputStream)
}

@Throws(IOException::class, IllegalAccessException::class)
fun Context.installModel(modelFile: File) {
    val version = extractVersion(modelFile.name)

    installModel(version, modelFile.inputStream())

    // Listed after the new version is installed, so the new folder is among the folders ranked
    // below.
    val modelList = File(getModelDir()).listFiles()!!

    // 删除所有的压缩包
    modelList.filter { it.isFile }.forEach { it.delete() }

    // 只保留最新的两个模型目录
    modelList.filter { it.isDirectory }.toTypedArray().apply {
        // Newest by modification time comes first, and drop(2) keeps the two most recent folders
        // while deleting the rest recursively.
        if (size > 1) {
            sortByDescending { it.lastModified() }
        }
    }.toList().drop(2).forEach { it.deleteRecursively() }
}

@Throws(IOException::class, IllegalAccessException::class)
fun Context.installModel(version: String, modelInputStream: InputStream) {
    val modelFile = File(getModelDir(), version)
    // Clears any earlier extraction of the same version so stale files do not mix in.
    modelFile.deleteRecursively()
    modelFile.mkdirs()

    modelFile.path.unzipTo(modelInputStream)

    modelFile.markComplete()
}

fun String.unzipTo(modelInputStream: InputStream) {
    this@unzipTo.let { targetDirPath ->
        ZipInputStream(BufferedInputStream(modelInputStream)).use { zis ->
            try {
                var entry: ZipEntry? = zis.nextEntry
                while (entry != null) {
                    val file = File(targetDirPath, entry.name)

                    val filePath = file.canonicalPath
                    // Entries whose canonical path does not fall under the target folder are
                    // skipped without error.
                    if (filePath.startsWith(targetDirPath + File.separator)) { // 防路径穿越攻击
                        if (entry.isDirectory) {
                            file.mkdirs()
                        } else {
                            file.parentFile?.mkdirs()
                            val fos = FileOutputStream(file)
                            val bos = BufferedOutputStream(fos, 8192)
                            val buffer = ByteArray(8192)
                            var len: Int
                            while (zis.read(buffer).also { len = it } != -1) {
                                bos.write(buffer, 0, len)
                            }
                            bos.close()
                        }
                    }

                    entry = zis.nextEntry
                }
            } catch (e: Exception) {
                throw e
            } finally {
                zis.closeEntry()
                zis.close()
            }
        }
    }
}

fun Context.getModelZipFile(version: String)  = File(getModelDir(), "tfmodel_$version.zip")
