/*
 * Shows the subscription offer. onCreateView applies the saved language, reads the ACTION and
 * FROM_SPLASH arguments, and inflates a PremiumBinding. onViewCreated sends purchased users
 * straight to the dashboard. Otherwise it binds either the trial layout or the continue layout,
 * chosen by a stored premium type for the splash entry or the header entry. Each layout opens a
 * billing connection and attaches PremiumClickListener instances. handleCloseAction then routes a
 * splash launch onward through first-time or all-time tables, or for other entries returns a
 * result and pops the back stack. onAttach must set mContext and mActivity, and onCreateView must
 * set prefHelper, before onViewCreated runs.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import navigation.NavControllerHelper
import com.android.billingclient.api.ProductDetails
import ui.listeners.BackPressCallback
import app.fileops.OnBoardViewModel
import navigation.AppRouter
import navigation.NavigationHelper
import preferences.AppPreferences
import billing.BillingConnection
import helpers.logEvent
import helpers.logScreen
import app.premium.PremiumClickListener
import app.premium.PremiumInitCallable
import app.premium.PremiumObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.binding.PremiumBinding
import kotlinx.coroutines.launch
import java.util.Locale

class PremiumFragment : Fragment() {

    lateinit var prefHelper: AppPreferences
    var binding: PremiumBinding? = null
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Stays empty unless an ACTION argument is passed. A non-empty value is sent back as
     * PREMIUM_BACK_KEY when the screen closes.
     */
    var action: String = ""
    /**
     * Chooses the analytics names, which stored premium type picks the layout, and which close
     * route is taken.
     */
    var fromSplash: Boolean = false

    var primaryPlan: ProductDetails? = null
    var secondaryPlan: ProductDetails? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as Activity

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {


        val selectedLanguage = mActivity
        val languageCode = AppPreferences.instance.languageName
        if (languageCode != null) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val config = Configuration(selectedLanguage.resources.configuration)
            config.setLocale(locale)
            val resources: Resources = selectedLanguage.resources
            val metrics: DisplayMetrics = resources.displayMetrics

            resources.updateConfiguration(config, metrics)
        }

        // Missing arguments keep the defaults: an empty action and fromSplash false.
        val arguments = arguments
        if (arguments != null) {
            val actionArgument = arguments.getString("ACTION", "")
            if (actionArgument != null) {
                action = actionArgument
            }
        }
        val arguments2 = arguments
        if (arguments2 != null) {
            fromSplash = arguments2.getBoolean("FROM_SPLASH", false)
        }


        // Creates the shared preferences on first use, so the non-null assertion below holds.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(mContext)
        }
        val helper = AppPreferences.instance!!
        prefHelper = helper


        if (fromSplash) {
            helper.getSplashPremiumType()
        } else {
            helper.headerPremiumType
        }


        // The binding is built from the inflater and container passed in, unlike the locale step
        // which works on the activity's resources.
        val inflate = PremiumBinding.inflatePremium(inflater, viewGroup)

        binding = inflate
        return inflate.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is unusable from this point on.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val preferences = prefHelper
        // Checked before any binding, so purchased users never open a billing connection or see
        // the offer.
        if (preferences.appPurchased) {
            NavigationHelper.navigate(this, R.id.premiumFragment, R.id.action_premiumFragment_to_dashboardFragment)
            return
        }
        if (fromSplash) {
            logEvent(mActivity, "premium_Splash_one")
            logScreen(mActivity, "premiumSplashOne")
            // A type of 2 selects the trial layout, and every other value falls back to the
            // continue layout; the same rule holds for the header type below.
            if(prefHelper.getSplashPremiumType() == 2){
                bindTrialLayout(binding as PremiumBinding)
            }else{
                bindContinueLayout(binding as PremiumBinding)
            }


        } else {
            // Analytics failures are caught and logged so they cannot stop the layout from
            // binding.
            val analytics = FirebaseAnalytics.getInstance(mActivity)
            val eventBundle = Bundle()
            try {
                Log.d("Analytics09", "premium_Db_one")
                analytics.logEvent("premium_Db_one", eventBundle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }



                    if(prefHelper.headerPremiumType ==2){
                        bindTrialLayout(binding as PremiumBinding)
                    }else{
                        bindContinueLayout(binding as PremiumBinding)
                    }


        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(2))
    }

    /**
     * The price label comes from the stored "trialPrice" string, with "trial" as the default. Here
     * both textSubs and the close button use listener variant 2, while the confirm button uses
     * variant 3.
     */
    fun bindTrialLayout(binding: PremiumBinding) {


        binding.bottomText.text = prefHelper.prefs!!.getString("trialPrice", "trial")
        BillingConnection.connect(mActivity, PremiumInitCallable(this, binding, 1))
        binding.textSubs.text = mActivity.getString(R.string.cancel_anytime)
        binding.weeklyLayout?.visibility = View.GONE
        // Launched in lifecycleScope, so the change is cancelled if the fragment's lifecycle ends
        // first.
        lifecycleScope.launch {
            binding.premiumCloseBtn.visibility = View.VISIBLE
        }
        binding.textSubs?.setOnClickListener(PremiumClickListener(this, 2))
        binding.premiumCloseBtn?.setOnClickListener(PremiumClickListener(this, 2))
        binding.confirmButton.setOnClickListener(PremiumClickListener(this, 3))
    }

    /**
     * The close listener is set before the try block, so it stays attached even if a later step
     * throws. An exception skips the rest of the try block, but the run block still hides the
     * weekly layout and shows the close button.
     */
    @SuppressLint("SetTextI18n")
    fun bindContinueLayout(binding: PremiumBinding) {
        binding.premiumCloseBtn.setOnClickListener(PremiumClickListener(this, 2))

        try {
            binding.continueBtn.text = mActivity.getString(R.string.continue_)

        binding.bottomText.text = prefHelper.weeklyPrice

        // Billing is connected with callable variant 0 here and variant 1 in the trial layout,
        // matching the layout being shown.
        BillingConnection.connect(mActivity, PremiumInitCallable(this, binding, 0))
        binding.confirmButton.setOnClickListener(PremiumClickListener(this, 0))
        binding.textSubs.setOnClickListener(PremiumClickListener(this, 1))}
        catch (e:Exception){
            e.printStackTrace()
        }
        run {
            binding.weeklyLayout?.visibility = View.GONE
            lifecycleScope.launch {
                binding.premiumCloseBtn.visibility = View.VISIBLE
            }
            binding.premiumCloseBtnLeft?.setOnClickListener(PremiumClickListener(this, 4))
        }
    }




    /**
     * Splash launches are routed onward with FROM_SPLASH set to true; other entries log the close,
     * optionally send back the action, and pop this screen.
     */
    fun handleCloseAction() {
        if (fromSplash) {

            logEvent(mActivity, "premium_Splash_One_Close")
            logScreen(mActivity, "premiumSplashOneClose")
            val hostActivity = mActivity
            val sharedViewModel = viewModel
            // Kept for the screens reached after this one
            AppRouter.premiumViewModel = sharedViewModel
            if (AppPreferences.instance == null) {
                AppPreferences.instance = AppPreferences(hostActivity)
            }
            val preferences = AppPreferences.instance
            // Observing with viewLifecycleOwner limits this observer to the current view.
            sharedViewModel.adClosed.observe(viewLifecycleOwner, PremiumObserver(preferences, this, 1))

            // The first launch is routed by the first-time table and later ones by the all-time table. Both
            // tables end on the dashboard for unknown values.
            if (preferences != null && preferences.isFirstTime) {
                var actionId = R.id.action_premiumFragment_to_dashboardFragment
                when (preferences.premFirstSplashVar) {
                    1 -> {
                        // Version 1 shows an interstitial instead of navigating directly
                        NavControllerHelper.showInterstitialAd(hostActivity, AppRouter.appSettings, "") {}
                        return
                    }
                    2 -> if (preferences.firstTimeLanguage) {
                        actionId = R.id.action_premiumFragment_to_localizationFragment
                    } else if (preferences.firstTimeOnBoard) {
                        actionId = R.id.action_premiumFragment_to_onBoardFragment
                    } else {
                        actionId = R.id.action_premiumFragment_to_dashboardFragment
                    }

                    3 -> if (preferences.firstTimeOnBoard) {
                        actionId = R.id.action_premiumFragment_to_onBoardFragment
                    } else {
                        actionId = R.id.action_premiumFragment_to_dashboardFragment
                    }

                    else -> actionId = R.id.action_premiumFragment_to_dashboardFragment
                }
                // FROM_SPLASH is passed on to every destination in the first-time table.
                NavigationHelper.navigate(this, R.id.premiumFragment, actionId, bundleOf("FROM_SPLASH" to true))

                return
            }

            var actionId = R.id.action_premiumFragment_to_dashboardFragment
            // If premAllSplashVar is null, no case matches and the user goes to the dashboard.
            when (preferences?.premAllSplashVar) {
                1 -> {
                    NavControllerHelper.showInterstitialAd(hostActivity, AppRouter.appSettings, "") {}
                    return
                }
                // The non-null assertion is only reached when preferences is non-null, because a
                // null subject matches no numbered case.
                2 -> if (preferences!!.allTimeLanguage) {
                    actionId = R.id.action_premiumFragment_to_localizationFragment
                } else if (preferences.allTimeOnBoard) {
                    actionId = R.id.action_premiumFragment_to_onBoardFragment
                } else {
                    actionId = R.id.action_premiumFragment_to_dashboardFragment
                }

                // Example: with premAllSplashVar 3 and allTimeOnBoard false, the user goes to the
                // dashboard.
                3 -> if (preferences!!.allTimeOnBoard) {
                    actionId = R.id.action_premiumFragment_to_onBoardFragment
                } else {
                    actionId = R.id.action_premiumFragment_to_dashboardFragment
                }

                else -> actionId = R.id.action_premiumFragment_to_dashboardFragment
            }
            NavigationHelper.navigate(this, R.id.premiumFragment, actionId, bundleOf("FROM_SPLASH" to true))
        } else {


            val analytics = FirebaseAnalytics.getInstance(mActivity)
            val eventBundle = Bundle()
            try {
                Log.d("Analytics09", "premium_Db_One_Close")
                analytics.logEvent("premium_Db_One_Close", eventBundle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }
            // A result is sent only when an ACTION argument was given, so a screen opened without
            // one returns nothing.
            if (this.action != "") {
                AppRouter.sendResult(bundleOf("PREMIUM_BACK_KEY" to this.action), this)
            }
            try {
                // The screen is popped only while it is visible and still the current destination,
                // so a screen already navigated away is not popped. Navigation exceptions, such as
                // no NavController being found, are caught and printed.
                if (isVisible && findNavController().currentDestination?.id == R.id.premiumFragment) {
                    findNavController().popBackStack()
                }
            }catch (e : IllegalStateException){
                e.printStackTrace()

            }
            catch (i : IllegalArgumentException){
                i.printStackTrace()

            }catch (n : Exception){
                n.printStackTrace()

            }


        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

}
