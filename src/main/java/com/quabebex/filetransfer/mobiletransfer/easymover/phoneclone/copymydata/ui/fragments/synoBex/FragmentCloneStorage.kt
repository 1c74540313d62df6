/*
 * Shows the send-files screen: a list of four media categories (images, videos, documents, audio)
 * with per-category counts and selection, the device name, a bottom ad area, and the way out to
 * the scanner or back. onCreateView checks the inflated layout and builds a StorageBinding.
 * onViewCreated fills the category list, wires the click listeners, starts LiveData observers on
 * the activity-scoped MediaViewModel and launches the ad. A back press goes through openRequest to
 * an interstitial, and the ad callbacks (onAdClosed or onAdNotReady) end in handleAction. Fields
 * such as selectedType, clickedOn, selectedCount and items live on the fragment and are read and
 * written by the companion helpers and by listener classes that receive this fragment.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import app.binding.AdLayoutBinding
import app.binding.AdsContainerBinding
import app.binding.StorageBinding
import app.binding.ToolbarBinding
import app.fileops.MediaViewModel
import app.fileops.OnBoardViewModel
import app.fileops.dispatchFlag
import app.fileops.checkAllAudios
import app.fileops.checkAllVideos
import app.fileops.scanFiles
import app.navigation.FunctionObserver
import app.synobex.ListSizeUpdater
import app.synobex.RetrieveFilesFunction
import app.synobex.StorageClickListener
import app.synobex.UpdateCountsLauncherCoroutine
import app.filehistory.MultiTypeAdapter
import app.synobex.SelectItemLauncherCoroutine
import filemodel.CloneStorageModel
import listeners.StorageItemClickListener
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

/**
 * Implements StorageItemClickListener and InterstitialEventListener, so the list adapter and the
 * ad code can call back into this fragment.
 */
class FragmentCloneStorage : Fragment(), StorageItemClickListener,
    InterstitialEventListener {
    /**
     * Action string stored by onAdClosed so that the adClosed observer can pass it to handleAction
     * once the LiveData turns true.
     */
    @JvmField
    var selectedType = ""
    /**
     * Set in onAttach by casting the context, and used before the view exists for the locale.
     * Reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Non-null only from the end of onCreateView until onDestroyView clears it, so code that may
     * run outside that window must use safe calls.
     */
    @JvmField
    var binding: StorageBinding? = null
    @JvmField
    var adapter: MultiTypeAdapter? = null
    /**
     * Rebuilt in onViewCreated with four entries. updateSelection and the LiveData observers
     * address them by index, so the order of the adds matters.
     */
    @JvmField
    var items:ArrayList<CloneStorageModel>? = null
    /**
     * Built once per instance from the build constants, for example manufacturer "Acme" and model
     * "X1" give "Acme X1".
     */
    val deviceName = Build.MANUFACTURER + " " + Build.MODEL
    /**
     * Grows in updateSelection by each checked item's size and is reset to 0 in onDestroyView.
     */
    @JvmField
    var selectedCount = 0
    /**
     * Read by handleAction: "home" sends a back press to the dashboard instead of popping. Cleared
     * in onDestroyView.
     */
    var clickedOn = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * The type is stored before the flag is set, because setting value on the main thread delivers
     * to active observers at once, and the observer reads selectedType.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        activityViewModel.adClosed.value = true
    }

    /**
     * With no ad to show, the action runs at once instead of waiting for adClosed.
     */
    override fun onAdNotReady(type: String) {
        handleAction(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies the saved language before inflating, so strings resolved for this view come out
        // in that language. A null languageName leaves the configuration alone. Locale.setDefault
        // changes the default for the whole process.
        val locale = AppPreferences.instance.languageName?.let {
            Locale(it)
        }
        locale?.let {
            Locale.setDefault(it)
            val config = Configuration(activity.resources.configuration)
            config.setLocale(it)
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)

        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_storage_clone, container, false)
        // Every child the layout requires is checked; the first missing one is reported by its id
        var missingId = R.id.adAtBottom
        if (ViewBindings.findChildViewById<View>(view, R.id.adAtBottom) as ConstraintLayout? != null) {
            missingId = R.id.counter
            val counter = ViewBindings.findChildViewById<View>(view, R.id.counter) as AppCompatTextView?
            if (counter != null) {
                missingId = R.id.devDetail
                if (ViewBindings.findChildViewById<View>(view, R.id.devDetail) as ConstraintLayout? != null) {
                    missingId = R.id.devName
                    val devName = ViewBindings.findChildViewById<View>(view, R.id.devName) as AppCompatTextView?
                    if (devName != null) {
                        missingId = R.id.heading
                        if (ViewBindings.findChildViewById<View>(view, R.id.heading) as AppCompatTextView? != null) {
                            missingId = R.id.nativeLayoutBottom
                            val nativeLayoutBottom: View? = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                            if (nativeLayoutBottom != null) {
                                // The included ad layout gets its own binding. Its children
                                // (banner and native containers) are reached through it later.
                                val adsContainer = AdsContainerBinding.bind(nativeLayoutBottom)
                                missingId = R.id.next
                                if (ViewBindings.findChildViewById<View>(view, R.id.next) as AppCompatTextView? != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.toolbar
                                        val toolbar: View? = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                        if (toolbar != null) {
                                            // The included toolbar is bound separately, and its
                                            // back and title views are used in onViewCreated.
                                            val toolbarBinding = ToolbarBinding.bind(toolbar)
                                            missingId = R.id.transfer
                                            val transfer = ViewBindings.findChildViewById<View>(view, R.id.transfer) as ConstraintLayout?
                                            if (transfer != null) {
                                                missingId = R.id.waitingLayout
                                                if (ViewBindings.findChildViewById<View>(view, R.id.waitingLayout) as ConstraintLayout? != null) {
                                                    missingId = R.id.yourDev
                                                    if (ViewBindings.findChildViewById<View>(view, R.id.yourDev) as AppCompatTextView? != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException. heading, devDetail,
                                                        // next, waitingLayout and yourDev are only checked
                                                        // for presence and are not kept in the binding.
                                                        val rootLayout = view as ConstraintLayout
                                                        binding = StorageBinding(
                                                            rootLayout,
                                                            counter,
                                                            devName,
                                                            adsContainer,
                                                            recyclerView,
                                                            toolbarBinding,transfer
                                                        )
                                                        return rootLayout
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
        }
        // Reached only when one lookup returned null; missingId then holds the id of that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The banner is destroyed with the same adChoice key read in onViewCreated. If the binding or
     * banner container is null, the !! throws inside the try, the catch only logs it, and the
     * resets below still run.
     */
    override fun onDestroyView() {
        try {
            val adChoice = AppPreferences.instance.prefs.getInt("cloneFileChoiceAd", 0)
            val bannerAdSection = binding?.nativeLayoutBottom?.bannerContainer as FrameLayout?
            AdHelper.destroyBanner(
                bannerAdSection!!,
                adChoice
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        clickedOn = ""
        selectedCount = 0
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may stay on the back stack.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_COUNT = 0

        /**
         * Only a check is recorded: an uncheck changes neither the item's selected flag nor
         * selectedCount. With a null or empty list nothing happens. Checking items of size 12 and
         * then 5 gives selectedCount 17.
         */
        fun updateSelection(
            fragment: FragmentCloneStorage, isChecked: Boolean, size: Int, position: Int
        ) {
            // position must be a valid index into items, otherwise get throws
            // IndexOutOfBoundsException.
            if (!fragment.items.isNullOrEmpty()) {
                val cloneStorageModel = fragment.items?.get(position)
                if (isChecked) {
                    cloneStorageModel?.selected = true
                    fragment.selectedCount += size
                }
            }
        }

        // True when the list has items and none of them is selected
        @JvmStatic
        fun hasSelectedItems(
            fragment: FragmentCloneStorage, items: ArrayList<CloneStorageModel>?): Boolean {
            if (!items.isNullOrEmpty()) {
                if (items.none { it.selected }) {
                    return true
                }
            }
            return false
        }

        /**
         * The type is the category's drawable (img, video, doc, audio), which stays the same in every
         * language; any other value does nothing. An empty or null list for that category skips
         * the launch. The work runs in viewModelScope,
         * so it is not cancelled with this fragment's view.
         */
        fun sendSelected(
            fragment: FragmentCloneStorage, type: Int, multiPathSelection: Boolean) {
            when (type) {
                R.drawable.img -> {
                    val images = fragment.storageViewModel.imagesLiveData.value
                    if (!images.isNullOrEmpty()) {
                        fragment.storageViewModel.viewModelScope.launch {
                            fragment.storageViewModel.dispatchFlag(
                                images,
                                isMultipleSelectionEnabled = multiPathSelection
                            )
                        }
                    }
                }

                R.drawable.video -> {
                    val videos = fragment.storageViewModel.videosLiveData.value
                    if (!videos.isNullOrEmpty()) {
                        fragment.storageViewModel.viewModelScope.launch {
                            fragment.storageViewModel.checkAllVideos(
                                videos,
                                isMultipleSelectionEnabled = multiPathSelection
                            )
                        }
                    }
                }

                R.drawable.doc -> {
                    val documents = fragment.storageViewModel.documentsLiveData.value
                    if (!documents.isNullOrEmpty()) {
                        fragment.storageViewModel.viewModelScope.launch {
                            fragment.storageViewModel.scanFiles(
                                documents,
                                isMultipleSelectionEnabled = multiPathSelection
                            )
                        }
                    }
                }

                R.drawable.audio -> {
                    val audioFiles = fragment.storageViewModel.audioLiveData.value
                    if (!audioFiles.isNullOrEmpty()) {
                        fragment.storageViewModel.viewModelScope.launch {
                            fragment.storageViewModel.checkAllAudios(
                                audioFiles,
                                isMultipleSelectionEnabled = multiPathSelection
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to showInterstitial by openRequest. It writes the boolean result into booleanState of
     * the shared OnBoardViewModel, the same instance as activityViewModel.
     */
    val resultCallback: (Boolean) -> Unit = { enabled -> cloneViewModel.booleanState.value = enabled }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event is logged each time the view is created. Any failure is only logged and does
        // not stop setup.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val analyticsParams = Bundle()
        try {
            Log.d("Analytics09", "Phone_CloneStorage")
            firebaseAnalytics.logEvent("Phone_CloneStorage", analyticsParams)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())

        }
        // A fresh list on each view creation keeps a return from the back stack from adding the
        // four categories twice.
        items = arrayListOf()

        binding?.apply {

            toolbar.apply {
                (back as ImageView).setImageResource(R.drawable.toolbar_home)
                title.text = activity.getString(R.string.send_files)
            }
            devName.text = deviceName

        }

        items?.apply {
            // List order is images, videos, documents, audio (positions 0 to 3). The observeList
            // indexes below follow these positions.
            add(CloneStorageModel(activity.getString(R.string.images), 1,R.drawable.img, R.drawable.image_clone_bg))
            add(CloneStorageModel(activity.getString(R.string.Videos), 2,R.drawable.video,  R.drawable.video_clone_bg))
            add(CloneStorageModel(activity.getString(R.string.documents), 4,R.drawable.doc, R.drawable.doc_clone_bg))
            add(CloneStorageModel(activity.getString(R.string.Audios), 3,R.drawable.audio, R.drawable.music_clone_bg))
        }

        binding?.apply {
            // The same listener class serves both views; the second argument (0 for the container,
            // 1 for the toolbar back button) tells them apart.
            container.setOnClickListener(StorageClickListener(this@FragmentCloneStorage, 0))
            toolbar.back.setOnClickListener(StorageClickListener(this@FragmentCloneStorage, 1))
        }

        // Each call registers a size observer for one list position and at once runs the matching
        // RetrieveFilesFunction. Audio uses position 3 with function 2, and documents use position
        // 2 with function 3.
        storageViewModel.imagesLiveData.observeList(0, RetrieveFilesFunction(this, 0))
        storageViewModel.videosLiveData.observeList(1, RetrieveFilesFunction(this, 1))
        storageViewModel.audioLiveData.observeList(3, RetrieveFilesFunction(this, 2))
        storageViewModel.documentsLiveData.observeList(2 ,RetrieveFilesFunction(this,3))

        binding?.recyclerView?.apply {
            // The adapter shares the same items list, so changes to a model's fields show once the
            // adapter is notified.
            this@FragmentCloneStorage.adapter = MultiTypeAdapter(items ?: emptyList<CloneStorageModel>(), this@FragmentCloneStorage, activity)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = this@FragmentCloneStorage.adapter
        }

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not merely when its view is.
        lifecycleScope.launch { UpdateCountsLauncherCoroutine(this@FragmentCloneStorage)() }


        val appManager = AppPreferences.instance
        val currentBinding = binding
        val preferences = appManager.prefs
        val adChoice = preferences.getInt("cloneFileChoiceAd", 0)
        // The !! calls throw if the binding is missing. onCreateView either sets it or throws, so
        // here it is set.
        val adLayout = currentBinding?.nativeLayoutBottom?.adsLayout!!
        val adsContainer = currentBinding!!.nativeLayoutBottom
        // The ad code gets the containers and loading placeholders for the large native, bottom
        // native and banner slots. The unit ids, styling, click, loading and refresh settings come
        // from preferences, which default to empty, 0 or false when unset.
        AdLauncher.showAd(
            activity, "CloneFile", adChoice, adLayout,
            adsContainer.nativeAdLargeContainer as FrameLayout, (adsContainer.nativeAdLoadingLarge as AdLayoutBinding).root,
            adsContainer.nativeAdContainer as FrameLayout, (adsContainer.nativeAdLoadingBottom as AdLayoutBinding).root,
            adsContainer.bannerContainer as FrameLayout, (adsContainer.adLoadingTop as AdLayoutBinding).root,
            preferences.getString("cloneFileBannerAd", "").toString(),
            preferences.getString("cloneFileNativeAd", "").toString(), preferences.getInt("cloneFileNatCTAHeight", 0),
            preferences.getInt("cloneFileNatCTASize", 0), preferences.getBoolean("cloneFileAdClickAble", false),
            preferences.getString("cloneFileNatTxtColor", "").toString(),
            preferences.getString("cloneFileNatBtnColor", "").toString(),
            preferences.getBoolean("cloneFileShowAdLoading", false),
            preferences.getInt("cloneFileAdRefresh", 0)
        )

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Being enabled, it
        // takes every back press while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = openRequest("backPress")
        })

        // The interstitial step is over: run the action that waited for it.
        activityViewModel.adClosed.observe(viewLifecycleOwner) { closed -> if (closed) handleAction(selectedType) }
    }

    /**
     * Resets adClosed first. LiveData hands its latest value to a newly added observer, so a true
     * left behind would rerun the action when the view is recreated. Only "backPress" and
     * "transfer" do anything.
     */
    fun handleAction(action: String) {
        activityViewModel.adClosed.value = false
        try {
            if (action == "backPress") {
                if (clickedOn == "home") {
                    NavigationHelper.navigate(this,
                        R.id.cloneFragment, ActionOnlyNavDirections(R.id.action_cloneFragment_to_dashboardFragment))
                } else {
                    try {
                        // The pop happens only while this fragment is added, visible and the
                        // current destination is cloneFragment, so a late callback cannot pop a
                        // different screen.
                        if (isAdded && isVisible) {
                            val navController = NavHostFragment.findNavController(this).currentDestination
                            if (navController != null && navController.id == R.id.cloneFragment) {
                                val view = view
                                if (view != null) {
                                    NavControllerHelper.findNavController(view).popBackStack()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (action == "transfer") {
                // The scanner screen receives isSend true, which marks this side as the sender.
                val bundle = Bundle().apply {
                    putBoolean("isSend", true)
                }

                NavigationHelper.navigate(
                    this,
                    R.id.cloneFragment,
                    R.id.action_cloneFragment_to_goToScannerFragment,
                    bundle
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Public read-only view of the private activity-scoped model; both names refer to the same
     * instance.
     */
    val cloneViewModel: OnBoardViewModel get() = activityViewModel

    private val activityViewModel: OnBoardViewModel by activityViewModels()

    /**
     * Activity-scoped, so the media lists are shared with other fragments of the activity and
     * outlive this fragment's view.
     */
    val storageViewModel: MediaViewModel by activityViewModels()

    /**
     * Must be called after onCreateView, since it uses viewLifecycleOwner. The observer is removed
     * with the view, and transformation is invoked once right after registering.
     */
    fun LiveData<*>.observeList(
        index: Int,
        transformation: RetrieveFilesFunction
    ) {
        observe(viewLifecycleOwner, FunctionObserver(8, ListSizeUpdater(this@FragmentCloneStorage, index)))
        transformation.invoke()
    }

    /**
     * A one-time check of the current value, not an observer. A value that is not a Collection
     * throws ClassCastException. Null or empty launches onEmpty in lifecycleScope, and anything
     * else does nothing.
     */
    fun LiveData<*>.observeEmpty(onEmpty: suspend () -> Unit) {
        val value = value as Collection<*>?
        if (value == null || value.isEmpty()) {
            lifecycleScope.launch {
                onEmpty()
            }
        }
    }

    /**
     * Hands the request string, this fragment as listener, resultCallback and the time-based
     * interstitial setting from preferences to NavControllerHelper.showInterstitial.
     */
    fun openRequest(requestCode: String) {
        NavControllerHelper.showInterstitial(requestCode, activity, resultCallback, this, "Other", AppPreferences.instance.timeBaseInterstitial)
    }

    /**
     * Selects or deselects the whole category of the clicked row.
     */
    suspend fun selectStorageItem(model: CloneStorageModel, position: Int) {
        // Suspends until SelectItemLauncherCoroutine finishes, so callers must run it inside a
        // coroutine.
        SelectItemLauncherCoroutine(model, this, position)()
    }
}
