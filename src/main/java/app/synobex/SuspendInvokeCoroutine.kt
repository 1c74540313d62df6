/*
 * Wraps a suspend lambda so that calling the object runs it in the caller's coroutine.
 */
package app.synobex

class SuspendInvokeCoroutine(
    private val action: suspend () -> Unit
) {
    suspend operator fun invoke() {
        action()
    }
}
