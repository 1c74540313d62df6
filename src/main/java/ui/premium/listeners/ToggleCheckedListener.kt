/*
 * Reacts to the free-trial switch by reworking the views of the second premium screen. Switching
 * on hands the layout to the fragment's setupViews and relabels the trial text. Switching off
 * shows the weekly price, swaps which plan layouts are visible, binds PremiumTwoClickListener
 * kinds 3, 4 and 5, and reconnects billing with a PremiumTwoInitCallable. Every view access goes
 * through the fragment's nullable binding, so once the view is gone the view updates are skipped.
 */
package ui.premium.listeners

import android.view.View
import android.widget.CompoundButton
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import app.premium.PremiumTwoClickListener
import app.premium.PremiumTwoInitCallable
import billing.BillingConnection

/**
 * The free-trial switch of PremiumTwoFragment: on shows the trial plan, off the weekly plan. The
 * target must be that fragment; a target of another type throws ClassCastException.
 */
class ToggleCheckedListener(private val target: Any?, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    /** The premium-two trial switch. */
    constructor(fragment: PremiumTwoFragment) : this(fragment, 1)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // The when has only an else branch, so every kind value takes the same path.
        when(kind){
            else -> {
                val fragment = target as PremiumTwoFragment

                if (isChecked) {
                    fragment.setupViews()

                    // If the view is already gone, setupViews has still run, but the label is left
                    // unchanged.
                    val textView = fragment.binding?.freeTrialText ?: return
                    val str = fragment.mActivity.getString(R.string.disable_free_trial)
                    textView.text = str
                } else {
                    fragment.binding?.let {

                        val weekTextView = it.priceText

                        // The switch itself gets kind 3, while the root and the price text get
                        // kinds 4 and 5 below.
                        it.switchButton.setOnClickListener(
                            PremiumTwoClickListener(fragment, 3)
                        )

                        // An exception from any step, such as reading the price or connecting
                        // billing, is printed and the remaining steps in the block are skipped,
                        // leaving the screen partly updated.
                        try {
                            val weekPrice = fragment.prefHelper.weeklyPrice
                            weekTextView.text = weekPrice
                            fragment.binding?.planOneLayout?.visibility = View.GONE
                            fragment.binding?.planTwoLayout?.visibility = View.VISIBLE
                            fragment.binding?.planThreeLayout?.visibility = View.GONE
                            fragment.binding?.planFourLayout?.visibility = View.VISIBLE
                            fragment.binding?.continueButton?.text =
                                fragment.mActivity.getString(R.string.continue_)
                            // Connects billing with a PremiumTwoInitCallable of kind 1 for this
                            // fragment.
                            BillingConnection.connect(
                                fragment.mActivity,
                                PremiumTwoInitCallable(
                                    fragment = fragment,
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
                    // Setting the label again after the block keeps it correct even when the try
                    // block failed before its own label update.
                    val textView = fragment.binding?.freeTrialText ?: return
                    val str = fragment.mActivity.getString(R.string.enable_free_trial)
                    textView.text = str
                }
            }
        }
    }
}
