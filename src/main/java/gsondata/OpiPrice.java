/*
 * Holds an OPI price reply: tcnt and an array of OPIIPriceItem entries, each an id with a prc
 * table whose rows pair a charge type with a price.
 */
package gsondata;

import java.util.Arrays;

/**
 * OPI
 */
public class OpiPrice {
        public int tcnt; //	Link Item 갯수
        public OPIIPriceItem item[];

        @Override
        public String toString() {
            // tcnt is left out of this text.
            return "TestOPIPrice{" +
                    ", item=" + Arrays.toString(item) +
                    '}';
        }

        /**
         * 충전소의 기본정보
         */
        public class OPIIPriceItem {
            public int id;  // 	OPI ID(PSI)
            public int prc[][]; //	충전타입,	충전가격

            private String writePrice() {
                StringBuffer sb = new StringBuffer();
                // Each row needs at least two entries, and a null prc or a shorter row throws; for
                // example, prc {{1, 1500}} writes "1 : 1500" followed by a newline.
                for (int i = 0; i < prc.length; i++) {
                    sb.append(prc[i][0] + " : " + prc[i][1] + "\n");
                }
                return sb.toString();
            }

            @Override
            public String toString() {
                return "\nOPIIPricetem{" +
                        "id=" + id +
                        ", \nprc =   " + writePrice() +
                        '}'+"\n";
            }
        }
}
