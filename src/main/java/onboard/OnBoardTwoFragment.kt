/*
 * An onboarding page fragment that applies a saved language before inflating its layout and
 * configures the skip, continue, next and arrow controls from stored preference keys in
 * onViewCreated. It also asks AdLauncher to fill the bottom ad containers on every onResume. The
 * host Activity captured in onAttach supplies resources, strings, analytics and the ad call, so
 * attach must come before onCreateView. The binding is held in a nullable field; onViewCreated
 * skips control setup when it is null, while onResume forces it non-null. Each clickable control
 * gets its own OnboardingTwoListener, told apart by an integer from 0 to 5.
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

import android.widget.FrameLayout
import app.binding.AdLayoutBinding
import app.binding.FragmentOnBoardThreeBinding
import helpers.logEvent
import helpers.logScreen
import preferences.AppPreferences
import app.fileops.OnBoardViewModel

import java.util.Locale

class OnBoardTwoFragment : Fragment() {

    /**
     * Assigned only in onAttach; as a lateinit property, reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity

    /**
     * Scoped to the host activity by activityViewModels, so other fragments of the same activity
     * get the same instance.
     */
    val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Null until onCreateView binds the inflated view.
     */
    private var binding: FragmentOnBoardThreeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When a language name is stored, the default Locale and the activity's resource
        // configuration are switched before inflation, so strings resolved from here on use that
        // language; a null value leaves both unchanged.
        val lang = AppPreferences.instance.getLanguageName()
        lang?.let { languageCode ->
            val locale = Locale(languageCode)
            Locale.setDefault(locale)

            val config = Configuration(activity.resources.configuration)
            config.setLocale(locale)
            activity.resources.updateConfiguration(
                config, activity.resources.displayMetrics
            )
        }

        // Inflated with no parent and not attached; the fragment framework adds the returned view
        // to the container itself.
        val view = layoutInflater.inflate(R.layout.fragment_ob_two, null, false)
        // Initialize the binding with ui class
        binding = FragmentOnBoardThreeBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()

        val settings = AppPreferences.instance
        val b = binding

        // getOnBoardLoadControl picks the key set: true selects the "OnBoardTwo" tag and
        // onBoardTwo* keys, false selects "OnBoardOne" and the onBoardOne values.
        val positionTag =
            if (settings.getOnBoardLoadControl()) "OnBoardTwo" else "OnBoardOne"

        val prefs = settings.prefs
        // A missing key yields the empty default, so banner becomes "" rather than null before
        // toString.
        val banner = (if (settings.getOnBoardLoadControl()) {
            prefs!!.getString("onBoardTwoBannerAd", "")
        } else {
            prefs!!.getString("onBoardOneBannerAd", "")
        }).toString()

        val native = (if (settings.getOnBoardLoadControl()) {
            prefs!!.getString("onBoardTwoNativeAd", "")
        } else {
            settings.getOnBoardOneNativeAd()
        }).toString()

        // Falls back to 0 when the onBoardTwo CTA size key is absent.
        val ctaHeight = if (settings.getOnBoardLoadControl()) {
            prefs!!.getInt("onBoardTwoNatCTASize", 0)
        } else {
            settings.getOnBoardOneNatCtaSize()
        }

        // Read from the onBoardTwo key whichever branch the load control picked above.
        val choiceAd = prefs!!.getInt("onBoardTwoChoiceAd", 0)

        // The !! throws NullPointerException if the binding or its ad layout is missing; past this
        // line b is smart-cast non-null, so the later accesses need no safe calls.
        val rootContainer = b?.nativeLayoutBottom?.adsLayout!!

        // Containers are passed in pairs with their loading placeholders (large native, bottom
        // native, banner), followed by the ad ids, CTA sizes, click and colour settings and
        // loading flag read from preferences.
        AdLauncher.showAd(
            activity,
            positionTag,
            choiceAd,
            rootContainer,
            b.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (b.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            b.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (b.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            b.nativeLayoutBottom.bannerContainer as FrameLayout,
            (b.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            banner,
            native,
            settings.getOnBoardNatCtaHeight(),
            ctaHeight,
            settings.getOnBoardAdClickAble(),
            settings.getOnBoardNatCtaTxtColor().toString(),
            settings.getOnBoardNatBtnColor().toString(),
            settings.getOnBoardShowAdLoading(),
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag lives on OnBoardFragment's companion, so it is shared across instances and the
        // event and screen are logged only while it is still false.
        if (!OnBoardFragment.onBoardTwoLogged) {
            logEvent(activity, "onBoarding_two")
            logScreen(activity, "onBoardTwo")
            OnBoardFragment.onBoardTwoLogged = true
        }

        //ON BOARD CONTROLS
        binding?.let {
            val settings = AppPreferences.instance
            val prefs = settings.prefs

            val skipControl = prefs!!.getBoolean("onBoardSkipControl", false)

            // With skip control on, onBoardSwipeAnimated chooses the animated skip view over the
            // plain button; with it off both stay hidden.
            if (skipControl) {
                val skipControlAnimated = prefs!!.getBoolean("onBoardSwipeAnimated", false)
                if (skipControlAnimated) {
                    it.skipAnim.visibility = View.VISIBLE
                    it.skipBtn.visibility = View.GONE
                } else {
                    it.skipAnim.visibility = View.GONE
                    it.skipBtn.visibility = View.VISIBLE
                }
            } else {
                it.skipBtn.visibility = View.GONE
                it.skipAnim.visibility = View.GONE
            }

            val btnType = prefs!!.getBoolean("onBoardBtnType", false)
            val continueBtnDown = it.continueBtnDown
            val continueBtn = it.continueBtn
            val nextBtn = it.btnNext

            // When false, the buttons keep the background and text colour from the layout.
            if (btnType) {
                nextBtn.setBackgroundResource(R.drawable.button_bg)
                nextBtn.setTextColor(activity.resources.getColor(R.color.white))

                continueBtn.setBackgroundResource(R.drawable.button_bg)
                continueBtn.setTextColor(activity.resources.getColor(R.color.white))

                continueBtnDown.setBackgroundResource(R.drawable.button_bg)
                continueBtnDown.setTextColor(activity.resources.getColor(R.color.white))
            }

            val onBoardBtnPos = settings.getOnBoardPos()
            // Exactly one of the three buttons is shown for positions 1, 2 and 3; any other value
            // leaves the layout's visibility untouched.
            when (onBoardBtnPos) {
                1 -> {
                    nextBtn.visibility = View.VISIBLE
                    continueBtn.visibility = View.GONE
                    continueBtnDown.visibility = View.GONE
                }

                2 -> {
                    continueBtn.visibility = View.VISIBLE
                    nextBtn.visibility = View.GONE
                    continueBtnDown.visibility = View.GONE
                }

                3 -> {
                    continueBtnDown.visibility = View.VISIBLE
                    continueBtn.visibility = View.GONE
                    nextBtn.visibility = View.GONE
                }
            }

            val onBoardBtnText = prefs!!.getInt("onBoardTextStart", 0)

            // Text mode only matters for the arrow when position is 1: mode 1 hides the arrow and
            // shows nextBtn, mode 2 does the reverse. Both set every button label to the same next
            // string, and other values change nothing.
            when (onBoardBtnText) {
                1 -> {
                    if (settings.getOnBoardPos() == 1) {
                        it.btnArrow.visibility = View.GONE
                        nextBtn.visibility = View.VISIBLE
                    }

                    nextBtn.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }

                2 -> {
                    if (settings.getOnBoardPos() == 1) {
                        it.btnArrow.visibility = View.VISIBLE
                        nextBtn.visibility = View.GONE
                    }

                    nextBtn.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }

                else -> {}
            }

            val onBoardBtnAnim = prefs!!.getBoolean("onBoardBtnAnimated", false)
            if (onBoardBtnAnim) {
                // One loaded bounce Animation instance is started on all four views, including
                // ones currently hidden.
                val bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                continueBtn.startAnimation(bounce)
                continueBtnDown.startAnimation(bounce)
                nextBtn.startAnimation(bounce)
                it.btnArrow.startAnimation(bounce)
            }

            // Update the page indicators
            updateIndicators(
                activity,
                settings,
                it.one,
                it.Two,
                it.three,
                it.four,
                it.five
            )
        }

        // Button listeners
        binding?.btnNext?.setOnClickListener(OnboardingTwoListener(this, 0))
        // Each listener gets a distinct id in order: 0 next, 1 lower continue, 2 continue, 3
        // arrow, 4 skip button, 5 animated skip.
        binding?.continueBtnDown?.setOnClickListener(OnboardingTwoListener(this, 1))
        binding?.continueBtn?.setOnClickListener(OnboardingTwoListener(this, 2))
        binding?.btnArrow?.setOnClickListener(OnboardingTwoListener(this, 3))
        binding?.skipBtn?.setOnClickListener(OnboardingTwoListener(this, 4))
        binding?.skipAnim?.setOnClickListener(OnboardingTwoListener(this, 5))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
