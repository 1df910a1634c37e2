/*
 * Uploads a recorded radio file to the FBS server and, on success, announces it over the app's
 * websocket. uploadFile() reads sample rate and bitrate from the file's metadata and builds a
 * RadioFileUploadRequest with the current GPS position and time. It serializes that request to
 * JSON with Jackson and sends it with the file as a multipart Retrofit call. The asynchronous
 * callback passes a body with status code 0 to sendSocketMessage(), which posts the upload_url
 * with position and vehicle details. Failures only show a toast when the FbpDevelopMode preference
 * is set.
 */
package kr.cyretro.atlantruck.radios

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.Toast
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import gsondata.fbs.RadioFileUploadRequest
import gsondata.fbs.RadioUploadResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import kr.cyretro.atlantruck.radios.struct.SocketMessageType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RadioUploader {
    /**
     * Holds the request from the latest uploadFile() call; it is rebuilt on every call.
     */
    private var uploadRequest: RadioFileUploadRequest? = null


    fun uploadFile(radioFilePath: String, requestType: Int) {
        val fbsService = RetrofitFactoryFBS.getService(
            MgrConfig.getInstance().fbsHost
        )

        // Longitude comes first, so the array is [x, y], matching the x and y fields of the socket
        // message.
        val gps = doubleArrayOf(
            MgrConfig.getInstance().m_GpsInfo.longitude, MgrConfig.getInstance().m_GpsInfo.latitude
        )

        val date = Date()
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val request_time = now.format(date)

        // 녹음 파일
        val file = File(radioFilePath)

        val metaRetriver = MediaMetadataRetriever()
        val fileUri = Uri.parse(file.path)

        metaRetriver.setDataSource(AtlanSmart.appContext, fileUri)
        // Both metadata reads use !!, so a file without a sample rate or bitrate entry throws here
        // before any request is built.
        val sampleRate = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)!!.toInt() // sample rate
        val Bitrate =
            metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt() // bitrate
        val fileSize = file.length() // file size


        this.uploadRequest = RadioFileUploadRequest(
            "",
            FbsManager.getInstance().memberInfo!!,
            gps,
            request_time,
            sampleRate,
            Bitrate,
            requestType,
            fileSize
        )

        val requestFile = RequestBody.create("video/*".toMediaTypeOrNull(), file)
        val documents = MultipartBody.Part.createFormData("upload_file", file.name, requestFile)


        val objectMapper = ObjectMapper()
        var requestDataJSON: String? = null
        // A serialization failure is rethrown unchecked, so it reaches the caller of uploadFile()
        // instead of being logged.
        try {
            requestDataJSON =
                objectMapper.writeValueAsString(uploadRequest)
        } catch (e: JsonProcessingException) {
            throw RuntimeException(e)
        }

        val requestDataBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            requestDataJSON!!
        )

        val call = fbsService.radio(
            SingleSignOnManager.getInstance().signUserInfo.authorization, requestDataBody, documents
        )

        // When the call is null, nothing is sent and no callback runs. Otherwise the callbacks run
        // after uploadFile() has returned.
        call?.enqueue(object : Callback<RadioUploadResponse?> {
            override fun onResponse(
                call: Call<RadioUploadResponse?>,
                response: Response<RadioUploadResponse?>
            ) {
                if (response.code() == 200) {
                    DebugLog.logDebug("radios ::: http 200")
                    val data = response.body()

                    // Only HTTP 200 with a body status code of 0 sends the socket message. A 200
                    // with any other status, or with no body, does nothing.
                    if (data?.status?.code == 0) {
                        sendSocketMessage(
                            SocketMessageType.SocketMessageKind.RADIO_FILE_SEND_SUCCESS.ordinal,
                            data!!
                        )
                    }
                } else {
                    DebugLog.logDebug("radios ::: http fail" + response.code())
                    // Toasts appear only when the FbpDevelopMode preference is true. They are
                    // posted to the UI thread through appContext cast to Activity.
                    if (AtlanSmart.sharedPrefs!!.getBoolean(
                            "FbpDevelopMode",
                            false
                        )
                    ) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "무전전송실패 :: http fail\n" + response.code(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<RadioUploadResponse?>, t: Throwable) {
                DebugLog.logDebug("radios ::: 에러 : " + t.message)
                if (AtlanSmart.sharedPrefs!!.getBoolean(
                        "FbpDevelopMode",
                        false
                    )
                ) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "무전전송실패 :: 에러\n" + t.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Builds the JSON only for RADIO_FILE_SEND_SUCCESS; any other kind does nothing. Any exception
     * while building or sending is printed and swallowed, so a failed send leaves only the stack
     * trace.
     */
    fun sendSocketMessage(msg_kind: Int, data: RadioUploadResponse) {
        try {
            if (SocketMessageType.SocketMessageKind.RADIO_FILE_SEND_SUCCESS.ordinal == msg_kind) {
                val sendVoiceMessageJson = JSONObject()
                sendVoiceMessageJson.put("response", "voice_message")

                sendVoiceMessageJson.put(
                    "navi_user_id",
                    FbsManager.getInstance().memberInfo!!.navi_user_id
                )

                sendVoiceMessageJson.put(
                    "msg",
                    data.upload_url
                )

                sendVoiceMessageJson.put("x", MgrConfig.getInstance().m_GpsInfo.longitude)
                sendVoiceMessageJson.put("y", MgrConfig.getInstance().m_GpsInfo.latitude)
                // The weight text gets a fixed unit suffix, so a stowage weight of 2.7 is sent as
                // 2 followed by that suffix.
                sendVoiceMessageJson.put(
                    "vehicle_weight",
                    getWeightText(MgrConfig.getInstance().mVehicleInfo.stowageWeight) + "톤"
                )

                sendVoiceMessageJson.put(
                    "vehicle_type",
                    getVehicleTypeName(MgrConfig.getInstance().mVehicleInfo.stowageType).toString()
                )


                val sendVoiceMessageJsonObject = sendVoiceMessageJson.toString()
                AtlanSmart.webSocket.send(sendVoiceMessageJsonObject)
                DebugLog.logDebug("radios ::: 무전 발송 socket Message 전송")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 1 to 3 have names; every other code, including 0 and negatives, gets the fallback
     * name.
     */
    fun getVehicleTypeName(mVTypeValue: Int): String {
        return when (mVTypeValue) {
            1 -> "카고"
            2 -> "윙바디"
            3 -> "탑"
            else -> "기타"
        }
    }

    // 0.5 and -1 are both shown as "0.5", other weights as whole numbers
    fun getWeightText(weight: Float): String {
        // toInt() truncates toward zero, so 2.7 gives "2" and 0.4 gives "0".
        return if (weight != 0.5f && weight != -1.0f) weight.toInt().toString() else "0.5"
    }
}
