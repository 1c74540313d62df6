/*
 * Maps every TransportState to its connection status and drops a value equal to the one before, so
 * collectors see each status change in order.
 */
package app.flow

import app.transfer.ConnectionStatus
import app.transfer.TransportState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The transporter's connection status as it changes. */
class FlowTransform(private val source: Flow<TransportState>, private val kind: Int) : Flow<ConnectionStatus> {
    override suspend fun collect(collector: FlowCollector<ConnectionStatus>) {
        source.map { it.connectionStatus }.distinctUntilChanged().collect(collector)
    }
}
