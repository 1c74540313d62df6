/*
 * When run, re-enables clicks on one of several file adapters, choosing the adapter type from
 * code.
 */
package common

import app.filehistory.DocAdapter
import app.filehistory.FileTypeAdapter
import app.filehistory.ImageAdapter
import app.filehistory.MixedFileAdapter
import app.filehistory.PhotoAdapter

/**
 * Lets a selection list take clicks again once its debounce delay is over: code 8 ImageAdapter,
 * 9 DocAdapter, 10 FileTypeAdapter, 12 PhotoAdapter, any other MixedFileAdapter.
 */
class ResetRunnable(private val adapter: Any, private val code: Int) : Runnable {
    override fun run() {
        // A code that does not match the adapter's class throws ClassCastException. For example,
        // code 8 with a DocAdapter fails at the cast.
        when (code) {
            8 -> (adapter as ImageAdapter).enabled = true
            9 -> (adapter as DocAdapter).enabled = true
            10 -> (adapter as FileTypeAdapter).enabled = true
            12 -> (adapter as PhotoAdapter).enabled = true
            else -> (adapter as MixedFileAdapter).enabled = true
        }
    }
}
