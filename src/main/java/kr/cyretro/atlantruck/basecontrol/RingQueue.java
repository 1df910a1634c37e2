/*
 * A fixed-capacity circular queue of PoiInfo items that empties itself when full instead of
 * refusing new items. allocate must run first to create the array; offer appends at tail and poll
 * removes from head. While takeAll drains the queue it sets batching, so offers go to a side list
 * that the next flushBatch or ordinary offer copies in. takeAll also saves head and count so
 * restoreSaved can undo the drain, or advanceSaved can re-consume part of it.
 */
package kr.cyretro.atlantruck.basecontrol;

import java.util.ArrayList;

import kr.cyretro.atlantruck.struct.PoiInfo;

public class RingQueue {
    private int head;
    private int tail;
    private int capacity;
    private int count;
    private PoiInfo[] buffer;
    private boolean batching;
    private ArrayList<PoiInfo> batchBuffer;
    private int savedHead;
    private int savedCount;

    public ArrayList<PoiInfo> takeAll() {
        ArrayList<PoiInfo> items = null;
        batching = true;
        savedHead = head;
        savedCount = count;
        items=new ArrayList<PoiInfo>();
        // Returns null, not an empty list, when nothing is queued.
        if (isEmpty()) {
            batching = false;
            return null;
        }
        while (!isEmpty())
            items.add(poll());
        batching = false;
        return items;
    }

    public void allocate(int size) {
        savedHead = head = tail = 0;
        capacity = size;
        savedCount = count = 0;
        buffer = new PoiInfo[capacity];
        batching = false;
        batchBuffer = new ArrayList<PoiInfo>();
    }

    public PoiInfo poll() {
        if (isEmpty())
            return null;
        int index = head;
        head = (index + 1) % capacity;
        count--;
        return buffer[index];
    }

    public void offer(PoiInfo item) {
        if (batching) {
            batchBuffer.add(item);
            return;
        }
        // Items buffered during a drain go in ahead of this one, which keeps arrival order. A full
        // queue is emptied first, so the new item lands at index 0.
        flushBatch();
        if (isFull()) {
            clear();
        }
        buffer[tail] = item;
        tail = (tail + 1) % capacity;
        count++;
    }

    public void flushBatch() {
        for (int i = 0; i < batchBuffer.size(); i++) {
            if (isFull()) {
                clear();
            }
            buffer[tail] = batchBuffer.get(i);
            tail = (tail + 1) % capacity;
            count++;
        }
        batchBuffer.clear();
    }

    public void clear() {
        tail = head = 0;
        count = 0;
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public boolean isFull() {
        return count == capacity;
    }

    /**
     * Tail is left alone. After a full drain it still equals savedHead plus savedCount modulo
     * capacity, so restoring these two fields makes the queue consistent again as long as nothing
     * was offered since.
     */
    public void restoreSaved() {
        head = savedHead;
        count = savedCount;
    }

    public boolean advanceSaved(int amount) {
        // Example: with saved head 8, saved count 5, capacity 10 and amount 3, head becomes 1 and
        // count 2. An amount above the saved count returns false and changes nothing.
        int advanced = savedCount - amount;
        if (advanced < 0)
            return false;
        head = (savedHead + amount) % capacity;
        count = advanced;
        return true;
    }

    public void updateItemById(long timestamp, int distance) {
        // Walks only the live slots from head, wrapping by modulo, and updates just the first item
        // with that timestamp.
        for (int i = head; i < head + count; i++) {
            PoiInfo item = buffer[i % capacity];
            if (item.timestamp == timestamp) {
                item.countB = distance;
                break;
            }
        }
    }
}
