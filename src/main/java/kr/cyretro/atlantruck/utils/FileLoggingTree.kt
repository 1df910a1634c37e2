package kr.cyretro.atlantruck.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import timber.log.Timber

class FileLoggingTree(context: Context) : Timber.Tree() {
    // 로그 파일이 저장될 디렉토리를 생성합니다.
    // 앱의 외부 저장 공간 (getExternalFilesDir)을 사용하여 "logs" 디렉토리를 생성합니다.
    private val logDir = File(context.getExternalFilesDir(null), "logs")

    // 현재 로그를 기록할 파일 객체입니다.
    private lateinit var currentLogFile: File

    // 로그 파일에 데이터를 쓰기 위한 FileWriter 객체입니다.
    // 나중에 초기화 될 수 있으므로 nullable로 설정됩니다.
    private var logWriter: FileWriter? = null

    // 초기화 블록: 객체가 생성될 때 디렉토리 생성 및 로그 파일 초기화를 수행합니다.
    init {
        // 로그 디렉토리가 존재하지 않으면 생성합니다.
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        // 처음 로그 파일을 생성하고 initialize합니다.
        createLogFile()
    }

    // 우선순위를 텍스트 레벨로 변환하는 함수입니다.
    private fun toLevelName(priority: Int): String {
        // Log.ASSERT and any other value fall back to UNKNOWN.
        return when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            else -> "UNKNOWN"
        }
    }

    private fun createLogFile(){
        // If logging is off when the tree is built, no file is made, and log() writes nothing
        // until a new tree is created, even if the flag is turned on later.
        val timberLogOn = AtlanSmart.sharedPrefs.getBoolean("timberLog", false)
        if (timberLogOn.not())
            return
        // 로그 파일의 이름을 형식에 맞게 생성합니다.
        val fileName = AtlanSmart.sharedPrefs.getString(
            "TimberFileName",
            "${SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())}.txt"
        ).toString()
        // The stored name wins over the fresh timestamp, so later launches keep appending to the
        // same file until rotation picks a new name.
        AtlanSmart.sharedPrefs.edit().putString("TimberFileName", fileName).apply()
        // 새로 생성된 로그 파일을 currentLogFile로 설정합니다.
        currentLogFile = File(logDir, fileName)

        // FileWriter를 통해 로그 파일에 데이터를 쓸 준비를 합니다.
        try {
            // Append mode keeps the earlier lines of a reused file. If opening fails, logWriter
            // stays null and messages are dropped.
            logWriter = FileWriter(currentLogFile, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    // 현재 로그 파일을 회전시키고 새로운 로그 파일을 생성하는 함수입니다.
    private fun rotateLogFile() {
        // 현재 로그 파일에 대한 FileWriter를 닫습니다.
        try {
            logWriter?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 로그 디렉토리 내의 모든 파일들을 수정 시각 기준 오름차순으로 정렬합니다.
        val existingLogFiles = logDir.listFiles()?.sortedWith(Comparator { a, b -> a.lastModified().compareTo(b.lastModified())}) ?: emptyList()

        // 현재 로그 파일 개수가 MAX_LOG_FILES 이상이면, 가장 오래된 로그 파일을 삭제합니다.

        if (existingLogFiles.size >= MAX_LOG_FILES) {
            // Only the single oldest file is deleted per rotation, so a directory already over the
            // limit shrinks by just one each time.
            existingLogFiles.firstOrNull()?.delete()
        }

        // 새로운 로그 파일의 이름을 형식에 맞게 생성합니다.
        val newFileName = "${SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())}.txt"
        AtlanSmart.sharedPrefs.edit().putString("TimberFileName", newFileName).apply()

        // 새로 생성된 로그 파일을 currentLogFile로 설정합니다.
        currentLogFile = File(logDir, newFileName)

        // FileWriter를 통해 새로운 로그 파일에 데이터를 쓸 준비를 합니다.
        try {
            logWriter = FileWriter(currentLogFile, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 로그 메시지를 파일에 기록하는 로그 함수입니다.
    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val timberLogOn = AtlanSmart.sharedPrefs.getBoolean("timberLog", false)
        // 로그 파일이 준비되지 않았으면 기록하지 않습니다.
        if (timberLogOn.not() || !::currentLogFile.isInitialized)
            return
        try {
            // 현재 로그 파일의 크기가 MAX_FILE_SIZE를 초과하면, 로그 파일을 회전시킵니다.
            if (currentLogFile.length() > MAX_FILE_SIZE) {
                rotateLogFile()
            }

            // 현재 시간을 형식에 맞게 포맷합니다.
            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())

            // 로그 메시지를 포맷합니다.
            val logMessage = String.format("%s [%s] %s: %s\n", timestamp, tag, toLevelName(priority), message)

            // 로그 메시지와 예외(Throwable)를 파일에 기록합니다.
            logWriter?.apply {
                append(logMessage)
                t?.let {
                    append(Log.getStackTraceString(it)).append("\n")
                }
                flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024 // 5 MB
        private const val MAX_LOG_FILES = 10
    }

}
