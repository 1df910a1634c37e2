/*
 * Declares an empty final class that holds no constants or members.
 */
package kr.cyretro.atlantruck.basecontrol;

public final class BaseControlConstants {
}
