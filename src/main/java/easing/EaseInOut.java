package easing;

/**
 * Quadratic ease-in-out over time t of duration d, from b by change c: slow at both ends.
 */
public class EaseInOut {
    public static float easeInOut(float t, float b, float c, float d) {
        t /= d / 2;
        if (t < 1) {
            return c / 2 * t * t + b;
        }
        t--;
        return -c / 2 * (t * (t - 2) - 1) + b;
    }
}
