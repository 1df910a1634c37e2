/*
 * Receives OkHttp WebSocket callbacks and turns them into app actions. Open, closing, closed and
 * failure are logged and passed to RadiosManager's sender as SocketState.Event ordinals. Failure
 * also clears AtlanSmart.httpClient and records lastReconnectTime. Text frames are parsed as JSON
 * and handled by event_code, split by whether the navigator's current state id is 3 or 104. Binary
 * frames go through the same split but only for codes 1 to 3. Dialogs are posted to the UI thread
 * through AtlanSmart.appContext, which must be a FragmentActivity for the casts to succeed.
 */
package kr.cyretro.atlantruck.manager

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import gsondata.fbs.LogisticsMessageResBody
import gsondata.fbs.TmsRegDriverEvent
import gsondata.fbs.TmsSeriesEvent
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.DriverRegisterDialogFragment
import kr.cyretro.atlantruck.popup.SeriesEventDialogFragment
import kr.cyretro.atlantruck.radios.RadiosManager
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.AppNavigator
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import kr.cyretro.atlantruck.radios.struct.RadioStream
import kr.cyretro.atlantruck.radios.struct.SocketState

class SocketListener : WebSocketListener() {

    /**
     * If the fragment manager has already saved its state, show would throw IllegalStateException.
     * So the dialog is skipped and the event is dropped rather than queued.
     */
    private fun showDriverRegisterDialog(tmsInfo: TmsRegDriverEvent) {
        val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        if (fm.isStateSaved) return

        val dialog = DriverRegisterDialogFragment.newInstance(tmsInfo)
        dialog.show(fm, "DriverRegister")
    }

    /**
     * Uses the same saved-state guard, so a route event that arrives while state is saved is lost.
     */
    private fun showRouteReceivedDialog(tmsInfo: TmsSeriesEvent) {
        val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        if (fm.isStateSaved) return

        val dialog = SeriesEventDialogFragment.newInstance(tmsInfo)
        dialog.show(fm, "ReceiveNewRoute")
    }

    /**
     * Called for code 13 outside states 3 and 104. It behaves like showDriverRegisterDialog,
     * including dropping the event once state is saved.
     */
    private fun showDriverRegisterDialogOnUi(tmsInfo: TmsRegDriverEvent) {
        val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        if (fm.isStateSaved) return

        val dialog = DriverRegisterDialogFragment.newInstance(tmsInfo)
        dialog.show(fm, "DriverRegister")
    }

    /**
     * Called for code 14 outside states 3 and 104, with the same guard and the same dialog tag as
     * showRouteReceivedDialog.
     */
    private fun showRouteReceivedDialogOnUi(tmsInfo: TmsSeriesEvent) {
        val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
        if (fm.isStateSaved) return

        val dialog = SeriesEventDialogFragment.newInstance(tmsInfo)
        dialog.show(fm, "ReceiveNewRoute")
    }

    /**
     * Only reports the finished close to the radio sender. Unlike onFailure, it leaves httpClient
     * and lastReconnectTime untouched.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        DebugLog.logTagged("Socket", "onClosed : $code / $reason")
        RadiosManager.getInstance().sender.onEvent(SocketState.Event.ON_CLOSED.ordinal)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        DebugLog.logTagged("Socket", "onClosing : $code / $reason")

        RadiosManager.getInstance().sender.onEvent(SocketState.Event.ON_CLOSING.ordinal)

        // Answers the peer's close with the normal-closure code 1000. cancel then drops the
        // connection at once instead of waiting for the close handshake to finish.
        webSocket.close(1000, null)
        webSocket.cancel()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        DebugLog.logTagged("Socket", "onFailure : " + t.message)

        RadiosManager.getInstance().sender.onEvent(SocketState.Event.ON_FAILURE.ordinal)

        // Clearing the shared client and recording the time are the only recovery steps here, and
        // no reconnect is started from this listener.
        AtlanSmart.httpClient = null

        AtlanSmart.lastReconnectTime = System.currentTimeMillis()
    }

    /**
     * If event_code is missing, JSONException is thrown; if it is not an integer,
     * ClassCastException is thrown. Either one propagates out of this callback on OkHttp's thread.
     */
    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        DebugLog.logTagged("Socket", "onMessage text : $text")

        val jData = JSONObject(text)
        val eventCode: Int = jData.get("event_code") as Int

        // Filled in only for code 10. Every other code leaves it unused.
        val item = RadioStream()
        // A placeholder, because only codes 1, 2 and 3 carry a logistics body. Other codes must
        // not read logisticsMessage.
        var logisticsMessage = LogisticsMessageResBody(0, "", "", "")

        if (eventCode == 1 || eventCode == 2 || eventCode == 3) {
            logisticsMessage = FbsManager.parseLogisticsMessage(jData)
        }
        val mode = AppNavigator.getInstance().getCurrentStateId()
        // The two branches do not handle codes the same way. Outside 104/3 no order popup can be
        // shown, so code 2 is answered popup_fail here; below it asks requestForderDetail2, which
        // shows the popup. Codes 1, 9 and 10 are acted on only in the else branch.
        if (mode != 3 && mode != 104) {
            when (eventCode) {
                2 -> { /** 2 : 배차 취소 */
                    FbsManager.getInstance().sendPopupResult(false, logisticsMessage.forder_id, logisticsMessage.target_log_seq)

                }

                3 -> { /** 3 : 배차 내용 변경 */
                    // Code 3 triggers the same manual report in both branches.
                    FbsManager.getInstance().sendManualReport()


                }

                12 -> {
                    val json = JSONObject()
                    json.put("response", "pong")


                    val pongText = json.toString()
                    // The pong goes out on AtlanSmart.webSocket rather than on the webSocket
                    // parameter, so it reaches whatever socket that field holds at the time.
                    AtlanSmart.webSocket.send(pongText)
                    DebugLog.logVerbose("websocket ::: receive eventCode 12 -> send pong")
                }

                /**14 시리즈 배차, 13 드라이버 이관 */
                13 -> {
                    // The payload is built on the socket thread before anything is posted, so a
                    // missing or mistyped field throws here and no dialog is queued. The fourth
                    // argument is 1 for this driver event and 2 for the series event.
                    val payload = TmsRegDriverEvent(
                        jData.get("tms_corp_event_seq") as Int,
                        jData.get("tms_corp_name").toString(),
                        jData.get("tms_corp_seq") as Int,
                        1,
                    )
                    (AtlanSmart.appContext as Activity).runOnUiThread(Runnable { showDriverRegisterDialogOnUi(payload) })
                }

                14 -> {
                    // series_id and delivery_date are cast to String, so a number or JSON null in
                    // either field throws ClassCastException.
                    val payload = TmsSeriesEvent(
                        jData.get("tms_corp_event_seq") as Int,
                        jData.get("tms_corp_name").toString(),
                        jData.get("tms_corp_seq") as Int,
                        2,
                        jData.get("series_id") as String,
                        jData.get("delivery_date") as String,
                    )
                    (AtlanSmart.appContext as Activity).runOnUiThread(Runnable { showRouteReceivedDialogOnUi(payload) })
                }
            }
        } else {
            when (eventCode) {

                /** 1 : 신규 배차 알림*/
                1 -> {
                    // Code 1 only raises this flag and makes no request. Outside states 3 and 104,
                    // code 1 is ignored.
                    MgrConfig.getInstance().mIsWebSocketLogisticsMessage = true
                }

                3 -> { /** 3 : 배차 내용 변경 */
                    FbsManager.getInstance().sendManualReport()

                }

                12 -> {
                    val json = JSONObject()
                    json.put("response", "pong")


                    val pongText = json.toString()
                    AtlanSmart.webSocket.send(pongText)
                    DebugLog.logVerbose("websocket ::: receive eventCode 12 -> send pong")
                }

                /**14 시리즈 배차, 13 드라이버 이관 */
                13 -> {
                    val payload = TmsRegDriverEvent(
                        jData.get("tms_corp_event_seq") as Int,
                        jData.get("tms_corp_name").toString(),
                        jData.get("tms_corp_seq") as Int,
                        1,
                    )
                    (AtlanSmart.appContext as Activity).runOnUiThread(Runnable { showDriverRegisterDialog(payload) })
                }

                14 -> {

                    val payload = TmsSeriesEvent(
                        jData.get("tms_corp_event_seq") as Int,
                        jData.get("tms_corp_name").toString(),
                        jData.get("tms_corp_seq") as Int,
                        2,
                        jData.get("series_id") as String,
                        jData.get("delivery_date") as String,
                    )
                    (AtlanSmart.appContext as Activity).runOnUiThread(Runnable { showRouteReceivedDialog(payload) })
                }

                2 -> { /** 2 : 배차 취소 */
                    // forder_id is converted with toLong for this call, while the other branch
                    // passes it unchanged to sendPopupResult.
                    FbsManager.getInstance().requestForderDetail2(logisticsMessage.forder_id.toLong(), logisticsMessage.target_log_seq)

                }

                9 -> { /** 음성 메시지 송신 완료 응답 */
                    DebugLog.logVerbose("radios ::: 음성메시지 송신 완료 응답" + jData.get("message"))
                    // layout is nullable, so the listener count is dropped when no radio layout
                    // exists. The call runs directly on the socket thread, not through
                    // runOnUiThread.
                    RadiosManager.getInstance().layout?.setListeningCount(jData.get("mtruckidCount").toString())
                }

                10 -> {
                    try {
                        // This return leaves onMessage entirely, so a voice message that arrives
                        // while the app is locked or playback is off is discarded, not queued.
                        if (AppState.getInstance().isLocked || !RadiosManager.getInstance().playing) return

                        item.eventCode = jData.get("event_code") as Int
                        item.senderId = jData.get("sender_id").toString()
                        item.senderNaviUserId = jData.get("sender_navi_user_id").toString()
                        // org.json returns Integer for a whole number such as 5, so the value is
                        // read as any Number and converted to Double.
                        item.senderDistance = (jData.get("sender_distance") as Number).toDouble()
                        item.senderVehicleWeight = jData.get("sender_vehicle_weight").toString()
                        item.senderVehicleType = jData.get("sender_vehicle_type").toString()
                        item.message = jData.get("message").toString()
                        item.url = jData.get("voice_url").toString()

                        // item is created fresh on every call, so each queued entry is a separate
                        // RadioStream.
                        RadiosManager.getInstance().enqueue(item, "ADD")

                    } catch (e: JSONException) {
                        // Wrapping turns the JSONException into an unchecked exception that
                        // propagates out of onMessage. The ClassCastException that a mistyped
                        // field can raise is not caught here at all.
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        DebugLog.logTagged("Socket", "onOpen : $webSocket -> $response")


        RadiosManager.getInstance().sender.onEvent(SocketState.Event.ON_OPEN.ordinal)


        // Set to 5000 on every successful open, whatever value it held before.
        AppState.getInstance().socketTimeoutMs = 5000
    }

    /**
     * Binary frames are decoded as UTF-8 and always parsed as a logistics body, so event_code
     * comes from that body. Only codes 1, 2 and 3 have any effect, and code 1 only in states 3 and
     * 104.
     */
    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        DebugLog.logTagged("Socket", "onMessage bytes : $bytes")

        val jData = JSONObject(bytes.utf8())
        val logisticsMessage = FbsManager.parseLogisticsMessage(jData)

        val mode = AppNavigator.getInstance().getCurrentStateId()
        if (mode != 3 && mode != 104) {
            when (logisticsMessage.event_code) {
            /** 2 : 배차 취소 */
                2 -> FbsManager.getInstance()
                    .sendPopupResult(false, logisticsMessage.forder_id, logisticsMessage.target_log_seq)
            /** 3 : 배차 내용 변경  */
                3 -> FbsManager.getInstance().sendManualReport()
                else -> {}
            }
        } else {
            when (logisticsMessage.event_code) {
                /** 1 : 신규 배차 알림*/
                1 -> {
                    MgrConfig.getInstance().mIsWebSocketLogisticsMessage = true

                }
                /** 2 : 배차 취소 */
                2 -> FbsManager.getInstance()
                    .requestForderDetail2(logisticsMessage.forder_id.toLong(), logisticsMessage.target_log_seq)
                /** 3 : 배차 내용 변경  */
                3 -> { FbsManager.getInstance().sendManualReport()
                }
                else -> {}
            }
        }
    }
}
