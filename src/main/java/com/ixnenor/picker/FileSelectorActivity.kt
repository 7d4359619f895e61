/*
 * Lets the user pick images or videos from shared storage, or take a new photo with the camera, as
 * a base activity for subclasses. The intent sets the mode: its first category picks ALBUM or
 * VIDEO, its type picks SINGLE or MULTIPLE, and an int extra caps the count. onCreate asks the
 * subclass to request storage permissions, and once they are granted the subclass can call
 * queryMedia, then group or filter the result by folder. For a photo, launchCamera creates a file
 * in DCIM and records it in two places, as a view tag and in photoPath, and the TakePicture
 * callback reads it back, starts a media scan and passes the file to the hooks.
 */
package com.ixnenor.picker

import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import app.base.getProviderAuthority
import app.screen.BindingActivity
import com.ixnenor.common.R
import java.io.File

abstract class FileSelectorActivity<T: ViewDataBinding>: BindingActivity<T>() {

    /**
     * Registered while the activity is being constructed, since the Activity Result API requires
     * registration before the STARTED state. On success the view tag is tried first. After the
     * process is recreated the tag is gone, so the file is rebuilt from the restored photoPath,
     * and with neither the callback returns silently.
     */
    val resultLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            val photoFile = (binding.root.getTag(R.string.e) as? File)
                ?: File(photoPath ?: return@registerForActivityResult)
            // The scan runs asynchronously, so onMediaScanned may run after onFileCaptured, which
            // is called straight away.
            MediaScannerConnection.scanFile(
                this, arrayOf(photoFile.absolutePath),
                arrayOf("image/jpeg")
            ) { path, uri ->
                onMediaScanned(path!!)
            }
            onFileCaptured(photoFile, category)
        }
    }

    /**
     * Kept alongside the view tag because only this string is written to the saved instance state.
     */
    private var photoPath: String? = null

    val category: String by lazy {
        // Only the first category is read; with no categories the screen defaults to ALBUM.
        intent.categories?.elementAt(0) ?: ALBUM
    }

    val mode: String by lazy {
        intent.type ?: SINGLE
    }

    val maxCount: Int by lazy {
        // In SINGLE mode the limit is always 1; otherwise the TAG3 extra is read, giving -1 when
        // it is absent.
        if (mode == SINGLE) 1 else intent.getIntExtra(TAG3, -1)
    }

    /**
     * Turns every row into a MediaItem tagged with the current category, reading the DATA column;
     * for any other category the path is an empty string. The cursor is closed here, so it must
     * not be used afterwards, and an empty cursor yields an empty list.
     */
    fun Cursor.readMediaCursor(): List<MediaItem> {
        var temp = mutableListOf<MediaItem>()
        if (moveToFirst()) {
            do {
                val path = when(category) {
                    ALBUM -> getString(getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    VIDEO -> getString(getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    else -> ""
                }
                temp.add(MediaItem(category, path))
            } while (moveToNext())
        }
        close()
        return temp
    }

    /**
     * Returns null when the category is neither ALBUM nor VIDEO or when the resolver returns no
     * cursor, and otherwise a list that may be empty.
     */
    fun queryMedia(): List<MediaItem>? {
        var temp: List<MediaItem>? = null
        if (category == ALBUM) {
            val projection = arrayOf(MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.TITLE,
                MediaStore.Images.ImageColumns.SIZE)

            // Image rows whose SIZE is 0 are skipped, and images are sorted by newest
            // modification. Videos have no size filter and are sorted by newest addition.
            val selection = MediaStore.Images.Media.SIZE + " > ?"

            val selectionArgs = arrayOf("0")
            val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc"

            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                selectionArgs, sortOrder)?.let {
                temp = it.readMediaCursor()
            }
        } else if (category == VIDEO) {
            val projection = arrayOf(MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION)
            val sortOrder = MediaStore.Video.Media.DATE_ADDED + " desc"
            contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                sortOrder)?.let {
                temp = it.readMediaCursor()
            }
        }

        return temp
    }

    /**
     * Compares the full parent directory path, so name must be a path like the keys from
     * groupByFolder. For example, /sdcard/DCIM/Camera/a.jpg matches "/sdcard/DCIM/Camera" but not
     * "Camera".
     */
    fun List<MediaItem>.filterByFolder(name: String): List<MediaItem> {
        return filter {
            File(it.path).parentFile.toString() == name
        }
    }

    fun List<MediaItem>.groupByFolder(): Map<String, List<MediaItem>> {
        return groupBy {
            File(it.path).parentFile.toString()
        }
    }

    fun launchCamera(result: Map<String, Boolean>) {
        // Goes ahead only when every permission in the result was granted; an empty map counts as
        // granted.
        if (result.isEmpty() || result.values.all { it }) {
            val photoFile = createOutputFile()
            // Remember the target file so the capture callback can read it back.
            binding.root.setTag(R.string.e, photoFile)
            photoPath = photoFile.absolutePath

            val photoURI: Uri = FileProvider.getUriForFile(
                this, getProviderAuthority(), photoFile
            )


            resultLauncher.launch(photoURI)
        }
    }

    fun createOutputFile(): File {
        val mediaStorageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM)
        val timeStamp = System.currentTimeMillis().toString()
        // The name is the current time in epoch milliseconds, for example 1700000000000.jpg.
        return File(mediaStorageDir, timeStamp + ".jpg")
    }

    open fun onMediaScanned(path: String) {}

    open fun onFileCaptured(file: File, type: String) {}

    fun checkPermissionsResult(result: Map<String, Boolean>) {
        // Applies the same all-granted rule as launchCamera.
        if (result.isEmpty() || result.values.all { it }) {
            onPermissionGranted()
        }
    }

    abstract fun requestStoragePermissions(permissions: Array<String>)

    abstract fun onPermissionGranted()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture path so a photo taken while the activity was recreated can still be
        // found.
        photoPath = savedInstanceState?.getString(KEY_PHOTO_PATH)

        // On API 33 (TIRAMISU) and later the media-specific read permissions are requested;
        // earlier versions request WRITE_EXTERNAL_STORAGE.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        requestStoragePermissions(permissions)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO_PATH, photoPath)
    }

    companion object {
        const val ALBUM = "ALBUM"
        const val VIDEO = "VIDEO"
        const val SINGLE = "SINGLE"
        const val MULTIPLE = "MULTIPLE"
        const val TAG3 = "TAG3"
        private const val KEY_PHOTO_PATH = "photo_path"
    }

}
