package app.history.ui

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory

class RefreshReceiveTab(private val fragment: FragmentAllFilesHistory) {
    /**
     * Performs the same steps as ShowReceiveTab; keep the two in step. selectionMode is not
     * touched here.
     */
    fun run() {
        fragment.updateTransferButtons("receive")
        // A null adapter is skipped, so the buttons still update.
        fragment.adapter?.notifyDataSetChanged()
    }
}
