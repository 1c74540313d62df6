/*
 * Turns changes of two observed values of the storage detail screen into navigation or a row
 * update, sharing DetailCallback.showSummary for the row.
 */
package app.storagedetail

import androidx.lifecycle.Observer
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.storageDetail.FragmentStorageDetail
import filemodel.StorageModel

/**
 * Kind 0 follows the interstitial flag: once the ad step is over the pending navigation runs. Any
 * other kind puts the apps summary into the apps row.
 */
class DetailObserver(private val fragment: FragmentStorageDetail, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            // Only a value equal to true navigates; false or null does nothing.
            if (value == true) fragment.navigateAfterAd(fragment.storageType)
        } else if (value != null) {
            DetailCallback.showSummary(fragment, 4, value as StorageModel)
        }
    }
}
