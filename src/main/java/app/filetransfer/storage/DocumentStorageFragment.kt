/*
 * Shows documents from the activity-scoped MediaViewModel in a vertical list and keeps row check
 * marks in step with the shared selection. onViewCreated wires the adapter, then observes the
 * loading flag and the document list. Each list emission replaces the local copy and resubmits it.
 * A true loading flag or an empty selection unchecks rows through clearSelectedItems.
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import app.binding.FragmentStorageBinding
import app.fileops.MediaViewModel
import app.filehistory.FileTypeAdapter
import filemodel.DocumentsModel
import kotlinx.coroutines.launch

class DocumentStorageFragment : Fragment() {

    companion object {
        const val DOCUMENT_TYPE= 0
    }

    private var binding: FragmentStorageBinding? = null
    val documents = ArrayList<DocumentsModel>()
    lateinit var adapter: FileTypeAdapter
    private lateinit var activity: Activity

    val viewModel: MediaViewModel by activityViewModels()


    /**
     * Unchecks in place every adapter item whose isCheck is set and notifies just those positions,
     * because the objects change without a new list being submitted. Needs adapter, so it must not
     * run before onViewCreated. Example: with rows 1 and 4 checked, two notifications go out.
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
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = layoutInflater.inflate(R.layout.fragment_document_storage, container, false)
        val rootView = binding
        val storageEsRv = binding.findViewById<RecyclerView>(R.id.imageRv)
        // A layout lacking imageRv fails here with the view's resource name in the message, and a
        // root other than ConstraintLayout fails at the cast below.
        if (storageEsRv == null) {
            val missingId = binding.resources.getResourceName(R.id.imageRv)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            this.binding = FragmentStorageBinding(rootView as ConstraintLayout, storageEsRv, 2)
            return this.binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val logEventInitialize = Bundle()
        try {
            Log.d("Analytics09","File_Transfer_Document")
            firebaseAnalytics.logEvent("File_Transfer_Document", logEventInitialize)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", e.toString())
        }

        adapter=FileTypeAdapter(StorageClickHandler(4,this), StorageClickHandler(5,this))

        binding?.imageRv?.layoutManager = LinearLayoutManager(activity)
        binding?.imageRv?.adapter = adapter
        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->

            if (isLoading ) {
                clearSelectedItems()
            }
        }

        viewModel.documentsLiveData.observe(viewLifecycleOwner) {
                data->
            documents.clear()
            documents.addAll(data)
            adapter.submitList(documents.toList())
            // True when the selection is known to be empty and false when it has items. It is null
            // while the selection LiveData has no value, and then check marks are left untouched.
            val selectionCount = viewModel.selectedItemsLiveData.value?.isEmpty()

            if (selectionCount != null) {
                if(selectionCount){
                    clearSelectedItems()
                }
            }
        }

        // Load documents only when nothing has been loaded yet
        if (viewModel.documentsLiveData.value.isNullOrEmpty()) {
            // lifecycleScope ties this load to the fragment rather than its view, so it is
            // cancelled only when the fragment itself is destroyed.
            lifecycleScope.launch {
                DocumentStorageDelayedInit.execute(this@DocumentStorageFragment)
            }
        }
    }

}
