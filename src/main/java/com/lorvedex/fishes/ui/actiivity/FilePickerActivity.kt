/*
 * Shows the device's media in a grid, with a camera tile in front, and lets the user pick files in
 * single or multiple mode. The picked paths go back to the caller as URIs in the result intent's
 * clip data. After storage permission is granted, the queried media is grouped into folders. The
 * folders are stored on the folder button's tag and offered in a popup, and choosing one rebuilds
 * the list adapter. Selection state lives in the SelectableItem wrappers held by FileListAdapter,
 * and the confirm button reads it back from there. A captured file is inserted at the top of the
 * grid.
 */
package com.lorvedex.fishes.ui.actiivity

import com.ixnenor.common.utils.runIfAllowed
import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.showToast
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.picker.FileSelectorActivity
import com.lorvedex.fishes.app.databinding.FilePickerBinding
import com.lorvedex.fishes.app.databinding.HeaderItemBinding
import com.lorvedex.fishes.app.databinding.LayoutFilePickerAlbumItemBinding
import app.decoration.SpaceItemDecoration as RecyclerDecoration
import app.base.findViewHolderAndRun
import app.base.viewContext
import app.base.setOnClick
import com.ixnenor.picker.FolderPopup
import com.ixnenor.picker.PickerFolder
import app.paging.footer.BindingViewHolder
import com.ixnenor.picker.MediaItem
import com.ixnenor.picker.SelectableItem
import app.analytics.createPermissionRequester
import res.R
import java.io.File

class FilePickerActivity : FileSelectorActivity<FilePickerBinding>() {

    private val permissionLauncher = createPermissionRequester { result ->
        checkPermissionsResult(result)
    }
    /**
     * Used only by requestCameraPermission, and its result goes to launchCamera rather than to the
     * storage permission handler.
     */
    private val cameraLauncher = createPermissionRequester { result ->
        launchCamera(result)
    }

    override fun getLayoutResId(): Int = R.layout.file_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same 3dp gap serves both as the space between cells and as the outer margin of the
        // grid.
        val gap = DimensionUtils.dpToPx(3).toFloat()
        binding.list.addItemDecoration(
            RecyclerDecoration.Builder(this)
                .size(gap)
                .margin(gap)
                .build()
        )
        binding.back.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            // After updateAdapters or pickerFolder the list holds a ConcatAdapter, so the file
            // adapter is taken out of it. If no adapter is set yet, the result is null.
            val adapter = when (val ada = binding.list.adapter) {
                is ConcatAdapter -> findFileAdapter(ada)
                is FileListAdapter -> ada
                else -> null
            }
            // Only wrappers flagged as selected become URIs, in list order. A missing adapter
            // yields an empty list.
            val selected = adapter?.getFiles()
                ?.filter { it.isSelected }
                ?.map { Uri.parse(it.item.path) } ?: emptyList()

            // With nothing selected, the button does nothing and the activity stays open.
            if (selected.isNotEmpty()) {
                val result = Intent().apply {
                    // ClipData needs one item when it is built, so the first URI seeds it with a
                    // null label.
                    clipData = ClipData(null, arrayOf(""), ClipData.Item(selected[0]))

                    // The first entry is already part of the clip data
                    for (path in selected.drop(1)) {
                        clipData?.addItem(ClipData.Item(path))
                    }
                }
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    /**
     * The media is queried once and passed to both builders, so the defaults of updateAdapters do
     * not run a second query.
     */
    override fun onPermissionGranted() {
        val items = queryMedia()
        val folders = buildFolderList(items)
        // buildFolderList puts the all-media entry at index 0 in both of its branches, so the
        // title comes from that entry.
        binding.title.text = folders.firstOrNull().toString()
        updateAdapters(items, folders)
    }

    override fun onMediaScanned(path: String) {
        // The folder list is read back from the tag set by bindFolderButton. Before the first
        // binding the tag is null and the method returns.
        val folders = binding.folderButton.tag as? List<PickerFolder>
        val dir = File(path).parentFile
        if (folders == null || dir == null) return
        val known = folders.any { it.path == dir.path }
        // The media is re-queried and the button rebound only when the file's parent directory is
        // not yet a known folder. The grid itself is left unchanged.
        if (!known) {
            val newFolders = queryMedia()?.let { buildFolderList(it) } ?: ArrayList()
            bindFolderButton(newFolders)
        }
    }

    override fun onFileCaptured(file: File, mime: String) {
        onMediaScanned(file.absolutePath)
        // This cast throws unless the list holds a ConcatAdapter, which updateAdapters and
        // pickerFolder both set.
        val adapter = findFileAdapter(binding.list.adapter as ConcatAdapter)
        adapter.getFiles().add(0, SelectableItem(MediaItem(mime, file.absolutePath)))
        // The notify call is made on the child adapter, and ConcatAdapter shifts it past the
        // camera header to the correct overall position.
        adapter.notifyItemInserted(0)
    }

    /**
     * Public so that CameraHeaderAdapter can trigger it from the header cell.
     */
    fun requestCameraPermission() {
        cameraLauncher.requestIfNeeded(arrayOf(Manifest.permission.CAMERA))
    }

    override fun requestStoragePermissions(permissions: Array<String>) {
        permissionLauncher.requestIfNeeded(permissions)
    }

    /**
     * The defaults are evaluated in order: items are queried first and folders are built from
     * them, so a call with no arguments performs a fresh query.
     */
    private fun updateAdapters(
        items: List<MediaItem>? = queryMedia() ?: ArrayList(),
        folders: List<PickerFolder> = buildFolderList(items)
    ) {
        bindFolderButton(folders)

        // The camera header comes before the files, which shifts every file position by one inside
        // this adapter.
        binding.list.adapter = ConcatAdapter(
            CameraHeaderAdapter(this),
            FileListAdapter(items?.map { SelectableItem(it) }?.toMutableList() ?: ArrayList(), mode, maxCount)
        )
    }

    private fun bindFolderButton(folders: List<PickerFolder>) {
        // The tag is the shared store that onMediaScanned later reads the known folders from.
        binding.folderButton.tag = folders
        binding.folderButton.setOnClickListener {
            it.runIfAllowed(interval = 100) { view ->
                showFolderPopup(folders, view)
            }
        }
    }

    override fun getExtraInsetViews(): Array<View> = arrayOf(
        binding.toolbar
    )

    /**
     * Example: media in /a (two files) and /b (one file) gives [all entry with count -1 and /a's
     * cover, /a with count 2, /b with count 1], provided groupByFolder lists /a first.
     */
    private fun buildFolderList(items: List<MediaItem>?): List<PickerFolder> =
        if (!items.isNullOrEmpty()) {
            val grouped = items.groupByFolder()
            val folders = grouped.map { (dir, files) ->
                PickerFolder(
                    path = dir,
                    count = files.size,
                    coverPath = files.firstOrNull()?.path
                )
            }.toMutableList()
            folders.add(
                0,
                PickerFolder(getString(R.string.filepicker_all), -1, folders.first().coverPath)
            )
            folders
        } else {
            // With no media, only the all entry remains, and it has no cover image.
            mutableListOf(PickerFolder(getString(R.string.filepicker_all), -1, ""))
        }

    /**
     * FolderPopup calls this with the chosen folder.
     */
    private fun pickerFolder(folder: PickerFolder) {
        binding.title.text = File(folder.path).name
        if (folder.isAll) {
            // Choosing the all entry re-queries everything and restores the camera header.
            updateAdapters()
        } else {
            val source = queryMedia()
            // If the query is null or empty, the method returns after the title has already
            // changed, and the grid keeps its previous adapter.
            val subset = source?.takeIf { it.isNotEmpty() }?.let {
                it.filterByFolder(folder.path)
            } ?: return
            // A folder view has no camera header, but it is still wrapped in a ConcatAdapter so
            // that the ConcatAdapter casts in the confirm handler and onFileCaptured keep working.
            binding.list.adapter = ConcatAdapter(
                FileListAdapter(subset.map { SelectableItem(it) }.toMutableList(), mode, maxCount)
            )
        }
    }

    /**
     * Throws if the ConcatAdapter holds no FileListAdapter, but every adapter set in this class
     * includes one.
     */
    private fun findFileAdapter(adapter: ConcatAdapter): FileListAdapter =
        adapter.adapters.filterIsInstance<FileListAdapter>().first()

    private fun showFolderPopup(folders: List<PickerFolder>, view: View) {
        val popup = FolderPopup(view.context, folders, ::pickerFolder)
        // The arrow is rotated to 90 while the popup is open and returned to -90 when the popup is
        // dismissed.
        binding.arrow.rotation = 90f
        popup.setOnDismissListener { binding.arrow.rotation = -90f }
        popup.showAsDropDown(binding.toolbar)
    }

    // ── Camera header ────────────────────────────────────────────────────────

    class CameraHeaderAdapter(private val activity: FilePickerActivity) :
        RecyclerView.Adapter<BindingViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val b = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            b.setOnClick {
                it.runIfAllowed { activity.requestCameraPermission() }
            }
            return BindingViewHolder(b)
        }

        /**
         * The header has nothing to bind and always reports exactly one item.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = Unit
        override fun getItemCount() = 1
    }

    // ── File grid ────────────────────────────────────────────────────────────

    class FileListAdapter(
        private val files: MutableList<SelectableItem<MediaItem>>,
        private val mode: String,
        private val maxCount: Int
    ) : RecyclerView.Adapter<BindingViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            BindingViewHolder(LayoutFilePickerAlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val b = holder.binding as LayoutFilePickerAlbumItemBinding
            val wrapper = files[position]
            val item = wrapper.item
            b.image.loadImageWith(item.path) { placeholder(R.drawable.image_placeholder) }
            setItemSelected(b, wrapper.isSelected)
            // The listener is set again on every bind so that it captures the wrapper for the
            // current position.
            b.setOnClick { toggleSelection(b, wrapper) }
        }

        override fun getItemCount(): Int = files.size

        /**
         * The wrapper's flag and the check view's selected state are always updated together. A
         * mode other than the two handled here ignores taps.
         */
        private fun toggleSelection(binding: LayoutFilePickerAlbumItemBinding, wrapper: SelectableItem<MediaItem>) {
            when {
                mode == "SINGLE" -> {
                    // Tapping the item that is already selected leaves it selected. Otherwise the
                    // previous selection is cleared, and its cell is redrawn if it is on screen.
                    if (wrapper.isSelected) return
                    val idx = files.indexOfFirst { it.isSelected }
                    if (idx > -1) {
                        files[idx].isSelected = false
                        // The cell root must be a direct child of the RecyclerView for this cast
                        // to hold.
                        val rv = binding.root.parent as RecyclerView
                        val adapter = rv.adapter
                        // Items of the adapters placed before this one shift the position
                        val headerCount = if (adapter is ConcatAdapter) {
                            // Example: with the camera header before this adapter, headerCount is
                            // 1, so file index 4 is looked up at position 5. In a folder view it
                            // is 0.
                            adapter.adapters.takeWhile { it != this }.sumOf { it.itemCount }
                        } else 0
                        rv.findViewHolderAndRun(idx + headerCount) {
                            ((it as BindingViewHolder).binding as? LayoutFilePickerAlbumItemBinding)?.let { setItemSelected(it, false) }
                        }
                    }
                    wrapper.isSelected = true
                    setItemSelected(binding, true)
                }

                mode == "MULTIPLE" -> {
                    if (wrapper.isSelected) {
                        wrapper.isSelected = false
                        setItemSelected(binding, false)
                    } else {
                        // A negative maxCount means there is no limit, and a maxCount of 0 refuses
                        // every selection. Example: with maxCount 3 and three items already
                        // selected, a fourth tap shows the toast. Deselecting is never blocked.
                        if (maxCount >= 0) {
                            if (maxCount <= 0) {
                                showToast(
                                    binding.viewContext.getString(
                                        R.string.picker_max_selection_reached,
                                        maxCount
                                    )
                                )
                                return
                            }
                            if (files.count { it.isSelected } >= maxCount) {
                                showToast(
                                    binding.viewContext.getString(
                                        R.string.picker_max_selection_reached,
                                        maxCount
                                    )
                                )
                                return
                            }
                        }
                        wrapper.isSelected = true
                        setItemSelected(binding, true)
                    }
                }
            }
        }

        private fun setItemSelected(binding: LayoutFilePickerAlbumItemBinding, selected: Boolean) {
            binding.check.isSelected = selected
        }

        /**
         * Returns the live mutable list, so any change made through it, such as the insert in
         * onFileCaptured, needs a matching notify call.
         */
        fun getFiles() = files
    }
}
