/*
 * Holds package-private slots, a holder pool and counters. With capacity zero, the constructor
 * creates no holders.
 */
package kr.cyretro.atlantruck.struct;

public class PacketPool {
    int[] slots = new int[16];
    int head = 0;
    int capacity = 0;
    int size = 0;
    IntHolder[] pool = new IntHolder[0];
    int cursor = 0;
    IntHolder[] items;

    public PacketPool() {
        for (int i = 0; i < capacity; i++) {
            pool[i] = new IntHolder();
        }
        cursor = 0;
    }
}
