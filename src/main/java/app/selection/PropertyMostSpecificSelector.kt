/*
 * Identity function over p0_2: invoke returns its argument unchanged.
 */
package app.selection

import za.p0_2

object PropertyMostSpecificSelector : Function1<p0_2, p0_2> {
    override fun invoke(p: p0_2): p0_2 = p
}
