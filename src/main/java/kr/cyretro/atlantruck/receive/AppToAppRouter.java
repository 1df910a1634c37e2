/*
 * Starts route guidance toward a destination handed over by another app, reading the request from
 * MgrConfig's m_ApptoAppSubInfo. Without any network transport it shows an info popup on the UI
 * thread and stops. When getValidServiceData() is 1 it calls the native module with code 3, resets
 * the flag to 0, posts navigator event 120 and sends status report 3, after a yes/no dialog if
 * confirmReroute is set. When the flag is 0 and the navigator state is not 117 it only posts event
 * 120. Otherwise it builds LOCINFO records for the destination and an optional start, hands them
 * to the course info and starts the route summary.
 */
package kr.cyretro.atlantruck.receive;

import navigation.AppNavigator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.CommonUtils;
import kr.cyretro.atlantruck.manager.AppState;

public class AppToAppRouter {
    /**
     * Lazily built by the synchronized getInstance, so concurrent first calls still create only
     * one router.
     */
    private static AppToAppRouter instance = null;
    /**
     * Set in the private constructor, so it is filled once the first instance exists; the
     * route-building branch relies on it for startLocationChanged and routeDataLoader.
     */
    static AppState routeState;
    /**
     * The reroute confirm dialog while it is open; both buttons set it back to null, which lets a
     * later call show a new one.
     */
    AlertDialog dialog;

    private AppToAppRouter() {
        routeState = AppState.getInstance();
    }

    public static synchronized AppToAppRouter getInstance() {
        if (instance == null)
            instance = new AppToAppRouter();
        return instance;
    }

    /**
     * Callers may run this more than once for one request. The first two branches leave the
     * valid-service flag at 0 after posting event 120. The third branch is therefore reached only
     * on a call made while the navigator's state id is 117, or while the flag holds a value other
     * than 0 or 1.
     */
    public void handleAppToAppRoute() {
        // Logs the request type and destination coordinates at error level under the tag
        // "devtrace".
        Log.e("devtrace", "TYPE:::" + MgrConfig.getInstance().m_ApptoAppSubInfo.type);
        Log.e("devtrace", "PoiX::" + MgrConfig.getInstance().m_ApptoAppSubInfo.destX);
        Log.e("devtrace", "PoiY::" + MgrConfig.getInstance().m_ApptoAppSubInfo.destY);

        // This check runs before anything else, so with no transport no state is changed and the
        // request data stays in MgrConfig.
        if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
            ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
                }
            });
            // Returns without clearing the request, so the same destination data is still there
            // for a later call.
            return;
        }

        // A flag of 1 leads to the reroute path; its steps set the flag to 0 before posting event
        // 120.
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            //재탐색 확인창이 이미 떠 있으면 무시
            if (dialog != null && dialog.isShowing())
                return;
            // When confirmReroute is false the same steps run at once, in the else branch below.
            if (MgrConfig.getInstance().m_ApptoAppSubInfo.confirmReroute) {
                // The destination name fills the format placeholder in the message resource.
                String strMsg = String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_apptoapp_find_route)
                        , MgrConfig.getInstance().m_ApptoAppSubInfo.destName);
                dialog = new AlertDialog.Builder(AtlanSmart.appContext)
                        .setTitle(R.string.messagebox_title_apptoapp_find_route)
                        .setMessage(strMsg)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Same order as the no-dialog path: native call with code 3, flag
                                // reset, startLocationChanged cleared, then event 120. Status
                                // report 3 is sent last.
                                Natives.JNIEngineModuleManager(null, 3, null);

                                MgrConfig.getInstance().setValidServiceData(0);
                                AppState.getInstance().startLocationChanged = false;
                                AppNavigator.getInstance().handleEvent(120);
                                // The lambda parameter named dialog shadows the field, so the
                                // field is cleared through AppToAppRouter.this and the shown
                                // dialog is dismissed through the parameter.
                                AppToAppRouter.this.dialog = null;
                                dialog.dismiss();
                                FbsManager.Companion.getInstance().sendStatusReport(3);
                            }
                        })

                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                AppToAppRouter.this.dialog = null;
                                dialog.dismiss();
                                // Declining leaves the valid-service flag at 1, so the next call
                                // shows the dialog again; only m_AppAuthSucceed is cleared.
                                MgrConfig.getInstance().m_AppAuthSucceed = false;
                            }
                        })
                        .show();
            } else {

                // Runs the reroute steps with no dialog, in the same order as the yes handler.
                Natives.JNIEngineModuleManager(null, 3, null);
                MgrConfig.getInstance().setValidServiceData(0);
                AppState.getInstance().startLocationChanged = false;
                AppNavigator.getInstance().handleEvent(120);
                FbsManager.Companion.getInstance().sendStatusReport(3);
            }
        } else if (AppNavigator.getInstance().getCurrentStateId() != 117 && MgrConfig.getInstance().getValidServiceData() == 0) {
            // Only posts the event; no flags or route data change on this path.
            AppNavigator.getInstance().handleEvent(120);
        } else {
            // These flags are set before any route data is built, and the valid-service flag is
            // reset to 0 here.
            MgrConfig.getInstance().m_AppToApp_DestiShare_RecentDestNo = true;
            MgrConfig.getInstance().setValidServiceData(0);
            AppState.getInstance().appToAppRouteStarted = true;
            CommonUtils.resetSearchState();

            AppState.getInstance().routeGuideHold = false;

            //Destination Data SET
            LOCINFO pLoc = new LOCINFO();
            // Search type and POI id are both 0, so the destination is identified only by the
            // coordinates received from the other app.
            pLoc.m_nSearchTYPE = 0;
            pLoc.m_nPoiID = 0;
            //앱투앱 파라미터로 받는 좌표
            pLoc.m_nPoiCoordX = MgrConfig.getInstance().m_ApptoAppSubInfo.destX;
            pLoc.m_nPoiCoordY = MgrConfig.getInstance().m_ApptoAppSubInfo.destY;
            //앱투앱 파라미터로 받는 좌표
            pLoc.m_nEPoiCoordX = MgrConfig.getInstance().m_ApptoAppSubInfo.destX;
            pLoc.m_nEPoiCoordY = MgrConfig.getInstance().m_ApptoAppSubInfo.destY;
            //앱투앱 파라미터로 받는 목적지 이름
            pLoc.m_szLocTitle = MgrConfig.getInstance().m_ApptoAppSubInfo.destName;
            // Fields the request does not supply are set to empty strings rather than left null.
            pLoc.m_szLocSubTitle = "";
            pLoc.m_szLcodeAddress = "";
            pLoc.m_szHcodeAddress = "";
            //앱투앱 파라미터로 받는 주소
            pLoc.m_szNewAddress = MgrConfig.getInstance().m_ApptoAppSubInfo.destAddress;
            pLoc.m_szJibun = "";
            pLoc.m_szBuildingName = "";
            pLoc.m_nDistance = 0;
            pLoc.m_szTelNum = "";
            pLoc.m_bAttatchedBuilding = false;
            // The search state is set before SetRouteFlagbyWorldpoint so that call sees the value
            // 7.
            MgrConfig.getInstance().m_RpSearchState = 7;

            MgrConfigCourseInfo.getInstance().SetRouteFlagbyWorldpoint(1, pLoc, LOCINFO.class, 0);
            // Keeps the title for display, taken from the LOCINFO just built.
            AppState.getInstance().destinationName = pLoc.m_szLocTitle;
            // Any vehicleType other than 2 leaves the current navi mode as it was.
            if (MgrConfig.getInstance().m_ApptoAppSubInfo.vehicleType == 2) //자전거 설정이 넘어왔을때
            {
                MgrConfig.getInstance().naviMode.setCurrType(NaviModeType.BIKE.getIntValue());
            }

            // The start point gets the same fields as the destination but carries only startName;
            // all its address fields are blank.
            if (MgrConfig.getInstance().m_ApptoAppSubInfo.hasStartLocation) {
                LOCINFO pStartLoc = new LOCINFO();
                pStartLoc.m_nSearchTYPE = 0;
                pStartLoc.m_nPoiID = 0;
                pStartLoc.m_nPoiCoordX = MgrConfig.getInstance().m_ApptoAppSubInfo.startX;
                pStartLoc.m_nPoiCoordY = MgrConfig.getInstance().m_ApptoAppSubInfo.startY;
                pStartLoc.m_nEPoiCoordX = MgrConfig.getInstance().m_ApptoAppSubInfo.startX;
                pStartLoc.m_nEPoiCoordY = MgrConfig.getInstance().m_ApptoAppSubInfo.startY;
                pStartLoc.m_szLocTitle = MgrConfig.getInstance().m_ApptoAppSubInfo.startName;
                pStartLoc.m_szLocSubTitle = "";
                pStartLoc.m_szLcodeAddress = "";
                pStartLoc.m_szHcodeAddress = "";
                pStartLoc.m_szNewAddress = "";
                pStartLoc.m_szJibun = "";
                pStartLoc.m_szBuildingName = "";
                pStartLoc.m_nDistance = 0;
                pStartLoc.m_szTelNum = "";
                pStartLoc.m_bAttatchedBuilding = false;
                // Marks on the shared route state that the start differs from the current
                // position; both reroute paths clear this flag instead.
                routeState.startLocationChanged = true;

                // All waypoints are removed before the start point changes, so the new route runs
                // from the supplied start straight to the destination.
                if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0)
                    MgrConfigCourseInfo.getInstance().DeleteMidWayAll();

                MgrConfigCourseInfo.getInstance().ChangeLocation(pStartLoc);
            }

            // Starts the summary guide for the destination after the course info holds both the
            // destination and any new start.
            RouteManager.StartRouteSummaryGuide(pLoc, true);

            ModuleDraw.getInstance().refresh();
            MgrConfig.getInstance().GetMapMatchInfo();

            // The request mode is set to 1 before the loader runs.
            AppState.getInstance().setRouteRequestMode(1);
            routeState.routeDataLoader.load();
            // The request data is reset and both flags are cleared only after the route request
            // has been issued, so nothing above reads cleared values.
            MgrConfig.getInstance().ApptoAppInit();
            MgrConfig.getInstance().m_ApptoAppExcute = false;
            MgrConfig.getInstance().m_AppAuthSucceed = false;
        }
    }
}
