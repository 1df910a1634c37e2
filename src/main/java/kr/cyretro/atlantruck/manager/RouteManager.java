/*
 * Builds route requests for the native routing engine, receives their outcomes and hands them to
 * the UI. Each request is packed as little-endian ints into a ByteBuffer and sent through a
 * Natives call selected by an int code. The outcome comes back through getRouteResult, which
 * updates MgrConfig and posts a Message to a Handler that updates the route summary screen and
 * calls the single registered RouteResultListener. Shared static state ties the calls together:
 * the result state, the routing flag, the listener, the last route options and the goal-type
 * dialog flags. A RouteManager must be constructed once before any result arrives, because that
 * creates the Handler.
 */
package kr.cyretro.atlantruck.manager;

import navigation.AppNavigator;
import network.ApiClientFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import gsondata.resultDefault;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.UIAlertMessage;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.chapter.RouteSummaryChapter;
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.LongBox;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.weather.WeatherManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static; the only instance work is the constructor creating the shared result
 * Handler on the constructing thread.
 */
public class RouteManager {
	/**
	 * Values of MgrConfig.m_RpSearchState; sendSchLog turns each one into the source code it
	 * reports with a route search.
	 */
	public static final int SEARCH_RECENT = 0;
	public static final int SEARCH_FAVORITE = 1;
	public static final int SEARCH_HOMEOFFICE = 2;
	public static final int SEARCH_UNIFISEARCH = 3;
	public static final int SEARCH_SUBBUILDING = 4;
	public static final int SEARCH_SHARE = 5;
	public static final int SEARCH_MAP = 6;
	public static final int SEARCH_APPTOAPP = 7;
	public static final int SEARCH_ATLANLIVE_FOOD = 8;
	public static final int SEARCH_ATLANLIVE_CAFE = 9;
	public static final int SEARCH_ATLANLIVE_PLAY = 10;
	public static final int SEARCH_ATLANLIVE_PARKING = 11;
	public static final int SEARCH_ATLANLIVE_GASSTATION = 12;
	public static final int SEARCH_HOME = 13;
	public static final int SEARCH_OFFICE = 14;
	public static final int SEARCH_GARAGE = 15;

	/**
	 * ROUTE_SUCCESS, ROUTE_FAIL and ROUTE_REROUTE double as Message.what values for the result
	 * Handler, and the route states are stored in mRoutingResultState. The other constants are
	 * command codes for Natives calls, so equal values such as ROUTE_READY and AUTO_REROUTE (both
	 * 2) do not clash.
	 */
	public static final int ROUTE_SUCCESS = 0;
	public static final int ROUTE_INIT = 1;
	public static final int ROUTE_READY = 2;
	public static final int ROUTE_FAIL = -1;
	public static final int ROUTE_REROUTE = 4;
	public static final int AUTO_REROUTE = 2;
	public static final int MANUAL_REROUTE = 5;
	public static final int AUTO_TEST_REROUTE = 100;
	public static final int CLEAR_SOUND_QUEUE = 102;
	public static final int GOAL_ROUTE_SOUND = 101;
	public static final int DELETE_VIA_POS = 12;


	/**
	 * Starts as ROUTE_INIT, becomes ROUTE_READY when a request is sent, then SUCCESS, FAIL or
	 * REROUTE when getRouteResult runs; initRouteResultState puts it back to INIT.
	 */
	private static int mRoutingResultState = ROUTE_INIT;

	/**
	 * Sends the selected route option as one 4-byte int under AUTO_TEST_REROUTE and returns the
	 * int the native side writes into the 4-byte result buffer.
	 */
	public static int TestReroute() {
		ByteBuffer parameter = ByteBuffer.allocate(4);
		parameter.order(ByteOrder.LITTLE_ENDIAN);
		parameter.clear();

		getCurSelectOption();

		parameter.putInt(MgrConfig.getInstance().m_nSelectRouteOption);
		ByteBuffer result = ByteBuffer.allocate(4);
		result.order(ByteOrder.LITTLE_ENDIAN);
		Natives.JNIRouteManager(parameter.array(), AUTO_TEST_REROUTE, result.array());
		// The result buffer is wrapped around the same array the native call filled, so rewinding
		// to 0 reads that first int in little-endian order.
		result.position(0);
		return result.getInt();
	}

	public static final int REQUEST_RECOMMEND_ON_ROUTE =  14;
	public static final int RECOMMEND_ON_ROUTE_PARSING_HEADER = 15;
	public static final int RECOMMEND_ON_ROUTE_PARSING_GAS_DATA1 = 16;
	public static final int RECOMMEND_ON_ROUTE_PARSING_GAS_DATA2 = 17;
	public static final int RECOMMEND_ON_ROUTE_PARSING_EV_DATA1 = 28;
	public static final int RECOMMEND_ON_ROUTE_PARSING_EV_DATA2 = 29;
	public static final int RECOMMEND_ON_ROUTE_PARSING_EV_DATA3 = 30;
	public static final int RECOMMEND_ON_ROUTE_PARSING_FOOD_DATA1 = 31;
	public static final int RECOMMEND_ON_ROUTE_PARSING_FOOD_DATA2 = 32;
	public static final int RECOMMEND_ON_ROUTE_PARSING_FOOD_DATA3 = 33;
	public static final int RECOMMEND_ON_ROUTE_PARSING_SC_DATA1 = 34;
	public static final int RECOMMEND_ON_ROUTE_PARSING_SC_DATA2 = 35;
	public static final int RECOMMEND_ON_ROUTE_PARSING_SC_DATA3 = 36;
	public static final int RECOMMEND_ON_ROUTE_PARSING_TGAS_DATA1 = 37;
	public static final int RECOMMEND_ON_ROUTE_PARSING_TGAS_DATA2 = 38;
	public static final int RECOMMEND_ON_ROUTE_PARSING_TGAS_DATA3 = 39;

	public static final int ClICK_EV =  22;
	public static final int ClICK_EV_SEARCH_DOT =  23;

	/**
	 * Packs the on-route recommendation request: five ints of category and option data,
	 * destination, optional current position, weather and flags. Then come the sub category and
	 * user id strings, each preceded by its byte length. The buffer is sized up front from those
	 * string lengths.
	 */
	public static void RouteRecommend(){

		ByteBuffer parameter = ByteBuffer.allocate(4);
		parameter.order(ByteOrder.LITTLE_ENDIAN);
		parameter.clear();

		RecommendOnRouteManager rm = RecommendOnRouteManager.Companion.getInstance();

		int nInputSize = 0;
		String subCate;
		String userId;

		subCate = rm.getM_sCurrPOISubCategory();

		DebugLog.logTagged("RouteManager", "RouteRecommend m_nSelectRouteOption  = " + MgrConfig.getInstance().m_nSelectRouteOption);
		DebugLog.logTagged("RouteManager", "RouteRecommend cateSearchType  = " + rm.getM_subCategoryType());
		DebugLog.logTagged("RouteManager", "RouteRecommend subCate  = " + subCate);

		// fixed-size fields plus the sub category bytes
		nInputSize = subCate.getBytes().length + 88;

		// Read before the sign-in check, so the user id is fetched even when its bytes are not
		// sent.
		userId = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();

		DebugLog.logTagged("RouteRecommend","recommendRouteManager subcate size :" +  subCate.getBytes().length);

		// The user id bytes are counted only when signed in, matching the later write that appends
		// them only in that case.
		if(AtlanSmart.sharedPrefs.getBoolean("signInState",false)) {
			nInputSize +=  userId.getBytes().length;
			DebugLog.logTagged("RouteRecommend","recommendRouteManager m_szUserID size :" +  userId.getBytes().length);
		}

		Log.i("RouteManager", "RouteRecommend input size = " + nInputSize);

		// Bytes that no put below reaches stay zero, as ByteBuffer.allocate zero-fills.
		ByteBuffer inputByteBuf = ByteBuffer.allocate(nInputSize);
		inputByteBuf.order(ByteOrder.LITTLE_ENDIAN);


		inputByteBuf.position(0);

		//1. Option Type
		inputByteBuf.putInt(MgrConfig.getInstance().m_nSelectRouteOption);

		//2. Sub.Category
		inputByteBuf.putInt(rm.getM_subCategoryType());

		//3. 추천 카테고리
		inputByteBuf.putInt(rm.getM_CategoryType());

		// Field 4 is the recommendation preference type, read from a static on
		// RecommendOnRouteManager rather than from the instance.
		inputByteBuf.putInt(RecommendOnRouteManager.m_currRMDPreferenceType);

		//5. 검색 연료 타입
		inputByteBuf.putInt(rm.getFuelType());

		//6. 목적지
		int nTxX = (int)(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX * 524288.0);
		// Both destination coordinates are multiplied by 524288 and truncated to int, for example
		// 127.0 becomes 66584576 and 37.5 becomes 19660800.
		int nTxY = (int)(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordY * 524288.0);
		inputByteBuf.putInt(nTxX);
		inputByteBuf.putInt(nTxY);

		//7. 현위치
		if(MgrConfig.getInstance().getValidServiceData() == 1)
		{
			DebugLog.logTagged("test", "m_StartPoiPt_X m_bFixMapMatching : " + MgrConfig.getInstance().m_bFixMapMatching);
			// With map matching fixed, the matched position is sent; otherwise the current map
			// float point is converted to a map point first.
			if (MgrConfig.getInstance().m_bFixMapMatching) {
				inputByteBuf.putInt(MgrConfig.getInstance().m_MapMatchInfo.position.getX());
				inputByteBuf.putInt(MgrConfig.getInstance().m_MapMatchInfo.position.getY());
			} else {
				FixedPoint fptStart = ModuleDraw.getInstance().convertToMapPoint(ModuleDraw.getInstance().fetchMapFloatPoint());
				inputByteBuf.putInt(fptStart.getX());
				inputByteBuf.putInt(fptStart.getY());
			}
		}

		// When valid service data is not 1, no position pair is written above, so this field and
		// all later ones sit eight bytes earlier in the buffer.
		inputByteBuf.putInt(0);

		//9. 온도정보
		try {
			// If the weather info or its current reading cannot be read, the exception is printed
			// and 0 is written, so the field count stays the same.
			inputByteBuf.putInt(WeatherManager.getInstance().weatherInfo.currWeather.ta);
		}catch (Exception e){
			e.printStackTrace();
			inputByteBuf.putInt(0);
		}
		try {
			inputByteBuf.putInt(0);
		}catch (Exception e){
			inputByteBuf.putInt(0);
		}

		//11. 목적지 저장 유무 (default : 0)
		if(AtlanSmart.sharedPrefs.getBoolean("signInState",false)){
			// The goal-registered flag is sent only for a signed-in user; anyone else sends 0.
			inputByteBuf.putInt(MgrConfig.getInstance().m_stDetailLocInfo.m_bGoalRegist ? 1 : 0);
		}else{
			inputByteBuf.putInt(0);
		}

		//14. Subcate 이름
		inputByteBuf.putInt(subCate.getBytes().length);
		// An empty sub category writes only its zero length prefix.
		if (subCate.getBytes().length != 0) {
			inputByteBuf.put(subCate.getBytes(), 0, subCate.getBytes().length);
		}

		//15. 유저 아이디
		if(AtlanSmart.sharedPrefs.getBoolean("signInState",false)) {
			// A signed-in user with an empty id still sends a 0 length, so the reader always finds
			// a length int here.
			if (userId.getBytes().length > 0) {
				inputByteBuf.putInt(userId.getBytes().length);
				inputByteBuf.put(userId.getBytes(), 0, userId.getBytes().length);
			} else {
				inputByteBuf.putInt(0);
			}
		}else{
			inputByteBuf.putInt(0);
		}

		//16. 트럭 우대
		inputByteBuf.putInt(rm.getM_isPreferntialON() ? 1 : 0);

		// The 4-byte parameter buffer is passed as the output area; its contents are not read
		// afterwards.
		Natives.JNIRouteManager(inputByteBuf.array(), REQUEST_RECOMMEND_ON_ROUTE,parameter.array());
		parameter.position(0);

	}
	/**
	 * Empties both the single and the multiple stopover data and the names shown for them.
	 */
	public static void callback_deleteMidway() {
		MgrConfigCourseInfo.getInstance().m_StopoverInfo.clear();
		AppState.getInstance().stopoverName = "";

		MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.clear();
		AppState.getInstance().multiStopoverNames.clear();
	}

	/**
	 * Adds the current detail location to the existing route instead of replacing the goal. It
	 * backs up the multi stopovers, sets the via insert position to the current count, and
	 * re-requests the route to the backed-up goal.
	 */
	public static View.OnClickListener addGoalClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			AppState.getInstance().goalRoute = false;
			AppState.getInstance().reverseRoute = false;
			AppState.getInstance().addGoalMode = true;
			if(MgrConfig.getInstance().getValidServiceData() == 1)
				AppState.getInstance().validServiceFlag = true;
			// State 11 is the screen on which getCurrentChapter is cast to RouteSummaryChapter
			// elsewhere in this class.
			if(AppNavigator.getInstance().getCurrentStateId() == 11) {
				AppState.getInstance().addGoalFromStopover = true;
			}

			MgrConfigCourseInfo.getInstance().BackupMultiStopoverInfo();

			// Inserting at the list size appends the new point; with two stopovers, m_nSetViaPos
			// becomes 2.
			int nMultiViaListCount = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size();
			MgrConfigCourseInfo.getInstance().m_nSetViaPos = nMultiViaListCount;

			MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo);
			// If no goal backup is set, StartRouteSummaryGuide receives null and falls back to the
			// course info's goal.
			StartRouteSummaryGuide(MgrConfig.getInstance().getGoalPosBackup());
			PopupManager.getInstance().dismissDialog();
		}
	};

	/**
	 * Routes straight to the detail location: it clears the TSP task and location sharing, deletes
	 * every waypoint, and then starts the route summary to that location.
	 */
	public static View.OnClickListener goGoalClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			AppState.getInstance().goalRoute = true;
			AppState.getInstance().reverseRoute = false;
			AppState.getInstance().addGoalMode = false;
			TspManager.Companion.getInstance().setRoutingTaskId(-1);
			LocationShareManager.Companion.getInstance().resetAll();

			// delete waypoints
			MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
			MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo);
			StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo);
			PopupManager.getInstance().dismissDialog();
		}
	};

	public static final int DELETE_TRUCK_GUIDE_DATA = 104;
	/**
	 * Passes null for both buffers, so the command carries no parameters and returns nothing.
	 */
	public static void DeleteTruckGuideData() {
		Natives.JNIRouteManager(null, DELETE_TRUCK_GUIDE_DATA, null);
	}

	public static final int ADD_VIA_POINT = 105;
	public static void AddViaPointGuideData() {
		Natives.JNIRouteManager(null, ADD_VIA_POINT, null);
	}

	public static void VMSConnect() {
		Natives.JNIRouteManager(null, 19, null);
	}


	/**
	 * Sends the chosen recommendation number as one little-endian int under command 27.
	 */
	public static void SendRMDSelectInfo(int nSelNumber) {
		ByteBuffer vec = ByteBuffer.allocate(4);
		vec.order(ByteOrder.LITTLE_ENDIAN);
		vec.putInt(nSelNumber);
		Natives.JNIRouteManager(vec.array(), 27, null);
		vec.clear();
	}

	public static void routeDrawTimeCheck()
	{

		Natives.JNIRouteManager(null, TIME_CHECK_DRAW_ROUTE, null);
	}
	public static final int TIME_CHECK_DRAW_ROUTE = 21;


	/**
	 * Set while a route request is pending and cleared when a result or a failure is handled;
	 * isCheckRouting and isRouting both read it.
	 */
	private static boolean mCheckRouting = false;

	private static Handler mRouteResultHandler = null;
	/**
	 * The Handler is created only once; later instances reuse it, so results are handled on the
	 * looper of the thread that built the first RouteManager.
	 */
	public RouteManager() {
		if(mRouteResultHandler == null)
			mRouteResultHandler = new RouteResultHandler();
	}

	public static int getRouteResultState() {
		return mRoutingResultState;
	}

	public static boolean isCheckRouting() {
		return mCheckRouting;
	}

	static void setCheckRouting(boolean checkRouting) {
		mCheckRouting = checkRouting;
	}

	static boolean m_bInvokeStatus = false;

	/**
	 * Rolls back course state after a failed or rejected route request. With valid service data it
	 * stops and pauses navigation, clears every item and all waypoints. Otherwise it either clears
	 * the backups or, if the route was cancelled, restores the backed-up item.
	 */
	private static void setFlagWhenFailedSearchRoute()
	{
		if(MgrConfig.getInstance().getValidServiceData() == 1)
		{
			MgrConfigCourseInfo instance = MgrConfigCourseInfo.getInstance();
			ServerConfig.stopNavigation();
			ServerConfig.pauseNavigation();

			instance.ClearAllItem();
			Natives.JNIRouteSummaryInfo(null, 2, null);

			// delete waypoints
			MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
			instance.ClearBackupItemBackup();
		}

		else{
			// A route that was not cancelled drops its backups; a cancelled one restores the
			// course from the backup and goes back to map mode 0.
			if(!AppState.getInstance().routeCancelled) {
				MgrConfigCourseInfo instance = MgrConfigCourseInfo.getInstance();
				instance.ClearBackupItemBackup();
				instance.ClearBackupItem();
				instance.ClearAllItem();
				setCheckRouting(false);
			} else {
				Natives.SetMapMode(0);

				MgrConfigCourseInfo instance = MgrConfigCourseInfo.getInstance();
				Natives.JNIRouteSummaryInfo(null, 2, null);
				instance.RestoreBackupItem();
				instance.ClearBackupItemBackup();
				setCheckRouting(false);
			}
		}
	}

	/**
	 * Maps a checkbox index 0 to 3 to a route option flag, using the truck values in truck mode.
	 * For example index 2 gives 262144 for a truck and 2 otherwise; any other index gives 2.
	 */
	public static int GetRouteOption(int index) {

		switch (index) {
			case 0:
				return MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK ? 131072 : 1;
			case 1:
				return MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK ? 524288 : 4;
			case 2:
				return MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK ? 262144 : 2;
			case 3:
				return MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK ? 1048576 : 8;
		}

		return 2;
	}

	/**
	 * Inverse of GetRouteOption for the car and truck flags: option 1 or 131072 gives 0, 2 or
	 * 262144 gives 2, 8 or 1048576 gives 3, and any other value, 4 and 524288 included, gives 1.
	 */
	public static int GetRouteIdx(int routeOpt) {
		switch (routeOpt) {
			case 1:
				return 0;
			case 2:
				return 2;
			case 8:
				return 3;
			case 131072:
				return 0;
			case 262144:
				return 2;
			case 1048576:
				return 3;
			default:
				return 1;
		}
	}

	/**
	 * Only the four truck flags have labels; any other option returns an empty string.
	 */
	public static String GetRouteOptionString(int routeOpt) {
		String routeStr = "";

		switch (routeOpt) {
			case 131072:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_recommand);
				break;
			case 262144:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_free);
				break;
			case 524288:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_easy);
				break;
			case 1048576:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_low);
				break;
		}

		return routeStr;
	}

	public static String GetRouteOptionCommentString(int routeOpt) {
		String routeStr = "";
		switch (routeOpt) {
			case 131072:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_recommand_comment);
				break;
			case 262144:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_free_comment);
				break;
			case 524288:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_easy_comment);
				break;
			case 1048576:
				routeStr = AtlanSmart.getStringRes(R.string.truck_route_low_comment);
				break;
		}

		return routeStr;
	}

	/**
	 * While true, the worker thread started by RouteSimpleLine waits before sending its request.
	 * It is set when the goal-type dialog opens and cleared by either dialog button.
	 */
	public static boolean bShowGoalTypeDialog = false;
	public static Dialog checkGoalResultPopup;
	/**
	 * Set by the dialog's yes button, read once into the next request packet and then reset by
	 * RouteSimpleLine.
	 */
	private static boolean bYesNoGoalType = false;

	public static void clearCheckGoalTypeStatus()
	{
		bYesNoGoalType = false;
	}
	static void setYesNoGoalType(boolean bYesNo)
	{
		bYesNoGoalType = bYesNo;
	}
	static boolean getYesNoGoalType()
	{
		return bYesNoGoalType;
	}

	/**
	 * For any code other than 1, this shows a two-button dialog whose message depends on the code.
	 * Either button repeats the route request with the first two routeOptions, so at least two
	 * must be passed. It always returns true.
	 */
	public static boolean checkGoalResult(final int code, final RouteResultListener listener, final int... routeOptions) {
		if(code != 1) {
			AppState.getInstance().routeLoading = false;
			// Hides the loading dialogs; goalDialogShown lets the next request's worker thread
			// show the info dialog again.
			DialogManager.dismissAllOnUiThread();
			AppState.getInstance().goalDialogShown = true;
			bShowGoalTypeDialog = true;

			//길찾기 결과 메시지 설정
			int msgRes;
			switch (code) {
				case 510:
					msgRes = R.string.goal_ret_510;
					break;
				case 511:
					msgRes = R.string.goal_ret_511;
					break;
				case 520:
					msgRes = R.string.goal_ret_520;
					break;
				case 521:
					msgRes = R.string.goal_ret_521;
					break;
				case 522:
					msgRes = R.string.goal_ret_522;
					break;
				case 523:
					msgRes = R.string.goal_ret_523;
					break;
				case 524:
					msgRes = R.string.goal_ret_524;
					break;
				default:
					msgRes = R.string.goal_ret_default;
					break;
			}

			// The dialog is built on the application context and reuses the login popup layout for
			// its title, text and two buttons.
			checkGoalResultPopup = new Dialog(AtlanSmart.appContext);
			checkGoalResultPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflaterGoal = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View mView = inflaterGoal.inflate(R.layout.login_popup, null);

			TextView tv_title = (TextView) mView.findViewById(R.id.login_title);
			tv_title.setText(R.string.messagebox_title_information);

			TextView tv_message = (TextView) mView.findViewById(R.id.login_guide_txt);
			tv_message.setText(msgRes);

			TextView tv_no = (TextView) mView.findViewById(R.id.login_no);
			tv_no.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					// The no answer re-requests with the goal road POI flag off and takes the via
					// bitmask again from the current stopovers.
					setYesNoGoalType(false);
					bShowGoalTypeDialog = false;

					int nCellIndex = MgrConfig.getInstance().m_nCellIdxWayfinding;
					int nViaCheck = getViaRoadPOIStatus();

					RouteSimpleLine(nCellIndex, false, false, nViaCheck, listener, new int[] { routeOptions[0], routeOptions[1] });
					checkGoalResultPopup.dismiss();
				}
			});

			TextView tv_yes = (TextView) mView.findViewById(R.id.login_yes);
			tv_yes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					// The yes answer sets the goal flag, which RouteSimpleLine writes as 1 in the
					// third request field.
					setYesNoGoalType(true);
					bShowGoalTypeDialog = false;

					int nCellIndex = MgrConfig.getInstance().m_nCellIdxWayfinding;
					int nViaCheck = getViaRoadPOIStatus();

					RouteSimpleLine(nCellIndex, true, false, nViaCheck, listener, new int[] { routeOptions[0], routeOptions[1] });
					checkGoalResultPopup.dismiss();
				}
			});

			checkGoalResultPopup.setContentView(mView);
			// Back and outside touches do not close the dialog, so the user has to choose one of
			// the buttons.
			checkGoalResultPopup.setCancelable(false);
			checkGoalResultPopup.setOnCancelListener(new Dialog.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					setYesNoGoalType(false);
					bShowGoalTypeDialog = false;

					MapManager.getInstance().setAutoModeOn(false);
				}
			});
			checkGoalResultPopup.setCanceledOnTouchOutside(false);

			checkGoalResultPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			checkGoalResultPopup.show();
		}
		return true;
	}

	public static void initRouteResultState() {
		mRoutingResultState = ROUTE_INIT;
	}

	/**
	 * Handles one routing result. Reroutes and failures are forwarded to the Handler with the code
	 * in arg1. A success first copies slot validity and per-slot summaries into MgrConfig, sets up
	 * the map and builds chapter lists, then posts ROUTE_SUCCESS. bValidSlot must hold at least
	 * two entries.
	 */
	public static void getRouteResult(int nResult, boolean bReRouting, int nValidSlotCount, int[] bValidSlot) {
		DebugLog.logTagged("RouteResult", "getRouteResult : " + nResult + ", bReRouting : " + bReRouting + ", nValidSlotCount : " + nValidSlotCount);
		// Removing pending result messages first means only the newest result reaches the Handler.
		mRouteResultHandler.removeMessages(ROUTE_SUCCESS);
		mRouteResultHandler.removeMessages(ROUTE_FAIL);
		mRouteResultHandler.removeMessages(ROUTE_REROUTE);

		if (bReRouting) {
			Message msg = mRouteResultHandler.obtainMessage();
			msg.what = ROUTE_REROUTE;
			mRoutingResultState = ROUTE_REROUTE;
			msg.arg1 = nResult;
			mRouteResultHandler.sendMessage(msg);
		} else if (nResult == 0) {
			Natives.SetMapMode(0);
			AppState.getInstance().setRouteMode(0);
			Natives.JNIViewSearchResult(null, 13, null);
			MgrConfig.getInstance().m_bSerachindexResultView = false;
			// In landscape the map is shifted right by the summary panel width, converted from dp
			// to pixels using the display metrics.
			if (AppState.getInstance().isPortrait) {
				ModuleDraw.getInstance().setMapOffsetX(0);
			} else {
				ModuleDraw.getInstance().setMapOffsetX((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						AtlanSmart.appContext.getResources().getInteger(R.integer.route_summary_width_DP_horizontal),
						AtlanSmart.appContext.getResources().getDisplayMetrics()));
			}

			MgrConfig.getInstance().m_nValidSlotCount = nValidSlotCount;
			// Slot validity is copied first because the bounding box fetch and chapter building
			// below read it back from MgrConfig.
			for (int i = 0; i < 2; i++) {
				DebugLog.logTagged("RouteResult", i + " getRouteResult : " + nResult + ", nValidSlotCount : " + nValidSlotCount + ", bValidSlot[i] : " + bValidSlot[i]);
				MgrConfig.getInstance().m_bValidSlot[i] = bValidSlot[i];
			}
			for (int i = 0; i < 2; i++) {
				if (MgrConfig.getInstance().m_nValidSlotCount != 0 && MgrConfig.getInstance().m_bValidSlot[i] == 1) {
					MgrConfig.getInstance().GetRouteGuideServiceDataSlotWptMBR(i);
				}
			}

			// The native summary is 72 bytes: two slots of nine 4-byte ints, read in the field
			// order below. Option 16 skips the read and leaves the previous summaries in place.
			if (MgrConfig.getInstance().m_nSelectRouteOption != 16) {
				ByteBuffer buf = ByteBuffer.allocate(72);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				Natives.JNISimpleRoute(null, 5, buf.array());
				buf.position(0);
				for (int slot = 0; slot < 2; slot++) {
					MgrConfig.getInstance().m_simplyResult[slot].valid = buf.getInt() == 1;
					MgrConfig.getInstance().m_simplyResult[slot].routeOption = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].totalDistance = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].totalTime = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].tollFee = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].fuelCost = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].highwayDistance = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].trafficTime = buf.getInt();
					MgrConfig.getInstance().m_simplyResult[slot].arrivalTime = buf.getInt();
				}
			}

			// Auto map mode is not started for app-to-app directions or for preference
			// re-requests; the Handler completes those cases on its own.
			if (!MgrConfig.getInstance().m_AppToAppDirection && !RecommendOnRouteManager.Companion.getInstance().preferenceFlag) {
				MapManager.getInstance().setAutoModeOn(true);
				if (MgrConfig.getInstance().isRGSummaryRollingSlot) {
					int slotIndex = ((RouteSummaryChapter) AppNavigator.getInstance().getCurrentChapter()).getSlotIndex();
					MapManager.getInstance().startWithMode(true, slotIndex);
				} else {
					MapManager.getInstance().startDefault(true);
				}
			}

			Natives.JNIViewSearchResult(null, 14, null);
			// The routing flag is cleared before chapters are built and before the success message
			// is posted.
			mCheckRouting = false;
			for (int i = 0; i < 2; i++) {
				if (MgrConfig.getInstance().m_nValidSlotCount != 0 && MgrConfig.getInstance().m_bValidSlot[i] == 1) {
					RouteChapterManager.getInstance().buildChapterList(i, true);
				}
			}
			mRouteResultHandler.sendEmptyMessage(ROUTE_SUCCESS);
			// The state becomes ROUTE_SUCCESS after the message is queued; the failure and reroute
			// paths set it before sending.
			mRoutingResultState = ROUTE_SUCCESS;
		} else {
			Message msg = mRouteResultHandler.obtainMessage();
			msg.what = ROUTE_FAIL;
			msg.arg1 = nResult;
			mRoutingResultState = ROUTE_FAIL;
			mRouteResultHandler.sendMessage(msg);
		}
	}

	/**
	 * Non-static inner class, so it can only be built through a RouteManager instance, which the
	 * constructor does. After each message it resets m_nRouteIdx and drops the listener, so each
	 * request gets one callback.
	 */
	private class RouteResultHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// a goal check result arrives as 10000 + code
			if ((msg.what == ROUTE_FAIL || msg.what == ROUTE_SUCCESS) && msg.arg1 > 10000) {
				// For example an arg1 of 10510 gives goal code 510 and shows the goal_ret_510
				// message. Success messages from getRouteResult are sent empty, so their arg1 is
				// 0. Returning here keeps the listener registered for the repeated request.
				m_goalCheck = msg.arg1 - 10000;
				checkGoalResult(m_goalCheck, m_routeResultListener, m_routeOptions);

				DialogManager.dismissAllOnUiThread();
				return;
			}

			switch (msg.what) {
				case ROUTE_SUCCESS: {
					// App-to-app requests outside truck mode start guidance at once. Outside bike
					// mode the external route option 0, 1 or 2 becomes 1, 4 or 16, and any other
					// value becomes 1.
					if (MgrConfig.getInstance().m_AppToAppDirection &&  !(MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK)) {

						if( !(MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.BIKE))
						{
							if (MgrConfig.getInstance().m_ApptoAppSubInfo.routeOption == 0) {
								MgrConfig.getInstance().m_nSelectRouteOption = 1;
							} else if (MgrConfig.getInstance().m_ApptoAppSubInfo.routeOption == 1) {
								MgrConfig.getInstance().m_nSelectRouteOption = 4;
							} else if (MgrConfig.getInstance().m_ApptoAppSubInfo.routeOption == 2) {
								MgrConfig.getInstance().m_nSelectRouteOption = 16;
							} else {
								MgrConfig.getInstance().m_nSelectRouteOption = 1;
							}
						}
						AppState.getInstance().setRouteMode(0);
						AppState.getInstance().setMapViewMode(0);
						Natives.SetMapMode(0);

						// The current detail location is saved as the previous one before guidance
						// starts.
						MgrConfig.getInstance().m_stDetailLocInfoPrev = MgrConfig.getInstance().m_stDetailLocInfo;
						RouteManager.startRouteGuide();

						MgrConfig.getInstance().m_nCellIdxWayfinding = 0;
						MgrConfig.getInstance().m_AppToAppDirection = false;
						MgrConfigCourseInfo.getInstance().GetMultiEntIndex();
						MgrConfigCourseInfo.getInstance().SetRouteflagInfo(MgrConfig.getInstance().m_stDetailLocInfo, AppState.getInstance().getRouteFlag());

						if (m_routeResultListener != null)
							m_routeResultListener.onRouteResult(true, false, msg.what);

						// The backed-up goal becomes the course goal and the backup is cleared, so
						// a later result does not apply it again.
						if (MgrConfig.getInstance().getGoalPosBackup() != null) {
							MgrConfigCourseInfo.getInstance().m_GoalPosInfo = MgrConfig.getInstance().getGoalPosBackup().Copy();

							MgrConfig.getInstance().setGoalPosBackup(null);
						}

						AppState.getInstance().routeLoading = false;
						DialogManager.dismissAllOnUiThread();
					} else {
						MgrConfigCourseInfo.getInstance().GetMultiEntIndex();
						MgrConfigCourseInfo.getInstance().SetRouteflagInfo(MgrConfig.getInstance().m_stDetailLocInfo, AppState.getInstance().getRouteFlag());

						if (m_routeResultListener != null) {
							m_routeResultListener.onRouteResult(true, false, msg.what);
						}

						// Both branches reset the native summary with code 4. A preference
						// re-request also marks continuous guidance when service data is valid,
						// then clears its flag.
						if( RecommendOnRouteManager.Companion.getInstance().preferenceFlag)
						{
							Natives.JNIRouteSummaryInfo(null, 4, null);
							if (MgrConfig.getInstance().getValidServiceData() == 1) {
								MgrConfig.getInstance().isContinuousRG = true;
							}
							BaseChapterActivity.resetSession(true);
							RecommendOnRouteManager.Companion.getInstance().preferenceFlag = false;
						}
						else {
							Natives.JNIRouteSummaryInfo(null, 4, null);
							if (AppNavigator.getInstance().getCurrentStateId() == 11) {
								((RouteSummaryChapter) AppNavigator.getInstance().getCurrentChapter()).resetRouteState();
							} else {
								BaseChapterActivity.resetSession(true);
							}
						}

						// In add-goal mode the stopover comes from, in order of preference, a
						// newly set stopover location or the temporary stopover copy. The stopover
						// name is then taken from the stopover that was chosen, and the temporary
						// copy is cleared afterwards.
						if (AppState.getInstance().addGoalMode){
							if (AppState.getInstance().stopoverName.equals("")) {
								if (AppState.getInstance().stopoverLocation.m_szLocTitle.equals("")) {
									if (!MgrConfigCourseInfo.getInstance().m_TempStopoverInfo.m_szLocTitle.equals("")) {
										MgrConfigCourseInfo.getInstance().m_StopoverInfo = MgrConfigCourseInfo.getInstance().m_TempStopoverInfo.Copy();
									}
									AppState.getInstance().stopoverName = MgrConfigCourseInfo.getInstance().m_StopoverInfo.m_szLocTitle;
								} else {
									if (!AppState.getInstance().stopoverLocation.m_szLocTitle.equals("")) {
										MgrConfigCourseInfo.getInstance().m_StopoverInfo = AppState.getInstance().stopoverLocation;
									}
									AppState.getInstance().stopoverName = AppState.getInstance().stopoverLocation.m_szLocTitle;
								}
							}
							else{ // 이름이 등록되었을떄
								if (!AppState.getInstance().stopoverLocation.m_szLocTitle.equals("")) { // 새롭게 경유지 설정
									if (!AppState.getInstance().stopoverLocation.m_szLocTitle.equals("")) {
										MgrConfigCourseInfo.getInstance().m_StopoverInfo = AppState.getInstance().stopoverLocation;
									}
									AppState.getInstance().stopoverName = AppState.getInstance().stopoverLocation.m_szLocTitle;
								} else { //기존 입력 이름으로.
									if (!MgrConfigCourseInfo.getInstance().m_TempStopoverInfo.m_szLocTitle.equals("")) {
										MgrConfigCourseInfo.getInstance().m_StopoverInfo = MgrConfigCourseInfo.getInstance().m_TempStopoverInfo.Copy();
									}
									AppState.getInstance().stopoverName = MgrConfigCourseInfo.getInstance().m_StopoverInfo.m_szLocTitle;
								}
							}

							MgrConfigCourseInfo.getInstance().m_TempStopoverInfo.clear();
						}

						//출발지명 세팅
						if (MgrConfig.getInstance().getStartPosBackup() != null) {
							// The start backup is copied into the course info and cleared, and its
							// title becomes the start name shown on the summary screen.
							MgrConfigCourseInfo.getInstance().m_StartPosInfo = MgrConfig.getInstance().getStartPosBackup().Copy();

							MgrConfig.getInstance().setStartPosBackup(null);

							AppState.getInstance().startName = MgrConfigCourseInfo.getInstance().m_StartPosInfo.m_szLocTitle;
							if (AppNavigator.getInstance().getCurrentStateId() == 11) {
								((RouteSummaryChapter)AppNavigator.getInstance().getCurrentChapter()).setStartPointText(MgrConfigCourseInfo.getInstance().m_StartPosInfo.m_szLocTitle);
							}
						}
						//목적지명
						if (MgrConfig.getInstance().getGoalPosBackup() != null) {
							MgrConfigCourseInfo.getInstance().m_GoalPosInfo = MgrConfig.getInstance().getGoalPosBackup().Copy();

							AppState.getInstance().goalTitle = MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle;

							MgrConfig.getInstance().setGoalPosBackup(null);
						}

						AppState.getInstance().routeLoading = false;
						DialogManager.dismissAllOnUiThread();


						if (AppNavigator.getInstance().getCurrentStateId() == 11) {
							((RouteSummaryChapter)AppNavigator.getInstance().getCurrentChapter()).refreshSummary();
						}


						// When log playback is on and the goal title matches the fixed test name,
						// guidance starts right after the summary is shown.
						boolean mLogPlay = MgrConfig.getInstance().m_bLogPlay == 1;
						if(mLogPlay && AppNavigator.getInstance().getCurrentStateId() == 11 && AppState.getInstance().goalTitle.equals("부산역(테스트)")) {
							((RouteSummaryChapter)AppNavigator.getInstance().getCurrentChapter()).startRoute();
						}
					}
					break;
				}

				case ROUTE_REROUTE: {
					// A reroute counts as successful only when arg1 is 0, and the listener
					// receives the raw code either way.
					if (m_routeResultListener != null)
						m_routeResultListener.onRouteResult((msg.arg1 == 0), true, msg.arg1);
					AppState.getInstance().isRoutePrefer = false;

					break;
				}

				case ROUTE_FAIL: {
					// On failure, the error for the code is shown. If stopovers exist or were kept
					// in the temporary list, they are restored; otherwise the listener is told and
					// the failed route is rolled back, except on state 117.
					TspManager.Companion.getInstance().setRoutingTaskId(-1);
					MapManager.getInstance().setAutoModeOn(false);
					UIAlertMessage.RouteSeachResultError(msg.arg1);

					if (MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() != 0 || MgrConfigCourseInfo.getInstance().m_TempMultiStopoverInfo.size() != 0) {
						MgrConfigCourseInfo.getInstance().RestoreMultiStopoverInfo();
					}
					else {
						if (m_routeResultListener != null) {
							m_routeResultListener.onRouteResult(false, false, msg.arg1);
						}
						setCheckRouting(false);

						AppState.getInstance().addGoalFromStopover = false;
						if (AppNavigator.getInstance().getCurrentStateId() != 117)
							resetFailedSearchRoute();
					}

					AppState.getInstance().routeLoading = false;
					DialogManager.dismissAllOnUiThread();
					AppState.getInstance().routeSelectionActive = false;

					// 실패시 백업 지움.
					if (MgrConfig.getInstance().getStartPosBackup() != null) {
						// The start and goal backups are dropped so that the next successful
						// result does not apply them.
						MgrConfig.getInstance().setStartPosBackup(null);
					}
					if (MgrConfig.getInstance().getGoalPosBackup() != null) {
						MgrConfig.getInstance().setGoalPosBackup(null);
					}

					break;
				}
			}

			// Runs for every message that gets past the goal-code check, so the listener receives
			// at most one callback per result.
			AppState.getInstance().m_nRouteIdx = 0;

			if (m_routeResultListener != null) {
				m_routeResultListener = null;
			}
		}
	}


	public interface RouteResultListener {
		void onRouteResult(boolean result, boolean reroute_result, int code);
	}

	/**
	 * Holds one listener at a time. Each new request replaces it, and the Handler sets it to null
	 * after dispatch.
	 */
	public static RouteResultListener m_routeResultListener = null;
	/**
	 * Last goal check code, taken from a result of 10000 plus the code.
	 */
	public static int m_goalCheck = -1;

	/**
	 * Shows the route mode. If guidance was active, the map viewport is sent again and the flag
	 * cleared, then navigator event 7 is raised.
	 */
	static void startRouteGuide() {
		ShowRouteMode();
		if(AppState.getInstance().isGuiding) {
			ModuleDraw.getInstance().sendMapViewport();
			AppState.getInstance().isGuiding = false;
		}
		AppNavigator.getInstance().handleEvent(7);
	}

	/**
	 * Passes the selected option to the native view, backs up the search item, and switches the
	 * display mode to the pending mode that StartRouteSummaryGuide set to 2.
	 */
	static void ShowRouteMode() {
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.position(0);
		buf.putInt(MgrConfig.getInstance().m_nSelectRouteOption);

		Natives.JNIViewAdvertisement(buf.array(), 0, null);
		SetBackUpCourseInfo();
		AppState.getInstance().displayMode = AppState.getInstance().pendingMode;
		MgrConfig.getInstance().m_bFixMapMatching = false;
	}

	static void resetFailedSearchRoute() {
		setFlagWhenFailedSearchRoute();
	}
	public static boolean RouteSimpleLine(final int nCellIndex) {
		return RouteSimpleLine(nCellIndex, null);
	}
	/**
	 * Uses the current mode's default route options and works out the goal and via POI flags from
	 * the current state before requesting.
	 */
	public static boolean RouteSimpleLine(final int nCellIndex, final RouteResultListener listener) {

		int[] optItems = MgrConfig.getInstance().naviMode.getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 1);

		return RouteSimpleLine(nCellIndex, getGoalRoadPOIStatus(), getGoalCheckStatus(), getViaRoadPOIStatus(), listener, optItems);
	}
	public static void CancelRoute() {
		CancelRoute(false);
	}
	/**
	 * Sends the driving score end event, resets the drive state, issues engine command 3 and
	 * clears stops, the goal-type answer and add-goal mode. It then sets status code 3;
	 * RouteSimpleLine sets 1 when it sends a request.
	 */
	public static void CancelRoute(boolean driveEndPrev) {
		DrivingScoreManager.INSTANCE.sendEndEvent(driveEndPrev);
		FbsManager.Companion.getInstance().setDriveState( FbsManager.LoadState.Normal );
		Natives.JNIEngineModuleManager(null, 3, null);

		MgrConfig.getInstance().m_bFixMapMatching = false;
		AppState.getInstance().addGoalMode = false;
		MgrConfigCourseInfo.getInstance().ClearStopsInfo();
		clearCheckGoalTypeStatus();

		ModuleDraw.getInstance().fetchMapCenter();
		FbsManager.Companion.getInstance().setStatusCode(3);
	}
	/**
	 * Reports a route search to the server: region code, age group, gender, POI id, the current
	 * coordinates encrypted, and a source code taken from the search state. Any exception along
	 * the way is printed and the report is skipped.
	 */
	public static void sendSchLog(int pos)
	{
		try {
			MgrConfig mc = MgrConfig.getInstance();
			mc.GetCurWgs84();
			LongBox longBox = new LongBox();
			ServerConfig.fillLocationResult(mc.m_GpsInfo.longitude, mc.m_GpsInfo.latitude, longBox);

			AesCipher cu =mc. m_cipher;
			boolean mLocalLogin = AtlanSmart.sharedPrefs.getBoolean("signInState", false);
			// Defaults of 11 for age group and 3 for gender are sent when nobody is signed in or
			// the birth date has fewer than eight characters.
			int nAgeGroup = 11;
			int nGenger = 3;

			if (mLocalLogin) {
				if (MgrConfigJoin.getInstance().m_UserProfile.birthDate != null && !MgrConfigJoin.getInstance().m_UserProfile.birthDate.isEmpty() && MgrConfigJoin.getInstance().m_UserProfile.birthDate.length() >= 8) {
					Calendar current = Calendar.getInstance();

					int nYear = Integer.parseInt(MgrConfigJoin.getInstance().m_UserProfile.birthDate.substring(0, 4));
					int nMonth = Integer.parseInt(MgrConfigJoin.getInstance().m_UserProfile.birthDate.substring(4, 6));
					int nDay = Integer.parseInt(MgrConfigJoin.getInstance().m_UserProfile.birthDate.substring(6, 8));
					current.set(Calendar.YEAR, nYear);
					current.set(Calendar.MONTH, nMonth - 1);
					current.set(Calendar.DAY_OF_MONTH, nDay);
					Calendar today = Calendar.getInstance();

					// Age is the difference in years, less one if this year's birthday is still
					// ahead; the group is the age divided by 10, so someone aged 37 is in group 3.
					int nUsrAge = today.get(Calendar.YEAR) - current.get(Calendar.YEAR);
					if (current.get(Calendar.MONTH) > today.get(Calendar.MONTH) || (current.get(Calendar.MONTH) == today.get(Calendar.MONTH) && current.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
						nUsrAge--;
					}
					nAgeGroup = nUsrAge / 10;
				} else {
					nAgeGroup = 11;
				}


				nGenger = MgrConfigJoin.getInstance().m_UserProfile.gender;
			}

			// Starts at 6, which SEARCH_RECENT keeps. Unified and sub-building searches are
			// refined by the search type, and states not listed send 0.
			int nUseddb = 6;

			Log.e("RouteLog", "길찾기시");
			switch (MgrConfig.getInstance().m_RpSearchState) {

				case SEARCH_RECENT:
					Log.e("SearchState", "검색 스테이트 - 최근장소");
					break;

				case SEARCH_FAVORITE:
					Log.e("SearchState", "검색 스테이트 - 담아둔곳");
					nUseddb = 7;
					break;

				case SEARCH_HOMEOFFICE:
					Log.e("SearchState", "검색스테이트-집으로, 회사로");
					nUseddb = 13;
					break;

				case SEARCH_SHARE:
					Log.e("SearchState", "검색스테이트-목적지공유");
					nUseddb = 16;
					break;

				case SEARCH_MAP:
					Log.e("SearchState", "검색스테이트-지도에서 길찾기");
					nUseddb = 12;
					break;

				case SEARCH_APPTOAPP:
					Log.e("SearchState", "검색스테이트-App to App");
					nUseddb = 17;
					break;

				case SEARCH_SUBBUILDING:    //부속건물이나 일반 통검과 동일
				case SEARCH_UNIFISEARCH:
					if (MgrConfig.getInstance().m_RpSearchState == SEARCH_SUBBUILDING) {
						Log.e("SearchState", "검색 스테이트-부속건물");
					} else {
						Log.e("SearchState", "검색 스테이트 - 통합검색");
					}

					switch (MgrConfig.getInstance().m_nSearchType) {
						case 3:
							nUseddb = 2;
							break;

						case 4:
							nUseddb = 3;
							break;

						case 5:
						case 7:
							nUseddb = 4;
							break;

						case 10:
							nUseddb = 5;
							break;

						default:
							nUseddb = 1;
							break;
					}
					break;

				case SEARCH_ATLANLIVE_FOOD:
					Log.e("SearchState", "검색스테이트-아틀란라이브-맛집");
					nUseddb = 18;
					break;

				case SEARCH_ATLANLIVE_CAFE:
					Log.e("SearchState", "검색스테이트-아틀란라이브-카페");
					nUseddb = 19;
					break;

				case SEARCH_ATLANLIVE_PLAY:
					Log.e("SearchState", "검색스테이트-아틀란라이브-놀러갈곳");
					nUseddb = 20;
					break;

				case SEARCH_ATLANLIVE_PARKING:
					Log.e("SearchState", "검색스테이트-아틀란라이브-주차장");
					nUseddb = 21;
					break;

				case SEARCH_ATLANLIVE_GASSTATION:
					Log.e("SearchState", "검색스테이트-아틀란라이브-주유소");
					nUseddb = 22;
					break;

				case SEARCH_HOME:
					Log.e("SearchState", "검색스테이트-집으로");
					nUseddb = 30;
					break;
				case SEARCH_OFFICE:
					Log.e("SearchState", "검색스테이트-회사로");
					nUseddb = 31;
					break;
				case SEARCH_GARAGE:
					Log.e("SearchState", "검색스테이트-차고지로");
					nUseddb = 32;
					break;

				default:
					nUseddb = 0;
					break;
			}
			// The search time is stamped into the current search item as yyyyMMddHHmmss and sent
			// with the log.
			DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = new Date(System.currentTimeMillis());
			MgrConfigCourseInfo.getInstance().m_kSearchItem.schTime = dateFormat.format(date);
			// A POI id of zero or less is sent as 0.
			int searchCode = (MgrConfigCourseInfo.getInstance().m_kSearchItem.poiId > 0) ? MgrConfigCourseInfo.getInstance().m_kSearchItem.poiId : 0;


			Log.e("RouteLog", "m_nSearchTYPE:::" + MgrConfigCourseInfo.getInstance().m_kSearchItem.searchType);
			Log.e("RouteLog", "포지션::" + pos);
			Log.e("RouteLog", "useddb::" + nUseddb);
			Log.e("getSearchLog", "String.valueOf(nLCode.i)::" + String.valueOf(longBox.value));
			Log.e("getSearchLog", "String.valueOf(nAgeGroup)::" + String.valueOf(nAgeGroup));
			Log.e("getSearchLog", "String.valueOf(nGenger)::" + String.valueOf(nGenger));
			Log.e("getSearchLog", "String.valueOf(nPoiID)::" + String.valueOf(searchCode));
			Log.e("getSearchLog", "String.valueOf(mc.m_nUserCode)::" + String.valueOf(mc.m_nUserCode));
			// Each coordinate is formatted with Double.toString, padded to a block and then
			// encrypted to hex; the request below repeats the same call.
			Log.e("getSearchLog", "cu.encryptAES(cu.strPaddingWithZero(Double.toString( (mc.m_curWgs84X))))::" + cu.encryptEcbHex(cu.padToBlock(Double.toString( (mc.m_curWgs84X)))));
			Log.e("getSearchLog", "cu.encryptAES(cu.strPaddingWithZero(Double.toString( (mc.m_curWgs84Y))))::" + cu.encryptEcbHex(cu.padToBlock(Double.toString( (mc.m_curWgs84Y)))));
			Log.e("getSearchLog", "String.valueOf(useddb)::" + String.valueOf(nUseddb));
			Log.e("getSearchLog", "MgrConfigCourseInfo.getInstance().m_kSearchItem.m_strResultId::" + MgrConfigCourseInfo.getInstance().m_kSearchItem.resultId);
			Log.e("getSearchLog", "String.valueOf(mc.m_nCurPage)::" + String.valueOf(mc.m_nCurPage));
			Log.e("getSearchLog", "String.valueOf(pos+1)::" + String.valueOf(pos + 1));
			Log.e("getSearchLog", "MgrConfigCourseInfo.getInstance().m_kSearchItem.m_szLocTitle::" + MgrConfigCourseInfo.getInstance().m_kSearchItem.poiName);
			Log.e("getSearchLog", "mc.m_szSearchWord_rp2::" + mc.m_szSearchWord_rp2);
			Log.e("getSearchLog", "MgrConfigCourseInfo.getInstance().m_kSearchItem.m_strSchTime::" + MgrConfigCourseInfo.getInstance().m_kSearchItem.schTime);
			Log.e("getSearchLog", "String.valueOf(\"4\")::" + String.valueOf(2));
			SingleSignOnManager.Companion ssoCompanion = SingleSignOnManager.Companion;
			Log.e("getSearchLog", "mc.m_stUserInfo.m_szUserID::" + ssoCompanion.getInstance().getSignUserInfo().getUserUnique());

			// The request runs asynchronously and its outcome is only logged, so a failed report
			// does not affect routing.
			ApiClientFactory.create(ServerConfig.getSnsUrl())
					.insertRouteUse(String.valueOf(longBox.value), String.valueOf(nAgeGroup), String.valueOf(nGenger), String.valueOf(searchCode),
							String.valueOf(mc.m_nUserCode), cu.encryptEcbHex(cu.padToBlock(Double.toString( (mc.m_curWgs84X)))), cu.encryptEcbHex(cu.padToBlock(Double.toString( (mc.m_curWgs84Y)))), String.valueOf(nUseddb)
							, MgrConfigCourseInfo.getInstance().m_kSearchItem.resultId, String.valueOf(mc.m_nCurPage), String.valueOf(pos + 1), MgrConfigCourseInfo.getInstance().m_kSearchItem.poiName, mc.m_szSearchWord_rp2
							, MgrConfigCourseInfo.getInstance().m_kSearchItem.schTime, "2", ssoCompanion.getInstance().getSignUserInfo().getUserUnique(), 8, MgrConfig.getInstance().dcsAuthNum)
					.enqueue(new Callback<resultDefault>() {
						@Override
						public void onFailure(Call<resultDefault> call, Throwable t) {
							Log.d("RouteManger", "resultDefault Fail url = " + t.toString());
						}

						@Override
						public void onResponse(Call<resultDefault> call, Response<resultDefault> response) {
							resultDefault obj = response.body();
							if (response.isSuccessful() && response.body() != null) {
								Log.d("RouteManger", "resultDefault success obj = " + obj.isok + ", obj.errcode = " + obj.errcode);
							}
						}
					});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static boolean getGoalRoadPOIStatus()
	{
		return MgrConfig.getInstance().m_stDetailLocInfo.isRoadPOI();
	}

	/**
	 * True unless the current state is 102 or the detail location's m_nRoadPoi is nonzero.
	 */
	public static boolean getGoalCheckStatus()
	{
		int nActiveUI = AppNavigator.getInstance().getCurrentStateId();
		int inRoadPOI = (nActiveUI != 102 && MgrConfig.getInstance().m_stDetailLocInfo.m_nRoadPoi == 0) ? 1 : 0;
		return (inRoadPOI == 1) ? true : false;
	}

	/**
	 * Builds a bitmask with bit i set when stopover i is a road POI; road POIs at stopovers 0 and
	 * 2 give 1 + 4 = 5.
	 */
	public static int getViaRoadPOIStatus()
	{
		int returnCode = 0x00000000;

		int nCount = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size();
		for(int i=0; i<nCount; i++)
		{
			LOCINFO info = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i);
			int inRoadPOI = (info.isRoadPOI()) ? 1 : 0;
			returnCode += (inRoadPOI == 1) ? (0x00000001 << i) : 0x00000000;
		}

		return returnCode;
	}

	/**
	 * Checks the network, GPS and the routing flag, then starts a worker thread that waits out the
	 * goal-type dialog and sends a six-int request. Returns true as soon as that thread starts, so
	 * true only means the checks passed; the route result arrives later through getRouteResult.
	 * routeOptions needs at least two entries.
	 */
	public static boolean RouteSimpleLine(final int nCellIndex, final boolean bGoalRoadPOI, final boolean bGoalCheck, final int nViaRoadPOI, final RouteResultListener listener, final int... routeOptions) {

		m_bInvokeStatus = false;

		setCheckRouting(false);
		// The state is set to ROUTE_READY before any check, so an early false return still leaves
		// it READY.
		mRoutingResultState = ROUTE_READY;

		if(!DialogManager.checkNetworkConnected())
			return false;

		// A GPS failure also clears the loading dialogs; a network failure returns without
		// clearing them.
		if(!DialogManager.checkGpsEnabled()) {
			AppState.getInstance().routeLoading = false;
			DialogManager.dismissAllOnUiThread();
			return false;
		}

		if(RouteManager.isCheckRouting())
		{
			AppState.getInstance().routeLoading = false;
			DialogManager.dismissAllOnUiThread();
			return false;
		}

		MgrConfig.getInstance().DrawMap(false, false);

		new Thread(new Runnable() {
			public void run() {
				// wait until the goal type dialog is closed
				try
				{
					// Polls every 100 ms until a dialog button clears the flag, so the request
					// always carries that dialog's answer.
					while(bShowGoalTypeDialog)
					{
						Thread.sleep(100);
					}
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				// If the goal dialog had closed the loading UI, it is shown again now that the
				// request really goes out.
				if(AppState.getInstance().goalDialogShown) {
					AppState.getInstance().routeLoading = true;
					DialogManager.showInfoDialogOnUiThread();
					AppState.getInstance().goalDialogShown = false;
				}

				if(m_routeResultListener != null)
					m_routeResultListener = null;

				// The listener and options are stored on the worker thread. checkGoalResult reuses
				// the stored options if the request comes back with a goal code.
				m_routeResultListener = listener;
				m_routeOptions = routeOptions;
				int[] routeOption = new int[]{routeOptions[0], routeOptions[1]};
				// With valid service data on state 3, the first option stays at the current
				// selection and only the second comes from the caller.
				if(MgrConfig.getInstance().getValidServiceData() == 1 && AppNavigator.getInstance().getCurrentStateId() == 3)
				{
					routeOption[0] = MgrConfig.getInstance().m_nSelectRouteOption;
					routeOption[1] = routeOptions[1];
				}
				MgrConfig.getInstance().m_nSelectRouteOption = routeOption[0];
				// The packet is six little-endian ints, 24 bytes: the two options, the goal road
				// flag, the goal check flag, the via bitmask and the freight-point flag.
				ByteBuffer buf = ByteBuffer.allocate(24);
				buf.order(ByteOrder.LITTLE_ENDIAN);
				buf.position(0);
				buf.putInt(routeOption[0]);
				buf.putInt(routeOption[1]);
				buf.putInt((bGoalRoadPOI || getYesNoGoalType()) ? 1 : 0);
				// This field is 0 only when the goal is not a road POI and the goal check holds;
				// every other case sends 1.
				buf.putInt((!bGoalRoadPOI) ? ((bGoalCheck) ? 0 : 1) : 1);
				buf.putInt(nViaRoadPOI);
				buf.putInt((MgrConfig.getInstance().m_stDetailLocInfo.m_nFreightPoint == 2)?1:0);

				// The dialog answer is reset once it has been packed, so it affects only this one
				// request.
				setYesNoGoalType(false);
				bShowGoalTypeDialog = false;

				Natives.JNIViewSearchResult(buf.array(), 1, null);
				FbsManager.Companion.getInstance().setStatusCode(1);

			}
		}).start();

		// The search log is sent on the calling thread as soon as the worker starts, with the cell
		// index as the result position.
		sendSchLog(nCellIndex);
		Log.e("RouteLog","정상 실행 log올린다.");


		return true;
	}

	public static void StartRouteSummaryGuide(LOCINFO locinfo) {
		StartRouteSummaryGuide(locinfo, true);
	}

	public static void StartRouteSummaryGuide(LOCINFO locinfo, boolean bHideLoading) {
		int[] optItems = MgrConfig.getInstance().naviMode.getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 1);
		StartRouteSummaryGuide(locinfo, bHideLoading, null, optItems[0], optItems[1]);
	}

	/**
	 * Makes the given location the goal and requests a route to it. Exactly two route options are
	 * required; any other count throws IllegalArgumentException. A null location means the
	 * course's current goal.
	 */
	public static void StartRouteSummaryGuide(LOCINFO locinfo, boolean bHideLoading, RouteResultListener listener, int... routeOptions) {
		if (routeOptions.length != 2)
			throw new IllegalArgumentException();

		if (locinfo == null) {
			locinfo = MgrConfigCourseInfo.getInstance().m_GoalPosInfo;
		}

		// A new goal POI id resets location sharing and, when a TSP routing task is active, its
		// task id.
		if (MgrConfig.getInstance().preGoalPoiId != locinfo.m_nPoiID) {
			LocationShareManager.Companion.getInstance().resetAll();
			if (AppState.getInstance().tspRoutingActive) {
				TspManager.Companion.getInstance().setRoutingTaskId(-1);
			}
		}
		MgrConfig.getInstance().preGoalPoiId = locinfo.m_nPoiID;

		// A loading dialog is shown only when the caller asks for one. In portrait the status
		// dialog is used, and it gets true when the summary is on slot index 4.
		if (!bHideLoading) {
			AppState.getInstance().routeLoading = true;
			int slotIndex = AppNavigator.getInstance().getCurrentStateId() == 11
					? ((RouteSummaryChapter) AppNavigator.getInstance().getCurrentChapter()).getSlotIndex() : 0;
			Boolean bSlot = Boolean.FALSE;
			if (slotIndex == 4) {
				bSlot = Boolean.TRUE;
			}
			if (AppState.getInstance().isPortrait) {
				DialogManager.showStatusDialogOnUiThread(bSlot);
			} else {
				DialogManager.showInfoDialogOnUiThread();
			}
		}

		AppState.getInstance().routeCancelled = false;
		// Clears the multiple-entrance indexes, fills the detail location and course data with a
		// copy of the goal, and sets the valid slot count to 2 before sending.
		MgrConfig.getInstance().m_nMultiEntIndex = new int[4];
		LOCINFO goalInfo = locinfo.Copy();
		AppState.getInstance().pendingMode = 2;
		MgrConfig.getInstance().DrawMap(false, false);
		MgrConfig.getInstance().m_stDetailLocInfo = goalInfo;
		MgrConfig.getInstance().m_nValidSlotCount = 2;
		// The goal backup is not set for a reverse route, so a successful result does not replace
		// the course goal with it.
		if (!AppState.getInstance().reverseRoute) {
			MgrConfig.getInstance().setGoalPosBackup(goalInfo);
		}
		MgrConfigCourseInfo.getInstance().SetRouteflagInfo(goalInfo, AppState.getInstance().getRouteFlag());
		SetSearchItem(goalInfo);
		Natives.JNIRouteSummaryInfo(null, 3, null);

		// If the request is refused, auto mode is turned off and course state is rolled back, and
		// the goal is not recorded as recent.
		if (!RouteSimpleLine(MgrConfig.getInstance().m_nCellIdxWayfinding, getGoalRoadPOIStatus(), getGoalCheckStatus(), getViaRoadPOIStatus(), listener, routeOptions[0], routeOptions[1])) {
			MapManager.getInstance().setAutoModeOn(false);
			setFlagWhenFailedSearchRoute();
			return;
		}
		// the goal becomes the newest recent destination and a visit from here (RouteSimpleLine's search log read the position)
		SearchPoi recent = goalInfo.ToUistruct_searchitem();
		recent.startPoiX = MgrConfig.getInstance().m_curWgs84X;
		recent.startPoiY = MgrConfig.getInstance().m_curWgs84Y;
		FavoriteManager.getInstance().addRecentDestination(recent);
		RecentVisitManager.getInstance().saveVisit(recent);
		DrivingScoreManager.INSTANCE.sendStartEvent();
	}

	public static int Reroute() {
		return Reroute((RouteResultListener) null);
	}

	/**
	 * Sends the selected option under AUTO_REROUTE with no result buffer and always returns 0. A
	 * non-null listener replaces the registered one; null keeps whatever is registered.
	 */
	public static int Reroute(RouteResultListener listener) {
		mRoutingResultState = ROUTE_READY;
		if (listener != null) {
			if (m_routeResultListener != null)
				m_routeResultListener = null;
			m_routeResultListener = listener;
		}
		ByteBuffer parameter = ByteBuffer.allocate(4);
		parameter.order(ByteOrder.LITTLE_ENDIAN);
		parameter.clear();

		getCurSelectOption();

		parameter.putInt(MgrConfig.getInstance().m_nSelectRouteOption);
		Natives.JNIRouteManager(parameter.array(), AUTO_REROUTE, null);
		return 0;
	}

	public static int Reroute(int nOption) {
		return Reroute(nOption, null);
	}

	/**
	 * Sends the option together with the via road POI bitmask, 8 bytes, under MANUAL_REROUTE and
	 * returns the int the native side writes into the result buffer.
	 */
	public static int Reroute(int nOption, RouteResultListener listener) {
		mRoutingResultState = ROUTE_READY;
		if (listener != null) {
			if (m_routeResultListener != null)
				m_routeResultListener = null;
			m_routeResultListener = listener;
		}
		ByteBuffer parameter = ByteBuffer.allocate(8);
		parameter.order(ByteOrder.LITTLE_ENDIAN);
		parameter.clear();
		parameter.putInt(nOption);
		parameter.putInt(getViaRoadPOIStatus());

		ByteBuffer result = ByteBuffer.allocate(4);
		result.order(ByteOrder.LITTLE_ENDIAN);
		result.clear();
		Natives.JNIRouteManager(parameter.array(), MANUAL_REROUTE, result.array());
		result.position(0);
		return result.getInt();
	}

	public static void getCurSelectOption() {
		PreferenceManager.getDefaultSharedPreferences(AtlanSmart.appContext).edit();
	}

	/**
	 * Rewrites the array returned for the current mode to 1 and 4 when its first option equals the
	 * second, is 0 or is 16.
	 */
	public static void checkRouteOptions() {
		int[] optItems = MgrConfig.getInstance().naviMode.getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 1);
		int firstOption = optItems[0];
		if (firstOption == optItems[1] || firstOption == 0 || firstOption == 16) {
			optItems[0] = 1;
			optItems[1] = 4;
		}
	}

	/**
	 * Rebuilds the current search item from the backup saved by SetBackUpCourseInfo.
	 */
	public static void RestoreSearchItem() {
		SetSearchItem(MgrConfigCourseInfo.getInstance().m_kBackUpSearchItem.toLocInfo());
	}

	/**
	 * Copies the current search item field by field into a fresh backup item and marks the course
	 * search info as set. ShowRouteMode calls this, and RestoreSearchItem reads the result back.
	 */
	public static void SetBackUpCourseInfo() {
		MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();
		if (courseInfo.m_kBackUpSearchItem != null) {
			courseInfo.m_kBackUpSearchItem = null;
			courseInfo.m_kBackUpSearchItem = new SearchPoi();
		}
		courseInfo.m_kBackUpSearchItem.recordNo = 0;
		courseInfo.m_kBackUpSearchItem.category = 0;
		courseInfo.m_kBackUpSearchItem.searchType = courseInfo.m_kSearchItem.searchType;
		courseInfo.m_kBackUpSearchItem.poiId = courseInfo.m_kSearchItem.poiId;
		courseInfo.m_kBackUpSearchItem.poiX = courseInfo.m_kSearchItem.poiX;
		courseInfo.m_kBackUpSearchItem.poiY = courseInfo.m_kSearchItem.poiY;
		courseInfo.m_kBackUpSearchItem.entX = courseInfo.m_kSearchItem.entX;
		courseInfo.m_kBackUpSearchItem.entY = courseInfo.m_kSearchItem.entY;
		courseInfo.m_kBackUpSearchItem.poiName = courseInfo.m_kSearchItem.poiName;
		courseInfo.m_kBackUpSearchItem.subTitle = courseInfo.m_kSearchItem.subTitle;
		courseInfo.m_kBackUpSearchItem.lcodeAddress = courseInfo.m_kSearchItem.lcodeAddress;
		courseInfo.m_kBackUpSearchItem.hcodeAddress = courseInfo.m_kSearchItem.hcodeAddress;
		courseInfo.m_kBackUpSearchItem.newAddress = courseInfo.m_kSearchItem.newAddress;
		courseInfo.m_kBackUpSearchItem.jibunAddress = courseInfo.m_kSearchItem.jibunAddress;
		courseInfo.m_kBackUpSearchItem.buildingName = courseInfo.m_kSearchItem.buildingName;
		courseInfo.m_kBackUpSearchItem.distance = courseInfo.m_kSearchItem.distance;
		courseInfo.m_kBackUpSearchItem.telNum = courseInfo.m_kSearchItem.telNum;
		courseInfo.m_kBackUpSearchItem.telNum = courseInfo.m_kSearchItem.telNum;
		courseInfo.m_kBackUpSearchItem.attachedCount = courseInfo.m_kSearchItem.attachedCount;
		courseInfo.m_kBackUpSearchItem.schTime = courseInfo.m_kSearchItem.schTime;
		courseInfo.m_kBackUpSearchItem.resultId = courseInfo.m_kSearchItem.resultId;
		courseInfo.m_kBackUpSearchItem.year = courseInfo.m_kSearchItem.year;
		courseInfo.m_kBackUpSearchItem.month = courseInfo.m_kSearchItem.month;
		courseInfo.m_kBackUpSearchItem.day = courseInfo.m_kSearchItem.day;
		courseInfo.m_kBackUpSearchItem.scheduleHour = courseInfo.m_kSearchItem.scheduleHour;
		courseInfo.m_kBackUpSearchItem.scheduleMinute = courseInfo.m_kSearchItem.scheduleMinute;
		courseInfo.m_kBackUpSearchItem.scheduleSecond = courseInfo.m_kSearchItem.scheduleSecond;
		courseInfo.m_kBackUpSearchItem.entCnt = courseInfo.m_kSearchItem.entCnt;
		if (courseInfo.m_kSearchItem.entCnt > 0) {
			// arraycopy on int[][] copies row references, so the backup's entrance rows are the
			// same int[2] arrays as the current item's.
			courseInfo.m_kBackUpSearchItem.multiEnts = (int[][]) Array.newInstance(int.class, 16, 2);
			System.arraycopy(courseInfo.m_kSearchItem.multiEnts, 0,
					courseInfo.m_kBackUpSearchItem.multiEnts, 0,
					courseInfo.m_kSearchItem.multiEnts.length);
		}
		courseInfo.m_bsearchCourseInfo = true;
	}

	/**
	 * Fills the shared search item from a location, stamps it with the current local time and
	 * copies its entrance coordinates when it has any.
	 */
	public static void SetSearchItem(LOCINFO locinfo) {
		MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();
		courseInfo.m_kSearchItem.recordNo = 0;
		courseInfo.m_kSearchItem.category = 0;
		courseInfo.m_kSearchItem.searchType = locinfo.m_nSearchTYPE;
		courseInfo.m_kSearchItem.poiId = locinfo.m_nPoiID;
		courseInfo.m_kSearchItem.poiX = locinfo.m_nPoiCoordX;
		courseInfo.m_kSearchItem.poiY = locinfo.m_nPoiCoordY;
		courseInfo.m_kSearchItem.entX = locinfo.m_nEPoiCoordX;
		courseInfo.m_kSearchItem.entY = locinfo.m_nEPoiCoordY;
		courseInfo.m_kSearchItem.poiName = locinfo.m_szLocTitle;
		courseInfo.m_kSearchItem.subTitle = locinfo.m_szLocSubTitle;
		courseInfo.m_kSearchItem.lcodeAddress = locinfo.m_szLcodeAddress;
		courseInfo.m_kSearchItem.hcodeAddress = locinfo.m_szHcodeAddress;
		courseInfo.m_kSearchItem.newAddress = locinfo.m_szNewAddress;
		courseInfo.m_kSearchItem.jibunAddress = locinfo.m_szJibun;
		courseInfo.m_kSearchItem.buildingName = locinfo.m_szBuildingName;
		courseInfo.m_kSearchItem.distance = locinfo.m_nDistance;
		courseInfo.m_kSearchItem.telNum = locinfo.m_szTelNum;
		courseInfo.m_kSearchItem.telNum = locinfo.m_szTelNum;
		courseInfo.m_kSearchItem.attachedCount = locinfo.m_bAttatchedBuilding ? 1 : 0;
		courseInfo.m_kSearchItem.schTime = locinfo.m_strSchTime;
		courseInfo.m_kSearchItem.resultId = locinfo.m_strResultId;

		// The time is formatted with dots and split on them, giving year, month, day, hour, minute
		// and second in that order.
		String now = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.KOREA).format(new Date());
		StringTokenizer tokenizer = new StringTokenizer(now, ".");
		courseInfo.m_kSearchItem.year = Integer.valueOf(tokenizer.nextToken());
		courseInfo.m_kSearchItem.month = Integer.valueOf(tokenizer.nextToken());
		courseInfo.m_kSearchItem.day = Integer.valueOf(tokenizer.nextToken());
		courseInfo.m_kSearchItem.scheduleHour = Integer.valueOf(tokenizer.nextToken());
		courseInfo.m_kSearchItem.scheduleMinute = Integer.valueOf(tokenizer.nextToken());
		courseInfo.m_kSearchItem.scheduleSecond = Integer.valueOf(tokenizer.nextToken());

		courseInfo.m_kSearchItem.entCnt = locinfo.m_nEntCnt;
		if (courseInfo.m_kSearchItem.entCnt > 0) {
			courseInfo.m_kSearchItem.multiEnts = (int[][]) Array.newInstance(int.class, 16, 2);
			System.arraycopy(locinfo.m_nEPoirCoordArr, 0, courseInfo.m_kSearchItem.multiEnts, 0,
					locinfo.m_nEPoirCoordArr.length);
		}
		courseInfo.m_bsearchCourseInfo = true;
	}

	public static boolean isRouting() {
		return mCheckRouting;
	}

	/**
	 * The options of the latest RouteSimpleLine request; it starts as two zeros.
	 */
	public static int[] m_routeOptions = new int[2];
	public static int[] getRequestRouteOption() {
		return m_routeOptions;
	}

	/**
	 * Clears boxes 1 and up and checks the selected one; box 0 keeps its state.
	 */
	public static void changeCheckBoxState(int selected, CheckBox[] checkbox) {
		if (checkbox == null || checkbox.length != AppState.getInstance().ROUTE_OPT_COUNT)
			throw new IllegalArgumentException();
		for (int i = 1; i < AppState.getInstance().ROUTE_OPT_COUNT; i++) {
			checkbox[i].setChecked(false);
		}
		checkbox[selected].setChecked(true);
	}

	/**
	 * Checks the box that matches the last requested second option. With the initial {0, 0},
	 * GetRouteIdx(0) gives 1. If indexing fails, the mode's default second option is used instead.
	 */
	public static void initializeCheckBox(CheckBox[] checkbox) {

		if (checkbox == null || checkbox.length != AppState.getInstance().ROUTE_OPT_COUNT)
			throw new IllegalArgumentException();

		for (int i = 0; i < AppState.getInstance().ROUTE_OPT_COUNT; i++) {
			checkbox[i].setChecked(false);
		}
		try {
			checkbox[GetRouteIdx(m_routeOptions[1])].setChecked(true);
		}catch(Exception e){
			NaviMode naviMode = MgrConfig.getInstance().naviMode;
			int[] option = naviMode.getRouteOptByModeType(naviMode.getCurrType(), 1);
			checkbox[GetRouteIdx(option[1])].setChecked(true);
		}
	}

	/**
	 * Calls ChangeLocation twice, first with reverseRoute set on the current start, then with
	 * goalRoute set on the detail location. It then resets the summary and requests a route at
	 * cell index 0 with the mode's default options.
	 */
	public static void reverseRoute(int nOption, final RouteResultListener listener) {

		AppState.getInstance().goalRoute = false;
		AppState.getInstance().reverseRoute = true;
		MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfigCourseInfo.getInstance().m_StartPosInfo);
		AppState.getInstance().goalRoute = true;
		AppState.getInstance().reverseRoute = false;
		MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo);

		// init
		Natives.JNIRouteSummaryInfo(null, 3, null);

		final RouteResultListener resultListener = listener;
		RouteSimpleLine(0, resultListener);
	}

	/**
	 * The first checked box from index 1 gives {1 or 131072 for trucks, GetRouteOption(i)}; a
	 * truck with box 2 checked gets {131072, 262144}. No checked box gives {1, 4}.
	 */
	public static int[] getRequestRouteOption(CheckBox[] checkbox) {

		if (checkbox == null || checkbox.length != AppState.getInstance().ROUTE_OPT_COUNT)
			throw new IllegalArgumentException();

		int[] result = null;

		for (int i = 1; i < AppState.getInstance().ROUTE_OPT_COUNT; i++) {
			if (checkbox[i].isChecked()) {
				result = new int[] { 1, GetRouteOption(i) };

				if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
					result = new int[] { 131072, GetRouteOption(i) };
				}

				break;
			}
		}

		if (result == null)
			result = new int[] { 1, 4 };

		return result;
	}

	/**
	 * In truck mode, fills the result from slot 0 with the options of unchecked boxes from index 1
	 * on. In any other mode both entries stay 0.
	 */
	public static int[] getRequestRouteNotOption(CheckBox[] checkbox) {

		int[] result = new int[2];
		int count = 0;

		for (int i = 1; i < AppState.getInstance().ROUTE_OPT_COUNT; i++) {
			if (!checkbox[i].isChecked()) {
				if(MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
					result[count] = GetRouteOption(i);
					count++;
				}
			}
		}

		return result;
	}
}
