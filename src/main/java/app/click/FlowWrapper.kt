/*
 * Flow that applies mapper to each value of source, in order, on the collecting coroutine. Each
 * collect collects source again.
 */
package app.click

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The source flow's values passed through mapper (a suspend function). */
class FlowWrapper(private val source: Flow<Any?>, private val mapper: Function2<*, *, *>, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit((mapper as suspend (Any?) -> Any?)(it)) }
    }
}
