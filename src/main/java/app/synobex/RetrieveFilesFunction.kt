package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage

/**
 * Index 0, 1 and 2 pick images, videos and audios with their own coroutine for observeEmpty; any
 * other index falls to documents.
 */
class RetrieveFilesFunction(
    private val fragment: FragmentCloneStorage,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> fragment.observeEmpty(
                fragment.storageViewModel.images,
                StartStorageSyncCoroutine(fragment)
            )
            1 -> fragment.observeEmpty(
                fragment.storageViewModel.videos,
                StartStorageScanCoroutine(fragment)
            )
            2 -> fragment.observeEmpty(
                fragment.storageViewModel.audios,
                StartStorageCopyCoroutine(fragment)
            )
            else -> fragment.observeEmpty(
                fragment.storageViewModel.documents,
                StartStorageMoveCoroutine(fragment)
            )
        }
    }
}
