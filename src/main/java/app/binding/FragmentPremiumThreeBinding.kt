/*
 * Holds the premium screen's price texts, confirm area and close button. It adds three read-only
 * aliases, priceText, termsText and closeButton, that return topDetailPrice, bottomDetailPrice and
 * premiumCloseBtnLeft, so either name reaches the same view.
 */
package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of fragment_premium_three that PremiumThreeFragment keeps, and the names its price updater
 * and close reveal use: the price sentence goes to topDetailPrice, the trial terms to
 * bottomDetailPrice (a tap opens the policy), and the close button is the left one.
 */
class FragmentPremiumThreeBinding(
    private val rootView: ConstraintLayout,
    val bottomDetailPrice: TextView,
    val confirmButton: ConstraintLayout,
    val premiumCloseBtnLeft: ImageView,
    val topDetailPrice: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    /**
     * These getters have no backing field and always return the constructor's views.
     */
    val priceText: TextView get() = topDetailPrice
    val termsText: TextView get() = bottomDetailPrice
    val closeButton: ImageView get() = premiumCloseBtnLeft
}
