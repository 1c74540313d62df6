package app.lambdas

import k2.y0_2
import kotlin.jvm.internal.Lambda

/** Single-argument lambda whose body is chosen by [caseIndex]; what the captured values hold depends on the case. */
@Suppress("UNCHECKED_CAST")
class BranchingLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The case number picks which captured values are used and how each is cast. A captured value
     * of the wrong type fails with ClassCastException.
     */
    fun handleFailure(e: Throwable?) {
        when (caseIndex) {
            // Reports the failure, closes the queue and hands every element still queued to the undelivered handler
            0 -> {
                (capturedFirst as (Throwable?) -> Any?).invoke(e)
                val ch2 = capturedSecond as t3.h_2
                (ch2.i as bd.g_2).i(e)
                // The drain hands each element to capturedThird along with the same throwable. It
                // stops at the first null from e().
                while (true) {
                    var elem: Any? = (ch2.i as bd.g_2).e()
                    // A bd.i_2 result counts as no element, so it ends the drain just like null.
                    if (elem is bd.i_2) {
                        elem = null
                    }
                    if (elem == null) break
                    (capturedThird as (Any?, Throwable?) -> Any?).invoke(elem, e)
                }
            }
            3 -> {
                // Any element other than the sentinel goes to the undelivered handler.
                if (capturedFirst !== bd.e_2.l) {
                    val onUndeliveredElement = (capturedSecond as bd.c_2).f as (Any?) -> Any?
                    val exception = zc.w_2.i(onUndeliveredElement, capturedFirst, null)
                    if (exception != null) qa.g0_2.w(capturedThird as ca.h_2, exception)
                }
            }
            else -> {
                // Only a non-null result from zc.w_2.i is passed on to capturedThird.
                val exception = zc.w_2.i(capturedFirst as (Any?) -> Any?, capturedSecond, null)
                if (exception != null) {
                    qa.g0_2.w(capturedThird as ca.h_2, exception)
                }
            }
        }
    }

    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val e = p1 as Throwable?
            handleFailure(e)
            Unit
        }
        // Navigates to the entry's destination: null when that fails, the same entry when unchanged, else a new entry
        1 -> {
            val entry = p1 as k2.n_2
            // An entry whose f is not a k2.f0_2 yields null, and the navigator is never called.
            val dest = entry.f as? k2.f0_2
            if (dest == null) {
                null
            } else {
                val navigator = capturedFirst as y0_2
                val arguments = entry.b()
                val navOptions = capturedSecond as k2.n0_2?
                com.google.android.gms.internal.mlkit_vision_barcode.a_2.s(capturedThird)
                val sd = navigator.c(dest, arguments, navOptions)
                if (sd == null) null
                else if (sd != dest) navigator.b().b(sd, sd.c(entry.b()))
                else entry
            }
        }
        // Adds the observer to the fragment's view lifecycle unless a pending operation targets its tag
        2 -> {
            val owner = p1 as androidx.lifecycle.w_2?
            val navigator = capturedFirst as m2.l_2
            val fragment = capturedSecond as androidx.fragment.app.d0_2
            // Matches when any pending item's b equals the fragment tag. A null tag matches a null
            // b.
            val shouldBlock = navigator.g.any { (it as z9.g_2).b == fragment.tag }
            if (owner != null && !shouldBlock) {
                val lc = fragment.viewLifecycleOwner.lifecycle
                // If the view lifecycle is below CREATED, the observer is not added.
                if ((lc as androidx.lifecycle.y_2).d >= androidx.lifecycle.o_2.CREATED) {
                    lc.a(navigator.i.invoke(capturedThird as k2.n_2) as androidx.lifecycle.v_2)
                }
            }
            Unit
        }
        3 -> handleFailure(p1 as Throwable?)
        else -> handleFailure(p1 as Throwable?)
    }
}
