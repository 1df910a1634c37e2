package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;

public class StateRecord {
    public int id = -1;
    public int valueB = 0;
    public int valueC = 0;
    public int valueD = 0;
    public int valueE = 0;
    public int valueF = 0;
    public boolean enabled = false;

    public StateRecord copy() {
        // This is a field-by-field copy, so changes to the copy do not reach this record.
        StateRecord r = new StateRecord();
        r.id = this.id;
        r.valueB = this.valueB;
        r.valueC = this.valueC;
        r.valueD = this.valueD;
        r.valueE = this.valueE;
        r.valueF = this.valueF;
        r.enabled = this.enabled;
        return r;
    }

    /**
     * Reads five ints (20 bytes). id and enabled are not in the data and keep their current
     * values.
     */
    public void readFrom(ByteBuffer buffer) {
        this.valueB = buffer.getInt();
        this.valueC = buffer.getInt();
        this.valueD = buffer.getInt();
        this.valueE = buffer.getInt();
        this.valueF = buffer.getInt();
    }
}
