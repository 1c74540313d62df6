/*
 * For each media list in the storage view model, passes updateSelection whether the list is
 * non-empty and fully checked, its size, and a fixed category index. It then refreshes the
 * selection view on Main. A null list counts as unchecked with size 0.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.fileops.asBlock

class UpdateCountsCoroutine(
    private val fragment: FragmentCloneStorage
) {
    suspend operator fun invoke() {
        val images = fragment.storageViewModel.imagesLiveData.value
        // An empty list gives false even though all() on it is true. For example, 3 images with 2
        // checked give false, and 3 of 3 checked give true.
        FragmentCloneStorage.updateSelection(
            fragment,
            (images?.isNotEmpty() == true && (images.all { image -> image.isCheck } || false)),
            images?.size ?: 0,
            0
        )

        val videos = fragment.storageViewModel.videosLiveData.value
        FragmentCloneStorage.updateSelection(
            fragment,
            (videos?.isNotEmpty() == true && (videos.all { video -> video.isCheck } || false)),
            videos?.size ?: 0,
            1
        )

        val documents = fragment.storageViewModel.documentsLiveData.value
        // Documents use index 2 and audio uses index 3 in this method.
        FragmentCloneStorage.updateSelection(
            fragment,
            (documents?.isNotEmpty() == true && (documents.all { doc -> doc.isCheck } || false)),
            documents?.size ?: 0,
            2
        )

        val audios = fragment.storageViewModel.audioLiveData.value
        FragmentCloneStorage.updateSelection(
            fragment,
            (audios?.isNotEmpty() == true && (audios.all { audio -> audio.isCheck } || false)),
            audios?.size ?: 0,
            3
        )

        withContext(Dispatchers.Main, RefreshSelectionViewCoroutine(fragment, null).asBlock<Unit>())
    }
}
