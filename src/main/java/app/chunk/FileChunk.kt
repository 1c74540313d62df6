package app.chunk

/** The name TaskDispatcher gives one receiver connection of the file link. */
typealias FileChunk = app.task.ClientTask
