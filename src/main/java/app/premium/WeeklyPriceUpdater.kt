/*
 * Fills a PremiumTwoFragment's weekly-plan texts from firstHelper. It stores the recurring price
 * and the offer price through prefHelper, reads them back, and writes the per-week offer text and
 * the weeklyPrivacy HTML string into the fragment's views. All view writes go through the nullable
 * binding, but prefHelper.prefs is force-unwrapped, so it must be set before update runs. It
 * suspends once, so it needs a coroutine.
 */
package app.premium

import android.util.Log
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import kotlinx.coroutines.delay
import billing.Subscriptions

class WeeklyPriceUpdater(
    private val fragment: PremiumTwoFragment
) {

    suspend fun update() {
        with(fragment) {

            // These setters must run before the reads below, which take their values back from the
            // stored preferences.
            prefHelper.setWeeklyPrice(Subscriptions.recurringPrice(firstHelper))
            prefHelper.setWeeklyOfferText(Subscriptions.offerPrice(firstHelper))

            val weeklyOffer = prefHelper.weeklyPrice
            // This reads the raw key "weeklyOfferText", which must match what setWeeklyOfferText
            // writes; otherwise the default "" is formatted into the per-week text.
            val weeklyOfferText =
                prefHelper.prefs!!.getString("weeklyOfferText", "")
            val trialPrice = Subscriptions.offerPeriod(firstHelper)

            delay(10)

            if (weeklyOffer == "") {
                binding?.perWeekOfferText?.text = mActivity.getString(
                    R.string.perweek,
                    weeklyOfferText
                )
            } else {
                binding?.perWeekOfferText?.text = mActivity.getString(
                    R.string.perweek,
                    weeklyOfferText
                )
            }

            // The text is parsed in legacy HTML mode and set as spannable so that markup in
            // weeklyPrivacy shows as styled text.
            binding?.privacyText?.setText(
                HtmlCompat.fromHtml(
                    mActivity.getString(R.string.weeklyPrivacy),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                TextView.BufferType.SPANNABLE
            )

            binding?.priceText?.setText(
                HtmlCompat.fromHtml(
                    mActivity.getString(R.string.weeklyPrivacy),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                TextView.BufferType.SPANNABLE
            )

            // This calls Subscriptions.recurringPrice again instead of reading the stored
            // weeklyPrice.
            Log.i("TAG2354", "updateTrialPriceText: " + Subscriptions.recurringPrice(firstHelper))
        }
    }
}
