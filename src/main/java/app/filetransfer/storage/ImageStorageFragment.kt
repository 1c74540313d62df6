/*
 * Shows images from the activity-scoped MediaViewModel in a single-column grid and clears check
 * marks when loading starts or the shared selection empties. The binding lives from onCreateView
 * to onDestroyView, and the adapter and observers are set in onViewCreated. Each imagesLiveData
 * emission is copied into images and resubmitted. If the view model holds no images yet, an
 * ImageLoadCoroutine block is launched in the view model's scope.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.binding.FragmentStorageBinding
import app.fileops.ImageLoadCoroutine
import app.fileops.MediaViewModel
import app.filehistory.PhotoAdapter
import app.fileops.asBlock
import filemodel.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageStorageFragment : Fragment() {

    companion object {
        const val IMAGE_TYPE= 0
    }

    private var binding: FragmentStorageBinding? = null
    val images = ArrayList<ImageModel>()
    lateinit var adapter: PhotoAdapter
    private lateinit var activity: Activity

    val viewModel: MediaViewModel by activityViewModels()

    /**
     * Any item still checked after the selection empties or loading starts is reset here. The
     * adapter is notified once per changed index, so with nothing checked no row is redrawn.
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
        // The stored Activity backs the analytics instance, the layout manager and the load
        // coroutine, and a non-Activity context throws ClassCastException.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = layoutInflater.inflate(R.layout.fragment_image_storage, container, false)
        val rootView = binding
        val storageEsRv = binding.findViewById<RecyclerView>(R.id.imageRv)
        if (storageEsRv == null) {
            val missingId = binding.resources.getResourceName(R.id.imageRv)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            this.binding = FragmentStorageBinding(rootView as ConstraintLayout, storageEsRv, 3)
            return this.binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment may stay alive, for example on the back
        // stack, and every binding use below goes through safe calls.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val logEventInitialize = Bundle()
        // Analytics failures are only logged, so the list setup below still runs.
        try {
            Log.d("Analytics09","File_Transfer_Image")
            firebaseAnalytics.logEvent("File_Transfer_Image", logEventInitialize)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }


        adapter= PhotoAdapter(StorageClickHandler(6,this), StorageClickHandler(7,this))
        // A span count of 1 lays the grid out as a single column.
        binding?.imageRv?.layoutManager = GridLayoutManager(activity, 1)
        binding?.imageRv?.adapter = adapter

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading ) {
                clearSelectedItems()
            }
        }

        viewModel.imagesLiveData.observe(viewLifecycleOwner) { data ->
            images.clear()
            images.addAll(data)
            // toList submits a snapshot, so the next clear and addAll on images do not change the
            // list the adapter holds, though the item objects stay shared.
            adapter.submitList(images.toList())
            val selectionCount = viewModel.selectedItemsLiveData.value?.isEmpty()

            if (selectionCount != null) {
                if(selectionCount){
                        clearSelectedItems()
                }
            }
        }

        // Load images only when nothing has been loaded yet
        if (viewModel.imagesLiveData.value.isNullOrEmpty()) {
            // Running in viewModelScope on Dispatchers.Default keeps the work off the main thread
            // and lets it finish even if this fragment is destroyed first. An empty result counts
            // as not loaded, so the next view creation starts another load.
            viewModel.viewModelScope.launch(Dispatchers.Default, block = ImageLoadCoroutine(activity, viewModel, null).asBlock())
        }

    }

}
