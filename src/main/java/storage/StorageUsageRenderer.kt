/*
 * Reads a StatFs of the chosen partition and writes the free and total sizes and one used
 * percentage to whichever views are not null.
 */
package storage

import android.app.Activity
import android.os.Environment
import android.os.StatFs
import android.widget.ProgressBar
import android.widget.TextView
import java.text.DecimalFormat

/**
 * Shows the device storage: free and total size in GB and the used share on the bars.
 */
class StorageUsageRenderer(private val activity: Activity) {

    /** internal = true reads the internal data partition, false the shared external storage. */
    fun showStorage(format: DecimalFormat, freeView: TextView?, totalView: TextView?,
                    usedBar: ProgressBar?, percentBar: ProgressBar?, internal: Boolean) {
        val stat = StatFs((if (internal) Environment.getDataDirectory() else Environment.getExternalStorageDirectory()).path)
        val total = stat.totalBytes
        val free = stat.availableBytes
        // Divides by 1024³ bytes, so a 64 GiB partition prints as 64 through the given format.
        val gb = 1024.0 * 1024.0 * 1024.0
        freeView?.text = format.format(free / gb) + " GB"
        totalView?.text = format.format(total / gb) + " GB"
        // Example: 64 GiB total and 16 GiB free gives (48 × 100) / 64 = 75. Integer division drops
        // any fraction, and a zero total gives 0 instead of dividing by zero.
        val usedPercent = if (total > 0) ((total - free) * 100 / total).toInt() else 0
        usedBar?.progress = usedPercent
        percentBar?.progress = usedPercent
    }
}
