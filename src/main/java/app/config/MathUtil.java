/*
 * Provides angle conversions between degrees and radians, plus integer constants. The float and
 * int overloads both compute in double; 0xb4 is 180. As an example, toRadians(90) gives 90 * π /
 * 180 ≈ 1.5708.
 */
package app.config;

public class MathUtil {
    public static final double mathA = 3.2343096;
    
    
    /**
     * The float is widened to double when multiplied by Math.PI, so the result keeps double
     * precision.
     */
    public static final double toRadians(float degrees) {
        return degrees * Math.PI / 0xb4;
    }
    
    public static final double toRadians(int degrees) {
        return ((double)degrees) * Math.PI / 0xb4;
    }
    
    /**
     * As an example, toDegrees(1.0f) gives 180 / π ≈ 57.2958.
     */
    public static final double toDegrees(float radians) {
        return radians * 180.0 / Math.PI;
    }
    
    /**
     * The int overload accepts only whole radians, so toDegrees(3) ≈ 171.887, and fractions must
     * use the float overload.
     */
    public static final double toDegrees(int radians) {
        return ((double)radians) * 0xb4 / Math.PI;
    }

    public static final int mathX = 0;
    public static final int mathY = 0x1;
    public static final int mathZ = 0x2;
    public static final int mathB = 0x5;
    public static final int mathC = 0x20;
    public static final int mathD = 0xc;
    public static final int mathE = 0x1;
    public static final int mathF = 0x1;
    public static final int mathG = 0;
    public static final int mathH = 0x1;
    public static final int mathI = 0;
    public static final int mathJ = 0x1;
    public static final int mathK = 2;
    public static final int mathL = 3;
    
    public final static int mathM = 512;
    
    public final static int mathN = 0;
    public final static int mathO = 0x1;
    public final static int mathP = 2;
    public final static int mathQ = 3;
    
    /**
     * mathR is -100 and mathS..mathW run -5 to -1.
     */
    public static final int mathR = -100;
    public static final int mathS = -5;
    public static final int mathT = -4;
    public static final int mathU = -3;
    public static final int mathV = -2;
    public static final int mathW = -1;
    
    
}
