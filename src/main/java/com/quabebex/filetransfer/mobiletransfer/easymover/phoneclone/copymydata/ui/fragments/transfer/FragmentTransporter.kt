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
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.os.bundleOf
import kotlinx.coroutines.sync.Mutex
import navigation.NavigationHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.TransferFileItem
import app.connection.ConnectionManager
import app.transfer.ConnectionErrorFlow
import app.transfer.ConnectionSetupCoroutine
import app.transfer.Connecting
import app.transfer.FileListSendCoroutine
import app.transfer.FileRequestHandler
import app.transfer.ReceiverAddressLoader
import app.transfer.ReceiveFilesCoroutine
import app.transfer.ShowTransferErrorCoroutine
import app.transfer.ShowTransferErrorDialogCoroutine
import app.transfer.TransferError
import app.transfer.TransporterDialogLauncher
import app.transfer.TransportState
import app.transfer.WeakTransporterJob
import app.fileops.MediaViewModel
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference

class FragmentTransporter : BaseFragment<TransportState>(TransportState(Connecting.INSTANCE, emptyList())) {
    override val layoutId: Int = R.layout.fragment_transport

    private val viewModel: MediaViewModel by activityViewModels()

    /** The files the sender picked. */
    val sharedViewModel: MediaViewModel by activityViewModels()

    /** This screen while it is up: the peer's file requests reach it through this. */
    @JvmField val pendingConnection = AtomicReference<WeakReference<FragmentTransporter>?>(null)

    // Guards against running more than one transfer at a time.
    val transferLock: Mutex by lazy { Mutex() }

    /** The control link to the peer; the two handlers answer its download and send requests. */
    val exploreClient = ConnectionManager(FileRequestHandler(this, 0), FileRequestHandler(this, 1))

    /** Shows the connection error dialog once the link closes; a finished transfer stops it. */
    private var closedWatcher: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = WeakTransporterJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val defaultState = 0

        const val LOCAL_ADDRESS_EXTRA_KEY = "local_address_extra_key"
        const val REMOTE_ADDRESS_EXTRA_KEY = "remote_address_extra_key"
        const val IS_SERVER_EXTRA_KEY = "is_server_extra_key"

        /** The screen's arguments: the role, this phone's address and the peer's. */
        @JvmStatic
        fun arguments(isServer: Boolean, localAddress: InetAddress, remoteAddress: InetAddress): Bundle = bundleOf(
            IS_SERVER_EXTRA_KEY to isServer,
            LOCAL_ADDRESS_EXTRA_KEY to localAddress.address,
            REMOTE_ADDRESS_EXTRA_KEY to remoteAddress.address
        )

        /** This phone's address in the arguments. */
        @JvmStatic
        fun parseAddress(args: Bundle): InetAddress? = args.getByteArray(LOCAL_ADDRESS_EXTRA_KEY)?.let { InetAddress.getByAddress(it) }

        /** The peer's address in the arguments. */
        @JvmStatic
        fun parseRemoteAddress(args: Bundle): InetAddress? = args.getByteArray(REMOTE_ADDRESS_EXTRA_KEY)?.let { InetAddress.getByAddress(it) }

        @JvmStatic
        fun navigateToSuccess(
            fragment: FragmentTransporter
        ) {
            // Every navigation failure is printed and swallowed, so the caller still reaches its
            // unlock.
            try {
                if ("back" == "back") {
                    NavigationHelper.navigate(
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
        if (transferLock.isLocked) {
            return
        }
        transferLock.lock()
        // A successful run holds the mutex for at least 150 + 400 = 550 ms plus the request time.
        delay(150)
        val result = withContext(Dispatchers.Main) {
            viewModel.requestFiles(filtered, tries)
        }
        Log.d("73726263", "result${result}")
        if (result is TransferError) {
            withContext(Dispatchers.Main) {
                ShowTransferErrorDialogCoroutine(result, this@FragmentTransporter).run()
            }
            // Released before returning on the error path so a later call is not shut out.
            transferLock.unlock()
            return
        }
        delay(400)
        withContext(Dispatchers.Main) {
            navigateToSuccess(this@FragmentTransporter)
        }
        transferLock.unlock()
    }

    private lateinit var activity: Activity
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
        if (transferLock.isLocked) {
            return
        }
        transferLock.lock()
        val result = withContext(Dispatchers.Main) {
            viewModel.sendFiles(files)
        }
        // An error shows the error dialog, waits 400 ms and leaves the screen; any other result
        // waits 700 ms and opens the success screen.
        when (result) {
            is TransferError -> {
                withContext(Dispatchers.Main) {
                    ShowTransferErrorCoroutine(result, this@FragmentTransporter).run()
                }
                transferLock.unlock()
            }
            else->{
                delay(700)
                withContext(Dispatchers.Main) {
                    navigateToSuccess(this@FragmentTransporter)
                }
                transferLock.unlock()
            }
        }
    }
      override fun onDestroyView() {
        // Paired with the set in onViewCreated; the link ends with the screen.
        pendingConnection.set(null)
        exploreClient.close()
        super.onDestroyView()
    }
    override fun launchCollectors(uiScope: CoroutineScope) {

        // With no arguments all three values are null and are passed to connect as null; a missing
        // server key reads as false.
        val localAddress = arguments?.let{ parseAddress(it)}
        val remoteAddress = arguments?.let{ parseRemoteAddress(it)}
        val asServer = arguments?.let{ it.getBoolean(IS_SERVER_EXTRA_KEY, false) }
        uiScope.launch(Dispatchers.IO) {
             viewModel.connect(asServer, remoteAddress, localAddress)
        }
        // The loading dialog while connecting, the sender's request to send its picked files, and
        // the error dialog when the link closes.
        uiScope.launch { TransporterDialogLauncher(this@FragmentTransporter).launch() }
        uiScope.launch { FileListSendCoroutine(this@FragmentTransporter).run() }
        closedWatcher = uiScope.launch { ConnectionErrorFlow(this@FragmentTransporter).collect() }
    }

    // The bridges the transfer methods call on the view model: the link (ConnectionSetupCoroutine)
    // and the two dialogs, which each return the transfer's result.
    private suspend fun MediaViewModel.connect(asServer: Boolean?, remoteAddress: InetAddress?, localAddress: InetAddress?) =
        ConnectionSetupCoroutine(asServer, localAddress, remoteAddress, this@FragmentTransporter).run()

    private suspend fun MediaViewModel.requestFiles(files: List<FileExploreFile>, maxConnection: Int): Any? =
        ReceiveFilesCoroutine(this@FragmentTransporter, files, maxConnection).run().also { finished(it) }

    private suspend fun MediaViewModel.sendFiles(files: List<Any?>): Any? =
        ReceiverAddressLoader(this@FragmentTransporter, files).load().also { finished(it) }

    /** After a transfer that ended well, the peer leaving the screen closes the link: no error. */
    private fun finished(result: Any?) {
        if (result !is TransferError) closedWatcher?.cancel()
    }
}
