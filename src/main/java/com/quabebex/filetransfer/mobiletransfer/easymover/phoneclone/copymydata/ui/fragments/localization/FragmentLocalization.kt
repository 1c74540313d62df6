/*
 * Shows a language picker. It builds rows from Language.entries, marks the saved language and
 * lists them in a RecyclerView through MultiTypeAdapter, with this fragment as the row listener.
 * Any of the four apply buttons saves the choice under "languageName" and switches the locale.
 * Then, if the screen was opened from splash, it runs an interstitial and moves on through
 * AppRouter.navigateNext; otherwise it pops back. Ad slots, which button shows, its text, its
 * animation and the system bar all come from AppPreferences. After an interstitial closes,
 * navigation waits on viewModel.adClosed, which onAdClosed sets and the observer in onViewCreated
 * clears.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.filehistory.MultiTypeAdapter
import app.fileops.OnBoardViewModel
import barcode.model.Language
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import app.binding.AdLayoutBinding
import android.widget.FrameLayout
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.FragmentLocalizationBinding
import filemodel.LanguageModel
import listeners.LanguageItemClickListener
import navigation.NavControllerHelper
import navigation.AppRouter
import adstate.AdState
import helpers.logEvent
import helpers.logScreen
import preferences.AppPreferences
import java.util.Locale
import util.AppUtils

class FragmentLocalization : Fragment(), LanguageItemClickListener,
    InterstitialEventListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through safe calls.
     */
    var binding: FragmentLocalizationBinding? = null
    /**
     * Assigned in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    var languageAdapter: MultiTypeAdapter? = null
    lateinit var languageList: ArrayList<LanguageModel>
    /**
     * Read from the "FROM_SPLASH" argument and stays false without arguments. It picks the
     * analytics event names and decides whether applyLanguage navigates forward or pops.
     */
    private var fromSplash: Boolean = false
    var applyLanguageName: String = ""
    /**
     * Scoped to the activity, so adClosed outlives this fragment's view.
     */
    val viewModel: OnBoardViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // The saved locale is applied before inflating, so strings in the inflated layout come out
        // in that language.
        val languageCode = AppPreferences.instance.getLanguageName()
        languageCode?.let { applyLocale(it) }
        return FragmentLocalizationBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    /**
     * The banner is destroyed with the same "languageChoiceAd" value that showAd received. Any
     * exception, including one from the !! casts, is printed and the binding is still cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val prefs = AppPreferences.instance.prefs
            val adChoice = prefs!!.getInt("languageChoiceAd", 0)
            AdHelper.destroyBanner(binding?.nativeLayoutBottom?.bannerContainer!! as FrameLayout, adChoice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        arguments?.let {
            fromSplash = it.getBoolean("FROM_SPLASH", false)
        }

        if (fromSplash) {
            logEvent(activity, "FragmentLanguage_splash")
            logScreen(activity, "Language")
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle1 = Bundle()
            try {
                Log.d("Analytics09", "FragmentLanguage_Db")
                firebaseAnalytics.logEvent("FragmentLanguage_Db", bundle1)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }
        }

        // applyLanguage writes this value under "languageName"; a tap on a row replaces it.
        applyLanguageName = AppPreferences.instance.getLanguageName().toString()

        // languageList points at this list before it is filled, so both names see the same
        // entries, in Language.entries order.
        val languageListUpdate = ArrayList<LanguageModel>()

        this.languageList = languageListUpdate
        languageListUpdate.addAll(Language.entries.map {
            LanguageModel(it.name, it.code, it.flag)
        })

        // Stays -1 when no entry's code equals the saved name.
        var index = -1

        // Shows each language in the "selected" row until the saved one is reached
        for ((findIndex, languageModel) in languageList.withIndex()) {

            // Each pass overwrites the selected row, so afterwards it shows the matching language.
            // With no match it shows the last entry, e.g. entry 9 of 10 when the match is 9, or
            // entry 10 when there is none.
            binding?.selected?.selectedLanguage?.text = languageModel.text
            binding?.selected?.selectedFlag?.setImageResource(languageModel.image)
            binding?.selected?.radioState?.setImageResource(R.drawable.radio_checked)

            if (languageModel.textCode == AppPreferences.instance.getLanguageName()) {
                index = findIndex
                break
            }
        }

        // With a match, exactly that row gets isSelected true and all others false. Without one,
        // the flags keep their constructed values.
        if (index != -1) {
            languageList.forEachIndexed { findIndex, languageModel ->
                languageModel.isSelected = findIndex == index
            }
        }

        languageAdapter = MultiTypeAdapter(languageList, this, activity)

        // The adapter gets this fragment as its LanguageItemClickListener, so row taps come back
        // here.
        binding?.recycle?.apply {
            layoutManager = LinearLayoutManager(activity)
            languageAdapter = MultiTypeAdapter(languageList, this@FragmentLocalization, activity)
            adapter = languageAdapter
        }


        // All four buttons run the same log-then-apply sequence. The adBtnPos switch below leaves
        // only one of them visible.
        binding?.let { currentBinding ->
            currentBinding.applyLanguageUp.setOnClickListener {
                logNextClick()
                applyLanguage()
            }

            currentBinding.applyLanguageDown.setOnClickListener {
                logNextClick()
                applyLanguage()
            }

            currentBinding.toolbar.next.setOnClickListener {
                logNextClick()
                applyLanguage()
            }

            currentBinding.toolbar.nextTick.setOnClickListener {
                logNextClick()
                applyLanguage()
            }
        }

        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popBackStack()
        }

        val adPrefs = AppPreferences.instance.prefs
        // Unlike onDestroyView, these !! calls are not inside a try, so a missing prefs object or
        // binding throws here.
        val adChoice = adPrefs!!.getInt("languageChoiceAd", 0)
        val nativeLayoutBottom = binding?.nativeLayoutBottom!!

        // Missing keys fall back to empty strings, 0 or false before they reach showAd.
        AdLauncher.showAd(
            activity,
            "Language",
            adChoice,
            nativeLayoutBottom.adsLayout,
            nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            nativeLayoutBottom.bannerContainer as FrameLayout,
            (nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            adPrefs.getString("languageBannerAd", "").toString(),
            adPrefs.getString("langNativeAd", "").toString(),
            adPrefs.getInt("langNatCTAHeight", 0),
            adPrefs.getInt("langNatCTASize", 0),
            adPrefs.getBoolean("langAdClickAble", false),
            adPrefs.getString("langNatTxtColor", "").toString(),
            adPrefs.getString("langNatBtnColor", "").toString(),
            adPrefs.getBoolean("langShowAdLoading", false),
            adPrefs.getInt("langAdRefresh", 0),
        )

        binding?.let { bg ->
            val context: Context = activity
            val buttonPrefs = AppPreferences.instance.prefs!!
            val adBtnPos = buttonPrefs.getInt("langNatCTAPos", 0)

            val nextButton = bg.toolbar.next
            val nextTick = bg.toolbar.nextTick
            val applyLanguageUp = bg.applyLanguageUp
            val applyLanguageDown = bg.applyLanguageDown

            // 2 shows the top apply button, 3 the bottom one and 4 the tick. Any other value,
            // including the default 0, shows the toolbar next button. Each branch makes exactly
            // one of the four visible.
            when (adBtnPos) {
                2 -> {
                    applyLanguageUp.visibility = View.VISIBLE
                    nextButton.visibility = View.GONE
                    applyLanguageDown.visibility = View.GONE
                    nextTick.visibility = View.GONE
                }

                3 -> {
                    applyLanguageDown.visibility = View.VISIBLE
                    applyLanguageUp.visibility = View.GONE
                    nextButton.visibility = View.GONE
                    nextTick.visibility = View.GONE
                }

                4 -> {
                    nextTick.visibility = View.VISIBLE
                    nextButton.visibility = View.GONE
                    applyLanguageUp.visibility = View.GONE
                    applyLanguageDown.visibility = View.GONE
                }

                else -> {
                    nextButton.visibility = View.VISIBLE
                    applyLanguageUp.visibility = View.GONE
                    applyLanguageDown.visibility = View.GONE
                    nextTick.visibility = View.GONE
                }
            }

            val adBtnTxt = buttonPrefs.getInt("langNatTxt", 0)
            // Only 1 to 4 replace the label. nextTick never gets a label, and other values keep
            // the layout's text.
            val btnText = when (adBtnTxt) {
                1 -> R.string.done
                2 -> R.string.apply
                3 -> R.string.continue_
                4 -> R.string.save
                else -> null
            }

            if (btnText != null) {
                nextButton.text = context.getString(btnText)
                applyLanguageUp.text = context.getString(btnText)
                applyLanguageDown.text = context.getString(btnText)
            }

            val adBtnAnime = buttonPrefs.getBoolean("langAdBtnAnimated", false)
            // One Animation instance is started on three views; nextTick is not animated.
            if (adBtnAnime) {
                val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
                nextButton.startAnimation(animation)
                applyLanguageUp.startAnimation(animation)
                applyLanguageDown.startAnimation(animation)
            }
        }
        val context = activity
        val navPrefs = AppPreferences.instance.prefs!!

        // Defaults to false when "showLangSysNav" was never written.
        val isNavigationBarEnable = navPrefs.getBoolean("showLangSysNav", false)
        AppUtils.setSysNav(isNavigationBarEnable, context)

        // The view model is scoped to the activity and delivers its latest value on observe, so the
        // flag is set back to false once acted on.
        viewModel.adClosed.observe(viewLifecycleOwner) {
            // The comparison with true also skips a null value.
            if (it == true) {
                viewModel.adClosed.value = false
                // This is the same destination that onAdNotReady navigates to directly.
                AppRouter.navigateNext(this, activity)
            }
        }
    }


    /**
     * A no-op passed to showInterstitialAd. Since the fragment is also passed in as the listener,
     * the next step goes through onAdClosed or onAdNotReady.
     */
    private val applyCallback: (Boolean) -> Unit = {}

    /**
     * The preference is saved first, so it is stored on every path. From splash, an ad is shown
     * unless the app is purchased or AdState.isAdShowing is set, in which case the app
     * navigates at once. From anywhere else, the screen simply pops.
     */
    fun applyLanguage() {
        AppPreferences.instance.prefs!!.edit().putString("languageName", applyLanguageName).apply()
        applyLocale(applyLanguageName)

        if (fromSplash) {

            // A purchased app, or an ad already on screen, skips the interstitial and navigates at
            // once through onAdNotReady.
            if (!AppPreferences.instance.appPurchased && !AdState.isAdShowing) {
                NavControllerHelper.showInterstitialAd(activity, this, "applyLanguage", applyCallback)
            } else {
                onAdNotReady("applyLanguage")
            }

        } else {
            popBackStack()
        }
    }


    /**
     * Uses the same origin split as onViewCreated: the helper events for splash, and a direct
     * FirebaseAnalytics call with an empty bundle otherwise.
     */
    fun logNextClick() {
        if (!fromSplash) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle1 = Bundle()
            try {
                Log.d("Analytics09", "LanguageNextBtn_D")
                firebaseAnalytics.logEvent("LanguageNextBtn_D", bundle1)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Analytics09", e.message, e)
            }
        } else {
            logEvent(activity, "LanguageNextBtn")
            logScreen(activity, "Language_Continue")
        }
    }

    fun popBackStack() {
        try {
            // Pops only while this fragment is attached, visible and the current destination, so a
            // second call after leaving does nothing. Navigation exceptions are printed, not
            // thrown.
            if (isAdded && isVisible && findNavController().currentDestination?.id == R.id.localizationFragment) {
                view?.let { NavControllerHelper.findNavController(it).popBackStack() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Puts the app's resources on the given language, so screens shown next use it. */
    private fun applyLocale(languageCode: String) {
        // Sets both the JVM default locale and the activity's resource configuration, so getString
        // calls made afterwards return the new language.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    }

    /**
     * postValue lets this run off the main thread. The adClosed observer in onViewCreated then
     * performs the navigation.
     */
    override fun onAdClosed(type: String) {
        viewModel.adClosed.postValue(true)
    }

    /**
     * When no ad is available, the app navigates immediately without waiting on adClosed.
     */
    override fun onAdNotReady(type: String) {
        AppRouter.navigateNext(this, activity)
    }


    companion object {
        const val defaultIndex = 0
    }
}
