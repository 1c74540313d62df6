package dispatch

import kotlinx.coroutines.Dispatchers

/** The dispatcher clicks are handled on. */
val MainDispatcher = Dispatchers.Main
