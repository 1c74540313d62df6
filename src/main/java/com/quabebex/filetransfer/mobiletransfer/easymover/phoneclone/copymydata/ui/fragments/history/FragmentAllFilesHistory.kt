package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history

import app.filehistory.HistoryAdapter
import adapters.HistorySelection
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.q0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.FileListCallback
import app.history.ui.HistoryTabClickListener
import com.bumptech.glide.d_2
import com.google.android.gms.internal.mlkit_vision_barcode.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import compat.AppHelper
import app.binding.FragmentAllFilesHistoryBinding
import listeners.ScreenNavigable
import navigation.NavControllerHelper
import app.callbacks2.ObserverDispatcher
import app.fileops.OnBoardViewModel
import app.dialog.RecentViewModel

/**
 * History screen with receive and send tabs. A back press may be routed through an interstitial,
 * and the screen is left only after that ad closes or reports it is not ready.
 */
class FragmentAllFilesHistory : Fragment(), ScreenNavigable, InterstitialEventListener {
    var binding: FragmentAllFilesHistoryBinding? = null
    private lateinit var activity: Activity
    var adapter: HistoryAdapter? = null
    val items = ArrayList<Any>()
    val adViewModel: OnBoardViewModel by activityViewModels()
    var selectedType = ""

    val historyViewModel: RecentViewModel by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }
    val sendObserver = FileListCallback(this, 2)

    companion object {
        // A total of zero or less shows the empty view and hides the list. After onDestroyView the
        // binding is null and this does nothing.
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
        adViewModel.adClosed.j(false)
        try {
            if (type == "backPress") {
                // Popping only while this fragment is the current destination keeps a late ad
                // callback from popping whatever screen is on top by then.
                if (isAdded && isVisible && d_2.j(
                        this@FragmentAllFilesHistory
                    ).currentDestination?.id == R.id.fragmentAllFilesHistory
                ) {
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

    override fun onAdClosed(type: String) {
        // Records which action the ad interrupted so the adClosed observer can finish it.
        selectedType = type
        adViewModel.adClosed.j(true)
    }

    override fun onAdNotReady(type: String) {
        // With no ad to show, the back press is handled at once.
        handleBackPress(type)
    }

    fun updateTransferButtons(type: String) {
        if (type == "send") {
            highlightTab(true)
            historyViewModel.sentFiles.observe(viewLifecycleOwner) { imageList ->
                adapter?.notifyDataSetChanged()
            }
            // A non-null list returns here even when it is empty, so the empty state below is
            // shown only while the chosen list is still null.
            if (historyViewModel.sentFiles.value != null) return
        } else {
            highlightTab(false)
            historyViewModel.receivedFiles.observe(viewLifecycleOwner) { strings ->
                adapter?.notifyDataSetChanged()
            }
            if (historyViewModel.receivedFiles.value != null) return
        }
        binding?.noFiles?.visibility = View.VISIBLE
        binding?.imageRv?.visibility = View.GONE
    }

    @SuppressLint("ResourceAsColor")
    fun highlightTab(selected: Boolean) {
        try {
            val selectColor = AppHelper.getColor(activity, R.color.htuHeading)
            val deselect = AppHelper.getColor(activity, R.color.gray_1)
            // Returns without change once the view is destroyed and binding is null.
            binding ?: return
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
        // Throws ClassCastException if the host context is not an Activity. highlightTab and
        // onViewCreated depend on this field being set here.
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
            val preferences = MyApp.appSettings.preferences!!
            val bannerID = preferences.getInt("histFragChoiceAd", 0)
            // Uses the same preference key as onViewCreated so the banner is destroyed with the ID
            // it was shown with. A null binding makes the !! throw, and the catch absorbs it.
            AdHelper.destroyBanner(binding?.nativeLayoutBottom?.banner!!, bannerID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only after the ad teardown above, which still reads the views.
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
            a_2.t(Unit, "Analytics09", e)
        }

        historyViewModel.loadHistory("all")
        adapter = HistoryAdapter(activity, this)
        binding?.imageRv?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        binding?.imageRv?.setAdapter(adapter)
        // The screen always opens on the receive tab.
        updateTransferButtons("receive")
        adapter?.notifyDataSetChanged()
        // Resets the shared selection flag so a reopened screen never starts in selection mode.
        HistorySelection.selectionMode = false

        // The listener codes are 0 for receive, 1 for send and 2 for toolbar back.
        binding?.receive?.setOnClickListener(HistoryTabClickListener(this,0))
        binding?.sender?.setOnClickListener( HistoryTabClickListener(this,1))
        binding?.toolbar?.back?.setImageResource(R.drawable.toolber_back)
        binding?.toolbar?.title?.setText(activity.getString(R.string.history))
        binding?.toolbar?.back?.setOnClickListener(HistoryTabClickListener(this,2))

        val activity: Activity = activity
        val preferences = MyApp.appSettings.preferences!!
        // Missing preference keys fall back to 0, an empty string or false.
        val bannerID = preferences.getInt("histFragChoiceAd", 0)
        AdLauncher.showAd(
            activity,
            "History",
            bannerID,
            binding?.nativeLayoutBottom?.adsLayout!!,
            binding!!.nativeLayoutBottom.nativeAdLarge,
            binding!!.nativeLayoutBottom.nativeAdLoadingLarge.root,
            binding!!.nativeLayoutBottom.nativeAd,
            binding!!.nativeLayoutBottom.nativeAdLoadingBottom.root,
            binding!!.nativeLayoutBottom.banner,
            binding!!.nativeLayoutBottom.adLoadingTop.root,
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

        // Tied to the view lifecycle, so no callback reaches this screen after its view is
        // destroyed.
        adViewModel.adClosed.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 8)
        )

        requireActivity().a().a(
            viewLifecycleOwner,
            q0_2(this, 7)
        )
    }
}
