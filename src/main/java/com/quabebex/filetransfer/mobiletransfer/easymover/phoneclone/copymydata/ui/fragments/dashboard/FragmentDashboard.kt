/*
 * Runs the app's dashboard screen. When the view is created it applies the saved language, updates
 * first-run flags in preferences, logs an analytics event, subscribes to a messaging topic, wires
 * the buttons, shows storage usage and fills two ad slots. Every button tap goes through
 * checkPremiumAndNavigate, which passes the action and this fragment, as listener, to
 * NavControllerHelper.showInterstitial. onAdNotReady navigates at once. onAdClosed stores the
 * action in selectedType and sets the shared adClosed flag, and the adClosed observer then calls
 * navigate. navigate either opens a premium screen through navigatePremium or goes to the action's
 * destination, and a premium screen can send the action back through the PREMIUM_BACK fragment
 * result.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import android.widget.FrameLayout
import androidx.navigation.ActionOnlyNavDirections
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialAdLoader
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import adstate.AdState
import app.binding.AdLayoutBinding
import app.navigation.DashboardTabNavigation
import dashboard.ExitDialogClickListener
import app.binding.FragmentDashboardBinding
import gating.PremiumChecker
import navigation.AppRouter
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import util.AppUtils
import storage.StorageUsageRenderer
import app.fileops.OnBoardViewModel
import java.text.DecimalFormat
import java.util.Locale

class FragmentDashboard : Fragment(), InterstitialEventListener {

    /**
     * Companion fields are static, so every dashboard instance shares them, and they return to
     * their initial values only when the process restarts.
     */
    companion object {
        /**
         * Chooses between the "Dashboard" and "Dashboard_second" analytics events in
         * onViewCreated.
         */
        var dashboardLogged = false
        var viewCreated = false
        /**
         * Set before the first interstitial load so later dashboards in the same process skip the
         * load.
         */
        var adsRequested = false
        const val isActive = false
    }


    /**
     * Set in onCreateView and cleared in onDestroyView. Safe calls give null after that, but the
     * !! reads in onViewCreated throw if the binding is missing.
     */
    private var binding: FragmentDashboardBinding? = null
    /**
     * Created with "#.##" in onViewCreated, so values show at most two decimals and no trailing
     * zeros: 3.456 shows as "3.46" and 2.50 as "2.5".
     */
    private var decimalFormat: DecimalFormat? = null
    /**
     * Scoped to the activity, so adClosed and booleanState are the same objects that the activity
     * and its other fragments see.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Assigned in onAttach, and reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Holds the action that the adClosed observer will navigate to. It stays empty until an ad
     * callback sets it.
     */
    @JvmField
    var selectedType = ""

    /** The ad-closed observer's name for navigate (ObserverDispatcher kind 3). */
    fun handleAction(type: String) = navigate(type)

    /**
     * Requested together by permissionLauncher's callback once the single permission it asked for
     * is granted.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by a context that is not an
        // Activity.
        activity = context as Activity
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // The locale is applied before inflation so the layout resolves its strings in the chosen
        // language. With no saved language the configuration is left as it is. Locale.setDefault
        // changes the default for the whole process.
        val language = AppPreferences.instance.getLanguageName()
        val locale = if (language != null) Locale(language) else null
        if (locale != null) {
            Locale.setDefault(locale)
            val configuration = Configuration(activity.resources.configuration)
            configuration.setLocale(locale)
            activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.dashboard_fragment, container, false)
        binding = FragmentDashboardBinding.bind(view)
        return view
    }
    // ---------------------- PERMISSIONS ----------------------

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){isGranted ->
            if (isGranted) {
                // A granted permission leads straight into the storage request, while a denial
                // ends the chain with no further request.
                multiPermissionLauncher.launch(storagePermissions)
            }
        }
    /**
     * Result launchers are registered in property initializers so registration happens before the
     * fragment is created, which registerForActivityResult requires.
     */
    private val multiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions())
    { }
    private val multiPermissionLauncher2 = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions())
    { }

    override fun onDestroyView() {
        try {
            val choice = AppPreferences.instance.prefs.getInt("dashboardNewChoiceAd", 0)
            // Tears down the bottom slot's banner while the binding still exists. Any exception,
            // including one from a missing binding, is printed so that view teardown still
            // completes.
            AdHelper.destroyBanner(binding?.nativeLayoutBottom?.bannerContainer!! as FrameLayout, choice)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared before super so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
        super.onDestroyView()
    }

    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Written on every view creation, not only the first one.
        AppPreferences.instance.prefs.edit().putBoolean("userType", true).apply()

        // Initialize InterstitialAdLoader only once
        if (!adsRequested) {
            adsRequested = true // Mark as done right away
            // The load gets the activity and the time-based interstitial interval stored in
            // preferences.
            InterstitialAdLoader.loadInterstitialAd(activity, AppPreferences.instance.getTimeBaseInterstitial())
        }

        AppPreferences.instance.prefs.edit().putBoolean("first_Time", false).apply()
        // Set here and never reset in this class.
        viewCreated = true
        decimalFormat = DecimalFormat("#.##")

        // The first dashboard of the process logs "Dashboard", later ones "Dashboard_second".
        // Logging errors are caught so view setup continues.
        if (!dashboardLogged) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val params = Bundle()
            try {
                Log.d("Analytics09", "Dashboard")
                firebaseAnalytics.logEvent("Dashboard", params)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                e.printStackTrace()
            }
            dashboardLogged = true
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val params = Bundle()
            try {
                Log.d("Analytics09", "Dashboard_second")
                firebaseAnalytics.logEvent("Dashboard_second", params)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                e.printStackTrace()
            }
        }

        // The flag turns true only when a subscription task succeeds. A failed attempt is
        // therefore retried the next time the view is created. From API 33 the topic is
        // subscribed once notifications are allowed.
        if (!AdState.isTopicSubscribed) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
            // subscribe without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(activity.getString(R.string.fcm_topic))
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                AdState.isTopicSubscribed = true
                            }
                        }
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Asked only when no rationale is due. In the rationale case nothing is
                    // requested on this pass. A grant does not subscribe directly, so the
                    // subscription happens on a later view creation.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            AdState.isTopicSubscribed = true
                        }
                    }
            }
        }
        binding?.apply {
            // Users who have not purchased always see the toolbar premium icon, but the banner
            // appears only when the isPremiumDashboard preference is true.
            if (!AppPreferences.instance.getAppPurchased()) {
                toolbar.toolPremium.visibility = View.VISIBLE
                premiumBanner.visibility =
                    if (AppPreferences.instance.prefs.getBoolean("isPremiumDashboard", false))
                        View.VISIBLE else View.GONE
            } else {
                toolbar.toolPremium.visibility = View.GONE
                premiumBanner.visibility = View.GONE
            }

            // Set listeners using Lambda expressions (SAM conversion)
            toolbar.toolPremium.setOnClickListener {
                // Premium entry points pass an empty action, so the premium screen receives "" as
                // its ACTION.
                navigatePremium("")
            }

            premium.root.setOnClickListener {
                navigatePremium("")
            }

            toolbar.toolMenu.setOnClickListener {
                navigate("settings")
            }
            toolbar.toolMenu.setOnClickListener {
                // A view keeps only one click listener, so this assignment is the one that handles
                // menu taps.
                checkPremiumAndNavigate("settings")
            }

            usedSpace1.setOnClickListener {
                // Each action string must match a branch in navigate. An unmatched string reaches
                // no destination.
                checkPremiumAndNavigate("viewDetail")
            }

            htuBtn.setOnClickListener {
                checkPremiumAndNavigate("howToUse")
            }

            history.setOnClickListener {
                checkPremiumAndNavigate("history")
            }

            sendInvite.setOnClickListener {
                checkPremiumAndNavigate("invite")
            }

            phoneCloneBtn.setOnClickListener {
                checkPremiumAndNavigate("phoneCloneBtn")
            }

            fileTransferBtn.setOnClickListener {
                checkPremiumAndNavigate("fileTransferBtn")
            }
        }

        decimalFormat?.let {
            // The views are passed through safe calls, so without a binding the renderer receives
            // nulls.
            StorageUsageRenderer(activity).showStorage(it, binding?.freeSpace, binding?.totalSpace,
                binding?.progressBarPercent, binding?.progressBarPercent, true)
        }

        AppUtils.setSysNav(AppPreferences.instance.prefs.getBoolean("showDashboardSysNav", false), activity)

        // The center slot is configured entirely from preferences with the "dashboardNew" prefix:
        // ad choice, containers and loading views, unit ids, call-to-action size, colors,
        // clickability, loading display and refresh value. Missing strings fall back to "".
        val centerPreferences = AppPreferences.instance.prefs
        // Throws if the binding was cleared, which ends the rest of view setup.
        val centerAds = binding?.nativeLayoutCenter!!
        AdLauncher.showAd(activity,
            "DashboardCenter",
            centerPreferences.getInt("dashboardNewChoiceAd", 0),
            centerAds.adsLayout,
            centerAds.nativeAdLargeContainer as FrameLayout,
            (centerAds.nativeAdLoadingLarge as AdLayoutBinding).root,
            centerAds.nativeAdContainer as FrameLayout,
            (centerAds.nativeAdLoadingBottom as AdLayoutBinding).root,
            centerAds.bannerContainer as FrameLayout,
            (centerAds.adLoadingTop as AdLayoutBinding).root,
            centerPreferences.getString("dashboardNewBannerAd", "").toString(),
            centerPreferences.getString("dashboardNewNativeAd", "").toString(),
            centerPreferences.getInt("dashboardNewNatCTAHeight", 0),
            centerPreferences.getInt("dashboardNewNatCTASize", 0),
            centerPreferences.getBoolean("dashboardNewAdClickAble", false),
            centerPreferences.getString("dashboardNewNatTxtColor", "").toString(),
            centerPreferences.getString("dashboardNewNatBtnColor", "").toString(),
            centerPreferences.getBoolean("dashboardNewShowAdLoading",false),
            centerPreferences.getInt("dashboardNewAdRefresh",0))

        val bottomPreferences = AppPreferences.instance.prefs
        // The bottom slot takes the same parameter list, read from keys with the "dashboardBottom"
        // prefix.
        val bottomAds = binding?.nativeLayoutBottom!!
        AdLauncher.showAd(activity,
            "DashboardBottom",

            bottomPreferences.getInt("dashboardBottomChoiceAd", 0),
            bottomAds.adsLayout,
            bottomAds.nativeAdLargeContainer as FrameLayout,
            (bottomAds.nativeAdLoadingLarge as AdLayoutBinding).root,
            bottomAds.nativeAdContainer as FrameLayout,
            (bottomAds.nativeAdLoadingBottom as AdLayoutBinding).root,
            bottomAds.bannerContainer as FrameLayout,
            (bottomAds.adLoadingTop as AdLayoutBinding).root,
            bottomPreferences.getString("dashboardBottomBannerAd", "").toString(),
            bottomPreferences.getString("dashboardBottomNativeAd", "").toString(),
            bottomPreferences.getInt("dashboardBottomNatCTAHeight", 0),
            bottomPreferences.getInt("dashboardBottomNatCTASize", 0),
            bottomPreferences.getBoolean("dashboardBottomAdClickAble", false),
            bottomPreferences.getString("dashboardBottomNatTxtColor", "").toString(),
            bottomPreferences.getString("dashboardBottomNatBtnColor", "").toString(),
            bottomPreferences.getBoolean("dashboardBottomShowAdLoading",false),
            bottomPreferences.getInt("dashboardBottomAdRefresh",0))

        // Navigates once the ad flow has finished for the selected action
        viewModel.adClosed.observe(viewLifecycleOwner) {
            // Comparing with true also ignores a null value. navigate resets the flag to false, so
            // a later view's observer, which LiveData gives the latest value, does not navigate
            // again.
            if (it == true) {
                navigate(selectedType)
            }
        }
        // Handle back press
            requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                    // The callback is enabled and tied to the view lifecycle, so every back press
                    // on this screen opens the exit dialog instead of the default back action,
                    // until the view is destroyed.
                    override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )
        checkResult()
    }

    /**
     * Called on the main thread because it uses LiveData.setValue.
     */
    fun navigate(action: String) {
        AppPreferences.instance.prefs.edit().putBoolean("firstClick", false).apply()
        // Cleared before routing so the adClosed observer cannot fire a second navigation for the
        // same action.
        viewModel.adClosed.value = false

        when (action) {
            "viewDetail" -> {
                // Each branch checks PremiumChecker first. When it returns true, the premium
                // screen receives the action and the destination is skipped for now.
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_storageDetailFragment))
            }
            "phoneCloneBtn" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                // Both tab actions use the same DashboardTabNavigation direction and differ only
                // in the tab name, "Clone" or "Transfer".
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    DashboardTabNavigation("Clone"))
            }
            "settings" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }

                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_drawerFragment))
            }
            "howToUse" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_howToUseFragment))
            }
            "history" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_fragmentAllFilesHistory))
            }
            "exitScreen" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_exitFragment))
            }
            "fileTransferBtn" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    DashboardTabNavigation("Transfer"))
            }
            "invite" -> {
                if (PremiumChecker.shouldOpenPremium()) {
                    navigatePremium(action)
                    return
                }
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    ActionOnlyNavDirections(R.id.action_dashboardFragment_to_inviteFragment))
            }
        }
    }

    /**
     * The interstitial helper's loading callback: shows or hides the activity's loading overlay.
     */
    private val adCallback: (Boolean) -> Unit =
        {
            viewModel.booleanState.value = it
        }

    /**
     * Navigation is deferred through the shared flag, so it runs through the observer, which only
     * acts while this view is at least started.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        viewModel.adClosed.value = true
    }
    override fun onAdNotReady(type: String) {
        // With no ad to show, the action is routed at once without going through adClosed.
        navigate(type)
    }


    fun navigatePremium(action: String) {
        // Header type 1 or 2 opens premiumFragment, 3 opens premiumTwoFragment and 4 opens
        // premiumThreeFragment. Any other value navigates nowhere. For example, type 3 with
        // "history" opens premiumTwoFragment with ACTION set to "history".
        when (AppPreferences.instance.getHeaderPremiumType()) {
            1, 2 -> {
                val premiumBundlePremium = Bundle()
                premiumBundlePremium.putString("ACTION", action)
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    R.id.action_dashboardFragment_to_premiumFragment,
                    premiumBundlePremium)
            }
            3 -> {
                val premiumBundleTwo = Bundle()
                premiumBundleTwo.putString("ACTION", action)
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    R.id.action_dashboardFragment_to_premiumTwoFragment,
                    premiumBundleTwo)
            }
            4 -> {
                val premiumBundleThree = Bundle()
                premiumBundleThree.putString("ACTION", action)
                NavigationHelper.navigate(this,
                    R.id.dashboardFragment,
                    R.id.action_dashboardFragment_to_premiumThreeFragment,
                    premiumBundleThree)
            }
        }
    }

    fun checkResult() {
        // Called on every view creation. A new listener for the same request key replaces the
        // earlier one, and a result with no PREMIUM_BACK_KEY value is ignored.
        setFragmentResultListener(AppRouter.PREMIUM_BACK) { _, bundle ->
            bundle.getString(AppRouter.PREMIUM_BACK_KEY)?.let { checkPremiumAndNavigate(it) }
        }
    }
    fun checkPremiumAndNavigate(action: String){
        // Every dashboard action goes through the interstitial helper with the "Dashboard"
        // placement. adCallback toggles the loading overlay, and this fragment receives onAdClosed
        // or onAdNotReady.
        NavControllerHelper.showInterstitial(
            action,
            activity,
            adCallback,
            this,
            "Dashboard",
            AppPreferences.instance.getTimeBaseInterstitial())
    }


    fun showExitDialog() {
        // isVisible is false while the fragment is hidden, so no dialog opens in that state.
        if (!isAdded || !isVisible) return // Prevent crash if fragment is not active

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps leave the dialog open. It closes only
        // through the layout's own controls.
        dialog.setCancelable(false)

        // Inflated without a parent because the dialog's window sets the layout size below.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_exit_dialog, null, false)
        dialog.setContentView(dialogView)

        val window = dialog.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // The transparent background stops the default window background from drawing behind
            // the layout's own background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Throws if the layout has no okButton. ExitDialogClickListener receives both the dialog
        // and this fragment.
        dialogView.findViewById<View>(R.id.okButton)!!.setOnClickListener(ExitDialogClickListener(dialog, this))

        dialog.show()
    }
}
