package core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoreUtils {
    /** A scope of its own on [context] (ValueSupplier kind 1). */
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
