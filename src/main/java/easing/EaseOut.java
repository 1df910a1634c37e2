package easing;

/**
 * Quadratic ease-out over time t of duration d, from b by change c: fast start, slowing to the end.
 */
public class EaseOut {
    public static float easeOut(float t, float b, float c, float d) {
        t /= d;
        return -c * t * (t - 2) + b;
    }

    /**
     * Cubic ease-out over time t of duration d, from b by change c: a softer landing than easeOut.
     */
    public static float easeOutSmooth(float t, float b, float c, float d) {
        t = t / d - 1;
        return c * (t * t * t + 1) + b;
    }
}
