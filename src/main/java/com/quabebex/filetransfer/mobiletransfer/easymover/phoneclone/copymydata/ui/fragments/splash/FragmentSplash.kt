/*
 * Runs the launch screen: it applies the saved language, hides the system bars, and then starts
 * Firebase, Mobile Ads, the splash interstitial load and a Remote Config fetch through
 * initSdkAndLoadAds. That method can be reached from the billing connection callback and, for
 * unpurchased users, after a consent info request whose listeners are ConsentCallback instances,
 * so an atomic flag lets only the first call through. A coroutine moves the progress bar through
 * 401 steps of 10 ms, and on the last step routeToNextScreen picks a premium screen, the ad-gated
 * navigation or the dashboard from values held in MyApp.appManager. The Remote Config handler,
 * which runs on its own, parses several JSON strings and writes ad ids and screen-control flags
 * into the same appManager for this routing and for later screens. When an interstitial closes,
 * the next screen opens through the activity-scoped view model's adClosed flag, which is observed
 * only while this fragment's view is alive.
 */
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

/**
 * Implements both ad listener interfaces so that the interstitial loader and the ad-gated
 * navigation can report back to this fragment through onAdClosed and onAdNotReady.
 */
class FragmentSplash : Fragment(), InterstitialEventListener, InterstitialCallback {

    /**
     * Guards initSdkAndLoadAds. Because getAndSet(true) returns the previous value, only the first
     * caller gets false and runs the body, even when the billing and consent paths both call in.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Set in onAttach before any other callback runs, and used as the Context for analytics, SDK
     * setup, string lookups and the static Remote Config handler.
     */
    private lateinit var hostActivity: Activity
    /**
     * Assigned in fetchRemoteConfig before the completion listener is attached.
     * onRemoteConfigFetched dereferences it with !!, so the fetch must always go through
     * fetchRemoteConfig.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Only assigned on the unpurchased path in onViewCreated; it stays null for purchased users.
     */
    private var consentInformation: ConsentInformation?=null
    /**
     * Scoped to the activity, so adClosed and booleanState outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Built by hand in onCreateView and cleared in onDestroyView. The progress coroutine and the
     * Remote Config handler can still run after the view is gone, which is why they reach it
     * through safe calls or pass it on as a nullable value.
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

    /**
     * Captures the host as an Activity before onCreateView needs it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A hard cast, so attaching to a context that is not an Activity throws ClassCastException
        // here.
        hostActivity = context as Activity
    }

    /**
     * Applies the stored language to the activity's resources and then inflates the layout and
     * checks it view by view, in place of a generated binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = hostActivity
        // A null language name leaves the locale untouched. For example, a stored "de" becomes
        // Locale("de"), which is set as the JVM default and written into a copy of the current
        // configuration.
        val languageName = MyApp.appManager.getLanguageName()
        val locale = if (languageName != null) Locale(languageName) else null
        if (locale != null) {
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            // Runs before inflation, so text resolved while inflating the layout below already
            // uses the chosen language.
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        val view = layoutInflater.inflate(R.layout.fragment_splash_new, container, false)
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.app_icn
        // Each level sets missingId to the next id before looking it up, so at the throw missingId
        // names the first view that was absent. For example, if app_icn and bottomBannerAd exist
        // but containAdsText does not, missingId is R.id.containAdsText.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.app_icn) != null) {
            missingId = R.id.bottomBannerAd
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBannerAd) != null) {
                missingId = R.id.containAdsText
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.containAdsText) != null) {
                    missingId = R.id.nativeLayoutBottom
                    val nativeLayoutBottom = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                    if (nativeLayoutBottom != null) {
                        // Binds the children of the included native-ad layout, and that binding
                        // becomes part of the fragment binding.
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
                                        // Assumes the layout root is a ConstraintLayout; any other
                                        // root type makes this cast throw.
                                        val root = view as ConstraintLayout
                                        // app_icn, bottomBannerAd, containAdsText and
                                        // progressLayout are only checked for presence; the
                                        // binding keeps the ads container, no_need, the progress
                                        // bar and tag.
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
        // Reached only when one of the lookups returned null. getResourceName gives the full
        // package:type/name form, which makes the missing id readable in the crash.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    /**
     * Dropping the binding here means later progress ticks and Remote Config callbacks see null
     * and skip their view updates instead of touching a destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen and an event through the app's analytics helpers before any SDK setup
        // begins.
        logScreen(hostActivity, "splash")

        logEvent(hostActivity, "fragment_splash")
        val window = hostActivity.window
        // API 30 and later hide both bar types through WindowInsetsController, and a swipe shows
        // them briefly; older versions fall back to the system UI visibility flags below.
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
        // The connection callback and the branches below can both reach initSdkAndLoadAds.
        // Whichever comes second returns at once because of the initialized flag.
        BillingConnection.connect(hostActivity) { initSdkAndLoadAds() }
        // Reads the purchase state stored at this moment; a billing connection that completes
        // later does not change which branch runs here.
        if (!MyApp.appManager.getAppPurchased()) {
            // Builds the consent request with the under-age tag set to false, then asks the User
            // Messaging Platform for the current consent status.
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            consentInformation = UserMessagingPlatform.getConsentInformation(hostActivity)
            // Two separate ConsentCallback instances are passed, one as the success listener and
            // one as the failure listener, each holding this fragment.
            consentInformation!!.requestConsentInfoUpdate(hostActivity, params, ConsentCallback(this), ConsentCallback(this))
        } else {
            // Purchased users skip the consent request and start the SDKs and the progress loop
            // right away.
            initSdkAndLoadAds()
        }
        // Back presses do nothing on the splash screen; the callback goes with its view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Left empty on purpose, so a back press during the splash neither pops the fragment
            // nor closes the activity while the callback is registered.
            override fun handleOnBackPressed() {
            }
        })
        // The view model is activity-scoped, so adClosed set by onAdClosed triggers navigation
        // here. The flag is set back to false, so a new view of this fragment does not route
        // again on the replayed value.
        viewModel.adClosed.observe(viewLifecycleOwner) { closed ->
            if (closed) {
                // Routes with both the fragment and the activity; the reset on the next line
                // happens after navigation has been requested.
                AppRouter.openNextScreen(this, hostActivity)
                viewModel.adClosed.value = false
            }
        }
    }

    /**
     * Initializes Firebase and Mobile Ads, requests the splash interstitial with this fragment as
     * the listener, starts the Remote Config fetch, and then starts the progress loop that ends in
     * routing.
     */
    fun initSdkAndLoadAds() {
        // Example: the billing callback calls first, flips the flag to true and runs on. A later
        // consent-driven call gets true back from getAndSet and returns without starting a second
        // loop.
        if (initialized.getAndSet(true)) return
        try {
            FirebaseApp.initializeApp(hostActivity)
            MobileAds.initialize(hostActivity)
            try {
                // Kept in its own try so that an exception while requesting the interstitial is
                // only printed and fetchRemoteConfig still runs.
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
        // With a null binding, for example after the view is destroyed, this is skipped and the
        // loop still runs.
        binding?.progressBar?.setVisibility(View.VISIBLE)
        // Uses the fragment's lifecycleScope rather than the view's, so the loop keeps going after
        // onDestroyView and stops only when the fragment itself is destroyed. It runs 401
        // iterations (0..400 inclusive) with 10 ms delays, about four seconds at minimum.
        lifecycleScope.launch {
            for (progress in 0..400) {
                binding?.progressBar?.progress = progress
                // Called on every tick. Only the value 400 triggers routing, and because 400
                // occurs once, routing starts once per loop.
                onSplashResult(progress)
                delay(10L)
            }
        }
    }

    /**
     * resultCode is the current progress value. For 0 to 399 it keeps splashWithoutContinue false;
     * at 400 it sets the flag, logs and routes.
     */
    fun onSplashResult(resultCode: Int) {
        if (resultCode == 400) {
            splashWithoutContinue = true
            logScreen(hostActivity, "splash_without_continue")
            logEvent(hostActivity, "splashWithoutContinueBtn")
            // Routing runs inside the coroutine on the tick for 400; after it the loop only waits
            // its final 10 ms and ends.
            routeToNextScreen()
            return
        }
        splashWithoutContinue = false
    }

    /**
     * Sets up Remote Config and starts an asynchronous fetch; parsing happens in the companion's
     * onRemoteConfigFetched.
     */
    fun fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 1 second makes almost every launch fetch from the server
        // instead of using cached values. The settings call is asynchronous and the fetch below
        // starts without waiting for it.
        remoteConfig?.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1).build())
        // The Task API removes a listener registered with an Activity when that Activity stops, so
        // a fetch finishing after that point is not parsed.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(hostActivity) { task -> onRemoteConfigFetched(this, task) }
    }

    /**
     * Used both by the ad-gated navigation when no ad can be shown and by startAppNavigation for
     * purchased users. It opens the next screen directly instead of going through adClosed, and
     * the type is not read.
     */
    override fun onAdNotReady(type: String) {
        AppRouter.openNextScreen(this, hostActivity)
    }

    /**
     * Setting the shared flag instead of navigating here means the navigation waits until the
     * view's observer is active.
     */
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
        // isFirstTime chooses which stored values apply: first launches read the first-splash
        // variant and premium flag, later launches read the all-splash ones.
        if (MyApp.appManager.isFirstTime()) {
            val splashVar = MyApp.appManager.getPremFirstSplashVar()
            // Example: a variant of 0 or 7 opens the dashboard with no ad; a variant of 3 falls
            // through to startAppNavigation; a variant of 1 with the premium flag on and type 3
            // opens premiumTwoFragment.
            if (splashVar != 1) {
                if (splashVar != 2 && splashVar != 3 && splashVar != 4 && splashVar != 5) {
                    NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment))
                    return
                }
            } else if (MyApp.appManager.getFirstTimePremium()) {
                logScreen(hostActivity, "sp_1st_time")
                logEvent(hostActivity, "splash_1st_time")
                // Types 1 and 2 share premiumFragment. Each premium branch returns right after
                // navigating, so startAppNavigation does not also run.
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
        } else {
            // Mirrors the first-launch branch but uses the all-splash variant and the all-time
            // premium flag.
            val splashVar2 = MyApp.appManager.getPremAllSplashVar()
            if (splashVar2 != 1) {
                if (splashVar2 != 2 && splashVar2 != 3 && splashVar2 != 4 && splashVar2 != 5) {
                    NavigationHelper.navigate(this@FragmentSplash, R.id.splashFragment, ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment))
                    return
                }
            } else if (MyApp.appManager.getAllTimePremium()) {
                // These names are logged on every launch after the first, not only on the second.
                logScreen(hostActivity, "sp_2nd_time")
                logEvent(hostActivity, "splash_2nd_time")
                // Uses the same premium type setting as the first-launch branch, so both branches
                // map types to the same screens.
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

    /**
     * Final step of routing when no premium screen and no direct dashboard route was taken.
     */
    private fun startAppNavigation() {
        if (!MyApp.appManager.getAppPurchased()) {
            // Unpurchased users go through the ad-gated navigation, which reports back through this
            // fragment's onAdClosed / onAdNotReady. Purchased users skip the ad and open the next
            // screen directly.
            NavControllerHelper.showInterstitialAd(hostActivity, this@FragmentSplash, "", navCallback)
        } else {
            // Sends purchased users through the same callback the ad path uses when no ad is
            // ready, so the next screen is chosen in one place. The empty type string is ignored
            // there.
            onAdNotReady("")
        }
    }

    /**
     * Static members shared by every instance of this fragment.
     */
    companion object {
        /**
         * Written on every progress tick; it is true only after the 400th tick and goes back to
         * false if a new loop starts.
         */
        var splashWithoutContinue: Boolean = false
        const val isActive = false

        /**
         * Maps a stored index to a timer in milliseconds. For example, 3 gives 30000 and 5 gives
         * 15000, while 0, a missing key or any value outside 1 to 5 gives 60000.
         */
        fun setTimeBaseAdTimer() {
            // The !! throws NullPointerException if appManager has no prefs. Inside the timebase
            // block that exception becomes a RuntimeException, which the outer handler of the ad
            // section catches and logs.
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

        /**
         * Static handler that takes the fragment as a parameter and reads its remoteConfig and
         * hostActivity. It does nothing when the task failed. Its five sections are parsed in
         * separate try blocks, so bad JSON in one key does not stop the others.
         */
        fun onRemoteConfigFetched(splash: FragmentSplash, task: Task<*>) {

            if (task.isSuccessful) {
                // Starts another fetch and activate with no listener attached; the getString calls
                // below read whatever values are active at this point.
                splash.remoteConfig!!.fetchAndActivate()
                try {
                    // The Remote Config key comes from a string resource. A value that is not a
                    // JSON object makes the JSONObject constructor throw JSONException, which is
                    // handled by the final Exception catch of this block.
                    val remoteConfig2 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_splash))
                    Log.i("getting_remote_ids", "remoteConfig2: $remoteConfig2")
                    val adsConfig = JSONObject(remoteConfig2)
                    // All three arrays and their first elements are read before any inner block,
                    // so if "Splash", "timebaseCounter" or "appopenAll" is missing or empty, every
                    // setting in this section is skipped.
                    val splashArray = adsConfig.getJSONArray("Splash")
                    val timebaseArray = adsConfig.getJSONArray("timebaseCounter")
                    val appOpenArray = adsConfig.getJSONArray("appopenAll")
                    // Only the first element of each array is used; any further elements are
                    // ignored.
                    val splashAds = splashArray.getJSONObject(0)
                    val timebaseAds = timebaseArray.getJSONObject(0)
                    val appOpenAds = appOpenArray.getJSONObject(0)
                    // The three inner blocks fail on their own. Within a block, setters before the
                    // failing key have already stored their values; for example, if "ad_loading"
                    // is missing, the banner id is kept but loadSplashAds is not called.
                    try {
                        MyApp.appManager.setSplashBannerAd(splashAds.getString("ban"))
                        MyApp.appManager.setSplashShowAdLoading(splashAds.getBoolean("ad_loading"))
                        // Passes the fragment's current binding, which is null if the view has
                        // already been destroyed.
                        AdLauncher.loadSplashAds(splash.hostActivity, MyApp.appManager, splash.binding)
                    } catch (e3: JSONException) {
                        Log.d("getting_remote_ids", "Splash" + e3.message)
                    }
                    try {
                        MyApp.appManager.setTimeBaseAd1(timebaseAds.getInt("timebase"))
                        MyApp.appManager.setTimeBaseInterstitialLoading(timebaseAds.getBoolean("all_int_loading"))
                        MyApp.appManager.setTimeBaseInterstitial(timebaseAds.getString("all_int"))
                        MyApp.appManager.setTimeBaseAdTimerValue(timebaseAds.getInt("timebase_ad_timer_value"))
                        MyApp.appManager.setTimeBaseAdCounter(timebaseAds.getInt("counter_ad"))
                        // Placed last in the block, so the timer mapping runs only when every
                        // timebase key parsed.
                        setTimeBaseAdTimer()
                    } catch (e4: JSONException) {
                        Log.d("getting_remote_ids", "timebase" + e4.message)
                    }
                    try {
                        MyApp.appManager.setAllAppOpenId(appOpenAds.getString("all_app_open"))
                        MyApp.appManager.setAppOpenLoading(appOpenAds.getBoolean("all_app_open_loading"))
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
                try {
                    // Setters run in the order written, and a missing key stops the rest. For
                    // example, if "exit_screen_show" is absent, the language, onboarding and
                    // premium flags are stored, but the navigation flags and the premium flow
                    // values are not.
                    val remoteConfig21 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_screen_controll))
                    Log.i("getting_remote_ids", "screenControl: $remoteConfig21")
                    // Uses only the first object of the "screen_control" array.
                    val screenControl = JSONObject(remoteConfig21).getJSONArray("screen_control").getJSONObject(0)
                    MyApp.appManager.setFirstTimeLanguage(screenControl.getBoolean("loc_first_time_contol"))
                    MyApp.appManager.setAllTimeLanguage(screenControl.getBoolean("loc_all_time_contol"))
                    MyApp.appManager.setFirstTimeOnBoard(screenControl.getBoolean("onboarding_first_time_contol"))
                    MyApp.appManager.setAllTimeOnBoard(screenControl.getBoolean("onboarding_all_time_contol"))
                    MyApp.appManager.setFirstTimePremium(screenControl.getBoolean("premium_first_time_contol"))
                    MyApp.appManager.setAllTimePremium(screenControl.getBoolean("premium_all_time_contol"))
                    MyApp.appManager.setShowExitScreen(screenControl.getBoolean("exit_screen_show"))
                    MyApp.appManager.setShowLangSysNav(screenControl.getBoolean("loc_nav_show"))
                    MyApp.appManager.setShowOnBoardSysNav(screenControl.getBoolean("onboarding_nav_show"))
                    MyApp.appManager.setShowDashboardSysNav(screenControl.getBoolean("dashboard_nav_show"))
                    MyApp.appManager.setShowInnerSysNav(screenControl.getBoolean("innerDash_nav_show"))
                    MyApp.appManager.setShowExitNav(screenControl.getBoolean("exit_nav_show"))
                    MyApp.appManager.setShowTransferSysNav(screenControl.getBoolean("transfer_nav_show"))
                    // Stores the flow variants and premium type that routeToNextScreen branches on
                    // through the matching getters. The fetch runs on its own, so values arriving
                    // after the 400th tick only affect routing that happens afterwards.
                    MyApp.appManager.setPremFirstSplashVar(screenControl.getInt("premium_flow_first_time"))
                    MyApp.appManager.setPremAllSplashVar(screenControl.getInt("premium_flow_all_time"))
                    MyApp.appManager.setSplashPremiumType(screenControl.getInt("premium_splash_type"))
                    MyApp.appManager.setHeaderPremiumType(screenControl.getInt("premium_header_type"))
                    MyApp.appManager.setIsPremiumDashboard(screenControl.getBoolean("dashboard_premium_banner_control"))
                } catch (e7: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e7")
                } catch (e8: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e8")
                } catch (e9: Exception) {
                    Log.d("FetchAd12", "Exception$e9")
                }
                try {
                    // Reads the localization ad settings in the same way: first array element
                    // only, and the first missing or mistyped key stops the remaining setters.
                    val remoteConfig23 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_lang_key))
                    Log.i("getting_remote_ids", "languageControl: $remoteConfig23")
                    val localizationAds = JSONObject(remoteConfig23).getJSONArray("Localization").getJSONObject(0)
                    MyApp.appManager.setLanguageChoiceAd(localizationAds.getInt("ad_type"))
                    MyApp.appManager.setLanguageShowAdLoading(localizationAds.getBoolean("ad_loading"))
                    MyApp.appManager.setLanguageBannerAd(localizationAds.getString("ban"))
                    MyApp.appManager.setLanguageNativeAd(localizationAds.getString("nat"))
                    MyApp.appManager.setLangAdRefresh(localizationAds.getInt("refresh"))
                    MyApp.appManager.setLangAdClickAble(localizationAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setLanguageNatTxtColor(localizationAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setLanguageNatBtnColor(localizationAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLanguageNatCtaSize(localizationAds.getInt("nat_cta_size"))
                    MyApp.appManager.setLanguageNatCtaHeight(localizationAds.getInt("nat_cta_height"))
                    MyApp.appManager.setLanguageNatCtaPos(localizationAds.getInt("button_position"))
                    MyApp.appManager.setLangNatTxtSize(localizationAds.getInt("button_text"))
                    MyApp.appManager.setLangAdBtnAnimated(localizationAds.getBoolean("button_animation"))
                } catch (e10: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e10")
                } catch (e11: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e11")
                } catch (e12: Exception) {
                    Log.d("FetchAd12", "Exception$e12")
                }
                try {
                    // All six arrays and their first objects must exist before any onboarding
                    // setter runs; one missing array skips the whole onboarding section.
                    val remoteConfig24 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_onboard_key))
                    Log.i("getting_remote_ids", "onBoardControl: $remoteConfig24")
                    val onBoardConfig = JSONObject(remoteConfig24)
                    val onBoardOneArray = onBoardConfig.getJSONArray("OnBoardOne")
                    val onBoardTwoArray = onBoardConfig.getJSONArray("OnBoardTwo")
                    val onBoardThreeArray = onBoardConfig.getJSONArray("OnBoardThree")
                    val onBoardFull1Array = onBoardConfig.getJSONArray("OnBoardFull1")
                    val onBoardFull2Array = onBoardConfig.getJSONArray("OnBoardFull2")
                    val onBoardControlArray = onBoardConfig.getJSONArray("AllOnBoardingControl")
                    val onBoardOneAds = onBoardOneArray.getJSONObject(0)
                    val onBoardTwoAds = onBoardTwoArray.getJSONObject(0)
                    val onBoardThreeAds = onBoardThreeArray.getJSONObject(0)
                    val onBoardFull1Ads = onBoardFull1Array.getJSONObject(0)
                    val onBoardFull2Ads = onBoardFull2Array.getJSONObject(0)
                    val onBoardControl = onBoardControlArray.getJSONObject(0)
                    // The three onboarding pages each read the same four keys: ad_type, ban, nat
                    // and nat_cta_size.
                    MyApp.appManager.setOnBoardOneChoiceAd(onBoardOneAds.getInt("ad_type"))
                    MyApp.appManager.setOnBoardOneBannerAd(onBoardOneAds.getString("ban"))
                    MyApp.appManager.setOnBoardOneNativeAd(onBoardOneAds.getString("nat"))
                    MyApp.appManager.setOnBoardOneNatCtaSize(onBoardOneAds.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardTwoChoiceAd(onBoardTwoAds.getInt("ad_type"))
                    MyApp.appManager.setOnBoardTwoBannerAd(onBoardTwoAds.getString("ban"))
                    MyApp.appManager.setOnBoardTwoNativeAd(onBoardTwoAds.getString("nat"))
                    MyApp.appManager.setOnBoardTwoNatCtaSize(onBoardTwoAds.getInt("nat_cta_size"))
                    MyApp.appManager.setOnBoardThreeChoiceAd(onBoardThreeAds.getInt("ad_type"))
                    MyApp.appManager.setOnBoardThreeBannerAd(onBoardThreeAds.getString("ban"))
                    MyApp.appManager.setOnBoardThreeNativeAd(onBoardThreeAds.getString("nat"))
                    MyApp.appManager.setOnBoardThreeNatCtaSize(onBoardThreeAds.getInt("nat_cta_size"))
                    // The two full-screen onboarding entries supply only a native ad id.
                    MyApp.appManager.setOnBoardFourNativeAd(onBoardFull1Ads.getString("nat"))
                    MyApp.appManager.setOnBoardFiveNativeAd(onBoardFull2Ads.getString("nat"))
                    // The remaining settings come from the AllOnBoardingControl object, which is
                    // shared by every onboarding page.
                    MyApp.appManager.setOnBoardSwipeControl(onBoardControl.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardSkipControl(onBoardControl.getBoolean("skip"))
                    MyApp.appManager.setOnBoardSwipeAnimated(onBoardControl.getBoolean("skip_animation"))
                    MyApp.appManager.setOnBoardBtnType(onBoardControl.getBoolean("button_type"))
                    MyApp.appManager.setOnBoardPos(onBoardControl.getInt("button_position"))
                    MyApp.appManager.setOnBoardTextStart(onBoardControl.getInt("button_text_start"))
                    MyApp.appManager.setOnBoardTextEnd(onBoardControl.getInt("button_text_last"))
                    MyApp.appManager.setOnBoardBtnAnimated(onBoardControl.getBoolean("button_animation"))
                    MyApp.appManager.setOnBoardShowAdLoading(onBoardControl.getBoolean("ad_loading"))
                    MyApp.appManager.setOnBoardAdClickAble(onBoardControl.getBoolean("nat_clickable"))
                    MyApp.appManager.setOnBoardNatCtaTxtColor(onBoardControl.getString("nat_cta_text_color"))
                    MyApp.appManager.setOnBoardNatBtnColor(onBoardControl.getString("nat_cta_btn_color"))
                    MyApp.appManager.setOnBoardNatCtaHeight(onBoardControl.getInt("nat_cta_height"))
                    MyApp.appManager.setOnBoardFullNativeType(onBoardControl.getInt("full_nat_type"))
                    // Reads "swipe" a second time, so the button control always stores the same
                    // value as the swipe control.
                    MyApp.appManager.setOnBoardBtnControl(onBoardControl.getBoolean("swipe"))
                    MyApp.appManager.setOnBoardLoadControl(onBoardControl.getBoolean("ad_show_once"))
                } catch (e13: NullPointerException) {
                    Log.d("FetchAd12", "NullPointerException$e13")
                } catch (e14: RuntimeException) {
                    Log.d("FetchAd12", "RuntimeException$e14")
                } catch (e15: Exception) {
                    Log.d("FetchAd12", "Exception$e15")
                }
                try {
                    // All eighteen sections are looked up before any setter runs, so one missing
                    // section skips every setting below. Section names are matched exactly as
                    // written, including case, as in "Invite" and "ScanSelect".
                    val remoteConfig26 = splash.remoteConfig!!.getString(splash.hostActivity.getString(R.string.ad_others_key))
                    Log.i("getting_remote_ids", "otherAdsKeys: $remoteConfig26")
                    val otherAdsConfig = JSONObject(remoteConfig26)
                    val dashboardAds = otherAdsConfig.getJSONArray("dashboard").getJSONObject(0)
                    val inviteAds = otherAdsConfig.getJSONArray("Invite").getJSONObject(0)
                    val howToUseAds = otherAdsConfig.getJSONArray("howtoUse").getJSONObject(0)
                    val chooseFileAds = otherAdsConfig.getJSONArray("chooseFile").getJSONObject(0)
                    val qrAds = otherAdsConfig.getJSONArray("qr").getJSONObject(0)
                    val scanAds = otherAdsConfig.getJSONArray("scan").getJSONObject(0)
                    val phoneCloneAds = otherAdsConfig.getJSONArray("phoneClone").getJSONObject(0)
                    val phoneCloneFileAds = otherAdsConfig.getJSONArray("phoneCloneFile").getJSONObject(0)
                    val linkAds = otherAdsConfig.getJSONArray("Link").getJSONObject(0)
                    val historyAds = otherAdsConfig.getJSONArray("history").getJSONObject(0)
                    val storageAds = otherAdsConfig.getJSONArray("stroage").getJSONObject(0)
                    val exitAds = otherAdsConfig.getJSONArray("exit").getJSONObject(0)
                    val settingAds = otherAdsConfig.getJSONArray("setting").getJSONObject(0)
                    val transferAds = otherAdsConfig.getJSONArray("transfer").getJSONObject(0)
                    val dashboardBottomAds = otherAdsConfig.getJSONArray("dashboardBottom").getJSONObject(0)
                    val deviceSelectAds = otherAdsConfig.getJSONArray("deviceSelect").getJSONObject(0)
                    val directWifiAds = otherAdsConfig.getJSONArray("directWifi").getJSONObject(0)
                    val scanSelectAds = otherAdsConfig.getJSONArray("ScanSelect").getJSONObject(0)
                    // Every section reads the same ten keys in the same order: ad_type,
                    // ad_loading, ban, nat, refresh, nat_clickable, the two CTA colors,
                    // nat_cta_size and nat_cta_height.
                    MyApp.appManager.setDashboardNewChoiceAd(dashboardAds.getInt("ad_type"))
                    MyApp.appManager.setDashboardNewShowAdLoading(dashboardAds.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardNewBannerAd(dashboardAds.getString("ban"))
                    MyApp.appManager.setDashboardNewNativeAd(dashboardAds.getString("nat"))
                    MyApp.appManager.setDashboardNewAdRefresh(dashboardAds.getInt("refresh"))
                    MyApp.appManager.setDashboardNewAdClickAble(dashboardAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardNewNatTxtColor(dashboardAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardNewNatBtnColor(dashboardAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardNewNatCtaSize(dashboardAds.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardNewNatCtaHeight(dashboardAds.getInt("nat_cta_height"))
                    MyApp.appManager.setInviteFragChoiceAd(inviteAds.getInt("ad_type"))
                    MyApp.appManager.setInviteFragShowAdLoading(inviteAds.getBoolean("ad_loading"))
                    MyApp.appManager.setInviteFragBannerAd(inviteAds.getString("ban"))
                    MyApp.appManager.setInviteFragNativeAd(inviteAds.getString("nat"))
                    MyApp.appManager.setInviteFragAdRefresh(inviteAds.getInt("refresh"))
                    MyApp.appManager.setInviteFragAdClickAble(inviteAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setInviteFragNatTxtColor(inviteAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setInviteFragNatBtnColor(inviteAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setInviteFragNatCtaSize(inviteAds.getInt("nat_cta_size"))
                    MyApp.appManager.setInviteNatCtaHeight(inviteAds.getInt("nat_cta_height"))
                    MyApp.appManager.setUseToHowChoiceAd(howToUseAds.getInt("ad_type"))
                    MyApp.appManager.setUseToHowShowAdLoading(howToUseAds.getBoolean("ad_loading"))
                    MyApp.appManager.setUseToHowBannerAd(howToUseAds.getString("ban"))
                    MyApp.appManager.setUseToHowNativeAd(howToUseAds.getString("nat"))
                    MyApp.appManager.setUseToHowAdRefresh(howToUseAds.getInt("refresh"))
                    MyApp.appManager.setUseToHowAdClickAble(howToUseAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setUseToHowNatTxtColor(howToUseAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setUseToHowNatBtnColor(howToUseAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setUseToHowNatCtaSize(howToUseAds.getInt("nat_cta_size"))
                    MyApp.appManager.setUseToHowNatCtaHeight(howToUseAds.getInt("nat_cta_height"))
                    // The "chooseFile" section feeds the ViewPager setters; the JSON section names
                    // and the setter prefixes do not always match.
                    MyApp.appManager.setViewPagerChoiceAd(chooseFileAds.getInt("ad_type"))
                    MyApp.appManager.setViewPagerShowAdLoading(chooseFileAds.getBoolean("ad_loading"))
                    MyApp.appManager.setViewPagerBannerAd(chooseFileAds.getString("ban"))
                    MyApp.appManager.setViewPagerNativeAd(chooseFileAds.getString("nat"))
                    MyApp.appManager.setViewPagerAdRefresh(chooseFileAds.getInt("refresh"))
                    MyApp.appManager.setViewPagerAdClickAble(chooseFileAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setViewPagerNatTxtColor(chooseFileAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setViewPagerNatBtnColor(chooseFileAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setViewPagerNatCtaSize(chooseFileAds.getInt("nat_cta_size"))
                    MyApp.appManager.setViewPagerNatCtaHeight(chooseFileAds.getInt("nat_cta_height"))
                    MyApp.appManager.setQrViewerChoiceAd(qrAds.getInt("ad_type"))
                    MyApp.appManager.setQrViewerShowAdLoading(qrAds.getBoolean("ad_loading"))
                    MyApp.appManager.setQrViewerBannerAd(qrAds.getString("ban"))
                    MyApp.appManager.setQrViewerNativeAd(qrAds.getString("nat"))
                    MyApp.appManager.setQrViewerAdRefresh(qrAds.getInt("refresh"))
                    MyApp.appManager.setQrViewerAdClickAble(qrAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setQrViewerNatTxtColor(qrAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setQrViewerNatBtnColor(qrAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setQrViewerNatCtaSize(qrAds.getInt("nat_cta_size"))
                    MyApp.appManager.setQrViewerNatCtaHeight(qrAds.getInt("nat_cta_height"))
                    // The "scan" section feeds the Scanner setters, and "ScanSelect" further down
                    // feeds the GoToScanner setters.
                    MyApp.appManager.setScannerChoiceAd(scanAds.getInt("ad_type"))
                    MyApp.appManager.setScannerShowAdLoading(scanAds.getBoolean("ad_loading"))
                    MyApp.appManager.setScannerBannerAd(scanAds.getString("ban"))
                    MyApp.appManager.setScannerNativeAd(scanAds.getString("nat"))
                    MyApp.appManager.setScannerAdRefresh(scanAds.getInt("refresh"))
                    MyApp.appManager.setScannerAdClickAble(scanAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setScannerNatTxtColor(scanAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setScannerNatBtnColor(scanAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setScannerNatCtaSize(scanAds.getInt("nat_cta_size"))
                    MyApp.appManager.setScannerNatCtaHeight(scanAds.getInt("nat_cta_height"))
                    MyApp.appManager.setCloneDashboardChoiceAd(phoneCloneAds.getInt("ad_type"))
                    MyApp.appManager.setCloneDashboardShowAdLoading(phoneCloneAds.getBoolean("ad_loading"))
                    MyApp.appManager.setCloneDashboardBannerAd(phoneCloneAds.getString("ban"))
                    MyApp.appManager.setCloneDashboardNativeAd(phoneCloneAds.getString("nat"))
                    MyApp.appManager.setCloneDashboardAdRefresh(phoneCloneAds.getInt("refresh"))
                    MyApp.appManager.setCloneDashboardAdClickAble(phoneCloneAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setCloneDashboardNatTxtColor(phoneCloneAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setCloneDashboardNatBtnColor(phoneCloneAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setCloneDashboardNatCtaSize(phoneCloneAds.getInt("nat_cta_size"))
                    MyApp.appManager.setCloneDashboardNatCtaHeight(phoneCloneAds.getInt("nat_cta_height"))
                    MyApp.appManager.setCloneFileChoiceAd(phoneCloneFileAds.getInt("ad_type"))
                    MyApp.appManager.setCloneFileShowAdLoading(phoneCloneFileAds.getBoolean("ad_loading"))
                    MyApp.appManager.setCloneFileBannerAd(phoneCloneFileAds.getString("ban"))
                    MyApp.appManager.setCloneFileNativeAd(phoneCloneFileAds.getString("nat"))
                    MyApp.appManager.setCloneFileAdRefresh(phoneCloneFileAds.getInt("refresh"))
                    MyApp.appManager.setCloneFileAdClickAble(phoneCloneFileAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setCloneFileNatTxtColor(phoneCloneFileAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setCloneFileNatBtnColor(phoneCloneFileAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setCloneFileNatCtaSize(phoneCloneFileAds.getInt("nat_cta_size"))
                    MyApp.appManager.setCloneFileNatCtaHeight(phoneCloneFileAds.getInt("nat_cta_height"))
                    // The "Link" section feeds the LinkCreate setters.
                    MyApp.appManager.setLinkCreateChoiceAd(linkAds.getInt("ad_type"))
                    MyApp.appManager.setLinkCreateShowAdLoading(linkAds.getBoolean("ad_loading"))
                    MyApp.appManager.setLinkCreateBannerAd(linkAds.getString("ban"))
                    MyApp.appManager.setLinkCreateNativeAd(linkAds.getString("nat"))
                    MyApp.appManager.setLinkCreateAdRefresh(linkAds.getInt("refresh"))
                    MyApp.appManager.setLinkCreateAdClickAble(linkAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setLinkCreateNatTxtColor(linkAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setLinkCreateNatBtnColor(linkAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setLinkCreateNatCtaSize(linkAds.getInt("nat_cta_size"))
                    MyApp.appManager.setLinkCreateNatCtaHeight(linkAds.getInt("nat_cta_height"))
                    MyApp.appManager.setHistFragChoiceAd(historyAds.getInt("ad_type"))
                    MyApp.appManager.setHistFragShowAdLoading(historyAds.getBoolean("ad_loading"))
                    MyApp.appManager.setHistFragBannerAd(historyAds.getString("ban"))
                    MyApp.appManager.setHistFragNativeAd(historyAds.getString("nat"))
                    MyApp.appManager.setHistFragAdRefresh(historyAds.getInt("refresh"))
                    MyApp.appManager.setHistFragAdClickAble(historyAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setHistFragNatTxtColor(historyAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setHistFragNatBtnColor(historyAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setHistFragNatCtaSize(historyAds.getInt("nat_cta_size"))
                    MyApp.appManager.setHistFragNatCtaHeight(historyAds.getInt("nat_cta_height"))
                    MyApp.appManager.setStoragesChoiceAd(storageAds.getInt("ad_type"))
                    MyApp.appManager.setStoragesShowAdLoading(storageAds.getBoolean("ad_loading"))
                    MyApp.appManager.setStoragesBannerAd(storageAds.getString("ban"))
                    MyApp.appManager.setStoragesNativeAd(storageAds.getString("nat"))
                    MyApp.appManager.setStoragesAdRefresh(storageAds.getInt("refresh"))
                    MyApp.appManager.setStoragesAdClickAble(storageAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setStoragesNatTxtColor(storageAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setStoragesNatBtnColor(storageAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setStoragesNatCtaSize(storageAds.getInt("nat_cta_size"))
                    MyApp.appManager.setStoragesNatCtaHeight(storageAds.getInt("nat_cta_height"))
                    MyApp.appManager.setExitFragChoiceAd(exitAds.getInt("ad_type"))
                    MyApp.appManager.setExitFragShowAdLoading(exitAds.getBoolean("ad_loading"))
                    MyApp.appManager.setExitFragBannerAd(exitAds.getString("ban"))
                    MyApp.appManager.setExitFragNativeAd(exitAds.getString("nat"))
                    MyApp.appManager.setExitFragAdRefresh(exitAds.getInt("refresh"))
                    MyApp.appManager.setExitFragAdClickAble(exitAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setExitFragNatTxtColor(exitAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setExitFragNatBtnColor(exitAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setExitFragNatCtaSize(exitAds.getInt("nat_cta_size"))
                    MyApp.appManager.setExitFragNatCtaHeight(exitAds.getInt("nat_cta_height"))
                    // The "setting" section feeds the Drawer setters.
                    MyApp.appManager.setDrawerChoiceAd(settingAds.getInt("ad_type"))
                    MyApp.appManager.setDrawerShowAdLoading(settingAds.getBoolean("ad_loading"))
                    MyApp.appManager.setDrawerBannerAd(settingAds.getString("ban"))
                    MyApp.appManager.setDrawerNativeAd(settingAds.getString("nat"))
                    MyApp.appManager.setDrawerAdRefresh(settingAds.getInt("refresh"))
                    MyApp.appManager.setDrawerAdClickAble(settingAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setDrawerNatTxtColor(settingAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setDrawerNatBtnColor(settingAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDrawerNatCtaSize(settingAds.getInt("nat_cta_size"))
                    MyApp.appManager.setDrawerNatCtaHeight(settingAds.getInt("nat_cta_height"))
                    MyApp.appManager.setTransFragChoiceAd(transferAds.getInt("ad_type"))
                    MyApp.appManager.setTransFragShowAdLoading(transferAds.getBoolean("ad_loading"))
                    MyApp.appManager.setTransFragBannerAd(transferAds.getString("ban"))
                    MyApp.appManager.setTransFragNativeAd(transferAds.getString("nat"))
                    MyApp.appManager.setTransFragAdRefresh(transferAds.getInt("refresh"))
                    MyApp.appManager.setTransFragAdClickAble(transferAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setTransFragNatTxtColor(transferAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setTransFragNatBtnColor(transferAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setTransFragNatCtaSize(transferAds.getInt("nat_cta_size"))
                    MyApp.appManager.setTransFragNatCtaHeight(transferAds.getInt("nat_cta_height"))
                    MyApp.appManager.setDashboardBottomChoiceAd(dashboardBottomAds.getInt("ad_type"))
                    MyApp.appManager.setDashboardBottomShowAdLoading(dashboardBottomAds.getBoolean("ad_loading"))
                    MyApp.appManager.setDashboardBottomBannerAd(dashboardBottomAds.getString("ban"))
                    MyApp.appManager.setDashboardBottomNativeAd(dashboardBottomAds.getString("nat"))
                    MyApp.appManager.setDashboardBottomAdRefresh(dashboardBottomAds.getInt("refresh"))
                    MyApp.appManager.setDashboardBottomAdClickAble(dashboardBottomAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setDashboardBottomNatTxtColor(dashboardBottomAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setDashboardBottomNatBtnColor(dashboardBottomAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDashboardBottomNatCtaSize(dashboardBottomAds.getInt("nat_cta_size"))
                    MyApp.appManager.setDashboardBottomNatCtaHeight(dashboardBottomAds.getInt("nat_cta_height"))
                    // The "deviceSelect" section feeds the RecDevice setters.
                    MyApp.appManager.setRecDeviceFragChoiceAd(deviceSelectAds.getInt("ad_type"))
                    MyApp.appManager.setRecDeviceFragShowAdLoading(deviceSelectAds.getBoolean("ad_loading"))
                    MyApp.appManager.setRecDeviceFragBannerAd(deviceSelectAds.getString("ban"))
                    MyApp.appManager.setRecDeviceFragNativeAd(deviceSelectAds.getString("nat"))
                    MyApp.appManager.setRecDeviceFragAdRefresh(deviceSelectAds.getInt("refresh"))
                    MyApp.appManager.setRecDeviceFragAdClickAble(deviceSelectAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setRecDeviceFragNatTxtColor(deviceSelectAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setRecDeviceFragNatBtnColor(deviceSelectAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setRecDeviceFragNatCtaSize(deviceSelectAds.getInt("nat_cta_size"))
                    MyApp.appManager.setRecDeviceFragNatCtaHeight(deviceSelectAds.getInt("nat_cta_height"))
                    MyApp.appManager.setDirectWifiFragChoiceAd(directWifiAds.getInt("ad_type"))
                    MyApp.appManager.setDirectWifiFragShowAdLoading(directWifiAds.getBoolean("ad_loading"))
                    MyApp.appManager.setDirectWifiFragBannerAd(directWifiAds.getString("ban"))
                    MyApp.appManager.setDirectWifiFragNativeAd(directWifiAds.getString("nat"))
                    MyApp.appManager.setDirectWifiFragAdRefresh(directWifiAds.getInt("refresh"))
                    MyApp.appManager.setDirectWifiFragAdClickAble(directWifiAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setDirectWifiFragNatTxtColor(directWifiAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setDirectWifiFragNatBtnColor(directWifiAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setDirectWifiFragNatCtaSize(directWifiAds.getInt("nat_cta_size"))
                    MyApp.appManager.setDirectWifiFragNatCtaHeight(directWifiAds.getInt("nat_cta_height"))
                    MyApp.appManager.setGoToScannerFragChoiceAd(scanSelectAds.getInt("ad_type"))
                    MyApp.appManager.setGoToScannerFragShowAdLoading(scanSelectAds.getBoolean("ad_loading"))
                    MyApp.appManager.setGoToScannerFragBannerAd(scanSelectAds.getString("ban"))
                    MyApp.appManager.setGoToScannerFragNativeAd(scanSelectAds.getString("nat"))
                    MyApp.appManager.setGoToScannerFragAdRefresh(scanSelectAds.getInt("refresh"))
                    MyApp.appManager.setGoToScannerFragAdClickAble(scanSelectAds.getBoolean("nat_clickable"))
                    MyApp.appManager.setGoToScannerFragNatTxtColor(scanSelectAds.getString("nat_cta_text_color"))
                    MyApp.appManager.setGoToScannerFragNatBtnColor(scanSelectAds.getString("nat_cta_btn_color"))
                    MyApp.appManager.setGoToScannerFragNatCtaSize(scanSelectAds.getInt("nat_cta_size"))
                    MyApp.appManager.setGoToScannerFragNatCtaHeight(scanSelectAds.getInt("nat_cta_height"))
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
