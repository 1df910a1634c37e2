/*
 * Holds mutable session state shared across the app: readiness and status flags, a queue of
 * pending integers and six SlotState records. getInstance creates the shared instance lazily,
 * using double-checked locking on the volatile field so concurrent first calls get the same
 * object.
 */
package kr.cyretro.atlantruck.preference;

import java.util.LinkedList;
import java.util.Queue;

public class SessionState {

    public static volatile SessionState instance;

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public boolean ready = false;

    // 슬롯 상태 (6개 슬롯)
    static final int SLOT_COUNT = 6;
    public boolean active;
    public boolean[] flags = new boolean[SLOT_COUNT];
    public boolean busy = false;
    public boolean paused;
    public Boolean pending = false;
    public boolean muted = false;
    public long updatedAt;
    public int selectedSlot;
    public boolean locked = false;

    public Queue<Integer> pendingQueue = new LinkedList<>();

    public SlotState[] slots = new SlotState[SLOT_COUNT];
    String token;
    String host;

    /**
     * Fills every slot, so no element of slots is null after construction.
     */
    public SessionState() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            slots[i] = new SlotState();
        }
    }
}
