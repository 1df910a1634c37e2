/*
 * Describes a named file with an integer priority; each instance also gets its own cacheDir File
 * built from AppPaths.imgDir at construction.
 */
package kr.cyretro.atlantruck.struct;

import java.io.File;

import app.config.AppPaths;

public class FileEntry {
    public String name;
    public File file;
    public int priority;
    public File cacheDir = new File(AppPaths.imgDir);

    public FileEntry() {
        // The no-argument form leaves the name empty, points file at an empty path and sets
        // priority to 1.
        this.name = new String();
        this.file = new File("");
        this.priority = 1;
    }

    public FileEntry(String name, String path, int priority) {
        // A null name throws NullPointerException here, since the String copy constructor needs a
        // value.
        this.name = new String(name);
        this.file = new File(path);
        this.priority = priority;
    }
}
