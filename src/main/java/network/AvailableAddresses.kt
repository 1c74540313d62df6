package network

import app.net.NetSettings
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The IPv4 addresses of the network interfaces that are up, loopback left out. A set
 * NetSettings.addressOverride (e.g. 127.0.0.1 for a run on one machine) replaces them.
 */
fun availableAddresses(): List<InetAddress> {
    NetSettings.addressOverride?.let { return listOf(InetAddress.getByName(it)) }
    return NetworkInterface.getNetworkInterfaces().toList()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .filter { it is Inet4Address && !it.isLoopbackAddress }
}
