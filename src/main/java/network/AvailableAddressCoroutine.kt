package network

import android.util.Log
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import java.util.Optional
import kotlinx.coroutines.delay

suspend fun AvailableAddressCoroutine(
    activity: MainActivity,
    delayMillis: Long
) {
    val lock = activity.networkLock.value

    // Skip when another lookup is already running.
    if (!lock.isLocked) {
        lock.lock()
        try {
            delay(delayMillis)
            val availableAddress = availableAddresses()
            val log = "AvailableAddress: " + availableAddress
            Log.d(
                "LocalNetworkConnectionFragment",
                log
            )
            // The stored state is replaced with the result of applying the lookup result to the
            // previous state.
            // Keeps the current selection if it is still listed, otherwise selects the first item;
            // an empty list clears both.
            val oldState = MainActivity.addressState
            MainActivity.addressState = if (availableAddress.isEmpty()) {
                AddressState(Optional.empty(), emptyList())
            } else {
                val selected = oldState.address.filter { availableAddress.contains(it) }
                AddressState(if (selected.isPresent) selected else Optional.of(availableAddress[0]), availableAddress)
            }
        } finally {
            // Released in finally so a failed or cancelled lookup never leaves the lock held and
            // blocks later lookups.
            lock.unlock()
        }
    }
}
