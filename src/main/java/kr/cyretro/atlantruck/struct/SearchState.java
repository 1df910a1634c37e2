package kr.cyretro.atlantruck.struct;

import android.graphics.Rect;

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

	public long getDuration() {
		return this.duration;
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
