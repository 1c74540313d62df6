/*
 * Runs recent_table's SQL through the Room runtime, using one insertion adapter, three reusable
 * update statements and cursor reads. Writes run inside a transaction that commits only when
 * setTransactionSuccessful is reached. Every method first asserts that it is not inside a
 * suspending transaction. Shared statements and queries are acquired per call and released in
 * finally, so a thrown SQL error still returns them to their pools.
 */
package app.dialog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import filemodel.RecentFilesModel;

/**
 * The DAO of recent_table in the form Room's compiler writes it (AppDao_Impl merged into AppDao);
 * no annotation processor runs in this build, so this is the generated code.
 */
public final class AppDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<RecentFilesModel> insertionAdapter;
    /** Binds 1 = receive JSON, 2 = date. */
    public final SharedSQLiteStatement updateStatement;
    /** Bind 1 = JSON, 2 = row id. */
    public final SharedSQLiteStatement updateSendStatement;
    public final SharedSQLiteStatement updateReceiveStatement;

    public AppDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<RecentFilesModel>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash, such as a duplicate id, abort this statement
                // and throw instead of replacing the existing row.
                return "INSERT OR ABORT INTO `recent_table` (`id`,`date`,`sendModel`,`receiveModel`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentFilesModel value) {
                // A null index binds NULL for id, which leaves the value to the table's own rules.
                // insert reports the resulting row id.
                if (value.index == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.index);
                }
                bindText(stmt, 2, value.date);
                bindText(stmt, 3, value.sendModel);
                bindText(stmt, 4, value.receiveModel);
            }
        };
        this.updateStatement = statement(db, "UPDATE recent_table SET receiveModel = ? WHERE date = ?");
        this.updateSendStatement = statement(db, "UPDATE recent_table SET sendModel = ? WHERE id = ?");
        this.updateReceiveStatement = statement(db, "UPDATE recent_table SET receiveModel = ? WHERE id = ?");
    }

    /**
     * Wraps sql in a shared statement, so the statement is reused through acquire and release
     * instead of being rebuilt on every call.
     */
    private static SharedSQLiteStatement statement(RoomDatabase db, String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Maps a null string to SQL NULL, so each nullable model field is bound with one call.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /** Returns the new row's id. */
    public final long insert(RecentFilesModel model) {
        // Blocks the calling thread. The assertion throws when called inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(model);
            // Without this call endTransaction rolls back, so an exception thrown by the insert
            // leaves no row behind.
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public final List<RecentFilesModel> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent_table", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column indexes are looked up by name once, so the column order of SELECT * does not
            // matter. A missing column throws IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int send = CursorUtil.getColumnIndexOrThrow(cursor, "sendModel");
            int receive = CursorUtil.getColumnIndexOrThrow(cursor, "receiveModel");
            // getCount presizes the list. An empty table gives an empty list, never null.
            List<RecentFilesModel> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is checked with isNull first, so a SQL NULL becomes a Java null
                // field.
                RecentFilesModel row = new RecentFilesModel(cursor.isNull(date) ? null : cursor.getString(date),
                        cursor.isNull(send) ? null : cursor.getString(send),
                        cursor.isNull(receive) ? null : cursor.getString(receive));
                // index is set after construction because the constructor takes only the three
                // text columns. A NULL id stays null.
                row.index = cursor.isNull(id) ? null : cursor.getInt(id);
                rows.add(row);
            }
            return rows;
        } finally {
            // Both are returned even when reading a row throws: the cursor is closed first, then
            // the query goes back to its pool.
            cursor.close();
            query.release();
        }
    }

    public final String getSendModel(int id) {
        return readText("SELECT sendModel FROM recent_table WHERE id = ?", id);
    }

    public final String getReceiveModel(int id) {
        return readText("SELECT receiveModel FROM recent_table WHERE id = ?", id);
    }

    private String readText(String sql, int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // A missing row and a NULL column both give null, so callers cannot tell the two
            // apart. Only the first matching row is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    public final int updateSendModel(int id, String json) {
        return update(updateSendStatement, json, id);
    }

    public final int updateReceiveModel(int id, String json) {
        return update(updateReceiveStatement, json, id);
    }

    /**
     * The statement is acquired and bound before the transaction begins, and it is released after
     * the transaction ends, even on failure. executeUpdateDelete returns the number of affected
     * rows.
     */
    private int update(SharedSQLiteStatement shared, String json, int id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = shared.acquire();
        bindText(stmt, 1, json);
        stmt.bindLong(2, id);
        db.beginTransaction();
        try {
            int rows = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
            shared.release(stmt);
        }
    }
}
