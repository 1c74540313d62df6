/*
 * Holds the premium screen's views and adds read-only aliases over them, so code written against
 * different names reaches the same widgets.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of fragment_premium_two that PremiumTwoFragment keeps, in its constructor's order, and the
 * names the price updaters and the trial switch reach them by: the trial plan (trialLayout, with
 * noPaymentTxt2 under the button) and the weekly plan (monthlyLayout, with cancelTwo) are shown one
 * at a time; the trial switch's off state rewires confirmButton to the weekly purchase.
 */
class PremiumTwoBinding(
    private val rootView: ConstraintLayout,
    val bottomDetailPrice: TextView,
    val cancelTwo: AppCompatTextView,
    val confirmButton: ConstraintLayout,
    val continueBtn: TextView,
    val monthlyLayout: ConstraintLayout,
    val noPaymentTxt2: AppCompatTextView,
    val premiumCloseBtn: ImageView,
    val switchCompat: SwitchCompat,
    val topDetailPrice: TextView,
    val trailEnableTxt: AppCompatTextView,
    val trialLayout: ConstraintLayout,
    val trialSubs: AppCompatTextView,
    val weeklyubs: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Each alias is a getter, so it returns exactly the field it names.
     */
    val closeButton: ImageView get() = premiumCloseBtn
    /**
     * switchButton is the confirm button, not switchCompat.
     */
    val switchButton: View get() = confirmButton
    val freeTrialText: TextView get() = trailEnableTxt
    val continueButton: TextView get() = continueBtn
    /**
     * continueButton and continueFreeText both return continueBtn.
     */
    val continueFreeText: TextView get() = continueBtn
    val priceText: TextView get() = topDetailPrice
    val privacyText: TextView get() = bottomDetailPrice
    val perWeekText: TextView get() = trialSubs
    /**
     * perWeekOfferText reads weeklyubs, the name as declared.
     */
    val perWeekOfferText: TextView get() = weeklyubs
    val trialContainer: View get() = trialLayout
    /**
     * weeklyContainer returns monthlyLayout.
     */
    val weeklyContainer: View get() = monthlyLayout
    val trialLabel: View get() = noPaymentTxt2
    val weeklyLabel: View get() = cancelTwo
    /**
     * planOneLayout through planFourLayout repeat the containers and labels above. planOne is
     * trialContainer, planTwo is weeklyContainer, planThree is trialLabel and planFour is
     * weeklyLabel, so changing one view affects both names.
     */
    val planOneLayout: View get() = trialLayout
    val planTwoLayout: View get() = monthlyLayout
    val planThreeLayout: View get() = noPaymentTxt2
    val planFourLayout: View get() = cancelTwo
}
