/*
 * Runs one step of a FileDownloader's queue, so each call moves exactly one task from the front of
 * tasks into currentTask.
 */
package app.steps

import app.filesender.DownloadFileTask
import app.filesender.FileDownloader
import app.filesender.FinishedState

/** Ends [finished] (if any) and starts the downloader's next file; with none left it is finished. */
class ReceiveStepLambda(private val finished: DownloadFileTask?, private val downloader: FileDownloader) : () -> Unit {
    override fun invoke() {
        if (finished != null) {
            for (observer in downloader.observers) observer.onFileFinished(finished.file)
        }
        val next = downloader.tasks.pollFirst()
        // currentTask is set even when next is null, so it is already cleared when FinishedState
        // is announced.
        downloader.currentTask.set(next)
        if (next == null) {
            downloader.newState(FinishedState)
            return
        }
        for (observer in downloader.observers) observer.onFileStarted(next.file)
        next.start()
    }
}
