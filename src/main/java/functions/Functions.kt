package functions

/** Names some files give the Kotlin function types. */
typealias ZeroArgFunction = () -> Any?

typealias AdFunction = (Any?) -> Any?
