/*
 * Converts one page of search results into a list of LOCINFO objects and, as a side effect, writes
 * paging and count values into the shared MgrConfig singleton. Each Result_EV_Item may carry a
 * MultiEntry block of entrance coordinates and an ECarInfo block of charger fields, and both are
 * flattened into the same LOCINFO. getLocInfoList reads only the first ItemCnt entries of Item.
 * The isEnableConfig flag gates most of the config writes, but a zero TotCnt resets the counts,
 * and a non-empty page sets m_nCurPage, whatever the flag.
 */
package gsondata;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.MultiEntry;
import kr.cyretro.atlantruck.struct.LOCINFO;

/**
 * TotCnt drives the page count, while ItemCnt, not Item.length, is how many entries get converted,
 * so Item must hold at least ItemCnt elements.
 */
public class Search_EV_List {
    public int TotCnt;
    public int CurPgNo;
    public int ItemCnt;
    public int SchType;
    public Result_EV_Item[] Item;

    /**
     * Non-static inner class whose package-private fields are read here only by getLocInfoList;
     * its toString leaves out EndFlag and eCar.
     */
    public class Result_EV_Item {
        String PoiID;        //장소 ID
        String PoiStr;        //장소명
        String AddrCode;      //동코드(ex.50130103)
        double PoiX;          //장소의 X좌표
        double PoiY;          //장소의 Y좌표
        double EPoiX;         //입구 X좌표
        double EPoiY;         //입구 Y좌표
        int SubPoiEx;         //아파트, 빌딩 등 부속건물 존재 여부
        int ClickPg;          //Dummy
        int RecCnt;           //Dummy
        int TotChkIn;         //Dummy
        int DayChkIn;         //Dummy
        String LCodeNm;       //법정동명
        String HCodeNm;       //행정동명
        String LHCodeNm;      //법정동명 + 행정동명
        String NAddrStr;      //도로명 주소
        String JibunStr;      //지번 주소
        String CateID;
        String TelNum;        //전화번호
        String EntType;       //Dummy
        String BName;         //빌딩명
        int Distance;         //거리(Meter)
        int AddrType;         //주소타입(LCode, HCode...)
        double SpotPoint;     //Dummy
        int SpotGauge;        //Dummy
        String SchTime;
        String ResultID;
        int RoadPoi;
        String Comment;       //Dummy
        String PName;         //지점명
        int EndFlag;          //0 : 상위 주소 검색중 아님, 0 이외의 값 : 상위 주소 검색중
        MultiEntry MultiEnts; //다중 입구 정보
        ECarInfo eCar;

        @Override
        public String toString() {
            return "Result_EV_Item{" +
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
                    ", TelNum='" + TelNum + '\'' +
                    ", EntType=" + EntType +
                    ", BName='" + BName + '\'' +
                    ", Distance=" + Distance +
                    ", AddrType=" + AddrType +
                    ", SpotPoint=" + SpotPoint +
                    ", SpotGauge=" + SpotGauge +
                    ", SchTime='" + SchTime + '\'' +
                    ", ResultID=" + ResultID +
                    ", RoadPoi=" + RoadPoi +
                    ", MultiEnts=" + MultiEnts +
                    ", Comment=" + Comment + '\'' +
                    ", PName='" + PName + '\'' +
                    '}';
        }
    }

    /**
     * Optional per-item block; eFast and eSlow are read by position rather than by key when copied
     * into LOCINFO.
     */
    public class ECarInfo{
        String eSID;
        String eAID;
        String eAgency;
        String eCls;
        String eStat;
        /**
         * Positions 0, 1 and 2 go to m_eFastName, m_eFastCnt and m_eFastChargeType.
         */
        String[] eFast;
        /**
         * Positions 0 and 1 go to m_eSlowName and m_eSlowCnt.
         */
        String[] eSlow;
        int[] eChTypes;
        String inputTime;
        int[] eStationRepresentativeStatus;
        String eFastChargerStatus;
        String eFastChargerPossiCnt;
        String eFastChargerPossiCntTxt;
        String eSlowChargerStatus;
        String eSlowChargerPossiCnt;
        String eSlowChargerPossiCntTxt;

        @Override
        public String toString() {
            return "eCar :: {" +
                    "eSID=" + eSID +
                    ", eAID=" + eAID +
                    ", eAgency=" + eAgency +
                    ", eCls=" + eCls +
                    ", eStat=" + eStat  +
                    ", eFast=" + Arrays.toString(eFast) +
                    ", eSlow=" + Arrays.toString(eSlow) +
                    ", eChTypes=" + Arrays.toString(eChTypes) +
                    ", inputTime=" + inputTime +
                    ", eStationRepresentativeStatus=" + Arrays.toString(eStationRepresentativeStatus) +
                    ", eFastChargerStatus=" + eFastChargerStatus +
                    ", eFastChargerPossiCnt=" + eFastChargerPossiCnt +
                    ", eFastChargerPossiCntTxt=" + eFastChargerPossiCntTxt +
                    ", eSlowChargerStatus=" + eSlowChargerStatus +
                    ", eSlowChargerPossiCnt=" + eSlowChargerPossiCnt +
                    ", eSlowChargerPossiCntTxt=" + eSlowChargerPossiCntTxt +
                    "}";
        }
    }

    /**
     * Same as getLocInfoList(true), so the MgrConfig totals, page count, item count and search
     * type are all updated.
     */
    public ArrayList<LOCINFO> getLocInfoList()
    {
        return getLocInfoList(true);
    }

    /**
     * Returns a new list on every call, with one LOCINFO per converted item in the same order as
     * Item.
     */
    public ArrayList<LOCINFO> getLocInfoList(boolean isEnableConfig)
    {
        MgrConfig mgrConfig = MgrConfig.getInstance();

        ArrayList<LOCINFO> locList = new ArrayList<LOCINFO>();

        // Zero total resets the config counts even when isEnableConfig is false and returns an
        // empty list without looking at ItemCnt or Item.
        if(TotCnt == 0)
        {
            mgrConfig.m_nLocTotCnt = 0;
            mgrConfig.m_nTotalPage = 0;
            return locList;
        }
        if (isEnableConfig) {
            mgrConfig.m_nLocTotCnt = TotCnt;
            // Ceiling division by 50: TotCnt 120 gives 120 / 50 = 2, remainder 20 adds one page,
            // so 3; TotCnt 100 stays 2.
            mgrConfig.m_nTotalPage = TotCnt / 50;
            if(TotCnt % 50 > 0) {
                mgrConfig.m_nTotalPage += 1;
            }
        }
        if (isEnableConfig) {
            mgrConfig.m_nLocCount = ItemCnt;
            // Negative SchType is stored as 0.
            mgrConfig.m_nSearchType = (SchType > 0) ? SchType : 0;
        }
        for (int i = 0; i < ItemCnt; i++)
        {
            LOCINFO loc = new LOCINFO();
            Result_EV_Item resItem = Item[i];

            // A null or empty PoiID becomes 0; any other text must be a decimal integer, or
            // parseInt throws NumberFormatException and the whole conversion stops with no list
            // returned.
            loc.m_nPoiID = resItem.PoiID != null && !resItem.PoiID.equals("") ? Integer.parseInt(resItem.PoiID) : 0;
            loc.m_szLocTitle = resItem.PoiStr;
            // Title and subtitle both take PoiStr.
            loc.m_szLocSubTitle = resItem.PoiStr;
            // The combined LHCodeNm fills m_szLcodeAddress, while plain LCodeNm goes to m_LCodeNm.
            loc.m_szLcodeAddress = resItem.LHCodeNm;
            loc.m_szHcodeAddress = resItem.HCodeNm;
            loc.m_LCodeNm = resItem.LCodeNm;
            loc.m_szNewAddress = resItem.NAddrStr;

            loc.m_szJibun = resItem.JibunStr;

            loc.m_szBuildingName = resItem.BName;
            loc.m_PName = resItem.PName;
            // Distance 0 or negative becomes -1, so callers see one marker for every non-positive
            // value.
            loc.m_nDistance = (resItem.Distance > 0) ? resItem.Distance : -1;

            // Non-positive coordinates, for both the place and its entrance, are stored as 0.
            loc.m_nPoiCoordX = (resItem.PoiX > 0) ? resItem.PoiX : 0;
            loc.m_nPoiCoordY = (resItem.PoiY > 0) ? resItem.PoiY : 0;
            loc.m_nEPoiCoordX = (resItem.EPoiX > 0) ? resItem.EPoiX : 0;
            loc.m_nEPoiCoordY = (resItem.EPoiY > 0) ? resItem.EPoiY : 0;

            loc.m_bAttatchedBuilding = (resItem.SubPoiEx > 0) ? true : false;
            loc.m_nAddrType = (resItem.AddrType > 0) ? resItem.AddrType : 0;
            loc.m_szTelNum = resItem.TelNum;

            // Written once per item with the same CurPgNo, and not gated by isEnableConfig; it is
            // left untouched when ItemCnt is 0.
            MgrConfig.getInstance().m_nCurPage = CurPgNo;

            loc.m_strSchTime = resItem.SchTime;
            loc.m_strResultId = resItem.ResultID;
            loc.m_nAddrecode = resItem.AddrCode;

            MultiEntry ents = resItem.MultiEnts;
            if (ents != null)
            {
                loc.m_nEntCnt = ents.EntCnt;

                // Caps the entrance count at 16, so the array below holds at most 16 pairs; a
                // negative EntCnt makes the array allocation throw NegativeArraySizeException.
                if (loc.m_nEntCnt > 16)
                    loc.m_nEntCnt = 16;

                loc.m_nEPoirCoordArr = new int[loc.m_nEntCnt][2];

                for (int k = 0; k < loc.m_nEntCnt; k++) {
                    // Each coordinate is multiplied by 524288 and truncated toward zero by the int
                    // cast, e.g. 1.25 becomes 655360; Ents needs at least m_nEntCnt rows of two
                    // values.
                    loc.m_nEPoirCoordArr[k][0] = (int) (ents.Ents[k][0] * 524288);
                    loc.m_nEPoirCoordArr[k][1] = (int) (ents.Ents[k][1] * 524288);

                    // Logs every converted entrance pair at info level.
                    Log.i("ejbaek", "ejbaek Ents int coordX : " + loc.m_nEPoirCoordArr[k][0] + ", int coordY : " + loc.m_nEPoirCoordArr[k][1]);
                }
            }
            loc.m_nRoadPoi = resItem.RoadPoi;

            ECarInfo eCar = resItem.eCar;
            if (eCar != null) {
                loc.m_eSID = eCar.eSID;
                loc.m_eAID = eCar.eAID;
                loc.m_eAgency = eCar.eAgency;
                loc.m_eCls = eCar.eCls;
                loc.m_eStat = eCar.eStat;
                // A non-empty eFast is read at indexes 1 and 2 as well, so it needs three entries
                // or ArrayIndexOutOfBoundsException is thrown; eChTypes is copied only in this
                // branch, and a null eFast or eSlow throws NullPointerException.
                if(eCar.eFast.length > 0) {
                    loc.m_eFastName = eCar.eFast[0];
                    loc.m_eFastCnt = eCar.eFast[1];
                    loc.m_eFastChargeType = eCar.eFast[2];
                    loc.eChType = eCar.eChTypes;
                }
                if(eCar.eSlow.length > 0) {
                    loc.m_eSlowName = eCar.eSlow[0];
                    loc.m_eSlowCnt = eCar.eSlow[1];
                }
                loc.m_eInputTime = eCar.inputTime;
                // Assigns the array reference, so LOCINFO and ECarInfo share the same int array.
                loc.m_eStationRepresentativeStatus = eCar.eStationRepresentativeStatus;
                loc.m_eFastChargerStatus = eCar.eFastChargerStatus;
                loc.m_eFastChargerPossiCnt = eCar.eFastChargerPossiCnt;
                loc.m_eFastChargerPossiCntTxt = eCar.eFastChargerPossiCntTxt;
                loc.m_eSlowChargerStatus = eCar.eSlowChargerStatus;
                loc.m_eSlowChargerPossiCnt = eCar.eSlowChargerPossiCnt;
                loc.m_eSlowChargerPossiCntTxt = eCar.eSlowChargerPossiCntTxt;
            }

            loc.EndFlag = resItem.EndFlag;
            // An empty CateID gives 0, otherwise Integer.valueOf parses it and the result is
            // unboxed; a null CateID throws NullPointerException and non-numeric text throws
            // NumberFormatException.
            if (resItem.CateID.equals("")) {
                loc.CateID = 0;
            } else {
                loc.CateID = Integer.valueOf(resItem.CateID);
            }

            locList.add(loc);
        }

        return locList;
    }

    /**
     * Arrays.toString calls each item's own toString, and the label printed is Search_EV_Result.
     */
    @Override
    public String toString() {
        return "Search_EV_Result{" +
                "TotCnt=" + TotCnt +
                ", CurPgNo=" + CurPgNo +
                ", ItemCnt=" + ItemCnt +
                ", SchType=" + SchType +
                ", Item=" + Arrays.toString(Item) +
                '}';
    }
}
