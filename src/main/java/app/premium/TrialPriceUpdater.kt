/*
 * Switches a PremiumTwoFragment's premium screen into trial mode and fills its price texts from
 * priceText and from the trial period read through secondHelper. The work goes through the
 * fragment's own binding, mActivity, prefHelper and secondHelper via with(fragment). Every view
 * access is null-safe, so a missing binding skips the view updates while the string lookups and
 * the stored preference still run. As a suspend function with short delays, it must be called from
 * a coroutine.
 */
package app.premium

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import kotlinx.coroutines.delay
import billing.Subscriptions

class TrialPriceUpdater(
    private val fragment: PremiumTwoFragment,
    private val priceText: String
) {

    /**
     * The trial container and label are shown and the weekly ones hidden before any price is
     * written, and priceText is saved to prefHelper before it reaches the views.
     */
    suspend fun update() {
        with(fragment) {

            binding?.trialContainer?.isVisible = true
            binding?.weeklyContainer?.isGone = true

            binding?.trialLabel?.isVisible = true
            binding?.weeklyLabel?.isGone = true

            binding?.continueFreeText?.text =
                mActivity.getString(R.string.continue_for_free)

            delay(10)

            prefHelper.setTrialPrice(priceText)
            binding?.priceText?.text = priceText

            // This one offerPeriod value feeds both the priceText and the privacy strings below,
            // so they always show the same period.
            val trialPrice = Subscriptions.offerPeriod(secondHelper)
            delay(20)

            // Replaces the plain price set just above. The format arguments are the value from
            // the trial period first, then priceText.
            binding?.priceText?.text = mActivity.getString(
                R.string.you_have_the_opportunity,
                trialPrice,
                priceText
            )
            // R.string.perweek gets priceText as its only format argument.
            binding?.perWeekText?.text = mActivity.getString(
                R.string.perweek,
                priceText
            )
            // Built before the binding check so the activity is always read
            val privacy = mActivity.getString(R.string.the_first) + " " + trialPrice + " " +
                    mActivity.getString(R.string.of_trial_usage_are_free_then) + " " + priceText +
                    mActivity.getString(R.string.per_week_automatically_by_using)
            // The text is parsed as legacy HTML, so any tags in the four resource strings render
            // as spans. For example, trialPrice "3 days" and priceText "1.99" give the_first, a
            // space, "3 days", a space, the trial-usage string, a space, "1.99", and then the last
            // string with no space before it.
            binding?.privacyText?.setText(
                HtmlCompat.fromHtml(privacy, HtmlCompat.FROM_HTML_MODE_LEGACY),
                TextView.BufferType.SPANNABLE
            )
        }
    }
}
