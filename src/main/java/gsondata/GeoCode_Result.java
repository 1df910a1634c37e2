package gsondata;

import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.struct.LOCINFO;

/**
 * Holds a geocoding reply and turns its first item into a LOCINFO. getList returns null when
 * TotCnt is 0; otherwise it passes Item[0] to LOCINFO.setLongClickDetailInfo and returns that
 * call's result. Later items, the paging fields and SchType are not read by this class.
 */
public class GeoCode_Result {
	public int SchType;
	public int TotCnt;
	public int ItemCnt;
	public int CurPgNo;
	public geocode_item Item[];
	
	@Nullable
	public LOCINFO getList(){
		// TotCnt is the only guard, so a nonzero TotCnt with a null or empty Item fails at
		// Item[0].
		if(TotCnt ==0)
			return null;
		
		LOCINFO Result = new LOCINFO();
		geocode_item geocode = Item[0];
		return Result.setLongClickDetailInfo(geocode);
	}

	/**
	 * Inner, non-static class; coordinates, distance and search time all arrive as Strings.
	 */
	public class geocode_item {
		public String PoiID;//	id
		public String PoiStr;//	poi location str
		public String PoiX;
		public String PoiY;
		public String EPoiX;
		public String EPoiY;
		public String LCodeNm;
		public String HCodeNm;
		public String LHCodeNm;
		public String NAddrStr;
		public String JibunStr;
		public String BName;
		public String Distance;
		public String SchTime;
		public String AddrCode;

		public String toString() {
			return "geocode_item{" +
					"PoiID=" + PoiID +
					"PoiStr=" + PoiStr +
					"PoiX=" + PoiX +
					"PoiY=" + PoiY +
					"EPoiX=" + EPoiX +
					"EPoiY=" + EPoiY +
					"LCodeNm=" + LCodeNm +
					"HCodeNm=" + HCodeNm +
					"LHCodeNm=" + LHCodeNm +
					"NAddrStr=" + NAddrStr +
					"JibunStr=" + JibunStr +
					"BName=" + BName +
					"Distance=" + Distance +
					"SchTime=" + SchTime +
					"AddrCode=" + AddrCode +
					'}';
		}
	}//geocode_item

	/**
	 * Like getList, this reads only Item[0].
	 */
	public String toString() {
		return "geocode_item {" +
				"Item = " + Item[0].toString() +
				'}';
	}
}
