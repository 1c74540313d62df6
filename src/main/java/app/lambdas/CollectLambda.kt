/*
 * Passes each emitted value to action and awaits it before the next value; the action's result is
 * discarded.
 */
package app.lambdas

import kotlinx.coroutines.flow.FlowCollector

/** Collector that hands each value to action (a suspend function). */
class CollectLambda(private val action: Function2<*, *, *>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?) -> Any?)(value)
    }
}
