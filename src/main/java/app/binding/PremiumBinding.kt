/*
 * Builds the binding for a premium screen whose root is a FrameLayout: inflatePremium inflates
 * fragment_premium and looks up 35 child IDs in a fixed order. Eleven of them become constructor
 * arguments for the screen's code to use. The other 24 are only required to exist with the
 * expected class, so a layout edit that drops or retypes any of them fails during inflatePremium.
 * The binding only holds the views it is given.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R.id as ViewIds
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Every property has a concrete view type, so no cast is needed on read; confirmButton is a
 * RelativeLayout container, not a button widget.
 */
class PremiumBinding(
    val rootView: FrameLayout,
    val bottomText: TextView,
    val confirmButton: RelativeLayout,
    val continueBtn: TextView,
    val premiumCloseBtn: ImageView,
    val premiumCloseBtnLeft: ImageView,
    val textCenter: TextView,
    val textSubs: TextView,
    val weeklyLayout: ConstraintLayout,
    val weeklyOfferPrice: AppCompatTextView,
    val weeklyRupees: AppCompatTextView,
    val weeklyText: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): FrameLayout {
        return rootView
    }

    companion object {
        fun inflatePremium(inflater: LayoutInflater, parent: ViewGroup?): PremiumBinding {
            // attachToRoot is false, so parent, when given, only supplies layout params for the
            // root; with null the root's layout_ attributes are not turned into params, and in
            // both cases the caller attaches the root itself.
            val root = inflater.inflate(R.layout.fragment_premium, parent, false)

            // Each check-only lookup still casts, so a view present under the ID but of another
            // class throws ClassCastException. For example, if basic_1 were a TextView, the cast
            // to ImageView? fails before the null test runs.
            if (ViewBindings.findChildViewById<View>(root, ViewIds.basic) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.basic)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.basic_1) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.basic_1)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.basic_2) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.basic_2)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.basic_3) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.basic_3)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.basic_4) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.basic_4)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.benefit_rel) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.benefit_rel)}")

            // Kept lookups use the elvis form so the non-null view can be stored; otherwise they
            // behave like the checks, throwing NullPointerException with the ID's resource name
            // when the view is absent.
            val bottomText = ViewBindings.findChildViewById<View>(root, ViewIds.bottomText) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.bottomText)}"
                )

            val confirmButton = ViewBindings.findChildViewById<View>(root, ViewIds.confirmButton) as RelativeLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.confirmButton)}"
                )

            val continueBtn = ViewBindings.findChildViewById<View>(root, ViewIds.continueBtn) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.continueBtn)}"
                )

            // Statement order decides which missing view is reported when several are absent: with
            // design_rl and premium both missing, design_rl is named and premium is never
            // searched.
            if (ViewBindings.findChildViewById<View>(root, ViewIds.design_rl) as RelativeLayout? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.design_rl)}")

            // item_img_1 to item_img_4 must be ImageViews and item_txt_1 to item_txt_4 TextViews,
            // so all eight views must be present.
            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_img_1) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_img_1)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_img_2) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_img_2)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_img_3) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_img_3)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_img_4) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_img_4)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_txt_1) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_txt_1)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_txt_2) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_txt_2)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_txt_3) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_txt_3)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.item_txt_4) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.item_txt_4)}")

            // premium is a TextView while premium_1 to premium_4 are ImageViews, the same shape as
            // the basic group checked at the top; both groups must be complete.
            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium_1) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_1)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium_2) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_2)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium_3) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_3)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium_4) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_4)}")

            // premium_close_btn and premium_close_btn_left are separate required views and both
            // are kept; these snake_case IDs, like weekly_rupees, map to camelCase properties.
            val premiumCloseBtn = ViewBindings.findChildViewById<View>(root, ViewIds.premium_close_btn) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_close_btn)}"
                )

            val premiumCloseBtnLeft = ViewBindings.findChildViewById<View>(root, ViewIds.premium_close_btn_left) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_close_btn_left)}"
                )

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premiumIcon) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premiumIcon)}")

            if (ViewBindings.findChildViewById<View>(root, ViewIds.premium_text2) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.premium_text2)}")

            val textCenter = ViewBindings.findChildViewById<View>(root, ViewIds.textCenter) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.textCenter)}"
                )

            val textSubs = ViewBindings.findChildViewById<View>(root, ViewIds.textSubs) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.textSubs)}"
                )

            if (ViewBindings.findChildViewById<View>(root, ViewIds.unlimitedText) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.unlimitedText)}")

            // weeklyLayout, weeklyOfferPrice, weeklyRupees and weeklyText are kept with their
            // ConstraintLayout or AppCompatTextView types, while weeklySubs among them is only
            // checked.
            val weeklyLayout = ViewBindings.findChildViewById<View>(root, ViewIds.weeklyLayout) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.weeklyLayout)}"
                )

            val weeklyOfferPrice = ViewBindings.findChildViewById<View>(root, ViewIds.weeklyOfferPrice) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.weeklyOfferPrice)}"
                )

            val weeklyRupees = ViewBindings.findChildViewById<View>(root, ViewIds.weekly_rupees) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.weekly_rupees)}"
                )

            // weeklySubs must be an AppCompatTextView to pass, a narrower class than the plain
            // TextView most other text checks accept.
            if (ViewBindings.findChildViewById<View>(root, ViewIds.weeklySubs) as AppCompatTextView? == null)
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(ViewIds.weeklySubs)}")

            val weeklyText = ViewBindings.findChildViewById<View>(root, ViewIds.weeklyText) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.weeklyText)}"
                )

            // The root is cast to FrameLayout only after all 35 lookups succeed. Arguments follow
            // the constructor order exactly, and since many share TextView or ImageView types,
            // swapping two of the same type would still compile but would store the wrong views.
            return PremiumBinding(
                root as FrameLayout,
                bottomText,
                confirmButton,
                continueBtn,
                premiumCloseBtn,
                premiumCloseBtnLeft,
                textCenter,
                textSubs,
                weeklyLayout,
                weeklyOfferPrice,
                weeklyRupees,
                weeklyText
            )
        }
    }
}
