/*
 * Groups 40 Item slots, an 8-int code array and a Header2, filling every slot at construction.
 */
package kr.cyretro.atlantruck.struct;

public class ItemBuffer {
    public Item[] items = new Item[40];
    public int[] codes = new int[8];
    public Header2 header = new Header2();

    public ItemBuffer() {
        for(int i = 0; i < items.length; i++)
            items[i] = new Item();
    }
}
