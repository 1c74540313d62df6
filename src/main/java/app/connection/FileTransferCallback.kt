/*
 * sendRequest also reports a refused link state through onError, before any action runs.
 */
package app.connection

/** Result of one request on a link. */
interface FileTransferCallback<T> {
    fun onSuccess(data: T)

    fun onError(errorMsg: String)
}
