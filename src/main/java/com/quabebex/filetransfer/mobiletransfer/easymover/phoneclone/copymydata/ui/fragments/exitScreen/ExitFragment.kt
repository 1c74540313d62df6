/*
 * Exit screen that lets the user quit the app, go back, or jump into the send or receive flow,
 * with an ad layout shown while it is open. Every navigation from here goes through
 * navigateWithAd, which hands an action string to the interstitial helper with this fragment as
 * the listener. onAdNotReady runs that action at once. onAdClosed stores it in lastValue and
 * raises the shared adClosed flag, and the observer set up in onViewCreated then calls
 * handleAction. Send and receive first need storage access, asked for through a dialog, a runtime
 * permission request or a settings screen, and receive also needs a Wi-Fi or cellular network.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.exitScreen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener

import databinding.FragmentExitScreenBinding
import app.binding.AdLayoutBinding
import app.binding.PermissionBinding
import directions.ViewPagerDirections
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import util.AppUtils
import app.fileops.OnBoardViewModel

import kotlin.system.exitProcess

class ExitFragment : Fragment(), View.OnClickListener, InterstitialEventListener {
    /**
     * Handles the runtime request launched from the dialog below API 30. An empty result map is
     * treated the same as all granted. Otherwise it rechecks hasStoragePermission in case access
     * is already held, and if access is still missing it opens this app's details page in system
     * settings.
     */
    private val storageAccessLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isEmpty() || result.values.all { it }) {
            navigateWithAd("navigateToViewPager")
        } else if (hasStoragePermission()) {
            navigateWithAd("navigateToViewPager")
        } else {
            settingsLauncher.launch(
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", requireContext().packageName, null)
                )
            )
        }
    }
    /**
     * The result callback is empty, so coming back from a settings screen does not navigate; the
     * user must tap send or receive again, which rechecks permission. Launchers are registered in
     * field initializers because registration has to happen before the fragment is created, and
     * the lambda above only reads this field later, at result time.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private var binding: FragmentExitScreenBinding? = null
    /**
     * Navigates only when the result is empty or every requested permission is granted, and has no
     * settings fallback.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isEmpty() || result.values.all { it }) {
            navigateWithAd("navigateToViewPager")
        }
    }
    /**
     * Set in onAttach; as a lateinit, reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Pending action saved by onAdClosed and run by the adClosed observer.
     */
    @JvmField var lastValue = ""
    /**
     * Scoped to the host activity, so adClosed and booleanState outlive this fragment's view.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    private val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )
    // The interstitial helper's loading callback: shows or hides the activity's loading overlay.
    private val navCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }

    /**
     * From API 30 only the all-files access grant is checked and the two runtime permissions are
     * ignored. Below that both must be granted: for example, on API 29 with read granted and write
     * denied this returns false.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager()
        }
        val readResult = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
        val writeResult = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
        return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED
    }

    // The action is run once the observer sees the ad closed
    override fun onAdClosed(value: String) {
        lastValue = value
        // Raising the flag instead of calling handleAction directly sends the action through the
        // observer bound to the view lifecycle.
        viewModel.adClosed.value = (true)
    }

    /**
     * No interstitial to show, so the action runs immediately.
     */
    override fun onAdNotReady(value: String) {
        handleAction(value)
    }

    fun handleAction(action: String) {
        // Reset first, so a LiveData observer added when the view is recreated does not receive a
        // stale true and replay the action. The when below ignores any unknown action string.
        viewModel.adClosed.value = (false)
        when (action) {
            "back" -> {
                try {
                    // Pops only while this fragment is added, visible and still the current
                    // destination, so a late callback after navigation cannot pop another screen.
                    // Any exception from the navigation lookup is printed and swallowed.
                    if (isAdded && isVisible) {
                        val destination = NavHostFragment.findNavController(this).currentDestination
                        if (destination != null && destination.id == R.id.exitFragment) {
                            val rootView = view
                            if (rootView != null) {
                                NavControllerHelper.findNavController(rootView).popBackStack()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "navigateToTransfer" -> NavigationHelper.navigate(
                this,
                R.id.exitFragment,
                ActionOnlyNavDirections(R.id.action_exitFragment_to_qrViewerFragment)
            )
            "navigateToViewPager" -> NavigationHelper.navigate(this, R.id.exitFragment, ViewPagerDirections())
        }
    }

    /**
     * The dialog cannot be cancelled, so only firstView closes it. A tap dismisses it, then
     * navigates if access is already held; otherwise it opens the all-files access settings for
     * this package on API 30 and up, or asks for the runtime permissions on older versions.
     */
    fun showPermissionDialog() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(1)
        dialog.setCancelable(false)
        val dialogBinding = PermissionBinding.inflatePermission(LayoutInflater.from(activity))
        dialog.setContentView(dialogBinding.root)

        val window = dialog.window
        window?.setLayout(-1, -2)
        window?.setGravity(17)
        window?.setBackgroundDrawable(ColorDrawable(0))

        dialogBinding.firstView.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            if (hasStoragePermission()) {
                navigateWithAd("navigateToViewPager")
            } else if (Build.VERSION.SDK_INT >= 30) {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                settingsLauncher.launch(intent)
            } else {
                storageAccessLauncher.launch(storagePermissions)
            }
        }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    /**
     * Cancel and keep fall through to the "back" action at the end. Exit ends the app. Send needs
     * storage access, and receive needs a network and then storage access; any other view does
     * nothing. For example, tapping receive with Wi-Fi on but no storage access shows the dialog
     * and does not navigate.
     */
    override fun onClick(view: View) {
        if (view != binding?.cancelBtn) {
            if (view == binding?.exitBtn) {
                // Finishes every activity in the task, removes the task and then ends the process,
                // so the code after this branch is not reached.
                activity.finishAffinity()
                activity.finishAndRemoveTask()
                exitProcess(0)
            }
            if (view != binding?.keepBtn) {
                val action: String
                if (view == binding?.sendLayout) {
                    if (!hasStoragePermission()) {
                        showPermissionDialog()
                        return
                    }
                    action = "navigateToViewPager"
                } else {
                    if (view != binding?.receiveLayout) {
                        return
                    }
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    // Only Wi-Fi and cellular count as connected
                    val connected = if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    } else {
                        false
                    }
                    if (!connected) {
                        Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (!hasStoragePermission()) {
                        showPermissionDialog()
                        return
                    }
                    action = "navigateToTransfer"
                }
                navigateWithAd(action)
                return
            }
        }
        navigateWithAd("back")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the one passed in, and
        // without attaching to the container.
        val inflated = FragmentExitScreenBinding.inflate(layoutInflater)
        binding = inflated
        return inflated.root
    }

    /**
     * The banner is destroyed before the binding is cleared, because the container is reached
     * through the binding. If the binding or banner is null, the !! throws, the exception is
     * printed, and the binding is still cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Reads the same preference passed to showAd, so destroyBanner gets the ad choice that
            // was used to build the banner.
            val exitFragChoiceAd = AppPreferences.instance.prefs.getInt("exitFragChoiceAd", 0)
            val bannerContainer = binding?.nativeLayoutBottom?.bannerContainer
            AdHelper.destroyBanner(bannerContainer!! as FrameLayout, exitFragChoiceAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation; a failure is printed and does not stop setup.
        val analytics = FirebaseAnalytics.getInstance(activity)
        val params = Bundle()
        try {
            Log.d("Analytics09", "Exit_Screen")
            analytics.logEvent("Exit_Screen", params)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Analytics09", Unit.toString())
        }

        // All five views share this fragment as their one click listener, and onClick tells them
        // apart.
        binding?.cancelBtn?.setOnClickListener(this)
        binding?.exitBtn?.setOnClickListener(this)
        binding?.keepBtn?.setOnClickListener(this)
        binding?.sendLayout?.setOnClickListener(this)
        binding?.receiveLayout?.setOnClickListener(this)

        val adsActivity = activity
        val exitBinding = binding
        val preferences = AppPreferences.instance.prefs
        val exitFragChoiceAd = preferences.getInt("exitFragChoiceAd", 0)
        // Ad views come from the nested ad layout and settings from exitFrag-prefixed preferences.
        // A missing ad layout makes the !! throw here, before showAd is called.
        val adsLayout = exitBinding?.nativeLayoutBottom?.adsLayout!!
        val nativeAdLarge = exitBinding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout
        val nativeAdLoadingLarge = (exitBinding.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root
        val nativeAd = exitBinding.nativeLayoutBottom.nativeAdContainer as FrameLayout
        val nativeAdLoadingBottom = (exitBinding.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root
        val banner = exitBinding.nativeLayoutBottom.bannerContainer as FrameLayout
        val adLoadingTop = (exitBinding.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root
        val exitFragBannerAd = preferences.getString("exitFragBannerAd", "").toString()
        val exitFragNativeAd = preferences.getString("exitFragNativeAd", "").toString()
        val exitFragNatCTAHeight = preferences.getInt("exitFragNatCTAHeight", 0)
        val exitFragNatCTASize = preferences.getInt("exitFragNatCTASize", 0)
        val exitFragAdClickAble = preferences.getBoolean("exitFragAdClickAble", false)
        val exitFragNatTxtColor = preferences.getString("exitFragNatTxtColor", "").toString()
        val exitFragNatBtnColor = preferences.getString("exitFragNatBtnColor", "").toString()
        val exitFragShowAdLoading = preferences.getBoolean("exitFragShowAdLoading", false)
        val exitFragAdRefresh = preferences.getInt("exitFragAdRefresh", 0)

        AdLauncher.showAd(
            adsActivity,
            "Exit",
            exitFragChoiceAd,
            adsLayout,
            nativeAdLarge,
            nativeAdLoadingLarge,
            nativeAd,
            nativeAdLoadingBottom,
            banner,
            adLoadingTop,
            exitFragBannerAd,
            exitFragNativeAd,
            exitFragNatCTAHeight,
            exitFragNatCTASize,
            exitFragAdClickAble,
            exitFragNatTxtColor,
            exitFragNatBtnColor,
            exitFragShowAdLoading,
            exitFragAdRefresh
        )

        // Runs the stored action only on true; handleAction sets the flag back to false, so each
        // close triggers the action once.
        viewModel.adClosed.observe(viewLifecycleOwner) { closed ->
            if (closed == true) {
                handleAction(lastValue)
            }
        }

        val showExitNav = AppPreferences.instance.prefs.getBoolean("showExitNav", false)
        AppUtils.setSysNav(showExitNav, activity)

        // Back on this screen is the same as "keep": it goes back through the interstitial.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateWithAd("back")
            }
        })
    }

    /**
     * Every route off this screen, including back, passes through here. The helper gets the
     * action, navCallback to toggle the loading overlay, this fragment as the listener, and the
     * time-based interstitial setting, and it reports back through onAdClosed or onAdNotReady.
     */
    fun navigateWithAd(action: String) {
        NavControllerHelper.showInterstitial(
            action,
            activity,
            navCallback,
            this,
            "Others",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
