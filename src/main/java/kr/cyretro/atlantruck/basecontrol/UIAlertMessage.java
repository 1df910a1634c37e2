/*
 * Turns a route search error code into an information popup. The code is first made negative, then
 * matched against known codes to pick a localized title and message. The popup appears only if a
 * message was chosen. The near-position messages also depend on the number of stopovers in the
 * course and on a one-shot flag in AppState.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.util.Log;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;

/**
 * UI단의 알림 메시지를 출력한다.
 */
public class UIAlertMessage {
    /**
     * 경로 탐색 에러 결과를 출력한다.
     *
     * @param nError
     */
    public static void RouteSeachResultError(int nError) {
        Log.d("jjj", "RouteSeachResultError :: "+nError);
        // Positive codes are negated so that one set of negative case labels covers both signs;
        // for example, 805 becomes -805.
        if (nError > 0) {
            nError = nError * -1;
        }

        String tTitle = null;
        String tMsg = null;
        // Cleared before the switch, so the flag is reset even on the -610 early return.
        MgrConfig.getInstance().mIsRouteSummaryAutoCount = false;
        switch (nError) {
            case -300:
            case -200:
            case -100:
            case -1:
            case -400:
            case -501:
            case -520: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                // Appends the code itself in parentheses, for example "(-300)".
                String strtemp = "(" + nError + ")";
                tMsg = AtlanSmart.getStringRes(R.string.ERR_CMN_FAIL) + strtemp;
            }
            break;
            case -900:
            case -1111: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                // Shows the native network error code, negated, on a new line after the network
                // message.
                String strtemp = "\n(" + Natives.JNIGetNetErrorCode() * -1 + ")";
                tMsg = AtlanSmart.getStringRes(R.string.messagebox_msg_network) + strtemp;
            }
            break;
            case -902:
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_BIKE_MOTORWAY); // 보행자, 자전거 찾을 수 없는 도로입니다.
                break;
            case -701:
            case -702:
            case -601:
            case -600:
                // These codes leave tMsg null, so no popup is shown.
                break;
            case -610: {
                // Returns without any popup, which has the same visible effect as the silent codes
                // above.
                return;
            }
            case -626:
            case -830:
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_LINK_SEARCH_FAIL) + "(" + nError + ")";
                break;

            case -630: {/// 경유지 개수 초과.
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_WAYPOINT_INVALID);
            }
            break;
            case -803:
            case -804:
            case -805:
            case -806:
            case -807:
            case -808:
            case -809:
            case -810:
            case -811:
            case -812:
            case -813:
            case -814:
            case -815:
            case -816:
            case -817:
            case -818: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                // The check below turns the error code into a segment number: -802 - nError maps
                // -803 to 1 and -818 to 16.
                int nPOI = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size();
                // 에러 코드로 구한 구간 번호를 현재 설정된 경유지 개수와 비교한다.
                if (nPOI == (-802 - nError)) {
                    // 3: 경유지가 가깝습니다.
                    if (AppState.getInstance().useAltNearPosMessage) {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_3_1);
                        AppState.getInstance().useAltNearPosMessage = false;
                    } else {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_3);
                    }
                } else {
                    // 4: 경유지가 가깝습니다.
                    if (AppState.getInstance().useAltNearPosMessage) {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_4_1);
                        AppState.getInstance().useAltNearPosMessage = false;
                    } else {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_4);
                    }
                }
            }
            break;
            case -802: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                int nPOI = MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size();
                // 경유지 개수에 따라 메시지를 고른다.
                if (nPOI == 0) {
                    tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_1);
                } else {
                    // 2: 출도착지가 가깝습니다.
                    if (AppState.getInstance().useAltNearPosMessage) {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_2_1);
                        AppState.getInstance().useAltNearPosMessage = false;
                    } else {
                        tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_NEAR_POS_2);
                    }
                }
            }
            break;
            case -801: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_FAR_POS);
            }
            break;
            case -624:
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_START_LINK_INVALID); // 출발지가 링크와 너무 떨어져 있습니다.
                break;
            case -625:
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_RP_END_LINK_INVALID); // 목적지가 링크와 너무 떨어져 있습니다.
                break;

            // Any code not listed, such as -999, shows the default message with the code appended.
            default: {
                tTitle = AtlanSmart.getStringRes(R.string.messagebox_title_information);
                tMsg = AtlanSmart.getStringRes(R.string.ERR_DEFALT) + "(" + nError + ")";
            }
        }

        // A null message means a silent code, so nothing is shown.
        if (tMsg != null) {
            PopupManager.getInstance().showInfoPopup(tTitle, tMsg);
        }

    }

}
