/*
 * Keeps the dictionary in one SQLite words table, filled once from the words.tsv asset. It answers
 * prefix searches, a word of the day and favourite flags. createDatabase must run before the
 * lookups, which expect rows. Every lookup goes through query, which turns the three selected
 * columns into DictionaryWord objects.
 */
package com.sc.englishtosinhalatamildictionary.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class DictionaryDatabase extends SQLiteOpenHelper {
    /**
     * Ends in a space so WHERE and ORDER BY clauses can be appended. Its column order matches the
     * indexes 0, 1 and 2 read in query.
     */
    private static final String WORDS = "SELECT word, meaning, otherMeaning FROM words ";
    private final Context context;

    public DictionaryDatabase(Context context) {
        super(context, "dictionary.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, meaning TEXT, otherMeaning TEXT, favourite INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean checkDatabase() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "words") > 0;
    }

    /**
     * One transaction makes the import all or nothing. If any line fails, endTransaction rolls it
     * back, the table stays empty and the next call tries again. Each line must split into exactly
     * three tab-separated values for the three placeholders.
     */
    public void createDatabase() throws IOException {
        if (checkDatabase()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.tsv"), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                db.execSQL("INSERT INTO words VALUES (?, ?, ?, 0)", line.split("\t"));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<DictionaryWord> searchWords(String text) {
        // LIKE with a trailing % matches the start of the word and ignores ASCII case, so "WA"
        // finds water. An empty text returns every word.
        return query(WORDS + "WHERE word LIKE ? ORDER BY word", text + "%");
    }

    public DictionaryWord getWordOfDay() {
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), "words");
        // The day number modulo the row count steps through the words in alphabetical order, one
        // per day. For example, day 19000 with 7 words gives offset 2, the third word. The table
        // must not be empty.
        return query(WORDS + "ORDER BY word LIMIT 1 OFFSET ?", "" + LocalDate.now().toEpochDay() % count).get(0);
    }

    public List<DictionaryWord> getFavourites() {
        return query(WORDS + "WHERE favourite ORDER BY word");
    }

    public boolean isFavourite(String word) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "words", "favourite AND word = ?", new String[]{word}) > 0;
    }

    public void setFavourite(String word, boolean favourite) {
        // The boolean is bound as 1 or 0, which the favourite conditions in getFavourites and
        // isFavourite read as false or true.
        getWritableDatabase().execSQL("UPDATE words SET favourite = ? WHERE word = ?", new Object[]{favourite, word});
    }

    private List<DictionaryWord> query(String sql, String... args) {
        List<DictionaryWord> words = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                words.add(new DictionaryWord(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return words;
    }
}
