/*
 * Plain data record for one session slot, with no behavior.
 */
package kr.cyretro.atlantruck.preference;

public class SlotState {
    public boolean enabled;
    public int count;
    public long startTime;
    public long lastUpdated = 0;
    int index = 0;
}
