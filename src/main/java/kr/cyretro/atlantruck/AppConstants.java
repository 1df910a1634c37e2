/*
 * Gathers the app's shared numbers and flags as static fields of one class. The final fields of
 * primitive type are compile-time constants, which Java copies into the code that reads them. The
 * other fields are process-wide state that any code can change at any time, with no locking.
 */
package kr.cyretro.atlantruck;

public class AppConstants {

    // =========================
    // Basic common
    // =========================
    public static final int NO_VALUE = -1;
    public static final int FLAG_ON = 1;
    public static final int FLAG_NONE = 0;
    public static final int INDEX_FIRST = 0;
    public static final int ZERO = 0;

    /**
     * Unlike NO_VALUE this field is not final, so -1 is only its starting value.
     */
    public static int lastIndex = -1;

    // =========================
    // Time related
    // =========================
    public static int tenMinutesMs = 10 * 60 * 1000;
    /**
     * The values below are milliseconds or plain counts, and a name does not always say which;
     * fiftyThousand and fiftySecondMs both hold 50000.
     */
    public static final int eightSecondMs = 8 * 1000;
    public static final int fiftySecondMs = 50 * 1000;
    public static final int fiveSecondMs = 5 * 1000;
    /**
     * 1.5 * 1000 is a double, cast down to the int 1500.
     */
    public static final int oneAndHalfSecondMs = (int) (1.5 * 1000);
    public static final int oneSecondMs = 1 * 1000;
    /**
     * 1 * 500 gives 500, the same value as shortDelayMs.
     */
    public static final int halfSecondMs = 1 * 500;
    public static final int fiftyThousand = 50 * 1000;
    public static final int tenThousand = 10 * 1000;
    public static final int fiveThousand = 5 * 1000;
    public static final int twoSecondMs = 2 * 1000;
    public static final int shortDelayMs = 500;
    public static final int fortyThousand = 40 * 1000;
    public static final int twentyThousand = 20 * 1000;
    /**
     * 1000 * 1000 gives 1,000,000 and 2000 * 1000 gives 2,000,000; both fit easily in an int.
     */
    public static final int oneMillion = 1000 * 1000;
    public static final int twoMillion = 2000 * 1000;
    public static final int tenSecondMs = 10 * 1000;
    public static final int thirtySecondMs = 30 * 1000;
    public static final int seventySecondMs = 70 * 1000;
    /**
     * rowCount and many of the limits further down are not final, so code elsewhere can change
     * them.
     */
    public static int rowCount = 15;
    public static final int requestTimeoutMs = 200;
    // =========================
    // Debug / mode
    // =========================
    public static boolean isDebugMode = false;
    /**
     * These flags start false in each new process. They are not volatile, so a change made on one
     * thread need not be seen at once on another.
     */
    public static boolean isRunning = false;
    public static boolean isConnected = false;
    public static boolean isTracking = false;
    public static boolean isRecording = false;

    public static final boolean isTestBuild = false;
    public static boolean isOfflineMode = false;

    public static int currentMode = 0;

    public static final float minAccuracy = 5.0f;

    // =========================
    // Paging / limit / count
    // =========================
    public static final int hundredThousand = 100 * 1000;
    public static int defaultListLimit = 100;
    public static int maxItems = 50;
    public static int pageSize = 200;
    public static int twoHundred = 200;
    public static int twoHundredLimit = 200;
    public static final int pageSizeSmall = 25;
    public static int maxRetries = 3;
    public static int pageCount = 50;
    public static int nearbyLimit = 25;
    public static int twentyCount = 20;

    public static final int eightyThousand = 80000;

    public static final int twentySecondMs = 20 * 1000;
    public static final float zoomStep = 5.0f;
    public static int searchRadius = 5 * 1000;
    public static final int oneThousand = 1000;
    public static final int oneThousandLimit = 1000;
    /**
     * This is one less than gpsTimeoutMs: 15000 - 1 = 14999.
     */
    public static final int gpsTimeoutMinusOne = 14999;
    /**
     * The STATE_ codes run from 0 to 8 across two groups, and each code has its own number.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_LOADING = 5;
    public static final int hundredThousandLimit = 100 * 1000;
    /**
     * These sizes use decimal thousands, so 160 * 1000 gives 160000, while maxFileBytes at the end
     * uses 1024s: 512 * 1024 = 524288, kept as a float.
     */
    public static final int sizeLimit160k = 160 * 1000;
    public static final int sizeLimit200k = 200 * 1000;
    public static final int sizeLimit500k = 500 * 1000;


    public static final int STATE_DONE = 6;
    public static final int STATE_CANCELLED = 7;
    public static final int STATE_RETRY = 8;

    public static int startYear = 2013;

    // =========================
    // UI / rendering / thumbnail
    // =========================
    public static final int gpsTimeoutMs = 15000;
    public static final int serviceCodeKey = 19691708;
    public static final int deviceCodeKey = 66575294;
    public static final int tileCacheSize = 10000;
    public static final int maxCacheBytes = 200 * 1000;
    public static final int maxCacheBytesLarge = 400 * 1000;
    public static final int thumbnailWidth = 260;
    public static final int thumbnailHeight = 480;

    // =========================
    // Sorting / ordering
    // =========================
    public static final int SORT_ASC = 0;
    public static final int SORT_DESC = 1;
    public static final int SORT_NONE = 2;

    // =========================
    // IDs / request codes
    // =========================
    public static int INVALID_ID = -1;
    public static final int REQUEST_CODE_CAMERA = 1025;
    public static final int REQUEST_CODE_GALLERY = 1027;

    // =========================
    // Map type / network / socket / call limits
    // =========================
    public static final int TYPE_NORMAL = 0;
    /**
     * The TYPE_, SORT_ and STATE_ codes all reuse 0, 1 and 2, so an int alone does not tell which
     * set it belongs to.
     */
    public static final int TYPE_NIGHT = 1;
    public static final int TYPE_SATELLITE = 2;
    public static final int shortTimeoutMs = 2500;
    public static final int mediumTimeoutMs = 4000;


    // =========================
    // Route / POI / map drawing
    // =========================
    public static final float maxFileBytes = 512f * 1024f;
}
