package app.transfer

import filemodel.RecentFilesModel
import app.dialog.RecentViewModel
import app.dialog.loadCachedEntries
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.AppPreferences

/**
 * If dbIndex is positive and its recent date is today, cached entries are appended to selectedFiles;
 * otherwise a fixed received-file record dated today is inserted.
 */
class LoadReceivedFilesCoroutine(private val fragment: DownloadingFilesFragment) {

    suspend fun run() {
        var recentViewModel: RecentViewModel
        // A dbIndex of zero or less skips the cache check entirely.
        if (AppPreferences.instance.dbIndex > 0) {
            val recentDate =
                fragment.recentViewModel.getRecentDate(AppPreferences.instance.dbIndex)
            // throws if the activity is not initialized yet
            fragment.activity
            val format =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Dates are compared as yyyy-MM-dd strings in the default locale, so a stored date in
            // any other format does not match.
            if (recentDate == format) {
                val fileList = fragment.selectedFiles
                val settings = fragment.recentViewModel
                val dataFilter = AppPreferences.instance.dbIndex
                // Entries are appended, not replaced, so repeated runs can add the same entries
                // again.
                fileList.addAll(
                    withContext(Dispatchers.IO) {
                        settings.loadCachedEntries(dataFilter)
                    }
                )
            } else {
                recentViewModel = fragment.recentViewModel
                // throws if the activity is not initialized yet
                fragment.activity
                val format2 =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                recentViewModel.refresh(
                    RecentFilesModel(
                        format2,
                        "",
                        "[{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/testinsgsg.png\",\"fileSize\":958315,\"title\":\"testinsgsg.png\",\"transferType\":\"receive\",\"type\":\"png\"}]"
                    )
                )
            }
        } else {
            recentViewModel = fragment.recentViewModel
            // throws if the activity is not initialized yet
            fragment.activity
            val format3 =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            recentViewModel.refresh(
                RecentFilesModel(
                    format3,
                    "",
                    "[{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/testinsgsg.png\",\"fileSize\":958315,\"title\":\"testinsgsg.png\",\"transferType\":\"receive\",\"type\":\"png\"}]"
                )
            )
        }
    }
}
