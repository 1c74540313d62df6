package app.net

/**
 * Ports of the two links and the address override. The system properties let a run or a test put
 * both phones on this machine: transfer.address=127.0.0.1 and free ports.
 */
object NetSettings {
    /** Control link (handshake, file requests, heartbeats, messages); bound by the server role. */
    @JvmField
    var explorePort: Int = Integer.getInteger("transfer.explorePort", 2000)

    /** File link; bound by the sending phone, the receiver downloads ranges from it. */
    @JvmField
    var filePort: Int = Integer.getInteger("transfer.filePort", 2001)

    /** When set, used instead of the addresses read from the phone's network. */
    @JvmField
    var addressOverride: String? = System.getProperty("transfer.address")

    /** The chunk sender resizes its frames to take about this long each. */
    @JvmField
    var targetFrameTimeMs: Long = 1000L
}
