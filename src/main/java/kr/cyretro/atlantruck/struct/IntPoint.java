package kr.cyretro.atlantruck.struct;

/**
 * Plain integer coordinates, both starting at 0.
 */
public class IntPoint {
    public int x = 0;
    public int y = 0;
}
