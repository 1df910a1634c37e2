/*
 * Mutable int box starting at zero, so a value can be handed to a method and changed there.
 */
package kr.cyretro.atlantruck.struct;

public class IntHolder {
    public int value = 0;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }

}
