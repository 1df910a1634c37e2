/*
 * Shares a route-option array and preferences handle that each mode subclass sets.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.content.SharedPreferences;

public class NaviModeBase {
    protected int[] routeOpt;
    SharedPreferences prefs;

    public int[] getRouteOpt() {
        return routeOpt;
    }
}
