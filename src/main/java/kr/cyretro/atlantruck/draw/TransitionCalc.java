package kr.cyretro.atlantruck.draw;

/**
 * The map level of a transition, stepped once a frame by MapRenderer: down to 20 while a route
 * is being searched (pendingMode 2), back up to 100 afterwards (pendingMode 1).
 */
public class TransitionCalc {
    public static final int MIN_LEVEL = 20;
    public static final int MAX_LEVEL = 100;
    public static final int LEVEL_STEP = 10;

    private static int level = MAX_LEVEL;

    /**
     * Moves the level one step toward MIN_LEVEL (down) or MAX_LEVEL and returns it; it stays at
     * the bound once there.
     */
    public static int computeStep(boolean down) {
        if (down) {
            level = Math.max(MIN_LEVEL, level - LEVEL_STEP);
        } else {
            level = Math.min(MAX_LEVEL, level + LEVEL_STEP);
        }
        return level;
    }
}
