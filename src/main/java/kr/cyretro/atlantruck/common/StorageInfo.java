/*
 * Reports free bytes on the app's external storage path and on the internal data partition. Both
 * methods return -1 when StatFs fails, and the external one also returns -1 when storage is not
 * mounted.
 */
package kr.cyretro.atlantruck.common;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.config.AppPaths;

public class StorageInfo {
    static final int UNAVAILABLE = -1;

    /**
     * Compares the state with "mounted", the value of Environment.MEDIA_MOUNTED.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Free bytes are available blocks times block size; for example, 1000 blocks of 4096 bytes
     * give 4,096,000. Both values are held as long before multiplying, so large volumes do not
     * overflow int.
     */
    public static long getExternalAvailableBytes() {
        try {
            if (isExternalStorageMounted()) {
                File path = new File(AppPaths.externalPath);
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize;
            }
            return -1L;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static long getInternalAvailableBytes() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
