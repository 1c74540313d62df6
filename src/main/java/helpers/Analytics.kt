/*
 * Thin wrappers over Firebase Analytics event logging.
 */
package helpers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports an analytics event with no parameters. */
fun logEvent(context: Context, name: String) {
    FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
}

/** Reports that the named screen was shown. */
fun logScreen(context: Context, screenName: String) {
    val bundle = Bundle()
    bundle.putString("screen_name", screenName)
    // Logs a screen_view event with the name under screen_name.
    FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle)
}
