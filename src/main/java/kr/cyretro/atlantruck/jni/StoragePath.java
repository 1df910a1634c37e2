package kr.cyretro.atlantruck.jni;

import appconfig.AppPaths;

public class StoragePath {
    /**
     * Reads AppPaths.basePath at each call, so a later change there shows up here.
     */
    public static   String  getInternalStorageFilePath() {
        return  AppPaths.basePath;
    }
}
