package kr.cyretro.atlantruck.struct;

import android.graphics.Rect;

import easing.EaseOut;

import kr.cyretro.atlantruck.common.FixedPoint;

/**
 * Mutable state kept in private fields behind getters and setters. origin, target and bounds start
 * null and are stored by reference, so later changes to the caller's object show through the
 * getters.
 */
public class SearchState {
    private long lastSeen = 0;
    private long firstSeen = 0;
    private long elapsed = 0;
    private float latitude = 0;
    private float longitude = 0;
    private float offsetX = 0;
    private float offsetY = 0;
    private int tileX = 0;
    private int tileY = 0;
    private int zoom = 0;
    private int rotation = 0;
    private float scale = 0;
    private float pitch = 0;
    /**
     * Starts true, and reset restores true, unlike every other flag here.
     */
    private boolean visible = true;
    private int hitCount = 0;
    private int pageIndex = 0;
    private int markerIndex = 0;
    private int flags = 0;
    private long duration = 0;
    private long deadline = 0;
    private int retryCount = 0;
    private int priority = 0;
    private FixedPoint origin = null;
    private FixedPoint target = null;
    private Rect bounds = null;
    private int anchor = 0;
    private int mode = 0;

    // ---- one map animation (MapManager's slots, played by MapRenderer) ----
    // Times are milliseconds after startTime: the value holds until rampStart (the delay), eases
    // until endTime (delay + duration), then holds the end value.
    private long startTime = 0;
    private long delay = 0;
    private float startValue = 0;
    private float endValue = 0;
    // location: a walk along the route's corners from index startInt, deltaInt steps long
    private int startInt = 0;
    private int endInt = 0;
    private int deltaInt = 0;
    private int step = 0;
    // route: a move of the map center from (startX, startY) to (endX, endY)
    private int startX = 0;
    private int startY = 0;
    private int endX = 0;
    private int endY = 0;
    private int deltaX = 0;
    private int deltaY = 0;
    private boolean snap = false;
    private float lastX = 0;
    private float lastY = 0;
    // drive: from startValue to startHeading until delay + driveDuration, then to endHeading
    // within driveDelay more
    private long driveDuration = 0;
    private long driveDelay = 0;
    private int startHeading = 0;
    private int endHeading = 0;
    // focus: the two bounds to fit, the view rect and the heading check
    private FixedPoint maxBound = null;
    private FixedPoint minBound = null;
    private Rect viewRect = null;
    private int hAngleCheck = 0;

	public long getDuration() {
		return this.duration;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	/** When the easing starts, after startTime. */
	public long getRampStart() {
		return delay;
	}

	/** When the easing ends, after startTime. */
	public long getEndTime() {
		return delay + duration;
	}

	/**
	 * Ends the animation at elapsed: from now getEndTime() is elapsed, so the renderer's end check
	 * stops it in this frame.
	 */
	public void markDone(long elapsed) {
		if (elapsed < delay) {
			delay = elapsed;
		}
		duration = Math.max(0, elapsed - delay);
	}

	/** The value passed with this animation's updates and its stop: its mode. */
	public int getTag() {
		return mode;
	}

	public void setStartValue(float startValue) {
		this.startValue = startValue;
	}

	public void setEndValue(float endValue) {
		this.endValue = endValue;
	}

	public float getFromValue() {
		return startValue;
	}

	public float getToValue() {
		return endValue;
	}

	/** The value the animation ends on. */
	public float getTargetValue() {
		return endValue;
	}

	/** The value at this moment: the from value until the ramp, eased to the to value by its end. */
	public float getValue() {
		long t = System.currentTimeMillis() - startTime;
		if (t >= getEndTime()) {
			return endValue;
		}
		if (t < getRampStart()) {
			return startValue;
		}
		return startValue + EaseOut.easeOutSmooth(t - getRampStart(), 0.0f, endValue - startValue,
				getEndTime() - getRampStart());
	}

	/** The route move's center X at this moment. */
	public int getX() {
		return startX + (int) (deltaX * progress());
	}

	/** The route move's center Y at this moment. */
	public int getY() {
		return startY + (int) (deltaY * progress());
	}

	private float progress() {
		long t = System.currentTimeMillis() - startTime;
		if (t >= getEndTime()) {
			return 1f;
		}
		if (t < getRampStart()) {
			return 0f;
		}
		return EaseOut.easeOutSmooth(t - getRampStart(), 0.0f, 1.0f, getEndTime() - getRampStart());
	}

	/** Nothing is held back in this record: what was set is what the renderer reads. */
	public void applyPending() {
	}

	/** (Re)starts the animation now, passing mode with its updates and its stop. */
	public void start(int mode) {
		this.mode = mode;
		this.startTime = System.currentTimeMillis();
	}

	/** The mode passed with this animation's updates and its stop (as getTag). */
	public int getState() {
		return mode;
	}

	/** Drops what the animation holds; the slot is nulled after this. */
	public void release() {
		reset();
	}

	public void setRepeatCount(int repeatCount) {
		this.retryCount = repeatCount;
	}

	public void setStartInt(int startInt) {
		this.startInt = startInt;
	}

	public void setEndInt(int endInt) {
		this.endInt = endInt;
	}

	public void setDeltaInt(int deltaInt) {
		this.deltaInt = deltaInt;
	}

	/** The corner index the location walk starts from. */
	public int getBaseIndex() {
		return startInt;
	}

	/** How many corners the location walk moves. */
	public int getBaseStep() {
		return deltaInt;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getStep() {
		return step;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public void setEndY(int endY) {
		this.endY = endY;
	}

	public int getTargetX() {
		return endX;
	}

	public int getTargetY() {
		return endY;
	}

	public void setDeltaX(int deltaX) {
		this.deltaX = deltaX;
	}

	public void setDeltaY(int deltaY) {
		this.deltaY = deltaY;
	}

	public float getDeltaX() {
		return deltaX;
	}

	public float getDeltaY() {
		return deltaY;
	}

	public void setSnap(boolean snap) {
		this.snap = snap;
	}

	/** True when the route move takes the smooth curve. */
	public boolean isSmooth() {
		return snap;
	}

	public float getLastX() {
		return lastX;
	}

	public void setLastX(float lastX) {
		this.lastX = lastX;
	}

	public float getLastY() {
		return lastY;
	}

	public void setLastY(float lastY) {
		this.lastY = lastY;
	}

	public void setDriveDuration(long driveDuration) {
		this.driveDuration = driveDuration;
	}

	public void setDriveDelay(long driveDelay) {
		this.driveDelay = driveDelay;
	}

	public void setStartHeading(int startHeading) {
		this.startHeading = startHeading;
	}

	public void setEndHeading(int endHeading) {
		this.endHeading = endHeading;
	}

	/** The end of the drive animation's first segment, after startTime. */
	public long getMidTime() {
		return delay + driveDuration;
	}

	/** The end of the drive animation, after startTime. */
	public long getFinishTime() {
		return delay + driveDuration + driveDelay;
	}

	public int getMidValue() {
		return startHeading;
	}

	public int getEndValue() {
		return endHeading;
	}

	public void setMaxBound(FixedPoint maxBound) {
		this.maxBound = maxBound;
	}

	public void setMinBound(FixedPoint minBound) {
		this.minBound = minBound;
	}

	/** The focus animation's first bound (its start center). */
	public FixedPoint getFocusX() {
		return maxBound;
	}

	/** The focus animation's second bound (its end center). */
	public FixedPoint getFocusY() {
		return minBound;
	}

	public void setViewRect(Rect viewRect) {
		this.viewRect = viewRect;
	}

	public Rect getViewRect() {
		return viewRect;
	}

	public void setHAngleCheck(int hAngleCheck) {
		this.hAngleCheck = hAngleCheck;
	}

	public int getHAngleCheck() {
		return hAngleCheck;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setElapsed(long elapsed) {
		this.elapsed = elapsed;
	}

	public void setFirstSeen(long firstSeen) {
		this.firstSeen = firstSeen;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}


	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	/**
	 * Keeps the reference rather than a copy, so later changes to the passed point show here.
	 */
	public void setOrigin(FixedPoint origin) {
		this.origin = origin;
	}

	public void setTarget(FixedPoint target) {
		this.target = target;
		
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	/**
	 * Stores the Rect itself, so changing it later also changes what getBounds returns.
	 */
	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public void setTileX(int tileX) {
		this.tileX = tileX;
	}

	public void setTileY(int tileY) {
		this.tileY = tileY;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}

	public void setMarkerIndex(int markerIndex) {
		this.markerIndex = markerIndex;
	}
	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}

	/**
	 * Restores every field to its declared starting value. visible goes back to true, and the
	 * three object fields go back to null, so getters may return null after a reset. Keep this
	 * list in step with the field declarations when adding a field.
	 */
	public void reset() {
		lastSeen = 0;
		firstSeen = 0;
		elapsed = 0;
		latitude = 0;
		longitude = 0;
		offsetX = 0;
		offsetY = 0;
		tileX = 0;
		tileY = 0;
		zoom = 0;
		rotation = 0;
		scale = 0;
		pitch = 0;
		visible = true;
		hitCount = 0;
		pageIndex = 0;
		markerIndex = 0;
		flags = 0;
		duration = 0;
		deadline = 0;
		retryCount = 0;
		priority = 0;
		origin = null;
		target = null;
		bounds = null;
		anchor = 0;
		mode = 0;
		startTime = 0;
		delay = 0;
		startValue = 0;
		endValue = 0;
		startInt = 0;
		endInt = 0;
		deltaInt = 0;
		step = 0;
		startX = 0;
		startY = 0;
		endX = 0;
		endY = 0;
		deltaX = 0;
		deltaY = 0;
		snap = false;
		lastX = 0;
		lastY = 0;
		driveDuration = 0;
		driveDelay = 0;
		startHeading = 0;
		endHeading = 0;
		maxBound = null;
		minBound = null;
		viewRect = null;
		hAngleCheck = 0;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getMode() {
		return this.mode;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getElapsed() {
		return elapsed;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public long getFirstSeen() {
		return firstSeen;
	}

	public long getLastSeen() {
		return lastSeen;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public int getAnchor() {
		return anchor;
	}

	public int getFlags() {
		return flags;
	}

	public float getScale() {
		return scale;
	}

	public float getPitch() {
		return pitch;
	}

	public int getZoom() {
		return zoom;
	}

	public int getRotation() {
		return rotation;
	}

	public boolean isVisible() {
		return visible;
	}

	public FixedPoint getOrigin() {
		return origin;
	}

	public FixedPoint getTarget() {
		return target;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public Rect getBounds() {
		return bounds;
	}

	public int getTileX() {
		return tileX;
	}

	public int getTileY() {
		return tileY;
	}

	public int getHitCount() {
		return hitCount;
	}

	public int getMarkerIndex() {
		return markerIndex;
	}

	public long getDeadline() {
		return deadline;
	}

	public int getPriority() {
		return priority;
	}
}
