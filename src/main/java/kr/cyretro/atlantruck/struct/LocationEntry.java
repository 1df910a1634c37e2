/*
 * Wraps a label, a LOCINFO value and an int level behind getters and setters. The static LEVEL_
 * constants name levels 0 to 3. setLevel does no range check, so any other int is stored as given.
 */
package kr.cyretro.atlantruck.struct;

public class LocationEntry {
    private String label;
    private LOCINFO info;
    private int level;

    public LocationEntry(String label, LOCINFO loc, int level) {
        this.label = label;
        this.info = loc;
        this.level = level;
    }

    public String getLabel() { return label; }
    public LOCINFO getInfo() { return info; }
    public int getLevel() { return level; }

    public void setLabel(String label) { this.label = label; }
    public void setInfo(LOCINFO info) { this.info = info; }
    public void setLevel(int level) { this.level = level; }

    public static int LEVEL_0 = 0x0;
    public static int LEVEL_1 = 0x1;
    public static int LEVEL_2 = 0x2;
    public static int LEVEL_3 = 0x3;
}
