/*
 * Holds a route table with 100 entry slots and 50 guide slots, every slot created at construction,
 * plus fixed small arrays and a 2-by-6 matrix. copyFrom copies another table into this one slot by
 * slot through RouteInfo.copyFrom, so no RouteInfo is shared between tables. The source must have
 * arrays at least as large as these.
 */
package kr.cyretro.atlantruck.service;

import java.lang.reflect.Array;

public class RouteTable
{
    private static final int    DIM_PAIR = 2;
    private static final int MAX_GUIDES     = 50;
    private static final int MAX_ENTRIES    = 100;
    private static final int	MAX_CODES		= 15;
    public  int[]	range;
    public int[]	bounds;
    public String name;
    public int entryCount;
    public RouteInfo entries[];
    public int guideCount;
    public RouteInfo guides[];
    public int status;
    public int version;
    public int displayMode;
    public  int[]	codes;
    public  final int[][]	matrix;

    public RouteTable()
    {
        range = new int[    2 ];
        bounds = new int[    2 ];
        name = "";
        entryCount = 0;
        entries = new RouteInfo[MAX_ENTRIES];
        for(int i=0; i< MAX_ENTRIES; i++)   entries[i]  = new RouteInfo();
        guideCount = 0;
        guides = new RouteInfo[MAX_GUIDES];
        for(int i=0; i< MAX_GUIDES; i++)    guides[i]  = new RouteInfo();
        status = 0;
        version = 0;
        codes = new int[MAX_CODES];
        // Same as new int[2][6]. The field is final, so only its contents change.
        matrix = ( int[][] )Array.newInstance(int.class,DIM_PAIR ,6);
    }

    public	void	copyFrom( RouteTable src )
    {
        if(src==null) return;

        for(int i=0; i< DIM_PAIR; i++){
            range[i] = src.range[i];
            bounds[i] = src.bounds[i];
        }

        name = src.name;

        // Clamps the count, so a source with 120 entries gives entryCount 100, and entries past
        // the first 100 are not copied.
        if( src.entryCount > MAX_ENTRIES )  this.entryCount= MAX_ENTRIES;
        else                                this.entryCount = src.entryCount;

        for( int i = 0; i< this.entryCount; i++ ) {
            // reset first clears slots past the source's counts, which RouteInfo.copyFrom would
            // otherwise leave holding older data.
            entries[i].reset();
            entries[i].copyFrom(src.entries[i]);
        }

        // guideCount is not clamped and guides are not reset first, so a source with more than 50
        // guides throws ArrayIndexOutOfBoundsException, and slots past the copied counts keep
        // older values.
        guideCount = src.guideCount;

        for(int i=0; i< src.guideCount; i++){
            guides[i].copyFrom(src.guides[i]);
        }

        status = src.status;
        this.version = src.version;
        displayMode = src.displayMode;

        // All 15 codes are copied, with no count limiting them.
        for(int i=0; i< MAX_CODES; i++) codes[i] = src.codes[i];

        for(int i=0;i<DIM_PAIR; i++) {
            for(int j=0; j<6; j++)
                matrix[i][j] = src.matrix[i][j];
        }
    }
}
