/*
 * Opens the SQLite file sound.mdb under AppPaths.basePath plus "UserData/" at schema version 3.
 * When the database is first created it makes the sound, RGSsound and RGSummaryErrorStr tables; on
 * upgrade it adds the tables that older versions lacked. The constructor opens the database at
 * once, so creation or upgrade runs when the helper is built rather than at the first query.
 * Write-ahead logging is turned off both at creation and on every open.
 */
package kr.cyretro.atlantruck.jni;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.AppPaths;

public class DataDBHelper extends SQLiteOpenHelper {

    public final static String DB_PATH = AppPaths.basePath + "UserData/";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, and each older
     * version needs its own case there.
     */
    public static final int DB_VERSION = 3;

    public DataDBHelper(Context context) {
        super(context, DB_PATH + "sound.mdb", null, DB_VERSION);
        try {
            // Opening here triggers onCreate or onUpgrade immediately; a failure is only printed
            // and construction still completes.
            getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    //테이블 생성
    @Override
    public void onCreate(SQLiteDatabase db) {
        // A SQLiteException from any statement is printed, and the statements after it are
        // skipped.
        try {
            db.disableWriteAheadLogging();
            db.execSQL("CREATE TABLE IF NOT EXISTS sound (" +
                    "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "Voice_text TEXT, " +
                    "data BLOB, " +
                    "fileExist INTEGER);");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON sound(Voice_text);");
            db.execSQL("CREATE TABLE IF NOT EXISTS RGSsound (" +
                    "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "Voice_text TEXT, " +
                    "data BLOB, " +
                    "fileExist INTEGER);");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSsound(Voice_text);");
        db.execSQL("CREATE TABLE IF NOT EXISTS RGSummaryErrorStr (" +
                "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "RGSErrorStr TEXT);");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSummaryErrorStr(RGSErrorStr);");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    //이전 버전에 없던 테이블 생성
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DataDBHelper", "oldVersion = " + oldVersion);
        Log.e("DataDBHelper", "newVersion = " + newVersion);

        try {
            db.beginTransaction();
            // Each case breaks, so every case lists all tables missing at that version: from 1
            // both RGSsound and RGSummaryErrorStr are created, from 2 only RGSummaryErrorStr, and
            // any other old version changes nothing.
            switch(oldVersion) {
                case 1:
                    db.execSQL("CREATE TABLE IF NOT EXISTS RGSsound (" +
                            "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "Voice_text TEXT, " +
                            "data BLOB, " +
                            "fileExist INTEGER);");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSsound(Voice_text);");
                    db.execSQL("CREATE TABLE IF NOT EXISTS RGSummaryErrorStr (" +
                            "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "RGSErrorStr TEXT);");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSummaryErrorStr(RGSErrorStr);");
                    break;

                case 2:
                    db.execSQL("CREATE TABLE IF NOT EXISTS RGSummaryErrorStr (" +
                            "idx INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "RGSErrorStr TEXT);");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSummaryErrorStr(RGSErrorStr);");
                    break;

                default:
                    break;
            }

            // Reached only when no exception was thrown; otherwise endTransaction in finally rolls
            // the statements back. Only IllegalStateException is caught, so SQL errors still
            // propagate.
            db.setTransactionSuccessful();
        } catch (IllegalStateException e) {
            Log.e("DataDBHelper" , "err = " + e.toString());
        } finally {
            db.endTransaction();
        }
    }
}
