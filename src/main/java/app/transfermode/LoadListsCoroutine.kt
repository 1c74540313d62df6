package app.transfermode

import androidx.lifecycle.viewModelScope
import app.fileops.ClearCacheTask
import app.fileops.MediaViewModel
import app.fileops.RefreshCacheTask
import app.fileops.RefreshListCoroutine
import app.fileops.SyncItemsTask
import kotlinx.coroutines.launch

/** Leaving the Clone flow: every media list that holds items has its selection reset. */
class LoadListsCoroutine(private val mediaViewModel: MediaViewModel) {
    fun run() {
        val images = mediaViewModel.imagesLiveData.value
        if (images != null && images.isNotEmpty()) {
            mediaViewModel.viewModelScope.launch { SyncItemsTask(images, mediaViewModel).run() }
        }
        val videos = mediaViewModel.videosLiveData.value
        if (videos != null && videos.isNotEmpty()) {
            mediaViewModel.viewModelScope.launch { ClearCacheTask(videos, mediaViewModel).run() }
        }
        val documents = mediaViewModel.documentsLiveData.value
        if (documents != null && documents.isNotEmpty()) {
            mediaViewModel.viewModelScope.launch { RefreshListCoroutine(documents, mediaViewModel).run() }
        }
        val audio = mediaViewModel.audioLiveData.value
        if (audio != null && audio.isNotEmpty()) {
            mediaViewModel.viewModelScope.launch { RefreshCacheTask(audio, mediaViewModel).run() }
        }
    }
}
