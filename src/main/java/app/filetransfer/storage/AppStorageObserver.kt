/*
 * Handles the two LiveData streams that AppStorageFragment observes, picked by caseId.
 */
package app.filetransfer.storage

import filemodel.ApkModel

// Case 0 reacts to the clear-selection signal, any other case receives the app list.
class AppStorageObserver(private val caseId: Int, private val fragment: AppStorageFragment) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(caseId){
            0 -> {
                // A false value leaves the current selection untouched.
                val it = p1 as Boolean
                if (it) { fragment.clearSelection() }
            }
            else -> {
                val items = p1 as List<ApkModel>
                val itemList = fragment.items
                try {
                    // Clearing and refilling the same list object keeps it the one that
                    // StorageClickHandler indexes into.
                    itemList.clear()
                    itemList.addAll(items)
                    val adapter = fragment.adapter
                    // Submits a copy so that later changes to items do not alter the list the
                    // adapter holds.
                    adapter.submitList(itemList.toList())

                    // Runs only when the view model reports an empty selection; a null value skips
                    // it.
                    if (fragment.viewModel.selectedItemsLiveData.value?.isEmpty() == true) {
                        fragment.clearSelection()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        }
    }

}
