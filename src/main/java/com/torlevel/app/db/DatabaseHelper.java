/*
 * Keeps favourite movies in one SQLite table keyed by id, created at schema version 1. Callers
 * check, add and remove rows through isFavourite, insert and removeFavourite. Each method opens
 * the database itself, so the calls need no set order.
 */
package com.torlevel.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The favourite movies, in the table "favourite". */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "hdhots.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id is the primary key, so a second insert with the same id adds no duplicate row, and
        // SQLiteDatabase.insert returns -1.
        db.execSQL("CREATE TABLE favourite (id TEXT PRIMARY KEY, title TEXT, image TEXT, rating TEXT, views TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavourite(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM favourite WHERE id = ?", new String[]{id})) {
            // The query returns either one row or none, so moveToFirst is true exactly when the id
            // is stored.
            return cursor.moveToFirst();
        }
    }

    public void removeFavourite(String id) {
        getWritableDatabase().delete("favourite", "id = ?", new String[]{id});
    }

    public long insert(String table, ContentValues values, String nullColumnHack) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }
}
