/*
 * Shows the second premium purchase screen: it inflates the paywall layout, checks that each
 * expected view exists with the expected type, and wraps the interactive views in
 * PremiumTwoBinding. The Android lifecycle drives the flow. onAttach stores the host activity, and
 * onCreateView applies the saved language, reads the arguments and builds preferences and the
 * binding. onViewCreated either sends a user who has already purchased straight to the dashboard,
 * or logs an analytics event and wires the listeners. setupViews shows a cached trial price and
 * opens a billing connection whose callback receives this fragment. Click, toggle and back-press
 * handling goes to separate listener classes that are given this fragment, so they share its
 * binding, preferences and public fields.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium

import com.android.billingclient.api.ProductDetails as AdHolder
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
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.premium.PremiumTwoClickListener
import app.premium.PremiumTwoDelayedShow
import app.premium.PremiumTwoInitCallable
import ui.listeners.BackPressCallback
import ui.premium.listeners.ToggleCheckedListener
import billing.BillingConnection
import databinding.PremiumTwoBinding
import kotlinx.coroutines.launch
import navigation.AppRouter
import navigation.NavigationHelper
import preferences.AppPreferences
import helpers.logEvent
import helpers.logScreen
import androidx.viewbinding.ViewBindings
import app.fileops.OnBoardViewModel
import java.util.Locale

/**
 * Every field is public and mutable, so the listener and callback objects built with a reference
 * to this fragment can reach it.
 */
class PremiumTwoFragment : Fragment() {
    /**
     * Assigned in onCreateView from the shared AppPreferences instance. onViewCreated and
     * setupViews read it, which works only because the fragment lifecycle always runs onCreateView
     * before them.
     */
    lateinit var prefHelper: AppPreferences

    /**
     * activityViewModels scopes this to the host activity, so other fragments of the same activity
     * get the same OnBoardViewModel instance.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Set in onAttach, so it is available from onCreateView onward.
     */
    lateinit var mContext: Context
    /**
     * Same object as mContext, cast to Activity so it can be passed where an Activity is required.
     */
    lateinit var mActivity: Activity
    /**
     * Read from the FROM_SPLASH argument; it decides which analytics event names onViewCreated
     * sends.
     */
    var fromSplash: Boolean = false
    /**
     * Read from the ACTION argument; it stays an empty string when there are no arguments or the
     * key is absent.
     */
    var action = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException if the fragment is ever attached to a context that is not an
        // Activity.
        mActivity = mContext as Activity
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * made after the view is destroyed do nothing.
     */
    var binding: PremiumTwoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The locale change below is applied to the activity's resources, not only to this
        // fragment's, so it also affects other screens of the same activity.
        val context = mActivity
        // Apply the saved app language to the activity resources
        val locale = AppPreferences.instance.languageName?.let { Locale(it) }
        // With no saved language the current configuration is left untouched.
        if (locale != null) {
            // Also changes the JVM default, so code that formats with Locale.getDefault() matches
            // the UI language.
            Locale.setDefault(locale)
            // A copy is changed so the current configuration object is not mutated before
            // updateConfiguration receives the new one.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            // Done before the layout is inflated further down, so the inflated text can resolve in
            // the chosen language.
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        // getString with a default returns "" for a missing key, and the let skips the assignment
        // when there are no arguments.
        arguments?.getString("ACTION", "")?.let { action = it }
        arguments?.let { fromSplash = it.getBoolean("FROM_SPLASH", false) }
        // Creates the preferences singleton here if no earlier code has, so the !! on the next
        // line does not fail.
        if (AppPreferences.instance == null){
            AppPreferences.instance = AppPreferences(mContext)
        }
        prefHelper = AppPreferences.instance!!
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_premium_two, container, false)

        // Every view of the layout must be present, the first missing one is reported
        ViewBindings.findChildViewById<View>(view, R.id.D1_detail) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D1_detail)}")
        ViewBindings.findChildViewById<View>(view, R.id.D1Text) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D1Text)}")
        ViewBindings.findChildViewById<View>(view, R.id.D2_detail) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D2_detail)}")
        ViewBindings.findChildViewById<View>(view, R.id.D2Text) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D2Text)}")
        ViewBindings.findChildViewById<View>(view, R.id.D3_detail) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D3_detail)}")
        ViewBindings.findChildViewById<View>(view, R.id.D3Text) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.D3Text)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_1) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_1)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_2) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_2)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_3) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_3)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_4) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_4)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_5) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_5)}")
        ViewBindings.findChildViewById<View>(view, R.id.basic_6) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.basic_6)}")
        ViewBindings.findChildViewById<View>(view, R.id.benefit_rel) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.benefit_rel)}")
        // Kept in a local because it is one of the views handed to PremiumTwoBinding; lookups
        // without a local are checked only for presence and type.
        val bottomDetailPrice = ViewBindings.findChildViewById<View>(view, R.id.bottomDetailPrice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomDetailPrice)}")
        ViewBindings.findChildViewById<View>(view, R.id.bottomLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomLayout)}")
        val cancelTwo = ViewBindings.findChildViewById<View>(view, R.id.cancelTwo) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancelTwo)}")
        ViewBindings.findChildViewById<View>(view, R.id.cancelTxt) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancelTxt)}")
        val confirmButton = ViewBindings.findChildViewById<View>(view, R.id.confirmButton) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirmButton)}")
        ViewBindings.findChildViewById<View>(view, R.id.consLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.consLayout)}")
        val continueBtn = ViewBindings.findChildViewById<View>(view, R.id.continueBtn) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.continueBtn)}")
        ViewBindings.findChildViewById<View>(view, R.id.design_rl) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.design_rl)}")
        ViewBindings.findChildViewById<View>(view, R.id.dummyLayout1) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dummyLayout1)}")
        ViewBindings.findChildViewById<View>(view, R.id.dummyLayout2) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dummyLayout2)}")
        ViewBindings.findChildViewById<View>(view, R.id.dummyLayout3) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dummyLayout3)}")
        ViewBindings.findChildViewById<View>(view, R.id.enableTrialLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.enableTrialLayout)}")
        ViewBindings.findChildViewById<View>(view, R.id.includeTxt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.includeTxt)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_1)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_2)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_3)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_4)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_5) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_5)}")
        ViewBindings.findChildViewById<View>(view, R.id.item_txt_6) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_txt_6)}")
        val monthlyLayout = ViewBindings.findChildViewById<View>(view, R.id.monthlyLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.monthlyLayout)}")
        ViewBindings.findChildViewById<View>(view, R.id.noPaymentTxt) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noPaymentTxt)}")
        val noPaymentTxt2 = ViewBindings.findChildViewById<View>(view, R.id.noPaymentTxt2) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noPaymentTxt2)}")
        // A Guideline is a View subclass, so it is looked up and checked the same way as the
        // visible views.
        ViewBindings.findChildViewById<View>(view, R.id.preGuideline) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.preGuideline)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_1) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_1)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_2) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_2)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_3) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_3)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_4) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_4)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_5) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_5)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_6) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_6)}")
        val premium_close_btn = ViewBindings.findChildViewById<View>(view, R.id.premium_close_btn) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_close_btn)}")
        ViewBindings.findChildViewById<View>(view, R.id.premium_close_btn_left) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_close_btn_left)}")
        ViewBindings.findChildViewById<View>(view, R.id.premiumIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premiumIcon)}")
        ViewBindings.findChildViewById<View>(view, R.id.star1) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star1)}")
        ViewBindings.findChildViewById<View>(view, R.id.star2) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star2)}")
        ViewBindings.findChildViewById<View>(view, R.id.star3) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star3)}")
        ViewBindings.findChildViewById<View>(view, R.id.star4) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star4)}")
        ViewBindings.findChildViewById<View>(view, R.id.star5) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.star5)}")
        ViewBindings.findChildViewById<View>(view, R.id.starF1) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starF1)}")
        ViewBindings.findChildViewById<View>(view, R.id.starF2) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starF2)}")
        ViewBindings.findChildViewById<View>(view, R.id.starF3) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starF3)}")
        ViewBindings.findChildViewById<View>(view, R.id.starF4) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starF4)}")
        ViewBindings.findChildViewById<View>(view, R.id.starF5) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starF5)}")
        ViewBindings.findChildViewById<View>(view, R.id.starT1) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starT1)}")
        ViewBindings.findChildViewById<View>(view, R.id.starT2) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starT2)}")
        ViewBindings.findChildViewById<View>(view, R.id.starT3) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starT3)}")
        ViewBindings.findChildViewById<View>(view, R.id.starT4) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starT4)}")
        ViewBindings.findChildViewById<View>(view, R.id.starT5) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.starT5)}")
        // Kept for the binding; onViewCreated checks this switch and attaches the toggle listener
        // to it.
        val switchCompat = ViewBindings.findChildViewById<View>(view, R.id.switchCompat) as SwitchCompat?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.switchCompat)}")
        val topDetailPrice = ViewBindings.findChildViewById<View>(view, R.id.topDetailPrice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.topDetailPrice)}")
        ViewBindings.findChildViewById<View>(view, R.id.trailEnable) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trailEnable)}")
        val trailEnableTxt = ViewBindings.findChildViewById<View>(view, R.id.trailEnableTxt) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trailEnableTxt)}")
        val trialLayout = ViewBindings.findChildViewById<View>(view, R.id.trialLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trialLayout)}")
        val trialSubs = ViewBindings.findChildViewById<View>(view, R.id.trialSubs) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trialSubs)}")
        ViewBindings.findChildViewById<View>(view, R.id.trialText) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trialText)}")
        ViewBindings.findChildViewById<View>(view, R.id.unlimitedText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.unlimitedText)}")
        ViewBindings.findChildViewById<View>(view, R.id.userReviewsTxt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.userReviewsTxt)}")
        ViewBindings.findChildViewById<View>(view, R.id.weeklyText) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.weeklyText)}")
        val weeklyubs = ViewBindings.findChildViewById<View>(view, R.id.weeklyubs) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.weeklyubs)}")
        // The root must itself be a ConstraintLayout or this cast throws. The 13 views are passed
        // by position, so their order must match the PremiumTwoBinding constructor's parameters
        // exactly.
        binding = PremiumTwoBinding(view as ConstraintLayout
            ,bottomDetailPrice
            ,cancelTwo
            ,confirmButton
            ,continueBtn
            ,monthlyLayout
            ,noPaymentTxt2
            ,premium_close_btn
            ,switchCompat
            ,topDetailPrice
            ,trailEnableTxt
            ,trialLayout
            ,trialSubs
            ,weeklyubs)


        // Returns the same object that the binding holds as its root.
        return view
    }

    /**
     * Typed as Play Billing ProductDetails through the import alias. Both start null and this
     * class never assigns them, so readers must handle null.
     */
    var firstHelper: AdHolder? = null
    var secondHelper: AdHolder? = null


    /**
     * Dropping the binding lets the destroyed view tree be released while the fragment instance
     * itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked before any logging or wiring. The early return skips analytics, listeners, the
        // billing connection and the back-press callback, because the user leaves for the
        // dashboard.
        if (prefHelper.appPurchased) {
            // Passes the current destination id along with the action, so NavigationHelper can act
            // on it before navigating.
            NavigationHelper.navigate(this, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
            return
        }
        // Opened from the splash flow, the event and screen are logged through the shared helpers
        // under splash-specific names.
        if (fromSplash) {
            logEvent(
                mActivity,
                "premium_Splash_two",
            )
            logScreen(
                mActivity,
                "premiumSplashTwo",
            )
        } else {
            // Otherwise the event is sent straight to Firebase with an empty parameter bundle.
            val firebaseAnalytics: FirebaseAnalytics =
                FirebaseAnalytics.getInstance(mActivity)
            val analyticsEventsBundle = Bundle()
            // The try block keeps an analytics failure from stopping the rest of the screen setup;
            // the error is only printed and logged under the same tag.
            try {
                Log.d(
                    "Analytics09",
                    "premium_Db_two"
                )
                firebaseAnalytics.logEvent(
                    "premium_Db_two",
                    analyticsEventsBundle
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }

        }
        // The switch is checked before its listener is attached, so this initial true state does
        // not trigger ToggleCheckedListener.
        binding?.switchCompat?.isChecked = true
        binding?.switchCompat?.setOnCheckedChangeListener(
            ToggleCheckedListener(
                this,
            )
        )

        // lifecycleScope belongs to the fragment, not to its view, so the coroutine is cancelled
        // only when the fragment is destroyed and may still run after onDestroyView, when binding
        // is already null.
        lifecycleScope.launch {
            PremiumTwoDelayedShow.showOfferControllers(this@PremiumTwoFragment)
        }

        // PremiumTwoClickListener serves three views in this class, told apart by the integer
        // argument: 0 for the close button, 1 for the bottom price text and 2 for the confirm
        // button.
        binding?.premiumCloseBtn?.setOnClickListener(
            PremiumTwoClickListener(
                this,
                0,
            )
        )

        // Runs after the switch and close-button wiring, and only on the not-purchased path.
        setupViews()
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again each time the view is recreated. The argument 4 is passed
        // unchanged.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(
            4))
    }

    /**
     * Does nothing inside the apply block when binding is null, and that includes not opening the
     * billing connection.
     */
    fun setupViews() {
        binding?.apply {

            topDetailPrice?.let {
                // Shows the stored "trialPrice" value or the literal fallback "trial" when none is
                // saved. The !! throws NullPointerException if the preferences object has no
                // SharedPreferences.
                it.text = prefHelper.prefs!!.getString("trialPrice", "trial")
            }
            // The connection is opened from inside the binding block with this fragment and code
            // 0, so the callback can update the same views once billing responds.
            BillingConnection.connect(mActivity, PremiumTwoInitCallable(this@PremiumTwoFragment, 0))

        }

        // Code 1 sets the bottom price text apart from the close button (0) and the confirm button
        // (2), which share the same listener class.
        binding?.bottomDetailPrice?.setOnClickListener(PremiumTwoClickListener(
            this,
            1,
        ))

        // Code 2 marks the confirm button. Like the other setup calls it is skipped when binding
        // is null.
        binding?.confirmButton?.setOnClickListener(
            PremiumTwoClickListener(
                this,
                2,
            )
        )

    }

}
