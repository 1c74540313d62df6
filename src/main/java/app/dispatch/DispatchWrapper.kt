/*
 * Handles a tap on a history entry's popup menu. The target is unpacked into a FileHistoryAdapter
 * and a FileEntry, and the item id picks one of four actions: clear history through
 * FetchHistoryUiCoroutine, a delete confirmation dialog, sharing with ACTION_SEND, or opening with
 * ACTION_VIEW. Every action reaches the screen through adapter.listener, so that listener must be
 * a FragmentAllFilesHistory attached to an activity. Share and open both build a content URI with
 * FileProvider and choose a MIME type from the file extension. When sharing or opening fails, the
 * user sees an "Error" toast.
 */
package app.dispatch

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.filehistory.FileHistoryAdapter
import app.history.ui.DeleteDateClickListener
import app.history.ui.FetchHistoryUiCoroutine
import camera2.MenuItemClickArgs
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.FileEntry
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLConnection

/**
 * Behaviour depends on mode, and target holds the object that mode works on. Each interface method
 * casts target to the type its mode expects, so calling a method meant for another mode fails with
 * a ClassCastException. Mode 14 is the history entry's popup menu, target MenuItemClickArgs.
 */
open class DispatchWrapper : PopupMenu.OnMenuItemClickListener {

    //region constructors
     var mode: Int=0
     /**
      * When target is null, onFileMenuItemClick returns false for every item.
      */
     var target: Any? = null


    /**
     * Stores the values without checking that target has the type that mode expects.
     */
    constructor(target:Any?,mode:Int){
        this.mode = mode
        this.target = target
    }
    //endregion

    //region menu
    override fun onMenuItemClick(item: MenuItem): Boolean = onFileMenuItemClick(item)

   /**
    * Returns true for a handled item id. It returns false for other ids or when target is null.
    */
   fun onFileMenuItemClick(item: MenuItem): Boolean {
        // A local copy of the mutable property lets the null check hold for the casts that follow.
        val ml = target
        if (ml != null) {
            // If target is not a MenuItemClickArgs, or its adapter or model has another type,
            // these casts throw ClassCastException.
            val i0Holder = ml as MenuItemClickArgs
            val adapter = i0Holder.adapter as FileHistoryAdapter
            val model = i0Holder.model as FileEntry

            if (item.itemId == R.id.clearHistory) {
                val history = adapter.listener as FragmentAllFilesHistory
                // The adapter's date string goes with the entry as its group, both to the
                // coroutine here and to the delete listener below.
                val group: String = adapter.date
                // The work runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle ends. The menu returns true at once, without waiting for the work to
                // finish.
                history.lifecycleScope.launch { FetchHistoryUiCoroutine(history, model, group).run() }

            } else if (item.itemId == R.id.delete) {
                val history = adapter.listener as FragmentAllFilesHistory
                val group: String = adapter.date

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, before any dialog is built.
                val dialog = Dialog(history.requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)

                // The layout is inflated with no parent, so its root layout params are not
                // applied. The window layout below sets the size instead.
                val inflate: View = LayoutInflater.from(history.requireActivity()).inflate(
                    R.layout.layout_delete_dialog, null as ViewGroup?, false)

                // Every view of the dialog layout has to be present
                var missingId = R.id.bottomAction
                // missingId always holds the id being checked, so the exception names the first
                // view that is absent. For example, if noAction is found but permissionDetail is
                // not, the message names R.id.permissionDetail.
                if (ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.bottomAction) != null) {
                    missingId = R.id.noAction
                    val noAction = ViewBindings.findChildViewById<TextView>(inflate, R.id.noAction)
                    if (noAction != null) {
                        missingId = R.id.permissionDetail
                        if (ViewBindings.findChildViewById<TextView>(inflate, R.id.permissionDetail) != null) {
                            missingId = R.id.permissionText1
                            if (ViewBindings.findChildViewById<TextView>(inflate, R.id.permissionText1) != null) {
                                missingId = R.id.yesAction
                                val yesAction = ViewBindings.findChildViewById<TextView>(inflate, R.id.yesAction)
                                if (yesAction != null) {
                                    // This cast assumes the root of layout_delete_dialog is a
                                    // ConstraintLayout.
                                    dialog.setContentView(inflate as ConstraintLayout)
                                    val window = dialog.window
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog
                                    // is full width and as tall as its content.
                                    window?.setLayout(-1, -2)
                                    window?.setGravity(Gravity.CENTER)
                                    // A transparent window background lets the layout's own
                                    // background show alone.
                                    window?.setBackgroundDrawable(ColorDrawable(0))
                                    // Only the yes button hands the dialog, entry and group to
                                    // DeleteDateClickListener. The no button just dismisses the
                                    // dialog.
                                    yesAction.setOnClickListener(DeleteDateClickListener(history, dialog, model, group))
                                    noAction.setOnClickListener { dialog.dismiss() }
                                    dialog.show()
                                    return true
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five views is missing. The exception is not caught,
                // so it propagates out of onMenuItemClick.
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(missingId))
            } else if (item.itemId == R.id.share) {
                val filePath = model.path
                val history = adapter.listener as FragmentAllFilesHistory
                val context: Context = history.requireActivity()
                // The try also covers FileProvider.getUriForFile, which throws
                // IllegalArgumentException for a file outside the provider's configured paths.
                // That case ends in the same "Error" toast.
                try {
                val file = File(filePath)
                if (!file.exists()) {
                    Log.d("FileShare", "File does not exist: $filePath")
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                } else {
                    // The authority must match the FileProvider declared in the manifest under the
                    // package name plus ".fileprovider".
                    val fileUri: Uri = FileProvider.getUriForFile(
                        context.applicationContext,
                        context.packageName + ".fileprovider",
                        file
                    )

                    // Audio extensions are matched case-insensitively first. For example,
                    // "song.FLAC" gives audio/flac. Other names are guessed by URLConnection, and
                    // a null guess falls back to application/octet-stream.
                    val mimeType: String = when {
                        filePath.endsWith(".mp3", ignoreCase = true) -> "audio/mpeg"
                        filePath.endsWith(".wav", ignoreCase = true) -> "audio/wav"
                        filePath.endsWith(".m4a", ignoreCase = true) -> "audio/m4a"
                        filePath.endsWith(".m4r", ignoreCase = true) -> "audio/m4r"
                        filePath.endsWith(".aac", ignoreCase = true) -> "audio/aac"
                        filePath.endsWith(".ogg", ignoreCase = true) -> "audio/ogg"
                        filePath.endsWith(".flac", ignoreCase = true) -> "audio/flac"
                        filePath.endsWith(".aiff", ignoreCase = true) -> "audio/aiff"
                        else -> URLConnection.guessContentTypeFromName(file.name)
                            ?: "application/octet-stream"
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = mimeType
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // Without this flag, the receiving app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // resolveActivity returns null when no installed activity accepts the intent.
                    // That case gets a toast instead of an ActivityNotFoundException.
                    if (shareIntent.resolveActivity(context.packageManager) != null) {
                        // The chooser shows the app picker every time rather than using a saved
                        // default.
                        context.startActivity(Intent.createChooser(shareIntent, "Share File"))
                    } else {
                        Toast.makeText(
                            context,
                            "No app found to share this file.",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.d("FileShare", "No app found to share this file.")
                    }
                }
                } catch (e: Exception) {
                    // Only the message is logged here. The full stack trace goes to standard error
                    // below.
                    Log.d("FileShare", "Exception while sharing file: " + e.message)
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } else if (item.itemId == R.id.open) {
                val history = adapter.listener as FragmentAllFilesHistory
                val context: Context = history.requireActivity()
                try {

                val filePath = model.path
                val file = File(filePath)

                // A missing file is reported in the else branch and never reaches FileProvider.
                if (file.exists()) {

                        // This extension table is a separate copy of the one in the share branch,
                        // so a change to one does not affect the other.
                        val mimeType = when {
                            filePath.endsWith(".mp3", ignoreCase = true) -> "audio/mpeg"
                            filePath.endsWith(".wav", ignoreCase = true) -> "audio/wav"
                            filePath.endsWith(".m4a", ignoreCase = true) -> "audio/m4a"
                            filePath.endsWith(".m4r", ignoreCase = true) -> "audio/m4r"
                            filePath.endsWith(".aac", ignoreCase = true) -> "audio/aac"
                            filePath.endsWith(".ogg", ignoreCase = true) -> "audio/ogg"
                            filePath.endsWith(".flac", ignoreCase = true) -> "audio/flac"
                            filePath.endsWith(".aiff", ignoreCase = true) -> "audio/aiff"
                            else -> URLConnection.guessContentTypeFromName(file.name)
                                ?: "application/octet-stream"
                        }

                        val fileUri = FileProvider.getUriForFile(
                            context.applicationContext,
                            "${context.packageName}.fileprovider",
                            file
                        )

                        // Create the file open intent
                        val fileOpenIntent = Intent(Intent.ACTION_VIEW).apply {
                            // setDataAndType is needed because calling setData and setType
                            // separately would make each one clear the other.
                            setDataAndType(fileUri, mimeType)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // Same check as in sharing: without a matching viewer, only a toast is
                        // shown.
                        if (fileOpenIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(Intent.createChooser(fileOpenIntent, "Open File"))
                        } else {
                            Toast.makeText(context, "No app found to Open this file.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        Log.d("FileOpen", "File does not exist: $filePath")
                    }
                } catch (e: Exception) {
                    // Any failure here, including a FileProvider path error, is logged and shown
                    // as a toast, not rethrown.
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    Log.d("FileOpen", "Exception while opening file: $e")
                }
            } else {
                // Ids other than the four handled ones are reported as unhandled, and nothing else
                // is done.
                return false
            }
            // Share and open reach this line even after showing an error toast. Delete returns
            // earlier or throws.
            return true
        }
            // A null target handles nothing.
            return false
    }
    //endregion
}
