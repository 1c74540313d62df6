/*
 * Computes a StorageModel for the external video collection, counting its rows and summing their
 * sizes through MediaViewModel.buildSummary, and posts it to videoSummary, which videoSummaryData
 * also refers to. The title comes from a string resource and the two drawable ids are passed to
 * StorageModel unchanged. Only the summary is produced here; VideoQueryCoroutine loads the video
 * list itself.
 */
package app.fileops;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.StorageModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        VideoLoadCoroutine videoLoadCoroutine = (VideoLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body has no suspension point, so the query runs on whatever thread calls invoke and
        // finishes before it returns.
        videoLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MediaViewModel mediaViewModel = this.viewModel;
        Context context = this.activity;
        ContentResolver contentResolver = context.getContentResolver();
        // Each requireNonNull fails at once with NullPointerException instead of passing null into
        // buildSummary.
        java.util.Objects.requireNonNull(contentResolver);
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        java.util.Objects.requireNonNull(uri);
        String string = context.getString(R.string.videos);
        java.util.Objects.requireNonNull(string);
        // Example: two videos of 3000000 and 7000000 bytes give count 2 and totalSize 10000000; a
        // null cursor gives 0 and 0.
        StorageModel buildSummary = MediaViewModel.buildSummary(mediaViewModel, contentResolver, uri, string, R.drawable.video, R.drawable.video_clone_bg);
        // postValue lets this run on a background thread; observers get the summary on the main
        // thread.
        this.viewModel.videoSummary.postValue(buildSummary);
        return kotlin.Unit.INSTANCE;
    }
}
