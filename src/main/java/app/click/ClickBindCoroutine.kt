/*
 * The suspend function runs as the body of a launched coroutine. It installs the view's click
 * listener, then suspends in the loop until the channel closes or the coroutine is cancelled.
 */
package app.click

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The click loop a dialog launches for a button: each click is offered to [channel] (a click that
 * arrives while one is handled replaces the waiting one), [action] runs on [dispatcher], and the
 * next click is taken no sooner than [minIntervalMs] later. Ends when the channel or the scope
 * does.
 */
class ClickBindCoroutine(
    private val view: View,
    private val channel: Channel<Unit>,
    private val minIntervalMs: Long,
    private val dispatcher: CoroutineDispatcher,
    private val action: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // trySend never suspends the UI thread. A click the channel cannot take is dropped.
        view.setOnClickListener { channel.trySend(Unit) }
        for (click in channel) {
            withContext(dispatcher) { action() }
            // Example: with 500 ms, a click whose action ends at t=0 is followed by the next no
            // earlier than t=500.
            delay(minIntervalMs)
        }
    }
}
