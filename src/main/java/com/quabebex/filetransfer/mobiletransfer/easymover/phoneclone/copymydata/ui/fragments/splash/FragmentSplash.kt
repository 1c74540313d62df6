package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.splash

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBindings
import navigation.NavControllerHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.loadSplashAds
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialAdLoader
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialCallback
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import billing.BillingConnection
import consent.ConsentCallback
import app.binding.AdsContainerBinding
import app.binding.FragmentBinding
import helpers.logEvent
import helpers.logScreen
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import org.json.JSONException
import org.json.JSONObject
import navigation.AppRouter
import app.fileops.OnBoardViewModel

class FragmentSplash : Fragment(), InterstitialEventListener, InterstitialCallback {

    /**
     * Set by the first call to initSdkAndLoadAds and never reset, so one fragment instance
     * initializes at most once.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var hostActivity: Activity
    private var remoteConfig: FirebaseRemoteConfig? = null
    private var consentInformation: ConsentInformation?=null
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Public so that the companion's remote-config handler and AdsLoader can reach the ad
     * containers. It is null outside the view's lifetime.
     */
    var binding: FragmentBinding<AppCompatTextView, ProgressBar, AppCompatTextView>? = null
    private var firstAdHolder: ProductDetails? = null
    private var secondAdHolder: ProductDetails? = null
    /**
     * Handed to the ad-gated navigation, which calls it to show or hide the activity's ad-loading
     * overlay. The next screen opens from onAdClosed / onAdNotReady once the ad step is over.
     */
    private val navCallback = { loading: Boolean ->
        viewModel.booleanState.value = loading
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity. hostActivity is set here, before onCreateView, and every
        // later callback reads it.
        hostActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The locale is applied before inflation so that the layout's strings resolve in the saved
        // language. With no saved name, the current configuration is kept. Locale.setDefault
        // changes the default for the whole process, which also affects formatting elsewhere.
        val context: Context = hostActivity
        val languageName = MyApp.appManager.getLanguageName()
        val locale = if (languageName != null) Locale(languageName) else null
        if (locale != null) {
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        val view = layoutInflater.inflate(R.layout.fragment_splash_new, container, false)
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.app_icn
        // Views are checked in a fixed order, and missingId is advanced before each lookup, so the
        // thrown message names the first absent view. bottomBannerAd, containAdsText and
        // progressLayout are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.app_icn) != null) {
            missingId = R.id.bottomBannerAd
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBannerAd) != null) {
                missingId = R.id.containAdsText
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.containAdsText) != null) {
                    missingId = R.id.nativeLayoutBottom
                    val nativeLayoutBottom = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                    if (nativeLayoutBottom != null) {
                        val bindingAdsContainer = AdsContainerBinding.bind(nativeLayoutBottom)
                        missingId = R.id.no_need
                        val noNeed = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.no_need)
                        if (noNeed != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                            if (progressBar != null) {
                                missingId = R.id.progressLayout
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.progressLayout) != null) {
                                    missingId = R.id.tag
                                    val tag = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tag)
                                    if (tag != null) {
                                        // The root must be a ConstraintLayout; any other root type
                                        // throws ClassCastException here.
                                        val root = view as ConstraintLayout
                                        binding = FragmentBinding(root, bindingAdsContainer, noNeed, progressBar, tag)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        // Callbacks that outlive the view, such as the progress loop and the remote-config
        // handler, reach binding through safe calls or pass it on, so they see null after this
        // point.
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreen(hostActivity, "splash")

        logEvent(hostActivity, "fragment_splash")
        val window = hostActivity.window
        // WindowInsetsController exists from API 30 on. Older releases use system UI visibility
        // flags on the decor view instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            }
        } else {
            // Immersive sticky full screen on older versions
            window.decorView.systemUiVisibility = 4102
        }
        // Both this call and the consent path below may end in initSdkAndLoadAds. The guard inside
        // that method keeps the work to one run.
        BillingConnection.connect(hostActivity) { initSdkAndLoadAds() }
        if (!MyApp.appManager.getAppPurchased()) {
            // Consent is requested only for users who haven't purchased. The same callback type,
            // holding this fragment, is passed as both the success and the failure listener.
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            consentInformation = UserMessagingPlatform.getConsentInformation(hostActivity)
            consentInformation!!.requestConsentInfoUpdate(hostActivity, params, ConsentCallback(this), ConsentCallback(this))
        } else {
            initSdkAndLoadAds()
        }
        // Back presses do nothing on the splash screen; the callback goes with its view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        // The view model is activity-scoped, so adClosed set by onAdClosed triggers navigation
        // here. The flag is set back to false, so a new view of this fragment does not route
        // again on the replayed value.
        viewModel.adClosed.observe(viewLifecycleOwner) { closed ->
            if (closed) {
                AppRouter.openNextScreen(this, hostActivity)
                viewModel.adClosed.value = false
            }
        }
    }

    fun initSdkAndLoadAds() {
        // Called from the delayed call above, the consent callback and the purchased branch.
        // getAndSet lets only the first caller through, so the SDKs are initialized, the splash
        // interstitial requested and the progress loop started just once per fragment.
        if (initialized.getAndSet(true)) return
        try {
            FirebaseApp.initializeApp(hostActivity)
            MobileAds.initialize(hostActivity)
            try {
                // Interstitial failures are caught here on their own so that the remote-config
                // fetch below still runs.
                InterstitialAdLoader.loadSplashInterstitialAd(hostActivity, hostActivity.getString(R.string.admob_splash_int), this)
            } catch (adp: Exception) {
                adp.printStackTrace()
            }
            fetchRemoteConfig()
        } catch (ex: IllegalStateException) {
            Log.d("837check", "ex$ex")
            ex.cause
        } catch (ex: NoClassDefFoundError) {
            ex.cause
        }
        // This runs even when an SDK initialization above threw, so the progress loop, and its
        // route at step 400, still take the user onward.
        binding?.progressBar?.setVisibility(View.VISIBLE)
        lifecycleScope.launch {
            // The range is inclusive, so 401 steps of about 10 ms each make the splash last at
            // least four seconds before step 400 routes onward. The loop runs in the fragment's
            // lifecycle scope, not the view's, so it keeps stepping until the fragment itself is
            // destroyed. After the view is gone, the bar updates are skipped through the null
            // binding.
            for (progress in 0..400) {
                binding?.progressBar?.progress = progress
                onSplashResult(progress)
                delay(10L)
            }
        }
    }

    /**
     * Only the final step of the progress loop, 400, routes onward. Every earlier step sets the
     * flag false. The flag lives in the companion, so it is shared across instances, and a later
     * instance resets it on its first step.
     */
    fun onSplashResult(resultCode: Int) {
        if (resultCode == 400) {
            splashWithoutContinue = true
            logScreen(hostActivity, "splash_without_continue")
            logEvent(hostActivity, "splashWithoutContinueBtn")
            routeToNextScreen()
            return
        }
        splashWithoutContinue = false
    }

    fun fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a one-second minimum interval, almost every launch fetches from the server rather
        // than reusing cached values.
        remoteConfig?.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1).build())
        // The listener is bound to hostActivity, so it is dropped if the activity stops before the
        // fetch completes. On completion, the companion handler receives this fragment.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(hostActivity) { task -> onRemoteConfigFetched(this, task) }
    }

    override fun onAdNotReady(type: String) {
        // Also used as the purchased-user path from startAppNavigation, so the next screen opens
        // without showing an ad.
        AppRouter.openNextScreen(this, hostActivity)
    }

    override fun onAdClosed(type: String) {
        // Navigation is left to the adClosed observer, which is tied to the view's lifecycle, so it
        // only fires while the view is at least started.
        viewModel.adClosed.value = true
    }


    /**
     * For variant 1 with its premium flag on, this shows a premium screen chosen by the splash
     * premium type (1 to 4) and returns. Any other type, variant 1 with the flag off, and variants
     * 2 to 5 fall through to the ad-gated navigation at the end. Any other variant goes straight
     * to the dashboard with no ad. First launches read the first-splash values; later launches
     * read the all-splash values.
     */
    private fun routeToNextScreen() {
        if (MyApp.appManager.isFirstTime()) {
            val splashVar = MyApp.appManager.getPremFirstSplashVar()
            if (splashVar != 1) {
                // Values outside 1 to 5, including 0, skip both the premium screen and the
                // interstitial.
                if (splashVar != 2 && splashVar != 3 && splashVar != 4 && splashVar != 5) {
                    NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment))
                    return
                }
            } else if (MyApp.appManager.getFirstTimePremium()) {
                logScreen(hostActivity, "sp_1st_time")
                logEvent(hostActivity, "splash_1st_time")
                when (MyApp.appManager.getSplashPremiumType()) {
                    1, 2 -> {
                        // Types 1 and 2 share this screen. FROM_SPLASH is passed to every premium
                        // destination opened from here.
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    3 -> {
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumTwoFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    4 -> {
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumThreeFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    else -> {}
                }
            }
        } else {
            val splashVar2 = MyApp.appManager.getPremAllSplashVar()
            // Same rule as for first launches, using the all-splash variant and the all-time
            // premium flag.
            if (splashVar2 != 1) {
                if (splashVar2 != 2 && splashVar2 != 3 && splashVar2 != 4 && splashVar2 != 5) {
                    NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment))
                    return
                }
            } else if (MyApp.appManager.getAllTimePremium()) {
                logScreen(hostActivity, "sp_2nd_time")
                logEvent(hostActivity, "splash_2nd_time")
                when (MyApp.appManager.getSplashPremiumType()) {
                    1, 2 -> {
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    3 -> {
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumTwoFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    4 -> {
                        NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, R.id.action_splashFragment_to_premiumThreeFragment, Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        })
                        return
                    }

                    else -> {}
                }
            }
        }
        // Reached for variant 1 with the premium flag off or no premium screen type, or for variants 2 to 5.
        startAppNavigation()
    }

    private fun startAppNavigation() {
        if (!MyApp.appManager.getAppPurchased()) {
            // Unpurchased users go through the ad-gated navigation, which reports back through this
            // fragment's onAdClosed / onAdNotReady. Purchased users skip the ad and open the next
            // screen directly.
            NavControllerHelper.showInterstitialAd(hostActivity, this@FragmentSplash, "", navCallback)
        } else {
            onAdNotReady("")
        }
    }

    companion object {
        var splashWithoutContinue: Boolean = false
        const val isActive = false

        fun setTimeBaseAdTimer() {
            // prefs must be non-null, or this throws. For example, a stored 3 gives 30000 ms,
            // which is 30 s; 0, a missing key, or anything outside 1 to 5 gives 60000 ms.
            val timerValue = MyApp.appManager.prefs!!.getInt("timeBaseAdTimerValue", 0)
            MyApp.appManager.setTimeBaseAdTimer(
                when (timerValue) {
                    1 -> 60000
                    2 -> 45000
                    3 -> 30000
                    4 -> 20000
                    5 -> 15000
                    else -> 60000
                }
            )
        }

        fun onRemoteConfigFetched(splash: FragmentSplash, task: Task<*>) {

            // A failed fetch changes nothing here; every value keeps whatever was stored before.
            if (task.isSuccessful) {
                // This starts another fetch and activate without waiting for it. The reads below
                // use the values activated by the task that just completed.
                splash.remoteConfig!!.fetchAndActivate()
                try {
                    // The parameter name comes from a string resource, so renaming the key is a
                    // resource change. The JSON must hold the Splash, timebaseCounter and
                    // appopenAll arrays. Only element 0 of each is read, and an empty array
                    // throws, skipping all three groups.
                    val remoteConfig2 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_splash))
                    Log.i("getting_remote_ids", "remoteConfig2: $remoteConfig2")
                    val obj = JSONObject(remoteConfig2)
                    val array = obj.getJSONArray("Splash")
                    val jsonObject71 = obj.getJSONArray("timebaseCounter")
                    val jsonObject72 = obj.getJSONArray("appopenAll")
                    val array_array = array.getJSONObject(0)
                    val array_array71 = jsonObject71.getJSONObject(0)
                    val array_array72 = jsonObject72.getJSONObject(0)
                    // The three groups below are parsed independently. A missing or mistyped key
                    // stops only its own group, and setters that ran before it keep their new
                    // values.
                    try {
                        MyApp.appManager.setSplashBannerAd(array_array.getString("ban"))
                        MyApp.appManager.setSplashShowAdLoading(array_array.getBoolean("ad_loading"))
                        // Splash ads load only after both splash values are stored. binding may be
                        // null here if the view was already destroyed.
                        AdLauncher.loadSplashAds(splash.hostActivity, MyApp.appManager, splash.binding)
                    } catch (e3: JSONException) {
                        Log.d("getting_remote_ids", "Splash" + e3.message)
                    }
                    try {
                        MyApp.appManager.setTimeBaseAd1(array_array71.getInt("timebase"))
                        MyApp.appManager.setTimeBaseInterstitialLoading(array_array71.getBoolean("all_int_loading"))
                        MyApp.appManager.setTimeBaseInterstitial(array_array71.getString("all_int"))
                        MyApp.appManager.setTimeBaseAdTimerValue(array_array71.getInt("timebase_ad_timer_value"))
                        MyApp.appManager.setTimeBaseAdCounter(array_array71.getInt("counter_ad"))
                        // Runs only if every timebase key above parsed. It reads
                        // timeBaseAdTimerValue from prefs, not the value parsed just above.
                        setTimeBaseAdTimer()
                    } catch (e4: JSONException) {
                        Log.d("getting_remote_ids", "timebase" + e4.message)
                    }
                    try {
                        MyApp.appManager.setAllAppOpenId(array_array72.getString("all_app_open"))
                        MyApp.appManager.setAppOpenLoading(array_array72.getBoolean("all_app_open_loading"))
                    } catch (e5: JSONException) {
                        Log.d("getting_remote_ids", "timebase" + e5.message)
                    }
                } catch (e: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e")
                } catch (e2: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e2")
                } catch (e6: Exception) {
                    Log.d("FetchAd12", "Exception$e6")
                }
                // Each remote-config section has its own try, so one malformed section doesn't
                // stop the ones after it.
                try {
                    val remoteConfig21 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_screen_controll))
                    Log.i("getting_remote_ids", "screenControl: $remoteConfig21")
                    val array_array73 = JSONObject(remoteConfig21).getJSONArray("screen_control").getJSONObject(0)
                    // Key spellings such as loc_first_time_contol must match the remote JSON
                    // exactly. A missing key throws, and this setter and every later one in the
                    // block are not applied on this launch.
                    MyApp.appManager.setFirstTimeLanguage(array_array73.getBoolean("loc_first_time_contol"))
                    MyApp.appManager.setAllTimeLanguage(array_array73.getBoolean("loc_all_time_contol"))
                    MyApp.appManager.setFirstTimeOnBoard(array_array73.getBoolean("onboarding_first_time_contol"))
                    MyApp.appManager.setAllTimeOnBoard(array_array73.getBoolean("onboarding_all_time_contol"))
                    MyApp.appManager.setFirstTimePremium(array_array73.getBoolean("premium_first_time_contol"))
                    MyApp.appManager.setAllTimePremium(array_array73.getBoolean("premium_all_time_contol"))
                    MyApp.appManager.setShowExitScreen(array_array73.getBoolean("exit_screen_show"))
                    MyApp.appManager.setShowLangSysNav(array_array73.getBoolean("loc_nav_show"))
                    MyApp.appManager.setShowOnBoardSysNav(array_array73.getBoolean("onboarding_nav_show"))
                    MyApp.appManager.setShowDashboardSysNav(array_array73.getBoolean("dashboard_nav_show"))
                    MyApp.appManager.setShowInnerSysNav(array_array73.getBoolean("innerDash_nav_show"))
                    MyApp.appManager.setShowExitNav(array_array73.getBoolean("exit_nav_show"))
                    MyApp.appManager.setShowTransferSysNav(array_array73.getBoolean("transfer_nav_show"))
                    MyApp.appManager.setPremFirstSplashVar(array_array73.getInt("premium_flow_first_time"))
                    MyApp.appManager.setPremAllSplashVar(array_array73.getInt("premium_flow_all_time"))
                    MyApp.appManager.setSplashPremiumType(array_array73.getInt("premium_splash_type"))
                    MyApp.appManager.setHeaderPremiumType(array_array73.getInt("premium_header_type"))
                    MyApp.appManager.setIsPremiumDashboard(array_array73.getBoolean("dashboard_premium_banner_control"))
                } catch (e7: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e7")
                } catch (e8: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e8")
                } catch (e9: Exception) {
                    Log.d("FetchAd12", "Exception$e9")
                }
                try {
                    val remoteConfig23 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_lang_key))
                    Log.i("getting_remote_ids", "languageControl: $remoteConfig23")
                    // Only element 0 of the Localization array is read.
                    val array_array74 = JSONObject(remoteConfig23).getJSONArray("Localization").getJSONObject(0)
                    MyApp.appManager.setLanguageChoiceAd(array_array74.getInt("ad_type"))
                    MyApp.appManager.setLanguageShowAdLoading(array_array74.getBoolean("ad_loading"))
                    MyApp.appManager.setLanguageBannerAd(array_array74.getString("ban"))
                    MyApp.appManager.setLanguageNativeAd(array_array74.getString("nat"))
                    MyApp.appManager.setLangAdRefresh(array_array74.getInt("refresh"))
                    MyApp.appManager.setLangAdClickAble(array_array74.getBoolean("nat_clickable"))
                    MyApp.appManager.setLanguageNatTxtColor(array_array74.getString("nat_cta_text_color"))
                    MyApp.appManager.setLanguageNatBtnColor(array_array74.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLanguageNatCtaSize(array_array74.getInt("nat_cta_size"))
                    MyApp.appManager.setLanguageNatCtaHeight(array_array74.getInt("nat_cta_height"))
                    MyApp.appManager.setLanguageNatCtaPos(array_array74.getInt("button_position"))
                    MyApp.appManager.setLangNatTxtSize(array_array74.getInt("button_text"))
                    MyApp.appManager.setLangAdBtnAnimated(array_array74.getBoolean("button_animation"))
                } catch (e10: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e10")
                } catch (e11: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e11")
                } catch (e12: Exception) {
                    Log.d("FetchAd12", "Exception$e12")
                }
                try {
                    val remoteConfig24 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_onboard_key))
                    Log.i("getting_remote_ids", "onBoardControl: $remoteConfig24")
                    val obj2 = JSONObject(remoteConfig24)
                    val jsonObject75 = obj2.getJSONArray("OnBoardOne")
                    val jsonObject76 = obj2.getJSONArray("OnBoardTwo")
                    val jsonObject77 = obj2.getJSONArray("OnBoardThree")
                    val jsonObject78 = obj2.getJSONArray("OnBoardFull1")
                    val jsonObject79 = obj2.getJSONArray("OnBoardFull2")
                    // All six arrays are looked up before any setter runs, so one missing array
                    // leaves every onboarding value untouched.
                    val jsonObject80 = obj2.getJSONArray("AllOnBoardingControl")
                    val array_array75 = jsonObject75.getJSONObject(0)
                    val array_array76 = jsonObject76.getJSONObject(0)
                    val array_array77 = jsonObject77.getJSONObject(0)
                    val array_array78 = jsonObject78.getJSONObject(0)
                    val array_array79 = jsonObject79.getJSONObject(0)
                    val array_array7 = jsonObject80.getJSONObject(0)
                    MyApp.appManager.setOnBoardOneChoiceAd(array_array75.getInt("ad_type"))
                    MyApp.appManager.setOnBoardOneBannerAd(array_array75.getString("ban"))
                    MyApp.appManager.setOnBoardOneNativeAd(array_array75.getString("nat"))
                    MyApp.appManager.setOnBoardOneNatCtaSize(array_array75.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardTwoChoiceAd(array_array76.getInt("ad_type"))
                    MyApp.appManager.setOnBoardTwoBannerAd(array_array76.getString("ban"))
                    MyApp.appManager.setOnBoardTwoNativeAd(array_array76.getString("nat"))
                    MyApp.appManager.setOnBoardTwoNatCtaSize(array_array76.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardThreeChoiceAd(array_array77.getInt("ad_type"))
                    MyApp.appManager.setOnBoardThreeBannerAd(array_array77.getString("ban"))
                    MyApp.appManager.setOnBoardThreeNativeAd(array_array77.getString("nat"))
                    MyApp.appManager.setOnBoardThreeNatCtaSize(array_array77.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardFourNativeAd(array_array78.getString("nat"))
                    MyApp.appManager.setOnBoardFiveNativeAd(array_array79.getString("nat"))
                    MyApp.appManager.setOnBoardSwipeControl(array_array7.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardSkipControl(array_array7.getBoolean("skip"))
                    MyApp.appManager.setOnBoardSwipeAnimated(array_array7.getBoolean("skip_animation"))
                    MyApp.appManager.setOnBoardBtnType(array_array7.getBoolean("button_type"))
                    MyApp.appManager.setOnBoardPos(array_array7.getInt("button_position"))
                    MyApp.appManager.setOnBoardTextStart(array_array7.getInt("button_text_start"))
                    MyApp.appManager.setOnBoardTextEnd(array_array7.getInt("button_text_last"))
                    MyApp.appManager.setOnBoardBtnAnimated(array_array7.getBoolean("button_animation"))
                    MyApp.appManager.setOnBoardShowAdLoading(array_array7.getBoolean("ad_loading"))
                    MyApp.appManager.setOnBoardAdClickAble(array_array7.getBoolean("nat_clickable"))
                    MyApp.appManager.setOnBoardNatCtaTxtColor(array_array7.getString("nat_cta_text_color"))
                    MyApp.appManager.setOnBoardNatBtnColor(array_array7.getString("nat_cta_btn_color"))
                    MyApp.appManager.setOnBoardNatCtaHeight(array_array7.getInt("nat_cta_height"))
                    MyApp.appManager.setOnBoardFullNativeType(array_array7.getInt("full_nat_type"))
                    // Reads the same swipe key as setOnBoardingSwipe, so both receive one value.
                    MyApp.appManager.setOnBoardBtnControl(array_array7.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardLoadControl(array_array7.getBoolean("ad_show_once"))
                } catch (e13: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e13")
                } catch (e14: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e14")
                } catch (e15: Exception) {
                    Log.d("FetchAd12", "Exception$e15")
                }
                try {
                    val remoteConfig26 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_others_key))
                    Log.i("getting_remote_ids", "otherAdsKeys: $remoteConfig26")
                    val obj3 = JSONObject(remoteConfig26)
                    // All eighteen screen objects are looked up before any setter runs, so a
                    // missing array leaves every screen unchanged. Names such as stroage must
                    // match the remote JSON exactly as spelled.
                    val array_array81 = obj3.getJSONArray("dashboard").getJSONObject(0)
                    val array_array82 = obj3.getJSONArray("Invite").getJSONObject(0)
                    val array_array83 = obj3.getJSONArray("howtoUse").getJSONObject(0)
                    val array_array84 = obj3.getJSONArray("chooseFile").getJSONObject(0)
                    val array_array85 = obj3.getJSONArray("qr").getJSONObject(0)
                    val array_array86 = obj3.getJSONArray("scan").getJSONObject(0)
                    val array_array87 = obj3.getJSONArray("phoneClone").getJSONObject(0)
                    val array_array88 = obj3.getJSONArray("phoneCloneFile").getJSONObject(0)
                    val array_array89 = obj3.getJSONArray("Link").getJSONObject(0)
                    val array_array810 = obj3.getJSONArray("history").getJSONObject(0)
                    val array_array811 = obj3.getJSONArray("stroage").getJSONObject(0)
                    val array_array812 = obj3.getJSONArray("exit").getJSONObject(0)
                    val array_array813 = obj3.getJSONArray("setting").getJSONObject(0)
                    val array_array814 = obj3.getJSONArray("transfer").getJSONObject(0)
                    val array_array815 = obj3.getJSONArray("dashboardBottom").getJSONObject(0)
                    val array_array816 = obj3.getJSONArray("deviceSelect").getJSONObject(0)
                    val array_array817 = obj3.getJSONArray("directWifi").getJSONObject(0)
                    val array_array818 = obj3.getJSONArray("ScanSelect").getJSONObject(0)
                    // Every screen group uses the same ten keys in the same order. A missing key
                    // in one screen stops this block there, so that screen's remaining values and
                    // every screen listed after it keep their previous values.
                    MyApp.appManager.setDashboardNewChoiceAd(array_array81.getInt("ad_type"))
                    MyApp.appManager.setDashboardNewShowAdLoading(array_array81.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardNewBannerAd(array_array81.getString("ban"))
                    MyApp.appManager.setDashboardNewNativeAd(array_array81.getString("nat"))
                    MyApp.appManager.setDashboardNewAdRefresh(array_array81.getInt("refresh"))
                    MyApp.appManager.setDashboardNewAdClickAble(array_array81.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardNewNatTxtColor(array_array81.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardNewNatBtnColor(array_array81.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardNewNatCtaSize(array_array81.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardNewNatCtaHeight(array_array81.getInt("nat_cta_height"))
                    MyApp.appManager.setInviteFragChoiceAd(array_array82.getInt("ad_type"))
                    MyApp.appManager.setInviteFragShowAdLoading(array_array82.getBoolean("ad_loading"))
                    MyApp.appManager.setInviteFragBannerAd(array_array82.getString("ban"))
                    MyApp.appManager.setInviteFragNativeAd(array_array82.getString("nat"))
                    MyApp.appManager.setInviteFragAdRefresh(array_array82.getInt("refresh"))
                    MyApp.appManager.setInviteFragAdClickAble(array_array82.getBoolean("nat_clickable"))
                    MyApp.appManager.setInviteFragNatTxtColor(array_array82.getString("nat_cta_text_color"))
                    MyApp.appManager.setInviteFragNatBtnColor(array_array82.getString("nat_cta_btn_color"))
                    MyApp.appManager.setInviteFragNatCtaSize(array_array82.getInt("nat_cta_size"))
                    MyApp.appManager.setInviteNatCtaHeight(array_array82.getInt("nat_cta_height"))
                    MyApp.appManager.setUseToHowChoiceAd(array_array83.getInt("ad_type"))
                    MyApp.appManager.setUseToHowShowAdLoading(array_array83.getBoolean("ad_loading"))
                    MyApp.appManager.setUseToHowBannerAd(array_array83.getString("ban"))
                    MyApp.appManager.setUseToHowNativeAd(array_array83.getString("nat"))
                    MyApp.appManager.setUseToHowAdRefresh(array_array83.getInt("refresh"))
                    MyApp.appManager.setUseToHowAdClickAble(array_array83.getBoolean("nat_clickable"))
                    MyApp.appManager.setUseToHowNatTxtColor(array_array83.getString("nat_cta_text_color"))
                    MyApp.appManager.setUseToHowNatBtnColor(array_array83.getString("nat_cta_btn_color"))
                    MyApp.appManager.setUseToHowNatCtaSize(array_array83.getInt("nat_cta_size"))
                    MyApp.appManager.setUseToHowNatCtaHeight(array_array83.getInt("nat_cta_height"))
                    MyApp.appManager.setViewPagerChoiceAd(array_array84.getInt("ad_type"))
                    MyApp.appManager.setViewPagerShowAdLoading(array_array84.getBoolean("ad_loading"))
                    MyApp.appManager.setViewPagerBannerAd(array_array84.getString("ban"))
                    MyApp.appManager.setViewPagerNativeAd(array_array84.getString("nat"))
                    MyApp.appManager.setViewPagerAdRefresh(array_array84.getInt("refresh"))
                    MyApp.appManager.setViewPagerAdClickAble(array_array84.getBoolean("nat_clickable"))
                    MyApp.appManager.setViewPagerNatTxtColor(array_array84.getString("nat_cta_text_color"))
                    MyApp.appManager.setViewPagerNatBtnColor(array_array84.getString("nat_cta_btn_color"))
                    MyApp.appManager.setViewPagerNatCtaSize(array_array84.getInt("nat_cta_size"))
                    MyApp.appManager.setViewPagerNatCtaHeight(array_array84.getInt("nat_cta_height"))
                    MyApp.appManager.setQrViewerChoiceAd(array_array85.getInt("ad_type"))
                    MyApp.appManager.setQrViewerShowAdLoading(array_array85.getBoolean("ad_loading"))
                    MyApp.appManager.setQrViewerBannerAd(array_array85.getString("ban"))
                    MyApp.appManager.setQrViewerNativeAd(array_array85.getString("nat"))
                    MyApp.appManager.setQrViewerAdRefresh(array_array85.getInt("refresh"))
                    MyApp.appManager.setQrViewerAdClickAble(array_array85.getBoolean("nat_clickable"))
                    MyApp.appManager.setQrViewerNatTxtColor(array_array85.getString("nat_cta_text_color"))
                    MyApp.appManager.setQrViewerNatBtnColor(array_array85.getString("nat_cta_btn_color"))
                    MyApp.appManager.setQrViewerNatCtaSize(array_array85.getInt("nat_cta_size"))
                    MyApp.appManager.setQrViewerNatCtaHeight(array_array85.getInt("nat_cta_height"))
                    MyApp.appManager.setScannerChoiceAd(array_array86.getInt("ad_type"))
                    MyApp.appManager.setScannerShowAdLoading(array_array86.getBoolean("ad_loading"))
                    MyApp.appManager.setScannerBannerAd(array_array86.getString("ban"))
                    MyApp.appManager.setScannerNativeAd(array_array86.getString("nat"))
                    MyApp.appManager.setScannerAdRefresh(array_array86.getInt("refresh"))
                    MyApp.appManager.setScannerAdClickAble(array_array86.getBoolean("nat_clickable"))
                    MyApp.appManager.setScannerNatTxtColor(array_array86.getString("nat_cta_text_color"))
                    MyApp.appManager.setScannerNatBtnColor(array_array86.getString("nat_cta_btn_color"))
                    MyApp.appManager.setScannerNatCtaSize(array_array86.getInt("nat_cta_size"))
                    MyApp.appManager.setScannerNatCtaHeight(array_array86.getInt("nat_cta_height"))
                    MyApp.appManager.setCloneDashboardChoiceAd(array_array87.getInt("ad_type"))
                    MyApp.appManager.setCloneDashboardShowAdLoading(array_array87.getBoolean("ad_loading"))
                    MyApp.appManager.setCloneDashboardBannerAd(array_array87.getString("ban"))
                    MyApp.appManager.setCloneDashboardNativeAd(array_array87.getString("nat"))
                    MyApp.appManager.setCloneDashboardAdRefresh(array_array87.getInt("refresh"))
                    MyApp.appManager.setCloneDashboardAdClickAble(array_array87.getBoolean("nat_clickable"))
                    MyApp.appManager.setCloneDashboardNatTxtColor(array_array87.getString("nat_cta_text_color"))
                    MyApp.appManager.setCloneDashboardNatBtnColor(array_array87.getString("nat_cta_btn_color"))
                    MyApp.appManager.setCloneDashboardNatCtaSize(array_array87.getInt("nat_cta_size"))
                    MyApp.appManager.setCloneDashboardNatCtaHeight(array_array87.getInt("nat_cta_height"))
                    MyApp.appManager.setCloneFileChoiceAd(array_array88.getInt("ad_type"))
                    MyApp.appManager.setCloneFileShowAdLoading(array_array88.getBoolean("ad_loading"))
                    MyApp.appManager.setCloneFileBannerAd(array_array88.getString("ban"))
                    MyApp.appManager.setCloneFileNativeAd(array_array88.getString("nat"))
                    MyApp.appManager.setCloneFileAdRefresh(array_array88.getInt("refresh"))
                    MyApp.appManager.setCloneFileAdClickAble(array_array88.getBoolean("nat_clickable"))
                    MyApp.appManager.setCloneFileNatTxtColor(array_array88.getString("nat_cta_text_color"))
                    MyApp.appManager.setCloneFileNatBtnColor(array_array88.getString("nat_cta_btn_color"))
                    MyApp.appManager.setCloneFileNatCtaSize(array_array88.getInt("nat_cta_size"))
                    MyApp.appManager.setCloneFileNatCtaHeight(array_array88.getInt("nat_cta_height"))
                    MyApp.appManager.setLinkCreateChoiceAd(array_array89.getInt("ad_type"))
                    MyApp.appManager.setLinkCreateShowAdLoading(array_array89.getBoolean("ad_loading"))
                    MyApp.appManager.setLinkCreateBannerAd(array_array89.getString("ban"))
                    MyApp.appManager.setLinkCreateNativeAd(array_array89.getString("nat"))
                    MyApp.appManager.setLinkCreateAdRefresh(array_array89.getInt("refresh"))
                    MyApp.appManager.setLinkCreateAdClickAble(array_array89.getBoolean("nat_clickable"))
                    MyApp.appManager.setLinkCreateNatTxtColor(array_array89.getString("nat_cta_text_color"))
                    MyApp.appManager.setLinkCreateNatBtnColor(array_array89.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLinkCreateNatCtaSize(array_array89.getInt("nat_cta_size"))
                    MyApp.appManager.setLinkCreateNatCtaHeight(array_array89.getInt("nat_cta_height"))
                    MyApp.appManager.setHistFragChoiceAd(array_array810.getInt("ad_type"))
                    MyApp.appManager.setHistFragShowAdLoading(array_array810.getBoolean("ad_loading"))
                    MyApp.appManager.setHistFragBannerAd(array_array810.getString("ban"))
                    MyApp.appManager.setHistFragNativeAd(array_array810.getString("nat"))
                    MyApp.appManager.setHistFragAdRefresh(array_array810.getInt("refresh"))
                    MyApp.appManager.setHistFragAdClickAble(array_array810.getBoolean("nat_clickable"))
                    MyApp.appManager.setHistFragNatTxtColor(array_array810.getString("nat_cta_text_color"))
                    MyApp.appManager.setHistFragNatBtnColor(array_array810.getString("nat_cta_btn_color"))
                    MyApp.appManager.setHistFragNatCtaSize(array_array810.getInt("nat_cta_size"))
                    MyApp.appManager.setHistFragNatCtaHeight(array_array810.getInt("nat_cta_height"))
                    MyApp.appManager.setStoragesChoiceAd(array_array811.getInt("ad_type"))
                    MyApp.appManager.setStoragesShowAdLoading(array_array811.getBoolean("ad_loading"))
                    MyApp.appManager.setStoragesBannerAd(array_array811.getString("ban"))
                    MyApp.appManager.setStoragesNativeAd(array_array811.getString("nat"))
                    MyApp.appManager.setStoragesAdRefresh(array_array811.getInt("refresh"))
                    MyApp.appManager.setStoragesAdClickAble(array_array811.getBoolean("nat_clickable"))
                    MyApp.appManager.setStoragesNatTxtColor(array_array811.getString("nat_cta_text_color"))
                    MyApp.appManager.setStoragesNatBtnColor(array_array811.getString("nat_cta_btn_color"))
                    MyApp.appManager.setStoragesNatCtaSize(array_array811.getInt("nat_cta_size"))
                    MyApp.appManager.setStoragesNatCtaHeight(array_array811.getInt("nat_cta_height"))
                    MyApp.appManager.setExitFragChoiceAd(array_array812.getInt("ad_type"))
                    MyApp.appManager.setExitFragShowAdLoading(array_array812.getBoolean("ad_loading"))
                    MyApp.appManager.setExitFragBannerAd(array_array812.getString("ban"))
                    MyApp.appManager.setExitFragNativeAd(array_array812.getString("nat"))
                    MyApp.appManager.setExitFragAdRefresh(array_array812.getInt("refresh"))
                    MyApp.appManager.setExitFragAdClickAble(array_array812.getBoolean("nat_clickable"))
                    MyApp.appManager.setExitFragNatTxtColor(array_array812.getString("nat_cta_text_color"))
                    MyApp.appManager.setExitFragNatBtnColor(array_array812.getString("nat_cta_btn_color"))
                    MyApp.appManager.setExitFragNatCtaSize(array_array812.getInt("nat_cta_size"))
                    MyApp.appManager.setExitFragNatCtaHeight(array_array812.getInt("nat_cta_height"))
                    MyApp.appManager.setDrawerChoiceAd(array_array813.getInt("ad_type"))
                    MyApp.appManager.setDrawerShowAdLoading(array_array813.getBoolean("ad_loading"))
                    MyApp.appManager.setDrawerBannerAd(array_array813.getString("ban"))
                    MyApp.appManager.setDrawerNativeAd(array_array813.getString("nat"))
                    MyApp.appManager.setDrawerAdRefresh(array_array813.getInt("refresh"))
                    MyApp.appManager.setDrawerAdClickAble(array_array813.getBoolean("nat_clickable"))
                    MyApp.appManager.setDrawerNatTxtColor(array_array813.getString("nat_cta_text_color"))
                    MyApp.appManager.setDrawerNatBtnColor(array_array813.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDrawerNatCtaSize(array_array813.getInt("nat_cta_size"))
                    MyApp.appManager.setDrawerNatCtaHeight(array_array813.getInt("nat_cta_height"))
                    MyApp.appManager.setTransFragChoiceAd(array_array814.getInt("ad_type"))
                    MyApp.appManager.setTransFragShowAdLoading(array_array814.getBoolean("ad_loading"))
                    MyApp.appManager.setTransFragBannerAd(array_array814.getString("ban"))
                    MyApp.appManager.setTransFragNativeAd(array_array814.getString("nat"))
                    MyApp.appManager.setTransFragAdRefresh(array_array814.getInt("refresh"))
                    MyApp.appManager.setTransFragAdClickAble(array_array814.getBoolean("nat_clickable"))
                    MyApp.appManager.setTransFragNatTxtColor(array_array814.getString("nat_cta_text_color"))
                    MyApp.appManager.setTransFragNatBtnColor(array_array814.getString("nat_cta_btn_color"))
                    MyApp.appManager.setTransFragNatCtaSize(array_array814.getInt("nat_cta_size"))
                    MyApp.appManager.setTransFragNatCtaHeight(array_array814.getInt("nat_cta_height"))
                    MyApp.appManager.setDashboardBottomChoiceAd(array_array815.getInt("ad_type"))
                    MyApp.appManager.setDashboardBottomShowAdLoading(array_array815.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardBottomBannerAd(array_array815.getString("ban"))
                    MyApp.appManager.setDashboardBottomNativeAd(array_array815.getString("nat"))
                    MyApp.appManager.setDashboardBottomAdRefresh(array_array815.getInt("refresh"))
                    MyApp.appManager.setDashboardBottomAdClickAble(array_array815.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardBottomNatTxtColor(array_array815.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardBottomNatBtnColor(array_array815.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardBottomNatCtaSize(array_array815.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardBottomNatCtaHeight(array_array815.getInt("nat_cta_height"))
                    MyApp.appManager.setRecDeviceFragChoiceAd(array_array816.getInt("ad_type"))
                    MyApp.appManager.setRecDeviceFragShowAdLoading(array_array816.getBoolean("ad_loading"))
                    MyApp.appManager.setRecDeviceFragBannerAd(array_array816.getString("ban"))
                    MyApp.appManager.setRecDeviceFragNativeAd(array_array816.getString("nat"))
                    MyApp.appManager.setRecDeviceFragAdRefresh(array_array816.getInt("refresh"))
                    MyApp.appManager.setRecDeviceFragAdClickAble(array_array816.getBoolean("nat_clickable"))
                    MyApp.appManager.setRecDeviceFragNatTxtColor(array_array816.getString("nat_cta_text_color"))
                    MyApp.appManager.setRecDeviceFragNatBtnColor(array_array816.getString("nat_cta_btn_color"))
                    MyApp.appManager.setRecDeviceFragNatCtaSize(array_array816.getInt("nat_cta_size"))
                    MyApp.appManager.setRecDeviceFragNatCtaHeight(array_array816.getInt("nat_cta_height"))
                    MyApp.appManager.setDirectWifiFragChoiceAd(array_array817.getInt("ad_type"))
                    MyApp.appManager.setDirectWifiFragShowAdLoading(array_array817.getBoolean("ad_loading"))
                    MyApp.appManager.setDirectWifiFragBannerAd(array_array817.getString("ban"))
                    MyApp.appManager.setDirectWifiFragNativeAd(array_array817.getString("nat"))
                    MyApp.appManager.setDirectWifiFragAdRefresh(array_array817.getInt("refresh"))
                    MyApp.appManager.setDirectWifiFragAdClickAble(array_array817.getBoolean("nat_clickable"))
                    MyApp.appManager.setDirectWifiFragNatTxtColor(array_array817.getString("nat_cta_text_color"))
                    MyApp.appManager.setDirectWifiFragNatBtnColor(array_array817.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDirectWifiFragNatCtaSize(array_array817.getInt("nat_cta_size"))
                    MyApp.appManager.setDirectWifiFragNatCtaHeight(array_array817.getInt("nat_cta_height"))
                    MyApp.appManager.setGoToScannerFragChoiceAd(array_array818.getInt("ad_type"))
                    MyApp.appManager.setGoToScannerFragShowAdLoading(array_array818.getBoolean("ad_loading"))
                    MyApp.appManager.setGoToScannerFragBannerAd(array_array818.getString("ban"))
                    MyApp.appManager.setGoToScannerFragNativeAd(array_array818.getString("nat"))
                    MyApp.appManager.setGoToScannerFragAdRefresh(array_array818.getInt("refresh"))
                    MyApp.appManager.setGoToScannerFragAdClickAble(array_array818.getBoolean("nat_clickable"))
                    MyApp.appManager.setGoToScannerFragNatTxtColor(array_array818.getString("nat_cta_text_color"))
                    MyApp.appManager.setGoToScannerFragNatBtnColor(array_array818.getString("nat_cta_btn_color"))
                    MyApp.appManager.setGoToScannerFragNatCtaSize(array_array818.getInt("nat_cta_size"))
                    MyApp.appManager.setGoToScannerFragNatCtaHeight(array_array818.getInt("nat_cta_height"))
                } catch (e19: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e19")
                } catch (e20: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e20")
                } catch (e21: Exception) {
                    Log.d("FetchAd12", "Exception$e21")
                }
            }
        }
    }
}
