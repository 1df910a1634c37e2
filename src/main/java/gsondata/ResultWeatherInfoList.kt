package gsondata

class ResultWeatherInfoList {
    var errorCode  = 0 // 응답결과 코드
    var weatherInfoCnt = 0      // 요청 좌표 수
    /**
     * Starts null, so callers must null-check before reading entries.
     */
    var weatherInfoList: List<CurrWeatherInfoList>? = null    // 요청 좌표 별 날씨 정보 리스트
    var errorMessage = ""

    /**
     * Inner class, so each instance is bound to an outer ResultWeatherInfoList.
     */
    inner class CurrWeatherInfoList {
        var coordIdx = 0 // 좌표 index (요청 순서대로 매김 0부터 시작)
        var currWeather: CurrWeather? = null // 날씨 정보

    }


    inner class CurrWeather {
        var dpr = 0 // 이슬점
        var hu = 0 // 습도
        /**
         * Long, unlike the other numeric Int fields.
         */
        var reg_id  = 0L // 관측소 ID
        var ta = 0 // 기온
        var ver_seq = 0 // 버전 정보
        var wd = 0 // 풍향
        var wf = 0 // 날씨
        var ws = 0 // 풍속
        var wf_txt = "" // 날씨 텍스트
    }


}
