/*
 * Mutable long holder, 0 unless a value is given to the constructor.
 */
package kr.cyretro.atlantruck.common;

public class LongBox {
    public long value;

    public LongBox(long value) {
        this.value = value;
    }

    public LongBox() {
        this.value = 0L;
    }
}
