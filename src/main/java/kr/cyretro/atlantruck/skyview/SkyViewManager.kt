package kr.cyretro.atlantruck.skyview

import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.ReqAerialMapLog
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

@Suppress("PrivatePropertyName", "LocalVariableName", "PropertyName")
class SkyViewManager {

    companion object {
        @Volatile
        private var instance: SkyViewManager? = null

        fun getInstance(): SkyViewManager {
            return instance ?: synchronized(this) {
                instance ?: SkyViewManager().also { instance = it }
            }
        }
    }

    /**
     * Sends nothing while the sign-on server is busy. Member info must be loaded, because a null
     * throws on the calling thread.
     */
    fun sendAerialMapLog(logType: Int, onOff: Int) {

        if (SingleSignOnManager.getInstance().isServerStateBusy())
            return

        val memberInfo: MemberBaseInfo = FbsManager.getInstance().memberInfo!!
        val reqModel = ReqAerialMapLog("", memberInfo, logType, onOff)
        val service =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val call =
            service.aerialMapLog(SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", reqModel)
        // The call runs synchronously on the IO dispatcher. Its success flag is discarded and
        // exceptions are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                call.execute().isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Slots passed to JNISetSkyView; slot 0 is the mode set by setMode.
     */
    private val INDEX_OVERLAY_NAME = 1
    private val INDEX_MAP_STYLE = 2
    private val INDEX_MAP_EXTENSION = 3

    var isSkyViewActive = false // 하늘보기 모드 사용 여부
    var isOverlayEnabled = true // overLay 사용 여부
    var isAerialReady = false
    private var overlayMode = ""
    private var mapStyle = "0"
    private var imageExtension = "jpg"

    fun setImageExtension(extension: String) {
        // Fixed 128-byte zero-filled field holding NUL-terminated EUC-KR text. For example, "jpg"
        // is 3 bytes plus a NUL. Encoded text of 128 bytes or more throws on the copy or the
        // terminator.
        val buffer = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN)
        val dst = ByteArray(128)
        buffer.position(0)
        try {
            val src: ByteArray = extension.toByteArray(charset("euc-kr"))
            System.arraycopy(src, 0, dst, 0, src.size)
            dst[src.size] = 0
        }catch (e: UnsupportedEncodingException){}
        buffer.put(dst, 0, 128)
        Natives.JNISetSkyView(buffer.array(), INDEX_MAP_EXTENSION, null)
        // The cached value changes only after the native call returns.
        imageExtension = extension
    }

    fun setOverlayName(name: String) {
        val buffer = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN)
        val dst = ByteArray(128)
        buffer.position(0)
        try {
            val src: ByteArray = name.toByteArray(charset("euc-kr"))
            System.arraycopy(src, 0, dst, 0, src.size)
            dst[src.size] = 0
        }catch (e: UnsupportedEncodingException){}
        buffer.put(dst, 0, 128)
        Natives.JNISetSkyView(buffer.array(), INDEX_OVERLAY_NAME, null)
        overlayMode = name
    }

    fun setMode(mode: Int) {
        // Mode is sent as a 4-byte little-endian int, so 1 becomes 01 00 00 00.
        val buffer= ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        buffer.clear()
        buffer.putInt(mode)
        Natives.JNISetSkyView(buffer.array(), 0, null)
    }

    fun updateOverlayEnabled(enabled: Boolean) {
        isOverlayEnabled = enabled

        // Disabling the overlay forces mode 0 only while the saved preference is on. It leaves the
        // preference and isSkyViewActive unchanged, and re-enabling does not restore the mode.
        if (AtlanSmart.sharedPrefs.getBoolean("skyview", false) && !isOverlayEnabled)
            setMode(0)
    }

    fun setMapStyle(mapStyle: String) {
        val buffer= ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN)
        val dst = ByteArray(128)
        buffer.position(0)
        try {
            val src: ByteArray = mapStyle.toByteArray(charset("euc-kr"))
            System.arraycopy(src, 0, dst, 0, src.size)
            dst[src.size] = 0
        }catch (e: UnsupportedEncodingException){}
        buffer.put(dst, 0, 128)
        Natives.JNISetSkyView(buffer.array(), INDEX_MAP_STYLE, null)
        this.mapStyle = mapStyle
    }
}
