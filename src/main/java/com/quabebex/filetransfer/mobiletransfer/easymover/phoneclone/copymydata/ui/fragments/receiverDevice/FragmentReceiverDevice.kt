/*
 * Shows a fixed list of phone brands, this device's manufacturer and model, and an ad area, and
 * routes its back and save actions through an interstitial ad before navigating. The back arrow,
 * the system back gesture and the save button all pass an action key to navigateWithAd, which
 * hands this fragment to NavControllerHelper.showInterstitial as the listener. If no ad is ready,
 * onAdNotReady runs handleAction at once. Otherwise onAdClosed stores the key in selectedType and
 * sets adClosed on the activity-scoped OnBoardViewModel to true, and the observer set up in
 * onViewCreated then runs handleAction with that key. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.receiverDevice

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AdsContainerBinding
import app.binding.FragmentReceiverDeviceBinding
import app.binding.ToolbarBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import app.fileops.OnBoardViewModel
import app.filehistory.MultiTypeAdapter
import filemodel.ReceiverDevItemModel
import navigation.NavControllerHelper
import listeners.ReceiverDeviceListener
import app.binding.AdLayoutBinding
import android.widget.FrameLayout
import preferences.AppPreferences
import navargs.ModeArgs
import navargs.ModeDestination
import navigation.NavigationHelper

/**
 * Passed as the ReceiverDeviceListener to MultiTypeAdapter for the brand rows, and as the
 * InterstitialEventListener to the interstitial helper.
 */
class FragmentReceiverDevice : Fragment(), ReceiverDeviceListener, InterstitialEventListener {
    /**
     * Navigation arguments for this destination; their mode decides where the save action
     * navigates.
     */
    private val modeViewModel by navArgs<ModeArgs>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: FragmentReceiverDeviceBinding? = null
    private lateinit var activity: Activity
    private lateinit var receiverDevAdapter: MultiTypeAdapter
    /**
     * Rebuilt in every onViewCreated call and handed to the adapter.
     */
    private val brandItems = ArrayList<ReceiverDevItemModel>()
    /**
     * Scoped to the activity, so adClosed and booleanState are shared with whatever else uses the
     * same OnBoardViewModel.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Holds the action key of the last closed ad until the adClosed observer reads it back.
     */
    @JvmField var selectedType: String = ""

    companion object {
        /**
         * Fallback for every integer ad setting read from preferences.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Passed to the interstitial helper, which reports a boolean result that is stored in the
     * shared booleanState.
     */
    private val resultCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }

    /**
     * Resets adClosed first, so that a later re-observation of the same value (for example after
     * the view is recreated) cannot run the action a second time. Keys other than "backPress" and
     * "saveBtn" do nothing, and no action runs unless the fragment is added and visible.
     */
    fun handleAction(action: String) {
        viewModel.adClosed.value = false
        try {
            if (isAdded && isVisible) {
                when (action) {
                    "backPress" -> {
                        try {
                            if (isAdded && isVisible) {
                                val navController = findNavController()
                                val currentDestination = navController.currentDestination
                                // Navigates up only while this fragment is still the current
                                // destination, so a delayed or repeated trigger cannot pop a
                                // screen that has already replaced it.
                                if (currentDestination != null && currentDestination.id == R.id.receiverDeviceFragment) {
                                    view?.let {
                                        Navigation.findNavController(it).navigateUp()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "saveBtn" -> {
                        // Only the exact mode "Clone" leads to the Clone destination; any other
                        // value, such as "Backup", leads to Transfer.
                        if (modeViewModel.mode == "Clone") {
                            NavigationHelper.navigate(
                                this,
                                R.id.receiverDeviceFragment,
                                ModeDestination(mode = "Clone")
                            )
                        } else {
                            NavigationHelper.navigate(
                                this,
                                R.id.receiverDeviceFragment,
                                ModeDestination(mode = "Transfer")
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the interstitial closes; the action runs later through the adClosed observer
     * rather than directly here.
     */
    override fun onAdClosed(key:String) {
        selectedType = key
        viewModel.adClosed.value = true
    }

    /**
     * With no ad to show, the action runs immediately and does not go through adClosed.
     */
    override fun onAdNotReady(key:String) {
        handleAction(key)
    }

    /**
     * Every user-triggered navigation in this screen goes through here, so each one is paired with
     * an interstitial attempt.
     */
    private fun navigateWithAd(action:String){
       NavControllerHelper.showInterstitial(action, activity, resultCallback, this, "Other", AppPreferences.instance.timeBaseInterstitial)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for later use, because onViewCreated and navigateWithAd use this field rather than
        // requireActivity().
        activity = context as Activity
    }
    /**
     * Builds the binding by hand from the inflated layout. missingId always holds the id that is
     * currently being looked up. If the recyclerView lookup returns null, for example, the
     * exception names recyclerView, and no later view is searched.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root must be a ConstraintLayout for the
        // cast in the binding constructor.
        val view = layoutInflater.inflate(R.layout.fragment_receiver_device, container, false)
        var missingId = R.id.adAtBottom
        val adAtBottom = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adAtBottom)
        if (adAtBottom != null) {
            missingId = R.id.devName
            val devName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.devName)
            if (devName != null) {
                missingId = R.id.heading
                val heading = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.heading)
                if (heading != null) {
                    missingId = R.id.nativeLayoutBottom
                    val nativeLayoutBottom = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                    if (nativeLayoutBottom != null) {
                        val nativeLayoutBottomBinding = AdsContainerBinding.bind(nativeLayoutBottom)
                        missingId = R.id.parent
                        val parent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.parent)
                        if (parent != null) {
                            missingId = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                            if (recyclerView != null) {
                                missingId = R.id.saveBtn
                                val saveBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.saveBtn)
                                if (saveBtn != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbar)
                                        missingId = R.id.yourDev
                                        val yourDev = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.yourDev)
                                        if (yourDev != null) {
                                            val binding1 = FragmentReceiverDeviceBinding(
                                                view as ConstraintLayout,
                                                adAtBottom,
                                                devName,
                                                heading,
                                                nativeLayoutBottomBinding,
                                                parent,
                                                recyclerView,
                                                saveBtn,
                                                toolbarBinding,
                                                yourDev
                                            )
                                            binding = binding1
                                            return binding1.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so that the fragment, which can outlive its view on the back stack,
        // does not keep the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An analytics failure is only logged and does not stop the screen from setting up.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        try {
            Log.d("Analytics09", "Device_Selection")
            mFirebaseAnalytics.logEvent("Device_Selection", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.message, e)
        }

        // Cleared first because the fragment instance and its list survive when only the view is
        // recreated; without this, each return to the screen would append another seven brands.
        brandItems.clear()
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.samsung)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.realme)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.huawei)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.oppo)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.vivo)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.xiaomi)))
        brandItems.add(ReceiverDevItemModel(activity.getString(R.string.others)))

        // A local copy, so the rest of the method reads the same binding instance.
        val binding = this.binding
        receiverDevAdapter = MultiTypeAdapter(brandItems, this, activity)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = receiverDevAdapter


        // Manufacturer and model are joined with a single space.
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        binding?.devName?.text = deviceName
        (binding?.toolbar?.back as android.widget.ImageView?)?.setImageResource(R.drawable.toolber_back)
        binding?.toolbar?.title?.text = activity.getString(R.string.send_files)

        binding?.toolbar?.back?.setOnClickListener {
            navigateWithAd("backPress")
        }

        // Throws if the preferences have not been initialised before this screen opens.
        val preferences = AppPreferences.instance.prefs!!

        // All ad settings come from preferences under recDeviceFrag keys. Missing integers become
        // 0, missing booleans false, and missing strings the empty default.
        val choiceAd = preferences.getInt("recDeviceFragChoiceAd", DEFAULT_VALUE)

        // The non-null assertions hold here because onCreateView has just set the binding. The
        // casts require these layout children to have exactly these types.
        AdLauncher.showAd(
            activity, "ReceiverDevice",
            choiceAd,
            binding!!.nativeLayoutBottom.adsLayout,
            binding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.bannerContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            preferences.getString("recDeviceFragBannerAd", "").toString(),
            preferences.getString("recDeviceFragNativeAd", "").toString(),
            preferences.getInt("recDeviceFragNatCTAHeight", DEFAULT_VALUE),
            preferences.getInt("recDeviceFragNatCTASize", DEFAULT_VALUE),
            preferences.getBoolean("recDeviceFragAdClickAble", false),
            preferences.getString("recDeviceFragNatTxtColor", "").toString(),
            preferences.getString("recDeviceFragNatBtnColor", "").toString(),
            preferences.getBoolean("recDeviceFragShowAdLoading", false),
            preferences.getInt("recDeviceFragAdRefresh", DEFAULT_VALUE)
        )


        // Save goes through the same interstitial path as back, with the key "saveBtn".
        binding?.saveBtn?.setOnClickListener {
            navigateWithAd("saveBtn")
        }

        // Bound to the view lifecycle, so the callback is removed with the view. It is created
        // enabled, so it takes over system back for as long as this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateWithAd("backPress")
                }
            })

        // The value is true only after onAdClosed; handleAction sets it back to false, which ends
        // that round.
        viewModel.adClosed.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                handleAction(selectedType)
            }
        }
    }

}
