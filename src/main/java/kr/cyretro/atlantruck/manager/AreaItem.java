package kr.cyretro.atlantruck.manager;

/**
 * One sido region code (RegionHCodeSido row): its gungu codes are gunguIndex..gunguIndex+subItemCount-1.
 */
public class AreaItem {
    public int regionCode;
    public int gunguIndex;
    public int subItemCount;
    public String sidoName = "";
}
