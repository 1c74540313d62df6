/*
 * Sends the client's selected files to the peer once the transporter reaches an awaited state. It
 * turns the shared view model's selection into name and path pairs and keeps only the paths that
 * still exist, as file entries. It asks the explore client to accept those entries on the IO
 * dispatcher and, on success, prepares the same list locally. Failures are only logged, and an
 * empty selection shows a toast.
 */
package app.transfer

import android.util.Log
import android.widget.Toast
import app.flow.FlowTransform
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import filemodel.ApkModel
import filemodel.AudioModel
import filemodel.DocumentsModel
import filemodel.FilePathModel
import filemodel.ImageModel
import filemodel.VideoModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class FileListSendCoroutine(
    private val transporter: FragmentTransporter,
) {
    suspend fun run() {
        // Suspends until the transformed state flow emits a value that AwaitStatePredicate
        // accepts.
        FlowTransform(transporter.stateHolder.state, 3).first(AwaitStatePredicate())

        // Only the client side sends its selected files
        val arguments = transporter.arguments
        if (arguments == null || arguments.getBoolean("is_server_extra_key", false)) {
            return
        }

        if (transporter.sharedViewModel.selectedFiles().isEmpty()) {
            Toast.makeText(transporter.activity, "Files Empty", Toast.LENGTH_SHORT).show()
            return
        }

        val items = transporter.sharedViewModel.selectedFiles()
        val filePathModels = ArrayList<FilePathModel>()

        // Selection items of any other type add nothing.
        for (file in items) {
            when (file) {
                is ImageModel -> filePathModels.addAll(listOf(FilePathModel(file.name, file.pathPhoto)))
                is VideoModel -> filePathModels.addAll(listOf(FilePathModel(file.name, file.pathVideo)))
                is AudioModel -> filePathModels.addAll(listOf(FilePathModel(file.name, file.pathAudio)))
                is DocumentsModel -> filePathModels.addAll(listOf(FilePathModel(file.name, file.pathFile)))
                is ApkModel -> filePathModels.addAll(listOf(FilePathModel(file.appName, file.appPath)))
                else -> {}
            }
        }

        // This is reached when every selected item is of an unhandled type.
        if (filePathModels.isEmpty()) {
            Log.d("FileTransporterActivity", "Else:")
            return
        }

        // Gives one entry per existing file, in selection order.
        val exploreFiles = filePathModels.mapNotNull { file ->
            val f = File(file.filePath)
            if (f.exists()) {
                // A path ending in apk takes its name from the model, so an ApkModel named Notes
                // at /data/app/base.apk is sent as Notes.apk. Other files keep their name on disk.
                FileExploreFile(
                    if (file.filePath.endsWith("apk")) "${file.fileName}.apk" else f.name,
                    f.path,
                    f.length(),
                    f.lastModified()
                )
            } else {
                // A file that no longer exists is left out.
                null
            }
        }

        runCatching {
            withContext(Dispatchers.IO) {
                SendFilesCoroutine(transporter.exploreClient, exploreFiles).run()
            }
        }.onSuccess { resp ->
            Log.d("FileTransporterActivity", "Request send files success: $resp")
            // Preparation runs only after the request succeeded, and a failure here is logged
            // without touching that request.
            runCatching { transporter.prepareFiles(exploreFiles) }
                .onFailure { e -> Log.e("FileTransporterActivity", "Prepare files fail: $e", e) }
        }.onFailure { e ->
            Log.e("FileTransporterActivity", "Request send files fail: $e", e)
        }
    }
}
