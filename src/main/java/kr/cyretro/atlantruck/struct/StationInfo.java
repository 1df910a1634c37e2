/*
 * Holds a station id, a charger count, text details and a latitude and longitude range. stationId
 * starts null, the other strings start empty, and visible starts true.
 */
package kr.cyretro.atlantruck.struct;

public class StationInfo {

	public String stationId;
	public int chargerCount;
	
	public String nameA = "";
	public String nameB = "";
	public String address = "";
	public double latitudeMin = 0;
	public double latitudeMax = 0;
	public double longitudeMin = 0;
	public double longitudeMax = 0;
	public String phone = "";
	public String operator = "";
	public String zipCode = "";
	public String region = "";
	public boolean open = false;
	public String note = "";
	
	public boolean visible = true;
}
