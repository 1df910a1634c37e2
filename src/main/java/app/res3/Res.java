package app.res3;

/**
 * This holds only constants. The private constructors here and in each nested class keep any of
 * them from being instantiated.
 */
public final class Res {

    private Res() {}

    /* ----------------------------------------------------------------
     *  Stylable attributes
     * ---------------------------------------------------------------- */

    /**
     * Attribute sets, each followed by the index of every attribute within that set.
     */
    public static final class Styleable {

        /**
         * Each array lists Attr values in ascending numeric order, and each index constant that
         * follows is a position in that array. Inserting or reordering an entry means renumbering
         * every index after it.
         */
        private Styleable() {}

        /** Contains {@code attr01}, {@code attr02} */
        public static final int[] groupA = {0x7f040026, 0x7f040028};
        /** {@code [groupA] attr01} */
        public static final int indexB = 0;
        /** {@code [groupA] attr02} */
        public static final int indexC = 1;

        /** Contains {@code attr03} */
        public static final int[] groupD = {0x7f040039};
        /** {@code [groupD] attr03} */
        public static final int indexE = 0;

        /** Contains {@code attr08}, {@code attr09}, {@code attr10} */
        public static final int[] groupF = {0x7f040448, 0x7f040471, 0x7f040472};
        /** {@code [groupF] attr08} */
        public static final int indexG = 0;
        /** {@code [groupF] attr09} */
        public static final int indexH = 1;
        /** {@code [groupF] attr10} */
        public static final int indexI = 2;

        /** Contains {@code attr04}, {@code attr05}, {@code attr06}, {@code attr11}, {@code attr12}, {@code attr13}, {@code attr14} */
        public static final int[] groupJ = {0x7f0400e4, 0x7f0401ff, 0x7f040200, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0};
        /** {@code [groupJ] attr04} */
        public static final int indexK = 0;
        /** {@code [groupJ] attr05} */
        public static final int indexL = 1;
        /** {@code [groupJ] attr06} */
        public static final int indexM = 2;
        /** {@code [groupJ] attr11} */
        public static final int indexN = 3;
        /** {@code [groupJ] attr12} */
        public static final int indexO = 4;
        /** {@code [groupJ] attr13} */
        public static final int indexP = 5;
        /** {@code [groupJ] attr14} */
        public static final int indexQ = 6;

        /** Contains {@code attr07}, {@code attr11}, {@code attr12}, {@code attr13}, {@code attr14} */
        public static final int[] groupR = {0x7f04042e, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0};
        /** {@code [groupR] attr07} */
        public static final int indexS = 0;
        /** {@code [groupR] attr11} */
        public static final int indexT = 1;
        /** {@code [groupR] attr12} */
        public static final int indexU = 2;
        /** {@code [groupR] attr13} */
        public static final int indexV = 3;
        /** {@code [groupR] attr14} */
        public static final int indexW = 4;

    }

    /* ----------------------------------------------------------------
     *  Attribute name constants
     * ---------------------------------------------------------------- */

    public static final class Attr {

        private Attr() {}

        /**
         * Each value here must stay equal to its entries in the Styleable arrays. For example,
         * attr11 is 0x7f0404ad, which sits at position 3 in groupJ (indexN) but at position 1 in
         * groupR (indexT), so one attribute can have a different index in each group.
         */
        public static final int attr01 = 0x7f040026;
        public static final int attr02 = 0x7f040028;
        public static final int attr03 = 0x7f040039;
        public static final int attr04 = 0x7f0400e4;
        public static final int attr05 = 0x7f0401ff;
        public static final int attr06 = 0x7f040200;
        public static final int attr07 = 0x7f04042e;
        public static final int attr08 = 0x7f040448;
        public static final int attr09 = 0x7f040471;
        public static final int attr10 = 0x7f040472;
        public static final int attr11 = 0x7f0404ad;
        public static final int attr12 = 0x7f0404ae;
        public static final int attr13 = 0x7f0404af;
        public static final int attr14 = 0x7f0404b0;

    }

    /* ----------------------------------------------------------------
     *  Object name constants
     * ---------------------------------------------------------------- */

    public static final class Id {

        private Id() {}

        /**
         * These are ordered by value rather than by name, which is why viewId02 comes last.
         */
        public static final int viewId01 = 0x7f090080;
        public static final int viewId03 = 0x7f09066d;
        public static final int viewId04 = 0x7f09067c;
        public static final int viewId02 = 0x7f09096b;

    }

}
