package kr.cyretro.atlantruck.manager;

/**
 * One row of the area list: the area's name and its state (1 = selected).
 */
public class AreaListItem {
    public String name = "";
    public int state;
}
