/*
 * Carries event log fields (event id, user id, loc and etc1) at the top level and again in a
 * nested EventLogCls.
 */
package gsondata;

public class ResultEventLog {
    public String eventId = "";
    public String userId = "";
    public String loc = "";
    public String etc1 = "";
    public EventLogCls EventLog;

    public class EventLogCls {
        public String eventId = "";
        public String userId = "";
        public String loc = "";
        public String etc1 = "";
    }

    // loc key
    public static final String LOC_RP = "rp";		// 경로탐색
    /**
     * loc values are these two keys, rp for route search and trip for driving.
     */
    public static final String LOC_TRIP = "trip";	// 주행

}
