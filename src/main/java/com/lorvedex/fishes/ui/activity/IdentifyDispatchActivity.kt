package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.isNetworkError
import app.api.requestWithResult
import app.binding.MapBinder
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.paging.footer.BindingViewHolder
import app.upload.UploadHelper
import com.ixnenor.common.utils.loadImage
import com.ixnenor.common.utils.throttleClick
import com.ixnenor.picker.PickMultipleContract
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.ActivityIdentifyDispatchBinding
import com.lorvedex.fishes.app.databinding.LayoutIdentifyImageItemBinding
import com.lorvedex.fishes.base.typed.BaseActivity
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Asks the community to identify a photo: the recognised photo (TAG1) plus up to 4 more pictures
 * and a description are posted with the photo's place and times (TAG2, a Bundle whose "TAG1"
 * binder is a MapBinder of form fields).
 */
class IdentifyDispatchActivity : BaseActivity<ActivityIdentifyDispatchBinding>() {

    data class Image(val path: String)

    /**
     * The picked images, then one cell that opens the picker while fewer than maxCount are shown.
     */
    open class ImageAdapterBase(
        private val maxCount: Int,
        private val list: MutableList<Image>,
        private val picker: ActivityResultLauncher<Nothing>
    ) : RecyclerView.Adapter<BindingViewHolder>() {

        override fun getItemCount(): Int = minOf(list.size + 1, maxCount)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val itemBinding = LayoutIdentifyImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
                itemBinding.avatarImage.setImageDrawable(null)
                itemBinding.avatarImage.setOnClickListener { view -> view.throttleClick { picker.launch(null) } }
            }
        }
    }

    private val images by lazy {
        mutableListOf<Image>().apply { intent.getStringExtra("TAG1")?.let { add(Image(it)) } }
    }

    /** Place and time fields of the photo, sent as they are. */
    private val baseParams: Map<*, *> by lazy {
        (intent.getBundleExtra("TAG2")?.getBinder("TAG1") as? MapBinder)?.map ?: emptyMap<String, Any>()
    }

    private val imagePicker = registerForActivityResult(PickMultipleContract()) { paths ->
        if (!paths.isNullOrEmpty()) {
            images.addAll(paths.map { Image(it) })
            binding.resultList.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_identify_dispatch

    override fun getToolbarViews() = arrayOf(binding.toolbar.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.addImageView()
        binding.toolbar.addTitle()
        binding.toolbar.setLayerOnClick(::homeAsUp)
        binding.resultList.adapter = ImageAdapterBase(5, images, imagePicker)
        binding.titleView.setOnClickListener { view -> view.throttleClick { submit() } }
    }

    private fun submit() {
        lifecycleScope.launch {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", binding.content.text.toString())
            baseParams.forEach { (key, value) ->
                if (key != null && value != null) body.addFormDataPart(key.toString(), value.toString())
            }
            val mediaType = "image/png".toMediaTypeOrNull()
            images.map { UploadHelper.uploadFile(this@IdentifyDispatchActivity, File(it.path)) }
                .forEach { file -> body.addFormDataPart("picts[]", file.name, file.asRequestBody(mediaType)) }
            showLoadingDialog()
            val result = ApiClient.getInstance().identifyDispatch(body.build()).requestWithResult()
            hideLoadingDialog()
            if (result.isNetworkError()) finish()
        }
    }
}
