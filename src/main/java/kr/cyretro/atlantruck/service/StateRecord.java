package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;

public class StateRecord {
    public int id = -1;
    public int type = 0;
    public int linkIndex = 0;
    public int dataIndex = 0;
    public int distance = 0;
    public int valueF = 0;
    public boolean enabled = false;

    public StateRecord copy() {
        // This is a field-by-field copy, so changes to the copy do not reach this record.
        StateRecord r = new StateRecord();
        r.id = this.id;
        r.type = this.type;
        r.linkIndex = this.linkIndex;
        r.dataIndex = this.dataIndex;
        r.distance = this.distance;
        r.valueF = this.valueF;
        r.enabled = this.enabled;
        return r;
    }

    /**
     * Reads five ints (20 bytes): type, link index, data index (into the route's roads or POIs,
     * -1 for none), distance and valueF. id and enabled are not in the data and keep their current
     * values.
     */
    public void readFrom(ByteBuffer buffer) {
        this.type = buffer.getInt();
        this.linkIndex = buffer.getInt();
        this.dataIndex = buffer.getInt();
        this.distance = buffer.getInt();
        this.valueF = buffer.getInt();
    }
}
