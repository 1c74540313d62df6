/*
 * Finds files in the external files collection whose mime type is one of those in
 * FileType.FILE_TYPES, newest modified first, and builds a DocumentsModel per row with the file
 * name, path, an extension derived from the mime type and an unchecked flag. The mime list is
 * deduplicated, joined into an IN selection and passed again as the selection arguments, so both
 * must stay in step. The finished list reaches documentsLiveData through one postValue.
 */
package app.fileops;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.DocumentsModel;
import kotlin.jvm.functions.Function2;
import preferences.FileType;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdUnits;
import kotlinx.coroutines.CoroutineScope;

public final class DocumentLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MediaViewModel viewModel;

    public DocumentLoadCoroutine(Activity activity, MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DocumentLoadCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DocumentLoadCoroutine documentLoadCoroutine = (DocumentLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        documentLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        String[] projection = {"_data", "mime_type"};
        java.util.List<FileType> fileTypes = FileType.FILE_TYPES;
        ArrayList mimeTypeList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fileTypes, 10));
        // Gathers the mime type of every FileType in list order; repeats are kept at this stage.
        for (Object fileType : fileTypes) {
            mimeTypeList.add(((FileType) fileType).mimeType);
        }
        // A LinkedHashSet drops repeats but keeps first-seen order, so pdf, doc, pdf becomes pdf,
        // doc; this array both shapes the IN list and supplies its arguments.
        String[] mimeTypes = (String[]) new ArrayList(new java.util.LinkedHashSet(mimeTypeList)).toArray(new String[0]);
        // one selection argument placeholder per mime type
        String selection = "mime_type IN (" + kotlin.collections.ArraysKt.joinToString(mimeTypes, ", ", "", "", -1, "...", AdUnits.INSTANCE.getFallbackText()) + ")";
        Uri uri = MediaStore.Files.getContentUri("external");
        // The arguments bind to the IN list in array order, so its length must equal the number of
        // positions joined into the selection.
        Cursor query = this.activity.getContentResolver().query(uri, projection, selection, mimeTypes, "date_modified DESC");
        MediaViewModel mediaViewModel = this.viewModel;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    // Both column indexes are looked up once before the loop, and the lookup
                    // throws if the provider leaves out either column.
                    int mimeTypeColumn = query.getColumnIndexOrThrow("mime_type");
                    do {
                        String string = query.getString(columnIndexOrThrow);
                        if (string != null) {
                            String mimeType = query.getString(mimeTypeColumn);
                            // A row needs both a path and a mime type; rows missing either one are
                            // skipped.
                            if (mimeType != null) {
                                // Exact mime strings map to extensions, e.g. application/pdf gives
                                // pdf; a type not in the switch gives unknown.
                                String extension = MediaViewModel.extensionForMimeType(mediaViewModel, mimeType);
                                arrayList.add(new DocumentsModel(MediaViewModel.fileName(mediaViewModel, string), string, extension, false));
                            }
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
            // On success the cursor is simply closed; a null cursor skips the loop and an empty
            // list is posted.
            kotlin.io.CloseableKt.closeFinally(query, null);
        }
        // postValue lets this run on a background thread; if the query throws, nothing is posted
        // and the failure leaves invokeSuspend.
        mediaViewModel.documentsLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
