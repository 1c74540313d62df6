package app.history.ui

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory

class ShowReceiveTab(private val fragment: FragmentAllFilesHistory) {
    /**
     * Switches the buttons to the receive state. Unlike the tab listener, it leaves
     * FileHistoryAdapter.selectionMode as it is.
     */
    fun run() {
        fragment.updateTransferButtons("receive")
        // With no adapter yet, only the buttons change.
        fragment.adapter?.notifyDataSetChanged()
    }
}
