/*
 * Static checks on device connectivity. One reads the airplane-mode setting. The other two check
 * the transports of the active network. Each network check returns false when the
 * ConnectivityManager, the active network or its capabilities are missing.
 */
package kr.cyretro.atlantruck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

public class NetworkStateUtil {

    // 1. 비행기 모드 확인
    public static boolean isAirplaneModeOn(Context context) {
        // An unset value defaults to 0, so airplane mode counts as off; any nonzero value counts
        // as on.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    // 2. WiFi, 셀룰러, 블루투스, 이더넷 중 하나라도 연결되어 있는지 확인
    public static Boolean hasAnyNetworkTransport(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    // 3. 활성 네트워크가 WiFi로 연결되어 있는지 확인
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        // A network that has other transports together with WiFi still counts as WiFi.
        return capabilities != null &&
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
