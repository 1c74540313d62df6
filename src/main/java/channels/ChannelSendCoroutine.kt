package channels

suspend fun ChannelSendCoroutine(
    channel: SendableChannel,
    element: Any?,
): SendResult {
    // Any exception from send is captured here instead of propagating.
    val result = runCatching { channel.send(element) }
    // A failed send is reported as a failure carrying its cause.
    val value: Any = if (result.isFailure) SendFailure(result.exceptionOrNull()) else Unit
    return SendResult(value)
}
