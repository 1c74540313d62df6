/*
 * Sets the visibility of five onboarding dots from the stored ad settings. The first three always
 * show; the fourth and fifth show only when the page count reaches them.
 */
package onboard

import android.app.Activity
import android.view.View
import android.widget.ImageView
import preferences.AppPreferences
import util.AppUtils

/**
 * Shows as many page dots as the onboarding pager has pages: three, plus the full-screen ad pages
 * OnBoardFragment adds (one for onBoardFullNativeType 1 or 2, two for 3) when both their ad ids
 * are set and the device has a navigation bar.
 */
fun updateIndicators(
    activity: Activity,
    prefs: AppPreferences,
    one: ImageView,
    two: ImageView,
    three: ImageView,
    four: ImageView,
    five: ImageView
) {
    // Requires prefs.prefs to be set; the !! throws otherwise.
    val local = prefs.prefs!!
    val showNative1 = local.getString("onBoardFourNativeAd", "")
    val showNative2 = local.getString("onBoardFiveNativeAd", "")
    var pages = 3
    if (!showNative1.isNullOrEmpty() && !showNative2.isNullOrEmpty() && AppUtils.hasSystemNav(activity)) {
        // Example: type 3 with both ids set, on a device with a navigation bar, gives 5 pages and
        // all five dots. Any other type, or a missing id, leaves 3 pages and hides dots four and
        // five.
        pages += when (local.getInt("onBoardFullNativeType", 0)) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }
    one.visibility = View.VISIBLE
    two.visibility = View.VISIBLE
    three.visibility = View.VISIBLE
    four.visibility = if (pages >= 4) View.VISIBLE else View.GONE
    five.visibility = if (pages >= 5) View.VISIBLE else View.GONE
}
