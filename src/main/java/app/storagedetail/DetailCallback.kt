/*
 * The row summaries here and in DetailObserver share showSummary. It rebuilds the row's
 * StorageModel from the summary's count and bytes, keeps the row's name and images, and adds the
 * fragment's totalStorageGb.
 */
package app.storagedetail

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.storageDetail.FragmentStorageDetail
import filemodel.StorageModel
import navigation.NavControllerHelper
import preferences.AppPreferences

/**
 * Kind 0 is the storage detail's back action (interstitial, then back); kinds 1 images, 2 videos,
 * 3 audios, 4 documents put a loaded summary into its row, scaled to the device's total storage.
 */
class DetailCallback(private val fragment: FragmentStorageDetail, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        if (kind == 0) {
            NavControllerHelper.showInterstitial("backPress", fragment.requireActivity(), { }, fragment, "Other",
                AppPreferences.instance.timeBaseInterstitial)
            return
        }
        // Rows run images 0, audios 1, videos 2, documents 3, apps 4.
        val row = when (kind) {
            1 -> 0
            2 -> 2
            3 -> 1
            4 -> 3
            else -> 4
        }
        // A null param returns without touching the list.
        showSummary(fragment, row, param as StorageModel? ?: return)
    }

    companion object {
        fun showSummary(fragment: FragmentStorageDetail, row: Int, summary: StorageModel) {
            // A row index past the list's end returns quietly, e.g. row 4 when the list holds only
            // four items.
            val current = fragment.detailList.getOrNull(row) ?: return
            fragment.detailList[row] = StorageModel(summary.count, summary.itemTotalMemory, current.itemName, current.image,
                current.drawable, fragment.totalStorageGb)
            // Only this row is redrawn; without the notification the list keeps showing the old
            // values.
            fragment.storageAdapter.notifyItemChanged(row)
        }
    }
}
