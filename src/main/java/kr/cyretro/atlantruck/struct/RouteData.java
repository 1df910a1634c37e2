/*
 * Aggregate record of many typed arrays and scalar fields. Only meta, the three IntPairs and stats
 * are created up front; total has no initializer and starts at 0.
 */
package kr.cyretro.atlantruck.struct;

public class RouteData {
    public short kind = 0;
    public int flags = 0;
    public SignalBlock meta = new SignalBlock();
    public int seq = 0;
    /**
     * This field and every array field after it start null, so callers must assign them before
     * indexing.
     */
    public RouteSegment[] events;
    public int total;
    public UnitInfo[] units;
    public TrackInfo[] tracks;
    public SlotInfo[] slots;
    public MiscInfo[] channels;
    public IndexRecord[] entries;
    public GroupInfo[] groups;
    public ShortPair[] shorts;
    public StateRecord[] boxes;
    public IntPair first = new IntPair();
    public IntPair second = new IntPair();
    public IntPair third = new IntPair();
    public MatrixBuffer stats = new MatrixBuffer();
    public int size = 0;
    public int limit = 0;
    public int pos = 0;
    public int cursor = 0;
    public short mode = 0;
    public short level = 0;
    public short code = 0;
    public int offset = 0;
    public int baseValue = 0;
}
