package network

import android.util.Log
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import app.lambdas.SwitchLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

suspend fun AvailableAddressCoroutine(
    activity: MainActivity,
    delayMillis: Long
) {
    val lock = activity.networkLock.value as Mutex

    // Skip when another lookup is already running.
    if (!lock.isLocked) {
        lock.lock(null)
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
            MainActivity.addressState = SwitchLambda(availableAddress, 4).invoke(MainActivity.addressState) as AddressState
        } finally {
            // Released in finally so a failed or cancelled lookup never leaves the lock held and
            // blocks later lookups.
            lock.unlock(null)
        }
    }
}
