/*
 * Holds everything the app knows about one place returned by a search, favorite, share or
 * visit-history lookup: names, several address forms, coordinates, entrance points, fuel,
 * charging, parking, food and truck details, as plain public fields. A record gets its values in
 * one of three ways: set directly, built from a geocode reply by setLongClickDetailInfo, or
 * duplicated with Copy; clear() puts most fields back to their defaults so the object can be
 * reused. ToUistruct_searchitem maps a subset of the fields onto a SearchPoi for the UI layer.
 * getAddress and getFullAddress pick the best available address text and pass it through
 * MgrConfig's abbreviation step. The static ClearAllLOCINFO works on the native side only and
 * touches no instance.
 */
package kr.cyretro.atlantruck.struct;

import gsondata.GeoCode_Result;

import java.util.Arrays;

import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.SearchPoi;

/**
 * Mutable value record with no constructor logic: every field starts at its declared default, so a
 * fresh instance has empty strings, zeros, false flags, commentCount -1 and EndFlag 1. Arrays and
 * nested LOCINFO objects are shared by reference in Copy, so callers that mutate an array after
 * copying affect both records.
 */
public class LOCINFO {
	public int m_DBprimaryKey = 0;
	public int m_nPoiID = 0;
	public int m_nSearchTYPE = 0;
	public String m_szLocTitle = "";
	public String m_szLocSubTitle = "";
	/**
	 * This field and the two after it are three alternative address strings; getAddress and
	 * getFullAddress prefer m_szNewAddress and fall back through m_LCodeNm, then m_szHcodeAddress,
	 * then this one.
	 */
	public String m_szLcodeAddress = "";
	public String m_szHcodeAddress = "";
	public String m_szNewAddress = "";
	/**
	 * Lot-number text that the fallback branches of getAddress and getFullAddress append after a
	 * space to whichever administrative name they choose.
	 */
	public String m_szJibun = "";
	public String m_szBuildingName = "";
	/**
	 * Checked first among the administrative names when m_szNewAddress is empty, and also the
	 * source of the trailing area name that getFullAddress appends to a road address.
	 */
	public String m_LCodeNm = "";
	public String m_PName = "";

	public int m_nDistance = 0;
	/**
	 * Main and entrance coordinates are kept as doubles here, while the multi-entrance table below
	 * stores int pairs, so values moved between the two forms lose any fraction.
	 */
	public double m_nPoiCoordX = 0.0;
	public double m_nPoiCoordY = 0.0;
	public double m_nEPoiCoordX = 0.0;
	public double m_nEPoiCoordY = 0.0;
	public String m_szTelNum = "";
	/**
	 * Converted to SearchPoi.attachedCount as 1 for true and 0 for false, and that same number
	 * becomes startIndex.
	 */
	public boolean m_bAttatchedBuilding = false;

	public int m_nAddrType = 0;

	public String m_strSchTime = "";
	public String m_strResultId = "";

	public String m_shareid = "";
	public String m_shareTime = "";
	public String m_Sender = "";
	public String m_Receiver = "";
	public String m_Selcnt = "";
	/**
	 * One of the few fields with no initializer, so it stays null until assigned; toString prints
	 * it as the text null in that case.
	 */
	public String m_Recno;

	public int m_nRegID = 0;
	public int nCenterPosX = 0;
	public int nCenterPosY = 0;

	public String m_favoritetime = "";
	public String m_nDay = "";
	public String m_nMonth = "";
	public String m_nYear = "";

	public String m_nAddrecode = "";

	public int m_nRoadPoi = 0;
	public int m_nEntCnt = 0; // 입구 POI개수
	/**
	 * Table of 16 [x, y] rows for extra entrance points; m_nEntCnt says how many are in use. Copy
	 * and ToUistruct_searchitem copy rows only when m_nEntCnt is above 0, and
	 * poiCoordArrayTostring prints only rows whose x is not 0.
	 */
	public int[][] m_nEPoirCoordArr = new int[16][2]; // 입구 POI 좌표 배열

	// 댓글데이터를 받기 위한 변수들
	public double grade = 0.0;
	public double satisfaction = 0.0;
	public String menu = "";
	public String feature = "";
	public String category = "";
	public int blogCnt = 0;

	// 주유소 디테일 정보 ---> 시작
	public int m_nGasStationId = 0;

	public String m_szInputTime = "";
	public String m_szOilBrand = "";
	public String m_szGasBrand = "";
	public String m_szGasStationName = "";
	public boolean m_bCarWash = false;
	public boolean m_bConvenienceStore = false;
	public boolean m_bMaintenance = false;
	public int m_nBusiness = 0;

	public String m_szLpgState = "";
	public String m_szSelfStatus = "";
	public String m_szSel24Status = "";
	public String m_szTruckPreferential = "";
	public int m_nOilCount = 0;
	public int m_szGasolinePrice = 0;
	public int m_szPreGasolinePrice = 0;
	public int m_szDieselPrice = 0;
	public int m_szLpgPrice = 0;
	// 주유소 디테일 정보 <--- 끝

	public int m_DetailCount = 0; // 디테일 보유개수
	public int m_DetailType = 0;
	public String m_DetailOpiType = "";
	public float m_DetailPnts = 0;
	public int m_DetailCapa = 0;
	public String m_DetailDesc = "";
	public String m_DetailKeys = "";
	public int m_DetailRepl = 0;
	public int m_DetailPics = 0;
	public int m_DetailExtCnt = 0;
	/**
	 * Null until something assigns it; toString relies on Arrays.toString, which prints null for a
	 * null array instead of throwing.
	 */
	public String[] m_DetailItem = null; // 디테일 항목
	public int m_DetailItemCnt = 0; // 디테일 항목수.

	public int AddTime = 0;
	public int AddDistance = 0;
	public int AdmCategory = 0;
	public int RMDRoadPOI = 0;

	/**
	 * Separate from recomendRank further down; ToUistruct_searchitem, Copy and clear use
	 * recomendRank, and this one appears only in toString.
	 */
	public int recommendRank = 0;

	/**
	 * setLongClickDetailInfo stamps this with System.currentTimeMillis(), and
	 * ToUistruct_searchitem forwards it as regTime.
	 */
	public long registerTimeMillis = 0; // 즐겨찾기가 등록된 시간(밀리초)
	public String biz_status = "";		// 	영업구분
	public int time						= 0;
	public int totalParkPlaceCnt		= 0;
	public int rankingSigu				= 0;
	public int recomendRank				= 0;
	public int totalSigu				= 0;
	public String Sigu					= "";
	public int IsCurrOpenCode			= 0;
	public boolean isPoiImg				= false;		// 대표 poi 이미지 여부

	public String GasOilBrandName 		= "";
	public String GasLpgBrandName 		= "";
	public String GasStationName 		= "";
	public String m_EtcDesc 			= "";
	public String GasPriceUpdateTime 	= "";
	public int GasHasCVS 				= 0;
	public int GasHasMaintenance 		= 0;
	public int GasHasCarWash 			= 0;
	public int GasBizState 				= 0;
	public int GasStationType 			= 0;
	public int GasSelf 					= 0;
	public int GasSel24 				= 0;

	/* 방문이력 관련 데이터 필드 start */
	public int EndFlag = 1;		// 시나리오 지점 구분자
	public int VisitCount = 0;
	public long StartTime = 0;
	public long VisitTime = 0;
	public int weekdayVisitCount = 0;
	public int weekendVisitCount = 0;
	/* 방문이력 관련 데이터 필드 end */

	public double m_nStartPoiCoordX = 0.0; // 시나리오 중의 시작좌표 x,y 값
	public double m_nStartPoiCoordY = 0.0;

	/**
	 * ToUistruct_searchitem writes this value into SearchPoi.viaIndex, so a change here changes
	 * that field in the UI struct.
	 */
	public int mainPrice = 0; // 대표 금액

	public String recentFilterStr = "";

	public double onRpLinkIDDir = 0.0;
	public double mapperID      = 0.0;

	/**
	 * No initializer, so the int default 0 applies; clear() also sets it to 0.
	 */
	public int CateID;

	public int m_HasDetailInfo = 0;
	public int m_DescriptionCode = 0;    // 설명항목 코드

	/**
	 * Four slots whose elements start as null strings; clear() replaces the array with a new one
	 * rather than blanking the old one.
	 */
	public String[] m_eBiz = new String[4];     // 운영사업자(4개)
	public String m_eSID = "";           // 충전소 ID
	public String m_eAID = "";           // 충전기 ID
	public String m_eAgency = "";        // 운영기관
	public String m_eCls = "";           // 구분
	public String m_eStat = "";          // 충전장소
	public String m_eFastName = "";
	public String m_eFastCnt = "";       // 급속충전소 개수
	public String m_eFastChargeType = "";
	public String m_eSlowName = "";      // 완속충전소명
	public String m_eSlowCnt = "";       // 완속충전소 개수

	/**
	 * Fixed at four entries; Copy copies up to four values into the new record's own array, so
	 * unlike m_eBiz the copy does not share it.
	 */
	public int eChType[] = new int[4];        // 충전기 타입 4가지
	public String m_eInputTime = "";
	/**
	 * Three int slots; Copy hands the same array to the copy, and clear() swaps in a fresh zeroed
	 * array, which leaves any copy holding the old contents.
	 */
	public int m_eStationRepresentativeStatus[] = new int[3];
	public String m_eFastChargerStatus = "";
	public String m_eFastChargerPossiCnt = "";
	public String m_eFastChargerPossiCntTxt = "";
	public String m_eSlowChargerStatus = "";
	public String m_eSlowChargerPossiCnt = "";
	public String m_eSlowChargerPossiCntTxt = "";
	public String m_pParkingId = "";

	public String m_pInputTime = "";
	public String m_pTotalCnt = "";
	public String m_pUsingCnt = "";
	public String m_pAvailCnt = "";

	public String m_eDesc = "";
	public boolean m_isOnRp = false;		// rp 포인트
	public boolean m_isRecommend = false;		// 추천 여부  true:추천
	public boolean m_isOpen = false;
	public String m_openTime = "";
	public String m_DescRepresent = "";
	public boolean m_isScreenAdd = false;
	public int isAdPoi = 0; // 비딩광고 여부
	public String m_strDistanceToVia = "";
	public String m_strDistanceToViaUnit = "";
	public String m_strAddSpendTimeDesc = "";
	public String m_strPriceUnit 		= "";
	public boolean m_bGoalRegist = false; 			// 목적지 등록 여부

	public int m_eAgencyFlag			= 0; 	// 운영기관 표시 여부

	public String m_eAgencyName		= ""; 	// 운영기관이름

	public int m_eFastCharegerCnt		= 0;	// 급속충전기 개수
	public int m_eSlowChargerCnt		= 0;	// 완속충전기 개수
	public int m_eSTConnectType		= 0;	// 해당 충전소의 커넥터 타입
	public int m_eChargeableCnt		= 0;	// 총충전가능 개수
	public int m_eFreeChargerCnt		= 0;	// 총충전기 개수

	public int m_eReachable			= 0;	// 목적지 도달가능 여부
	public int m_eChargeCntToGoal		= 0;	// 목적지까지 충전횟수

	public boolean m_eIsFeeType			= false;	// 유료true, 무료false

	public int m_eMaxChargeSpeed		= 0;	// 최대충전속도

	public int m_eChargeSpeedFlag = 0;
	public String m_eStrChargeableCnt = "";
	public String m_eStrFreeChargerCnt = "";
	public String m_eStrDescRate = "";
	public String m_eStrChargeSpeed = "";

	public String m_foodStrPriceUnit = "";
	public int m_foodTotalSigu = 0;
	public int m_foodIsParkAble = 0;
	public double m_foodRecommendPoint = 0.0;
	public double m_foodSatisfaction = 0.0;
	public boolean m_foodIs24HAble = false;
	public boolean m_foodIsRepresent = false;
	public boolean m_foodIsDriveThru = false;
	public int m_foodReviewCnt = 0;
	public boolean m_IsServiceArea = false;
	public String m_foodStrFeatureKeyword = "";
	public String m_foodStrKeyword = "";
	public String m_foodStrBizMemo = "";
	public String m_foodStrBizStatus = "";
	public String m_foodStrSigu = "";
	public String m_foodStrBrandCode = "";

	/* TRUCK FIELD */
	public int m_RWR = 0;
	public String m_Tag = "";
	public String m_tTrcid = "";		// Partner ID
	public String m_tTrcnm = "";		// 업체명
	public String m_tTrlv3 = "";		// 레벨
	public int m_tTrconv = 0;
	public int m_tTrbrnd = 0;		// 브랜드
	public String m_tTroil = "";
	public String m_tTrgas = "";
	public int m_nSelfOil = 0;
	public int m_nDOil = 0;
	public int m_nOTT = 0;
	public int m_nOTC = 0;
	public String m_strOTCStr = "";
	public int m_nFreightPoint = 0;

	public boolean m_bIsSubEntPoi = false;
	public int m_nSubTotCnt = 0; // 입구 POI 개수
	/**
	 * Holds the sub-entrance records; only the first m_nSubTotCnt entries are read by
	 * subEntPoisCoordInfoToString, so the count and the array must be kept in step.
	 */
	public LOCINFO[] m_SubEntPois = null;
	public SubEntPoi subEntPoi = null;
	public boolean m_bIsFinalSubPoi = false;
	/**
	 * -1 is the starting and cleared value, which lets readers tell a count of zero apart from no
	 * count received.
	 */
	public int commentCount = -1;
	public boolean isEntryPoi = false;
	/**
	 * No initializer, so it is null until set; Copy passes it across as is.
	 */
	public String CateTag;

	/* *** TRUCK FIELD *** */

	//ClearAllLOCINFO
	public static void ClearAllLOCINFO()
	{
		// 네이티브 쪽 검색 결과 데이터 clear
		final int JNI_CMD_VIEW_LOC_LNFO = 3;

		// Passes command 3 with both object arguments null to the native search-result entry
		// point; no LOCINFO instance is read or changed, so Java-side records must be cleared
		// separately with clear().
		Natives.JNIViewSearchResult(null , JNI_CMD_VIEW_LOC_LNFO  , null);
	}

	/**
	 * Resets fields to their empty or zero defaults so the same object can be refilled; fields not
	 * assigned below keep their current values. It does not call the native ClearAllLOCINFO.
	 */
	public void clear()
	{
		m_DBprimaryKey = 0;
		m_nPoiID = 0;
		m_nSearchTYPE = 0;
		m_szLocTitle = "";
		m_szLocSubTitle = "";
		m_szLcodeAddress = "";
		m_szHcodeAddress = "";
		m_szNewAddress = "";
		m_nAddrecode = "";
		m_szJibun = "";
		m_szBuildingName = "";
		m_PName = "";

		m_nDistance = 0;
		m_nPoiCoordX = 0.0;
		m_nPoiCoordY = 0.0;
		m_nEPoiCoordX = 0.0;
		m_nEPoiCoordY = 0.0;
		m_szTelNum = "";
		m_bAttatchedBuilding = false;
		m_strSchTime = "";
		m_strResultId = "";

		m_shareid = "";
		m_shareTime = "";
		m_Sender = "";
		m_Receiver = "";
		m_Selcnt = "";

		m_nRegID = 0;
		nCenterPosX = 0;
		nCenterPosY = 0;

		m_nRoadPoi = 0;
		m_nEntCnt = 0; // 입구 POI개수
		grade = 0.0;
		satisfaction = 0.0;
		menu = "";
		feature = "";
		category = "";
		blogCnt = 0;

		m_nGasStationId = 0;
		m_szInputTime = "";
		m_szOilBrand = "";
		m_szGasBrand = "";
		m_szGasStationName = "";
		m_bCarWash = false;
		m_bConvenienceStore = false;
		m_bMaintenance = false;
		m_nBusiness = 0;
		m_szLpgState = "";
		m_szSelfStatus = "";
		m_szSel24Status = "";
		m_szTruckPreferential = "";
		m_nOilCount = 0;
		m_szGasolinePrice = 0;
		m_szPreGasolinePrice = 0;
		m_szDieselPrice = 0;
		m_szLpgPrice = 0;

		m_DetailCount=0; // 디테일 보유개수
		m_DetailType=0;
		m_DetailOpiType="";
		m_DetailPnts = 0;
		m_DetailCapa = 0;

		m_DetailDesc = "";
		m_DetailKeys = "";
		m_DetailRepl = 0;
		m_DetailPics = 0;
		m_DetailExtCnt = 0;

		// Dropped to null, matching its declared default, so any later reader has to handle a
		// missing item list.
		m_DetailItem = null;
		m_DetailItemCnt = 0;

		AddTime = 0;
		AddDistance = 0;
		AdmCategory = 0;
		RMDRoadPOI = 0;

		registerTimeMillis = 0; // 즐겨찾기가 등록된 시간(밀리초)

		biz_status		= "";
		time			= 0;
		totalParkPlaceCnt = 0;
		Sigu			= "";
		rankingSigu		= 0;
		recomendRank	= 0;
		totalSigu		= 0;
		IsCurrOpenCode	= 0;
		isPoiImg		= false;


		VisitCount = 0;
		StartTime = 0;
		VisitTime = 0;
		weekdayVisitCount = 0;
		weekendVisitCount = 0;

		m_nStartPoiCoordX = 0.0; // 시나리오 중의 시작좌표 x,y 값
		m_nStartPoiCoordY = 0.0;
		mainPrice = 0;

		recentFilterStr = "";

		onRpLinkIDDir = 0.0;
		mapperID      = 0.0;

		m_LCodeNm = "";
		CateID = 0;
		m_HasDetailInfo = 0;
		m_DescriptionCode = 0;

		// A new array is allocated instead of emptying the old one, so a record made by Copy,
		// which shares the old array, keeps its entries after this record is cleared.
		m_eBiz = new String[4];
		m_eSID = "";
		m_eAID = "";
		m_eAgency = "";
		m_eCls = "";
		m_eStat = "";

		m_eFastName = "";
		m_eFastCnt = "";
		m_eFastChargeType = "";
		m_eSlowName = "";
		m_eSlowCnt = "";

		m_eInputTime = "";
		// Same reasoning as m_eBiz: a fresh three-slot array breaks the link with any copy that
		// shared the previous array.
		m_eStationRepresentativeStatus = new int [3];
		m_eFastChargerStatus = "";
		m_eFastChargerPossiCnt = "";
		m_eFastChargerPossiCntTxt = "";
		m_eSlowChargerStatus = "";
		m_eSlowChargerPossiCnt = "";
		m_eSlowChargerPossiCntTxt = "";

		m_pParkingId = "";		// 주차장 ID
		m_pInputTime = "";		// 입력(유입)일시
		m_pTotalCnt = "";		// 수용 가능 주차 면수
		m_pUsingCnt = "";		// 사용 주차 면수
		m_pAvailCnt = "";		// 가용 주차 면수

		m_eDesc = "";			// 충전소 설명

		m_isOnRp= false;		// rp 포인트
		m_isRecommend	= false;			//추천
		m_isOpen	= false;
		m_openTime = "";

		m_DescRepresent = "";
		m_isScreenAdd = false;
		isAdPoi = 0;
		m_strDistanceToVia = "";
		m_strDistanceToViaUnit =  "";

		m_strAddSpendTimeDesc = "";
		m_strPriceUnit = "";	// 가격 단위
		m_bGoalRegist = false; //목적지 등록 여부

		m_eAgencyFlag = 0; 	// 운영기관 표시 여부

		m_eAgencyName = ""; 	// 운영기관이름

		m_eFastCharegerCnt = 0;	// 급속충전기 개수
		m_eSlowChargerCnt = 0;	// 완속충전기 개수
		m_eSTConnectType = 0;	// 해당 충전소의 커넥터 타입
		m_eChargeableCnt= 0;	// 총충전가능 개수
		m_eFreeChargerCnt= 0;	// 총충전기 개수

		m_eReachable = 0;	// 목적지 도달가능 여부
		m_eChargeCntToGoal = 0;	// 목적지까지 충전횟수

		m_eIsFeeType = false;	// 유료true, 무료false

		m_eMaxChargeSpeed = 0;	// 최대충전속도

		m_eChargeSpeedFlag = 0;
		m_eStrChargeableCnt = "";
		m_eStrFreeChargerCnt = "";
		m_eStrDescRate = "";
		m_eStrChargeSpeed = "";

		m_foodStrPriceUnit = "";
		m_foodTotalSigu = 0;
		m_foodIsParkAble = 0;
		m_foodRecommendPoint = 0.0;
		m_foodSatisfaction = 0.0;
		m_foodIs24HAble = false;
		m_foodIsRepresent = false;
		m_foodIsDriveThru = false;
		m_foodReviewCnt = 0;
		m_foodStrFeatureKeyword = "";
		m_foodStrKeyword = "";
		m_foodStrBizMemo = "";
		m_foodStrBizStatus = "";
		m_foodStrSigu = "";
		m_foodStrBrandCode = "";

		m_RWR = 0;
		m_Tag = "";
		m_tTrcid ="";
		m_tTrcnm ="";
		m_tTrlv3 ="";
		m_tTrconv = 0;
		m_tTrbrnd = 0;
		m_tTroil ="";
		m_tTrgas ="";

		m_nSelfOil = 0;
		m_nDOil = 0;
		m_nOTT = 0;
		m_nOTC = 0;
		m_strOTCStr = "";
		m_nFreightPoint = 0;

		m_bIsSubEntPoi = false;
		m_bIsFinalSubPoi = false;
		m_nSubTotCnt = 0; // 입구 POI 개수
		m_SubEntPois = null;	// 입구 POI 정보
		// Returns to the -1 sentinel used at declaration rather than 0.
		commentCount = -1;
		isEntryPoi = false;
		// Dropping both sub-entrance references here means subEntPoisCoordInfoToString prints an
		// empty {} for this record afterwards, since m_nSubTotCnt is also 0.
		subEntPoi = null;
	}

	//Copy
	public LOCINFO Copy()
	{
		// Builds a new record field by field; primitives and strings are value copies in effect,
		// since Java strings are immutable, while array and object fields listed as plain
		// assignments point at the same objects as the source.
		LOCINFO locinfo = new LOCINFO();

		locinfo.m_DBprimaryKey = this.m_DBprimaryKey;
		locinfo.m_nPoiID = this.m_nPoiID;
		locinfo.m_nSearchTYPE = this.m_nSearchTYPE;
		locinfo.m_szLocTitle = this.m_szLocTitle;
		locinfo.m_szLocSubTitle = this.m_szLocSubTitle;
		locinfo.m_szLcodeAddress = this.m_szLcodeAddress;
		locinfo.m_szHcodeAddress = this.m_szHcodeAddress;
		locinfo.m_szNewAddress = this.m_szNewAddress;
		locinfo.m_szJibun = this.m_szJibun;
		locinfo.m_szBuildingName = this.m_szBuildingName;
		locinfo.m_nDistance = this.m_nDistance;
		locinfo.m_nPoiCoordX = this.m_nPoiCoordX;
		locinfo.m_nPoiCoordY = this.m_nPoiCoordY;
		locinfo.m_nEPoiCoordX = this.m_nEPoiCoordX;
		locinfo.m_nEPoiCoordY = this.m_nEPoiCoordY;
		locinfo.m_szTelNum = this.m_szTelNum;
		locinfo.m_bAttatchedBuilding = this.m_bAttatchedBuilding;
		locinfo.m_nAddrType = this.m_nAddrType;
		locinfo.m_LCodeNm = this.m_LCodeNm;
		locinfo.nCenterPosX = this.nCenterPosX;
		locinfo.nCenterPosY = this.nCenterPosY;
		locinfo.m_strResultId = this.m_strResultId;
		locinfo.m_shareid = this.m_shareid;
		locinfo.m_shareTime = this.m_shareTime;
		locinfo.m_Sender = this.m_Sender;
		locinfo.m_Receiver = this.m_Receiver;
		locinfo.m_Selcnt = this.m_Selcnt;
		locinfo.m_nRegID = this.m_nRegID;
		locinfo.m_favoritetime = this.m_favoritetime;
		locinfo.m_nDay = this.m_nDay;
		locinfo.m_nMonth = this.m_nMonth;
		locinfo.m_nYear = this.m_nYear;
		locinfo.m_nAddrecode = this.m_nAddrecode;
		locinfo.m_nRoadPoi = this.m_nRoadPoi;
		locinfo.m_nEntCnt = this.m_nEntCnt; // 입구 POI개수
		// With m_nEntCnt at 0 the copy keeps its own fresh zeroed 16-row table, even if the source
		// table holds stale coordinates.
		if(locinfo.m_nEntCnt > 0)
		{
			// Copies up to 16 row references into the copy's outer array; each row is an int[]
			// object, so after this both records refer to the same row arrays. Example: a source
			// with 16 rows copies all 16; a source table of length 10 copies 10 and leaves rows 10
			// to 15 of the copy at zero.
			System.arraycopy(m_nEPoirCoordArr, 0, locinfo.m_nEPoirCoordArr, 0, Math.min(m_nEPoirCoordArr.length, 16));
		}
		locinfo.grade = this.grade;
		locinfo.category = this.category;

		locinfo.satisfaction = this.satisfaction;
		locinfo.menu = this.menu;
		locinfo.feature = this.feature;

		locinfo.blogCnt = this.blogCnt;

		locinfo.m_nGasStationId = this.m_nGasStationId;
		locinfo.m_szInputTime = this.m_szInputTime;
		locinfo.m_szOilBrand = this.m_szOilBrand;
		locinfo.m_szGasBrand = this.m_szGasBrand;
		locinfo.m_szGasStationName = this.m_szGasStationName;
		locinfo.m_bCarWash = this.m_bCarWash;
		locinfo.m_bConvenienceStore = this.m_bConvenienceStore;

		locinfo.m_bMaintenance = this.m_bMaintenance;
		locinfo.m_nBusiness = this.m_nBusiness;
		locinfo.m_szLpgState = this.m_szLpgState;
		locinfo.m_szSelfStatus = this.m_szSelfStatus;
		locinfo.m_szSel24Status = this.m_szSel24Status;
		locinfo.m_szTruckPreferential = this.m_szTruckPreferential;
		locinfo.m_nOilCount = this.m_nOilCount;
		locinfo.m_szGasolinePrice = this.m_szGasolinePrice;
		locinfo.m_szPreGasolinePrice = this.m_szPreGasolinePrice;
		locinfo.m_szDieselPrice = this.m_szDieselPrice;
		locinfo.m_szLpgPrice = this.m_szLpgPrice;

		locinfo.m_DetailCount = this.m_DetailCount; // 디테일 보유개수
		locinfo.m_DetailType = this.m_DetailType;
		locinfo.m_DetailOpiType = this.m_DetailOpiType;
		locinfo.m_DetailPnts = this.m_DetailPnts;
		locinfo.m_DetailCapa = this.m_DetailCapa;

		locinfo.m_DetailDesc = this.m_DetailDesc;
		locinfo.m_DetailKeys = this.m_DetailKeys;
		locinfo.m_DetailRepl = this.m_DetailRepl;
		locinfo.m_DetailPics = this.m_DetailPics;
		locinfo.m_DetailExtCnt = this.m_DetailExtCnt;
		// The item array is shared, not duplicated, so changing an element through either record
		// shows in both.
		locinfo.m_DetailItem = this.m_DetailItem;
		locinfo.m_DetailItemCnt = this.m_DetailItemCnt;

		locinfo.m_PName = this.m_PName;

		locinfo.AddTime = this.AddTime;
		locinfo.AddDistance = this.AddDistance;
		locinfo.AdmCategory = this.AdmCategory;
		locinfo.RMDRoadPOI  = this.RMDRoadPOI;

		locinfo.registerTimeMillis = this.registerTimeMillis;

		locinfo.biz_status		= this.biz_status;
		locinfo.time			= this.time;
		locinfo.totalParkPlaceCnt = this.totalParkPlaceCnt;
		locinfo.Sigu			= this.Sigu;
		locinfo.rankingSigu		= this.rankingSigu;
		locinfo.recomendRank	= this.recomendRank;
		locinfo.totalSigu		= this.totalSigu;
		locinfo.IsCurrOpenCode	= this.IsCurrOpenCode;
		locinfo.isPoiImg		= this.isPoiImg;

		locinfo.GasOilBrandName = this.GasOilBrandName;
		locinfo.GasLpgBrandName = this.GasLpgBrandName;
		locinfo.GasStationName = this.GasStationName;
		locinfo.m_EtcDesc = this.m_EtcDesc;
		locinfo.GasPriceUpdateTime = this.GasPriceUpdateTime;
		locinfo.GasHasCVS = this.GasHasCVS;
		locinfo.GasHasMaintenance = this.GasHasMaintenance;
		locinfo.GasHasCarWash = this.GasHasCarWash;
		locinfo.GasBizState = this.GasBizState;
		locinfo.GasStationType = this.GasStationType;
		locinfo.GasSelf = this.GasSelf;
		locinfo.GasSel24 = this.GasSel24;

		locinfo.EndFlag = this.EndFlag;
		locinfo.VisitCount = this.VisitCount;
		locinfo.StartTime = this.StartTime;
		locinfo.VisitTime = this.VisitTime;
		locinfo.weekdayVisitCount = this.weekdayVisitCount;
		locinfo.weekendVisitCount = this.weekendVisitCount;

		locinfo.m_nStartPoiCoordX = this.m_nStartPoiCoordX; // 시나리오 중의 시작좌표 x,y 값
		locinfo.m_nStartPoiCoordY = this.m_nStartPoiCoordY;

		locinfo.mainPrice = this.mainPrice;

		locinfo.recentFilterStr = this.recentFilterStr;

		locinfo.onRpLinkIDDir = this.onRpLinkIDDir;
		locinfo.mapperID      = this.mapperID;
		locinfo.CateID        = this.CateID;

		locinfo.m_HasDetailInfo = this.m_HasDetailInfo;
		locinfo.m_DescriptionCode = this.m_DescriptionCode;

		// Shares the four-slot array with the source; clear() on either record later gives that
		// record a new array without affecting the other.
		locinfo.m_eBiz = this.m_eBiz;
		locinfo.m_eSID = this.m_eSID;
		locinfo.m_eAID = this.m_eAID;
		locinfo.m_eAgency = this.m_eAgency;
		locinfo.m_eCls = this.m_eCls;
		locinfo.m_eStat = this.m_eStat;

		locinfo.m_eFastName = this.m_eFastName;
		locinfo.m_eFastCnt = this.m_eFastCnt;
		locinfo.m_eFastChargeType = this.m_eFastChargeType;
		locinfo.m_eSlowName = this.m_eSlowName;
		locinfo.m_eSlowCnt = this.m_eSlowCnt;

		// Assigned again further down with the same value, so either assignment alone would give
		// the same result.
		locinfo.m_eMaxChargeSpeed= this.m_eMaxChargeSpeed;
		locinfo.m_eInputTime = this.m_eInputTime;
		locinfo.m_eStationRepresentativeStatus= this.m_eStationRepresentativeStatus;
		locinfo.m_eFastChargerStatus= this.m_eFastChargerStatus;
		locinfo.m_eFastChargerPossiCnt= this.m_eFastChargerPossiCnt;
		locinfo.m_eFastChargerPossiCntTxt= this.m_eFastChargerPossiCntTxt;
		locinfo.m_eSlowChargerStatus= this.m_eSlowChargerStatus;
		locinfo.m_eSlowChargerPossiCnt= this.m_eSlowChargerPossiCnt;
		locinfo.m_eSlowChargerPossiCntTxt= this.m_eSlowChargerPossiCntTxt;
		// Unlike the neighbouring array fields, eChType values are copied into the new record's
		// own array, up to four entries.
		System.arraycopy(eChType, 0, locinfo.eChType, 0, Math.min(eChType.length, 4));

		locinfo.m_pParkingId = this.m_pParkingId;		// 주차장 ID
		locinfo.m_pInputTime = this.m_pInputTime;		// 입력(유입)일시
		locinfo.m_pTotalCnt = this.m_pTotalCnt;		// 수용 가능 주차 면수
		locinfo.m_pUsingCnt = this.m_pUsingCnt;		// 사용 주차 면수
		locinfo.m_pAvailCnt = this.m_pAvailCnt;		// 가용 주차 면수

		locinfo.m_eDesc = this.m_eDesc;
		locinfo.m_isOnRp		=	this.m_isOnRp;
		locinfo.m_isRecommend	=	this.m_isRecommend;
		locinfo.m_isOpen			=	this.m_isOpen;
		locinfo.m_openTime		= this.m_openTime;

		locinfo.m_DescRepresent = this.m_DescRepresent;
		locinfo.m_isScreenAdd = this.m_isScreenAdd;
		locinfo.isAdPoi = this.isAdPoi;
		locinfo.m_strDistanceToVia = this.m_strDistanceToVia;
		locinfo.m_strDistanceToViaUnit = this.m_strDistanceToViaUnit;
		locinfo.m_strAddSpendTimeDesc = this.m_strAddSpendTimeDesc;
		locinfo.m_strPriceUnit = this.m_strPriceUnit;
		locinfo.m_bGoalRegist = this.m_bGoalRegist;

		locinfo.m_eAgencyFlag= this.m_eAgencyFlag; 	// 운영기관 표시 여부

		locinfo.m_eAgencyName= this.m_eAgencyName; 	// 운영기관이름

		locinfo.m_eFastCharegerCnt = this.m_eFastCharegerCnt;	// 급속충전기 개수
		locinfo.m_eSlowChargerCnt = this.m_eSlowChargerCnt;	// 완속충전기 개수
		locinfo.m_eSTConnectType = this.m_eSTConnectType;	// 해당 충전소의 커넥터 타입
		locinfo.m_eChargeableCnt= this.m_eChargeableCnt;	// 총충전가능 개수
		locinfo.m_eFreeChargerCnt= this.m_eFreeChargerCnt;	// 총충전기 개수

		locinfo.m_eReachable = this.m_eReachable;	// 목적지 도달가능 여부
		locinfo.m_eChargeCntToGoal = this.m_eChargeCntToGoal;	// 목적지까지 충전횟수

		locinfo.m_eIsFeeType = this.m_eIsFeeType;	// 유료true, 무료false

		locinfo.m_eMaxChargeSpeed = this.m_eMaxChargeSpeed;	// 최대충전속도
		locinfo.m_eChargeSpeedFlag = this.m_eChargeSpeedFlag;
		locinfo.m_eStrChargeableCnt = this.m_eStrChargeableCnt;
		locinfo.m_eStrFreeChargerCnt = this.m_eStrFreeChargerCnt;
		locinfo.m_eStrDescRate = this.m_eStrDescRate;
		locinfo.m_eStrChargeSpeed = this.m_eStrChargeSpeed;

		locinfo.m_foodStrPriceUnit  			= this.m_foodStrPriceUnit;
		locinfo.m_foodTotalSigu 			=	this.m_foodTotalSigu ;
		locinfo.m_foodIsParkAble     			=   this.m_foodIsParkAble     ;
		locinfo.m_foodRecommendPoint 			=   this.m_foodRecommendPoint ;
		locinfo.m_foodSatisfaction         =   this.m_foodSatisfaction    ;
		locinfo.m_foodIs24HAble     			=   this.m_foodIs24HAble       ;
		locinfo.m_foodIsRepresent   			=   this.m_foodIsRepresent     ;
		locinfo.m_foodIsDriveThru   			=   this.m_foodIsDriveThru     ;
		locinfo.m_foodReviewCnt     			=   this.m_foodReviewCnt       ;
		locinfo.m_foodStrFeatureKeyword 		=   this.m_foodStrFeatureKeyword   ;
		locinfo.m_foodStrKeyword    			=   this.m_foodStrKeyword      ;
		locinfo.m_foodStrBizMemo    			=   this.m_foodStrBizMemo      ;
		locinfo.m_foodStrBizStatus  			=   this.m_foodStrBizStatus    ;
		locinfo.m_foodStrSigu       			=   this.m_foodStrSigu         ;
		locinfo.m_foodStrBrandCode  			=   this.m_foodStrBrandCode    ;

		locinfo.m_RWR = this.m_RWR;
		locinfo.m_Tag = this.m_Tag;
		locinfo.m_tTrcid = this.m_tTrcid;
		locinfo.m_tTrcnm = this.m_tTrcnm;
		locinfo.m_tTrlv3 = this.m_tTrlv3;
		locinfo.m_tTrconv = this.m_tTrconv;
		locinfo.m_tTrbrnd = this.m_tTrbrnd;
		locinfo.m_tTroil = this.m_tTroil;
		locinfo.m_tTrgas = this.m_tTrgas;

		locinfo.m_nSelfOil = this.m_nSelfOil;
		locinfo.m_nDOil = this.m_nDOil;
		locinfo.m_nOTT = this.m_nOTT;
		locinfo.m_nOTC = this.m_nOTC;
		locinfo.m_strOTCStr = this.m_strOTCStr;
		locinfo.m_nFreightPoint = this.m_nFreightPoint;

		locinfo.m_bIsSubEntPoi = this.m_bIsSubEntPoi;
		locinfo.m_nSubTotCnt = this.m_nSubTotCnt; // 입구 POI 개수
		// Both records now refer to the same sub-entrance array and the same LOCINFO objects
		// inside it.
		locinfo.m_SubEntPois = this.m_SubEntPois;	// 입구 POI 정보
		locinfo.m_bIsFinalSubPoi = this.m_bIsFinalSubPoi;
		locinfo.commentCount = this.commentCount;
		locinfo.isEntryPoi = this.isEntryPoi;
		// Shared reference; no new SubEntPoi is created for the copy.
		locinfo.subEntPoi = this.subEntPoi;
		locinfo.CateTag = this.CateTag;
		return locinfo;
	}

	/**
	 * Builds a new SearchPoi and copies a subset of fields into it; truck, parking and several
	 * charging fields are not carried over. Some target names differ from the source meaning, so
	 * follow the assignments, not the names.
	 */
	public SearchPoi ToUistruct_searchitem()
	{
		SearchPoi uistruct_item = new SearchPoi();

		uistruct_item.dbKey = m_DBprimaryKey;
		uistruct_item.poiId = m_nPoiID;
		uistruct_item.searchType  = m_nSearchTYPE;
		uistruct_item.poiName  = m_szLocTitle;
		uistruct_item.subTitle  = m_szLocSubTitle;
		uistruct_item.lcodeAddress  = m_szLcodeAddress;
		uistruct_item.hcodeAddress  = m_szHcodeAddress ;
		uistruct_item.newAddress =  m_szNewAddress;
		uistruct_item.jibunAddress =  m_szJibun;
		uistruct_item.buildingName =  m_szBuildingName;
		uistruct_item.distance = m_nDistance;
		uistruct_item.poiX   = m_nPoiCoordX;
		uistruct_item.poiY   =   m_nPoiCoordY;
		uistruct_item.entX   =   m_nEPoiCoordX;
		uistruct_item.entY    =  m_nEPoiCoordY;
		uistruct_item.telNum  =  m_szTelNum;
		// Turns the flag into a count of 1 or 0, which is reused just below as startIndex.
		uistruct_item.attachedCount  =  m_bAttatchedBuilding == true ? 1: 0;
		uistruct_item.detailType =  m_DetailType;
		uistruct_item.pName = m_PName;
		uistruct_item.addrecode =  m_nAddrecode;
		uistruct_item.gasHasCvs = GasHasCVS;
		uistruct_item.gasHasMaintenance = GasHasMaintenance;
		uistruct_item.gasHasCarWash = GasHasCarWash;
		uistruct_item.gasBizState = GasBizState;
		uistruct_item.gasStationType = GasStationType;
		uistruct_item.gasSelf = GasSelf;
		uistruct_item.gasSel24 = GasSel24;
		uistruct_item.gasOilBrandName = GasOilBrandName;
		uistruct_item.gasLpgBrandName = GasLpgBrandName;
		uistruct_item.gasPriceUpdateTime = GasPriceUpdateTime;
		uistruct_item.etcDesc = m_EtcDesc;
		uistruct_item.gasStationName = GasStationName;
		uistruct_item.addTime = AddTime;
		// startIndex takes whatever attachedCount was just set to, so it is always 0 or 1 here.
		uistruct_item.startIndex = uistruct_item.attachedCount;
		// totalCount is filled from AdmCategory, not from any count field.
		uistruct_item.totalCount = AdmCategory;

		uistruct_item.rmdRoadPoi = RMDRoadPOI;
		uistruct_item.roadPoi = m_nRoadPoi;

		uistruct_item.recomendRank = recomendRank;
		uistruct_item.regTime  =     registerTimeMillis ;

		uistruct_item.entCnt     = m_nEntCnt;
		// Entrance rows are copied only when at least one entrance is recorded; with entCnt 0 the
		// SearchPoi's multiEnts is left as SearchPoi created it.
		if( uistruct_item.entCnt > 0)
		{
			// Copies up to 16 row references from the entrance table into multiEnts, so the
			// SearchPoi and this record share the same row arrays.
			System.arraycopy(m_nEPoirCoordArr, 0, uistruct_item.multiEnts, 0, Math.min(m_nEPoirCoordArr.length, 16));
		}

		uistruct_item.   visitCount = VisitCount;
		uistruct_item.     startTime =StartTime;
		uistruct_item.  visitTime           =VisitTime                  ;
		uistruct_item.        weekdayVisitCount   = weekdayVisitCount ;
		uistruct_item.        weekendVisitCount   = weekendVisitCount ;

		uistruct_item.  startPoiX      =         m_nStartPoiCoordX ;
		uistruct_item.startPoiY      =        m_nStartPoiCoordY;
		// viaIndex is filled from mainPrice.
		uistruct_item.    viaIndex            =   mainPrice                   ;

		// EndFlag is forwarded even when the record was never used in a scenario, in which case it
		// carries its default of 1.
		uistruct_item. endFlag     = EndFlag;
		uistruct_item.  onRpLinkIdDir    = onRpLinkIDDir;
		uistruct_item.mapperId  = mapperID;
		uistruct_item.lcodeName = m_LCodeNm;
		uistruct_item.hasDetailInfo = m_HasDetailInfo ;
		uistruct_item.descriptionCode = m_DescriptionCode ;

		uistruct_item.   eSid    =m_eSID;
		uistruct_item.        eDesc    =m_eDesc;
		uistruct_item.isOnRp    =  m_isOnRp ;
		uistruct_item.        isRecommend    = m_isRecommend;

		uistruct_item.       descRepresent    = m_DescRepresent ;

		uistruct_item.      distanceToVia    = m_strDistanceToVia ;
		uistruct_item.       distanceToViaUnit     = m_strDistanceToViaUnit ;
		uistruct_item.        addSpendTimeDesc    =m_strAddSpendTimeDesc;
		uistruct_item.        priceUnit    = m_strPriceUnit;
		uistruct_item.        goalRegistered    = m_bGoalRegist ;

		uistruct_item.agencyFlag   =m_eAgencyFlag;
		uistruct_item.        agencyName    = m_eAgencyName;
		uistruct_item.fastChargerCnt    = m_eFastCharegerCnt;
		uistruct_item.       slowChargerCnt    =m_eSlowChargerCnt ;
		uistruct_item.stConnectType =m_eSTConnectType;
		uistruct_item.        chargeableCnt    = m_eChargeableCnt;

		uistruct_item.freeChargerCnt = m_eFreeChargerCnt;
		uistruct_item.reachable     = m_eReachable ;
		uistruct_item.       chargeCntToGoal    =m_eChargeCntToGoal;
		uistruct_item.        isFeeType =m_eIsFeeType ;
		uistruct_item.       maxChargeSpeed    = m_eMaxChargeSpeed;
		uistruct_item.chargeSpeedFlag    = m_eChargeSpeedFlag;

		uistruct_item.       strChargeableCnt    =m_eStrChargeableCnt ;
		uistruct_item.         strFreeChargerCnt   = m_eStrFreeChargerCnt;
		uistruct_item.strDescRate =m_eStrDescRate ;
		uistruct_item.        strChargeSpeed    = m_eStrChargeSpeed;
		uistruct_item.foodStrPriceUnit       =m_foodStrPriceUnit ;
		uistruct_item.foodTotalSigu =  m_foodTotalSigu ;
		uistruct_item.foodIsParkAble    =  m_foodIsParkAble ;
		uistruct_item.foodRecommendPoint    =        m_foodRecommendPoint;
		uistruct_item.foodSatisfaction    = m_foodSatisfaction ;
		uistruct_item.foodIs24H     =m_foodIs24HAble;
		uistruct_item.foodIsRepresent  = m_foodIsRepresent ;
		uistruct_item.foodIsDriveThru    = m_foodIsDriveThru;
		uistruct_item.foodReviewCnt   = m_foodReviewCnt          ;
		uistruct_item.foodFeatureKeyword  =m_foodStrFeatureKeyword ;
		uistruct_item.foodKeyword        =  m_foodStrKeyword ;
		uistruct_item.foodBizMemo        = m_foodStrBizMemo;
		uistruct_item.foodBizStatus     =  m_foodStrBizStatus ;
		uistruct_item.foodSigu            = m_foodStrSigu;
		uistruct_item.foodBrandCode        =  m_foodStrBrandCode;

		return uistruct_item;
	}

	/**
	 * Short debug string limited to identity, coordinates and entrance data. The value after the
	 * m_nEPoirCoordArr label comes from subEntPoisCoordInfoToString, so it lists sub-entrance
	 * records, and each of those calls coordInfoToString again, nesting one level per
	 * sub-entrance.
	 */
	public String coordInfoToString() {
		return "LOCINFO{" +
				", m_nPoiID=" + m_nPoiID +
				", m_szLocTitle='" + m_szLocTitle + '\'' +
				", m_szLocSubTitle='" + m_szLocSubTitle + '\'' +
				", m_nPoiCoordX=" + m_nPoiCoordX +
				", m_nPoiCoordY=" + m_nPoiCoordY +
				", m_nEPoiCoordX=" + m_nEPoiCoordX +
				", m_nEPoiCoordY=" + m_nEPoiCoordY +
				", m_nEntCnt=" + m_nEntCnt +
				", m_nEPoirCoordArr=" + subEntPoisCoordInfoToString() +
				", m_bIsSubEntPoi='" + m_bIsSubEntPoi + '\'' +
				", m_nSubTotCnt='" + m_nSubTotCnt + '\'' +
				", m_SubEntPois='" + subEntPoi + '\'' +
				", isEntryPoi='" + isEntryPoi + '\'' +
				'}';
	}

	/**
	 * Chooses one address line: the road address when it is non-empty, otherwise the first
	 * non-empty of m_LCodeNm or m_szHcodeAddress, or else m_szLcodeAddress, each followed by a
	 * space and the lot number. Example: empty road address, m_LCodeNm "Seoul Jung-gu" and lot
	 * "12" gives "Seoul Jung-gu 12" before abbreviation.
	 */
	public String getAddress() {
		String address = m_szNewAddress;
		// A null road address is treated the same as an empty one, so records created outside this
		// class with a null field still fall back.
		if( address==null || address.equals("") )
		{
			if( m_LCodeNm!=null &&  m_LCodeNm.equals("")==false )
			{
				address = m_LCodeNm+" "+m_szJibun;
			}
			else if( m_szHcodeAddress!=null &&(m_szHcodeAddress.equals("")==false) )
				address = m_szHcodeAddress+" "+m_szJibun;
			else
				address = m_szLcodeAddress+" "+m_szJibun;
		}
		// Every result, road or lot based, goes through the shared MgrConfig instance before being
		// returned, so display callers get the abbreviated form.
		address = MgrConfig.getInstance().newAbbreviationAddress(address);
		return address;
	}
	/**
	 * Like getAddress, but when a road address exists it also appends the last word of the
	 * administrative name in parentheses if that word ends in one of four area suffixes.
	 */
	public String getFullAddress()
	{
		String fulladdress = "";
		// Fallback order here is the same as in getAddress, so both methods agree on which
		// administrative name to use when there is no road address.
		if( m_szNewAddress == null || m_szNewAddress.equals("") )
		{
			if( m_LCodeNm!=null && m_LCodeNm.equals("")==false )
			{
				fulladdress = m_LCodeNm+" "+m_szJibun;
			}
			else if( m_szHcodeAddress!=null && m_szHcodeAddress.equals("")==false)
			{
				fulladdress = m_szHcodeAddress+" "+m_szJibun;
			}
			else
			{
				fulladdress = m_szLcodeAddress+" "+m_szJibun;
			}
		}
		else
		{
			// Road address present: it becomes the base, and an area name may be appended to it
			// below.
			fulladdress = m_szNewAddress;

			// Picks the administrative name by the same priority as the fallback branch, without
			// the lot number, only to extract its last word.
			String lcode = "";
			if( m_LCodeNm!=null && ( m_LCodeNm.equals("")==false ) )
			{
				lcode = m_LCodeNm;
			}
			else if( m_szHcodeAddress!=null &&m_szHcodeAddress.equals("")==false)
			{
				lcode = m_szHcodeAddress;
			}
			else
			{
				lcode = m_szLcodeAddress;
			}
			// 행정구역 마지막 단위(동/읍/면/리)를 도로명 주소 뒤에 덧붙임
			String[] adminArray = lcode.split(" ");
			// The check matters for strings made only of spaces: " ".split(" ") yields an empty
			// array, and reading index length-1 would throw. An empty lcode gives one empty
			// element, which matches no suffix, so nothing is appended.
			if( adminArray.length > 0 )
			{
				// Takes the last space-separated word. Example: lcode "Seoul Jung-gu Myeong-dong"
				// written with the Korean 동 ending gives that last word, and a road address "X-ro
				// 5" becomes "X-ro 5 (that word)".
				String dong = adminArray[ adminArray.length-1 ];
				// Only words ending in one of the four area suffixes are appended; a last word
				// with any other ending leaves the road address unchanged.
				if( dong.endsWith("동") || dong.endsWith("읍") || dong.endsWith("면") || dong.endsWith("리") )
					fulladdress += " ("+dong+")";
			}
		}
		// Abbreviation runs after the parenthesised area name is added, so it sees the whole
		// combined string.
		fulladdress = MgrConfig.getInstance().newAbbreviationAddress(fulladdress);
		return fulladdress;
	}

	/**
	 * True when either road flag equals exactly 1; any other value, such as 0 or 2, counts as
	 * false for that flag.
	 */
	public boolean isRoadPOI()
	{
		boolean bFlag = false;
		if( m_nRoadPoi == 1 )
			bFlag = true;
		else if( RMDRoadPOI == 1)
			bFlag = true;
		return bFlag;
	}

	/**
	 * Formats an [x, y] table as nested brackets, skipping rows whose x is 0. Example: {{10, 20},
	 * {0, 5}} gives "[[10, 20]]". Any exception is swallowed and the partial text is returned; a
	 * null table gives "[" because the opening bracket is added before the loop.
	 */
	public String poiCoordArrayTostring(int[][] array) {
		String result = "";
		try {
			result += "[";
			for(int i=0; i!=array.length; ++i) {
				// Rows with x equal to 0 are treated as unused slots and left out, even if y is
				// non-zero.
				if( array[i][0] != 0 ) {
					result += "[" + array[i][0] + ", ";
					result += array[i][1] +"]";
				}
			}
			// Closing bracket is only added when the loop finishes; a row with fewer than two ints
			// throws inside the loop and leaves it off.
			result += "]";
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Builds and returns a new record from one geocode result; this instance is not read or
	 * changed, so it can be called on any LOCINFO. Fields not set here keep their declared
	 * defaults. A null gcode throws NullPointerException on the first field access.
	 */
	public LOCINFO setLongClickDetailInfo(GeoCode_Result.geocode_item gcode)
	{
		LOCINFO detailPOI = new LOCINFO();
		// Non-empty text is parsed with Integer.parseInt, which throws NumberFormatException for
		// values such as "12.5" or "abc"; null or empty input gives 0.
		if (gcode.PoiID != null && gcode.PoiID.equals("") == false)
			detailPOI.m_nPoiID = Integer.parseInt(gcode.PoiID);
		else
			detailPOI.m_nPoiID = 0;

		if (gcode.PoiStr != null)
			detailPOI.m_szLocTitle = gcode.PoiStr;

		// Coordinates are parsed only when present; a missing value leaves the default 0.0 rather
		// than writing it, and malformed text throws NumberFormatException from
		// Double.parseDouble.
		if (gcode.PoiX != null && gcode.PoiX.equals("") == false)
			detailPOI.m_nPoiCoordX = Double.parseDouble(gcode.PoiX);

		if (gcode.PoiY != null && gcode.PoiY.equals("") == false)
			detailPOI.m_nPoiCoordY = Double.parseDouble(gcode.PoiY);

		if (gcode.EPoiX != null && gcode.EPoiX.equals("") == false)
			detailPOI.m_nEPoiCoordX = Double.parseDouble(gcode.EPoiX);

		if (gcode.EPoiY != null && gcode.EPoiY.equals("") == false)
			detailPOI.m_nEPoiCoordY = Double.parseDouble(gcode.EPoiY);

		// Address strings copy through as is, with null turned into an empty string so getAddress
		// and getFullAddress see empty rather than null values.
		if (gcode.LHCodeNm != null)
			detailPOI.m_szLcodeAddress = gcode.LHCodeNm;
		else
			detailPOI.m_szLcodeAddress = "";

		if (gcode.HCodeNm != null)
			detailPOI.m_szHcodeAddress = gcode.HCodeNm;
		else
			detailPOI.m_szHcodeAddress = "";

		if (gcode.NAddrStr != null)
			detailPOI.m_szNewAddress = gcode.NAddrStr;
		else
			detailPOI.m_szNewAddress = "";

		if (gcode.BName != null)
			detailPOI.m_szBuildingName = gcode.BName;
		else
			detailPOI.m_szBuildingName = "";

		// Distance must be whole-number text; decimal text makes Integer.parseInt throw, while
		// null or empty gives 0.
		if (gcode.Distance != null && gcode.Distance.equals("")==false )
			detailPOI.m_nDistance = Integer.parseInt(gcode.Distance);
		else
			detailPOI.m_nDistance = 0;


		if(gcode.LCodeNm != null)
			detailPOI.m_LCodeNm = gcode.LCodeNm;
		else
			detailPOI.m_LCodeNm = "";

		if(gcode.AddrCode != null)
			detailPOI.m_nAddrecode = gcode.AddrCode;
		else
			detailPOI.m_nAddrecode = "";

		if(gcode.JibunStr != null)
			detailPOI.m_szJibun = gcode.JibunStr;
		else
			detailPOI.m_szJibun = "";

		// Marks the record with the current wall-clock time in milliseconds, later forwarded by
		// ToUistruct_searchitem as regTime.
		detailPOI.registerTimeMillis = System.currentTimeMillis();

		return detailPOI;
	}

	/**
	 * Wraps each sub-entrance record's coordInfoToString in brackets inside braces. With
	 * m_nSubTotCnt 0 the result is "{}". Any exception is swallowed, so a null array with a count
	 * of 2 returns "{[", cut off where the failure happened.
	 */
	public String subEntPoisCoordInfoToString()
	{
		String result = "{";
		try {
			// The loop bound comes from m_nSubTotCnt, not from the array length, so a count larger
			// than the array ends in a caught exception and a truncated string.
			for (int i=0; i<this.m_nSubTotCnt; i++)
			{
				result += "[";
				// Each element's coordInfoToString calls this method again on that element, so
				// deeper sub-entrance chains produce nested output.
				result += m_SubEntPois[i].coordInfoToString();
				result += "] ";
			}
			result += "}";
		}
		catch (Exception e) {}
		return result;
	}


	/**
	 * Full debug dump of nearly every field, in declaration order with quoted strings. Array
	 * fields go through Arrays.toString, which prints null for null arrays. m_nEPoirCoordArr goes
	 * through poiCoordArrayTostring, so rows with x equal to 0 are left out. m_SubEntPois prints
	 * each element with its own toString, so nested records are dumped in full.
	 */
	@Override
	public String toString() {
		return "LOCINFO{" +
				"m_DBprimaryKey=" + m_DBprimaryKey +
				", m_nPoiID=" + m_nPoiID +
				", m_nSearchTYPE=" + m_nSearchTYPE +
				", m_szLocTitle='" + m_szLocTitle + '\'' +
				", m_szLocSubTitle='" + m_szLocSubTitle + '\'' +
				", m_szLcodeAddress='" + m_szLcodeAddress + '\'' +
				", m_szHcodeAddress='" + m_szHcodeAddress + '\'' +
				", m_szNewAddress='" + m_szNewAddress + '\'' +
				", m_szJibun='" + m_szJibun + '\'' +
				", m_szBuildingName='" + m_szBuildingName + '\'' +
				", m_LCodeNm='" + m_LCodeNm + '\'' +
				", m_PName='" + m_PName + '\'' +
				", m_nDistance=" + m_nDistance +
				", m_nPoiCoordX=" + m_nPoiCoordX +
				", m_nPoiCoordY=" + m_nPoiCoordY +
				", m_nEPoiCoordX=" + m_nEPoiCoordX +
				", m_nEPoiCoordY=" + m_nEPoiCoordY +
				", m_szTelNum='" + m_szTelNum + '\'' +
				", m_bAttatchedBuilding=" + m_bAttatchedBuilding +
				", m_nAddrType=" + m_nAddrType +
				", m_Sender='" + m_Sender + '\'' +
				", m_Receiver='" + m_Receiver + '\'' +
				", m_Selcnt='" + m_Selcnt + '\'' +
				", m_Recno='" + m_Recno + '\'' +
				", m_strSchTime='" + m_strSchTime + '\'' +
				", m_strResultId='" + m_strResultId + '\'' +
				", m_shareid='" + m_shareid + '\'' +
				", m_shareTime='" + m_shareTime + '\'' +
				", m_nRegID=" + m_nRegID +
				", nCenterPosX=" + nCenterPosX +
				", nCenterPosY=" + nCenterPosY +
				", m_favoritetime='" + m_favoritetime + '\'' +
				", m_nDay='" + m_nDay + '\'' +
				", m_nMonth='" + m_nMonth + '\'' +
				", m_nYear='" + m_nYear + '\'' +
				", m_nAddrecode='" + m_nAddrecode + '\'' +
				", m_nRoadPoi=" + m_nRoadPoi +
				", m_nEntCnt=" + m_nEntCnt +
				", m_nEPoirCoordArr=" + poiCoordArrayTostring(m_nEPoirCoordArr) +
				", grade=" + grade +
				", satisfaction=" + satisfaction +
				", menu='" + menu + '\'' +
				", feature='" + feature + '\'' +
				", category='" + category + '\'' +
				", blogCnt=" + blogCnt +
				", m_nGasStationId=" + m_nGasStationId +
				", m_szInputTime='" + m_szInputTime + '\'' +
				", m_szOilBrand='" + m_szOilBrand + '\'' +
				", m_szGasBrand='" + m_szGasBrand + '\'' +
				", m_szGasStationName='" + m_szGasStationName +
				'\'' +
				", m_bCarWash=" + m_bCarWash +
				", m_bConvenienceStore=" + m_bConvenienceStore +
				", m_bMaintenance=" + m_bMaintenance +
				", m_nBusiness=" + m_nBusiness +
				", m_szLpgState='" + m_szLpgState + '\'' +
				", m_szSelfStatus='" + m_szSelfStatus + '\'' +
				", m_szSel24Status='" + m_szSel24Status + '\'' +
				", m_szTruckPreferential='" + m_szTruckPreferential +
				'\'' +
				", m_nOilCount=" + m_nOilCount +
				", m_szGasolinePrice=" + m_szGasolinePrice +
				", m_szPreGasolinePrice=" + m_szPreGasolinePrice +
				", m_szDieselPrice=" + m_szDieselPrice +
				", m_szLpgPrice=" + m_szLpgPrice +
				", m_DetailCount=" + m_DetailCount +
				", m_DetailType=" + m_DetailType +
				", m_DetailOpiType='" + m_DetailOpiType + '\'' +
				", m_DetailPnts=" + m_DetailPnts +
				", m_DetailCapa=" + m_DetailCapa +
				", m_DetailDesc='" + m_DetailDesc + '\'' +
				", m_DetailKeys='" + m_DetailKeys + '\'' +
				", m_DetailRepl=" + m_DetailRepl +
				", m_DetailPics=" + m_DetailPics +
				", m_DetailExtCnt=" + m_DetailExtCnt +
				", m_DetailItem=" + Arrays.toString(m_DetailItem) +
				", m_DetailItemCnt=" + m_DetailItemCnt +
				", AddTime=" + AddTime +
				", AddDistance=" + AddDistance +
				", AdmCategory=" + AdmCategory +
				", RMDRoadPOI=" + RMDRoadPOI +
				", GasHasCVS=" + GasHasCVS +
				", GasHasMaintenance=" + GasHasMaintenance +
				", GasHasCarWash=" + GasHasCarWash +
				", GasBizState=" + GasBizState +
				", GasStationType=" + GasStationType +
				", GasSelf=" + GasSelf +
				", GasSel24=" + GasSel24 +
				", GasOilBrandName='" + GasOilBrandName + '\'' +
				", GasLpgBrandName='" + GasLpgBrandName + '\'' +
				", GasPriceUpdateTime='" + GasPriceUpdateTime + '\'' +
				", GasStationName='" + GasStationName + '\'' +
				", m_EtcDesc='" + m_EtcDesc + '\'' +
				", recommendRank=" + recommendRank +
				", registerTimeMillis=" + registerTimeMillis +
				", biz_status='" + biz_status + '\'' +
				", time=" + time +
				", totalParkPlaceCnt=" + totalParkPlaceCnt +
				", rankingSigu=" + rankingSigu +
				", totalSigu=" + totalSigu +
				", Sigu='" + Sigu + '\'' +
				", IsCurrOpenCode=" + IsCurrOpenCode +
				", isPoiImg=" + isPoiImg +
				", recomendRank=" + recomendRank +
				", EndFlag=" + EndFlag +
				", VisitCount=" + VisitCount +
				", StartTime=" + StartTime +
				", VisitTime=" + VisitTime +
				", weekdayVisitCount=" + weekdayVisitCount +
				", weekendVisitCount=" + weekendVisitCount +
				", m_nStartPoiCoordX=" + m_nStartPoiCoordX +
				", m_nStartPoiCoordY=" + m_nStartPoiCoordY +
				", mainPrice=" + mainPrice +
				", recentFilterStr='" + recentFilterStr + '\'' +
				", onRpLinkIDDir=" + onRpLinkIDDir +
				", mapperID=" + mapperID +
				", CateID=" + CateID +
				", m_HasDetailInfo=" + m_HasDetailInfo +
				", m_DescriptionCode=" + m_DescriptionCode +
				", m_eBiz=" + Arrays.toString(m_eBiz) +
				", m_eSID='" + m_eSID + '\'' +
				", m_eAID='" + m_eAID + '\'' +
				", m_eAgency='" + m_eAgency + '\'' +
				", m_eCls='" + m_eCls + '\'' +
				", m_eStat='" + m_eStat + '\'' +
				", m_eFastName='" + m_eFastName + '\'' +
				", m_eFastCnt='" + m_eFastCnt + '\'' +
				", m_eFastChargeType='" + m_eFastChargeType + '\'' +
				", m_eSlowName='" + m_eSlowName + '\'' +
				", m_eSlowCnt='" + m_eSlowCnt + '\'' +
				", eChType=" + Arrays.toString(eChType) +
				", m_eInputTime='" + m_eInputTime + '\'' +
				", m_eStationRepresentativeStatus=" +
				Arrays.toString(m_eStationRepresentativeStatus) +
				", m_eFastChargerStatus='" + m_eFastChargerStatus +
				'\'' +
				", m_eFastChargerPossiCnt='" +
				m_eFastChargerPossiCnt + '\'' +
				", m_eFastChargerPossiCntTxt='" +
				m_eFastChargerPossiCntTxt + '\'' +
				", m_eSlowChargerStatus='" +
				m_eSlowChargerStatus + '\'' +
				", m_eSlowChargerPossiCnt='" +
				m_eSlowChargerPossiCnt + '\'' +
				", m_eSlowChargerPossiCntTxt='" +
				m_eSlowChargerPossiCntTxt + '\'' +
				", m_pParkingId='" + m_pParkingId + '\'' +
				", m_pInputTime='" + m_pInputTime + '\'' +
				", m_pTotalCnt='" + m_pTotalCnt + '\'' +
				", m_pUsingCnt='" + m_pUsingCnt + '\'' +
				", m_pAvailCnt='" + m_pAvailCnt + '\'' +
				", m_eDesc='" + m_eDesc + '\'' +
				", m_isOnRp=" + m_isOnRp +
				", m_isRecommend=" + m_isRecommend +
				", m_isOpen=" + m_isOpen +
				", m_openTime=" + m_openTime +
				", m_DescRepresent='" + m_DescRepresent + '\'' +
				", m_isScreenAdd='" + m_isScreenAdd + '\'' +
				", isAdPoi=" + isAdPoi +
				", m_strDistanceToVia='" + m_strDistanceToVia + '\''
				+ ", m_strDistanceToViaUnit='" +
				m_strDistanceToViaUnit + '\'' +
				", m_strAddSpendTimeDesc='" + m_strAddSpendTimeDesc + '\'' +
				", m_strPriceUnit='" + m_strPriceUnit + '\'' +
				", m_bGoalRegist=" + m_bGoalRegist +
				", m_eAgencyFlag=" + m_eAgencyFlag +
				", m_eAgencyName='" + m_eAgencyName + '\'' +
				", m_eFastCharegerCnt=" + m_eFastCharegerCnt +
				", m_eSlowChargerCnt=" + m_eSlowChargerCnt +
				", m_eSTConnectType=" + m_eSTConnectType +
				", m_eChargeableCnt=" + m_eChargeableCnt +
				", m_eFreeChargerCnt=" + m_eFreeChargerCnt +
				", m_eReachable=" + m_eReachable +
				", m_eChargeCntToGoal=" + m_eChargeCntToGoal +
				", m_eIsFeeType=" + m_eIsFeeType +
				", m_eMaxChargeSpeed=" + m_eMaxChargeSpeed +
				", m_eChargeSpeedFlag=" + m_eChargeSpeedFlag +
				", m_eStrChargeableCnt='" + m_eStrChargeableCnt + '\'' +
				", m_eStrFreeChargerCnt='" + m_eStrFreeChargerCnt + '\'' +
				", m_eStrDescRate='" + m_eStrDescRate + '\'' +
				", m_eStrChargeSpeed='" + m_eStrChargeSpeed + '\'' +
				", m_foodStrPriceUnit='" + m_foodStrPriceUnit + '\'' +
				", m_foodTotalSigu=" + m_foodTotalSigu +
				", m_foodIsParkAble=" + m_foodIsParkAble +
				", m_foodRecommendPoint=" + m_foodRecommendPoint +
				", m_foodSatisfaction=" + m_foodSatisfaction +
				", m_foodIs24HAble=" + m_foodIs24HAble +
				", m_foodIsRepresent=" + m_foodIsRepresent +
				", m_foodIsDriveThru=" + m_foodIsDriveThru +
				", m_foodReviewCnt=" + m_foodReviewCnt +
				", m_IsServiceArea=" + m_IsServiceArea +
				", m_foodStrFeatureKeyword='" + m_foodStrFeatureKeyword + '\'' +
				", m_foodStrKeyword='" + m_foodStrKeyword + '\'' +
				", m_foodStrBizMemo='" + m_foodStrBizMemo + '\'' +
				", m_foodStrBizStatus='" + m_foodStrBizStatus + '\'' +
				", m_foodStrSigu='" + m_foodStrSigu + '\'' +
				", m_foodStrBrandCode='" + m_foodStrBrandCode + '\'' +
				", m_RWR='" + m_RWR + '\'' +
				", m_Tag='" + m_Tag + '\'' +
				", m_tTrcid='" + m_tTrcid + '\'' +
				", m_tTrcnm='" + m_tTrcnm + '\'' +
				", m_tTrlv3='" + m_tTrlv3 + '\'' +
				", m_tTrconv='" + m_tTrconv + '\'' +
				", m_tTrbrnd='" + m_tTrbrnd + '\'' +
				", m_tTroil='" + m_tTroil + '\'' +
				", m_tTrgas='" + m_tTrgas + '\'' +

				", m_nSelfOil='" + m_nSelfOil + '\'' +
				", m_nDOil='" + m_nDOil + '\'' +
				", m_nOTT='" + m_nOTT + '\'' +
				", m_nOTC='" + m_nOTC + '\'' +
				", m_strOTCStr='" + m_strOTCStr + '\'' +
				", m_nFreightPoint='" + m_nFreightPoint + '\'' +
				", m_bIsSubEntPoi='" + m_bIsSubEntPoi + '\'' +
				", m_bIsFinalSubPoi='" + m_bIsFinalSubPoi + '\'' +
				", m_nSubTotCnt='" + m_nSubTotCnt + '\'' +
				", m_SubEntPois='" + Arrays.toString(m_SubEntPois) + '\'' +
				", commentCount='" + commentCount + '\'' +
				", isEntryPoi='" + isEntryPoi + '\'' +
				", subEntPoi='" + subEntPoi + '\'' +
				'}';
	}

}
