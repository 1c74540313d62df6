package app.transfer

import kotlin.coroutines.Continuation

import filemodel.TransferModel

/**
 * Writes the incoming speed text into the TransferModel at transporter.currentIndex.
 */
class ItemNameUpdateJob(private val transporter: DownloadingFilesFragment) : (String, Continuation<*>) -> Any? {
    override fun invoke(name: String, completion: Continuation<*>): Any? {
        // Before the first file (currentIndex -1) there is no row for the speed yet.
        val model = transporter.fileList.getOrNull(transporter.currentIndex) as TransferModel? ?: return Unit
        model.speedString = name
        transporter.adapterReceiver.notifyItemChanged(transporter.currentIndex)
        return Unit
    }
}
