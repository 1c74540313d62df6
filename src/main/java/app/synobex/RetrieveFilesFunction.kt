/*
 * Chooses one of the four media LiveData by index and passes observeEmpty the matching loader,
 * adapted by asBlock. Index 0 is images, 1 videos and 2 audio, and any other value falls through
 * to documents.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import app.fileops.asBlock

class RetrieveFilesFunction(
    private val fragment: FragmentCloneStorage,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (index) {
                // Index 2 is audio here, while UpdateCountsCoroutine uses index 2 for documents
                // and 3 for audio.
                0 -> storageViewModel.imagesLiveData.observeEmpty(
                    StartImageLoadCoroutine(fragment, null).asBlock()
                )
                1 -> storageViewModel.videosLiveData.observeEmpty(
                    StartVideoLoadCoroutine(fragment, null).asBlock()
                )
                2 -> storageViewModel.audioLiveData.observeEmpty(
                    StartAudioLoadCoroutine(fragment, null).asBlock()
                )
                else -> storageViewModel.documentsLiveData.observeEmpty(
                    StartDocumentLoadCoroutine(fragment, null).asBlock()
                )
            }
        }
    }
}
