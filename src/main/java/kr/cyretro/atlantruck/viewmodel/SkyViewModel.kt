/*
 * Bridges the map screen's sky-view, traffic and 2D/3D controls to persisted preferences, the map
 * managers and the native road-event layer. chgTpegBtnRes registers a tap handler and, unless
 * paused, fetches road events, pushing them to Natives.JNIRoadEventInfo as little-endian int
 * buffers in a fixed order: item count (op 0), one record per item (op 1), then a closing call (op
 * 2). The fetched list is kept in roadEventList so a later tap can resolve the index returned by
 * op 3 to an item. trafficClick toggles the stored traffic state and then calls chgTpegBtnRes, so
 * road events are only requested when the show level is 2 or more.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson
import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson.VMSInfo
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoInterface.roadEventInfoCallback
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoInterface.roadEventInfoClickListener
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager.MainCauseCode
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager.ProviderCode
import kr.cyretro.atlantruck.popup.RoadEventInfoPopup
import kr.cyretro.atlantruck.skyview.SkyViewManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog

class SkyViewModel(application: Application) : AndroidViewModel(application) {
    private val commonData = AppState.getInstance()
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Set only after every item has been sent to the native side, and reset to null on any error
     * or empty response, so taps only index into a list the native layer also holds.
     */
    private var roadEventList: List<VMSInfo.RoadEventInfo>? = null


    val visibleSetting: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts at 1, so the non-sky-view style is selected until mapStyleClick runs.
     */
    val selectStyle: ObservableInt = ObservableInt(1)
    val selectViewMode: ObservableInt = ObservableInt(1)
    val isCheckedTraffic: ObservableBoolean = ObservableBoolean(false)
    val isVisibleViewMode : ObservableBoolean = ObservableBoolean(true)
    /**
     * hitResult and selectIdx hold only the outcome of the most recent tap, overwritten on each
     * call of onSingleTapUP.
     */
    private var hitResult: Int = 0
    private var selectIdx: Int = 0


    /**
     * Nothing happens unless the show level is at least 2 and getLanguage() returns 0; otherwise
     * no handler is registered and no request is made.
     */
    fun chgTpegBtnRes() {
        if (mgrConfig.GetShowTpegLine() >= 2) {
            if (mgrConfig.getLanguage() == 0) {
                val reiManger: RoadEventInfoManager = RoadEventInfoManager.getInstance()
                // The handler is registered before the fetch, so it is in place even when the
                // fetch below is skipped.
                reiManger.setRoadEvnetInfoClickListener(object : roadEventInfoClickListener {
                    override fun onSingleTapUP(mapX: Int, mapY: Int): Boolean {

                        // While the sign-on server is busy, taps are not handled and false is
                        // returned.
                        if (SingleSignOnManager.instance.isServerStateBusy) return false

                        // Taps are ignored while a request is loading or when no list has been
                        // stored, which keeps selectIdx from indexing into a list being replaced.
                        if (reiManger.isLoading.not() && roadEventList != null) {
                            if (roadEventList!!.isNotEmpty()) {
                                // Both buffers are 8 bytes: two ints in and two ints out,
                                // little-endian to match the native side.
                                val returnBuffer = ByteBuffer.allocate(8)
                                val inputBuffer = ByteBuffer.allocate(8)
                                returnBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                inputBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                inputBuffer.putInt(mapX)
                                inputBuffer.putInt(mapY)

                                // Op 3 sends the tap's map coordinates; the native side writes
                                // into returnBuffer's backing array, not through the buffer, so
                                // its position is still 0 for the reads below.
                                Natives.JNIRoadEventInfo(inputBuffer.array(), 3, returnBuffer.array())
                                // The first int read is the hit code and the second is the list
                                // index; reading them in the other order would swap them.
                                hitResult = returnBuffer.int
                                selectIdx = returnBuffer.int


                                DebugLog.logDebugTagged("test", "hitResult $hitResult selectIdx $selectIdx")

                                // Only hit code 2 opens the popup, and only when the index is
                                // below the list size; an index of 5 with 5 items is ignored.
                                if (hitResult == 2) {
                                    roadEventList?.let {
                                        if (selectIdx < it.size) {
                                            RoadEventInfoPopup.showRoadEventInfo(it[selectIdx])
                                        }
                                    }
                                }

                                // Any non-zero hit code, including codes other than 2, makes this
                                // return true.
                                return hitResult != 0
                            }
                        }

                        return false
                    }
                })


                // While paused, op 4 is sent with null buffers and no request is made.
                if (commonData.isTpegPaused) {
                    Natives.JNIRoadEventInfo(null, 4, null)
                } else {
                    // This return leaves chgTpegBtnRes entirely, so no fetch starts while the
                    // server is busy, though the tap handler above stays registered.
                    if (SingleSignOnManager.instance.isServerStateBusy) return
                    if (reiManger.isLoading.not()) {
                        // A new request is started only when none is loading, so repeated calls
                        // while loading do not stack requests.
                        reiManger.getRoadEventInfos(object : roadEventInfoCallback {

                            // On failure only a toast is shown; roadEventList and the native layer
                            // are left as they were.
                            override fun onFailure(msg: String?) {
                                Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.toast_communication_error), Toast.LENGTH_SHORT).show()
                            }

                            override fun onResponse(responseBody: RoadEventInfoGson) {
                                try {
                                    if (responseBody.vmsInfo != null) {
                                        // Only result code "000" sends items; any other code, like
                                        // a missing vmsInfo, clears the list and sends a count of
                                        // 0 with op 0.
                                        if (responseBody.resultCode.equals("000")) {
                                            val vmsCnt = responseBody.vmsInfo.vmsCnt
                                            DebugLog.logDebugTagged("rei", "REI vmsCnt : $vmsCnt")

                                            // The count is sent first with op 0, before any
                                            // per-item record, so the native side receives the
                                            // total before the items.
                                            if (vmsCnt > 0) {

                                                val returnBuffer = ByteBuffer.allocate(4)
                                                returnBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                                returnBuffer.putInt(vmsCnt)
                                                Natives.JNIRoadEventInfo(returnBuffer.array(), 0, null)
                                                returnBuffer.clear()


                                                // Each item is sent with its position in the list as
                                                // idx, which is the same index the tap lookup later
                                                // uses into roadEventList.
                                                for ((idx, item) in responseBody.getRoadEventInfoList().withIndex()) {
                                                    // Destructuring picks components 4, 7, 8 and 13; the
                                                    // text sent as content is taken from component 10
                                                    // separately.
                                                    var (_, _, _, providerCd, _, _, posX, posY, _, _, _, _, mainCause) = item

                                                    // Each later match overwrites the earlier value, so
                                                    // a providerCd that matches none of the four stays
                                                    // at NONE's codeIndex.
                                                    var provider = ProviderCode.NONE.codeIndex
                                                    provider = if (providerCd == ProviderCode.SEOUL.providerCd) ProviderCode.SEOUL.codeIndex else provider
                                                    provider = if (providerCd == ProviderCode.TBS.providerCd) ProviderCode.TBS.codeIndex else provider
                                                    provider = if (providerCd == ProviderCode.UTIC.providerCd) ProviderCode.UTIC.codeIndex else provider
                                                    provider = if (providerCd == ProviderCode.EX.providerCd) ProviderCode.EX.codeIndex else provider

                                                    // Length is the UTF-8 byte count, not the character
                                                    // count: a two-character Korean string gives 6
                                                    // bytes.
                                                    val content = item.component10().toByteArray(Charsets.UTF_8)
                                                    val length = content.size

                                                    // an empty main cause is sent as 0
                                                    var mainCauseValue = if (mainCause.isNotEmpty()) MainCauseCode.NONE.codeIndex else 0
                                                    mainCauseValue = if (mainCause.isNotEmpty() && mainCause == MainCauseCode.ACCIDENT.mainCause) MainCauseCode.ACCIDENT.codeIndex else mainCauseValue
                                                    mainCauseValue = if (mainCause.isNotEmpty() && mainCause == MainCauseCode.CONSTRUCTION.mainCause) MainCauseCode.CONSTRUCTION.codeIndex else mainCauseValue
                                                    mainCauseValue = if (mainCause.isNotEmpty() && mainCause == MainCauseCode.EVENT.mainCause) MainCauseCode.EVENT.codeIndex else mainCauseValue
                                                    mainCauseValue = if (mainCause.isNotEmpty() && mainCause == MainCauseCode.ETC.mainCause) MainCauseCode.ETC.codeIndex else mainCauseValue

                                                    val tpegPt = FixedPoint()

                                                    // scale the position to fixed-point coordinates
                                                    tpegPt.x = (posX.toDouble() * 524288.0).toInt()
                                                    tpegPt.y = (posY.toDouble() * 524288.0).toInt()

                                                    returnBuffer.clear()
                                                    // header: index, provider, main cause, x, y, content length
                                                    val buffer = ByteBuffer.allocate(24 + length)
                                                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                                                    buffer.putInt(idx)
                                                    buffer.putInt(provider)
                                                    buffer.putInt(mainCauseValue)
                                                    buffer.putInt(tpegPt.x)
                                                    buffer.putInt(tpegPt.y)
                                                    buffer.putInt(length)
                                                    // The text is encoded again here and must give the
                                                    // same byte count as length for the put to fill the
                                                    // buffer exactly.
                                                    buffer.put(item.component10().toByteArray(Charsets.UTF_8), 0, length)


                                                    // Op 1 receives one record per call, so the native
                                                    // side gets vmsCnt-independent calls, one for each
                                                    // list item.
                                                    Natives.JNIRoadEventInfo(buffer.array(), 1, null)
                                                    buffer.clear()
                                                }

                                                // After the last item, op 2 is sent with the value
                                                // 1, and only then is the list stored for taps.
                                                val returnBuffer1 = ByteBuffer.allocate(4)
                                                returnBuffer1.order(ByteOrder.LITTLE_ENDIAN)
                                                returnBuffer1.putInt(1)
                                                Natives.JNIRoadEventInfo(returnBuffer1.array(), 2, null)
                                                returnBuffer1.clear()
                                                roadEventList = responseBody.getRoadEventInfoList()

                                            }
                                        } else {
                                            // A non-"000" result clears the list and tells the
                                            // native side the count is 0.
                                            roadEventList = null
                                            val returnBuffer = ByteBuffer.allocate(4)
                                            returnBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                            returnBuffer.putInt(0)
                                            Natives.JNIRoadEventInfo(returnBuffer.array(), 0, null)
                                            returnBuffer.clear()
                                        }
                                    } else {
                                        roadEventList = null
                                        val returnBuffer = ByteBuffer.allocate(4)
                                        returnBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                        returnBuffer.putInt(0)
                                        Natives.JNIRoadEventInfo(returnBuffer.array(), 0, null)
                                        returnBuffer.clear()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    roadEventList = null
                                    val resetBuffer = ByteBuffer.allocate(4)
                                    resetBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                    resetBuffer.putInt(0)
                                    Natives.JNIRoadEventInfo(resetBuffer.array(), 0, null)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * With the overlay disabled, a notice is shown and neither the selection nor the stored
     * preference changes.
     */
    fun mapStyleClick(mode: Int) {
        if (!SkyViewManager.getInstance().isOverlayEnabled) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.skyview_limit)
            return
        }
        this.selectStyle.set(mode)
        // Only mode 2 turns sky view on and sets SkyViewManager mode 1; every other mode value
        // turns it off and sets mode 0.
        when (mode) {
            2 -> {
                SkyViewManager.getInstance().isSkyViewActive = (true)
                AtlanSmart.sharedPrefs.edit().putBoolean("skyview", true).apply()
                SkyViewManager.getInstance().setMode(1)
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.skyview_notice)
            }

            else -> {
                SkyViewManager.getInstance().isSkyViewActive = (false)
                AtlanSmart.sharedPrefs.edit().putBoolean("skyview", false).apply()
                SkyViewManager.getInstance().setMode(0)
            }
        }
        // The log is sent for both branches with the requested mode, not the SkyViewManager mode.
        SkyViewManager.getInstance().sendAerialMapLog(2, mode)
    }

    /**
     * The stored "tpeg_ctt_state" moves 0→2, 1→3, 2→0 and 3→1: the value 2 bit turns the traffic
     * line on or off while the value 1 bit is kept.
     */
    fun trafficClick() {
        when (AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0)) {
            0, 1 -> {
                mgrConfig.SetShowTpegLine(2)
                // ORing with the old value keeps its low bit, so a state of 1 becomes 3.
                AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 2 or AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0)).apply()
                Toast.makeText(AtlanSmart.appContext, R.string.ctt_msg_on, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                mgrConfig.SetShowTpegLine(0)
                AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 0).apply()
                Toast.makeText(AtlanSmart.appContext, R.string.ctt_msg_off, Toast.LENGTH_SHORT).show()
            }

            // Turning off from 3 keeps the low bit by storing 1 rather than 0.
            3 -> {
                mgrConfig.SetShowTpegLine(0)
                AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 1).apply()
                Toast.makeText(AtlanSmart.appContext, R.string.ctt_msg_off, Toast.LENGTH_SHORT).show()
            }
        }
        // Called after any state, including values outside 0–3 that match no branch; it only
        // fetches when the show level was just set to 2.
        chgTpegBtnRes()
    }

    /**
     * The checkbox value is flipped independently of the stored state, then the same toggle as
     * trafficClick runs.
     */
    fun trafficRootClick() {
        val value = isCheckedTraffic.get()
        isCheckedTraffic.set(!value)
        trafficClick()
    }

    fun viewModeClick(mode: Int) {
        selectViewMode.set(mode)
        AtlanSmart.sharedPrefs.edit().putInt("map2D3DMode", mode).apply()
        // Only mode 0 counts as 2D; any other value is treated as 3D.
        AppState.getInstance().is2DView = mode == 0

        // Both branches animate from the current mapVAngle over 1000 with flag 8; 2D targets
        // rampStep and 3D targets rampAngle.
        if (AppState.getInstance().is2DView) {
            MapManager.getInstance().addAnimFlags(8)
            MapManager.getInstance().setAnimation(8, 0, 1000, ModuleDraw.getInstance().mapVAngle, MapManager.getInstance().rampStep)
            MapManager.getInstance().refreshAnimations()

        } else {
            MapManager.getInstance().addAnimFlags(8)
            MapManager.getInstance().setAnimation(8, 0, 1000, ModuleDraw.getInstance().mapVAngle, MapManager.getInstance().rampAngle)
            MapManager.getInstance().refreshAnimations()
        }
    }

}
