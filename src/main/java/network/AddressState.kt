package network

import java.net.InetAddress
import java.util.Optional

/** This phone's LAN addresses and the one chosen for pairing. */
data class AddressState(
    val selected: Optional<InetAddress>,
    val addresses: List<InetAddress>,
)
