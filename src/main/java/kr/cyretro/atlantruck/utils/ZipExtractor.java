package kr.cyretro.atlantruck.utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.StorageUtils;

public class ZipExtractor {
    /*
     * The Zip file that needs to be extracted
     */
    private String zipPath;

    /*
     * Where all extracted files will be stored
     */
    private String outputDir;

    /*
     * Name used for extracted files and directories instead of the entry name, if not empty.
     */
    private String entryName = "";

    /*
     * Receives the progress of the unzipping.
     */

    ExtractionListener listener;

    final int bufferSize = 1024;


    public ZipExtractor(String zipPath, String outputDir) {
        this.zipPath = zipPath;
        this.outputDir = outputDir;
        // The output directory is created as soon as the extractor is built.
        logEntry("");
    }

    public ZipExtractor(String entryName, String zipPath, String outputDir) {
        this.entryName = entryName;
        this.zipPath = zipPath;
        this.outputDir = outputDir;
        logEntry("");
    }


    /**
     * Creates the given directory under the output directory.
     *
     * @param strMiddleDir
     *            The name of the directory
     */
    private void logEntry(String strMiddleDir) {
        StorageUtils.makeDirectory(outputDir + strMiddleDir);
    }

    /**
     * Ensures that the given name, appended to the output directory, stays inside it.
     */
    private void checkOutputPath(String name) throws IOException {
        // Appending "_" and taking the parent gives the directory outputDir names when it ends
        // with a separator, e.g. "/data/maps/" gives "/data/maps". Canonical paths resolve "..",
        // so "../x" entries fail the check.
        File base = new File(outputDir + "_").getAbsoluteFile().getParentFile();
        String basePath = base.getCanonicalPath();
        String targetPath = new File(outputDir + name).getCanonicalPath();
        // The separator is added so that "/data/maps2" does not pass as inside "/data/maps".
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
    }


    /**
     * Sets the listener that receives the extraction progress.
     *
     * @param listener
     */
    public void setListener(ExtractionListener listener) {
        this.listener = listener;
    }

    public void copyStream(InputStream i, OutputStream o)
            throws IOException {
        copyStreamReversingHeader(i, o, false);
    }

    public void copyStreamReversingHeader(InputStream i, OutputStream o,
                                          boolean reverseHeader) throws IOException {
        int count;
        byte header[] = null;
        byte data[] = new byte[bufferSize];
        while ((count = i.read(data, 0, bufferSize)) != -1) {
            // Only the first chunk read is touched: its bytes 0..7 become 7..0.
            if (reverseHeader) {
                header = new byte[8];
                System.arraycopy(data, 0, header, 0, 8);
                for (int j = 0; j < 8; j++)
                    data[j] = header[7 - j];
                reverseHeader = false;
            }
            o.write(data, 0, count);
        }
    }

    public String extract() {
        return extractZip(false);
    }

    /**
     * Extracts all entries of the archive into the output directory.
     *
     * @return the name of the last extracted file, or "" if none or on an exception
     */
    public String extractZip(boolean reverseHeader) {
        String firstFile = null;
        ZipInputStream zipInputStream = null;
        FileOutputStream outputFileStram = null;
        try {
            // Both the archive and every entry are joined to outputDir by plain string
            // concatenation, so outputDir needs its trailing separator.
            FileInputStream fileInputStream = new FileInputStream(outputDir
                    + zipPath);
            zipInputStream = new ZipInputStream(fileInputStream);
            // Listeners first get the start status and a count of 0, then the running file count
            // after each file.
            if (listener != null) {
                listener.onStatusChanged(AppPaths.STATUS_EXTRACT_START);
                listener.onFileExtracted(0);
            }
            ZipEntry entry = null;
            int count = 0;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    BufferedInputStream bufferedinputstream = new BufferedInputStream(zipInputStream);
                    // entryName이 지정되어 있으면 그 이름으로 저장한다.
                    if (entryName.isEmpty()) {
                        firstFile = entry.getName();
                    } else {
                        // With entryName set, every file entry is written to that one name, so
                        // later entries overwrite earlier ones.
                        firstFile = entryName;
                    }
                    // Checked before the output stream is opened, so nothing is written for a
                    // rejected entry; the IOException makes the method return "".
                    checkOutputPath(firstFile);
                    outputFileStram = new FileOutputStream(outputDir + firstFile);
                    copyStreamReversingHeader(bufferedinputstream, outputFileStram, reverseHeader);
                    zipInputStream.closeEntry();
                    outputFileStram.close();
                    outputFileStram = null;
                    if (listener != null) {
                        listener.onFileExtracted(++count);
                    }
                } else {
                    // 디렉토리 항목이면 출력 경로 아래에 디렉토리를 만든다.
                    if (entryName.isEmpty()) {
                        checkOutputPath(entry.getName());
                        logEntry(entry.getName());
                    } else {
                        checkOutputPath(entryName);
                        logEntry(entryName);
                    }
                }
            }
            zipInputStream.close();
            return firstFile != null ? firstFile : "";
        } catch (ZipException ze) {
            ze.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable t) {
            // Errors that are not Exceptions also return "".
            t.printStackTrace();
            return "";
        } finally {
            closeQuietly(outputFileStram);
            closeQuietly(zipInputStream);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public interface ExtractionListener {
        public void onFileExtracted(int fileCount);

        public void onStatusChanged(int status);
    }

}
