/*
 * A three-argument function that ignores its arguments and does nothing.
 */
package app.function

object UnitFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
