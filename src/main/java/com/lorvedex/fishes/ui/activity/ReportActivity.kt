/*
 * Lets the user pick a report category for an item passed in the intent and send a report to the
 * server. onCreate sets up the toolbar, then loadReportTypes fetches the categories and
 * buildTypeRows lays them out two per row. Tapping a category selects it, and showReportForm swaps
 * the form inside appendLayout. State is shared through view tags: the layout's plain tag holds
 * the chosen Report, its keyed tag holds the form binding, and the form root's tag holds the
 * picked images. submitReport reads these tags, builds a multipart request and closes the screen
 * when the request succeeds.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.typed.BaseActivity
import com.ixnenor.common.utils.showToastRes
import com.ixnenor.picker.PickMultipleContract
import app.upload.UploadHelper
import app.api.ApiClient
import app.api.isSuccess
import app.api.requestWithResult
import app.base.maxLength
import app.base.inflatedSuspend
import app.databinding.MainLayoutBase as ActivityReportBinding
import app.databinding.BaseSearchBinding
import com.lorvedex.fishes.app.databinding.LayoutIdentifyImageItemBinding
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Report
import com.ixnenor.common.R as CommonR
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.runIfAllowed
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import app.network.onSuccess
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import java.io.File

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private fun onTypeTapped(
        childViews: List<View>,
        view: View
    ) {
        val target = view as TextView
        // Tapping the already selected category does nothing, so the form and any text typed into
        // it are kept.
        if (target.isSelected) return
        // childViews spans every row, so clearing the old selection here keeps one category
        // selected across the whole grid.
        val selected = childViews.firstOrNull { it.isSelected }
        selected?.isSelected = false
        target.isSelected = true
        target.runIfAllowed { onTypeAllowed(it) }
    }

    private fun onTypeAllowed(view: TextView) {
        showReportForm(view)
    }

    /**
     * Read lazily from the intent, so the value is fixed for the activity's life; a missing extra
     * gives -1.
     */
    private val relatedType by lazy { readReportType() }
    private val relatedId by lazy { readRelatedId() }
    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires.
     */
    private val imagePicker = registerForActivityResult(PickMultipleContract()) { onPicturesPicked(it) }

    /**
     * Null until a category has been tapped and its form shown.
     */
    internal fun getSelectedReport() = appendLayout.findReportOf()

    // The chosen report is stored as the append layout's tag.
    private fun ViewGroup.findReportOf(): Report? = tag as? Report

    private fun readReportType(): Int = intent.getIntExtra("TAG1", -1)

    private fun readRelatedId(): String? = intent.getStringExtra("TAG2")

    internal val appendLayout
        get() = viewBinding.containerView

    /**
     * Holds the type-1 form binding; it is cleared to null for every other category.
     */
    private fun ViewGroup.findTaggedBinding(): ViewBinding? =
        getTag(CommonR.string.tag_view_binding) as? ViewBinding

    private fun onContentChanged(
        binding: BaseSearchBinding,
        editable: Editable?
    ) {
        val length = binding.etInput.length()
        // For example, 12 characters typed with a maxLength of 200 shows "12/200".
        binding.noDataText.text = "$length/${binding.etInput.maxLength}"
    }

    private fun onPicturesPicked(picturePaths: List<String>?) {
        // A cancelled or empty pick leaves the image list unchanged.
        if (picturePaths.isNullOrEmpty()) return
        addImagesToBinding(picturePaths)
    }

    private fun addImagesToBinding(picturePaths: List<String>) {
        (appendLayout.findTaggedBinding() as? BaseSearchBinding)?.let { binding ->
            @Suppress("UNCHECKED_CAST")
            val images = binding.root.tag as MutableList<IdentifyDispatchActivity.Image>
            val newOnes = picturePaths.map { IdentifyDispatchActivity.Image(it) }
            images.addAll(newOnes)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun showReportForm(target: TextView) {
        val report = target.tag as Report
        val layout = appendLayout
        // The form is rebuilt only when the category is not equal to the one already stored.
        if (report == layout.tag) return
        layout.removeAllViews()
        // Cleared first so that a category without a form leaves no stale binding for submitReport
        // to read.
        layout.setTag(CommonR.string.tag_view_binding, null)
        // Only type 1 gets the text and image form; other types send just the ids.
        if (report.type == 1) {
            val binding = BaseSearchBinding.inflate(layoutInflater, layout, true)
            val images = mutableListOf<IdentifyDispatchActivity.Image>()
            binding.etInput.doAfterTextChanged { onContentChanged(binding, it) }
            binding.root.tag = images
            // Passes 4 as the adapter's maxCount, together with the shared image list and the
            // picker launcher.
            binding.recyclerView.adapter = ImageAdapter(4, images, imagePicker)
            layout.setTag(CommonR.string.tag_view_binding, binding)
        }
        // Stored last, so findReportOf returns the new report only after its form is in place.
        layout.tag = report
        viewBinding.titleView.isEnabled = hasSelectedReport()
    }

    private fun submitFromTap(view: View) {
        submitReport()
    }

    private fun onSubmitButtonClick(view: View) {
        view.runIfAllowed { submitFromTap(it) }
    }

    private fun submitReport() {
        val layout = appendLayout
        // Without a chosen category nothing is sent.
        val report = layout.findReportOf() ?: return
        lifecycleScope.launch {
            val binding = layout.findTaggedBinding()
            val body = MultipartBody.Builder()
                .addFormDataPart("categoryId", report.id.toString())
                .addFormDataPart("relatedType", relatedType.toString())
                .addFormDataPart("relatedId", relatedId.toString())
            // Only a type-1 form adds content and pictures to the request.
            if (binding is BaseSearchBinding) {
                @Suppress("UNCHECKED_CAST")
                val images =
                    binding.root.tag as MutableList<IdentifyDispatchActivity.Image>
                body.addFormDataPart("content", binding.etInput.text.toString())
                // A type-1 report needs at least one image; the check runs before the loading
                // dialog is shown.
                if (images.isEmpty()) {
                    this@ReportActivity.showToastRes(R.string.report_pick_image)
                    return@launch
                }
                val mediaType = "image/png".toMediaTypeOrNull()
                // Each picked path goes through UploadHelper.uploadFile in pick order, and each
                // returned File becomes its own "picts[]" part sent as image/png.
                images.map { UploadHelper.uploadFile(this@ReportActivity, File(it.path)) }
                    .forEach { file: File ->
                        body.addFormDataPart(
                            "picts[]",
                            file.name,
                            file.asRequestBody(mediaType)
                        )
                    }
            }
            // The FORM type makes this a multipart/form-data body.
            val multipart = body.setType(MultipartBody.FORM).build()
            showLoadingDialog()
            val result = ApiClient.service()
                .postReport(multipart)
                .requestWithResult()
            hideLoadingDialog()
            // On failure the screen stays open with the form intact, so the user can submit again.
            if (result.isSuccess()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // relatedType 4 gets its own title; any other value, including -1, uses the general one.
        val titleRes = if (relatedType == 4) R.string.report_title_type_4 else R.string.report_title
        viewBinding.toolbarBinding.addTitle()
        viewBinding.toolbarBinding.addImageView()
        viewBinding.toolbarBinding.setTitleRes(titleRes)
        viewBinding.toolbarBinding.setLayerOnClick { finish() }
        loadReportTypes()
    }

    private fun loadReportTypes() {
        lifecycleScope.launch {
            showLoadingDialog()
            // When the result is null, no rows are built, but the dialog is still hidden.
            val reports = +ApiClient.service()
                .getReportCategoryList(relatedType)
                .requestWithResult()
                .onSuccess()
            reports?.let { buildTypeRows(it) }
            hideLoadingDialog()
        }
    }

    private suspend fun buildTypeRows(reports: List<Report>) {
        val container = viewBinding.actionsLayout
        // Pairs the categories and keeps a short last window: five categories give [a,b], [c,d],
        // [e].
        val rowLayouts = reports.windowed(2, 2, true).map { rowReports ->
            createReportRow(*rowReports.toTypedArray())
        }
        // Flattened across rows so each click handler sees every category view.
        val childViews = rowLayouts.flatMap { it.children }
        childViews.forEach { it.setOnClickListener { view -> onTypeTapped(childViews, view) } }
        rowLayouts.forEach { container.addView(it) }
        // titleView acts as the submit button and stays disabled until a category is chosen.
        viewBinding.titleView.setOnClickListener { onSubmitButtonClick(it) }
        viewBinding.titleView.isEnabled = hasSelectedReport()
    }


    fun hasSelectedReport(): Boolean {
        return getSelectedReport() != null
    }

    private suspend fun createReportItem(report: Report): TextView {
        return (inflatedSuspend(R.layout.item_report_type) as TextView).apply {
            text = report.name
            // The Report tag is what showReportForm reads back when this item is tapped.
            tag = report
        }
    }

    private suspend fun createReportRow(vararg reports: Report): LinearLayout {
        return LinearLayout(this).apply {
            dividerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.report_type_divider
            )
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            orientation = LinearLayout.HORIZONTAL
            // Each item has zero width and weight 1, so the items share the row equally. A last
            // row with one item has weightSum 1 and fills the full width.
            weightSum = reports.size.toFloat()
            reports.forEach { report ->
                addView(
                    createReportItem(report),
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    }
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_report

    class ImageAdapter(
        maxCount: Int,
        list: MutableList<IdentifyDispatchActivity.Image>,
        picker: ActivityResultLauncher<Intent?>
    ) :
        IdentifyDispatchActivity.ImageAdapterBase(maxCount, list, picker) {
        /**
         * Reuses the base holder and gives each image item's avatarImage a solid color background.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder = super.onCreateViewHolder(parent, viewType).apply {
            (binding as LayoutIdentifyImageItemBinding).avatarImage.background =
                ColorDrawable(Color.parseColor("#FFFAFAFA"))
        }

    }
}
