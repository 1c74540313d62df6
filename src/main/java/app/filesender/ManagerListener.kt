/*
 * Receives TransferManager's speed text, such as "2.50 MB/s", on each 400 ms tick.
 */
package app.filesender

/** Hears the transfer speed text from a [TransferManager]. */
interface ManagerListener {
    fun onSpeedUpdated(speed: String)
}
