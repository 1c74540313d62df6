/*
 * Holds the observable state for browsing device media and apps: a LiveData list per kind (images,
 * videos, audio, documents, apps), a StorageModel summary per kind, loading and selection flags,
 * and the list of picked items. The coroutine classes in this package fill the lists and summaries
 * with postValue and call the static helpers here to name files, map mime types and change the
 * selection. Selection methods use setValue and so must run on the main thread, while loading and
 * app results use postValue and may come from any thread. The selection is one mutable list
 * changed in place and then set again.
 */
package app.fileops;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import filemodel.ApkModel;
import filemodel.AudioModel;
import filemodel.DocumentsModel;
import filemodel.ImageModel;
import filemodel.VideoModel;
import filemodel.StorageModel;

public final class MediaViewModel extends ViewModel {
    public final MutableLiveData<List<ImageModel>> imagesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<VideoModel>> videosLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<AudioModel>> audioLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<DocumentsModel>> documentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ApkModel>> appsLiveData = new MutableLiveData<>();
    public final MutableLiveData<StorageModel> imageSummary = new MutableLiveData<>();
    /**
     * Each ...Data field is the same LiveData object as the field above it, so a post through
     * either name reaches observers of both.
     */
    public final MutableLiveData<StorageModel> imageSummaryData = imageSummary;
    public final MutableLiveData<StorageModel> videoSummary = new MutableLiveData<>();
    public final MutableLiveData<StorageModel> videoSummaryData = videoSummary;
    public final MutableLiveData<StorageModel> audioSummary = new MutableLiveData<>();
    public final MutableLiveData<StorageModel> audioSummaryData = audioSummary;
    public final MutableLiveData<StorageModel> documentSummary = new MutableLiveData<>();
    public final MutableLiveData<StorageModel> documentSummaryData = documentSummary;
    public final MutableLiveData<StorageModel> appSummary = new MutableLiveData<>();
    public final MutableLiveData<StorageModel> appSummaryData = appSummary;
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionUpdatingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty list, so getValue is non-null until something sets null; the helpers
     * still fall back to a new list in that case.
     */
    public final MutableLiveData<List<Object>> selectedItemsLiveData = new MutableLiveData<>(new ArrayList<>());

    /**
     * Appends the items to the current selection in place, keeping duplicates, then sets the same
     * list again so observers are notified; setValue means the caller must be on the main thread.
     */
    public static final void addSelection(MediaViewModel mediaViewModel, List list) {
        MutableLiveData liveData = mediaViewModel.selectedItemsLiveData;
        List selected = (List) liveData.getValue();
        if (selected == null) {
            selected = new ArrayList();
        }
        selected.addAll(list);
        liveData.setValue(selected);
    }

    public static final StorageModel buildSummary(MediaViewModel mediaViewModel, ContentResolver contentResolver, Uri uri, String title, int iconRes, int backgroundRes) {
        mediaViewModel.getClass();
        // Only the _size column is requested, with no selection, so every row in the collection is
        // counted.
        Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
        long totalSize = 0;
        int count = 0;
        if (cursor != null) {
            try {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_size");
                // A fresh cursor sits before the first row, so moveToNext alone visits every row.
                // Example: rows of 100, 250 and 650 bytes give count 3 and totalSize 1000.
                while (cursor.moveToNext()) {
                    totalSize += cursor.getLong(columnIndexOrThrow);
                    count++;
                }
            } catch (Throwable throwable) {
                // close the cursor while keeping the original failure
                try {
                    throw throwable;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, throwable);
                }
            }
            // A null cursor leaves count and size at zero, so the summary reports an empty
            // category.
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }
        return new StorageModel(count, totalSize, title, iconRes, backgroundRes, 0L);
    }

    /**
     * Returns the last path segment, e.g. /storage/emulated/0/Music/song.mp3 gives song.mp3;
     * nothing is read from disk.
     */
    public static final String fileName(MediaViewModel mediaViewModel, String path) {
        mediaViewModel.getClass();
        String name = new File(path).getName();
        java.util.Objects.requireNonNull(name);
        return name;
    }

    public static final String extensionForMimeType(MediaViewModel mediaViewModel, String mimeType) {
        String extension;
        mediaViewModel.getClass();
        // Matching is exact and case-sensitive, and a null mimeType throws NullPointerException at
        // the switch, which is why callers check for null first. Example: text/plain gives txt,
        // image/png gives unknown.
        switch (mimeType) {
            case "application/pdf":
                extension = "pdf";
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                extension = "pptx";
                break;
            case "application/vnd.ms-powerpoint":
                extension = "ppt";
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                extension = "docx";
                break;
            case "application/msword":
                extension = "doc";
                break;
            case "application/zip":
                extension = "zip";
                break;
            case "text/plain":
                extension = "txt";
                break;
            case "application/vnd.ms-excel":
                extension = "xls";
                break;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                extension = "xlsx";
                break;
            default:
                extension = "unknown";
                break;
        }
        return extension;
    }

    /**
     * Removes every element equal to any given item, so duplicates added earlier all go; a null
     * list leaves the selection as is but still sets it, notifying observers.
     */
    public static final void removeSelection(MediaViewModel mediaViewModel, List list) {
        MutableLiveData liveData = mediaViewModel.selectedItemsLiveData;
        List selected = (List) liveData.getValue();
        if (selected == null) {
            selected = new ArrayList();
        }
        if (list != null) {
            selected.removeAll(list);
        }
        liveData.setValue(selected);
    }

    /** The picked items (never null). */
    public final List<Object> selectedFiles() {
        List<Object> selected = this.selectedItemsLiveData.getValue();
        // Returns the stored list itself, so changes made through it alter the selection without
        // notifying observers; the fallback list is detached and changes to it are lost.
        return selected != null ? selected : new ArrayList<>();
    }

    /**
     * Empties the old list in place, so anyone still holding it, for example from selectedFiles,
     * sees it empty too, then installs a new empty list and marks loading as started.
     */
    public final void clearSelection() {
        MutableLiveData liveData = this.selectedItemsLiveData;
        List list = (List) liveData.getValue();
        if (list != null) {
            list.clear();
        }
        liveData.setValue(new ArrayList());
        // Loading is posted rather than set, so observers may get it after the new empty
        // selection.
        setLoading(true);
    }

    /**
     * Returns a new list of only the selected items that implement Parcelable, in selection order;
     * other items are dropped and an unset selection gives an empty list.
     */
    public final ArrayList getSelectedParcelables() {
        List list = (List) this.selectedItemsLiveData.getValue();
        if (list == null) {
            list = java.util.Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            if (item instanceof Parcelable) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Builds an ApkModel for each installed app that is not a system app and posts the full list
     * to appsLiveData once, at the end. It runs on the calling thread and blocks on package
     * queries and file size reads. An IllegalArgumentException is printed and no list is posted;
     * any other failure, including NameNotFoundException from getPackageInfo, reaches the caller
     * unchanged.
     */
    public final void loadApps(Activity activity) {
        try {
            try {
                ArrayList arrayList = new ArrayList();
                PackageManager packageManager = activity.getPackageManager();
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                java.util.Objects.requireNonNull(installedApplications);
                Iterator<ApplicationInfo> it = installedApplications.iterator();
                while (it.hasNext()) {
                    ApplicationInfo applicationInfo = it.next();
                    // skip system apps
                    if ((applicationInfo.flags & 1) != 1) {
                        CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
                        String label = applicationLabel.toString();
                        String packageName = applicationInfo.packageName;
                        // A null package name becomes empty, which later yields an empty size text
                        // instead of a package lookup.
                        if (packageName == null) {
                            packageName = "";
                        }
                        String sourceDir = applicationInfo.sourceDir;
                        Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
                        java.util.Objects.requireNonNull(applicationIcon);
                        Bitmap bitmap;
                        // A BitmapDrawable's own bitmap is reused as is; any other drawable is
                        // rendered onto a new ARGB_8888 bitmap.
                        if (applicationIcon instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) applicationIcon;
                            bitmap = bitmapDrawable.getBitmap();
                        } else {
                            // An icon with no intrinsic size reports -1, so the bitmap is at least
                            // one pixel each way.
                            Bitmap createdBitmap = Bitmap.createBitmap(Math.max(1, applicationIcon.getIntrinsicWidth()), Math.max(1, applicationIcon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                            java.util.Objects.requireNonNull(createdBitmap);
                            bitmap = createdBitmap;
                            Canvas canvas = new Canvas(bitmap);
                            // A drawable's bounds start at zero size, so without this it would
                            // draw nothing; here it fills the whole bitmap.
                            applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            applicationIcon.draw(canvas);
                        }
                        String sizeText;
                        if (java.util.Objects.equals(packageName, "")) {
                            sizeText = "";
                        } else {
                            // Size is the APK file's length in bytes divided by 1048576, e.g.
                            // 5242880 bytes gives 5.0; File.length returns 0 for a file that
                            // cannot be found.
                            float length = new File(activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo.sourceDir).length() / 1048576.0f;
                            Object[] formatArgs = {Float.valueOf(length)};
                            // Uses the default locale, so 5.0 prints as 5.00 MB, or with a comma
                            // as the decimal separator in some locales.
                            sizeText = String.format("%.2f MB", Arrays.copyOf(formatArgs, formatArgs.length));
                            java.util.Objects.requireNonNull(sizeText);
                        }
                        java.util.Objects.requireNonNull(sourceDir);
                        arrayList.add(new ApkModel(sourceDir, label, packageName, bitmap, sizeText, false));
                    }
                }
                // Posted only after the whole loop, so one failing app means no list is delivered
                // at all.
                this.appsLiveData.postValue(arrayList);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // path ends.
            throw sneakyThrow(throwable);
        }
    }

    public final void setLoading(boolean loading) {
        // postValue makes this callable from any thread; two posts before the main thread runs
        // deliver only the last value.
        Log.d("DashBoard098", "callFrom 12" + loading);
        this.loadingLiveData.postValue(Boolean.valueOf(loading));
    }

    public final void toggleSelection(Object item) {
        java.util.Objects.requireNonNull(item, "item");
        MutableLiveData liveData = this.selectedItemsLiveData;
        List list = (List) liveData.getValue();
        if (list == null) {
            list = new ArrayList();
        }
        // item is typed Object, so remove(Object) is chosen and the first equal element goes,
        // never an index; toggling an Integer 3 removes the value 3, not position 3.
        if (list.contains(item)) {
            list.remove(item);
        } else {
            list.add(item);
        }
        liveData.setValue(list);
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable leaves unchanged.
        throw (T) thrown;
    }
}
