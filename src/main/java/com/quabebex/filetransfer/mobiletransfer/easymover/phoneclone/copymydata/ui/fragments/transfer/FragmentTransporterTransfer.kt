package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer

import android.util.Log
import android.widget.Toast
import app.connection.ConnectionManager
import app.transfer.ConnectionSetupCoroutine
import app.transfer.FileRequestHandler
import app.transfer.TransferError
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.TransferFileItem

// The transporter's link and transfers: they join FragmentTransporter once the sending and
// downloading dialogs (app/transfer with app/click) and the settings store build.
class FragmentTransporterTransfer(private val transporter: FragmentTransporter) {
    /** The control link to the peer; the two handlers answer its download and send requests. */
    val exploreClient = ConnectionManager(FileRequestHandler(transporter, 0), FileRequestHandler(transporter, 1))

    fun launchCollectors(uiScope: CoroutineScope) {

        // With no arguments all three values are null and are passed to connect as null; a missing
        // server key reads as false.
        val privateWifi = arguments?.let{ parseAddress(it)}
        val publicWifi = arguments?.let{ parseRemoteAddress(it)}
        val asServer = arguments?.let{ it.getBoolean(IS_SERVER_EXTRA_KEY, false) }
        uiScope.launch(Dispatchers.IO) {
             ConnectionSetupCoroutine(asServer, privateWifi, publicWifi, this@FragmentTransporter).run()
        }
    }

    suspend fun transferFiles(files: List<FileExploreFile>, tries: Int) {
        // Zero-size entries are dropped; if none remain, nothing is requested and the mutex is
        // never taken.
        val filtered = files.filter { it.size > 0L }
        if (filtered.isEmpty()) {
            return
        }
        // Returns at once while another transfer holds the mutex, so an overlapping request is
        // dropped rather than queued.
        if (connection.isLocked) {
            return
        }
        connection.lock()
        // A successful run holds the mutex for at least 150 + 400 = 550 ms plus the request time.
        delay(150)
        val result = withContext(Dispatchers.Main) {
            viewModel.requestFiles(filtered, tries)
        }
        Log.d("73726263", "result${result}")
        if (result is TransferError) {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show()
            }
            // Released before returning on the error path so a later call is not shut out.
            connection.unlock()
            return
        }
        delay(400)
        withContext(Dispatchers.Main) {
            navigateToSuccess(this@FragmentTransporter)
        }
        connection.unlock()
    }

    suspend fun prepareFiles(filteredList: List<FileExploreFile>) {
        val files = ArrayList<Any>(filteredList.filter { it.size > 0L }.map { fileItem ->
            TransferFileItem(File(fileItem.path), fileItem, fileItem.name)
        })

        if (files.isEmpty()) {
            // No dispatcher switch here because the callers launch this in lifecycleScope, which
            // runs on the main thread.
            Toast.makeText(activity, "Empty", Toast.LENGTH_SHORT).show()
        } else {
            sendFiles(files)
        }
    }

    suspend fun sendFiles(files: ArrayList< Any>) {

        if (files.isEmpty()) {
            return
        }
        if (connection.isLocked) {
            return
        }
        connection.lock()
        val result = withContext(Dispatchers.Main) {
            viewModel.sendFiles(files)
        }
        // An error shows a toast, waits 400 ms and leaves the screen; any other result waits 700
        // ms and opens the success screen.
        when (result) {
            is TransferError -> {
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show()
                }
                delay(400)
                withContext(Dispatchers.Main) {
                    activity.onBackPressed()
                }
                connection.unlock()
            }
            else->{
                delay(700)
                withContext(Dispatchers.Main) {
                    navigateToSuccess(this@FragmentTransporter)
                }
                connection.unlock()
            }
        }
    }
}
