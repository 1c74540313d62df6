/*
 * Puts one of two subscription products from BillingConnection onto a PremiumTwoFragment and
 * starts the matching price update. The update runs as a coroutine in the fragment's
 * lifecycleScope, so call returns before the prices appear, and the update is cancelled if the
 * fragment's lifecycle is destroyed.
 */
package app.premium

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import java.util.concurrent.Callable
import billing.BillingConnection
import billing.Subscriptions
import kotlinx.coroutines.launch

/**
 * Mode 0 stores the trial product as secondHelper and starts its price update. Any other mode stores
 * the weekly product as firstHelper and starts the weekly price update. The result is always null.
 */
class PremiumTwoInitCallable(
    private val fragment: PremiumTwoFragment,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            0 -> {
                // Assigned before the try, so secondHelper is set even if the text or price work
                // below throws. It is the product that mode 2 of the click listener buys.
                fragment.secondHelper = BillingConnection.trialProduct
                try {
                    var binding = fragment.binding
                    if (binding != null) {
                        binding.freeTrialText?.text = fragment.mActivity.getString(R.string.disable_free_trial)
                    }
                    // The recurring price is read here, outside the coroutine, and handed to
                    // TrialPriceUpdater as a string. The log line asks Subscriptions for it a
                    // second time.
                    val secondPriceString = Subscriptions.recurringPrice(fragment.secondHelper)
                    fragment.lifecycleScope.launch {
                        TrialPriceUpdater(fragment, secondPriceString).update()
                    }
                    Log.i("TAG2354", "initView: " + Subscriptions.recurringPrice(fragment.secondHelper))
                } catch (e: Exception) {
                    // The try covers only the code that runs synchronously in call; anything the
                    // launched update throws later falls outside it.
                    e.printStackTrace()
                }
            }
            else -> {
                // firstHelper is the product that mode 3 of the click listener buys.
                fragment.firstHelper = BillingConnection.weeklyProduct
                try {
                    fragment.lifecycleScope.launch {
                        WeeklyPriceUpdater(fragment).update()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
