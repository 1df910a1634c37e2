package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.opengl.GLSurfaceView;

import kr.cyretro.atlantruck.draw.MapRenderer;

/**
 * The GL surface of the map: MapRenderer draws each frame of it.
 */
public class BaseMapView extends GLSurfaceView {

    public BaseMapView(Context context) {
        super(context);
        setRenderer(new MapRenderer());
    }
}
