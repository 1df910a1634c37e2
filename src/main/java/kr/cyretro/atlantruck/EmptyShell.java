/*
 * Declares an empty final class with no fields or methods.
 */
package kr.cyretro.atlantruck;

public final class EmptyShell {
}
