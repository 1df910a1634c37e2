/*
 * Keeps the map renderer's camera and view state on the Java side and passes it to native code.
 * Each call packs values into a little-endian ByteBuffer and hands its array to
 * Natives.JNIModuleDraw with an integer opcode and an optional output array, then reads results
 * back from that output array. The live MapDrawInfo (drawInfo) is written by setters and sent
 * whole by sendDrawInfo or sendDrawInfoNoClear. copyServiceToSaved and resetDrawInfo take a
 * snapshot into savedDrawInfo and serviceDrawInfo, and restoreDrawInfo and restoreZoom read it
 * back. Map positions are either fixed-point ints (degrees times 1 << 19, that is 524288) or float
 * map points returned by native code.
 */
package kr.cyretro.atlantruck.draw;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import navigation.AppNavigator;
import navigation.ScreenInfo;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.jni.callback;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.obclass.HighwayPanel;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.struct.GridRange;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.KoreaBoundsChecker;

/**
 * Process-wide holder of the draw state, reached through getInstance; most methods also go through
 * getInstance() internally, so they act on that one instance whatever object they are called on.
 */
public class ModuleDraw {
    public static final int OP_CHAPTER_MAP = 20;
    public static final int OP_MODULE_RECT = 22;
    public static final int OP_SET_CENTER_MAP = 23;
    public static final int OP_SET_ROTATE_CENTER = 24;
    public static final int OP_SET_ZOOM_CENTER = 25;
    public static final int OP_SET_ZOOM_LEVEL = 26;
    public static final int OP_SET_SCREEN_CENTER = 27;
    public static final int OP_REQUEST_MAP_POINT = 2;
    public static final int OP_REQUEST_MAP_CENTER = 3;
    public static final int OP_REQUEST_FLOAT_POINT = 4;
    public static final int OP_SEND_MAP_VIEWPORT = 5;
    public static final int OP_SET_MAP_VIEW_MODE = 6;
    public static final int OP_FETCH_ZOOM_LEVEL = 7;
    public static final int OP_SET_MAP_BOUND = 8;
    public static final int OP_SEND_SPEED_INFO = 9;
    public static final int OP_MODULE_RESET = 10;
    public static final int OP_SEND_VEHICLE_INFO = 11;
    public static final int OP_SEND_FLOAT_COMMAND = 12;
    public static final int OP_SET_MAP_SCALE = 13;
    public static final int OP_FETCH_MAP_CENTER = 14;
    public static final int OP_SEND_POINT_PAIR = 15;
    public static final int OP_FETCH_MODULE_RECT = 16;
    public static final int OP_FETCH_VIEWPORT = 17;
    public static final int OP_SEND_DRAW_INFO_NO_CLEAR = 18;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final float ANGLE_FACTOR_A = 0.13f;
    public static final float ANGLE_FACTOR_B = 0.3f;
    public static final float ANGLE_FACTOR_C = 0.5f;
    public static final float ANGLE_FACTOR_D = 0.66f;
    public static final float ANGLE_FACTOR_E = 0.75f;
    public static final float ANGLE_FACTOR_F = 0.65f;
    public static final float ANGLE_FACTOR_G = 0.55f;
    private static final int OP_SET_NORTH_BOUND = 28;
    private static final int OP_SET_MAP_ROTATION = 29;
    private static final int OP_SET_MATCH_MODE = 30;
    private static final int OP_SET_MODE_VIEW_TYPE = 31;
    private static final int OP_RESERVED_32 = 32;
    private static final int OP_SET_ROTATE_OFFSET = 33;
    private static final int OP_GET_MAP_DISTANCE = 34;
    private static final int OP_SET_MAP_CENTER = 35;
    private static final int OP_RESERVED_36 = 36;
    private static final int OP_SET_TRANSFORM = 37;
    private static final int OP_SET_VIEWPORT_SIZE = 38;
    private static final int OP_GET_MAP_POINTS = 39;
    private static final int OP_RESERVED_40 = 40;
    private static final int OP_SET_SCREEN_OFFSET = 41;
    private static final int OP_FETCH_FLOAT_POINT = 42;
    private static final int OP_RESERVED_43 = 43;
    private static final int OP_SET_SAFE_CAMERA = 44;
    public static final int OP_RESERVED_45 = 45;
    public static final int OP_RESERVED_46 = 46;
    public static final int OP_RESERVED_47 = 47;
    public static final int OP_RESERVED_48 = 48;
    public static final int OP_SET_VIEWPORT_RECT = 49;
    public static final int OP_RESERVED_50 = 50;
    private static final int OP_SET_CENTER_MAP_EX = 51;
    private static final int OP_SET_ZOOM_CENTER_EX = 52;
    private static final int OP_SET_ROTATE_CENTER_EX = 53;
    private static final int OP_SET_TOUCH_MODE = 54;
    private static final int MODE_THREE = 1;
    private static final int MODE_FOUR = 2;
    /**
     * Created lazily by getInstance and never cleared in the code shown.
     */
    private static ModuleDraw instance = null;
    /**
     * Shared 152-byte array for the full draw-info packet; both sendDrawInfo variants clear and
     * refill it on every call, so its contents only mean something during one send.
     */
    ByteBuffer buffer = null;
    /**
     * AppState singleton taken once in the constructor; sendMapViewport and updateTouchFeedback
     * read full-screen, view-mode and safe-camera flags from it.
     */
    AppState mapStatus;
    /**
     * Live draw state. Setters change it in place, and native code sees the changes only when a
     * method sends them, either one value by opcode or the whole record through sendDrawInfo or
     * sendDrawInfoNoClear.
     */
    public MapDrawInfo drawInfo = new MapDrawInfo();
    private float targetAngle;
    private boolean tracking;
    private boolean locked;
    /**
     * Snapshot written by copyServiceToSaved and copySavedPosition and read back by
     * restoreDrawInfo and restoreZoom.
     */
    public MapDrawInfo savedDrawInfo = new MapDrawInfo();
    /**
     * Holds only mapVAngle and northBound, and only while MgrConfig.getValidServiceData() returns
     * 1; in that state copyServiceToSaved and restoreDrawInfo use it in place of savedDrawInfo for
     * those two fields.
     */
    public MapDrawInfo serviceDrawInfo = new MapDrawInfo();
    private callback.ChangeMapModeListener changeMapModeListener;
    private int unusedInt;

    private ModuleDraw() {
        // 152 bytes is exactly what sendDrawInfo writes: 20 single bytes, 4 shorts (28),
        // scaleDistance (32), zoomLevel and rotation (36), 5 floats (56), 4 fixed-point ints (72),
        // 4 floats (88), moveCount (92), 5 floats (112), 2 touch ints (120), zoomRatio (124),
        // autoZoom (128), 4 floats (144), scaleType (148), scaleRatio (152). Adding a field to the
        // packet without growing this makes the put calls throw BufferOverflowException.
        buffer = ByteBuffer.allocate(152);
        // Every buffer in this class uses little-endian order, so native code reads all packets
        // with a single byte layout.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        mapStatus = AppState.getInstance();
    }

    /**
     * The unlocked null check skips the lock once the instance exists; the second check inside the
     * class lock stops two first callers from each building one.
     */
    public static ModuleDraw getInstance() {
        if (instance == null) {
            synchronized (ModuleDraw.class) {
                if (instance == null) {
                    instance = new ModuleDraw();
                }
            }
        }
        return instance;
    }

    /** The heading the camera turns to; 0 counts as unset. */
    public float getTargetAngle() {
        return targetAngle;
    }

    public void setTargetAngle(float angle) {
        targetAngle = angle;
    }

    /** Redraws the map with the current draw state. */
    public void refresh() {
        MgrConfig.getInstance().DrawMap(true, true);
    }

    /** While the camera follows the car, touches move it off. */
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Marks a camera animation running (animFlag). */
    public void setAnimating(boolean animating) {
        drawInfo.animFlag = (byte) (animating ? 1 : 0);
    }

    /** Stops the running map animations. */
    public void stopAnimation() {
        MapManager.getInstance().clearAnimations();
    }

    public void setRenderMode(byte mode) {
        drawInfo.drawMode = mode;
    }

    /** 2D (displayFlag 0) or 3D (displayFlag 1) view, sent with the draw info. */
    public void set2DMode(int viewType) {
        drawInfo.displayFlag = 0;
        drawInfo.viewMode = (byte) viewType;
        sendDrawInfoNoClear();
    }

    public void set3DMode(int viewType) {
        drawInfo.displayFlag = 1;
        drawInfo.viewMode = (byte) viewType;
        sendDrawInfoNoClear();
    }

    public float getMapVAngle() {
        return drawInfo.mapVAngle;
    }

    /**
     * Packs both corners as four ints (16 bytes) and passes 10 as the second argument to
     * JNIChapterMap. The int that native code writes into the 4-byte info array is returned.
     */
    public int getChapterMapValue(FixedPoint pos0, FixedPoint pos1) {
        ByteBuffer info;
        ByteBuffer data;
        info = ByteBuffer.allocate(4);
        info.order(ByteOrder.LITTLE_ENDIAN);
        info.position(0);

        data = ByteBuffer.allocate(16);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(pos0.getX());
        data.putInt(pos0.getY());
        data.putInt(pos1.getX());
        data.putInt(pos1.getY());

        Natives.JNIChapterMap(data.array(), 10, info.array());

        // info still has position 0, so getInt reads the first four bytes that native code wrote
        // into its backing array.
        return info.getInt();
    }

    /**
     * Fetches two ints with OP_FETCH_MODULE_RECT and always returns true, whatever the values are.
     */
    public boolean getModuleDrawRect(IntPair pair) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_MODULE_RECT, buffer.array());

        // The result is read from the backing array of the local buffer, which hides the shared
        // field of the same name only inside this method.
        pair.first = buffer.getInt();
        pair.second = buffer.getInt();

        return true;
    }

    public FixedPoint getMapCenterPoint() {
        return drawInfo.centerPos;
    }

    /**
     * Converts degrees to fixed point by truncation, e.g. 127.5 * 524288 = 66846720, and sends it
     * with OP_SET_CENTER_MAP_EX. drawInfo.centerPos is not updated here.
     */
    public void setCenterMap(double x, double y) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt((int) (x * (1 << 19)));
        data.putInt((int) (y * (1 << 19)));

        Natives.JNIModuleDraw(data.array(), OP_SET_CENTER_MAP_EX, null);
    }

    /**
     * Sends a screen position and reads back 16 bytes: a fixed-point map point (two ints) followed
     * by a float map point (two floats).
     */
    public boolean requestMapCenter(int x, int y) {
        FixedPoint point = new FixedPoint();
        Point2f pt = new Point2f();
        ByteBuffer buffer;
        buffer = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        ByteBuffer mapData = ByteBuffer.allocate(16);
        mapData.order(order);
        buffer.putInt(x);
        buffer.putInt(y);

        Natives.JNIModuleDraw(buffer.array(), OP_REQUEST_MAP_CENTER, mapData.array());

        point.setX(mapData.getInt());
        point.setY(mapData.getInt());
        pt.posX = mapData.getFloat();
        pt.posY = mapData.getFloat();
        // Either returned coordinate being 0 counts as failure. On failure drawInfo is left
        // unchanged; on success the view is switched to viewMode 1 and both center forms are
        // stored.
        if (point.getX() != 0 && point.getY() != 0) {
            drawInfo.viewMode = 1;
            drawInfo.centerPos.set(point.getX(), point.getY());
            drawInfo.centerFloatPos.setPosition(pt.posX, pt.posY);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same degree-to-fixed-point packing as setCenterMap, sent as OP_SET_ROTATE_CENTER_EX. Only
     * native code learns the point; drawInfo is untouched.
     */
    public void setRotateCenter(double x, double y) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt((int) (x * (1 << 19)));
        data.putInt((int) (y * (1 << 19)));

        Natives.JNIModuleDraw(data.array(), OP_SET_ROTATE_CENTER_EX, null);
    }

    /**
     * Sends a float map point with literal opcode 23 and reads back a fixed-point point, which
     * becomes drawInfo.centerPos only when both coordinates are nonzero.
     */
    public boolean requestMapPoint(Point2f point) {
        FixedPoint out = new FixedPoint();

        ByteBuffer data = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        data.order(order);

        ByteBuffer info = ByteBuffer.allocate(8);
        info.order(order);

        data.putFloat(point.posX);
        data.putFloat(point.posY);

        Natives.JNIModuleDraw(data.array(), 23, info.array());

        out.setX(info.getInt());
        out.setY(info.getInt());

        if (out.getX() != 0 && out.getY() != 0) {
            drawInfo.centerPos.set(out.getX(), out.getY());
            return true;
        }

        return false;
    }

    /**
     * Zoom anchor in degrees, truncated to fixed point as in setCenterMap and sent with
     * OP_SET_ZOOM_CENTER_EX.
     */
    public void setZoomCenter(double x, double y) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt((int) (x * (1 << 19)));
        data.putInt((int) (y * (1 << 19)));

        Natives.JNIModuleDraw(data.array(), OP_SET_ZOOM_CENTER_EX, null);
    }

    /**
     * Same opcode 23 exchange as requestMapPoint, but it returns the native result even when it is
     * zero and never writes to drawInfo.
     */
    public FixedPoint convertToMapPoint(Point2f point) {
        FixedPoint out = new FixedPoint();

        ByteBuffer data = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        data.order(order);

        ByteBuffer info = ByteBuffer.allocate(8);
        info.order(order);

        data.putFloat(point.posX);
        data.putFloat(point.posY);

        Natives.JNIModuleDraw(data.array(), 23, info.array());

        out.setX(info.getInt());
        out.setY(info.getInt());

        return out;
    }

    /**
     * Sends the mode as one 4-byte int with OP_SET_TOUCH_MODE; no Java field records it.
     */
    public void setTouchMode(int mode) {
        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(mode);

        Natives.JNIModuleDraw(data.array(), OP_SET_TOUCH_MODE, null);
    }

    /**
     * Converts a fixed-point map position to a float map point with OP_REQUEST_FLOAT_POINT. result
     * is written only on success, so on failure callers keep whatever it already held.
     */
    public boolean requestFloatPoint(int x, int y, Point2f result) {
        Point2f pt = new Point2f();

        ByteBuffer buffer = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);

        ByteBuffer bufferOut = ByteBuffer.allocate(8);
        bufferOut.order(order);

        buffer.putInt(x);
        buffer.putInt(y);

        Natives.JNIModuleDraw(buffer.array(), OP_REQUEST_FLOAT_POINT, bufferOut.array());

        pt.posX = bufferOut.getFloat();
        pt.posY = bufferOut.getFloat();

        // Either float being exactly 0 counts as failure, so a real result with one axis at zero
        // would also be rejected.
        if (pt.posX != 0 && pt.posY != 0) {
            result.posX = pt.posX;
            result.posY = pt.posY;
            return true;
        }
        return false;
    }

    /**
     * Passes the four edges straight to native code with OP_SET_VIEWPORT_RECT. drawInfo's view
     * fields stay as they were, unlike in setViewportSize.
     */
    public void setViewportRect(GridRange gridRange) {
        ByteBuffer data = ByteBuffer.allocate(16);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(gridRange.left);
        data.putInt(gridRange.top);
        data.putInt(gridRange.right);
        data.putInt(gridRange.bottom);
        Natives.JNIModuleDraw(data.array(), OP_SET_VIEWPORT_RECT, null);
        data.clear();
    }

    /**
     * Like requestFloatPoint, but a successful result re-centers drawInfo on the given point, with
     * its float form taken from the reply.
     */
    public boolean requestCenterPoint(FixedPoint point) {
        Point2f pt = new Point2f();
        ByteBuffer buffer;
        buffer = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        ByteBuffer bufferOut = ByteBuffer.allocate(8);
        bufferOut.order(order);
        buffer.putInt(point.getX());
        buffer.putInt(point.getY());

        Natives.JNIModuleDraw(buffer.array(), OP_REQUEST_FLOAT_POINT, bufferOut.array());

        pt.posX = bufferOut.getFloat();
        pt.posY = bufferOut.getFloat();
        // Failure, meaning either float is 0, leaves both centerPos and centerFloatPos as they
        // were.
        if (pt.posX != 0 && pt.posY != 0) {
            drawInfo.centerPos.set(point.getX(), point.getY());
            drawInfo.centerFloatPos.setPosition(pt.posX, pt.posY);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Keeps the current screen height and changes only the width through setViewportSize.
     */
    public void setScreenWidthCenter(short width) {
        setViewportSize(width, (short) ScreenInfo.getInstance().getScreenHeight());
    }

    /**
     * Centers the map on a location record by converting its degree coordinates to fixed point.
     */
    public void moveToLocation(LOCINFO loc) {
        FixedPoint pt = new FixedPoint();

        // An entry count above 1 selects the m_nPoiCoord pair; 0 or 1 falls back to the
        // m_nEPoiCoord pair.
        if (loc.m_nEntCnt > 1) {
            pt.set((int) (loc.m_nPoiCoordX * (1 << 19)), (int) (loc.m_nPoiCoordY * (1 << 19)));
        } else {
            pt.set((int) (loc.m_nEPoiCoordX * (1 << 19)), (int) (loc.m_nEPoiCoordY * (1 << 19)));
        }

        ModuleDraw.getInstance().requestCenterPoint(pt);
        // The refresh flag is raised even when requestCenterPoint fails and the center did not
        // change.
        AppState.getInstance().needsRefresh = true;
    }

    /**
     * Sends left 0, the current viewTop, width and height as four 4-byte ints, then stores left,
     * width and height in drawInfo. viewTop is sent but never changed here.
     */
    public void setViewportSize(short width, short height) {
        ByteBuffer data;
        data = ByteBuffer.allocate(16);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(0);
        data.putInt(drawInfo.viewTop);
        data.putInt(width);
        data.putInt(height);

        drawInfo.viewLeft = 0;
        drawInfo.viewWidth = width;
        drawInfo.viewHeight = height;

        Natives.JNIModuleDraw(data.array(), OP_SET_VIEWPORT_SIZE, null);
    }

    /**
     * Fills drawInfo with start-up defaults and sends the whole record with opcode 1. Center
     * values that are already positive, and a positive scale and zoom, are kept.
     */
    public void initDrawInfo(Context context) {
        MapDrawInfo drawInfo;
        drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.initFlag = 1;
        MgrConfig.getInstance().GetValidServiceData();

        drawInfo.drawFlag = 1;
        drawInfo.touchFlag = 0;
        drawInfo.dragFlag = 0;
        drawInfo.zoomFlag = 0;
        drawInfo.rotateFlag = 0;
        drawInfo.tiltFlag = 0;
        drawInfo.animFlag = 0;

        // viewMode 1 survives the reset; every other value becomes 0.
        if (drawInfo.viewMode != 1) {
            drawInfo.viewMode = 0;
        }

        drawInfo.mapModeViewType = 0;
        drawInfo.layerFlag = 0;
        drawInfo.mapScale = 1;
        drawInfo.northBound = 0;
        drawInfo.displayFlag = 0;

        MgrConfig.getInstance();

        drawInfo.orientation = 0;
        ModuleDraw.getInstance().drawInfo.drawMode = (byte) ServerConfig.getDrawMode();

        drawInfo.routeFlag = 1;
        drawInfo.poiFlag = 1;

        drawInfo.trafficFlag = 0;
        drawInfo.buildingFlag = 0;

        drawInfo.viewLeft = 0;
        drawInfo.viewTop = 0;
        drawInfo.viewWidth = (short) ScreenInfo.getInstance().getScreenWidth();
        drawInfo.viewHeight = (short) ScreenInfo.getInstance().getScreenHeight();

        // If either value is not positive, both are replaced together. In navigator state 3 they
        // become scale 10000 and zoom 11; in any other state, 5000 and 12.
        if (drawInfo.scaleDistance <= 0 || drawInfo.zoomLevel <= 0) {
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                drawInfo.scaleDistance = 10000;
                drawInfo.zoomLevel = 11;
            } else {
                drawInfo.scaleDistance = 5000;
                drawInfo.zoomLevel = 12;
            }
        }

        drawInfo.rotation = 0;
        drawInfo.mapVAngle = 0;
        drawInfo.headingAngle = 0;
        drawInfo.scaleFactor = 0;

        // startPos, centerPos and centerFloatPos are replaced only on axes that are 0 or negative,
        // using fixed fallback values, so a valid earlier position is kept.
        Point2f point = drawInfo.startPos;

        if (point.posX <= 0) {
            point.posX = (float) 310320.3;
        }

        if (point.posY <= 0) {
            point.posY = (float) 552005.5;
        }

        if (drawInfo.centerPos.getX() <= 0) {
            drawInfo.centerPos.setX(66575471);
        }

        if (drawInfo.centerPos.getY() <= 0) {
            drawInfo.centerPos.setY(19695361);
        }

        drawInfo.offsetPos.setX(0);
        drawInfo.offsetPos.setY(0);

        point = drawInfo.centerFloatPos;
        if (point.posX <= 0) {
            point.posX = (float) 310320.3;
        }

        if (point.posY <= 0) {
            point.posY = (float) 552005.5;
        }

        point = drawInfo.moveOffset;
        point.posX = 0;
        point.posY = 0;

        drawInfo.moveCount = 0;
        drawInfo.dragStartX = 0;
        drawInfo.dragStartY = 0;
        drawInfo.dragEndX = 0;
        drawInfo.dragEndY = 0;
        drawInfo.mapLevel = 100;
        drawInfo.touchX = 0;
        drawInfo.touchY = 0;
        drawInfo.zoomRatio = 0;
        drawInfo.autoZoom = 1;
        drawInfo.rotateOffsetX = 0;
        drawInfo.rotateOffsetY = 0;

        // Camera projection values are copied from MgrConfig on every init, so changes there reach
        // native code on the next sendDrawInfo.
        drawInfo.translateY = MgrConfig.getInstance().fTranslateY;
        drawInfo.focalLength = MgrConfig.getInstance().fFocalLength;

        drawInfo.scaleType = 1;
        drawInfo.scaleRatio = 1;

        // resetMapMode sets mapScale back to 1 (already set above) before the record is packed, so
        // the sent packet always carries mapScale 1.
        ModuleDraw.getInstance().resetMapMode();

        ModuleDraw.getInstance().sendDrawInfo();
    }

    /**
     * Sends a float pixel offset with OP_SET_SCREEN_OFFSET; drawInfo keeps no copy of it.
     */
    public void setScreenOffset(float x, float y) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putFloat(x);
        data.putFloat(y);

        Natives.JNIModuleDraw(data.array(), OP_SET_SCREEN_OFFSET, null);
    }

    /**
     * Unlike setScreenOffset, this stores the offset in drawInfo first, so later full sends and
     * getMapRotationOffsetX and getMapRotationOffsetY agree with what native code was told.
     */
    public void setRotateOffset(float x, float y) {
        ModuleDraw.getInstance().drawInfo.rotateOffsetX = x;
        ModuleDraw.getInstance().drawInfo.rotateOffsetY = y;

        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putFloat(x);
        data.putFloat(y);

        Natives.JNIModuleDraw(data.array(), OP_SET_ROTATE_OFFSET, null);

    }

    /**
     * Bearing in degrees (0 north, clockwise, 0 to 360) from one fixed-point position (degrees
     * times 524288) to another; east-west distances shrink with the cosine of the latitude.
     */
    public float getAngleBetween(FixedPoint from, FixedPoint to) {
        // Fixed-point Y divided by 524288 gives degrees of latitude; the average of the two ends
        // sets the cosine factor.
        double lat = Math.toRadians((from.getY() + to.getY()) / 2.0 / 524288.0);
        double dx = (to.getX() - from.getX()) * Math.cos(lat);
        double dy = to.getY() - from.getY();
        // atan2 takes east as its first argument and north as its second, so a point due east (dx
        // > 0, dy = 0) gives 90 and due north gives 0.
        float angle = (float) Math.toDegrees(Math.atan2(dx, dy));
        // atan2 returns values from -180 to 180; a result due west, -90, becomes 270.
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * Stores the rotation in drawInfo truncated to a short and sends the full float, so 45.7 is
     * kept as 45 locally while native code gets 45.7.
     */
    public void setMapRotation(float degree) {
        MapDrawInfo drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.rotation = (short) (int) degree;

        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putFloat(degree);

        Natives.JNIModuleDraw(data.array(), OP_SET_MAP_ROTATION, null);
    }

    /**
     * Sends a fixed-point center with OP_SET_MAP_CENTER without changing drawInfo.centerPos;
     * resetDrawInfo relies on this to re-center native code only.
     */
    public void setMapCenter(FixedPoint point) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(point.getX());
        data.putInt(point.getY());

        Natives.JNIModuleDraw(data.array(), OP_SET_MAP_CENTER, null);
    }

    /**
     * Values 0 and 1 set northBound. Turning it on also sets headingAngle to 0 through
     * setMapDistance and float command 2. Any other value leaves northBound as it was but still
     * sends it.
     */
    public void setNorthBound(int value) {
        MgrConfig.getInstance();
        if (value == 0) {
            drawInfo.northBound = 0;
        } else {
            MgrConfig.getInstance();
            if (value == 1) {
                drawInfo.northBound = 1;

                ModuleDraw.getInstance().setMapDistance(0);
            }
        }

        ByteBuffer data;
        data = ByteBuffer.allocate(1);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        // northBound is a single byte, so the packet is 1 byte long.
        data.put(drawInfo.northBound);

        Natives.JNIModuleDraw(data.array(), OP_SET_NORTH_BOUND, null);
    }

    /**
     * Changes only the Java copy. Native code sees it at the next full send, or through
     * setZoomLevelAndSend.
     */
    public void setZoomLevel(short zoomLevel) {
        drawInfo.zoomLevel = zoomLevel;
    }

    /**
     * The short zoom level is widened to a 4-byte int for OP_SET_ZOOM_LEVEL.
     */
    public void setZoomLevelAndSend(short zoomLevel) {
        drawInfo.zoomLevel = zoomLevel;
        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);
        data.putInt(drawInfo.zoomLevel);
        Natives.JNIModuleDraw(data.array(), OP_SET_ZOOM_LEVEL, null);
    }

    /**
     * Sends the stored center in both forms, fixed-point ints then floats, 16 bytes in all.
     */
    public void sendScreenCenter() {
        ByteBuffer data;
        data = ByteBuffer.allocate(16);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(drawInfo.centerPos.getX());
        data.putInt(drawInfo.centerPos.getY());
        data.putFloat(drawInfo.centerFloatPos.posX);
        data.putFloat(drawInfo.centerFloatPos.posY);

        Natives.JNIModuleDraw(data.array(), OP_SET_SCREEN_CENTER, null);
    }

    /**
     * Writes AppState.safeCamera and sends 1 or 0 with OP_SET_SAFE_CAMERA. setSafeCameraFlag sets
     * a different AppState field with a different opcode.
     */
    public void setSafeCamera(boolean isSafeCamera) {
        AppState.getInstance().safeCamera = isSafeCamera;

        ByteBuffer buffer;
        buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(isSafeCamera == true ? MODE_ONE : MODE_NONE);

        Natives.JNIModuleDraw(buffer.array(), OP_SET_SAFE_CAMERA, null);
    }

    /**
     * Java copy only, with no native call.
     */
    public void setScaleDistance(int scaleDistance) {
        drawInfo.scaleDistance = scaleDistance;
    }

    /**
     * Stores the distance and sends it as one int with literal opcode 25.
     */
    public void setScaleDistanceAndSend(int scaleDistance) {
        drawInfo.scaleDistance = scaleDistance;

        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(drawInfo.scaleDistance);

        Natives.JNIModuleDraw(data.array(), 25, null);
    }

    /**
     * Only the first two ints reach native code, with opcode 0.
     */
    public void sendTouchEvent(int arg2, int arg3, int arg4, float arg5) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(arg2);
        data.putInt(arg3);

        Natives.JNIModuleDraw(data.array(), 0, null);
    }

    /**
     * Packs every MapDrawInfo field in the fixed order that native code expects, 152 bytes in all,
     * and sends it with opcode 1. Reordering, adding or changing the width of a put changes the
     * layout that native code reads.
     */
    public void sendDrawInfo() {
        // clear() resets position to 0 so the packet starts at byte 0 of the shared array; stale
        // bytes past the end are always overwritten because every call writes all 152.
        buffer.clear();
        buffer.put(drawInfo.initFlag);
        buffer.put(drawInfo.drawFlag);
        buffer.put(drawInfo.touchFlag);
        buffer.put(drawInfo.dragFlag);
        buffer.put(drawInfo.zoomFlag);
        buffer.put(drawInfo.rotateFlag);
        buffer.put(drawInfo.tiltFlag);
        buffer.put(drawInfo.animFlag);
        buffer.put(drawInfo.viewMode);
        buffer.put(drawInfo.mapModeViewType);
        buffer.put(drawInfo.layerFlag);
        buffer.put(drawInfo.mapScale);
        buffer.put(drawInfo.northBound);
        buffer.put(drawInfo.displayFlag);
        buffer.put(drawInfo.orientation);
        buffer.put(drawInfo.drawMode);
        buffer.put(drawInfo.routeFlag);
        buffer.put(drawInfo.poiFlag);
        buffer.put(drawInfo.trafficFlag);
        buffer.put(drawInfo.buildingFlag);
        // The four view fields are shorts, so widths above 32767 cannot be carried.
        buffer.putShort(drawInfo.viewLeft);
        buffer.putShort(drawInfo.viewTop);
        buffer.putShort(drawInfo.viewWidth);
        buffer.putShort(drawInfo.viewHeight);
        buffer.putInt(drawInfo.scaleDistance);
        buffer.putShort(drawInfo.zoomLevel);
        buffer.putShort(drawInfo.rotation);
        buffer.putFloat(drawInfo.mapVAngle);
        buffer.putFloat(drawInfo.headingAngle);
        buffer.putFloat(drawInfo.scaleFactor);
        buffer.putFloat(drawInfo.startPos.posX);
        buffer.putFloat(drawInfo.startPos.posY);
        buffer.putInt(drawInfo.centerPos.getX());
        buffer.putInt(drawInfo.centerPos.getY());
        buffer.putInt(drawInfo.offsetPos.getX());
        buffer.putInt(drawInfo.offsetPos.getY());
        buffer.putFloat(drawInfo.centerFloatPos.posX);
        buffer.putFloat(drawInfo.centerFloatPos.posY);
        buffer.putFloat(drawInfo.moveOffset.posX);
        buffer.putFloat(drawInfo.moveOffset.posY);
        buffer.putInt(drawInfo.moveCount);
        buffer.putFloat(drawInfo.dragStartX);
        buffer.putFloat(drawInfo.dragStartY);
        buffer.putFloat(drawInfo.dragEndX);
        buffer.putFloat(drawInfo.dragEndY);
        buffer.putFloat(drawInfo.mapLevel);
        buffer.putInt(drawInfo.touchX);
        buffer.putInt(drawInfo.touchY);
        buffer.putFloat(drawInfo.zoomRatio);
        buffer.putInt(drawInfo.autoZoom);
        buffer.putFloat(drawInfo.rotateOffsetX);
        buffer.putFloat(drawInfo.rotateOffsetY);
        buffer.putFloat(drawInfo.translateY);
        buffer.putFloat(drawInfo.focalLength);
        buffer.putInt(drawInfo.scaleType);
        buffer.putFloat(drawInfo.scaleRatio);
        // No output array: this call only pushes state to native code.
        Natives.JNIModuleDraw(buffer.array(), 1, null);
    }

    /**
     * Same 152-byte layout as sendDrawInfo, but sent with OP_SEND_DRAW_INFO_NO_CLEAR (18) instead
     * of opcode 1. The two must stay in step field for field.
     */
    public void sendDrawInfoNoClear() {
        buffer.clear();
        buffer.put(drawInfo.initFlag);
        buffer.put(drawInfo.drawFlag);
        buffer.put(drawInfo.touchFlag);
        buffer.put(drawInfo.dragFlag);
        buffer.put(drawInfo.zoomFlag);
        buffer.put(drawInfo.rotateFlag);
        buffer.put(drawInfo.tiltFlag);
        buffer.put(drawInfo.animFlag);
        buffer.put(drawInfo.viewMode);
        buffer.put(drawInfo.mapModeViewType);
        buffer.put(drawInfo.layerFlag);
        buffer.put(drawInfo.mapScale);
        buffer.put(drawInfo.northBound);
        buffer.put(drawInfo.displayFlag);
        buffer.put(drawInfo.orientation);
        buffer.put(drawInfo.drawMode);
        buffer.put(drawInfo.routeFlag);
        buffer.put(drawInfo.poiFlag);
        buffer.put(drawInfo.trafficFlag);
        buffer.put(drawInfo.buildingFlag);
        buffer.putShort(drawInfo.viewLeft);
        buffer.putShort(drawInfo.viewTop);
        buffer.putShort(drawInfo.viewWidth);
        buffer.putShort(drawInfo.viewHeight);
        buffer.putInt(drawInfo.scaleDistance);
        buffer.putShort(drawInfo.zoomLevel);
        buffer.putShort(drawInfo.rotation);
        buffer.putFloat(drawInfo.mapVAngle);
        buffer.putFloat(drawInfo.headingAngle);
        buffer.putFloat(drawInfo.scaleFactor);
        buffer.putFloat(drawInfo.startPos.posX);
        buffer.putFloat(drawInfo.startPos.posY);
        buffer.putInt(drawInfo.centerPos.getX());
        buffer.putInt(drawInfo.centerPos.getY());
        buffer.putInt(drawInfo.offsetPos.getX());
        buffer.putInt(drawInfo.offsetPos.getY());
        buffer.putFloat(drawInfo.centerFloatPos.posX);
        buffer.putFloat(drawInfo.centerFloatPos.posY);
        buffer.putFloat(drawInfo.moveOffset.posX);
        buffer.putFloat(drawInfo.moveOffset.posY);
        buffer.putInt(drawInfo.moveCount);
        buffer.putFloat(drawInfo.dragStartX);
        buffer.putFloat(drawInfo.dragStartY);
        buffer.putFloat(drawInfo.dragEndX);
        buffer.putFloat(drawInfo.dragEndY);
        buffer.putFloat(drawInfo.mapLevel);
        buffer.putInt(drawInfo.touchX);
        buffer.putInt(drawInfo.touchY);
        buffer.putFloat(drawInfo.zoomRatio);
        buffer.putInt(drawInfo.autoZoom);
        buffer.putFloat(drawInfo.rotateOffsetX);
        buffer.putFloat(drawInfo.rotateOffsetY);
        buffer.putFloat(drawInfo.translateY);
        buffer.putFloat(drawInfo.focalLength);
        buffer.putInt(drawInfo.scaleType);
        buffer.putFloat(drawInfo.scaleRatio);
        Natives.JNIModuleDraw(buffer.array(), OP_SEND_DRAW_INFO_NO_CLEAR, null);
    }

    /**
     * Sends a 24-byte packet of six ints: a start offset, a width, scale distance, zoom level,
     * view mode and a current-position flag. It also refreshes viewMode, and sometimes rotation
     * and heading, in drawInfo.
     */
    public void sendMapViewport() {
        ByteBuffer buffer = ByteBuffer.allocate(24);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);

        // Full screen uses the bare screen width. Otherwise the width is increased by a
        // dimension-resource amount chosen by the panels shown.
        if (mapStatus.isFullScreen) {
            buffer.putInt(0);
            buffer.putInt(ScreenInfo.getInstance().getScreenWidth());
        } else {
            int scrHeight;
            if (AppState.getInstance().isExpressMode || OverlayController.isActiveSync()) {
                // width / (width / dim) gives back about the dimension itself: with width 1080 and
                // a dimension of 90, 1080 / 12 = 90. The cast truncates any float remainder.
                scrHeight = (int) (((float) ScreenInfo.getInstance().getScreenWidth()
                        / ((float) ScreenInfo.getInstance().getScreenWidth() / AtlanSmart
                        .getDimensionRes(R.dimen.obtopbar_express_width_horizontal))));
            } else {
                // && binds tighter than ||, so the highway test needs all three highway
                // conditions, while the overlay view mode 2, the open route menu, and the nav
                // panel plus full radio layout each qualify alone.
                if (MgrConfig.getInstance().m_stDriveInfo.roadInfo.roadType == 1
                        && MgrConfig.getInstance().m_stHighwayInfo.entryCount >= 1
                        && HighwayPanel.getInstance().isExpanded()
                        || OverlayController.getViewMode() == 2
                        || MgrConfig.getInstance()._isAllRouteMenuOpen || (ObservableControlView.getInstance().isNaviPanelShown()
                        && RadiosManager.Companion.getInstance().getLayout().getViewmodelVisibleFull())) {
                    scrHeight = (int) (((float) ScreenInfo.getInstance().getScreenWidth()
                            / ((float) ScreenInfo.getInstance().getScreenWidth() / AtlanSmart
                            .getDimensionRes(R.dimen.obtopbar_express_width_horizontal))));
                } else {
                    scrHeight = (int) (((float) ScreenInfo.getInstance().getScreenWidth()
                            / ((float) ScreenInfo.getInstance().getScreenWidth() / AtlanSmart
                            .getDimensionRes(R.dimen.dp90))));
                }
            }

            buffer.putInt(0);
            buffer.putInt(ScreenInfo.getInstance().getScreenWidth() + scrHeight);

        }
        // zoomLevel is a short widened to a 4-byte int here, unlike the 2-byte field in the
        // draw-info packet.
        buffer.putInt(drawInfo.scaleDistance);
        buffer.putInt(drawInfo.zoomLevel);

        // viewMode is taken from AppState and stored in drawInfo before sending, so both agree
        // afterward.
        drawInfo.viewMode = (byte) mapStatus.getViewMode();
        buffer.putInt(drawInfo.viewMode);
        buffer.putInt(MgrConfig.getInstance()._isToCurrentPosOccurred ?
                1 : 0);

        // Runs after the packet is filled and changes no packed value. It updates drawInfo's
        // rotation and heading from the map-match heading unless the safe-camera flag is set or
        // the view type is 4.
        if (mapStatus.safeCameraFlag == false && MgrConfig.getInstance().m_nMapModeViewType != 4) {
            drawInfo.rotation = (short) MgrConfig.getInstance().m_MapMatchInfo.heading;
            drawInfo.headingAngle = MgrConfig.getInstance().m_MapMatchInfo.heading;
        }

        Natives.JNIModuleDraw(buffer.array(), OP_SEND_MAP_VIEWPORT, null);
    }

    /**
     * Sends OP_MODULE_RESET with no input or output.
     */
    public void sendModuleReset() {
        Natives.JNIModuleDraw(null, OP_MODULE_RESET, null);
    }

    /**
     * Converts a screen position to a fixed-point map point with OP_REQUEST_MAP_POINT. result is
     * written only when both coordinates are nonzero.
     */
    public boolean requestPointFromInts(int x, int y, FixedPoint result) {
        FixedPoint point = new FixedPoint();

        ByteBuffer dataBuf = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        dataBuf.order(order);

        ByteBuffer resultBuf = ByteBuffer.allocate(8);
        resultBuf.order(order);

        dataBuf.putInt(x);
        dataBuf.putInt(y);

        Natives.JNIModuleDraw(dataBuf.array(), OP_REQUEST_MAP_POINT,
                resultBuf.array());

        point.setX(resultBuf.getInt());
        point.setY(resultBuf.getInt());

        if (point.getX() != 0 && point.getY() != 0) {
            result.setX(point.getX());
            result.setY(point.getY());
        } else {
            return false;
        }

        return true;
    }

    /**
     * Writes AppState.safeCameraFlag, which sendMapViewport reads, and sends 1 or 0 with
     * OP_RESERVED_40.
     */
    public void setSafeCameraFlag(boolean isSafeCamera) {
        AppState.getInstance().safeCameraFlag = isSafeCamera;

        ByteBuffer buffer;
        buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(isSafeCamera == true ? MODE_ONE : MODE_NONE);

        Natives.JNIModuleDraw(buffer.array(), OP_RESERVED_40, null);
    }

    /**
     * Copies drawInfo into savedDrawInfo field by field so restoreDrawInfo can bring it back.
     * drawFlag and saveScale are not copied.
     */
    public void copyServiceToSaved() {
        savedDrawInfo.initFlag = drawInfo.initFlag;
        savedDrawInfo.touchFlag = drawInfo.touchFlag;
        savedDrawInfo.dragFlag = drawInfo.dragFlag;
        savedDrawInfo.zoomFlag = drawInfo.zoomFlag;
        savedDrawInfo.rotateFlag = drawInfo.rotateFlag;
        savedDrawInfo.tiltFlag = drawInfo.tiltFlag;
        savedDrawInfo.animFlag = drawInfo.animFlag;
        savedDrawInfo.viewMode = drawInfo.viewMode;
        savedDrawInfo.mapModeViewType = drawInfo.mapModeViewType;
        savedDrawInfo.layerFlag = drawInfo.layerFlag;
        savedDrawInfo.mapScale = drawInfo.mapScale;
        savedDrawInfo.displayFlag = drawInfo.displayFlag;
        savedDrawInfo.orientation = drawInfo.orientation;
        // drawMode is taken from ServerConfig, not drawInfo, so a restore brings back the
        // configured mode and not a mode set at run time.
        savedDrawInfo.drawMode = (byte) ServerConfig.getDrawMode();

        savedDrawInfo.routeFlag = drawInfo.routeFlag;
        savedDrawInfo.poiFlag = drawInfo.poiFlag;
        savedDrawInfo.trafficFlag = drawInfo.trafficFlag;
        savedDrawInfo.buildingFlag = drawInfo.buildingFlag;
        savedDrawInfo.viewLeft = drawInfo.viewLeft;
        savedDrawInfo.viewTop = drawInfo.viewTop;
        savedDrawInfo.viewWidth = drawInfo.viewWidth;
        savedDrawInfo.viewHeight = drawInfo.viewHeight;
        savedDrawInfo.scaleDistance = drawInfo.scaleDistance;
        savedDrawInfo.zoomLevel = drawInfo.zoomLevel;
        savedDrawInfo.rotation = drawInfo.rotation;

        // With valid service data the vertical angle and north-bound flag go to serviceDrawInfo,
        // and savedDrawInfo keeps its older values. restoreDrawInfo makes the same choice, so it
        // must see the same getValidServiceData() result.
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            serviceDrawInfo.mapVAngle = drawInfo.mapVAngle;
            serviceDrawInfo.northBound = drawInfo.northBound;
        } else {
            savedDrawInfo.mapVAngle = drawInfo.mapVAngle;
            savedDrawInfo.northBound = drawInfo.northBound;
        }

        savedDrawInfo.headingAngle = drawInfo.headingAngle;
        savedDrawInfo.scaleFactor = drawInfo.scaleFactor;

        savedDrawInfo.startPos.posX = drawInfo.startPos.posX;
        savedDrawInfo.startPos.posY = drawInfo.startPos.posY;

        savedDrawInfo.centerPos.setX(drawInfo.centerPos.getX());
        savedDrawInfo.centerPos.setY(drawInfo.centerPos.getY());
        savedDrawInfo.offsetPos.setX(drawInfo.offsetPos.getX());
        savedDrawInfo.offsetPos.setY(drawInfo.offsetPos.getY());

        savedDrawInfo.centerFloatPos.posX = drawInfo.centerFloatPos.posX;
        savedDrawInfo.centerFloatPos.posY = drawInfo.centerFloatPos.posY;

        savedDrawInfo.moveOffset.posX = drawInfo.moveOffset.posX;
        savedDrawInfo.moveOffset.posY = drawInfo.moveOffset.posY;

        savedDrawInfo.moveCount = drawInfo.moveCount;
        savedDrawInfo.dragStartX = drawInfo.dragStartX;
        savedDrawInfo.dragStartY = drawInfo.dragStartY;
        savedDrawInfo.dragEndX = drawInfo.dragEndX;
        savedDrawInfo.dragEndY = drawInfo.dragEndY;
        savedDrawInfo.mapLevel = drawInfo.mapLevel;
        savedDrawInfo.touchX = drawInfo.touchX;
        savedDrawInfo.touchY = drawInfo.touchY;
        savedDrawInfo.zoomRatio = drawInfo.zoomRatio;
        savedDrawInfo.autoZoom = drawInfo.autoZoom;
        savedDrawInfo.rotateOffsetX = drawInfo.rotateOffsetX;
        savedDrawInfo.rotateOffsetY = drawInfo.rotateOffsetY;
        savedDrawInfo.translateY = drawInfo.translateY;
        savedDrawInfo.focalLength = drawInfo.focalLength;
        savedDrawInfo.scaleType = drawInfo.scaleType;
        savedDrawInfo.scaleRatio = drawInfo.scaleRatio;
    }

    /**
     * Sends the value as an int with literal opcode 20; drawInfo is not changed.
     */
    public void setMapMode(int value) {
        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(value);

        Natives.JNIModuleDraw(data.array(), 20, null);

        data.clear();
    }

    /**
     * Saves only the two center forms, leaving the rest of savedDrawInfo alone.
     */
    public void copySavedPosition() {
        savedDrawInfo.centerPos.setX(ModuleDraw.getInstance().drawInfo.centerPos.getX());
        savedDrawInfo.centerPos.setY(ModuleDraw.getInstance().drawInfo.centerPos.getY());
        savedDrawInfo.centerFloatPos.posX = ModuleDraw.getInstance().drawInfo.centerFloatPos.posX;
        savedDrawInfo.centerFloatPos.posY = ModuleDraw.getInstance().drawInfo.centerFloatPos.posY;
    }

    /**
     * Stores the value in headingAngle and sends it as float command 2. setNorthBound uses this to
     * zero the heading.
     */
    public void setMapDistance(float distance) {
        ModuleDraw.getInstance().drawInfo.headingAngle = distance;

        ModuleDraw.getInstance().sendFloatCommand(2, distance);
    }

    /**
     * Copies savedDrawInfo back into drawInfo. It then centers on GPS when any is available,
     * otherwise fills non-positive centers with fallbacks, and sends the record with
     * OP_SEND_DRAW_INFO_NO_CLEAR.
     */
    public void restoreDrawInfo() {
        MapDrawInfo drawInfo = ModuleDraw.getInstance().drawInfo;

        drawInfo.initFlag = savedDrawInfo.initFlag;
        // drawFlag is forced to 1 because copyServiceToSaved never saves it.
        drawInfo.drawFlag = 1;
        drawInfo.touchFlag = savedDrawInfo.touchFlag;
        drawInfo.dragFlag = savedDrawInfo.dragFlag;
        drawInfo.zoomFlag = savedDrawInfo.zoomFlag;
        drawInfo.rotateFlag = savedDrawInfo.rotateFlag;
        drawInfo.tiltFlag = savedDrawInfo.tiltFlag;
        drawInfo.animFlag = savedDrawInfo.animFlag;
        drawInfo.viewMode = savedDrawInfo.viewMode;
        drawInfo.mapModeViewType = savedDrawInfo.mapModeViewType;
        drawInfo.layerFlag = savedDrawInfo.layerFlag;
        drawInfo.mapScale = savedDrawInfo.mapScale;
        drawInfo.displayFlag = savedDrawInfo.displayFlag;
        drawInfo.orientation = savedDrawInfo.orientation;
        drawInfo.drawMode = savedDrawInfo.drawMode;

        drawInfo.routeFlag = savedDrawInfo.routeFlag;
        drawInfo.poiFlag = savedDrawInfo.poiFlag;
        drawInfo.trafficFlag = savedDrawInfo.trafficFlag;
        drawInfo.buildingFlag = savedDrawInfo.buildingFlag;
        drawInfo.viewLeft = savedDrawInfo.viewLeft;
        drawInfo.viewTop = savedDrawInfo.viewTop;
        drawInfo.viewWidth = savedDrawInfo.viewWidth;
        drawInfo.viewHeight = savedDrawInfo.viewHeight;

        // A snapshot with no scale or zoom, such as one never taken, falls back to 10000 and 11
        // independently for each field.
        if (savedDrawInfo.scaleDistance == 0) {
            drawInfo.scaleDistance = 10000;
        } else {
            drawInfo.scaleDistance = savedDrawInfo.scaleDistance;
        }

        if (savedDrawInfo.zoomLevel == 0) {
            drawInfo.zoomLevel = 11;
        } else {
            drawInfo.zoomLevel = savedDrawInfo.zoomLevel;
        }

        // Must mirror the branch in copyServiceToSaved, or the angle and north-bound flag come
        // from the wrong snapshot.
        if (MgrConfig.getInstance().getValidServiceData() == 1) {
            ModuleDraw.getInstance().drawInfo.mapVAngle = serviceDrawInfo.mapVAngle;
            ModuleDraw.getInstance().drawInfo.northBound = serviceDrawInfo.northBound;
        } else {
            drawInfo.northBound = savedDrawInfo.northBound;
            drawInfo.mapVAngle = savedDrawInfo.mapVAngle;
        }

        drawInfo.headingAngle = savedDrawInfo.headingAngle;
        drawInfo.scaleFactor = savedDrawInfo.scaleFactor;

        drawInfo.rotation = savedDrawInfo.rotation;

        Point2f endPoint = new Point2f();

        FixedPoint curPoint = new FixedPoint();

        // A positive longitude or latitude is enough; GPS degrees are turned into fixed point by
        // truncation, e.g. 37.5 * 524288 = 19660800.
        if ((MgrConfig.getInstance().m_GpsInfo.longitude > 0.0) || (MgrConfig.getInstance().m_GpsInfo.latitude > 0.0)) {
            int x = (int) (MgrConfig.getInstance().m_GpsInfo.longitude * (1 << 19));
            curPoint.setX(x);

            x = (int) (MgrConfig.getInstance().m_GpsInfo.latitude * (1 << 19));
            curPoint.setY(x);

            // If the conversion fails, endPoint keeps its freshly constructed values, and those
            // are still written to startPos and centerFloatPos below.
            ModuleDraw.getInstance().requestFloatPoint(curPoint.getX(), curPoint.getY(), endPoint);

            // startPos takes the float map point returned for the GPS position.
            ModuleDraw.getInstance().drawInfo.startPos.posX = endPoint.posX;
            ModuleDraw.getInstance().drawInfo.startPos.posY = endPoint.posY;
            ModuleDraw.getInstance().drawInfo.centerPos.set(curPoint.getX(), curPoint.getY());
            ModuleDraw.getInstance().drawInfo.centerFloatPos.setPosition(endPoint.posX, endPoint.posY);
        } else {
            // Without GPS, only the axes that are 0 or negative are replaced with fixed fallbacks.
            // These differ from the ones initDrawInfo uses.
            Point2f startPoint = ModuleDraw.getInstance().drawInfo.startPos;

            if (ModuleDraw.getInstance().drawInfo.startPos.posX <= 0.0f) {
                startPoint.posX = (float) 310282.12;
            }

            if (ModuleDraw.getInstance().drawInfo.startPos.posY <= 0.0f) {
                startPoint.posY = (float) 551232.56;
            }

            if (ModuleDraw.getInstance().drawInfo.centerPos.getX() <= 0) {
                ModuleDraw.getInstance().drawInfo.centerPos.setX(66575294);
            }

            if (ModuleDraw.getInstance().drawInfo.centerPos.getY() <= 0) {
                ModuleDraw.getInstance().drawInfo.centerPos.setY(19691708);
            }

            if (ModuleDraw.getInstance().drawInfo.centerFloatPos.posX <= 0.0f) {
                startPoint = ModuleDraw.getInstance().drawInfo.centerFloatPos;
                startPoint.posX = (float) 310282.12;
            }

            if (ModuleDraw.getInstance().drawInfo.centerFloatPos.posY <= 0.0f) {
                ModuleDraw.getInstance().drawInfo.centerFloatPos.posY = (float) 551232.56;
            }
        }

        // moveOffset is zeroed and then overwritten from the snapshot, so the saved offset wins;
        // moveCount alone is reset to 0.
        ModuleDraw.getInstance().drawInfo.moveOffset.posX = 0.0f;
        ModuleDraw.getInstance().drawInfo.moveOffset.posY = 0.0f;
        ModuleDraw.getInstance().drawInfo.offsetPos.setX(savedDrawInfo.offsetPos.getX());
        ModuleDraw.getInstance().drawInfo.offsetPos.setY(savedDrawInfo.offsetPos.getY());

        ModuleDraw.getInstance().drawInfo.moveOffset.posX = savedDrawInfo.moveOffset.posX;
        ModuleDraw.getInstance().drawInfo.moveOffset.posY = savedDrawInfo.moveOffset.posY;
        ModuleDraw.getInstance().drawInfo.moveCount = 0;
        ModuleDraw.getInstance().drawInfo.dragStartX = savedDrawInfo.dragStartX;
        ModuleDraw.getInstance().drawInfo.dragStartY = savedDrawInfo.dragStartY;
        ModuleDraw.getInstance().drawInfo.dragEndX = savedDrawInfo.dragEndX;
        ModuleDraw.getInstance().drawInfo.dragEndY = savedDrawInfo.dragEndY;
        ModuleDraw.getInstance().drawInfo.mapLevel = savedDrawInfo.mapLevel;
        ModuleDraw.getInstance().drawInfo.touchX = savedDrawInfo.touchX;
        ModuleDraw.getInstance().drawInfo.touchY = savedDrawInfo.touchY;
        ModuleDraw.getInstance().drawInfo.zoomRatio = savedDrawInfo.zoomRatio;
        ModuleDraw.getInstance().drawInfo.autoZoom = savedDrawInfo.autoZoom;
        ModuleDraw.getInstance().drawInfo.rotateOffsetX = savedDrawInfo.rotateOffsetX;
        ModuleDraw.getInstance().drawInfo.rotateOffsetY = savedDrawInfo.rotateOffsetY;
        ModuleDraw.getInstance().drawInfo.translateY = savedDrawInfo.translateY;
        ModuleDraw.getInstance().drawInfo.focalLength = savedDrawInfo.focalLength;
        ModuleDraw.getInstance().drawInfo.scaleType = savedDrawInfo.scaleType;
        ModuleDraw.getInstance().drawInfo.scaleRatio = savedDrawInfo.scaleRatio;

        Log.e("rover", "MoudlueDraw m_pDrawMapInfo.fMapVAngle::" + ModuleDraw.getInstance().drawInfo.mapVAngle
                + ", m_pDrawMapInfo.bNorthBound::" + ModuleDraw.getInstance().drawInfo.northBound);

        // mapScale is reset to 1 after the copy, overriding the saved mapScale.
        resetMapMode();

        sendDrawInfoNoClear();
    }

    /**
     * Stores the level in drawInfo.mapLevel (a float) and sends it as an int with literal opcode
     * 24.
     */
    public void setMapLevel(int level) {
        MapDrawInfo drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.mapLevel = level;

        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(level);

        Natives.JNIModuleDraw(data.array(), 24, null);

        data.clear();
    }

    /**
     * Restores only the zoom level, falling back to 11 when the snapshot holds 0, then sends the
     * full record.
     */
    public void restoreZoom() {
        if (savedDrawInfo.zoomLevel == 0) {
            drawInfo.zoomLevel = 11;
        } else {
            drawInfo.zoomLevel = savedDrawInfo.zoomLevel;
        }

        resetMapMode();

        sendDrawInfoNoClear();
    }

    /**
     * Rebuilds drawInfo from defaults and the current position without sending it, then snapshots
     * the result into savedDrawInfo. The snapshot is what a later restoreDrawInfo restores.
     */
    public void resetDrawInfo(@NonNull Context context) {
        MapDrawInfo drawInfo;
        drawInfo = ModuleDraw.getInstance().drawInfo;

        drawInfo.initFlag = 1;

        MgrConfig.getInstance().GetValidServiceData();

        drawInfo.drawFlag = 1;

        drawInfo.touchFlag = 0;
        drawInfo.dragFlag = 0;
        drawInfo.zoomFlag = 0;
        drawInfo.rotateFlag = 0;
        drawInfo.tiltFlag = 0;
        drawInfo.animFlag = 0;

        if (drawInfo.viewMode != 1) {
            drawInfo.viewMode = 0;
        }

        drawInfo.mapModeViewType = 0;
        drawInfo.layerFlag = 0;
        drawInfo.displayFlag = 0;

        MgrConfig.getInstance();

        drawInfo.orientation = 0;

        MapDrawInfo infoTemp = ModuleDraw.getInstance().drawInfo;
        infoTemp.drawMode = (byte) ServerConfig.getDrawMode();

        drawInfo.routeFlag = 1;
        drawInfo.poiFlag = 1;

        drawInfo.trafficFlag = 0;
        drawInfo.buildingFlag = 0;

        drawInfo.viewLeft = 0;
        drawInfo.viewTop = 0;
        drawInfo.viewWidth = (short) ScreenInfo.getInstance().getScreenWidth();
        drawInfo.viewHeight = (short) ScreenInfo.getInstance().getScreenHeight();

        // In navigator state 3, rotation, heading and scale factor are kept; in all other states
        // they are zeroed.
        if (AppNavigator.getInstance().getCurrentStateId() != 3) {
            drawInfo.rotation = 0;
            drawInfo.headingAngle = 0;
            drawInfo.scaleFactor = 0;
        }

        // Both GPS values must be 0 or negative for the fallback branch; otherwise the fixed-point
        // GPS position is range-checked.
        if ((MgrConfig.getInstance().m_GpsInfo.latitude <= 0.0)
                && (MgrConfig.getInstance().m_GpsInfo.longitude <= 0.0)) {
            Point2f startPoint;
            startPoint = drawInfo.startPos;

            if (drawInfo.startPos.posX <= 0.0f) {
                startPoint.posX = (float) 310282.12;
            }

            if (drawInfo.startPos.posY <= 0.0f) {
                startPoint.posY = (float) 551232.56;
            }

            if (drawInfo.centerPos.getX() <= 0) {
                drawInfo.centerPos.setX(66575294);
            }

            if (drawInfo.centerPos.getY() <= 0) {
                drawInfo.centerPos.setY(19691708);
            }

            if (drawInfo.centerFloatPos.posX <= 0.0f) {
                startPoint = drawInfo.centerFloatPos;
                startPoint.posX = (float) 310282.12;
            }

            if (drawInfo.centerFloatPos.posY <= 0.0f) {

                startPoint = drawInfo.centerFloatPos;

                startPoint.posY = (float) 551232.56;
            }
        } else {
            // For example, longitude 127.5 gives 66846720, which falls inside the range checked
            // below.
            FixedPoint curPoint = new FixedPoint();

            int x = (int) (MgrConfig.getInstance().m_GpsInfo.longitude * (1 << 19));
            curPoint.setX(x);

            x = (int) (MgrConfig.getInstance().m_GpsInfo.latitude * (1 << 19));
            curPoint.setY(x);

            // 124..132 E, 33..40 N in 1/524288-degree units
            if (curPoint.getX() >= 65011712 && curPoint.getX() <= 69206016
                    && curPoint.getY() >= 17301504 && curPoint.getY() <= 20971520) {
                Point2f endPoint = new Point2f();

                // When map matching is fixed or the simulation mode is 1, the map-matched position
                // replaces raw GPS as both the converted point and the center.
                if (!MgrConfig.getInstance().m_bFixMapMatching
                        && MgrConfig.getInstance().GetSimulationMode() != 1) {
                    ModuleDraw.getInstance().requestFloatPoint(curPoint.getX(), curPoint.getY(), endPoint);
                } else {
                    ModuleDraw.getInstance().requestFloatPoint(MgrConfig.getInstance().m_MapMatchInfo.position.getX(),
                            MgrConfig.getInstance().m_MapMatchInfo.position.getY(), endPoint);
                    curPoint = MgrConfig.getInstance().m_MapMatchInfo.position;
                }

                // Only native code is re-centered here; drawInfo.centerPos keeps its earlier value
                // in this branch.
                ModuleDraw.getInstance().setMapCenter(curPoint);

                // If requestFloatPoint failed, endPoint keeps its freshly constructed values, and
                // those are still stored in startPos.
                ModuleDraw.getInstance().drawInfo.startPos.posX = endPoint.posX;
                ModuleDraw.getInstance().drawInfo.startPos.posY = endPoint.posY;
            } else {
                // A position outside the range replaces all three positions with the fixed
                // fallbacks, even when they held positive values.
                drawInfo.startPos.posX = (float) 310282.12;
                drawInfo.startPos.posY = (float) 551232.56;
                drawInfo.centerPos.setX(66575294);
                drawInfo.centerPos.setY(19691708);
                drawInfo.centerFloatPos.posX = (float) 310282.12;
                drawInfo.centerFloatPos.posY = (float) 551232.56;
            }
        }

        ModuleDraw.getInstance().drawInfo.offsetPos.setX(0);
        ModuleDraw.getInstance().drawInfo.offsetPos.setY(0);

        drawInfo.moveOffset.posX = 0.0f;
        drawInfo.moveOffset.posY = 0.0f;

        drawInfo.moveCount = 0;
        drawInfo.dragStartX = 0;
        drawInfo.dragStartY = 0;
        drawInfo.dragEndX = 0;
        drawInfo.dragEndY = 0;
        drawInfo.mapLevel = 100;
        drawInfo.touchX = 0;
        drawInfo.touchY = 0;
        drawInfo.zoomRatio = 0;
        drawInfo.autoZoom = 1;

        drawInfo.translateY = MgrConfig.getInstance().fTranslateY;
        drawInfo.focalLength = MgrConfig.getInstance().fFocalLength;
        drawInfo.scaleType = 1;

        drawInfo.scaleRatio = 1;

        resetMapMode();

        // The snapshot is taken last, so savedDrawInfo holds the reset values; mapVAngle and
        // northBound may go to serviceDrawInfo instead.
        copyServiceToSaved();
    }

    public short getMapDirection() {
        return ModuleDraw.getInstance().drawInfo.rotation;
    }

    public void setMapCenterFloat(float x, float y) {
        ModuleDraw.getInstance().drawInfo.centerFloatPos.setPosition(x, y);
    }

    /**
     * Reads 16 bytes with OP_FETCH_MAP_CENTER. The layout is two floats followed by two
     * fixed-point ints, the reverse of sendScreenCenter.
     */
    public void fetchMapCenter() {
        ByteBuffer outBuffer = ByteBuffer.allocate(16);
        outBuffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_MAP_CENTER, outBuffer.array());

        outBuffer.position(0);

        // Java evaluates arguments left to right, so the first getFloat reads X and the second Y;
        // the next line then reads the ints at offsets 8 and 12.
        ModuleDraw.getInstance().drawInfo.centerFloatPos.setPosition(outBuffer.getFloat(), outBuffer.getFloat());

        ModuleDraw.getInstance().drawInfo.centerPos.set(outBuffer.getInt(), outBuffer.getInt());
    }

    /**
     * Sends two fixed-point points, a pixel rect and three floats with OP_SET_TRANSFORM: 16 + 16 +
     * 12 = 44 bytes.
     */
    public void sendRectCommand(FixedPoint pos0, FixedPoint pos1, Rect rect, float mapWidth, float mapHeight,
                                float densityDpi) {
        ByteBuffer data;
        data = ByteBuffer.allocate(44);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(pos0.getX());
        data.putInt(pos0.getY());
        data.putInt(pos1.getX());
        data.putInt(pos1.getY());

        data.putInt(rect.left);
        data.putInt(rect.top);
        data.putInt(rect.right);
        data.putInt(rect.bottom);

        data.putFloat(mapWidth);
        data.putFloat(mapHeight);
        data.putFloat(densityDpi);

        Natives.JNIModuleDraw(data.array(), OP_SET_TRANSFORM, null);
    }

    /**
     * Same exchange as getModuleDrawRect with the same result, and it also always returns true.
     */
    public boolean getModuleDrawRectCopy(IntPair pair) {
        ByteBuffer outBuffer = ByteBuffer.allocate(8);
        outBuffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_MODULE_RECT, outBuffer.array());

        pair.first = outBuffer.getInt();
        pair.second = outBuffer.getInt();

        return true;
    }

    /**
     * Packet of an int mode followed by a float value. Modes 1, 2 and 3 are used by setMapVAngle,
     * setMapDistance and setMapScaleFloat, each of which stores the value in its own drawInfo
     * field first.
     */
    public void sendFloatCommand(int commandMode, float value) {
        ByteBuffer data;
        data = ByteBuffer.allocate(8);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(commandMode);
        data.putFloat(value);

        Natives.JNIModuleDraw(data.array(), OP_SEND_FLOAT_COMMAND, null);
    }

    /**
     * Builds inclusive edges from drawInfo alone with no native call, and always returns true.
     */
    public boolean getViewportRect(GridRange gridRange) {
        gridRange.left = drawInfo.viewLeft;
        gridRange.top = drawInfo.viewTop;

        int width = drawInfo.viewWidth;
        int height = drawInfo.viewHeight;

        Log.d("skyline2", "지도 viewport left " + gridRange.left + " top = " + gridRange.top + " width " + width
                + " height " + height);

        // Edges are inclusive: left 0 and width 1080 give right 1079; a width of 0 gives right =
        // left - 1.
        gridRange.right = gridRange.left + width - 1;
        gridRange.bottom = gridRange.top + height - 1;

        Log.d("skyline2", "지도 viewport right " + gridRange.right + " bottom = " + gridRange.bottom);

        return true;
    }

    /**
     * Sends the viewport height, zoom, scale and heading as 18 bytes (4 + 4 + 2 + 4 + 4) with
     * OP_SEND_SPEED_INFO, unless a guard below returns first.
     */
    public void sendSpeedInfo(int speed) {
        AppState appState = AppState.getInstance();
        // Nothing is sent in view mode 1, while skipSpeedInfo is set, or while MapManager reports
        // animation 2 active.
        if (appState.getViewMode() == 1) {
            return;
        }

        if (appState.skipSpeedInfo) {
            return;
        }

        if (MapManager.getInstance().isAnimActive(2) == true) {
            return;
        }

        ByteBuffer data = ByteBuffer.allocate(18);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(0);
        data.putInt(ScreenInfo.getInstance().getScreenHeight());
        // zoomLevel is packed as a 2-byte short here, while sendMapViewport and sendVehicleInfo
        // send it as 4 bytes.
        data.putShort(drawInfo.zoomLevel);
        data.putInt(drawInfo.scaleDistance);

        // The safe-camera service flag in view mode 0 sends heading 0; in all other cases the
        // stored headingAngle goes out.
        if (MgrConfig.getInstance().m_bSafeCameraSVC == true && AppState.getInstance()
                .getViewMode() == 0) {
            data.putFloat(0);
        } else {
            data.putFloat(drawInfo.headingAngle);
        }
        Natives.JNIModuleDraw(data.array(), OP_SEND_SPEED_INFO, null);
    }

    /**
     * Overwrites all four edges with the ints that native code writes for OP_FETCH_VIEWPORT;
     * drawInfo is not updated.
     */
    public void fetchViewportRect(GridRange pos) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_VIEWPORT, buffer.array());

        pos.left = buffer.getInt();
        pos.top = buffer.getInt();
        pos.right = buffer.getInt();
        pos.bottom = buffer.getInt();
    }

    /**
     * Stores the scale byte and sends it as a 1-byte packet with OP_SET_MAP_SCALE.
     */
    public void setMapScale(byte scale) {
        ModuleDraw.getInstance().drawInfo.mapScale = scale;

        ByteBuffer data;
        data = ByteBuffer.allocate(1);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.put(scale);

        Natives.JNIModuleDraw(data.array(), OP_SET_MAP_SCALE, null);

        data.clear();
    }

    /** Moves the drawn map sideways by x pixels (opcode 41), e.g. beside a side panel. */
    public void setMapOffsetX(int x) {
        setScreenOffset(x, 0.0f);
    }

    public float getMapRotationOffsetX() {
        return ModuleDraw.getInstance().drawInfo.rotateOffsetX;
    }

    /**
     * Sends a 24-byte packet with OP_SEND_VEHICLE_INFO: fixed-point point, float point, scale
     * distance and zoom. The point is the map-matched vehicle in view mode 0 on navigator states
     * 117 or 104, and the stored map center otherwise.
     */
    public void sendVehicleInfo() {
        ByteBuffer data = ByteBuffer.allocate(24);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        if (AppState.getInstance().getViewMode() == 0
                && (AppNavigator.getInstance().getCurrentStateId() == 117
                || AppNavigator.getInstance().getCurrentStateId() == 104)) {

            // In the vehicle branch, a position outside the bounds checked by KoreaBoundsChecker,
            // or a scale or zoom that is not positive, returns without sending anything.
            if (KoreaBoundsChecker.isOutsideKorea(MgrConfig.getInstance().m_MapMatchInfo.position.getX(),
                    MgrConfig.getInstance().m_MapMatchInfo.position.getY())) {
                return;
            }
            if (ModuleDraw.getInstance().drawInfo.scaleDistance <= 0 || ModuleDraw.getInstance().drawInfo.zoomLevel <= 0) {
                return;
            }

            Point2f outPos[] = new Point2f[1];
            outPos[0] = new Point2f();

            // If the conversion fails, outPos[0] keeps its freshly constructed values, and those
            // are sent as the float point.
            ModuleDraw.getInstance().requestFloatPoint(MgrConfig.getInstance().m_MapMatchInfo.position.getX(), MgrConfig
                    .getInstance().m_MapMatchInfo.position.getY(), outPos[0]);

            data.putInt(MgrConfig.getInstance().m_MapMatchInfo.position.getX());
            data.putInt(MgrConfig.getInstance().m_MapMatchInfo.position.getY());
            data.putFloat(outPos[0].posX);
            data.putFloat(outPos[0].posY);
            outPos[0] = null;
            data.putInt(drawInfo.scaleDistance);
            data.putInt(drawInfo.zoomLevel);
            Natives.JNIModuleDraw(data.array(), OP_SEND_VEHICLE_INFO, null);

        } else {
            // Outside the vehicle branch the stored center is sent as it is, with no conversion
            // call and no bounds check.
            data.putInt(drawInfo.centerPos.getX());
            data.putInt(drawInfo.centerPos.getY());
            data.putFloat(drawInfo.centerFloatPos.posX);
            data.putFloat(drawInfo.centerFloatPos.posY);
            data.putInt(drawInfo.scaleDistance);
            data.putInt(drawInfo.zoomLevel);
            Natives.JNIModuleDraw(data.array(), OP_SEND_VEHICLE_INFO, null);

        }

    }

    public float getMapRotationOffsetY() {
        return ModuleDraw.getInstance().drawInfo.rotateOffsetY;
    }

    /**
     * Calls MgrConfig.GetValidServiceData() and sets mapScale back to 1 without sending anything;
     * callers send the record afterward.
     */
    public void resetMapMode() {
        MgrConfig.getInstance().GetValidServiceData();

        ModuleDraw.getInstance().drawInfo.mapScale = 1;
    }

    /**
     * Sends two fixed-point points with OP_GET_MAP_POINTS and reads four ints back, the first two
     * into pair0 and the next two into pair1.
     */
    public void fetchPointPair(FixedPoint center, FixedPoint startPt, IntPair pair0, IntPair pair1) {
        ByteBuffer dataBuffer = ByteBuffer.allocate(16);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        dataBuffer.order(order);

        ByteBuffer readBuffer = ByteBuffer.allocate(16);
        readBuffer.order(order);

        dataBuffer.putInt(center.getX());
        dataBuffer.putInt(center.getY());
        dataBuffer.putInt(startPt.getX());
        dataBuffer.putInt(startPt.getY());

        Natives.JNIModuleDraw(dataBuffer.array(), OP_GET_MAP_POINTS, readBuffer.array());

        pair0.first = readBuffer.getInt();
        pair0.second = readBuffer.getInt();

        pair1.first = readBuffer.getInt();
        pair1.second = readBuffer.getInt();
    }

    /**
     * Stores the byte in viewMode and sends it widened to a 4-byte int; a negative byte is
     * sign-extended, so -1 arrives as -1.
     */
    public void setMapViewType(byte viewBound) {
        MapDrawInfo drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.viewMode = viewBound;

        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(viewBound);

        Natives.JNIModuleDraw(data.array(), OP_SET_MAP_VIEW_MODE, null);

        data.clear();
    }

    public short getZoomLevel() {
        return ModuleDraw.getInstance().drawInfo.zoomLevel;
    }

    /**
     * Writes the mode into northBound, the same field setNorthBound sets, and sends it as one byte
     * with OP_SET_MATCH_MODE.
     */
    public void setMapMatchMode(byte mode) {
        ModuleDraw.getInstance().drawInfo.northBound = mode;

        ByteBuffer data;
        data = ByteBuffer.allocate(1);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.put(drawInfo.northBound);

        Natives.JNIModuleDraw(data.array(), OP_SET_MATCH_MODE, null);
    }

    /**
     * Reads a 4-byte zoom from native code and stores it through setZoomLevel.
     */
    public short fetchZoomLevel() {
        ByteBuffer outBuffer = ByteBuffer.allocate(4);
        outBuffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_ZOOM_LEVEL, outBuffer.array());

        // The cast to short keeps the low 16 bits, so a value above 32767 would wrap.
        setZoomLevel((short) outBuffer.getInt());

        return getZoomLevel();
    }

    /**
     * Sends the bound as an int with OP_SET_MAP_BOUND; no Java field records it.
     */
    public void setMapBound(int mapBound) {
        ByteBuffer data;
        data = ByteBuffer.allocate(4);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.putInt(mapBound);

        Natives.JNIModuleDraw(data.array(), OP_SET_MAP_BOUND, null);

        data.clear();
    }

    public short getMapModeFlag() {
        return (short) ModuleDraw.getInstance().drawInfo.viewMode;
    }

    /**
     * Stores the scale in scaleFactor and sends it as float command 3.
     */
    public void setMapScaleFloat(float scale) {
        drawInfo.scaleFactor = scale;

        ModuleDraw.getInstance().sendFloatCommand(3, scale);
    }

    public int getScaleDistance() {
        return ModuleDraw.getInstance().drawInfo.scaleDistance;
    }

    /**
     * Sends four floats, 16 bytes, with OP_SEND_POINT_PAIR; only x and y are logged.
     */
    public void sendPointPair(float x, float y, float a, float b) {
        Log.d("jdoe", "ModuleDraw x=" + x + ", y=" + y);
        ByteBuffer data;
        data = ByteBuffer.allocate(16);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putFloat(x);
        data.putFloat(y);
        data.putFloat(a);
        data.putFloat(b);

        Natives.JNIModuleDraw(data.array(), OP_SEND_POINT_PAIR, null);
    }

    /**
     * Picks the current position as a fixed-point point. The map-matched position comes first when
     * fixed matching is on and both coordinates are positive, then GPS when both degrees are
     * positive, then native code's float point converted back.
     */
    public FixedPoint getCurrentPoint() {
        FixedPoint result = new FixedPoint();

        if (MgrConfig.getInstance().m_bFixMapMatching == true
                && MgrConfig.getInstance().m_MapMatchInfo.position.getX() > 0
                && MgrConfig.getInstance().m_MapMatchInfo.position.getY() > 0) {
            result.setX(MgrConfig.getInstance().m_MapMatchInfo.position.getX());
            result.setY(MgrConfig.getInstance().m_MapMatchInfo.position.getY());
        } else if (MgrConfig.getInstance().m_GpsInfo.longitude > 0
                && MgrConfig.getInstance().m_GpsInfo.latitude > 0) {
            int centerX = (int) (MgrConfig.getInstance().m_GpsInfo.longitude * (1 << 19));
            result.setX(centerX);
            int centerY = (int) (MgrConfig.getInstance().m_GpsInfo.latitude * (1 << 19));
            result.setY(centerY);
        } else {
            // This fallback makes two native calls, OP_FETCH_FLOAT_POINT then opcode 23, and
            // returns the converted point even if it is zero.
            result = getInstance().convertToMapPoint(fetchMapFloatPoint());
        }

        return result;
    }

    /**
     * Zeroes positions, scale and zoom, and sends the result with opcode 1, unlike initDrawInfo
     * and resetDrawInfo, which keep or fill positions. Here drawFlag is 0, displayFlag is 1,
     * rotation is 1, autoZoom is 0 and the view type comes from MgrConfig.
     */
    public void resetDrawInfoFull(Context context) {
        MapDrawInfo drawInfo;
        drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.initFlag = 1;
        drawInfo.drawFlag = 0;
        drawInfo.touchFlag = 0;
        drawInfo.dragFlag = 0;
        drawInfo.zoomFlag = 0;
        drawInfo.rotateFlag = 0;
        drawInfo.tiltFlag = 0;
        drawInfo.animFlag = 0;
        drawInfo.viewMode = 0;
        drawInfo.mapModeViewType = (byte) MgrConfig.getInstance().m_nMapModeViewType;
        drawInfo.layerFlag = 0;
        drawInfo.mapScale = 1;
        drawInfo.northBound = 0;
        drawInfo.displayFlag = 1;

        MgrConfig.getInstance();

        drawInfo.orientation = 0;
        drawInfo.drawMode = 1;

        drawInfo.routeFlag = 1;
        drawInfo.poiFlag = 1;

        drawInfo.trafficFlag = 0;
        drawInfo.buildingFlag = 0;

        drawInfo.viewLeft = 0;
        drawInfo.viewTop = 0;

        drawInfo.viewWidth = (short) ScreenInfo.getInstance().getScreenWidth();
        drawInfo.viewHeight = (short) ScreenInfo.getInstance().getScreenHeight();

        // scaleDistance and zoomLevel are 0 after this. initDrawInfo treats those as unset and
        // replaces them, while sendVehicleInfo refuses to send in its vehicle branch.
        drawInfo.scaleDistance = 0;
        drawInfo.zoomLevel = 0;
        drawInfo.rotation = 1;
        drawInfo.mapVAngle = 0;
        drawInfo.headingAngle = 0;
        drawInfo.scaleFactor = 0;

        Point2f[] point2fs = new Point2f[1];
        point2fs[0] = new Point2f();

        // startPos comes from the map-matched position; if the conversion fails, it takes the
        // freshly constructed values of point2fs[0].
        getInstance().requestFloatPoint(MgrConfig.getInstance().m_MapMatchInfo.position.getX(), MgrConfig
                .getInstance().m_MapMatchInfo.position.getY(), point2fs[0]);
        drawInfo.startPos.posX = point2fs[0].posX;
        drawInfo.startPos.posY = point2fs[0].posY;
        drawInfo.centerPos.setX(0);
        drawInfo.centerPos.setY(0);

        drawInfo.offsetPos.setX(0);
        drawInfo.offsetPos.setY(0);
        drawInfo.centerFloatPos.posX = 0.0f;
        drawInfo.centerFloatPos.posY = 0.0f;
        drawInfo.moveOffset.posX = 0.0f;
        drawInfo.moveOffset.posY = 0.0f;

        drawInfo.moveCount = 0;
        drawInfo.dragStartX = 0;
        drawInfo.dragStartY = 0;
        drawInfo.dragEndX = 0;
        drawInfo.dragEndY = 0;
        drawInfo.mapLevel = 100;
        drawInfo.touchX = 0;
        drawInfo.touchY = 0;
        drawInfo.zoomRatio = 0;
        drawInfo.autoZoom = 0;
        drawInfo.rotateOffsetX = 0;
        drawInfo.rotateOffsetY = 0;

        drawInfo.translateY = MgrConfig.getInstance().fTranslateY;
        drawInfo.focalLength = MgrConfig.getInstance().fFocalLength;
        drawInfo.scaleType = 1;
        drawInfo.scaleRatio = 1;

        ModuleDraw.getInstance().sendDrawInfo();
    }

    public int getMapViewWidth() {
        return ModuleDraw.getInstance().drawInfo.viewWidth;
    }

    /**
     * Stores the value in drawInfo.saveScale and logs it; it is not sent to native code or copied
     * into snapshots.
     */
    public void setSaveScale(int scale) {
        ModuleDraw.getInstance().drawInfo.saveScale = scale;

        DebugLog.logDebug("[AtlanDegug] ModuleDraw.java :: SetSaveScale : m_pDrawMapInfo.nSaveScale : " + ModuleDraw
                .getInstance().drawInfo.saveScale);
    }

    /**
     * Reads a 4-byte float with opcode 32 and stores it in headingAngle before returning it.
     */
    public float fetchHeadingAngle() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, 32, buffer.array());

        ModuleDraw.getInstance().drawInfo.headingAngle = buffer.getFloat();

        return ModuleDraw.getInstance().drawInfo.headingAngle;
    }

    /**
     * Java copy only; it reaches native code at the next full draw-info send.
     */
    public void setMapOrientation(byte orientation) {
        ModuleDraw.getInstance().drawInfo.orientation = orientation;
    }

    /**
     * Sends two fixed-point points (16 bytes) with OP_GET_MAP_DISTANCE and returns the single
     * float that native code writes back.
     */
    public float measureMapDistance(FixedPoint pos0, FixedPoint pos1) {

        ByteBuffer buffer = ByteBuffer.allocate(16);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        buffer.position(0);

        ByteBuffer outBuffer = ByteBuffer.allocate(4);
        outBuffer.order(order);
        outBuffer.position(0);

        buffer.putInt(pos0.getX());
        buffer.putInt(pos0.getY());
        buffer.putInt(pos1.getX());
        buffer.putInt(pos1.getY());

        Natives.JNIModuleDraw(buffer.array(), OP_GET_MAP_DISTANCE, outBuffer.array());

        return outBuffer.getFloat();
    }

    /**
     * Keeps MgrConfig and drawInfo in agreement on the view type, then sends it as one byte;
     * values outside the byte range are truncated by the cast.
     */
    public void setMapModeViewType(int viewType) {
        MgrConfig.getInstance().m_nMapModeViewType = viewType;

        MapDrawInfo drawInfo = ModuleDraw.getInstance().drawInfo;
        drawInfo.mapModeViewType = (byte) viewType;

        ByteBuffer data = ByteBuffer.allocate(1);
        data.order(ByteOrder.LITTLE_ENDIAN);

        data.put(drawInfo.mapModeViewType);

        Natives.JNIModuleDraw(data.array(), OP_SET_MODE_VIEW_TYPE, null);

        data.clear();
    }

    /**
     * Reads two floats with OP_FETCH_FLOAT_POINT into a new Point2f; left-to-right argument
     * evaluation gives X then Y.
     */
    public Point2f fetchMapFloatPoint() {
        ByteBuffer outBuffer = ByteBuffer.allocate(8);
        outBuffer.order(ByteOrder.LITTLE_ENDIAN);

        Natives.JNIModuleDraw(null, OP_FETCH_FLOAT_POINT, outBuffer.array());

        outBuffer.position(0);

        Point2f point = new Point2f();

        point.setPosition(outBuffer.getFloat(), outBuffer.getFloat());

        return point;
    }

    /**
     * Sends x, y and the touch flag as 1 or 0, 12 bytes in all, with literal opcode 36.
     */
    public void sendTouchPoint(int x, int y, boolean isREITouched) {
        DebugLog.logTagged("tag", "SetTouchPoint x : " + x + " , y : " + y + ", isREITouched : " + isREITouched);
        ByteBuffer data = ByteBuffer.allocate(12);
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);

        data.putInt(x);
        data.putInt(y);
        data.putInt(isREITouched == true ? 1 : 0);

        Natives.JNIModuleDraw(data.array(), 36, null);
    }

    public Point2f getMapOffsetPoint() {
        return ModuleDraw.getInstance().drawInfo.centerFloatPos;
    }

    /**
     * Stores the vertical angle and sends it as float command 1; getMapVAngle reads the stored
     * copy.
     */
    public void setMapVAngle(float angle) {
        ModuleDraw.getInstance().drawInfo.mapVAngle = angle;

        ModuleDraw.getInstance().sendFloatCommand(1, angle);
    }

    public short getMapModeShort() {
        return (short) ModuleDraw.getInstance().drawInfo.northBound;
    }

    /**
     * Animates the view width from its current value toward the screen width, or toward the screen
     * width plus state when not full screen.
     */
    public void updateTouchFeedback(int state) {
        AppState appState = mapStatus;

        if (appState.isFullScreen) {
            // Cancelling animation 256 first keeps a single width animation queued when this is
            // called again before the last one ends.
            MapManager.getInstance().cancelAnim(256);
            MapManager.getInstance().addAnim(256, 0L, 500L, drawInfo.viewWidth, ScreenInfo
                    .getInstance().getScreenWidth());
            MapManager.getInstance().refreshAnimations();
        } else {
            MapManager.getInstance().cancelAnim(256);
            MapManager.getInstance().addAnim(256, 0L, 500L, drawInfo.viewWidth, ScreenInfo.getInstance().getScreenWidth() +
                    state);

            // When not full screen, state 11 leaves the animation queued without calling
            // refreshAnimations.
            if (AppNavigator.getInstance().getCurrentStateId() != 11) {
                MapManager.getInstance().refreshAnimations();
            }
        }
    }

    public float getMapScaleValue() {
        return ModuleDraw.getInstance().drawInfo.scaleFactor;
    }

    /**
     * Sets the fixed-point center in Java only; native code is not told.
     */
    public void setMapPoint(int x, int y) {
        ModuleDraw.getInstance().drawInfo.centerPos.set(x, y);
    }

    public int getSaveScale() {
        DebugLog.logDebug("[AtlanDegug] ModuleDraw.java :: GetSaveScale : m_pDrawMapInfo.nSaveScale : " + ModuleDraw
                .getInstance().drawInfo.saveScale);

        return ModuleDraw.getInstance().drawInfo.saveScale;
    }

    /**
     * Sends a fixed-point point with literal opcode 22, copies the two ints returned into pair,
     * and always returns true.
     */
    public boolean requestPointPair(FixedPoint point, IntPair pair) {
        ByteBuffer dataBuffer = ByteBuffer.allocate(8);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        dataBuffer.order(order);

        ByteBuffer readBuffer = ByteBuffer.allocate(8);
        readBuffer.order(order);

        dataBuffer.putInt(point.getX());
        dataBuffer.putInt(point.getY());

        Natives.JNIModuleDraw(dataBuffer.array(), 22, readBuffer.array());

        pair.first = readBuffer.getInt();
        pair.second = readBuffer.getInt();

        return true;
    }

    public enum ModuleDrawState {
        MODULEDRAW_NULL,
        MODULEDRAW_INIT,
        MODULEDRAW_READY,
        MODULEDRAW_RUN,
        MODULEDRAW_FINISH,
        MODULEDRAW_TERM_REQ,
        MODULEDRAW_TERM
    }


}
