/*
 * Keeps a local English voice database in step with a version number supplied from outside.
 * checkDbVersion does nothing until setServerDbVersion stores a nonzero version; then, if the
 * database file exists, DbCheckTask reads VERSION from TB_VERSION and, when the server number is
 * higher or the file cannot be opened or queried, deletes the file and requests
 * EN_Voice_<version>.zip from the multi-language server, while with no file it downloads straight
 * away. A successful response hands the body to DbDownloadTask, which writes the zip, extracts the
 * database and deletes the zip. zipFileName is shared by the two tasks through the owning
 * instance, so downloadDb must set it before the download task reads it.
 */
package kr.cyretro.atlantruck.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.config.AppPaths;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

import network.ApiClientFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiWaveDbManager {
    // 멀티음성 엔진 안내 기능

    private static final int TYPE_CHECK = 1;
    private static final int TYPE_DOWNLOAD = 2;

    /**
     * Static, so every MultiWaveDbManager shares it; 0 means no server version has been set and
     * makes checkDbVersion return without doing anything.
     */
    private static int serverDbVersion = 0; // 서버db version

    private static final String logTag = "MultiWaveDBManager";
    private final String dbFileName= "EN_Voice.db";
    /**
     * Empty until downloadDb names the zip; deleteFile ignores an empty name, so removing the zip
     * before that does nothing.
     */
    private String zipFileName = "";

    private void deleteFile(String mFileName)
    {
        // Without this check an empty name would make the path the data directory itself.
        if(!mFileName.equals(""))
        {
            try
            {
                File file = new File(AppPaths.userDataDir + mFileName);
                if(file.exists())
                {
                    file.delete();
                    DebugLog.logVerbose(logTag);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void setServerDbVersion(int dbVersion)
    {
        serverDbVersion = dbVersion;
    }

    private static int getServerDbVersion()
    {
        return serverDbVersion;
    }

    private static class DbCheckTask extends AsyncTask<Integer, Integer, Boolean>
    {
        private final String zipPrefix = "EN_Voice_";
        private final String zipSuffix = ".zip";

        private final int initialType = 1;
        private DbHelper helper;
        private SQLiteDatabase db;
        private MultiWaveDbManager owner;

        /**
         * Creates and migrates nothing: the file is expected to come from the extracted zip, and a
         * file lacking TB_VERSION simply makes the version query throw, which leads to the
         * delete-and-download path.
         */
        private class DbHelper extends SQLiteOpenHelper{
            private DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
                super(context, name, factory, version);
            }
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }

        private DbCheckTask(MultiWaveDbManager owner) {
            helper = null;
            db = null;
            this.owner = owner;
        }

        /**
         * Reuses the helper across calls and reports false instead of throwing when the file
         * cannot be opened, which sends the check to delete and re-download.
         */
        private boolean openHelper(){
            try {
                if(helper == null) {
                    helper = new DbHelper(AtlanSmart.appContext, AppPaths.userDataDir + owner.dbFileName, null, 1);
                }
                db = helper.getReadableDatabase();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        private void downloadDb(){
            try {
                // Example: server version 12 gives the name EN_Voice_12.zip, which the download
                // task then writes and deletes.
                DbCheckTask.this.owner.zipFileName = zipPrefix + MultiWaveDbManager.getServerDbVersion() + zipSuffix;
                // This full URL is only logged; the request itself goes to the base server with
                // the zip name as its argument.
                String strDownloadUrl = MgrConfig.getInstance().multiLangServer + owner.zipFileName;

                DebugLog.logTagged(logTag, "RetrofitService.url : " + strDownloadUrl);
                Call<ResponseBody> call = ApiClientFactory.create(MgrConfig.getInstance().multiLangServer).downloadFile(owner.zipFileName);
                // enqueue returns at once, so downloadDb finishes before any byte arrives and the
                // check task's result stays false.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful() && response.body() != null) {
                            try {
                                // Reading the body is handed to a separate task, which writes,
                                // extracts and deletes the zip.
                                new DbDownloadTask(DbCheckTask.this.owner).execute(response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                                DebugLog.logDebugTagged(logTag, "Exception : " + e.toString());
                            }

                        } else {
                            DebugLog.logDebugTagged(logTag, "download onResponse Failed");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DebugLog.logDebugTagged(logTag, "download onFailure");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebugTagged(logTag, "Exception : " + e.toString());
            }
        }

        @Override
        protected Boolean doInBackground(Integer... integers) {
            boolean result = false;
            int reqType;
            try {
                reqType = integers[0];
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if(reqType == TYPE_CHECK){
                if(openHelper()) {

                    Cursor cursor = null;
                    try {
                        // Only the first row counts, since the loop breaks after it; with no row
                        // at all the body never runs, result stays false and nothing is
                        // downloaded.
                        cursor = db.rawQuery("SELECT VERSION FROM TB_VERSION;", null);
                        while(cursor.moveToNext()) {
                            int mlDbVersion = cursor.getInt(0);
                            DebugLog.logTagged(logTag, "mlDBVersion : " + mlDbVersion + ", serverDBVersion : " + MultiWaveDbManager.getServerDbVersion());
                            // Example: server 5 against local 3 replaces the file; server 3
                            // against local 3 or 4 keeps it and returns true.
                            if(MultiWaveDbManager.getServerDbVersion() > mlDbVersion) {
                                // Cursor and helper are closed before the file is removed, and
                                // cursor is nulled so the finally block does not close it again.
                                cursor.close();
                                cursor = null;
                                helper.close();
                                owner.removeDbFile(DbCheckTask.this.owner.dbFileName);
                                downloadDb();
                            } else {
                                result = true;
                            }
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(cursor != null) {
                            cursor.close();
                            cursor = null;
                        }
                        helper.close();
                        owner.removeDbFile(DbCheckTask.this.owner.dbFileName);
                        downloadDb();
                    } finally {
                        if(cursor != null) {
                            cursor.close();
                        }
                        helper.close();
                    }
                } else {
                    //try db open failed
                    DebugLog.logTagged(logTag, "DB 오픈실패. 파일삭제. 다운로드");
                    try {
                        owner.removeDbFile(DbCheckTask.this.owner.dbFileName);
                        downloadDb();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.logDebugTagged(logTag, "Exception : " + e.toString());
                    }
                }
            } else if(reqType == TYPE_DOWNLOAD){
                // No local file: download at once, and result stays false.
                downloadDb();
            }
            // True only when the local version is current; onPostExecute just logs it.
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            DebugLog.logTagged(logTag, "result : " + result);
        }
    }

    private void removeDbFile(String dbFileName) {
        deleteFile(dbFileName);
    }


    public void checkDbVersion() {
        if(getServerDbVersion() == 0){
            DebugLog.logTagged(logTag, "serverDBVersion : " + getServerDbVersion());
            return;
        }
        try {
            File file = new File(AppPaths.userDataDir + dbFileName);
            DbCheckTask task = new DbCheckTask(this);
            // An existing file is checked against the server version; a missing one is downloaded
            // straight away.
            int reqType = file.exists() ? TYPE_CHECK : TYPE_DOWNLOAD;
            DebugLog.logTagged(logTag, "reqType ==> " + reqType);
            // AsyncTask.execute is meant to be called on the main thread; the check itself runs on
            // AsyncTask's background executor.
            task.execute(reqType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class DbDownloadTask extends AsyncTask<ResponseBody, Integer, Boolean>
    {
        private MultiWaveDbManager owner;
        private DbDownloadTask(MultiWaveDbManager owner) {
            this.owner = owner;
        }
        @Override
        protected Boolean doInBackground(ResponseBody... responseBodies) {
            boolean result = false;
            InputStream is = null;
            FileOutputStream fo = null;
            try {
                is = responseBodies[0].byteStream();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            boolean extracted;
            try {
                // The zip lands in the data directory under the name downloadDb chose, so that
                // must have run first.
                String filePath = AppPaths.userDataDir + owner.zipFileName;
                fo = new FileOutputStream(filePath);

                // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                byte[] bytes = new byte[1024];
                int read;
                while((read = is.read(bytes)) != -1) {
                    fo.write(bytes, 0, read);
                }

                // Any exception while writing or extracting marks the download failed.
                new ZipExtractor(owner.dbFileName, owner.zipFileName, AppPaths.userDataDir).extract();
                extracted = true;

            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebugTagged(logTag, "Exception : " + e.toString());
                extracted = false;
            }
            try {
                // The zip is removed whether or not extraction worked; result only becomes true
                // after a successful extraction.
                owner.removeDbFile(owner.zipFileName);
                result = extracted;
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebugTagged(logTag, "Exception : " + e.toString());
            }
            if(is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    DebugLog.logDebugTagged(logTag, "InputStream error :: " + ex.toString());
                }
            }
            if(fo != null) {
                try {
                    fo.close();
                } catch (IOException ex) {
                    DebugLog.logDebugTagged(logTag, "FileOutputStream :: " + ex.toString());
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            DebugLog.logTagged(logTag, "result : " + result);
        }


    }
}
