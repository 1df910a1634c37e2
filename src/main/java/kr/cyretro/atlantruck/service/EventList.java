package kr.cyretro.atlantruck.service;

/**
 * times, types and values are parallel arrays of MAX_EVENTS (10) slots each. All counters and
 * indices start at 0.
 */
public class EventList
{
    public static final int MAX_EVENTS    = 10;

    public int eventCount;
    public int index;
    public int tail;
    public int head;
    public int flag;
    public int capacity;
    public int[]	times;
    public int[]	types;
    public int[]	values;

    // The toll gates ahead (ObCrossPanel's lane layer): nonzero status when there are any, and
    // the numbers of the normal, truck and hi-pass gates, each list ascending with its count.
    public int status;
    public int normalGateCount;
    public int[] normalGates;
    public int truckGateCount;
    public int[] truckGates;
    public int hGateCount;
    public int[] hGates;

    public	EventList()
    {
        eventCount  = 0;
        index       = 0;
        tail        = 0;
        head        = 0;
        flag        = 0;
        capacity    = 0;
        times       = new int[ MAX_EVENTS ];
        types       = new int[ MAX_EVENTS ];
        values      = new int[ MAX_EVENTS ];
        status          = 0;
        normalGateCount = 0;
        normalGates     = new int[ MAX_EVENTS ];
        truckGateCount  = 0;
        truckGates      = new int[ MAX_EVENTS ];
        hGateCount      = 0;
        hGates          = new int[ MAX_EVENTS ];
    }
}
