/*
 * Stores rows pairing HM_KR with HM_EN text in a local SQLite file, plus a one-row table holding a
 * data version. getInstance builds a single instance whose constructor opens the file at dbPath
 * through DbOpenHelper, deleting the file and reopening once if opening fails. loadLanguageData
 * replaces every data row on an AsyncTask, and saveVersion replaces the version row on the calling
 * thread. getTranslation and getVersion read back, falling back to the input or 0.
 */
package kr.cyretro.atlantruck.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import app.config.AppPaths;

import gsondata.HighwayMultiLang;

import java.io.File;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.utils.DebugLog;

public class HighwayLangDatabase {
    private final static String dataTableName = "TB_DATA";
    private final static String versionTableName = "TB_VERSION";
    private static HighwayLangDatabase instance;
    public static final String dbPath = AppPaths.userDataDir + "highwayMultiLang.db";
    /**
     * Schema version given to DbOpenHelper; raising it makes onUpgrade drop and recreate both
     * tables, discarding stored rows and the saved version.
     */
    private final int version = 1;
    private DbOpenHelper openHelper = null;
    private SQLiteDatabase database = null;

    public HighwayLangDatabase() {
        openHelper = new DbOpenHelper(AtlanSmart.appContext, dbPath, null, version);
        try {
            if (database == null) {
                database = openHelper.getWritableDatabase();
            }
            // If the open returned null rather than throwing, the file is deleted and opened once
            // more.
            if (database == null) {
                File dbFile = new File(dbPath);
                boolean isDeleted = dbFile.delete();
                if (isDeleted) {
                    database = openHelper.getWritableDatabase();
                }
            }
        } catch (SQLException e) {
            // Deleting the file makes the retry run onCreate on a fresh file; if the delete fails,
            // database stays null.
            File dbFile = new File(dbPath);
            boolean isDeleted = dbFile.delete();
            if (isDeleted) {
                database = openHelper.getWritableDatabase();
            }
            e.printStackTrace();
        }
    }

    private void createTables(SQLiteDatabase database) {
        // Neither table has a key or unique constraint, so duplicate HM_KR rows can exist and
        // reads take whichever row the cursor returns first.
        database.execSQL("CREATE TABLE " + versionTableName + " ( Version INTEGER);");
        database.execSQL("CREATE TABLE " + dataTableName + " ( HM_CODE INTEGER, HM_KR TEXT, HM_EN TEXT);");
    }

    /**
     * Failures are printed, not thrown, and only the file is removed; the open database handle is
     * left as it is.
     */
    private void deleteDbFile() {
        try {
            File dbFile = new File(dbPath);
            if (dbFile.exists()) {
                dbFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain DROP TABLE without IF EXISTS throws if either table is missing.
     */
    private void dropTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE " + versionTableName);
        database.execSQL("DROP TABLE " + dataTableName);
    }

    /**
     * Double-checked locking, so only the first call constructs the instance and opens the file.
     */
    public static HighwayLangDatabase getInstance() {
        if (instance == null) {
            synchronized (HighwayLangDatabase.class) {
                if (instance == null) {
                    instance = new HighwayLangDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 both when the table is empty and when the query throws.
     */
    public int getVersion() {
        int version = 0;
        Cursor cursor = null;
        try {
            String query = "SELECT Version FROM " + versionTableName + ";";
            cursor = database.rawQuery(query, null);
            if (cursor.moveToNext()) {
                version = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return version;
    }

    public String getTranslation(String value) {
        String translation = "";
        Cursor cursor = null;
        try {
            String query = "SELECT HM_EN FROM " + dataTableName + " WHERE HM_KR=?;";
            DebugLog.logVerbose("query = " + query);
            cursor = database.rawQuery(query, new String[]{value});
            if (cursor.moveToNext()) {
                translation = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty or missing translation falls back to the input: getTranslation("abc") with no
        // row whose HM_KR is "abc" returns "abc".
        if ("".equals(translation) || translation == null || translation.length() <= 0) {
            translation = value;
        }
        return translation;
    }

    public void loadLanguageData(HighwayMultiLang highwayMultiLang) {
        // Returns at once; rows are written later on a background thread, so reads made right
        // after this call can still see the old table.
        new InsertLangTask().execute(highwayMultiLang);
    }

    private class InsertLangTask extends AsyncTask<HighwayMultiLang, Void, Void> {
        @Override
        protected Void doInBackground(HighwayMultiLang... highwayMultiLangs) {
            HighwayMultiLang highwayMultiLang = highwayMultiLangs[0];
            final int length = highwayMultiLang.Item.length;
            // The delete and every insert share one transaction: if any step throws,
            // setTransactionSuccessful is skipped, the file is deleted, and endTransaction then
            // rolls back.
            database.beginTransaction();
            try {
                database.execSQL("DELETE FROM " + dataTableName);
                for (int i = 0; i < length; i++) {
                    ContentValues contentValues = new ContentValues();
                    // Each value is concatenated to a string, so a null field is stored as the
                    // text null; SQLite's INTEGER affinity turns numeric text in HM_CODE back into
                    // an integer.
                    contentValues.put("HM_CODE", "" + highwayMultiLang.Item[i].HM_CODE);
                    contentValues.put("HM_KR", "" + highwayMultiLang.Item[i].HM_KR);
                    contentValues.put("HM_EN", "" + highwayMultiLang.Item[i].HM_EN);
                    database.insert(dataTableName, null, contentValues);
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                deleteDbFile();
                e.printStackTrace();
            } finally {
                database.endTransaction();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DebugLog.logVerbose("Displayed dataInsertTask onPostExecute!!!");
        }
    }

    public void saveVersion(int version) {
        // Same delete-then-insert pattern, run on the calling thread, so the table ends with a
        // single row holding the new version.
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM " + versionTableName);
            ContentValues contentValues = new ContentValues();
            contentValues.put("Version", "" + version);
            database.insert(versionTableName, null, contentValues);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            deleteDbFile();
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * SQLiteOpenHelper calls onCreate when the file has no schema version yet and onUpgrade when
     * the stored version is lower than the one passed in.
     */
    private class DbOpenHelper extends SQLiteOpenHelper {
        private DbOpenHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        private DbOpenHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version,
                             DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dropTables(db);
            createTables(db);
        }
    }
}
