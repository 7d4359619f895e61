/*
 * Lets the user take a photo or pick one from the gallery, crops it to a square, then passes the
 * cropped file to callback and dismisses. The camera path first requests the camera permission,
 * then captures into captureFile through a FileProvider uri. The gallery path uses the first
 * picked path. Both paths go through startCrop, which writes its result to outFile. Both files sit
 * in one shared directory, and clearCache deletes that directory as a whole.
 */
package com.lorvedex.fishes.ui.dialog

import com.ixnenor.common.utils.runIfAllowed
import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.analytics.createPermissionRequester
import app.base.getProviderAuthority
import app.databinding.CardInfoBaseBinding
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.R.style
import com.ixnenor.common.utils.CacheDirs
import com.yalantis.ucrop.UCrop
import com.ixnenor.common.utils.ActivityResultHelper
import com.ixnenor.picker.PickMultipleContract
import com.ixnenor.picker.IntentLauncher
import java.io.File
import kotlin.io.deleteRecursively

class PickPictureDialog(activity:AppCompatActivity, val callback: (File) -> Unit) : BaseBindingDialog<CardInfoBaseBinding>(activity, style.a) {

    override fun getLayoutId(): Int =
        R.layout.P

    /**
     * Only the first picked path is cropped; a null or empty result does nothing.
     */
    private val pickImageLauncher = ActivityResultHelper.register(this, PickMultipleContract()
    ){
        it?.firstOrNull()?.let{ path ->
            startCrop(File(path), outFile)
        }
    }

    private val takePictureLauncher = ActivityResultHelper.register(this, ActivityResultContracts.TakePicture()
    ){b ->
        if (b) {
            startCrop(captureFile, outFile)
        }
    }

    /**
     * An empty result map falls through to the camera, just like a full grant. The first false
     * entry dismisses the dialog and returns before capture starts.
     */
    private val permissionLauncher = activity.createPermissionRequester(
        { permissions:Map<String,Boolean> ->
            // Any denied permission closes the dialog instead of opening the camera
            if (permissions.isNotEmpty()) {
                permissions.forEach { (_, value) ->
                    if (!value) {
                        dismiss()
                        return@createPermissionRequester
                    }
                }
            }
            takePictureLauncher.launch(
                FileProvider.getUriForFile(activity,context.getProviderAuthority(),captureFile)
            )
        }
    )

    private val cropLauncher = ActivityResultHelper.register(this, ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode != Activity.RESULT_OK) {
            return@register
        }
        // The callback receives outFile, where the crop was told to write; the output uri is only
        // checked for presence. A cancelled or failed crop leaves the dialog open.
        val resultUri = it.data?.let { data -> UCrop.getOutput(data) }
        resultUri?.let {
            callback.invoke(outFile)
            dismiss()
        }

    }

    /**
     * Both names are fixed at construction from the current millisecond time, so repeated captures
     * or crops in one dialog overwrite the same two files.
     */
    private val outFile = File(pickPictureDir, "/out_${System.currentTimeMillis()}.png")
    private val captureFile = File(pickPictureDir, "/capture_${System.currentTimeMillis()}.png")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the camera and the crop can write into it, since clearCache may have
        // removed it.
        pickPictureDir.mkdirs()
        binding.apply {
            // dateText opens the camera, subtitleText opens the gallery, and titleText closes the
            // dialog.
            dateText.setOnClickListener(::onCameraClick)
            subtitleText.setOnClickListener(::onGalleryClick)
            titleText.setOnClickListener(::onCloseClick)
        }
        window!!.apply {
            setNavigationBarColor(Color.WHITE)
            setStatusBarColor(Color.WHITE)
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }

    }
    private fun onCameraClick(v:View?) {
        v?.runIfAllowed {
            permissionLauncher.requestIfNeeded(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun onGalleryClick(v:View?) {
        v?.runIfAllowed {
            pickImageLauncher.launch(
                IntentLauncher.buildPickRequest()
            )
        }
    }

    private fun onCloseClick(v:View?) {
        dismiss()
    }

    companion object {
        val pickPictureDir = File(CacheDirs.imagesDir, "pick_picture")
         fun clearCache() {
             pickPictureDir.deleteRecursively()
         }
    }

    private fun startCrop(inFile: File, outPutFile: File) {
        val option = UCrop.Options()
        val uCrop = UCrop.of(Uri.fromFile(inFile), Uri.fromFile(outPutFile))
        // The crop frame is fixed at a 1:1 ratio, and withMaxResultSize scales the output down to
        // at most 300 by 300 pixels.
        uCrop.withAspectRatio(1.0f, 1.0f)
        option.setAllowedGestures(3, 0, 3)
        option.e(2)
        option.d(10)
        option.h(3.0f)
        option.g(true)
        option.k(false)
        option.i(false)
        option.f(false)
        option.c(true)
        option.j(true)
        option.withMaxResultSize(300, 300)
        uCrop.withOptions(option)
        val intent = uCrop.getIntent(context)
        cropLauncher.launch(intent)
    }

}
