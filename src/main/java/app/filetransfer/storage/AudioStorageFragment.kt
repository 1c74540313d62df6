/*
 * Lists audio entries (AudioModel) in a RecyclerView driven by a MediaViewModel shared with the
 * host activity. onAttach keeps the activity, onCreateView creates the binding and onDestroyView
 * drops it. onViewCreated logs an analytics event, builds a DocAdapter with StorageClickHandler
 * cases 2 and 3, and observes the loading and audio LiveData through AudioStorageObserver. If no
 * audio is loaded yet, a delayed background load is scheduled.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.binding.FragmentStorageBinding
import app.fileops.MediaViewModel
import app.navigation.FunctionObserver
import filemodel.AudioModel
import app.filehistory.DocAdapter
import kotlinx.coroutines.launch

class AudioStorageFragment : Fragment() {
    private var _binding: FragmentStorageBinding? = null
    val viewModel: MediaViewModel by activityViewModels()
    /**
     * Set in onAttach and read when the view is set up and by AudioStorageDelayedInit; reading it
     * before attach throws.
     */
    lateinit var activity: Activity

    lateinit var adapter: DocAdapter
    /**
     * Replaced on each audio update by AudioStorageObserver; case 3 of StorageClickHandler flips
     * isCheck here by row position, so it must match the adapter's order.
     */
    val items = ArrayList<AudioModel>()

    // Unchecks every checked item and refreshes the affected rows.
    fun clearSelection() {
        // Gathers the indices of checked rows as it unchecks them; for example, flags [false,
        // true] give [1], so only row 1 is redrawn.
        val selected = adapter.currentList.mapIndexedNotNull { index, item ->
            if (item.isCheck) {
                item.isCheck = false
                index
            } else null
        }
        if (selected.isNotEmpty()) selected.forEach(adapter::notifyItemChanged)
    }



    /**
     * Throws ClassCastException unless the context is an Activity.
     */
    override fun onAttach(context: Context) { super.onAttach(context);activity = context as Activity }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the layout_ attributes on the root of fragment_audio_storage are not
        // applied when it is inflated.
        val view = layoutInflater.inflate(R.layout.fragment_audio_storage, null, false)
        // Throws with the resource name when imageRv is missing, so a broken layout fails at
        // creation.
        val imageRv = ViewBindings.findChildViewById<View>(view, R.id.imageRv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageRv))
        _binding = FragmentStorageBinding(view as ConstraintLayout, imageRv, 1)
        return _binding!!.root
    }
    /**
     * Drops the binding when the view goes away; the safe calls in onViewCreated rely on it being
     * nullable.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any analytics error is caught and logged, so view setup always continues.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val analyticsBundle = Bundle()
        try {
            Log.d("Analytics09", "File_Transfer_Audio")
            firebaseAnalytics.logEvent("File_Transfer_Audio", analyticsBundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        // Case 2 hands a clicked object to viewModel.toggleSelection; case 3 reads its argument as
        // a position and toggles that entry in items.
        adapter = DocAdapter(
            StorageClickHandler(2,this),
            StorageClickHandler(3,this)
        )
        _binding?.imageRv?.layoutManager = LinearLayoutManager(activity)
        _binding?.imageRv?.adapter = adapter
        // Bound to viewLifecycleOwner so updates stop with the view; a true loading value unchecks
        // all rows.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(0, AudioStorageObserver(0,this)))
        viewModel.audioLiveData.observe(viewLifecycleOwner, FunctionObserver(1, AudioStorageObserver(1,this)))

        // Loads only when the audio list is null or empty; the 500 ms wait runs in lifecycleScope
        // and is cancelled if the fragment is destroyed before it ends.
        if (viewModel.audioLiveData.value.isNullOrEmpty()) {
            lifecycleScope.launch { AudioStorageDelayedInit.execute(this@AudioStorageFragment) }
        }
    }





}
