/*
 * Coroutine body that takes a one-time snapshot of the image, video, document and audio lists held
 * in the fragment's view model and starts a separate job for each list that has entries. The jobs
 * are launched in the view model's scope, so their lifetime follows the view model rather than
 * this coroutine. It never suspends and returns Unit as soon as the launches are made, without
 * waiting for any job.
 */
package app.transfermode;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;

import app.fileops.UncheckVideosTask;
import app.fileops.MediaViewModel;
import app.fileops.UncheckAudiosTask;
import app.fileops.RefreshListCoroutine;
import app.fileops.UncheckImagesTask;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

// Launches a job on the view model for every media list that is not empty.
public final class LoadListsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Source of the view model; kept so that every copy made by create can reach it.
     */
    public final FragmentTransferMode fragment;

    public LoadListsCoroutine(FragmentTransferMode fragmentTransferMode, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragmentTransferMode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not stored; each run gets a fresh instance that shares the same
        // fragment.
        return new LoadListsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadListsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any list is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast assumes the fragment's view model is a MediaViewModel; any other type throws
        // ClassCastException.
        MediaViewModel mediaViewModel = (MediaViewModel) this.fragment.getModeViewModel();
        List images = (List) mediaViewModel.imagesLiveData.getValue();
        // getValue is null until the LiveData has been set; a null list and an empty list both
        // launch nothing.
        if (images != null && !images.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mediaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UncheckImagesTask(images, mediaViewModel, null));
        }
        List videos = (List) mediaViewModel.videosLiveData.getValue();
        if (videos != null && !videos.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mediaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UncheckVideosTask(videos, mediaViewModel, null));
        }
        List documents = (List) mediaViewModel.documentsLiveData.getValue();
        if (documents != null && !documents.isEmpty()) {
            // Documents go to RefreshListCoroutine, while images, videos and audio each use their
            // own task class; every task receives its list snapshot and the view model.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mediaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshListCoroutine(documents, mediaViewModel, null));
        }
        List audio = (List) mediaViewModel.audioLiveData.getValue();
        if (audio != null && !audio.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mediaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UncheckAudiosTask(audio, mediaViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
