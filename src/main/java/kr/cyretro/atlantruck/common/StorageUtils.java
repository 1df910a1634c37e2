/*
 * Static file-system helpers: internal storage figures that are logged and returned, zip
 * extraction followed by archive deletion, a stream copy that closes both ends, recursive delete
 * and directory creation. They share no state.
 */
package kr.cyretro.atlantruck.common;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

public class StorageUtils {
    /**
     * getBlockCount returns an int, but blockSize is a long, so the product is computed in long.
     */
    private static long totalInternalBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        return stat.getBlockCount() * blockSize;
    }

    private static long availableInternalBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        return stat.getAvailableBlocks() * blockSize;
    }

    /**
     * Logs the total and available internal bytes, then queries StatFs again for the return value,
     * so the result can differ from the logged figure.
     */
    public static final long getMemoryStatus() {
        DebugLog.logInfoTagged("MemoryStatus", "< MemoryStatus >");
        DebugLog.logInfoTagged("MemoryStatus", "Total Internal MemorySize : " + totalInternalBytes());
        DebugLog.logInfoTagged("MemoryStatus", "Available Internal MemorySize : " + availableInternalBytes());
        return availableInternalBytes();
    }

    /**
     * Returns true when extract() gives a non-empty result and false on any exception. The file
     * deleted is deskPath followed directly by zipPath with no separator added, and it is deleted
     * whether or not anything was extracted.
     */
    public static final Boolean unzipAndDelete(String zipPath, String deskPath) {
        try {
            boolean extracted = !new ZipExtractor(zipPath, deskPath).extract().isEmpty();
            new File(deskPath + zipPath).delete();
            return extracted;
        } catch (Exception e) {
            DebugLog.logDebug(e.getMessage());
            return false;
        }
    }

    /**
     * Closes both streams after the copy or on failure; the nested finally closes os even when
     * closing is throws.
     */
    public static final void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int len = is.read(buffer);
                if (len >= 0) {
                    os.write(buffer, 0, len);
                } else {
                    return;
                }
            }
        } finally {
            try {
                is.close();
            } finally {
                os.close();
            }
        }
    }

    /**
     * Works depth-first: it deletes files and recurses into subdirectories before deleting the
     * entity itself, and delete failures are ignored. For a plain file, listFiles returns null, so
     * only the file itself is deleted.
     */
    public static final void deleteRecursively(File entity) {
        if (!entity.exists()) {
            return;
        }
        File[] fileArray = entity.listFiles();
        if (fileArray != null) {
            for (File f : fileArray) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                } else {
                    f.delete();
                }
            }
        }
        entity.delete();
    }

    /**
     * mkdirs also creates any missing parent directories; its boolean result is not checked.
     */
    public static final void makeDirectory(String dirPath) {
        File f = new File(dirPath);
        if (!f.exists()) {
            f.mkdirs();
        }
    }
}
