/*
 * Stores fuel station data in the SQLite file opi.db under AppPaths.userDataDir. An opi table maps
 * each lid to rows of pid, oid, ob and gb, and the gasoline, pgasoline, diesel and lpg tables map
 * an id to a price. The singleton's helper creates or rebuilds the schema, and every method reuses
 * the one handle cached by openDatabase. setOpiTable and setOpiPriceTable clear and refill the
 * tables with multi-row INSERTs. selectOpi reads the rows for one lid, and selectOpiPrice looks up
 * a price for their oid values by fuel type code.
 */
package kr.cyretro.atlantruck.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import app.config.AppPaths;

import gsondata.Opi;
import gsondata.OpiPrice;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.utils.DebugLog;

public class OpiDatabase {
	private static OpiDatabase instance = null;

	/**
	 * Raising this makes the helper run onUpgrade, which drops and recreates the tables;
	 * setOpiTable also stores it in shared preferences as db_version.
	 */
	public static final int DB_VERSION = 3;
	public static final String DB_NAME = "opi.db";

	private OpiDbHelper helper;
	private SQLiteDatabase database;

	/**
	 * Number of rows gathered into one multi-row INSERT before that statement is executed and a
	 * new one begun.
	 */
	private final int maxRows = 500;
	/**
	 * Used only as the log tag in this class.
	 */
	private static final String opiRowCount = "opi";
	private static final String opiPriceTable = "opiprice";
	private static final String gasolineTable = "gasoline";
	private static final String pgasolineTable = "pgasoline";
	private static final String dieselTable = "diesel";
	private static final String lpgTable = "lpg";
	private static final String opiTable = "opi";

	private class OpiDbHelper extends SQLiteOpenHelper {
		public OpiDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		private void createTables(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + opiTable + " ( lid INTEGER NOT NULL, pid INTEGER, oid INTEGER, ob TEXT, gb TEXT);");
			db.execSQL("CREATE INDEX idx_opi ON " + opiTable + " (pid ASC);");

			db.execSQL("CREATE TABLE " + gasolineTable + " ( id INTEGER NOT NULL, price INTEGER);");
			db.execSQL("CREATE TABLE " + pgasolineTable + " ( id INTEGER NOT NULL, price INTEGER);");
			db.execSQL("CREATE TABLE " + dieselTable + " ( id INTEGER NOT NULL, price INTEGER);");
			db.execSQL("CREATE TABLE " + lpgTable + " ( id INTEGER NOT NULL, price INTEGER);");

			db.execSQL("CREATE INDEX idx_gasoline ON " + gasolineTable + " (id ASC);");
			db.execSQL("CREATE INDEX idx_pgasoline ON " + pgasolineTable + " (id ASC);");
			db.execSQL("CREATE INDEX idx_diesel ON " + dieselTable + " (id ASC);");
			db.execSQL("CREATE INDEX idx_lpg ON " + lpgTable + " (id ASC);");
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			DebugLog.logDebugTagged(opiRowCount, "onCreate(SQLiteDatabase db)");
			createTables(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			DebugLog.logDebugTagged(opiRowCount, "onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)");
			OpiDatabase.this.dropTables(db, oldVersion);
			createTables(db);
		}
	}

	/**
	 * Versions 1 and below had an opiprice table instead of the four fuel tables. For example,
	 * going from 1 to 3 drops opi and opiprice, while going from 2 to 3 drops opi and the four
	 * fuel tables.
	 */
	private void dropTables(SQLiteDatabase db, int oldVersion) {
		db.execSQL("DROP TABLE " + opiTable);
		if (oldVersion <= 1) {
			db.execSQL("DROP TABLE " + opiPriceTable);
		} else {
			db.execSQL("DROP TABLE " + gasolineTable);
			db.execSQL("DROP TABLE " + pgasolineTable);
			db.execSQL("DROP TABLE " + dieselTable);
			db.execSQL("DROP TABLE " + lpgTable);
		}
	}

	private OpiDatabase() {
		// Passing the full path as the name puts the database file under userDataDir rather than
		// in the app's default database folder.
		helper = new OpiDbHelper(AtlanSmart.appContext, AppPaths.userDataDir + DB_NAME, null, DB_VERSION);
	}

	public static OpiDatabase getInstance() {
		if (instance == null)
			synchronized (OpiDatabase.class) {
				if (instance == null)
					instance = new OpiDatabase();
			}
		return instance;
	}

	/**
	 * getWritableDatabase is called so the helper runs onCreate or onUpgrade first. A second
	 * handle to the same file is then opened and cached, and every query here uses that handle (the
	 * station and price downloads ask for it on their own threads, so it is made once).
	 */
	private synchronized SQLiteDatabase openDatabase() {
		if (database == null) {
			helper.getWritableDatabase();
			database = SQLiteDatabase.openDatabase(AppPaths.userDataDir + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}

		return database;
	}

	// Doubles single quotes so a value can be embedded in a quoted SQL literal.
	private static String escapeSql(String value) {
		// A null value returns null, which StringBuilder.append then writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Counts rows by fetching the whole table; any exception is logged and 0 is returned.
	 */
	int getOpiRowCount() {
		int count = 0;
		database = openDatabase();

		Cursor cursor = null;
		try {
			cursor = database.rawQuery("SELECT * FROM " + opiTable, null);

			count = cursor.getCount();
		} catch (Exception e) {
			DebugLog.logDebugTagged(opiRowCount, "getOpiTableRowCount :: " + e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return count;
	}

	@Nullable
	public Opi.OPIDetail[] selectOpi(long lid) {
		database = openDatabase();
		Opi.OPIDetail[] opiList = null;

		Cursor cursor = null;
		try {
			String sql = "SELECT pid, oid, ob, gb FROM " + opiTable + " WHERE lid = ?;";
			cursor = database.rawQuery(sql, new String[] { "" + lid });

			// No rows gives null rather than an empty array. An exception after the array is made
			// returns it partly filled, and an exception before that returns null.
			if (cursor.getCount() == 0)
				return null;

			opiList = new Opi.OPIDetail[cursor.getCount()];

			int i = 0;
			while (cursor.moveToNext()) {
				// The oid column is read as an int and turned back into text for OPIDetail.
				opiList[i] = new Opi.OPIDetail(cursor.getInt(0), "" + cursor.getInt(1),
						cursor.getString(2), cursor.getString(3));
				i++;
			}
		} catch (Exception e) {
			DebugLog.logDebugTagged(opiRowCount, "selectOpi :: " + e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return opiList;
	}

	/**
	 * Tries each entry's oid in array order and returns the first price found, so earlier entries
	 * win. Codes 1, 2, 4 and 129 choose the table, and the result is 0 when nothing matches or an
	 * exception occurs.
	 */
	public int selectOpiPrice(Opi.OPIDetail[] opiddetail, int type) {
		database = openDatabase();
		int ret = 0;

		Cursor cursor = null;
		try {
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT price FROM ");
			for (int i = 0, len = opiddetail.length; i < len; i++) {
				// fuel type code selects the price table
				switch (type) {
				case 1:
					sql.append(gasolineTable).append(" WHERE id = ?;");
					break;
				case 2:
					sql.append(dieselTable).append(" WHERE id = ?;");
					break;
				case 4:
					sql.append(pgasolineTable).append(" WHERE id = ?;");
					break;
				case 129:
					sql.append(lpgTable).append(" WHERE id = ?;");
					break;
				}

				if (cursor != null)
					cursor.close();
				cursor = database.rawQuery(sql.toString(), new String[] { opiddetail[i].oid + "" });

				if (cursor.moveToNext()) {
					ret = cursor.getInt(0);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.logDebugTagged(opiRowCount, "selectOpiPrice :: " + e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return ret;
	}

	/**
	 * Clears all four price tables, then sorts each item's prices into per-table INSERT buffers
	 * that are flushed every 500 rows and once more at the end.
	 */
	public void setOpiPriceTable(OpiPrice data) {
		database = openDatabase();
		database.execSQL("DELETE FROM " + gasolineTable);
		database.execSQL("DELETE FROM " + pgasolineTable);
		database.execSQL("DELETE FROM " + dieselTable);
		database.execSQL("DELETE FROM " + lpgTable);

		long startTime = System.currentTimeMillis();

		// Index 0 is gasoline, 1 is pgasoline, 2 is diesel and 3 is lpg, so code 4 maps to 1 and
		// code 2 maps to 2.
		int[] count = { 0, 0, 0, 0 };
		int index = 0;
		boolean[] header = { false, false, false, false };
		StringBuffer[] sql = new StringBuffer[4];
		for (int i = 0; i < 4; i++) {
			sql[i] = new StringBuffer();
		}

		database.beginTransaction();

		for (int i = 0; i < data.tcnt; i++) {
			OpiPrice.OPIIPriceItem item = data.item[i];

			for (int j = 0, len = item.prc.length; j < len; j++) {
				StringBuilder tempSql = new StringBuilder();

				// fuel type code -> table index; unknown codes keep the previous index
				switch (item.prc[j][0]) {
				case 1:
					index = 0;
					break;
				case 2:
					index = 2;
					break;
				case 4:
					index = 1;
					break;
				case 129:
					index = 3;
					break;
				}

				// Each prc entry holds the fuel code at [0] and the price at [1], giving one tuple
				// ('id','price').
				tempSql.append("('").append(escapeSql(String.valueOf(item.id))).append("','").append(item.prc[j][1]).append("')");

				// The first row of a batch opens it with INSERT INTO table VALUES; later rows are
				// joined with a comma.
				if (header[index] == false) {
					header[index] = true;

					StringBuilder headerSql = new StringBuilder();
					headerSql.append("INSERT INTO ");
					switch (index) {
					case 0:
						headerSql.append(gasolineTable).append(" VALUES ");
						break;
					case 1:
						headerSql.append(pgasolineTable).append(" VALUES ");
						break;
					case 2:
						headerSql.append(dieselTable).append(" VALUES ");
						break;
					case 3:
						headerSql.append(lpgTable).append(" VALUES ");
						break;
					}
					sql[index].append(headerSql.toString());
				} else if (count[index] != 0) {
					sql[index].append(",");
				}
				sql[index].append(tempSql.toString());
				count[index]++;

				// For example, the 500th diesel row executes that statement and empties the
				// buffer, so the 501st starts a fresh INSERT. A failed batch is logged and the
				// loop goes on.
				if (count[index] == maxRows) {
					sql[index].append(";");
					try {
						database.execSQL(sql[index].toString());
					} catch (SQLException e) {
						e.printStackTrace();
						DebugLog.logDebugTagged(opiRowCount, e.toString());
					}
					header[index] = false;
					count[index] = 0;

					sql[index].setLength(0);
				}
			}
		}
		database.setTransactionSuccessful();
		database.endTransaction();

		// The second transaction runs whatever partial batch each of the four buffers still holds.
		database.beginTransaction();
		for (int i = 0; i < 4; i++) {
			// A table with no pending rows leaves only a semicolon here; any SQLException from
			// executing it is caught and logged.
			sql[i].append(";");

			try {
				database.execSQL(sql[i].toString());
			} catch (SQLException e) {
				e.printStackTrace();
				DebugLog.logDebugTagged(opiRowCount, e.toString());
			}
		}
		database.setTransactionSuccessful();
		database.endTransaction();

		long endTime = System.currentTimeMillis();
		DebugLog.logTagged("Oil", "setOpiPriceTable endTime : " + (endTime - startTime) / 1000.0f);
	}

	public void setOpiTable(Opi data) {
		database = openDatabase();
		// This DELETE runs before beginTransaction, so it is not undone when the inserts below
		// fail.
		database.execSQL("DELETE FROM " + OpiDatabase.opiTable);

		StringBuilder sql = new StringBuilder();
		database.beginTransaction();
		try {
			boolean isHead = false;

			try {
				int count = 0;
				for (int i = 0; i < data.tcnt; i++) {
					Opi.OPIItem opiItem = data.item[i];

					for (int j = 0, len = opiItem.item.length; j < len; j++) {
						if (opiItem.item[j] == null)
							continue;
						StringBuilder tempSql = new StringBuilder();

						// An empty oid or the literal text null is stored as 0.
						String oid = "0";
						if (opiItem.item[j] == null || opiItem.item[j].oid.equals("")
								|| opiItem.item[j].oid.equals("null"))
							oid = "0";
						else
							oid = opiItem.item[j].oid;

						tempSql.append("('").append(opiItem.lid).append("','").append(opiItem.item[j]. pid).append("','")
						       .append(escapeSql(oid)).append("','").append(escapeSql(opiItem.item[j].ob)).append("','")
						       .append(escapeSql(opiItem.item[j].gb)).append("')");

						if (!isHead) {
							isHead = true;
							sql.append("INSERT INTO ").append(OpiDatabase.opiTable).append(" VALUES ");
						} else if (count != 0) {
							sql.append(",");
						}

						sql.append(tempSql.toString());
						count++;

						// Full batches of 500 end with a semicolon; the last partial batch runs
						// without one.
						if (count == maxRows) {
							sql.append(";");
							database.execSQL(sql.toString());

							sql.setLength(0);
							isHead = false;
							count = 0;
						}
					}
				}

				if (sql.length() > 0)
					database.execSQL(sql.toString());
				// db_version is saved only after every insert has succeeded.
				database.setTransactionSuccessful();

				SharedPreferences prefs = AtlanSmart.sharedPrefs;
				prefs.edit().putInt("db_version", DB_VERSION).apply();
			} catch (Exception e) {
				DebugLog.logDebugTagged(opiRowCount, e.toString());
			}
		} finally {
			// Without setTransactionSuccessful, which an exception skips, this rolls back every
			// insert made in this call.
			database.endTransaction();
		}
	}
}
