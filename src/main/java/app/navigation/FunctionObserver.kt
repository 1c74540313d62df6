/*
 * Wraps a one-argument function as an Observer that passes each changed value to it, and compares
 * and hashes by that function.
 */
package app.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        // Any observer exposing the same delegate counts as equal, whatever its kind.
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
