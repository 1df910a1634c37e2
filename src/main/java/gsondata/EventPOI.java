/*
 * Models an event-POI reply as public fields only: a result code, message and count at the top,
 * then an array of EventList entries. Each entry groups one Event header with arrays of category
 * codes, image file records, event POIs and user event links. Every value, numbers included, is a
 * String. The scalars start at fixed defaults, while every array and the Event reference start as
 * null, so readers check for null before indexing.
 */
package gsondata;

public class EventPOI {
    public String resultCode = "11";
    public String resultMsg = "00";
    /**
     * eventCnt is text, so it must be parsed before any arithmetic, and nothing here ties it to
     * eventList's length.
     */
    public String eventCnt = "0";
    public EventList eventList[] = null;

    public static class EventList {
        public String eventListSeq = "0";
        public Event event = null;
        public CateCodes cateCodes[] = null;
        public PvrFiles pvrFiles[] = null;
        public EventPOIs eventPOIs[] = null;
        public UserEvent userEvent[] = null;

        public static class Event {
            public String eventType = "0";
            public String eventSeq = "0";
            public String eventName = "0";
            public String drawType = "0";
            public String serviceType = "0";
            public String startLevel = "0";
            public String endLevel = "0";
            public String startDay = "0";
            public String endDay = "0";
            public String noticeId = "0";
        }//event

        public static class CateCodes {
            public String cateSeq = "0";
            public String cateCode = "0";
        }//CateCodes

        public static class PvrFiles {
            public String pvrSeq = "0";
            public String pvrFileName = "0";
            public String pvrFileSize = "0";
            public String width = "0";
            public String height = "0";
            /**
             * Sizes, width, height and the xHot and yHot pair are Strings, so any pixel math needs
             * a parse first.
             */
            public String xHot = "0";
            public String yHot = "0";
        }//PvrFiles

        public static class EventPOIs {
            public String poiSeq = "0";
            public String poiId = "0";
            public String opiId = "0";
            /**
             * evSid starts as a run of ten zeros, not a single "0" like the other ids.
             */
            public String evSid = "0000000000";
            public String x = "0";
            public String y = "0";
        }//EventPOIs

        public static class UserEvent {
            public String eventSeq = "0";
            public String eventId = "0";
            public String target = "0";
            public String fuelType = "0";
            /**
             * The two URL fields start empty rather than "0" like the rest.
             */
            public String eventUrl = "";
            public String symbolUrl = "";
        }//UserEvent
    }
}
