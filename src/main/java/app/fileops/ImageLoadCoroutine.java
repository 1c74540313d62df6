/*
 * Reads the paths of all items in the external images collection, newest modified first, and
 * builds one ImageModel per path with the file name, the path and an unchecked flag. The list is
 * delivered to imagesLiveData with postValue, so the work may run on any thread and observers
 * receive it as one update. create copies the activity and view model into a new instance for each
 * run.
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
import filemodel.ImageModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MediaViewModel viewModel;

    public ImageLoadCoroutine(Activity activity, MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageLoadCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance runs the body at once; with no suspension point the images are posted
        // before invoke returns Unit.
        ImageLoadCoroutine imageLoadCoroutine = (ImageLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        imageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any query.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        String[] projection = {"_data"};
        ContentResolver contentResolver = this.activity.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = contentResolver.query(uri, projection, null, null, "date_modified DESC");
        MediaViewModel mediaViewModel = this.viewModel;
        if (query != null) {
            try {
                // When no image matches, moveToFirst is false and an empty list is posted, which
                // replaces any earlier image list.
                if (query.moveToFirst()) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    do {
                        String string = query.getString(columnIndexOrThrow);
                        // Entries whose path column is null are left out.
                        if (string != null) {
                            arrayList.add(new ImageModel(MediaViewModel.fileName(mediaViewModel, string), string, false));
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
            // Normal path closes the cursor with no attached cause; a null cursor means nothing is
            // read and the empty list is posted.
            kotlin.io.CloseableKt.closeFinally(query, null);
        }
        // An exception in the loop propagates before this line, so a failed query posts nothing.
        mediaViewModel.imagesLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
