package app.filesender

// The names TaskDispatcher (kind 3, a new receiver connection for the current file) uses.
typealias FileSendState = SendFileTask
typealias FileWriteTask = ChunkSender
typealias TransferSession = FileSender
