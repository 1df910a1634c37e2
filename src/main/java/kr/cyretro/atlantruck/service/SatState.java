package kr.cyretro.atlantruck.service;

import java.lang.reflect.Array;

import kr.cyretro.atlantruck.common.FixedPoint;

/**
 * The next two turns of the guided route (NavState.gpsState), entry 0 the next one: count is how
 * many are known, ids their turn codes, snrs the distances (m) to them, elevations their route
 * indices, azimuths their sub codes; table holds two rows of six lane values.
 */
public class SatState {

    public FixedPoint origin;
    public int count;
    public  int[]	ids;
    public  int[]	snrs;
    public int[]	elevations;
    public int[]	azimuths;
    public final int[][]	table;
    public int index;

    public	SatState()
    {
        origin          = new FixedPoint( 0, 0 );
        count           = 0;
        // Each per-satellite array holds two entries, the same as the two rows of table.
        ids             = new int[    2 ];
        snrs            = new int[    2 ];
        elevations      = new int[    2 ];
        azimuths        = new int[    2 ];
        // This builds a rectangular int[2][6]. final fixes the reference only, not the contents.
        table           = ( int[][] )Array.newInstance(int.class,2 ,6);
        index           = 0;
    }

}
