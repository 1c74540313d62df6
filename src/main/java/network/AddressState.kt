package network

import java.net.InetAddress
import java.util.Optional

/** This phone's LAN addresses, and the selected one (kept while it is still listed). */
data class AddressState(val address: Optional<InetAddress>, val addresses: List<InetAddress>)
