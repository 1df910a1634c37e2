package kr.cyretro.atlantruck.utils

import android.content.Context
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.BuildConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * A user report: the app version, the device and the time, and with includeLogs the log files
 * (the "logs" folder under the external files directory), sent as one multipart form to the log
 * collector (the GPSLogURL host).
 */
class ReportData {

    companion object {
        private const val REPORT_PATH = "LogCollector/userReport.jsp"

        /**
         * Blocks until the server answers, so it is called off the main thread. True when the
         * collector accepted the report.
         */
        fun uploadReport(context: Context, includeLogs: Boolean): Boolean {
            var host = FirebaseRemoteConfig.getInstance().getString("GPSLogURL")
            if (host.isEmpty()) return false
            if (!host.endsWith("/")) host += "/"

            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version", BuildConfig.VERSION_NAME)
                .addFormDataPart("model", Build.MODEL ?: "")
                .addFormDataPart("os", Build.VERSION.RELEASE ?: "")
                .addFormDataPart("time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
            if (includeLogs) {
                val logs = File(context.getExternalFilesDir(null), "logs").listFiles()?.filter { it.isFile } ?: emptyList()
                logs.forEachIndexed { i, file ->
                    form.addFormDataPart("log$i", file.name, file.asRequestBody("text/plain".toMediaTypeOrNull()))
                }
            }

            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(host + REPORT_PATH).post(form.build()).build()
            return try {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string() ?: ""
                    response.isSuccessful && !body.contains("FAIL")
                }
            } catch (e: IOException) {
                DebugLog.logWarn("user report upload failed : ${e.message}")
                false
            }
        }
    }
}
