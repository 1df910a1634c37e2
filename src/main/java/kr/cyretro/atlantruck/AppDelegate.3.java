package kr.cyretro.atlantruck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import gsondata.resultRegionCode;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.manager.AreaItem;
import kr.cyretro.atlantruck.manager.DataManager;
import kr.cyretro.atlantruck.manager.MajorCodeItem;
import kr.cyretro.atlantruck.manager.ServerDataHolder;
import kr.cyretro.atlantruck.manager.SharedState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.scenario.SearchPoi;

import network.ApiClientFactory;
import network.AtlanApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.config.AppPaths;

public class AppDelegate {
	private static AppDelegate instance = null;
	private static final String TAG = "MappersAppDelegate";
	
	private String deviceToken = "";
	
	public boolean busy = false;
	public boolean enabled = true;

	
	private AesCipher cipher = MgrConfig.getInstance().m_cipher;
	private SQLiteDatabase database;

	/**
	 * A table is emptied only when its loader reports it empty or unparseable. A thrown
	 * SQLiteException skips the deletes after it.
	 */
	private void clearStaleCategoryCodes() {
		try {
			if (!loadCategoryVersion()) {
				database.execSQL("DELETE FROM CateCodeVersion");
			}
			if (!loadMajorCodes()) {
				database.execSQL("DELETE FROM CateMajorCode");
				// Blanks the category version held in ServerDataHolder so it is not kept for a
				// code table that was just emptied.
				ServerDataHolder.getInstance().content = "";
			}
			if (!loadCateSubCodes()) {
				database.execSQL("DELETE FROM CateSubCode");
				ServerDataHolder.getInstance().content = "";
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps column 1 of the last row as the category version. Returns false only for an empty
	 * table. A SQLite error or a recreated table still returns true, so the caller deletes nothing
	 * then.
	 */
	private boolean loadCategoryVersion() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM CateCodeVersion", null);
			if (!result.moveToFirst()) {
				return false;
			}

			while (!result.isAfterLast()) {
				ServerDataHolder.getInstance().content = result.getString(1);

				result.moveToNext();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();

		} catch (IllegalStateException e) {
			// A cursor that cannot be read leads to the table being dropped, recreated empty and
			// the schema version set to 23.
			try {
				database.execSQL("DROP TABLE CateCodeVersion");

				database.execSQL(ScenarioDatabase.getInstance().cateCodeVersionTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
				e1.printStackTrace();
			}

		} finally {
			if (result != null)
				result.close();
		}

		return true;
	}

	private boolean loadMajorCodes() {
		int i = 0;
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM CateMajorCode", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				MajorCodeItem obj = new MajorCodeItem();

				try {
					// Column 0 is not read; values start at column 1.
					obj.code = result.getInt(1);
					obj.order = result.getInt(2);
					obj.name = result.getString(3);
					// Rows are inserted at index 0, 1, 2... in cursor order. If entries is not
					// empty beforehand, older items end up behind the new ones.
					ServerDataHolder.getInstance().entries.add(i, obj);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					// A NumberFormatException discards every code loaded so far, so the list ends
					// up either fully loaded or empty.
					result.close();
					ServerDataHolder.getInstance().entries.clear();
					return false;
				}
			}
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE CateMajorCode");

				database.execSQL(ScenarioDatabase.getInstance().cateMajorCodeTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
			// nothing loaded: leave an empty list and report failure, also when an error was thrown
			if (i == 0) {
				ServerDataHolder.getInstance().entries.clear();
				return false;
			}
		}
		return true;
	}

	/**
	 * Only the first OfficeInfo row is read, into FavoriteManager.officePlace. Returns false for
	 * an empty table or a NumberFormatException, and true otherwise, including after a SQLite
	 * error.
	 */
	private boolean loadOfficeInfo() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM OfficeInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				poi.subTitle = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.hcodeAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.jibunAddress = result.getString(11);
				poi.buildingName = result.getString(12);
				poi.distance = result.getInt(13);
				poi.telNum = result.getString(14);
				poi.attachedCount = result.getInt(15);

				poi.regTime = result.getLong(16);

				poi.myplaceId = result.getInt(17);
				poi.detailType = result.getInt(18);
				poi.endFlag = result.getInt(19);
				poi.eSid = result.getString(20);
				poi.addrecode = result.getString(21);

				FavoriteManager.getInstance().officePlace = poi;

				return true;
			} catch (NumberFormatException e) {
				// A parse error clears the whole favorites list, not just officePlace.
				FavoriteManager.getInstance().favorites.clear();
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE OfficeInfo");

				database.execSQL(ScenarioDatabase.getInstance().officeInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Opens the database itself when it is not open yet. Reads fewer columns than OfficeInfo, with
	 * column 7 going to hcodeAddress and column 8 to lcodeAddress.
	 */
	private boolean loadGarageInfo() {
		Cursor result = null;
		try {
			if (database == null) {
				database = ScenarioDatabase.getInstance().openDatabase();
			}
			result = database.rawQuery("SELECT * FROM GarageInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				poi.hcodeAddress = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.jibunAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.addrecode = result.getString(11);

				FavoriteManager.getInstance().garagePlace = poi;

				return true;
			} catch (NumberFormatException e) {
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE GarageInfo");

				database.execSQL(ScenarioDatabase.getInstance().garageInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Uses the OfficeInfo column layout and stores the result in FavoriteManager.homePlace.
	 */
	private boolean loadHomeInfo() {
		Cursor result = null;
		try {
			if (database == null) {
				database = ScenarioDatabase.getInstance().openDatabase();
			}
			result = database.rawQuery("SELECT * FROM HomeInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				poi.subTitle = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.hcodeAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.jibunAddress = result.getString(11);
				poi.buildingName = result.getString(12);
				poi.distance = result.getInt(13);
				poi.telNum = result.getString(14);
				poi.attachedCount = result.getInt(15);

				poi.regTime = result.getLong(16);

				poi.myplaceId = result.getInt(17);
				poi.detailType = result.getInt(18);
				poi.endFlag = result.getInt(19);
				poi.eSid = result.getString(20);
				poi.addrecode = result.getString(21);

				FavoriteManager.getInstance().homePlace = poi;

				return true;
			} catch (NumberFormatException e) {
				FavoriteManager.getInstance().favorites.clear();
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE HomeInfo");

				database.execSQL(ScenarioDatabase.getInstance().homeInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	private void clearStaleRegionCodes() {
		try {
			if (!loadSidoCodes()) {
				database.execSQL("DELETE FROM RegionHCodeSido");
			}
			if (!loadGunguCodes()) {
				database.execSQL("DELETE FROM RegionHCodeGungu");
			}
			if (!loadRegionVersion()) {
				database.execSQL("DELETE FROM RegionVersion");
			}
		} catch (SQLiteException e) {
		}
	}
	
	/**
	 * Fills SharedState.secondaryItems from RegionHCodeGungu. There is no empty-list check, so an
	 * error with nothing loaded still returns true.
	 */
	private boolean loadGunguCodes() {
		int i = 0;
		Cursor result = null;

		try {
			result = database.rawQuery("SELECT * FROM RegionHCodeGungu", null);
			if (!result.moveToFirst()) {
				return false;
			}

			while (!result.isAfterLast()) {
				DataManager obj = new DataManager();

				try {
					obj.sidoCode = result.getInt(1);
					obj.code = result.getString(2);
					obj.name = result.getString(3);
					SharedState.getInstance().secondaryItems.add(i, obj);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					result.close();
					SharedState.getInstance().secondaryItems.clear();
					return false;
				}
			}

		} catch (SQLiteException e) {
			e.printStackTrace();

		} catch (IllegalStateException e) {
			try {

				database.execSQL("DROP TABLE RegionHCodeGungu");

				database.execSQL(ScenarioDatabase.getInstance().regionHCodeGunguTableSql());

				database.setVersion(23);

			} catch (SQLiteException e1) {
			}

		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}

	private boolean loadSidoCodes() {
		int i = 0;
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM RegionHCodeSido", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				AreaItem obj = new AreaItem();
				try {
					obj.code = result.getInt(1);
					obj.x = result.getInt(2);
					obj.y = result.getInt(3);
					obj.name = result.getString(4);
					SharedState.getInstance().primaryItems.add(i, obj);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					result.close();
					SharedState.getInstance().primaryItems.clear();
					return false;
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE RegionHCodeSido");

				database.execSQL(ScenarioDatabase.getInstance().regionHCodeSidoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
				e1.printStackTrace();
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	private boolean loadRegionVersion() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM RegionVersion", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				SharedState.getInstance().code = result.getString(1);
				result.moveToNext();
			}
		} catch (SQLiteException e) {

		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE RegionVersion");

				database.execSQL(ScenarioDatabase.getInstance().regionVersionTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();	
		}
		return true;
	}
	
	/**
	 * Sends the stored region version (SharedState.code). On an accepted answer, both region lists
	 * are replaced and saved.
	 */
	private void fetchRegionCodes() {
		Call<resultRegionCode> downCodeList = ApiClientFactory.create(AtlanApi.memberServerUrl)
				.downloadRegionCode("1", SharedState.getInstance().code);
		// 여기서 비동기적으로 처리
		downCodeList.enqueue(new Callback<resultRegionCode>() {
			private void applyRegionCodes(resultRegionCode res) {
				// The old lists are cleared before being replaced, so any holder of the old
				// references sees them empty.
				SharedState.getInstance().primaryItems.clear();
				SharedState.getInstance().primaryItems = res.getHCodeSido();
				SharedState.getInstance().secondaryItems.clear();
				SharedState.getInstance().secondaryItems = res.getHCodeGungu();
				AppDelegate.saveRegionCodes(AppDelegate.this);
			}

			@Override
			public void onResponse(Call<resultRegionCode> call, Response<resultRegionCode> response) {
				final resultRegionCode res = response.body();
				// A failed HTTP status, an empty body or an isok of 0 leaves the cached region
				// codes unchanged, and network failures are ignored as well.
				if (!response.isSuccessful() || res == null) {
					return;
				}
				if (res.isok == 0) {
					return;
				}
				// Retrofit calls back on the Android main thread, so applying and saving run on a
				// separate thread.
				Runnable run = new Runnable() {
					@Override
					public void run() {
						applyRegionCodes(res);
					}
				};
				Thread thread = new Thread(run);
				thread.start();
			}

			@Override
			public void onFailure(Call<resultRegionCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Rewrites version.data and empties the CROSSPATTERN folder when the stored version differs
	 * from version or the file is empty. If the file exists but cannot be opened or read, nothing
	 * is cleared or rewritten.
	 */
	private void checkCrossPatternVersion(int version) {
		boolean isrewrite = true;
		String path = AppPaths.rootCopy + "MAP/CROSSPATTERN/";
		FileOutputStream out = null;
		File file = new File(path + "version.data");
			
		if (file.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			if (in != null) {
				byte[] bytes = new byte[(int) file.length()];
				ByteBuffer buf = ByteBuffer.allocate((int) bytes.length);
				boolean error = false;
				try {
					in.read(bytes);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
					error = true;
				}
				
				if (!error) {
					buf.put(bytes);
					buf.position(0);

					// the last byte of version.data holds the stored pattern version
					byte stored = 0;
					boolean readFailed = true;
					try {
						// An empty file makes this index -1, which throws, so readFailed stays
						// true and the file is rewritten even when version is 0.
						stored = buf.get(bytes.length - 1);
						readFailed = false;
					} catch (Exception e) {
					}
					
					// stored is a signed byte, so it can only match a version in -128..127. For
					// example, a stored 0x05 matches version 5.
					if (version == stored) {
						isrewrite = readFailed;
					}
				} else {
					isrewrite = false;
				}
			} else {
				isrewrite = false;
			}
		}
		
		if (isrewrite) {
			// The folder is emptied before the directory is recreated and the new version written,
			// so version.data is only written over a fresh folder.
			clearDirectory(path);
			try {
				StorageUtils.makeDirectory(path);
				file.createNewFile();
				
				out = new FileOutputStream(path + "version.data");
				// write(int) keeps only the low 8 bits, so version 300 is stored as 44.
				out.write(version); out.flush();
				out.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
