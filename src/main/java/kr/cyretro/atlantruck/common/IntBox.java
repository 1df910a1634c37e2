/*
 * Mutable int holder, 0 unless a value is given to the constructor.
 */
package kr.cyretro.atlantruck.common;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public IntBox() {
        this.value = 0;
    }
}
