/*
 * Keeps per-row values as 29 parallel primitive arrays, one per column, so row i of the table is
 * the set of values at index i in every column. The constructor and allocate both give all columns
 * the same length, and clear sets all of them to null. The fields are public and are reassigned
 * whole, so any reference taken to a column array goes stale after allocate or clear. Adding a
 * column means adding it to the constructor, clear and allocate, or the equal-length rule stops
 * holding.
 */
package kr.cyretro.atlantruck.service;

/**
 * Every array gets the same length, so one index addresses the matching slot in all 29 columns.
 */
public class ColumnArrays {
    public int[] ids;
    public int[] codes;
    public long[] timestamps;
    public byte[] bytes;

    public int[] lengths;
    public int[] offsets;
    public int[] widths;
    public int[] heights;

    public int[] xs;
    public int[] ys;
    public int[] zs;

    public int[] levels;
    public int[] types;
    public int[] kinds;
    public int[] counts;
    public int[] indices;

    public int[] ranks;
    public int[] scores;
    public int[] sizes;
    public int[] colors;

    public byte[] tags;
    public byte[] marks;
    public byte[] labels;

    public int[] weights;
    public long[] durations;
    public int[] angles;
    public int[] distances;
    public int[] tollGateIds;
    public int[] tollRateFlags;

    /**
     * size 0 gives empty arrays, and a negative size throws NegativeArraySizeException. Each row
     * costs 112 bytes (23 ints, 2 longs, 4 bytes), so size 1000 needs about 112,000 bytes of array
     * data.
     */
    public ColumnArrays(int size)
    {
         // Each column gets its own new array, so no two fields share storage, and every slot
         // starts at 0.
         ids        = new int[ size ];
         codes      = new int[ size ];
        timestamps  = new long[ size ];
         bytes      = new byte[ size ];
         lengths    = new int[ size ];
         offsets    = new int[ size ];
         widths = new int[ size ];
        heights = new int[ size ];
            xs = new int[ size ];
            ys = new int[ size ];
            zs = new int[ size ];
        levels = new int[ size ];
        types = new int[ size ];
        kinds = new int[ size ];
        counts = new int[ size ];
        indices = new int[ size ];
        ranks = new int[ size ];
        scores = new int[ size ];
        sizes = new int[ size ];
        colors = new int[ size ];
        tags = new byte[ size ];
        marks = new byte[ size ];
        labels = new byte[ size ];
        weights = new int[ size ];
        durations = new long[ size ];
        angles = new int[ size ];
        distances = new int[ size ];
        tollGateIds = new int[ size ];
        tollRateFlags = new int[ size ];
    }

    /**
     * Drops all 29 columns to null. Until allocate runs again, indexing any column throws
     * NullPointerException.
     */
    public void clear()
    {
        ids = null;
        codes = null;
        timestamps = null;
        bytes = null;
        lengths = null;
        offsets = null;
        widths = null;
        heights = null;
        xs = null;
        ys = null;
        zs = null;
        levels = null;
        types = null;
        kinds = null;
        counts = null;
        indices = null;
        ranks = null;
        scores = null;
        sizes = null;
        colors = null;
        tags = null;
        marks = null;
        labels = null;
        weights = null;
        durations = null;
        angles = null;
        distances = null;
        tollGateIds = null;
        tollRateFlags = null;
    }

    /**
     * Replaces every column with a new zero-filled array of the given length and keeps none of the
     * earlier values. As in the constructor, size 0 gives empty columns and a negative size throws
     * NegativeArraySizeException at the first line, before any column has changed.
     */
    public void allocate( int size )
    {
            ids = new int[ size ];
            codes = new int[ size ];
            timestamps = new long[ size ];
            bytes = new byte[ size ];
            lengths = new int[ size ];
            offsets = new int[ size ];
            widths = new int[ size ];
            heights = new int[ size ];
            xs = new int[ size ];
            ys = new int[ size ];
            zs = new int[ size ];
            levels = new int[ size ];
            types = new int[ size ];
            kinds = new int[ size ];
            counts = new int[ size ];
            indices = new int[ size ];
            ranks = new int[ size ];
            scores = new int[ size ];
            sizes = new int[ size ];
            colors = new int[ size ];
            tags = new byte[ size ];
            marks = new byte[ size ];
            labels = new byte[ size ];
            weights = new int[ size ];
            durations = new long[ size ];
            angles = new int[ size ];
            distances = new int[ size ];
            tollGateIds = new int[ size ];
            tollRateFlags = new int[ size ];
    }
}
