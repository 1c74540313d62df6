package app.transfer

import android.widget.Toast
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the short toast_back message, using the fragment's activity as context.
 */
class ShowBackToastJob(private val transporter: DownloadingFilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = transporter.requireActivity()
        Toast.makeText(context, context.getString(R.string.toast_back), Toast.LENGTH_SHORT).show()
    }
}
