/*
 * Supplies a dialog's scope parts on demand. The context reads the handler back from
 * owner.stateFlow, so the handler must already be stored there or the cast throws.
 */
package app.click

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Lazy parts of a dialog's scope: kind 1 = its exception handler, kind 0 = its coroutine context. */
class LazyScopeFactory(private val owner: BaseFlowDialog, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ContextElementHandler(owner)
        else -> SupervisorJob() + Dispatchers.Main.immediate + (owner.stateFlow.value as ContextElementHandler)
    }
}
