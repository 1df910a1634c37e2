package gsondata;

import java.util.ArrayList;

public class LCSInfo {
    /**
     * Shared constant, not instance data, so it is never filled from a response.
     */
    public final static String authNo = "AUTH_NO_PLACEHOLDER";

    public String resultCode = "";     // 　결과코드
    public String resultMsg = "";      // 　결과메시지
    public int lcsCount = 0;         // LCS정보 개수
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList<LCSList> lcsList = new ArrayList<LCSList>(); // LCS리스트

    public class LCSList {
        public String id = "";      // 　식별자
        public String apiId = "";   // 　API ID
        public String stdLinkId = "";// 　Standard Link ID
        public String linkId = "";  // 　Link ID
        public String locationX = "";// 　중심X좌표
        public String locationY = "";// 　중심Y좌표
        public int direction = 0;   // 　방향(+: 정방향 / - : 역방향)
        public int laneCnt = 0;     // 　차로수
        public String dspDate = "";  // 　첨부일자 (YYYYMMDD)
        /**
         * Has no initializer and stays null unless supplied. Check it before indexing.
         */
        public int[] laneSpeed;
    } //LCSList end
}
