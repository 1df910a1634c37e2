package gsondata;

import java.util.Arrays;

/**
 * Holds an OPI reply grouped by link: tcnt, then an item array in which each OPIItem pairs a link
 * id lid with an array of OPIDetail entries. OPIDetail is a static holder of a price id, a name
 * id, a vendor code and a fuel type, set through its constructor. The toString methods nest, and
 * Arrays.toString prints "null" for a null array instead of throwing.
 */
public class Opi {
    /**
     * Inner, non-static class, so instances need an enclosing Opi.
     */
    public class OPIItem {
        public long lid;//	Link id
        public OPIDetail item[];

        @Override
        public String toString() {
            return "\nOPIItem{" +
                    "LinkId=" + lid +
                    ", Item=" + Arrays.toString(item) +
                    '}'+"\n";
        }
    }
    public int tcnt;
    public OPIItem item[];

    @Override
    public String toString() {
        return "TestOPI{" +
                "TotCnt=" + tcnt +
                ", Item=" + Arrays.toString(item) +
                '}';
    }

    public static class OPIDetail {
        public int pid; //	OPI Price ID
        public String oid;    //	OPI 이름 ID
        public String ob; //	업체구분
        /**
         * Per its note, gb value C marks a charging station.
         */
        public String gb; //	유종(C:충전소)

        public OPIDetail(int pid, String oid, String ob, String gb) {
            this.pid = pid;
            this.oid = oid;
            this.ob = ob;
            this.gb = gb;
        }

        @Override
        public String toString() {
            return "OPIDetail{" +
                    "pid=" + pid +
                    ", oid='" + oid + '\'' +
                    ", ob='" + ob + '\'' +
                    ", gb='" + gb + '\'' +
                    '}';
        }
    }
}
