package kr.cyretro.atlantruck.manager;

/**
 * A fling of the map (AppState.fling). The one-finger fling starts at the lift's velocity and
 * slows evenly to a stop; MapRenderer moves the map each frame by getSpeedValue() along
 * AppState.heading while the fling is active. The two-finger fling keeps the scale and heading it
 * leads to, which GestureMapView animates.
 */
public class FlingTracker {
    /** The length of a fling at MAX_VELOCITY and above, in milliseconds. */
    public static final long MAX_DURATION = 1000L;
    /** Pixels a second at which a fling lasts MAX_DURATION. */
    public static final float MAX_VELOCITY = 8000f;
    /** One frame, in milliseconds: the unit of getSpeedValue(). */
    public static final float FRAME_MS = 16f;

    private int mode = 0;
    private long startTime = 0;
    private long duration = 0;
    private double startSpeed = 0;
    private float scale = 0;
    private float angle = 0;

    /** A one-finger fling from (x, y) at the given velocity in pixels a second. */
    public void start(int mode, int x, int y, int velocityX, int velocityY) {
        this.mode = mode;
        double velocity = Math.hypot(velocityX, velocityY);
        startSpeed = velocity * FRAME_MS / 1000.0;
        duration = (long) (MAX_DURATION * Math.min(1.0, velocity / MAX_VELOCITY));
        startTime = System.currentTimeMillis();

        // The renderer moves by sin(heading) along x and cos(heading) up the screen.
        AppState appState = AppState.getInstance();
        appState.heading = Math.toDegrees(Math.atan2(velocityX, -velocityY));
        appState.totalX = 0;
        appState.totalY = 0;
        appState.realX = 0;
        appState.realY = 0;
    }

    /**
     * A two-finger fling. type 9 is a pinch (action 0 spread, 1 pinch together) that leads from
     * scale; any other type is a rotation (action 2 or 3 by its sign) that leads from angle. The
     * faster the fling, the further it leads.
     */
    public void startTwoFinger(int mode, int x, int y, int velocityX, int velocityY, int type, int action,
            int scale, float angle) {
        start(mode, x, y, velocityX, velocityY);
        double strength = Math.min(1.0, Math.hypot(velocityX, velocityY) / MAX_VELOCITY);
        this.scale = scale;
        this.angle = angle;
        if (type == 9) {
            float factor = (float) (1.0 + strength);
            this.scale = action == 1 ? scale * factor : scale / factor;
        } else {
            float turn = (float) (90.0 * strength);
            this.angle = action == 2 ? angle + turn : angle - turn;
        }
    }

    public int getMode() {
        return mode;
    }

    public float getScale() {
        return scale;
    }

    public float getAngle() {
        return angle;
    }

    public long getDuration() {
        return duration;
    }

    public long getTotal() {
        return duration;
    }

    public long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }

    public boolean isActive() {
        return getElapsed() < duration;
    }

    /** Pixels a frame now: the start speed, slowing evenly to 0 at the end. */
    public double getSpeedValue() {
        if (duration <= 0) {
            return 0;
        }
        double left = 1.0 - (double) getElapsed() / duration;
        return left > 0 ? startSpeed * left : 0;
    }
}
