/*
 * Fills the premium screen with subscription prices for one plan, chosen by taskType: 0 loads the
 * weekly product as the fragment's primary plan, and any other value loads the trial product as
 * its secondary plan. call() assigns the plan at once, then launches a coroutine on the fragment's
 * lifecycleScope that stores prices in prefHelper and writes text into viewBinding after a 10 ms
 * delay. call() returns without waiting for that coroutine, and the scope cancels it if the
 * fragment's lifecycle ends first.
 */
package app.premium

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.PremiumBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumFragment
import java.util.concurrent.Callable
import billing.BillingConnection
import billing.Subscriptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PremiumInitCallable(
    private val premiumFragment: PremiumFragment,
    private val viewBinding: PremiumBinding,
    private val taskType: Int
) : Callable<Any?> {

    companion object {
        const val INITIALIZE_PRIMARY_PLAN = 0
    }

    override fun call(): Any? {
        when (taskType) {
            INITIALIZE_PRIMARY_PLAN -> {
                val callback1 = PremiumFragment.DEFAULT_FLAG
                // Assigned before launching because every Subscriptions call in the coroutine
                // reads primaryPlan from the fragment when it runs.
                premiumFragment.primaryPlan = BillingConnection.weeklyProduct

                try {
                    // This catch covers only starting the coroutine; an exception inside its body,
                    // such as prefs being null at the !! below, goes to the scope instead.
                    premiumFragment.lifecycleScope.launch {
                        premiumFragment.prefHelper.setWeeklyPrice(
                            Subscriptions.recurringPrice(premiumFragment.primaryPlan)
                        )
                        premiumFragment.prefHelper.setWeeklyOfferText(
                            Subscriptions.offerPrice(premiumFragment.primaryPlan)
                        )

                        // Read back after the two setters, so the texts below use what prefHelper
                        // now holds; the offer text comes straight from prefs under the key
                        // "weeklyOfferText" with an empty default.
                        val weeklyPrice = premiumFragment.prefHelper.getWeeklyPrice()
                        val weeklyOfferText = premiumFragment.prefHelper.prefs!!
                            .getString("weeklyOfferText", "")
                        val priceLabel = Subscriptions.offerPeriod(premiumFragment.primaryPlan)

                        delay(10L)

                        // Skipped entirely when textCenter is null.
                        viewBinding.textCenter?.let { textView ->
                            textView.text = buildString {
                                // Both branches build the same sentence from the after,
                                // auto_renews_at and billed_every_week_cancel_anytime strings
                                // around priceLabel; an empty weeklyPrice only swaps
                                // weeklyOfferText in as the price.
                                if (weeklyPrice == "") {
                                    append(premiumFragment.mActivity.getString(R.string.after))
                                    append(' ')
                                    append(priceLabel)
                                    append(' ')
                                    append(premiumFragment.mActivity.getString(R.string.auto_renews_at))
                                    append(' ')
                                    append(weeklyOfferText)
                                    append(' ')
                                    append(premiumFragment.mActivity.getString(R.string.billed_every_week_cancel_anytime))
                                } else {
                                    append(premiumFragment.mActivity.getString(R.string.after))
                                    append(' ')
                                    append(priceLabel)
                                    append(' ')
                                    append(premiumFragment.mActivity.getString(R.string.auto_renews_at))
                                    append(' ')
                                    append(weeklyPrice)
                                    append(' ')
                                    append(premiumFragment.mActivity.getString(R.string.billed_every_week_cancel_anytime))
                                }
                            }
                        }

                        // With no weekly price, weeklyRupees shows the just string, the offer text
                        // and week_, and weeklyOfferPrice is hidden; otherwise the offer text goes
                        // to weeklyOfferPrice. INVISIBLE keeps the hidden view's layout space.
                        if (weeklyPrice == "") {
                            viewBinding.weeklyRupees.text = buildString {
                                append(premiumFragment.mActivity.getString(R.string.just))
                                append(' ')
                                append(weeklyOfferText)
                                append(' ')
                                append(premiumFragment.mActivity.getString(R.string.week_))
                            }
                            viewBinding.weeklyRupees.visibility = View.VISIBLE
                            viewBinding.weeklyOfferPrice.visibility = View.INVISIBLE
                        } else {
                            viewBinding.weeklyOfferPrice.text = weeklyOfferText.toString()
                            viewBinding.weeklyOfferPrice.visibility = View.VISIBLE
                            viewBinding.weeklyRupees.visibility = View.INVISIBLE
                        }

                        // Always set; bottomText is also written by the other branch, so if both
                        // tasks run, the later write wins.
                        viewBinding.bottomText.text = weeklyPrice
                        viewBinding.weeklyText.text = weeklyOfferText
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val callback = PremiumFragment.DEFAULT_FLAG
                // The three prices below are read at call time, so the coroutine uses these values
                // even if secondaryPlan changes before it runs.
                premiumFragment.secondaryPlan = BillingConnection.trialProduct

                try {
                    val offerTextChunk = Subscriptions.recurringPrice(premiumFragment.secondaryPlan)
                    val priceLabelChunk = Subscriptions.offerPeriod(premiumFragment.secondaryPlan)
                    val subtitleChunk = Subscriptions.recurringText(premiumFragment.secondaryPlan)

                    premiumFragment.lifecycleScope.launch {
                        delay(10L)
                        premiumFragment.prefHelper.setTrialPrice(offerTextChunk)
                        // Result shape: recurring price, week_after_free, offer period, then two
                        // spaces before the trial string.
                        viewBinding.bottomText.text = buildString {
                            append(offerTextChunk)
                            append(' ')
                            append(premiumFragment.mActivity.getString(R.string.week_after_free))
                            append(' ')
                            append(priceLabelChunk)
                            append("  ")
                            append(premiumFragment.mActivity.getString(R.string.trial))
                        }
                        viewBinding.continueBtn.text = subtitleChunk
                    }

                    // Logs a fresh recurringPrice lookup, which can run before the coroutine
                    // applies its text.
                    Log.i(
                        "TAG2354",
                        "initView: ${Subscriptions.recurringPrice(premiumFragment.secondaryPlan)}"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Carries no result; callers get null whichever branch ran.
        return null
    }
}
