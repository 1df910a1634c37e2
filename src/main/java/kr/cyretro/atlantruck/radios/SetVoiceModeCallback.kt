/*
 * Handles the server's reply to a voice-mode change. On a transport failure it logs the message,
 * and only for mode 1 it shows a retry toast and stops the voice session. On any HTTP reply it
 * only logs: success when the status is 2xx and a body is present, otherwise the status code and
 * the error body if there is one.
 */
package kr.cyretro.atlantruck.radios

import android.widget.Toast
import gsondata.fbs.ResSetVoiceMode
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetVoiceModeCallback(
    private val voiceMode: Int,
    private val layout: RadiosServiceLayout
) : Callback<ResSetVoiceMode?> {
    override fun onFailure(call: Call<ResSetVoiceMode?>, t: Throwable) {
        DebugLog.logDebug("무전기 서버 통신 실패 메시지 - " + t.message)
        if (voiceMode == 1) {
            Toast.makeText(
                AtlanSmart.appContext,
                "서버 연결 실패\n잠시 후 다시 시도해주세요.",
                Toast.LENGTH_SHORT
            ).show()
            layout.stopVoiceSession()
        }
    }

    override fun onResponse(
        call: Call<ResSetVoiceMode?>,
        response: Response<ResSetVoiceMode?>
    ) {
        // A 2xx reply with an empty body is logged as a failure.
        if (response.isSuccessful() && response.body() != null) {
            DebugLog.logDebug("무전기 상태 전송 성공 :: $voiceMode")
        } else {
            if (response.errorBody() != null) DebugLog.logDebug(
                "Http코드 : " + response.code() + " ::: error - " + response.errorBody() + "."
            )
            else DebugLog.logDebug("Http코드 : " + response.code())
        }
    }
}
