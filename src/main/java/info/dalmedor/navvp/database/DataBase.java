/*
 * Ships a prebuilt SQLite file as an app asset, copies it into the app's database location on
 * first use, and then answers lookups from its key/value table named data. It also keeps two word
 * lists, RECENT and FAVOURITE, each keyed by the word. createDatabase should run before any query
 * so that the copied file is in place. The insert and delete methods open a writable handle for
 * each call and close it at the end, while the two list readers keep their handle in myDataBase
 * until closeDataBase runs. Rows become WordModel objects by column position, with the word in
 * column 0 and the meaning in column 1.
 */
package info.dalmedor.navvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.dalmedor.navvp.WordModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper, but onUpgrade has an empty body, so raising this number leaves
     * existing tables as they are.
     */
    private static final int DATABASE_VERSION = 2;
    public static final String DATABASE_PATH = "/data/data/com.dicthub.englishsomalitranslator/databases/";
    private static final String DATABASE_NAME = "translation";
    /**
     * Set by openDatabase and by both list readers, and closed by closeDataBase.
     */
    private SQLiteDatabase myDataBase;
    private final Context context;
    /**
     * The word is the primary key, so a second insert of the same word is rejected and the stored
     * meaning is kept.
     */
    String CREATE_RECENT_TABLE = "CREATE TABLE RECENT"
            + "(recentWord TEXT PRIMARY KEY ,recentMeaning TEXT )";
    String CREATE_FAVOURITE_TABLE = "CREATE TABLE FAVOURITE"
            + "(favouriteWord TEXT PRIMARY KEY,favouriteMeaning TEXT )";

    private static final String KEY_RECENT_WORD = "recentWord";
    private static final String KEY_RECENT_Meaning = "recentMeaning";
    private static final String KEY_FAVOURITE_WORD = "favouriteWord";
    private static final String KEY_FAVOURITE_Meaning = "favouriteMeaning";

    private static final String TABLE_RECENT = "RECENT";
    private static final String TABLE_FAVOURITE = "FAVOURITE";

    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Acts only when no file exists at the database path. getReadableDatabase makes the helper
     * create the file first, and close then releases it before the asset is written over that same
     * file.
     */
    public void createDatabase() {
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                // Turns an IOException into an Error, so the caller stops instead of going on with
                // a half-copied file.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Checks only whether the file exists, so a file with any content counts as already installed.
     */
    private boolean checkDataBase() {
        boolean exist = false;

        try {
            File dbFile = context.getDatabasePath(DATABASE_NAME);
            exist = dbFile.exists();
        } catch (SQLiteException e) {
        }
        return exist;
    }

    // Copies the bundled asset database over the app's database file
    private void copyDataBase() throws IOException {
        // The target is the helper's own database file, so the copy lands where it reads.
        OutputStream myOutPut = new FileOutputStream(context.getDatabasePath(DATABASE_NAME).getPath());

        // The asset has the same name as the database file.
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in chunks of up to 1024 bytes, and read returns -1 at the end of the stream,
        // which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutPut.write(buffer, 0, length);
        }
        myInput.close();
        myOutPut.flush();
        myOutPut.close();
    }

    /**
     * Returns column 1 of the data row whose key is 'first'. If several rows match, the last one
     * read wins, and the result is null when no row matches or the query throws.
     */
    public String checker(String chck) {
        String value = null;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'first'",
                null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return value;
    }

    /**
     * Opens the file read-write directly, outside the helper's own handle management.
     */
    public void openDatabase() {
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Runs only when the helper creates a new file. Inside createDatabase that new file is then
     * overwritten by the asset copy, so the tables left afterwards are the ones the asset
     * contains.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("devtag_go", "db upgrade");
        sqLiteDatabase.execSQL(CREATE_RECENT_TABLE);
        sqLiteDatabase.execSQL(CREATE_FAVOURITE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * Always returns true because the insert result is not checked. Adding a word that is already
     * stored leaves the existing row unchanged.
     */
    public boolean addRecent(WordModel wordModel) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_RECENT_WORD, wordModel.getWord());
        values.put(KEY_RECENT_Meaning, wordModel.getMeaning());

        db.insert(TABLE_RECENT, null, values);

        db.close();
        return true;
    }

    //Delete all recent words
    public int deleteAllRecent() {
        SQLiteDatabase dbWritable = this.getWritableDatabase();
        dbWritable.execSQL("delete from RECENT");
        dbWritable.close();
        return 0;
    }

    /**
     * Reads every RECENT row in the order the table returns them. If an exception occurs, the list
     * built up to that point is returned.
     */
    public List<WordModel> getAllRecentWord() {
        List<WordModel> wordModels = new ArrayList<WordModel>();
        Cursor cursor = null;
        String query = "SELECT " + " * FROM "
                + TABLE_RECENT + ";";
        try {
            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    WordModel wordModel = new WordModel();
                    Log.d("word", "word= " + cursor.getString(0));
                    wordModel.setWord(cursor.getString(0));
                    wordModel.setMeaning(cursor.getString(1));
                    wordModels.add(wordModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }

        return wordModels;
    }

    /**
     * Like addRecent but for FAVOURITE, and it also returns true even when the word is already a
     * favourite.
     */
    public boolean addFavourite(WordModel wordModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_FAVOURITE_WORD, wordModel.getWord());
        values.put(KEY_FAVOURITE_Meaning, wordModel.getMeaning());

        db.insert(TABLE_FAVOURITE, null, values);

        db.close();
        return true;
    }

    // Deleting a single favourite word
    public int deleteFromFavourite(String favourite) {

        SQLiteDatabase db = this.getWritableDatabase();
        int i = db.delete(TABLE_FAVOURITE, KEY_FAVOURITE_WORD + " = ?",
                new String[]{String.valueOf(favourite)});
        db.close();

        return i;
    }

    /**
     * Counts FAVOURITE rows that exactly match the word, which is 0 or 1 because of the primary
     * key, so callers can use it as a yes/no flag.
     */
    public int checkerInDb(String word) {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT " + KEY_FAVOURITE_WORD + " FROM "
                + TABLE_FAVOURITE + " where " + KEY_FAVOURITE_WORD + " = ?", new String[]{String.valueOf(word)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Same pattern as getAllRecentWord but for FAVOURITE. On an exception it returns the
     * favourites read so far.
     */
    public List<WordModel> getAllFavouriteWord() {
        List<WordModel> wordModels = new ArrayList<WordModel>();
        Cursor cursor = null;
        String query = "SELECT " + " * FROM "
                + TABLE_FAVOURITE + ";";
        try {


            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {

                    WordModel wordModel = new WordModel();
                    Log.d("devtagword", "word= " + cursor.getString(0));
                    wordModel.setWord(cursor.getString(0));
                    wordModel.setMeaning(cursor.getString(1));
                    wordModels.add(wordModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }

        return wordModels;
    }


    /**
     * Same as checker but reads the data row whose key is 'second', returning null when no row
     * matches.
     */
    public String toclean(String chck) {
        String value = null;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'second'",
                null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return value;
    }
}
