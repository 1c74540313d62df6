/*
 * Fills the premium-three price and terms text from a trial price string and the offer period that
 * Subscriptions derives from the fragment's premiumBilling. run suspends twice for 10 ms and reads
 * the binding again after each pause, so text is written only while a binding exists.
 */
package app.premium

import android.widget.TextView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumThreeFragment
import billing.Subscriptions
import kotlinx.coroutines.delay
import androidx.core.text.HtmlCompat

class PremiumThreePriceUpdater(
    private val fragment: PremiumThreeFragment,
    private val trialPrice: String
) {

    private var weekPriceConverted: String? = null

    suspend fun run() {
        delay(10L)
        fragment.prefHelper.setTrialPrice(trialPrice)
        var binding = fragment.binding
        if (binding != null) {
            binding.priceText?.text = trialPrice
        }
        // The price text first shows the bare price, then is replaced by the formatted
        // you_have_the_opportunity string once the period is known.
        weekPriceConverted = Subscriptions.offerPeriod(fragment.premiumBilling)
        delay(10L)
        var binding2 = fragment.binding
        if (binding2 != null) {
            binding2.priceText?.text = fragment.mActivity.getString(R.string.you_have_the_opportunity, weekPriceConverted, trialPrice)
        }
        // Passed through HtmlCompat.fromHtml, so markup in the joined string resources takes effect.
        var description = "${fragment.mActivity.getString(R.string.the_first)} $weekPriceConverted ${fragment.mActivity.getString(R.string.of_trial_usage_are_free_then)} $trialPrice${fragment.mActivity.getString(R.string.per_week_automatically_by_using)}"
        // The price is placed directly before the per_week resource with no space between them.
        // For example, a price of 4.99 is followed immediately by that resource's text.
        var binding3 = fragment.binding
        if (binding3 != null) {
            binding3.termsText?.setText(HtmlCompat.fromHtml(description, 0), TextView.BufferType.SPANNABLE)
        }
    }
}
