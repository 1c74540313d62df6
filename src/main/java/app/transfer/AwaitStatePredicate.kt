/*
 * Matches only Connected; every other ConnectionStatus gives false.
 */
package app.transfer

/** Predicate on ConnectionStatus: true once the link is up and the handshake done. */
class AwaitStatePredicate : suspend (ConnectionStatus) -> Boolean {
    override suspend fun invoke(status: ConnectionStatus): Boolean = status is Connected
}
