package com.lorvedex.fishes.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.analytics.createPermissionRequester
import app.base.getProviderAuthority
import app.databinding.PhotoPreviewBinding
import app.events.addImageView
import app.events.openRecognise
import app.events.setLayerOnClick
import com.ixnenor.common.utils.getImagesDir
import com.ixnenor.common.utils.runIfAllowed
import com.ixnenor.picker.IntentLauncher
import com.ixnenor.picker.PickMultipleContract
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.typed.BaseActivity
import java.io.File

/**
 * Behind the home button: takes a photo with the camera or picks one from the album, shows it and
 * hands its path to the recognition screen. Back from there returns here for another photo.
 */
class CaptureActivity : BaseActivity<PhotoPreviewBinding>() {

    private val captureDir by lazy { File(getImagesDir(), "capture") }

    /** The file the camera writes into; a new one for every shot. */
    private var captureFile: File? = null

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val file = captureFile
            if (taken && file != null && file.length() > 0) onImageReady(file.path)
        }

    private val pickImageLauncher = registerForActivityResult(PickMultipleContract()) { paths ->
        paths?.firstOrNull()?.let { onImageReady(it) }
    }

    private val permissionRequester = createPermissionRequester { result ->
        // Nothing is asked or every asked permission was granted.
        if (result.isEmpty() || result.values.all { it }) takePicture()
    }

    override fun getLayoutId(): Int = R.layout.activity_capture

    override fun getToolbarViews(): Array<View> = arrayOf(binding.toolbarBinding.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.addImageView()
        binding.toolbarBinding.setLayerOnClick(::homeAsUp)
        binding.backImage.setOnClickListener { homeAsUp() }
        binding.photoView.isVisible = false
        binding.closeImage.setOnClickListener { binding.photoView.isVisible = false }
        binding.rootLayout.setOnClickListener { view ->
            view.runIfAllowed { permissionRequester.requestIfNeeded(arrayOf(Manifest.permission.CAMERA)) }
        }
        binding.avatarImage.setOnClickListener { view ->
            view.runIfAllowed { pickImageLauncher.launch(IntentLauncher.buildPickRequest()) }
        }
    }

    private fun takePicture() {
        captureDir.mkdirs()
        val file = File(captureDir, "capture_${System.currentTimeMillis()}.png")
        captureFile = file
        takePictureLauncher.launch(FileProvider.getUriForFile(this, getProviderAuthority(), file))
    }

    private fun onImageReady(path: String) {
        binding.photoView.setImageURI(Uri.fromFile(File(path)))
        binding.photoView.isVisible = true
        openRecognise(path)
    }
}
