package kr.cyretro.atlantruck.struct;

/**
 * One part of a CompositeInfo. Nothing reads or writes a member of it.
 */
public class FooterInfo {
}
