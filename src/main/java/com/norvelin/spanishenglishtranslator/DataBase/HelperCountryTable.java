/*
 * SQLite helper for translator.db with two tables: favourites (keyword, result) and chat (keyword,
 * result, side). A favourite that repeats an existing pair exactly is refused, and both read
 * methods return rows in insertion order by id. Rows are deleted one at a time by id, and the chat
 * can also be cleared all at once.
 */
package com.norvelin.spanishenglishtranslator.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvelin.spanishenglishtranslator.Model.ModelChat;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites and chat tables. Texts are stored as the callers hand them in.
 */
public class HelperCountryTable extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "translator.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAV = "favourites";
    private static final String TABLE_CHAT = "chat";

    public HelperCountryTable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables use AUTOINCREMENT ids, which the list order and the deletes by id depend on.
        db.execSQL("CREATE TABLE " + TABLE_FAV + " (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT, result TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CHAT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT, result TEXT, side TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or 0 when the same keyword and result are saved already.
     */
    public long createFav(ModelSearches model) {
        SQLiteDatabase db = getWritableDatabase();
        // The match is exact and case-sensitive on both columns: saving "hola"/"hello" twice
        // returns 0 the second time, while "Hola"/"hello" is stored as a new row.
        try (Cursor cursor = db.rawQuery("SELECT id FROM " + TABLE_FAV + " WHERE keyword = ? AND result = ?",
                new String[]{model.getKeyWord(), model.getResult()})) {
            // Returns before any insert, so a duplicate leaves the table unchanged.
            if (cursor.moveToFirst()) {
                return 0;
            }
        }
        ContentValues values = new ContentValues();
        values.put("keyword", model.getKeyWord());
        values.put("result", model.getResult());
        // insert returns the new row id, or -1 if the insert fails.
        return db.insert(TABLE_FAV, null, values);
    }

    public List<ModelSearches> getAllFav() {
        List<ModelSearches> list = new ArrayList<>();
        // Ascending id is the order in which rows were saved.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, keyword, result FROM " + TABLE_FAV + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                ModelSearches model = new ModelSearches();
                // The id set here is the one deleteBookmark needs later.
                model.setId(cursor.getInt(0));
                model.setKeyWord(cursor.getString(1));
                model.setResult(cursor.getString(2));
                list.add(model);
            }
        }
        return list;
    }

    public void deleteBookmark(int id) {
        // An id that is not in the table changes nothing.
        getWritableDatabase().delete(TABLE_FAV, "id = ?", new String[]{String.valueOf(id)});
    }

    public long createChat(ModelChat model) {
        ContentValues values = new ContentValues();
        values.put("keyword", model.getKeyWord());
        values.put("result", model.getResult());
        values.put("side", model.getSide());
        // Chat rows are not checked for duplicates, so a repeated phrase gets its own row.
        return getWritableDatabase().insert(TABLE_CHAT, null, values);
    }

    /**
     * The chat in the order it was saved.
     */
    public List<ModelChat> getAllChat() {
        List<ModelChat> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, keyword, result, side FROM " + TABLE_CHAT + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                ModelChat model = new ModelChat();
                model.setId(cursor.getInt(0));
                model.setKeyWord(cursor.getString(1));
                model.setResult(cursor.getString(2));
                model.setSide(cursor.getString(3));
                list.add(model);
            }
        }
        return list;
    }

    public void deleteChat(int id) {
        // An id that is not in the table changes nothing.
        getWritableDatabase().delete(TABLE_CHAT, "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteAllChat() {
        // Removes every chat row; ids keep rising after this.
        getWritableDatabase().delete(TABLE_CHAT, null, null);
    }
}
