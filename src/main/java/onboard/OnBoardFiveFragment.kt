/*
 * An onboarding page that inflates a layout holding a native ad area, checks that each required
 * child view exists, and builds a binding from the views it uses. Once the view exists it makes
 * sure the preferences singleton is set up, and logs the page only while a static flag on
 * OnBoardFragment is unset. It then asks AdLauncher to show a native ad, with the ad ID and CTA
 * size taken from preferences. Tapping the continue image advances the view model shared with the
 * host activity. The binding is valid only between onCreateView and onDestroyView.
 */
package onboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.OnBoardFiveBinding
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import androidx.viewbinding.ViewBindings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import preferences.AppPreferences
import helpers.logEvent
import helpers.logScreen

class OnBoardFiveFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and callers must check it.
     */
    @JvmField
    var binding: OnBoardFiveBinding? = null
    /**
     * Filled in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    private var prefHelper: AppPreferences? = null

    /**
     * Resolved to the AdLauncher object on the first read of value, in onViewCreated.
     */
    private val adManagerLazy = lazy { AdLauncher }

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and see the goToNext calls.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater with no parent, so the root's layout params are
        // not resolved against the container argument.
        val filesSent = layoutInflater.inflate(R.layout.fragment_five, null as ViewGroup?, false)


        // Each lookup throws NullPointerException naming the missing ID; lookups whose results are
        // discarded only verify that the view is present.
        val actionAd = requireChild<ConstraintLayout>(filesSent, R.id.actionAd)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_advertiser)
        requireChild<AppCompatImageView>(filesSent, R.id.ad_app_icon)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_body)
        requireChild<AppCompatButton>(filesSent, R.id.adCallLeftAction)
        requireChild<AppCompatButton>(filesSent, R.id.adCallRightAction)
        requireChild<AppCompatButton>(filesSent, R.id.ad_call_to_action)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_headline)
        requireChild<RelativeLayout>(filesSent, R.id.ad_media)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_price)
        requireChild<RatingBar>(filesSent, R.id.ad_stars)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_store)
        requireChild<TextView>(filesSent, R.id.ad_text)
        requireChild<AppCompatTextView>(filesSent, R.id.ad_texted)
        val adsLayout = requireChild<ConstraintLayout>(filesSent, R.id.adsLayout)
        val nativeAd = requireChild<FrameLayout>(filesSent, R.id.nativeAd)
        val nativeAdLoading = requireChild<ConstraintLayout>(filesSent, R.id.nativeAdLoading)
        requireChild<ProgressBar>(filesSent, R.id.progressBar2)
        requireChild<RelativeLayout>(filesSent, R.id.small)
        requireChild<ConstraintLayout>(filesSent, R.id.tap)
        requireChild<TextView>(filesSent, R.id.tapText)
        val tapToContinue = requireChild<ImageView>(filesSent, R.id.tapToContinue)
        requireChild<ConstraintLayout>(filesSent, R.id.textLayout)

        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = filesSent as ConstraintLayout
        binding = OnBoardFiveBinding(
            root,
            actionAd,
            adsLayout,
            nativeAd,
            nativeAdLoading,
            tapToContinue,
            0
        )
        return root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not hold the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // shared preferences helper is a process-wide singleton
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(activity)
        }
        prefHelper = AppPreferences.instance

        // The flag lives on OnBoardFragment, so recreating this page does not log the event and
        // screen again while the flag stays set.
        if(!OnBoardFragment.onBoardFiveLogged){
            OnBoardFragment.onBoardFiveLogged = true
            logEvent(activity,"Full_Two")
            logScreen(activity,"FullTwo")
        }

        val adManager = adManagerLazy.value

        // With no preferences the ad is not requested at all; binding is non-null here because
        // onCreateView has just set it.
        prefHelper?.let {
            binding!!.let { bin ->

                val adSourceId = if (it.onBoardLoadControl) it.prefs!!.getString("onBoardFiveNativeAd", "") else it.onBoardOneNativeAd
                val onBoardFiveNativeAdId = adSourceId.toString()


                // Same source choice as the ID: the "onBoardFiveNatCTASize" key with default 3, or
                // onBoardOneNatCtaSize.
                val remoteAdCtaSize = if (it.onBoardLoadControl) it.prefs!!.getInt("onBoardFiveNatCTASize", 3) else it.onBoardOneNatCtaSize


                // The same nativeAd and nativeAdLoading views fill all three container slots, and
                // the remaining style values all come from preferences.
                adManager.showAd(
                    activity,
                    "ONBOARD_FULL_TWO",
                    5,
                    bin.adsLayout!!,
                    bin.nativeAd!!,
                    bin.nativeAdLoading!!,
                    bin.nativeAd,
                    bin.nativeAdLoading,
                    bin.nativeAd!!,
                    bin.nativeAdLoading!!,
                    "",
                    onBoardFiveNativeAdId,
                    it.onBoardNatCtaHeight,
                    remoteAdCtaSize,
                    it.onBoardAdClickAble,
                    it.onBoardNatCtaTxtColor.toString(),
                    it.onBoardNatBtnColor.toString(),
                    it.onBoardShowAdLoading,
                    DEFAULT_FLAG
                )
            }
        }

        binding?.tapToContinue?.setOnClickListener { viewModel.goToNext() }
        // The listener stays registered on the loading container until something removes it.
        binding?.nativeAdLoading?.viewTreeObserver?.addOnGlobalLayoutListener(FragmentLayoutObserver(this, 0))

    }

    // Looks the view up among the root's children and fails like generated view binding code
    private inline fun <reified T : View> requireChild(root: View, id: Int): T {
        return ViewBindings.findChildViewById<View>(root, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }

}
