package gsondata;

import java.util.ArrayList;

public class ParkingListInfo {
    /**
     * Shared constant, not instance data, so it is never filled from a response.
     */
    public static final String AUTH_KEY = "AUTH_KEY_PLACEHOLDER";
    public String resultCode = "";     // 　결과코드
    public String resultMsg = "";      // 　결과메시지
    public int parkingCnt = 0;          // 　주차장 리스트 개수
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<ParkingList> parkingList = new ArrayList<ParkingList>();    // 　주차장 리스트

    public class ParkingList {
        public String poiId = "";                   // 　포이ID
        public String parkingId = "";               // 　현재 주차장의 통합 시설코드. 시설코드(poiId),정보원제공시설코드(parkingId)가 2개가 있는 경우는 poiId로 매핑함.
        public String parkingName = "";             // 　주차장이름(한국어) 	poiId가 없을 경우에 지점 이름으로 사용됨
        /**
         * Both statuses start as empty objects, not null, so availCnt reads 0 until set.
         */
        public CarParkingStatus carParkingStatus = new CarParkingStatus();
        public BusParkingStatus busParkingStatus = new BusParkingStatus();
    } //ParkingList end
    /**
     * Car and bus status have identical fields: a numeric count plus Korean and English display
     * text.
     */
    public class CarParkingStatus {
        public int availCnt = 0;                          // 　주차가능수
        public String availCntStrKo = "";                   // 　주차가능수 (한국어)
        public String availCntStrEn = "";                   // 　주차가능수 (영어)
    } //CarParkingStatus end

    public class BusParkingStatus {
        public int availCnt = 0;                          // 　주차가능수
        public String availCntStrKo = "";                   // 　주차가능수 (한국어)
        public String availCntStrEn = "";                   // 　주차가능수 (영어)
    }   // BusParkingStatus end
}
