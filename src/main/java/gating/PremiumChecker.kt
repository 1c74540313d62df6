/*
 * Decides whether the premium screen should be shown before a dashboard entry opens.
 */
package gating

import preferences.AppPreferences

/**
 * The premium gate in front of the dashboard's entries: with the remote switch
 * "isPremiumDashboard" on, a user who has not purchased sees the premium screen once per run
 * before the entry opens. The screen hands the entry back, and it then opens.
 */
object PremiumChecker {
    private var shown = false

    fun shouldOpenPremium(): Boolean {
        val preferences = AppPreferences.instance
        // The header premium type must be 1 to 4; a type of 0 or 5 skips the screen.
        if (shown || preferences.getAppPurchased() || preferences.getHeaderPremiumType() !in 1..4 ||
            !preferences.prefs.getBoolean("isPremiumDashboard", false)) {
            return false
        }
        // shown is set only when returning true, so the screen is offered at most once per
        // process.
        shown = true
        return true
    }
}
