package app.transfermode;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;

import app.fileops.ClearCacheTask;
import app.fileops.MediaViewModel;
import app.fileops.RefreshCacheTask;
import app.fileops.RefreshListCoroutine;
import app.fileops.SyncItemsTask;

import qa.g0_2;

import z9.m_2;

import zc.v_2;

import java.util.List;

// Launches a job on the view model for every media list that is not empty.
public final class LoadListsCoroutine extends ea.f_2 implements ka.c_2 {
    public final FragmentTransferMode fragment;

    public LoadListsCoroutine(FragmentTransferMode fragmentTransferMode, ca.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragmentTransferMode;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        return new LoadListsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy bound to the given continuation. The scope argument is only cast,
        // never read.
        return ((LoadListsCoroutine) create((v_2) obj, (ca.d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unused, because the body never suspends and finishes in a single pass.
        da.a_2 coroutineSingletons = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        // Each list's current value is read once. Changes made after this point are not picked up
        // by this run.
        MediaViewModel mediaViewModel = (MediaViewModel) this.fragment.modeViewModel.getValue();
        List images = (List) mediaViewModel.imagesLiveData.d();
        // A null or empty list starts no job. Each list gets its own task type, and the launched
        // jobs are not awaited, so this returns once they are started.
        if (images != null && !images.isEmpty()) {
            nd.b_2.e0(g0_2.v(mediaViewModel), null, new SyncItemsTask(images, mediaViewModel, null), 3);
        }
        List videos = (List) mediaViewModel.videosLiveData.d();
        if (videos != null && !videos.isEmpty()) {
            nd.b_2.e0(g0_2.v(mediaViewModel), null, new ClearCacheTask(videos, mediaViewModel, null), 3);
        }
        List documents = (List) mediaViewModel.documentsLiveData.d();
        if (documents != null && !documents.isEmpty()) {
            nd.b_2.e0(g0_2.v(mediaViewModel), null, new RefreshListCoroutine(documents, mediaViewModel, null), 3);
        }
        List audio = (List) mediaViewModel.audioLiveData.d();
        if (audio != null && !audio.isEmpty()) {
            nd.b_2.e0(g0_2.v(mediaViewModel), null, new RefreshCacheTask(audio, mediaViewModel, null), 3);
        }
        return m_2.a;
    }
}
