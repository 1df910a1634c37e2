/*
 * Animates a fling or scroll over time for move, scale and rotate gestures, using spline-based
 * deceleration. startFling (or startScroll) derives a duration and total distance from the speed,
 * fixes the final x and y and, per mode, a final scale or angle, and stamps the start time. The
 * caller then calls computeScrollOffset each frame, which interpolates the current x, y, scale or
 * angle from the precomputed SPLINE_POSITION table and returns false once the fling is over. The
 * state and page values travel with a fling and return to -1 when computeScrollOffset ends it.
 * Queued IntPair entries can be drained with pollPending.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.graphics.Interpolator;
import android.util.Log;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import java.util.LinkedList;
import java.util.Queue;

import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.utils.DebugLog;

public class FlingScroller {
    /**
     * All bits are set, so this equals -1 as an int.
     */
    public static final int MODE_INVALID = 0xffffffff;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MOVE = 1;
    public static final int MODE_SCALE = 2;
    public static final int MODE_ROTATE = 3;

    /**
     * These are control-point coordinates of the cubic Bézier curves sampled in the static block
     * below. SPLINE_SIZE is the number of sample intervals, which gives 101 table entries.
     */
    private static final float SPLINE_START = 0.5f;
    private static final float SPLINE_MID = 0.5f;
    private static final float SPLINE_END = 1.0f;
    private static final float SPLINE_TAIL = 0.25f;
    private static final float SPLINE_HALF = 0.5f;
    private static final int SPLINE_SIZE = 100;

    /**
     * These bounds clamp the final scale of a MODE_SCALE fling.
     */
    private static final int MAX_SCALE_DISTANCE = 10000000;
    private static final int MIN_SCALE_DISTANCE = 2500;
    private static final int MAX_FLING_DURATION = 2000;
    /**
     * This starts at the platform scroll friction, and setFriction replaces it for later flings.
     */
    private float friction = ViewConfiguration.getScrollFriction();

    private float initialVelocity;
    private float currVelocity;
    private int duration;
    private int finalX;
    private int startX;
    private int finalY;
    private int startY;
    private int startScale;
    private int finalScale;
    private int currScale;
    private float startAngle;
    private float finalAngle;
    private float currAngle;
    private int spareI;
    private int spareH;
    private int pendingY;
    private int pendingX;
    private int totalDistance;
    private boolean adjustable;
    private int mode;
    private long startTime;
    private float durationInverse;
    private float deltaY;
    private float deltaX;
    /**
     * Screen pixels per inch (density times 160), set once in the constructor and used by
     * toPhysical.
     */
    private final float physicalCoeff;
    private int spareF;
    private int spareG;
    private int currY;
    private int currX;
    private Interpolator interpolator;
    private float physicalDeceleration;
    private float splineFriction;
    /**
     * -1 means no fling holds a state or page. startFling sets both, and computeScrollOffset
     * resets them when it ends a fling.
     */
    private int state = -1;
    private int page = -1;
    private Queue pendingEntries = new LinkedList<>();

    /**
     * About 2.358. flingDistance and flingDuration raise the scaled speed to powers built from it.
     */
    private static float decayRatio = (float) (Math.log(0.78) / Math.log(0.9));

    private boolean finished = true;


    // ---------------------------------------------------------------
    //	SPLINE INTERPOLATION
    // ---------------------------------------------------------------
    private static final float SPLINE_POSITION[] = new float[SPLINE_SIZE + 1];
    private static final float SPLINE_VELOCITY[] = new float[SPLINE_SIZE + 1];

    static {
        // the lower bounds of both searches carry over from one sample to the next
        float vMin = 0.0f, xMin = 0.0f;
        // For each sample x = i/100, the first bisection finds the curve parameter u whose
        // x-coordinate matches within 1e-5 and stores that point's y as the position. The second
        // bisection does the same on another curve for the velocity table. At i = 0 both searches
        // narrow toward u = 0, so both tables start near 0.
        for (int i = 0; i < SPLINE_SIZE; i++) {
            float u = 0.0f;
            float x = i / (float) SPLINE_SIZE;
            float vMax = 1.0f;

            // Halving the range works because each curve's control points rise monotonically, so
            // its x grows with u over [0, 1].
            while (true) {
                u = (vMax - vMin) / 2.0f + vMin;
                float invU = 1.0F - u;
                float temp1 = 3.0f * u * invU;
                float temp2 = u * u * u;
                float newX = ((SPLINE_TAIL * invU + SPLINE_HALF * u) * temp1) + temp2;
                float absXX = (float) Math.abs(newX - x);
                if (absXX < 1e-5) {
                    SPLINE_POSITION[i] = ((SPLINE_HALF * invU + u) * temp1) + temp2;
                    break;
                } else if (newX > x) {
                    vMax = u;
                } else {
                    vMin = u;
                }
            }
            float xMax = 1.0F;

            while (true) {
                u = (xMax - xMin) / 2.0f + xMin;
                float invU = 1.0F - u;
                float temp1 = 3.0f * u * invU;
                float temp2 = u * u * u;
                float newX = ((SPLINE_START * invU + u) * temp1) + temp2;
                float absXX = (float) Math.abs(newX - x);
                if (absXX < 1e-5) {
                    SPLINE_VELOCITY[i] = ((SPLINE_TAIL * invU + SPLINE_HALF * u) * temp1) + temp2;
                    break;
                } else if (newX > x) {
                    xMax = u;
                } else {
                    xMin = u;
                }
            }
        }
        // The loop fills only indices 0 to 99, so the last entry of each table is pinned to
        // exactly 1 here.
        SPLINE_VELOCITY[SPLINE_SIZE] = SPLINE_POSITION[SPLINE_SIZE] = 1.0f;
    }

    /**
     * These are declared before the static block below, so EXP_NORMALIZER is still 1 when that
     * block calls easeOutCurve.
     */
    private static float EXP_SCALE = 8.f;
    private static float EXP_NORMALIZER = 1.f;

    static {
        // Normalize so that easeOutCurve(1) == 1
        EXP_NORMALIZER = 1.f / easeOutCurve(1.f);
    }

    /**
     * The two branches meet at vs = 1, where both give about 0.3679. For v = 1, vs is 8 and the
     * raw value is about 0.99942, so the normalizer comes out near 1.00058.
     */
    static float easeOutCurve(float v) {
        float vs = v * EXP_SCALE;
        float result = (vs < 1) ?
                (vs - (1.0f - (float) Math.exp(-vs))) :
                (.36787945f + (1.0f - (float) Math.exp(1.f - vs)) * .63212055f);
        return result * EXP_NORMALIZER;
    }

    /**
     * Scales a unitless friction by pixels per inch and a fixed factor.
     */
    private float toPhysical(float x) {
        return physicalCoeff * 386.0878f * x;
    }

    /**
     * Returns the natural log of half the speed over friction times splineFriction. A zero speed
     * gives negative infinity.
     */
    private double deceleration(float velocity) {
        return Math.log(Math.abs(velocity) * SPLINE_MID / (friction * splineFriction));
    }

    /**
     * The result equals friction*splineFriction*(|v|*0.5/(friction*splineFriction)) raised to
     * decayRatio/(decayRatio-1), an exponent of about 1.74. A zero speed gives 0.
     */
    private double flingDistance(float velocity) {
        double l = deceleration(velocity);
        double decelMinusOne = decayRatio - 1.0;
        return friction * splineFriction * Math.exp(decayRatio / decelMinusOne * l);
    }

    /**
     * The result is 1000 times the same ratio raised to 1/(decayRatio-1), about 0.74, in
     * milliseconds. A zero speed gives 0, so such a fling ends on its first computeScrollOffset.
     */
    private int flingDuration(float velocity) {
        double d_norm_log = deceleration(velocity) / (decayRatio - 1.0);
        return (int) (Math.exp(d_norm_log) * 1000);
    }

    public FlingScroller(Context context) {
        // physicalCoeff must be assigned before the toPhysical calls below, which read it.
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi;
        state = -1;
        page = -1;
        physicalDeceleration = toPhysical(ViewConfiguration.getScrollFriction());
        splineFriction = toPhysical(0.84f);

    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * A third of each offset is passed as a velocity, so the distance travelled comes from
     * flingDistance rather than equalling dx and dy. Scale and angle are passed as -1.
     */
    public void startScroll(int mode, int startX, int startY, int dx, int dy) {
        startFling(mode, startX, startY, dx / 3, dy / 3, -1, -1, -1, -1);
    }

    /**
     * state and page are kept in the fields of those names. scale is read only in MODE_SCALE and
     * angle only in MODE_ROTATE.
     */
    public void startFling(int mode, int startX, int startY, int velocityX, int velocityY, int state, int page, int scale, float angle) {

        // adjustable : add the remaining velocity of a running fling going the same direction
        if (adjustable && !finished) {
            // Entries queued for the running fling are dropped before it is replaced.
            pendingEntries.removeAll(pendingEntries);
            pendingEntries.clear();

            // The current speed is split along the old start-to-final direction. An axis with zero
            // new velocity matches only an old component that is exactly zero.
            float currentVelocity = getCurrVelocity();
            float distanceX = finalX - this.startX;
            float distanceY = finalY - this.startY;
            float distance = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
            float oldVelocityX = distanceX / distance * currentVelocity;
            float oldVelocityY = distanceY / distance * currentVelocity;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX)
                    && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        // initialization
        this.mode = mode;
        finished = false;
        // Example: velocities 3000 and 4000 give speed 5000 and unit direction (0.6, 0.8). The
        // final point then lies 0.6 and 0.8 of flingDistance(5000) from the start on each axis.
        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        initialVelocity = velocity;
        duration = flingDuration(velocity);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        float velocityX_norm, velocityY_norm;
        if (velocity != 0) {
            velocityX_norm = velocityX / velocity;
            velocityY_norm = velocityY / velocity;
        } else velocityX_norm = velocityY_norm = 1;
        double totalDistance = flingDistance(velocity);
        // velocity is a square root and never negative, so the stored total is the distance
        // itself, or 0 at zero speed.
        this.totalDistance = (int) (Math.signum(velocity) * totalDistance);
        // state and page must be assigned before the mode blocks below, which read this.page.
        this.state = state;
        this.page = page;
        this.startX = startX;
        this.startY = startY;
        finalX = startX + (int) Math.round(totalDistance * velocityX_norm);
        finalY = startY + (int) Math.round(totalDistance * velocityY_norm);


        // tempVeloc is the speed relative to AppState's referenceVelocity, divided by 2.54 when
        // above 1. Page 1 always grows the scale and any other page always shrinks it. With scale
        // 10000 and tempVeloc 0.6, page 1 gives 10000 + 4000 = 14000 and other pages give 6000.
        // With tempVeloc 1.1811 they give 11811 and 8466. The result is then clamped to [2500,
        // 10000000].
        if (this.mode == FlingScroller.MODE_SCALE) {
            duration = (duration > 1000) ? 1000 : duration;
            this.startScale = scale;
            float tempVeloc = velocity / AppState.getInstance().referenceVelocity;
            if (tempVeloc > 1.0f) {
                tempVeloc = (float) (tempVeloc / 2.54);
            }
            if (this.page == 1) {
                this.finalScale = (int) (scale * tempVeloc);
                this.finalScale = scale + Math.abs(scale - this.finalScale);
            }
            else {
                if (tempVeloc < 1)
                    this.finalScale = (int) (scale * tempVeloc);
                else
                    this.finalScale = (int) (scale / tempVeloc);
                this.finalScale = scale - Math.abs(scale - this.finalScale);
            }
            DebugLog.logTagged("mdoe", "onFling:: , velocity : " + velocity + ", startScale : " + this.startScale + ", mFinalScale : " + this.finalScale + ", tempVeloc : " + tempVeloc);
            this.finalScale = Math.min(this.finalScale, MAX_SCALE_DISTANCE);
            this.finalScale = Math.max(this.finalScale, MIN_SCALE_DISTANCE);

        } else if (this.mode == FlingScroller.MODE_ROTATE) {
            // Angles follow the scale rule, except that page 2 grows the angle and other pages
            // shrink it. The int casts truncate the intermediate angle to a whole number, and the
            // angle is not clamped.
            duration = (duration > 1000) ? 1000 : duration;
            this.startAngle = angle;
            float tempVeloc = velocity / AppState.getInstance().referenceVelocity;
            if (tempVeloc > 1.0f) {
                tempVeloc = (float) (tempVeloc / 2.54);
            }
            if (this.page == 2) {
                this.finalAngle = (int) (this.startAngle * tempVeloc);
                this.finalAngle = this.startAngle + Math.abs(this.startAngle - this.finalAngle);
            }
            else {
                if (tempVeloc < 1)
                    this.finalAngle = (int) (this.startAngle * tempVeloc);
                else
                    this.finalAngle = (int) (this.startAngle / tempVeloc);
                this.finalAngle = this.startAngle - Math.abs(this.startAngle - this.finalAngle);
            }
            DebugLog.logTagged("mdoe", "onFling:: , velocity : " + velocity + ", startHangle : " + this.startAngle + ", mFinalHangle : " + this.finalAngle + ", tempVeloc : " + tempVeloc);
        }
    }

    /**
     * Milliseconds since the last start, on the animation clock.
     */
    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    /**
     * Non-default modes report the slope stored by the last computeScrollOffset. MODE_DEFAULT
     * instead estimates a linearly falling speed from physicalDeceleration.
     */
    public float getCurrVelocity() {
        return mode != MODE_DEFAULT ?
                currVelocity : initialVelocity - physicalDeceleration * timePassed() / 2000.0f;
    }

    /**
     * Only x and y jump to their final values. Scale, angle, state and page stay as they are.
     */
    public void abortAnimation() {
        currX = finalX;
        currY = finalY;
        finished = true;
    }

    /**
     * Call this once per frame after startFling. Each call updates the current values and returns
     * true, or returns false once finished or once the duration has passed.
     */
    public boolean computeScrollOffset() {
        float distanceCoef = 1, velocityCoef = 0;
        if (finished) {
            Log.e("jsmith", "FLING::computeScrollOffset return");
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        // time up
        if (timePassed >= duration) {
            finished = true;
            state = -1;
            page = -1;
            return false;
        }

        // MODE_DEFAULT and MODE_INVALID match no case, so nothing moves and the call keeps
        // returning true until the duration passes.
        switch (this.mode) {
            case MODE_MOVE:
            case MODE_ROTATE:
                float percent, velocityCoef_2 = 0.0f;
                // Example: with duration 1000 and 250 ms elapsed, percent is 0.25 and index is 25.
                // distanceCoef is then SPLINE_POSITION[25], and the slope is 100 times the step
                // from entry 25 to entry 26. If index ever reached 100, distanceCoef would stay at
                // 1, the end point.
                percent = (float) timePassed / duration;
                int index = (int) (SPLINE_SIZE * percent);
                float t_start = 0.0f, t_end = 0.0f;
                if (index < SPLINE_SIZE) {
                    t_start = (float) index / SPLINE_SIZE;
                    t_end = (float) (index + 1) / SPLINE_SIZE;
                    float d_start = SPLINE_POSITION[index];
                    float d_end = SPLINE_POSITION[index + 1];
                    velocityCoef_2 = (d_end - d_start) / (t_end - t_start);
                    distanceCoef = d_start + (percent - t_start) * velocityCoef_2;
                }
                // The position curve's slope times the total distance, per millisecond of
                // duration.
                currVelocity = velocityCoef_2 * totalDistance / duration;
                currX = startX + Math.round(distanceCoef * (finalX - startX));
                currY = startY + Math.round(distanceCoef * (finalY - startY));
                if (this.mode == MODE_ROTATE)
                    currAngle = startAngle + distanceCoef * (finalAngle - startAngle);
                // Rotation ends here as well once x and y arrive, whatever the angle.
                if (currX == finalX && currY == finalY) {
                    finished = true;
                    state = -1;
                    page = -1;
                }
                break;
            case MODE_SCALE:
                percent = (float) timePassed / duration;
                index = (int) (SPLINE_SIZE * percent);
                t_start = 0.0f;
                t_end = 0.0f;
                if (index < SPLINE_SIZE) {
                    t_start = (float) index / SPLINE_SIZE;
                    t_end = (float) (index + 1) / SPLINE_SIZE;
                    float d_start = SPLINE_POSITION[index];
                    float d_end = SPLINE_POSITION[index + 1];
                    velocityCoef = (d_end - d_start) / (t_end - t_start);
                    distanceCoef = d_start + (percent - t_start) * velocityCoef;
                }
                currVelocity = velocityCoef * totalDistance / duration;
                currScale = startScale + Math.round(distanceCoef * (finalScale - startScale));

                DebugLog.logTagged("mdoe", "computeScrollOffset :: , mCurrVelocity : " + currVelocity + ", mDuration : " + duration + ", velocityCoef : " + velocityCoef + ", distanceCoef : " + distanceCoef + ", Math.round(distanceCoef * (mFinalScale - mStartScale) : " + Math.round(distanceCoef * (finalScale - startScale)) + ", mCurrScale : " + currScale+ ", mStartScale : " + startScale + ", mFinalScale : " + finalScale);

                // move the start time back so the scale fling runs faster
                startTime -= (long) AppConstants.pageCount;
                // The start-time shift above repeats on every call, so more frames bring the
                // time-up check sooner. Otherwise the scale fling ends when the rounded scale
                // reaches its target.
                if (currScale == finalScale) {
                    finished = true;
                    state = -1;
                    page = -1;
                }
                break;
        }

        return true;
    }

    /**
     * Removes the oldest pending entry, cast to IntPair, and copies its two values into the
     * caller's pair. Returns false and leaves the pair untouched when the queue is empty.
     */
    public boolean pollPending(IntPair lonLat) {
        IntPair p = (IntPair) pendingEntries.poll();
        if (p == null)
            return false;

        lonLat.first = p.first;
        lonLat.second = p.second;
        return true;
    }

    /**
     * The fling now ends extend milliseconds from now while keeping its start time, and it is
     * reopened even if it had finished.
     */
    public void extendDuration(int extend) {
        int passed = timePassed();
        duration = passed + extend;
        durationInverse = 1.0f / duration;
        finished = false;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * friction feeds the distance and duration of later flings, and physicalDeceleration feeds
     * getCurrVelocity in MODE_DEFAULT.
     */
    public final void setFriction(float friction) {
        this.physicalDeceleration = this.toPhysical(friction);
        this.friction = friction;
    }

    public int getCurrScale() {
        return currScale;
    }

    public void setCurrScale(int currScale) {
        this.currScale = currScale;
    }


    public int getFinalScale() {
        return finalScale;
    }

    public void setFinalScale(int finalScale) {
        this.finalScale = finalScale;
    }

    public final int getCurrX() {
        return currX;
    }


    public final int getCurrY() {
        return currY;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getFinalY() {
        return finalY;
    }

    public final int getStartX() {
        return startX;
    }

    public final int getStartY() {
        return startY;
    }

    public final int getFinalX() {
        return finalX;
    }

    /**
     * This also reopens the fling. Duration and spline progress are unchanged, so later frames
     * interpolate toward the new end.
     */
    public void setFinalX(int finalX) {
        this.finalX = finalX;
        this.deltaX = this.finalX - this.startX;
        finished = false;
    }

    public void setFinalY(int finalY) {
        this.finalY = finalY;
        this.deltaY = this.finalY - this.startY;
        finished = false;
    }

    public int getPendingCount() {
        return pendingEntries.size();
    }

    public int getStartScale() {
        return startScale;
    }

    public void setStartScale(int mStartScale) {
        this.startScale = mStartScale;
    }

    /**
     * Reads -1 once computeScrollOffset has ended a fling, but abortAnimation leaves the last
     * value in place.
     */
    public int getPage() {
        return page;
    }

    public int getState() {
        return state;
    }

    public float getCurrAngle() {
        return currAngle;
    }

    public void setCurrAngle(float currAngle) {
        this.currAngle = currAngle;
    }

    public float getFinalAngle() {
        return finalAngle;
    }

    public void setFinalAngle(float mFinalAngle) {
        this.finalAngle = mFinalAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float mStartAngle) {
        this.startAngle = mStartAngle;
    }
}
