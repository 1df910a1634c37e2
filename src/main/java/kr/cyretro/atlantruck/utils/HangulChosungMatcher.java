package kr.cyretro.atlantruck.utils;

/**
 * 한글 초성 매칭 유틸리티
 *
 * <p>사용자 입력이 초성만으로 이루어진 경우, 대상 문자열의 각 글자에서
 * 초성을 추출하여 비교한다.</p>
 *
 * <p>예) 대상 "강남역", 입력 "ㄱㄴㅇ" → true</p>
 * <p>예) 대상 "강남역", 입력 "강ㄴ"   → true (혼합 입력 지원)</p>
 */
public class HangulChosungMatcher {
    /** 한글 음절 시작 코드 (가) */
    private static final char FIRST_SYLLABLE = 0xAC00;
    /** 한글 음절 끝 코드 (힣) */
    private static final char LAST_SYLLABLE = 0xD7A3;
    /** 초성 하나에 속하는 음절 수 (중성 21 × 종성 28) */
    private static final char SYLLABLES_PER_CHOSUNG = 0x024C;

    /** 초성 자모 배열 (ㄱ~ㅎ) */
    private static final char[] CHOSEONG_JAMO = {
        0x3131, // ㄱ
        0x3132, // ㄲ
        0x3134, // ㄴ
        0x3137, // ㄷ
        0x3138, // ㄸ
        0x3139, // ㄹ
        0x3141, // ㅁ
        0x3142, // ㅂ
        0x3143, // ㅃ
        0x3145, // ㅅ
        0x3146, // ㅆ
        0x3147, // ㅇ
        0x3148, // ㅈ
        0x3149, // ㅉ
        0x314A, // ㅊ
        0x314B, // ㅋ
        0x314C, // ㅌ
        0x314D, // ㅍ
        0x314E  // ㅎ
    };

    /**
     * 한글 음절에서 초성을 추출한다.
     *
     * @param syllable 한글 음절 (가~힣 범위)
     * @return 초성 자모 (ㄱ~ㅎ)
     */
    private static char getChosung(char syllable) {
        // Only valid for 가..힣; other chars give a negative or too-large index. Example: 남 (U+B0A8)
        // gives offset 1192, and 1192 / 588 = 2, which is ㄴ.
        int unicode = syllable - FIRST_SYLLABLE;
        return CHOSEONG_JAMO[unicode / (21 * 28)];
    }

    /**
     * 문자가 한글 음절(가~힣)인지 확인한다.
     *
     * @param c 확인할 문자
     * @return 한글 음절이면 true
     */
    private static boolean isHangulSyllable(char c) {
        return FIRST_SYLLABLE <= c && c <= LAST_SYLLABLE;
    }

    /**
     * 문자가 초성 자모(ㄱ~ㅎ)인지 확인한다.
     *
     * @param c 확인할 문자
     * @return 초성 자모이면 true
     */
    private static boolean isChosung(char c) {
        // Only the 19 listed compatibility jamo count, so cluster codes between them such as
        // 0x3133 are compared as plain characters.
        for (char jamo : CHOSEONG_JAMO) {
            if (jamo == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * 한글 초성 검색 매칭을 수행한다.
     *
     * <p>입력 문자열의 각 글자를 순회하면서:</p>
     * <ul>
     *   <li>입력 글자가 초성이고 대상이 한글 음절이면 → 초성 비교</li>
     *   <li>그 외 → 일반 문자 비교</li>
     * </ul>
     *
     * @param target 검색 대상 문자열
     * @param input  사용자 입력어 (초성 혼합 가능)
     * @return 매칭 성공 시 true
     */
    public static boolean matchesChosungSearch(String target, String input) {
        // This also keeps charAt(i) on target in range. Matching is by position from the start, so
        // "강남역" matches "강ㄴ" but not "남".
        if (input.length() > target.length()) {
            return false;
        }

        int matchCount = 0;
        for (int i = 0; i < input.length(); i++) {
            char inputChar = input.charAt(i);
            char targetChar = target.charAt(i);

            // A jamo typed against a non-syllable target char, or a full syllable typed, falls to
            // an exact comparison.
            if (isChosung(inputChar) && isHangulSyllable(targetChar)) {
                // 초성 비교: 대상 글자의 초성과 입력 초성 일치 확인
                if (getChosung(targetChar) == inputChar) {
                    matchCount++;
                } else {
                    return false;
                }
            } else {
                // 일반 문자 비교
                if (targetChar == inputChar) {
                    matchCount++;
                } else {
                    return false;
                }
            }
        }

        // Every mismatch returns early, so this is true whenever the loop ends. Empty input gives
        // true.
        return matchCount == input.length();
    }
}
