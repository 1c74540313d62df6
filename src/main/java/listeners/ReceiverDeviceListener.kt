package listeners

/** The owner of the receiver-device list: MultiTypeAdapter takes it to build device rows (type 2). */
interface ReceiverDeviceListener
