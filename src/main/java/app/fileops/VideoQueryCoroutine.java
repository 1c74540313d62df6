/*
 * Lists every item in the external video collection by path, newest modified first, and wraps each
 * in a VideoModel with its file name, its path and an unchecked flag. The list is published to
 * videosLiveData with one postValue, so the query may run off the main thread and observers see a
 * single update. create makes a new instance with the same activity and view model for each run.
 */
package app.fileops;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.VideoModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MediaViewModel viewModel;

    public VideoQueryCoroutine(Activity activity, MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoQueryCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoQueryCoroutine videoQueryCoroutine = (VideoQueryCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invoke runs a fresh instance to completion; the body never suspends, so the videos are
        // posted before Unit is returned.
        videoQueryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the provider is queried.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        String[] projection = {"_data"};
        ContentResolver contentResolver = this.activity.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor query = contentResolver.query(uri, projection, null, null, "date_modified DESC");
        MediaViewModel mediaViewModel = this.viewModel;
        if (query != null) {
            try {
                // With no videos, moveToFirst returns false and an empty list is posted, replacing
                // the previous video list.
                if (query.moveToFirst()) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    do {
                        String string = query.getString(columnIndexOrThrow);
                        // Rows whose path is null are omitted rather than kept with a null path.
                        if (string != null) {
                            arrayList.add(new VideoModel(MediaViewModel.fileName(mediaViewModel, string), string, false));
                        }
                    } while (query.moveToNext());
                }
            } catch (Throwable throwable) {
                // close the cursor while keeping the original failure
                try {
                    throw throwable;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(query, throwable);
                }
            }
            // The success path just closes the cursor; a null cursor skips reading and the empty
            // list is posted.
            kotlin.io.CloseableKt.closeFinally(query, null);
        }
        // A failure inside the loop propagates before this point, so nothing is posted for a
        // failed query.
        mediaViewModel.videosLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
