package app.transfer

/**
 * Predicate on ConnectionStatus: true only for a status equal to Closed.INSTANCE; Connecting and
 * Connected give false.
 */
class ClosedCheckJob : suspend (ConnectionStatus) -> Boolean {
    override suspend fun invoke(status: ConnectionStatus): Boolean = status == Closed.INSTANCE
}
