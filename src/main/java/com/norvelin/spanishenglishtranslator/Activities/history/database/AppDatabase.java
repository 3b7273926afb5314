/*
 * SQLite helper for history.db with a single history table. saveToHistory adds one row per
 * History, getAllHistory reads every row back newest first, and clearHistory deletes all of them;
 * HistoryActivity calls the last two.
 */
package com.norvelin.spanishenglishtranslator.Activities.history.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvelin.spanishenglishtranslator.Activities.history.model.History;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation history table.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "history.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_HISTORY = "history";

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id only decides order; AUTOINCREMENT keeps ids rising even after a clear, so
        // newest-first ordering still holds.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,"
                + " input TEXT, translation TEXT, target_language TEXT, source_language TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveToHistory(History history) {
        ContentValues values = new ContentValues();
        // The id column is left out and SQLite assigns it.
        values.put("time", history.getTime());
        values.put("input", history.getInput());
        values.put("translation", history.getTranslation());
        values.put("target_language", history.getTargetLanguage());
        values.put("source_language", history.getSourceLanguage());
        getWritableDatabase().insert(TABLE_HISTORY, null, values);
    }

    /**
     * Newest first.
     */
    public List<History> getAllHistory() {
        List<History> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT time, input, translation, target_language, source_language FROM "
                + TABLE_HISTORY + " ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the History constructor: time, input, translation, then
                // target language before source language.
                list.add(new History(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }

    public void clearHistory() {
        getWritableDatabase().delete(TABLE_HISTORY, null, null);
    }
}
