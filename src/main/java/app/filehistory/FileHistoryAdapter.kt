/*
 * Displays a list of file entries in a RecyclerView, with each row inflated from item_history into
 * a FooterViewHolder and filled by onBindViewHolder. Binding picks a display category from the
 * adapter's fileType, or from the entry's extension when fileType is "all". It then shows a Glide
 * thumbnail, a fixed icon, or the launcher icon read from an APK archive. The first row also shows
 * the count and total size of the whole current list. The shared selectionMode flag switches every
 * row between checkbox and menu, and each row's menu button passes the adapter, holder and entry
 * to ClickHandler, which flips menuEnabled to debounce the popup.
 */
package app.filehistory

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemHistoryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.EmptySignature
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import filemodel.FileEntry
import java.io.File
import listeners.FileSizeListener

class FileHistoryAdapter(
    private val fileType: String,
    val activity: Activity,
    val listener: FileSizeListener,
    val date: String,
) : ListAdapter<FileEntry, RecyclerView.ViewHolder>(DiffCallback(4)) {

    companion object {
        /**
         * Held in the companion, so it is shared by every adapter instance; rows pick up a change
         * only when they are rebound.
         */
        @JvmField var selectionMode = false
        /**
         * Sizes below 1,048,576 bytes show as kilobytes and larger ones as megabytes, both to two
         * decimals. For example, 1536 gives "1.50 KB" and 3,145,728 gives "3.00 MB".
         */
        fun formatSize(size: Long): String {
            return if (size < 1024 * 1024) {
                String.format("%.2f KB", size / 1024.0)
            } else {
                String.format("%.2f MB", size / (1024.0 * 1024.0))
            }
        }
    }

    /**
     * ClickHandler sets this to false while a popup is opening and restores it 100 ms later.
     */
    var menuEnabled = true

    /**
     * These lists are compared with FileEntry.extension by exact, case-sensitive equality, and
     * their entries carry no dot, unlike the keys of iconByExtension.
     */
    private val videoExtensions = listOf("mp4", "avi", "mov", "wmv", "mkv", "flv", "webm")
    private val imageExtensions = listOf("png", "jpeg", "webp", "mpeg", "mpg", "jpg", "3gp", "m4v", "wma")
    private val documentExtensions = listOf("pdf", "ppt", "pptx", "xlsx", "xls", "txt", "doc", "docx", "zip")
    private val audioExtensions = listOf("mp3", "wav", "m4a", "m4r", "aac", "ogg", "flac", "a.iff")
    private val apkExtensions = listOf("apk", "apk1", "apk2", "apk3", "apk4", "apk5", "apk6", "apk7")

    /**
     * Keys are searched for as case-insensitive substrings of the entry name, taking the first hit
     * in insertion order. For example, "notes.docx" contains ".doc" and gets the doc icon.
     */
    private val iconByExtension = mapOf(
        ".pdf" to R.drawable.pdf,
        ".ppt" to R.drawable.ppt,
        ".pptx" to R.drawable.ppt,
        ".xlsx" to R.drawable.xls,
        ".xls" to R.drawable.xls,
        ".txt" to R.drawable.txt,
        ".doc" to R.drawable.doc,
        ".docx" to R.drawable.doc,
        ".apk" to R.drawable.apk
    )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only ever returns FooterViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder is FooterViewHolder) {
            val binding = holder.binding
            val adapter = holder.adapter
            val typeValue = fileType
            Log.d("392943", "typeValue"+typeValue)
            // The summary appears only on row 0. The GONE branch matters because a recycled view
            // may previously have been row 0.
            if (position==0){
                binding.totalFiles.visibility = View.VISIBLE
                // Null sizes count as zero. For example, entries of 1,048,576 and 524,288 bytes
                // give a summary ending in "1.50 MB".
                val totalSize = adapter.currentList.sumOf { it.size ?: 0L }
                val countText = "${adapter.currentList.size}  ${adapter.activity.getString(R.string.files)} "
                binding.totalFiles.text = countText + String.format("%.2f MB", totalSize / (1024.0 * 1024.0))
            }else{
                binding.totalFiles.visibility = View.GONE
            }

            // INVISIBLE, rather than GONE, keeps the hidden control's space, so the row layout
            // does not shift when selection mode toggles.
            if (selectionMode) {
                binding.check.visibility = View.VISIBLE
                binding.menu.visibility = View.INVISIBLE
            } else {
                binding.check.visibility = View.INVISIBLE
                binding.menu.visibility = View.VISIBLE
            }
            // Outside the apk branch, the displayed name is the last segment of the path, not
            // item.name.
            val fileObj = File(item.path.toString())
            val fileImage = binding.image
            val fileName = binding.fileName
            val fileSize = binding.size
            val cacheStrategy = DiskCacheStrategy.AUTOMATIC
            val size = item.size
            val name = item.name
            val extension = item.extension
            // "all" picks the first list holding the extension, in the order image, video, audio,
            // docs, apk. An unknown fileType or extension yields null, and the row keeps the name,
            // size and placeholder set below.
            val resolvedType = when (typeValue) {
                "photos" -> "image"
                "video" -> "video"
                "audio" -> "audio"
                "apk" -> "apk"
                "docs" -> "docs"
                "all" -> when {
                    imageExtensions.any { extension.equals(it, ignoreCase = false) } -> "image"
                    videoExtensions.any { extension.equals(it, ignoreCase = false) } -> "video"
                    audioExtensions.any { extension.equals(it, ignoreCase = false) } -> "audio"
                    documentExtensions.any { extension.equals(it, ignoreCase = false) } -> "docs"
                    apkExtensions.any { extension.equals(it, ignoreCase = false) } -> "apk"
                    else -> null
                }
                else -> null
            }
            // Reset before the branches so a recycled row does not keep the previous row's picture
            // when no branch sets one.
            fileImage.setImageResource(R.drawable.photo_place)
            fileName.text = fileObj.name
            fileSize.text = formatSize(size ?: 0L)
            when (resolvedType) {
                "image" -> {
                    val requestOption = RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(12))

                    // For fileType "photos" the category is fixed, so this check still filters. An
                    // extension outside imageExtensions, such as "gif", keeps the placeholder.
                    if (imageExtensions.any { extension.equals(it, ignoreCase = false) }) {
                        Log.d("392943", "if"+extension)
                        // Glide.with(activity) ties the request to that activity's lifecycle, and
                        // loading into fileImage replaces any earlier request on the same view.
                        // EmptySignature adds nothing to the cache key, so it depends on the path.
                        Glide.with(adapter.activity)
                            .load(item.path)
                            .placeholder(R.drawable.photo_place)
                            .error(R.drawable.photo_place)
                            .signature(EmptySignature.obtain())
                            .diskCacheStrategy(cacheStrategy)
                            .apply(requestOption)
                            .into(fileImage)
                        fileSize.text = formatSize(size ?: 0L)
                        fileName.text = fileObj.name
                    }else{
                        Log.d("392943", "else"+extension)
                    }
                }
                "video" -> {
                    val requestOption = RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(12))

                    // Glide is given the video path and produces a still frame from it, which is
                    // shown with the same crop and rounded corners as images.
                    if (videoExtensions.any { extension.equals(it, ignoreCase = false) }) {
                        Glide.with(adapter.activity)
                            .load(item.path)
                            .placeholder(R.drawable.photo_place)
                            .error(R.drawable.photo_place)
                            .signature(EmptySignature.obtain())
                            .diskCacheStrategy(cacheStrategy)
                            .apply(requestOption)
                            .into(fileImage)
                        fileSize.text = formatSize(size ?: 0L)
                        fileName.text = fileObj.name
                    }
                }
                "audio" -> {
                    if (audioExtensions.any { extension.equals(it, ignoreCase = false) }) {
                        fileSize.text = formatSize(size ?: 0L)
                        fileName.text = fileObj.name
                        fileImage.setImageResource(R.drawable.headphone)
                    }
                }
                "docs" -> {
                    if (documentExtensions.any { extension.equals(it, ignoreCase = false) }) {
                        fileName.text = fileObj.name
                        fileSize.text = formatSize(size ?: 0L)
                        // Unlike the exact extension checks above, this match runs on the entry
                        // name and ignores case.
                        val matchedIcon = iconByExtension.entries
                            .firstOrNull { name.toString().contains(it.key, ignoreCase = true) }
                            ?.value

                        // With no match, for example ".zip", which is a document extension without
                        // an icon, the placeholder stays.
                        matchedIcon?.let {
                            fileImage.setImageResource(it)
                        }
                    }
                }
                "apk" -> {

                    Log.d("CheckE45","filePath"+item.path)

                    val packageManager = adapter.activity.packageManager
                    val apkPath = item.path.toString()
                    // Parses the archive at the path; the result is null when the file cannot be
                    // read as a package, which leads to the generic apk icon below.
                    val packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0)
                    // loadIcon resolves the icon through these directories, so pointing them at
                    // the archive lets it read resources from the file itself.
                    val appInfo = packageInfo?.applicationInfo?.apply {
                        sourceDir = apkPath
                        publicSourceDir = apkPath
                    }
                    val icon = appInfo?.let {
                        val drawable = it.loadIcon(packageManager)
                        (drawable as? BitmapDrawable)?.bitmap ?: run {
                            val bitmap = Bitmap.createBitmap(
                                maxOf(1, drawable.intrinsicWidth),
                                maxOf(1, drawable.intrinsicHeight),
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = android.graphics.Canvas(bitmap)
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                            bitmap
                        }
                    }
                    icon?.let {
                        fileImage.setImageBitmap(it)
                    } ?: fileImage.setImageResource(R.drawable.apk)
                    // APK rows use item.name and always show megabytes, so 524,288 bytes reads
                    // "0.50 MB".
                    fileName.text = name
                    fileSize.text = String.format("%.2f MB", (size ?: 0L) / (1024.0 * 1024.0))
                }

            }

            // The listener is replaced on each bind so that a recycled row opens the menu for its
            // current entry, not an earlier one.
            binding.menu.setOnClickListener(ClickHandler(adapter,holder,item, 0))
        }
    }

    /**
     * Each required child is looked up in a fixed order. The first one found missing stops the
     * chain, and its id is reported in the exception instead of producing a partial binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)

        // Tracks the id of the view being looked up so a missing one can be reported.
        var missingId = R.id.check
        val check = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.check)
        if (check != null) {
            missingId = R.id.fileName
            val fileName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.fileName)
            if (fileName != null) {
                missingId = R.id.icons
                val icons = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.icons)
                if (icons != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.image)
                    if (image != null) {
                        missingId = R.id.menu
                        val menu = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.menu)
                        if (menu != null) {
                            missingId = R.id.size
                            val size = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.size)
                            if (size != null) {
                                missingId = R.id.totalFiles
                                val totalFiles = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.totalFiles)
                                if (totalFiles != null) {
                                    return FooterViewHolder(
                                        this,
                                        ItemHistoryBinding(
                                            rootView = rootView as ConstraintLayout,
                                            check = check,
                                            fileName = fileName,
                                            icons = icons,
                                            image = image,
                                            menu = menu,
                                            size = size,
                                            totalFiles = totalFiles,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name so the error says which
        // view is absent from the layout.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }
}
