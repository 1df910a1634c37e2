/*
 * Maps URL strings to files in the app's cache directory and can delete every file directly in
 * that directory. The constructor creates the directory if it is missing.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;

import java.io.File;

public class FileCache {
    private File tempDir;
    public FileCache(Context ctx) {
        tempDir = ctx.getCacheDir();
        if (!tempDir.exists())
            tempDir.mkdirs();
    }

    public void clear() {
        File[] files = tempDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }

    public File getFile(String url) {
        // The name is the decimal hashCode of the string, so negative hashes give a leading minus
        // sign. The file is only named here, never created.
        String filename = String.valueOf(url.hashCode());
        File f = new File(tempDir, filename);
        return f;
    }

}
