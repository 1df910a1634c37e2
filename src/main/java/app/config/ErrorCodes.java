/*
 * Integer return codes shared as compile-time constants, so javac inlines their values into every
 * caller and a change here needs those callers recompiled. Most are negative, while errorK,
 * errorL..errorR and errorS are positive. The constants errora, errorc and errord are all 0, so a
 * value of 0 cannot tell them apart.
 */
package app.config;

/** 
 * Error return codes.
 */
public class ErrorCodes {
    
    /**
     * errorA..errorD are the consecutive values -820 to -823.
     */
    public static final int errorA = -820;
    public static final int errorB = -821;
    public static final int errorC = -822;
    public static final int errorD = -823;
    public static final int errorE = -900;
    public static final int errorF = -902;
    public static final int errorG = -630;
    public static final int errorH = -830;
    public static final int errorI = -999;
    public static final int errorJ = -950;
    /**
     * errorK is +951, while errorJ just above it is -950, so a sign test like code < 0 treats
     * these two differently.
     */
    public static final int errorK = 951;
    /**
     * errorL..errorR are the positive values 510, 511 and 520 to 524.
     */
    public static final int errorL = 510;
    public static final int errorM = 511;
    public static final int errorN = 520;
    public static final int errorO = 521;
    public static final int errorP = 522;
    public static final int errorQ = 523;
    public static final int errorR = 524;
    public static final int errorS = 10000;
    /**
     * errorT..errord0 count down by one from -1101 to -1111, which is eleven values.
     */
    public static final int errorT = -1101;
    public static final int errorU = -1102;
    public static final int errorV = -1103;
    public static final int errorW = -1104;
    public static final int errorX = -1105;
    public static final int errorY = -1106;
    public static final int errorZ = -1107;
    public static final int errora0 = -1108;
    public static final int errorb0 = -1109;
    public static final int errorc0 = -1110;
    public static final int errord0 = -1111;
    /**
     * errorb is 1 and errorf..errorz spread from -10 to -802.
     */
    public static final int errora = 0;
    public static final int errorb = 1;
    public static final int errorc = 0;
    public static final int errord = 0;
    public static final int errore = -1;
    public static final int errorf = -10;
    public static final int errorg = -100;
    public static final int errorh = -200;
    public static final int errori = -300;
    public static final int errorj = -400;
    public static final int errork = -501;
    public static final int errorl = -520;
    public static final int errorm = -600;
    public static final int errorn = -601;
    public static final int erroro = -610;
    public static final int errorp = -621;
    public static final int errorq = -622;
    public static final int errorr = -624;
    public static final int errors = -625;
    public static final int errort = -626;
    public static final int erroru = -627;
    public static final int errorv = -700;
    public static final int errorw = -701;
    public static final int errorx = -702;
    public static final int errory = -801;
    public static final int errorz = -802;
}
