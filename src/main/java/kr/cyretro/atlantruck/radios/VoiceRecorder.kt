/*
 * Records microphone audio to a single AAC file in MPEG-4 format under the app's external files
 * directory, and stops or releases that recording. start() clears earlier files from the record
 * folder and writes the new path and a readable creation time into the given RecordOption. It then
 * starts a MediaRecorder built from the option's bit rate, sampling rate and channels. stop() also
 * updates flags on RadiosManager, while release() only frees the recorder.
 */
package kr.cyretro.atlantruck.radios

import android.media.MediaRecorder
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.radios.struct.RecordOption

class VoiceRecorder {
    var recorder: MediaRecorder? = null
        private set

    /**
     * Deletes only plain files in the folder. Subfolders and their contents stay, and an absent
     * folder is ignored.
     */
    private fun clearDirectory(dirPath: String) {
        val directory = File(dirPath)
        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete() // 파일 삭제
                    }
                }
            }
        }
    }

    fun start(mediaRecordOption: RecordOption) {
        val dataDir = AtlanSmart.appContext.getExternalFilesDir("/")?.absolutePath
        val recordFolderName = "$dataDir/record"

        val time = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())

        // 파일 경로 생성 로직
        val recordingFolder = File(recordFolderName)
        if (!recordingFolder.exists()) {
            // mkdir() creates only the last folder level, so the parent must already exist.
            recordingFolder.mkdir()
        }

        // 기존 파일 모두 삭제
        clearDirectory(recordFolderName)

        // Because the folder was just cleared, only this recording is left in it. The name carries
        // the start time to the second.
        val recordFilePath = recordFolderName + "/RecordExample_" + time + ".m4a"
        mediaRecordOption.path = recordFilePath
        // 날짜를 사람이 알아보기 쉬운 형태로 변환하는 로직
        val newRecord = SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        ).format(Date())
        mediaRecordOption.createdAt = newRecord

        // 옵션 설정
        val mediaTempRecorder = MediaRecorder().apply {
            setAudioEncodingBitRate(mediaRecordOption.bitRate)
            setAudioSamplingRate(mediaRecordOption.samplingRate)
            setAudioChannels(mediaRecordOption.channels)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(mediaRecordOption.path)
        }

        // recorder is set before prepare(), so after an IOException it still holds the unstarted
        // instance, and stop() or release() will free it.
        recorder = mediaTempRecorder
        try {
            recorder!!.prepare()
            recorder!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stop() {
        if (recorder != null) {
            DebugLog.logVerbose("radios ::: 녹음 종료(저장X)")
            try {
                // MediaRecorder.stop() throws when no valid audio was captured, for example when
                // stop is called right after start. That error is swallowed. The instance is
                // released and dropped here.
                recorder!!.stop()
            } catch (ignored: Exception) {
            }
            recorder!!.release()

            // Both flags are updated on every stop: hasVoice ends false, and finished, written
            // false and then true, ends true.
            RadiosManager.getInstance().hasVoice = false
            RadiosManager.getInstance().finished = false

            RadiosManager.getInstance().finished = true

            recorder = null
        }
    }

    /**
     * Like stop(), this swallows errors from MediaRecorder.stop().
     */
    fun release() {
        // A second call finds recorder null and does nothing.
        if (recorder != null) {
            try {
                recorder!!.stop()
            } catch (ignored: Exception) {
            }
            recorder!!.release()
            recorder = null
        }
    }
}
