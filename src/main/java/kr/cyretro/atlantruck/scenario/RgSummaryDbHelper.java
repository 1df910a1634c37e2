/*
 * Manages the RGSummaryStr.db SQLite file under the app base path through one process-wide helper.
 * On construction it copies the bundled asset database into place when no file exists yet. It then
 * opens the file for writing and, if that fails, deletes the file once and reopens it so onCreate
 * builds an empty schema. getInstance builds the single helper lazily from the application
 * context. getReadDatabase hands out one shared connection opened straight from the file path,
 * apart from the helper's own managed connection.
 */
package kr.cyretro.atlantruck.scenario;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.config.AppPaths;

import kr.cyretro.atlantruck.AtlanSmart;

/**
 * RGSummaryStr.db 데이터베이스 헬퍼
 */
public class RgSummaryDbHelper extends SQLiteOpenHelper {
	public static final int DB_VERSION = 1;
	
	public static final String DB_PATH = AppPaths.basePath + "RGSummaryStr.db";
	
	/**
	 * Double-checked lazy singleton; volatile so a thread that sees a non-null value also sees the
	 * fully constructed helper.
	 */
	public static volatile RgSummaryDbHelper instance = null;
	
	/**
	 * Static, so it is shared by every helper instance. It is opened at most once under the class
	 * lock in getReadDatabase and is not closed anywhere in this class.
	 */
	private static SQLiteDatabase database = null;
	
	private final Context context;
	
    public RgSummaryDbHelper(Context context){
        super(context, DB_PATH, null, DB_VERSION);
        this.context = context;
        
        try {
            // An IOException from the asset copy is swallowed, so a missing or partial copy only
            // shows up when the file is opened next.
            ensureDatabase();
        }catch(IOException e){
        }
        try{
            getWritableDatabase();
        }catch(SQLiteException ex){
            File f = new File(DB_PATH);
            if(f.delete()){
                getWritableDatabase();
            }
        }
    }
	
	/**
	 * DB파일 유무 확인
	 */
	private boolean dbExists() {
		File dbFile = new File(DB_PATH);
		return dbFile.exists();
	}
	
	/**
	 * Asset의 .db 파일을 DB 위치로 Copy
	 * 
	 * @throws IOException
	 */
	private void copyAssetDb() throws IOException {
		InputStream input = context.getAssets().open("RGSummaryStr.db");
		OutputStream output = new FileOutputStream(DB_PATH);
		
		// Copies the asset in 1024-byte chunks until read reports no more bytes.
		byte[] data = new byte[1024];
		int length = -1;
		while ((length = input.read(data)) > 0) {
			output.write(data, 0, length);
		}
		
		output.flush();
		output.close();
		
		input.close();
	}
	
	public static RgSummaryDbHelper getInstance() {
		if (instance == null) {
			synchronized (RgSummaryDbHelper.class) {
				if (instance == null) {
					instance = new RgSummaryDbHelper(AtlanSmart.appContext);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * DB 유무 확인 및 Asset의 .db 파일 기본 DB 위치로 Copy
	 * 
	 * @throws IOException
	 */
	public void ensureDatabase() throws IOException {
		if (dbExists() == false) {
			// Opening and closing first lets the helper create the database file, which the asset
			// copy then overwrites with the bundled contents.
			this.getWritableDatabase();
			this.close();
			copyAssetDb();
		}
	}
	
	/**
	 * DB 위치의 DB객체 반환 (처음 호출 시 한 번 연다)
	 */
	public SQLiteDatabase getReadDatabase() {
		synchronized (RgSummaryDbHelper.class) {
			if (database == null) {
				// Every caller gets this same connection after the first call, whichever thread
				// opened it.
				database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
			return database;
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS RGSummaryStr (RGSKey INTEGER PRIMARY KEY AUTOINCREMENT, RGSStr TEXT);");
			// The unique index on RGSStr makes inserting an already stored string fail, so each
			// string maps to one RGSKey.
			db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS ux01 ON RGSummaryStr(RGSStr);");
		}catch(SQLiteException e){}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Commits an empty transaction, so moving between schema versions changes nothing.
			db.beginTransaction();
			
			db.setTransactionSuccessful();
			
		} catch(IllegalStateException e){
			
		} finally{
			db.endTransaction();
		}
	}
}
