/*
 * Declares a class with no members of its own, only the default constructor.
 */
package kr.cyretro.atlantruck.struct;

public class EmptyHolder {
}
