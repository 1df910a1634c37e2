/*
 * Holds one place's search detail as flat public fields. These cover location and address, counted
 * arrays of basic, parking, discount, menu and extra parking items, gas station data with prices,
 * and live parking counts. clear() resets every field, so an instance can be refilled without
 * keeping values from the previous place.
 */
package kr.cyretro.atlantruck.scenario;

import gsondata.Search_Detail_Poi;

/**
 * 장소 상세 정보 (Search_Detail_Poi.CopyToDetailPoiItem 가 채운다)
 */
public class PoiDetail {

    public int poiId;
    public int distance;
    public String poiStr;
    public int cateId;
    public double poiX, poiY;
    public double ePoiX, ePoiY;
    public String lhCodeNm;
    public String nAddrStr, nPostcode;
    public String jibunStr;
    public String telNum;

    /**
     * Each count sits next to its array or object. clear() zeroes the counts and nulls the arrays
     * together, so after clear() a count of 0 goes with a null array, and a loop bounded by the
     * count never touches the array.
     */
    public int basicCount;
    public Search_Detail_Poi.Search_Detail_Poi_Basic.Search_Detail_Poi_Basic_Item[] basicItems;
    public int businessCount;
    public Search_Detail_Poi.Search_Detail_Poi_Biz businessInfo;
    public int parkingCount;
    public Search_Detail_Poi.Search_Detail_Poi_Park.Search_Detail_Poi_Park_Item[] parkingItems;
    /** 편의시설 */
    public int etcCount;
    public String[] etcInfos;
    /** 할인 안내 */
    public int noticeCount;
    public Search_Detail_Poi.Search_Detail_Poi_Discount.Search_Detail_Poi_Discount_Item[] notices;
    public int menuCount;
    public Search_Detail_Poi.Search_Detail_Poi_Menu.Search_Detail_Poi_Menu_Item[] menus;
    public int parkExCount;
    public Search_Detail_Poi.Search_Detail_Poi_ParkEx.Search_Detail_Poi_ParkEx_Item[] parkExItems;

    // 주유소
    public int gasStationId;
    public String opiInputTime;
    public String oilBrand;
    public String gasBrand;
    public String gasStationName;
    public boolean carWash;
    public boolean convenienceStore;
    public boolean hasRepairShop;
    /** Y=0, N=1, C=2, U=3, T=4 */
    public int closeState;
    public String lpg;
    public String selfService;
    public String sel24;
    public String truckPreferential;
    public int gasCount;
    /**
     * After clear() each price reads 0, the same value a never-set price has.
     */
    public int gasolinePrice;
    public int dieselPrice;
    public int premiumPrice;
    public int lpgPrice;

    // 주차장 실시간 정보
    public String parkingId;
    public String inputTime;
    /**
     * Parking counts are kept as strings, so arithmetic needs parsing first. clear() sets them to
     * null, not "0".
     */
    public String totalCount, usingCount, availCount;

    public void clear() {
        poiId = distance = cateId = 0;
        poiStr = lhCodeNm = nAddrStr = nPostcode = jibunStr = telNum = null;
        poiX = poiY = ePoiX = ePoiY = 0;
        basicCount = businessCount = parkingCount = etcCount = noticeCount = menuCount = parkExCount = 0;
        basicItems = null;
        businessInfo = null;
        parkingItems = null;
        etcInfos = null;
        notices = null;
        menus = null;
        parkExItems = null;
        gasStationId = closeState = gasCount = 0;
        opiInputTime = oilBrand = gasBrand = gasStationName = null;
        carWash = convenienceStore = hasRepairShop = false;
        lpg = selfService = sel24 = truckPreferential = null;
        gasolinePrice = dieselPrice = premiumPrice = lpgPrice = 0;
        parkingId = inputTime = totalCount = usingCount = availCount = null;
    }
}
