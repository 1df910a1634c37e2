/*
 * Declares an empty final class with no members.
 */
package kr.cyretro.atlantruck.manager;

public final class ManagerHolder {
}
