/*
 * Returns STATE_ON when the current local time falls strictly between a start and an end time
 * taken from a half-month table, and STATE_OFF otherwise.
 */
package kr.cyretro.atlantruck.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SeasonTimeChecker {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public static int isWithinSeasonHours() {
        int[] sunInMinutesRangeStart = {742, 741, 732, 718, 702, 642, 618, 558, 538, 524, 514, 512, 516, 524, 536, 547, 601, 612, 625, 637, 653, 707, 723, 734}; // 반월(1~15일, 16일~말일) 단위 24개 구간, HHmm 형식
        int[] sunInMinutesRangeEnd = {1726, 1738, 1756, 1811, 1824, 1837, 1852, 1904, 1917, 1929, 1942, 1949, 1952, 1948, 1937, 1922, 1859, 1839, 1815, 1755, 1735, 1723, 1715, 1716};
        int startTimeSlice = 0;
        int endTimeSlice = 0;
        int monthIndex = 0;
        int currentHHmm = 0;
        Calendar mCalInst = Calendar.getInstance();
        SimpleDateFormat sdHM = new SimpleDateFormat("HHmm");
        // "0705" parses to 705. Because minutes stay below 60, comparing these integers orders
        // times correctly.
        currentHHmm = Integer.valueOf(sdHM.format(mCalInst.getTime()));
        // Calendar.MONTH counts from 0, so each month owns two slots: for March 20, 2 * 2 = 4,
        // plus one for the second half gives 5, which selects 642 and 1837.
        monthIndex = mCalInst.get(Calendar.MONTH) * 2;
        if (mCalInst.get(Calendar.DAY_OF_MONTH) > 15) {
            // 16일부터는 그 달의 두 번째 반월 구간 값을 사용
            monthIndex++;
            startTimeSlice = sunInMinutesRangeStart[monthIndex];
            endTimeSlice = sunInMinutesRangeEnd[monthIndex];
        } else {
            startTimeSlice = sunInMinutesRangeStart[monthIndex];
            endTimeSlice = sunInMinutesRangeEnd[monthIndex];
        }

        // The comparison is strict, so 18:37 (1837) against an end of 1837 returns STATE_OFF, as
        // does a time exactly at the start.
        if ((currentHHmm > startTimeSlice) && (currentHHmm < endTimeSlice)) {
            return STATE_ON;
        } else {
            return STATE_OFF;
        }
    }//end isWithinSeasonHours()


}
