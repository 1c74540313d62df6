package app.dialog;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;
import androidx.room.z_2;

import com.google.gson.Gson;

import java.util.List;

import barcode.model.Checks;
import filemodel.FileEntry;
import filemodel.RecentFilesModel;
import qa.g0_2;

/**
 * Holds five fixed extension lists, all lowercase and mostly dot-free, so any name compared
 * against them must be lowercased and stripped of its leading dot first.
 */
public final class RecentViewModel extends ViewModel {

    public final CacheStore repository;
    public final Gson gson;
    public final MutableLiveData resultsLive;
    public final MutableLiveData messageLive;

    public final List<String> videoExtensions;
    public final List<String> documentExtensions;
    public final List<String> imageExtensions;
    public final List<String> audioExtensions;
    public final List<String> apkExtensions;


    public RecentViewModel(CacheStore dataRepo) {
        super();
        Checks.checkNotNullParameter(dataRepo, "dataRepo");

        this.repository = dataRepo;
        this.gson = new Gson();
        this.resultsLive = new MutableLiveData();
        this.messageLive = new MutableLiveData();
        this.videoExtensions = w7.k_2.y0(new String[]{"mp4", "avi", "mov", "wmv", "mkv", "flv", "webm"});
        this.documentExtensions = w7.k_2.y0(new String[]{"pdf", "ppt", "pptx", "xlsx", "xls", "txt", "doc", "docx", "zip"});
        this.imageExtensions = w7.k_2.y0(new String[]{"png", "jpeg", "webp", "mpeg", "mpg", "jpg", "3gp", "m4v", "wma"});
        this.audioExtensions = w7.k_2.y0(new String[]{"mp3", "wav", "m4a", "m4r", "aac", "ogg", "flac", "a.iff"});
        this.apkExtensions = w7.k_2.y0(new String[]{"apk", "apk1", "apk2", "apk3", "apk4", "apk5", "apk6", "apk7"});
    }

    /**
     * The recentViewModel argument is never read and a new Gson is built per call. The input must
     * be a JSON array of FileEntry; if Gson yields null, the check throws.
     */
    public static final List parseItems(RecentViewModel recentViewModel, String str) {
        FileEntry[] fileEntries = new Gson().fromJson(str, FileEntry[].class);
        Checks.checkNotNullExpressionValue(fileEntries, "fromJson(...)");
        return aa.l_2.c1(fileEntries);
    }


    /**
     * Returns null when no row has this id or its date is NULL; the cursor and statement are
     * released even if reading throws.
     */
    public final String getRecentDate(int i) {
        RecentDao recentDao = repository.recentDao;
        z_2 query = z_2.d(1, "SELECT date FROM recent_table WHERE id =?");
        query.q(1, i);
        ((RoomDatabase) recentDao.database).assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.c_2.P((RoomDatabase) recentDao.database, query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }


    public final void refresh(RecentFilesModel recentFilesModel) {
        nd.b_2.e0(g0_2.v(this), null, new DialogLaunchCoroutine(this, recentFilesModel, null), 3);
    }

}
