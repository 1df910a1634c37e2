package kr.cyretro.atlantruck.chapter.drivingHabit

import gsondata.DrivingScoreDrivingEvent
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 주행 시작 이벤트 응답의 성공/실패 처리를 담당하는 Retrofit 콜백 클래스
 *
 * [응답 처리 기능]
 * - 서버의 주행 시작 보고 성공/실패 응답 처리
 * - HTTP 상태 코드 및 응답 데이터 검증
 * - 실패 시 오류 로그 기록
 * - 성공 시 주행 정보를 로그에 기록
 *
 * [참고]
 * - 모든 응답 데이터는 로그에만 기록
 *
 * @param startTime 주행 시작 시간 (yyyyMMddHHmmss 형식)
 * @param estimateTime 예상 소요 시간 (분 단위)
 * @param estimateDistance 예상 거리
 * @param startNameRef 출발지명 (Kotlin Ref.ObjectRef 래퍼로 참조 공유)
 * @param endName 목적지명
 */
class StartDrivingCallback(
    private val startTime: String,
    private val estimateTime: Int,
    private val estimateDistance: Int,
    private val startNameRef: Ref.ObjectRef<String>,
    private val endName: String
) : Callback<DrivingScoreDrivingEvent> {

    /**
     * A network failure is only logged. The user is not notified, and the timestamps set before
     * the call stay as they are.
     */
    override fun onFailure(call: Call<DrivingScoreDrivingEvent>, t: Throwable) {
        DebugLog.logTagged("DrivingEvent", "안내 시작 이벤트 처리 에러")
        t.printStackTrace()
    }


    override fun onResponse(
        call: Call<DrivingScoreDrivingEvent>,
        response: Response<DrivingScoreDrivingEvent>
    ) {
        val data = response.body()
        // A non-2xx status or an empty body is treated as failure before the result code is
        // checked.
        if (!response.isSuccessful() || data == null) {
            DebugLog.logTagged("DrivingEvent", "안내 시작 이벤트 처리 실패")
        } else {
            // "00" is the only result code treated as success. Any other code is logged with its
            // value.
            if (data.resultCode == "00") {
                DebugLog.logTagged(
                    "DrivingEvent",
                    "안내 시작 이벤트 처리 성공 :: " + data.resultCode + " " + data.resultMessage
                )
                // startNameRef.element is read at this moment, so it logs whatever the holder
                // contains when the response arrives.
                DebugLog.logTagged(
                    "DrivingEvent", "+++++ 시작 +++++ :: startTime: " + startTime +
                            ", estimateTime: " + estimateTime +
                            ", estimateDistance: " + estimateDistance +
                            ", startName: " + startNameRef.element +
                            ", destName: " + endName
                )
            } else {
                DebugLog.logTagged(
                    "DrivingEvent",
                    "안내 시작 이벤트 처리 실패 :: " + data.resultCode
                )
            }
        }
    }
}
