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
import consent.ConsentCallback
import app.binding.AdsContainerBinding
import app.binding.FragmentBinding
import helpers.logEvent
import helpers.logScreen
import holders.AdHolder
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
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Public so that the companion's remote-config handler and AdsLoader can reach the ad
     * containers. It is null outside the view's lifetime.
     */
    var binding: FragmentBinding? = null
    private var firstAdHolder: AdHolder? = null
    private var secondAdHolder: AdHolder? = null
    /**
     * Handed to the ad-gated navigation as the action to run once the ad step is over.
     */
    private val navCallback = {
        AppRouter.openNextScreen(this, hostActivity)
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
                com.google.android.gms.common.api.a_2.t(insetsController)
            }
        } else {
            // Immersive sticky full screen on older versions
            window.decorView.systemUiVisibility = 4102
        }
        // Both this call and the consent path below may end in initSdkAndLoadAds. The guard inside
        // that method keeps the work to one run.
        kotlin.jvm.internal.j_2.r(hostActivity) { initSdkAndLoadAds() }
        if (!MyApp.appManager.getAppPurchased()) {
            // Consent is requested only for users who haven't purchased. The same callback type,
            // holding this fragment, is passed as both the success and the failure listener.
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            consentInformation = UserMessagingPlatform.getConsentInformation(hostActivity)
            consentInformation!!.requestConsentInfoUpdate(hostActivity, params, ConsentCallback(this), ConsentCallback(this))
        } else {
            initSdkAndLoadAds()
        }
        // Back presses do nothing on the splash screen
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        // The view model is activity-scoped, so adEvent set by onAdClosed triggers navigation
        // here. Because it is LiveData, a value already set is delivered again when a new view of
        // this fragment starts observing.
        viewModel.adEvent.observe(viewLifecycleOwner) { startAppNavigation() }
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
        // Navigation is left to the adEvent observer, which is tied to the view's lifecycle, so it
        // only fires while the view is at least started.
        viewModel.adEvent.value = true
    }


    /**
     * For variant 1 with its premium flag on, this shows a premium screen chosen by the splash
     * premium type and returns. Variant 1 with the flag off, and variants 2 to 5, fall through to
     * the ad-gated navigation at the end. Any other variant goes straight to the dashboard with no
     * ad. First launches read the first-splash values; later launches read the all-splash values.
     */
    private fun routeToNextScreen() {
        if (MyApp.appManager.getFirstTime()) {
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

                    else -> return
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

                    else -> return
                }
            }
        }
        // Reached for variant 1 with the premium flag off, or for variants 2 to 5.
        startAppNavigation()
    }

    private fun startAppNavigation() {
        if (!MyApp.appManager.getAppPurchased()) {
            // Unpurchased users go through the ad-gated navigation, which receives navCallback as
            // the action that opens the next screen. Purchased users skip the ad and open it
            // directly.
            NavControllerHelper.showInterstitialAd(hostActivity, this@FragmentSplash, "", navCallback)
        } else {
            onAdNotReady("")
        }
    }

    companion object {
        var splashWithoutContinue: Boolean = false

        fun setTimeBaseAdTimer() {
            // prefs must be non-null, or this throws. For example, a stored 3 gives 30000 ms,
            // which is 30 s; 0, a missing key, or anything outside 1 to 5 gives 60000 ms.
            val timerValue = MyApp.appManager.prefs!!.getInt("timeBaseAdTimerValue", 0)
            MyApp.appManager.setTimeBaseAdInterval(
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
                        MyApp.appManager.setSplashBanner(array_array.getString("ban"))
                        MyApp.appManager.setSplashAdLoading(array_array.getBoolean("ad_loading"))
                        // Splash ads load only after both splash values are stored. binding may be
                        // null here if the view was already destroyed.
                        AdLauncher.loadSplashAds(splash.hostActivity, MyApp.appManager, splash.binding)
                    } catch (e3: JSONException) {
                        Log.d("getting_remote_ids", "Splash" + e3.message)
                    }
                    try {
                        MyApp.appManager.setTimebase(array_array71.getInt("timebase"))
                        MyApp.appManager.setAllIntLoading(array_array71.getBoolean("all_int_loading"))
                        MyApp.appManager.setAllInt(array_array71.getString("all_int"))
                        MyApp.appManager.setTimebaseAdTimerValue(array_array71.getInt("timebase_ad_timer_value"))
                        MyApp.appManager.setCounterAd(array_array71.getInt("counter_ad"))
                        // Runs only if every timebase key above parsed. It reads
                        // timeBaseAdTimerValue from prefs, not the value parsed just above.
                        setTimeBaseAdTimer()
                    } catch (e4: JSONException) {
                        Log.d("getting_remote_ids", "timebase" + e4.message)
                    }
                    try {
                        MyApp.appManager.setAllAppOpen(array_array72.getString("all_app_open"))
                        MyApp.appManager.setAllAppOpenLoading(array_array72.getBoolean("all_app_open_loading"))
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
                    MyApp.appManager.setLocFirstTimeControl(array_array73.getBoolean("loc_first_time_contol"))
                    MyApp.appManager.setLocAllTimeControl(array_array73.getBoolean("loc_all_time_contol"))
                    MyApp.appManager.setOnboardingFirstTimeControl(array_array73.getBoolean("onboarding_first_time_contol"))
                    MyApp.appManager.setOnboardingAllTimeControl(array_array73.getBoolean("onboarding_all_time_contol"))
                    MyApp.appManager.setPremiumFirstTimeControl(array_array73.getBoolean("premium_first_time_contol"))
                    MyApp.appManager.setPremiumAllTimeControl(array_array73.getBoolean("premium_all_time_contol"))
                    MyApp.appManager.setExitScreenShow(array_array73.getBoolean("exit_screen_show"))
                    MyApp.appManager.setLocNavShow(array_array73.getBoolean("loc_nav_show"))
                    MyApp.appManager.setOnboardingNavShow(array_array73.getBoolean("onboarding_nav_show"))
                    MyApp.appManager.setDashboardNavShow(array_array73.getBoolean("dashboard_nav_show"))
                    MyApp.appManager.setInnerDashNavShow(array_array73.getBoolean("innerDash_nav_show"))
                    MyApp.appManager.setExitNavShow(array_array73.getBoolean("exit_nav_show"))
                    MyApp.appManager.setTransferNavShow(array_array73.getBoolean("transfer_nav_show"))
                    MyApp.appManager.setPremiumFlowFirstTime(array_array73.getInt("premium_flow_first_time"))
                    MyApp.appManager.setPremiumFlowAllTime(array_array73.getInt("premium_flow_all_time"))
                    MyApp.appManager.setPremiumSplashType(array_array73.getInt("premium_splash_type"))
                    MyApp.appManager.setPremiumHeaderType(array_array73.getInt("premium_header_type"))
                    MyApp.appManager.setDashboardPremiumBannerControl(array_array73.getBoolean("dashboard_premium_banner_control"))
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
                    MyApp.appManager.setLangAdType(array_array74.getInt("ad_type"))
                    MyApp.appManager.setLangAdLoading(array_array74.getBoolean("ad_loading"))
                    MyApp.appManager.setLangBanner(array_array74.getString("ban"))
                    MyApp.appManager.setLangNative(array_array74.getString("nat"))
                    MyApp.appManager.setLangRefresh(array_array74.getInt("refresh"))
                    MyApp.appManager.setLangNatClickable(array_array74.getBoolean("nat_clickable"))
                    MyApp.appManager.setLangNatCtaTextColor(array_array74.getString("nat_cta_text_color"))
                    MyApp.appManager.setLangNatCtaBtnColor(array_array74.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLangNatCtaSize(array_array74.getInt("nat_cta_size"))
                    MyApp.appManager.setLangNatCtaHeight(array_array74.getInt("nat_cta_height"))
                    MyApp.appManager.setLangButtonPosition(array_array74.getInt("button_position"))
                    MyApp.appManager.setLangButtonText(array_array74.getInt("button_text"))
                    MyApp.appManager.setLangButtonAnimation(array_array74.getBoolean("button_animation"))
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
                    MyApp.appManager.setOnBoardOneAdType(array_array75.getInt("ad_type"))
                    MyApp.appManager.setOnBoardOneBanner(array_array75.getString("ban"))
                    MyApp.appManager.setOnBoardOneNative(array_array75.getString("nat"))
                    MyApp.appManager.setOnBoardOneNatCtaSize(array_array75.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardTwoAdType(array_array76.getInt("ad_type"))
                    MyApp.appManager.setOnBoardTwoBanner(array_array76.getString("ban"))
                    MyApp.appManager.setOnBoardTwoNative(array_array76.getString("nat"))
                    MyApp.appManager.setOnBoardTwoNatCtaSize(array_array76.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardThreeAdType(array_array77.getInt("ad_type"))
                    MyApp.appManager.setOnBoardThreeBanner(array_array77.getString("ban"))
                    MyApp.appManager.setOnBoardThreeNative(array_array77.getString("nat"))
                    MyApp.appManager.setOnBoardThreeNatCtaSize(array_array77.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardFull1Native(array_array78.getString("nat"))
                    MyApp.appManager.setOnBoardFull2Native(array_array79.getString("nat"))
                    MyApp.appManager.setOnBoardingSwipe(array_array7.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardingSkip(array_array7.getBoolean("skip"))
                    MyApp.appManager.setOnBoardingSkipAnimation(array_array7.getBoolean("skip_animation"))
                    MyApp.appManager.setOnBoardingButtonType(array_array7.getBoolean("button_type"))
                    MyApp.appManager.setOnBoardingButtonPosition(array_array7.getInt("button_position"))
                    MyApp.appManager.setOnBoardingButtonTextStart(array_array7.getInt("button_text_start"))
                    MyApp.appManager.setOnBoardingButtonTextLast(array_array7.getInt("button_text_last"))
                    MyApp.appManager.setOnBoardingButtonAnimation(array_array7.getBoolean("button_animation"))
                    MyApp.appManager.setOnBoardingAdLoading(array_array7.getBoolean("ad_loading"))
                    MyApp.appManager.setOnBoardingNatClickable(array_array7.getBoolean("nat_clickable"))
                    MyApp.appManager.setOnBoardingNatCtaTextColor(array_array7.getString("nat_cta_text_color"))
                    MyApp.appManager.setOnBoardingNatCtaBtnColor(array_array7.getString("nat_cta_btn_color"))
                    MyApp.appManager.setOnBoardingNatCtaHeight(array_array7.getInt("nat_cta_height"))
                    MyApp.appManager.setOnBoardingFullNatType(array_array7.getInt("full_nat_type"))
                    // Reads the same swipe key as setOnBoardingSwipe, so both receive one value.
                    MyApp.appManager.setOnBoardingFullNatSwipe(array_array7.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardingAdShowOnce(array_array7.getBoolean("ad_show_once"))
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
                    MyApp.appManager.setDashboardAdType(array_array81.getInt("ad_type"))
                    MyApp.appManager.setDashboardAdLoading(array_array81.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardBanner(array_array81.getString("ban"))
                    MyApp.appManager.setDashboardNative(array_array81.getString("nat"))
                    MyApp.appManager.setDashboardRefresh(array_array81.getInt("refresh"))
                    MyApp.appManager.setDashboardNatClickable(array_array81.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardNatCtaTextColor(array_array81.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardNatCtaBtnColor(array_array81.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardNatCtaSize(array_array81.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardNatCtaHeight(array_array81.getInt("nat_cta_height"))
                    MyApp.appManager.setInviteAdType(array_array82.getInt("ad_type"))
                    MyApp.appManager.setInviteAdLoading(array_array82.getBoolean("ad_loading"))
                    MyApp.appManager.setInviteBanner(array_array82.getString("ban"))
                    MyApp.appManager.setInviteNative(array_array82.getString("nat"))
                    MyApp.appManager.setInviteRefresh(array_array82.getInt("refresh"))
                    MyApp.appManager.setInviteNatClickable(array_array82.getBoolean("nat_clickable"))
                    MyApp.appManager.setInviteNatCtaTextColor(array_array82.getString("nat_cta_text_color"))
                    MyApp.appManager.setInviteNatCtaBtnColor(array_array82.getString("nat_cta_btn_color"))
                    MyApp.appManager.setInviteNatCtaSize(array_array82.getInt("nat_cta_size"))
                    MyApp.appManager.setInviteNatCtaHeight(array_array82.getInt("nat_cta_height"))
                    MyApp.appManager.setHowToUseAdType(array_array83.getInt("ad_type"))
                    MyApp.appManager.setHowToUseAdLoading(array_array83.getBoolean("ad_loading"))
                    MyApp.appManager.setHowToUseBanner(array_array83.getString("ban"))
                    MyApp.appManager.setHowToUseNative(array_array83.getString("nat"))
                    MyApp.appManager.setHowToUseRefresh(array_array83.getInt("refresh"))
                    MyApp.appManager.setHowToUseNatClickable(array_array83.getBoolean("nat_clickable"))
                    MyApp.appManager.setHowToUseNatCtaTextColor(array_array83.getString("nat_cta_text_color"))
                    MyApp.appManager.setHowToUseNatCtaBtnColor(array_array83.getString("nat_cta_btn_color"))
                    MyApp.appManager.setHowToUseNatCtaSize(array_array83.getInt("nat_cta_size"))
                    MyApp.appManager.setHowToUseNatCtaHeight(array_array83.getInt("nat_cta_height"))
                    MyApp.appManager.setChooseFileAdType(array_array84.getInt("ad_type"))
                    MyApp.appManager.setChooseFileAdLoading(array_array84.getBoolean("ad_loading"))
                    MyApp.appManager.setChooseFileBanner(array_array84.getString("ban"))
                    MyApp.appManager.setChooseFileNative(array_array84.getString("nat"))
                    MyApp.appManager.setChooseFileRefresh(array_array84.getInt("refresh"))
                    MyApp.appManager.setChooseFileNatClickable(array_array84.getBoolean("nat_clickable"))
                    MyApp.appManager.setChooseFileNatCtaTextColor(array_array84.getString("nat_cta_text_color"))
                    MyApp.appManager.setChooseFileNatCtaBtnColor(array_array84.getString("nat_cta_btn_color"))
                    MyApp.appManager.setChooseFileNatCtaSize(array_array84.getInt("nat_cta_size"))
                    MyApp.appManager.setChooseFileNatCtaHeight(array_array84.getInt("nat_cta_height"))
                    MyApp.appManager.setQrAdType(array_array85.getInt("ad_type"))
                    MyApp.appManager.setQrAdLoading(array_array85.getBoolean("ad_loading"))
                    MyApp.appManager.setQrBanner(array_array85.getString("ban"))
                    MyApp.appManager.setQrNative(array_array85.getString("nat"))
                    MyApp.appManager.setQrRefresh(array_array85.getInt("refresh"))
                    MyApp.appManager.setQrNatClickable(array_array85.getBoolean("nat_clickable"))
                    MyApp.appManager.setQrNatCtaTextColor(array_array85.getString("nat_cta_text_color"))
                    MyApp.appManager.setQrNatCtaBtnColor(array_array85.getString("nat_cta_btn_color"))
                    MyApp.appManager.setQrNatCtaSize(array_array85.getInt("nat_cta_size"))
                    MyApp.appManager.setQrNatCtaHeight(array_array85.getInt("nat_cta_height"))
                    MyApp.appManager.setScanAdType(array_array86.getInt("ad_type"))
                    MyApp.appManager.setScanAdLoading(array_array86.getBoolean("ad_loading"))
                    MyApp.appManager.setScanBanner(array_array86.getString("ban"))
                    MyApp.appManager.setScanNative(array_array86.getString("nat"))
                    MyApp.appManager.setScanRefresh(array_array86.getInt("refresh"))
                    MyApp.appManager.setScanNatClickable(array_array86.getBoolean("nat_clickable"))
                    MyApp.appManager.setScanNatCtaTextColor(array_array86.getString("nat_cta_text_color"))
                    MyApp.appManager.setScanNatCtaBtnColor(array_array86.getString("nat_cta_btn_color"))
                    MyApp.appManager.setScanNatCtaSize(array_array86.getInt("nat_cta_size"))
                    MyApp.appManager.setScanNatCtaHeight(array_array86.getInt("nat_cta_height"))
                    MyApp.appManager.setPhoneCloneAdType(array_array87.getInt("ad_type"))
                    MyApp.appManager.setPhoneCloneAdLoading(array_array87.getBoolean("ad_loading"))
                    MyApp.appManager.setPhoneCloneBanner(array_array87.getString("ban"))
                    MyApp.appManager.setPhoneCloneNative(array_array87.getString("nat"))
                    MyApp.appManager.setPhoneCloneRefresh(array_array87.getInt("refresh"))
                    MyApp.appManager.setPhoneCloneNatClickable(array_array87.getBoolean("nat_clickable"))
                    MyApp.appManager.setPhoneCloneNatCtaTextColor(array_array87.getString("nat_cta_text_color"))
                    MyApp.appManager.setPhoneCloneNatCtaBtnColor(array_array87.getString("nat_cta_btn_color"))
                    MyApp.appManager.setPhoneCloneNatCtaSize(array_array87.getInt("nat_cta_size"))
                    MyApp.appManager.setPhoneCloneNatCtaHeight(array_array87.getInt("nat_cta_height"))
                    MyApp.appManager.setPhoneCloneFileAdType(array_array88.getInt("ad_type"))
                    MyApp.appManager.setPhoneCloneFileAdLoading(array_array88.getBoolean("ad_loading"))
                    MyApp.appManager.setPhoneCloneFileBanner(array_array88.getString("ban"))
                    MyApp.appManager.setPhoneCloneFileNative(array_array88.getString("nat"))
                    MyApp.appManager.setPhoneCloneFileRefresh(array_array88.getInt("refresh"))
                    MyApp.appManager.setPhoneCloneFileNatClickable(array_array88.getBoolean("nat_clickable"))
                    MyApp.appManager.setPhoneCloneFileNatCtaTextColor(array_array88.getString("nat_cta_text_color"))
                    MyApp.appManager.setPhoneCloneFileNatCtaBtnColor(array_array88.getString("nat_cta_btn_color"))
                    MyApp.appManager.setPhoneCloneFileNatCtaSize(array_array88.getInt("nat_cta_size"))
                    MyApp.appManager.setPhoneCloneFileNatCtaHeight(array_array88.getInt("nat_cta_height"))
                    MyApp.appManager.setLinkAdType(array_array89.getInt("ad_type"))
                    MyApp.appManager.setLinkAdLoading(array_array89.getBoolean("ad_loading"))
                    MyApp.appManager.setLinkBanner(array_array89.getString("ban"))
                    MyApp.appManager.setLinkNative(array_array89.getString("nat"))
                    MyApp.appManager.setLinkRefresh(array_array89.getInt("refresh"))
                    MyApp.appManager.setLinkNatClickable(array_array89.getBoolean("nat_clickable"))
                    MyApp.appManager.setLinkNatCtaTextColor(array_array89.getString("nat_cta_text_color"))
                    MyApp.appManager.setLinkNatCtaBtnColor(array_array89.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLinkNatCtaSize(array_array89.getInt("nat_cta_size"))
                    MyApp.appManager.setLinkNatCtaHeight(array_array89.getInt("nat_cta_height"))
                    MyApp.appManager.setHistoryAdType(array_array810.getInt("ad_type"))
                    MyApp.appManager.setHistoryAdLoading(array_array810.getBoolean("ad_loading"))
                    MyApp.appManager.setHistoryBanner(array_array810.getString("ban"))
                    MyApp.appManager.setHistoryNative(array_array810.getString("nat"))
                    MyApp.appManager.setHistoryRefresh(array_array810.getInt("refresh"))
                    MyApp.appManager.setHistoryNatClickable(array_array810.getBoolean("nat_clickable"))
                    MyApp.appManager.setHistoryNatCtaTextColor(array_array810.getString("nat_cta_text_color"))
                    MyApp.appManager.setHistoryNatCtaBtnColor(array_array810.getString("nat_cta_btn_color"))
                    MyApp.appManager.setHistoryNatCtaSize(array_array810.getInt("nat_cta_size"))
                    MyApp.appManager.setHistoryNatCtaHeight(array_array810.getInt("nat_cta_height"))
                    MyApp.appManager.setStorageAdType(array_array811.getInt("ad_type"))
                    MyApp.appManager.setStorageAdLoading(array_array811.getBoolean("ad_loading"))
                    MyApp.appManager.setStorageBanner(array_array811.getString("ban"))
                    MyApp.appManager.setStorageNative(array_array811.getString("nat"))
                    MyApp.appManager.setStorageRefresh(array_array811.getInt("refresh"))
                    MyApp.appManager.setStorageNatClickable(array_array811.getBoolean("nat_clickable"))
                    MyApp.appManager.setStorageNatCtaTextColor(array_array811.getString("nat_cta_text_color"))
                    MyApp.appManager.setStorageNatCtaBtnColor(array_array811.getString("nat_cta_btn_color"))
                    MyApp.appManager.setStorageNatCtaSize(array_array811.getInt("nat_cta_size"))
                    MyApp.appManager.setStorageNatCtaHeight(array_array811.getInt("nat_cta_height"))
                    MyApp.appManager.setExitAdType(array_array812.getInt("ad_type"))
                    MyApp.appManager.setExitAdLoading(array_array812.getBoolean("ad_loading"))
                    MyApp.appManager.setExitBanner(array_array812.getString("ban"))
                    MyApp.appManager.setExitNative(array_array812.getString("nat"))
                    MyApp.appManager.setExitRefresh(array_array812.getInt("refresh"))
                    MyApp.appManager.setExitNatClickable(array_array812.getBoolean("nat_clickable"))
                    MyApp.appManager.setExitNatCtaTextColor(array_array812.getString("nat_cta_text_color"))
                    MyApp.appManager.setExitNatCtaBtnColor(array_array812.getString("nat_cta_btn_color"))
                    MyApp.appManager.setExitNatCtaSize(array_array812.getInt("nat_cta_size"))
                    MyApp.appManager.setExitNatCtaHeight(array_array812.getInt("nat_cta_height"))
                    MyApp.appManager.setSettingAdType(array_array813.getInt("ad_type"))
                    MyApp.appManager.setSettingAdLoading(array_array813.getBoolean("ad_loading"))
                    MyApp.appManager.setSettingBanner(array_array813.getString("ban"))
                    MyApp.appManager.setSettingNative(array_array813.getString("nat"))
                    MyApp.appManager.setSettingRefresh(array_array813.getInt("refresh"))
                    MyApp.appManager.setSettingNatClickable(array_array813.getBoolean("nat_clickable"))
                    MyApp.appManager.setSettingNatCtaTextColor(array_array813.getString("nat_cta_text_color"))
                    MyApp.appManager.setSettingNatCtaBtnColor(array_array813.getString("nat_cta_btn_color"))
                    MyApp.appManager.setSettingNatCtaSize(array_array813.getInt("nat_cta_size"))
                    MyApp.appManager.setSettingNatCtaHeight(array_array813.getInt("nat_cta_height"))
                    MyApp.appManager.setTransferAdType(array_array814.getInt("ad_type"))
                    MyApp.appManager.setTransferAdLoading(array_array814.getBoolean("ad_loading"))
                    MyApp.appManager.setTransferBanner(array_array814.getString("ban"))
                    MyApp.appManager.setTransferNative(array_array814.getString("nat"))
                    MyApp.appManager.setTransferRefresh(array_array814.getInt("refresh"))
                    MyApp.appManager.setTransferNatClickable(array_array814.getBoolean("nat_clickable"))
                    MyApp.appManager.setTransferNatCtaTextColor(array_array814.getString("nat_cta_text_color"))
                    MyApp.appManager.setTransferNatCtaBtnColor(array_array814.getString("nat_cta_btn_color"))
                    MyApp.appManager.setTransferNatCtaSize(array_array814.getInt("nat_cta_size"))
                    MyApp.appManager.setTransferNatCtaHeight(array_array814.getInt("nat_cta_height"))
                    MyApp.appManager.setDashboardBottomAdType(array_array815.getInt("ad_type"))
                    MyApp.appManager.setDashboardBottomAdLoading(array_array815.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardBottomBanner(array_array815.getString("ban"))
                    MyApp.appManager.setDashboardBottomNative(array_array815.getString("nat"))
                    MyApp.appManager.setDashboardBottomRefresh(array_array815.getInt("refresh"))
                    MyApp.appManager.setDashboardBottomNatClickable(array_array815.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardBottomNatCtaTextColor(array_array815.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardBottomNatCtaBtnColor(array_array815.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardBottomNatCtaSize(array_array815.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardBottomNatCtaHeight(array_array815.getInt("nat_cta_height"))
                    MyApp.appManager.setDeviceSelectAdType(array_array816.getInt("ad_type"))
                    MyApp.appManager.setDeviceSelectAdLoading(array_array816.getBoolean("ad_loading"))
                    MyApp.appManager.setDeviceSelectBanner(array_array816.getString("ban"))
                    MyApp.appManager.setDeviceSelectNative(array_array816.getString("nat"))
                    MyApp.appManager.setDeviceSelectRefresh(array_array816.getInt("refresh"))
                    MyApp.appManager.setDeviceSelectNatClickable(array_array816.getBoolean("nat_clickable"))
                    MyApp.appManager.setDeviceSelectNatCtaTextColor(array_array816.getString("nat_cta_text_color"))
                    MyApp.appManager.setDeviceSelectNatCtaBtnColor(array_array816.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDeviceSelectNatCtaSize(array_array816.getInt("nat_cta_size"))
                    MyApp.appManager.setDeviceSelectNatCtaHeight(array_array816.getInt("nat_cta_height"))
                    MyApp.appManager.setDirectWifiAdType(array_array817.getInt("ad_type"))
                    MyApp.appManager.setDirectWifiAdLoading(array_array817.getBoolean("ad_loading"))
                    MyApp.appManager.setDirectWifiBanner(array_array817.getString("ban"))
                    MyApp.appManager.setDirectWifiNative(array_array817.getString("nat"))
                    MyApp.appManager.setDirectWifiRefresh(array_array817.getInt("refresh"))
                    MyApp.appManager.setDirectWifiNatClickable(array_array817.getBoolean("nat_clickable"))
                    MyApp.appManager.setDirectWifiNatCtaTextColor(array_array817.getString("nat_cta_text_color"))
                    MyApp.appManager.setDirectWifiNatCtaBtnColor(array_array817.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDirectWifiNatCtaSize(array_array817.getInt("nat_cta_size"))
                    MyApp.appManager.setDirectWifiNatCtaHeight(array_array817.getInt("nat_cta_height"))
                    MyApp.appManager.setScanSelectAdType(array_array818.getInt("ad_type"))
                    MyApp.appManager.setScanSelectAdLoading(array_array818.getBoolean("ad_loading"))
                    MyApp.appManager.setScanSelectBanner(array_array818.getString("ban"))
                    MyApp.appManager.setScanSelectNative(array_array818.getString("nat"))
                    MyApp.appManager.setScanSelectRefresh(array_array818.getInt("refresh"))
                    MyApp.appManager.setScanSelectNatClickable(array_array818.getBoolean("nat_clickable"))
                    MyApp.appManager.setScanSelectNatCtaTextColor(array_array818.getString("nat_cta_text_color"))
                    MyApp.appManager.setScanSelectNatCtaBtnColor(array_array818.getString("nat_cta_btn_color"))
                    MyApp.appManager.setScanSelectNatCtaSize(array_array818.getInt("nat_cta_size"))
                    MyApp.appManager.setScanSelectNatCtaHeight(array_array818.getInt("nat_cta_height"))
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
