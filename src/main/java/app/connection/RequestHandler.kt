/*
 * Transmitter calls it for download and send requests, and only once the link is active.
 */
package app.connection

/** Answers one kind of request from the peer; isNew is false for a repeated request. */
interface RequestHandler {
    fun handle(request: Any, isNew: Boolean): Any
}
