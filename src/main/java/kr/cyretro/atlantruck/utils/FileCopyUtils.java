/*
 * Copies a directory tree for an update and then removes the source. copyUpdate stores the
 * excluded directory and file names in static fields, and copyEntry then walks the tree.
 * Directories go through copyDirectory, which calls copyEntry for each child. Files go through
 * copyFileWithChannel, which falls back to the stream copy in copyFile. The static exclusions stay
 * set until the next copyUpdate call.
 */
package kr.cyretro.atlantruck.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import kr.cyretro.atlantruck.common.StorageUtils;

public class FileCopyUtils {
    private static String[] excludedDirs;
    private static String[] excludedFiles;

    /**
     * 파일을 복사하는 함수
     *
     * @param src  원본 파일
     * @param dest 복사될 파일
     */
    public static void copyFile(File src, File dest) throws IOException {
        // The source is opened outside the try, so a missing source throws to the caller. Write
        // failures are caught instead, and the partial dest file is deleted.
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream; a return of 0 also stops the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        }
        catch (Exception ste) {
            ste.printStackTrace();
            dest.delete();
        }
        finally {
            in.close();
        }
    }

    private static void copyFileWithChannel(@NonNull File src, @NonNull File dest) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            // dest is opened, and so created or truncated, before src is opened.
            outChannel = new FileOutputStream(dest).getChannel();
            inChannel = new FileInputStream(src).getChannel();
            long size = inChannel.size();
            if (size >= 0) {
                inChannel.transferTo(0, size, outChannel);
            }
            inChannel.close();
        }
        catch (IllegalArgumentException ignored) {
            // 채널 복사가 안 되면 스트림으로 복사한다
            copyFile(src, dest);
        }
        catch (Exception ste) {
            // Any other failure is only printed, so the caller sees a normal return.
            ste.printStackTrace();
        }
        finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    private static void copyEntry(@NonNull File src, @NonNull File dest) throws IOException {
        if (src.isDirectory()) {
            // Names match exactly, at any depth, including the name of the top source directory
            // itself.
            if (excludedDirs != null && excludedDirs.length > 0) {
                for (String exclDir : excludedDirs) {
                    if (src.getName().compareTo(exclDir) == 0) {
                        return;
                    }
                }
            }

            copyDirectory(src, dest);
        } else {
            if (excludedFiles != null && excludedFiles.length > 0) {
                for (String exclFile : excludedFiles) {
                    if (src.getName().compareTo(exclFile) == 0) {
                        return;
                    }
                }
            }

            copyFileWithChannel(src, dest);
        }
    }

    private static void copyDirectory(@NonNull File srcDir, @NonNull File destDir) throws IOException {

        if (!destDir.exists()) {
            // If the directory cannot be made, its whole subtree is skipped without an error.
            if (!destDir.mkdir()) {
                return;
            }
        }

        // list returns null when the path is not a directory or cannot be read.
        if (srcDir.list() != null) {
            for (String children : srcDir.list()) {
                copyEntry(new File(srcDir, children), new File(destDir, children));
            }
        }
    }

    public static boolean copyUpdate(@NonNull File srcDir, @NonNull File destDir, String[] exDirs, String[] exFiles) {
        excludedDirs = exDirs;
        excludedFiles = exFiles;

        if (!srcDir.exists()) {
            return false;
        }

        if (!destDir.exists()) {
            if (!destDir.mkdir()) {
                return false;
            }
        }

        // Copy failures are swallowed here, and the finally block still runs.
        try {
            copyEntry(srcDir, destDir);
        }
        catch(Exception ignored) {
            // 복사 실패는 무시하고 정리만 한다
        }
        finally {
            // The source is deleted and swversion.txt is removed from the destination whether or
            // not the copy succeeded, and true is returned either way. false only means the source
            // was missing or the destination could not be created.
            StorageUtils.deleteRecursively(srcDir);

            File version = new File(destDir.getAbsolutePath(), "swversion.txt");
            if(version.exists()) {
                version.delete();
            }
        }

        return true;
    }
}
