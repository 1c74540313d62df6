/*
 * Handles clicks for several premium-screen buttons, and the clickAction given at construction
 * chooses what a click does: buy the primary or secondary plan, open the privacy policy in a
 * browser, or close the screen. A purchase starts only when the fragment already holds that plan,
 * so a click before the plan is loaded does nothing.
 */
package app.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumFragment
import billing.Subscriptions

internal class PremiumClickListener(
    private val premiumFragment: PremiumFragment,
    private val clickAction: Int
) : View.OnClickListener {

    /**
     * Values for clickAction; any other value behaves like CLOSE_ACTION.
     */
    companion object {
        const val PRIMARY_PLAN_PURCHASE = 0
        const val PRIVACY_POLICY = 1
        const val CLOSE_ACTION = 2
        const val SECONDARY_PLAN_PURCHASE = 3
    }

    override fun onClick(view: View?) {
        when (clickAction) {
            PRIMARY_PLAN_PURCHASE -> {
                val callback8 = PremiumFragment.DEFAULT_FLAG
                // primaryPlan is assigned by PremiumInitCallable; while it is null the click is
                // ignored.
                premiumFragment.primaryPlan?.let { plan ->
                    Subscriptions.launchPurchase(premiumFragment.mActivity, plan)
                }
            }

            PRIVACY_POLICY -> {
                val callback10 = PremiumFragment.DEFAULT_FLAG
                // If no app can view the link, the ActivityNotFoundException is logged and nothing
                // opens.
                try {
                    val browserIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://policy.example/home")
                    )
                    premiumFragment.mActivity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            CLOSE_ACTION -> {
                val callback7 = PremiumFragment.DEFAULT_FLAG
                premiumFragment.handleCloseAction()
            }

            SECONDARY_PLAN_PURCHASE -> {
                val callback9 = PremiumFragment.DEFAULT_FLAG
                // secondaryPlan is assigned by the non-zero branch of PremiumInitCallable; while
                // null, the click does nothing.
                premiumFragment.secondaryPlan?.let { plan ->
                    Subscriptions.launchPurchase(premiumFragment.mActivity, plan)
                }
            }

            else -> {
                val callback6 = PremiumFragment.DEFAULT_FLAG
                premiumFragment.handleCloseAction()
            }
        }
    }
}
