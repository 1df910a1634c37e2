/*
 * Keeps the Java-side record of a route's start, goal and via stops, and passes route edits and
 * queries to one native entry point, Natives.JNIMgrConfigCourseInfo, which picks the operation
 * from an integer code. Each call packs its arguments into a little-endian ByteBuffer. Queries
 * read the reply back in the same byte order from a fixed-size output array. Via stops are kept
 * twice and matched by index: m_MultiStopoverInfo here and AppState.viaNameList. Each has a backup
 * list, filled by BackupMultiStopoverInfo and read back by RestoreMultiStopoverInfo.
 * ChangeLocation uses AppState flags to decide whether a picked location becomes the start, the
 * goal or a via, then calls the matching flag-setting method.
 */
package kr.cyretro.atlantruck.mgrconfig;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.LabelRecord;

/**
 * 경로 설정 모듈
 */
public class MgrConfigCourseInfo {

	/**
	 * Shared instance, created on the first getInstance call; several methods reach their lists
	 * through it rather than through this.
	 */
	private static MgrConfigCourseInfo singleton = null;

	
	// 모든 경유지 삭제 여부
	public boolean isDeleteAllVia = false;
	
	/**
	 * 목적지
	 */
	public int m_nGoalPosPoiID = 0;
	/**
	 * Via stops in route order; entry i pairs with AppState.viaNameList entry i, and
	 * ChangeLocation, ClearStopsInfo and the backup and restore methods change both lists
	 * together.
	 */
	public ArrayList<LOCINFO> m_MultiStopoverInfo;
	/**
	 * Slot chosen for the next via, -1 when none is chosen; outside pick mode ChangeLocation
	 * treats a location as a via only when this is zero or more, and sets it back to -1 after
	 * placing one.
	 */
	public int m_nSetViaPos = -1;
	public String m_szGoalName = "";
	/**
	 * Backup of the via list, filled by BackupMultiStopoverInfo with Copy() results and read by
	 * RestoreMultiStopoverInfo.
	 */
	public ArrayList<LOCINFO> m_TempMultiStopoverInfo;
	public LOCINFO m_StartPosInfo;
	public LOCINFO m_GoalPosInfo;
	/**
	 * Null until a backup is taken with a non-null start; RestoreMultiStopoverInfo restores the
	 * start and the via lists only while this is set.
	 */
	public LOCINFO m_TempStartPosInfo;
	public LOCINFO m_TempGoalPosInfo;
	public LOCINFO m_TempStopoverInfo;		//경유지 설정위해 임시 저장

	public FixedPoint m_CheckinGoalPoint;
	public boolean m_bsearchCourseInfo = false;
	public SearchPoi m_kSearchItem = new SearchPoi();
	public LOCINFO m_kRegLocITem = new LOCINFO();

	public SearchPoi m_kBackUpSearchItem = new SearchPoi();
	public LOCINFO m_StopoverInfo;
	/**
	 * In the shown code this is used only as the starting capacity of the via list.
	 */
	public static final int MAX_ADD_MID_LOC = 5;
	
	/**
	 * Operation codes passed as the second argument of the native call; they are dispatched on the
	 * native side, and numbers missing from the sequence are never sent from this class.
	 */
	private static final int Func_GetStartPos = 0;
	private static final int Func_GetGoalPos = 1;
	private static final int Func_GetMidWayCount = 2;
	private static final int Func_GetPos = 3;
	private static final int Func_SetRouteFlag = 4;
	private static final int Data_GetGoalName = 5;
	public static final int Func_SetRouteflagInfo     = 6;
	private static final int Func_DeleteStartPos		= 7;
	private static final int Func_DeleteMidWayAll		= 8;
	private static final int Func_DeleteGoalPos			= 9;
	private static final int Func_SetGoalPos			= 10;
	private static final int Func_SetRouteFlagbyWorldpoint = 11;
	private static final int Func_SetPos					= 12;
	private static final int Func_ClearAllItem				= 13;
	private static final int Func_ClearBackupItem			= 14;
	private static final int Func_ClearBackupItemBackup		= 15;
	private static final int Func_BackupItemBackup			= 16;
	private static final int Func_RestoreBackupItem			= 17;
	private static final int Func_BackupCourseInfo			= 18;
	private static final int Func_RestoreCourseInfo			= 19;
	private static final int Func_SetRouteFlag2				= 20;
	private static final int Func_SetRouteFlagNoBackup		= 21;
	private static final int Func_GetRouteOption			= 22;
	private static final int Func_SetViaFlagbyWorldpoint	= 23;

	private static final int Func_StartTimeGetGoalName		= 26;
	private static final int FUNC_GET_DISTANCE_CURRENT_TO_START_AND_END_POINT = 28;
	private static final int FUNC_GET_DISTANCE_TWO_POINT = 29;

	private static final int FUNC_GET_DISTANCE_CURRENT_TO_POINT = 30;
	private static final int Func_DeleteDetailPos = 31;
	private static final int Func_ClearCoursePosInfo = 32;
	private static final int Func_GetMultiEntIndex = 33;

	/**
	 * Sent as the leading int of SetRouteFlagbyWorldpoint; ChangeLocation sends SET_GOAL,
	 * SET_START, or the literal 2 for a via placed at slot 0.
	 */
	public static final int SET_START = 0;
	public static final int SET_GOAL = 1;
	public static final int SET_MID = 2;
	public static final int SET_DETAIL = 3;

	public int m_nTripGoalPosPoiID = 0;
	public String m_szTripGoalName = "";
	/**
	 * Only SET_LOC_DATA_TYPE_LOC makes the flag methods append location data; with any other type
	 * they send just the leading int, and the rest of the buffer stays zero.
	 */
	public static final int SET_LOC_DATA_TYPE_LOC = 0;
	public static final int SET_LOC_DATA_TYPE_CHECKIN = 1;
	public static final int SET_LOC_DATA_TYPE_SOCIAL_SPOT_CHECKIN = 2;
	public static final int SET_LOC_DATA_TYPE_SOCIAL_SPOT_VISITIN = 3;
	public static final int SET_LOC_DATA_TYPE_APPTOAPP = 4;
	
	/**
	 * Walks obj's public fields by reflection and replaces each null String field with an empty
	 * string; a null obj throws at once, and a field that cannot be read or set is printed and
	 * skipped.
	 */
	private <T> void clearNull(T obj) {
		if (obj == null) throw new NullPointerException("[clearNull() Using ERROR] : Plz be sure the object is not null");
		Field[] fields = obj.getClass().getFields();
		for (int iii = 0; iii < fields.length; iii++) {
			try {
				if (fields[iii].getType().getName().equals("java.lang.String") && fields[iii].get(obj) == null) {
					fields[iii].set(obj, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Start, goal and stopover records start as empty LOCINFO objects, but the backup start and
	 * goal start as null, so a restore before any backup leaves the start, goal and via lists
	 * unchanged.
	 */
	public MgrConfigCourseInfo() {
		m_MultiStopoverInfo = new ArrayList<LOCINFO>();
		m_MultiStopoverInfo.ensureCapacity(MAX_ADD_MID_LOC);
		m_TempMultiStopoverInfo = new ArrayList<LOCINFO>();
		m_StopoverInfo = new LOCINFO();
		m_StartPosInfo = new LOCINFO();
		m_GoalPosInfo = new LOCINFO();
		m_TempStopoverInfo = new LOCINFO();

		m_CheckinGoalPoint = new FixedPoint();
		m_nTripGoalPosPoiID = 0;
		m_szTripGoalName = "";
		m_TempStartPosInfo = null;
		m_TempGoalPosInfo = null;

	}
	
	/**
	 * The outer check avoids taking the lock once the instance exists; the inner check stops a
	 * second thread that waited on the lock from building another instance.
	 */
	public static MgrConfigCourseInfo getInstance() {
		if (singleton == null) {
			synchronized (MgrConfigCourseInfo.class) {
				if (singleton == null)
					singleton = new MgrConfigCourseInfo();
			}
		}
		return singleton;
	}

	/**
	 * 경유지를 삭제함
	 */
	public void DeleteMidWayAll(boolean b) {
		// RouteManager is told before the native delete; the local via lists are left alone, so
		// callers such as ChangeLocation also call ClearStopsInfo.
		RouteManager.callback_deleteMidway();
		Log.d("hclee", "DeleteMidWayAll() " + b);
		// The flag goes out as one little-endian int, 1 for true and 0 for false, and no reply
		// buffer is passed.
		ByteBuffer in = ByteBuffer.allocate(4);
		in.order(ByteOrder.LITTLE_ENDIAN);
		in.putInt(b == true ? 1 : 0);
		Natives.JNIMgrConfigCourseInfo(in.array(), Func_DeleteMidWayAll, null);
		((Buffer) in).clear();
	}
	
	/**
	 * Same native delete with the flag sent as 0.
	 */
	public void DeleteMidWayAll() {
		DeleteMidWayAll(false);
	}

	/**
	 * 목적지를 삭제함
	 */
	public void DeleteGoalPos() {
		Log.e("hclee", "DeleteGoalPos()");
		Natives.JNIMgrConfigCourseInfo(null, Func_DeleteGoalPos, null);
	}

	public boolean GetGoalPos(LabelRecord item) {
		// The reply holds a 4-byte status, then idA, idB, idC, X and Y as ints, then a 65-byte
		// name: 4 + 20 + 65 = 89 of the 97 bytes.
		ByteBuffer out = ByteBuffer.allocate(97);
		out.order(ByteOrder.LITTLE_ENDIAN);
		Natives.JNIMgrConfigCourseInfo(null, Func_GetGoalPos,
				out.array());
		((Buffer) out).position(0);
		int rtn = out.getInt();
		// Status 0 means no goal is set; item is returned untouched.
		if (rtn == 0) {
			return false;
		}
		item.idA = out.getInt(); //22
		item.idB = out.getInt(); //26
		item.idC = out.getInt(); //30
		item.extra.from.setX(out.getInt()); //34
		item.extra.from.setY(out.getInt()); //38

		ByteBuffer titleBuf = ByteBuffer.allocate(65);
		titleBuf.order(ByteOrder.LITTLE_ENDIAN);

		byte[] stringByte = new byte[65];

		Arrays.fill(stringByte, (byte) 0);
        out.get(stringByte, 0, 65);

		byte bBlankByte[] = new byte[65];
		// An all-zero name counts as no goal, but the ids and coordinates have already been
		// written into item by this point.
		if (Arrays.equals(stringByte, bBlankByte) == true)
			return false;
		try {
			// The name is decoded as EUC-KR, and trim() also strips the trailing NUL padding,
			// since it removes every char at or below U+0020.
			item.extra.name  = new String(stringByte, "euc-kr").trim();
			clearNull(item.extra.name);
			item.extra.name = item.extra.name.trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			item.extra.name = "";
		}

		return true;
	}

	public void SetRouteflagInfo(LOCINFO indata, int index) {
		// Layout: route point as two doubles, entrance as two doubles, POI id, 64-byte title,
		// EndFlag, entrance count, then two ints per entrance; the 108 fixed bytes leave 128 for
		// 16 entrance pairs.
		ByteBuffer in = ByteBuffer.allocate(236);
		in.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) in).position(0);

		// 좌표는 2^19 고정소수점 값
		if(indata.m_nEntCnt >= 2)
		{
			// With two or more entrances, the one picked by MgrConfig.m_nMultiEntIndex[index]
			// (filled by GetMultiEntIndex) is turned from 2^19 fixed point into a double, so a
			// stored 65536000 becomes 125.0.
			in.putDouble(indata.m_nEPoirCoordArr[MgrConfig.getInstance().m_nMultiEntIndex[index]][0] / 524288.0d);
			in.putDouble(indata.m_nEPoirCoordArr[MgrConfig.getInstance().m_nMultiEntIndex[index]][1] / 524288.0d);
		}
		else
		{
			// The doubles are scaled by 2^19 into FixedPoint only to ask ModuleDraw for a region
			// code; the buffer itself gets the unscaled doubles.
			FixedPoint fixEnt = new FixedPoint( (int)(indata.m_nEPoiCoordX * 524288.0d) , (int)(indata.m_nEPoiCoordY * 524288.0d) );
			FixedPoint fixPoi = new FixedPoint( (int)(indata.m_nPoiCoordX * 524288.0d) , (int)(indata.m_nPoiCoordY * 524288.0d) );
			int dwRgCode = ModuleDraw.getInstance().getChapterMapValue(fixEnt, fixPoi);

			//3-0. 주소코드인 경우, POI 아이디가 존재하지 않는 경우
			if( !(indata.m_nAddrecode.isEmpty()) && indata.m_nPoiID <= 0 )
			{
				//3-0-0. 입/출구 정보가 들어있는 경우
				if( indata.m_nEPoiCoordX != 0 && indata.m_nEPoiCoordY != 0 )
				{
					in.putDouble(indata.m_nEPoiCoordX);
					in.putDouble(indata.m_nEPoiCoordY);
				}
				//3-0-1. 입/출구 정보가 없는 경우
				else if( indata.m_nPoiCoordX != 0 && indata.m_nPoiCoordY != 0 )
				{
					in.putDouble(indata.m_nPoiCoordX);
					in.putDouble(indata.m_nPoiCoordY);
				}
			}
			//3-1. 도로 값이 300 이상인 경우
			else if( dwRgCode >= 300 )
			{
				//3-1-0. 입/출구 정보가 있는 경우
				if(indata.m_nEPoiCoordX != 0 && indata.m_nEPoiCoordY != 0)
				{
					in.putDouble(indata.m_nEPoiCoordX);
					in.putDouble(indata.m_nEPoiCoordY);
				}
				//3-1-1. 입/출구 정보가 없는 경우
				else if(indata.m_nPoiCoordX != 0 && indata.m_nPoiCoordY != 0)
				{
					in.putDouble(indata.m_nPoiCoordX);
					in.putDouble(indata.m_nPoiCoordY);
				}
			}
			//3-3. 그 외의 경우
			else
			{
				in.putDouble(indata.m_nPoiCoordX);
				in.putDouble(indata.m_nPoiCoordY);
			}
		}

		// The entrance pair is always written after the route point, whichever branch chose that
		// point.
		in.putDouble(indata.m_nEPoiCoordX);
		in.putDouble(indata.m_nEPoiCoordY);
		in.putInt(indata.m_nPoiID);

		// The title is EUC-KR encoded into a zero-filled 64-byte field; longer titles keep 63
		// bytes plus a zero terminator, and if encoding fails the field stays all zero.
		byte[] stringByte = new byte[64];

		try {
			byte [] titleBytes = indata.m_szLocTitle.getBytes("euc-kr");

			if (titleBytes.length >= 64) {
				System.arraycopy(titleBytes, 0, stringByte, 0, 64);
				stringByte[63] = 0;
			}
			else {
				System.arraycopy(titleBytes, 0, stringByte, 0, titleBytes.length);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		in.put(stringByte, 0, 64);

		in.putInt(indata.EndFlag);
		in.putInt(indata.m_nEntCnt);

		// Entrance pairs are sent as the raw ints stored in m_nEPoirCoordArr, not converted like
		// the doubles above.
		if(indata.m_nEntCnt > 0)
		{
			for(int i=0; i<indata.m_nEntCnt; i++)
			{
				in.putInt(indata.m_nEPoirCoordArr[i][0]);
				in.putInt(indata.m_nEPoirCoordArr[i][1]);
			}
		}

		Natives.JNIMgrConfigCourseInfo(in.array(), Func_SetRouteflagInfo, null);
	}
	
	/**
	 * 경로 설정 옵션을 리턴함
	 * @return 경로 설정 옵션
	 */
	public int GetRGRouteOption() {
		// The native side writes the option as one little-endian int into out.
		ByteBuffer out = ByteBuffer.allocate(4);
		out.order(ByteOrder.LITTLE_ENDIAN);
		Natives.JNIMgrConfigCourseInfo(null, Func_GetRouteOption, out.array());
		((Buffer) out).position(0);
		return out.getInt();
	}
	
	/**
	 * 출발지, 목적지, 경유지 정보를 백업
	 */
	public void BackupMultiStopoverInfo()
	{
        // A null live start or goal gives a null backup, which later makes
        // RestoreMultiStopoverInfo skip restoring that record.
        m_TempStartPosInfo = (m_StartPosInfo != null) ? m_StartPosInfo.Copy() : null;
        m_TempGoalPosInfo = (m_GoalPosInfo != null) ? m_GoalPosInfo.Copy() : null;

		AppState.getInstance().startPosNameBackup = AppState.getInstance().startPosName;
		AppState.getInstance().goalPosNameBackup = AppState.getInstance().goalPosName;

		{
			getInstance().m_TempMultiStopoverInfo.clear();
			AppState.getInstance().viaNameListBackup.clear();

			// Names are matched to stops by index, so viaNameList needs at least as many entries
			// as m_MultiStopoverInfo or get(ii) throws.
			if (getInstance().m_MultiStopoverInfo.size() > 0) {
				for (int ii = 0; ii < getInstance().m_MultiStopoverInfo.size(); ii++) {
					getInstance().m_TempMultiStopoverInfo.add(getInstance().m_MultiStopoverInfo.get(ii).Copy());
					AppState.getInstance().viaNameListBackup.add(AppState.getInstance().viaNameList.get(ii));
				}

			}
		}
	}

	/**
	 * 백업된 출발지, 목적지, 경유지 정보를 복구
	 */
	public void RestoreMultiStopoverInfo() {
        if (m_TempStartPosInfo != null) {
            m_StartPosInfo = m_TempStartPosInfo.Copy();
        }

        if (m_TempGoalPosInfo != null) {
            m_GoalPosInfo = m_TempGoalPosInfo.Copy();
        }

		// Names are restored even when no backup record exists, so they take whatever the backup
		// name fields hold at that moment.
		AppState.getInstance().startPosName = AppState.getInstance().startPosNameBackup;
		AppState.getInstance().goalPosName = AppState.getInstance().goalPosNameBackup;

		// Once a backup was taken, even an empty one, the stops and names go back to it.
		if (m_TempStartPosInfo != null) {
			getInstance().m_MultiStopoverInfo.clear();
			AppState.getInstance().viaNameList.clear();

			// viaNameListBackup must be at least as long as m_TempMultiStopoverInfo, which
			// BackupMultiStopoverInfo ensures by filling both in the same loop.
			for (int ii = 0; ii < getInstance().m_TempMultiStopoverInfo.size(); ii++) {
				getInstance().m_MultiStopoverInfo.add(getInstance().m_TempMultiStopoverInfo.get(ii).Copy());
				AppState.getInstance().viaNameList.add(AppState.getInstance().viaNameListBackup.get(ii));
			}
		}
	}

	/**
	 * 설정된 모듈아이템 백업을 복구
	 */
	public void RestoreBackupItem() {
		// No buffer goes either way; the backed-up items live on the native side.
		Natives.JNIMgrConfigCourseInfo(null, Func_RestoreBackupItem, null);
	}

	/**
	 * 백업된 경로 정보를 복구
	 */
	public void RestoreCourseInfo() {
		// No buffer goes either way; the course backup is held natively, apart from the Java-side
		// backup lists.
		Natives.JNIMgrConfigCourseInfo(null, Func_RestoreCourseInfo, null);
	}

	/**
	 * 설정된 모듈아이템 삭제
	 */

	public void ClearAllItem() {
		// No buffer goes either way, and the Java-side stop lists are left unchanged.
		Natives.JNIMgrConfigCourseInfo(null, Func_ClearAllItem, null);
	}

	/**
	 * 설정된 모듈아이템 백업 삭제
	 */
	public void ClearBackupItem()
	{
		Natives.JNIMgrConfigCourseInfo(null, Func_ClearBackupItem, null);
	}

	/**
	 * 모듈 아이템 백업 백업 삭제
	 */
	public void ClearBackupItemBackup()
	{
		Natives.JNIMgrConfigCourseInfo(null, Func_ClearBackupItemBackup, null);
	}

	/**
	 * Layout: leading int, then for SET_LOC_DATA_TYPE_LOC the entrance X and Y scaled by 2^19 and
	 * truncated to int (127.5 becomes 66846720), the entrance count, a 64-byte title and two ints
	 * per entrance; 80 fixed bytes leave 128 for 16 pairs. cls is not read.
	 */
	public <T> void SetRouteFlagbyWorldpoint(int percent, Object key, Class<T> cls, int inputType) {
		Log.d("ejbaek", "SetRouteFlagbyWorldpoint flag : " + percent + ", dataType : "+ inputType);
		ByteBuffer in = ByteBuffer.allocate(208);
		in.order(ByteOrder.LITTLE_ENDIAN);

		((Buffer) in).position(0);

        in.putInt(percent);

		// Any other input type sends only the leading int, and key is never cast.
		if (inputType == SET_LOC_DATA_TYPE_LOC) {
			LOCINFO pLoc = (LOCINFO) key;

			int EntCnt = pLoc.m_nEntCnt;

            in.putInt((int) (pLoc.m_nEPoiCoordX * 524288.0d));
            in.putInt((int) (pLoc.m_nEPoiCoordY * 524288.0d));

            in.putInt(EntCnt);

			byte[] stringByte = new byte[64];

			try {
                byte[] titleBytes = pLoc.m_szLocTitle.getBytes("euc-kr");
				if (titleBytes.length >= 64) {
                    System.arraycopy(titleBytes, 0, stringByte, 0, 64);
					stringByte[63] = 0;
				} else {
                    System.arraycopy(titleBytes, 0, stringByte, 0, titleBytes.length);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

            in.put(stringByte, 0, 64);
			if (EntCnt > 0) {
				for (int i = 0; i < EntCnt; i++) {
                    in.putInt(pLoc.m_nEPoirCoordArr[i][0]);
                    in.putInt(pLoc.m_nEPoirCoordArr[i][1]);
				}
			}
		}

		Natives.JNIMgrConfigCourseInfo(in.array(),
				Func_SetRouteFlagbyWorldpoint, null);
	}

	/**
	 * 중착지 (비)설정 변경
	 * @param percent 설정 순서
	 * @param key 입력var
	 * @param cls 사용안함
	 * @param inputType 입력타입
     * @param <T> 사용안함
     */
	public <T> void SetViaFlagbyWorldpoint(int percent, Object key, Class<T> cls, int inputType) {
		// Same byte layout as SetRouteFlagbyWorldpoint; only the operation code differs, and
		// ChangeLocation passes the via slot as the leading int.
		ByteBuffer in = ByteBuffer.allocate(208);
		in.order(ByteOrder.LITTLE_ENDIAN);

		((Buffer) in).position(0);

		in.putInt(percent);

		if (inputType == SET_LOC_DATA_TYPE_LOC) {
			LOCINFO pLoc = (LOCINFO) key;

			int EntCnt = pLoc.m_nEntCnt;

            in.putInt((int) (pLoc.m_nEPoiCoordX * 524288.0d));
            in.putInt((int) (pLoc.m_nEPoiCoordY * 524288.0d));

            in.putInt(EntCnt);

			byte[] stringByte = new byte[64];

			try {
                byte[] titleBytes = pLoc.m_szLocTitle.getBytes("euc-kr");
				if (titleBytes.length >= 64) {
                    System.arraycopy(titleBytes, 0, stringByte, 0, 64);
					stringByte[63] = 0;
				} else {
                    System.arraycopy(titleBytes, 0, stringByte, 0, titleBytes.length);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

            in.put(stringByte, 0, 64);
			if (EntCnt > 0) {
				for (int i = 0; i < EntCnt; i++) {
                    in.putInt(pLoc.m_nEPoirCoordArr[i][0]);
                    in.putInt(pLoc.m_nEPoirCoordArr[i][1]);
				}
			}
		}

		Natives.JNIMgrConfigCourseInfo(in.array(),
				Func_SetViaFlagbyWorldpoint, null);
	}
	
	/**
	 * 경유지 개수를 리턴함
	 * @return 경유지 수
	 */
	public int GetMidWayCount() {
		// The count comes from native state, not from m_MultiStopoverInfo.
		ByteBuffer out = ByteBuffer.allocate(4);
		out.order(ByteOrder.LITTLE_ENDIAN);

		Natives.JNIMgrConfigCourseInfo(null, Func_GetMidWayCount,
				out.array());
		((Buffer) out).position(0);
		return out.getInt();
	}

	public boolean GetStartPos(LabelRecord item) {
		// Same 97-byte reply layout as GetGoalPos, but the name is decoded as UTF-8, and an
		// all-zero name still returns true with an empty name.
		ByteBuffer out = ByteBuffer.allocate(97);
		out.order(ByteOrder.LITTLE_ENDIAN);
		Natives.JNIMgrConfigCourseInfo(null, Func_GetStartPos,
				out.array());
		((Buffer) out).position(0);
		int rtn = out.getInt();
		if (rtn == 0) {
			return false;
		}

		item.idA = out.getInt();
		item.idB = out.getInt();
		item.idC = out.getInt();
		item.extra.from.setX(out.getInt());
		item.extra.from.setY(out.getInt());

		byte[] stringByte = new byte[65];
		Arrays.fill(stringByte, (byte) 0);

		out.get(stringByte, 0, 65);

		try {
			item.extra.name  = new String(stringByte, "utf-8");
			clearNull(item.extra.name);
			item.extra.name = item.extra.name.trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			item.extra.name = "";
		}

		return true;
	}

	public void GetMultiEntIndex() {
		// The native side fills four little-endian ints, copied into MgrConfig.m_nMultiEntIndex
		// slots 0 to 3, which SetRouteflagInfo later reads to pick an entrance.
		ByteBuffer out = ByteBuffer.allocate(16);
		out.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) out).position(0);
		Natives.JNIMgrConfigCourseInfo(null, Func_GetMultiEntIndex,
				out.array());
				
		for(int i = 0 ; i < 4; ++i) {
			MgrConfig.getInstance().m_nMultiEntIndex[i] = out.getInt();
		}
	}

	/**
	 * nNum goes out as one little-endian int selecting the position; the reply uses the same
	 * layout as GetGoalPos, including the false return for an all-zero name.
	 */
	public boolean GetPos(int nNum, LabelRecord item) {
		ByteBuffer out = ByteBuffer.allocate(97);
		out.order(ByteOrder.LITTLE_ENDIAN);
		
		ByteBuffer in = ByteBuffer.allocate(4);
		in.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) in).position(0);
		in.putInt(nNum);

		Natives.JNIMgrConfigCourseInfo(in.array(),
				Func_GetPos, out.array());
		((Buffer) out).position(0);
		int rtn = out.getInt();
		if (rtn == 0) {
			return false;
		}

		item.idA = out.getInt();
		item.idB = out.getInt();
		item.idC = out.getInt();
		item.extra.from.setX(out.getInt());
		item.extra.from.setY(out.getInt());

		ByteBuffer titleBuf = ByteBuffer.allocate(65);
		titleBuf.order(ByteOrder.LITTLE_ENDIAN);

		byte[] stringByte = new byte[65];
		Arrays.fill(stringByte, (byte) 0);

		out.get(stringByte, 0, 65);
		byte bBlankByte[] = new byte[65];
		if (Arrays.equals(stringByte, bBlankByte) == true)
			return false;
		try {
			// 17번 위치의 명칭은 utf-8로 전달됨
			if (nNum == 17) {
				item.extra.name = new String(stringByte, "utf-8");
				clearNull(item.extra.name);
				item.extra.name = item.extra.name.trim();
			}
			else {
				item.extra.name = new String(stringByte, "euc-kr").trim();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			item.extra.name = "";
		}

		return true;
	}

	/**
	 * Returns null when either the start or the goal query fails, which includes a goal whose name
	 * field is all zero.
	 */
	public int[] GetDistanceCurrentToStartEndPoint() {
		int[] reslut = new int[2];
		MgrConfigCourseInfo info = MgrConfigCourseInfo.getInstance();

		LabelRecord start = new LabelRecord();
		LabelRecord end = new LabelRecord();
		if( info.GetStartPos(start) == false || info.GetGoalPos(end) == false )
			return null;

		// Sends start X, Y and goal X, Y as four ints and reads back two ints in the order the
		// native side writes them.
		ByteBuffer in = ByteBuffer.allocate(4*4);
		in.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) in).position(0);

		in.putInt(start.extra.from.getX());
		in.putInt(start.extra.from.getY());
		in.putInt(end.extra.from.getX());
		in.putInt(end.extra.from.getY());

		ByteBuffer out = ByteBuffer.allocate(8);
		out.order(ByteOrder.LITTLE_ENDIAN);
		Natives.JNIMgrConfigCourseInfo(in.array(), FUNC_GET_DISTANCE_CURRENT_TO_START_AND_END_POINT, out.array());
		((Buffer) out).position(0);
		reslut[0] = out.getInt();
		reslut[1] = out.getInt();
		return reslut;
	}

	/**
	 * Sends start X, Y and end X, Y as four little-endian ints and returns the single int the
	 * native side writes back.
	 */
	public int GetDistanceTwoPoint(FixedPoint start, FixedPoint end) {
		ByteBuffer in = ByteBuffer.allocate(4*4);
		in.order(ByteOrder.LITTLE_ENDIAN);
		((Buffer) in).position(0);

		in.putInt(start.getX());
		in.putInt(start.getY());
		in.putInt(end.getX());
		in.putInt(end.getY());

		ByteBuffer out = ByteBuffer.allocate(4);
		out.order(ByteOrder.LITTLE_ENDIAN);

		Natives.JNIMgrConfigCourseInfo(in.array(), FUNC_GET_DISTANCE_TWO_POINT, out.array());
		((Buffer) out).position(0);
		return out.getInt();
	}

	/**
	 * No buffer goes either way; only the native state is changed.
	 */
	public void DeleteDetailPos() {
        Log.e("hclee", "DeleteDetailPos()");
		Natives.JNIMgrConfigCourseInfo(null, Func_DeleteDetailPos, null);
	}

	public void ChangeLocation(LOCINFO tLoc) {
		// The route summary's pick (pickMode with its start, goal or via row) decides alone.
		// Otherwise the start is the course's own start (long press, reverse route) or an
		// app-to-app start, a via is an added goal or recommendation whose slot was chosen
		// (m_nSetViaPos), and anything else is the goal. The one-call choices are consumed here.
		// The name is stored before the native flag call, and hasViaRoute is recomputed from the
		// via name list.
		AppState s = AppState.getInstance();
		boolean start = s.pickMode ? s.startMode : tLoc == m_StartPosInfo || s.reverseRoute || s.startLocationChanged;
		boolean via = s.pickMode ? s.viaMode : (s.addGoalMode || s.isViaFromRecommend || s.viaMode) && m_nSetViaPos >= 0;
		s.pickMode = s.startLocationChanged = false;
		if (!start && !via) {
			// Goal branch: the goal is backed up in MgrConfig and stored as the detail location
			// before SET_GOAL is sent.
			MgrConfig.getInstance().setGoalPosBackup(tLoc);
			AppState.getInstance().goalPosName = tLoc.m_szLocTitle;
			MgrConfig.getInstance().m_stDetailLocInfo = tLoc;
			getInstance().SetRouteFlagbyWorldpoint(SET_GOAL, tLoc, null, 0);
			AppState.getInstance().hasViaRoute = !(AppState.getInstance().viaNameList.size() <= 0);
			FbsManager.Companion.getInstance().setDriveState(FbsManager.LoadState.Normal);
		} else if (start) {
			// Start branch: the backup and the name are stored before SET_START is sent, so
			// AppState already holds the new name when the native call runs.
			MgrConfig.getInstance().setStartPosBackup(tLoc);
			AppState.getInstance().startPosName = tLoc.m_szLocTitle;
			getInstance().SetRouteFlagbyWorldpoint(SET_START, tLoc, null, 0);
			AppState.getInstance().hasViaRoute = !(AppState.getInstance().viaNameList.size() <= 0);
			FbsManager.Companion.getInstance().setDriveState(FbsManager.LoadState.Normal);
		} else {
			// Via branch: the midway status and the service-data flag are updated before any list
			// is changed.
			if( AppState.getInstance().isAddMidway == true )
			{
				MgrConfig.getInstance().SetAddMidwayStatus( true );
			}
			if( MgrConfig.getInstance().getValidServiceData() == 1 )
				AppState.getInstance().isValidServiceData = true;

			AppState.getInstance().tempList.clear();
			// By default the insert index is the end of the via list, so a chosen slot at or past
			// the end appends.
			int index = AppState.getInstance().viaNameList.size();			
			getInstance().m_TempStopoverInfo = tLoc.Copy();
			AppState.getInstance().viaName = tLoc.m_szLocTitle;
			// The wipe runs before the slot test; with the lists empty and the slot and index both
			// 0, the new via becomes the only one.
			if (isDeleteAllVia == true)
			{
				getInstance().DeleteMidWayAll();
				ClearStopsInfo();
				isDeleteAllVia = false;
				m_nSetViaPos = 0;
				index = 0;
			}
			// For example, with two vias and a slot of 2, the stop is appended at index 2 and slot
			// 2 goes to SetViaFlagbyWorldpoint; with a slot of 0 on an empty list,
			// SetRouteFlagbyWorldpoint is called with code 2 instead.
			if( m_nSetViaPos >= AppState.getInstance().viaNameList.size() ) {
				AppState.getInstance().viaNameList.add(index, tLoc.m_szLocTitle);
				getInstance().m_MultiStopoverInfo.add(index, tLoc.Copy());
				AppState.getInstance().hasViaRoute = false;
				if( m_nSetViaPos > 0 )
					getInstance().SetViaFlagbyWorldpoint( m_nSetViaPos, tLoc, null, 0 );
				else
					getInstance().SetRouteFlagbyWorldpoint( 2, tLoc, null, 0 );
			}	
			else {	
				// A slot inside the list replaces that entry in both lists and sends the same slot
				// to the native side.
				AppState.getInstance().viaNameList.set(m_nSetViaPos, tLoc.m_szLocTitle);
				getInstance().m_MultiStopoverInfo.set(m_nSetViaPos, tLoc.Copy());
				getInstance().SetViaFlagbyWorldpoint( m_nSetViaPos, tLoc, null, 0 );
				AppState.getInstance().hasViaRoute = true;
			}
			m_nSetViaPos = -1;
		}
	}

    /**
     * Clears the live and backup via lists here and in AppState; native stops are untouched, which
     * is why ChangeLocation calls DeleteMidWayAll first.
     */
    public void ClearStopsInfo() {
		m_MultiStopoverInfo.clear();
		AppState.getInstance().viaNameList.clear();

		m_TempMultiStopoverInfo.clear();
		AppState.getInstance().viaNameListBackup.clear();
	}
}
