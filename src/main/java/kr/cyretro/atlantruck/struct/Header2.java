package kr.cyretro.atlantruck.struct;

/**
 * The header part of ItemBuffer, PairState, PairState2 and DataPair. Nothing reads or writes a
 * member of it.
 */
public class Header2 {
}
