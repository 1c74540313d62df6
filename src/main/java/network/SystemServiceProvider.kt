/*
 * Zero-argument supplier that returns the activity's ConnectivityManager when switchId is 0, and
 * null for any other id.
 */
package network

import android.net.ConnectivityManager
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

class SystemServiceProvider(
    val activity: MainActivity,
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * switchId 0 gives the ConnectivityManager (MainActivity's lazy one); any other value gives
     * null.
     */
    override fun invoke(): Any? {
        return when (switchId) {

            // ContextCompat returns null when the service is unavailable, so callers must handle
            // null even for id 0.
            0 -> ContextCompat.getSystemService(
                activity,
                ConnectivityManager::class.java
            )

            else -> null
        }
    }
}
