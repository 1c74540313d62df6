/*
 * A function object whose invoke builds a new value chosen by type code. Code 3 gives a regex
 * whose group captures the text after the last dot ("a.tar.gz" gives "gz"), 2 an empty
 * AtomicReference, 1 a scope on Dispatchers.Default, and other codes a plain Any.
 */
package app.dialog

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class ValueSupplier(val type: Int) : () -> Any? {
    override fun invoke(): Any? {

        return when (type) {


            3 -> Regex(".*\\.(.+)$")
            2 -> AtomicReference<Any?>(null)

            1 -> CoroutineScope(Dispatchers.Default)

            // Canonical path of the QuabeBex folder inside public Downloads.
            0 -> File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "QuabeBex").canonicalPath


            else -> Any()
        }
    }

    companion object {


        @JvmField
        val REGEX_FACTORY = ValueSupplier(3)
        @JvmField
        val OBJECT_FACTORY = ValueSupplier(4)
    }
}
