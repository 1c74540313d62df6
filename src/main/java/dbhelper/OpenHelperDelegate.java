/*
 * Tells Room how to create, drop, open and check the one-table schema of AppDatabase. Room's open
 * helper calls createAllTables for a new database, dropAllTables on a destructive migration and
 * onOpen each time the database opens. After a migration it calls onValidateSchema, which compares
 * the stored recent_table with the columns the entity expects. The delegate reaches the database's
 * callback lists and setup through static methods on AppDatabase_Impl, passing the held database
 * instance.
 */
package dbhelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase_Impl;

/**
 * Room's open-helper delegate for AppDatabase: the schema of recent_table (entity
 * filemodel.RecentFilesModel), as Room's compiler writes it.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite does not reuse ids freed by
        // deletes. The three TEXT columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `sendModel` TEXT, `receiveModel` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recent_table`");
        // Callbacks learn of the destructive migration after the table is gone; a null list is
        // skipped.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacksForDelegate(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker is set up before registered onOpen
        // callbacks run, so those callbacks see a ready database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getRegisteredCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing is recreated after migrating, since the schema has no FTS tables.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        // The arguments are name, SQL type, notNull false, and primary key position: 1 for id and
        // 0 for the other columns. No default value is given.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sendModel", new TableInfo.Column("sendModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("receiveModel", new TableInfo.Column("receiveModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        TableInfo expected = new TableInfo("recent_table", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, "recent_table");
        if (!expected.equals(existing)) {
            // Both table descriptions go into the message so that a mismatch shows what differs;
            // Room reports an invalid result as a failed migration.
            return new RoomOpenHelper.ValidationResult(false, "recent_table(filemodel.RecentFilesModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
