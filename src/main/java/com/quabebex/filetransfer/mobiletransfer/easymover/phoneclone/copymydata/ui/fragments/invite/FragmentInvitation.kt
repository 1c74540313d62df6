/*
 * Shows an invite screen that shares the app's store link through a chooser aimed at WhatsApp,
 * draws the same link as a QR code, opens a Bluetooth help dialog, and fills a bottom ad slot from
 * stored preference values. onViewCreated wires the four buttons to onClick, draws the QR code,
 * logs an analytics event, starts the ad and routes back presses into handleAction. An action
 * reaches navigation in one of two ways: onAdNotReady calls handleAction at once, or onAdClosed
 * stores the type in shareType and sets adClosed in the activity-scoped view model, whose observer
 * then runs the same branches. The binding exists from onCreateView to onDestroyView, which
 * destroys the banner before clearing the binding.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.invite

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import app.binding.AdLayoutBinding
import app.binding.FragmentInviteBinding
import databinding.LayoutPermissionBluetoothBinding
import navigation.NavigationHelper
import preferences.AppPreferences
import qrcode.QrCodeEncoder
import share.ShareLinks
import storage.StorageUsageRenderer
import app.fileops.OnBoardViewModel

/**
 * Listens for clicks on its own buttons and takes ad callbacks that pass back the action type that
 * was waiting on the ad.
 */
class FragmentInvitation : Fragment(), View.OnClickListener, InterstitialEventListener {

    /**
     * Only its non-null state is used, to gate the share button, and it is created in
     * onViewCreated.
     */
    private var shareHelper: StorageUsageRenderer? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so the safe calls below do nothing once the
     * view is gone.
     */
    private var binding: FragmentInviteBinding? = null
    /**
     * Assigned in onAttach by casting the context, so any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Scoped to the activity, so adClosed outlives this fragment's view and can still hold true
     * when a new view observes it.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Written by onAdClosed and read by the adClosed observer; values other than "howtouse" and
     * "backPress" do nothing there.
     */
    @JvmField var shareType = ""
    /**
     * Filled from the "action" argument in onViewCreated, and empty when that argument is absent.
     */
    private var action = ""
    /**
     * Runs the action right away; any type other than the two handled below is ignored.
     */
    fun handleAction(type: String) {
        // Clears the ad-closed flag so a true left in the shared view model does not run the
        // action again.
        viewModel.adClosed.value = false

        when (type) {
            "howtouse" -> {
                NavigationHelper.navigate(
                    this@FragmentInvitation,
                    R.id.inviteFragment,
                    ActionOnlyNavDirections(R.id.action_inviteFragment_to_howToUseFragment)
                )
            }

            "backPress" -> {
                // Back pops this screen, also when how-to-use opened it (action "howUse"): that
                // screen is then shown again.
                try {
                    // findNavController throws on a fragment that is detached or has no view, so
                    // the check skips that case and the catch handles anything left.
                    if (isAdded && isVisible) {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // Pops only while this screen is the current destination, so a repeated
                        // back after leaving it does not pop some other screen.
                        if (currentDestination != null && currentDestination.id == R.id.inviteFragment) {
                            this.view?.findNavController()?.popBackStack()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only records which action to run after the ad and raises the ad-closed flag. Navigation
     * waits for the adClosed observer.
     */
    override fun onAdClosed(type: String) {
        shareType = type
        viewModel.adClosed.value = true
    }

    /**
     * With no ad to show, the action runs immediately instead of waiting for adClosed.
     */
    override fun onAdNotReady(type: String) {
        handleAction(type)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        this.activity = context as Activity
    }

    override fun onClick(v: View?) {
        binding?.apply {
            when (v) {
                toolbar.back -> {
                    // Goes through the dispatcher so the toolbar arrow reaches the callback
                    // registered in onViewCreated, just like system back.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                bluetooth -> {
                    // A new dialog is built on each tap; it closes on back or an outside tap, as
                    // well as through the okay button.
                    val dialog = Dialog(activity)
                    dialog.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setCancelable(true)
                        val view =
                            LayoutInflater.from(activity).inflate(R.layout.layout_permission_bluetooth, null, false)
                        val binding: LayoutPermissionBluetoothBinding = LayoutPermissionBluetoothBinding.bind(view);


                        binding.apply {
                            setContentView(view)
                            // Full width and wrapped height, centred, with a transparent window
                            // background so only the inflated layout's own shape shows.
                            window?.apply {
                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                setGravity(Gravity.CENTER)
                                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }

                            okay.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                    }.show()
                }

                shareLink -> {
                    // The link is shared only after onViewCreated has created shareHelper.
                    if (shareHelper != null) {
                        try {
                            val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_TEXT, link)
                            intent.type = "text/plain"
                            // With no WhatsApp app, a toast is shown and the chooser still opens
                            // for any app; otherwise setPackage limits the send to the WhatsApp
                            // package found.
                            if (whatsAppPackage(activity) == "") {
                                Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
                            } else {
                                intent.setPackage(whatsAppPackage(activity))
                            }
                            activity.startActivity(Intent.createChooser(intent, "Share File"))
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }

                whatsApp -> {
                    ShareLinks.openLink(activity)
                }
            }

        }
    }

    // Installed WhatsApp package, preferring the regular app over WhatsApp Business; empty if neither is installed.
    private fun whatsAppPackage(context: Context): String {
        // Each call checks both packages, so the two calls in onClick perform four lookups.
        val hasWhatsApp = isPackageInstalled(context, "com.whatsapp")
        val hasWhatsAppBusiness = isPackageInstalled(context, "com.whatsapp.w4b")
        return when {
            hasWhatsApp -> "com.whatsapp"
            hasWhatsAppBusiness -> "com.whatsapp.w4b"
            else -> ""
        }
    }

    /**
     * Returns true when the package manager returns info for the name, and false on
     * NameNotFoundException.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        binding = FragmentInviteBinding.bind(layoutInflater.inflate(R.layout.fragment_invite, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        try {
            // Reads the same preference key used when showing the ad, so the banner is destroyed
            // with the ad choice it was loaded with.
            val choiceAd = AppPreferences.instance.prefs.getInt("inviteFragChoiceAd", 0)
            val frameLayout = binding?.nativeLayoutBottom?.bannerContainer
            // If the binding is already null, the non-null assertion throws and the catch only
            // logs it.
            AdHelper.destroyBanner(frameLayout!! as FrameLayout, choiceAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only after the banner is destroyed, because the banner container is reached
        // through the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The argument is optional, and a missing bundle or key leaves action empty.
            val data: String? = it.getString("action")
            action = data ?: ""

        }

        binding?.toolbar?.title?.text = getString(R.string.invite_to_all);

        (binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)


        // Joined with a space, e.g. manufacturer "Google" and model "Pixel 7" give "Google Pixel
        // 7".
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName = "$manufacturer $model"
        binding?.senderText?.text = deviceName

        shareHelper = StorageUsageRenderer(activity)
        binding?.toolbar?.back?.setOnClickListener(this@FragmentInvitation)
        binding?.shareLink?.setOnClickListener(this@FragmentInvitation)
        binding?.whatsApp?.setOnClickListener(this@FragmentInvitation)
        binding?.bluetooth?.setOnClickListener(this@FragmentInvitation)
        // Encodes the store link as a 200 by 200 bitmap; OutOfMemoryError is an Error, not an
        // Exception, so it needs its own catch.
        binding?.qrCodeView?.let { qrCodeView ->
            try {
                val content = "https://play.google.com/store/apps/details?id=${activity.packageName}"

                val barcodeEncoder = QrCodeEncoder(content)
                barcodeEncoder.width = (200)
                barcodeEncoder.height = (200)
                val bitmapLogo = barcodeEncoder.createBitmap()
                qrCodeView.background = ContextCompat.getDrawable(activity, R.drawable.qr_background)
                qrCodeView.setImageBitmap(bitmapLogo)


            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        // The flag lives in the companion, so the first open in a process logs "inviteLink_F" and
        // every later open in that process logs "inviteLink_second".
        if (!firstInviteView) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()

            try {
                Log.d("Analytics09", "inviteLink_F")
                firebaseAnalytics.logEvent("inviteLink_F", bundle)
            } catch (oe: Exception) {
                oe.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                oe.printStackTrace()
            }
            firstInviteView = true
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()

            try {
                Log.d("Analytics09", "inviteLink_second")
                firebaseAnalytics.logEvent("inviteLink_second", bundle)
            } catch (oe: Exception) {
                oe.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                oe.printStackTrace()
            }

        }
        // invite Fragment Button Ad......
        val helper = AppPreferences.instance
        // Snapshot of the binding, set in onCreateView just before this runs; every ad setting
        // falls back to 0, empty or false when its preference key is missing.
        val currentBinding = binding
        helper.prefs!!.run {
            AdLauncher.showAd(

                activity = activity,
                adPlacement = "Invite",
                adChoice = getInt("inviteFragChoiceAd", 0),
                adLayout = currentBinding?.nativeLayoutBottom?.adsLayout!!,
                nativeXmdBottomContainer = currentBinding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
                loadingLayoutNative = (currentBinding.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
                nativeBottomContainer = currentBinding.nativeLayoutBottom.nativeAdContainer as FrameLayout,
                loadingLayoutBanner = (currentBinding.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
                bannerContainer = currentBinding.nativeLayoutBottom.bannerContainer as FrameLayout,
                nativeTopLoadingLayout = (currentBinding.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
                bannerAdId = getString("inviteFragBannerAd", "").toString(),
                nativeAdId = getString("inviteFragNativeAd", "").toString(),
                nativeStyle = getInt("inviteFragNatCTAHeight", 0),
                ctaType = getInt("inviteFragNatCTASize", 0),
                adClickAble = getBoolean("inviteFragAdClickAble", false),
                adTxtColor = getString("inviteFragNatTxtColor", "").toString(),
                adBtnColor = getString("inviteFragNatBtnColor", "").toString(),
                adShowLoading = getBoolean("inviteFragShowAdLoading", false),
                adRefresh = getInt("inviteFragAdRefresh", 0)
            )
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and never handles
        // back for a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleAction("backPress")
                }
            }
        )

        // Runs the action saved by onAdClosed once the ad flow sets adClosed. This is the deferred
        // half of handleAction: onAdNotReady acts at once, while onAdClosed only stores the type
        // here.
        viewModel.adClosed.observe(viewLifecycleOwner, Observer {
            // LiveData hands its latest value to each new observer, so the flag is reset first or
            // a recreated view would repeat the stored action.
            if (it) {
                viewModel.adClosed.value = false
                when (shareType) {
                    "howtouse" -> {

                        NavigationHelper.navigate(
                            this@FragmentInvitation,
                            R.id.inviteFragment,
                            ActionOnlyNavDirections(R.id.action_inviteFragment_to_howToUseFragment)
                        )
                    }

                    "backPress" -> {
                        try {
                            if (isAdded && isVisible) {
                                val navControllerInstance = findNavController()
                                val currentDestination = navControllerInstance.currentDestination
                                if (currentDestination != null && currentDestination.id == R.id.inviteFragment) {
                                    this@FragmentInvitation.view?.findNavController()?.popBackStack()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

            }

        })


    }
    /**
     * Shared by every instance for the whole process, not per fragment.
     */
    companion object {
        var firstInviteView = false
        const val isActive = false
    }

}
