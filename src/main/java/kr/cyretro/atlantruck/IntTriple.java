/*
 * Plain holder for three package-visible int fields, each starting at zero.
 */
package kr.cyretro.atlantruck;

public class IntTriple {
    int primary = 0;
    int secondary = 0;
    int tertiary = 0;
}
