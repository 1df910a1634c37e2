/*
 * Reports whether an integer x,y point lies outside a fixed rectangle, with its edges counted
 * inside.
 */
package kr.cyretro.atlantruck.utils;

public class KoreaBoundsChecker {

    public static boolean isOutsideKorea(int x, int y) {
        return x <         65048762 ||
               x >         69273954 ||
               y <         17300000 ||
               y >         21271814;
    }

}
