/*
 * Mutable boolean holder, false unless a value is given to the constructor.
 */
package kr.cyretro.atlantruck.common;

public class BooleanBox {
    public boolean value;

    public BooleanBox(boolean value) {
        this.value = value;
    }

    public BooleanBox() {
        this.value = false;
    }
}
