package gsondata;

/**
 * 다국어 고속도로 상세이름의 다국어 데이타 서버로 부터 받은 데이타
 */
public class HighwayMultiLang {
    public int Version;
    /**
     * Stays null until items are assigned. Each entry pairs an integer code with Korean and
     * English names.
     */
    public HighwayItem Item[];

    public class HighwayItem {
        public int HM_CODE;//	코드
        public String HM_KR;	//상세이름(다국어)
        public String HM_EN;//	상세이름(영문)

        public String toString() {
            return "HighwayMultiLang{" +
                    "HM_CODE=" + HM_CODE +
                    ", HM_KR=" + HM_KR +
                    ", HM_EN=" + HM_EN +
                    '}';
        }
    }//item end
}
