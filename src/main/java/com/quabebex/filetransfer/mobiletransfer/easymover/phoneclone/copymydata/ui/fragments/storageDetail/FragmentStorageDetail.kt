/*
 * Shows a storage detail screen: free and total device space with a usage bar, and a list of five
 * media categories (images, audios, videos, documents, apps) whose figures arrive through summary
 * LiveData in a shared activity-scoped MediaViewModel. onCreateView builds the binding by hand,
 * and onViewCreated then starts analytics, ads, the size readout, the list, the observers and a
 * background StorageLoader call. Back presses from both the toolbar and the system go through one
 * DetailCallback. After an interstitial ad closes, the activity-scoped adClosed flag is set, and
 * navigateAfterAd clears it and navigates up when the pending action is "backPress".
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.storageDetail

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdLayoutBinding
import app.binding.AdsContainerBinding
import app.binding.FragmentDetailStorageBinding
import app.binding.ToolbarBinding
import app.fileops.MediaViewModel
import app.fileops.OnBoardViewModel
import app.filehistory.StorageAdapter
import app.navigation.FunctionObserver
import navigation.NavControllerHelper
import storage.StorageUsageRenderer
import app.storagedetail.DetailCallback
import app.storagedetail.DetailObserver
import app.storagedetail.StorageLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import filemodel.StorageModel
import kotlinx.coroutines.launch
import preferences.AppPreferences
import java.text.DecimalFormat
import java.util.Locale

/**
 * Also serves as the interstitial listener: the ad layer reports here whether an ad closed or was
 * never ready, each time with an action type string.
 */
class FragmentStorageDetail : Fragment(), InterstitialEventListener {

    /**
     * Set in onAttach, so it is only usable between attach and detach.
     */
    private lateinit var activity: Activity
    /**
     * Non-null only from onCreateView until onDestroyView, so every access outside that window
     * must tolerate null.
     */
    var binding: FragmentDetailStorageBinding? = null
    val loadingViewModel: OnBoardViewModel by activityViewModels()

    /**
     * Last action type reported by onAdClosed. It starts empty until an ad closes.
     */
    var storageType: String = ""
    /**
     * storageType is assigned before adClosed is touched, so anything reacting to adClosed
     * already sees this type.
     */
    override fun onAdClosed(type: String) {
        this.storageType = type
        loadingViewModel.adClosed.value = true
    }

    /**
     * No ad was shown, so the pending action runs at once, with the same type that onAdClosed
     * would have stored.
     */
    override fun onAdNotReady(type: String) {
        navigateAfterAd(type)
    }

    val storageViewModel: MediaViewModel by activityViewModels()

    /**
     * Created in onViewCreated. It is null before then, and the usage readout is skipped while it
     * is null.
     */
    var sizeFormat: DecimalFormat? = null
    /**
     * Kept on the fragment, so it survives view recreation. onViewCreated clears it before adding
     * the five category rows again.
     */
    val detailList: ArrayList<StorageModel> = ArrayList<StorageModel>()
    /**
     * Whole gigabytes of system plus external storage; it stays 0 if the StatFs lookup fails.
     */
    var totalStorageGb: Long = 0
    /**
     * Shared by the toolbar back button, which passes the clicked view, and by the system back
     * callback, which passes null.
     */
    val backPressCallback =
        DetailCallback(
            this,
            DEFAULT_TYPE,
        )

    /**
     * Assigned in onViewCreated. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageAdapter: StorageAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val baseContext: Context = activity

        // A null language name leaves the current locale and resources untouched.
        val language = AppPreferences.instance.languageName

        (if (language != null) Locale(language) else null)?.let {
            Locale.setDefault(it)
            // Changes a copy of the configuration and then writes it back through
            // updateConfiguration. This must happen before inflation so that the strings and
            // layouts resolve in the chosen language.
            val config = Configuration(baseContext.resources.configuration)
            config.setLocale(it)
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }

        val view = layoutInflater.inflate(R.layout.fragment_detail_storage, container, false)
        // Id of the view that is looked up; reported if it is missing
        var missingId = R.id.available
        // Each required child is checked in turn, and missingId is moved forward before each
        // lookup, so the exception below names the first view that is absent. Some views
        // (available, mainH, title) are only checked for presence and are not stored in the
        // binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.available) as ConstraintLayout? != null) {
            missingId = R.id.category
            val category = ViewBindings.findChildViewById<View>(view, R.id.category) as ConstraintLayout?
            if (category != null) {
                missingId = R.id.freeSpace
                val freeSpace = ViewBindings.findChildViewById<View>(view, R.id.freeSpace) as AppCompatTextView?
                if (freeSpace != null) {
                    missingId = R.id.mainH
                    if (ViewBindings.findChildViewById<View>(view, R.id.mainH) as AppCompatTextView? != null) {
                        missingId = R.id.nativeLayoutBottom
                        val nativeLayoutBottomView = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                        if (nativeLayoutBottomView != null) {
                            // Included layouts are bound through their own binding classes so
                            // their inner views become reachable.
                            val nativeLayoutBottom = AdsContainerBinding.bind(nativeLayoutBottomView)
                            missingId = R.id.nativeLayoutBottomLayout
                            val nativeLayoutBottomLayout =
                                ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottomLayout) as ConstraintLayout?
                            if (nativeLayoutBottomLayout != null) {
                                missingId = R.id.progressBarPercent
                                val progressBarPercent = ViewBindings.findChildViewById<View>(view, R.id.progressBarPercent) as ProgressBar?
                                if (progressBarPercent != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.title
                                        if (ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView? != null) {
                                            missingId = R.id.toolbar
                                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                            if (toolbarView != null) {
                                                val toolbar = ToolbarBinding.bind(toolbarView)
                                                missingId = R.id.totalSpace
                                                val totalSpace = ViewBindings.findChildViewById<View>(view, R.id.totalSpace) as AppCompatTextView?
                                                if (totalSpace != null) {
                                                    val root = view as ConstraintLayout
                                                    binding = FragmentDetailStorageBinding(
                                                        root,
                                                        category,
                                                        freeSpace,
                                                        nativeLayoutBottom,
                                                        nativeLayoutBottomLayout,
                                                        progressBarPercent,
                                                        recyclerView,
                                                        toolbar,
                                                        totalSpace
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. Any layout lacking one of these ids fails
        // fast here.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Reads the same ad choice key that was used when the ad was shown, so the matching
            // banner kind is torn down.
            val choiceAd = AppPreferences.instance.prefs.getInt("storagesChoiceAd", 0)
            // Any exception while destroying the banner, including a missing binding, is caught
            // and printed, so view teardown still finishes.
            AdHelper.destroyBanner(
                binding?.nativeLayoutBottom?.bannerContainer as FrameLayout,
                choiceAd
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared last, because the banner teardown above still needs the views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val instance = FirebaseAnalytics.getInstance(activity)

        Bundle().also { bundle ->
            try {
                Log.d("Analytics09", "Detail_Storage")
                // Logging failures are caught so analytics can never stop the screen from being
                // set up.
                instance.logEvent("Detail_Storage", bundle)
            } catch (e2: Exception) {
                e2.printStackTrace()
                Log.e("Analytics09", e2.toString())
            }
        }
        // Without this clear, each view recreation would append another five rows to the list the
        // fragment kept.
        detailList.clear()
        // Formats to at most two decimals, for example 3.456 becomes "3.46" and 12.5 becomes
        // "12.5".
        sizeFormat = DecimalFormat("#.##")
        binding?.toolbar?.title?.text = activity.getString(R.string.storage_details)
        (binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)
        binding?.toolbar?.back?.setOnClickListener { backPressCallback(it) }

        val settings = AppPreferences.instance
        val currentBinding = binding
        val prefs = settings.prefs
        // Every storages ad setting falls back to DEFAULT_TYPE, false or an empty string when it
        // has never been saved.
        val choiceAd = prefs.getInt("storagesChoiceAd", DEFAULT_TYPE)

        // The non-null assertions hold because onCreateView either set binding or threw.
        val adsRoot = currentBinding?.nativeLayoutBottom?.adsLayout!!
        val adsContainerView = currentBinding!!.nativeLayoutBottom
        AdLauncher.showAd(
            activity,
            "Storage",
            choiceAd,
            adsRoot,
            adsContainerView.nativeAdLargeContainer as FrameLayout,
            (adsContainerView.nativeAdLoadingLarge as AdLayoutBinding).root,
            adsContainerView.nativeAdContainer as FrameLayout,
            (adsContainerView.nativeAdLoadingBottom as AdLayoutBinding).root,
            adsContainerView.bannerContainer as FrameLayout,
            (adsContainerView.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("storagesBannerAd", "").toString(),
            prefs.getString("storagesNativeAd", "").toString(),
            prefs.getInt("storagesNatCTAHeight", DEFAULT_TYPE),
            prefs.getInt("storagesNatCTASize", DEFAULT_TYPE),
            prefs.getBoolean("storagesAdClickAble", false),
            prefs.getString("storagesNatTxtColor", "").toString(),
            prefs.getString("storagesNatBtnColor", "").toString(),
            prefs.getBoolean("storagesShowAdLoading", false),
            prefs.getInt("storagesAdRefresh", DEFAULT_TYPE)
        )

        // Sizes are computed in MB; the total of system and external storage is returned in GB
        totalStorageGb = try {
            val rootPath = Environment.getRootDirectory().absolutePath
            val rootStat = StatFs(rootPath)
            val externalPath = Environment.getExternalStorageDirectory().absolutePath
            val externalStat = StatFs(externalPath)
            // Integer division by 1048576 truncates bytes to whole MiB. For example, a 4096 MB
            // system partition plus 60000 MB of external storage gives (4096 + 60000) / 1024 =
            // 62.59, which toLong cuts to 62.
            val rootTotalMb = (rootStat.blockCountLong * rootStat.blockSizeLong / 1048576L).toFloat()
            val rootAvailableMb = rootStat.availableBlocksLong * rootStat.blockSizeLong / 1048576L
            val externalTotalMb = (externalStat.blockCountLong * externalStat.blockSizeLong / 1048576L).toFloat()
            val externalAvailableMb = externalStat.availableBlocksLong * externalStat.blockSizeLong / 1048576L
            ((rootTotalMb + externalTotalMb) / 1024).toLong()
        } catch (e2: Exception) {
            e2.printStackTrace()
            0L
        }
        // The adapter gets the empty placeholder rows first, so the list shows at once. The
        // observers below deliver the real figures later.
        val listBinding = binding
        storageAdapter = StorageAdapter(activity)
        val layoutManager = LinearLayoutManager(activity)
        listBinding?.recyclerView?.layoutManager = layoutManager
        listBinding?.recyclerView?.adapter = storageAdapter

        // Rows are added in the fixed order images, audios, videos, documents, apps. Each row
        // starts with zero values until its summary arrives.
        detailList.add(
            StorageModel(
                DEFAULT_TYPE,
                0,
                activity.getString(R.string.images),
                R.drawable.img,
                R.drawable.image_clone_bg,
                0
            )
        )
        detailList.add(
            StorageModel(
                DEFAULT_TYPE,
                0,
                activity.getString(R.string.audios),
                R.drawable.audio,
                R.drawable.music_clone_bg,
                0
            )
        )
        detailList.add(
            StorageModel(
                DEFAULT_TYPE,
                0,
                activity.getString(R.string.videos),
                R.drawable.video,
                R.drawable.video_clone_bg,
                0
            )
        )
        detailList.add(
            StorageModel(
                DEFAULT_TYPE,
                0,
                activity.getString(R.string.documents),
                R.drawable.doc,
                R.drawable.doc_clone_bg,
                0
            )
        )
        detailList.add(
            StorageModel(
                DEFAULT_TYPE,
                0,
                activity.getString(R.string.apps),
                R.drawable.icn_apps,
                R.drawable.app_clone_bg,
                0
            )
        )
        storageAdapter.updateList(detailList)

        // All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again on the next onViewCreated without piling up. Each summary stream
        // gets a callback with its own distinct number.
        storageViewModel.imageSummaryData.observe(
            viewLifecycleOwner,
            FunctionObserver(9, DetailCallback(this, 1))
        )
        storageViewModel.videoSummaryData.observe(
            viewLifecycleOwner,
            FunctionObserver(9, DetailCallback(this, 2))
        )
        storageViewModel.audioSummaryData.observe(
            viewLifecycleOwner,
            FunctionObserver(9, DetailCallback(this, 3))
        )
        storageViewModel.documentSummaryData.observe(
            viewLifecycleOwner,
            FunctionObserver(9, DetailCallback(this, 4))
        )
        // App summaries use a DetailObserver with 1, unlike the four DetailCallback observers
        // above. The adClosed observer at the end of this method uses a DetailObserver with 0.
        storageViewModel.appSummaryData.observe(
            viewLifecycleOwner,
            DetailObserver(
                this,
                1
            )
        )

        // Runs only after sizeFormat has been created above. The usage text and progress bar then
        // fill in from the bound views, whose null values are passed on as they are.
        sizeFormat?.let { decimalFormat ->
            val usageBinding = binding
            StorageUsageRenderer(activity).showStorage(
                decimalFormat,
                usageBinding?.freeSpace,
                usageBinding?.totalSpace,
                usageBinding?.progressBarPercent,
                usageBinding?.progressBarPercent,
                false
            )
        }

        // Runs in the fragment's lifecycleScope, so the loader is cancelled when the fragment is
        // destroyed, not merely when its view is destroyed.
        lifecycleScope.launch { StorageLoader(this@FragmentStorageDetail)() }
        // The callback is registered against viewLifecycleOwner, so it is removed with the view.
        // Because it is created enabled, it takes over the system back press for as long as this
        // view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = backPressCallback(null)
        })
        // Registered last, after the list and observers exist, so a pending true value delivered
        // on observe finds the screen already set up.
        loadingViewModel.adClosed.observe(viewLifecycleOwner, DetailObserver(this, 0))
    }

    fun navigateAfterAd(type: String) {
        // Reset first, so a later observe of adClosed does not act on the same ad close twice.
        loadingViewModel.adClosed.value = false
        try {
            // Action types other than "backPress" only reset the flag and cause no navigation.
            if (type == "backPress") {
                try {
                    if (this.isAdded && this.isVisible) {
                        // Navigates up only while this fragment is still the current destination.
                        // If navigation has already left this screen, a late call pops nothing
                        // else.
                        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.storageDetailFragment) {
                            val currentView = view
                            if (currentView != null) {
                                NavControllerHelper.findNavController(currentView).navigateUp()
                            }
                        }
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

    }

    companion object {
        /**
         * Used as the zero default for the ad preference ints, as the first StorageModel argument
         * and as the initial back-press callback type.
         */
        const val DEFAULT_TYPE: Int = 0
    }

}
