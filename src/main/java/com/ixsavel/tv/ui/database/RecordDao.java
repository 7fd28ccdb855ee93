/*
 * Stores play history and favourites in two SQLite tables of the same shape, through one shared
 * helper per process. Each public method passes its table name to the private add, contains and
 * list helpers, while where and args build the match on type and on fm_id or album_id. Writes go
 * straight to the writable database, and reads use cursors closed by try-with-resources.
 */
package com.ixsavel.tv.ui.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsavel.tv.entity.RecordEntity;

import java.util.ArrayList;

/**
 * The local play history and favourites. type is RecordEntity.EHItemType's value (1 album,
 * 10 station); id is the album_id of an album and the fm_id of a station.
 */
public class RecordDao extends SQLiteOpenHelper {

    private static final String TABLE_HISTORY = "play_history";
    private static final String TABLE_COLLECT = "play_collect";

    private static RecordDao instance;

    /**
     * Synchronized so that two threads asking at once get the same helper; the application context
     * keeps the helper from holding on to a screen.
     */
    public static synchronized RecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new RecordDao(context.getApplicationContext());
        }
        return instance;
    }

    private RecordDao(Context context) {
        // Version 1 of record.db; onCreate runs only when the file does not exist yet.
        super(context, "record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get the same columns, so one insert and one query shape serve both.
        for (String table : new String[]{TABLE_HISTORY, TABLE_COLLECT}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " fm_id INTEGER, album_id INTEGER, type INTEGER, name TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isInPlayHistory(int type, int id) {
        return contains(TABLE_HISTORY, type, id);
    }

    public void addPlayHistory(int fmId, int albumId, int type, String name) {
        add(TABLE_HISTORY, fmId, albumId, type, name);
    }

    /**
     * Newest first.
     */
    public ArrayList<RecordEntity> getPlayHistory() {
        return list(TABLE_HISTORY);
    }

    /**
     * Clears the play history; favourites stay.
     */
    public boolean deleteAll() {
        getWritableDatabase().delete(TABLE_HISTORY, null, null);
        // The result is true whatever delete removed, including zero rows.
        return true;
    }

    public boolean isInPlayCollect(int type, int id) {
        return contains(TABLE_COLLECT, type, id);
    }

    public void addPlayCollect(int fmId, int albumId, int type, String name) {
        add(TABLE_COLLECT, fmId, albumId, type, name);
    }

    public void removePlayCollect(int type, int id) {
        getWritableDatabase().delete(TABLE_COLLECT, where(type), args(type, id));
    }

    /**
     * Newest first.
     */
    public ArrayList<RecordEntity> getPlayCollect() {
        return list(TABLE_COLLECT);
    }

    /**
     * Clears the favourites; the play history stays.
     */
    public boolean deleteAllCollect() {
        getWritableDatabase().delete(TABLE_COLLECT, null, null);
        return true;
    }

    /**
     * Inserts without looking for an existing row, so the same type and id can be stored more than
     * once; contains and removePlayCollect then match every copy.
     */
    private void add(String table, int fmId, int albumId, int type, String name) {
        ContentValues values = new ContentValues();
        values.put("fm_id", fmId);
        values.put("album_id", albumId);
        values.put("type", type);
        values.put("name", name);
        getWritableDatabase().insert(table, null, values);
    }

    private boolean contains(String table, int type, int id) {
        try (Cursor cursor = getReadableDatabase().query(table, null, where(type), args(type, id),
                null, null, null)) {
            // moveToFirst is true when at least one row matched.
            return cursor.moveToFirst();
        }
    }

    private ArrayList<RecordEntity> list(String table) {
        ArrayList<RecordEntity> records = new ArrayList<>();
        // The projection order fixes the indexes read below: 0 fm_id, 1 album_id, 2 name, 3 type;
        // _id DESC lists the latest insert first because AUTOINCREMENT ids only grow.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"fm_id", "album_id", "name", "type"},
                null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                RecordEntity record = new RecordEntity(cursor.getInt(0), cursor.getInt(1), cursor.getString(2));
                record.setType(cursor.getInt(3));
                records.add(record);
            }
        }
        return records;
    }

    private static String where(int type) {
        // A station row is matched on fm_id and any other type on album_id; e.g. HI_TYPE_FM's
        // value with id 42 gives "type = ? AND fm_id = ?" with args [that value as text, "42"].
        return type == RecordEntity.EHItemType.HI_TYPE_FM.getValue() ? "type = ? AND fm_id = ?" : "type = ? AND album_id = ?";
    }

    private static String[] args(int type, int id) {
        return new String[]{String.valueOf(type), String.valueOf(id)};
    }
}
