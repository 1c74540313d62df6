/*
 * TransferProcess calls these on observers; onStateChanged runs after the new state is stored,
 * outside the state lock, on whichever thread moved the state.
 */
package app.filesender

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile

/**
 * Observer of a file sender or downloader. onFileStarted is called when a file starts,
 * onFileFinished when it is done; onProgress carries the bytes moved so far for the current file.
 */
interface TransferListener {
    fun onStateChanged(state: TransferState)

    fun onFileFinished(file: FileExploreFile)

    fun onFileStarted(file: FileExploreFile)

    fun onProgress(progress: Long, file: FileExploreFile)
}
