package kr.cyretro.atlantruck.manager;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.text.NumberFormat;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class RouteTextFormatter {
    /**
     * 거리를 미터(m) 또는 킬로미터(km) 단위의 문자열로 포맷팅
     * @param nLength 변환할 거리 (미터 단위)
     * @param isKm 단위가 킬로미터인지 여부를 저장할 BooleanBox 객체
     * @return 포맷팅된 거리값 문자열
     */
    public static String formatDistanceValue(int nLength, BooleanBox isKm) {
        String szLength = "";
        int nReal = nLength / 1000;

        if (nReal > 0) { // km
            if (nReal / 100 > 0)
                szLength = String.valueOf(nReal);
            else
                szLength = String.valueOf(nReal) + "." + String.valueOf(nLength % 1000 / 100);

            isKm.value = true;
        } else { // m
            if (nLength % 10 != 0)
                nLength = nLength / 10 * 10;

            szLength = String.valueOf(nLength);
            isKm.value = false;
        }

        return szLength;
    }
    /**
     * 거리를 자리수별로 분리하여 저장하는 함수
     * @param nLength 변환할 거리 (미터 단위)
     * @param nFirst 첫번째 자리수를 저장할 IntBox 객체
     * @param nSecond 두번째 자리수를 저장할 IntBox 객체
     * @param nThird 세번째 자리수를 저장할 IntBox 객체
     * @param isDecimal 소수점 여부를 저장할 BooleanBox 객체
     * @param isKm 단위가 킬로미터인지 여부를 저장할 BooleanBox 객체
     */
    public static void splitDistanceDigits(int nLength,
                                           IntBox nFirst,
                                           IntBox nSecond,
                                           IntBox nThird,
                                           BooleanBox isDecimal,
                                           BooleanBox isKm) {
        int nReal = nLength / 1000;

        if (nReal > 0) { // km
            if (nReal / 100 > 0) { // 100km 이상
                nFirst.value = nReal / 100;
                nSecond.value = nReal % 100 / 10;
                nThird.value = nReal % 10;
                isDecimal.value = false;
            } else { // 100km 미만
                if (nReal / 10 > 0)
                    nFirst.value = nReal / 10;
                else
                    nFirst.value = -1;

                nSecond.value = nReal % 10;
                nThird.value = nLength % 1000 / 100;
                isDecimal.value = true;
            }
            isKm.value = true;
        } else { // m
            if (nLength % 10 != 0)
                nLength = nLength / 10 * 10;

            boolean bNeedKindDigit = false; // 백자리 값이 있으면 십자리를 0이라도 표시
            if (nLength / 100 != 0) {
                nFirst.value = nLength / 100;
                bNeedKindDigit = true;
            } else {
                nFirst.value = -1;
            }

            if (bNeedKindDigit == true) // 백자리 거리단위가 0이 아닌 경우 십자리 그대로 표시
                nSecond.value = nLength / 10 % 10;
            else if (nLength / 10 % 10 != 0) // 10자리 거리단위가 0이 아닌 경우
                nSecond.value = nLength / 10 % 10;
            else // 백자리, 십자리 거리단위가 0인 경우 표시할 필요 없음
                nSecond.value = -1;

            nThird.value = nLength % 10;
            isDecimal.value = false;
            isKm.value = false;
        }
    }

    public static int roundUpTo10m(int nLength) {
        if (nLength % 10 != 0)
            nLength = nLength / 10 * 10 + 10;
        return nLength;
    }

    public static String formatMeters(int nLength) {
        nLength = roundUpTo10m(nLength);
        if (nLength >= 1000)
            return String.format("%dkm", nLength / 1000);
        return String.format("%dm", nLength);
    }

    public static String[] formatDistanceParts(int nLength) {
        int nReal;
        StringBuffer sbNum = new StringBuffer();

        String szUnit;
        nReal = nLength / 1000;
        if (nReal > 0) { // km
            if (nReal / 100 > 0)
                sbNum.append(String.valueOf(nReal));
            else {
                sbNum.append(String.valueOf(nReal));
                sbNum.append(".");
                sbNum.append(String.valueOf(nLength % 1000 / 100));
            }
            szUnit = "km";
        } else { // m
            sbNum.append(String.valueOf(roundUpTo10m(nLength)));
            szUnit = "m";
        }

        return new String[]{sbNum.toString(), szUnit};
    }

    public static String formatDistanceWithSpace(int nLength) {
        String szLength;
        int nReal;

        nReal = nLength / 1000;
        if (nReal > 0) { // km
            if (nReal / 100 > 0)
                szLength = String.format("%dkm ", nReal);
            else
                szLength = String.format("%d.%dkm ",
                        nReal,
                        nLength % 1000 / 100);
        } else { // m
            nReal = roundUpTo10m(nLength);

            if (nReal >= 1000)
                szLength = String.format("%d.%dkm ",
                        nReal / 1000,
                        nReal % 1000 / 100);
            else
                szLength = String.format("%dm ", nReal);
        }

        return szLength;
    }

    public static String formatDistanceRounded(int nLength) {
        String szLength;
        int nReal;

        nReal = nLength / 1000;
        if (nReal > 0) { // km
            szLength = String.format("%d.%dkm",
                    nReal,
                    nLength % 1000 / 100);
        } else { // m
            nReal = nLength / 10 * 10;
            if (nLength % 10 > 5)
                nReal += 10;

            szLength = String.format("%dm", nReal);
        }

        return szLength;
    }

    public static String formatNumber(int n) {
        NumberFormat numForm = NumberFormat.getInstance();
        return numForm.format(n);
    }

    public static String formatCost(int nMoney) {
        NumberFormat numForm = NumberFormat.getInstance();

        if (MgrConfig.getInstance().getLanguage() != 0) // 언어 설정이 0이 아니면 통화기호 뒤에 숫자
            return AtlanSmart.appContext.getResources().getString(R.string.cost_sign) + numForm.format(nMoney);
        else // 언어 설정이 0이면 숫자 뒤에 통화기호
            return numForm.format(nMoney) + AtlanSmart.appContext.getResources().getString(R.string.cost_sign);
    }

    /**
     * 밀리초 단위 시간을 시간과 분으로 분리
     * [0] = 시간 [1] = 분
     * @param lDesTime 시간 ms
     * @return 시간, 분 배열
     */
    public static int[] splitDuration(long lDesTime) {
        int nHour, nMin;

        if (lDesTime <= 0) {
            nHour = 0;
            nMin = 0;
        } else {
            nHour = (int) (lDesTime / 3600000L);
            nMin = (int) ((lDesTime % 3600000L) / 60000L);
        }

        return new int[]{nHour, nMin};
    }

    /**
     * 초 단위 시간을 시간/분 문자열로 변환
     * @param nWardTime 시간 (초)
     * @return 시간/분 리소스 형식의 문자열, 0 이하이면 빈 문자열
     */
    public static String formatDurationText(int nWardTime) {
        if (nWardTime <= 0)
            return "";

        int nMin = nWardTime / 60;
        int nHour = nMin / 60;
        nMin = nMin % 60;

        if (nHour > 0)
            return String.format(AtlanSmart.getStringRes(R.string.time_hour_minute), nHour, nMin);
        else
            return String.format(AtlanSmart.getStringRes(R.string.time_minute), nMin);
    }

    public static Spannable plainSpannable(String text, int spanSize) {
        if (text != null && !text.equals(""))
            return new SpannableString(text);
        return new SpannableString("");
    }

    /**
     * 문자열에 단위를 붙이고, 소수점 뒤 문자열에 nRealSize, 단위에 nUnitSize 크기를 적용
     * ex) 4.9km -> 4.(nRealSize)9(nUnitSize)km (소수점이 없거나 nRealSize가 0이면 단위에만 적용)
     *
     * @param szPre      처리할 문자열
     * @param nRealSize  소수점 뒤 문자열의 폰트 사이즈
     * @param szUnit     붙이고자 하는 단위
     * @param nUnitSize  단위의 폰트 사이즈
     * @return Spannable
     */
    public static Spannable buildSizedText(String szPre, int nRealSize, String szUnit, int nUnitSize) {
        if (szPre == null || szPre.equals(""))
            return new SpannableString("");

        int nPointIdx = -1;
        SpannableString spSizedText = new SpannableString(szPre + szUnit);

        try {
            if (szPre.contains("."))
                nPointIdx = szPre.indexOf('.');
            if (nRealSize == 0 || nPointIdx == -1) // 소수점이 없으면 단위에만 크기 적용
                spSizedText.setSpan(new AbsoluteSizeSpan(nUnitSize), spSizedText.length() - szUnit.length(), spSizedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else {
                spSizedText.setSpan(new AbsoluteSizeSpan(nRealSize), nPointIdx + 1, spSizedText.length() - szUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSizedText.setSpan(new AbsoluteSizeSpan(nUnitSize), spSizedText.length() - szUnit.length(), spSizedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spSizedText;
    }

    public static Spannable buildUnitText(String szPre, String szUnit, int nUnitSize) {
        return buildSizedText(szPre, 0, szUnit, nUnitSize);
    }

    /**
     * 시각 값을 오전, 오후 표시와 함께 나타내는 메소드 (오전/오후 문자열에 nAmPmSize 크기 적용)
     * 13시 이상이면 오후
     *
     * @param lTimeElapsed 시각 값 (HHMMSS 형식)
     * @param nAmPmSize 오전/오후 문자열의 폰트 사이즈
     * @return CharSequence
     */
    public static CharSequence formatTimeOfDay(long lTimeElapsed, int nAmPmSize) {
        if (lTimeElapsed <= 0)
            return new SpannableString("");

        CharSequence szArrivalTime = "";
        int[] nArriveTime = splitClockTime(lTimeElapsed);
        boolean isAfternoon = nArriveTime[0] >= 13;
        if (isAfternoon) {
            szArrivalTime = sizedSpannable(AtlanSmart.appContext.getResources().getString(R.string.pm) + " ", nAmPmSize);
            szArrivalTime = TextUtils.concat(szArrivalTime,
                    new SpannableString(String.format("%02d:%02d", nArriveTime[0], nArriveTime[1])));
        } else {
            szArrivalTime = sizedSpannable(AtlanSmart.appContext.getResources().getString(R.string.am) + " ", nAmPmSize);
            szArrivalTime = TextUtils.concat(szArrivalTime,
                    new SpannableString(String.format("%02d:%02d", nArriveTime[0], nArriveTime[1])));
        }

        return szArrivalTime;
    }

    /**
     * 시각 값에서 시와 분을 분리
     * @param lTimeElapsed 시각 값 (HHMMSS 형식)
     * @return [0] = 시간, [1] = 분
     */
    public static int[] splitClockTime(long lTimeElapsed) {
        int nHour, nMin;
        if (lTimeElapsed < 0) {
            nHour = 0;
            nMin = 0;
        } else {
            nHour = (int) (lTimeElapsed / 10000);
            nMin = (int) (lTimeElapsed % 10000 / 100);
        }
        return new int[]{nHour, nMin};
    }

    /**
     * 밀리초 단위 시간을 시:분:초를 붙인 정수(HHMMSS)로 변환
     * @param lTimeElapsed 시간(ms)
     * @return 시간:분:초 를 붙인 정수(클럭 시간) ex) 232100
     */
    public static long clockToSeconds(long lTimeElapsed) {
        long lClockTime;
        if (lTimeElapsed < 0) {
            lClockTime = 0;
        } else {
            long lSum = lTimeElapsed / 1000;
            int nHour = (int) (lSum / 3600);
            int nMin = (int) ((lSum - nHour * 60 * 60) / 60);
            int nSec = (int) (lSum % 60);

            lClockTime = nHour * 10000 + nMin * 100 + nSec;
        }
        return lClockTime;
    }

    /**
     * 시:분:초를 붙인 정수(HHMMSS)를 초 단위로 변환
     * @param lTimeElapsed 시각 값 (HHMMSS 형식)
     * @return 단위 초 값
     */
    public static int clockToTotalSeconds(long lTimeElapsed) {
        int nLeftTime;
        if (lTimeElapsed < 0) {
            nLeftTime = 0;
        } else {
            int nHour = (int) (lTimeElapsed / 10000);
            int nMin = (int) ((lTimeElapsed % 10000) / 100);
            int nSec = (int) (lTimeElapsed % 100);

            nLeftTime = nHour * 60 * 60 + nMin * 60 + nSec;
        }
        return nLeftTime;
    }

    public static Spannable sizedSpannable(String szPre, int nSize) {
        if (szPre == null || szPre.equals(""))
            return new SpannableString("");

        SpannableString spSizedText = new SpannableString(szPre);
        try {
            spSizedText.setSpan(new AbsoluteSizeSpan(nSize), 0, spSizedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spSizedText;
    }
}
