/*
 * Decides which startup resources need refreshing and then runs those jobs. Each outstanding job
 * is tracked as one bit in pendingTasks and each failed job as a bit in failures. checkUpdates
 * must run first to fill pendingTasks. start then launches the SW asset copy and every other
 * flagged job. Each completion callback records a failure, clearing that job's local data where it
 * has any, and clears its own bit. When no bits remain, the listener receives the failure flags.
 * After the SW copy finishes, a config download may be added if the server config version asks for
 * one.
 */
package kr.cyretro.atlantruck.manager;

import android.annotation.SuppressLint;

import navigation.StartupTimer;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.config.AppPaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.StringTokenizer;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.BitFlags;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

public class ResourceUpdater {
    /**
     * Each job has its own bit, so several can be pending in one BitFlags, e.g. SW plus map
     * version is 0x01 | 0x10 = 0x11.
     */
    public static final int FLAG_SW_VERSION = 0x01;     // 2^0 = 1
    public static final int FLAG_FONT = 0x02;           // 2^1 = 2
    public static final int FLAG_WAVE = 0x04;           // 2^2 = 4
    public static final int FLAG_CONFIG = 0x08;         // 2^3 = 8
    public static final int FLAG_MAP_VERSION = 0x10;    // 2^4 = 16

    private final Context context;
    /**
     * Bits of jobs queued but not yet finished; the listener is only called once this becomes
     * empty.
     */
    private final BitFlags pendingTasks;
    /**
     * Bits of jobs that failed; handed to the listener as the final result, so no bits means every
     * job that ran succeeded.
     */
    private final BitFlags failures;
    /**
     * Assigned in start; while it is null, finishing callbacks notify no one.
     */
    private UpdateListener listener;

    private final AssetCopier swUpdater;
    private final FontDownloader fontDownloader;
    private final WaveDownloader waveDownloader;
    private final MapDataDownloader configUpdater;
    private final MapVersionChecker mapVersionChecker;

    private final String fontUrl;
    private final String waveUrl;
    private final String mapDir;

    private String fontDir;
    private String fontVersion;
    private String waveDir;
    private String waveVersion;
    private String configDir;

    private final ArrayList<String> configFiles;
    private String fontFileName;
    private String waveFileName;

    public interface UpdateListener {
        void onUpdateFinished(BitFlags results);
    }

    public ResourceUpdater(@NonNull Context context) {
        this.context = context;
        this.pendingTasks = new BitFlags();
        this.failures = new BitFlags();

        this.swUpdater = new AssetCopier();
        this.fontDownloader = new FontDownloader();
        this.waveDownloader = new WaveDownloader();
        this.configUpdater = new MapDataDownloader();
        this.mapVersionChecker = new MapVersionChecker();

        // Local destination directories for downloads; the failure callbacks wipe these same
        // AppPaths directories.
        this.fontUrl = AppPaths.fontDir;
        this.waveUrl = AppPaths.waveDir;
        this.mapDir = AppPaths.configDir;
        this.configFiles = new ArrayList<>();
    }

    /**
     * SW 최신여부 확인
     * @param context 컨텍스트
     * @return true SW 업데이트 필요
     */
    @SuppressLint("DefaultLocale")
    private boolean needsSwUpdate(@NonNull Context context) {
        // Returns true when the stored asset version is missing, unreadable or older than the
        // installed app version. As a side effect, it writes the app version to MgrConfig.
        DebugLog.logInfo("Displayed :: checkUpdateVersion 시작 ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
        String strVersionInfo = "";

        // 1. App 버전정보 가져오기
        try {
            strVersionInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        try {
            StringTokenizer tokenVersionInfo = new StringTokenizer(strVersionInfo, ".");
            // Version "1.2.34" becomes "0102034", i.e. 102034: major and minor are padded to two
            // digits and patch to three.
            String strVersion = String.format("%02d%02d%03d", Integer.parseInt(tokenVersionInfo.nextToken()), Integer.parseInt(tokenVersionInfo.nextToken()), Integer.parseInt(tokenVersionInfo.nextToken()));
            MgrConfig.getInstance().m_nProgramVersion = Integer.parseInt(strVersion);
            DebugLog.logInfo(String.valueOf(MgrConfig.getInstance().m_nProgramVersion));
        } catch (Exception e) {
            // A version name with fewer than three numeric parts, or with a non-numeric part,
            // leaves the program version at 0.
            MgrConfig.getInstance().m_nProgramVersion = 0;
        }

        // 2. SW버전이 업데이트가 필요한 버전인지 검사
        File fileSWversion = new File(AppPaths.rootCopy + "swversion.txt");
        // Without swversion.txt the method skips to the end and reports that an update is needed.
        if (fileSWversion.exists()) {
            String strSWVersion = "";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(AppPaths.rootCopy + "swversion.txt")), StandardCharsets.UTF_8));
                strSWVersion = reader.readLine();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if(reader != null) reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                int swVersion = Integer.parseInt(strSWVersion);
                // An update is needed only when the stored number is lower, e.g. stored 102033
                // against app 102034 gives true, while equal values give false.
                return swVersion < MgrConfig.getInstance().m_nProgramVersion;
            } catch (Exception e) {
                // An empty or non-numeric file is removed, and the method then reports that an
                // update is needed.
                fileSWversion.delete();
            }
        }

        return true;
    }

    private void requestConfig() {
        // With no per-app-version directory the base config asset path is used; otherwise that
        // directory name is appended with no separator added.
        if (MgrConfig.getInstance().getSvrConfigDirByAppVer().isEmpty()) {
            configDir = ServerConfig.getMapPath() + "/" + AppPaths.configAssetDir;
        } else {
            configDir = ServerConfig.getMapPath() + "/" + AppPaths.configAssetDir +
                    MgrConfig.getInstance().getSvrConfigDirByAppVer();
        }

        // Cleared first so a repeated request does not queue the two archives twice.
        configFiles.clear();
        configFiles.add(AppPaths.atlanSymbolZip);
        configFiles.add(AppPaths.symPvrEtcZip);
        DebugLog.logTagged("tag","_configURL : " + configDir);
        // Both symbol archives go into mapDir, and the outcome arrives in onConfigDone.
        configUpdater.downloadFiles(configDir, configFiles, mapDir,
                MgrConfig.getInstance().getServerConfigVersion(), this::onConfigDone);
    }

    private void requestSwVersion() {
        swUpdater.copyAssets(context, this::onSwVersionDone);
    }

    /**
     * Starts every flagged job except the SW copy, which start launches itself. Their callbacks
     * may arrive in any order.
     */
    private void runPendingTasks() {
        if (pendingTasks.hasFlags(FLAG_FONT)) {
            requestFont();
        }
        if (pendingTasks.hasFlags(FLAG_WAVE)) {
            requestWave();
        }
        if (pendingTasks.hasFlags(FLAG_CONFIG)) {
            requestConfig();
        }
        if (pendingTasks.hasFlags(FLAG_MAP_VERSION)) {
            requestMapVersion();
        }
    }

    private void requestFont() {
        fontDir = ServerConfig.getAumServerUrl() + "/" + AppPaths.fontAssetDir;
        // For example, fontVersion "3" yields FONT_3.zip under the font asset path on the server.
        fontFileName = "FONT_" + fontVersion + ".zip";
        fontDownloader.downloadFont(fontDir, fontFileName, fontUrl, this::onFontDone);
    }

    private void onConfigDone(boolean success) {
        if (!success) {
            failures.addFlags(FLAG_CONFIG);
            // Removing the config directory makes the next checkUpdates find the map data missing
            // and flag config again, when no SW update is due.
            StorageUtils.deleteRecursively(new File(AppPaths.configDir));
        }
        pendingTasks.toggleFlags(FLAG_CONFIG);
        // Only the callback of the last outstanding job reports, so the listener is called once
        // per run.
        if (listener != null && pendingTasks.isEmpty()) {
            listener.onUpdateFinished(failures);
        }
    }

    private void onSwVersionDone(boolean success) {
        if (!success) {
            try {
                // Deleting swversion.txt makes the next needsSwUpdate report an update again, so
                // the copy is retried on the next start.
                new File(AppPaths.rootCopy + "swversion.txt").delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.failures.addFlags(FLAG_SW_VERSION);
        }
        pendingTasks.toggleFlags(FLAG_SW_VERSION);
        // Config is decided here because checkUpdates skips the config check whenever the SW copy
        // is pending. This path looks only at the config version, not at missing symbol files.
        if (configUpdater.isUpdateNeeded(MgrConfig.getInstance().getServerConfigVersion())) {
            pendingTasks.addFlags(FLAG_CONFIG);
            // Only config starts here; the other flagged tasks were already started by start.
            requestConfig();
        } else {
            // Without a config download the SW copy may be the last job, so the listener may fire
            // from here.
            if (listener != null && pendingTasks.isEmpty()) {
                listener.onUpdateFinished(failures);
            }
        }
    }

    private void onFontDone(boolean success) {
        if (!success) {
            failures.addFlags(FLAG_FONT);
            StorageUtils.deleteRecursively(new File(AppPaths.fontDir));
        }
        pendingTasks.toggleFlags(FLAG_FONT);
        if (listener != null && pendingTasks.isEmpty()) {
            listener.onUpdateFinished(failures);
        }
    }

    private void onMapVersionDone(boolean success) {
        if (!success) {
            // No local data is removed, because MapVersionChecker writes the preference only on
            // success.
            failures.addFlags(FLAG_MAP_VERSION);
        }
        pendingTasks.toggleFlags(FLAG_MAP_VERSION);
        if (listener != null && pendingTasks.isEmpty()) {
            listener.onUpdateFinished(failures);
        }
    }

    private void onWaveDone(boolean success) {
        if (!success) {
            failures.addFlags(FLAG_WAVE);
            StorageUtils.deleteRecursively(new File(AppPaths.waveDir));
        }

        pendingTasks.toggleFlags(FLAG_WAVE);
        if (listener != null && pendingTasks.isEmpty()) {
            listener.onUpdateFinished(failures);
        }
    }

    private void requestMapVersion() {
        String base = ServerConfig.getMapPath() + "/";
        String file = "mapversion_proto_new.txt";
        mapVersionChecker.checkMapVersion(base, file, this::onMapVersionDone);
    }

    private void requestWave() {
        waveDir = ServerConfig.getAumServerUrl() + "/" + AppPaths.waveAssetDir;
        waveFileName = "WAVE_" + waveVersion + ".zip";
        waveDownloader.download(waveDir, waveFileName, waveUrl, this::onWaveDone);
    }

    /**
     * Fills pendingTasks and returns true when at least one job must run; call it before start.
     */
    public boolean checkUpdates() {
        boolean isMapUpdateNeeded = configUpdater.isUpdateNeeded(MgrConfig.getInstance().getServerConfigVersion());
        // While SW assets are pending, config is not flagged here; onSwVersionDone decides that
        // after the copy.
        if (needsSwUpdate(context)) {
            pendingTasks.addFlags(FLAG_SW_VERSION);
        } else {
            File file = new File(mapDir);
            File file_symbolxml = new File(mapDir + AppPaths.atlanSymbolCfg);
            File file_symbolinx = new File(mapDir + AppPaths.atlanSymbolIdx);
            // Map data counts as present only when the directory and both symbol files exist.
            boolean isExistMapData = file.exists() && file_symbolxml.exists() && file_symbolinx.exists();
            if (isMapUpdateNeeded || !isExistMapData) {
                pendingTasks.addFlags(FLAG_CONFIG);
            }
        }

        // The version list is fetched again when the config version changed or nothing was saved
        // yet; the old index and info files are deleted first.
        if (isMapUpdateNeeded || AtlanSmart.sharedPrefs.getString("KEY_MAPVERSION", null) == null) {
            File f = new File(AppPaths.rootCopy + "mapversion_PROTO.idx");
            if (f.exists()) f.delete();
            f = new File(AppPaths.rootCopy + "mapversioninfo.txt");
            if (f.exists()) f.delete();
            pendingTasks.addFlags(FLAG_MAP_VERSION);
        } else {
            // Otherwise the saved list is loaded, and if loading fails the list is fetched again.
            boolean success = MgrConfig.getInstance().setMapversion();
            if (!success) {
                pendingTasks.addFlags(FLAG_MAP_VERSION);
            }
        }

        return !pendingTasks.isEmpty();
    }

    /**
     * Launches the SW copy first, then the rest. Calling this without a prior checkUpdates starts
     * nothing and never calls the listener.
     */
    public void start(UpdateListener listener) {
        this.listener = listener;
        if (pendingTasks.hasFlags(FLAG_SW_VERSION)) {
            requestSwVersion();
        }
        runPendingTasks();
    }


}
