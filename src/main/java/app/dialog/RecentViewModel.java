/*
 * A ViewModel built on a CacheStore for recent files. It parses JSON arrays of FileEntry with Gson
 * and reads one recent row's date through the store's DAO database. For a refresh it starts a
 * DialogLaunchCoroutine. It also keeps two LiveData lists of RecentParentModel and five fixed
 * lists of lowercase file extensions.
 */
package app.dialog;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import filemodel.FileEntry;
import filemodel.RecentFilesModel;
import filemodel.RecentParentModel;

public final class RecentViewModel extends ViewModel {

    public final CacheStore repository;
    public final Gson gson;
    public final MutableLiveData<List<RecentParentModel>> resultsLive;
    public final MutableLiveData<List<RecentParentModel>> messageLive;

    public final List<String> videoExtensions;
    public final List<String> documentExtensions;
    public final List<String> imageExtensions;
    public final List<String> audioExtensions;
    public final List<String> apkExtensions;


    public RecentViewModel(CacheStore dataRepo) {
        super();
        Intrinsics.checkNotNullParameter(dataRepo, "dataRepo");

        this.repository = dataRepo;
        this.gson = new Gson();
        this.resultsLive = new MutableLiveData<>();
        this.messageLive = new MutableLiveData<>();
        // Arrays.asList gives fixed-size lists: reads and contains work, but add or remove throws.
        this.videoExtensions = Arrays.asList(new String[]{"mp4", "avi", "mov", "wmv", "mkv", "flv", "webm"});
        this.documentExtensions = Arrays.asList(new String[]{"pdf", "ppt", "pptx", "xlsx", "xls", "txt", "doc", "docx", "zip"});
        this.imageExtensions = Arrays.asList(new String[]{"png", "jpeg", "webp", "mpeg", "mpg", "jpg", "3gp", "m4v", "wma"});
        this.audioExtensions = Arrays.asList(new String[]{"mp3", "wav", "m4a", "m4r", "aac", "ogg", "flac", "a.iff"});
        this.apkExtensions = Arrays.asList(new String[]{"apk", "apk1", "apk2", "apk3", "apk4", "apk5", "apk6", "apk7"});
    }

    /**
     * A new Gson is built per call. The input must be a JSON array of FileEntry; if Gson yields
     * null, the check throws.
     */
    public final List<FileEntry> parseItems(String json) {
        FileEntry[] fileEntries = new Gson().fromJson(json, FileEntry[].class);
        Intrinsics.checkNotNullExpressionValue(fileEntries, "fromJson(...)");
        // Copying into an ArrayList gives the caller a list it can grow or shrink, unlike the
        // fixed-size Arrays.asList view.
        return new ArrayList<>(Arrays.asList(fileEntries));
    }


    /**
     * Returns the date text of the row with this id. It returns null when no row matches or its
     * date is null, and it blocks the calling thread.
     */
    public final String getRecentDate(int id) {
        AppDao recentDao = repository.dao;
        // Takes a pooled query with one bind slot; the release in finally returns it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT date FROM recent_table WHERE id =?", 1);
        query.bindLong(1, id);
        // Throws if called inside a suspending transaction, so this blocking read can't run within
        // one.
        recentDao.db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is used.
        Cursor cursor = DBUtil.query(recentDao.db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed before the query is released, on every path, including an
            // exception.
            cursor.close();
            query.release();
        }
    }


    public final void refresh(RecentFilesModel recentFilesModel) {
        // Returns at once with no result; any outcome comes from the DialogLaunchCoroutine it
        // launches.
        new DialogLaunchCoroutine(this, recentFilesModel).launch();
    }

}
