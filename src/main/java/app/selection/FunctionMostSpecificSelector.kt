/*
 * Identity function over s0_2: invoke returns its argument unchanged.
 */
package app.selection

import cb.s0_2

object FunctionMostSpecificSelector : Function1<s0_2, s0_2> {
    override fun invoke(fn: s0_2): s0_2 = fn
}
