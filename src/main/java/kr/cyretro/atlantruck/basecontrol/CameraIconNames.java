/*
 * Maps a numeric kind code, plus a speed limit for some codes, to an image file name. It returns
 * null when no name applies. Codes 0 to 3, 7 and 8 need the speed limit to be in range. Unlisted
 * codes, and code 15, fall to the default branch and yield null.
 */
package kr.cyretro.atlantruck.basecontrol;

public class CameraIconNames {
    public CameraIconNames() {
    }

    /**
     * Codes 0 to 3, 7 and 8 give a name only when nSpeedLimit lies in 10..130 inclusive. For
     * example, (1, 60) returns User_Cam003.png, while (1, 140) or (1, 5) returns null. All other
     * codes ignore the speed limit.
     */
    public static String getCameraIconName(int nKindCode, int nSpeedLimit) {
        // Stays null unless a case below assigns a name, so callers must handle a null result.
        String strFileName = null;
        switch(nKindCode) {
            case 0:
                if (nSpeedLimit >= 10 && nSpeedLimit <= 130) {
                    strFileName = "User_Cam001.png";
                }
                break;
            case 1:
            case 7:
            case 8:
                if (nSpeedLimit >= 10 && nSpeedLimit <= 130) {
                    strFileName = "User_Cam003.png";
                }
                break;
            case 2:
                if (nSpeedLimit >= 10 && nSpeedLimit <= 130) {
                    strFileName = "카메라신호속도.png";
                }
                break;
            case 3:
                if (nSpeedLimit >= 10 && nSpeedLimit <= 130) {
                    strFileName = "User_Cam002.png";
                }
                break;
            case 4:
                strFileName = "버스전용차선단속카메라.png";
                break;
            case 5:
                strFileName = "주정차위반단속카메라.png";
                break;
            case 6:
                strFileName = "교통정보수집카메라.png";
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                strFileName = "기타카메라.png";
                break;
            case 13:
            case 14:
                strFileName = "과적차량.png";
                break;
            // Code 15 shares the default branch, so it returns null, like any unlisted code such
            // as 31 or -1.
            case 15:
            default:
                break;
            case 16:
            case 45:
            case 46:
                strFileName = "사고다발.png";
                break;
            case 17:
                strFileName = "급커브.png";
                break;
            case 18:
                strFileName = "안개지역.png";
                break;
            case 19:
                strFileName = "어린이보호구역.png";
                break;
            case 20:
            case 21:
                strFileName = "미끄러운도로.png";
                break;
            case 22:
                strFileName = "과속방지턱.png";
                break;
            case 23:
                strFileName = "급내리막도로.png";
                break;
            case 24:
                strFileName = "철도건널목.png";
                break;
            case 25:
                strFileName = "낙석지역.png";
                break;
            case 26:
                strFileName = "폭이좁아진도로.png";
                break;
            case 27:
                strFileName = "횡단보도.png";
                break;
            case 28:
                strFileName = "야생동물보호.png";
                break;
            // Code 29 has no break and falls into case 30, the last label, which sets nothing. So
            // 29 returns Caution_30.png, while 30 by itself returns null.
            case 29:
                strFileName = "Caution_30.png";
            case 30:
        }

        return strFileName;
    }
}
