/*
 * A screen where the user picks the sender or receiver role; it shows ads and then moves on to the
 * next screen once the needed permissions are held. A tap stores the role in pendingAction and
 * hands it to NavControllerHelper.showInterstitial, with this fragment as the listener.
 * onAdNotReady runs handleAction at once. onAdClosed stores the value in selectedMode and sets the
 * shared adClosed flag, and the observer in onViewCreated then calls handleAction. handleAction
 * asks for any missing location or storage access and stops; the permission launchers call
 * handleAction(pendingAction) again once access is granted. Back presses go through the same
 * handleAction path as "backPress".
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.AdsContainerBinding
import app.binding.FragmentModeTransferBinding
import app.binding.PermissionBinding
import app.binding.AdLayoutBinding
import app.binding.ToolbarBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import app.transfermode.ActionTransferModeFragmentToReceiverDeviceFragment
import app.transfermode.FragmentTransferModeArgs
import app.transfermode.LoadListsCoroutine
import app.transfermode.PermissionDialogClickListener
import app.transfermode.PermissionResultHandler
import app.fileops.MediaViewModel
import util.AppUtils
import app.fileops.OnBoardViewModel

/**
 * Implements InterstitialEventListener, so the interstitial flow reports back through onAdClosed
 * and onAdNotReady.
 */
class FragmentTransferMode : Fragment(), InterstitialEventListener{
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs outside the view's
     * lifetime finds it null; calls that use !! on it would throw there.
     */
    private var binding :FragmentModeTransferBinding?= null
    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    /**
     * Scoped to the activity, so its adClosed flag outlives this view and is shared with any other
     * fragment of the same activity.
     */
    private val dashboardViewModel by activityViewModels<OnBoardViewModel>()
    val modeViewModel by activityViewModels<MediaViewModel>()
    /**
     * Holds the value passed to onAdClosed until the adClosed observer hands it to handleAction.
     */
    @JvmField var selectedMode = ""
    /**
     * Holds the last tapped role so the permission callbacks can resume it after the system dialog
     * closes.
     */
    @JvmField var pendingAction = ""
    private val navArgs: FragmentTransferModeArgs by navArgs()
    @JvmField val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Once storage is granted, the role that asked for it (pendingAction) goes on.
     */
    @JvmField val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results -> if (hasStoragePermission()) handleAction(pendingAction) }

    /** Asks from the app's settings screen (storage below Android 11); the result re-checks storage. */
    @JvmField val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The handler gets this fragment and the code 1; manageStorageLauncher builds the same
            // handler with 0, so the two launchers share one result path.
            PermissionResultHandler(this, 1).onActivityResult(it)
        }

    /**
     * Like every launcher here, it is registered in a field initializer, which runs while the
     * fragment is being constructed, before it is created, as registerForActivityResult requires.
     */
    @JvmField val manageStorageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            PermissionResultHandler(this, 0).onActivityResult(it)
        }


    /**
     * Checked and requested below API 33.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * NEARBY_WIFI_DEVICES exists only from API 33 (TIRAMISU), so this set is used only there.
     */
    @JvmField val nearbyPermissions = arrayOf(
        Manifest.permission.NEARBY_WIFI_DEVICES,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Every permission in the set for this API level must be granted. For example, on API 34 with
     * fine and coarse location granted but nearby Wi-Fi devices denied, it returns false.
     */
    fun hasLocationPermissions(activity: Activity) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        nearbyPermissions.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    } else {
        locationPermissions.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The results map is ignored and the real state is checked again. If only coarse location is
     * granted, granted is false, nothing runs, and the user has to tap the role again.
     */
    @JvmField val nearbyPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { results ->
            val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                nearbyPermissions.all { nearbyPermission ->
                    ContextCompat.checkSelfPermission(
                        activity,
                        nearbyPermission
                    ) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                locationPermissions.all { locationPermission ->
                    ContextCompat.checkSelfPermission(
                        activity,
                        locationPermission
                    ) == PackageManager.PERMISSION_GRANTED
                }
            }
            // Running handleAction again goes back through hasPermissions, so the storage check
            // follows on its own after location is granted.
            if (granted) handleAction(pendingAction)
        }

    /**
     * The action is not run here. Setting the flag lets the LiveData observer run it, and that
     * observer is active only while the view is at least started.
     */
    override fun onAdClosed(value: String) {
        selectedMode = value
        dashboardViewModel.adClosed.value = true
    }

    /**
     * No ad was shown, so the action runs at once with the value passed back.
     */
    override fun onAdNotReady(value: String) {
        handleAction(value)
    }

    /**
     * Sends each action string to its branch. Strings other than "sender", "receiver" and
     * "backPress" only reset the flag.
     */
    fun handleAction(action: String) {
        // Cleared first because the observer gets the current value each time it attaches. A
        // leftover true would run selectedMode again when the view is recreated.
        dashboardViewModel.adClosed.value = false
        // Only the two roles need permissions. When they are missing, hasPermissions has already
        // started a request, and its callback calls handleAction again.
        if ((action == "sender" || action == "receiver") && !hasPermissions()) {
            return
        }
        // Any callFrom other than "Clone" is passed on as "Transfer"; for example, "Transfer" and
        // any unknown value both give "Transfer".
        if (action == "sender") {
            NavigationHelper.navigate(
                this@FragmentTransferMode,
                R.id.transferModeFragment,
                when (navArgs.callFrom) {
                    "Clone" ->
                        ActionTransferModeFragmentToReceiverDeviceFragment("Clone")
                    else -> ActionTransferModeFragmentToReceiverDeviceFragment("Transfer")
                }
            )
        }
        else if (action == "receiver") {
            NavigationHelper.navigate(
                this@FragmentTransferMode,
                R.id.transferModeFragment,
                ActionOnlyNavDirections(R.id.action_transferModeFragment_to_transferFragment)
            )
        } else if (action == "backPress") {
            // For the Clone flow, LoadListsCoroutine runs in the lifecycle scope before navigating
            // up. It is cast to the suspend block type that launch expects.
            if (navArgs.callFrom == "Clone") {
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(block = LoadListsCoroutine(this@FragmentTransferMode, null) as suspend CoroutineScope.() -> Unit)
            }
            // findNavController throws when the fragment is not inside a navigation host; the
            // catch keeps a back press from crashing.
            try {
                if (isAdded && isVisible) {
                    val navController = NavHostFragment.findNavController(this)
                    val currentDestination = navController.currentDestination

                    // Navigates up only while this screen is still the current destination. This
                    // keeps a second quick back press from popping the screen below.
                    if (currentDestination?.id == R.id.transferModeFragment) {
                        view?.let {
                            Navigation.findNavController(it).navigateUp()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * From API 30 (R), only all-files access counts and the runtime storage permissions are not
     * checked. Below that, both READ and WRITE must be granted. requireActivity throws if the
     * fragment is detached.
     */
    private fun hasStoragePermission(): Boolean {
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
        }
        return hasPermission
    }

    /**
     * Asks for what is still missing, location (and nearby Wi-Fi devices on 33+) first, then
     * storage; each grant comes back to handleAction(pendingAction).
     */
    private fun hasPermissions(): Boolean {
        if (!hasLocationPermissions(activity)) {
            nearbyPermissionsLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) nearbyPermissions else locationPermissions
            )
            // Returning false stops handleAction here. The launcher's callback resumes the action
            // once location is granted.
            return false
        }
        if (!hasStoragePermission()) {
            // Storage is not requested directly. The dialog's button, handled by
            // PermissionDialogClickListener, takes it from there.
            showPermissionDialog()
            return false
        }
        return true
    }


    /**
     * The cast throws ClassCastException if the host context is not an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    /**
     * Builds the binding by hand. Each required view is looked up and a NullPointerException names
     * the missing resource. adAtBottom, receiverText and senderText are only checked for presence
     * and are not kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = layoutInflater.inflate(R.layout.fragment_mode_transfer, container, false)
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adAtBottom)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.adAtBottom))
        val nativeLayoutBottom = ViewBindings.findChildViewById<View>(root, R.id.nativeLayoutBottom)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nativeLayoutBottom))
        val adsContainer = AdsContainerBinding.bind(nativeLayoutBottom)
        val receiver = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.receiver)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.receiver))
        val receiverDetail = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.receiverDetail)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.receiverDetail))
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.receiverText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.receiverText))
        val recevierIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.recevierIcon)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recevierIcon))
        val sender = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.sender)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sender))
        val senderIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.senderIcon)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.senderIcon))
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.senderText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.senderText))
        val senderTextDetail = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.senderTextDetail)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.senderTextDetail))
        val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
        val toolbarBinding = ToolbarBinding.bind(toolbar)

        // The view order here must match FragmentModeTransferBinding's constructor parameters,
        // since several share a type.
        binding = FragmentModeTransferBinding(
            root as ConstraintLayout,
            adsContainer,
            receiver,
            receiverDetail,
            recevierIcon,
            sender,
            senderIcon,
            senderTextDetail,
            toolbarBinding
        )
        return root
    }

    /**
     * The banner is destroyed with the same cloneDashboardChoiceAd value that showAd read. The try
     * catches the throw from prefs!! or a null bannerContainer.
     */
    override fun onDestroyView() {
        try {
            val adChoice = AppPreferences.instance.prefs!!.getInt(
                "cloneDashboardChoiceAd", 0
            )
            AdHelper.destroyBanner(
                binding?.adsContainer?.bannerContainer!! as FrameLayout,
                adChoice
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only after destroyBanner, which still needs the binding to reach the banner
        // container.
        binding = null
        // Shows the navigation bar again whatever setSysNav chose in onViewCreated. Below API 30,
        // setting systemUiVisibility to 0 clears every system UI flag, not only the navigation bar
        // flag.
        val window = activity.window
        if (Build.VERSION.SDK_INT >= 30) {
            (window.insetsController)?.show(WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (0)
        }
        // super is called last so the cleanup above still runs while the view exists.
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if AppPreferences has no prefs loaded. Every ad setting below comes from the
        // cloneDashboard keys, with defaults of 0, empty string or false.
        val preferences = AppPreferences.instance.prefs!!
        val adChoice = preferences.getInt(
            "cloneDashboardChoiceAd", 0
        )

            // The binding!! casts make this throw if the view is already gone, so it must run
            // while the view exists, as it does inside onViewCreated.
            AdLauncher.showAd(
                activity = activity,
                adPlacement = "clonePhone",
                adChoice = adChoice,
                adLayout = binding?.adsContainer?.adsLayout!!,
                nativeXmdBottomContainer = binding!!.adsContainer.nativeAdLargeContainer as FrameLayout,
                loadingLayoutNative = (binding!!.adsContainer.nativeAdLoadingLarge as AdLayoutBinding).root,
                nativeBottomContainer = binding!!.adsContainer.nativeAdContainer as FrameLayout,
                loadingLayoutBanner = (binding!!.adsContainer.nativeAdLoadingBottom as AdLayoutBinding).root,
                bannerContainer = binding!!.adsContainer.bannerContainer as FrameLayout,
                nativeTopLoadingLayout = (binding!!.adsContainer.adLoadingTop as AdLayoutBinding).root,
                bannerAdId = preferences.getString(
                    "cloneDashboardBannerAd", ""
                ).toString(),
                nativeAdId = preferences.getString(
                    "cloneDashboardNativeAd", ""
                ).toString(),
                nativeStyle = preferences.getInt(
                    "cloneDashboardNatCTAHeight", 0
                ),
                ctaType = preferences.getInt(
                    "cloneDashboardNatCTASize", 0
                ),
                adClickAble = preferences.getBoolean(
                    "cloneDashboardAdClickAble", false
                ),
                adTxtColor = preferences.getString(
                    "cloneDashboardNatTxtColor", ""
                ).toString(),
                adBtnColor = preferences.getString(
                    "cloneDashboardNatBtnColor", ""
                ).toString(),
                adShowLoading = preferences.getBoolean(
                    "cloneDashboardShowAdLoading", false
                ),
                adRefresh = preferences.getInt(
                    "cloneDashboardAdRefresh", 0
                )
            )


        (binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)
        // Only "Transfer" and "Clone" set a title; any other callFrom keeps the title from the
        // layout.
        when (navArgs.callFrom) {
            "Transfer" -> {
                binding?.toolbar?.title?.text = activity.getString(R.string.transfer_file)
            }

            "Clone" -> {
                binding?.toolbar?.title?.text = activity.getString(R.string.clone_phone)
            }
        }
        // The showTransferSysNav preference decides the navigation bar state for this screen;
        // onDestroyView shows the bar again on leaving.
        val showBottomNav = AppPreferences.instance.prefs!!.getBoolean(
            "showTransferSysNav", false
        )
        AppUtils.setSysNav(
            showBottomNav,
            activity
        )
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        // An analytics failure is only logged, so the screen still opens.
        try {
            Log.d("Analytics09", "Transfer_Mode")
            firebaseAnalytics.logEvent("Transfer_Mode", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", "logEvent failed", e)
        }

        // Both roles take the same path: store the role, then start the interstitial. Permissions
        // are asked only after the ad step reaches handleAction.
        binding?.let {
            it.sender.setOnClickListener {
                pendingAction = "sender"
                requestPermissionFor(pendingAction)
            }

            it.receiver.setOnClickListener {
                pendingAction = "receiver"
                requestPermissionFor(pendingAction)
            }
            (binding?.toolbar?.back as ImageView?)?.setOnClickListener {
                handleAction("backPress")
            }
        }

        // The callback is enabled from the start, so every back press goes to handleAction. Tying
        // it to viewLifecycleOwner removes it when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleAction("backPress")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        // Fires on true only. handleAction sets the flag back to false first, so one ad close
        // leads to one action.
        dashboardViewModel.adClosed.observe(viewLifecycleOwner) {
            if (it)
                handleAction(selectedMode)
        }
    }


    /**
     * No permission is asked here. The action and this fragment, as the listener, go to
     * NavControllerHelper.showInterstitial, and permissions come later in handleAction.
     */
    fun requestPermissionFor(action: String) {
        NavControllerHelper.showInterstitial(
            action,
            activity,
            {},
            this@FragmentTransferMode,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial(),
        )

    }

    /**
     * The dialog cannot be cancelled, so the user has to use its button. It is full width and as
     * tall as its content, centred, and has a transparent window background so only the layout's
     * own background shows.
     */
    @SuppressLint("InflateParams")
    fun showPermissionDialog() {
        val bindingDialog: PermissionBinding
        val maxDialog = Dialog(activity)
        maxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        maxDialog.setCancelable(false)
        val view = LayoutInflater.from(activity)
        bindingDialog = PermissionBinding.inflatePermission(view)
        maxDialog.setContentView(bindingDialog.root)
        val window: Window?
        window = maxDialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (bindingDialog.firstView as AppCompatButton).setOnClickListener(PermissionDialogClickListener(maxDialog, this))
        // Each call makes a new dialog, so repeated calls stack one dialog per call.
        maxDialog.show()
    }

}
