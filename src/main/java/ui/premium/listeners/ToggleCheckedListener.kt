package ui.premium.listeners

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import app.premium.PremiumTwoClickListener
import app.premium.PremiumTwoInitCallable

/**
 * With kind 0 the target must be a Chip. Any other kind expects a PremiumTwoFragment. A target of
 * the wrong type throws ClassCastException.
 */
class ToggleCheckedListener(private val target: Any?, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        when(kind){
            0 -> {
                val chip = target as Chip
                // A null k0 makes the change a no-op for kind 0.
                val delegate = chip.k0
                if (delegate != null) {
                    delegate.onCheckedChanged(buttonView, isChecked)
                }
            }
            else -> {
                val fragment = target as PremiumTwoFragment

                if (isChecked) {
                    fragment.setupViews()

                    // Returns without touching the text if the binding is already null.
                    val textView = fragment.binding?.freeTrialText ?: return
                    val str = fragment.mActivity.getString(R.string.disable_free_trial)
                    textView.text = str
                } else {
                    // This runs only while the binding exists. It rewires listeners, switches the
                    // plan layouts and sets the enable text.
                    fragment.binding?.let {

                        // priceText shows the weekly price and, below, takes its own click
                        // listener.
                        val weekTextView = it.priceText

                        // The listener kinds used here are 3 for the switch, 4 for the root and 5
                        // for the price text.
                        it.switchButton.setOnClickListener(
                            PremiumTwoClickListener(fragment, 3)
                        )

                        // Any exception here is printed and swallowed. Steps after the failing one
                        // are skipped, but the text update after the block still runs.
                        try {
                            val weekPrice = fragment.prefHelper.weeklyPrice
                            weekTextView.text = weekPrice
                            // Plans two and four are shown and plans one and three are hidden.
                            fragment.binding?.planOneLayout?.visibility = View.GONE
                            fragment.binding?.planTwoLayout?.visibility = View.VISIBLE
                            fragment.binding?.planThreeLayout?.visibility = View.GONE
                            fragment.binding?.planFourLayout?.visibility = View.VISIBLE
                            fragment.binding?.continueButton?.text =
                                fragment.mActivity.getString(R.string.continue_)
                            kotlin.jvm.internal.j_2.r(
                                fragment.mActivity,
                                PremiumTwoInitCallable(
                                    activityTwo = fragment,
                                    1
                                )
                            )
                            fragment.binding?.freeTrialText?.text = fragment.mActivity.getString(
                                R.string.enable_free_trial
                            )
                            it.root.setOnClickListener(
                                PremiumTwoClickListener(
                                    fragment,
                                    4
                                )
                            )
                            weekTextView.setOnClickListener(
                                PremiumTwoClickListener(
                                    fragment,
                                    5
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // This runs whether or not the try block above completed.
                    val textView = fragment.binding?.freeTrialText ?: return
                    val str = fragment.mActivity.getString(R.string.enable_free_trial)
                    textView.text = str
                }
            }
        }
    }
}
