package app.filetransfer.storage

import aa.p_2
import filemodel.AudioModel
import kotlin.jvm.internal.Lambda

// Case 0 reacts to the clear-selection signal, any other case receives the audio list.
class AudioStorageObserver(private val caseId: Int, private val fragment: AudioStorageFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when(caseId){
            0 -> {
                // The selection source emits a Boolean; false leaves every check mark untouched.
                val it = p1 as Boolean
                if (it) { fragment.clearSelection() }
            }
            else -> {
                val items = p1 as List<AudioModel>
                val itemList = fragment.items

                // No exception is caught here, so a failure during the refresh reaches the caller.
                itemList.clear()
                itemList.addAll(items)
                val adapter = fragment.adapter
                adapter.n(p_2.Z1(itemList))
                // A null selection value does not count as empty, so check marks stay until an
                // empty set arrives.
                if (fragment.viewModel.selectedItems.value?.isEmpty() == true) {
                    fragment.clearSelection()
                }

            }
        }
        return Unit
    }

}
