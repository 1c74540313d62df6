/*
 * Shows a tabbed file picker: a ViewPager2 filled by ViewPagerAdapter and linked to a TabLayout,
 * with a toolbar, a bottom selection sheet and an ad area under it. onCreateView binds the layout
 * by hand, and onViewCreated logs an analytics event, sets navigation-bar visibility from a
 * preference, and wires the pager, ad, listeners and observers. Back presses go through
 * navigateWithAd, which passes this fragment to NavControllerHelper as its
 * InterstitialEventListener. The action then runs either at once from onAdNotReady, or later from
 * the adClosed observer after onAdClosed sets that activity-scoped flag. handleAction either pops
 * this destination or, for "nextShare", opens the scanner only on Wi-Fi.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferitems

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import app.binding.AdLayoutBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard.FragmentDashboard
import app.fileops.MediaViewModel
import app.fileops.OnBoardViewModel
import app.binding.AdsContainerBinding
import app.binding.FragmentStorageViewPagerBinding
import app.binding.LanguageItemBinding
import app.binding.ToolbarBinding
import app.callbacks.ClickHandler
import app.callbacks.FragmentVisibilityHandler
import app.callbacks.ViewPagerFragmentArgs
import app.filehistory.ViewPagerAdapter
import app.navigation.FunctionObserver
import preferences.AppPreferences
import navigation.NavigationHelper
import navigation.NavControllerHelper
import app.callbacks.ObserverDispatcher

class ViewPagerFragment : Fragment(), InterstitialEventListener {

    /**
     * Set only by onCreateView and cleared in onDestroyView, so the !! reads in onViewCreated rely
     * on being called between those two.
     */
    var binding: FragmentStorageViewPagerBinding? = null

    /**
     * Scoped to the host activity, so the selection outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    val viewModel: MediaViewModel by activityViewModels()

    /**
     * Also activity-scoped; its adClosed flag is how onAdClosed hands control to the observer set
     * up in onViewCreated.
     */
    val mainViewModel: OnBoardViewModel by activityViewModels()

    /**
     * Re-parsed from arguments on every read, falling back to an empty Bundle when the fragment
     * has no arguments.
     */
    private val navArgs get() = ViewPagerFragmentArgs.fromBundle(arguments ?: Bundle())

    companion object {
        const val INITIAL_PAGE = 0
    }


     /**
      * Assigned in onAttach, so it must not be read before attachment; later steps use it for
      * strings, the window, analytics and system services.
      */
     lateinit var hostActivity: Activity
    @JvmField
     var selectedType:String = ""

     /**
      * Does not run the action itself; it records the type and raises the shared flag so the
      * registered adClosed observer acts on it.
      */
     override fun onAdClosed(type: String) {
         this.selectedType = type
         mainViewModel.adClosed.value = true
     }

     /**
      * No interstitial to wait for, so the requested action runs immediately.
      */
     override fun onAdNotReady(type: String) {
         handleAction(type)
     }

     override fun onAttach(context: android.content.Context) {
         super.onAttach(context)
         // The cast throws ClassCastException if the context is not an Activity.
         this.hostActivity = context as Activity
     }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // Inflated without attaching to container, which only supplies layout parameters; the
         // fragment returns the root itself.
         val view = getLayoutInflater().inflate(R.layout.fragment_storage_view_pager, container, false)
         // Id of the view being looked up, reported when it is missing
         var missingId = R.id.adAtBottom
         // Before each lookup missingId is set to that view's id, so when a lookup returns null
         // the nested ifs fall through and the shared throw names it; for example, a missing
         // tabLayout leaves missingId at R.id.tabLayout.
         val adAtBottom = ViewBindings.findChildViewById<View>(view, R.id.adAtBottom) as ConstraintLayout?
         if (adAtBottom != null) {
             missingId = R.id.bottomLayout
             val bottomLayout = ViewBindings.findChildViewById<View>(view, R.id.bottomLayout) as ConstraintLayout?
             if (bottomLayout != null) {
                 missingId = R.id.bottomSheet
                 val bottomSheetView = ViewBindings.findChildViewById<View>(view, R.id.bottomSheet)
                 if (bottomSheetView != null) {
                     // Children of the bottom sheet are searched inside bottomSheetView with their
                     // own tracker, and a missing one is reported through bottomSheetView's
                     // resources.
                     var missingSheetId = R.id.file_number
                     val fileNumber = ViewBindings.findChildViewById<View>(bottomSheetView, R.id.file_number) as AppCompatTextView?
                     if (fileNumber != null) {
                         missingSheetId = R.id.next_btn
                         val nextBtn = ViewBindings.findChildViewById<View>(bottomSheetView, R.id.next_btn) as AppCompatTextView?
                         if (nextBtn != null) {
                             missingSheetId = R.id.selected_text
                             val selectedText = ViewBindings.findChildViewById<View>(bottomSheetView, R.id.selected_text) as AppCompatTextView?
                             if (selectedText != null) {
                                 val bottomSheet = LanguageItemBinding(bottomSheetView as ConstraintLayout, fileNumber, nextBtn, selectedText)
                                 missingId = R.id.nativeLayoutBottom
                                 val nativeLayoutView = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
                                 if (nativeLayoutView != null) {
                                     val nativeLayoutBottom = AdsContainerBinding.bind(nativeLayoutView)
                                     missingId = R.id.tabLayout
                                     val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
                                     if (tabLayout != null) {
                                         missingId = R.id.toolbar
                                         val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                         if (toolbarView != null) {
                                             val toolbar = ToolbarBinding.bind(toolbarView)
                                             missingId = R.id.viewPager
                                             val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager2?
                                             if (viewPager != null) {
                                                 // Reached only when all eight required views were
                                                 // found; this is the single path that sets binding
                                                 // and returns normally.
                                                 val inflate = FragmentStorageViewPagerBinding(view as ConstraintLayout, adAtBottom,
                                                     bottomLayout, bottomSheet, nativeLayoutBottom, tabLayout, toolbar, viewPager)
                                                 binding = inflate
                                                 return inflate.root
                                             }
                                         }
                                     }
                                 }
                                 // Reached when nativeLayoutBottom, tabLayout, toolbar or
                                 // viewPager is missing.
                                 val resourceName = view.resources.getResourceName(missingId)
                                 throw NullPointerException("Missing required view with ID: " + resourceName)
                             }
                         }
                     }
                     val resourceName = bottomSheetView.resources.getResourceName(missingSheetId)
                     throw NullPointerException("Missing required view with ID: " + resourceName)
                 }
             }
         }
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: " + resourceName)
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val analytics = FirebaseAnalytics.getInstance(hostActivity)
        val params = Bundle()
        // An analytics failure is only logged, so screen setup continues.
        try {
            Log.d("Analytics09", "File_Transfer_Items")
            analytics.logEvent("File_Transfer_Items", params)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        // With showInnerSysNav unset or false the navigation bar is hidden; API 30 and above uses
        // WindowInsetsController, older releases use the systemUiVisibility flags, where 0 clears
        // them all.
        if (AppPreferences.instance.prefs.getBoolean("showInnerSysNav",false))
        {
            val window = hostActivity.window
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.show(WindowInsets.Type.navigationBars())
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }else{
            val window = hostActivity.window
            if (Build.VERSION.SDK_INT >= 30) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.navigationBars())
                    // The bar stays hidden but can be revealed for a moment by a swipe.
                    insetsController.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // Hide the navigation bar with sticky immersive mode
                window.decorView.systemUiVisibility = 4098
            }
        }

        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments are
        // children of this fragment and follow its lifecycle.
        val pagesAdapter = ViewPagerAdapter(childFragmentManager,lifecycle)
        binding?.viewPager?.adapter = pagesAdapter
        binding?.viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // These !! reads throw if binding is null, which cannot happen after onCreateView has
        // returned successfully.
        val tabLayout = binding?.tabLayout!!
        val pager = binding?.viewPager!!
        // Links the tabs with the pager pages
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = hostActivity.getString(ViewPagerAdapter.TITLES[position])
        }.attach()

        // Called after the mediator is attached, so the selected tab follows; false jumps to the
        // page without a scroll animation.
        binding?.viewPager?.setCurrentItem(navArgs.initialPage, false)

        val adsActivity = hostActivity
        val settings = AppPreferences.instance
        val currentBinding = binding
        val prefs = settings.prefs
        // Each ad setting falls back to 0, "" or false when its preference is unset; toString()
        // turns the nullable getString result into a non-null String.
        val choiceAd = prefs.getInt("viewPagerChoiceAd", 0)
        val adsLayout = currentBinding?.nativeLayoutBottom?.adsLayout!!
        val nativeLayoutBottom = currentBinding!!.nativeLayoutBottom

        // Hands the three containers, each with its loading view, plus the preference-driven
        // settings to AdLauncher for the "choseFile" placement.
        AdLauncher.showAd(
            adsActivity,
            "choseFile",
            choiceAd,
            adsLayout,
            nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            nativeLayoutBottom.bannerContainer as FrameLayout,
            (nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("viewPagerBannerAd", "").toString(),
            prefs.getString("viewPagerNativeAd", "").toString(),
            prefs.getInt("viewPagerNatCTAHeight", 0),
            prefs.getInt("viewPagerNatCTASize", 0),
            prefs.getBoolean("viewPagerAdClickAble", false),
            prefs.getString("viewPagerNatTxtColor", "").toString(),
            prefs.getString("viewPagerNatBtnColor", "").toString(),
            prefs.getBoolean("viewPagerShowAdLoading", false),
            prefs.getInt("viewPagerAdRefresh", 0)
        )


        // A shared static flag: it is reset here, so the selection is cleared at most once per
        // time the flag is set, and only when the current list is non-empty.
        if (FragmentDashboard.viewCreated) {
            FragmentDashboard.viewCreated = false
            val currentSelection = viewModel.selectedItemsLiveData.value as List<*>?
            if (!currentSelection.isNullOrEmpty()) {
                viewModel.clearSelection()
            }
        }

        binding?.toolbar?.title?.text = hostActivity.getString(R.string.choose_files)
        (binding?.toolbar?.back as android.widget.ImageView?)?.setImageResource(R.drawable.toolber_back)
        binding?.toolbar?.back?.setOnClickListener(ClickHandler(this, 0))

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never touches a cleared binding.
        viewModel.selectedItemsLiveData.observe(viewLifecycleOwner, FunctionObserver(1, FragmentVisibilityHandler(this, 1)))

        binding?.bottomSheet?.flagImg?.setOnClickListener(ClickHandler(this, 1))

        // The interstitial step is over: run the action that waited for it.
        mainViewModel.adClosed.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))


        // Enabled from the start and tied to the view lifecycle, so while the view exists the
        // system back press goes through the interstitial flow instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateWithAd("backPress")
        })
    }


    /**
     * Created once with the fragment and reused for every interstitial request.
     */
    val resultCallback = FragmentVisibilityHandler(this,0)

     fun navigateWithAd(action: String) {
         // Passes this fragment as the listener, so onAdClosed or onAdNotReady receives the action
         // string back.
         NavControllerHelper.showInterstitial(action,hostActivity,resultCallback,this@ViewPagerFragment, "Other", AppPreferences.instance.timeBaseInterstitial)
    }

    /**
     * The banner is destroyed before binding is cleared because its container is reached through
     * binding; if binding is already null, the !! throw is caught and teardown still finishes.
     */
    override fun onDestroyView(){
        try {
            val choiceAd = AppPreferences.instance.prefs.getInt("viewPagerChoiceAd", 0)
            val bannerContainer = binding?.nativeLayoutBottom?.bannerContainer as FrameLayout?
            AdHelper.destroyBanner(bannerContainer!!, choiceAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Resets the loading state on the activity-scoped model, which other screens would
        // otherwise still see.
        viewModel.setLoading(false)

        binding = null
        super.onDestroyView()
    }

    fun handleAction(action:String)
    {
        // Returns the shared flag to false first, so it reads true only between onAdClosed and the
        // next handled action.
        mainViewModel.adClosed.value = false
        if (action == "backPress")
        {
            try {
                // The pop happens only while this fragment is still shown and is the current
                // destination, so a late callback after leaving the screen does not pop a
                // different one.
                if (isAdded && isVisible) {
                    val currentDest = NavHostFragment.findNavController(this).currentDestination
                    val isViewPagerFragment = currentDest?.id == R.id.viewPagerFragment
                    if (isViewPagerFragment) {
                        // With no view there is no controller, and the safe call skips the pop.
                        val navController = this.view?.let { NavControllerHelper.findNavController(it) }
                        navController?.popBackStack()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if(action == "nextShare"){
            // Stays false when there is no active network or its capabilities are null.
            var isConnected = false
            val connectivityManager = hostActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Only a Wi-Fi network counts, on Q and later by its transport, below Q by its type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val caps = connectivityManager.getNetworkCapabilities(network)
                // Comparing with == true maps a null capabilities object to false.
                isConnected = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                @Suppress("DEPRECATION")
                val net = connectivityManager.activeNetworkInfo
                isConnected = net != null && net.isConnected && net.type == ConnectivityManager.TYPE_WIFI
            }

            if (isConnected) {
                val bundle = Bundle().apply {
                    // Tells the scanner destination that this device is sending.
                    putBoolean("isSend", true)
                }
                // Navigates with the action id and passes this screen's destination id along with
                // it.
                NavigationHelper.navigate(
                    this,
                    R.id.viewPagerFragment,
                    R.id.action_viewPagerFragment_to_goToScannerFragment,
                    bundle
                )
            } else {
                // Without Wi-Fi the user only sees a toast and stays on this screen.
                Toast.makeText(hostActivity, R.string.connect_wifi, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
