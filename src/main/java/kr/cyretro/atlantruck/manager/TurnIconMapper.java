/*
 * Translates numeric turn codes into icon type numbers, with -1 meaning there is no icon to show.
 * Most codes go through a fixed switch, and many different codes share one icon type. Codes 125,
 * 126, 129 and 130 instead read shared state in MgrConfig, the current highway name and the
 * map-match status, so their result depends on when the call is made. isSpecialIcon flags four of
 * the codes that map to icon type 36.
 */
package kr.cyretro.atlantruck.manager;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class TurnIconMapper {

    public static int getTurnIconType(int turnCode) {
        // 0 is a sentinel for no icon: the codes in the first group, and any code with no case,
        // leave it at 0, and the end of the method turns it into -1.
        int turnIconType = 0;
        switch (turnCode) {
            case 59:
            case 2:
            case 58:
            case 78:
            case 77:
            case 0:
            case 1:
            case 149:
            case 79:
            // These codes break out with the sentinel still set, so they give the same -1 result
            // as an unlisted code such as 200.
            case 9: // 표시할 아이콘 없음
                break;
            case 56:
            case 57:
            case 13:
            case 35:
            case 108:
            case 118:
            case 150:
            case 152:
                turnIconType = 3;
                break;
            case 19:
            case 24:
            case 23:
            case 36:
            case 109:
            case 119:
            case 151:
            case 153:
            case 154:
                turnIconType = 2;
                break;
            case 17:
            case 18:
                turnIconType = 4;
                break;
            case 21:
            case 20:
                turnIconType = 5;
                break;
            case 11:
            case 12:
                turnIconType = 6;
                break;
            case 14:
            case 15:
                turnIconType = 7;
                break;
            case 22:
                turnIconType = 8;
                break;
            // Icon type 1 is also produced by code 122 and by the whole range 131 to 148, so
            // several separate groups lead to the same icon.
            case 10:
            case 3:
            case 4:
            case 37:
            case 34:
            case 38:
            case 97:
                turnIconType = 1;
                break;
            case 100:
                turnIconType = 9;
                break;
            case 101:
                turnIconType = 10;
                break;
            case 102:
            case 106:
                turnIconType = 11;
                break;
            case 103:
                turnIconType = 12;
                break;
            case 104:
                turnIconType = 13;
                break;
            case 105:
            case 107:
                turnIconType = 14;
                break;
            // Type 15 also comes from codes 125 and 126 when the highway name contains JC or the
            // map-match status is 2 or higher. Type 16 below is likewise shared with codes 127,
            // 128 and 99 and with the fallback of codes 129 and 130.
            case 30:
            case 32:
            case 98:
            case 123:
            case 124:
                turnIconType = 15;
                break;
            case 31:
            case 33:
                turnIconType = 16;
                break;
            case 28:
            case 25:
            case 26:
            case 27:
            case 29:
            case 16:
                turnIconType = 24;
                break;
            case 80:
            case 92:
                turnIconType = 32;
                break;
            case 89:
            case 169:
                turnIconType = 30;
                break;
            // These four codes are the same set for which isSpecialIcon returns 1.
            case 95:
            case 94:
            case 76:
            case 75:
                turnIconType = 36;
                break;
            case 67:
            case 68:
            case 62:
                turnIconType = 33;
                break;
            case 72:
            case 64:
            case 74:
                turnIconType = 17;
                break;
            case 73:
            case 63:
            case 71:
                turnIconType = 34;
                break;
            case 61:
            case 70:
            case 69:
                turnIconType = 20;
                break;
            case 65:
                turnIconType = 38;
                break;
            case 66:
                turnIconType = 39;
                break;
            case 60:
                turnIconType = 37;
                break;
            case 55:
            case 40:
                turnIconType = 40;
                break;
            case 45:
                turnIconType = 41;
                break;
            case 46:
                turnIconType = 42;
                break;
            // The 300-range codes map to types 43 to 49: 300 gives 43, 318 to 320 give 44, 303 to
            // 306 each get their own type from 46 to 49, and the rest of 301 to 317 share 45.
            case 300:
                turnIconType = 43;
                break;
            case 318:
            case 319:
            case 320:
                turnIconType = 44;
                break;
            case 301:
            case 302:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 315:
            case 316:
            case 317:
                turnIconType = 45;
                break;
            case 303:
                turnIconType = 46;
                break;
            case 304:
                turnIconType = 47;
                break;
            case 305:
                turnIconType = 48;
                break;
            case 306:
                turnIconType = 49;
                break;
            case 47:
            case 48:
            case 42:
                turnIconType = 22;
                break;
            case 50:
            case 49:
            case 41:
                turnIconType = 21;
                break;
            case 51:
            case 53:
            case 43:
                turnIconType = 35;
                break;
            case 52:
            case 54:
            case 44:
                turnIconType = 18;
                break;
            case 93:
                turnIconType = 23;
                break;
            case 96:
                turnIconType = 19;
                break;
            case 155:
                turnIconType = 70;
                break;
            case 157:
                turnIconType = 71;
                break;
            case 156:
                turnIconType = 72;
                break;
            case 110:
                turnIconType = 63;
                break;
            case 111:
                turnIconType = 64;
                break;
            case 112:
            case 116:
                turnIconType = 65;
                break;
            case 113:
                turnIconType = 66;
                break;
            case 114:
                turnIconType = 67;
                break;
            case 115:
            case 117:
                turnIconType = 68;
                break;
            case 91:
            case 90:
                turnIconType = 31;
                break;
            case 120:
                turnIconType = 75;
                break;
            case 121:
                turnIconType = 76;
                break;
            case 122:
                turnIconType = 1;
                break;
            case 39:
                turnIconType = 62;
                break;
            // Codes 81 to 88 and 161 to 168 map to the same types 25 to 29 in parallel: 83 and 163
            // both give 26, and 86 and 166 both give 28. Likewise 90, 91, 170 and 171 share 31,
            // and 80, 92, 160 and 172 share 32.
            case 82:
            case 81:
                turnIconType = 25;
                break;
            case 83:
                turnIconType = 26;
                break;
            case 84:
            case 85:
                turnIconType = 27;
                break;
            case 86:
                turnIconType = 28;
                break;
            case 88:
            case 87:
                turnIconType = 29;
                break;
            case 170:
            case 171:
                turnIconType = 31;
                break;
            case 164:
            case 165:
                turnIconType = 27;
                break;
            case 163:
                turnIconType = 26;
                break;
            case 166:
                turnIconType = 28;
                break;
            case 162:
            case 161:
                turnIconType = 25;
                break;
            case 168:
            case 167:
                turnIconType = 29;
                break;
            case 160:
            case 172:
                turnIconType = 32;
                break;
            case 125:
            case 126:
                // Copies the current highway name. new StringBuilder throws NullPointerException
                // on a null String, so m_stHighwayInfo.name must be set before these codes arrive.
                String szGubun = new StringBuilder(MgrConfig.getInstance().m_stHighwayInfo.name).toString();
                // A name containing JC gives 15 whatever the status. Otherwise status 0 gives 12,
                // any other status below 2 (such as 1 or a negative value) gives 66, and status 2
                // or more gives 15. Types 12 and 66 are also what codes 103 and 113 map to.
                if (!szGubun.contains("JC") && MgrConfig.getInstance().m_MapMatchInfo.status < 2) {// JC가 아니고 상태값이 2 미만인 경우
                    if (MgrConfig.getInstance().m_MapMatchInfo.status == 0) {
                        turnIconType = 12;
                    } else {
                        turnIconType = 66;
                    }
                } else {
                    turnIconType = 15;
                }
                break;
            case 129:
            case 130:
                // szGubun was declared in the 125/126 case, and a switch body is one scope, so
                // this case reuses the variable but must assign it before use.
                szGubun = new StringBuilder(MgrConfig.getInstance().m_stHighwayInfo.name).toString();
                // The rule is the same as above with different results: JC or a status of 2 and up
                // gives 16, status 0 gives 13, and other statuses below 2 give 67, matching codes
                // 104 and 114.
                if (!szGubun.contains("JC") && MgrConfig.getInstance().m_MapMatchInfo.status < 2) {// JC가 아니고 상태값이 2 미만인 경우
                    if (MgrConfig.getInstance().m_MapMatchInfo.status == 0) {
                        turnIconType = 13;
                    } else {
                        turnIconType = 67;
                    }
                } else {
                    turnIconType = 16;
                }
                break;
            case 127:
            case 128:
            case 99:
                turnIconType = 16;
                break;
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
                turnIconType = 1;
                break;
            // Odd codes 5 and 7 give 73, and even codes 6 and 8 give 74.
            case 5:
            case 7:
                turnIconType = 73;
                break;
            case 6:
            case 8:
                turnIconType = 74;
                break;
            default:
                break;
        }

        // No case assigns 0 itself, so -1 is returned exactly for the first group and for unlisted
        // codes.
        if (turnIconType == 0)
            return -1;
        return turnIconType;
    }

    /**
     * Returns 1 for codes 94, 95, 76 and 75 and 0 for every other code, as an int rather than a
     * boolean.
     */
    public static int isSpecialIcon(int turnCode) {
        boolean isSpecial = false;

        switch (turnCode) {
            case 94:
            case 95:
            case 76:
            case 75:
                isSpecial = true;
                break;
            default:
                break;
        }
        return isSpecial ? 1 : 0;
    }
}
