/*
 * Sets up the main activity's view bindings and starts an address lookup at creation and whenever
 * a Wi-Fi or Ethernet network appears or goes away. The network callback is registered in onCreate
 * and unregistered in onDestroy, so events only arrive while the activity exists. Each lookup runs
 * in lifecycleScope on the IO dispatcher and is cancelled with the activity.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import androidx.core.app.ActivityCompat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.PermissionBinding
import app.callbacks.ObserverDispatcher
import app.fileops.OnBoardViewModel
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import network.AddressState
import network.AvailableAddressCoroutine
import network.SystemServiceProvider

/**
 * The launcher activity: hosts the navigation graph (start: the splash screen) and the
 * full-screen overlay shown while an interstitial loads.
 */
class MainActivity : AppCompatActivity() {
    /** rootView is the content root, firstView the loading overlay, secondView the nav host. */
    lateinit var binding: PermissionBinding
    private val viewModel: OnBoardViewModel by viewModels()

    /**
     * The service is fetched on the first access of value in onCreate, and the casts below throw
     * if it is not a ConnectivityManager.
     */
    val connectivityManager = lazy(SystemServiceProvider(this, 0))

    /** Held while an address lookup runs, so two lookups never overlap. */
    val networkLock = lazy { Mutex() }

    /** A Wi-Fi or Ethernet network coming or going starts a new lookup of this phone's addresses. */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive on a connectivity thread, not the main thread, and
        // lookUpAddresses launches its work on IO from there.
        override fun onAvailable(network: Network) {
            lookUpAddresses()
        }

        override fun onLost(network: Network) {
            lookUpAddresses()
        }
    }

    private fun lookUpAddresses() {
        lifecycleScope.launch(Dispatchers.IO) { AvailableAddressCoroutine(this@MainActivity, 300L) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The first child of the content view is the root of activity_main, which must be a
        // ConstraintLayout or the cast throws.
        val root = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0) as ConstraintLayout
        binding = PermissionBinding(root, ActivityCompat.requireViewById(this, R.id.firstView), ActivityCompat.requireViewById(this, R.id.nav_host_fragment), 0)
        viewModel.booleanState.observe(this, ObserverDispatcher(this, 1))
        // Transport types in one request are alternatives, so a network with either transport
        // matches.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        (connectivityManager.value as ConnectivityManager).registerNetworkCallback(request, networkCallback)
        lookUpAddresses()
    }

    override fun onDestroy() {
        (connectivityManager.value as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * addressState is volatile, so a state written on an IO thread is seen by other threads; it
     * starts with no chosen address and no addresses.
     */
    companion object {
        /** This phone's LAN addresses and the one the QR code shows. */
        @JvmStatic
        @Volatile
        var addressState = AddressState(Optional.empty(), emptyList())
    }
}
