package continuations

/** The name NoOptionalDialog gives the holder of a caller waiting for a dialog. */
typealias ContinuationWrapper = callbacks.ContinuationWrapper
