package com.lorvedex.fishes.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.isSuccess
import app.api.requestWithResult
import app.binding.MapBinder
import app.databinding.EditSearchBinding
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.paging.footer.BindingViewHolder
import app.upload.UploadHelper
import com.ixnenor.common.utils.loadImage
import com.ixnenor.common.utils.runIfAllowed
import com.ixnenor.picker.FileSelectorActivity
import com.ixnenor.picker.IntentLauncher
import com.ixnenor.picker.PickMultipleContract
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.LayoutIdentifyImageItemBinding
import com.lorvedex.fishes.base.typed.BaseActivity
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Asks the community to identify a photo: the photo from recognition (TAG1, a file path), more
 * pictures picked here and a description go to postIdentify, with the photo's place and times
 * (TAG2, a Bundle whose "TAG1" binder is a MapBinder of form fields).
 */
class IdentifyDispatchActivity : BaseActivity<EditSearchBinding>() {

    /** A picture to send, by file path. */
    data class Image(val path: String)

    /**
     * The pictures, then one cell that opens the picker while fewer than [maxCount] are shown.
     */
    open class ImageAdapterBase(
        private val maxCount: Int,
        private val list: MutableList<Image>,
        private val picker: ActivityResultLauncher<Intent?>
    ) : RecyclerView.Adapter<BindingViewHolder>() {

        override fun getItemCount(): Int = minOf(list.size + 1, maxCount)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val itemBinding =
                LayoutIdentifyImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemBinding.avatarImage.background = ColorDrawable(Color.WHITE)
            return BindingViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val itemBinding = holder.binding as LayoutIdentifyImageItemBinding
            val image = list.getOrNull(position)
            if (image != null) {
                itemBinding.avatarImage.loadImage(File(image.path))
                itemBinding.avatarImage.setOnClickListener(null)
            } else {
                itemBinding.avatarImage.setImageResource(R.drawable.ic_notes_pic_add)
                // Asks for as many pictures as there are free places.
                itemBinding.avatarImage.setOnClickListener { view ->
                    view.runIfAllowed {
                        picker.launch(IntentLauncher.buildPickRequest(FileSelectorActivity.MULTIPLE, maxCount - list.size))
                    }
                }
            }
        }
    }

    private val images by lazy {
        mutableListOf<Image>().apply { intent.getStringExtra("TAG1")?.let { add(Image(it)) } }
    }

    /** Place and time fields of the photo, sent as they are. */
    private val baseParams: Map<*, *> by lazy {
        (intent.getBundleExtra("TAG2")?.getBinder("TAG1") as? MapBinder)?.map ?: emptyMap<String, String>()
    }

    private val imagePicker = registerForActivityResult(PickMultipleContract()) { paths ->
        // Picks beyond the limit are dropped.
        if (!paths.isNullOrEmpty()) {
            images.addAll(paths.take(MAX_COUNT - images.size).map { Image(it) })
            binding.resultList.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_identify_dispatch

    override fun getToolbarViews(): Array<View> = arrayOf(binding.headerInclude.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.headerInclude.addImageView()
        binding.headerInclude.addTitle()
        binding.headerInclude.setTitleRes(R.string.identify)
        binding.headerInclude.setLayerOnClick { homeAsUp() }
        binding.resultList.layoutManager = GridLayoutManager(this, MAX_COUNT)
        binding.resultList.adapter = ImageAdapterBase(MAX_COUNT, images, imagePicker)
        binding.emptyText.setText(R.string.General_Submit)
        binding.emptyText.setOnClickListener { view -> view.runIfAllowed { submit() } }
    }

    private fun submit() {
        lifecycleScope.launch {
            showLoadingDialog()
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", binding.searchInput.text.toString())
            baseParams.forEach { (key, value) ->
                if (key != null && value != null) body.addFormDataPart(key.toString(), value.toString())
            }
            // Every picture is sent under the same "picts[]" field as image/png.
            val mediaType = "image/png".toMediaTypeOrNull()
            images.map { UploadHelper.uploadFile(this@IdentifyDispatchActivity, File(it.path)) }
                .forEach { file -> body.addFormDataPart("picts[]", file.name, file.asRequestBody(mediaType)) }
            val result = ApiClient.service().identifyDispatch(body.build()).requestWithResult()
            hideLoadingDialog()
            // On failure the form stays, so the user can send again.
            if (result.isSuccess()) finish()
        }
    }

    companion object {
        private const val MAX_COUNT = 4
    }
}
