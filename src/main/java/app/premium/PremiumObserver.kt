/*
 * Picks one of three actions for the premium screen named by kind, reading either the first-time
 * or the all-time preference flags, and passes FROM_SPLASH=true. The language step wins over
 * onboarding, which wins over the dashboard.
 */
package app.premium

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import navigation.AppRouter
import navigation.NavigationHelper
import preferences.AppPreferences

/**
 * After the close interstitial of a premium screen opened from the splash (kind 0: premium three,
 * 1: premium one, 2: premium two), goes on like the splash would: language step, onboarding or
 * dashboard. The flag is set back to false once acted on.
 */
class PremiumObserver(val preferences: AppPreferences?, val fragment: Fragment, val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) return
        // The flag is reset before the preferences check, so it is consumed even when preferences
        // is null.
        AppRouter.premiumViewModel?.adClosed?.value = false
        val prefs = preferences ?: return
        val (fromId, actions) = when (kind) {
            0 -> R.id.premiumThreeFragment to intArrayOf(
                R.id.action_premiumThreeFragment_to_localizationFragment,
                R.id.action_premiumThreeFragment_to_onBoardFragment,
                R.id.action_premiumThreeFragment_to_dashboardFragment
            )
            1 -> R.id.premiumFragment to intArrayOf(
                R.id.action_premiumFragment_to_localizationFragment,
                R.id.action_premiumFragment_to_onBoardFragment,
                R.id.action_premiumFragment_to_dashboardFragment
            )
            else -> R.id.premiumTwoFragment to intArrayOf(
                R.id.action_premiumTwoFragment_to_localizationFragment,
                R.id.action_premiumTwoFragment_to_onBoardFragment,
                R.id.action_premiumTwoFragment_to_dashboardFragment
            )
        }
        // isFirstTime selects which pair of flags applies. Example: a first run with
        // firstTimeLanguage false and firstTimeOnBoard true gives actions[1], the onboarding
        // route.
        val language = if (prefs.isFirstTime) prefs.firstTimeLanguage else prefs.allTimeLanguage
        val onBoard = if (prefs.isFirstTime) prefs.firstTimeOnBoard else prefs.allTimeOnBoard
        val actionId = when {
            language -> actions[0]
            onBoard -> actions[1]
            else -> actions[2]
        }
        // fromId is the premium screen this observer belongs to, passed together with the chosen
        // action.
        NavigationHelper.navigate(fragment, fromId, actionId, bundleOf("FROM_SPLASH" to true))
    }
}
