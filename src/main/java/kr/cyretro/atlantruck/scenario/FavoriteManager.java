/*
 * Keeps the signed-in user's favorite places, home, office, garage and recent destinations in
 * memory lists mirrored to local SQLite tables, and keeps them in step with two remote services
 * through asynchronous Retrofit calls. The edit entry points renameFavorite, registerPlace,
 * matchSelectedLocation and syncSelectedItems first run fetchFavorites. It pulls the changes since
 * the stored last-update stamp, merges them into favorites and the tables, then picks
 * registerFavorite, modifyFavorite or deleteSelectedFavorites by listUpdateMode. The garage goes
 * through loadOnThread and dispatchLoad to a separate vehicle-home service. Fields such as
 * pendingItem, tempPlace, newName, placeKind, listType and the selected lists carry a request into
 * its later callbacks, so one operation should end before the next sets them. AppState progress
 * flags and a dialog are raised when a request starts and cleared by its callbacks, and listeners
 * are told on the UI thread.
 */
package kr.cyretro.atlantruck.scenario;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.widget.Toast;

import androidx.annotation.NonNull;

import gsondata.Check_Favorite_List;
import gsondata.Delete_Favorite;
import gsondata.Modify_Favorite;
import gsondata.Reg_Favorite;
import gsondata.fbs.MemberBaseInfo;
import gsondata.fbs.QueryVehicleHomeReqBody;
import gsondata.fbs.QueryVehicleHomeResBody;
import gsondata.fbs.RegisterVehicleHomeReqBody;
import gsondata.fbs.ResBody;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import network.ApiClientFactory;
import network.AtlanApi;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AppDelegate;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.ExternalAppLauncher;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.SearchHistory;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS;
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.DialogManager;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteManager {

	/**
	 * Single shared instance, created lazily by getInstance; every other class reaches the lists
	 * and tables through it.
	 */
	private static FavoriteManager instance = null;

	/**
	 * Sync only: handleFavoriteList merges the server list, notifies listeners and clears the
	 * fetching flag.
	 */
	public static final int MODE_SYNC = 0;
	/**
	 * After the sync, handleFavoriteList registers pendingItem through registerFavorite, or first
	 * evicts one favorite when addMode is 0 and the list holds 500. As a loadOnThread mode, the
	 * same value 1 registers pendingItem as the garage.
	 */
	public static final int MODE_REGISTER_HOME = 1;
	/**
	 * After the sync, handleFavoriteList sorts the favorites and sends the deletion built from
	 * selectedItems and selectedKinds.
	 */
	public static final int MODE_REGISTER_OFFICE = 2;
	/**
	 * After the sync, handleFavoriteList sorts the favorites and sends the rename or visit update
	 * prepared by renameFavorite.
	 */
	public static final int MODE_REFRESH = 3;

	/**
	 * Recent destinations. After addRecentDestination, index 0 is the newest and the list keeps at
	 * most 50 entries.
	 */
	public ArrayList<SearchPoi> recentDests = new ArrayList<>();
	/**
	 * Registered favorites. handleFavoriteList stops adding server entries once it holds 500, and
	 * the eviction path in handleFavoriteList relies on that exact size.
	 */
	public ArrayList<SearchPoi> favorites = new ArrayList<>();
	/**
	 * Parallel to selectedKinds. It holds one copied favorite for each kind 0 entry, in the same
	 * order, and deleteSelectedFavorites walks both with a separate index that advances only on
	 * kind 0.
	 */
	public ArrayList<SearchPoi> selectedItems = new ArrayList<>();
	/**
	 * Selection kinds: 0 is a favorite (its copy is in selectedItems), 1 is home and 2 is office.
	 */
	public ArrayList<Integer> selectedKinds = new ArrayList<>();
	/**
	 * Search-history items copied by loadManagerItems, newest first. buildHistoryList appends them
	 * last.
	 */
	public ArrayList<HistoryItem> managerItems = new ArrayList<>();
	public ArrayList<SearchPoi> backupList = new ArrayList<>();
	public ArrayList<SearchPoi> extraList = new ArrayList<>();

	/**
	 * Scratch lists that buildHistoryList clears and refills on every call, one for each history
	 * group.
	 */
	private ArrayList<HistoryItem> historyItems = new ArrayList<>();
	private ArrayList<HistoryItem> recentItems = new ArrayList<>();
	private ArrayList<HistoryItem> myPlaceItems = new ArrayList<>();

	public ArrayList<SearchPoi> cachedItems = new ArrayList<>();
	public ArrayList<SearchPoi> auxiliaryItems = new ArrayList<>();

	/**
	 * Newest timeMillis first.
	 */
	public static Comparator<HistoryItem> BY_DATE_DESC = (x1, x2) -> compareHistory(x1, x2);

	/**
	 * Newest regTime first. addRecentDestination depends on this order to find the oldest entry at
	 * the end.
	 */
	public static Comparator<SearchPoi> BY_TIME_DESC = (x1, x2) -> compareByTimeDesc(x1, x2);

	public static Comparator<SearchPoi> BY_NAME = (x1, x2) -> compareByName(x1, x2);

	/**
	 * Ascending by the status field, which sortFavorites fills with the scaled distance from the
	 * GPS position before sorting.
	 */
	public static Comparator<SearchPoi> BY_DISTANCE = (x1, x2) -> compareByDistance(x1, x2);

	/**
	 * Highest visitCount first. Collections.sort is stable, so ties keep the order the list had
	 * before.
	 */
	public static Comparator<SearchPoi> BY_VISIT_COUNT = (x1, x2) -> compareByVisitCount(x1, x2);

	/**
	 * New title for the pending rename, set by renameFavorite and sent by modifyFavorite.
	 */
	String newName;
	/**
	 * Empty SearchPoi when none is set. A server entry with POI ID 0 is stored with poiId -2 for
	 * home and -3 for office, and the matching code clamps negative IDs back to 0 before
	 * comparing.
	 */
	public SearchPoi homePlace;
	public SearchPoi officePlace;
	public SearchPoi garagePlace;
	/**
	 * Favorite picked by renameFavorite. modifyFavorite looks it up again in favorites after the
	 * sync.
	 */
	public SearchPoi tempPlace;
	public boolean pending;
	public int mode;

	/**
	 * Statement head used by insertFavoriteRows for each batched row.
	 */
	private final String insertPrefix = "INSERT INTO FavoriteInfo VALUES ";
	public SQLiteDatabase database;
	/**
	 * Set back to true when a sync, register or delete request ends, including its failure paths.
	 */
	public boolean isIdle = true;
	AesCipher cipher;
	MgrConfig config;
	int placeKind;
	/**
	 * Decimal server stamp sent with checkFavoriteList. It is "0" when no stamp is stored, or when
	 * fetchFavoriteList forces a full list.
	 */
	public String lastUpdateTime = "0";
	public int retryCount = 0;
	/**
	 * Starts true. addRecentDestination, both notify paths and setChanged set it, and isChanged
	 * reads it.
	 */
	private boolean changed = true;
	public int hiddenCount = 0;
	public boolean needsRefresh = false;
	public int pageSize = 50;
	int listType;
	/**
	 * Copy of the place waiting to be registered. registerFavorite reads it as a favorite and
	 * registerVehicleHome reads it as the garage.
	 */
	SearchPoi pendingItem;
	/**
	 * Registration kind sent to the server. 0 means an ordinary favorite, which gets a local
	 * duplicate check and the 500-entry eviction. Any other value sends a negative poiId as 0.
	 */
	int addMode;
	SearchPoi currentItem;
	/**
	 * Index in favorites found by modifyFavorite. The response callback indexes favorites with it,
	 * so the list must keep its order until the callback has run.
	 */
	int foundIndex;
	FavoriteListener favoriteListener;
	RefreshListener refreshListener;
	ResultListener resultListener;
	OnBackListener onBackListener;
	/** State a chapter was opened from, read by its back listener to return there; 0 when none. */
	public int prevStateId = 0;

	public boolean isSorted = true;
	public boolean isLoading = false;
	public boolean isSaving = false;
	public long lastSyncTime = 0;
	public long lastCheckTime = 0;
	public int counter = 0;

	/**
	 * Runs once, through getInstance. It takes the cipher from MgrConfig and opens the database
	 * handle that every table access in this class shares.
	 */
	public FavoriteManager() {
		config = MgrConfig.getInstance();
		cipher = config.m_cipher;
		recentDests.clear();
		favorites.clear();
		homePlace = new SearchPoi();
		officePlace = new SearchPoi();
		garagePlace = new SearchPoi();
		tempPlace = new SearchPoi();
		mode = MODE_SYNC;
		database = ScenarioDatabase.getInstance().openDatabase();
	}

	/**
	 * Double-checked creation. Only the first callers take the class lock, and later calls return
	 * the stored instance directly.
	 */
	public static FavoriteManager getInstance() {

		if (instance == null) {
			synchronized (FavoriteManager.class) {
				if (instance == null) {
					instance = new FavoriteManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the index of the first entry whose poiName equals item.name exactly, case-sensitive.
	 * Returns -1 for a null or empty list or when nothing matches.
	 */
	public static int indexOfName(List<SearchPoi> list, HistoryItem item) {

		if (list == null || list.size() == 0) {
			return -1;
		}

		for (int i = 0; i < list.size(); i++) {
			SearchPoi poi = list.get(i);
			if (item.name.equals(poi.poiName)) {
				return i;
			}

		}

		return -1;
	}

	/**
	 * Holds one listener, and a later call replaces it. notifyRefreshListeners calls it on the UI
	 * thread with the result of the last request.
	 */
	public void setFavoriteListener(FavoriteListener l) {
		favoriteListener = l;
	}

	/**
	 * Loads the current user's stamp from FavoriteLastUpdateTime, where column 1 is the stamp and
	 * column 2 the user id, into lastUpdateTime. An empty table or a missing row for this user
	 * gets a new '0' row. The method returns false only for the empty table or a
	 * NumberFormatException. An SQLiteException returns true and leaves lastUpdateTime as it was.
	 */
	public boolean loadLastUpdateTime() {

		Cursor c = null;

		try {

			c = database.rawQuery("SELECT * FROM FavoriteLastUpdateTime", null);
			if (!c.moveToFirst()) {
				// First use on this device: seed a row so that updateLastUpdateTime has one to
				// UPDATE later.
				database.execSQL("INSERT INTO FavoriteLastUpdateTime VALUES(null, '0', ?);", new Object[]{String.valueOf(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique())});
				lastUpdateTime = "0";
				return false;
			}

			boolean haveRow = false;
			// Rows belong to different users, so rows with another user id are skipped until this
			// user's row is found.
			while (!c.isAfterLast()) {

				if (!SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique().equals(c.getString(2))) {
					c.moveToNext();
					continue;
				}

				lastUpdateTime = c.getString(1);
				haveRow = true;
				// A null or empty stored stamp is treated as "0", so the server receives a numeric
				// value.
				if (lastUpdateTime == null || lastUpdateTime.equals("")) {
					lastUpdateTime = "0";
				}
				break;
			}

			// The table has rows, but none for this user, for example after another account signed
			// in on the same device. Seed this user's row.
			if (!haveRow) {
				database.execSQL("INSERT INTO FavoriteLastUpdateTime VALUES(null, '0', ?);", new Object[]{String.valueOf(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique())});
				lastUpdateTime = "0";
			}
			return true;
		} catch (NumberFormatException e) {
			return false;
		} catch (SQLiteException e) {
			return true;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	public void setRefreshListener(RefreshListener l) {
		refreshListener = l;
	}

	public void setOnBackListener(OnBackListener l) {
		onBackListener = l;
	}

	/**
	 * Recomputes the scaled coordinates of the last favorite, which the ±5 matching code compares
	 * against. For example, poiX 127.5 gives 127.5 × 524288 = 66846720. The list must not be
	 * empty.
	 */
	public void updateLastItemCoords() {
		favorites.get(favorites.size() - 1).poiXScaled = ((int) (favorites.get(favorites.size() - 1).poiX * 524288.0));
		favorites.get(favorites.size() - 1).poiYScaled = ((int) (favorites.get(favorites.size() - 1).poiY * 524288.0));
	}

	/**
	 * With a network, it remembers the favorite with this dbKey in tempPlace, plus kind and name,
	 * then syncs in MODE_REFRESH so modifyFavorite sends the change. If no favorite has the dbKey,
	 * tempPlace keeps whatever it held before. Kind 0 renames, and any kind other than 1 bumps the
	 * visit count on success.
	 */
	public void renameFavorite(int dbKey, int kind, String name, boolean showDialog) {

		if (NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {

			if (showDialog) {
				AppState.getInstance().fetching = true;
				AppState.getInstance().progressVisible = true;
				DialogManager.showInfoDialogOnUiThread();
			}

			for (int i = 0; i < favorites.size(); i++) {
				if (favorites.get(i).dbKey == dbKey) {
					tempPlace = favorites.get(i);
					break;
				}
			}

			placeKind = kind;
			newName = name;
			fetchFavorites(MODE_REFRESH, true, false);
		} else {
			PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
		}
	}

	/**
	 * A route's goal becomes the newest recent destination. A place already in the list (same POI
	 * ID; with ID 0 also the same coordinates and name) moves to the front with a new time and one
	 * more visit; a new one goes in front and into RecentDest, and when the list holds 50 (what
	 * loadRecentDestinations reads back), the oldest is first removed from both.
	 */
	public void addRecentDestination(SearchPoi poi) {
		// Sorted newest first so that a matched entry can be moved to the front, and so that the
		// last index is the oldest entry when the list is full.
		Collections.sort(recentDests, BY_TIME_DESC);
		// Chained assignment: registration, start and visit times all get the same current
		// timestamp.
		poi.regTime = poi.startTime = poi.visitTime = System.currentTimeMillis();
		changed = true;
		for (int i = 0; i < recentDests.size(); i++) {
			SearchPoi recent = recentDests.get(i);
			if (poi.poiId == recent.poiId && (poi.poiId != 0 || (poi.poiX == recent.poiX && poi.poiY == recent.poiY && poi.poiName.equals(recent.poiName)))) {
				// remove(i) returns the entry and add(0, …) puts it back at the front, and recent
				// still refers to it. The three database updates then find its row by POI ID and
				// coordinates.
				recentDests.add(0, recentDests.remove(i));
				recent.regTime = recent.visitTime = poi.regTime;
				recent.visitCount++;
				ScenarioDatabase.getInstance().updateRegisterTime("RecentDest", recent.regTime, recent.poiId, recent.poiX, recent.poiY);
				ScenarioDatabase.getInstance().updateVisitCount("RecentDest", recent.visitCount, recent.poiId, recent.poiX, recent.poiY);
				ScenarioDatabase.getInstance().updateVisitTime("RecentDest", recent.visitTime, recent.poiId, recent.poiX, recent.poiY);
				return;
			}
		}
		if (recentDests.size() >= 50) {
			// The oldest entry is found by the dbKey that saveRecentDestination read back when it
			// was stored.
			ExternalAppLauncher.Companion.getInstance().removeRecentDestination(recentDests.get(recentDests.size() - 1).dbKey);
		}
		poi.visitCount = 1;
		recentDests.add(0, poi);
		// The new place is at index 0, which is the entry saveRecentDestination writes.
		saveRecentDestination();
	}

	/**
	 * Inserts recentDests[0] into RecentDest and reads its new row id back into dbKey by POI ID,
	 * title and coordinates. The list must not be empty. Text fields go through escapeSql because
	 * they are inlined into the statement. An SQLiteException is swallowed and leaves dbKey
	 * unchanged.
	 */
	public void saveRecentDestination() {

		Cursor c = null;
		try {

			SearchPoi recent = recentDests.get(0);

			String sEntXYs = "";
			// Entrances are flattened as x;y pairs. For example, two entrances (10,20) and (30,40)
			// give "10;20;30;40;".
			if (recent.entCnt > 0) {
				for (int i = 0; i < recent.entCnt; i++) {
					sEntXYs += recent.multiEnts[i][0] + ";";
					sEntXYs += recent.multiEnts[i][1] + ";";
				}
			}

			AppState appState = AppState.getInstance();
			// Column order must match the RecentDest table: an auto id first, then the values in
			// this order.
			database.execSQL("INSERT INTO RecentDest VALUES(null, '" + recent.poiId + "', '" + recent.poiX + "', '" + recent.poiY + "', '" + recent.entX + "', '" + recent.entY + "', '" + appState.escapeSql(recent.poiName) + "', '" + appState.escapeSql(recent.subTitle) + "', '" + appState.escapeSql(recent.lcodeAddress) + "', '" + appState.escapeSql(recent.hcodeAddress) + "', '" + appState.escapeSql(recent.newAddress) + "', '" + appState.escapeSql(recent.jibunAddress) + "', '" + appState.escapeSql(recent.buildingName) + "', '" + recent.distance + "', '" + appState.escapeSql(recent.telNum) + "', '" + recent.attachedCount + "', '" + recent.regTime + "', '" + recent.entCnt + "', '" + sEntXYs + "', '" + recent.detailType + "', '" + recent.poiXScaled + "', '" + recent.poiYScaled + "', '" + recent.endFlag + "', '" + recent.visitCount + "', '" + recent.visitTime + "', '" + appState.escapeSql(recent.eSid) + "', '" + appState.escapeSql(recent.addrecode) + "');");
			c = database.rawQuery("SELECT RecentDest_id FROM RecentDest WHERE m_nPoiID = '" + recentDests.get(0).poiId + "' AND (m_szLocTitle = ?) AND (m_nPoiCoordX = '" + recentDests.get(0).poiX + "') AND (m_nPoiCoordY = '" + recentDests.get(0).poiY + "')", new String[]{String.valueOf(recentDests.get(0).poiName)});
			if (c.moveToFirst()) {
				recentDests.get(0).dbKey = (c.getInt(0));
			}
		} catch (SQLiteException e) {
		} finally {
			if (c != null) {
				c.close();
			}
		}

	}

	/**
	 * Without a network it shows a popup and resets pending and isIdle. Otherwise it shows
	 * progress, stores addMode and a copy of item with a fresh regTime, and syncs in
	 * MODE_REGISTER_HOME. handleFavoriteList then either evicts one favorite first or calls
	 * registerFavorite directly.
	 */
	public void registerPlace(int addMode, SearchPoi item) {
		if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
			PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
			pending = false;
			isIdle = true;
			return;
		}
		pending = true;
		AppState.getInstance().fetching = true;
		AppState.getInstance().progressVisible = true;
		DialogManager.showInfoDialogOnUiThread();
		this.addMode = addMode;
		pendingItem = item.copy();
		pendingItem.regTime = (System.currentTimeMillis());
		fetchFavorites(MODE_REGISTER_HOME, true, false);
	}

	/**
	 * Inserts the last favorite into FavoriteInfo with 27 bound values and reads its row id back
	 * into dbKey by POI ID and coordinates. If rows are duplicated, the first matching row is
	 * used. Text is URL-encoded as UTF-8, so "Main St" is stored as "Main+St" and readers must
	 * decode it. modifyFavorite encodes titles the same way.
	 */
	public void saveLastFavorite() {

		Cursor c = null;
		try {

			SearchPoi pp = null;
			pp = favorites.get(favorites.size() - 1);

			String sEntXYs = "";
			if (pp.entCnt > 0) {
				for (int i = 0; i < pp.entCnt; i++) {
					sEntXYs += pp.multiEnts[i][0] + ";";
					sEntXYs += pp.multiEnts[i][1] + ";";
				}
			}
			String query = "INSERT INTO FavoriteInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

			database.execSQL(query, new Object[]{String.valueOf(pp.poiId), String.valueOf(pp.poiX), String.valueOf(pp.poiY), String.valueOf(pp.entX), String.valueOf(pp.entY),
					URLEncoder.encode(pp.poiName, "utf-8"), URLEncoder.encode(pp.subTitle, "utf-8"), URLEncoder.encode(pp.lcodeAddress, "utf-8"),
					URLEncoder.encode(pp.hcodeAddress, "utf-8"), URLEncoder.encode(pp.newAddress, "utf-8"), URLEncoder.encode(pp.jibunAddress, "utf-8"),
					URLEncoder.encode(pp.buildingName, "utf-8"), String.valueOf(pp.distance), URLEncoder.encode(pp.telNum, "utf-8"),
					String.valueOf(pp.attachedCount), String.valueOf(pp.regTime), String.valueOf(pp.myplaceId), String.valueOf(pp.entCnt), sEntXYs,
					String.valueOf(pp.detailType), String.valueOf(pp.poiXScaled), String.valueOf(pp.poiYScaled), String.valueOf(pp.endFlag),
					String.valueOf(pp.visitCount), String.valueOf(pp.visitTime), URLEncoder.encode(pp.eSid, "utf-8"), URLEncoder.encode(pp.addrecode, "utf-8")});
			c = database.rawQuery("SELECT FavoriteInfo_id FROM FavoriteInfo WHERE m_nPoiID = ? AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)", new String[]{String.valueOf(favorites.get(favorites.size() - 1).poiId), String.valueOf(favorites.get(favorites.size() - 1).poiX), String.valueOf(favorites.get(favorites.size() - 1).poiY)});

			if (c.moveToFirst()) {
				favorites.get(favorites.size() - 1).dbKey = (c.getInt(0));
			}
		} catch (Exception e) {
			if (database.inTransaction()) {
				database.endTransaction();
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Keeps exactly one OfficeInfo row by deleting before inserting 21 values. The in-memory
	 * officePlace changes only after the insert succeeds. An SQLiteException leaves it unchanged.
	 */
	public void saveOfficePlace(SearchPoi item) {

		if (item == null) {
			return;
		}

		String sql;

		try {
			database.execSQL("DELETE FROM OfficeInfo");

			sql = "INSERT INTO OfficeInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

			database.execSQL(sql, new Object[]{String.valueOf(item.poiId), String.valueOf(item.poiX), String.valueOf(item.poiY), String.valueOf(item.entX), String.valueOf(item.entY),
					String.valueOf(item.poiName), String.valueOf(item.subTitle), String.valueOf(item.lcodeAddress),
					String.valueOf(item.hcodeAddress), String.valueOf(item.newAddress),
					String.valueOf(item.jibunAddress), String.valueOf(item.buildingName), String.valueOf(item.distance),
					String.valueOf(item.telNum), String.valueOf(item.attachedCount), String.valueOf(item.regTime),
					String.valueOf(item.myplaceId), String.valueOf(item.detailType), String.valueOf(item.endFlag), String.valueOf(item.eSid), String.valueOf(item.addrecode)});

			FavoriteManager.getInstance().officePlace = item;
		} catch (SQLiteException e) {
		}

	}

	/**
	 * Writes s to this user's FavoriteLastUpdateTime row only when it is numerically larger than
	 * lastUpdateTime. For example, stored "200" and new "250" writes, while new "150" does not. An
	 * unparseable s leaves newVal at 0, so nothing is written. The field itself is not changed on
	 * success; the next fetch reloads it through loadLastUpdateTime.
	 */
	public void updateLastUpdateTime(String s) {

		long newVal = 0;
		long oldVal = 0;
		try {
			newVal = Long.parseLong(s);
		} catch (NumberFormatException e) {
			s = "0";
		}

		try {
			oldVal = Long.parseLong(lastUpdateTime);
		} catch (NumberFormatException e) {
			lastUpdateTime = "0";
		}

		if (newVal > oldVal) {
			try {
				String cmd = "UPDATE FavoriteLastUpdateTime SET Last_Update_Time = ? WHERE UserID = ?";
				database.execSQL(cmd, new Object[]{s, String.valueOf(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique())});
			} catch (SQLiteException e) {
			}
		}
	}

	/**
	 * Keeps exactly one GarageInfo row. It stores only 11 values (ID, coordinates, entrance, name,
	 * four address fields and addrecode), fewer than the home and office tables.
	 */
	public void saveGaragePlace(SearchPoi item) {

		if (item == null) {
			return;
		}

		String sql;

		try {
			database.execSQL("DELETE FROM GarageInfo");
			sql = "INSERT INTO GarageInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
			database.execSQL(sql, new Object[]{String.valueOf(item.poiId), String.valueOf(item.poiX), String.valueOf(item.poiY), String.valueOf(item.entX), String.valueOf(item.entY), String.valueOf(item.poiName), String.valueOf(item.hcodeAddress), String.valueOf(item.lcodeAddress), String.valueOf(item.jibunAddress), String.valueOf(item.newAddress), String.valueOf(item.addrecode)});

			FavoriteManager.getInstance().garagePlace = item;
		} catch (SQLiteException e) {
		}

	}

	/** Registers item as the garage (the member's vehicle home) on the server. */
	public void addFrequentPlace(SearchPoi item) {
		// Runs on the calling thread: dispatchLoad(1) calls registerVehicleHome with this copy.
		// The network call itself is asynchronous.
		pendingItem = item.copy();
		loadOnThread(1, false);
	}

	/** Clears the garage on the server; a non-zero inBackground runs it on a new thread. */
	public void deleteGaragePlace(int inBackground) {
		// Mode 2 makes registerVehicleHome send zero coordinates and an empty address.
		loadOnThread(2, inBackground != 0);
	}

	/**
	 * Keeps exactly one HomeInfo row, with the same 21 values as OfficeInfo. homePlace changes
	 * only when the insert succeeds.
	 */
	public void saveHomePlace(SearchPoi item) {

		if (item == null) {
			return;
		}

		String sql;

		try {
			database.execSQL("DELETE FROM HomeInfo");

			sql = "INSERT INTO HomeInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

			database.execSQL(sql, new Object[]{String.valueOf(item.poiId), String.valueOf(item.poiX), String.valueOf(item.poiY), String.valueOf(item.entX), String.valueOf(item.entY),
					String.valueOf(item.poiName), String.valueOf(item.subTitle), String.valueOf(item.lcodeAddress),
					String.valueOf(item.hcodeAddress), String.valueOf(item.newAddress),
					String.valueOf(item.jibunAddress), String.valueOf(item.buildingName), String.valueOf(item.distance),
					String.valueOf(item.telNum), String.valueOf(item.attachedCount), String.valueOf(item.regTime),
					String.valueOf(item.myplaceId), String.valueOf(item.detailType), String.valueOf(item.endFlag),
					String.valueOf(item.eSid), String.valueOf(item.addrecode)});

			FavoriteManager.getInstance().homePlace = item;
		} catch (SQLiteException e) {
		}

	}

	/**
	 * Finds loc in home, office, garage, favorites and recent destinations, and starts removing
	 * each match. A non-zero POI ID must match exactly. ID 0 also needs an equal name and scaled
	 * coordinates within ±5. For example, x 127.5 gives srcX 66846720, so home's scaled x must lie
	 * in 66846715..66846725. Home and office matches are deleted through the sync in
	 * MODE_REGISTER_OFFICE, using the current listType.
	 */
	public void matchSelectedLocation(LOCINFO loc) {

		int srcX = (int) (loc.m_nPoiCoordX * 524288.0);
		int srcY = (int) (loc.m_nPoiCoordY * 524288.0);

		selectedItems.clear();
		selectedKinds.clear();

		// Home's poiId -2 (the ID 0 marker) is clamped to 0, so a stored ID-0 home can only match
		// through the ID 0 branch with name and coordinates.
		if (loc.m_nPoiID != 0) {

			if (loc.m_nPoiID == (homePlace.poiId < 0 ? 0 : homePlace.poiId)) {
				selectedKinds.add(1);
			}

		} else if ((loc.m_nPoiID == (homePlace.poiId < 0 ? 0 : homePlace.poiId)) && (loc.m_szLocTitle.equals(homePlace.poiName)) && ((srcX - 5) <= (homePlace.poiX * 524288.0)) && ((homePlace.poiX * 524288.0) <= (srcX + 5)) && ((srcY - 5) <= (homePlace.poiY * 524288.0)) && ((homePlace.poiY * 524288.0) <= (srcY + 5))) {
			selectedKinds.add(1);
		}

		if (loc.m_nPoiID != 0) {

			if (loc.m_nPoiID == (officePlace.poiId < 0 ? 0 : officePlace.poiId)) {
				selectedKinds.add(2);
			}

		} else if ((loc.m_nPoiID == (officePlace.poiId < 0 ? 0 : officePlace.poiId)) && (loc.m_szLocTitle.equals(officePlace.poiName)) && ((srcX - 5) <= (officePlace.poiX * 524288.0)) && ((officePlace.poiX * 524288.0) <= (srcX + 5)) && ((srcY - 5) <= (officePlace.poiY * 524288.0)) && ((officePlace.poiY * 524288.0) <= (srcY + 5))) {
			selectedKinds.add(2);
		}

		if (loc.m_nPoiID != 0) {

			if (loc.m_nPoiID == (garagePlace.poiId < 0 ? 0 : garagePlace.poiId)) {
				// refreshFavorites sends the mode-2 vehicle-home request, which clears the garage
				// on the server and, on success, locally.
				refreshFavorites();
			}

		} else if ((loc.m_nPoiID == (garagePlace.poiId < 0 ? 0 : garagePlace.poiId)) && (loc.m_szLocTitle.equals(garagePlace.poiName)) && ((srcX - 5) <= (garagePlace.poiX * 524288.0)) && ((garagePlace.poiX * 524288.0) <= (srcX + 5)) && ((srcY - 5) <= (garagePlace.poiY * 524288.0)) && ((garagePlace.poiY * 524288.0) <= (srcY + 5))) {
			refreshFavorites();
		}

		// Only the first matching favorite is selected. It uses the stored poiXScaled values, so
		// those must be current.
		for (int i = 0; i < favorites.size(); i++) {

			if (loc.m_nPoiID != 0) {
				if (loc.m_nPoiID == (favorites.get(i).poiId))

				{
					selectedItems.add(favorites.get(i).copy());
					selectedKinds.add(0);
					break;
				}

			} else if (loc.m_nPoiID == (favorites.get(i).poiId) && loc.m_szLocTitle.equals(favorites.get(i).poiName.trim()) && ((srcX - 5) <= (favorites.get(i).poiXScaled)) && ((favorites.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(i).poiYScaled)) && ((favorites.get(i).poiYScaled) <= (srcY + 5))) {

				selectedItems.add(favorites.get(i).copy());
				selectedKinds.add(0);

				break;
			}
		}

		// Any match, of any kind, makes the sync go on to deleteSelectedFavorites with the
		// selections gathered above.
		if (selectedKinds.size() > 0) {

			fetchFavorites(MODE_REGISTER_OFFICE, true, false);
			changed = true;
		}

		// Removes at most one recent destination, the first match, by its dbKey.
		for (int i = 0; i < recentDests.size(); i++) {

			if (loc.m_nPoiID != 0) {
				if (loc.m_nPoiID == (recentDests.get(i).poiId)) {
					ExternalAppLauncher.Companion.getInstance().removeRecentDestination(recentDests.get(i).dbKey);
					break;
				}

			} else if ((loc.m_nPoiID == (recentDests.get(i).poiId)) && (loc.m_szLocTitle.equals(recentDests.get(i).poiName.trim())) && ((srcX - 5) <= (recentDests.get(i).poiXScaled)) && ((recentDests.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (recentDests.get(i).poiYScaled)) && ((recentDests.get(i).poiYScaled) <= (srcY + 5))) {
				ExternalAppLauncher.Companion.getInstance().removeRecentDestination(recentDests.get(i).dbKey);
				break;
			}
		}

	}

	/**
	 * Same ID and ±5 coordinate rule as matchSelectedLocation, but an ID-0 place is matched on
	 * coordinates alone, without comparing names.
	 */
	public boolean isFavoriteLocation(LOCINFO loc) {

		ArrayList<SearchPoi> list = FavoriteManager.getInstance().favorites;

		int srcX = (int) (loc.m_nPoiCoordX * 524288.0);
		int srcY = (int) (loc.m_nPoiCoordY * 524288.0);

		for (int i = 0; i < list.size(); i++) {

			if (loc.m_nPoiID != 0) {
				if (loc.m_nPoiID == (list.get(i).poiId))
					return true;

			} else if ((loc.m_nPoiID == (list.get(i).poiId)) && ((srcX - 5) <= (list.get(i).poiXScaled)) && ((list.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (list.get(i).poiYScaled)) && ((list.get(i).poiYScaled) <= (srcY + 5))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * With saveOnly, the whole fetch runs on a new thread and the response is also handled on a
	 * further thread. Otherwise the request is built on the calling thread. use controls whether
	 * failures show a toast.
	 */
	public void fetchFavorites(final int listUpdateMode, final boolean use, final boolean saveOnly) {

		if (saveOnly) {
			new Thread(() -> fetchInBackground(listUpdateMode, use, saveOnly)).start();
		} else {
			fetchFavoriteList(listUpdateMode, use, saveOnly);
		}
	}

	/**
	 * Sends checkFavoriteList with the user id, lastUpdateTime and search type 0, and passes the
	 * response to handleFavoriteList. Without a network it marks networkFailed and clears progress
	 * on the UI thread. Any exception while building the request goes to onSyncFailed.
	 */
	private void fetchFavoriteList(int listUpdateMode, boolean use, boolean saveOnly) {

		try {

			if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
				PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
				AppState.getInstance().networkFailed = true;
				isIdle = true;
				((Activity) AtlanSmart.appContext).runOnUiThread(() -> resetLoadingState());
				return;
			} else {

				// skipPopup lasts for one call: it suppresses the loading flags once and is
				// cleared right after.
				if (saveOnly && !AppState.getInstance().skipPopup) {
					((Activity) AtlanSmart.appContext).runOnUiThread(() -> setLoadingState());
				}

				AppState.getInstance().skipPopup = false;

			}

			AtlanApi api = ApiClientFactory.create(ServerConfig.getSnsUrl());

			String userID = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();
			int searchType = 0;
			// Reloads this user's stamp first, because another account may have signed in since
			// the last sync.
			loadLastUpdateTime();

			// Either AppDelegate flag forces stamp "0" for this request only; the stored row is
			// not changed. enabled is cleared on every fetch that gets this far, busy only when
			// set.
			if (AppDelegate.getInstance().busy || AppDelegate.getInstance().enabled) {
				lastUpdateTime = "0";
				AppDelegate.getInstance().busy = false;
			}
			AppDelegate.getInstance().enabled = false;
			Call<Check_Favorite_List> call = api.checkFavoriteList(userID, lastUpdateTime, Integer.toString(searchType));

			call.enqueue(new Callback<Check_Favorite_List>() {

				@Override
				public void onResponse(Call<Check_Favorite_List> call, Response<Check_Favorite_List> response) {
					// Flags drop before the response is handled. Follow-up requests that
					// handleFavoriteList starts do not raise them again.
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					if (saveOnly) {
						new Thread(() -> handleInBackground(response, listUpdateMode, use)).start();
					} else {
						handleFavoriteList(response, listUpdateMode, use);
					}
				}

				private void handleInBackground(Response<Check_Favorite_List> response, int listUpdateMode, boolean use) {
					handleFavoriteList(response, listUpdateMode, use);
				}

				@Override
				public void onFailure(Call<Check_Favorite_List> call, Throwable t) {
					((Activity) AtlanSmart.appContext).runOnUiThread(() -> restoreUiState());
					AppState.getInstance().networkFailed = true;
					isIdle = true;

					if (use) {
						Toast.makeText(AtlanSmart.appContext, R.string.favorite_server_err, Toast.LENGTH_LONG).show();
					}
				}

				private void restoreUiState() {
					notifyUiUpdate(false);
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();
				}
			});
		} catch (Exception e) {
			((Activity) AtlanSmart.appContext).runOnUiThread(() -> onSyncFailed());
		}
	}

	/**
	 * UI-thread cleanup for the offline path. Unlike onSyncFailed, it does not notify listeners.
	 */
	private static void resetLoadingState() {
		AppState.getInstance().fetching = false;
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	private static void setLoadingState() {
		AppState.getInstance().fetching = true;
		AppState.getInstance().progressVisible = true;
	}

	private void onSyncFailed() {
		notifyUiUpdate(false);
		AppState.getInstance().networkFailed = true;
		isIdle = true;
		AppState.getInstance().fetching = false;
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	/**
	 * Merges a checkFavoriteList response, then continues by listUpdateMode. A failed call, a null
	 * body or isok "0" ends with failure notices. A non-numeric isok throws and reaches
	 * onFetchFailed. A "FULL" list wipes home, office and favorites before rebuilding. homeCom 0
	 * is a favorite, 1 is home and 2 is office. Type "reg" adds or replaces, and any other type
	 * removes.
	 */
	private void handleFavoriteList(Response<Check_Favorite_List> response, int listUpdateMode, boolean use) {

		try {

			Check_Favorite_List body = response.body();

			if (!response.isSuccessful() || body == null || (body != null && Integer.parseInt(body.isok) == 0)) {

				((Activity) AtlanSmart.appContext).runOnUiThread(() -> onFetchFailedNoUi());
				if (use) {
					((Activity) AtlanSmart.appContext).runOnUiThread(() -> showErrorToast());
				}

				notifyUiUpdate(false);
				return;
			}

			updateLastUpdateTime(body.last_update);

			// Values other than "FULL", such as "SUB", merge into the existing local data.
			if (body.isFullSub.equals("FULL")) {
				clearLocalData();
			}

			ArrayList<SearchPoi> poiList = body.getList();
			ArrayList<Object[]> pendingRows = new ArrayList<>();
			for (int i = 0; i < poiList.size(); i++) {
				// Entries without a type cannot be classified as add or remove, so they are
				// skipped.
				if (poiList.get(i) == null || poiList.get(i).type == null) {
					continue;
				}
				boolean isDuplicate;
				if (poiList.get(i).homeCom == 0) {

					int srcX = (int) (poiList.get(i).poiX * 524288.0);
					int srcY = (int) (poiList.get(i).poiY * 524288.0);

					isDuplicate = false;

					if (poiList.get(i).type.equals("reg")) {
						// Once 500 favorites are held, the loop stops. Later entries in this
						// response, including home and office entries, are not processed.
						if (favorites.size() >= 500) {
							break;
						}

						if (body.isFullSub.equals("SUB")) {
							for (int z = 0; z < favorites.size(); z++) {
								// Scaled coordinates of each visited favorite are refreshed before
								// comparing, so the ±5 test uses current values.
								favorites.get(z).poiXScaled = ((int) (favorites.get(z).poiX * 524288.0));
								favorites.get(z).poiYScaled = ((int) (favorites.get(z).poiY * 524288.0));

								if ((poiList.get(i).poiId != 0) && (poiList.get(i).poiId == (favorites.get(z).poiId))) {
									isDuplicate = true;
								} else if ((poiList.get(i).poiId == (favorites.get(z).poiId)) && ((srcX - 5) <= (favorites.get(z).poiXScaled)) && ((favorites.get(z).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(z).poiYScaled)) && ((favorites.get(z).poiYScaled) <= (srcY + 5))) {

									isDuplicate = true;
								}

								if (isDuplicate) {

									// flush the pending batch before deleting the replaced row
									if (!pendingRows.isEmpty()) {
										// A favorite added earlier in this loop may be the one
										// being replaced. Its row is still queued, so it must be
										// written before the DELETE can remove it.
										insertFavoriteRows(pendingRows);
									}

									database.execSQL("DELETE FROM FavoriteInfo WHERE m_nPoiID = ? AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)", new Object[]{String.valueOf(favorites.get(z).poiId), String.valueOf(favorites.get(z).poiX), String.valueOf(favorites.get(z).poiY)});
									// Only the first matching favorite is replaced; the new entry
									// is appended below.
									favorites.remove(z);
									break;
								}
							}
						}

						favorites.add(poiList.get(i));

						// toSqlValues also sets the entry's scaled coordinates. The row is written
						// in the next batch flush.
						pendingRows.add(toSqlValues(poiList.get(i)));
					} else {
						// Removal of a favorite the server no longer lists. It uses the stored
						// scaled coordinates, without recomputing them.
						for (int z = 0; z < favorites.size(); z++) {
							if ((poiList.get(i).poiId != 0) && (poiList.get(i).poiId == (favorites.get(z).poiId))) {
								isDuplicate = true;
							} else if ((poiList.get(i).poiId == (favorites.get(z).poiId)) && ((srcX - 5) <= (favorites.get(z).poiXScaled)) && ((favorites.get(z).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(z).poiYScaled)) && ((favorites.get(z).poiYScaled) <= (srcY + 5))) {

								isDuplicate = true;
							}

							if (isDuplicate) {
								if (!pendingRows.isEmpty()) {
									insertFavoriteRows(pendingRows);
								}
								database.execSQL("DELETE FROM FavoriteInfo WHERE m_nPoiID = ? AND (m_nPoiCoordX = ?) AND (m_nPoiCoordY = ?)", new Object[]{String.valueOf(favorites.get(z).poiId), String.valueOf(favorites.get(z).poiX), String.valueOf(favorites.get(z).poiY)});
								favorites.remove(z);
								break;
							}
						}
					}
				} else if (poiList.get(i).homeCom == 1) {
					if (poiList.get(i).type.equals("reg")) {
						homePlace = poiList.get(i);
						// POI ID 0 is stored as -2, so an empty SearchPoi is distinguishable from
						// a registered ID-0 home.
						if (homePlace.poiId == 0) {
							homePlace.poiId = -2;
						}

						saveHomePlace(homePlace);

					} else {
						// A non-"reg" home entry clears both the in-memory home and its table.
						homePlace = new SearchPoi();
						database.execSQL("DELETE FROM HomeInfo");
					}
				} else if (poiList.get(i).homeCom == 2) {
					if (poiList.get(i).type.equals("reg")) {
						officePlace = poiList.get(i);
						// Same marker rule as home, with -3 for the office.
						if (officePlace.poiId == 0) {
							officePlace.poiId = -3;
						}

						saveOfficePlace(officePlace);
					} else {
						officePlace = new SearchPoi();
						database.execSQL("DELETE FROM OfficeInfo");
					}
				}
			}
			if (!pendingRows.isEmpty()) {
				System.currentTimeMillis();

				// Writes the remaining queued rows in one transaction before AppDelegate reloads
				// favorites.
				insertFavoriteRows(pendingRows);

				AppDelegate.getInstance().loadFavorites();
			}

			if (listUpdateMode == MODE_REGISTER_HOME) {
				// list is full: reorder and evict the last entry before registering
				if ((addMode == 0) && favorites.size() == 500) {

					Collections.sort(favorites, BY_VISIT_COUNT);

					ArrayList<SearchPoi> tempList = new ArrayList<>();

					for (int i = 0; i < favorites.size(); i++) {
						if (favorites.get(i).visitCount != 0) {
							tempList.add(favorites.get(i).copy());
						}
					}

					Collections.sort(favorites, BY_TIME_DESC);

					for (int i = 0; i < favorites.size(); i++) {
						if (favorites.get(i).visitCount == 0) {
							tempList.add(favorites.get(i).copy());
						}
					}

					favorites.clear();

					for (int i = 0; i < tempList.size(); i++) {
						favorites.add(tempList.get(i));
					}
					deleteFavorite(favorites.get(499));
				} else {
					// Room is left, or the item is home or office (addMode non-zero), so it is
					// registered directly.
					registerFavorite();
				}
			} else if (listUpdateMode == MODE_REGISTER_OFFICE) {
				sortFavorites();
				deleteSelectedFavorites();
			} else if (listUpdateMode == MODE_REFRESH) {
				sortFavorites();
				modifyFavorite();
			} else {
				// MODE_SYNC and any unknown mode only notify listeners. The fetching flag is
				// cleared on the UI thread.
				notifyUiUpdate(true);
				((Activity) AtlanSmart.appContext).runOnUiThread(() -> clearLoadingFlag());
			}

			AppState.getInstance().networkFailed = true;
		} catch (Exception e) {
			((Activity) AtlanSmart.appContext).runOnUiThread(() -> onFetchFailed());
		}
	}

	/**
	 * Wipes home, office and favorites, in tables and in memory. Garage and recent destinations
	 * are kept.
	 */
	private void clearLocalData() {
		database.execSQL("DELETE FROM HomeInfo");
		database.execSQL("DELETE FROM OfficeInfo");
		database.execSQL("DELETE FROM FavoriteInfo");
		homePlace = new SearchPoi();
		officePlace = new SearchPoi();
		favorites.clear();
	}

	// writes the given FavoriteInfo rows in one transaction and empties the list
	private void insertFavoriteRows(ArrayList<Object[]> rows) {
		// If any row fails, endTransaction rolls back without setTransactionSuccessful, the
		// exception reaches the caller, and rows stays filled.
		database.beginTransaction();
		try {
			for (Object[] row : rows) {
				database.execSQL(insertPrefix + "(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", row);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		rows.clear();
	}

	// builds the bound values of one FavoriteInfo row; also refreshes the scaled coordinates
	private Object[] toSqlValues(SearchPoi item) {
		// Returns null when any step throws, for example when encoding a null text field. Unlike
		// saveLastFavorite, addrecode is stored without URL encoding.
		try {
			String sEntXYs = "";
			if (item.entCnt > 0) {
				for (int i = 0; i < item.entCnt; i++) {
					sEntXYs += item.multiEnts[i][0] + ";";
					sEntXYs += item.multiEnts[i][1] + ";";
				}
			}
			item.poiXScaled = (int) (item.poiX * 524288.0);
			item.poiYScaled = (int) (item.poiY * 524288.0);
			return new Object[]{String.valueOf(item.poiId), String.valueOf(item.poiX), String.valueOf(item.poiY), String.valueOf(item.entX), String.valueOf(item.entY),
					URLEncoder.encode(item.poiName, "utf-8"), URLEncoder.encode(item.subTitle, "utf-8"),
					URLEncoder.encode(item.lcodeAddress, "utf-8"), URLEncoder.encode(item.hcodeAddress, "utf-8"),
					URLEncoder.encode(item.newAddress, "utf-8"), URLEncoder.encode(item.jibunAddress, "utf-8"),
					URLEncoder.encode(item.buildingName, "utf-8"), String.valueOf(item.distance), URLEncoder.encode(item.telNum, "utf-8"),
					String.valueOf(item.attachedCount), String.valueOf(item.regTime), String.valueOf(item.myplaceId), String.valueOf(item.entCnt), sEntXYs, String.valueOf(item.detailType),
					String.valueOf(item.poiXScaled), String.valueOf(item.poiYScaled), String.valueOf(item.endFlag), String.valueOf(item.visitCount), String.valueOf(item.visitTime),
					URLEncoder.encode(item.eSid, "utf-8"), String.valueOf(item.addrecode)};
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Clears only fetching; progressVisible and the dialog are left as they are.
	 */
	private static void clearLoadingFlag() {
		AppState.getInstance().fetching = false;
	}

	private void onFetchFailed() {
		notifyUiUpdate(false);
		AppState.getInstance().networkFailed = true;
		isIdle = true;
		AppState.getInstance().fetching = false;
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	/**
	 * Same as onFetchFailed without the listener call, because handleFavoriteList calls
	 * notifyUiUpdate(false) itself right after.
	 */
	private void onFetchFailedNoUi() {
		AppState.getInstance().networkFailed = true;
		isIdle = true;
		AppState.getInstance().fetching = false;
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	private static void showErrorToast() {
		Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
	}

	private static void resetSyncState() {
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	/**
	 * Failure path for garage requests: tells resultListener false and closes progress.
	 */
	private void onLoadFailed() {
		notifyListenerOnUi(false);
		AppState.getInstance().progressVisible = false;
		DialogManager.dismissAllOnUiThread();
	}

	private void fetchInBackground(int mode, boolean show, boolean isBackground) {
		fetchFavoriteList(mode, show, isBackground);
	}

	private void loadInBackground(int mode) {
		dispatchLoad(mode);
	}

	/**
	 * Newest first. For example, times 200 and 100 put 200 first, and equal times compare as 0.
	 */
	private static int compareHistory(HistoryItem x1, HistoryItem x2) {

		if (x1.timeMillis > x2.timeMillis) {
			return -1;
		} else if (x1.timeMillis == x2.timeMillis) {
			return 0;
		} else {
			return 1;
		}
	}

	private static int compareByTimeDesc(SearchPoi x1, SearchPoi x2) {

		if (x1.regTime > x2.regTime) {
			return -1;
		} else if (x1.regTime == x2.regTime) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Case-insensitive ascending by poiName. A null name throws.
	 */
	private static int compareByName(SearchPoi x1, SearchPoi x2) {
		return x1.poiName.compareToIgnoreCase(x2.poiName);
	}

	private static int compareByDistance(SearchPoi x1, SearchPoi x2) {

		if (x1.status < x2.status) {
			return -1;
		} else if (x1.status == x2.status) {
			return 0;
		} else {
			return 1;
		}
	}

	private static int compareByVisitCount(SearchPoi x1, SearchPoi x2) {

		if (x1.visitCount > x2.visitCount) {
			return -1;
		} else if (x1.visitCount == x2.visitCount) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Posts to the UI thread. resultListener reports the outcome of garage requests.
	 */
	private void notifyListenerOnUi(boolean result) {
		((Activity) AtlanSmart.appContext).runOnUiThread(() -> notifyCallbackListener(result));
	}

	private void notifyCallbackListener(boolean result) {
		if (resultListener != null) {
			resultListener.onDone(result);
		}

		setChanged(true);
	}

	private void notifyUiUpdate(boolean result) {
		((Activity) AtlanSmart.appContext).runOnUiThread(() -> notifyRefreshListeners(result));
	}

	/**
	 * Updates favoriteCount before calling the listeners, so they read the current size. Then
	 * favoriteListener gets the result and refreshListener is called.
	 */
	private void notifyRefreshListeners(boolean result) {
		AppState.getInstance().favoriteCount = favorites.size();
		if (favoriteListener != null) {
			favoriteListener.onResult(result);
		}

		if (refreshListener != null) {
			refreshListener.onRefresh();
		}

		setChanged(true);
	}

	/**
	 * Mode 0 queries the garage. Any other mode registers pendingItem through registerVehicleHome,
	 * where mode 2 clears it instead. Without a network it shows a popup and closes progress.
	 * Exceptions go to onLoadFailed on the UI thread.
	 */
	private void dispatchLoad(int mode) {
		try {
			if (NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
				if (mode == 0) {
					loadVehicleHome();
				} else {
					registerVehicleHome(pendingItem, mode);
				}
			} else {
				PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);

				((Activity) AtlanSmart.appContext).runOnUiThread(() -> resetSyncState());
			}
		} catch (Exception e) {
			((Activity) AtlanSmart.appContext).runOnUiThread(() -> onLoadFailed());
		}
	}

	/**
	 * Without member info, the garage is reset and FbsManager gets an empty location. Otherwise it
	 * queries the vehicle home with the user's authorization and "v1". A successful response
	 * replaces garagePlace, saves it and passes it to FbsManager. Any outcome closes progress.
	 */
	private void loadVehicleHome() {
		RetrofitServiceFBS api = RetrofitFactoryFBS.Companion.getService(MgrConfig.getInstance().fbsHost);

		MemberBaseInfo mbi = FbsManager.Companion.getInstance().getMemberInfo();
		if (mbi == null) {

			garagePlace = new SearchPoi();

			FbsManager.Companion.getInstance().setLocInfo(garagePlace.copy().toLocInfo());
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();
			return;
		}

		QueryVehicleHomeReqBody req = new QueryVehicleHomeReqBody(mbi);
		api.queryVehicleHome(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization(), "v1", req).enqueue(new Callback<QueryVehicleHomeResBody>() {

			@Override
			public void onResponse(@NonNull Call<QueryVehicleHomeResBody> call, @NonNull Response<QueryVehicleHomeResBody> response) {
				if (response.isSuccessful() && response.body() != null) {

					garagePlace = new SearchPoi();

					garagePlace.poiId = (response.body().getVehicle_home_poi_id());
					// The coordinate list holds x at index 0 and y at index 1; the entrance list
					// has the same layout.
					garagePlace.poiX = (response.body().getVehicle_home_coord().get(0));
					garagePlace.poiY = (response.body().getVehicle_home_coord().get(1));

					if (response.body().getVehicle_home_entry_coord() != null) {
						garagePlace.entX = (response.body().getVehicle_home_entry_coord().get(0));
						garagePlace.entY = (response.body().getVehicle_home_entry_coord().get(1));
					}

					if (response.body().getVehicle_home_addrcode() != null) {
						garagePlace.addrecode = response.body().getVehicle_home_addrcode();
					}

					// Limit -1 keeps empty trailing parts. One part is a name only. Otherwise it
					// is the five-part name;hcode;lcode;jibun;new layout that registerVehicleHome
					// writes.
					String[] sAddress = response.body().getVehicle_home_addr().split(";", -1);

					if (sAddress.length == 1) {
						garagePlace.poiName = sAddress[0];
					} else {

						garagePlace.poiName = sAddress[0];
						garagePlace.hcodeAddress = sAddress[1];
						garagePlace.lcodeAddress = sAddress[2];
						garagePlace.jibunAddress = sAddress[3];
						garagePlace.newAddress = sAddress[4];

					}

					saveGaragePlace(garagePlace);
					FbsManager.Companion.getInstance().setLocInfo(garagePlace.copy().toLocInfo());
				}
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
			}

			@Override
			public void onFailure(@NonNull Call<QueryVehicleHomeResBody> call, @NonNull Throwable t) {
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
			}
		});

	}

	/**
	 * Sends the garage to the vehicle-home service. Mode 2 sends zero coordinates, an empty
	 * address and POI ID 0; other modes send spoi. On success the local garage, GarageInfo and
	 * FbsManager follow, and resultListener gets true. An error body shows its message, else a
	 * code, else a generic server popup.
	 */
	private void registerVehicleHome(SearchPoi spoi, int mode) {

		RetrofitServiceFBS api = RetrofitFactoryFBS.Companion.getService(MgrConfig.getInstance().fbsHost);
		MemberBaseInfo mbi = FbsManager.Companion.getInstance().getMemberInfo();
		if (mbi == null) {

			garagePlace = new SearchPoi();

			FbsManager.Companion.getInstance().setLocInfo(garagePlace.copy().toLocInfo());

			notifyListenerOnUi(false);
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();

			return;
		}

		RegisterVehicleHomeReqBody req;

		List<Double> vehicle_home_coord = new ArrayList<>();
		List<Double> vehicle_home_entry_coord = new ArrayList<>();

		// mode 2 clears the registered garage
		if (mode == 2) {
			vehicle_home_coord.add(0.0d);
			vehicle_home_coord.add(0.0d);

			vehicle_home_entry_coord.add(0.0d);
			vehicle_home_entry_coord.add(0.0d);

			req = new RegisterVehicleHomeReqBody(mbi, "", vehicle_home_coord, 0L, "", vehicle_home_entry_coord);
		} else {

			vehicle_home_coord.add(spoi.poiX);
			vehicle_home_coord.add(spoi.poiY);

			vehicle_home_entry_coord.add(spoi.entX);
			vehicle_home_entry_coord.add(spoi.entY);

			// Address fields joined by ';'. For example, name "Depot" with hcode "A", lcode "B",
			// jibun "C" and new "D" gives "Depot;A;B;C;D", which loadVehicleHome splits back into
			// the same fields.
			String vehicle_home_addr = spoi.poiName + ";" + spoi.hcodeAddress + ";" + spoi.lcodeAddress + ";" + spoi.jibunAddress + ";" + spoi.newAddress;

			req = new RegisterVehicleHomeReqBody(mbi, vehicle_home_addr, vehicle_home_coord, spoi.poiId, spoi.addrecode, vehicle_home_entry_coord);

		}

		api.registerVehicleHome(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization(), "v1", req).enqueue(new Callback<ResBody>() {

			@Override
			public void onResponse(@NonNull Call<ResBody> call, @NonNull Response<ResBody> response) {
				try {
					if (response.isSuccessful() && response.body() != null) {

						if (mode == 2) {
							garagePlace = new SearchPoi();
							database.execSQL("DELETE FROM GarageInfo");
						} else {
							// A copy is stored, so later changes to pendingItem do not reach
							// garagePlace.
							garagePlace = spoi.copy();
							saveGaragePlace(garagePlace);
						}

						FbsManager.Companion.getInstance().setLocInfo(garagePlace.copy().toLocInfo());

						notifyListenerOnUi(true);

					} else {
						// errorBody() can be read only once, and a missing or non-JSON body throws
						// into the catch, which shows the generic popup.
						JSONObject errorJson = new JSONObject(response.errorBody().string());
						ResBody res = FbsManager.Companion.parseResBody(errorJson);
						if (!res.getStatus().getMessage().equals("")) {
							PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), res.getStatus().getMessage());
						} else if (res.getStatus().getCode() != 0) {
							// Code 128 selects server popup variant 2. Other non-zero codes are
							// shown as "(code = n)".
							if (res.getStatus().getCode() == 128) {
								PopupManager.getInstance().showServerErrorPopup(2);
							} else {
								PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), "(code = " + res.getStatus().getCode() + ")");
							}
						} else {
							PopupManager.getInstance().showServerErrorPopup(1);
						}

						notifyListenerOnUi(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					PopupManager.getInstance().showServerErrorPopup(1);
					notifyListenerOnUi(false);
				}
				// Runs after success and after every error branch, so the dialog closes in all
				// these cases.
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
			}

			@Override
			public void onFailure(@NonNull Call<ResBody> call, @NonNull Throwable t) {
				PopupManager.getInstance().showServerErrorPopup(0);
				notifyListenerOnUi(false);
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
			}
		});

	}

	/**
	 * Sends pendingItem to regFavorite, then files it by the response's ishomecom. 0 adds a
	 * favorite, 1 sets home and any other value sets office. For addMode 0, a local duplicate
	 * shows the "exists" toast and stops before any request.
	 */
	private void registerFavorite() {

		boolean isDuplicate;

		try {
			if (addMode == 0) {
				currentItem = pendingItem;

				int srcX = (int) (currentItem.poiX * 524288.0);
				int srcY = (int) (currentItem.poiY * 524288.0);

				isDuplicate = false;

				for (int i = 0; i < favorites.size(); i++) {
					if ((currentItem.poiId != 0) && (currentItem.poiId == (favorites.get(i).poiId))) {
						isDuplicate = true;
					} else if ((currentItem.poiId == (favorites.get(i).poiId)) && ((srcX - 5) <= (favorites.get(i).poiXScaled)) && ((favorites.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(i).poiYScaled)) && ((favorites.get(i).poiYScaled) <= (srcY + 5))) {

						isDuplicate = true;
					}

					if (isDuplicate) {
						break;
					}
				}

				if (isDuplicate) {
					isIdle = true;
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();
					notifyUiUpdate(false);
					Toast.makeText(AtlanSmart.appContext, R.string.TOAST_MY_PLACE_EXIST, Toast.LENGTH_LONG).show();
					return;
				}
			} else {
				if (addMode == 1) {
					currentItem = pendingItem;
				} else {
					currentItem = pendingItem;
				}
			}

			int iPoiID;

			iPoiID = currentItem.poiId;

			// Home and office markers -2/-3 are sent as 0, because the server only knows real POI
			// IDs.
			if (addMode != 0) {
				iPoiID = currentItem.poiId;
				if (iPoiID < 0) {
					iPoiID = 0;
				}
			}

			String sEntXYs = "";
			if (currentItem.entCnt > 0) {
				for (int i = 0; i < currentItem.entCnt; i++) {
					// Entrances are sent unscaled. For example, 66846720 / 524288 gives 127.5.
					sEntXYs += currentItem.multiEnts[i][0] / 524288.0 + ";";
					sEntXYs += currentItem.multiEnts[i][1] / 524288.0 + ";";
				}
			}

			AtlanApi api = ApiClientFactory.create(ServerConfig.getSnsUrl());
			String userID = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();
			String poiId = Integer.toString(iPoiID);
			// Text and coordinates are padded to the cipher block and sent as hex. buildingName,
			// the counts, the times, eSid and addrecode are sent as plain values.
			String poiName = cipher.encryptEcbHex(cipher.padToBlock(currentItem.poiName));
			String poiX = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(currentItem.poiX)));
			String poiY = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(currentItem.poiY)));

			String entX = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(currentItem.entX)));
			String entY = cipher.encryptEcbHex(cipher.padToBlock(Double.toString(currentItem.entY)));

			String newAddress = cipher.encryptEcbHex(cipher.padToBlock(currentItem.newAddress));
			String buildingName = currentItem.buildingName;
			// The subTitle parameter carries telNum.
			String subTitle = cipher.encryptEcbHex(cipher.padToBlock(currentItem.telNum));

			String jibunAddress = cipher.encryptEcbHex(cipher.padToBlock(currentItem.jibunAddress));
			String hcodeAddress = cipher.encryptEcbHex(cipher.padToBlock(currentItem.hcodeAddress));
			String lcodeAddress = cipher.encryptEcbHex(cipher.padToBlock(currentItem.lcodeAddress));
			String sEntCds = cipher.encryptEcbHex(cipher.padToBlock(sEntXYs));
			String entCount = Integer.toString(currentItem.entCnt);

			String strTime = Long.toString(currentItem.regTime);
			// This local shadows the field, and it is the field's value that is sent.
			String addMode = Integer.toString(this.addMode);
			String detailType = Integer.toString(currentItem.detailType);
			String visitCount = Integer.toString(currentItem.visitCount);
			String visitTime = Long.toString(currentItem.visitTime);
			String operatingStatus = Integer.toString(0);
			Call<Reg_Favorite> call = api.regFavorite(userID, poiId, poiName, poiX, poiY, entX, entY, newAddress, buildingName, subTitle, jibunAddress, hcodeAddress, lcodeAddress, sEntCds, entCount, strTime, addMode, detailType, visitCount, visitTime, operatingStatus, currentItem.eSid, currentItem.addrecode);

			call.enqueue(new Callback<Reg_Favorite>() {

				@Override
				public void onResponse(Call<Reg_Favorite> call, Response<Reg_Favorite> response) {

					try {
						Reg_Favorite body = response.body();

						if (!response.isSuccessful() || body == null || (body != null && Integer.parseInt(body.isok) == 0)) {
							notifyUiUpdate(false);
							isIdle = true;
							AppState.getInstance().fetching = false;
							AppState.getInstance().progressVisible = false;
							DialogManager.dismissAllOnUiThread();

							// Error code "011" shows the "place exists" toast; any other failure
							// shows the generic server error.
							if (body != null && "011".equals(body.errcode)) {
								((Activity) AtlanSmart.appContext).runOnUiThread(() -> showMyplaceExist());
							} else {
								((Activity) AtlanSmart.appContext).runOnUiThread(() -> showServerError());
							}
							return;
						}

						if (Integer.parseInt(body.ishomecom) == 0) {

							boolean isDuplicate = false;

							int srcX = (int) (currentItem.poiX * 524288.0);
							int srcY = (int) (currentItem.poiY * 524288.0);

							// Checked again because the list may have changed since the request
							// was sent. A duplicate here adds nothing and shows no toast.
							for (int i = 0; i < favorites.size(); i++) {
								if ((currentItem.poiId != 0) && (currentItem.poiId == (favorites.get(i).poiId))) {
									isDuplicate = true;
								} else if ((currentItem.poiId == (favorites.get(i).poiId)) && ((srcX - 5) <= (favorites.get(i).poiXScaled)) && ((favorites.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(i).poiYScaled)) && ((favorites.get(i).poiYScaled) <= (srcY + 5))) {

									isDuplicate = true;
								}

								if (isDuplicate) {
									break;
								}

							}

							if (!isDuplicate) {
								currentItem.regTime = ((System.currentTimeMillis()));
								// The server's myplace_id is stored, because deletion and
								// modification address favorites by it.
								currentItem.myplaceId = (Integer.parseInt(body.myplace_id));
								currentItem.eSid = body.EvSid;
								favorites.add(currentItem);
								// Order matters: scale the coordinates, then save (which reads
								// dbKey back), then sort. Sorting first would move the new item
								// away from the last index that both methods use.
								updateLastItemCoords();
								saveLastFavorite();
								sortFavorites();
								notifyUiUpdate(true);
								isIdle = true;
								((Activity) AtlanSmart.appContext).runOnUiThread(() -> showRegisteredToast());
							}

						} else if (Integer.parseInt(body.ishomecom) == 1) {

							homePlace = currentItem;
							homePlace.myplaceId = Integer.parseInt(body.myplace_id);
							// Same ID 0 marker as the sync: -2 for home, -3 for office.
							if (homePlace.poiId == 0) {
								homePlace.poiId = -2;
							}
							saveHomePlace(homePlace);
							notifyUiUpdate(true);
							((Activity) AtlanSmart.appContext).runOnUiThread(() -> showRegisterHomePlace());
						} else {
							officePlace = currentItem;
							officePlace.myplaceId = Integer.parseInt(body.myplace_id);
							if (officePlace.poiId == 0) {
								officePlace.poiId = -3;
							}
							saveOfficePlace(officePlace);
							notifyUiUpdate(true);
							((Activity) AtlanSmart.appContext).runOnUiThread(() -> showRegisterOfficePlace());
						}

						updateLastUpdateTime(body.last_update);

						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();

					} catch (Exception e) {
						notifyUiUpdate(false);
						isIdle = true;
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();
					}
				}

				@Override
				public void onFailure(Call<Reg_Favorite> call, Throwable t) {
					notifyUiUpdate(false);
					isIdle = true;
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();
					Toast.makeText(AtlanSmart.appContext, R.string.favorite_server_err, Toast.LENGTH_LONG).show();
				}

				private static void showMyplaceExist() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.TOAST_MY_PLACE_EXIST), Toast.LENGTH_LONG).show();
				}

				private static void showServerError() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				}

				private static void showRegisteredToast() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.appContext.getString(R.string.TOAST_MY_PLACE_REG), Toast.LENGTH_SHORT).show();
				}

				private static void showRegisterHomePlace() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.register_myplace), Toast.LENGTH_SHORT).show();
				}

				private static void showRegisterOfficePlace() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.register_myplace), Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			notifyUiUpdate(false);
			isIdle = true;
			AppState.getInstance().fetching = false;
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();
		}
	}

	/**
	 * Sorts favorites by AppState.bookmarkOrder: 0 newest first, 1 by name, 2 by distance from
	 * GPS, 3 visited entries by visit count, then unvisited ones by distance. Entries with
	 * detailType 11 are then dropped from memory only, unless showAllItems is set.
	 */
	private void sortFavorites() {

		if (AppState.getInstance().bookmarkOrder == 0) {

			Collections.sort(favorites, BY_TIME_DESC);

		} else if (AppState.getInstance().bookmarkOrder == 1) {
			Collections.sort(favorites, BY_NAME);
		} else if (AppState.getInstance().bookmarkOrder == 2) {

			for (int i = 0; i < favorites.size(); i++) {
				// Euclidean distance in scaled units. For example, GPS longitude 127.0 and poiX
				// 127.001 at equal latitude give 0.001 × 524288 ≈ 524.3, stored as status 524.
				favorites.get(i).status = ((int) Math.sqrt((Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0 - favorites.get(i).poiX * 524288.0), 2) + Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0 - favorites.get(i).poiY * 524288.0), 2))));
			}

			Collections.sort(favorites, BY_DISTANCE);

		} else if (AppState.getInstance().bookmarkOrder == 3) {
			Collections.sort(favorites, BY_VISIT_COUNT);

			ArrayList<SearchPoi> tempList = new ArrayList<>();

			for (int i = 0; i < favorites.size(); i++) {
				if (favorites.get(i).visitCount != 0) {
					tempList.add(favorites.get(i).copy());
				}
			}

			// Distances are computed after the visited entries were copied, so the copies keep
			// their old status and only the unvisited order uses the new values.
			for (int i = 0; i < favorites.size(); i++) {
				favorites.get(i).status = ((int) Math.sqrt((Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.longitude * 524288.0 - favorites.get(i).poiX * 524288.0), 2) + Math.pow(Math.abs(MgrConfig.getInstance().m_GpsInfo.latitude * 524288.0 - favorites.get(i).poiY * 524288.0), 2))));
			}

			Collections.sort(favorites, BY_DISTANCE);

			for (int i = 0; i < favorites.size(); i++) {
				if (favorites.get(i).visitCount == 0) {
					tempList.add(favorites.get(i).copy());
				}
			}

			favorites.clear();

			for (int i = 0; i < tempList.size(); i++) {
				favorites.add(i, tempList.get(i).copy());
			}
		}

		if (!AppState.getInstance().showAllItems) {
			// Walks backwards so that removing an entry does not skip the one after it.
			for (int i = favorites.size() - 1; i >= 0; i--) {
				if (favorites.get(i).detailType == 11) {
					favorites.remove(i);
				}
			}
		}

	}

	/**
	 * Finds tempPlace in favorites by the ID and ±5 rule, then sends modifyFavorite with its
	 * myplace ID, the encrypted newName, placeKind, visit count + 1 and the current time. If
	 * nothing matches, it shows an error toast without sending anything.
	 */
	private void modifyFavorite() {

		try {
			boolean isDuplicate = false;
			SearchPoi duplicatedPlace = new SearchPoi();

			foundIndex = -1;

			int srcX = (int) (tempPlace.poiX * 524288.0);
			int srcY = (int) (tempPlace.poiY * 524288.0);

			for (int i = 0; i < favorites.size(); i++) {

				if (tempPlace.poiId != 0) {
					if (tempPlace.poiId == (favorites.get(i).poiId)) {
						isDuplicate = true;
					}
				} else if ((tempPlace.poiId == (favorites.get(i).poiId)) && ((srcX - 5) <= (favorites.get(i).poiXScaled)) && ((favorites.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(i).poiYScaled)) && ((favorites.get(i).poiYScaled) <= (srcY + 5))) {

					isDuplicate = true;
				}

				if (isDuplicate) {
					duplicatedPlace = favorites.get(i);
					foundIndex = i;
					break;
				}
			}

			if (foundIndex == -1) {
				AppState.getInstance().fetching = false;
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
				notifyUiUpdate(false);
				Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				return;
			}

			int newVisitCount = duplicatedPlace.visitCount + 1;

			AtlanApi api = ApiClientFactory.create(ServerConfig.getSnsUrl());

			String userID = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();
			String myplaceId = Integer.toString(duplicatedPlace.myplaceId);
			String poi_name = cipher.encryptEcbHex(cipher.padToBlock(newName));
			String poi_detailTYPE = Integer.toString(placeKind);
			String visitCount = Integer.toString(newVisitCount);
			String displayTime = Long.toString(System.currentTimeMillis());
			String operatingStatus = Integer.toString(0);
			Call<Modify_Favorite> call = api.modifyFavorite(userID, myplaceId, poi_name, poi_detailTYPE, visitCount, displayTime, operatingStatus);

			call.enqueue(new Callback<Modify_Favorite>() {

				@Override
				public void onResponse(Call<Modify_Favorite> call, Response<Modify_Favorite> response) {
					try {

						Modify_Favorite body = response.body();

						if (!response.isSuccessful() || body == null || (body != null && Integer.parseInt(body.isok) == 0)) {
							notifyUiUpdate(false);
							AppState.getInstance().fetching = false;
							AppState.getInstance().progressVisible = false;
							DialogManager.dismissAllOnUiThread();
							((Activity) AtlanSmart.appContext).runOnUiThread(() -> showServerError());

							return;
						}

						AppState.getInstance().selectedIds.clear();

						// Kind 0 renames the favorite in memory and in FavoriteInfo, with the
						// title URL-encoded as saveLastFavorite stores it.
						if (placeKind == 0) {
							favorites.get(foundIndex).poiName = newName;
							ScenarioDatabase.getInstance().updateTitle("FavoriteInfo", URLEncoder.encode(favorites.get(foundIndex).poiName, "utf-8"), favorites.get(foundIndex).poiId, favorites.get(foundIndex).poiX, favorites.get(foundIndex).poiY);
							notifyUiUpdate(true);
							((Activity) AtlanSmart.appContext).runOnUiThread(() -> showRenameComplete());

						} else if (placeKind != 1) {

							if (body.visittime != null) {
								favorites.get(foundIndex).visitCount++;
								favorites.get(foundIndex).visitTime = Long.parseLong(body.visittime);
								ScenarioDatabase.getInstance().updateVisitCount("FavoriteInfo", favorites.get(foundIndex).visitCount, favorites.get(foundIndex).poiId, favorites.get(foundIndex).poiX, favorites.get(foundIndex).poiY);
								ScenarioDatabase.getInstance().updateVisitTime("FavoriteInfo", favorites.get(foundIndex).visitTime, favorites.get(foundIndex).poiId, favorites.get(foundIndex).poiX, favorites.get(foundIndex).poiY);
							}

							notifyUiUpdate(true);
						}

						updateLastUpdateTime(body.last_update);

						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();

					} catch (Exception e) {
						notifyUiUpdate(false);
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();

					}
				}

				private static void showRenameComplete() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.replace_name_complete), Toast.LENGTH_SHORT).show();
				}

				private static void showServerError() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailure(Call<Modify_Favorite> call, Throwable t) {
					notifyUiUpdate(false);
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();
					// Kind 1 fails silently; every other kind shows the error toast.
					if (placeKind != 1) {
						Toast.makeText(AtlanSmart.appContext, R.string.favorite_server_err, Toast.LENGTH_LONG).show();
					}
				}
			});
		} catch (Exception e) {
			notifyUiUpdate(false);
			AppState.getInstance().fetching = false;
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();
		}

	}

	/**
	 * Sends deleteFavorite for the current selection. With listType 0, each selected favorite
	 * still in the list adds its myplace ID with a '#' terminator, for example "12#34#", and home
	 * or office selections set their flags. Any other listType sets all three flags and sends no
	 * IDs. Nothing selected that still exists ends with an error toast.
	 */
	private void deleteSelectedFavorites() {

		try {

			AtlanApi api = ApiClientFactory.create(ServerConfig.getSnsUrl());
			String userID = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();

			int delOfficePlace = 0;
			int delFavorite = 0;
			int delHomePlace = 0;

			int selectedIndex = 0;

			String myplaceIds = "";

			boolean isDuplicate;

			if (listType == 0) {
				for (int i = 0; i < selectedKinds.size(); i++) {
					if (selectedKinds.get(i) == 0) {
						int srcX = (int) (selectedItems.get(selectedIndex).poiX * 524288.0);
						int srcY = (int) (selectedItems.get(selectedIndex).poiY * 524288.0);

						isDuplicate = false;

						for (int j = 0; j < favorites.size(); j++) {
							if ((selectedItems.get(selectedIndex).poiId != 0) && (selectedItems.get(selectedIndex).poiId == (favorites.get(j).poiId))) {
								isDuplicate = true;
							} else if ((selectedItems.get(selectedIndex).poiId == (favorites.get(j).poiId)) && ((srcX - 5) <= (favorites.get(j).poiXScaled)) && ((favorites.get(j).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(j).poiYScaled)) && ((favorites.get(j).poiYScaled) <= (srcY + 5))) {

								isDuplicate = true;
							}

							if (isDuplicate) {
								myplaceIds += (selectedItems.get(selectedIndex).myplaceId + "#");
								delFavorite = 1;
								break;
							}
						}

						selectedIndex++;

					} else if (selectedKinds.get(i) == 1) {
						delFavorite = 1;
						delHomePlace = 1;
					} else if (selectedKinds.get(i) == 2) {
						delFavorite = 1;
						delOfficePlace = 1;
					}
				}
			} else {
				delFavorite = 1;
				delHomePlace = 1;
				delOfficePlace = 1;
			}

			if (delFavorite == 0) {
				isIdle = true;
				AppState.getInstance().fetching = false;
				AppState.getInstance().progressVisible = false;
				DialogManager.dismissAllOnUiThread();
				notifyUiUpdate(false);
				Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				return;
			}

			String listTyp = Integer.toString(listType);
			String delOffice = Integer.toString(delOfficePlace);
			String delHome = Integer.toString(delHomePlace);
			String delDistr = Integer.toString(0);
			Call<Delete_Favorite> call = api.deleteFavorite(userID, myplaceIds, listTyp, delOffice, delHome, delDistr);

			call.enqueue(new Callback<Delete_Favorite>() {

				@Override
				public void onResponse(Call<Delete_Favorite> call, Response<Delete_Favorite> response) {
					try {

						Delete_Favorite body = response.body();
						if (!response.isSuccessful() || body == null || (body != null && Integer.parseInt(body.isok) == 0)) {
							notifyUiUpdate(false);
							isIdle = true;
							AppState.getInstance().fetching = false;
							AppState.getInstance().progressVisible = false;
							DialogManager.dismissAllOnUiThread();

							((Activity) AtlanSmart.appContext).runOnUiThread(() -> showServerError());

							return;
						}

						// IDs the server reports as deleted. Favorites are removed only when their
						// myplace ID is listed.
						ArrayList<Integer> list = body.getList();

						if (listType == 0) {

							int selectedIndex = 0;

							int srcX = 0;
							int srcY = 0;

							for (int i = 0; i < selectedKinds.size(); i++) {
								if (selectedKinds.get(i) == 0) {
									srcX = (int) (selectedItems.get(selectedIndex).poiX * 524288.0);
									srcY = (int) (selectedItems.get(selectedIndex).poiY * 524288.0);

									int foundIndex = -100;

									for (int j = 0; j < favorites.size(); j++) {
										if ((selectedItems.get(selectedIndex).poiId != 0) && (selectedItems.get(selectedIndex).poiId == (favorites.get(j).poiId))) {
											foundIndex = j;
											break;
										} else if ((selectedItems.get(selectedIndex).poiId == (favorites.get(j).poiId)) && ((srcX - 5) <= (favorites.get(j).poiXScaled)) && ((favorites.get(j).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(j).poiYScaled)) && ((favorites.get(j).poiYScaled) <= (srcY + 5))) {

											foundIndex = j;
											break;
										}
									}

									// only remove entries the server confirmed as deleted
									boolean responseContains = false;

									for (int m = 0; foundIndex >= 0 && m < list.size(); m++) {
										// The Integer from the list is unboxed because the other
										// side is an int, so values are compared rather than
										// references.
										if (list.get(m) == favorites.get(foundIndex).myplaceId) {
											responseContains = true;
											break;
										}
									}

									if (responseContains) {

										database.execSQL("DELETE FROM FavoriteInfo WHERE m_nPoiID = '" + favorites.get(foundIndex).poiId + "' AND (m_nPoiCoordX = '" + favorites.get(foundIndex).poiX + "') AND (m_nPoiCoordY = '" + favorites.get(foundIndex).poiY + "')");

										favorites.remove(foundIndex);
									}

									selectedIndex++;

								} else if (selectedKinds.get(i) == 1) {
									// Home and office are cleared locally without checking the
									// returned list.
									database.execSQL("DELETE FROM HomeInfo");
									homePlace = new SearchPoi();
								} else if (selectedKinds.get(i) == 2) {
									database.execSQL("DELETE FROM OfficeInfo");
									officePlace = new SearchPoi();
								}
							}
						} else {
							clearLocalData();
						}

						if (needsRefresh) {
							// refreshListType sends the mode-2 vehicle-home request, which also
							// clears the garage.
							refreshListType(listType);
						}

						AppState.getInstance().selectedIds.clear();

						updateLastUpdateTime(body.last_update);

						notifyUiUpdate(true);
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();
						((Activity) AtlanSmart.appContext).runOnUiThread(() -> showDeletedToast());
					} catch (Exception e) {
						isIdle = true;
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						((Activity) AtlanSmart.appContext).runOnUiThread(() -> showDeleteError());
						DialogManager.dismissAllOnUiThread();

						notifyUiUpdate(false);
					}

					// Reached after both the success and the exception branch, since neither
					// returns early.
					isIdle = true;

				}

				private static void showDeleteError() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				}

				private static void showDeletedToast() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.TOAST_MY_PLACE_DEL), Toast.LENGTH_SHORT).show();
				}

				private static void showServerError() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailure(Call<Delete_Favorite> call, Throwable t) {
					notifyUiUpdate(false);
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();

					Toast.makeText(AtlanSmart.appContext, R.string.favorite_server_err, Toast.LENGTH_LONG).show();
					isIdle = true;
				}
			});
		} catch (Exception e) {
			notifyUiUpdate(false);
			AppState.getInstance().fetching = false;
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();
			isIdle = true;
		}
	}

	/**
	 * Eviction step for a full list. It deletes recent's myplace ID on the server with no home or
	 * office flags. On success it removes index 499 from FavoriteInfo and the list, then registers
	 * pendingItem. The caller passes favorites.get(499), and the list must still hold that entry
	 * when the callback runs.
	 */
	private void deleteFavorite(SearchPoi recent) {

		try {
			AtlanApi api = ApiClientFactory.create(ServerConfig.getSnsUrl());
			String userID = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();

			int listType = 0;
			int delOfficePlace = 0;
			int delHomePlace = 0;
			String dubugIds = recent.myplaceId + "#";

			Call<Delete_Favorite> call = api.deleteFavorite(userID, dubugIds, Integer.toString(listType), Integer.toString(delOfficePlace), Integer.toString(delHomePlace), Integer.toString(0));
			call.enqueue(new Callback<Delete_Favorite>() {

				@Override
				public void onResponse(Call<Delete_Favorite> call, Response<Delete_Favorite> response) {

					Delete_Favorite body = response.body();

					if (!response.isSuccessful() || body == null || (body != null && Integer.parseInt(body.isok) == 0)) {
						isIdle = true;
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();
						((Activity) AtlanSmart.appContext).runOnUiThread(() -> showServerError());
						notifyUiUpdate(false);
						return;
					}

					try {
						database.execSQL("DELETE FROM FavoriteInfo WHERE m_nPoiID = '" + favorites.get(499).poiId + "' AND (m_nPoiCoordX = '" + favorites.get(499).poiX + "') AND (m_nPoiCoordY = '" + favorites.get(499).poiY + "')");

					} catch (SQLiteException e) {
						notifyUiUpdate(false);
						isIdle = true;
						AppState.getInstance().fetching = false;
						AppState.getInstance().progressVisible = false;
						DialogManager.dismissAllOnUiThread();
					}
					favorites.remove(499);
					registerFavorite();

				}

				private static void showServerError() {
					Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.favorite_server_err), Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailure(Call<Delete_Favorite> call, Throwable t) {

					isIdle = true;
					AppState.getInstance().fetching = false;
					AppState.getInstance().progressVisible = false;
					DialogManager.dismissAllOnUiThread();

					notifyUiUpdate(false);
					Toast.makeText(AtlanSmart.appContext, R.string.favorite_server_err, Toast.LENGTH_LONG).show();
				}
			});
		} catch (Exception e) {
			isIdle = true;
			AppState.getInstance().fetching = false;
			AppState.getInstance().progressVisible = false;
			DialogManager.dismissAllOnUiThread();
			notifyUiUpdate(false);
		}
	}

	/**
	 * Returns 1 for home, 2 for office, 3 for a favorite and -1 otherwise or when signed out.
	 * Checks run in that order, so a place that is both home and a favorite returns 1. ID-0 places
	 * also need an equal name and scaled coordinates within ±5.
	 */
	public int getPlaceKind(SearchPoi item) {

		if (AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
			int srcX = (int) (item.poiX * 524288.0);
			int srcY = (int) (item.poiY * 524288.0);

			if (item.poiId != 0) {
				if (item.poiId == (homePlace.poiId < 0 ? 0 : homePlace.poiId)) {
					return 1;
				}
			} else if ((item.poiId == (homePlace.poiId < 0 ? 0 : homePlace.poiId)) && (item.poiName.equals(homePlace.poiName)) && ((srcX - 5) <= (homePlace.poiX * 524288.0)) && ((homePlace.poiX * 524288.0) <= (srcX + 5)) && ((srcY - 5) <= (homePlace.poiY * 524288.0)) && ((homePlace.poiY * 524288.0) <= (srcY + 5))) {
				return 1;
			}

			if (item.poiId != 0) {
				if (item.poiId == (officePlace.poiId < 0 ? 0 : officePlace.poiId)) {
					return 2;
				}
			} else if ((item.poiId == (officePlace.poiId < 0 ? 0 : officePlace.poiId)) && (item.poiName.equals(officePlace.poiName)) && ((srcX - 5) <= (officePlace.poiX * 524288.0)) && ((officePlace.poiX * 524288.0) <= (srcX + 5)) && ((srcY - 5) <= (officePlace.poiY * 524288.0)) && ((officePlace.poiY * 524288.0) <= (srcY + 5))) {
				return 2;
			}

			for (int i = 0; i < favorites.size(); i++) {

				if (item.poiId != 0) {
					if (item.poiId == (favorites.get(i).poiId))
						return 3;

				} else if ((item.poiId == (favorites.get(i).poiId)) && (item.poiName.equals(favorites.get(i).poiName.trim())) && ((srcX - 5) <= (favorites.get(i).poiXScaled)) && ((favorites.get(i).poiXScaled) <= (srcX + 5)) && ((srcY - 5) <= (favorites.get(i).poiYScaled)) && ((favorites.get(i).poiYScaled) <= (srcY + 5))) {
					return 3;
				}
			}
		}

		return -1;
	}

	/**
	 * Runs on the calling thread: dispatchLoad(2) sends the mode-2 vehicle-home request, which
	 * clears the garage.
	 */
	public void refreshFavorites() {

		loadOnThread(2, false);
	}

	/**
	 * Stores listType for a later deleteSelectedFavorites and clears the selection. It then sends
	 * the same mode-2 garage request as refreshFavorites, with progress shown.
	 */
	public void refreshListType(int type) {
		if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
			PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
			return;
		}

		AppState.getInstance().progressVisible = true;
		DialogManager.showInfoDialogOnUiThread();
		listType = type;
		selectedItems.clear();
		selectedKinds.clear();
		loadOnThread(2, false);

	}

	public ResultListener getResultListener() {
		return resultListener;
	}

	/**
	 * Fills to with copies of favorites (newest registration first), then recent destinations
	 * whose name is not among the favorites, then manager items whose name appears in neither
	 * group. For example, favorite "Depot", recents "Depot" and "Port", and manager items "Port"
	 * and "Gate" give Depot, Port, Gate. Names repeated within one group are all kept.
	 */
	public void buildHistoryList(ArrayList<HistoryItem> to) {
		to.clear();
		historyItems.clear();
		recentItems.clear();
		myPlaceItems.clear();

		for (int i = 0; i < favorites.size(); i++) {
			SearchPoi fav = favorites.get(i).copy();
			historyItems.add(new HistoryItem(fav.poiName, HistoryItem.HistoryType.HISTORY_REGISTRATION, fav.regTime, fav.toLocInfo()));
		}

		if (historyItems.size() > 0) {
			Collections.sort(historyItems, BY_DATE_DESC);
			to.addAll(historyItems);
		}

		int commonSize = to.size();

		for (int i = 0; i < recentDests.size(); i++) {

			SearchPoi recent = recentDests.get(i).copy();
			boolean unique = true;
			for (int j = 0; j < commonSize; j++) {
				if (recent.poiName.equals(to.get(j).name)) {
					unique = false;
					break;
				}
			}

			if (unique) {
				recentItems.add(new HistoryItem(recent.poiName, HistoryItem.HistoryType.HISTORY_RECENTDESTINATION, recent.regTime, recent.toLocInfo()));
			}

		}

		if (recentItems.size() > 0) {
			Collections.sort(recentItems, BY_DATE_DESC);
			// commonSize equals to.size() here, so inserting at that index appends.
			to.addAll(commonSize, recentItems);
		}

		commonSize = to.size();

		for (int i = 0; i < managerItems.size(); i++) {
			HistoryItem item = managerItems.get(i).copy();

			boolean unique = true;
			for (int j = 0; j < commonSize; j++) {

				if (item.name.equals(to.get(j).name)) {
					unique = false;
					break;
				}
			}

			if (unique) {
				myPlaceItems.add(item);
			}
		}

		to.addAll(commonSize, myPlaceItems);
	}

	/**
	 * Sorts SearchHistory's own list newest first, in place, then adds the same item objects to
	 * managerItems. buildHistoryList copies them when it uses them.
	 */
	public void loadManagerItems() {
		SearchHistory searchHistory = SearchHistory.getInstance();

		managerItems.clear();

		Collections.sort(searchHistory.history, BY_DATE_DESC);
		for (int i = 0; i < searchHistory.history.size(); i++) {
			managerItems.add(searchHistory.history.get(i));
		}

	}

	public boolean isChanged() {
		return changed;
	}

	/**
	 * Without a network it shows a popup. Otherwise it shows progress, copies item into
	 * pendingItem and runs loadOnThread with mode 1, which registers it as the garage through
	 * registerVehicleHome.
	 */
	public void requestRoute(SearchPoi item) {
		if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
			PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
		} else {
			AppState.getInstance().progressVisible = true;
			DialogManager.showInfoDialogOnUiThread();
			pendingItem = item.copy();
			loadOnThread(MODE_REGISTER_HOME, false);
		}
	}

	/**
	 * saveOnly moves dispatchLoad to a new thread. Otherwise it runs on the caller's thread. The
	 * network calls are asynchronous either way.
	 */
	public void loadOnThread(final int mode, boolean saveOnly) {

		if (saveOnly) {
			new Thread(() -> loadInBackground(mode)).start();
		} else {
			dispatchLoad(mode);
		}
	}

	public void setResultListener(ResultListener l) {
		resultListener = l;
	}

	/**
	 * Without a network it shows a popup and resets pending and isIdle. Otherwise it turns
	 * AppState.selectedIds into selectedItems and selectedKinds, stores listType, and syncs in
	 * MODE_REGISTER_OFFICE, which ends in deleteSelectedFavorites.
	 */
	public void syncSelectedItems(int listType) {

		if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
			PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
			pending = false;
			isIdle = true;
		} else {

			pending = true;

			AppState.getInstance().fetching = true;
			AppState.getInstance().progressVisible = true;
			DialogManager.showInfoDialogOnUiThread();
			this.listType = listType;
			selectedItems.clear();
			selectedKinds.clear();

			// selected ids: >= 0 favorite db keys, -2 home, -1 office
			for (int i = 0; i < AppState.getInstance().selectedIds.size(); i++) {
				int selectedId = AppState.getInstance().selectedIds.get(i);
				// Favorite ids are matched against dbKey. An id no favorite has adds nothing, and
				// negative ids other than -2 and -1 are ignored.
				if (selectedId >= 0) {
					for (int j = 0; j < favorites.size(); j++) {
						if (favorites.get(j).dbKey == selectedId) {
							selectedItems.add(favorites.get(j).copy());
							selectedKinds.add(0);
							break;
						}
					}
				} else if (selectedId == -2) {
					selectedKinds.add(1);
				} else if (selectedId == -1) {
					selectedKinds.add(2);
				}
			}

			fetchFavorites(MODE_REGISTER_OFFICE, true, false);

			setChanged(true);
		}
	}

	/** Deletes the favorites whose db keys are in AppState.deletedFavoriteIds, as syncSelectedItems. */
	public void deleteFavorites(int listType) {
		// selectedIds is replaced, not merged, and deletedFavoriteIds is emptied before the
		// request runs, so the ids are not kept if the request fails.
		AppState.getInstance().selectedIds.clear();
		AppState.getInstance().selectedIds.addAll(AppState.getInstance().deletedFavoriteIds);
		AppState.getInstance().deletedFavoriteIds.clear();
		syncSelectedItems(listType);
	}

	public void setChanged(boolean val) {
		changed = val;
	}

	/**
	 * Called on the UI thread after each sync, register, modify or delete, with true on success.
	 */
	public interface FavoriteListener {
		void onResult(boolean result);
	}

	public interface RefreshListener {
		void onRefresh();
	}

	/**
	 * Called on the UI thread with the outcome of a vehicle-home register or clear.
	 */
	public interface ResultListener {
		void onDone(boolean result);
	}

	public interface OnBackListener {
		void onBack(int stateId);
	}
}
