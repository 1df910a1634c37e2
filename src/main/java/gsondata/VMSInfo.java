/*
 * Holds a reply whose fields all start with empty strings, zeros or new objects, except vmsList,
 * which stays null until assigned, so readers must check it before iterating. Each VMSList entry
 * keeps its event, time, coordinate, road and cause values as strings, leaving any parsing to the
 * caller.
 */
package gsondata;

import java.util.ArrayList;

public class VMSInfo {
    public String resultCode = "";
    public String resultMsg = "";
    public int delayTime = 0;
    public Object debugInfo = new Object();
    public VMSDetailInfo vmsInfo = new VMSDetailInfo();

    public class VMSDetailInfo{
        public int vmsCnt = 0;
        public ArrayList<VMSList> vmsList;
    }

    public class VMSList{
        public int idx = 0;
        public String eventVer = "";
        public String eventId = "";
        public String providerCd = "";
        public String startTime = "";
        public String endTime = "";
        public String coordX = "";
        public String coordY = "";
        public String eventTitle = "";
        public String roadClass = "";
        public String roadNo = "";
        public String roadName = "";
        public String linkCount = "";
        public String linkId = "";
        public String mainCause = "";
        public String subCause = "";
        public String roadControl = "";
    }
}
