/*
 * Describes one route entry: scalar fields plus fixed-size arrays (9 road ids, and 10 each for
 * linkA, linkB and codes) whose used length is held in a separate count. copyFrom copies only the
 * counted prefixes into the existing arrays. reset zeroes the scalars and replaces the arrays with
 * new ones.
 */
package kr.cyretro.atlantruck.service;

import kr.cyretro.atlantruck.struct.LOCINFO;

public class RouteInfo
{
    public int type;
    public int kind;
    public int distance;
    public int time;
    public int	sectionId;
    public int	flags;
    /**
     * roadIds uses MAX_LINKS (9), while linkA, linkB and codes use MAX_NODES (10).
     */
    private static final int MAX_NODES      = 10;
    private static final int MAX_LINKS      = 9;
    public	int roadCount;
    public	int[] roadIds;
    public int linkCount;
    public int nodeCount;
    public int pointCount;
    public  int []		linkA;
    public  int[]		linkB;
    public  int[]		codes;
    public int codeCount;
    public  int flagBits;
    public int degree;
    public LOCINFO locInfo;

    public RouteInfo()
    {
        type    = 0;
        kind    = 0;
        distance= 0;
        time    = 0;
        flags   = 0;
        roadCount = 0;
        roadIds = new int[MAX_LINKS];
        linkCount = 0;
        nodeCount = 0;
        pointCount = 0;
        linkA   = new int[MAX_NODES];
        linkB   = new int[MAX_NODES];
        codes   = new int[MAX_NODES];
        codeCount = 0;
        flagBits = 0;
        locInfo = null;
    }
    /**
     * Copies the scalars and only the first roadCount, nodeCount, pointCount and codeCount slots,
     * so slots past those counts keep whatever this object held. The counts must not exceed 9 for
     * roads or 10 for the others, or an ArrayIndexOutOfBoundsException is thrown after a partial
     * copy. A null source leaves this object unchanged.
     */
    public	void	copyFrom(RouteInfo src )
    {
        if(src==null)return;
        type = src.type;
        kind = src.kind;
        distance = src.distance;
        time = src.time;
        sectionId = src.sectionId;
        flags = src.flags;
        roadCount = src.roadCount;
        for(int i=0; i< src.roadCount; i++) roadIds[i] = src.roadIds[i];
        nodeCount = src.nodeCount;
        pointCount = src.pointCount;
        codeCount = src.codeCount;
        // linkA is bounded by nodeCount but linkB by pointCount, so the two arrays can hold
        // different numbers of copied values.
        for(int i=0; i< src.nodeCount; i++) linkA[i] = src.linkA[i];
        for(int i=0; i< src.pointCount; i++) linkB[i] = src.linkB[i];

        for(int i=0; i< src.codeCount; i++) codes[i] = src.codes[i];
        flagBits = src.flagBits;
        degree = src.degree;
        linkCount = src.linkCount;
        // Only the reference is copied, so both objects share one LOCINFO.
        locInfo = src.locInfo;
    }

    /**
     * New arrays are created, so earlier references to the old arrays keep their contents.
     * sectionId is not reset and keeps its value.
     */
    public	void	reset()
    {
        type    = 0;
        kind    = 0;
        distance= 0;
        time    = 0;
        flags   = 0;
        roadCount = 0;
        roadIds = new int[MAX_LINKS];
        nodeCount = 0;
        pointCount = 0;
        codeCount = 0;
        linkA   = new int[MAX_NODES];
        linkB   = new int[MAX_NODES];
        codes   = new int[MAX_NODES];
        flagBits = 0;
        degree = 0;
        linkCount = 0;
        locInfo = null;
    }

}
