/*
 * Runs the receiver-scanning screen: once camera permission is granted, it binds a CameraX preview
 * and an analysis use case that feeds frames to a CallbackAdapter, together with a shared found
 * flag, the ML Kit scanner and this fragment. handleScanResult asks the scanned receiver to accept
 * a transfer off the main thread, then opens the transporter screen on success or clears the found
 * flag so scanning goes on. Every back path goes through an interstitial request; the ad callbacks
 * either navigate at once or store the action and set the shared adClosed LiveData, whose
 * view-bound observer then calls navigateByAction. The camera is unbound in onPause and bound
 * again in onResume, and the scanner and executor are released in onDestroy.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer
import app.binding.AdLayoutBinding
import app.binding.FragmentScannerBinding
import app.callbacks.CallbackAdapter
import app.fileops.OnBoardViewModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class FragmentScanned : Fragment(), InterstitialEventListener {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; a result with any
     * other code is ignored here.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 3
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in onViewCreated and
     * onDestroyView rely on falling between those two calls.
     */
    private var binding: FragmentScannerBinding? = null
    /**
     * Holds the action from onAdClosed until the adClosed observer passes it to navigateByAction.
     */
    @JvmField var selectedType = ""

    /** The ad-closed observer's name for navigateByAction (ObserverDispatcher kind 14). */
    fun handleAction(type: String) = navigateByAction(type)
    private val viewModel: OnBoardViewModel by activityViewModels()
    private val deviceModel = "${Build.BRAND} ${Build.MODEL}"
    /**
     * When it equals "home", a back press goes to the dashboard instead of navigating up;
     * onDestroyView resets it to empty.
     */
    private var lastSource: String = ""

    /** Set by the first receiver's code found; cleared to scan again. */
    private val found = AtomicBoolean(false)
    private val scanner by lazy { BarcodeScanning.getClient() }
    /**
     * One thread, so the analyzer handles frames one after another; it lives across
     * onPause/onResume and is shut down only in onDestroy.
     */
    private val analysisExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Does not navigate here: the LiveData observer from onViewCreated is tied to the view
     * lifecycle, so navigation waits until the view is active.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        viewModel.adClosed.value = true
    }

    /**
     * No ad was shown, so navigation happens at once, without going through adClosed.
     */
    override fun onAdNotReady(type: String) {
        navigateByAction(type)
    }

    /**
     * Handed to showInterstitial; it acts only when its argument is false, the fragment is added
     * and resumed, and the scanner is still the current destination, so a late call after
     * navigation does nothing.
     */
    val backCallback: (Boolean) -> Unit = {
        if (isAdded && !it) {
            val state = lifecycle.currentState

            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                // Safe to use findNavController
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.scannedFragment) {
                    navController.navigateUp()
                }
            }
        }
    }

    fun navigateByAction(action: String) {
        // Reset first because LiveData hands its last value to each new observer, so a stale true
        // would rerun this navigation when the view is created again.
        viewModel.adClosed.value = false

        try {
            // Any other action, such as an empty selectedType, matches no branch and does nothing.
            when (action) {
                "backPress" -> {
                    if (lastSource == "home") {
                        NavigationHelper.navigate(
                            this,
                            R.id.scannedFragment,
                            ActionOnlyNavDirections(R.id.action_scannedFragment_to_dashboardFragment)
                        )
                    } else {
                        try {
                            // Navigates up only while the fragment is added, visible and still the
                            // current destination, so a repeated back press cannot pop a screen
                            // beyond this one.
                            if (isAdded && isVisible) {
                                val navController = findNavController()
                                val currentId =
                                    navController.currentDestination?.id

                                if (currentId == R.id.scannedFragment) {
                                    view?.findNavController()
                                        ?.navigateUp()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                "install" -> {
                    NavigationHelper.navigate(
                        this,
                        R.id.scannedFragment,
                        ActionOnlyNavDirections(R.id.action_scannedFragment_to_inviteFragment)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Within this class the name refers to this field, not Fragment's getActivity(); onAttach
     * fills it, and the cast throws if the host context is not an Activity.
     */
    private lateinit var activity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = layoutInflater.inflate(R.layout.fragment_scanner, container, false)
        binding = FragmentScannerBinding.bind(view)
        return binding!!.root
    }

    /**
     * The banner is destroyed before binding is cleared; the !! reads sit inside the try, so a
     * missing binding or preferences object is printed rather than thrown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lastSource = ""
        try {

            val adsHandler = AppPreferences.instance
            val choiceAd =
                AppPreferences.instance.prefs!!.getInt("scannerChoiceAd", 0)

            adsHandler.let {
                AdHelper.destroyBanner(
                    binding!!.nativeLayoutBottom.bannerContainer as FrameLayout, choiceAd
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    /**
     * Releases the scanner and stops the analysis thread from taking new tasks; this happens once,
     * when the fragment itself goes, not when only its view does.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanner.close()
        analysisExecutor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        try {
            // The camera stops with the screen; onResume binds it again.
            ProcessCameraProvider.getInstance(activity).get().unbindAll()
        } catch (t: CameraAccessException) {
            // something went wrong
            t.printStackTrace()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as for an interrupted request, counts as a denial, and so
            // does any first result other than granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                startScanning()
            } else {
                // Permission denied
                AlertDialog.Builder(requireActivity()).setTitle(activity.getString(R.string.camera_permission_needed))
                    .setMessage(activity.getString(R.string.this_app_needs_the_camera_permission_to_take_photos))
                    .setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                        // Lets the user grant the camera permission from the app's system settings
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        startActivity(intent)
                    }.setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                    }.create().show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume after onViewCreated's own call; startScanning unbinds first, so
            // the second call replaces the first binding instead of adding to it.
            startScanning()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a "Scanner" event with an empty Bundle; a failure is only logged and does not stop
        // the setup below.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val params = Bundle()
        try {
            Log.d("Analytics09", "Scanner")
            firebaseAnalytics.logEvent("Scanner", params)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.message.toString())
        }
        // With permission already held, scanning starts now; otherwise it starts from
        // onRequestPermissionsResult once the camera permission is granted.
        if (ContextCompat.checkSelfPermission(
                activity, android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
        } else {
            // Request camera permission; the answer comes to this fragment's
            // onRequestPermissionsResult.
            @Suppress("DEPRECATION")
            requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }

        val adsHandler = AppPreferences.instance
        val prefs = AppPreferences.instance.prefs
        // Each ad setting is read from a "scanner" key, with 0, "" or false when absent; prefs!!
        // throws here if the preferences object is null, since nothing catches it.
        val choiceAd =
            prefs!!.getInt("scannerChoiceAd", 0)


        adsHandler.let {
            AdLauncher.showAd(
                activity,
                "Scanner", choiceAd,
                binding!!.nativeLayoutBottom.adsLayout,
                binding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
                (binding!!.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
                binding!!.nativeLayoutBottom.nativeAdContainer as FrameLayout,
                (binding!!.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
                binding!!.nativeLayoutBottom.bannerContainer as FrameLayout,
                (binding!!.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
                prefs.getString("scannerBannerAd", "")
                    .toString(),
                prefs.getString("scannerNativeAd", "")
                    .toString(),
                prefs.getInt("scannerNatCTAHeight", 0),
                prefs.getInt("scannerNatCTASize", 0),
                prefs.getBoolean("scannerAdClickAble", false),
                prefs.getString("scannerNatTxtColor", "")
                    .toString(),
                prefs.getString("scannerNatBtnColor", "")
                    .toString(),
                prefs.getBoolean(
                    "scannerShowAdLoading", false
                ), prefs.getInt("scannerAdRefresh", 0)
            )
        }

        // Both buttons and the system back press below call onBackClicked, so every back path asks
        // for an interstitial first.
        binding?.backBtn?.setOnClickListener {
            onBackClicked("")
        }
        binding?.back?.setOnClickListener {
            onBackClicked("")
        }

        // Runs on each true value; navigateByAction sets it back to false, so each ad close leads
        // to one navigation.
        viewModel.adClosed.observe(viewLifecycleOwner) { state ->

            if (state) {
                navigateByAction(selectedType)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackClicked("")
                }
            })
    }

    fun startScanning() {
        // This catch covers only the launch call itself; errors thrown inside the coroutine go to
        // its handler.
        try {
            // A failure inside the coroutine is printed like the ones caught below.
            lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                // A coroutine resumed after the view is gone finds binding null and stops without
                // touching the camera.
                val previewView = binding?.previewView ?: return@launch
                // get() waits for the camera provider future off the main thread.
                val cameraProvider = withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(activity).get() }
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Each frame goes to the QR code analyzer, which hands a receiver's code found on.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // Null when addressState holds no address, and the adapter receives that null as
                // it is.
                val localAddress = MainActivity.addressState.address.orElse(null)
                // The adapter shares this same AtomicBoolean, so restartScan's reset is seen by
                // the running analyzer without rebinding.
                analysis.setAnalyzer(analysisExecutor, CallbackAdapter(found, scanner, this@FragmentScanned, localAddress))
                cameraProvider.unbindAll()
                // Bound to the fragment's lifecycle, not the view's, so the camera also stops when
                // the fragment is destroyed, besides the unbind in onPause.
                cameraProvider.bindToLifecycle(
                    this@FragmentScanned,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    analysis
                )
            }
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the receiver at address that this phone will send, then opens the transfer screen as
     * the client; if the receiver does not answer, scanning goes on.
     */
    fun handleScanResult(args: Bundle, address: InetAddress) {
        lifecycleScope.launch {
            // args must hold an address that parseAddress can read; the !! throws when it returns
            // null.
            val localAddress = FragmentTransporter.parseAddress(args)!!
            val answered = withContext(Dispatchers.IO) {
                // runCatching turns any exception from requestTransfer into a failed Result, so an
                // unanswered receiver leads to restartScan rather than a crash.
                runCatching { FragmentQrViewer.requestTransfer(address, localAddress) }
            }
            answered.exceptionOrNull()?.printStackTrace()
            if (answered.isSuccess) {
                // The same args go to the transporter screen unchanged, so it receives the address
                // that parseAddress read here.
                NavigationHelper.navigate(
                    this@FragmentScanned,
                    R.id.scannedFragment,
                    R.id.action_scannedFragment_to_transporterFragment,
                    args
                )
            } else {
                restartScan()
            }
        }
    }

    /** Scans again after a failed detection or an unanswered code. */
    fun restartScan() {
        // Only clears the flag; the camera binding and analyzer stay as they are, so the next
        // frame can be reported again.
        found.set(false)
    }

    /**
     * fragTag is not read; the fragment is passed as the InterstitialEventListener, whose
     * onAdClosed and onAdNotReady both end in navigateByAction with the action given here.
     */
    fun onBackClicked(fragTag: String) {
        NavControllerHelper.showInterstitial(
            "backPress",
            activity,
            backCallback,
            this,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Equal to DEFAULT_MODE, so it is 0.
         */
        const val STATE = DEFAULT_MODE
    }
}
