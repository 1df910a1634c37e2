package kr.cyretro.atlantruck.chapter.drivingHabit

import gsondata.DrivingScoreAgreement
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 주행 시작 동의 취소 성공/실패 처리를 담당하는 Retrofit 콜백 클래스
 *
 * [응답 처리 기능]
 * - 서버의 주행 시작 동의 취소 성공/실패 응답 처리
 * - HTTP 상태 코드 및 응답 데이터 검증
 * - 성공 시 동의 상태 false 설정 및 전화번호 초기화 (인증 타입이 4가 아닌 경우)
 * - 콜백을 통해 호출자에게 결과 전달
 *
 * [참고]
 * - 성공 시 전화번호를 빈 문자열로 초기화 (인증 타입이 4가 아닌 사용자만)
 * - 에러 발생 시 안내 팝업 표시
 * - 콜백(Boolean)을 통해 성공/실패 결과 전달
 *
 * @param callback 동의 취소 완료 후 호출될 콜백 (true=성공, false=실패)
 */
class CancelDrivingCallback(private val callback: ((Boolean) -> Unit)?) : Callback<DrivingScoreAgreement> {

    /**
     * 네트워크 실패/예외 발생 시 처리 메서드
     *
     * [처리 내용]
     * - 콜백에 false 전달하여 실패 결과 알림
     * - 네트워크 오류 메시지 팝업 표시
     *
     * @param call 원본 Retrofit Call 객체
     * @param t 발생한 에러 정보
     */
    override fun onFailure(call: Call<DrivingScoreAgreement>, t: Throwable) {
        t.printStackTrace()
        // Every transport failure is shown as the timeout message, whatever the Throwable was.
        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information,
            R.string.network_timeout_error)
        callback?.invoke(false)
    }

    /**
     * 서버 응답 성공 시 처리 메서드
     *
     * [응답 검증 단계]
     * 1. HTTP 상태 코드 검증
     * 2. 응답 데이터 null 체크
     * 3. 서버 응답 성공 코드("00") 검증
     * 4. 성공 시 동의 상태 false 설정
     * 5. 인증 타입이 4가 아닌 사용자는 전화번호 필드 초기화
     * 6. 콜백 호출로 결과 전달
     *
     * [인증 타입별 처리]
     * - 인증 타입 4: 전화번호 변경 없음 (기존 값 유지)
     * - 기타 인증 타입: 전화번호 필드 빈 문자열로 초기화
     *
     * @param call 원본 Retrofit Call 객체
     * @param response HTTP 응답 데이터 (DrivingScoreAgreement)
     */
    override fun onResponse(
        call: Call<DrivingScoreAgreement>,
        response: Response<DrivingScoreAgreement>
    ) {
        // A non-2xx status or a null body gets the same timeout popup and a false result. The
        // return keeps the code below from running without a body.
        if (!response.isSuccessful() || response.body() == null) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.network_timeout_error)
            callback?.invoke(false)
            return
        }
        val agreement = response.body()
        // The early return above means the body is present here. "00" is the only success code.
        if (agreement!!.resultCode == "00") {
            // The local agreement flag is cleared only after the server confirms with "00".
            DrivingScoreManager.agreed = false
            // Auth type 4 keeps the stored phone number. Every other type has it cleared.
            if (SingleSignOnManager.getInstance()
                    .signAuthType != 4
            ) {
                SingleSignOnManager.getInstance()
                    .signUserInfo.phoneNumber = ""
            }
            // This runs after the flag and phone number are updated, so the caller already sees
            // the cancelled state.
            callback?.invoke(true)
        } else {
            // The server's result message is shown unchanged, and the caller gets false.
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                agreement.resultMessage
            )
            callback?.invoke(false)
        }
    }
}
