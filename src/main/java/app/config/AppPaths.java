/*
 * Holds mutable static path strings for on-device storage, plus relative asset directories and
 * bare file names. At class initialization, basePath and externalPath come from
 * AtlanSmart.appContext, and most directory fields are concatenated from them. When appContext is
 * null, basePath is null and Java concatenation yields strings such as "nullEVENT/".
 * initPaths(Context) later recomputes the root and fourteen directory fields from the given
 * context, so code that reads those fields before that call sees the values from class
 * initialization.
 */
package app.config;

import android.content.Context;

import java.io.File;

import android.annotation.SuppressLint;
import kr.cyretro.atlantruck.AtlanSmart;

@SuppressLint("SdCardPath")
public class AppPaths {
    public final static String assetDir = "Atlan3Dv2/";
    /**
     * Computed once, when the class is first initialized; it is the app's internal files directory
     * with a trailing separator, or null if no context was set yet.
     */
    public static String basePath = (AtlanSmart.appContext == null ? null : AtlanSmart.appContext.getFilesDir().getAbsolutePath() + File.separator);
    /**
     * Takes the first entry returned by getExternalFilesDirs, the primary external files
     * directory, and adds a trailing separator.
     */
    public static String externalPath = (AtlanSmart.appContext == null ? null : androidx.core.content.ContextCompat.getExternalFilesDirs(AtlanSmart.appContext, null)[0].getPath() + File.separator);
    /** Status ZipExtractor reports to its listener when an extraction begins. */
    public final static int STATUS_EXTRACT_START = 0;
    public final static int MODE_INTERNAL = 1;
    public final static int MODE_EXTERNAL = 2;

    /**
     * MODE_DEFAULT is the internal mode, value 1.
     */
    public final static int MODE_DEFAULT = MODE_INTERNAL;
    /**
     * storageRoot and rootCopy start out equal to basePath; initPaths assigns all three the same
     * new string.
     */
    public static String storageRoot = basePath;
    public static String rootCopy =  basePath;
    public static String eventDir = basePath + "EVENT/";
    public static String eventUserDir = basePath + "EVENT/USER/";
    public static String landmarkDir =  basePath + "LANDMARK/";
    public static String configDir =  basePath + "Config/";        
    public static String userDataDir =  basePath + "UserData/";
    public static String fontDir = basePath + "FONT/";       
    public static String mapDir = basePath + "MAP/";
    public static String extMapDir = basePath + "EXTMAP/";       
    public static String waveDir = basePath + "WAVE/";
    public static String atlan3dDir = basePath + "Atlan3D/";
    public static String debugDir = basePath + "Debug/";
    public static String imgDir = basePath + "img/";
    /**
     * The asset directories are relative strings under "Atlan3Dv2/" with no basePath prefix, and
     * initPaths leaves them unchanged.
     */
    public static String eventAssetDir = assetDir + "EVENT/";
    public static String landmarkAssetDir = assetDir + "LANDMARK/";
    /**
     * The probe directories are built from externalPath rather than basePath, and initPaths never
     * reassigns them.
     */
    public static String probeDataDir = externalPath + "PROBEDATA/";
    public static String probeLogDir = externalPath + "PROBEDATA/LOG/";
    /**
     * errorReportDir is built from basePath at class initialization, and initPaths does not
     * reassign it, so it keeps the earlier value.
     */
    public static String errorReportDir = basePath + "ERRORREPORT/";
    public static String fontAssetDir = assetDir + "FONT/";
    public static String waveAssetDir = assetDir + "WAVE/";
    /**
     * Unlike the other asset directories, configAssetDir has no assetDir prefix.
     */
    public static String configAssetDir = "Config/";
    /**
     * From here on, most fields are bare file names without a directory; callers must join them
     * with one of the directory fields.
     */
    public static String font1File = "FONT1.VFD";
    public static String font1EckFile = "FONT1_ECK.VFD";
    public static String font1EckZip = "FONT1_ECK.ZIP";
    public static String cnVoiceZip = "CN_Voice.zip";
    public static String enVoiceZip = "EN_Voice.zip";
    public static String cnVoiceMdb = "CN_Voice.mdb";
    public static String enVoiceDb = "EN_Voice.db";
    public static String cttDir = basePath + "CTT/";
    public static String btnHeadPng = "btn_head.png";
    public static String btnBodyPng = "btn_body.png";
    public static String btnTailPng = "btn_tail.png";
    public static String symbolPng = "symbol.png";
    public static String atlanSymbolZip = "AtlanSymbol3D.zip";
    public static String symPvrEtcZip = "SymPvrEtc.zip";
    public static String atlanSymbolCfg = "AtlanSymbol3D.cfg";
    public static String atlanSymbolIdx = "AtlanSymbol3D.idx";
    public static String symPvrEtcDat = "SymPvrEtc.dat";
    public static int maxFileSize = 488;
    public static String atlanIconNPng = "atlanlive_sp_icon_n.png";
    public static String atlanIconTPng = "atlanlive_sp_icon_t.png";
    public static String spBgPng = "atlanlive_sp_bg.png";
    public static String spDecoPng = "atlanlive_sp_deco.png";
    public static String mapConfigVersionBin = "mapconfigversion.bin";
    public static String hashKey = "YOUR_HASH_KEY";
    public static String appId = "YOUR_APP_ID";
    public static String OPENAPI_PRIVATE_KEY = "YOUR_OPENAPI_PRIVATE_KEY";
    
    /**
     * Rebuilds the root and its subdirectories from context.getFilesDir(). For a files directory
     * of /x/files, basePath, storageRoot and rootCopy become "/x/files/" and eventDir becomes
     * "/x/files/EVENT/".
     */
    public static void initPaths(Context context){
        // The chained assignment runs right to left, so basePath is set first and then copied into
        // storageRoot and rootCopy; the lines below derive from storageRoot.
        rootCopy = storageRoot = basePath = context.getFilesDir().getAbsolutePath() + "/";
        eventDir = storageRoot + "EVENT/";
        eventUserDir = storageRoot + "EVENT/USER/";
        landmarkDir =  storageRoot + "LANDMARK/";
        configDir =  storageRoot + "Config/";
        userDataDir =  storageRoot + "UserData/";
        fontDir = storageRoot + "FONT/";
        mapDir = storageRoot + "MAP/";
        extMapDir = storageRoot + "EXTMAP/";
        waveDir = storageRoot + "WAVE/";
        atlan3dDir = storageRoot + "Atlan3D/";
        debugDir = storageRoot + "Debug/";
        imgDir = storageRoot + "img/";
        cttDir = storageRoot + "CTT/";
    }
    
}
