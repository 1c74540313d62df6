/*
 * Toggles one item's selection and flips its flag, writes it back into the fragment's items, and
 * adjusts selectedCount by the item's count. It then runs a notifier on Main, waits 300 ms, and
 * reports the change through sendSelected. Afterwards it refreshes the count label on Main and
 * picks one of the two selection bar coroutines from hasSelectedItems over the updated items.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import filemodel.CloneStorageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.fileops.asBlock

class SelectItemCoroutine(
    private val item: CloneStorageModel,
    private val fragment: FragmentCloneStorage,
    private val index: Int
) {
    suspend operator fun invoke() {
        if (item.selected) {
            item.selected = false
            fragment.items?.set(index, item)

            // The item's whole count is removed. For example, deselecting a category of 12 files
            // lowers selectedCount by 12.
            fragment.selectedCount -= item.count
            withContext(Dispatchers.Main, SelectionUpdateNotifier(fragment, index, null).asBlock<Any?>())
            delay(300L)
            FragmentCloneStorage.sendSelected(fragment, item.image, false)
        } else {
            item.selected = true
            fragment.items?.set(index, item)

            fragment.selectedCount += item.count
            withContext(Dispatchers.Main, SelectionClearNotifier(fragment, index, null).asBlock<Any?>())
            delay(300L)
            FragmentCloneStorage.sendSelected(fragment, item.image, true)
        }

        // This runs after either branch, so the label reflects the adjusted selectedCount.
        withContext(Dispatchers.Main, UpdateSelectedCountLabel(fragment, null).asBlock<Unit>())

        if (FragmentCloneStorage.hasSelectedItems(fragment, fragment.items)) {
            withContext(Dispatchers.Main, HideSelectionBarCoroutine(fragment, null).asBlock<Unit>())
        } else {
            withContext(Dispatchers.Main, ShowSelectionBarCoroutine(fragment, null).asBlock<Any?>())
        }
    }
}
