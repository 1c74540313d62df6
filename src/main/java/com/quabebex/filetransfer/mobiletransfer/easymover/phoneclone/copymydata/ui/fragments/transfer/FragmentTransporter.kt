package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import connection.AdLauncher
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import model.TransferFileItem
import navigation.navigate
import app.transfer.Connecting
import app.transfer.TransferError
import app.transfer.TransportState
import util.AppSettings
import app.fileops.MediaViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class FragmentTransporter : BaseFragment<TransportState>(TransportState(Connecting, emptyList())) {
    override val layoutId: Int = R.layout.fragment_transport

    private val viewModel: MediaViewModel by activityViewModels()

    private val pendingConnection = AtomicReference<Any?>(null)

    // Guards against running more than one transfer at a time.
    val connection: Mutex by lazy { Mutex() }

    private val connectionCallbacks = AdLauncher(
        { files, tries ->
            lifecycleScope.launch {
                transferFiles(files, tries)
            }
        },
        { files, _ ->
            lifecycleScope.launch {
                prepareFiles(files)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            connectionCallbacks.start()
        }
    }

    companion object {
        const val defaultState = 0

        init {
            AppSettings()
        }

        @JvmStatic
        fun navigateToSuccess(
            fragment: FragmentTransporter
        ) {
            // Every navigation failure is printed and swallowed, so the caller still reaches its
            // unlock.
            try {
                if ("back" == "back") {
                    navigate(
                        fragment,
                        R.id.transporterFragment,
                        ActionOnlyNavDirections(R.id.action_transporterFragment_to_successFullFragment)
                    )
                }
            } catch (e: NullPointerException) { e.printStackTrace() }
            catch (e: IllegalArgumentException){ e.printStackTrace() }
            catch (e: Exception){ e.printStackTrace() }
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

    lateinit var activity: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The toasts in the transfer methods read this, so they need the fragment to be attached
        // first.
        activity = context as Activity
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
      override fun onDestroyView() {
        // Paired with start() in onViewCreated.
        connectionCallbacks.release()
        super.onDestroyView()
    }
    override fun launchCollectors(uiScope: CoroutineScope) {

        // With no arguments all three values are null and are passed to connect as null; a missing
        // server key reads as false.
        val privateWifi = arguments?.let{ AppSettings.readAddress(it)}
        val publicWifi = arguments?.let{ AppSettings.readAltAddress(it)}
        val asServer = arguments?.let{ it.getBoolean("is_server_extra_key", false) }
        uiScope.launch(Dispatchers.IO) {
             viewModel.connect(asServer, publicWifi, privateWifi)
        }
    }
}
