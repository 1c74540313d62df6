/*
 * Shows the settings screen and routes its navigation through interstitial ads. Before inflating,
 * it applies the saved language to the activity's resources. It then gives each row a
 * SettingClickListener with its own index and fills a bottom ad area from "drawer" preferences.
 * navigateWithAd hands a type to NavControllerHelper.showInterstitial, which answers through
 * onAdClosed or onAdNotReady. onAdClosed stores selectedType and sets the shared adClosed
 * LiveData; the observer set up in onViewCreated then calls onNavigationAction, while onAdNotReady
 * calls it directly. activity must be set in onAttach before the view callbacks use it.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.setting

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import app.binding.AdLayoutBinding
import app.binding.FragmentSettingBinding
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import app.settings.LanguageFragment
import app.settings.SettingClickListener
import app.fileops.OnBoardViewModel
import java.util.Locale

class FragmentSetting : Fragment(), InterstitialEventListener {
    /**
     * Non-null only from onCreateView until onDestroyView, which clears it so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: FragmentSettingBinding? = null
    /**
     * Assigned in onAttach and read in onCreateView, onViewCreated and navigateWithAd, so none of
     * these may run before attach.
     */
    private lateinit var activity: Activity
    /**
     * Scoped to the host activity, so adClosed and booleanState are shared with other fragments of
     * that activity and outlive this view.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Stays empty until the first onAdClosed, and keeps the last closed ad's type after that.
     */
    @JvmField var selectedType = ""

    fun onNavigationAction(type: String) {
        // Resetting adClosed to false first stops LiveData from replaying a stale true to a new
        // observer, which would repeat this navigation. With an empty type, neither branch below
        // matches, so only this reset happens.
        viewModel.adClosed.value = false
        if (type == "backPress") {
            try {
                if (isAdded && isVisible) {
                    // The pop only happens when the current destination is drawerFragment; from
                    // any other destination the back press leaves the screen as it is.
                    if (findNavController().currentDestination?.id == R.id.drawerFragment) {
                        view?.let { Navigation.findNavController(it).popBackStack() }
                    }
                }
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (type == "Language") {
            NavigationHelper.navigate(this, R.id.drawerFragment, LanguageFragment())
        }
    }

    fun navigateWithAd(type: String) {
        // The same type comes back unchanged through onAdClosed or onAdNotReady, which is how the
        // later navigation knows which action was asked for.
        NavControllerHelper.showInterstitial(
            type,
            activity,
            backCallback,
            this,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }

    /**
     * The type is saved before posting true because the adClosed observer reads selectedType to
     * decide where to navigate once the ad is closed.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        viewModel.adClosed.value = true
    }

    /**
     * With no ad ready, navigation runs at once and skips the adClosed round trip through the view
     * model.
     */
    override fun onAdNotReady(type: String) {
        onNavigationAction(type)
    }

    /**
     * The interstitial helper's loading callback: shows or hides the activity's loading overlay.
     */
    private val backCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This must run before inflation, because inflation resolves strings against the
        // configuration. For example, a stored "fr" becomes Locale("fr"), which is set as the
        // default and written into the activity's resources. A null name leaves the current locale
        // in place.
        val languageCode = AppPreferences.instance.getLanguageName()
        val locale = languageCode?.let { Locale(it) }
        if (locale != null) {
            Locale.setDefault(locale)
            val config: Configuration = activity.resources.configuration
            val newConfig = Configuration(config)
            newConfig.setLocale(locale)
            activity.resources.updateConfiguration(newConfig, activity.resources.displayMetrics)
        }
        binding = FragmentSettingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        try {
            // It reads the same key and default as the showAd call in onViewCreated, so the banner
            // is destroyed with the same ad choice it was shown with. The !! throws if the binding
            // or banner is already gone, and the catch below absorbs that.
            val drawerChoiceAd = AppPreferences.instance.prefs.getInt("drawerChoiceAd", 0)
            AdHelper.destroyBanner(binding?.nativeLayoutBottom?.bannerContainer!! as FrameLayout, drawerChoiceAd)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // This comes after the banner teardown, because that step still needs the container from
        // the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, this logs a "Setting" event with an empty parameter
        // bundle.
        FirebaseAnalytics.getInstance(activity).let {
            val bundle = Bundle()
            try {
                Log.d("Analytics09", "Setting")
                it.logEvent("Setting", bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.d("Analytics09", Unit.toString())
            }
        }
        val window: Window = activity.window
        // On API 30 and up, the insets controller shows the navigation bars. Below that, writing 0
        // clears every system UI flag, including any hide flags set by an earlier screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.show(WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION") window.decorView.systemUiVisibility = 0
        }
        binding?.apply {
            toolbar.apply {
                title.text = activity.getString(R.string.settings)
                (back as ImageView).apply {
                    setImageResource(R.drawable.toolber_back)

                    // Each control gets its own index, 0 to 8, which SettingClickListener receives
                    // to tell the controls apart. The back icon is 1 and the premium banner is 0.
                    setOnClickListener(SettingClickListener(this@FragmentSetting, 1))
                }
            }
            val listener = SettingClickListener(this@FragmentSetting, 2)
            localizeAppBtn.setOnClickListener(listener)

            val listener1 = SettingClickListener(this@FragmentSetting, 3)

            rateOurAppBtn.setOnClickListener(listener1)
            val listener2 = SettingClickListener(this@FragmentSetting, 4)

            shareOurAppBtn.setOnClickListener(listener2)

            val listener3 = SettingClickListener(this@FragmentSetting, 5)

            policyOurAppBtn.setOnClickListener(listener3)

            val listener4 = SettingClickListener(this@FragmentSetting, 6)

            adsOurAppBtn.setOnClickListener(listener4)

            val listener5 = SettingClickListener(this@FragmentSetting, 7)

            feedbackOurAppBtn.setOnClickListener(listener5)

            val listener6 = SettingClickListener(this@FragmentSetting, 8)

            updateOurAppBtn.setOnClickListener(listener6)
        }

        // Back presses go through navigateWithAd("backPress"), so an interstitial may show before the
        // pop. Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateWithAd("backPress")
                }
            })

        // Every ad setting comes from "drawer"-prefixed keys. Missing keys fall back to 0, "" or
        // false. The three containers and their loading views are passed so the helper can choose
        // where to place a native or banner ad.
        val prefs = AppPreferences.instance.prefs
        AdLauncher.showAd(
            activity,
            "Setting",
            prefs.getInt("drawerChoiceAd", 0),
            binding?.nativeLayoutBottom?.adsLayout!!,
            binding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.bannerContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("drawerBannerAd", "").toString(),
            prefs.getString("drawerNativeAd", "").toString(),
            prefs.getInt("drawerNatCTAHeight", 0),
            prefs.getInt("drawerNatCTASize", 0),
            prefs.getBoolean("drawerAdClickAble", false),
            prefs.getString("drawerNatTxtColor", "").toString(),
            prefs.getString("drawerNatBtnColor", "").toString(),
            prefs.getBoolean("drawerShowAdLoading", false),
            prefs.getInt("drawerAdRefresh", 0)
        )

        // This observer is bound to viewLifecycleOwner. Because LiveData replays its last value to
        // a new observer, a leftover true would navigate again on view recreation, which the reset
        // in onNavigationAction prevents.
        viewModel.adClosed.observe(viewLifecycleOwner) { value ->
            if (value) onNavigationAction(this@FragmentSetting.selectedType)
        }

        binding?.premium?.root?.setOnClickListener(SettingClickListener(this, 0))
    }

    companion object {
        const val STATE = 0
    }
}
