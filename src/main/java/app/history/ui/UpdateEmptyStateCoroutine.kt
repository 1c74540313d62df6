/*
 * Computes summary text for the newly delivered files on the IO dispatcher, stores it in the
 * holder shared with FileListCallback, then picks the empty-state view from it.
 */
package app.history.ui

import android.util.Log
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.RecentParentModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateEmptyStateCoroutine(
    private val textHolder: Ref.ObjectRef<String?>,
    private val fragment: FragmentAllFilesHistory,
    private val newFiles: List<RecentParentModel>
) {
    suspend fun run() {
        textHolder.element = withContext(Dispatchers.IO, FileSummaryText(fragment, newFiles, null) as suspend CoroutineScope.() -> String)
        Log.d("sdjaskd", "sizeSet: ${textHolder.element}")
        // An empty summary passes 0 to updateEmptyViews and any other text passes 1; a null result
        // also takes the 1 branch.
        if (textHolder.element == "") FragmentAllFilesHistory.updateEmptyViews(fragment, 0) else FragmentAllFilesHistory.updateEmptyViews(fragment, 1)
    }
}
