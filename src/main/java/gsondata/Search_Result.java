/*
 * Holds one page of location search results and turns each result item into a LOCINFO record.
 * getLocInfoList walks the page items in order. It copies the base address, title and coordinate
 * fields, then any optional blocks present: entry points, fuel station data, detail info, charging
 * station data, parking data and one level of nested sub-entry POIs. Along the way it writes
 * count, page and search-type figures into the shared MgrConfig singleton. getTruckServiceItemList
 * runs a narrower copy that adds truck and fuel-service fields and skips sub-entry POIs. The
 * nested classes are the per-item data shapes both converters read; as non-static inner classes,
 * each of their instances is bound to an enclosing Search_Result.
 */
package gsondata;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.MultiEntry;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.SubEntPoi;

/**
 * One page of results. TotCnt drives the page total, computed at 50 items per page. ItemCnt and
 * Item describe this page; at most min(ItemCnt, Item.length) entries are converted.
 */
public class Search_Result {
    /**
     * When this is 0, getLocInfoList returns an empty list at once and zeroes the shared total and
     * page counts, whatever ItemCnt and Item hold.
     */
    public int TotCnt;
    /**
     * Published to MgrConfig.m_nCurPage from inside the conversion loops, so an empty page never
     * publishes it.
     */
    public int CurPgNo;
    /**
     * Clamped against Item.length before use: ItemCnt 10 with 7 items converts 7, and a negative
     * ItemCnt converts none.
     */
    public int ItemCnt;
    /**
     * Published to MgrConfig.m_nSearchType, with zero and negative values stored as 0.
     */
    public  int SchType;
    /**
     * Only affects toString here; the converters copy each item's own RWR instead.
     */
    public int RWR;
    /**
     * May be null, in which case both converters treat the page as having no items.
     */
    public Result_Item[] Item;

    /**
     * Leaves every count at 0 and Item null, so converting an untouched instance yields an empty
     * list.
     */
    public Search_Result() {}

    /**
     * Wraps one item as a complete one-hit page. TotCnt and ItemCnt become 1, so getLocInfoList
     * computes 1/50 = 0 pages, bumps that to 1 because 1 % 50 > 0, and converts that item.
     * CurPgNo, SchType and RWR stay 0.
     */
    public Search_Result(Result_Item item) {
        Item = new Result_Item[1];
        Item[0] = item;
        TotCnt = 1;
        ItemCnt = 1;
    }

    /**
     * Convenience overload that also publishes the total count, page total, item count and search
     * type to MgrConfig.
     */
    public ArrayList<LOCINFO> getLocInfoList()
    {
        return getLocInfoList(true);
    }

    /**
     * Builds a new list on every call, in the same order as Item. The flag controls only whether
     * the total count, page total, clamped item count and search type are published. The TotCnt ==
     * 0 reset and the per-item m_nCurPage write happen either way. Repeated calls create fresh
     * LOCINFO objects each time.
     */
    @Nullable
    public ArrayList<LOCINFO> getLocInfoList(boolean bSetCalurateData) {
        ArrayList<LOCINFO> arrLocInfo = new ArrayList<LOCINFO>();

        MgrConfig mgrConfig = MgrConfig.getInstance();

        // This early exit runs even when bSetCalurateData is false. It leaves m_nLocCount,
        // m_nSearchType and m_nCurPage at whatever an earlier call wrote.
        if( TotCnt == 0 )
        {
            mgrConfig.m_nLocTotCnt = 0;
            mgrConfig.m_nTotalPage = 0;
            return arrLocInfo;
        }

        if( bSetCalurateData )
        {
            mgrConfig.m_nLocTotCnt = TotCnt;
            // Page total is a ceiling division by 50. TotCnt 120 gives 120 / 50 = 2, then 120 % 50
            // = 20 > 0 bumps it to 3; TotCnt 100 stays 2. A negative TotCnt such as -5 gives 0,
            // and its remainder -5 adds nothing.
            mgrConfig.m_nTotalPage = TotCnt / 50;

            if(TotCnt % 50 > 0)
            	mgrConfig.m_nTotalPage++;
        }

        // Guards the loop against a null array, an ItemCnt larger than the array and a negative
        // ItemCnt. ItemCnt 10 over a 7-element array yields 7; ItemCnt -3 yields 0.
        int itemCount = Item != null ? Math.max(0, Math.min(ItemCnt, Item.length)) : 0;

        if( bSetCalurateData )
        {
            // Publishes the clamped count rather than ItemCnt, so it always matches the size of
            // the returned list.
            mgrConfig.m_nLocCount = itemCount;
            mgrConfig.m_nSearchType = (SchType > 0 ? SchType : 0);
        }
        //-------------------------------------------
        //결과 수신
        //-------------------------------------------
        for(int i=0;i<itemCount;i++)
        {
            //----------------------------------------
            // Result_Item을 LOCINFO 형태로 변환한다.
            //----------------------------------------
            LOCINFO loc_info = new LOCINFO();
            Result_Item loc_item = Item[i];

            // A null or empty PoiID becomes 0. Any other text goes through Integer.parseInt, which
            // throws NumberFormatException on non-numeric text and ends the whole conversion.
            loc_info.m_nPoiID 					= loc_item.PoiID != null && !loc_item.PoiID.equals("") ? Integer.parseInt(loc_item.PoiID) : 0;
            loc_info.m_szLocTitle 				= loc_item.PoiStr;
            // Title and subtitle both start as PoiStr; nothing in this method makes them differ.
            loc_info.m_szLocSubTitle			= loc_item.PoiStr;
            loc_info.m_szLcodeAddress 			= loc_item.LHCodeNm;
            loc_info.m_szHcodeAddress 			= loc_item.HCodeNm;
            loc_info.m_LCodeNm                  = loc_item.LCodeNm;
            loc_info.m_szNewAddress 			= loc_item.NAddrStr;
            loc_info.m_szJibun 					= loc_item.JibunStr;
            loc_info.m_szBuildingName           = loc_item.BName;
            loc_info.m_PName                    = loc_item.PName;
            // A zero or negative distance is stored as -1, so LOCINFO never receives 0 or a
            // negative distance from this path.
            loc_info.m_nDistance 				= loc_item.Distance > 0 ? loc_item.Distance : -1;
            // Coordinates that are zero or negative are stored as 0; positive values are copied as
            // given.
            loc_info.m_nPoiCoordX 				= loc_item.PoiX > 0 ? loc_item.PoiX : 0;
            loc_info.m_nPoiCoordY 				= loc_item.PoiY > 0 ? loc_item.PoiY : 0;
            loc_info.m_nEPoiCoordX 				= loc_item.EPoiX > 0 ? loc_item.EPoiX : 0;
            loc_info.m_nEPoiCoordY 				= loc_item.EPoiY > 0 ? loc_item.EPoiY : 0;

            // Any positive SubPoiEx sets the attached-building flag; 0 or a negative value clears
            // it.
            loc_info.m_bAttatchedBuilding       = (loc_item.SubPoiEx > 0 ? true : false);
            loc_info.m_nAddrType                = (loc_item.AddrType > 0 ? loc_item.AddrType : 0);
            loc_info.CateTag 			        = loc_item.CateTag;

            loc_info.m_szTelNum 			= loc_item.TelNum;

            // Sits inside the loop, so a page with items writes the same CurPgNo once per item,
            // and a page with none never writes it.
            MgrConfig.getInstance().m_nCurPage				= CurPgNo;
            loc_info.m_strSchTime = loc_item.SchTime;
            loc_info.m_strResultId = loc_item.ResultID;
            loc_info.m_nAddrecode = loc_item.AddrCode;

            //-------------------------------
            //멀티엔트리 복사
            //-------------------------------
            if(loc_item.MultiEnts != null)
            {
                loc_info.m_nEntCnt 				= loc_item.MultiEnts.EntCnt;
                // The entry count is clamped in a fixed order. It is first capped at 16, then set
                // to 0 when Ents is null or lowered to Ents.length when that is shorter, and
                // finally raised from a negative value to 0. EntCnt 20 with 5 rows becomes 16,
                // then 5. EntCnt -2 with 3 rows passes the first two checks and ends at 0, which
                // is why the negative check comes last.
                if( loc_info.m_nEntCnt > 16 )
                    loc_info.m_nEntCnt = 16;
                if( loc_item.MultiEnts.Ents == null )
                    loc_info.m_nEntCnt = 0;
                else if( loc_info.m_nEntCnt > loc_item.MultiEnts.Ents.length )
                    loc_info.m_nEntCnt = loc_item.MultiEnts.Ents.length;
                if( loc_info.m_nEntCnt < 0 )
                    loc_info.m_nEntCnt = 0;

                // Allocated whenever MultiEnts is present, possibly with zero rows. When MultiEnts
                // is null this field is not assigned here.
                loc_info.m_nEPoirCoordArr = new int[loc_info.m_nEntCnt][2];

                for(int u=0; u<loc_info.m_nEntCnt;u++)
                {
                    // Each entry row's first two values are scaled by 524288.0 and truncated
                    // toward zero by the int cast. For example, 0.75 becomes 393216, and 1.3 gives
                    // 681574.4, stored as 681574.
                    loc_info.m_nEPoirCoordArr[u][0] = (int)(loc_item.MultiEnts.Ents[u][0]*524288.0);
                    loc_info.m_nEPoirCoordArr[u][1] = (int)(loc_item.MultiEnts.Ents[u][1]*524288.0);
                    // Logs every converted pair at info level, so a single item can emit up to 16
                    // lines.
                    Log.i("mjkang", "mjkang Ents int coordX : "+loc_info.m_nEPoirCoordArr[u][0]+", int coordY : "+loc_info.m_nEPoirCoordArr[u][1]);
                }
            }
            loc_info.m_nRoadPoi = loc_item.RoadPoi;

            //-------------------------------
            //오일 POI 데이터 복사
            //-------------------------------
            if(loc_item.Opi != null)
            {
                // Uses the same rule as PoiID: null or empty text becomes 0, anything else is
                // parsed as an integer.
                loc_info.m_nGasStationId    = loc_item.Opi.gasStationId != null && !loc_item.Opi.gasStationId.equals("") ? Integer.parseInt(loc_item.Opi.gasStationId) : 0;
                loc_info.m_szInputTime 		= loc_item.Opi.inputTime ;
                loc_info.m_szOilBrand 		= loc_item.Opi.oilBrand;
                loc_info.m_szGasBrand 		= loc_item.Opi.gasBrand ;
                loc_info.m_szGasStationName 	= loc_item.Opi.gasStationName ;
                // Only the exact string "Y" sets these three flags; "y", "N" or any other text
                // clears them.
                loc_info.m_bCarWash 			= loc_item.Opi.cwsh_yn.equals("Y") ? true : false;
                loc_info.m_bMaintenance 		= loc_item.Opi.maint_yn.equals("Y") ? true : false;
                loc_info.m_bConvenienceStore 	= loc_item.Opi.cvs_yn.equals("Y") ? true : false;

                // clo_yn maps to m_nBusiness as Y→0, N→1, C→2, U→3 and T→4. Any other code also
                // falls back to 0, so 0 alone cannot tell "Y" from an unrecognised value.
                if(loc_item.Opi.clo_yn.equals("Y"))				loc_info.m_nBusiness = 0;
                else if(loc_item.Opi.clo_yn.equals("N")) 		loc_info.m_nBusiness = 1;
                else if(loc_item.Opi.clo_yn.equals("C")) 		loc_info.m_nBusiness = 2;
                else if(loc_item.Opi.clo_yn.equals("U")) 		loc_info.m_nBusiness = 3;
                else if(loc_item.Opi.clo_yn.equals("T")) 		loc_info.m_nBusiness = 4;
                else   loc_info.m_nBusiness = 0;

                // Unlike the yes/no flags above, these status codes are copied as raw strings
                // without interpretation.
                loc_info.m_szLpgState 			= loc_item.Opi.lpg_yn;
                loc_info.m_szSelfStatus 		= loc_item.Opi.self_yn ;
                loc_info.m_szSel24Status 		= loc_item.Opi.sel24_yn ;
                loc_info.m_szTruckPreferential 	= loc_item.Opi.truck_yn ;
                loc_info.m_nOilCount 		= loc_item.Opi.oilCount ;

                //----------------------------------------
                //오일 가이드 유종타입 순서 변경에 따른 수정
                //----------------------------------------
                int oilRows = loc_item.Opi.oilPrices != null ? Math.min(loc_info.m_nOilCount, loc_item.Opi.oilPrices.length) : 0;
                for(int u=0;u<oilRows;u++)
                {
                    // Skips null rows and rows without a price cell, so the index 1 read below
                    // stays in bounds.
                    if(loc_item.Opi.oilPrices[u] == null || loc_item.Opi.oilPrices[u].length < 2)
                        continue;
                    // Column 0 is a fuel type code and column 1 the price. Code 1 fills
                    // m_szGasolinePrice, 2 m_szDieselPrice, 4 m_szPreGasolinePrice and 129
                    // m_szLpgPrice; other codes are ignored. A later row with the same code
                    // overwrites an earlier one, so a row [2, 1650] sets only m_szDieselPrice.
                    switch( loc_item.Opi.oilPrices[u][0] )
                    {
                        case 1:	loc_info.m_szGasolinePrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 2:	loc_info.m_szDieselPrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 4:	loc_info.m_szPreGasolinePrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 129:	loc_info.m_szLpgPrice	 = loc_item.Opi.oilPrices[u][1];
                            break;
                    }
                }
            }

            // DExt, Pnts, Repl and Cnt are copied whenever Detail is present. The descriptive
            // fields come only from the first detail item, and only when Cnt is positive and the
            // array is non-empty, so later detail items are not carried over.
            if(loc_item.Detail != null)
            {
                loc_info.m_DetailExtCnt = loc_item.Detail.DExt;
                loc_info.m_DetailPnts = loc_item.Detail.Pnts;
                loc_info.m_DetailRepl = loc_item.Detail.Repl;
                loc_info.m_DetailCount = loc_item.Detail.Cnt;

                if(loc_info.m_DetailCount > 0 && loc_item.Detail.Item != null && loc_item.Detail.Item.length > 0)
                {
                    // An empty Type becomes 0; any other text is parsed as an integer.
                    loc_info.m_DetailType = loc_item.Detail.Item[0].Type.equals("") ? 0 : Integer.parseInt(loc_item.Detail.Item[0].Type);
                    loc_info.m_DetailOpiType = loc_item.Detail.Item[0].OpiType;
                    loc_info.m_DetailDesc = loc_item.Detail.Item[0].Desc;
                    loc_info.m_DetailKeys = loc_item.Detail.Item[0].Keys;
                    loc_info.m_DetailCapa = loc_item.Detail.Item[0].Capa;
                    loc_info.m_DetailPics = loc_item.Detail.Item[0].Pics;
                }
            }

            //------------------------------------------
            //EV/주차장 정보 복사
            //------------------------------------------
            if(loc_item.eCar != null)
            {
                loc_info.m_eSID = loc_item.eCar.eSID;
                loc_info.m_eAID = loc_item.eCar.eAID;
                loc_info.m_eAgency = loc_item.eCar.eAgency;
                loc_info.m_eCls = loc_item.eCar.eCls;
                loc_info.m_eStat = loc_item.eCar.eStat;

                // Copies as many charger type codes as fit in the shorter of the two arrays. Extra
                // source codes are dropped, and extra destination slots keep whatever they held
                // before.
                System.arraycopy(loc_item.eCar.eChTypes, 0, loc_info.eChType, 0, Math.min(loc_item.eCar.eChTypes.length, loc_info.eChType.length));

                // The fast-charger fields need at least three elements and the slow-charger fields
                // at least two. Shorter arrays leave those LOCINFO fields unassigned.
                if(loc_item.eCar.eFast.length > 2)
                {
                    loc_info.m_eFastName 		= loc_item.eCar.eFast[0];
                    loc_info.m_eFastCnt 		= loc_item.eCar.eFast[1];
                    loc_info.m_eFastChargeType = loc_item.eCar.eFast[2];
                }

                if(loc_item.eCar.eSlow.length > 1)
                {
                    loc_info.m_eSlowName 		= loc_item.eCar.eSlow[0];
                    loc_info.m_eSlowCnt 		= loc_item.eCar.eSlow[1];
                }

                // These status fields are copied unchanged whenever eCar is present.
                loc_info.m_eInputTime = loc_item.eCar.inputTime;
                loc_info.m_eStationRepresentativeStatus = loc_item.eCar.eStationRepresentativeStatus;
                loc_info.m_eFastChargerStatus = loc_item.eCar.eFastChargerStatus;
                loc_info.m_eFastChargerPossiCnt = loc_item.eCar.eFastChargerPossiCnt;
                loc_info.m_eFastChargerPossiCntTxt = loc_item.eCar.eFastChargerPossiCntTxt;
                loc_info.m_eSlowChargerStatus = loc_item.eCar.eSlowChargerStatus;
                loc_info.m_eSlowChargerPossiCnt = loc_item.eCar.eSlowChargerPossiCnt;
                loc_info.m_eSlowChargerPossiCntTxt = loc_item.eCar.eSlowChargerPossiCntTxt;
            }

            // Parking counts stay strings and are copied without parsing.
            if (loc_item.ParkingLot != null) {
                loc_info.m_pParkingId = loc_item.ParkingLot.ParkingId;
                loc_info.m_pInputTime = loc_item.ParkingLot.inputTime;
                loc_info.m_pTotalCnt = loc_item.ParkingLot.totalCnt;
                loc_info.m_pUsingCnt = loc_item.ParkingLot.usingCnt;
                loc_info.m_pAvailCnt = loc_item.ParkingLot.availCnt;
            }

            loc_info.EndFlag = loc_item.EndFlag;
            // An empty CateID becomes 0; any other text is parsed as an integer.
            loc_info.CateID = loc_item.CateID.equals("") ? 0 : Integer.parseInt(loc_item.CateID);
            loc_info.m_RWR = loc_item.RWR;
            // Nested sub-entry POIs become a LOCINFO array on the parent. They are converted with
            // mostly the same rules as top-level items, but their own SubEntPois are not followed,
            // so only one level is flattened.
            if (loc_item.SubEntPois != null) {

                //POI DATA COPY
                int subCount = loc_item.SubEntPois.Item != null ? Math.max(0, Math.min(loc_item.SubEntPois.TotCnt, loc_item.SubEntPois.Item.length)) : 0;
                loc_info.m_SubEntPois = new LOCINFO[subCount];
                // Set from the clamped count, so it always equals the length of m_SubEntPois.
                loc_info.m_nSubTotCnt = subCount;
                for (int j = 0; j < loc_info.m_nSubTotCnt; j++) {
                    loc_info.m_SubEntPois[j] = new LOCINFO();

                    // Every child converted here carries this flag; top-level items are never
                    // given it by this method.
                    loc_info.m_SubEntPois[j].m_bIsSubEntPoi = true;

                    loc_info.m_SubEntPois[j].m_nPoiID 					= loc_item.SubEntPois.Item[j].PoiID != null && !loc_item.SubEntPois.Item[j].PoiID.equals("") ? Integer.parseInt(loc_item.SubEntPois.Item[j].PoiID) : 0;
                    loc_info.m_SubEntPois[j].m_szLocTitle 				= loc_item.SubEntPois.Item[j].PoiStr;
                    loc_info.m_SubEntPois[j].m_szLocSubTitle 			= loc_item.SubEntPois.Item[j].PoiStr;
                    loc_info.m_SubEntPois[j].m_nAddrecode = loc_item.SubEntPois.Item[j].AddrCode;
                    loc_info.m_SubEntPois[j].m_nPoiCoordX 				= loc_item.SubEntPois.Item[j].PoiX > 0 ? loc_item.SubEntPois.Item[j].PoiX : 0;
                    loc_info.m_SubEntPois[j].m_nPoiCoordY 				= loc_item.SubEntPois.Item[j].PoiY > 0 ? loc_item.SubEntPois.Item[j].PoiY : 0;
                    loc_info.m_SubEntPois[j].m_nEPoiCoordX 				= loc_item.SubEntPois.Item[j].EPoiX > 0 ? loc_item.SubEntPois.Item[j].EPoiX : 0;
                    loc_info.m_SubEntPois[j].m_nEPoiCoordY 				= loc_item.SubEntPois.Item[j].EPoiY > 0 ? loc_item.SubEntPois.Item[j].EPoiY : 0;
                    loc_info.m_SubEntPois[j].m_bAttatchedBuilding 		= (loc_item.SubEntPois.Item[j].SubPoiEx > 0 ? true : false);
                    loc_info.m_SubEntPois[j].m_LCodeNm 				= loc_item.SubEntPois.Item[j].LCodeNm;
                    loc_info.m_SubEntPois[j].m_szHcodeAddress 			= loc_item.SubEntPois.Item[j].HCodeNm;
                    loc_info.m_SubEntPois[j].m_szLcodeAddress 			= loc_item.SubEntPois.Item[j].LHCodeNm;
                    loc_info.m_SubEntPois[j].m_szNewAddress 			= loc_item.SubEntPois.Item[j].NAddrStr;
                    loc_info.m_SubEntPois[j].m_szJibun 					= loc_item.SubEntPois.Item[j].JibunStr;
                    loc_info.m_SubEntPois[j].CateID 					= loc_item.SubEntPois.Item[j].CateID.equals("") ? 0 : Integer.parseInt(loc_item.SubEntPois.Item[j].CateID);
                    loc_info.m_SubEntPois[j].m_szTelNum 				= loc_item.SubEntPois.Item[j].TelNum;
                    loc_info.m_SubEntPois[j].m_szBuildingName 			= loc_item.SubEntPois.Item[j].BName ;
                    loc_info.m_SubEntPois[j].m_nDistance 				= loc_item.SubEntPois.Item[j].Distance > 0 ? loc_item.SubEntPois.Item[j].Distance : -1;
                    loc_info.m_SubEntPois[j].m_nAddrType                = (loc_item.SubEntPois.Item[j].AddrType > 0 ? loc_item.SubEntPois.Item[j].AddrType : 0);
                    loc_info.m_SubEntPois[j].m_strSchTime 				= loc_item.SubEntPois.Item[j].SchTime;
                    loc_info.m_SubEntPois[j].m_strResultId 				= loc_item.SubEntPois.Item[j].ResultID;
                    loc_info.m_SubEntPois[j].m_nRoadPoi                 = loc_item.SubEntPois.Item[j].RoadPoi;

                    //ENT COPY
                    if (loc_item.SubEntPois.Item[j].MultiEnts != null)
                    {
                        loc_info.m_SubEntPois[j].m_nEntCnt                = loc_item.SubEntPois.Item[j].MultiEnts.EntCnt;
                        // Same clamp order as the top-level entry points: cap at 16, then 0 for
                        // null Ents or Ents.length when shorter, then negatives to 0.
                        if(loc_info.m_SubEntPois[j].m_nEntCnt > 16)
                            loc_info.m_SubEntPois[j].m_nEntCnt = 16;
                        if(loc_item.SubEntPois.Item[j].MultiEnts.Ents == null)
                            loc_info.m_SubEntPois[j].m_nEntCnt = 0;
                        else if(loc_info.m_SubEntPois[j].m_nEntCnt > loc_item.SubEntPois.Item[j].MultiEnts.Ents.length)
                            loc_info.m_SubEntPois[j].m_nEntCnt = loc_item.SubEntPois.Item[j].MultiEnts.Ents.length;
                        if(loc_info.m_SubEntPois[j].m_nEntCnt < 0)
                            loc_info.m_SubEntPois[j].m_nEntCnt = 0;

                        loc_info.m_SubEntPois[j].m_nEPoirCoordArr = new int[loc_info.m_SubEntPois[j].m_nEntCnt][2];
                        for (int u = 0; u < loc_info.m_SubEntPois[j].m_nEntCnt; u++)
                        {
                            // Same scaling as the top level: each value times 524288.0, truncated
                            // toward zero by the int cast.
                            loc_info.m_SubEntPois[j].m_nEPoirCoordArr[u][0] = (int) (loc_item.SubEntPois.Item[j].MultiEnts.Ents[u][0] * 524288.0);
                            loc_info.m_SubEntPois[j].m_nEPoirCoordArr[u][1] = (int) (loc_item.SubEntPois.Item[j].MultiEnts.Ents[u][1] * 524288.0);
                            Log.i("ty_han", "ty_han Ents int coordX : " + loc_info.m_SubEntPois[j].m_nEPoirCoordArr[u][0] + ", int coordY : " + loc_info.m_SubEntPois[j].m_nEPoirCoordArr[u][1]);
                        }
                    }

                    //오일데이터 COPY
                    if(loc_item.SubEntPois.Item[j].Opi != null)
                    {
                        // Fuel data follows the top-level rules. Only "Y" sets the yes/no flags,
                        // and clo_yn maps Y, N, C, U and T to 0 through 4, with unknown codes also
                        // 0.
                        loc_info.m_SubEntPois[j].m_nGasStationId    = loc_item.SubEntPois.Item[j].Opi.gasStationId != null && !loc_item.SubEntPois.Item[j].Opi.gasStationId.equals("") ? Integer.parseInt(loc_item.SubEntPois.Item[j].Opi.gasStationId) : 0;
                        loc_info.m_SubEntPois[j].m_szInputTime 		= loc_item.SubEntPois.Item[j].Opi.inputTime ;
                        loc_info.m_SubEntPois[j].m_szOilBrand 		= loc_item.SubEntPois.Item[j].Opi.oilBrand;
                        loc_info.m_SubEntPois[j].m_szGasBrand 		= loc_item.SubEntPois.Item[j].Opi.gasBrand ;
                        loc_info.m_SubEntPois[j].m_szGasStationName = loc_item.SubEntPois.Item[j].Opi.gasStationName ;
                        loc_info.m_SubEntPois[j].m_bCarWash = loc_item.SubEntPois.Item[j].Opi.cwsh_yn.equals("Y") ? true : false;
                        loc_info.m_SubEntPois[j].m_bMaintenance = loc_item.SubEntPois.Item[j].Opi.maint_yn.equals("Y") ? true : false;
                        loc_info.m_SubEntPois[j].m_bConvenienceStore = loc_item.SubEntPois.Item[j].Opi.cvs_yn.equals("Y") ? true : false;

                        if(loc_item.SubEntPois.Item[j].Opi.clo_yn.equals("Y")) 		loc_info.m_SubEntPois[j].m_nBusiness = 0;
                        else if(loc_item.SubEntPois.Item[j].Opi.clo_yn.equals("N")) loc_info.m_SubEntPois[j].m_nBusiness = 1;
                        else if(loc_item.SubEntPois.Item[j].Opi.clo_yn.equals("C")) loc_info.m_SubEntPois[j].m_nBusiness = 2;
                        else if(loc_item.SubEntPois.Item[j].Opi.clo_yn.equals("U")) loc_info.m_SubEntPois[j].m_nBusiness = 3;
                        else if(loc_item.SubEntPois.Item[j].Opi.clo_yn.equals("T")) loc_info.m_SubEntPois[j].m_nBusiness = 4;
                        else loc_info.m_SubEntPois[j].m_nBusiness = 0;

                        loc_info.m_SubEntPois[j].m_szLpgState 			= loc_item.SubEntPois.Item[j].Opi.lpg_yn;
                        loc_info.m_SubEntPois[j].m_szSelfStatus 		= loc_item.SubEntPois.Item[j].Opi.self_yn ;
                        loc_info.m_SubEntPois[j].m_szSel24Status 		= loc_item.SubEntPois.Item[j].Opi.sel24_yn ;
                        loc_info.m_SubEntPois[j].m_szTruckPreferential 	= loc_item.SubEntPois.Item[j].Opi.truck_yn ;
                        loc_info.m_SubEntPois[j].m_nOilCount 		= loc_item.SubEntPois.Item[j].Opi.oilCount ;

                        //----------------------------------------
                        //오일 가이드 유종타입 순서 변경에 따른 수정
                        //----------------------------------------
                        int subOilRows = loc_item.SubEntPois.Item[j].Opi.oilPrices != null ? Math.min(loc_info.m_SubEntPois[j].m_nOilCount, loc_item.SubEntPois.Item[j].Opi.oilPrices.length) : 0;
                        for(int u=0;u<subOilRows;u++)
                        {
                            if(loc_item.SubEntPois.Item[j].Opi.oilPrices[u] == null || loc_item.SubEntPois.Item[j].Opi.oilPrices[u].length < 2)
                                continue;
                            switch( loc_item.SubEntPois.Item[j].Opi.oilPrices[u][0] )
                            {
                                case 1:	loc_info.m_SubEntPois[j].m_szGasolinePrice = loc_item.SubEntPois.Item[j].Opi.oilPrices[u][1];
                                    break;
                                case 2:	loc_info.m_SubEntPois[j].m_szDieselPrice = loc_item.SubEntPois.Item[j].Opi.oilPrices[u][1];
                                    break;
                                case 4:	loc_info.m_SubEntPois[j].m_szPreGasolinePrice = loc_item.SubEntPois.Item[j].Opi.oilPrices[u][1];
                                    break;
                                case 129:	loc_info.m_SubEntPois[j].m_szLpgPrice	 = loc_item.SubEntPois.Item[j].Opi.oilPrices[u][1];
                                    break;
                            }
                        }
                    }

                    loc_info.m_SubEntPois[j].EndFlag = loc_item.SubEntPois.Item[j].EndFlag;

                    if(loc_item.SubEntPois.Item[j].Detail != null)
                    {
                        loc_info.m_SubEntPois[j].m_DetailExtCnt = loc_item.SubEntPois.Item[j].Detail.DExt;
                        loc_info.m_SubEntPois[j].m_DetailPnts = loc_item.SubEntPois.Item[j].Detail.Pnts;
                        loc_info.m_SubEntPois[j].m_DetailRepl = loc_item.SubEntPois.Item[j].Detail.Repl;
                        loc_info.m_SubEntPois[j].m_DetailCount = loc_item.SubEntPois.Item[j].Detail.Cnt;

                        // As at the top level, only the first detail item is read, and only when
                        // the child's Cnt is positive.
                        if(loc_info.m_SubEntPois[j].m_DetailCount > 0 && loc_item.SubEntPois.Item[j].Detail.Item != null && loc_item.SubEntPois.Item[j].Detail.Item.length > 0)
                        {
                            loc_info.m_SubEntPois[j].m_DetailType = loc_item.SubEntPois.Item[j].Detail.Item[0].Type.equals("") ? 0 : Integer.parseInt(loc_item.SubEntPois.Item[j].Detail.Item[0].Type);
                            loc_info.m_SubEntPois[j].m_DetailOpiType = loc_item.SubEntPois.Item[j].Detail.Item[0].OpiType;
                            loc_info.m_SubEntPois[j].m_DetailDesc = loc_item.SubEntPois.Item[j].Detail.Item[0].Desc;
                            loc_info.m_SubEntPois[j].m_DetailKeys = loc_item.SubEntPois.Item[j].Detail.Item[0].Keys;
                            loc_info.m_SubEntPois[j].m_DetailCapa = loc_item.SubEntPois.Item[j].Detail.Item[0].Capa;
                            loc_info.m_SubEntPois[j].m_DetailPics = loc_item.SubEntPois.Item[j].Detail.Item[0].Pics;
                        }
                    }

                    //------------------------------------------
                    //EV/주차장 정보 복사
                    //------------------------------------------
                    if(loc_item.SubEntPois.Item[j].eCar != null)
                    {
                        loc_info.m_SubEntPois[j].m_eSID = loc_item.SubEntPois.Item[j].eCar.eSID;
                        loc_info.m_SubEntPois[j].m_eAID = loc_item.SubEntPois.Item[j].eCar.eAID;
                        loc_info.m_SubEntPois[j].m_eAgency = loc_item.SubEntPois.Item[j].eCar.eAgency;
                        loc_info.m_SubEntPois[j].m_eCls = loc_item.SubEntPois.Item[j].eCar.eCls;
                        loc_info.m_SubEntPois[j].m_eStat = loc_item.SubEntPois.Item[j].eCar.eStat;

                        // Copies up to the shorter of the two charger type arrays, as for the
                        // parent.
                        System.arraycopy(loc_item.SubEntPois.Item[j].eCar.eChTypes, 0, loc_info.m_SubEntPois[j].eChType, 0, Math.min(loc_item.SubEntPois.Item[j].eCar.eChTypes.length, loc_info.m_SubEntPois[j].eChType.length));

                        if(loc_item.SubEntPois.Item[j].eCar.eFast.length > 2)
                        {
                            loc_info.m_SubEntPois[j].m_eFastName 			= loc_item.SubEntPois.Item[j].eCar.eFast[0];
                            loc_info.m_SubEntPois[j].m_eFastCnt 			= loc_item.SubEntPois.Item[j].eCar.eFast[1];
                            loc_info.m_SubEntPois[j].m_eFastChargeType = loc_item.SubEntPois.Item[j].eCar.eFast[2];
                        }

                        if(loc_item.SubEntPois.Item[j].eCar.eSlow.length > 1)
                        {
                            loc_info.m_SubEntPois[j].m_eSlowName 			= loc_item.SubEntPois.Item[j].eCar.eSlow[0];
                            loc_info.m_SubEntPois[j].m_eSlowCnt 			= loc_item.SubEntPois.Item[j].eCar.eSlow[1];
                        }

                        loc_info.m_SubEntPois[j].m_eInputTime = loc_item.SubEntPois.Item[j].eCar.inputTime;
                        loc_info.m_SubEntPois[j].m_eStationRepresentativeStatus = loc_item.SubEntPois.Item[j].eCar.eStationRepresentativeStatus;
                        loc_info.m_SubEntPois[j].m_eFastChargerStatus = loc_item.SubEntPois.Item[j].eCar.eFastChargerStatus;
                        loc_info.m_SubEntPois[j].m_eFastChargerPossiCnt = loc_item.SubEntPois.Item[j].eCar.eFastChargerPossiCnt;
                        loc_info.m_SubEntPois[j].m_eFastChargerPossiCntTxt = loc_item.SubEntPois.Item[j].eCar.eFastChargerPossiCntTxt;
                        loc_info.m_SubEntPois[j].m_eSlowChargerStatus = loc_item.SubEntPois.Item[j].eCar.eSlowChargerStatus;
                        loc_info.m_SubEntPois[j].m_eSlowChargerPossiCnt = loc_item.SubEntPois.Item[j].eCar.eSlowChargerPossiCnt;
                        loc_info.m_SubEntPois[j].m_eSlowChargerPossiCntTxt = loc_item.SubEntPois.Item[j].eCar.eSlowChargerPossiCntTxt;
                    }

                    if(loc_item.SubEntPois.Item[j].ParkingLot != null)
                    {
                        loc_info.m_SubEntPois[j].m_pParkingId = loc_item.SubEntPois.Item[j].ParkingLot.ParkingId;
                        loc_info.m_SubEntPois[j].m_pInputTime = loc_item.SubEntPois.Item[j].ParkingLot.inputTime;
                        loc_info.m_SubEntPois[j].m_pTotalCnt = loc_item.SubEntPois.Item[j].ParkingLot.totalCnt;
                        loc_info.m_SubEntPois[j].m_pUsingCnt = loc_item.SubEntPois.Item[j].ParkingLot.usingCnt;
                        loc_info.m_SubEntPois[j].m_pAvailCnt = loc_item.SubEntPois.Item[j].ParkingLot.availCnt;
                    }

                    loc_info.m_SubEntPois[j].m_PName                    = loc_item.SubEntPois.Item[j].PName;

                    // 건물 정보
                    if (loc_info.m_nPoiID == loc_info.m_SubEntPois[j].m_nPoiID) {
                        loc_info.m_SubEntPois[j].isEntryPoi =  true;
                    }

                    // Builds a new SubEntPoi and copies three values through getters and setters,
                    // so the child gets its own object rather than the parsed one.
                    if(loc_item.SubEntPois.Item[j].SubEntPoi != null) {
                        loc_info.m_SubEntPois[j].subEntPoi = new SubEntPoi();
                        loc_info.m_SubEntPois[j].subEntPoi.setBasicType(loc_item.SubEntPois.Item[j].SubEntPoi.getBasicType());
                        loc_info.m_SubEntPois[j].subEntPoi.setBasicHeightLmt(loc_item.SubEntPois.Item[j].SubEntPoi.getBasicHeightLmt());
                        loc_info.m_SubEntPois[j].subEntPoi.setTruckRecommend(loc_item.SubEntPois.Item[j].SubEntPoi.getTruckRecommend());
                    }

                    // Only the last child is marked final: with 3 children, index 2 gets true and
                    // indexes 0 and 1 get false.
                    if(j == loc_info.m_nSubTotCnt-1)
                        loc_info.m_SubEntPois[j].m_bIsFinalSubPoi = true;
                    else
                        loc_info.m_SubEntPois[j].m_bIsFinalSubPoi = false;
                }
            }

            // The parent's own SubEntPoi is copied value by value the same way, after all children
            // are built.
            if(loc_item.SubEntPoi != null) {
                loc_info.subEntPoi = new SubEntPoi();
                loc_info.subEntPoi.setBasicType(loc_item.SubEntPoi.getBasicType());
                loc_info.subEntPoi.setBasicHeightLmt(loc_item.SubEntPoi.getBasicHeightLmt());
                loc_info.subEntPoi.setTruckRecommend(loc_item.SubEntPoi.getTruckRecommend());
            }
            // Items are appended in page order, so list index i matches Item[i].
            arrLocInfo.add(loc_info);
        }

        return arrLocInfo;
    }

    // Truck 다수의 서비스 리스트 전송을 위한 기능.
    public ArrayList<LOCINFO> getTruckServiceItemList() {
        // Converts the same page items as getLocInfoList, but for the truck service list. It never
        // reads TotCnt or touches the page total, and it always publishes the clamped item count
        // and search type. It copies the SelfOil, DOil, OTT, OTC and OTCStr fields and the truck
        // block, and adds the first detail item's Item and Cnt. From eCar it keeps only eSID;
        // sub-entry POIs, parking data and the building name are not copied.
        ArrayList<LOCINFO> arrLocInfo = new ArrayList<LOCINFO>();

        MgrConfig mgrConfig = MgrConfig.getInstance();

        //-------------------------------------------
        //결과 수신
        //-------------------------------------------
        int itemCount = Item != null ? Math.max(0, Math.min(ItemCnt, Item.length)) : 0;
        // Written unconditionally, and with no TotCnt == 0 early return here, so a page with items
        // and a zero total still converts them.
        mgrConfig.m_nLocCount = itemCount;
        mgrConfig.m_nSearchType = (SchType > 0 ? SchType : 0);
        for(int i=0;i<itemCount;i++)
        {
            //----------------------------------------
            // Result_Item을 LOCINFO 형태로 변환한다.
            //----------------------------------------
            LOCINFO loc_info = new LOCINFO();
            Result_Item loc_item = Item[i];

            loc_info.m_nPoiID 					= loc_item.PoiID != null && !loc_item.PoiID.equals("") ? Integer.parseInt(loc_item.PoiID) : 0;
            loc_info.m_szLocTitle 				= loc_item.PoiStr;
            loc_info.m_szLocSubTitle			= loc_item.PoiStr;
            loc_info.m_szLcodeAddress 			= loc_item.LHCodeNm;
            loc_info.m_szHcodeAddress 			= loc_item.HCodeNm;
            loc_info.m_LCodeNm                  = loc_item.LCodeNm;
            loc_info.m_szNewAddress 			= loc_item.NAddrStr;
            loc_info.m_szJibun 					= loc_item.JibunStr;
            loc_info.m_nDistance 				= loc_item.Distance > 0 ? loc_item.Distance : -1;
            loc_info.m_nPoiCoordX 				= loc_item.PoiX > 0 ? loc_item.PoiX : 0;
            loc_info.m_nPoiCoordY 				= loc_item.PoiY > 0 ? loc_item.PoiY : 0;
            loc_info.m_nEPoiCoordX 				= loc_item.EPoiX > 0 ? loc_item.EPoiX : 0;
            loc_info.m_nEPoiCoordY 				= loc_item.EPoiY > 0 ? loc_item.EPoiY : 0;

            loc_info.m_szTelNum 			= loc_item.TelNum;

            //오일 포이 정보
            loc_info.m_nSelfOil = loc_item.SelfOil;
            loc_info.m_nDOil = loc_item.DOil;

            // These service fields are copied unchanged; getLocInfoList does not copy them.
            loc_info.m_nOTT = loc_item.OTT;
            loc_info.m_nOTC = loc_item.OTC;
            loc_info.m_strOTCStr = loc_item.OTCStr;
            loc_info.m_strSchTime = loc_item.SchTime;
            loc_info.m_strResultId = loc_item.ResultID;

            // As in getLocInfoList, this runs once per converted item and not at all for an empty
            // page.
            MgrConfig.getInstance().m_nCurPage				= CurPgNo;

            //-------------------------------
            //멀티엔트리 복사
            //-------------------------------
            if(loc_item.MultiEnts != null)
            {
                loc_info.m_nEntCnt 				= loc_item.MultiEnts.EntCnt;
                // Same four-step clamp as getLocInfoList: cap at 16, then null or short Ents, then
                // negatives to 0.
                if( loc_info.m_nEntCnt > 16 )
                    loc_info.m_nEntCnt = 16;
                if( loc_item.MultiEnts.Ents == null )
                    loc_info.m_nEntCnt = 0;
                else if( loc_info.m_nEntCnt > loc_item.MultiEnts.Ents.length )
                    loc_info.m_nEntCnt = loc_item.MultiEnts.Ents.length;
                if( loc_info.m_nEntCnt < 0 )
                    loc_info.m_nEntCnt = 0;

                loc_info.m_nEPoirCoordArr = new int[loc_info.m_nEntCnt][2];

                for(int u=0; u<loc_info.m_nEntCnt;u++)
                {
                    // Scaled by 524288.0 and truncated by the int cast, matching the other
                    // converter so both yield identical entry coordinates.
                    loc_info.m_nEPoirCoordArr[u][0] = (int)(loc_item.MultiEnts.Ents[u][0]*524288.0);
                    loc_info.m_nEPoirCoordArr[u][1] = (int)(loc_item.MultiEnts.Ents[u][1]*524288.0);
                    Log.i("mjkang", "mjkang Ents int coordX : "+loc_info.m_nEPoirCoordArr[u][0]+", int coordY : "+loc_info.m_nEPoirCoordArr[u][1]);
                }
            }
            loc_info.m_nRoadPoi = loc_item.RoadPoi;

            //-------------------------------
            //오일 POI 데이터 복사
            //-------------------------------
            if(loc_item.Opi != null)
            {
                loc_info.m_nGasStationId    = loc_item.Opi.gasStationId != null && !loc_item.Opi.gasStationId.equals("") ? Integer.parseInt(loc_item.Opi.gasStationId) : 0;
                loc_info.m_szInputTime 		= loc_item.Opi.inputTime ;
                loc_info.m_szOilBrand 		= loc_item.Opi.oilBrand;
                loc_info.m_szGasBrand 		= loc_item.Opi.gasBrand ;
                loc_info.m_szGasStationName 	= loc_item.Opi.gasStationName ;
                loc_info.m_bCarWash 			= loc_item.Opi.cwsh_yn.equals("Y") ? true : false;
                loc_info.m_bMaintenance 		= loc_item.Opi.maint_yn.equals("Y") ? true : false;
                loc_info.m_bConvenienceStore 	= loc_item.Opi.cvs_yn.equals("Y") ? true : false;

                // Same clo_yn mapping as getLocInfoList, with unknown codes also stored as 0.
                if(loc_item.Opi.clo_yn.equals("Y"))				loc_info.m_nBusiness = 0;
                else if(loc_item.Opi.clo_yn.equals("N")) 		loc_info.m_nBusiness = 1;
                else if(loc_item.Opi.clo_yn.equals("C")) 		loc_info.m_nBusiness = 2;
                else if(loc_item.Opi.clo_yn.equals("U")) 		loc_info.m_nBusiness = 3;
                else if(loc_item.Opi.clo_yn.equals("T")) 		loc_info.m_nBusiness = 4;
                else   loc_info.m_nBusiness = 0;

                loc_info.m_szLpgState 			= loc_item.Opi.lpg_yn;
                loc_info.m_szSelfStatus 		= loc_item.Opi.self_yn ;
                loc_info.m_szSel24Status 		= loc_item.Opi.sel24_yn ;
                loc_info.m_szTruckPreferential 	= loc_item.Opi.truck_yn ;
                loc_info.m_nOilCount 		= loc_item.Opi.oilCount ;

                //----------------------------------------
                //오일 가이드 유종타입 순서 변경에 따른 수정
                //----------------------------------------
                int oilRows = loc_item.Opi.oilPrices != null ? Math.min(loc_info.m_nOilCount, loc_item.Opi.oilPrices.length) : 0;
                // Rows are bounded by min(oilCount, oilPrices.length), and short rows are skipped,
                // exactly as in getLocInfoList.
                for(int u=0;u<oilRows;u++)
                {
                    if(loc_item.Opi.oilPrices[u] == null || loc_item.Opi.oilPrices[u].length < 2)
                        continue;
                    switch( loc_item.Opi.oilPrices[u][0] )
                    {
                        case 1:	loc_info.m_szGasolinePrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 2:	loc_info.m_szDieselPrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 4:	loc_info.m_szPreGasolinePrice = loc_item.Opi.oilPrices[u][1];
                            break;
                        case 129:	loc_info.m_szLpgPrice	 = loc_item.Opi.oilPrices[u][1];
                            break;
                    }
                }
            }

            if(loc_item.Detail != null)
            {
                loc_info.m_DetailExtCnt = loc_item.Detail.DExt;
                loc_info.m_DetailPnts = loc_item.Detail.Pnts;
                loc_info.m_DetailRepl = loc_item.Detail.Repl;
                loc_info.m_DetailCount = loc_item.Detail.Cnt;

                if(loc_info.m_DetailCount > 0 && loc_item.Detail.Item != null && loc_item.Detail.Item.length > 0)
                {
                    loc_info.m_DetailType = loc_item.Detail.Item[0].Type.equals("") ? 0 : Integer.parseInt(loc_item.Detail.Item[0].Type);
                    loc_info.m_DetailOpiType = loc_item.Detail.Item[0].OpiType;
                    loc_info.m_DetailDesc = loc_item.Detail.Item[0].Desc;
                    loc_info.m_DetailKeys = loc_item.Detail.Item[0].Keys;
                    loc_info.m_DetailCapa = loc_item.Detail.Item[0].Capa;
                    loc_info.m_DetailPics = loc_item.Detail.Item[0].Pics;
                    // Only this converter copies the first detail item's own string array and
                    // count.
                    loc_info.m_DetailItem = loc_item.Detail.Item[0].Item;
                    loc_info.m_DetailItemCnt = loc_item.Detail.Item[0].Cnt;
                }
            }

            //-------------------------------
            //TRUCK DATA 복사
            //-------------------------------
            if(loc_item.truck != null)
            {
                // Truck fields are copied unchanged when the block is present; a missing block
                // leaves these LOCINFO fields unassigned.
                loc_info.m_tTrcid			= loc_item.truck.trcid;
                loc_info.m_tTrcnm			= loc_item.truck.trcnm;
                loc_info.m_tTrlv3			= loc_item.truck.trlv3;
                loc_info.m_tTrconv			= loc_item.truck.trconv;
                loc_info.m_tTrbrnd			= loc_item.truck.trbrnd;
                loc_info.m_tTroil			= loc_item.truck.troil;
                loc_info.m_tTrgas			= loc_item.truck.trgas;
            }

            loc_info.EndFlag = loc_item.EndFlag;
            loc_info.CateID = loc_item.CateID.equals("") ? 0 : Integer.parseInt(loc_item.CateID);
            loc_info.m_RWR = loc_item.RWR;

            // Only the station ID is taken from eCar on this path; charger counts and status are
            // not copied.
            if (loc_item.eCar != null)
                loc_info.m_eSID = loc_item.eCar.eSID;
            arrLocInfo.add(loc_info);
        }

        return arrLocInfo;
    }

    @Override
    public String toString() {
        return "Search_Result{" +
                "TotCnt=" + TotCnt +
                ", CurPgNo=" + CurPgNo +
                ", ItemCnt=" + ItemCnt +
                ", SchType=" + SchType +
                (RWR > 0 ? ", RWR=" + RWR : "") +
                ", Item=" + Arrays.toString(Item) +
                '}';
    }

    /**
     * One search hit as parsed data. Its fields are package-private, so code outside gsondata
     * cannot read them directly, and the converters above are what carry them into LOCINFO. IDs
     * such as PoiID and CateID are held as strings, which the converters parse to integers.
     */
    public class Result_Item {
        String PoiID;
        String PoiStr;
        String AddrCode;
        /**
         * Coordinates are doubles here; the converters keep positive values and store anything
         * else as 0.
         */
        double PoiX;
        double PoiY;
        double EPoiX;
        double EPoiY;
        int SubPoiEx;
        int ClickPg;
        int RecCnt;
        int TotChkIn;
        int DayChkIn;
        String LCodeNm;
        String HCodeNm;
        String LHCodeNm;
        String NAddrStr;
        String JibunStr;
        String CateID;
        String CateTag;
        String TelNum;
        String EntType;
        String BName;
        String PName;
        int Distance;
        int AddrType;
        double SpotPoint;
        int SpotGauge;
        String Comment;
        int SelfOil;
        int DOil;
        int OTT;
        int OTC;
        String OTCStr;
        String SchTime;
        String ResultID;
        int RoadPoi;
        /**
         * Converted through EntCnt and the Ents rows, capped at 16 entries and at the number of
         * rows present.
         */
        MultiEntry MultiEnts;
        OilData Opi;
        /**
         * Holds nested items of this same type. getLocInfoList converts only this one level and
         * ignores any SubEntPois inside the children.
         */
        SubEntPois SubEntPois;
        DetailInfo Detail;
        /**
         * Both the parent's and each child's SubEntPoi are copied value by value into new objects
         * rather than shared.
         */
        SubEntPoi SubEntPoi;
        int EndFlag;
        TruckData truck;
        ECarInfo eCar;
        ParkingInfo ParkingLot;
        int RWR;

        /**
         * Prints a subset of the fields. Detail, SubEntPoi, EndFlag, truck, eCar and ParkingLot
         * are left out, while MultiEnts, Opi and SubEntPois use their own toString.
         */
        @Override
        public String toString() {
            return "Result_Item{" +
                    "PoiID=" + PoiID +
                    ", PoiStr='" + PoiStr + '\'' +
                    ", AddrCode='" + AddrCode + '\'' +
                    ", PoiX=" + PoiX +
                    ", PoiY=" + PoiY +
                    ", EPoiX=" + EPoiX +
                    ", EPoiY=" + EPoiY +
                    ", SubPoiEx=" + SubPoiEx +
                    ", ClickPg=" + ClickPg +
                    ", RecCnt=" + RecCnt +
                    ", TotChkIn=" + TotChkIn +
                    ", DayChkIn=" + DayChkIn +
                    ", LCodeNm='" + LCodeNm + '\'' +
                    ", HCodeNm='" + HCodeNm + '\'' +
                    ", LHCodeNm='" + LHCodeNm + '\'' +
                    ", NAddrStr='" + NAddrStr + '\'' +
                    ", JibunStr='" + JibunStr + '\'' +
                    ", CateID=" + CateID +
                    ", CateTag='" + CateTag + '\'' +
                    ", TelNum='" + TelNum + '\'' +
                    ", EntType=" + EntType +
                    ", BName='" + BName + '\'' +
                    ", Distance=" + Distance +
                    ", AddrType=" + AddrType +
                    ", SpotPoint=" + SpotPoint +
                    ", SpotGauge=" + SpotGauge +
                    ", SelfOil=" + SelfOil +
                    ", DOil=" + DOil +
                    ", OTT=" + OTT +
                    ", OTC=" + OTC +
                    ", OTCStr=" + OTCStr +
                    ", SchTime='" + SchTime + '\'' +
                    ", ResultID=" + ResultID +
                    ", RoadPoi=" + RoadPoi +
                    ", MultiEnts=" + MultiEnts +
                    ", Opi=" + Opi +
                    ", Comment=" + Comment +
                    "', PName='" + PName + '\'' +
                    ", RWR='" + RWR + '\'' +
                    ", SubEntPois='" + SubEntPois + '\'' +
                    '}';
        }
    }

    /**
     * Fuel station block. The converters turn cwsh_yn, maint_yn and cvs_yn into booleans and
     * clo_yn into a business code, while lpg_yn, self_yn, sel24_yn and truck_yn stay strings.
     */
    public class OilData {
        String gasStationId;
        String inputTime;
        String oilBrand;
        String gasBrand;
        String gasStationName;
        String cwsh_yn;
        String maint_yn;
        String cvs_yn;
        String clo_yn;
        String lpg_yn;
        String self_yn;
        String sel24_yn;
        String truck_yn;
        /**
         * Upper bound on the price rows read, further capped by the length of oilPrices.
         */
        int oilCount;
        /**
         * Rows shorter than two cells, and null rows, are skipped by the converters rather than
         * read.
         */
        int[][] oilPrices; // 배열 : [2][{유종},{가격}]

        @Override
        public String toString() {
            return "OilData{" +
                    "gasStationId='" + gasStationId + '\'' +
                    ", inputTime='" + inputTime + '\'' +
                    ", oilBrand='" + oilBrand + '\'' +
                    ", gasBrand='" + gasBrand + '\'' +
                    ", gasStationName='" + gasStationName + '\'' +
                    ", cwsh_yn='" + cwsh_yn + '\'' +
                    ", maint_yn='" + maint_yn + '\'' +
                    ", cvs_yn='" + cvs_yn + '\'' +
                    ", clo_yn='" + clo_yn + '\'' +
                    ", lpg_yn='" + lpg_yn + '\'' +
                    ", self_yn='" + self_yn + '\'' +
                    ", sel24_yn='" + sel24_yn + '\'' +
                    ", truck_yn='" + truck_yn + '\'' +
                    ", oilCount='" + oilCount + '\'' +
                    ", oilPrices=" + Arrays.toString(oilPrices) +
                    '}';
        }
    }

    /**
     * Both TotCnt and Item.length bound the conversion, and the smaller one wins.
     */
    public class SubEntPois {
        int TotCnt;
        Result_Item[] Item;

        @Override
        public String toString() {
            return "SubEntPois{" +
                    "TotCnt=" + TotCnt +
                    ", Item=" + Arrays.toString(Item) +
                    '}';
        }
    }

    /**
     * Cnt decides whether the first DetailInfo_Item is read; DExt, Pnts and Repl are copied
     * whenever the block exists.
     */
    public class DetailInfo {
        int DExt;
        float Pnts;
        int Repl;
        int Cnt;//몇개의 디테일 정보가 존재하는가
        DetailInfo_Item[] Item;

        @Override
        public String toString() {
            return "DetailInfo{" +
                    ", DExt=" + DExt +
                    ", Pnts=" + Pnts +
                    ", Repl=" + Repl +
                    "Cnt=" + Cnt +
                    Item.toString() +
                    '}';
        }

        /**
         * Type is a numeric string parsed to int, with an empty string read as 0. Item and Cnt are
         * copied only by getTruckServiceItemList.
         */
        public class DetailInfo_Item {
            String Type;
            String OpiType;
            int Capa;
            String Desc;
            String Keys;
            int Pics;
            String[] Item;
            int Cnt;

            @Override
            public String toString() {
                return "DetailInfo_Item{" +
                        "Type=" + Type +
                        ", OpiType=" + OpiType +
                        ", Capa=" + Capa +
                        ", Desc=" + Desc +
                        ", Keys=" + Keys +
                        ", Pics=" + Pics +
                        ", Item=" + Item +
                        ", Cnt=" + Cnt +
                        '}';
            }
        }
    }

    /**
     * Copied field for field into LOCINFO, and only by getTruckServiceItemList.
     */
    public class TruckData {
        String trcid;
        String trcnm;
        String trlv3;
        int trconv;
        int trbrnd;
        String troil;
        String trgas;

        @Override
        public String toString() {
            return "TruckData{" +
                    "trcid='" + trcid + '\'' +
                    ", trcnm='" + trcnm + '\'' +
                    ", trlv3='" + trlv3 + '\'' +
                    ", trconv='" + trconv + '\'' +
                    ", trbrnd='" + trbrnd + '\'' +
                    ", troil='" + troil + '\'' +
                    ", trgas='" + trgas + '\'' +
                    '}';
        }
    }

    /**
     * Both converters read eSID. Only getLocInfoList copies the rest, including eChTypes, the fast
     * and slow arrays by index, and the status strings.
     */
    public class ECarInfo {
        String eSID;						//충전소 고유 아이디
        String eAID;						//충전 가능 아이디
        String eAgency;						//충전소 관리 사업자
        String eCls;							//충전 방식
        String eStat;						//충전기 통신 상태
        String[] eFast;						//급속 정보 [0]충전기모델 [1]급속갯수 [2]단일(concurrent)/공용(vacant)
        String[] eSlow;						//완속 정보 [0]충전기모델(SC02(1)+고성능(1)+내결빙(1)+음성(2)) [1]완속 갯수
        /**
         * Copied into LOCINFO.eChType up to the shorter of the two lengths.
         */
        int[] eChTypes;

        //충전소 대표 상태, eStationRepresentativeStatus = [0] : 급속 충전소 대표 상태, [1] : 완속 충전소 대표 상태
        //eFastChargerStatus : 급속 상태 텍스트
        int[] eStationRepresentativeStatus;
        String inputTime; // 입력일자

        String eFastChargerStatus;     // 급속 충전소 구간 상태
        String eFastChargerPossiCnt;   // 급속 각 구간별 개수 ex) 선충전 is 0, 후충전 is 2
        String eFastChargerPossiCntTxt;    // 급속 각 구간별 개수 Str '/' ex) 0/2

        String eSlowChargerStatus;     // 완속 충전소 구간 상태
        String eSlowChargerPossiCnt;   // 완속 각 구간별 개수 ex) 선충전 is 0, 후충전 is 2
        String eSlowChargerPossiCntTxt;    // 완속 각 구간별 개수 Str '/' ex) 0/2

        @Override
        public String toString() {
            return "eCar :: {" +
                    "eSID=" + eSID +
                    ", eAID=" + eAID +
                    ", eAgency=" + eAgency +
                    ", eCls=" + eCls +
                    ", eStat=" + eStat +
                    ", eFast=" + Arrays.toString(eFast) +
                    ", eSlow=" + Arrays.toString(eSlow) +
                    ", inputTime=" + inputTime +
                    ", eStationRepresentativeStatus=" + Arrays.toString(eStationRepresentativeStatus) +
                    ", eFastChargerStatus=" + eFastChargerStatus +
                    ", eFastChargerPossiCnt=" + eFastChargerPossiCnt +
                    ", eFastChargerPossiCntTxt=" + eFastChargerPossiCntTxt +
                    ", eSlowChargerStatus=" + eSlowChargerStatus +
                    ", eSlowChargerPossiCnt=" + eSlowChargerPossiCnt +
                    ", eSlowChargerPossiCntTxt=" + eSlowChargerPossiCntTxt +
                    '}';
        }
    }

    /**
     * All counts are strings, copied to LOCINFO without parsing by getLocInfoList;
     * getTruckServiceItemList does not read this block.
     */
    public class ParkingInfo {
        String ParkingId;
        String inputTime;					//입력일자
        String totalCnt;					//총 주차 대수
        String usingCnt;					//사용 중인 주차 대수
        String availCnt;					//사용 가능한 주차 대수

        @Override
        public String toString() {
            return "ParkingLot{" +
                    "ParkingId='" + ParkingId  +
                    ", inputTime='" + inputTime +
                    ", totalCnt='" + totalCnt +
                    ", usingCnt='" + usingCnt +
                    ", availCnt='" + availCnt +
                    '}';
        }
    }
}
