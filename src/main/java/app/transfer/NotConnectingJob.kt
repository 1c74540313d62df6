package app.transfer

/**
 * Predicate on ConnectionStatus: true for every status except Connecting.INSTANCE, including
 * Connected and Closed.
 */
class NotConnectingJob : suspend (ConnectionStatus) -> Boolean {
    override suspend fun invoke(status: ConnectionStatus): Boolean = status != Connecting.INSTANCE
}
