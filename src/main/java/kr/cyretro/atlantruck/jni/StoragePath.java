/*
 * Returns the base path held by AppPaths, unchanged.
 */
package kr.cyretro.atlantruck.jni;

import app.config.AppPaths;

public class StoragePath {
    public static   String  getInternalStorageFilePath() {
        return  AppPaths.basePath;
    }
}
