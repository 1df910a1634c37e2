package kr.cyretro.atlantruck.struct;

/**
 * One slot of ItemBuffer.items. Nothing reads or writes a member of it.
 */
public class Item {
}
