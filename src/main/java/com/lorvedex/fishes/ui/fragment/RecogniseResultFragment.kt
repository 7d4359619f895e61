/*
 * Shows a recognition result as a swipeable card pager, with one card per result row plus a
 * trailing fallback card. From the selected card it sends the user to species details, a
 * collection upload, a share screen or a re-identification flow. The Recognise is read lazily from
 * the fragment arguments. onViewCreated configures the pager and calls setupPager, whose
 * page-change listener rewires the label buttons for the current page. jumpDetails may check
 * collection status and launch the change-picture screen before upload posts a multipart form
 * built from EXIF-derived base params and the image; getBaseParams is also shared with go.
 */
package com.lorvedex.fishes.ui.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.api.requestWithResult
import app.binding.MapBinder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.asFishesApplication
import com.lorvedex.fishes.network.entitys.Recognise
import com.lorvedex.fishes.ui.activity.IdentifyDispatchActivity
import com.lorvedex.fishes.ui.activity.SpeciesCategoryChangePictureActivity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.ItemCardLayoutBase
import app.databinding.NameRowBinding
import app.databinding.TabsBinding
import app.events.buildIntent
import app.events.openRecogniseShare
import app.events.openSpeciesDetails
import app.events.setBlurEnabled
import kotlinx.coroutines.launch
import android.media.ExifInterface
import app.network.handleResponse
import app.upload.UploadHelper
import app.resources.IconResources
import com.lorvedex.fishes.base.LoadingHelper
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RecogniseResultFragment : RecogniseFragment<TabsBinding>() {

    /**
     * Read once from the "TAG1" argument, using the typed getter on API 33 and above; the !!
     * throws if the argument is absent, so the arguments must carry a Recognise before
     * onViewCreated calls getRecognise.
     */
    val recogniseLazy = lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("TAG1", Recognise::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Recognise>("TAG1")
        }
        parcelable!!
    }

    // Forwards touches on the wrapper to the pager, shifted into the pager's horizontal coordinates
    private fun safeDispatch(view: View, event: MotionEvent): Boolean {
        // A copy is dispatched so the original event is left untouched; only x is shifted, by the
        // pager's x offset, so a touch on the container lands at the matching pager position.
        val copy = MotionEvent.obtain(
            event.downTime, event.eventTime, event.action,
            event.x - binding.pager.x, event.y, event.metaState
        )
        val handled = binding.pager.dispatchTouchEvent(copy)
        // Obtained events come from a shared pool, so the copy is recycled once the pager has
        // handled it.
        copy.recycle()
        return handled
    }

    fun setupPager(result: Recognise) {
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // The adapter has rows.size + 1 pages, so getOrNull returns null only on the last
            // page; with 3 rows, positions 0 to 2 are result cards and position 3 is the fallback
            // card.
            override fun onPageSelected(position: Int) {
                val item = result.rows.getOrNull(position)
                if (item != null) {
                    BigDecimal(item.score * 100)
                        .setScale(1, RoundingMode.DOWN).toFloat()
                    binding.label3.visibility = View.INVISIBLE
                    binding.group.visibility = View.VISIBLE
                    // Listeners are replaced on every selection so the clicks always act on the
                    // item of the page now shown.
                    binding.label1.setOnClickListener {
                        it.runIfAllowed { v ->
                            jumpDetails(item.label)
                        }
                    }
                    // The second label takes the share path, which skips the collection check in
                    // jumpDetails.
                    binding.label2.setOnClickListener {
                        it.runIfAllowed { v ->
                            jumpDetails(item.label, true)
                        }
                    }
                } else {
                    // On the fallback card only label3 is shown, and it starts the
                    // re-identification flow with the whole result.
                    binding.label3.visibility = View.VISIBLE
                    binding.group.visibility = View.INVISIBLE
                    binding.label3.setOnClickListener {
                        it.runIfAllowed { v ->
                            go(result, v)
                        }
                    }
                }
            }
        }
        // Clearing first keeps repeated setupPager calls from stacking listeners that would each
        // rewire the labels.
        binding.pager.clearOnPageChangeListeners()
        binding.pager.addOnPageChangeListener(listener)
        binding.pager.adapter = Adaptor(result.rows)
        // The labels are synced once by hand for the page already shown, because adding a listener
        // does not report the current page to it.
        listener.onPageSelected(binding.pager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        // Blur is switched on before the change-picture and share screens open, so it is turned
        // off again whenever this fragment returns to the foreground.
        requireActivity().setBlurEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.pageMargin = DimensionUtils.px(24).toInt()
        binding.pager.offscreenPageLimit = 3
        // Scale falls linearly from 1 at the centre to 0.89 one page away, e.g. position 0.5 gives
        // 0.89 + 0.5 * 0.11 = 0.945; pages further out stay at 0.89.
        binding.pager.setPageTransformer(true) { page, position ->
            val minScale = 0.89f
            val currentScale = if (position >= -1 && position <= 1) {
                val scale = minScale + (1 - abs(position)) * (1 - minScale)
                page.scaleX = scale
                page.scaleY = scale
                scale
            } else {
                page.scaleX = minScale
                page.scaleY = minScale
                minScale
            }
            // Scaling about the default centre pivot lifts the bottom edge by (1 - scale) * height
            // / 2, so moving the page down by that much keeps its bottom edge in place; for a 400
            // px page at 0.89 that is 22 px.
            page.translationY = ((1 - currentScale) * page.height / 2)
        }
        // Touches anywhere on the container are forwarded to the pager, so swiping works outside
        // the pager's own bounds.
        binding.container.setOnTouchListener(::safeDispatch)
        setupPager(getRecognise())
    }
    override val layoutId: Int get() = R.layout.fragment_recognise_result
    fun jumpDetails(taxonId: String, isShare: Boolean = false) {
        // A missing image path becomes an empty string here, which is passed on to the
        // change-picture screen and to upload.
        val imgPath = getRecogniseActivity().imagePath ?: ""
        lifecycleScope.launch {
            // On the share path the check is skipped and the pair is (true, null), so it goes
            // straight to upload.
            val (collectionEnable, recogniseCheck) = if (isShare) {
                Pair(true, null)
            } else {
                LoadingHelper.show(this@RecogniseResultFragment)
                val recogniseCheck = ApiClient.instance.getApiService()
                    .checkSpeciesCategoryCollection(taxonId)
                    .requestWithResult()
                    .handleResponse()
                    .unaryPlus()
                LoadingHelper.hide(this@RecogniseResultFragment)
                if (recogniseCheck != null) {
                    // Collection is enabled only when the species has not been collected yet; a
                    // null check result also enables it.
                    Pair(!recogniseCheck.hasCollection, recogniseCheck)
                } else {
                    Pair(true, null)
                }
            }
            // A disabled collection can only come from a non-null check result; in that case the
            // user is sent to change the picture instead of uploading.
            if (!isShare && !collectionEnable) {
                if (recogniseCheck != null) {
                    requireActivity().setBlurEnabled(true)
                    // lateinit lets the result callback unregister its own launcher, freeing the
                    // fixed "changePicture#0" key for the next registration.
                    lateinit var launcher: ActivityResultLauncher<Intent>
                    launcher = requireActivity().activityResultRegistry.register(
                        "changePicture#0",
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        launcher.unregister()
                        // RESULT_OK continues with the upload and result code 1 closes the
                        // recognise activity; any other result does nothing.
                        if (it.resultCode == Activity.RESULT_OK) {
                            upload(imgPath, taxonId, isShare)
                        } else if (it.resultCode == 1) {
                            getRecogniseActivity().finish()
                        }
                    }
                    launcher.launch(
                        requireContext().buildIntent(SpeciesCategoryChangePictureActivity::class.java) {
                            putExtra("TAG1", imgPath)
                            putExtra("TAG2", recogniseCheck)
                        }
                    )
                }
            } else {
                upload(imgPath, taxonId, isShare)
            }
        }
    }

    /**
     * isCollection receives jumpDetails' isShare flag, so only the share path can open the share
     * screen afterwards.
     */
    fun upload(imgPath: String, label: String, isCollection: Boolean) {
        lifecycleScope.launch {
            val baseParams = getBaseParams()
            baseParams["taxonId"] = label
            val builder = MultipartBody.Builder()
            for ((key, value) in baseParams) {
                builder.addFormDataPart(key, value)
            }
            val mediaType = "image/png".toMediaTypeOrNull()
            // The file returned by UploadHelper is what is sent as the "pict" part, labelled
            // image/png.
            val file = UploadHelper.uploadFile(
                requireContext(),
                File(imgPath)
            )
            builder.addFormDataPart("pict", file.name, file.asRequestBody(mediaType))
            val multipartBody = builder.setType(MultipartBody.FORM).build()

            // The loading indicator covers only the network request, not reading EXIF or preparing
            // the file.
            LoadingHelper.show(this@RecogniseResultFragment)
            val speciesCategoryCollection = ApiClient.instance.getApiService()
                .speciesCategoryCollection(multipartBody)
                .requestWithResult()
                .handleResponse()
                .unaryPlus()
            LoadingHelper.hide(this@RecogniseResultFragment)

            // A null response leaves the screen as it is, with no finish and no share.
            if (speciesCategoryCollection != null) {
                // New collections are reported to the application by taxon label.
                if (speciesCategoryCollection.isNew()) {
                    requireContext().asFishesApplication()
                        .notifyIdChanged(label)
                }
                // The share screen opens only when sharing was asked for and the server returned
                // share info; every other success finishes the activity.
                if (isCollection && speciesCategoryCollection.shareInfo != null) {
                    requireActivity().setBlurEnabled(true)
                    requireContext().openRecogniseShare(
                        speciesCategoryCollection.shareInfo!!.newShare(imgPath)
                    )
                } else {
                    getRecogniseActivity().finish()
                }
            }
        }
    }

    fun getRecognise(): Recognise {
        return recogniseLazy.value
    }

    suspend fun getBaseParams(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // The activity's image path must be set; a null path throws here.
        val imgPath = getRecogniseActivity().imagePath!!

        // Any failure while reading EXIF yields neither location nor time, so the request still
        // goes out with fewer fields.
        val (latLong, dateTaken) = try {
            val exif = ExifInterface(imgPath)
            // getLatLong fills the array and returns false when the image has no GPS data, in
            // which case takeIf drops the array.
            Pair(FloatArray(2).takeIf { exif.getLatLong(it) }, exif.getAttribute(ExifInterface.TAG_DATETIME))
        } catch (e: Exception) {
            Pair(null, null)
        }

        // 处理坐标信息
        latLong?.let {
            map["latitude"] = it[0].toString()
            map["longitude"] = it[1].toString()
        }

        // 处理拍摄时间信息
        dateTaken?.let {
            // The same EXIF date-time string is sent as both the gathering time and the photo
            // time.
            map["gatherTime"] = it.toString()
            map["photoTime"] = it.toString()
        }
        return map
    }

    private fun go(recognise: Recognise, v: View) {
        lifecycleScope.launch {
            val baseParams = getBaseParams()
            val bundle = Bundle()
            // The map is wrapped in MapBinder so it can travel in the bundle as a binder.
            bundle.putBinder("TAG1", MapBinder(baseParams))
            val context = v.context
            context.startActivity(
                v.context.buildIntent(IdentifyDispatchActivity::class.java) {
                    putExtra("TAG1", recognise.img)
                    putExtra("TAG2", bundle)
                }
            )
        }
    }


    companion object

    /**
     * Pages are plain Views, which also serve as the page keys that isViewFromObject compares
     * against.
     */
    class Adaptor(val datas: List<Recognise.RecogniseItem>) : PagerAdapter() {
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            container.removeView(obj as View)
        }

        // One extra page at the end for the fallback card
        override fun getCount(): Int {
            return datas.size + 1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View
            // A null item means the extra last position, which gets the fallback card layout.
            val recogniseItem = datas.getOrNull(position)
            if (recogniseItem != null) {
                val binding = NameRowBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
                binding.avatarImage.loadImageWith(recogniseItem.logoUrl) {
                    placeholder(IconResources.coverPlaceholder)
                }

                binding.nameText.text = recogniseItem.name
                // Tapping a card's image opens species details directly through the adapter's own
                // go, without the collection check.
                binding.avatarImage.setOnClickListener {
                    it.runIfAllowed { v ->
                        go(recogniseItem, v)
                    }
                }
                view = binding.root
            } else {
                val binding = ItemCardLayoutBase.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
                view = binding.root
            }
            // The view is added to the container here and removed again in destroyItem.
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        fun go(recogniseItem: Recognise.RecogniseItem, v: View) {
            v.context.openSpeciesDetails(recogniseItem.label)
        }
    }
}
