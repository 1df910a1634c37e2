/*
 * Describes one EV charging entry: an index, a string id, an agency code, a position, two
 * charge-type codes and a dynamic count. ResultCode and ChargeKind hold only int constants. A new
 * entry starts at index -1, with evChargeType KIND_0 and representativeChargeType KIND_2. toString
 * writes each field on its own line.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class RouteEntry {
    /**
     * Its constants run from 0 to 6 and from -1 to -6. Because they are compile-time constants,
     * reading them needs no instance of this inner class.
     */
    public class ResultCode{
        public static final int RESULT_0 = 0x0;
        public static final int RESULT_1 = 0x1;
        public static final int RESULT_2 = 0x2;
        public static final int RESULT_3 = 0x3;
        public static final int RESULT_4 = 0x4;
        public static final int RESULT_5 = 0x5;
        public static final int RESULT_6 = 0x6;
        public static final int RESULT_NEG1 = -0x1;
        public static final int RESULT_NEG2 = -0x2;
        public static final int RESULT_NEG3 = -0x3;
        public static final int RESULT_NEG4 = -0x4;
        public static final int RESULT_NEG5 = -0x5;
        public static final int RESULT_NEG6 = -0x6;
    }

    /**
     * The constants are listed out of numeric order, but each name matches its value: KIND_21 is
     * 0x15, which is 21. Together they cover every value from 0 to 24.
     */
    public class ChargeKind {
        public static final int KIND_0 = 0x0;
        public static final int KIND_1 = 0x1;
        public static final int KIND_2 = 0x2;
        public static final int KIND_6 = 0x6;
        public static final int KIND_21 = 0x15;
        public static final int KIND_3 = 0x3;
        public static final int KIND_17 = 0x11;
        public static final int KIND_16 = 0x10;
        public static final int KIND_18 = 0x12;
        public static final int KIND_22 = 0x16;
        public static final int KIND_5 = 0x5;
        public static final int KIND_4 = 0x4;
        public static final int KIND_12 = 0xc;
        public static final int KIND_13 = 0xd;
        public static final int KIND_14 = 0xe;
        public static final int KIND_10 = 0xa;
        public static final int KIND_11 = 0xb;
        public static final int KIND_20 = 0x14;
        public static final int KIND_7 = 0x7;
        public static final int KIND_19 = 0x13;
        public static final int KIND_8 = 0x8;
        public static final int KIND_9 = 0x9;
        public static final int KIND_23 = 0x17;
        public static final int KIND_15 = 0xf;
        public static final int KIND_24 = 0x18;
    }

    /**
     * Stays -1 until set, since the no-argument constructor leaves every field at its initializer.
     */
    public int index = -1;
    public String sid = "";
    public int evAgency = 0;
    public FixedPoint evPosition = new FixedPoint();
    public int evChargeType = ChargeKind.KIND_0;
    public int representativeChargeType = ChargeKind.KIND_2;
    public int evDynamicPossiCount = 0;

    @Override
    public String toString() {
        // The labels differ from the field names. evPosition must be non-null here, or building
        // the string throws.
        String msg = "index: " + index
                + "\nnSID: " + sid
                + "\nnEVAgency: " + evAgency
                + "\nwpEV: {" + evPosition.getX() + ", " + evPosition.getY() + "}"
                + "\nnRepresentativeChargeType: " + representativeChargeType
                + "\nnEVChargeType: " + evChargeType
                + "\nnEVDynamicPossiCnt: " + evDynamicPossiCount;

        return msg;
    }

    public RouteEntry() {}

    /**
     * Stores evPosition by reference, so later changes to that FixedPoint show in this entry. The
     * parameter order puts representativeChargeType before evChargeType.
     */
    public RouteEntry(int index, String sid, int evAgency, FixedPoint evPosition, int representativeChargeType, int evChargeType, int evDynamicPossiCount) {
        this.index = index;
        this.sid = sid;
        this.evAgency = evAgency;
        this.evPosition = evPosition;
        this.representativeChargeType = representativeChargeType;
        this.evChargeType = evChargeType;
        this.evDynamicPossiCount = evDynamicPossiCount;
    }
}
