/*
 * Shows transfer history in two tabs, received and sent, in one RecyclerView, with a bottom ad
 * area and an interstitial on back press. onViewCreated starts runSyncSteps("all") on the
 * RecentViewModel, attaches a HistoryAdapter and opens the receive tab. updateTransferButtons
 * decides which LiveData feeds the list: resultsLive for send, messageLive for receive. A back
 * press asks NavControllerHelper for an interstitial. onAdNotReady pops the screen at once, while
 * onAdClosed records the type and sets the shared adClosed flag, which an ObserverDispatcher
 * watches. The binding exists only between onCreateView and onDestroyView, so later calls find it
 * null.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history

import app.filehistory.HistoryAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.FileListCallback
import app.history.ui.HistoryTabClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase
import app.binding.AdLayoutBinding
import app.binding.FragmentAllFilesHistoryBinding
import android.widget.FrameLayout
import app.dialog.CacheStore
import app.filehistory.FileHistoryAdapter
import listeners.FileSizeListener
import navigation.NavControllerHelper
import app.fileops.OnBoardViewModel
import app.dialog.RecentViewModel
import app.dialog.RecentViewModelFactory
import app.dialog.runSyncSteps
import filemodel.RecentParentModel
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.callbacks.ObserverDispatcher

class FragmentAllFilesHistory : Fragment(), FileSizeListener, InterstitialEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, which is why most accesses use safe calls.
     */
    var binding: FragmentAllFilesHistoryBinding? = null
    /**
     * Assigned in onAttach by casting the context, so a host context that is not an Activity
     * throws ClassCastException there, and any read before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    @JvmField var adapter: HistoryAdapter? = null
    val items = ArrayList<RecentParentModel>()
    /**
     * Activity-scoped, so its adClosed flag is shared with other fragments of the same activity.
     */
    val adViewModel: OnBoardViewModel by activityViewModels()
    /**
     * Holds the type passed to the last onAdClosed.
     */
    @JvmField
    var selectedType = ""

    /**
     * Built lazily on first access, and AppDatabase.instance must be non-null by then or the !!
     * throws.
     */
    val historyViewModel: RecentViewModel by viewModels {
        RecentViewModelFactory(CacheStore(AppDatabase.instance!!.dao()))
    }
    /**
     * The numeric argument separates the send observer (1) from the receive observer (0), matching
     * the LiveData each is attached to in updateTransferButtons.
     */
    val sendObserver = FileListCallback(this, 1)
    val receiveObserver = FileListCallback(this, 0)

    companion object {
        const val defaultChoice = 0

        // A positive total shows the list and hides the empty message. Zero or a negative total
        // does the reverse, so totalSize 0 leaves only noFiles visible.
        fun updateEmptyViews(fragment: FragmentAllFilesHistory, totalSize: Int) {
            if(totalSize > 0){
                fragment.binding?.noFiles?.visibility = View.GONE
                fragment.binding?.imageRv?.visibility = View.VISIBLE
            }else{
                fragment.binding?.noFiles?.visibility = View.VISIBLE
                fragment.binding?.imageRv?.visibility = View.GONE
            }
        }
    }

    // Leaves this screen on a back press while it is still the current destination.
    fun handleBackPress(type: String) {
        // Clears the flag that onAdClosed sets, so adClosed observers see false again.
        adViewModel.adClosed.value = false
        try {
            if (type == "backPress") {
                // Pops only while this fragment is still the current destination. If navigation
                // has already moved on, a pop here would remove some other screen instead.
                if (isAdded && isVisible && NavHostFragment.findNavController(
                        this@FragmentAllFilesHistory
                    ).currentDestination?.id == R.id.fragmentAllFilesHistory
                ) {
                    val view = view
                    if (view != null) {
                        Navigation.findNavController(view).popBackStack()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClosed(type: String) {
        // Does not navigate itself. It flips adClosed to true and leaves the action to the
        // observer registered in onViewCreated.
        selectedType = type
        adViewModel.adClosed.value = true
    }

    /**
     * With no interstitial available, the back navigation runs immediately.
     */
    override fun onAdNotReady(type: String) {
        handleBackPress(type)
    }

    fun updateTransferButtons(type: String) {
        if (type == "send") {
            highlightTab(true)
            // One tab's list reaches the adapter at a time.
            historyViewModel.messageLive.removeObserver(receiveObserver)
            historyViewModel.resultsLive.observe(viewLifecycleOwner, sendObserver)
            // An existing value keeps the list as the observer set it. Only a null value falls
            // through to the empty state. For example, choosing send before the sync has filled
            // resultsLive shows noFiles until data arrives.
            if (historyViewModel.resultsLive.value != null) return
        } else {
            highlightTab(false)
            historyViewModel.resultsLive.removeObserver(sendObserver)
            historyViewModel.messageLive.observe(viewLifecycleOwner, receiveObserver)
            if (historyViewModel.messageLive.value != null) return
        }
        binding?.noFiles?.visibility = View.VISIBLE
        binding?.imageRv?.visibility = View.GONE
    }

    @SuppressLint("ResourceAsColor")
    fun highlightTab(selected: Boolean) {
        try {
            // Colors are resolved from activity, so this relies on onAttach having run. The
            // binding is checked only after that.
            val selectColor = ContextCompat.getColor(activity, R.color.htuHeading)
            val deselect = ContextCompat.getColor(activity, R.color.gray_1)
            binding ?: return
            // viewline2 and sendT belong to the send tab, so selected = true highlights send and
            // dims receive.
            val viewLine: View = binding!!.viewline2
            val unViewLine: View = binding!!.viewline1
            val unHighLight: TextView = binding!!.receiveT
            val highLight: TextView = binding!!.sendT
            if (selected) {
                highLight.setTextColor(selectColor)
                unHighLight.setTextColor(deselect)
                unViewLine.visibility = View.INVISIBLE
                viewLine.visibility = View.VISIBLE
            } else {
                unHighLight.setTextColor(selectColor)
                highLight.setTextColor(deselect)
                unViewLine.visibility = View.VISIBLE
                viewLine.visibility = View.INVISIBLE
            }
        } catch (e: IllegalStateException) {
            e.cause
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so later calls can use the Activity without requireActivity().
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllFilesHistoryBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Reads the same histFragChoiceAd key that onViewCreated passed to showAd, so the
            // banner is torn down the way it was built. If bannerContainer is null, the !! throws
            // and the catch reports it.
            val preferences = AppPreferences.instance.prefs!!
            val adChoice = preferences.getInt("histFragChoiceAd", 0)
            AdHelper.destroyBanner(binding?.nativeLayoutBottom?.bannerContainer!! as FrameLayout, adChoice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared after the ad cleanup, which still needs the views.
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        try {
            Log.d("Analytics09", "History")
            analytics.logEvent("History", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        // The sync runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { historyViewModel.runSyncSteps("all") }
        adapter = HistoryAdapter(activity, this)
        binding?.imageRv?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        binding?.imageRv?.setAdapter(adapter)
        // The screen always opens on the receive tab.
        updateTransferButtons("receive")
        adapter?.notifyDataSetChanged()
        // Resets the static selection flag shared by FileHistoryAdapter, so the screen opens
        // outside selection mode.
        FileHistoryAdapter.selectionMode = false

        // The same listener class serves all three buttons, told apart by the index: 0 receive, 1
        // send, 2 back.
        binding?.receive?.setOnClickListener(HistoryTabClickListener(this,0))
        binding?.sender?.setOnClickListener( HistoryTabClickListener(this,1))
        binding?.toolbar?.back?.setImageResource(R.drawable.toolber_back)
        binding?.toolbar?.title?.setText(activity.getString(R.string.history))
        binding?.toolbar?.back?.setOnClickListener(HistoryTabClickListener(this,2))

        val activity: Activity = activity
        val preferences = AppPreferences.instance.prefs!!
        val adChoice = preferences.getInt("histFragChoiceAd", 0)
        // All ad settings come from histFrag-prefixed preferences. Missing keys fall back to 0, an
        // empty string or false.
        AdLauncher.showAd(
            activity,
            "History",
            adChoice,
            binding?.nativeLayoutBottom?.adsLayout!!,
            binding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.bannerContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            preferences.getString("histFragBannerAd", "").toString(),
            preferences.getString("histFragNativeAd", "").toString(),
            preferences.getInt("histFragNatCTAHeight", 0),
            preferences.getInt("histFragNatCTASize", 0),
            preferences.getBoolean("histFragAdClickAble", false),
            preferences.getString("histFragNatTxtColor", "").toString(),
            preferences.getString("histFragNatBtnColor", "").toString(),
            preferences.getBoolean("histFragShowAdLoading", false),
            preferences.getInt("histFragAdRefresh", 0)
        )

        // Tied to the view lifecycle, so the observer is dropped together with the view.
        adViewModel.adClosed.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 8)
        )

        // A back press goes through the interstitial, then handleBackPress("backPress").
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is registered with viewLifecycleOwner, so it stops intercepting
                    // back presses once the view is destroyed. This fragment is passed as the
                    // InterstitialEventListener argument.
                    NavControllerHelper.showInterstitial("backPress", activity, {}, this@FragmentAllFilesHistory, "Other", AppPreferences.instance.timeBaseInterstitial)
                }
            }
        )
    }
}
