/*
 * Reads the active network's transports from the activity's ConnectivityManager; no active
 * network, or no capabilities for it, gives false.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network goes over Wi-Fi or cellular (the test AdHelper.loadBanner makes).
 */
fun Activity.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        ?: return false
    // A network over Ethernet alone counts as not connected.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
