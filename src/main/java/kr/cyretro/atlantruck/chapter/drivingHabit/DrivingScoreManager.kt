/*
 * Holds the driving-score state shared by this package: the agreed flag, which the status and
 * agreement callbacks set; the ready flag for an agreement pending from sign-up; and the departure
 * and arrival timestamps. Each server request goes through SingleSignOnManager.checkAccessToken
 * with an action object that runs when the token check reports back. After login, requestVisitUrl
 * sends either the pending agreement or a status query, never both.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import androidx.annotation.Keep
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

object DrivingScoreManager {
    private val timestamps: Array<Long> = arrayOf(0, 0) //0: 출발 시간, 1: 도착 시간
    var agreed = false
    var ready = false

    /**
     * Returns the array itself, not a copy, so callers that write into it change what sendEndEvent
     * checks.
     */
    @JvmStatic
    fun getTimestamps(): Array<Long> = timestamps

    /**
     * 서버로부터 안심운전 동의 상태를 불러온다
     */
    fun requestCancelStatus() {
        SingleSignOnManager.getInstance().checkAccessToken(CancelStatusAction)
    }

    /**
     * 회원가입 때 안심운전 약관에 동의했으면 로그인 뒤 동의를 요청한다
     */
    fun setAcceptRequested(requested: Boolean) {
        ready = requested
    }

    /**
     * 로그인 뒤: 가입 때 동의한 약관은 서버에 보내고, 아니면 서버의 동의 상태를 불러온다
     */
    fun requestVisitUrl() {
        if (ready) {
            // Clearing ready first means a second call sends a status query instead of repeating
            // the agreement.
            ready = false
            requestAgreement(null)
        } else {
            requestCancelStatus()
        }
    }

    /**
     * 안심운전 약관 동의요청
     *
     * @param callback  약관 동의 결과 전달
     */
    fun requestAgreement(callback: Function1<Boolean, Unit>?) {
        SingleSignOnManager.getInstance().checkAccessToken(AgreeRequestAction(callback))
    }

    @JvmOverloads
    fun sendEndEvent(sendToServer: Boolean = false) {
        // Simulation mode 1 never sends events. Otherwise the end event goes out only after a
        // departure time is set and before an arrival time is set; for example, [1000, 0]
        // proceeds, while [0, 0] or [1000, 2000] returns.
        if (MgrConfig.getInstance().GetSimulationMode() == 1) return
        // 예약/출발 안됐는데 종료 할때
        if (timestamps[0] == 0L || timestamps[1] != 0L) {
            return;
        }
        if (!SingleSignOnManager.getInstance().isState(2) && !SingleSignOnManager.getInstance().isState(3) && !SingleSignOnManager.getInstance().isState(5)) {
            SingleSignOnManager.getInstance().checkAccessToken(EndDrivingAction(sendToServer))
        }
    }

    fun sendStartEvent() {
        if (MgrConfig.getInstance().GetSimulationMode() == 1) return
        if (!SingleSignOnManager.getInstance().isState(2) && !SingleSignOnManager.getInstance().isState(3) && !SingleSignOnManager.getInstance().isState(5)) {
            SingleSignOnManager.getInstance().checkAccessToken(StartDrivingAction)
        }
    }

    fun requestAgreementCheck(callback: Function1<Boolean, Unit>?) {
        SingleSignOnManager.getInstance().checkAccessToken(CancelDrivingAction(callback))
    }

    @Keep
    data class DrivingScoreStartDrivingEventReqBody(
        val ssaid: String,
        val pathId: String,
        val startTime: String,
        val estimateTime: Int,
        val estimateDistance: Int,
        val startName: String,
        val destName: String,
    )

    @Keep
    data class DrivingScoreEndDrivingEventReqBody(
        val ssaid: String,
        val pathId: String,
        val endTime: String,
        val realTime: Int,
        val realDistance: Int,
        val speed: Int,
    )
}
