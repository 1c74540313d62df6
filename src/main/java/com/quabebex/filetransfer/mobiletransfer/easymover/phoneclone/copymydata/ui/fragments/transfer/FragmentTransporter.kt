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
import app.transfer.Connecting
import app.transfer.TransportState
import app.fileops.MediaViewModel
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference

class FragmentTransporter : BaseFragment<TransportState>(TransportState(Connecting.INSTANCE, emptyList())) {
    override val layoutId: Int = R.layout.fragment_transport

    /** The files the sender picked. */
    val sharedViewModel: MediaViewModel by activityViewModels()

    /** This screen while it is up: the peer's file requests reach it through this. */
    val pendingConnection = AtomicReference<WeakReference<FragmentTransporter>?>(null)

    // Guards against running more than one transfer at a time.
    val connection: Mutex by lazy { Mutex() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingConnection.set(WeakReference(this))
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

    private lateinit var activity: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The toasts in the transfer methods read this, so they need the fragment to be attached
        // first.
        activity = context as Activity
    }
      override fun onDestroyView() {
        // Paired with the set in onViewCreated; the link ends with the screen.
        pendingConnection.set(null)
        super.onDestroyView()
    }
}
