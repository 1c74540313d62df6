/*
 * Receives the loading flag or the audio list for AudioStorageFragment, depending on caseId.
 */
package app.filetransfer.storage

import filemodel.AudioModel

// Case 0 reacts to the clear-selection signal, any other case receives the audio list.
class AudioStorageObserver(private val caseId: Int, private val fragment: AudioStorageFragment) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(caseId){
            0 -> {
                val it = p1 as Boolean
                if (it) { fragment.clearSelection() }
            }
            else -> {
                val items = p1 as List<AudioModel>
                val itemList = fragment.items

                // Refills the same list object in place, because StorageClickHandler indexes it
                // directly.
                itemList.clear()
                itemList.addAll(items)
                val adapter = fragment.adapter
                // A copy is submitted, so changes to items afterwards leave the adapter's list
                // alone. Unlike the app observer, nothing here is caught.
                adapter.submitList(itemList.toList())
                if (fragment.viewModel.selectedItemsLiveData.value?.isEmpty() == true) {
                    fragment.clearSelection()
                }

            }
        }
    }

}
