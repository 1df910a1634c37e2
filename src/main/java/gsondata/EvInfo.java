/*
 * Holds a charging-station reply as plain fields: tcnt and a link array at the top, with each link
 * item carrying an mid, an scnt count and an st array of Station entries, each with sid, pid and
 * fast and slow charger counts. EvDetail is a separate static holder for the same four station
 * values, set once through its constructor and read through getters.
 */
package gsondata;

/**
 * 서버로 부터 받은 충전소 정보
 */
public class EvInfo {
    /**
     * item and Station are inner, non-static classes, so an instance can only be built against an
     * enclosing instance; their no-argument constructors set nothing beyond the field defaults.
     */
    public class item {
        public String mid = "";//	길찾기ID
        public int scnt = 0;//	SMART CHARGE 충전기 수
        public Station st[];

        item() {
        }

        public class Station{
            public String sid = "";//	충전소ID
            public String pid = "";//	충전기ID
            public int fast = 0;//	급속충전기 대수
            public int slow = 0;//	완속충전기 대수

            Station() {
            }
        }
    }

    /**
     * A freshly built EvInfo has tcnt 0 and link null, so callers check link before indexing.
     */
    public int tcnt = 0;
    public item link[];

    EvInfo() {
    }

    public static class EvDetail {
        public String sid;//	충전소ID
        public String pid;//	충전기ID
        public int fast;//	급속충전기 대수
        public int slow;//	완속충전기 대수

        public EvDetail(String sid, String pid, int fast, int slow) {
            this.sid = sid;
            this.pid = pid;
            this.fast = fast;
            this.slow = slow;
        }

        public int getFast() {
            return fast;
        }

        public String getPid() {
            return pid;
        }

        public String getSid() {
            return sid;
        }

        public int getSlow() {
            return slow;
        }

        @Override
        public String toString() {
            return "OPIDetail{" +
                    "sid=" + sid +
                    ", pid='" + pid + '\'' +
                    ", fast='" + fast + '\'' +
                    ", slow='" + slow + '\'' +
                    '}';
        }
    }

}
