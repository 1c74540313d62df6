package channels

/** The name NoOptionalDialog gives kotlinx's BufferOverflow. */
typealias OverflowMode = kotlinx.coroutines.channels.BufferOverflow
