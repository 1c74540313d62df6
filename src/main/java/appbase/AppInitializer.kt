/*
 * Initializes the default Firebase app for the application, which FirebaseApp.getInstance needs
 * before it can return.
 */
package appbase

import android.app.Application
import com.google.firebase.FirebaseApp

/** Process-wide start-up work that must happen before any screen runs. */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
