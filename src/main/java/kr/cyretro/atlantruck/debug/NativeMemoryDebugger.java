/*
 * Samples native heap figures into a CSV file while recording is on. getInstance hands out one
 * shared recorder. startRecording makes a timestamped file and a daemon timer that writes the
 * first sample at once and then one every INTERVAL_MS. stopRecording cancels that timer. A
 * non-null timer is the recording state, and the public instance methods synchronize on the
 * recorder.
 */
package kr.cyretro.atlantruck.debug;

import android.os.Debug;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.config.AppPaths;
import kr.cyretro.atlantruck.utils.DebugLog;

/**
 * Records the native heap while the debug screen's switch is on: once a second one line
 * "time,heap size,allocated,free" (bytes) is appended to NativeMemory_yyyyMMdd_HHmmss.csv in the
 * debug folder. Each start opens a new file.
 */
public class NativeMemoryDebugger {
    private static final long INTERVAL_MS = 1000L;
    private static NativeMemoryDebugger instance;

    private Timer timer;
    private File recordFile;

    /**
     * Class-level synchronization keeps two threads from each creating an instance.
     */
    public static synchronized NativeMemoryDebugger getInstance() {
        if (instance == null) {
            instance = new NativeMemoryDebugger();
        }
        return instance;
    }

    public synchronized boolean isRecording() {
        return timer != null;
    }

    public synchronized void startRecording() {
        // A second start while recording is ignored, so the current file keeps receiving samples.
        if (timer != null) {
            return;
        }
        File dir = new File(AppPaths.debugDir);
        if (!dir.exists()) {
            // If the folder still does not exist, each sample's FileWriter throws, and writeSample
            // only logs a warning.
            dir.mkdirs();
        }
        recordFile = new File(dir, "NativeMemory_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".csv");
        // The task captures this local, so a later start that replaces recordFile cannot redirect
        // an older task's writes.
        final File file = recordFile;
        // A daemon thread, so an active recording does not keep the process alive on its own.
        timer = new Timer("NativeMemoryDebugger", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                writeSample(file);
            }
        }, 0, INTERVAL_MS);
    }

    public synchronized void stopRecording() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void writeSample(File file) {
        String line = String.format(Locale.US, "%s,%d,%d,%d%n",
                new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()),
                Debug.getNativeHeapSize(), Debug.getNativeHeapAllocatedSize(), Debug.getNativeHeapFreeSize());
        // Opens in append mode and closes after every line, so the file is complete between
        // samples.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line);
        } catch (IOException e) {
            DebugLog.logWarn("native memory record failed : " + e.getMessage());
        }
    }
}
