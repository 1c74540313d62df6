package app.history.ui

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.filehistory.FileHistoryAdapter
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.RecentParentModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FileListCallback(
    private val fragment: FragmentAllFilesHistory,
    private val mode: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Modes 0 (received) and 1 (sent) must deliver a List<RecentParentModel>, and every other
        // mode a Boolean. A different type fails the cast at runtime.
        when (mode) {
            0, 1 -> onNewFiles(value as List<RecentParentModel>)
            else -> FileHistoryAdapter.selectionMode = value as Boolean
        }
    }

    private fun onNewFiles(newFiles: List<RecentParentModel>) {
        // Only the second list source logs the incoming size
        if (mode != 0) {
            Log.d("sdjaskd", "newFiles: ${newFiles.size}")
        }
        // Clears and refills the fragment's own list, so the adapter always shows exactly the
        // latest delivery.
        fragment.items.apply { clear(); addAll(newFiles) }
        fragment.adapter?.submitList(fragment.items.toList())
        val sizeSet = Ref.ObjectRef<String?>()
        sizeSet.element = ""
        // Tied to the fragment's lifecycle, so the empty-state update is cancelled once it is
        // destroyed.
        fragment.lifecycleScope.launch {
            UpdateEmptyStateCoroutine(sizeSet, fragment, newFiles).run()
        }
    }
}
