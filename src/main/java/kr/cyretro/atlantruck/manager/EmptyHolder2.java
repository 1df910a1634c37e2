/*
 * Declares an empty final class with no members of its own.
 */
package kr.cyretro.atlantruck.manager;

public final class EmptyHolder2 {
}
