package app.history.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.FileEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FileListCallback(
    private val fragment: FragmentAllFilesHistory,
    private val mode: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Modes 0 and 1 must deliver a List<FileEntry>, and every other mode a Boolean. A
        // different type fails the cast at runtime.
        when (mode) {
            0, 1 -> onNewFiles(value as List<FileEntry>)
            else -> fragment.sharedViewModel.selectionMode.update(value as Boolean)
        }
    }

    private fun onNewFiles(newFiles: List<FileEntry>) {
        // Only the second list source logs the incoming size
        if (mode != 0) {
            Log.d("sdjaskd", "newFiles: ${newFiles.size}")
        }
        // Clears and refills the fragment's own list, so the adapter always shows exactly the
        // latest delivery.
        fragment.items.apply { clear(); addAll(newFiles) }
        fragment.adapter?.setItems(fragment.items)
        val sizeSet = Ref.ObjectRef<String?>()
        sizeSet.element = ""
        // Tied to the fragment's lifecycle, so the empty-state update is cancelled once it is
        // destroyed.
        fragment.lifecycleScope.launch {
            UpdateEmptyStateCoroutine(sizeSet, fragment, newFiles).run()
        }
    }
}
