/*
 * Keeps released objects in a fixed array used as a stack, so acquire returns the most recent one
 * or null when empty. Any mode but 0 throws IllegalStateException if the same instance is released
 * twice. A full pool refuses a release by returning false, and a size below one fails
 * construction.
 */
package app.pool

import androidx.core.util.Pools

class BoundedPool : Pools.Pool<Any> {

    val mode: Int
    val items: Array<Any?>
    var count = 0

    constructor(maxPoolSize: Int, mode: Int) {
        this.mode = mode
        if (mode != 1) {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            this.items = arrayOfNulls(maxPoolSize)
        } else {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            this.items = arrayOfNulls(maxPoolSize)
        }
    }

    override fun release(instance: Any): Boolean {
        if (mode == 0) {
            if (count < items.size) {
                items[count++] = instance
                return true
            }
            return false
        } else {
            // reject an instance that is already in the pool
            for (idx in 0 until count) {
                if (items[idx] === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
            if (count < items.size) {
                items[count++] = instance
                return true
            }
            return false
        }
    }

    override fun acquire(): Any? {
        if (count > 0) {
            count--
            val result = items[count]
            // Nulling the slot drops the pool's reference to the object it hands out.
            items[count] = null
            return result
        }
        return null
    }
}
