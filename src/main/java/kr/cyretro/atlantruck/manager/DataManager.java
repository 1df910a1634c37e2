package kr.cyretro.atlantruck.manager;

/**
 * One gungu region code (RegionHCodeGungu row) with the names of its sido and gungu.
 */
public class DataManager {
    public int regionCode;
    public String sidoName = "";
    public String gunguName = "";
}
