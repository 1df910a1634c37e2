package gsondata;

public class ResultEventBannerUrl {
    /**
     * Both parts stay null unless supplied, so check each before reading.
     */
    public SmartEventmode smartEventMode;
    public Result result;

    public class SmartEventmode{
        public String eventid; // 이벤트 번호
        public String modeCd; // 실행할 모드코드
        public String kind; //	이벤트구분
        public String kindValue; // 이벤트별 모드가 가질 파라미터 값

    }
    public class Result{
        public String code;    // 　결과코드
        public String message;  // 　결과메시지
    }
}
