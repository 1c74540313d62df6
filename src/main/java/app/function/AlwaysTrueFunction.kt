/*
 * A predicate that returns true for any argument, null included.
 */
package app.function

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(any: Any?): Boolean {
        return true
    }
}
