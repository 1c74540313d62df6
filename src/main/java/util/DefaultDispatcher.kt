package util

import kotlinx.coroutines.Dispatchers

/** The name ValueSupplier gives Dispatchers.Default. */
val DefaultDispatcher = Dispatchers.Default
