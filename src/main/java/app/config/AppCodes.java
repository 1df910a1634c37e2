/*
 * Integer constants grouped into short runs, sequences and single-bit flags. Because each is a
 * static final int set by a constant expression, javac copies the value into every class that
 * reads it, so changing a value here has no effect until all users are recompiled. Many runs
 * restart at 0 or 1, so the same number belongs to many constants and a bare value cannot say
 * which one produced it. Flags built as 1<<n can be ORed together only where their bits do not
 * overlap, as noted per group.
 */
package app.config;

/** 
 * app code define 
 */
public class AppCodes {
    /**
     * codea is 1<<6 = 64; codeb and codec are both 1<<4 = 16, so a switch cannot hold both as case
     * labels, because Java rejects duplicate case constants.
     */
    public static final int codea = 1<<6;
    public static final int codeb = 1<<4;
    public static final int codec = 1<<4;
    /**
     * coded..codeh run 1 to 5, codei..codek run 1 to 3 and codel, codem are 1 and 2; none of these
     * runs includes 0.
     */
    public static final int coded = 1;
    public static final int codee = 2;
    public static final int codef = 3;
    public static final int codeg = 4;
    public static final int codeh = 5;
    public static final int codei = 1;
    public static final int codej = 2;
    public static final int codek = 3;
    public static final int codel = 1;
    public static final int codem = 2;
    /**
     * coden..codep run 0 to 2 and codeq..codet run 0 to 3.
     */
    public static final int coden = 0;
    public static final int codeo = 1;
    public static final int codep = 2;
    public static final int codeq = 0;
    public static final int coder = 1;
    public static final int codes = 2;
    public static final int codet = 3;
    /**
     * codeu is -1, the only negative constant in this class.
     */
    public static final int codeu = -1;
    /**
     * codev is (1<<4)+1 = 17, one above codew at 16; being 16|1, it also has bit 0 set, so a mask
     * test against 1 matches it.
     */
    public static final int codev = (1<<4)+1;
    public static final int codew = 1<<4;
    /**
     * codex and codey are both 0, and codez..codeI then count 1 to 10.
     */
    public static final int codex = 0;
    public static final int codey = 0;
    public static final int codez = 1;
    public static final int codeA = 2;
    public static final int codeB = 3;
    public static final int codeC = 4;
    public static final int codeD = 5;
    public static final int codeE = 6;
    public static final int codeF = 7;
    public static final int codeG = 8;
    public static final int codeH = 9;
    public static final int codeI = 10;
    public static final int codeJ = 0;
    /**
     * codeK..codeP are the consecutive values 70001 to 70006, so codeK <= v && v <= codeP holds
     * for exactly these six.
     */
    public static final int codeK = 70001;
    public static final int codeL = 70002;
    public static final int codeM = 70003;
    public static final int codeN = 70004;
    public static final int codeO = 70005;
    public static final int codeP = 70006;
    /**
     * codeQ..codeV run 0 to 5 and codeW jumps to 7; no constant in this run has the value 6.
     */
    public static final int codeQ = 0;
    public static final int codeR = 1;
    public static final int codeS = 2;
    public static final int codeT = 3;
    public static final int codeU = 4;
    public static final int codeV = 5;
    public static final int codeW = 7;
    /**
     * codeX..codec0 run 0 to 5.
     */
    public static final int codeX = 0;
    public static final int codeY = 1;
    public static final int codeZ = 2;
    public static final int codea0 = 3;
    public static final int codeb0 = 4;
    public static final int codec0 = 5;
    /**
     * coded0..codei0 run 1 to 6.
     */
    public static final int coded0 = 1;
    public static final int codee0 = 2;
    public static final int codef0 = 3;
    public static final int codeg0 = 4;
    public static final int codeh0 = 5;
    public static final int codei0 = 6;
    /**
     * codej0..codeK0 run 0 to 27, which is 28 values.
     */
    public static final int codej0 = 0;
    public static final int codek0 = 1;
    public static final int codel0 = 2;
    public static final int codem0 = 3;
    public static final int coden0 = 4;
    public static final int codeo0 = 5;
    public static final int codep0 = 6;
    public static final int codeq0 = 7;
    public static final int coder0 = 8;
    public static final int codes0 = 9;
    public static final int codet0 = 10;
    public static final int codeu0 = 11;
    public static final int codev0 = 12;
    public static final int codew0 = 13;
    public static final int codex0 = 14;
    public static final int codey0 = 15;
    public static final int codez0 = 16;
    public static final int codeA0 = 17;
    public static final int codeB0 = 18;
    public static final int codeC0 = 19;
    public static final int codeD0 = 20;
    public static final int codeE0 = 21;
    public static final int codeF0 = 22;
    public static final int codeG0 = 23;
    public static final int codeH0 = 24;
    public static final int codeI0 = 25;
    public static final int codeJ0 = 26;
    public static final int codeK0 = 27;
    /**
     * codeL0..codeR0 run 0 to 6.
     */
    public static final int codeL0 = 0;
    public static final int codeM0 = 1;
    public static final int codeN0 = 2;
    public static final int codeO0 = 3;
    public static final int codeP0 = 4;
    public static final int codeQ0 = 5;
    public static final int codeR0 = 6;
    /**
     * Three blocks split by thousands: 20001 to 20007, 21001 to 21007 and 22001 to 22006. Integer
     * division by 1000 gives the block and the remainder gives the position within it; for
     * example, 21004 gives 21 and 4.
     */
    public static final int codeS0 = 20001;
    public static final int codeT0 = 20002;
    public static final int codeU0 = 20003;
    public static final int codeV0 = 20004;
    public static final int codeW0 = 20005;
    public static final int codeX0 = 20006;
    public static final int codeY0 = 20007;
    public static final int codeZ0 = 21001;
    public static final int codea1 = 21002;
    public static final int codeb1 = 21003;
    public static final int codec1 = 21004;
    public static final int coded1 = 21005;
    public static final int codee1 = 21006;
    public static final int codef1 = 21007;
    public static final int codeg1 = 22001;
    public static final int codeh1 = 22002;
    public static final int codei1 = 22003;
    public static final int codej1 = 22004;
    public static final int codek1 = 22005;
    public static final int codel1 = 22006;
    /**
     * codem1..coded2 run 0 to 43, which is 44 values with no gaps.
     */
    public static final int codem1 = 0;
    public static final int coden1 = 1;
    public static final int codeo1 = 2;
    public static final int codep1 = 3;
    public static final int codeq1 = 4;
    public static final int coder1 = 5;
    public static final int codes1 = 6;
    public static final int codet1 = 7;
    public static final int codeu1 = 8;
    public static final int codev1 = 9;
    public static final int codew1 = 10;
    public static final int codex1 = 11;
    public static final int codey1 = 12;
    public static final int codez1 = 13;
    public static final int codeA1 = 14;
    public static final int codeB1 = 15;
    public static final int codeC1 = 16;
    public static final int codeD1 = 17;
    public static final int codeE1 = 18;
    public static final int codeF1 = 19;
    public static final int codeG1 = 20;
    public static final int codeH1 = 21;
    public static final int codeI1 = 22;
    public static final int codeJ1 = 23;
    public static final int codeK1 = 24;
    public static final int codeL1 = 25;
    public static final int codeM1 = 26;
    public static final int codeN1 = 27;
    public static final int codeO1 = 28;
    public static final int codeP1 = 29;
    public static final int codeQ1 = 30;
    public static final int codeR1 = 31;
    public static final int codeS1 = 32;
    public static final int codeT1 = 33;
    public static final int codeU1 = 34;
    public static final int codeV1 = 35;
    public static final int codeW1 = 36;
    public static final int codeX1 = 37;
    public static final int codeY1 = 38;
    public static final int codeZ1 = 39;
    public static final int codea2 = 40;
    public static final int codeb2 = 41;
    public static final int codec2 = 42;
    public static final int coded2 = 43;
    /**
     * codee2..codeg2 run 0 to 2, and codeh2..coden2 and codeo2..codeu2 each run 0 to 6.
     */
    public static final int codee2 = 0;
    public static final int codef2 = 1;
    public static final int codeg2 = 2;
    public static final int codeh2 = 0;
    public static final int codei2 = 1;
    public static final int codej2 = 2;
    public static final int codek2 = 3;
    public static final int codel2 = 4;
    public static final int codem2 = 5;
    public static final int coden2 = 6;
    public static final int codeo2 = 0;
    public static final int codep2 = 1;
    public static final int codeq2 = 2;
    public static final int coder2 = 3;
    public static final int codes2 = 4;
    public static final int codet2 = 5;
    public static final int codeu2 = 6;
    /**
     * codev2, codew2 and codex2 are the single bits 1, 2 and 4, so ORing all three gives 7.
     */
    public static final int codev2 = 1;
    public static final int codew2 = 2;
    public static final int codex2 = 4;
    /**
     * codey2 is 128 (1<<7) and codez2 is 129, which is 128|1 and therefore shares bit 0 with
     * codev2.
     */
    public static final int codey2 = 128;
    public static final int codez2 = 129;
    /**
     * Short runs that each restart at 0: codeA2..codeF2 run 0 to 5, then runs of 3, 3, 3, 5, 3 and
     * 2 values.
     */
    public static final int codeA2 = 0;
    public static final int codeB2 = 1;
    public static final int codeC2 = 2;
    public static final int codeD2 = 3;
    public static final int codeE2 = 4;
    public static final int codeF2 = 5;
    public static final int codeG2 = 0;
    public static final int codeH2 = 1;
    public static final int codeI2 = 2;
    public static final int codeJ2 = 0;
    public static final int codeK2 = 1;
    public static final int codeL2 = 2;
    public static final int codeM2 = 0;
    public static final int codeN2 = 1;
    public static final int codeO2 = 2;
    public static final int codeP2 = 0;
    public static final int codeQ2 = 1;
    public static final int codeR2 = 2;
    public static final int codeS2 = 3;
    public static final int codeT2 = 4;
    public static final int codeU2 = 0;
    public static final int codeV2 = 1;
    public static final int codeW2 = 2;
    public static final int codeX2 = 0;
    public static final int codeY2 = 1;
    /**
     * codeZ2 and codea3 are 0 and 1; the next run has codeb3 at 0 and codec3..codeh3 at 2 to 7, so
     * it has no constant with the value 1.
     */
    public static final int codeZ2 = 0;
    public static final int codea3 = 1;
    public static final int codeb3 = 0;
    public static final int codec3 = 2;
    public static final int coded3 = 3;
    public static final int codee3 = 4;
    public static final int codef3 = 5;
    public static final int codeg3 = 6;
    public static final int codeh3 = 7;
    /**
     * codei3..codek3 run 0 to 2.
     */
    public static final int codei3 = 0;
    public static final int codej3 = 1;
    public static final int codek3 = 2;
    /**
     * codel3..coder3 are bits 0 through 6, one bit each, so all seven ORed together give 127.
     */
    public static final int codel3 = 1;
    public static final int codem3 = 2;
    public static final int coden3 = 1<<2;
    public static final int codeo3 = 1<<3;
    public static final int codep3 = 1<<4;
    public static final int codeq3 = 1<<5;
    public static final int coder3 = 1<<6;
    /**
     * codes3..codez3 are bits 0 through 7, so their OR is 255; test one of them with (flags &
     * codex3) != 0.
     */
    public static final int codes3 = 1;
    public static final int codet3 = 2;
    public static final int codeu3 = 1<<2;
    public static final int codev3 = 1<<3;
    public static final int codew3 = 1<<4;
    public static final int codex3 = 1<<5;
    public static final int codey3 = 1<<6;
    public static final int codez3 = 1<<7;
    /**
     * Bits 16, 17, 18, 20, 21, 22, 24, 25, 28, 29 and 30, skipping 19, 23, 26 and 27. codek4 =
     * 1<<30 = 1073741824 is the highest positive single bit, since 1<<31 is Integer.MIN_VALUE.
     * None of these bits overlaps codes3..codez3 (bits 0 to 7).
     */
    public static final int codea4 = 1<<16;
    public static final int codeb4 = 1<<17;
    public static final int codec4 = 1<<18;
    public static final int coded4 = 1<<20;
    public static final int codee4 = 1<<21;
    public static final int codef4 = 1<<22;
    public static final int codeg4 = 1<<24;
    public static final int codeh4 = 1<<25;
    public static final int codei4 = 1<<28;
    public static final int codej4 = 1<<29;
    public static final int codek4 = 1<<30;
    /**
     * codel4..codep4 are written in hex but form the sequence 1 to 5, not flags; because 0x3
     * equals 0x1|0x2, compare them with == rather than with masks.
     */
    public static final int codel4 = 0x1;
    public static final int codem4 = 0x2;
    public static final int coden4 = 0x3;
    public static final int codeo4 = 0x4;
    public static final int codep4 = 0x5;

    /**
     * Bits 8 through 19; codeI3, codeJ3 and codeK3 have the same values as codea4, codeb4 and
     * codec4 (bits 16 to 18).
     */
    public static final int codeA3 = 1<<8;
    public static final int codeB3 = 1<<9;
    public static final int codeC3 = 1<<10;
    public static final int codeD3 = 1<<11;
    public static final int codeE3 = 1<<12;
    public static final int codeF3 = 1<<13;
    public static final int codeG3 = 1<<14;
    public static final int codeH3 = 1<<15;
    public static final int codeI3 = 1<<16;
    public static final int codeJ3 = 1<<17;
    public static final int codeK3 = 1<<18;
    public static final int codeL3 = 1<<19;

    /**
     * Bits 0 through 6, which do not overlap codeA3..codeL3; the OR of all seven is 127.
     */
    public static final int codeM3 = 1;
    public static final int codeN3 = 1<<1;
    public static final int codeO3 = 1<<2;
    public static final int codeP3 = 1<<3;
    public static final int codeQ3 = 1<<4;
    public static final int codeR3 = 1<<5;
    public static final int codeS3 = 1<<6;

    /**
     * Bits 8, 9, 10 and 12, skipping 11. These are the same values as codeA3, codeB3, codeC3 and
     * codeE3.
     */
    public static final int codeT3 = 1<<8;
    public static final int codeU3 = 1<<9;
    public static final int codeV3 = 1<<10;
    public static final int codeW3 = 1<<12;

    /**
     * Bits 13 to 15; across codeM3..codeZ3, no two constants share a bit, so any mix of them can
     * be ORed into one int and split apart again with masks.
     */
    public static final int codeX3 = 1<<13;
    public static final int codeY3 = 1<<14;
    public static final int codeZ3 = 1<<15;



}
