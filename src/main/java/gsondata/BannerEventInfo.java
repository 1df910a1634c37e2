package gsondata;

/**
 * 배너 이벤트 정보. BannerEventManager fills each item from the downloaded banner file.
 */
public class BannerEventInfo {
    public static class BannerEventInfoItem {
        public int seq;
        public String subj = "";
        public String randingType = "";     // n: 공지사항, u: url, i: info
        public String randingPage = "";
        public String displayPaymentPage = "";
        public String evtStartDate = "";
        public String evtFinishDate = "";
    }
}
