/*
 * Unchecked casts that let function objects standing for suspend blocks be passed to coroutine
 * builders; the caller picks T and must match the block's real result.
 */
package app.fileops

import kotlinx.coroutines.CoroutineScope

/**
 * The app's Java coroutine classes (SuspendLambda subclasses) are compiled suspend blocks; these
 * hand one to launch/withContext as the block type it stands for.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Function2<*, *, *>.asBlock(): suspend CoroutineScope.() -> T = this as suspend CoroutineScope.() -> T

@Suppress("UNCHECKED_CAST")
fun Function1<*, *>.asBlock(): suspend () -> Unit = this as suspend () -> Unit
