/*
 * Both forms find the caller's NavController and navigate only when its current destination id
 * equals fromId; a null destination never matches, so nothing happens.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Safe navigation: a move is made only while the calling screen is still the current destination,
 * so a second tap or a late callback cannot navigate from a screen the user already left.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(fragment: Fragment, fromId: Int, directions: NavDirections) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.id == fromId) {
            navController.navigate(directions)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, fromId: Int, actionId: Int, args: Bundle? = null) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentDestination?.id == fromId) {
            navController.navigate(actionId, args)
        }
    }
}
