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
    }
}
