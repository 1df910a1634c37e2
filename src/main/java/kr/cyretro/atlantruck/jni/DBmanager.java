/*
 * Writes a voice text and its byte data into the DataDBHelper database. It uses the RGSsound table
 * when the guide type code maps to TYPE_EXT_WAVE_RGSUMMARY and the sound table otherwise. A row
 * that already has that text is updated, and in any other case a row is inserted. The static
 * helper is built lazily, then closed and cleared after every write.
 */
package kr.cyretro.atlantruck.jni;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import kr.cyretro.atlantruck.AtlanSmart;

public class DBmanager {

    private static final String TAG = "chulsoo";

    private static DataDBHelper mHelper = null;

    /**
     * Row id of the last insert into sound, or -1 until one succeeds; the next insert into sound
     * binds idx to this value plus one.
     */
    private static long mSoundIndex = -1;
    /**
     * The same, for the RGSsound table.
     */
    private static long mRGSoundIndex = -1;

    private static ExtWaveType GuideType;

    // DataDBHelper 얻어오기
    private static SQLiteDatabase openWritableDB() {
        if(mHelper == null){
            mHelper = new DataDBHelper(AtlanSmart.appContext);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * Calls are serialized on the class lock. Any exception is printed and swallowed, so the
     * caller cannot tell whether the write happened.
     */
    public static synchronized void insertBlobData(String voiceText, byte[] voiceData, long exist_flag, int nGuideType) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        int cursorCount = 0;
        SQLiteStatement statement = null;


        // A code outside 1000..1007 yields null, which is not TYPE_EXT_WAVE_RGSUMMARY, so such
        // codes go to the sound table.
        ExtWaveType extWaveType = ExtWaveType.fromInteger(nGuideType);

        String sql = null;

        try {
            database = openWritableDB();

            if (extWaveType == ExtWaveType.TYPE_EXT_WAVE_RGSUMMARY) {
                sql = "SELECT count(*) FROM RGSsound WHERE Voice_text = ?";

                cursor = database.rawQuery(sql, new String[] {voiceText});
            } else {
                sql = "SELECT count(*) FROM sound WHERE Voice_text = ?";

                cursor = database.rawQuery(sql, new String[] {voiceText});
            }

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cursorCount = cursor.getInt(0);
            }

            // Only a count of exactly 1 updates; a count of 0, or anything above 1, inserts.
            if (cursorCount == 1) {
                ContentValues cv = new ContentValues();
                cv.put("Voice_text", voiceText);

                // With any other flag the row keeps its previous blob and only fileExist is
                // rewritten.
                if (exist_flag == 1) {
                    cv.put("data", voiceData);
                }
                cv.put("fileExist", exist_flag);

                database.update(extWaveType == ExtWaveType.TYPE_EXT_WAVE_RGSUMMARY ? "RGSsound" : "sound",
                        cv, "Voice_text = ?", new String[] {voiceText});
            } else {
                // The placeholder count depends on exist_flag, and the binds below follow the same
                // rule: flag 1 binds idx, Voice_text, data, fileExist; otherwise idx, Voice_text,
                // fileExist, leaving data NULL.
                if (ExtWaveType.fromInteger(nGuideType) == ExtWaveType.TYPE_EXT_WAVE_RGSUMMARY) {
                    if (exist_flag == 1) {
                        statement = database.compileStatement("INSERT INTO RGSsound(idx, Voice_text, data, fileExist) " +
                                "VALUES (?, ?, ?, ?);");
                    } else {
                        statement = database.compileStatement("INSERT INTO RGSsound(idx, Voice_text, fileExist) " +
                                "VALUES (?, ?, ?);");
                    }
                } else {
                    if (exist_flag == 1) {
                        statement = database.compileStatement("INSERT INTO sound(idx, Voice_text, data, fileExist) " +
                                "VALUES (?, ?, ?, ?);");
                    } else {
                        statement = database.compileStatement("INSERT INTO sound(idx, Voice_text, fileExist) " +
                                "VALUES (?, ?, ?);");
                    }
                }

                // Binding null lets SQLite choose the AUTOINCREMENT key; otherwise idx is the last
                // row id plus one, so after an insert that returned 7 the next row gets 8.
                if (ExtWaveType.fromInteger(nGuideType) != ExtWaveType.TYPE_EXT_WAVE_RGSUMMARY) {
                    if (mSoundIndex == -1) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, mSoundIndex + 1);
                    }
                } else {
                    if (mRGSoundIndex == -1) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, mRGSoundIndex + 1);
                    }
                }
                statement.bindString(2, voiceText);

                if (exist_flag == 1) {
                    statement.bindBlob(3, voiceData);
                    statement.bindLong(4, exist_flag);
                } else {
                    statement.bindLong(3, exist_flag);
                }

                long resultId = statement.executeInsert();

                if (ExtWaveType.fromInteger(nGuideType) == ExtWaveType.TYPE_EXT_WAVE_RGSUMMARY) {
                    mRGSoundIndex = resultId;
                } else {
                    mSoundIndex = resultId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (statement != null) {
                statement.close();
            }

            // The next call therefore builds a new DataDBHelper, whose constructor reopens the
            // database.
            mHelper.close();
            mHelper = null;
        }
    }

    public static void setContextForDBHelper(Context context) {
        if (mHelper == null)
            mHelper = new DataDBHelper(context);
    }
}
