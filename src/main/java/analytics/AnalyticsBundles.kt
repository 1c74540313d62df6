/*
 * Static helpers for Java callers. putInt writes one int preference with apply, which updates
 * memory at once and writes to disk in the background. A null prefs throws NullPointerException at
 * the !!.
 */
package analytics

import android.content.SharedPreferences
import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

/**
 * Small helpers for the preference store, analytics bundles and generated toString methods.
 */
object AnalyticsBundles {
    @JvmStatic
    fun putInt(prefs: SharedPreferences?, key: String, value: Int) {
        prefs!!.edit().putInt(key, value).apply()
    }

    /** A fresh, empty parameters bundle for an analytics event of the given instance. */
    @JvmStatic
    fun newBundle(instance: Any?, expression: String): Bundle {
        // Throws NullPointerException with expression in its message when instance is null;
        // otherwise instance is not used.
        Intrinsics.checkNotNullExpressionValue(instance, expression)
        return Bundle()
    }

    /**
     * Example: a builder holding "Item(id=", value "7" and close ')' give "Item(id=7)". A null
     * value appends the text null.
     */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, close: Char): String =
        builder.append(value).append(close).toString()
}
