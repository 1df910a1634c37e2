/*
 * Holds int constants in nested holder classes that cannot be instantiated, grouped as color,
 * dimen, drawable, styleable and attr ids. Each plain int is a compile-time constant, so other
 * classes compile its value in and must be rebuilt when it changes. StyleableIds pairs the ATTRS
 * array with index constants whose values are positions in that array. AttrIds holds, under
 * matching names, the same ints found at positions 2 to 12 of ATTRS.
 */
package app.res;

public final class AppIds {
    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated.
     */
    private AppIds() {}

    public static final class ColorIds {
        public static final int ID_7F060037 = 2131099703;
        public static final int ID_7F060038 = 2131099704;
        public static final int ID_7F060039 = 2131099705;
        public static final int ID_7F06003A = 2131099706;
        private ColorIds() {}
    }

    public static final class DimenIds {
        public static final int ID_7F07005E = 2131165278;
        public static final int ID_7F07005F = 2131165279;
        public static final int ID_7F070060 = 2131165280;
        private DimenIds() {}
    }

    public static final class DrawableIds {
        public static final int ID_7F110012 = 2131820562;
        /* ID : 2131820830 */
        public static final int ID_7F11011E = 2131820830;
        public static final int ID_7F11011F = 2131820831;
        public static final int ID_7F110120 = 2131820832;
        private DrawableIds() {}
    }

    public static final class StyleableIds {
        // Indices into ATTRS, named after the attribute id at that position
        public static final int ATTRS_0101013F = 0;
        public static final int ATTRS_01010140 = 1;
        public static final int ATTRS_7F0400A4 = 2;
        public static final int ATTRS_7F0400A5 = 3;
        public static final int ATTRS_7F0400A6 = 4;
        public static final int ATTRS_7F0400A8 = 5;
        public static final int ATTRS_7F0400A9 = 6;
        public static final int ATTRS_7F0400AA = 7;
        public static final int ATTRS_7F04014E = 8;
        public static final int ATTRS_7F04014F = 9;
        public static final int ATTRS_7F040151 = 10;
        public static final int ATTRS_7F040152 = 11;
        public static final int ATTRS_7F040154 = 12;

        /**
         * Positions follow the index constants above: ATTRS[ATTRS_7F0400A4] is ATTRS[2], which is
         * 2130968740, the same value as AttrIds.ID_7F0400A4. Reordering or inserting an entry
         * shifts every later position, so the index constants must change with it.
         */
        public static final int[] ATTRS = new int[]{16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968910, 2130968911, 2130968913, 2130968914, 2130968916};
        private StyleableIds() {}
    }

    public static final class AttrIds {
        public static final int ID_7F0400A4 = 2130968740;
        public static final int ID_7F0400A5 = 2130968741;
        public static final int ID_7F0400A6 = 2130968742;
        public static final int ID_7F0400A8 = 2130968744;
        public static final int ID_7F0400A9 = 2130968745;
        public static final int ID_7F0400AA = 2130968746;

        /* ID : 2130968747 */
        public static final int ID_7F0400AB = 2130968747;
        public static final int ID_7F04014E = 2130968910;
        public static final int ID_7F04014F = 2130968911;
        public static final int ID_7F040151 = 2130968913;
        public static final int ID_7F040152 = 2130968914;
        public static final int ID_7F040154 = 2130968916;

        private AttrIds() {}
    }
}
