/*
 * Splits a duration held in seconds into hours and minutes and adds it to the current local time.
 * The result is a 12-hour clock reading returned as {PM flag, hour, minute}. getHour and getMinute
 * return the separate hour and minute fields, not parts of seconds.
 */
package kr.cyretro.atlantruck.struct;

import java.util.Calendar;

public class TimeState {
    public boolean enabled = false;
    public int hour = 0;
    // 초 -> 새벽 3시 17분 4초는 (3*60*60 + 17*60 + 4)
    public int seconds = 0;
    public int minute = 0;
    public int second = 0;
    public int pad = 0;
    public int offset = -1;
    public int rowA = 0;
    public int rowB = 0;

    public int[] getClockParts() {
        int[] hourMin = getHmsParts();
        Calendar calendar = Calendar.getInstance();
        int nowH = calendar.get(Calendar.HOUR_OF_DAY);
        int nowM = calendar.get(Calendar.MINUTE);
        int h = hourMin[0];
        int m = hourMin[1];
        int supH = nowH;
        // Carries one hour when the minutes overflow. At 10:50 plus 20 minutes, 50+20=70 gives
        // supH 11 and supM 10, and the added hours then wrap modulo 24.
        if (nowM + m >= 60) {
            supH += 1;
        }

        int supM = (nowM + m) % 60;
        int supH2 = (supH + h) % 24;
        int amorpm = (supH2 >= 12) ? 1 : 0;
        // Midnight gives hour 0 rather than 12, while noon stays 12 with flag 1, and 15 becomes 3
        // with flag 1.
        int hour = (supH2 <= 12) ? supH2 : supH2 - 12;

        int[] res = new int[3];
        res[0] = amorpm;
        res[1] = hour;
        res[2] = supM;
        return res;
    }

    public int[] getHmsParts() {
        int[] hourMin = new int[2];
        hourMin[0] = seconds / 60 / 60;
        hourMin[1] = seconds / 60 % 60;
        return hourMin;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
