/*
 * Receives the server's reply to the end-of-driving event and only logs the outcome; the end time,
 * duration, distance and speed passed in are used only for the success log. After any response,
 * successful or not, it clears the estimated time and, when drive info exists, the navigation
 * start time. A network failure only logs and resets nothing.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import kr.cyretro.atlantruck.AtlanSmartService
import gsondata.DrivingScoreDrivingEvent
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EndEventCallback internal constructor(
    private val endTime: String?,
    private val realTime: Int,
    private val realDistance: Int,
    private val speed: Int
) :
    Callback<DrivingScoreDrivingEvent> {
    override fun onFailure(call: Call<DrivingScoreDrivingEvent>, t: Throwable) {
        DebugLog.logTagged("DrivingEvent", "안내 종료 이벤트 처리 실패")
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<DrivingScoreDrivingEvent>,
        response: Response<DrivingScoreDrivingEvent>
    ) {
        val drivingScoreNaviEvent: DrivingScoreDrivingEvent? = response.body()
        // An HTTP error and an empty body are treated alike; only a body with result code "00"
        // counts as success.
        if (!response.isSuccessful() || drivingScoreNaviEvent == null) {
            DebugLog.logTagged("DrivingEvent", "안내 종료 이벤트 처리 에러")
        } else {
            if (drivingScoreNaviEvent.resultCode == "00") {
                DebugLog.logTagged(
                    "DrivingEvent",
                    "안내 종료 이벤트 처리 성공 :: ${drivingScoreNaviEvent.resultCode} ${drivingScoreNaviEvent.resultMessage}"
                )
                DebugLog.logTagged(
                    "DrivingEvent",
                    "----- 종료 ----- :: endTime: ${endTime}, realTime: ${realTime}, " +
                            "realDistance: ${realDistance}, speed: ${speed}"
                )
            } else {
                DebugLog.logTagged(
                    "DrivingEvent",
                    "안내 종료 이벤트 처리 에러 :: ${drivingScoreNaviEvent.resultCode}"
                )
            }
        }

        // These resets run after every response, including error result codes, but onFailure never
        // reaches them.
        if (MgrConfig.getInstance().m_stDriveInfo !== null) {
            AtlanSmartService.naviStartTime = 0L
        }
        AppState.getInstance().estimatedTime = 0
    }
}
