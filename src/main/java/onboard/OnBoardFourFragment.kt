/*
 * Shows one onboarding page: it logs its first display, then loads a native ad into its layout
 * using settings from the shared preferences singleton. onCreateView inflates the binding,
 * onViewCreated fills it in, and onDestroyView clears it. The activity stored in onAttach is
 * passed to preferences, logging and the ad call. A tap on the action view advances the
 * activity-scoped view model.
 */
package onboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.FragmentFourBinding
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import preferences.AppPreferences
import helpers.logEvent
import helpers.logScreen

class OnBoardFourFragment : Fragment() {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity, and reading it
     * before onAttach throws.
     */
    private lateinit var activity: Activity

    @JvmField
    var binding: FragmentFourBinding? = null
    private var adConfig: AppPreferences? = null
    private val viewModel: OnBoardViewModel by activityViewModels()
    private val adsProvider = lazy { AdLauncher }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    companion object {
        const val PAGE_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFourBinding.inflate(layoutInflater)

        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so no view references outlive the view, and any later binding!! access would
        // throw.
        binding = null
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = activity
        // Creates the preferences singleton on first use, so adConfig gets a value here.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(hostActivity)
        }
        adConfig = AppPreferences.instance

        // Static flag on OnBoardFragment, so the event and screen are logged once while it stays
        // true, not each time the view is recreated.
        if (!OnBoardFragment.onBoardFourLogged) {
            OnBoardFragment.onBoardFourLogged = true
            logEvent(activity, "Full_One")
            logScreen(activity, "FullOne")
        }





        // Load Native Ad
        val adsLoader = adsProvider.value
        val adActivity = activity
        adConfig?.let { config ->
            // The dedicated "four" ad settings are only used when the load control is enabled
            val nativeAdId = (if (config.getOnBoardLoadControl()) {
                config.prefs!!.getString("onBoardFourNativeAd", "")
            } else {
                config.getOnBoardOneNativeAd()
            }).toString()
            val ctaSize = if (config.getOnBoardLoadControl()) {
                config.prefs!!.getInt("onBoardFourNatCTASize", 3)
            } else {
                config.getOnBoardOneNatCtaSize()
            }
            // All three view pairs are the same nativeAd and nativeAdLoading. The binding is set
            // because onViewCreated follows onCreateView.
            adsLoader.showAd(
                adActivity, "ONBOARD_FULL_ONE", 5,
                binding?.adsLayout!!,
                binding!!.nativeAd,
                binding!!.nativeAdLoading,
                binding!!.nativeAd,
                binding!!.nativeAdLoading,
                binding!!.nativeAd,
                binding!!.nativeAdLoading, "",
                nativeAdId,
                config.getOnBoardNatCtaHeight(),
                ctaSize,
                config.getOnBoardAdClickAble(),
                config.getOnBoardNatCtaTxtColor().toString(),
                config.getOnBoardNatBtnColor().toString(),
                config.getOnBoardShowAdLoading(),
                0
            )
        }

        binding?.actionAd?.setOnClickListener {
            this.viewModel.goToNext()
        }

        // Registered after the ad call, so it sees the loading view's layout passes from then on.
        binding?.nativeAdLoading?.viewTreeObserver?.addOnGlobalLayoutListener(FragmentLayoutObserver(this, 1))
    }



}
