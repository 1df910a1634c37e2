/*
 * Holds one place record as public mutable fields: id, coordinates, entrance points, names,
 * addresses, phone, and many category-specific values. setFromCheckFavorite fills it from an
 * encrypted server favorite entry. It decrypts each field through the cipher held by MgrConfig and
 * cleans the text through AppState. setFromFavorite fills a smaller set of fields from a plain
 * entry. copy and reset duplicate the record or return it to its declared defaults, while
 * toLocInfo and toFavoritePoint project it into the other structures. Equality depends on poiId
 * alone and works against either another SearchPoi or a LOCINFO.
 */
package kr.cyretro.atlantruck.scenario;

import android.util.Log;

import gsondata.Check_Favorite_List;
import gsondata.Favorite_List;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;

public class SearchPoi {
    /**
     * These four strings have no initializer, so they start as null rather than empty. reset
     * returns them to null and toLocInfo passes them on unchanged, so readers of the LOCINFO
     * values must allow null.
     */
    public String distanceToVia;
    public String distanceToViaUnit;
    public String addSpendTimeDesc;
    public String priceUnit;
    public boolean goalRegistered;
    public int recordNo;
    public int startIndex;
    public int totalCount;
    public int rmdRoadPoi;
    public int roadPoi;
    public int dbKey = 0;
    public int status = 0;
    /**
     * Fixed-point copies of poiX and poiY, set only in setFromCheckFavorite as the value times
     * 524288 cast to int. For example, poiX 1.25 gives 655360.
     */
    public int poiXScaled = 0;
    public int poiYScaled = 0;
    public int accessType = 0;
    public int branchLevel = 0;
    public int searchType = 0;
    public int category = 0;
    public int poiId = 0;
    public int regId = 0;
    public double poiX = 0;
    public double poiY = 0;
    public double entX = 0.0;
    public double entY = 0.0;
    /**
     * Text fields start as empty strings, not null, and reset restores that. toLocInfo and
     * getAddressForDisplay still check for null because the loaders and callers assign these
     * fields directly.
     */
    public String poiName = "";
    public String subTitle = "";
    public String lcodeAddress = "";
    public String hcodeAddress = "";
    public String newAddress = "";
    public String jibunAddress = "";
    public String buildingName = "";
    public int distance = 0;
    public int weatherNum = 0;
    public String telNum = "";
    public String detailAddr = "";
    public int attachedCount = 0;
    public int addrType = 0;
    public String addrecode = "";
    public String favoriteTime = "";
    /**
     * Kept as ints here and turned into decimal strings only when toLocInfo copies them.
     */
    public int year = 0;
    public int month = 0;
    public int day = 0;
    public int scheduleHour = 0;
    public int scheduleMinute = 0;
    public int scheduleSecond = 0;
    public String schTime = "";
    public String resultId = "";
    public int entCnt = 0;
    /**
     * Starts and resets as 16 zeroed rows. setFromCheckFavorite replaces it with exactly entCnt
     * rows of scaled x,y values, and toLocInfo copies at most 16 rows.
     */
    public int[][] multiEnts = new int[16][2]; // int[ent갯수][2]
    /**
     * Filled from client_regtime by setFromCheckFavorite, with 0 when that is empty, or from
     * lastvisittime by setFromFavorite.
     */
    public long regTime = 0;
    public int myplaceId = 0;
    public int homeCom = 0;
    /**
     * Defaults to "del" and reset restores it. setFromCheckFavorite overwrites it only when the
     * server sends a non-empty type.
     */
    public String type = "del";
    public int detailType = 0;
    public String pName = "";
    public int gasHasCvs = 0;
    public int gasHasMaintenance = 0;
    public int gasHasCarWash = 0;
    public int gasBizState = 0;
    public int gasStationType = 0;
    public int gasSelf = 0;
    public int gasSel24 = 0;
    public String gasOilBrandName = "";
    public String gasLpgBrandName = "";
    public String gasPriceUpdateTime = "";
    public String etcDesc = "";
    public String gasStationName = "";
    public int addTime = 0;
    public int recomendRank = 0;
    public int visitCount = 0;
    /**
     * Neither loader in this class sets startTime. visitTime comes from the server only when that
     * value is non-empty, and both are carried by copy, toLocInfo and toFavoritePoint.
     */
    public long startTime = 0;
    public long visitTime = 0;
    public int weekdayVisitCount = 0;
    public int weekendVisitCount = 0;
    public double startPoiX = 0.0;
    public double startPoiY = 0.0;
    /**
     * Starts and resets at 1 rather than 0; copy and toLocInfo carry it as is.
     */
    public int endFlag = 1;
    public int viaIndex = 0;
    public double onRpLinkIdDir = 0.0;
    public double mapperId = 0.0;
    public String lcodeName = "";
    public int hasDetailInfo = 0;
    public int descriptionCode = 0;
    public String eSid = "";
    public String eDesc = "";
    public boolean isOnRp = false;
    public boolean isRecommend = false;
    public String descRepresent = "";
    public int agencyFlag = 0;
    public String agencyName = "";
    public int fastChargerCnt = 0;
    public int slowChargerCnt = 0;
    public int stConnectType = 0;
    public int chargeableCnt = 0;
    public int freeChargerCnt = 0;
    public int reachable = 0;
    public int chargeCntToGoal = 0;
    public boolean isFeeType = false;
    public int maxChargeSpeed = 0;
    public int chargeSpeedFlag = 0;
    public String strChargeableCnt = "";
    public String strFreeChargerCnt = "";
    public String strDescRate = "";
    public String strChargeSpeed = "";
    public String foodStrPriceUnit = "";
    public int foodTotalSigu = 0;
    public int foodIsParkAble = 0;
    public double foodRecommendPoint = 0.0;
    public double foodSatisfaction = 0.0;
    public boolean foodIs24H = false;
    public boolean foodIsRepresent = false;
    public boolean foodIsDriveThru = false;
    public int foodReviewCnt = 0;
    public String foodFeatureKeyword = "";
    public String foodKeyword = "";
    public String foodBizMemo = "";
    public String foodBizStatus = "";
    public String foodSigu = "";
    public String foodBrandCode = "";
    public String parkingId = "";
    public String inputTime = "";
    public String totalCnt = "";
    public String usingCnt = "";
    public String availCnt = "";
    
    /**
     * -1 at start and after reset, and copy carries it over; resetFlag is cleared by reset.
     */
    public int selectedIndex = -1;
    public int resetFlag = 0;

    /**
     * Field-by-field duplicate. Primitives and strings are assigned directly, so changing a
     * primitive or reassigning a field on one item afterwards does not show in the other.
     */
    public SearchPoi copy() {
        SearchPoi item = new SearchPoi();
        item.dbKey = this.dbKey;
        item.status = this.status;
        item.poiXScaled = this.poiXScaled;
        item.poiYScaled = this.poiYScaled;
        item.accessType = this.accessType;
        item.branchLevel = this.branchLevel;
        item.searchType = this.searchType;
        item.poiId = this.poiId;
        item.regId = this.regId;
        item.poiX = this.poiX;
        item.poiY = this.poiY;
        item.entX = this.entX;
        item.entY = this.entY;
        item.poiName = this.poiName;
        item.subTitle = this.subTitle;
        item.lcodeAddress = this.lcodeAddress;
        item.hcodeAddress = this.hcodeAddress;
        item.newAddress = this.newAddress;
        item.jibunAddress = this.jibunAddress;
        item.buildingName = this.buildingName;
        item.distance = this.distance;
        item.telNum = this.telNum;
        item.detailAddr = this.detailAddr;
        item.attachedCount = this.attachedCount;
        item.addrType = this.addrType;
        item.addrecode = this.addrecode;
        item.favoriteTime = this.favoriteTime;
        item.year = this.year;
        item.month = this.month;
        item.day = this.day;
        item.scheduleHour = this.scheduleHour;
        item.scheduleMinute = this.scheduleMinute;
        item.scheduleSecond = this.scheduleSecond;
        item.rmdRoadPoi = this.rmdRoadPoi;
        item.roadPoi = this.roadPoi;
        item.schTime = this.schTime;
        item.resultId = this.resultId;
        item.entCnt = this.entCnt;
        item.multiEnts = this.multiEnts;
        item.regTime = this.regTime;
        item.myplaceId = this.myplaceId;
        item.homeCom = this.homeCom;
        item.type = this.type;
        item.detailType = this.detailType;
        item.pName = this.pName;
        item.endFlag = this.endFlag;
        item.gasHasCvs = this.gasHasCvs;
        item.gasHasMaintenance = this.gasHasMaintenance;
        item.gasHasCarWash = this.gasHasCarWash;
        item.gasBizState = this.gasBizState;
        item.gasStationType = this.gasStationType;
        item.gasSelf = this.gasSelf;
        item.gasSel24 = this.gasSel24;
        item.gasOilBrandName = this.gasOilBrandName;
        item.gasLpgBrandName = this.gasLpgBrandName;
        item.gasPriceUpdateTime = this.gasPriceUpdateTime;
        item.etcDesc = this.etcDesc;
        item.gasStationName = this.gasStationName;
        item.recomendRank = this.recomendRank;
        item.visitCount = this.visitCount;
        item.startTime = this.startTime;
        item.visitTime = this.visitTime;
        item.weekdayVisitCount = this.weekdayVisitCount;
        item.weekendVisitCount = this.weekendVisitCount;
        item.startPoiX = this.startPoiX;
        item.startPoiY = this.startPoiY;
        item.viaIndex = this.viaIndex;
        item.onRpLinkIdDir = this.onRpLinkIdDir;
        item.mapperId = this.mapperId;
        item.lcodeName = this.lcodeName;
        item.hasDetailInfo = this.hasDetailInfo;
        item.descriptionCode = this.descriptionCode;
        item.eSid = this.eSid;
        item.eDesc = this.eDesc;
        item.isOnRp = this.isOnRp;
        item.isRecommend = this.isRecommend;
        item.descRepresent = this.descRepresent;
        item.distanceToVia = this.distanceToVia;
        item.distanceToViaUnit = this.distanceToViaUnit;
        item.addSpendTimeDesc = this.addSpendTimeDesc;
        item.agencyFlag = this.agencyFlag;
        item.agencyName = this.agencyName;
        item.fastChargerCnt = this.fastChargerCnt;
        item.slowChargerCnt = this.slowChargerCnt;
        item.stConnectType = this.stConnectType;
        item.chargeableCnt = this.chargeableCnt;
        item.freeChargerCnt = this.freeChargerCnt;
        item.reachable = this.reachable;
        item.chargeCntToGoal = this.chargeCntToGoal;
        item.isFeeType = this.isFeeType;
        item.maxChargeSpeed = this.maxChargeSpeed;
        item.chargeSpeedFlag = this.chargeSpeedFlag;
        item.strChargeableCnt = this.strChargeableCnt;
        item.strFreeChargerCnt = this.strFreeChargerCnt;
        item.strDescRate = this.strDescRate;
        item.strChargeSpeed = this.strChargeSpeed;
        item.foodStrPriceUnit = this.foodStrPriceUnit;
        item.foodTotalSigu = this.foodTotalSigu;
        item.foodIsParkAble = this.foodIsParkAble;
        item.foodRecommendPoint = this.foodRecommendPoint;
        item.foodSatisfaction = this.foodSatisfaction;
        item.foodIs24H = this.foodIs24H;
        item.foodIsRepresent = this.foodIsRepresent;
        item.foodIsDriveThru = this.foodIsDriveThru;
        item.foodReviewCnt = this.foodReviewCnt;
        item.foodFeatureKeyword = this.foodFeatureKeyword;
        item.foodKeyword = this.foodKeyword;
        item.foodBizMemo = this.foodBizMemo;
        item.foodBizStatus = this.foodBizStatus;
        item.foodSigu = this.foodSigu;
        item.foodBrandCode = this.foodBrandCode;
        item.parkingId = this.parkingId;
        item.inputTime = this.inputTime;
        item.totalCnt = this.totalCnt;
        item.usingCnt = this.usingCnt;
        item.availCnt = this.availCnt;
        item.priceUnit = this.priceUnit;
        item.goalRegistered = this.goalRegistered;
        item.category = this.category;
        item.selectedIndex = this.selectedIndex;
        return item;
    }

    /**
     * Fills this item from one server favorite entry and returns true, or logs and returns false
     * if any step throws. Fields are written in place with no rollback, so on failure the fields
     * set before the throwing step hold new values while the rest keep old ones. Encrypted values
     * go through padToBlock then decryptEcb, and text results are trimmed and passed to
     * AppState.cleanString.
     */
    public boolean setFromCheckFavorite(Check_Favorite_List.Check_Favorite_List_Item check_favorite_list_item) {
        String tempname;
        // The cipher is read once from the MgrConfig singleton and reused for every encrypted
        // field below.
        AesCipher m_cipher = MgrConfig.getInstance().m_cipher;
        try {
            // poi_id has no empty check, so an empty or non-numeric id throws here and the method
            // returns false before any field changes.
            poiId = Integer.parseInt(check_favorite_list_item.poi_id);
            // A null poi_nm, or a null in any other string field without a null check, throws on
            // equals, and the catch turns that into a false result.
            if(!check_favorite_list_item.poi_nm.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.poi_nm))).trim();
                poiName = AppState.getInstance().cleanString(tempname);
            } else {
                poiName = "";
            }
            // An empty type leaves the current value, which is "del" on a fresh or reset item. By
            // contrast, myplaceId, detailType and regTime below fall back to 0 when empty.
            if(!check_favorite_list_item.type.equals(""))
                type = check_favorite_list_item.type;
            if(!check_favorite_list_item.myplace_id.equals(""))
                myplaceId = Integer.parseInt(check_favorite_list_item.myplace_id);
            else
                myplaceId = 0;
            if(!check_favorite_list_item.poi_detail_type.equals(""))
                detailType = Integer.parseInt(check_favorite_list_item.poi_detail_type);
            else
                detailType = 0;
            if(!check_favorite_list_item.client_regtime.equals(""))
                regTime = Long.parseLong(check_favorite_list_item.client_regtime);
            else
                regTime = 0;

            // Coordinates have no empty check. Each is decrypted and parsed as a double, and text
            // that does not parse throws and ends the method with false.
            this.poiX = Double.parseDouble(String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.poix))));
            this.poiY = Double.parseDouble(String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.poiy))));
            // fixed-point coordinates (x 524288)
            this.poiXScaled = (int)(this.poiX * 524288.0);
            // The cast truncates toward zero, so 1.0000009 times 524288 (about 524288.47) becomes
            // 524288.
            this.poiYScaled = (int)(this.poiY * 524288.0);
            // The entrance point is decrypted the same way but kept only as doubles, with no
            // scaled copy.
            this.entX = Double.parseDouble(String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.epoix))));
            this.entY = Double.parseDouble(String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.epoiy))));
            // bname is stored as sent, with no decryption or cleaning.
            buildingName = check_favorite_list_item.bname;
            // The phone value is held here and decrypted only after the visit fields. An empty
            // phone leaves telNum empty.
            String telnum = "";
            if(!check_favorite_list_item.phone.equals(""))
                telnum = check_favorite_list_item.phone;
            // homeCom, visitCount and visitTime are replaced only when the server sends a value,
            // so an empty field keeps whatever this item held before.
            if(!check_favorite_list_item.ishomecom.equals(""))
                homeCom = Integer.parseInt(check_favorite_list_item.ishomecom);
            if(!check_favorite_list_item.visitcount.equals(""))
                visitCount = Integer.parseInt(check_favorite_list_item.visitcount);
            if(!check_favorite_list_item.visittime.equals(""))
                visitTime = Long.parseLong(check_favorite_list_item.visittime);

            if(!telnum.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(telnum))).trim();
                this.telNum = AppState.getInstance().cleanString(tempname);
            } else {
                this.telNum = "";
            }

            if(!check_favorite_list_item.lcode.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.lcode))).trim();
                this.lcodeAddress = AppState.getInstance().cleanString(tempname);
            } else {
                this.lcodeAddress = "";
            }
            if(!check_favorite_list_item.hcode.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.hcode))).trim();
                this.hcodeAddress = AppState.getInstance().cleanString(tempname);
            } else {
                this.hcodeAddress = "";
            }
            if(!check_favorite_list_item.naddrstr.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.naddrstr))).trim();
                this.newAddress = AppState.getInstance().cleanString(tempname);
            } else {
                this.newAddress = "";
            }
            if(!check_favorite_list_item.jibunstr.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.jibunstr))).trim();
                this.jibunAddress = AppState.getInstance().cleanString(tempname);
            } else {
                this.jibunAddress = "";
            }
            // Unlike the address fields above, addrcode is null-checked and cleaned without
            // decryption.
            if(check_favorite_list_item.addrcode == null || check_favorite_list_item.addrcode.equals("")) {
                this.addrecode = "";
            } else {
                this.addrecode = AppState.getInstance().cleanString(check_favorite_list_item.addrcode);
            }

            // EntCnt has no empty check and sets both the array size and the loop count below. A
            // negative count makes the allocation throw, which returns false.
            this.entCnt = Integer.parseInt(check_favorite_list_item.EntCnt);
            String MultiEnt = "";
            // The entrance list decrypts to one string of numbers separated by semicolons, read as
            // x,y pairs.
            if(!check_favorite_list_item.MultiEnts.equals("")) {
                tempname = String.valueOf(m_cipher.decryptEcb(m_cipher.padToBlock(check_favorite_list_item.MultiEnts))).trim();
                MultiEnt = tempname;
            }
            // Pair i uses tokens 2i and 2i+1. With entCnt 2 and the text "1.0;2.0;3.0;4.0", the
            // rows become {524288, 1048576} and {1572864, 2097152}. An empty MultiEnts splits into
            // one empty token: entCnt 0 then gives an empty array, while any positive count throws
            // on parsing. Fewer than 2*entCnt tokens also throws.
            String[] szToken = MultiEnt.split(";");
            // The array is resized to exactly entCnt rows in place of the default 16, so after a
            // successful call multiEnts.length equals entCnt.
            this.multiEnts = new int[entCnt][2];
            for(int i=0;i<entCnt;i++) {
                this.multiEnts[i][0] = (int)(Double.parseDouble(szToken[i * 2]) * 524288.0);
                this.multiEnts[i][1] = (int)(Double.parseDouble(szToken[i * 2 + 1]) * 524288.0);
            }

            // EvSid is null-checked, trimmed and cleaned but, unlike most fields here, not
            // decrypted.
            if(check_favorite_list_item.EvSid != null && !check_favorite_list_item.EvSid.equals("")) {
                eSid = check_favorite_list_item.EvSid.trim();
                this.eSid = AppState.getInstance().cleanString(eSid);
            } else {
                this.eSid = "";
            }

            return true;
        } catch(Exception ex) {
            Log.e("UISTRUCT_SEARCHITEM", "서버에서 준 내장소 아이템 등록 중에 실패: " + ex);
            return false;
        }
    }

    /**
     * Sets each field listed here back to its declared starting value, including 16 zeroed
     * multiEnts rows, "del" for type, 1 for endFlag and -1 for selectedIndex. A reused item
     * therefore starts over for these fields.
     */
    public void reset() {
        dbKey = 0;
        status = 0;
        poiXScaled = 0;
        poiYScaled = 0;
        accessType = 0;
        branchLevel = 0;
        searchType = 0;
        poiId = 0;
        regId = 0;
        poiX = 0.0;
        poiY = 0.0;
        entX = 0.0;
        entY = 0.0;
        poiName = "";
        subTitle = "";
        lcodeAddress = "";
        hcodeAddress = "";
        newAddress = "";
        jibunAddress = "";
        buildingName = "";
        distance = 0;
        telNum = "";
        detailAddr = "";
        attachedCount = 0;
        addrType = 0;
        addrecode = "";
        favoriteTime = "";
        year = 0;
        month = 0;
        day = 0;
        scheduleHour = 0;
        scheduleMinute = 0;
        scheduleSecond = 0;
        schTime = "";
        resultId = "";
        entCnt = 0;
        // A fresh array is allocated instead of clearing the old one, so any other holder of the
        // previous array keeps its rows.
        multiEnts = new int[16][2];
        regTime = 0;
        myplaceId = 0;
        homeCom = 0;
        type = "del";
        detailType = 0;
        pName = "";
        recomendRank = 0;
        visitCount = 0;
        gasHasCvs = 0;
        gasHasMaintenance = 0;
        gasHasCarWash = 0;
        gasBizState = 0;
        gasStationType = 0;
        gasSelf = 0;
        gasSel24 = 0;
        gasOilBrandName = "";
        gasLpgBrandName = "";
        gasPriceUpdateTime = "";
        etcDesc = "";
        gasStationName = "";
        startTime = 0;
        visitTime = 0;
        weekdayVisitCount = 0;
        weekendVisitCount = 0;
        startPoiX = 0.0;
        startPoiY = 0.0;
        endFlag = 1;
        viaIndex = 0;
        onRpLinkIdDir = 0.0;
        mapperId = 0.0;
        lcodeName = "";
        hasDetailInfo = 0;
        descriptionCode = 0;
        eSid = "";
        eDesc = "";
        isOnRp = false;
        isRecommend = false;
        descRepresent = "";
        agencyFlag = 0;
        agencyName = "";
        fastChargerCnt = 0;
        slowChargerCnt = 0;
        stConnectType = 0;
        chargeableCnt = 0;
        freeChargerCnt = 0;
        reachable = 0;
        chargeCntToGoal = 0;
        isFeeType = false;
        maxChargeSpeed = 0;
        chargeSpeedFlag = 0;
        strChargeableCnt = "";
        strFreeChargerCnt = "";
        strDescRate = "";
        strChargeSpeed = "";
        foodStrPriceUnit = "";
        foodTotalSigu = 0;
        foodIsParkAble = 0;
        foodRecommendPoint = 0.0;
        foodSatisfaction = 0.0;
        foodIs24H = false;
        foodIsRepresent = false;
        foodIsDriveThru = false;
        foodReviewCnt = 0;
        foodFeatureKeyword = "";
        foodKeyword = "";
        foodBizMemo = "";
        foodBizStatus = "";
        foodSigu = "";
        foodBrandCode = "";
        parkingId = "";
        inputTime = "";
        totalCnt = "";
        usingCnt = "";
        availCnt = "";
        rmdRoadPoi = 0;
        roadPoi = 0;
        distanceToVia = null;
        distanceToViaUnit = null;
        addSpendTimeDesc = null;
        priceUnit = null;
        goalRegistered = false;
        selectedIndex = -1;
        resetFlag = 0;
    }

    /**
     * Picks one address source in a fixed order: newAddress if non-empty, then lcodeName, then
     * hcodeAddress, then lcodeAddress. Each of the last three is followed by a space and
     * jibunAddress. For example, with newAddress and lcodeName empty, hcodeAddress "A" and
     * jibunAddress "12", the text handed to MgrConfig.newAbbreviationAddress is "A 12".
     */
    public String getAddressForDisplay() {
        String m_address = "";
        // 새주소가 있으면 새주소 보여주
        if(newAddress != null && !newAddress.equals("")) {
            m_address = newAddress;
        } else if(lcodeName != null && !lcodeName.equals("")) {
            m_address = lcodeName + " " + jibunAddress;
        } else if(hcodeAddress != null && !hcodeAddress.equals("")) {
            m_address = hcodeAddress + " " + jibunAddress;
        } else {
            m_address = lcodeAddress + " " + jibunAddress;
        }

        return MgrConfig.getInstance().newAbbreviationAddress(m_address);
    }

    /**
     * Fills a subset of fields from a plain favorite item, reading values without decryption or
     * cleaning; fields not listed keep their current values. Only poiid falls back to 0 when
     * empty. An empty or malformed coordinate or lastvisittime throws NumberFormatException. That
     * exception is not caught here, so it reaches the caller, possibly after some fields have
     * already changed.
     */
    public void setFromFavorite(Favorite_List.Favorite_List_Item item) {
        if(!item.poiid.equals("")) {
            poiId = Integer.parseInt(item.poiid);
        } else {
            poiId = 0;
        }
        poiName = item.poiname;
        poiX = Double.parseDouble(item.poix);
        poiY = Double.parseDouble(item.poiy);
        entX = Double.parseDouble(item.ent_x);
        entY = Double.parseDouble(item.ent_y);
        lcodeAddress = item.lcode;
        hcodeAddress = item.hcode;
        newAddress = item.naddrstr;
        buildingName = item.bname;
        addrecode = item.m_nAddrecode;
        // lastvisittime goes into regTime, the same field setFromCheckFavorite fills from
        // client_regtime, and toLocInfo passes it on as registerTimeMillis.
        regTime = Long.parseLong(item.lastvisittime);
    }

    /**
     * Items are equal when their poiId values match, whatever their other fields hold. A SearchPoi
     * also counts as equal to a LOCINFO with the same m_nPoiID. Null or any other type gives false
     * through the instanceof checks. Items never given an id all share poiId 0, so they compare
     * equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if((obj instanceof SearchPoi && poiId == ((SearchPoi)obj).poiId)
                || (obj instanceof LOCINFO && poiId == ((LOCINFO)obj).m_nPoiID))
            return true;
        else
            return false;
    }

    /**
     * Builds a new LOCINFO from this item. The text fields from poiName through jibunAddress are
     * trimmed, with null mapped to empty, while buildingName, telNum and the later strings pass
     * through unchanged, null included. Dates become decimal strings (month 3 gives "3"), and
     * attachedCount becomes a flag that is true for any count above zero.
     */
    public LOCINFO toLocInfo() {
        LOCINFO locinfo = new LOCINFO();
        locinfo.m_DBprimaryKey = this.dbKey;
        locinfo.m_nPoiID = this.poiId;
        locinfo.m_nSearchTYPE = this.searchType;
        if(this.poiName != null) {
            locinfo.m_szLocTitle = this.poiName.trim();
        } else {
            locinfo.m_szLocTitle = "";
        }
        if(this.subTitle != null) {
            locinfo.m_szLocSubTitle = this.subTitle.trim();
        } else {
            locinfo.m_szLocSubTitle = "";
        }
        if(this.lcodeAddress != null) {
            locinfo.m_szLcodeAddress = this.lcodeAddress.trim();
        } else {
            locinfo.m_szLcodeAddress = "";
        }
        if(this.hcodeAddress != null) {
            locinfo.m_szHcodeAddress = this.hcodeAddress.trim();
        } else {
            locinfo.m_szHcodeAddress = "";
        }
        if(this.newAddress != null) {
            locinfo.m_szNewAddress = this.newAddress.trim();
        } else {
            locinfo.m_szNewAddress = "";
        }
        if(this.jibunAddress != null) {
            locinfo.m_szJibun = this.jibunAddress.trim();
        } else {
            locinfo.m_szJibun = "";
        }
        locinfo.m_szBuildingName = this.buildingName;
        locinfo.m_nDistance = this.distance;
        locinfo.m_nPoiCoordX = this.poiX;
        locinfo.m_nPoiCoordY = this.poiY;
        locinfo.m_nEPoiCoordX = this.entX;
        locinfo.m_nEPoiCoordY = this.entY;
        locinfo.m_szTelNum = this.telNum;
        locinfo.m_bAttatchedBuilding = this.attachedCount > 0;
        locinfo.m_nAddrType = this.addrType;
        locinfo.m_nAddrecode = this.addrecode;
        locinfo.m_strSchTime = this.schTime;
        locinfo.m_strResultId = this.resultId;
        locinfo.m_nRegID = this.regId;
        locinfo.m_favoritetime = this.favoriteTime;
        locinfo.m_DetailType = this.detailType;
        locinfo.m_PName = this.pName;
        locinfo.m_nDay = String.valueOf(this.day);
        locinfo.m_nMonth = String.valueOf(this.month);
        locinfo.m_nYear = String.valueOf(this.year);
        locinfo.m_nEntCnt = this.entCnt;
        locinfo.registerTimeMillis = this.regTime;
        // Rows are copied only when entCnt is positive. The row count comes from multiEnts.length,
        // not entCnt, and is capped at 16. System.arraycopy copies row references, so the LOCINFO
        // rows are the same int arrays as in multiEnts.
        if (this.entCnt > 0) {
            System.arraycopy(this.multiEnts, 0, locinfo.m_nEPoirCoordArr, 0, this.multiEnts.length > 16 ?
                16 : this.multiEnts.length);
        }
        locinfo.EndFlag = this.endFlag;
        locinfo.RMDRoadPOI = this.rmdRoadPoi;
        locinfo.m_nRoadPoi = this.roadPoi;
        locinfo.GasHasCVS = this.gasHasCvs;
        locinfo.GasHasMaintenance = this.gasHasMaintenance;
        locinfo.GasHasCarWash = this.gasHasCarWash;
        locinfo.GasBizState = this.gasBizState;
        locinfo.GasStationType = this.gasStationType;
        locinfo.GasSelf = this.gasSelf;
        locinfo.GasSel24 = this.gasSel24;
        locinfo.GasOilBrandName = this.gasOilBrandName;
        locinfo.GasLpgBrandName = this.gasLpgBrandName;
        locinfo.GasPriceUpdateTime = this.gasPriceUpdateTime;
        locinfo.m_EtcDesc = this.etcDesc;
        locinfo.GasStationName = this.gasStationName;
        locinfo.recomendRank = this.recomendRank;
        locinfo.onRpLinkIDDir = this.onRpLinkIdDir;
        locinfo.mapperID = this.mapperId;
        locinfo.m_HasDetailInfo = this.hasDetailInfo;
        locinfo.m_DescriptionCode = this.descriptionCode;
        locinfo.VisitCount = this.visitCount;
        locinfo.StartTime = this.startTime;
        locinfo.VisitTime = this.visitTime;
        locinfo.weekdayVisitCount = this.weekdayVisitCount;
        locinfo.weekendVisitCount = this.weekendVisitCount;
        locinfo.m_nStartPoiCoordX = this.startPoiX;
        locinfo.m_nStartPoiCoordY = this.startPoiY;
        locinfo.m_LCodeNm = this.lcodeName;
        locinfo.m_eSID = this.eSid;
        locinfo.m_eDesc = this.eDesc;
        locinfo.m_isOnRp = this.isOnRp;
        locinfo.m_isRecommend = this.isRecommend;
        locinfo.m_DescRepresent = this.descRepresent;
        locinfo.m_strDistanceToVia = this.distanceToVia;
        locinfo.m_strDistanceToViaUnit = this.distanceToViaUnit;
        locinfo.m_strAddSpendTimeDesc = this.addSpendTimeDesc;
        locinfo.m_strPriceUnit = this.priceUnit;
        locinfo.m_bGoalRegist = this.goalRegistered;
        locinfo.m_eAgencyFlag = this.agencyFlag;
        locinfo.m_eAgencyName = this.agencyName;
        locinfo.m_eFastCharegerCnt = this.fastChargerCnt;
        locinfo.m_eSlowChargerCnt = this.slowChargerCnt;
        locinfo.m_eSTConnectType = this.stConnectType;
        locinfo.m_eChargeableCnt = this.chargeableCnt;
        locinfo.m_eFreeChargerCnt = this.freeChargerCnt;
        locinfo.m_eReachable = this.reachable;
        locinfo.m_eChargeCntToGoal = this.chargeCntToGoal;
        locinfo.m_eIsFeeType = this.isFeeType;
        locinfo.m_eMaxChargeSpeed = this.maxChargeSpeed;
        locinfo.m_eChargeSpeedFlag = this.chargeSpeedFlag;
        locinfo.m_eStrChargeableCnt = this.strChargeableCnt;
        locinfo.m_eStrFreeChargerCnt = this.strFreeChargerCnt;
        locinfo.m_eStrDescRate = this.strDescRate;
        locinfo.m_eStrChargeSpeed = this.strChargeSpeed;
        locinfo.m_foodStrPriceUnit = this.foodStrPriceUnit;
        locinfo.m_foodTotalSigu = this.foodTotalSigu;
        locinfo.m_foodIsParkAble = this.foodIsParkAble;
        locinfo.m_foodRecommendPoint = this.foodRecommendPoint;
        locinfo.m_foodSatisfaction = this.foodSatisfaction;
        locinfo.m_foodIs24HAble = this.foodIs24H;
        locinfo.m_foodIsRepresent = this.foodIsRepresent;
        locinfo.m_foodIsDriveThru = this.foodIsDriveThru;
        locinfo.m_foodReviewCnt = this.foodReviewCnt;
        locinfo.m_foodStrFeatureKeyword = this.foodFeatureKeyword;
        locinfo.m_foodStrKeyword = this.foodKeyword;
        locinfo.m_foodStrBizMemo = this.foodBizMemo;
        locinfo.m_foodStrBizStatus = this.foodBizStatus;
        locinfo.m_foodStrSigu = this.foodSigu;
        locinfo.m_foodStrBrandCode = this.foodBrandCode;
        locinfo.m_pParkingId = this.parkingId;
        locinfo.m_pInputTime = this.inputTime;
        locinfo.m_pTotalCnt = this.totalCnt;
        locinfo.m_pUsingCnt = this.usingCnt;
        locinfo.m_pAvailCnt = this.availCnt;
        return locinfo;
    }

    /**
     * Produces a FavoritePoint holding the id, main coordinates, name and the two times. The
     * entrance point and other fields are not carried over, so its entX and entY stay 0.0.
     */
    public FavoritePoint toFavoritePoint() {
        FavoritePoint data = new FavoritePoint();
        data.setPoiId(this.poiId);
        data.setX(this.poiX);
        data.setY(this.poiY);
        data.setName(this.poiName);
        data.setStartTime(this.startTime);
        data.setVisitTime(this.visitTime);
        return data;
    }
}
