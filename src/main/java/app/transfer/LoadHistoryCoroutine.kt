/*
 * Fills the fragment's history or refreshes its view model, depending on the stored dbIndex and
 * the view model's most recent date for it. When that date is today's, the latest entries for the
 * index are loaded on the IO dispatcher and appended to the history. Otherwise, and whenever
 * dbIndex is zero or below, the view model is refreshed with a record dated today that holds a
 * fixed one-item JSON array.
 */
package app.transfer

import app.dialog.loadLatestEntries
import filemodel.RecentFilesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import preferences.AppPreferences

class LoadHistoryCoroutine(
    private val transporter: TransferSendingFragment
) {
    suspend fun run() {
        // A dbIndex of zero or below skips the date lookup and goes straight to the refresh in the
        // outer else branch.
        if (AppPreferences.instance.dbIndex > 0) {
            val lastDate = TransferSendingFragment.getTransferState(transporter)
                .getRecentDate(AppPreferences.instance.dbIndex)
            // fails if the fragment has not been attached yet
            transporter.activity
            // The dates are compared as strings, so both sides must be in exactly this pattern and
            // the default locale's digits.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (lastDate == today) {
                // Loaded entries are appended to whatever the history list already holds; nothing
                // is cleared first.
                val history = transporter.history
                val viewModel = TransferSendingFragment.getTransferState(transporter)
                val sessionId = AppPreferences.instance.dbIndex
                history.addAll(
                    withContext(Dispatchers.IO) {
                        viewModel.loadLatestEntries(sessionId)
                    }
                )
            } else {
                val viewModel = TransferSendingFragment.getTransferState(transporter)
                transporter.activity
                // The record's first field is today's date in the same format that is compared
                // against getRecentDate above.
                viewModel.refresh(
                    RecentFilesModel(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), "[{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/.png\",\"fileSize\":958315,\"title\":\"testing.png\",\"transferType\":\"send\",\"type\":\"png\"}]", "")
                )
            }
        } else {
            val viewModel = TransferSendingFragment.getTransferState(transporter)
            transporter.activity
            // Here history is left untouched and only the view model receives the fixed record.
            viewModel.refresh(
                RecentFilesModel(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), "[{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/.png\",\"fileSize\":958315,\"title\":\"testing.png\",\"transferType\":\"send\",\"type\":\"png\"}]", "")
            )
        }
    }
}
