/*
 * Holds one section's start and end indices, a closed flag, first and last values, and small fixed
 * arrays (6 bounds, 2 offsets, 3 ranges and 3 levels) created in the constructor.
 */
package kr.cyretro.atlantruck.service;

public class SectionInfo2
{
    public int startIndex;
    public int endIndex;
    public int[] bounds;
    public boolean closed;
    public int[] offsets;
    public int[] ranges;
    public int[] levels;
    public int first;
    public int last;

    public	SectionInfo2()
    {
        startIndex  = 0;
        endIndex    = 0;
        bounds      = new int[ 6 ];
        closed      = false;
        offsets     = new int[ 2 ];
        ranges      = new int[ 3 ];
        levels      = new int[ 3 ];
        first       = 0;
        last        = 0;
    }
}
