package app.transfer

import app.model.TransferRecord
import app.utils.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoadHistoryCoroutine(
    private val transporter: TransferSendingFragment
) {
    suspend fun run() {
        // A session id of zero or below means there is no session, so the else branch only inserts
        // a new record.
        if (AppSettings.instance().sessionId() > 0) {
            val lastDate = TransferSendingFragment.getTransferState(transporter)
                .lastTransferDate(AppSettings.instance().sessionId())
            // fails if the fragment has not been attached yet
            transporter.activity
            // This uses the same yyyy-MM-dd pattern as the stored date, so equal strings mean the
            // same calendar day in the default locale and time zone.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (lastDate == today) {
                val history = transporter.history
                val viewModel = TransferSendingFragment.getTransferState(transporter)
                val sessionId = AppSettings.instance().sessionId()
                // Loaded entries are appended rather than replacing what is there, so repeated
                // runs on one day can add duplicates. DedupeAndRetryCoroutine later keeps only the
                // first entry per id.
                history.addAll(
                    withContext(Dispatchers.IO) {
                        viewModel.loadLatest(sessionId)
                    }
                )
            } else {
                val viewModel = TransferSendingFragment.getTransferState(transporter)
                transporter.activity
                // The record's first field is today's date in the same format that is compared
                // against lastTransferDate above.
                viewModel.insert(
                    TransferRecord(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), "{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/.png\",\"fileSize\":958315,\"title\":\"testing.png\",\"transferType\":\"send\",\"type\":\"png\"}", "")
                )
            }
        } else {
            val viewModel = TransferSendingFragment.getTransferState(transporter)
            transporter.activity
            viewModel.insert(
                TransferRecord(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), "{\"completed\":\"yes\",\"filePath\":\"/storage/emulated/0/Download/.png\",\"fileSize\":958315,\"title\":\"testing.png\",\"transferType\":\"send\",\"type\":\"png\"}", "")
            )
        }
    }
}
