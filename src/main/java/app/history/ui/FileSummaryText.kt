package app.history.ui

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.RecentParentModel

class FileSummaryText(
    private val fragment: FragmentAllFilesHistory,
    private val items: List<RecentParentModel>
) {
    /**
     * Builds "<count>  <files label> <size> MB" over all groups, or returns "" when no entries are
     * counted.
     */
    fun run(): String {
        var count = 0
        var total = 0L
        for (recentParentModel in items) {
            // A null group list is treated as empty here, and an entry with a null size adds 0.
            for (fileEntry in recentParentModel.list ?: emptyList()) {
                total += fileEntry.size ?: 0L
            }
            val list = recentParentModel.list!!
            if (list.isNotEmpty()) {
                count += list.size
            }
        }
        // total size in megabytes
        val megabytes = total / 1048576.0
        // Two spaces follow the count. Example: 3 entries totalling 5,242,880 bytes (5 × 1048576)
        // give "3  <files label> 5.00 MB".
        val back = "$count  " + fragment.requireActivity().getString(R.string.files)
        // With no Locale given, the default locale decides the decimal separator, which may be a
        // comma.
        val format = String.format("%.2f MB", megabytes)
        if (count == 0) {
            return ""
        }
        return "$back $format"
    }
}
