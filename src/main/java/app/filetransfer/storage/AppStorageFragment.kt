/*
 * Shows app entries (ApkModel) in a RecyclerView that is fed by a MediaViewModel shared with the
 * host activity. The host activity is stored in onAttach. onCreateView builds the binding, and
 * onViewCreated logs an analytics event, creates the adapter with two StorageClickHandler
 * callbacks and observes the loading and app LiveData through AppStorageObserver. The items list
 * mirrors what was last submitted to the adapter, so position-based check toggles stay in step
 * with the visible rows. When the view model has no apps yet, a delayed load is started.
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
import filemodel.ApkModel
import app.filehistory.ImageAdapter
import kotlinx.coroutines.launch

class AppStorageFragment : Fragment() {
    private var _binding: FragmentStorageBinding? = null
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance and its LiveData.
     */
    val viewModel: MediaViewModel by activityViewModels()
    /**
     * Assigned in onAttach; onViewCreated and the delayed load read it, and reading it before
     * attach throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    lateinit var adapter: ImageAdapter
    /**
     * Filled only by AppStorageObserver; StorageClickHandler case 1 indexes into it by row
     * position, so its order must match the adapter's list.
     */
    val items = ArrayList<ApkModel>()

    // Unchecks every checked item and refreshes the affected rows.
    fun clearSelection() {
        // Collects the positions of checked rows while clearing them. For example, flags [true,
        // false, true] give [0, 2], so only rows 0 and 2 are redrawn.
        val selected = adapter.currentList.mapIndexedNotNull { index, item ->
            if (item.isCheck) {
                item.isCheck = false
                index
            } else null
        }
        if (selected.isNotEmpty()) selected.forEach(adapter::notifyItemChanged)
    }



    /**
     * The cast throws ClassCastException if the fragment is hosted by a context that is not an
     * Activity.
     */
    override fun onAttach(context: Context) { super.onAttach(context);activity = context as Activity }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_app_storage, container, false)
        // Fails fast with the resource name if the layout has no imageRv, rather than building a
        // binding with a null list.
        val imageRv = ViewBindings.findChildViewById<View>(view, R.id.imageRv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageRv))
        // The layout root must be a ConstraintLayout, or this cast throws.
        _binding = FragmentStorageBinding(view as ConstraintLayout, imageRv, 0)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Analytics failures are caught and logged so that they never stop the list from being set
        // up.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val analyticsBundle = Bundle()
        try {
            Log.d("Analytics09", "File_Transfer_Apps")
            firebaseAnalytics.logEvent("File_Transfer_Apps", analyticsBundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        // Case 0 passes a clicked object to viewModel.toggleSelection; case 1 treats its argument
        // as a row position and flips isCheck in items.
        adapter = ImageAdapter(
            StorageClickHandler(0,this),
            StorageClickHandler(1,this)
        )
        _binding?.imageRv?.layoutManager = LinearLayoutManager(activity)
        _binding?.imageRv?.adapter = adapter
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed. A
        // true loading value clears every check mark.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(0, AppStorageObserver(0,this)))
        viewModel.appsLiveData.observe(viewLifecycleOwner, FunctionObserver(1, AppStorageObserver(1,this)))

        // Skips the load when apps are already present, so returning to this screen keeps the
        // existing list. lifecycleScope cancels the pending delay if the fragment is destroyed
        // first.
        if (viewModel.appsLiveData.value.isNullOrEmpty()) {
            lifecycleScope.launch { AppStorageDelayedInit.execute(this@AppStorageFragment) }
        }
    }





}
