/*
 * Builds and runs the first onboarding page. It applies the stored app language, inflates the page
 * layout and checks that each expected view exists, then shapes the page from saved preferences.
 * onCreateView must succeed first because it fills binding, which both onViewCreated and onResume
 * read, and onResume asserts it is non-null. onViewCreated picks which skip control and which
 * continue button show, styles and animates them, updates the page indicators and attaches one
 * listener per tappable view, told apart by an index. onResume passes the bottom layout's ad
 * containers, with placement and styling values read from preferences, to AdLauncher.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.AdsContainerBinding
import app.binding.FragmentOnBoardThreeBinding
import com.airbnb.lottie.LottieAnimationView
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import androidx.viewbinding.ViewBindings
import app.binding.AdLayoutBinding
import android.widget.FrameLayout
import helpers.logEvent
import helpers.logScreen
import preferences.AppPreferences
import java.util.Locale

class OnBoardOneFragment : Fragment() {
    /**
     * Obtained through activityViewModels, so the instance is scoped to the host activity and
     * shared with any other fragment of that activity that asks for the same type.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Set in onAttach by casting the context. A host that is not an Activity fails there with
     * ClassCastException, and reading this before attach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    /**
     * Null until onCreateView finds every view. onCreateView either fills it or throws, so later
     * callbacks can rely on it once the view exists.
     */
    var binding: FragmentOnBoardThreeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val appPref = AppPreferences.instance
        // When a language name is stored, the activity's resources are switched to it before
        // inflating. The layout and later getString calls such as R.string.next then resolve in
        // that language. With no stored name the current configuration stays.
        val language = AppPreferences.instance.getLanguageName()
        val locale = language?.let { Locale(it) }
        if (locale != null) {
            Locale.setDefault(locale)
            val config = Configuration(activity.resources.configuration)
            config.setLocale(locale)
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        }

        // Inflated with no parent and without attaching, and the returned root becomes the
        // fragment's view.
        val root = layoutInflater.inflate(R.layout.fragment_ob_one, null, false)
        // Every required view is looked up in order; the first one missing is reported below
        var id = R.id.Two
        run {
            // return@run leaves only the run block, so id still holds the view being looked up
            // when control reaches the throw. Lookups whose result is not kept still act as
            // presence checks.
            val two = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.adLayout
            ViewBindings.findChildViewById<View>(root, id) as RelativeLayout? ?: return@run
            id = R.id.adLayoutMainOne
            ViewBindings.findChildViewById<View>(root, id) as RelativeLayout? ?: return@run
            id = R.id.background
            ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.btnArrow
            val btnArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: return@run
            id = R.id.center
            ViewBindings.findChildViewById<View>(root, id) as LinearLayout? ?: return@run
            id = R.id.content
            ViewBindings.findChildViewById<View>(root, id) as TextView? ?: return@run
            id = R.id.continueBtn
            val continueBtn = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: return@run
            id = R.id.continueBtnDown
            val continueBtnDown = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: return@run
            id = R.id.dotLayout
            ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout? ?: return@run
            id = R.id.five
            val five = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.four
            val four = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.header
            ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout? ?: return@run
            id = R.id.heading
            ViewBindings.findChildViewById<View>(root, id) as TextView? ?: return@run
            // The root itself must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException instead of reaching the missing-view report.
            val rootLayout = root as ConstraintLayout
            id = R.id.mainContainer
            ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout? ?: return@run
            id = R.id.nativeLayoutBottom
            val nativeLayoutBottom = ViewBindings.findChildViewById<View>(root, id) as View? ?: return@run
            // The bottom area is wrapped in its own binding so onResume can reach the ad
            // containers inside it.
            val adsContainer = AdsContainerBinding.bind(nativeLayoutBottom)
            id = R.id.newCenterLayout
            ViewBindings.findChildViewById<View>(root, id) as RelativeLayout? ?: return@run
            id = R.id.one
            val one = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            id = R.id.skipAnim
            val skipAnim = ViewBindings.findChildViewById<View>(root, id) as LottieAnimationView? ?: return@run
            id = R.id.skipBtn
            val skipBtn = ViewBindings.findChildViewById<View>(root, id) as AppCompatButton? ?: return@run
            id = R.id.three
            val three = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: return@run
            // Only the views kept in locals go into the binding; the others were checked for
            // presence only.
            binding = FragmentOnBoardThreeBinding(
                rootLayout,
                two,
                btnArrow,
                btnNext,
                continueBtn,
                continueBtnDown,
                five,
                four,
                adsContainer,
                one,
                skipAnim,
                skipBtn,
                three,
                0
            )
            return rootLayout
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message, so if btnNext is absent the message names that id.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val appPref = AppPreferences.instance
        val appManager = AppPreferences.instance
        val localData = appManager.prefs!!
        // With no stored choice the placement falls back to 0, the companion default.
        val adsType = defaultValue
        val placement = localData.getInt("onBoardOneChoiceAd", adsType)
        // The non-null assertion relies on onCreateView having set binding, which it always does
        // unless it threw.
        binding!!.apply {
            val adsName = localData.getString("onBoardOneBannerAd", "").toString()
            // Passes the three containers from the bottom layout, each with its loading view,
            // along with the placement and ad name read above and native-ad styling values from
            // AppPreferences.
            AdLauncher.showAd(
                activity,
                "OnBoardOne",
                placement,
                nativeLayoutBottom.adsLayout,
                nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
                (nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
                nativeLayoutBottom.nativeAdContainer as FrameLayout,
                (nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
                nativeLayoutBottom.bannerContainer as FrameLayout,
                (nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
                adsName,
                appManager.getOnBoardOneNativeAd().toString(),
                appManager.getOnBoardNatCtaHeight(),
                appManager.getOnBoardOneNatCtaSize(),
                appManager.getOnBoardAdClickAble(),
                appManager.getOnBoardNatCtaTxtColor().toString(),
                appManager.getOnBoardNatBtnColor().toString(),
                appManager.getOnBoardShowAdLoading(),
                defaultValue
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag lives on OnBoardFragment and is set after the first log, so recreating this
        // page later in the same process logs nothing again.
        if (!OnBoardFragment.onBoardOneLogged) {
            logEvent(activity, "onBoarding_one")
            logScreen(activity,"onBoardOne")
            OnBoardFragment.onBoardOneLogged = true
        }

        binding?.apply {
            val appPref = AppPreferences.instance
            val appManager = AppPreferences.instance
            val localData = appManager.prefs!!
            val onBoardSkipControl = localData.getBoolean("onBoardSkipControl", false)
            // With skip control on, the swipe flag picks either the Lottie animation or the plain
            // button, never both. With skip control off, both are hidden.
            if (onBoardSkipControl) {
                val swipeAnimated = localData.getBoolean("onBoardSwipeAnimated", false)
                when (swipeAnimated) {
                    true -> {
                        skipAnim.visibility = View.VISIBLE
                        skipBtn.visibility = View.GONE

                    }

                    else -> {
                        skipAnim.visibility = View.GONE
                        skipBtn.visibility = View.VISIBLE
                    }
                }
            } else {
                skipBtn.visibility = View.GONE
                skipAnim.visibility = View.GONE
            }


            // boardPos 1, 2 or 3 shows exactly one of btnNext, continueBtn or continueBtnDown. Any
            // other value leaves their layout visibility unchanged.
            val boardPos = appManager.getOnBoardPos()
            val animated = localData.getBoolean("onBoardBtnType", false)
            val btn1 = continueBtnDown
            val btn2 = continueBtn
            val btn3 = btnNext
            val btn4 = btnArrow
            // btnArrow is not restyled here; only the three text buttons get the button_bg
            // background and white text.
            if (animated) {
                btn3.apply {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
                btn2.apply {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
                btn1.apply {
                    setBackgroundResource(R.drawable.button_bg)
                    setTextColor(activity.resources.getColor(R.color.white))
                }
            }

            when (boardPos) {
                1 -> {
                    btn3.visibility = View.VISIBLE
                    btn2.visibility = View.GONE
                    btn1.visibility = View.GONE
                }

                2 -> {
                    btn2.visibility = View.VISIBLE
                    btn3.visibility = View.GONE
                    btn1.visibility = View.GONE
                }

                3 -> {
                    btn1.visibility = View.VISIBLE
                    btn2.visibility = View.GONE
                    btn3.visibility = View.GONE
                }
            }


            //On Board Btn Text

            when (localData.getInt("onBoardTextStart", 0)) {
                // This runs after the position block, so for position 1 it overrides btnNext's
                // visibility. With text mode 2 and position 1, btnNext is first shown and then
                // hidden while btnArrow is shown. Both modes set the same next label on all three
                // text buttons, and other values change nothing.
                1 -> {
                    if (appManager.getOnBoardPos() == 1) {
                        btn4.visibility = View.GONE
                        btn3.visibility = View.VISIBLE
                    }
                    btn3.text = activity.getString(R.string.next)
                    btn2.text = activity.getString(R.string.next)
                    btn1.text = activity.getString(R.string.next)

                }

                2 -> {
                    if (appManager.getOnBoardPos() == 1) {
                        btn4.visibility = View.VISIBLE
                        btn3.visibility = View.GONE
                    }
                    btn3.text = activity.getString(R.string.next)
                    btn2.text = activity.getString(R.string.next)
                    btn1.text = activity.getString(R.string.next)
                }
            }

            val onBoardTopAnim = localData.getBoolean("onBoardBtnAnimated", false)
            if (onBoardTopAnim) {
                // One loaded Animation instance is started on all four buttons, btnArrow included,
                // whatever their visibility.
                val animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                btn2.startAnimation(animation)
                btn1.startAnimation(animation)
                btn3.startAnimation(animation)
                btn4.startAnimation(animation)
            }


            val img1 = one
            val img2 = Two
            val img3 = three
            val img4 = four
            val img5 = five

            // Hands the five indicator images, in order one to five, to updateIndicators together
            // with the preferences instance.
            updateIndicators(
                activity, appManager,
                img1, img2, img3, img4, img5
            )
        }

        // Each tappable view gets its own listener with a distinct index from 0 to 5, which is how
        // one listener type tells the sources apart. The ?. calls skip all of this when binding is
        // null.
        binding?.btnNext?.setOnClickListener(OnboardingOneListener(this,
            0))
        binding?.continueBtnDown?.setOnClickListener(OnboardingOneListener(this,
            1))
        binding?.continueBtn?.setOnClickListener(OnboardingOneListener(this,
            2))
        binding?.btnArrow?.setOnClickListener(OnboardingOneListener(this,
            3))
        binding?.skipBtn?.setOnClickListener(OnboardingOneListener(this,
            4))
        binding?.skipAnim?.setOnClickListener(OnboardingOneListener(this,
            5))
    }

    companion object {
        /**
         * Used both as the fallback placement in onResume and as the last argument to
         * AdLauncher.showAd.
         */
        const val defaultValue = 0
    }



}
