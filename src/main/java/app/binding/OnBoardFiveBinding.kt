/*
 * Holds the second onboarding ad page's views and its kind. Passing nativeAdLoading and actionAd
 * to AdPageBinding gives observers its content and layout views, while tapToContinue stays a
 * separate field.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The second full-screen ad page of onboarding (fragment_five). */
class OnBoardFiveBinding(
    val rootView: ConstraintLayout,
    val actionAd: ConstraintLayout,
    val adsLayout: ConstraintLayout,
    val nativeAd: FrameLayout,
    val nativeAdLoading: ConstraintLayout,
    val tapToContinue: ImageView,
    val kind: Int
) : AdPageBinding(nativeAdLoading, actionAd), ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
