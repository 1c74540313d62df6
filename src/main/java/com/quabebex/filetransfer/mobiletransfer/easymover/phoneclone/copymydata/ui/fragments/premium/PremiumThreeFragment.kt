/*
 * Shows a subscription offer screen. It applies the stored app language and inflates its layout,
 * checking that each view it looks up is present. A user who has already purchased is sent
 * straight to the dashboard; anyone else gets analytics logging, a stored trial price and a
 * billing connection that refreshes the price. State flows in one order: onAttach stores the
 * context and activity, onCreateView reads the arguments and preferences and builds the binding,
 * and onViewCreated depends on both. Clicks, the delayed display and back presses are handled by
 * separate classes that receive this fragment and a numeric code.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp

import app.fileops.OnBoardViewModel

import app.binding.FragmentPremiumThreeBinding

import app.premium.PremiumThreeClickListener
import app.premium.PremiumThreeDelayedShow

import java.util.Locale

import kotlinx.coroutines.launch

import navigation.AppRouter
import navigation.NavigationHelper

import preferences.AppPreferences

import ui.listeners.BackPressCallback

import helpers.logEvent
import helpers.logScreen

import com.android.billingclient.api.ProductDetails as AdHolder

import billing.BillingConnection
import billing.Subscriptions
import app.premium.PremiumThreePriceUpdater
import java.util.concurrent.Callable

/**
 * Fragment whose fields are filled in lifecycle order, so none of them may be read before the
 * callback that sets it has run.
 */
class PremiumThreeFragment : Fragment() {

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException because it
     * is lateinit.
     */
    lateinit var mContext: Context
    /**
     * Same object as mContext, cast to Activity in onAttach; used for the locale change, analytics
     * and the billing connection.
     */
    lateinit var mActivity: Activity
    /**
     * Non-null only between onCreateView and onDestroyView; code outside that window sees null,
     * and its binding?.let blocks do nothing.
     */
    var binding: FragmentPremiumThreeBinding? = null
    /**
     * Assigned in onCreateView from the shared AppPreferences instance, so onViewCreated can read
     * appPurchased and prefs from it.
     */
    lateinit var prefHelper: AppPreferences
    /**
     * Null until the billing connection callback copies BillingConnection.trialProduct into it;
     * the price updater gets its recurring price from this value.
     */
    var premiumBilling: AdHolder? = null

    /**
     * Filled from the "ACTION" argument; stays "" when there are no arguments or the key is
     * missing.
     */
    var action: String = ""
    /**
     * True only when the arguments carry FROM_SPLASH = true; it chooses which analytics path
     * onViewCreated takes.
     */
    var fromSplash: Boolean = false


    /**
     * activityViewModels scopes the model to the host activity, so this fragment shares one
     * OnBoardViewModel instance with the activity's other fragments.
     */
    val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Runs before onCreateView, which is why mActivity is ready when the locale is applied there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as Activity
    }

    /**
     * Applies the language, reads the arguments, makes sure preferences exist, inflates the
     * layout, checks each required view and builds the binding from a subset of them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val activity = mActivity
        val appManager = MyApp.appManager
        val language = AppPreferences.instance.languageName
        var locale: Locale? = null
        // A locale is built only when a language name is stored; with none, the device's current
        // configuration is left alone.
        if (language != null) {
            locale = Locale(language)
        }
        if (locale != null) {
            // Sets the JVM default as well as the resources, so both Locale-based formatting and
            // resource lookup follow the stored language (for example a stored "fr" gives
            // Locale("fr")).
            Locale.setDefault(locale)
            val configuration: Configuration = activity.resources.configuration
            // Works on a copy of the current configuration, then applies it through
            // updateConfiguration, so the inflation below resolves strings in the chosen language.
            val configuration1 = Configuration(configuration)
            configuration1.setLocale(locale)
            activity.resources.updateConfiguration(configuration1, activity.resources.displayMetrics)
        }
        // The "" default means a missing key gives action = "", not null.
        arguments?.getString("ACTION", "")?.let {
            action = it
        }

        arguments?.let {
            fromSplash = it.getBoolean("FROM_SPLASH", false)
        }

        // Creates the shared preferences object if no one has created it yet, so prefHelper can be
        // assigned without a null failure.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(mContext)
        }
        // Must be set here, because onViewCreated reads prefHelper straight away and a lateinit
        // read before assignment would throw.
        prefHelper = AppPreferences.instance!!


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_premium_three, container, false)

        // Each lookup below fails fast with a NullPointerException naming the full resource name
        // (for example the D1_detail entry) if the layout lacks that id, so a layout edit that
        // drops a view fails at inflation, not later.
        val d1_detail = view.findViewById<AppCompatTextView?>(R.id.D1_detail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D1_detail))
        val d1Text = view.findViewById<AppCompatTextView?>(R.id.D1Text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D1Text))
        val d2_detail = view.findViewById<AppCompatTextView?>(R.id.D2_detail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D2_detail))
        val d2Text = view.findViewById<AppCompatTextView?>(R.id.D2Text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D2Text))
        val d3_detail = view.findViewById<AppCompatTextView?>(R.id.D3_detail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D3_detail))
        val d3Text = view.findViewById<AppCompatTextView?>(R.id.D3Text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.D3Text))
        val basic1 = view.findViewById<ImageView?>(R.id.basic_1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_1))
        val basic2 = view.findViewById<ImageView?>(R.id.basic_2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_2))
        val basic3 = view.findViewById<ImageView?>(R.id.basic_3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_3))
        val basic4 = view.findViewById<ImageView?>(R.id.basic_4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_4))
        val basic5 = view.findViewById<ImageView?>(R.id.basic_5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_5))
        val basic6 = view.findViewById<ImageView?>(R.id.basic_6)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.basic_6))
        val benefitRel = view.findViewById<ConstraintLayout?>(R.id.benefit_rel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.benefit_rel))
        val bottomDetailPrice = view.findViewById<TextView?>(R.id.bottomDetailPrice)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomDetailPrice))
        val confirmButton = view.findViewById<ConstraintLayout?>(R.id.confirmButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmButton))
        val continueBtn = view.findViewById<TextView?>(R.id.continueBtn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.continueBtn))
        val designRl = view.findViewById<ConstraintLayout?>(R.id.design_rl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.design_rl))
        val dummyLayout1 = view.findViewById<ConstraintLayout?>(R.id.dummyLayout1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dummyLayout1))
        val dummyLayout2 = view.findViewById<ConstraintLayout?>(R.id.dummyLayout2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dummyLayout2))
        val dummyLayout3 = view.findViewById<ConstraintLayout?>(R.id.dummyLayout3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dummyLayout3))
        val itemTxt1 = view.findViewById<TextView?>(R.id.item_txt_1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_1))
        val itemTxt2 = view.findViewById<TextView?>(R.id.item_txt_2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_2))
        val itemTxt3 = view.findViewById<TextView?>(R.id.item_txt_3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_3))
        val itemTxt4 = view.findViewById<TextView?>(R.id.item_txt_4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_4))
        val itemTxt5 = view.findViewById<TextView?>(R.id.item_txt_5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_5))
        val itemTxt6 = view.findViewById<TextView?>(R.id.item_txt_6)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_txt_6))
        val noPaymentTxt2 = view.findViewById<AppCompatTextView?>(R.id.noPaymentTxt2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noPaymentTxt2))
        val preGuideline = view.findViewById<Guideline?>(R.id.preGuideline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.preGuideline))
        val premium1 = view.findViewById<ImageView?>(R.id.premium_1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_1))
        val premium2 = view.findViewById<ImageView?>(R.id.premium_2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_2))
        val premium3 = view.findViewById<ImageView?>(R.id.premium_3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_3))
        val premium4 = view.findViewById<ImageView?>(R.id.premium_4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_4))
        val premium5 = view.findViewById<ImageView?>(R.id.premium_5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_5))
        val premium6 = view.findViewById<ImageView?>(R.id.premium_6)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_6))
        val premiumCloseBtn = view.findViewById<ImageView?>(R.id.premium_close_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_close_btn))
        val premiumCloseBtnLeft = view.findViewById<ImageView?>(R.id.premium_close_btn_left)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_close_btn_left))
        val premiumIcon = view.findViewById<ImageView?>(R.id.premiumIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premiumIcon))
        val star1 = view.findViewById<AppCompatImageView?>(R.id.star1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.star1))
        val star2 = view.findViewById<AppCompatImageView?>(R.id.star2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.star2))
        val star3 = view.findViewById<AppCompatImageView?>(R.id.star3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.star3))
        val star4 = view.findViewById<AppCompatImageView?>(R.id.star4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.star4))
        val star5 = view.findViewById<AppCompatImageView?>(R.id.star5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.star5))
        val starF1 = view.findViewById<AppCompatImageView?>(R.id.starF1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starF1))
        val starF2 = view.findViewById<AppCompatImageView?>(R.id.starF2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starF2))
        val starF3 = view.findViewById<AppCompatImageView?>(R.id.starF3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starF3))
        val starF4 = view.findViewById<AppCompatImageView?>(R.id.starF4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starF4))
        val starF5 = view.findViewById<AppCompatImageView?>(R.id.starF5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starF5))
        val starT1 = view.findViewById<AppCompatImageView?>(R.id.starT1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starT1))
        val starT2 = view.findViewById<AppCompatImageView?>(R.id.starT2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starT2))
        val starT3 = view.findViewById<AppCompatImageView?>(R.id.starT3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starT3))
        val starT4 = view.findViewById<AppCompatImageView?>(R.id.starT4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starT4))
        val starT5 = view.findViewById<AppCompatImageView?>(R.id.starT5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.starT5))
        val topDetailPrice = view.findViewById<TextView?>(R.id.topDetailPrice)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topDetailPrice))
        val unlimitedText = view.findViewById<TextView?>(R.id.unlimitedText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unlimitedText))
        val unlimitedText2 = view.findViewById<TextView?>(R.id.unlimitedText2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unlimitedText2))
        val userReviewsTxt = view.findViewById<TextView?>(R.id.userReviewsTxt)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.userReviewsTxt))

        // The layout's root must be a ConstraintLayout or this cast throws; the binding keeps only
        // the root and the four views that onViewCreated works with.
        binding = FragmentPremiumThreeBinding(
            view as ConstraintLayout,
            bottomDetailPrice,
            confirmButton,
            premiumCloseBtnLeft,
            topDetailPrice
        )
        return view
    }

    /**
     * Clearing the binding stops the fragment from holding the destroyed view tree while it stays
     * alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Sets up the screen in order: purchase check, analytics, price display and billing, click
     * listeners, delayed display, then back handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium users skip this screen
        if (prefHelper.appPurchased) {
            NavigationHelper.navigate(
                this,
                R.id.premiumThreeFragment,
                R.id.action_premiumThreeFragment_to_dashboardFragment
            )
            // Returning here means no analytics, billing connection or listeners are set up for a
            // user who has already purchased.
            return
        }

        // A screen opened from splash logs an event and a screen view through the helper
        // functions; any other entry logs one event straight to FirebaseAnalytics with an empty
        // bundle.
        if (fromSplash) {
            val eventActivity = mActivity
            logEvent(eventActivity, "premium_Splash_three")
            val screenActivity = mActivity
            logScreen(screenActivity, "premiumSplashThree")
        } else {
            val instance = FirebaseAnalytics.getInstance(mActivity)
            val bundle = Bundle()
            // Analytics errors are caught and logged under "Analytics09", so a logging failure
            // cannot stop the listeners below from being attached.
            try {
                Log.d("Analytics09", "premium_Db_three")
                instance.logEvent("premium_Db_three", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }
        }

        // The stored price is shown at once, before billing connects; the updater launched below
        // can then replace it.
        binding?.let {
            // prefs!! throws if the shared preferences were never set. When no "trialPrice"
            // is stored, the literal "trial" is shown.
            it.topDetailPrice?.text = prefHelper.prefs!!.getString("trialPrice", "trial")

            val activity = mActivity
            // The Callable runs once billing connects and copies the trial product into
            // premiumBilling before the updater reads its recurring price.
            BillingConnection.connect(activity, Callable {
                premiumBilling = BillingConnection.trialProduct
                // Uses the fragment's lifecycleScope, not the view's, so the coroutine is tied to
                // the fragment's lifetime and starts on the main dispatcher that lifecycleScope
                // uses.
                lifecycleScope.launch {
                    PremiumThreePriceUpdater(this@PremiumThreeFragment, Subscriptions.recurringPrice(premiumBilling)).run()
                }
            })
        }



        binding?.let {
            // The three listeners share one class and are told apart by code: 0 for
            // bottomDetailPrice, 1 for the left close button, 2 for the confirm button.
            it.bottomDetailPrice?.setOnClickListener(PremiumThreeClickListener(this, 0))
        }

        // Runs on the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed
        // rather than when only its view is destroyed.
        lifecycleScope.launch { PremiumThreeDelayedShow(this@PremiumThreeFragment).run() }

        binding?.let {
            it.premiumCloseBtnLeft?.setOnClickListener(PremiumThreeClickListener(this, 1))
        }

        binding?.let {
            it.confirmButton?.setOnClickListener(PremiumThreeClickListener(this, 2))
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not added twice when the view is recreated; code 3 follows the 0–2 used
        // by the click listeners.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(3))


    }


}
