/*
 * Keeps server addresses and feature switches in static fields and relays many of them to the
 * native engine through Natives.JNIEngineModuleManager, which takes an input array, a command code
 * and an output array. Setters encode their argument as a little-endian 4-byte int for flags and
 * modes or as a 128-byte block for strings, and pass it with the matching CMD_ code. Query methods
 * pass a null input and read an int or text back from an output array the engine fills. Some
 * setters only change a Java field, some only tell the engine, and some do both, so the Java value
 * and the engine's can differ depending on which were called.
 */
package kr.cyretro.atlantruck.manager;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import kr.cyretro.atlantruck.common.LongBox;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.modulegps.GpsModuleBridge;
import kr.cyretro.atlantruck.service.SvcModule;

/**
 * Holds the server endpoints and forwards settings to the native engine module.
 * Strings are passed to the engine as a 128-byte, zero-terminated euc-kr buffer.
 */
public class ServerConfig {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    /**
     * These codes are the command argument of every engine call, so changing a number changes what
     * code the engine receives.
     */
    public static final int CMD_INIT = 0;
    public static final int CMD_START_ENGINE = 1;
    public static final int CMD_QUERY_STATUS = 2;
    public static final int CMD_QUERY_MODE = 3;
    public static final int CMD_CODE_4 = 4;
    public static final int CMD_SET_MAP_PATH = 5;
    public static final int CMD_SET_SEARCH_SERVER = 6;
    public static final int CMD_SET_ROUTE_URL = 7;
    public static final int CMD_QUERY_LOCATION = 10;
    public static final int CMD_GET_NAV_STATE = 11;
    public static final int CMD_QUERY_ADDRESS = 12;
    public static final int CMD_STOP_NAV = 13;
    public static final int CMD_PAUSE_NAV = 14;
    /**
     * Each code in this chain is the previous plus one, giving 15 through 23; inserting an entry
     * renumbers every later link, while 26 onward are fixed literals.
     */
    public static final int CMD_SET_SERVER_HOST = CMD_PAUSE_NAV + 1;
    public static final int CMD_SET_AUM_HOST = CMD_SET_SERVER_HOST + 1;
    public static final int CMD_SET_SMART_URL = CMD_SET_AUM_HOST + 1;
    public static final int CMD_SET_TRAFFIC_HOST = CMD_SET_SMART_URL + 1;
    public static final int CMD_SET_ROUTE_HOST = CMD_SET_TRAFFIC_HOST + 1;
    public static final int CMD_SET_SEARCH_MODE = CMD_SET_ROUTE_HOST + 1;
    public static final int CMD_SET_RG_SUMMARY = CMD_SET_SEARCH_MODE + 1;
    public static final int CMD_SET_ALERT_URL = CMD_SET_RG_SUMMARY + 1;
    public static final int CMD_SET_DISPLAY_MODE = CMD_SET_ALERT_URL + 1;
    public static final int CMD_SET_MAP_OPTION = 26;
    public static final int CMD_SET_LOG_FLAG = 27;
    public static final int CMD_SET_MULTI_FONT = 28;
    public static final int CMD_SET_SAFE_MODE = 29;
    public static final int CMD_SET_AUM_SERVER = 30;
    public static final int CMD_SET_TRACKING = 31;
    public static final int CMD_SET_VOD_HOST = 32;
    public static final int CMD_SET_WEATHER_HOST = 33;
    public static final int CMD_SET_DATA_HOST = 34;
    public static final int CMD_SET_EVENT_HOST = 35;
    public static final int CMD_GET_GPS_STATUS = 36;
    public static final int CMD_SET_MISC = 37;
    public static final int CMD_SET_SESSION = 38;
    public static final int CMD_SET_NIGHT = 40;
    public static final int CMD_SET_VMS = 41;
    public static final int CMD_SET_SPECIAL_MENT = 42;
    public static final int CMD_SET_SCHOOL_ZONE = 43;
    public static final int CMD_SET_RG_SUMMARY_WAVE = 44;
    public static final int CMD_GET_DRAW_MODE = 45;
    public static final int CMD_GET_TPEG_MODE = 46;
    public static final String MULTIWAVE_URL = "http://assets.cdnhost.example/Nav3Dv2/MULTIWAVE/";
    /**
     * Both module objects are built once when the class loads, and their getters return these same
     * instances.
     */
    private static GpsModuleBridge gpsModule = new GpsModuleBridge();
    private static SvcModule serviceManager = new SvcModule();
    /**
     * Empty until setMapPath runs.
     */
    private static String mapPath = "";
    private static String aumServerUrl = "http://assets.cdnhost.example";
    private static String searchUrl = "http://search.navservice.example";
    private static String searchTestUrl = "http://searchtestdev.navservice.example";
    private static String routeUrl = "http://routesm.navservice.example";
    /**
     * Holds whatever setAumHost was given and is what getPort and getAumHost both return; it
     * starts as "3000".
     */
    private static String port = "3000";
    /**
     * Written by setVodHost and read by getVodHost; setTrafficHost only notifies the engine and
     * leaves this field alone.
     */
    private static String trafficHost = "";
    private static String weatherHost = "";
    private static String dataHost = "";
    private static String eventHost = "";
    private static String snsUrl = "https://sns.navservice.example";
    private static String extWaveUrl = "http://assets.cdnhost.example/Nav3Dv2/EXTWAVE/";
    private static String userDetailUrl = "http://sns.navservice.example/uploadedFiles/user_detail/";
    private static String uploadUrl = "http://simg.ecn.cdn.imagehost.example/uploadedFiles";
    private static String aumRootUrl = "http://assets.cdnhost.example/";
    private static String dcsUrl = "http://dcs.navservice.example";
    private static String smartHost = "smart.navservice.example";
    private static String miscUrl = "";
    private static int sessionMode = 0;
    private static String probeEventUrl = "https://probeevent.navservice.example/";
    /**
     * Without an access modifier, these fields can also be read and written directly by other
     * classes in this package.
     */
    static String serverHost = "assets.cdnhost.example";
    static String fitlogUrl = "https://fitlog.navservice.example";
    /**
     * The same default that setFitlogUrl restores when given null.
     */
    static String fitlogDebugUrl = "http://fitlog.navservice.example:8081";

    static String apisUrl = "http://apis172.navservice.example";
    static String multiFontUrl = "http://assets.cdnhost.example/Nav3Dv2/MULTIFONT/";
    static String dcsBackupUrl = "http://dcs.navservice.example";
    private static boolean enabledFlag = false;
    /**
     * Starts at 1, the day value.
     */
    private static int dayNightMode = 1;

    public static void setAumServerUrl(String str) {
        // A new array is all zero, so after the encoded bytes and terminator the rest of the 128
        // bytes stays as zero padding.
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            // A null argument throws NullPointerException here because only
            // UnsupportedEncodingException is caught; if that one were thrown, the untouched zero
            // block would still be sent.
            byte[] bytes = str.getBytes("euc-kr");
            // Capping at 127 leaves room for the terminator: a 200-byte string keeps bytes 0 to
            // 126 with 0 at index 127, while a 10-byte string gets its 0 at index 10.
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        // All 128 bytes are always copied, so the engine receives a fixed-size block whatever the
        // string length; array() returns the backing array regardless of position.
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_AUM_SERVER, null);
        aumServerUrl = str;
        setServerHost(str);
    }

    /**
     * The int is written little-endian, so option 1 becomes bytes 01 00 00 00.
     */
    public static void setMapOption(int option) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(option);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_MAP_OPTION, null);
    }

    public static void setDisplayMode(int drivingMode) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(drivingMode);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_DISPLAY_MODE, null);
    }

    /**
     * Only the engine is told; no field keeps this value.
     */
    public static void setAlertUrl(String str) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = str.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_ALERT_URL, null);
    }

    /**
     * The literal 1 is the value of CMD_START_ENGINE; no input or output buffer is used.
     */
    public static void startNavigation() {
        Natives.JNIEngineModuleManager(null, 1, null);
    }

    /**
     * Changes only the Java field; the engine is not notified.
     */
    public static void setDcsUrl(String s) {
        dcsUrl = s;
    }

    public static void setDcsBackupUrl(String s) {
        dcsBackupUrl = s;
    }

    /**
     * Sends the string to the engine but stores nothing; smartHost is set separately by
     * setSmartHost, which in turn never reaches the engine.
     */
    public static void setSmartUrl(String str) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = str.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SMART_URL, null);
    }

    public static void setSmartHost(String uri) {
        smartHost = uri;
    }

    public static void setSearchMode(int mode) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(mode);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SEARCH_MODE, null);
    }


    /**
     * The host is stored before encoding, so getServerHost reflects it even when the engine
     * receives a value cut to 127 bytes.
     */
    public static void setServerHost(String str) {
        if (str.contains("http://")) {
            str = str.split("http://")[1];
        } else if (str.contains("https://")) {
            str = str.split("https://")[1];
        }
        serverHost = str;

        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = serverHost.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {

        }

        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SERVER_HOST, null);
    }


    /**
     * true is sent as 1 and false as 0; setVmsEnabled, setSpecialMentEnabled,
     * setSchoolZoneEnabled, setTrackingEnabled and setLogEnabled use the same encoding with their
     * own codes.
     */
    public static void setSafeMode(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SAFE_MODE, null);
    }

    /**
     * Only fitlogDebugUrl changes here, with null restoring its default; getFitlogUrl reads the
     * separate fitlogUrl field, which no setter shown touches.
     */
    public static void setFitlogUrl(String str) {
        if (str != null)
            fitlogDebugUrl = str;
        else
            fitlogDebugUrl = "http://fitlog.navservice.example:8081";
    }

    /**
     * The field is set after the engine call and keeps the full string, while the engine gets at
     * most 127 encoded bytes.
     */
    public static void setMapPath(String _mapPath) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = _mapPath.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException ignored) {

        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_MAP_PATH, null);
        mapPath = _mapPath;
    }

    /**
     * Sends first, then stores the full string for getMultiFontUrl.
     */
    public static void setMultiFontUrl(String str) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = str.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_MULTI_FONT, null);
        multiFontUrl = str;
    }

    public static void setUploadUrl(String s) {
        uploadUrl = s;
    }

    /**
     * The flag is written to the MgrConfig singleton first, and the value sent is read back from
     * it, so the shared config and the engine receive the same setting.
     */
    public static void setRgSummaryEnabled(boolean flag) {
        MgrConfig.getInstance().isRGSummaryEnable = flag;
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(MgrConfig.getInstance().isRGSummaryEnable ? 1 : 0);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_RG_SUMMARY, null);
    }

    /**
     * Engine only; no route-host field is kept.
     */
    public static void setRouteHost(String uri) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = uri.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_ROUTE_HOST, null);
    }

    /**
     * Sends, then records the mode for getSessionMode, which returns 0 until this is first called.
     */
    public static void setSessionMode(int mode) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        buffer.putInt(mode);
        Natives.JNIEngineModuleManager(buffer.array(), CMD_SET_SESSION, null);
        sessionMode = mode;
    }

    /**
     * Sends the block, then keeps the full string for getMiscUrl.
     */
    public static void setMiscUrl(String str) {
        byte[] bytes = new byte[128];
        ByteBuffer buffer = ByteBuffer.allocate(128);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        try {
            byte[] strBytes = str.getBytes("euc-kr");
            strBytes = Arrays.copyOf(strBytes, Math.min(strBytes.length, 127));
            System.arraycopy(strBytes, 0, bytes, 0, strBytes.length);
            bytes[strBytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        buffer.put(bytes, 0, 128);
        Natives.JNIEngineModuleManager(buffer.array(), CMD_SET_MISC, null);
        miscUrl = str;
    }

    /**
     * Engine only; despite its name, the trafficHost field is not written here.
     */
    public static void setTrafficHost(String uri) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = uri.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_TRAFFIC_HOST, null);
    }

    /**
     * The argument goes into port before encoding, so getPort and getAumHost both return it
     * afterwards.
     */
    public static void setAumHost(String uri) {
        byte[] data = new byte[128];
        port = uri;
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = port.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_AUM_HOST, null);
    }


    /**
     * Stored before sending; getDataHost returns the untruncated string.
     */
    public static void setDataHost(String uri) {
        byte[] data = new byte[128];
        dataHost = uri;
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = dataHost.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_DATA_HOST, null);
    }

    public static void setEventHost(String uri) {
        byte[] data = new byte[128];
        eventHost = uri;
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = eventHost.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_EVENT_HOST, null);
    }

    public static void setRouteUrl(String uri) {
        byte[] data = new byte[128];
        if (uri.contains("http://")) {
            routeUrl = uri.split("http://")[1];
        } else {
            routeUrl = uri;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = routeUrl.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_ROUTE_URL, null);
    }

    /**
     * The stripped host goes into trafficHost, the field getVodHost returns.
     */
    public static void setVodHost(String uri) {
        byte[] data = new byte[128];
        if (uri.contains("http://")) {
            trafficHost = uri.split("http://")[1];
        } else {
            trafficHost = uri;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = trafficHost.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_VOD_HOST, null);
    }

    /**
     * Code 13 with no buffers in either direction.
     */
    public static void stopNavigation() {
        Natives.JNIEngineModuleManager(null, CMD_STOP_NAV, null);
    }

    public static void setWeatherHost(String uri) {
        byte[] data = new byte[128];
        if (uri.contains("http://")) {
            weatherHost = uri.split("http://")[1];
        } else {
            weatherHost = uri;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = weatherHost.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_WEATHER_HOST, null);
    }

    /**
     * The engine writes four bytes into the backing array; resetting position to 0 and reading
     * little-endian returns them, and if nothing is written the result is 0 because new arrays are
     * zeroed.
     */
    public static int getNavigationState() {
        int nState = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        Natives.JNIEngineModuleManager(null, CMD_GET_NAV_STATE, byteBuffer.array());
        byteBuffer.position(0);
        nState = byteBuffer.getInt();
        return nState;
    }

    /**
     * The engine gets 1 for true, while the stored field gets 0 for true, so true sends 1 and sets
     * dayNightMode to 0.
     */
    public static void setNightMode(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_NIGHT, null);
        dayNightMode = val ? 0 : 1;
    }

    /**
     * 0 while the night theme is on, 1 for day.
     */
    public static int getDayNightMode() {
        return dayNightMode;
    }

    public static void setVmsEnabled(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_VMS, null);
    }

    public static void setSpecialMentEnabled(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SPECIAL_MENT, null);
    }

    public static void setSchoolZoneEnabled(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SCHOOL_ZONE, null);
    }

    /**
     * Engine only; no field keeps this URL.
     */
    public static void setRgSummaryWaveUrl(String str) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = str.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_RG_SUMMARY_WAVE, null);
    }

    /**
     * Reads a little-endian int from the output array, following the same pattern as
     * getNavigationState.
     */
    public static int getDrawMode() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        Natives.JNIEngineModuleManager(null, CMD_GET_DRAW_MODE, byteBuffer.array());
        byteBuffer.position(0);
        return byteBuffer.getInt();
    }

    public static int getTpegMode() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        Natives.JNIEngineModuleManager(null, CMD_GET_TPEG_MODE, byteBuffer.array());
        byteBuffer.position(0);
        return byteBuffer.getInt();
    }

    /**
     * The literal 14 is the value of CMD_PAUSE_NAV.
     */
    public static void pauseNavigation() {
        Natives.JNIEngineModuleManager(null, 14, null);
    }

    /**
     * Stores into searchUrl after sending; searchTestUrl is not affected.
     */
    public static void setSearchServer(String _serverAddr) {
        byte[] data = new byte[128];
        ByteBuffer byteBuffer = ByteBuffer.allocate(128);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        try {
            byte[] bytes = _serverAddr.getBytes("euc-kr");
            bytes = Arrays.copyOf(bytes, Math.min(bytes.length, 127));
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            data[bytes.length] = 0;
        } catch (UnsupportedEncodingException e) {
        }
        byteBuffer.put(data, 0, 128);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_SEARCH_SERVER, null);
        searchUrl = _serverAddr;
    }

    public static String getAumServerUrl() {
        return aumServerUrl;
    }

    /**
     * Java field only; the engine is not told.
     */
    public static void setSnsUrl(String snsUrl) {
        try {
            ServerConfig.snsUrl = snsUrl;
        } catch (Exception e) {
        }
    }

    public static String getAumRootUrl() {
        return aumRootUrl;
    }

    public static void setTrackingEnabled(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_TRACKING, null);
    }

    /**
     * clear() resets only position and limit; the array is already zero from allocate.
     */
    public static int getGpsStatus() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.clear();
        Natives.JNIEngineModuleManager(null, CMD_GET_GPS_STATUS, byteBuffer.array());
        byteBuffer.position(0);
        return byteBuffer.getInt();
    }

    public static void setLogEnabled(boolean val) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(!val ? 0 : 1);
        Natives.JNIEngineModuleManager(byteBuffer.array(), CMD_SET_LOG_FLAG, null);
    }

    /**
     * The literal 2 is the value of CMD_QUERY_STATUS.
     */
    public static int getEngineStatus() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.clear();
        Natives.JNIEngineModuleManager(null, 2, byteBuffer.array());
        byteBuffer.position(0);
        return byteBuffer.getInt();
    }

    /**
     * Code 0 with no buffers in either direction.
     */
    public static void initEngine() {
        Natives.JNIEngineModuleManager(null, CMD_INIT, null);
    }

    public static String getDcsUrl() {
        return dcsUrl;
    }

    /**
     * The input is x then y as two little-endian doubles in 16 bytes; only the first four bytes of
     * the 8-byte output are read, widened as unsigned and stored into the box, so b must be
     * non-null.
     */
    public static void fillLocationResult(double x, double y, LongBox b) {
        ByteBuffer inputBuffer = ByteBuffer.allocate(16);
        inputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer outputBuffer = ByteBuffer.allocate(8);
        outputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        inputBuffer.clear();
        outputBuffer.clear();
        inputBuffer.putDouble(x);
        inputBuffer.putDouble(y);
        Natives.JNIEngineModuleManager(inputBuffer.array(), CMD_QUERY_LOCATION, outputBuffer.array());
        outputBuffer.position(0);
        b.value = toUnsigned(outputBuffer.getInt());
    }

    /**
     * The mask keeps the low 32 bits, so -1 becomes 4294967295 and 5 stays 5.
     */
    private static long toUnsigned(int val) {
        return ((long) val) & 4294967295L;
    }

    public static String getServerHost() {
        return serverHost;
    }

    /**
     * lon then lat are packed the same way as in fillLocationResult; up to 256 returned bytes are
     * decoded as UTF-8, unlike the euc-kr used for outgoing strings.
     */
    public static String getAddress(double lon, double lat) {
        ByteBuffer inputBuffer = ByteBuffer.allocate(16);
        inputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer outputBuffer = ByteBuffer.allocate(256);
        outputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        inputBuffer.clear();
        outputBuffer.clear();
        inputBuffer.putDouble(lon);
        inputBuffer.putDouble(lat);
        Natives.JNIEngineModuleManager(inputBuffer.array(), CMD_QUERY_ADDRESS, outputBuffer.array());
        outputBuffer.position(0);
        byte[] strBytes = new byte[256];
        Arrays.fill(strBytes, (byte) 0);
        outputBuffer.get(strBytes, 0, 256);
        String address = "";
        try {
            // Zero bytes decode to U+0000, which trim removes from both ends along with any other
            // character at or below U+0020; if decoding fails, "" is returned.
            address = new String(strBytes, "utf-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return address;
    }

    public static String getFitlogDebugUrl() {
        return fitlogDebugUrl;
    }

    public static String getProbeEventUrl() {
        return probeEventUrl;
    }

    public static String getMapPath() {
        return mapPath;
    }

    public static String getSmartHost() {
        return smartHost;
    }

    public static String getMultiFontUrl() {
        return multiFontUrl;
    }

    /**
     * Returns the instance created at class load; every caller shares it.
     */
    public static GpsModuleBridge getGpsModule() {
        return gpsModule;
    }

    public static String getUploadUrl() {
        return uploadUrl;
    }

    public static SvcModule getServiceManager() {
        return serviceManager;
    }

    public static int getSessionMode() {
        return sessionMode;
    }

    /**
     * Set only through setEnabledFlag; the engine never sees it.
     */
    public static boolean isEnabledFlag() {
        return enabledFlag;
    }

    public static String getMiscUrl() {
        return miscUrl;
    }

    public static void setProbeEventUrl(String probe_event_url) {
        probeEventUrl = probe_event_url;
    }

    public static String getPort() {
        return port;
    }

    public static void setEnabledFlag(boolean enabledFlag) {
        ServerConfig.enabledFlag = enabledFlag;
    }

    public static String getDataHost() {
        return dataHost;
    }

    public static String getEventHost() {
        return eventHost;
    }

    public static String getRouteUrl() {
        return routeUrl;
    }

    /**
     * Returns the same field as getPort, the value last given to setAumHost.
     */
    public static String getAumHost() {
        return port;
    }

    /**
     * Returns trafficHost, the field setVodHost writes.
     */
    public static String getVodHost() {
        return trafficHost;
    }

    public static String getWeatherHost() {
        return weatherHost;
    }

    public static String getSearchTestUrl() {
        return searchTestUrl;
    }

    public static String getSearchUrl() {
        return searchUrl;
    }

    public static String getUserDetailUrl() {
        return userDetailUrl;
    }

    public static String getSnsUrl() {
        return snsUrl;
    }

    /**
     * Returns fitlogUrl, not the debug URL that setFitlogUrl changes.
     */
    public static String getFitlogUrl() {
        return fitlogUrl;
    }
}
