/*
 * Manages the app's local SQLite file at DB_PATH. The helper creates the schema from the
 * ...TableSql builders in onCreate, migrates stored versions 17 to 22 in onUpgrade, and copies a
 * bundled asset database when no file is present. The update methods run single UPDATE statements
 * through a second, static connection that openDatabase opens lazily, separate from the helper's
 * own. Most of them match rows by m_nPoiID plus exact X and Y coordinates, some also by title.
 * Every update method catches SQLiteException and returns normally, so callers get no result or
 * row count.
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
 * 앱 로컬 SQLite DB 생성/갱신 관리
 */

public class ScenarioDatabase extends SQLiteOpenHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object. The
     * constructor is public too, so creating an instance directly does not set this field.
     */
    public static volatile ScenarioDatabase instance = null;
    private final Context context;
    /**
     * On first open the helper compares this with the file's stored version; a lower stored
     * version runs onUpgrade(db, old, 23). onUpgrade has cases only up to 22, so raising this also
     * needs a new case there, or the default branch leaves the schema as it was.
     */
    public static final int DB_VERSION = 23;//db 업뎃시 카운트를 높임
    /**
     * Passed to the helper as the database name and reused by openDatabase, databaseExists and the
     * asset copy, so all four work on this one file.
     */
    public static final String DB_PATH = AppPaths.userDataDir + "AtlanSmartSQLiteDB.db";
    /**
     * Static, so one connection is shared by every update method and every instance; openDatabase
     * sets it once and later calls return the same object.
     */
    private static SQLiteDatabase database = null;

    /**
     * getWritableDatabase makes the helper open or create the file at once, running onCreate or
     * onUpgrade. If it throws, the file is deleted and opened again only when the delete succeeds.
     * A failure on that second try propagates out of the constructor.
     */
    public ScenarioDatabase(Context context) {
        super(context, DB_PATH, null, DB_VERSION);
        try {
            getWritableDatabase();
        } catch (SQLiteException e) {
            File tmpfIle = new File(DB_PATH);
            boolean result = tmpfIle.delete();
            if (result)
                getWritableDatabase();
        }
        // Must be set before copyDatabaseIfMissing, which reads the assets through this context.
        this.context = context;
        try {
            // An IOException from the copy is dropped, leaving whatever file the helper already
            // produced.
            copyDatabaseIfMissing();
        } catch (IOException e) {
        }
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building one. The instance is always built from
     * AtlanSmart.appContext.
     */
    public static ScenarioDatabase getInstance() {
        if (instance == null) {
            synchronized (ScenarioDatabase.class) {
                if (instance == null) {
                    instance = new ScenarioDatabase(AtlanSmart.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Checks only that a file exists at DB_PATH, not its contents or schema version.
     */
    private boolean databaseExists() {
        File dbFile = new File(DB_PATH);
        return dbFile.exists();
    }

    /**
     * FileOutputStream truncates any file already at DB_PATH, then the asset is copied in
     * 1024-byte chunks. For example, a 2,500-byte asset is written as 1024, 1024 and 452 bytes,
     * after which read returns -1 and the loop ends.
     */
    private void copyDatabaseFromAssets() throws IOException {

        InputStream inputStream = context.getAssets().open("AtlanSmartSQLiteDB.db");
        OutputStream outputStream = new FileOutputStream(DB_PATH);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        // The output is flushed and closed before the input, and only after the whole copy has
        // finished.
        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

    //Create the GarageInfo Table

    public String garageInfoTableSql() {
        // Holds fewer columns than HomeInfo, with no subtitle, building, distance, phone, register
        // time or EndFlag. It already includes m_nAddrecode, which onUpgrade depends on.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE GarageInfo (");
        createQuery.append(" GarageInfo_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" m_szHcodeAddress TEXT,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        createQuery.append(" m_szJibun TEXT,");
        createQuery.append(" m_szNewAddress TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nAddrecode TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the HomeInfo Table

    public String homeInfoTableSql() {
        // Same column set and defaults as OfficeInfo. EndFlag defaults to 1 here, while RecentDest
        // defaults it to 0.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE HomeInfo (");
        createQuery.append(" HomeInfo_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" m_szLocSubTitle TEXT,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        createQuery.append(" m_szHcodeAddress TEXT,");
        createQuery.append(" m_szNewAddress TEXT,");
        createQuery.append(" m_szJibun TEXT,");
        createQuery.append(" m_szBuildingName TEXT,");
        createQuery.append(" m_nDistance INTEGER,");
        createQuery.append(" m_szTelNum TEXT,");
        createQuery.append(" m_bAttatchedBuilding INTEGER,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" myplace_id INTEGER,");
        createQuery.append(" m_nDetailType INTEGER,");
        createQuery.append(" EndFlag INTEGER DEFAULT 1,");
        createQuery.append(" m_EvSid TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nAddrecode TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the HotFilter data Table

    public String hotFilterTableSql() {
        // Stores the filter choices as plain integer and text columns; no shown method updates
        // this table.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE HotFilterData (");
        createQuery.append(" HotFilter_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" mainFoodKind INTEGER,");
        createQuery.append(" detailFoodKind TEXT,");
        createQuery.append(" feature TEXT,");
        createQuery.append(" Money INTEGER,");
        createQuery.append(" opentime INTEGER,");
        createQuery.append(" parking INTEGER,");
        createQuery.append(" drive INTEGER,");
        //To indicate the ending of querey text.
        createQuery.append(" str TEXT");

        createQuery.append(");");

        return createQuery.toString();
    }

    /**
     * For example, ("RecentDest", 3, 100, 127.1, 37.5) builds UPDATE RecentDest SET visitCount =
     * '3' WHERE m_nPoiID = '100' AND (m_nPoiCoordX = '127.1') AND (m_nPoiCoordY = '37.5'). Only
     * tables with a visitCount column, RecentDest and FavoriteInfo, accept it.
     */
    public void updateVisitCount(String tableName, int visitCount, int nPoiID, double x, double y) {
        try {
            database = openDatabase();
            // Every value is embedded as quoted text. Against INTEGER or REAL columns SQLite
            // applies the column's affinity, so '100' matches 100. Coordinates are compared for
            // exact equality using Double.toString, so 127.0 is written as '127.0', and a value
            // off in its last digit matches no row.
            String query = "UPDATE " + tableName + " SET visitCount = '" + visitCount + "' WHERE m_nPoiID = '" + nPoiID + "' AND " + "(m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query);
        }catch (SQLiteException e){
            };
    }

    /**
     * Adds the title to the match. The title is bound through ? so any quotes in it are passed as
     * data, while the numbers are still embedded in the SQL text.
     */
    public void updateVisitCountByTitle(String tableName, int visitCount, int nPoiID, String title, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET visitCount = '" + visitCount + "' WHERE m_nPoiID = '" + nPoiID +
                    "' AND " + "(m_szLocTitle = ?) AND (m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query, new Object[]{title});
        }catch(SQLiteException e) {};
    }

    /**
     * Same match as updateVisitCount but sets visitTime, a column that only RecentDest and
     * FavoriteInfo declare.
     */
    public void updateVisitTime(String tableName,long visitTime, int nPoiID, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET visitTime = '" + visitTime + "' WHERE m_nPoiID = '" + nPoiID + "' AND " + "(m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query);
        }catch(SQLiteException e){};
    }


    //Create the OfficeInfo Table

    public String officeInfoTableSql() {
        // Identical columns to HomeInfo, and both received m_EvSid and m_nAddrecode in onUpgrade
        // cases 19 and 21.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE OfficeInfo (");
        createQuery.append(" OfficeInfo_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" m_szLocSubTitle TEXT,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        createQuery.append(" m_szHcodeAddress TEXT,");
        createQuery.append(" m_szNewAddress TEXT,");
        createQuery.append(" m_szJibun TEXT,");
        createQuery.append(" m_szBuildingName TEXT,");
        createQuery.append(" m_nDistance INTEGER,");
        createQuery.append(" m_szTelNum TEXT,");
        createQuery.append(" m_bAttatchedBuilding INTEGER,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" myplace_id INTEGER,");
        createQuery.append(" m_nDetailType INTEGER,");
        createQuery.append(" EndFlag INTEGER DEFAULT 1,");
        createQuery.append(" m_EvSid TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nAddrecode TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the PrevUserTable

    public String prevUserTableSql() {
        // Holds only an autoincrement key and a text user id.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE PrevUser (");
        createQuery.append(" prevUser_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        //To indicate the ending of querey text.
        createQuery.append(" PrevUserID TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    /**
     * The visitTime counterpart of updateVisitCountByTitle: title bound, id and coordinates
     * embedded.
     */
    public void updateVisitTimeByTitle(String tableName, long visitTime, int nPoiID,String title, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET visitTime = '" + visitTime + "' WHERE m_nPoiID = '" + nPoiID +
                    "' AND " + "(m_szLocTitle = ?) AND (m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query, new Object[]{title});
        }catch(SQLiteException e){};
    }

    //Create the RecentDest Table

    public String recentDestTableSql() {
        // The widest table. Beyond the HomeInfo-style fields it has m_nEntCnt with the TEXT column
        // m_nEPoirCoordArr, m_wpX and m_wpY, and the visitCount and visitTime counters, both
        // defaulting to 0.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE RecentDest (");
        createQuery.append(" RecentDest_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" m_szLocSubTitle TEXT,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        createQuery.append(" m_szHcodeAddress TEXT,");
        createQuery.append(" m_szNewAddress TEXT,");
        createQuery.append(" m_szJibun TEXT,");
        createQuery.append(" m_szBuildingName TEXT,");
        createQuery.append(" m_nDistance INTEGER,");
        createQuery.append(" m_szTelNum TEXT,");
        createQuery.append(" m_bAttatchedBuilding INTEGER,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" m_nEntCnt INTEGER,");
        createQuery.append(" m_nEPoirCoordArr TEXT,");
        createQuery.append(" m_nDetailType INTEGER,");
        createQuery.append(" m_wpX INTEGER,");
        createQuery.append(" m_wpY INTEGER,");
        createQuery.append(" EndFlag INTEGER DEFAULT 0,");
        createQuery.append(" visitCount INTEGER DEFAULT 0,");
        createQuery.append(" visitTime INTEGER DEFAULT 0,");
        createQuery.append(" m_EvSid TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nAddrecode TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the recentVisitInfo2 Table

    public String recentVisitInfo2TableSql() {
        // Coordinates and times are TEXT here, so matches against this table compare strings:
        // '127.1' and '127.10' differ. onUpgrade creates it for stored versions 17 and 18.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE recentVisitInfo2 (");
        createQuery.append(" RecentVisitInfo2_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX TEXT,");
        createQuery.append(" m_nPoiCoordY TEXT,");
        createQuery.append(" m_nStartPoiCoordX TEXT,");
        createQuery.append(" m_nStartPoiCoordY TEXT,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" startTime TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" visitTime TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the RegionHCodeGungu Table

    public String regionHCodeGunguTableSql() {
        // Stores the district names for each nHCode, with the matching szSido.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE RegionHCodeGungu (");
        createQuery.append(" RegionHCodeGungu_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" nHCode INTEGER,");
        createQuery.append(" szSido TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" szGungu TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the RegionHCodeSido Table

    public String regionHCodeSidoTableSql() {
        // nIdx and nCnt sit next to each sido's nHCode.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE RegionHCodeSido (");
        createQuery.append(" RegionHCodeSido_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" nHCode INTEGER,");
        createQuery.append(" nIdx INTEGER,");
        createQuery.append(" nCnt INTEGER,");
        //To indicate the ending of querey text.
        createQuery.append(" szSido TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the RegionVersion Table

    public String regionVersionTableSql() {
        // A single-column version record kept apart from the region rows.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE RegionVersion (");
        createQuery.append(" RegionVersion_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_strVersion TEXT");

        createQuery.append(");");

        return createQuery.toString();
    }

    //Create the SearchHistory Table

    public String searchHistoryTableSql() {
        // The only key besides the autoincrement id that any update uses is m_Name, through
        // updateRegisterTimeByName.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE SearchHistoryInfo (");
        createQuery.append(" SearchHistoryInfo_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_Name TEXT,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" historyType TEXT,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nPoiID INTEGER");
        createQuery.append(");");
        return createQuery.toString();
    }

    /**
     * Runs only when no file exists at DB_PATH. It first opens the database for writing, which
     * lets the helper create the schema, then overwrites that file with the asset copy.
     */
    public void copyDatabaseIfMissing() throws IOException {
        if (!databaseExists()) {
            getWritableDatabase();

            copyDatabaseFromAssets();
        }
    }

    //Create the TradeSearchHistory Table
    public String tradeSearchHistoryTableSql() {
        // Same columns as SearchHistoryInfo. onUpgrade creates it in case 22, the last step for
        // every stored version from 17 up.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE TradeSearchHistory (");
        createQuery.append(" TradeSearchHistory_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_Name TEXT,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" historyType TEXT,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nPoiID INTEGER");
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the CateCodeVersion Table
    public String cateCodeVersionTableSql() {
        // Unlike the other builders, the column fragments here have no leading space; the
        // statement is still valid because "(" and ", " separate them.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE CateCodeVersion (");
        createQuery.append("CateCodeVersion_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
        createQuery.append("m_strVersion TEXT");
        //To indicate the ending of querey text.
        createQuery.append(");");

        return createQuery.toString();
    }

    //Create the UserData Table

    public String userDataTableSql() {
        // Three text columns plus the autoincrement key.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE UserData (");
        createQuery.append(" UserData_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_szUserID TEXT,");
        createQuery.append(" m_szPassword TEXT,");

        //To indicate the ending of querey text.
        createQuery.append(" m_szEmail TEXT");
        createQuery.append(");");

        return createQuery.toString();
    }
    /**
     * The flags include NO_LOCALIZED_COLLATORS but not CREATE_IF_NECESSARY, so the file must
     * already exist. Otherwise the open throws an SQLiteException, which the update methods catch.
     * Read-write access is the default, since OPEN_READWRITE is 0.
     */
    public SQLiteDatabase openDatabase() {
        if (database == null) {
            database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
        return database;
    }

    /**
     * The address code is bound through ?, while id and coordinates are embedded as quoted text.
     */
    public void updateAddressCode(String tableName, String addressCode, int nPoiID, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET m_nAddrecode = ? WHERE m_nPoiID = '" + nPoiID +
                    "' AND " + "(m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query, new Object[]{addressCode});
        }catch(SQLiteException e){};
    }

    //Create the CateMajorCode Table

    public String cateMajorCodeTableSql() {
        // Major category names, each with an nIdx and nCnt.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE CateMajorCode (");
        createQuery.append(" CateMajorCode_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" nIdx INTEGER,");
        createQuery.append(" nCnt INTEGER,");
        //To indicate the ending of querey text.
        createQuery.append(" szCateName TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    /**
     * Rows are found by id and coordinates, not by their current title, so every row at that point
     * gets the new title.
     */
    public void updateTitle(String tableName, String title, int nPoiID, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET m_szLocTitle = ? WHERE m_nPoiID = '" + nPoiID +
                    "' AND " + "(m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query, new Object[]{title});
        }catch(SQLiteException e){};
    }

    /**
     * Sets startTime while matching on title, id and coordinates; among the shown tables only
     * recentVisitInfo2 has a startTime column.
     */
    public void updateStartTime(String tableName,long startTime, int nPoiID,String title, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET startTime = '" + startTime +
                    "' WHERE m_nPoiID = '" + nPoiID + "' AND " + "(m_szLocTitle = ?) AND (m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query, new Object[]{title});
        }catch(SQLiteException e){};
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {

            db.execSQL(prevUserTableSql());
            db.execSQL(favoriteLastUpdateTimeTableSql());
            db.execSQL(hotFilterTableSql());
            db.execSQL(userDataTableSql());
            db.execSQL(cateMajorCodeTableSql());
            db.execSQL(cateSubCodeTableSql());
            db.execSQL(cateCodeVersionTableSql());
            db.execSQL(searchHistoryTableSql());
            db.execSQL(recentDestTableSql());
            db.execSQL(favoriteInfoTableSql());
            db.execSQL(homeInfoTableSql());
            db.execSQL(officeInfoTableSql());
            db.execSQL(garageInfoTableSql());
            db.execSQL(regionHCodeSidoTableSql());
            db.execSQL(regionHCodeGunguTableSql());
            db.execSQL(regionVersionTableSql());
            db.execSQL(foodHistoryTableSql());
            db.execSQL(recentVisitInfo2TableSql());
            db.execSQL(tradeSearchHistoryTableSql());

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    /**
     * oldVersion picks the starting step, and each step falls through into the next up to 22:
     * 17 and 18 create recentVisitInfo2, then 19 adds m_EvSid to four tables, and so on.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps run in one transaction. An IllegalStateException skips
        // setTransactionSuccessful, so endTransaction rolls the steps back. An SQLiteException is
        // not caught here: it propagates after endTransaction runs in finally.
        try {
            db.beginTransaction();
            // A stored version below 17 matches no case and falls into default, so nothing
            // changes. For example, oldVersion 20 creates GarageInfo, then adds m_nAddrecode to
            // four tables while skipping GarageInfo, then creates TradeSearchHistory.
            switch (oldVersion) {
                case 17:
                case 18:
                    db.execSQL(recentVisitInfo2TableSql());
                case 19:
                    String addRecentDestEvSid = "ALTER TABLE RecentDest ADD COLUMN m_EvSid TEXT";
                    String addFavoriteInfoEvSid = "ALTER TABLE FavoriteInfo ADD COLUMN m_EvSid TEXT";
                    String addHomeInfoEvSid = "ALTER TABLE HomeInfo ADD COLUMN m_EvSid TEXT";
                    String addOfficeInfoEvSid = "ALTER TABLE OfficeInfo ADD COLUMN m_EvSid TEXT";
                    db.execSQL(addRecentDestEvSid);
                    db.execSQL(addFavoriteInfoEvSid);
                    db.execSQL(addHomeInfoEvSid);
                    db.execSQL(addOfficeInfoEvSid);
                case 20:
                    db.execSQL(garageInfoTableSql());
                case 21:
                    String addRecentDestAddrecode = "ALTER TABLE RecentDest ADD COLUMN m_nAddrecode TEXT";
                    String addFavoriteInfoAddrecode = "ALTER TABLE FavoriteInfo ADD COLUMN m_nAddrecode TEXT";
                    String addHomeInfoAddrecode = "ALTER TABLE HomeInfo ADD COLUMN m_nAddrecode TEXT";
                    String addOfficeInfoAddrecode = "ALTER TABLE OfficeInfo ADD COLUMN m_nAddrecode TEXT";
                    String addGarageInfoAddrecode= "ALTER TABLE GarageInfo ADD COLUMN m_nAddrecode TEXT";
                    db.execSQL(addRecentDestAddrecode);
                    db.execSQL(addFavoriteInfoAddrecode);
                    db.execSQL(addHomeInfoAddrecode);
                    db.execSQL(addOfficeInfoAddrecode);
                    // When the switch started at 20, GarageInfo was created just above with
                    // m_nAddrecode already in it, and adding the column again would fail. Only a
                    // GarageInfo that existed before, at version 21, gets the ALTER.
                    if (oldVersion >= 21)
                        db.execSQL(addGarageInfoAddrecode);
                case 22:
                    // The only break on the migration path; every earlier case falls through to
                    // here.
                    db.execSQL(tradeSearchHistoryTableSql());
                    break;
                default:
                    break;

            }

            // Reached only if every step above succeeded.
            db.setTransactionSuccessful();
        } catch (IllegalStateException e) {
        } finally {
            db.endTransaction();
        }
    }

    //Create the CateSubCode Table

    public String cateSubCodeTableSql() {
        // The key column is named CateMajorCode_id; each row holds one arr_SubCate text value.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE CateSubCode ");
        createQuery.append("(CateMajorCode_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append("arr_SubCate TEXT");
        //To indicate the ending of querey text.
        createQuery.append(");");
        return createQuery.toString();
    }

    //Create the FavoriteInfo Table

    public String favoriteInfoTableSql() {
        // Like RecentDest, but with m_myPlace_Id, and EndFlag defaults to 1.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE FavoriteInfo (");
        createQuery.append(" FavoriteInfo_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" m_nPoiID INTEGER,");
        createQuery.append(" m_nPoiCoordX REAL,");
        createQuery.append(" m_nPoiCoordY REAL,");
        createQuery.append(" m_nEPoiCoordX REAL,");
        createQuery.append(" m_nEPoiCoordY REAL,");
        createQuery.append(" m_szLocTitle TEXT,");
        createQuery.append(" m_szLocSubTitle TEXT,");
        createQuery.append(" m_szLcodeAddress TEXT,");
        createQuery.append(" m_szHcodeAddress TEXT,");
        createQuery.append(" m_szNewAddress TEXT,");
        createQuery.append(" m_szJibun TEXT,");
        createQuery.append(" m_szBuildingName TEXT,");
        createQuery.append(" m_nDistance INTEGER,");
        createQuery.append(" m_szTelNum TEXT,");
        createQuery.append(" m_bAttatchedBuilding INTEGER,");
        createQuery.append(" registerTimeMillis REAL,");
        createQuery.append(" m_myPlace_Id INTEGER,");
        createQuery.append(" m_nEntCnt INTEGER,");
        createQuery.append(" m_nEPoirCoordArr TEXT,");
        createQuery.append(" m_nDetailType INTEGER,");
        createQuery.append(" m_wpX INTEGER,");
        createQuery.append(" m_wpY INTEGER,");
        createQuery.append(" EndFlag INTEGER DEFAULT 1,");
        createQuery.append(" visitCount INTEGER DEFAULT 0,");
        createQuery.append(" visitTime INTEGER DEFAULT 0,");
        createQuery.append(" m_EvSid TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" m_nAddrecode TEXT");
        createQuery.append(");");
        return createQuery.toString();
    }

    /**
     * The time and id are wrapped in double quotes. SQLite reads a double-quoted token that names
     * no column as a string literal, so "1700000000000" acts as text, and the REAL column's
     * affinity turns it back into a number.
     */
    public void updateRegisterTime(String tableName, long time, int nPoiID, double x, double y) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET registerTimeMillis = \"" + time + "\" WHERE m_nPoiID = \"" +
                    nPoiID + "\" " + "AND (m_nPoiCoordX = '" + x + "') AND (m_nPoiCoordY = '" + y + "')";
            database.execSQL(query);
        }catch(SQLiteException e){};
    }

    //Create the FavoriteLastUpdateTime Table
    public String favoriteLastUpdateTimeTableSql() {
        // The key column is named HotFilter_id; each row pairs a Last_Update_Time string with a
        // UserID.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE FavoriteLastUpdateTime (");
        createQuery.append(" HotFilter_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append(" Last_Update_Time TEXT,");
        //To indicate the ending of querey text.
        createQuery.append(" UserID Text");
        createQuery.append(");");

        return createQuery.toString();
    }

    /**
     * The time is embedded unquoted, so it is stored as a number, and the name is bound. This fits
     * tables with an m_Name column, such as SearchHistoryInfo and TradeSearchHistory.
     */
    public void updateRegisterTimeByName(String tableName, long time, String m_Name) {
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET registerTimeMillis = " + time + " WHERE m_Name = ?";
            database.execSQL(query, new Object[]{m_Name});
        }catch(SQLiteException e){};
    }

    //Create the FoodHistoryInfo Table

    public String foodHistoryTableSql() {
        // No key column is declared, so rows are told apart only by SQLite's implicit rowid.
        StringBuilder createQuery = new StringBuilder("CREATE TABLE FoodHistoryInfo ");
        createQuery.append("(type INTEGER, order_type INTEGER, name TEXT, order_score INTEGER,");
        createQuery.append(" code Long, x DOUBLE, y DOUBLE, r_name TEXT, rb_id INTEGER, m_Point INTEGER);");

        return createQuery.toString();
    }

    /**
     * Matches on m_nPoiID alone, so every row with that id changes whatever its coordinates. For
     * example, (table, 2, 100) sets m_nType = 2 WHERE m_nPoiID = '100'.
     */
    public void updateType(String tableName,int nType,int nPoiID){
        try {
            database = openDatabase();
            String query = "UPDATE " + tableName + " SET m_nType = " + nType + " WHERE m_nPoiID = " + '\'' + nPoiID + '\'';
            database.execSQL(query);
        }catch(SQLiteException e){};
    }

}
