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
import app.billing.AdHolder
import ui.listeners.BackPressCallback
import app.fileops.OnBoardViewModel
import navigation.AppRouter
import navigation.NavigationHelper
import app.prefs.PrefHelper
import app.premium.PremiumClickListener
import app.premium.PremiumInitCallable
import app.premium.PremiumObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.FragmentPremiumBinding
import kotlinx.coroutines.launch
import util.AppSettings
import util.AppUtils
import java.util.Locale

/**
 * Paywall screen. It is reached from the splash flow or from inside the app, and each entry has
 * its own layout choice and close route.
 */
class PremiumFragment : Fragment() {

    lateinit var prefHelper: PrefHelper
    var binding: FragmentPremiumBinding? = null
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    val viewModel: OnBoardViewModel by activityViewModels()

    var action: String = ""
    var fromSplash: Boolean = false

    var primaryPlan: AdHolder? = null
    var secondaryPlan: AdHolder? = null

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
        val languageCode = AppSettings.preferences.languageName
        if (languageCode != null) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val config = Configuration(selectedLanguage.resources.configuration)
            config.setLocale(locale)
            val resources: Resources = selectedLanguage.resources
            val metrics: DisplayMetrics = resources.displayMetrics

            resources.updateConfiguration(config, metrics)
        }

        // Without arguments, action stays "" and fromSplash stays false.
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


        // Creates the shared PrefHelper on first use, so the non-null assertion below holds.
        if (PrefHelper.instance == null) {
            PrefHelper.instance = PrefHelper(mContext)
        }
        val helper = PrefHelper.instance!!
        prefHelper = helper


        if (fromSplash) {
            helper.getSplashPremiumType()
        } else {
            helper.premiumType
        }


        val inflate = FragmentPremiumBinding.inflate(inflater, viewGroup, false)

        binding = inflate
        return inflate.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val preferences = prefHelper
        // Purchased users go straight to the dashboard. Returning here also skips registering the
        // back callback.
        if (preferences.isAppPurchased) {
            NavigationHelper.navigate(this, R.id.premiumFragment, R.id.action_premiumFragment_to_dashboardFragment)
            return
        }
        if (fromSplash) {
            AppSettings.logEvent(mActivity, "premium_Splash_one")
            AppSettings.setScreen(mActivity, "premiumSplashOne")
            // Type 2 shows the trial layout. Every other value shows the continue layout.
            if(prefHelper.getSplashPremiumType() == 2){
                // binding is non-null between onCreateView and onDestroyView, so this cast holds
                // here.
                bindTrialLayout(binding as FragmentPremiumBinding)
            }else{
                bindContinueLayout(binding as FragmentPremiumBinding)
            }


        } else {
            val analytics = FirebaseAnalytics.getInstance(mActivity)
            val eventBundle = Bundle()
            try {
                Log.d("Analytics09", "premium_Db_one")
                analytics.logEvent("premium_Db_one", eventBundle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }



                    if(prefHelper.premiumType ==2){
                        bindTrialLayout(binding as FragmentPremiumBinding)
                    }else{
                        bindContinueLayout(binding as FragmentPremiumBinding)
                    }


        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(2))
    }

    fun bindTrialLayout(binding: FragmentPremiumBinding) {


        // Shows "trial" when no trial price is stored.
        binding.bottomText.text = prefHelper.prefs!!.getString("trialPrice", "trial")
        AppUtils.runWithActivity(mActivity, PremiumInitCallable(this, binding, 1))
        binding.confirmButton.text = mActivity.getString(R.string.cancel_anytime)
        binding.weeklyLayout?.visibility = View.GONE
        // The close button is revealed from a coroutine tied to the fragment lifecycle.
        lifecycleScope.launch {
            binding.premiumCloseBtn.visibility = View.VISIBLE
        }
        binding.textSubs?.setOnClickListener(PremiumClickListener(this, 2))
        binding.premiumCloseBtn?.setOnClickListener(PremiumClickListener(this, 3))
    }

    @SuppressLint("SetTextI18n")
    fun bindContinueLayout(binding: FragmentPremiumBinding) {
        binding.premiumCloseBtn.setOnClickListener(PremiumClickListener(this, 0))

        // A failure here skips the rest of the block, including the confirm listener. The close
        // controls below are still set up.
        try {
            binding.continueBtn.text = mActivity.getString(R.string.continue_)

        binding.bottomText.text = prefHelper.weeklyPrice

        AppUtils.runWithActivity(mActivity, PremiumInitCallable(this, binding, 0))
        binding.confirmButton.setOnClickListener(PremiumClickListener(this, 1))}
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
     * The splash entry picks the next screen from stored flags. The in-app entry hands the action
     * back and pops this screen.
     */
    fun handleCloseAction() {
        if (fromSplash) {

            AppSettings.logEvent(mActivity, "premium_Splash_One_Close")
            AppSettings.setScreen(mActivity, "premiumSplashOneClose")
            val hostActivity = mActivity
            val sharedViewModel = viewModel
            // Kept for the screens reached after this one
            AppRouter.premiumViewModel = sharedViewModel
            if (PrefHelper.instance == null) {
                PrefHelper.instance = PrefHelper(hostActivity)
            }
            val preferences = PrefHelper.instance
            // Registered before any ad below is shown, and tied to the view lifecycle.
            sharedViewModel.adDismissed.observe(viewLifecycleOwner, PremiumObserver(preferences, this, 1))

            // Premium users are routed by premium version and everyone else by freeVersion. Both
            // tables end on the dashboard for unknown values.
            if (preferences != null && preferences.isPremium) {
                var actionId = R.id.action_premiumFragment_to_dashboardFragment
                when (preferences.getPremiumVersion()) {
                    1 -> {
                        // Version 1 shows an interstitial instead of navigating directly
                        NavControllerHelper.showInterstitialAd(hostActivity, AppRouter.appSettings, "") {}
                        return
                    }
                    2 -> if (preferences.hasLocalization()) {
                        actionId = R.id.action_premiumFragment_to_localizationFragment
                    } else if (preferences.isOnBoardDone) {
                        actionId = R.id.action_premiumFragment_to_onBoardFragment
                    } else {
                        actionId = R.id.action_premiumFragment_to_dashboardFragment
                    }

                    3 -> if (preferences.isOnBoardDone) {
                        actionId = R.id.action_premiumFragment_to_onBoardFragment
                    } else {
                        actionId = R.id.action_premiumFragment_to_dashboardFragment
                    }

                    else -> actionId = R.id.action_premiumFragment_to_dashboardFragment
                }
                NavigationHelper.navigate(this, R.id.premiumFragment, actionId)

                return
            }

            var actionId = R.id.action_premiumFragment_to_dashboardFragment
            // If freeVersion is null, no case matches and the user goes to the dashboard.
            when (preferences?.freeVersion) {
                1 -> {
                    NavControllerHelper.showInterstitialAd(hostActivity, AppRouter.appSettings, "") {}
                    return
                }
                // preferences was assigned just above, so the non-null assertion is expected to
                // hold.
                2 -> if (preferences!!.hasFreeLocalization()) {
                    actionId = R.id.action_premiumFragment_to_localizationFragment
                } else if (preferences.isFreeOnBoardDone) {
                    actionId = R.id.action_premiumFragment_to_onBoardFragment
                } else {
                    actionId = R.id.action_premiumFragment_to_dashboardFragment
                }

                3 -> if (preferences!!.isFreeOnBoardDone) {
                    actionId = R.id.action_premiumFragment_to_onBoardFragment
                } else {
                    actionId = R.id.action_premiumFragment_to_dashboardFragment
                }

                else -> actionId = R.id.action_premiumFragment_to_dashboardFragment
            }
            NavigationHelper.navigate(this, R.id.premiumFragment, actionId)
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
            // A non-empty action is passed back under PREMIUM_BACK_KEY before this screen closes.
            if (this.action != "") {
                AppRouter.sendResult(bundleOf("PREMIUM_BACK_KEY" to this.action), this)
            }
            try {
                // Pops only while this screen is visible and is still the current destination, so
                // a repeated close cannot pop a different screen. Navigation exceptions are logged
                // and ignored.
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
