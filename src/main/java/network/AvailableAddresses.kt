/*
 * Returns the override alone when NetSettings has one; otherwise it walks every network interface
 * in enumeration order and can return an empty list.
 */
package network

import app.net.NetSettings
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The IPv4 addresses of the interfaces that are up, loopback left out; NetSettings.addressOverride
 * replaces them when set.
 */
fun availableAddresses(): List<InetAddress> {
    // getByName parses a literal address directly; a host name would need a lookup.
    NetSettings.addressOverride?.let { return listOf(InetAddress.getByName(it)) }
    return NetworkInterface.getNetworkInterfaces().toList()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .filter { it is Inet4Address && !it.isLoopbackAddress }
}
