package com.lorvedex.fishes.ui.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import app.analytics.createPermissionRequester
import app.databinding.PhotoPreviewBinding
import app.events.addImageView
import app.events.openRecognise
import app.events.setLayerOnClick
import com.ixnenor.common.utils.getImagesDir
import com.ixnenor.common.utils.runIfAllowed
import com.ixnenor.common.utils.showToastRes
import com.ixnenor.picker.IntentLauncher
import com.ixnenor.picker.PickMultipleContract
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.typed.BaseActivity
import java.io.File

/**
 * Behind the home capture button: takes a photo with the camera, or picks one from the album, and
 * hands its path to the recognition screen. This screen then finishes; closing the recognition
 * screen opens a new capture screen.
 */
class CaptureActivity : BaseActivity<PhotoPreviewBinding>() {

    /** Set once the camera permission is granted and the preview is bound. */
    private var cameraController: LifecycleCameraController? = null

    private val permissionRequester = createPermissionRequester { result ->
        // An empty result means nothing had to be asked.
        if (result.values.all { it }) startCamera()
    }

    private val pickImageLauncher = registerForActivityResult(PickMultipleContract()) { paths ->
        // Only the first picked picture is recognised; a cancelled pick does nothing.
        paths?.firstOrNull()?.let { onImageReady(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_capture

    override fun getToolbarViews(): Array<View> = arrayOf(binding.toolbarBinding.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.addImageView(color = Color.WHITE)
        binding.toolbarBinding.setLayerOnClick { homeAsUp() }
        binding.rootLayout.setOnClickListener { view ->
            view.runIfAllowed {
                val controller = cameraController
                if (controller != null) takePicture(controller) else requestCamera()
            }
        }
        binding.avatarImage.setOnClickListener { view ->
            view.runIfAllowed { pickImageLauncher.launch(IntentLauncher.buildPickRequest()) }
        }
        requestCamera()
    }

    private fun requestCamera() {
        permissionRequester.requestIfNeeded(arrayOf(Manifest.permission.CAMERA))
    }

    private fun startCamera() {
        if (cameraController != null) return
        val controller = LifecycleCameraController(this)
        binding.previewView.controller = controller
        controller.bindToLifecycle(this)
        cameraController = controller
    }

    private fun takePicture(controller: LifecycleCameraController) {
        val dir = File(getImagesDir(), "capture").apply { mkdirs() }
        // A new file for every shot.
        val file = File(dir, "capture_${System.currentTimeMillis()}.jpg")
        controller.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            mainExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onImageReady(file.path)
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    showToastRes(R.string.General_Save_Failed)
                }
            }
        )
    }

    private fun onImageReady(path: String) {
        openRecognise(path)
        finish()
    }
}
