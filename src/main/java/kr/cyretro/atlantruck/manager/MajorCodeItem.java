package kr.cyretro.atlantruck.manager;

/**
 * One category major code (CateMajorCode row).
 */
public class MajorCodeItem {
    public int code;
    public int order;
    public String name = "";
}
