/*
 * Queries the device's external audio collection for file paths, newest modified first, and turns
 * each path into an AudioModel holding the file name, the full path and an unchecked flag. The
 * finished list goes to the view model's audioLiveData in a single postValue, so the query can run
 * off the main thread and observers get one update. Each run needs its own instance, which create
 * builds from the same activity and view model.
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
import filemodel.AudioModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AudioLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MediaViewModel viewModel;

    public AudioLoadCoroutine(Activity activity, MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AudioLoadCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance for the given scope and runs its body straight through;
        // the body has no suspension point, so the list is already posted when invoke returns
        // Unit.
        AudioLoadCoroutine audioLoadCoroutine = (AudioLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        audioLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no query starts after an error.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        String[] projection = {"_data"};
        ContentResolver contentResolver = this.activity.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor query = contentResolver.query(uri, projection, null, null, "date_modified DESC");
        MediaViewModel mediaViewModel = this.viewModel;
        if (query != null) {
            try {
                // An empty result makes moveToFirst return false, and the empty list is still
                // posted, replacing any earlier audio list.
                if (query.moveToFirst()) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    do {
                        String string = query.getString(columnIndexOrThrow);
                        // Rows with no stored path are dropped instead of being added with a null
                        // path.
                        if (string != null) {
                            arrayList.add(new AudioModel(MediaViewModel.fileName(mediaViewModel, string), string, false));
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
            // On the normal path closeFinally with no cause simply closes the cursor; a null
            // cursor skips the whole block and an empty list is posted.
            kotlin.io.CloseableKt.closeFinally(query, null);
        }
        mediaViewModel.audioLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
