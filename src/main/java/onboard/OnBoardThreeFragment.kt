/*
 * Third onboarding page: it applies the saved app language before inflating its layout, then sets
 * up its buttons, texts and animation from shared preference flags in onViewCreated. Each time the
 * page resumes, it hands its ad containers and the preference-driven ad settings to AdLauncher.
 * Its first view creation in the process logs an analytics event and screen, guarded by a static
 * flag on OnBoardFragment. The click listeners for all six buttons share one listener class and
 * differ only by an integer code.
 */
package onboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import app.binding.FragmentOnBoardThreeBinding
import android.widget.FrameLayout
import app.binding.AdLayoutBinding
import helpers.logEvent
import helpers.logScreen
import preferences.AppPreferences
import app.fileops.OnBoardViewModel
import java.util.Locale

class OnBoardThreeFragment : Fragment() {

    /**
     * Set in onAttach, so any use before the fragment is attached throws an uninitialized-property
     * error.
     */
    internal lateinit var activity: Activity

    // shared with the hosting activity
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Holds the inflated view binding from onCreateView onward; the later setup blocks reach it
     * with safe calls.
     */
    private var binding: FragmentOnBoardThreeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The locale change happens before inflation so that strings resolved during inflation use
        // the chosen language; for example, a saved name of "fr" sets Locale("fr") as the default
        // and updates the resource configuration before the layout loads.
        val context: Context = activity
        val languageName = AppPreferences.instance.getLanguageName()
        val locale = if (languageName != null) Locale(languageName) else null
        if (locale != null) {
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = FragmentOnBoardThreeBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onResume() {
        super.onResume()
        val appPrefs = AppPreferences.instance
        val bindingRef = binding
        // Needs the binding from onCreateView, which runs before onResume. When
        // getOnBoardLoadControl() is false, the banner key, native ad and CTA size fall back to
        // the page-one settings ("OnBoardOne", onBoardOneBannerAd, getOnBoardOneNativeAd,
        // getOnBoardOneNatCtaSize). The choice value and CTA size read from prefs default to ZERO
        // when unset.
        AdLauncher.showAd(
            activity,
            if (appPrefs.getOnBoardLoadControl()) "OnBoardThree" else "OnBoardOne",
            appPrefs.prefs!!.getInt("onBoardThreeChoiceAd", ZERO),
            bindingRef?.nativeLayoutBottom?.adsLayout!!,
            bindingRef!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (bindingRef.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            bindingRef.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (bindingRef.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            bindingRef.nativeLayoutBottom.bannerContainer as FrameLayout,
            (bindingRef.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            appPrefs.prefs!!.getString(
                if (appPrefs.getOnBoardLoadControl()) "onBoardThreeBannerAd" else "onBoardOneBannerAd",
                ""
            ).toString(),
            (if (appPrefs.getOnBoardLoadControl()) appPrefs.prefs!!.getString(
                "onBoardThreeNativeAd",
                ""
            ) else appPrefs.getOnBoardOneNativeAd()).toString(),
            appPrefs.getOnBoardNatCtaHeight(),
            if (appPrefs.getOnBoardLoadControl()) appPrefs.prefs!!.getInt(
                "onBoardThreeNatCTASize",
                ZERO
            ) else appPrefs.getOnBoardOneNatCtaSize(),
            appPrefs.getOnBoardAdClickAble(),
            appPrefs.getOnBoardNatCtaTxtColor().toString(),
            appPrefs.getOnBoardNatBtnColor().toString(),
            appPrefs.getOnBoardShowAdLoading(),
            ZERO
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag lives on OnBoardFragment rather than on this instance, so recreating this
        // fragment in the same process does not log again.
        if (!OnBoardFragment.onBoardThreeLogged) {
            logEvent(activity, "onBoarding_three")
            logScreen(activity, "onBoardThree")
            OnBoardFragment.onBoardThreeLogged = true

        }

        binding?.apply {
            val prefs = AppPreferences.instance.prefs!!
            // Skip UI is shown only when onBoardSkipControl is true; onBoardSwipeAnimated then
            // picks the animated skip view over the plain button, and exactly one of the two is
            // made visible.
            val skipControl = prefs.getBoolean("onBoardSkipControl", false)
            if (skipControl) {
                val skipAnimAllow = prefs.getBoolean("onBoardSwipeAnimated", false)
                if (skipAnimAllow) {
                    this.skipAnim.visibility = View.VISIBLE
                    this.skipBtn.visibility = View.GONE
                } else {
                    this.skipAnim.visibility = View.GONE
                    this.skipBtn.visibility = View.VISIBLE
                }
            } else {
                this.skipBtn.visibility = View.GONE
                this.skipAnim.visibility = View.GONE
            }
        }

        binding?.apply {
            val prefs = AppPreferences.instance.prefs!!
            // When true, all three continue-style buttons get the button_bg drawable and white
            // text; when false, they keep their layout styling.
            val shapeMain = prefs.getBoolean("onBoardBtnType", false)
            btnNext.apply {
                if (shapeMain) {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
            }
            continueBtn.apply {
                if (shapeMain) {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
            }
            continueBtnDown.apply {
                if (shapeMain) {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
            }
        }
        binding?.apply {
            // Positions 1, 2 and 3 each show exactly one of the three buttons and hide the other
            // two; any other value leaves the visibilities from the layout.
            when (AppPreferences.instance.getOnBoardPos()) {
                1 -> {
                    btnNext.visibility = View.VISIBLE
                    continueBtn.visibility = View.GONE
                    continueBtnDown.visibility = View.GONE
                }

                2 -> {
                    continueBtn.visibility = View.VISIBLE
                    btnNext.visibility = View.GONE
                    continueBtnDown.visibility = View.GONE
                }

                3 -> {
                    continueBtnDown.visibility = View.VISIBLE
                    continueBtn.visibility = View.GONE
                    btnNext.visibility = View.GONE
                }
            }
        }

        binding?.apply {
            val prefs = AppPreferences.instance.prefs!!
            val visibility = prefs.getInt("onBoardTextStart", 0)

            // This runs after the position block, so it can show btnNext again. For example,
            // position 3 with onBoardTextStart 2 leaves both continueBtnDown and btnNext visible
            // and btnArrow hidden.
            if (visibility == 2) {
                btnNext.visibility = View.VISIBLE
                btnArrow.visibility = View.GONE

            }
        }

        binding?.apply {
            val prefs = AppPreferences.instance.prefs!!
            // Values 1, 2 and 3 set the same label (done, continue_, get_start) on all three
            // buttons; any other value keeps the layout text.
            when (prefs.getInt("onBoardTextEnd", 0)) {
                1 -> {
                    continueBtn.text = activity.getString(R.string.done)
                    continueBtnDown.text = activity.getString(R.string.done)
                    btnNext.text = activity.getString(R.string.done)
                }

                2 -> {
                    continueBtn.text = activity.getString(R.string.continue_)
                    continueBtnDown.text = activity.getString(R.string.continue_)
                    btnNext.text = activity.getString(R.string.continue_)
                }

                3 -> {
                    continueBtn.text = activity.getString(R.string.get_start)
                    continueBtnDown.text = activity.getString(R.string.get_start)
                    btnNext.text = activity.getString(R.string.get_start)
                }
            }
        }

        binding?.apply {
            val prefs = AppPreferences.instance.prefs!!
            val shapeMain = prefs.getBoolean("onBoardBtnAnimated", false)

            // A single loaded Animation instance is started on all four views, so they share its
            // timing.
            if (shapeMain) {
                val zoomAnim =
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.bounce
                    )
                continueBtn.startAnimation(zoomAnim)
                continueBtnDown.startAnimation(zoomAnim)
                btnNext.startAnimation(zoomAnim)
                btnArrow.startAnimation(zoomAnim)
            }
        }

        binding?.apply {
            // Passes the five indicator views, with the preferences and the activity, to
            // updateIndicators.
            updateIndicators(
                activity,
                AppPreferences.instance,
                one,
                Two,
                three,
                four,
                five
            )
        }

        // Each view gets its own listener instance with a distinct code from 0 to 5 (next,
        // continue-down, continue, arrow, skip, animated skip), which the listener receives
        // together with this fragment.
        binding?.btnNext?.setOnClickListener(
            OnboardingThreeListener(
                this, 0
            )
        )
        binding?.continueBtnDown?.setOnClickListener(
            OnboardingThreeListener(
                this, 1
            )
        )
        binding?.continueBtn?.setOnClickListener(
            OnboardingThreeListener(
                this, 2
            )
        )
        binding?.btnArrow?.setOnClickListener(
            OnboardingThreeListener(
                this, 3
            )
        )
        binding?.skipBtn?.setOnClickListener(
            OnboardingThreeListener(
                this, 4
            )
        )
        binding?.skipAnim?.setOnClickListener(
            OnboardingThreeListener(
                this, 5
            )
        )

        // This runs after the preference-based skip setup above, so both skip views are gone when
        // onViewCreated returns, whatever onBoardSkipControl holds.
        binding?.skipBtn?.visibility = View.GONE
        binding?.skipAnim?.visibility = View.GONE

    }

    companion object {
        /**
         * Default for the integer preference reads in onResume, and also passed as the last
         * argument to AdLauncher.showAd.
         */
        const val ZERO = 0
    }

}
