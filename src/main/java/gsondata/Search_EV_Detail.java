/*
 * Holds one electric vehicle charging station detail record in public fields and copies its
 * business, charger and status fields into a LOCINFO through toDetailInfo. The constructor calls
 * clear(), so a new object has no null fields and each array has a fixed length. toDetailInfo
 * reads up to index 2 of eFast and index 1 of eSlow, which those lengths allow. Arrays are passed
 * to the LOCINFO by reference, not copied.
 */
package gsondata;

import java.util.Arrays;

import kr.cyretro.atlantruck.struct.LOCINFO;

public class Search_EV_Detail {

    public int PoiId;
    public String PoiStr;
    public String CateID;
    public String PoiX,PoiY;
    public String EPoiX,EPoiY;
    public String Distance;
    public String LHCodeNm;
    public String NAddrStr;
    public String JibunStr;
    public String TelNum;
    public String eSID; //충전소ID
    public String eAID; //운영사ID
    public String eCls; //환경부 충전소구분코드
    public int[] eChTypes;//충전기타입별개수
    public String[] eFast; //급속충전기[0]명칭, [1]개수, [2]최대출력타입(급속상, 급속중, 급속하)
    public String[] eSlow; //완속충전기 [0]명칭, [1]개수
    public String eAgency; //공공기관여부
    public String eRate; //요금정보
    public String[] eLocs;
    public Search_EV_Detail_Biz Biz;
    public String eFee;
    public String inputTime;	//전기차충전소_입력일시
    public int[] eStationRepresentativeStatus;	//전기차충전소_운영여부[0],대표시설여부[1]
    public String eFastChargerStatus;	//급속 충전기 상태코드
    public String eFastChargerPossiCnt;	//급속충전기 이용가능 충전기 수
    public String eFastChargerPossiCntTxt;	//급속 충전기상태
    public String eSlowChargerStatus;	//완속 충전기 상태코드
    public String eSlowChargerPossiCnt;	//완속충전기 이용가능 충전기 수
    public String eSlowChargerPossiCntTxt;	//완속 충전기상태

    /**
     * Running clear() here means every String and array field starts non-null.
     */
    public Search_EV_Detail() {
        clear();
    }

    /**
     * Allocates a new Biz and new arrays rather than emptying the old ones, so a LOCINFO that
     * already received the old arrays keeps them. New String slots start null and int slots start
     * 0.
     */
    public void clear() {
        PoiId = 0;
        PoiStr = "";
        CateID = "";
        PoiX = ""; PoiY = "";
        EPoiX = ""; EPoiY = "";
        Distance = "";
        LHCodeNm = "";
        NAddrStr = "";
        JibunStr = "";
        TelNum = "";
        Biz = new Search_EV_Detail_Biz();
        eSID = ""; //충전소 ID
        eAID = ""; //운영사 ID
        eAgency = "";
        eRate = "";
        eCls = "";//환경부충전소 구분코드
        eFast = new String[3]; //급속충전기정보 [0]명칭, [1]개수, [2]최대출력타입(급속상/급속중/급속하)
        eSlow = new String[2]; //완속충전기정보 [0]명칭, [1]개수
        eLocs = new String[2]; //주소동네
        eChTypes = new int[4]; //완급속 충전기 종류별 개수
        eFee = "";
        inputTime = "";
        eStationRepresentativeStatus = new int[3];
        eFastChargerStatus = "";
        eFastChargerPossiCnt = "";
        eFastChargerPossiCntTxt = "";
        eSlowChargerStatus = "";
        eSlowChargerPossiCnt = "";
        eSlowChargerPossiCntTxt = "";
    }

    /**
     * Writes into the caller's li, which must be non-null with an m_eBiz array of at least four
     * slots. Biz is flattened into text; for example, Cnt 2 with Item {"a","b"} gives "2" and "[a,
     * b]", and a null Item gives "null".
     */
    public void toDetailInfo(LOCINFO li) {
        li.m_eBiz[0] = Biz.Status;
        li.m_eBiz[1] = Biz.Memo;
        li.m_eBiz[2] = String.valueOf(Biz.Cnt);
        li.m_eBiz[3] = Arrays.toString(Biz.Item);
        li.m_eSID = this.eSID;
        li.m_eAID = this.eAID;
        li.m_eCls = this.eCls;
        // The block reads indices 0 to 2, so eFast needs at least three elements, as clear()
        // allocates; an empty array skips it.
        if (eFast.length > 0) {
            li.m_eFastName = eFast[0];
            li.m_eFastCnt = eFast[1]; //전체 급속충전기 개수
            li.m_eFastChargeType = eFast[2];
            li.eChType = this.eChTypes;
        }
        // Indices 0 and 1 are read, so eSlow needs at least two elements, which clear() provides.
        if (eSlow.length > 0) {
            li.m_eSlowName = eSlow[0];
            li.m_eSlowCnt = eSlow[1];
        }
        // This assignment runs whatever eFast holds. The eChTypes and eStationRepresentativeStatus
        // arrays are then shared, so later edits through either object show in the other.
        li.eChType = this.eChTypes; //각 충전기별 개수
        li.m_eInputTime = this.inputTime;	//전기차충전소_입력일시
        li.m_eStationRepresentativeStatus = this.eStationRepresentativeStatus;	//전기차충전소_운영여부[0],대표시설여부[1]
        li.m_eFastChargerStatus = this.eFastChargerStatus;	//급속 충전기 상태코드
        li.m_eFastChargerPossiCnt = this.eFastChargerPossiCnt;	//급속충전기 이용가능 충전기 수
        li.m_eFastChargerPossiCntTxt = this.eFastChargerPossiCntTxt;	//급속 충전기상태
        li.m_eSlowChargerStatus = this.eSlowChargerStatus;	//완속 충전기 상태코드
        li.m_eSlowChargerPossiCnt = this.eSlowChargerPossiCnt;	//완속충전기 이용가능 충전기 수
        li.m_eSlowChargerPossiCntTxt = this.eSlowChargerPossiCntTxt;	//완속 충전기상태
    }

    @Override
    public String toString() {
        return "Search_EV_Detail :: { PoiId=" + PoiId +
                ", CateID=" + CateID +
                ", Distance=" + Distance +
                ", LHCodeNm=" + LHCodeNm +
                ", NAdderStr=" + NAddrStr +
                ", JibunStr=" + JibunStr +
                ", TelNum=" + TelNum +
                Biz.toString() +
                ", eSID=" + eSID +
                ", eAID=" + eAID +
                ", eAgency=" + eAgency +
                ", eRate=" + eRate +
                ", eCls=" + eCls +
                ", eFast=" + Arrays.toString(eFast) +
                ", eSlow=" + Arrays.toString(eSlow) +
                ", eLocs=" + Arrays.toString(eLocs) +
                ", eFee=" + eFee +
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

    /**
     * toDetailInfo reads this shape field by field; Cnt is not checked against Item.length.
     */
    public class Search_EV_Detail_Biz {
        public String Status;
        public String Memo;
        public int Cnt;
        public String[] Item;

        @Override
        public String toString() {
            return ", Search_EV_Detail_Biz { " +
                    "Status=" + Status +
                    ", Memo=" + Memo +
                    ", Cnt=" + Cnt +
                    ", Item=" + Arrays.toString(Item) +
                    '}';
        }
    }

}
