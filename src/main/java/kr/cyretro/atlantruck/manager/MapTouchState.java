package kr.cyretro.atlantruck.manager;

import android.graphics.Point;

/**
 * What the map is doing, shared by the gesture view, the renderer and MapManager (AppState.mapTouch):
 * the state (0 idle, 2 refresh, 3 fling, 4, 8 rotation, 9 scale, 10 tilt, 101 and 102 pitch steps,
 * 104 animations) and where the current touch started and now is.
 */
public class MapTouchState {
    private int state = 0;
    /** Set once the user moved the map by hand during guidance. */
    public boolean userMoved = false;
    /** Set while guidance hands the map over to the drive view; DriveChapter's map mode step then runs. */
    public boolean closing = false;
    private final Point startPoint = new Point();
    private final Point currentPoint = new Point();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartPoint(Point point) {
        startPoint.set(point.x, point.y);
    }

    public void setCurrentPoint(Point point) {
        currentPoint.set(point.x, point.y);
    }

    /** 0 is where the touch started, any other index where it is now. */
    public Point getPoint(int index) {
        return index == 0 ? startPoint : currentPoint;
    }

    /** A copy of where the touch is now. */
    public Point getTouchPoint() {
        return new Point(currentPoint);
    }

    /** A pinch begins: the map is in the scale state. */
    public void beginScale() {
        state = 9;
    }
}
