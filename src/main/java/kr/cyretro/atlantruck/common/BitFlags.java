/*
 * Holds an int bit mask and sets, clears, toggles and tests bits in it.
 */
package kr.cyretro.atlantruck.common;

public class BitFlags {
    int flags = 0;

    public boolean isEmpty() {
        return this.flags == 0;
    }

    /**
     * True only when every bit of the argument is set: with flags 0b0100, hasFlags(0b0110) is
     * false, and hasFlags(0) is always true.
     */
    public boolean hasFlags(int flag) {
        int i = this.flags & flag;
        return i == flag;
    }

    public void clearFlags() {
        this.flags = 0;
    }

    public void addFlags(int flag) {
        this.flags |= flag;
    }

    public void toggleFlags(int flag) {
        this.flags ^= flag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return this.flags;
    }
}
