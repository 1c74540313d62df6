package app.premium

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import java.util.concurrent.Callable
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch

/**
 * Mode 0 stores j_2.d as secondHelper and starts its price update. Any other mode stores j_2.c as
 * firstHelper and starts the weekly price update. The result is always null.
 */
class PremiumTwoInitCallable(
    private val fragment: PremiumTwoFragment,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            0 -> {
                // Assigned before the try, so the helper stays set even if the text update fails
                // and the click listener's mode 2 can still use it.
                fragment.secondHelper = j_2.d
                try {
                    var binding = fragment.binding
                    if (binding != null) {
                        binding.freeTrialText?.text = fragment.mActivity.getString(R.string.disable_free_trial)
                    }
                    val secondPriceString = j_2.q(fragment.secondHelper)
                    // Runs in lifecycleScope, so the delayed price writes are cancelled together
                    // with the fragment's lifecycle.
                    fragment.lifecycleScope.launch {
                        PremiumTwoPriceUpdater(fragment, secondPriceString).run()
                    }
                    Log.i("TAG2354", "initView: " + j_2.q(fragment.secondHelper))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                fragment.firstHelper = j_2.c
                try {
                    fragment.lifecycleScope.launch {
                        PremiumTwoWeeklyPriceUpdater(fragment).run()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
