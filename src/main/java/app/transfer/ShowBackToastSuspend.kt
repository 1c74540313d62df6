package app.transfer

import android.widget.Toast
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the back toast for the sending screen.
 */
class ShowBackToastSuspend(private val viewModel: TransferSendingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.activity
        Toast.makeText(context, context.getString(R.string.toast_back), Toast.LENGTH_SHORT).show()
    }
}
