package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import app.fileops.asBlock

/**
 * Index 0, 1 and 2 pick images, videos and audios with their own coroutine for observeEmpty; any
 * other index falls to documents.
 */
class RetrieveFilesFunction(
    private val fragment: FragmentCloneStorage,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (index) {
                0 -> getStorageViewModel().imagesLiveData.observeEmpty(
                    StartStorageSyncCoroutine(fragment, null).asBlock()
                )
                1 -> getStorageViewModel().videosLiveData.observeEmpty(
                    StartStorageScanCoroutine(fragment, null).asBlock()
                )
                2 -> getStorageViewModel().audioLiveData.observeEmpty(
                    StartStorageCopyCoroutine(fragment, null).asBlock()
                )
                else -> getStorageViewModel().documentsLiveData.observeEmpty(
                    StartStorageMoveCoroutine(fragment, null).asBlock()
                )
            }
        }
    }
}
