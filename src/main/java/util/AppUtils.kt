/*
 * Controls and checks the system navigation bar. setSysNav uses the window insets API from API
 * level R on and the legacy visibility flags before it.
 */
package util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

object AppUtils {
    /**
     * Shows the system navigation bar, or hides it (a swipe brings it back for a while).
     */
    @JvmStatic
    fun setSysNav(show: Boolean, activity: Activity) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With no insets controller yet, the call changes nothing.
            val controller = window.insetsController ?: return
            if (show) {
                controller.show(WindowInsets.Type.navigationBars())
            } else {
                // The behaviour is set before hiding, so the very first swipe brings the bar back
                // only briefly.
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsets.Type.navigationBars())
            }
        } else {
            // Showing clears every legacy flag, not only the navigation ones.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (show) 0 else
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /** True when the device shows a system navigation bar (buttons or gesture bar). */
    @JvmStatic
    fun hasSystemNav(activity: Activity): Boolean {
        // The framework resource may be absent; an id of 0 then gives false.
        val id = activity.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && activity.resources.getBoolean(id)
    }
}
