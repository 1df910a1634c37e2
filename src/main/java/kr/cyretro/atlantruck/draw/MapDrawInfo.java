package kr.cyretro.atlantruck.draw;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.Point2f;

/**
 * The map's draw state that ModuleDraw sends to the engine (sendDrawInfo writes the fields in
 * this order), keeps a saved copy of and restores. Every point is created here, so none is null.
 */
public class MapDrawInfo {
    public byte initFlag;
    public byte drawFlag;
    public byte touchFlag;
    public byte dragFlag;
    public byte zoomFlag;
    public byte rotateFlag;
    public byte tiltFlag;
    public byte animFlag;
    public byte viewMode;
    public byte mapModeViewType;
    public byte layerFlag;
    public byte mapScale;
    public byte northBound;
    public byte displayFlag;
    public byte orientation;
    public byte drawMode;
    public byte routeFlag;
    public byte poiFlag;
    public byte trafficFlag;
    public byte buildingFlag;
    public short viewLeft;
    public short viewTop;
    public short viewWidth;
    public short viewHeight;
    public int scaleDistance;
    public short zoomLevel;
    public short rotation;
    public float mapVAngle;
    public float headingAngle;
    public float scaleFactor;
    public Point2f startPos = new Point2f();
    public FixedPoint centerPos = new FixedPoint();
    public FixedPoint offsetPos = new FixedPoint();
    public Point2f centerFloatPos = new Point2f();
    public Point2f moveOffset = new Point2f();
    public int moveCount;
    public float dragStartX;
    public float dragStartY;
    public float dragEndX;
    public float dragEndY;
    public float mapLevel;
    public int touchX;
    public int touchY;
    public float zoomRatio;
    public int autoZoom;
    public float rotateOffsetX;
    public float rotateOffsetY;
    public float translateY;
    public float focalLength;
    public int scaleType;
    public float scaleRatio;

    /** The screen point that a refresh copies into the draw center. */
    public FixedPoint fixedCenter = new FixedPoint();
    /** The last position the renderer read back from the engine. */
    public Point2f lastPoint = new Point2f();
    public int saveScale;
}
