/*
 * Holds a weather reply: an error code and message, a registration id, and four sections covering
 * current conditions, a sixteen-slot day forecast, a seven-day week forecast and UV and fine-dust
 * indexes. The sections are plain field holders with no behavior. Every number starts at 0 and
 * every String starts empty, but the four section references start null, so a reply without a
 * section leaves it null and callers check before reading.
 */
package gsondata;

public class ResultWeatherInfo {
    /**
     * Check for 0 before trusting any section; its note lists what the nonzero codes mean.
     */
    public int errorCode     = 0;                      // 에러코드(0:오류없음 1:일시적 잘못된 요청 2:파라미터 오류 4:인증오류 3:기타)
    public String errorMessage = "";                   // 에러 메세지
    /**
     * This reg_id and the reg_id inside each section are separate fields, and nothing in the class
     * keeps them equal.
     */
    public long reg_id = 0;                          // 등록ID
    /**
     * The section classes are inner and non-static, so each instance needs an enclosing
     * ResultWeatherInfo.
     */
    public CurrWeather currWeather;
    public DayWeather dayWeather;
    public WeekWeather weekWeather;
    public IdxWeather idxWeather;

    public class CurrWeather {
        public int ver_seq = 0;                        // 버전
        public long reg_id = 0;                        // 아이디
        /**
         * wf is an int code from the table in its note, such as 1 for clear or 54 for snow; codes
         * are not contiguous, so a lookup must map each listed value and handle any other value.
         */
        public int wf = 0;                             // 날씨(1:맑음, 2:구름조금, 3:구름많음, 4:흐림, 51:비, 52:비/눈, 53:눈/비, 54:눈, 7:안개, 61:빗방울, 62:진눈깨비, 63:눈날림, 8:안개비)
        public int ta = 0;                             // 현시간기온
        public int hu = 0;                             // 습도
        public int wd = 0;                             // 풍향
        public int ws = 0;                             // 풍속
        public int dpr = 0;                            // 이슬점온도
		/**
		 * wf_txt is free text kept alongside the numeric wf code.
		 */
		public String wf_txt = "";                     // 날씨 (3순위 텍스트) ex. 덥고,연무,국지적 안개
    }

    /**
     * Each forecast slot is seven separate fields, numbered 1 through 16: tm time, wf weather, ta
     * temperature, ta_skin feels-like temperature, rnr precipitation chance, ws wind speed and dpr
     * dew point. Because slots are named fields and not an array, code that walks them must name
     * each one; for example, slot 3 is tm3, wf3, ta3, ta3_skin, rnr3, ws3 and dpr3.
     */
    public class DayWeather {
        public int ver_seq = 0;                        // 버전
        public long reg_id = 0;                        // 아이디
        public int tm1 = 0;                            // 시간
        public int wf1 = 0;                            // 날씨
        public int ta1 = 0;                            // 기온
        public int ta1_skin = 0;                       // 체감온도
        /**
         * rnr values are whole-number percentages, per their note.
         */
        public int rnr1 = 0;                         // 강수확률(%)
        public int ws1 = 0;                            // 풍속
        public int dpr1 = 0;                           // 이슬점온도
        /**
         * Slot 2 starts here; from here on the fields carry no notes and follow the slot 1 pattern
         * by name.
         */
        public int tm2 = 0;
        public int wf2 = 0;
        public int ta2 = 0;
        public int ta2_skin = 0;
        public int rnr2 = 0;
        public int ws2 = 0;
        public int dpr2 = 0;
        public int tm3 = 0;
        public int wf3 = 0;
        public int ta3 = 0;
        public int ta3_skin = 0;
        public int rnr3 = 0;
        public int ws3 = 0;
        public int dpr3 = 0;
        public int tm4 = 0;
        public int wf4 = 0;
        public int ta4 = 0;
        public int ta4_skin = 0;
        public int rnr4 = 0;
        public int ws4 = 0;
        public int dpr4 = 0;
        public int tm5 = 0;
        public int wf5 = 0;
        public int ta5 = 0;
        public int ta5_skin = 0;
        public int rnr5 = 0;
        public int ws5 = 0;
        public int dpr5 = 0;
        public int tm6 = 0;
        public int wf6 = 0;
        public int ta6 = 0;
        public int ta6_skin = 0;
        public int rnr6 = 0;
        public int ws6 = 0;
        public int dpr6 = 0;
        public int tm7 = 0;
        public int wf7 = 0;
        public int ta7 = 0;
        public int ta7_skin = 0;
        public int rnr7 = 0;
        public int ws7 = 0;
        public int dpr7 = 0;
        public int tm8 = 0;
        public int wf8 = 0;
        public int ta8 = 0;
        public int ta8_skin = 0;
        public int rnr8 = 0;
        public int ws8 = 0;
        public int dpr8 = 0;
        public int tm9 = 0;
        public int wf9 = 0;
        public int ta9 = 0;
        public int ta9_skin = 0;
        public int rnr9 = 0;
        public int ws9 = 0;
        public int dpr9 = 0;
        public int tm10 = 0;
        public int wf10 = 0;
        public int ta10 = 0;
        public int ta10_skin = 0;
        public int rnr10 = 0;
        public int ws10 = 0;
        public int dpr10 = 0;
        public int tm11 = 0;
        public int wf11 = 0;
        public int ta11 = 0;
        public int ta11_skin = 0;
        public int rnr11 = 0;
        public int ws11 = 0;
        public int dpr11 = 0;
        public int tm12 = 0;
        public int wf12 = 0;
        public int ta12 = 0;
        public int ta12_skin = 0;
        public int rnr12 = 0;
        public int ws12 = 0;
        public int dpr12 = 0;
        public int tm13 = 0;
        public int wf13 = 0;
        public int ta13 = 0;
        public int ta13_skin = 0;
        public int rnr13 = 0;
        public int ws13 = 0;
        public int dpr13 = 0;
        public int tm14 = 0;
        public int wf14 = 0;
        public int ta14 = 0;
        public int ta14_skin = 0;
        public int rnr14 = 0;
        public int ws14 = 0;
        public int dpr14 = 0;
        public int tm15 = 0;
        public int wf15 = 0;
        public int ta15 = 0;
        public int ta15_skin = 0;
        public int rnr15 = 0;
        public int ws15 = 0;
        public int dpr15 = 0;
        public int tm16 = 0;
        public int wf16 = 0;
        public int ta16 = 0;
        public int ta16_skin = 0;
        public int rnr16 = 0;
        public int ws16 = 0;
        public int dpr16 = 0;
    }

    /**
     * The week forecast numbers its days 0 through 6, unlike the day forecast, which starts at 1.
     * Each day has four fields: morning and afternoon weather codes and minimum and maximum
     * temperature; for example, day 4 is wf4_am, wf4_pm, ta4_min and ta4_max.
     */
    public class WeekWeather {
        public int ver_seq = 0;                        // 버전
        public long reg_id = 0;                        // 아이디
        public int wf0_am = 0;                      // 오전 날씨
        public int wf0_pm = 0;                         // 오후 날씨
        public int ta0_min = 0;                        // 최소 기온
        public int ta0_max = 0;                        // 최대 기온
        public int wf1_am = 0;
        public int wf1_pm = 0;
        public int ta1_min = 0;
        public int ta1_max = 0;
        public int wf2_am = 0;
        public int wf2_pm = 0;
        public int ta2_min = 0;
        public int ta2_max = 0;
        public int wf3_am = 0;
        public int wf3_pm = 0;
        public int ta3_min = 0;
        public int ta3_max = 0;
        public int wf4_am = 0;
        public int wf4_pm = 0;
        public int ta4_min = 0;
        public int ta4_max = 0;
        public int wf5_am = 0;
        public int wf5_pm = 0;
        public int ta5_min = 0;
        public int ta5_max = 0;
        public int wf6_am = 0;
        public int wf6_pm = 0;
        public int ta6_min = 0;
        public int ta6_max = 0;
    }

    /**
     * Each index pairs a value with the time of its forecast as a String. Only uv and pm10 also
     * get a level, a text and a description; pm2_5 has no such fields.
     */
    public class IdxWeather {
        public int ver_seq = 0;         // 버전
        public long reg_id = 0;         // 아이디
        public int uv = 0;              // 　자외선지수
        public String uv_tm = "";       // 　자외선 예보일시
        /**
         * The PM readings are floats, so they can hold fractional values, while uv is an int.
         */
        public float pm10 = 0;          // 　PM10
        public String pm10_tm = "";     // 　PM10 예보일시
        public float pm2_5 = 0;         // 　PM2.5
        public String pm2_5_tm = "";    // 　PM2.5 예보일시

		public int uv_lv = 0;           // 　자외선지수 rating 값
		public String uv_txt = "";      // 　자외선 텍스트
		/**
		 * The description fields start as empty strings.
		 */
		public String uv_desc = "";    // 　자외선별 설명 null 일경우 ""
		public int pm10_lv = 0;         // 　PM10 rating 값
		public String pm10_txt = "";    // 　PM10 텍스트
        public String pm10_desc = "";  // 　PM10 별 설명 null 일경우 ""
    }
}
