/*
 * Declares an empty final class with no members.
 */
package kr.cyretro.atlantruck.basecontrol;

public final class ReservedHolder {
}
