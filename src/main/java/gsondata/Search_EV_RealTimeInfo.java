/*
 * Holds a status reply: result code and message, a count kept as a string, and a statList of
 * per-sid entries whose fast and slow charger objects expose only cstPossiCntTxt.
 */
package gsondata;

public class Search_EV_RealTimeInfo {
    public String resultCode;
    public String resultMsg;
    public String statCnt;
    public Search_EV_RealTimeInfo_List[] statList;

    public class Search_EV_RealTimeInfo_List {
        public String sid;
        public Fast_Charger fastCharger;
        public Slow_Charger slowCharger;
    }

    public class Fast_Charger {
        public String cstPossiCntTxt;
    }

    public class Slow_Charger {
        public String cstPossiCntTxt;
    }

    /**
     * Prints only the three top-level strings, under the labels resultCode, reqType and sid;
     * statList is not printed.
     */
    @Override
    public String toString() {
        return "Search_EV_RealTimeInfo :: {" +
                " resultCode=" + resultCode +
                ", reqType=" + resultMsg +
                ", sid=" + statCnt +
                "}";
    }
}
