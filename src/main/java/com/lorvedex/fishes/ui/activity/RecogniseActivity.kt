/*
 * Shows a picked image in a crop view and, once the user stops moving or scaling it, crops the
 * visible area, classifies it off the main thread and shows matching taxa. Each gesture posts a
 * delayed handler message; the handler requests the cropped bitmap, which goes through
 * classifyBitmap and topTaxa, then matchTaxa and matchTaxon, and ends in showResult or
 * showNotSpecies through showFragment. The classifier is shared between background classification
 * and onDestroy, so both lock on it and check classifierClosed. The model triple from
 * getModelFiles feeds three places: first as the version, second to build the classifier, third as
 * the taxa JSON path.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsSettings
import app.analytics.AppSettings
import app.base.findSupportFragment
import app.base.readFileText
import app.base.showFragment as replaceFragment
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.common.IntentLauncher
import app.databinding.CropBinding
import app.events.addEndImageView
import app.events.addImageView
import app.events.findSecondaryLayer
import app.events.openCapture
import app.events.setBlurEnabled
import app.events.setLayerOnClick
import classifier.model.ImageClassifierHelper
import classifier.model.getModelFiles
import com.google.gson.Gson
import com.lorvedex.camera.entitys.Json
import com.lorvedex.camera.entitys.RecogniseSpecies
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Recognise
import com.lorvedex.fishes.ui.dialog.PickPictureDialog
import com.lorvedex.fishes.ui.fragment.DistinguishNotSpeciesFragment
import com.lorvedex.fishes.ui.fragment.RecogniseResultFragment
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.tensorflow.lite.support.label.Category
import java.io.File
import kotlin.time.TimeSource

class RecogniseActivity : BaseActivity() {
    /**
     * rankSize holds the last valid rank index (list size minus one), not the size, and index is
     * this taxon's position in that same list.
     */
    data class SpeciesValues(
        val rankSize: Int,
        val index: Int,
        val rank: kotlin.Pair<String, Int>,
        val recogniseSpecies: RecogniseSpecies,
    )

    /**
     * The !! makes the activity throw on first access if the "TAG1" string extra is missing.
     */
    val imagePath by lazy { readImagePath() }
    private val taxonTriple by lazy { readTaxonTriple() }
    private val classifier by lazy { createClassifier() }
    /**
     * Set under the classifier lock in onDestroy, so a classification still queued on a background
     * thread returns null instead of touching a closed classifier.
     */
    private var classifierClosed = false
    /**
     * First built inside topTaxa, so the JSON file is parsed on a Default dispatcher thread rather
     * than the main thread.
     */
    private val taxaById by lazy { buildTaxaById() }

    /**
     * Bound to the looper of the thread creating the activity; any message, whatever its what,
     * triggers one crop request.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            requestCroppedBitmap()
        }
    }

    /**
     * The stored setting is a percentage, so 80 becomes 0.8f.
     */
    private val scaleFactor by lazy { loadScale() }

    private fun readImagePath(): String? =
        intent.getStringExtra("TAG1")!!

    private fun readTaxonTriple() =
        getModelFiles()

    private fun createClassifier() =
        ImageClassifierHelper.create(taxonTriple.second)

    private fun buildTaxaById(): Map<String, Json.Taxon> =
        readTaxaById(taxonTriple.third)

    private fun loadScale(): Float =
        AppSettings.getRecognizeRate() / 100f

    fun classifyBitmap(
        bitmap: Bitmap,
        rotateDegrees: Int = 0,
        ignoreLifecycle: Boolean = false
    ): List<Json.Taxon>? {
        // A null result here reaches matchTaxa as null taxa and ends in showNotSpecies, so a crop
        // finished while paused shows the not-a-species screen.
        if (!ignoreLifecycle && lifecycle.currentState != Lifecycle.State.RESUMED) {
            return null
        }

        TimeSource.Monotonic.markNow()

        val probability: List<Category> =
            synchronized(classifier) {
                if (classifierClosed) return null
                classifier.classifyBitmap(bitmap, rotateDegrees)
            }
        return topTaxa(probability)
    }

    /**
     * Fragments are compared by simple class name; a different type (or none shown) clears every
     * fragment in one transaction and then shows the new one. The same result type instead reuses
     * the shown fragment and only refreshes its pager. The same type of any other kind leaves the
     * screen unchanged.
     */
    fun showFragment(fragment: Fragment?) {
        val supportFragment = findSupportFragment()
        if (supportFragment == null || supportFragment.javaClass.getSimpleName() != fragment!!.javaClass.getSimpleName()) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (it in fragments) {
                transaction.remove(it)
            }
            transaction.commit()
            replaceFragment(fragment!!)
        } else if(supportFragment is RecogniseResultFragment){
            var recognise : Recognise?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                recognise = fragment.requireArguments().getParcelable("TAG1", Recognise::class.java)
            } else {
                recognise = fragment.requireArguments().getParcelable("TAG1")
            }
            supportFragment.setupPager(recognise!!)
        }
    }


    private fun requestCroppedBitmap() {
        val cropImage = (binding as CropBinding).cropImage
        cropImage.s(
            Bitmap.CompressFormat.PNG,
            100
        ) { bitmap: Bitmap? ->
            onBitmapReady(bitmap)
        }
    }

    private fun onBitmapReady(bitmap: Bitmap?) {
        // A null crop or a destroyed activity is dropped; lifecycleScope cancels the work if the
        // activity is destroyed later.
        if (bitmap != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycleScope.launch {
                // Only classification runs on Default; matchTaxa resumes on lifecycleScope's main
                // dispatcher, so fragment changes happen on the main thread.
                withContext(Dispatchers.Default) {
                    classifyBitmap(bitmap)
                }.let { taxa ->
                    matchTaxa(taxonTriple.first, taxa)
                }

                // Recycled only after classification and result display finish, so the pixels are
                // never freed while the classifier still reads them.
                bitmap.recycle()
            }
        }
    }

    override fun getBackgroundColor(): Int {
        return Color.parseColor("#FFF1F7FD")
    }

    // Debounces crop updates while the image is moved or scaled
    fun scheduleCropUpdate() {
        // Removing the pending message restarts the 250 ms timer: gestures at 0, 100 and 200 ms
        // give a single crop at 450 ms.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 250)
    }

    /**
     * Returns null for a null taxon, a rank missing from taxonRanks (indexOfFirst gives -1) or a
     * KINGDOM or PHYLUM rank. Otherwise it pairs the rank's position with a RecogniseSpecies whose
     * name is the current-language label, falling back to the "latin" label; both can be absent,
     * leaving the name null.
     */
    suspend fun matchTaxon(taxon: Json.Taxon?): SpeciesValues? {
        var speciesValues: SpeciesValues? = null
        if (taxon != null) {
            val taxon_ranks = IntentLauncher.taxonRanks()
            val maxIndex = taxon_ranks.size - 1
            val currentIndex = taxon_ranks.indexOfFirst { it.first == taxon.rank }
            val rankIndex = kotlin.math.min(currentIndex, maxIndex)

            if (rankIndex > -1 && !arrayOf("KINGDOM", "PHYLUM").contains(taxon.rank)) {
                val rank = taxon_ranks[rankIndex]
                val name = taxon.label[AnalyticsSettings.currentLanguage().key]
                    ?: taxon.label["latin"]
                val rankName = getString(rank.second)

                val species =
                    RecogniseSpecies(taxon.id, taxon.score, name, rankName)
                speciesValues =
                    SpeciesValues(maxIndex, rankIndex, rank, species)

            }
        }
        return speciesValues
    }

    /**
     * Parses the whole file with Gson and indexes its data list by id; with duplicate ids,
     * associateBy keeps the last entry. A null path throws.
     */
    fun readTaxaById(filePath: String?): Map<String, Json.Taxon> {
        val jsonString = readFileText(filePath!!)
        val jsonMapper = Gson().fromJson(jsonString, Json::class.java)
        val taxa: List<Json.Taxon> = jsonMapper.data
        val taxa_id = taxa.associateBy { it.id }

        return taxa_id
    }

    /**
     * Null taxa lead to showNotSpecies, but an empty list still goes to showResult with no items,
     * and so does a list where every taxon was rejected.
     */
    suspend fun matchTaxa(
        version: String?,
        taxa: List<Json.Taxon?>?
    ) {
        val values: List<SpeciesValues?>?
        values = withContext(Dispatchers.Default) {
            taxa?.map {
                matchTaxon(it)
            }
        }
        val path = imagePath
        if (values != null && path != null) {
            // Taxa rejected by matchTaxon are dropped here, and a missing name becomes an empty
            // string.
            val list = values.filterNotNull().map { value ->
                val speciesId = value.recogniseSpecies.speciesId
                Recognise.RecogniseItem(
                    speciesId,
                    value.recogniseSpecies.rate,
                    value.recogniseSpecies.speciesName ?: "",
                    SpeciesImageUrls.getSpeciesImageUrl(speciesId)
                )
            }
            val recognise =
                Recognise(ArrayList(list), path)

            showResult(recognise)
        } else {
            showNotSpecies()
        }
    }


    fun closeActivity() {
        openCapture()
        finish()
    }

     fun showNotSpecies() {
        setResultVisible(true)
        showFragment(DistinguishNotSpeciesFragment())
    }

    fun showResult(result: Recognise) {
        setResultVisible(true)
        val cardView =( binding as CropBinding).cardView
        cardView.setTag(result)

        val fragment = RecogniseResultFragment()

        val bundle = Bundle()
        bundle.putParcelable("TAG1", result)
        fragment.setArguments(bundle)
        showFragment(fragment)
    }

    override fun getAdjustableViews(): Array<View> {
        return arrayOf((binding as CropBinding).includedToolbar.root)
    }

    fun setResultVisible(isResult: Boolean) {
        (binding as CropBinding).includedToolbar.root.setVisibility(if (isResult) View.VISIBLE else View.GONE)
    }

    override fun getLayoutId(): Int {

        return R.layout.crop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as CropBinding).includedToolbar.root.setBackground(null)
        // 20 dp converted to pixels, used as the height of both toolbar icons.
        val dp15 = 20.dpToPx().toInt()

        (binding as CropBinding).includedToolbar.addImageView(IconResources.back, Color.WHITE, imageHeight = dp15)

        (binding as CropBinding).includedToolbar.addEndImageView(
            R.drawable.ic_close,
            Color.WHITE,
            imageHeight = dp15
        )

        (binding as CropBinding).includedToolbar.setLayerOnClick {
            homeAsUp()
        }

        (binding as CropBinding).includedToolbar.findSecondaryLayer().setOnClickListener {
            it.runIfAllowed {
                closeActivity()
            }
        }
        setupCropView()
    }


    override fun onDestroy() {
        // Setting the flag and closing under one lock lets an in-flight classifyBitmap finish
        // first; any later call sees the flag and returns null.
        synchronized(classifier) {
            classifierClosed = true
            classifier.close()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        setBlurEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        setBlurEnabled(false)
    }



    private fun setupCropView() {
        val cropImage = (binding as CropBinding).cropImage
        // Every matrix change from a gesture goes through the debounce, so only the final position
        // is cropped.
        cropImage.setGestureImageListener { matrix ->
            onMatrixChanged(matrix)
        }
        var resultUri: Uri?
        val file = File(imagePath)
        resultUri = Uri.fromFile(file)
        // Falls back to 0 when the launching intent does not set this extra.
        val maxBitmapSize = intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0)
        cropImage.setMaxBitmapSize(maxBitmapSize)
        cropImage.setMaxScaleMultiplier(20f)
        cropImage.setImageToWrapCropBoundsAnimDuration(500)
        // The cropped result is limited to 500 by 500 pixels before it is classified.
        cropImage.setMaxResultImageSizeX(500)
        cropImage.setMaxResultImageSizeY(500)
        cropImage.setRotateEnabled(false)
        cropImage.setScaleEnabled(true)
        // The output name carries the current time in milliseconds, so each crop writes a new file
        // in pickPictureDir.
        cropImage.setImageUri(
            resultUri,
            Uri.fromFile(
                File(
                    PickPictureDialog.pickPictureDir,
                    "/out_" + System.currentTimeMillis() + ".png"
                )
            )
        )
    }

    private fun onMatrixChanged(matrix: Matrix?) {
        scheduleCropUpdate()
    }

    /**
     * Sorts by score and keeps the top maxResults: scores 0.1, 0.7, 0.2 and 0.05 give 0.7, 0.2,
     * 0.1. subList needs at least maxResults categories, and labels with no known taxon are
     * dropped, so the result can be shorter. Each kept taxon is rescored with newScore using its
     * category score.
     */
    fun topTaxa(
        probability: List<Category>,
        maxResults: Int = 3
    ):List<Json.Taxon> {
        val list = probability.sortedByDescending { it.score }.subList(0, maxResults) .map { category ->
            val taxon = taxaById[category.label]
            taxon?.newScore(category.score)
        }.filterNotNull()
        return list
    }
}
