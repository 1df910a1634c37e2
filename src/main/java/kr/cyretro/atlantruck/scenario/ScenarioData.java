/*
 * Plain data record for one scenario item: identifiers and type codes, text fields, a real
 * coordinate pair with a separate display pair, and a timestamp split into year through second.
 * Two factories fill it the same way and differ only in where the time comes from. fromDateString
 * parses a yyyyMMddHHmmss string, and createNow reads the device clock. Both keep the given
 * display coordinates only when both are positive, and otherwise copy the real coordinates into
 * the display pair.
 */
package kr.cyretro.atlantruck.scenario;

import java.util.Calendar;

/**
 * 위치와 시각 정보를 가진 시나리오 항목
 */
public class ScenarioData {
	
	public int id;
	
	public int typeCode;
	
	public int subType;
	
	public int level;
	
	public String title;
	
	public String writer;
	
	public String address;
	
	public String phone;
	
	public String code;
	
	public int count;
	
	public double lat;
	
	public double lon;
	
	public String memo;
	
	public boolean enabled;
	
	public int year;
	
	public int month;
	
	public int day;
	
	public int hour;
	
	public int minute;
	
	public int second;
	
	public String content;
	
	public double displayLatitude;   //display 용으로 사용되는 위도 
	
	public double displayLongitude;  //display 용으로 사용되는 경도
	
	// date 형식 : yyyyMMddHHmmss
	public static ScenarioData fromDateString(int id, int subType, int levelType, int typeCode, String title, String writer, String address, String phone, String code, String content, int count, String feature, String reporterID, String pollenInfo, String description, double latitude, double longitude, double displayLatitude, double displayLongitude, String memo, int year, int month, String date, boolean enabled, int statusCode, String formSmallCmt, int zipID, int scenarioID, String groupCode) {
			// Builds an item from the given values. The timestamp comes from the first fourteen
			// characters of date, so a null or shorter string throws before anything is returned.
			ScenarioData result = new ScenarioData();
			result.id = id;
			result.subType = subType;
			result.typeCode = typeCode;
			result.level = levelType;
			result.title = title;
			
			result.content = content;
			result.writer = writer;
			result.address = address;
			result.phone = phone;
			result.code = code;
			result.count = count;
			
			result.lat = latitude;
			result.lon = longitude;
			// Zero or negative in either display value counts as unset. For example, a display
			// pair of (0, 127.0) becomes (latitude, longitude), so a display point south of the
			// equator or west of the meridian is never kept.
			if (displayLatitude > 0 && displayLongitude > 0) {
				result.displayLatitude = displayLatitude;
				result.displayLongitude = displayLongitude;
			} else {
				result.displayLatitude = latitude;
				result.displayLongitude = longitude;
			}
			
			result.memo = memo;
			result.enabled = enabled;
			
			//date 문자열에서 년월일시분초를 읽는다
			result.year = Integer.parseInt(date.substring(0, 4));
			// Characters 4–5 give the month as written (1–12), the same range createNow produces.
			// Any non-digit in a slice throws NumberFormatException.
			result.month = Integer.parseInt(date.substring(4, 6));
			result.day = Integer.parseInt(date.substring(6, 8));
			result.hour = Integer.parseInt(date.substring(8, 10));
			result.minute = Integer.parseInt(date.substring(10, 12));
			result.second = Integer.parseInt(date.substring(12, 14));
			
			return result;
	}
	
	/**
	 * 현재 시각으로 항목 생성
	 */
	public static ScenarioData createNow(int id, int subType,int levelType, int typeCode, String title, String writer, String address, String phone, String code, String content, int count, String feature, String reporterID, String pollenInfo, String description, double latitude, double longitude, double displayLatitude, double displayLongitude, String memo, int statusCode, int scenarioID, boolean enabled, int cmtID, String cmtGroupCode, int ovCode, int level, String formSmallCmt) {
		// Same field copying as fromDateString, but the timestamp is taken from the current moment
		// in the device's default time zone.
		ScenarioData result = new ScenarioData();
		result.id = id;
		result.subType = subType;
		result.typeCode = typeCode;
		result.level = levelType;
		result.title = title;
		
		result.content = content;
		result.writer = writer;
		result.address = address;
		result.phone = phone;
		result.code = code;
		result.count = count;
		
		result.lat = latitude;
		result.lon = longitude;
		if (displayLatitude > 0 && displayLongitude > 0) {
			result.displayLatitude = displayLatitude;
			result.displayLongitude = displayLongitude;
		} else {
			result.displayLatitude = latitude;
			result.displayLongitude = longitude;
		}
		
		result.memo = memo;
		result.enabled = enabled;
		
		Calendar cal = Calendar.getInstance();
		result.year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match the 1–12 month parsed by
		// fromDateString.
		result.month = cal.get(Calendar.MONTH) + 1;
		result.day = cal.get(Calendar.DAY_OF_MONTH);
		result.hour = cal.get(Calendar.HOUR_OF_DAY);
		result.minute = cal.get(Calendar.MINUTE);
		result.second = cal.get(Calendar.SECOND);
		
		return result;
	}
}
