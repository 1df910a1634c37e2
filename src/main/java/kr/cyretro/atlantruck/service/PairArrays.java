/*
 * Two int arrays of length two, allocated at declaration so both can be indexed at once.
 */
package kr.cyretro.atlantruck.service;

public class PairArrays {
    public int[] first  = new int[2];
    public int[] second = new int[2];
}
