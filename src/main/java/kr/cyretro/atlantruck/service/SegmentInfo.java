/*
 * Holds one segment's id, road type, length, start point, speed limit and up to 15 node values
 * with their count. copyFrom fills this object from another without sharing any of its objects.
 */
package kr.cyretro.atlantruck.service;

import kr.cyretro.atlantruck.common.FixedPoint;

public class SegmentInfo
{
    public int id;
    public int roadType;
    public int length;
    public FixedPoint startPoint;
    public int speedLimit;
    public int[]	nodes;
    public int nodeCount;

    public	SegmentInfo()
    {
        id          = 0;
        length      = 0;
        startPoint  = new FixedPoint( 0, 0 );
        speedLimit  = 0;
        nodes       = new int[ 15 ];
        nodeCount   = 0;
        roadType    = 0;
    }

    /**
     * Copies the start point's x and y into this object's own FixedPoint, so the two stay
     * separate. All 15 nodes are copied whatever nodeCount says, so the source's nodes array needs
     * at least 15 slots. A null source throws NullPointerException.
     */
    public void	copyFrom( SegmentInfo srcInfo )
    {
        id  = srcInfo.id;
        length = srcInfo.length;
        startPoint.setX(srcInfo.startPoint.getX());
        startPoint.setY(srcInfo.startPoint.getY());
        speedLimit = srcInfo.speedLimit;
        for(int i=0; i<this.nodes.length; i++)
        {
            this.nodes[i]   = srcInfo.nodes[i];
        }
        nodeCount =     srcInfo.nodeCount;
        roadType =      srcInfo.roadType;
    }

}
