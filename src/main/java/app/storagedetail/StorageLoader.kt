/*
 * Every summary is posted with postValue because the work runs on Dispatchers.IO, off the main
 * thread. The video load is launched separately and is not awaited, so it can finish before or
 * after the others.
 */
package app.storagedetail

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.fileops.MediaViewModel
import app.fileops.VideoLoadCoroutine
import app.fileops.asBlock
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.storageDetail.FragmentStorageDetail
import filemodel.StorageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.FileType
import java.io.File

/**
 * Loads the storage detail summaries (file count and bytes) of images, audio, documents and
 * installed apps into the shared view model; videos come from VideoLoadCoroutine.
 */
class StorageLoader(private val fragment: FragmentStorageDetail) {
    suspend operator fun invoke() {
        val activity = fragment.requireActivity()
        val viewModel = fragment.storageViewModel
        // Launched in viewModelScope rather than as a child of this call, so invoke does not wait
        // for the video load and cancelling invoke's caller does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = VideoLoadCoroutine(activity, viewModel, null).asBlock())
        withContext(Dispatchers.IO) {
            val resolver = activity.contentResolver
            viewModel.imageSummary.postValue(MediaViewModel.buildSummary(viewModel, resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                activity.getString(R.string.images), R.drawable.img, R.drawable.image_clone_bg))
            viewModel.audioSummary.postValue(MediaViewModel.buildSummary(viewModel, resolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                activity.getString(R.string.audios), R.drawable.audio, R.drawable.music_clone_bg))

            // Documents are the files whose MIME type is one of FileType's, as in the documents list.
            val mimeTypes = FileType.FILE_TYPES.map { it.mimeType }.toTypedArray()
            var documentCount = 0
            var documentBytes = 0L
            // One ? placeholder per MIME type, bound to mimeTypes as selection arguments; with
            // three types the selection reads mime_type IN (?, ?, ?). A null cursor leaves both
            // totals at zero.
            resolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_size"),
                "mime_type IN (" + mimeTypes.joinToString { "?" } + ")", mimeTypes, null)?.use { cursor ->
                val sizeColumn = cursor.getColumnIndexOrThrow("_size")
                while (cursor.moveToNext()) {
                    documentBytes += cursor.getLong(sizeColumn)
                    documentCount++
                }
            }
            // The last argument is 0L here; DetailCallback.showSummary fills in the total storage
            // when the row is shown.
            viewModel.documentSummary.postValue(StorageModel(documentCount, documentBytes, activity.getString(R.string.documents),
                R.drawable.doc, R.drawable.doc_clone_bg, 0L))

            // Apps are the installed non-system packages, sized by their APK files.
            val apps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            // An app whose sourceDir is null still counts toward apps.size but adds 0 bytes, and
            // File.length() is also 0 for a missing file.
            viewModel.appSummary.postValue(StorageModel(apps.size, apps.sumOf { app -> app.sourceDir?.let { File(it).length() } ?: 0L },
                activity.getString(R.string.apps), R.drawable.icn_apps, R.drawable.app_clone_bg, 0L))
        }
    }
}
