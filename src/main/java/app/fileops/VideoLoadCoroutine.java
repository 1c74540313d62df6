package app.fileops;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import ca.Continuation;
import da.CoroutineSingletons;
import ea.SuspendLambda;
import filemodel.StorageModel;
import ka.Function2;
import zc.CoroutineScope;

/**
 * Computes the video library summary (file count and total size in bytes) and publishes it to
 * videoSummary. The body has no suspension point, so the whole query runs inside a single call.
 */
public final class VideoLoadCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final MediaViewModel viewModel;

    public VideoLoadCoroutine(Activity activity, MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MediaViewModel mediaViewModel = this.viewModel;
        return new VideoLoadCoroutine(this.activity, mediaViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its first argument; each invoke runs the body to completion on a fresh
        // instance with the same activity and view model, and always returns unit.
        VideoLoadCoroutine videoLoadCoroutine = (VideoLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        z9.m_2 unit = z9.m_2.a;
        videoLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        MediaViewModel mediaViewModel = this.viewModel;
        Context context = this.activity;
        ContentResolver contentResolver = context.getContentResolver();
        w7.b_2.m(contentResolver, "getContentResolver(...)");
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        w7.b_2.m(uri, "EXTERNAL_CONTENT_URI");
        String string = context.getString(R.string.videos);
        w7.b_2.m(string, "getString(...)");
        // Both drawable ids go into the StorageModel unchanged. A null cursor gives a summary with
        // count 0 and size 0, not a missing summary.
        StorageModel buildSummary = MediaViewModel.buildSummary(mediaViewModel, contentResolver, uri, string, R.drawable.video, R.drawable.video_clone_bg);
        this.viewModel.videoSummary.k(buildSummary);
        return z9.m_2.a;
    }
}
