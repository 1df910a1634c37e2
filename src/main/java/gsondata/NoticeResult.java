/*
 * Decides whether a notice, dated as yyyyMMddHHmmss text, is still new, meaning at most seven days
 * old. isNew2 applies one more rule first: a notice dated before the noticeClkTime stored in
 * shared preferences is never new. In both methods an unparseable date prints a stack trace and
 * gives false.
 */
package gsondata;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import kr.cyretro.atlantruck.AtlanSmart;

/**
 * 개편된 공지사항 서버로부터 받은 데이터 구조 정의(즉, 서버에서 json으로 보내주는 데이타 구조 정의)
 */
public class NoticeResult {
	public int no;
	public String dt;

	/**
	 * 86400000 ms is one day; times 7 gives 604,800,000, which still fits in an int, so the int
	 * product does not overflow before it widens to long.
	 */
	public static final long VALID_DURATION = 86400000 * 7 ; // 일주일간 유효

	public static boolean isNew(String regdate) {
		DateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
		long validDuration = VALID_DURATION;
		try {
			long diff = System.currentTimeMillis() - f.parse(regdate).getTime();
			Log.d("TestNotice", "Gap Time : " + diff);
			// A regdate in the future gives a negative diff, which also counts as new.
			return diff <= validDuration;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isNew2(String regdate) {
		DateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
		long validDuration = VALID_DURATION;
		try {
			// A missing key reads as 0, so any parseable date passes this check until a click time
			// is stored; the strict comparison also lets a notice dated exactly at the click time
			// through.
			if (AtlanSmart.sharedPrefs.getLong("noticeClkTime", 0) > f.parse(regdate).getTime()) //regdate가 noticeClkTime보다 과거인 경우
				return false;
			
			long diff = System.currentTimeMillis() - f.parse(regdate).getTime();
			Log.d("TestNotice", "Gap Time : " + diff);
			return diff <= validDuration;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
}
