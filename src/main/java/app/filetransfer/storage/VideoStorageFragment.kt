/*
 * Shows videos from the activity-scoped MediaViewModel in a vertical list and clears check marks
 * when loading starts or the shared selection empties. The list observer copies each emission into
 * videos and submits a snapshot. A view created while no videos are loaded waits 300 ms before
 * launching a VideoQueryCoroutine block in the view model's scope.
 */
package app.filetransfer.storage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.binding.FragmentStorageBinding
import app.fileops.MediaViewModel
import app.fileops.VideoQueryCoroutine
import app.fileops.asBlock
import app.filehistory.MixedFileAdapter
import filemodel.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoStorageFragment : Fragment() {

    companion object {
        const val VIDEO_TYPE= 0
    }

    private var binding: FragmentStorageBinding? = null
    private lateinit var activity: Activity

    val videos = ArrayList<VideoModel>()
    lateinit var adapter: MixedFileAdapter

    val viewModel: MediaViewModel by activityViewModels()

    /**
     * Flips isCheck off on the shared item objects in the adapter's current list and calls
     * notifyItemChanged for each one changed. For example, positions 0 and 2 are notified when
     * only those were checked. Requires adapter to be set first.
     */
    fun clearSelectedItems() {
        val itemsCopy = adapter.currentList
        val changed = mutableListOf<Int>()
        for ((index, item) in itemsCopy.withIndex()) {
            if (item.isCheck) {
                item.isCheck = false
                changed.add(index)
            }
        }
        if (changed.isNotEmpty()) {
            for (index in changed) {
                adapter.notifyItemChanged(index)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with ClassCastException for a host that is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = layoutInflater.inflate(R.layout.fragment_video_storage, container, false)
        val rootView = binding
        val storageEsRv = binding.findViewById<RecyclerView>(R.id.imageRv)
        // A missing imageRv raises NullPointerException naming the resource, so a binding is built
        // only from a layout that has it.
        if (storageEsRv == null) {
            val missingId = binding.resources.getResourceName(R.id.imageRv)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            this.binding = FragmentStorageBinding(rootView as ConstraintLayout, storageEsRv, 4)
            return this.binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Logged once per view creation, and exceptions are caught so the list still gets set up.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val logEventInitialize = Bundle()
        try {
            Log.d("Analytics09", "File_Transfer_Video")
            firebaseAnalytics.logEvent("File_Transfer_Video", logEventInitialize)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        adapter=MixedFileAdapter(StorageClickHandler(8,this), StorageClickHandler(9,this))

        binding?.imageRv?.layoutManager = LinearLayoutManager(activity)
        binding?.imageRv?.adapter = adapter

       // Registered with viewLifecycleOwner, so no update arrives after onDestroyView, and a
       // recreated view gets a fresh observer.
       viewModel.videosLiveData.observe(viewLifecycleOwner) { data ->
            videos.clear()
            videos.addAll(data)
            adapter.submitList(videos.toList())
            // Null means the selection LiveData has never been set, and only a selection known to
            // be empty resets the check marks.
            val selectionCount = viewModel.selectedItemsLiveData.value?.isEmpty()

            if (selectionCount != null) {
                if(selectionCount){
                    clearSelectedItems()
                }
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading ) {
                clearSelectedItems()
            }
        }

        // Load videos after a short delay, only when nothing has been loaded yet
        if(viewModel.videosLiveData.value.isNullOrEmpty()){
            // The 300 ms wait runs in lifecycleScope and is dropped if the fragment is destroyed
            // first. Once it passes, the block runs in viewModelScope on Dispatchers.Default, off
            // the main thread and no longer tied to the fragment.
            lifecycleScope.launch {

                delay(300)

                viewModel.viewModelScope.launch(Dispatchers.Default, block = VideoQueryCoroutine(activity, viewModel, null).asBlock())
            }
        }


    }

}
