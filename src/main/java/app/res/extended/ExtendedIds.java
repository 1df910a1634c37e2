/*
 * Holds a second set of int constants in nested holders that cannot be instantiated, grouped as
 * attr, color, dimen, drawable, id, integer, layout, raw, string and styleable ids. The plain ints
 * are compile-time constants that other classes compile in, so a changed value takes effect there
 * only after those classes are rebuilt. ExtendedStyleableIds defines six int arrays, each followed
 * by index constants that give the position of every entry. Many of those entries carry the same
 * values as constants in ExtendedAttrIds, which ties the two holders together.
 */
package app.res.extended;

/**
 * Final with a private constructor and no members of its own, so the outer class serves only as a
 * namespace for the nested holders.
 */
public final class ExtendedIds {
    private ExtendedIds() {}

    /**
     * Attribute-id constants in ascending value order; all but ID_7F04045A reappear as entries of
     * the arrays in ExtendedStyleableIds.
     */
    public static final class ExtendedAttrIds {
        private ExtendedAttrIds() {}

        /**
         * Same value as ATTRS_7F040036[3], the slot named by ATTRS_7F040036_7F040036.
         */
        public static final int ID_7F040036 = 2130968630;
        /**
         * This value and the next four, 2130969082 to 2130969086, sit at positions 3 to 7 of
         * ATTRS_7F0401FA.
         */
        public static final int ID_7F0401FA = 2130969082;
        public static final int ID_7F0401FB = 2130969083;
        public static final int ID_7F0401FC = 2130969084;
        public static final int ID_7F0401FD = 2130969085;
        public static final int ID_7F0401FE = 2130969086;
        /**
         * 2130969127 is entry 5 of ATTRS_7F040227, while the values from ID_7F040229 through
         * ID_7F04022E fill positions 0 to 5 of ATTRS_7F040229.
         */
        public static final int ID_7F040227 = 2130969127;
        public static final int ID_7F040229 = 2130969129;
        public static final int ID_7F04022A = 2130969130;
        public static final int ID_7F04022B = 2130969131;
        public static final int ID_7F04022C = 2130969132;
        public static final int ID_7F04022D = 2130969133;
        public static final int ID_7F04022E = 2130969134;
        /**
         * This value and the next two are entries 6 to 8 of ATTRS_7F040227.
         */
        public static final int ID_7F040230 = 2130969136;
        public static final int ID_7F040231 = 2130969137;
        public static final int ID_7F040232 = 2130969138;
        /**
         * Position 8 of ATTRS_7F0401FA; ID_7F040461, ID_7F0404A9 and ID_7F0404BB below fill
         * positions 9 to 11 of the same array.
         */
        public static final int ID_7F0402B8 = 2130969272;
        public static final int ID_7F04045A = 2130969690;
        public static final int ID_7F040461 = 2130969697;
        public static final int ID_7F0404A9 = 2130969769;
        public static final int ID_7F0404BB = 2130969787;
        /**
         * Last entry of ATTRS_7F040227, at position 9.
         */
        public static final int ID_7F0405A7 = 2130970023;
    }

    /**
     * Color-id constants, in ascending value order like every holder in this class.
     */
    public static final class ExtendedColorIds {
        private ExtendedColorIds() {}

        public static final int ID_7F060023 = 2131099683;
        public static final int ID_7F060024 = 2131099684;
        public static final int ID_7F0603A3 = 2131100579;
        public static final int ID_7F0603A4 = 2131100580;
        public static final int ID_7F0603BB = 2131100603;
        public static final int ID_7F0603BE = 2131100606;

    }

    /**
     * Dimen-id constants in ascending order that form consecutive runs, for example the fifteen
     * values 2131168046 through 2131168060 at the end.
     */
    public static final class ExtendedDimenIds {
        private ExtendedDimenIds() {}

        public static final int ID_7F07006A = 2131165290;
        public static final int ID_7F07006B = 2131165291;
        public static final int ID_7F07006C = 2131165292;
        public static final int ID_7F07006D = 2131165293;
        public static final int ID_7F07006E = 2131165294;
        public static final int ID_7F07006F = 2131165295;
        public static final int ID_7F070070 = 2131165296;

        /* ID : 2131167402 */
        public static final int ID_7F0708AA = 2131167402;

        /* ID : 2131167403 */
        public static final int ID_7F0708AB = 2131167403;

        /* ID : 2131167404 */
        public static final int ID_7F0708AC = 2131167404;

        /* ID : 2131167431 */
        public static final int ID_7F0708C7 = 2131167431;

        /* ID : 2131167432 */
        public static final int ID_7F0708C8 = 2131167432;

        /* ID : 2131167433 */
        public static final int ID_7F0708C9 = 2131167433;
        public static final int ID_7F070B2E = 2131168046;
        public static final int ID_7F070B2F = 2131168047;
        public static final int ID_7F070B30 = 2131168048;
        public static final int ID_7F070B31 = 2131168049;
        public static final int ID_7F070B32 = 2131168050;
        public static final int ID_7F070B33 = 2131168051;
        public static final int ID_7F070B34 = 2131168052;
        public static final int ID_7F070B35 = 2131168053;
        public static final int ID_7F070B36 = 2131168054;
        public static final int ID_7F070B37 = 2131168055;
        public static final int ID_7F070B38 = 2131168056;
        public static final int ID_7F070B39 = 2131168057;
        public static final int ID_7F070B3A = 2131168058;
        public static final int ID_7F070B3B = 2131168059;
        public static final int ID_7F070B3C = 2131168060;
    }

    /**
     * Drawable-id constants, ascending: twelve values between 2131231746 and 2131231758.
     */
    public static final class ExtendedDrawableIds {
        private ExtendedDrawableIds() {}

        public static final int ID_7F080402 = 2131231746;
        public static final int ID_7F080403 = 2131231747;
        public static final int ID_7F080404 = 2131231748;
        public static final int ID_7F080405 = 2131231749;
        public static final int ID_7F080406 = 2131231750;
        public static final int ID_7F080407 = 2131231751;
        public static final int ID_7F080408 = 2131231752;
        public static final int ID_7F080409 = 2131231753;
        public static final int ID_7F08040B = 2131231755;
        public static final int ID_7F08040C = 2131231756;
        public static final int ID_7F08040D = 2131231757;
        public static final int ID_7F08040E = 2131231758;
    }

    /**
     * Id constants, ascending; the first thirty-three run without gaps from 2131296284 to
     * 2131296316, and the later ones are spread out.
     */
    public static final class ExtendedIdIds {
        private ExtendedIdIds() {}

        public static final int ID_7F09001C = 2131296284;
        public static final int ID_7F09001D = 2131296285;
        public static final int ID_7F09001E = 2131296286;
        public static final int ID_7F09001F = 2131296287;
        public static final int ID_7F090020 = 2131296288;
        public static final int ID_7F090021 = 2131296289;
        public static final int ID_7F090022 = 2131296290;
        public static final int ID_7F090023 = 2131296291;
        public static final int ID_7F090024 = 2131296292;
        public static final int ID_7F090025 = 2131296293;
        public static final int ID_7F090026 = 2131296294;
        public static final int ID_7F090027 = 2131296295;
        public static final int ID_7F090028 = 2131296296;
        public static final int ID_7F090029 = 2131296297;
        public static final int ID_7F09002A = 2131296298;
        public static final int ID_7F09002B = 2131296299;
        public static final int ID_7F09002C = 2131296300;
        public static final int ID_7F09002D = 2131296301;
        public static final int ID_7F09002E = 2131296302;
        public static final int ID_7F09002F = 2131296303;
        public static final int ID_7F090030 = 2131296304;
        public static final int ID_7F090031 = 2131296305;
        public static final int ID_7F090032 = 2131296306;
        public static final int ID_7F090033 = 2131296307;
        public static final int ID_7F090034 = 2131296308;
        public static final int ID_7F090035 = 2131296309;
        public static final int ID_7F090036 = 2131296310;
        public static final int ID_7F090037 = 2131296311;
        public static final int ID_7F090038 = 2131296312;
        public static final int ID_7F090039 = 2131296313;
        public static final int ID_7F09003A = 2131296314;
        public static final int ID_7F09003B = 2131296315;
        public static final int ID_7F09003C = 2131296316;
        public static final int ID_7F090048 = 2131296328;
        public static final int ID_7F09004A = 2131296330;
        public static final int ID_7F09004B = 2131296331;
        public static final int ID_7F090051 = 2131296337;
        public static final int ID_7F090052 = 2131296338;
        public static final int ID_7F090094 = 2131296404;
        public static final int ID_7F0900EE = 2131296494;
        public static final int ID_7F090241 = 2131296833;
        public static final int ID_7F0902E7 = 2131296999;
        public static final int ID_7F0903AF = 2131297199;
        public static final int ID_7F090440 = 2131297344;
        public static final int ID_7F090444 = 2131297348;
        public static final int ID_7F090467 = 2131297383;
        public static final int ID_7F090478 = 2131297400;
        public static final int ID_7F09047C = 2131297404;
        public static final int ID_7F09055C = 2131297628;
        public static final int ID_7F09055E = 2131297630;
        public static final int ID_7F090712 = 2131298066;
        public static final int ID_7F090717 = 2131298071;
        public static final int ID_7F090718 = 2131298072;
        public static final int ID_7F090719 = 2131298073;
        public static final int ID_7F090885 = 2131298437;
        public static final int ID_7F090887 = 2131298439;
        public static final int ID_7F090A59 = 2131298905;
        public static final int ID_7F090A5A = 2131298906;
        public static final int ID_7F090A5B = 2131298907;
        public static final int ID_7F090A5C = 2131298908;
        public static final int ID_7F090A61 = 2131298913;
        public static final int ID_7F090A63 = 2131298915;
        public static final int ID_7F090A64 = 2131298916;
        public static final int ID_7F090A65 = 2131298917;
        public static final int ID_7F090A7C = 2131298940;
        public static final int ID_7F090A7D = 2131298941;
        public static final int ID_7F090AA9 = 2131298985;
        public static final int ID_7F090AB0 = 2131298992;
    }

    /**
     * Holds a single constant, as ExtendedRawIds does.
     */
    public static final class ExtendedIntegerIds {
        private ExtendedIntegerIds() {}

        public static final int ID_7F0A0048 = 2131361864;
    }

    /**
     * Layout-id constants, ascending, with gaps between most values.
     */
    public static final class ExtendedLayoutIds {
        private ExtendedLayoutIds() {}

        public static final int ID_7F0C0089 = 2131493001;
        public static final int ID_7F0C0137 = 2131493175;
        public static final int ID_7F0C0138 = 2131493176;
        public static final int ID_7F0C013F = 2131493183;
        public static final int ID_7F0C0140 = 2131493184;
        public static final int ID_7F0C0144 = 2131493188;
        public static final int ID_7F0C0145 = 2131493189;
    }

    public static final class ExtendedRawIds {
        private ExtendedRawIds() {}

        public static final int ID_7F1004DC = 2131756252;
    }

    /**
     * String-id constants, ascending; only the last two values are adjacent.
     */
    public static final class ExtendedStringIds {
        private ExtendedStringIds() {}

        public static final int ID_7F1101F4 = 2131821044;
        public static final int ID_7F1101F5 = 2131821045;
        public static final int ID_7F1101F7 = 2131821047;
        public static final int ID_7F1101FA = 2131821050;
        public static final int ID_7F1101FC = 2131821052;
        public static final int ID_7F110364 = 2131821412;
        public static final int ID_7F110365 = 2131821413;

    }

    // Each index constant is named after its array and the attribute id at that position
    public static final class ExtendedStyleableIds {
        private ExtendedStyleableIds() {}

        /**
         * Five entries, so its index constants run from 0 to 4; reading the array at any index
         * outside that range throws ArrayIndexOutOfBoundsException. The array takes its name from
         * the suffix of its own position-3 constant, not from its first entry.
         */
        public static final int[] ATTRS_7F040036 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968630,
                2130969263
        };
        /**
         * Entry 0 holds 16843173, which is also entry 0 of ATTRS_010101A5, so one value can have
         * an index constant in more than one array.
         */
        public static final int ATTRS_7F040036_010101A5 = 0;
        public static final int ATTRS_7F040036_0101031F = 1;
        public static final int ATTRS_7F040036_01010647 = 2;
        public static final int ATTRS_7F040036_7F040036 = 3;
        /**
         * Index 4 is the last valid position; an entry added after it would need a new constant
         * with value 5.
         */
        public static final int ATTRS_7F040036_7F0402AF = 4;

        /**
         * Seven consecutive values, 2130969129 to 2130969135, so each index equals its entry minus
         * 2130969129; for example index 3 gives 2130969132.
         */
        public static final int[] ATTRS_7F040229 = new int[]{
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135
        };
        /**
         * Here the array's name matches its entry at position 0, ExtendedAttrIds.ID_7F040229.
         */
        public static final int ATTRS_7F040229_7F040229 = 0;
        public static final int ATTRS_7F040229_7F04022A = 1;
        public static final int ATTRS_7F040229_7F04022B = 2;
        public static final int ATTRS_7F040229_7F04022C = 3;
        public static final int ATTRS_7F040229_7F04022D = 4;
        public static final int ATTRS_7F040229_7F04022E = 5;
        public static final int ATTRS_7F040229_7F04022F = 6;

        /**
         * Ten entries: five smaller values first, then five from the larger range, kept in
         * ascending order as in every array of this class.
         */
        public static final int[] ATTRS_7F040227 = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969127,
                2130969136,
                2130969137,
                2130969138,
                2130970023
        };
        /**
         * Indices 0 to 4 cover the five smaller values, 16844082 to 16844144.
         */
        public static final int ATTRS_7F040227_01010532 = 0;
        public static final int ATTRS_7F040227_01010533 = 1;
        public static final int ATTRS_7F040227_0101053F = 2;
        public static final int ATTRS_7F040227_0101056F = 3;
        public static final int ATTRS_7F040227_01010570 = 4;
        /**
         * The array takes its name from this position, 5, which holds 2130969127.
         */
        public static final int ATTRS_7F040227_7F040227 = 5;
        public static final int ATTRS_7F040227_7F040230 = 6;
        public static final int ATTRS_7F040227_7F040231 = 7;
        public static final int ATTRS_7F040227_7F040232 = 8;
        /**
         * Highest valid index, 9: ATTRS_7F040227[9] is 2130970023, equal to
         * ExtendedAttrIds.ID_7F0405A7.
         */
        public static final int ATTRS_7F040227_7F0405A7 = 9;

        /**
         * Twelve entries, all in the smaller value range, with the array named after entry 0,
         * 16843165.
         */
        public static final int[] ATTRS_0101019D = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Positions run from 0 to 11 in order; for example position 6 holds 16843265 and position
         * 11 holds 16844051.
         */
        public static final int ATTRS_0101019D_0101019D = 0;
        public static final int ATTRS_0101019D_0101019E = 1;
        public static final int ATTRS_0101019D_010101A1 = 2;
        public static final int ATTRS_0101019D_010101A2 = 3;
        public static final int ATTRS_0101019D_010101A3 = 4;
        public static final int ATTRS_0101019D_010101A4 = 5;
        public static final int ATTRS_0101019D_01010201 = 6;
        public static final int ATTRS_0101019D_0101020B = 7;
        public static final int ATTRS_0101019D_01010510 = 8;
        public static final int ATTRS_0101019D_01010511 = 9;
        public static final int ATTRS_0101019D_01010512 = 10;
        public static final int ATTRS_0101019D_01010513 = 11;
        /**
         * Two entries, so only indices 0 and 1 are valid.
         */
        public static final int[] ATTRS_010101A5 = new int[]{
                16843173,
                16844052
        };
        /**
         * Same value at position 0 as ATTRS_7F040036, but each array keeps its own index constant
         * for it.
         */
        public static final int ATTRS_010101A5_010101A5 = 0;
        public static final int ATTRS_010101A5_01010514 = 1;
        /**
         * Twelve entries: three smaller values followed by nine that match ExtendedAttrIds
         * constants; the name comes from position 3, not position 0.
         */
        public static final int[] ATTRS_7F0401FA = new int[]{
                16842948,
                16842987,
                16842993,
                2130969082,
                2130969083,
                2130969084,
                2130969085,
                2130969086,
                2130969272,
                2130969697,
                2130969769,
                2130969787
        };
        /**
         * Worked lookup: ATTRS_7F0401FA[ATTRS_7F0401FA_010100EB] is ATTRS_7F0401FA[1], which is
         * 16842987.
         */
        public static final int ATTRS_7F0401FA_010100C4 = 0;
        public static final int ATTRS_7F0401FA_010100EB = 1;
        public static final int ATTRS_7F0401FA_010100F1 = 2;
        public static final int ATTRS_7F0401FA_7F0401FA = 3;
        public static final int ATTRS_7F0401FA_7F0401FB = 4;
        public static final int ATTRS_7F0401FA_7F0401FC = 5;
        public static final int ATTRS_7F0401FA_7F0401FD = 6;
        public static final int ATTRS_7F0401FA_7F0401FE = 7;
        /**
         * Index 8 reaches 2130969272, the value of ExtendedAttrIds.ID_7F0402B8.
         */
        public static final int ATTRS_7F0401FA_7F0402B8 = 8;
        public static final int ATTRS_7F0401FA_7F040461 = 9;
        public static final int ATTRS_7F0401FA_7F0404A9 = 10;
        /**
         * Last valid index, 11; inserting an entry before it would require raising every later
         * index constant by one.
         */
        public static final int ATTRS_7F0401FA_7F0404BB = 11;
    }
}
