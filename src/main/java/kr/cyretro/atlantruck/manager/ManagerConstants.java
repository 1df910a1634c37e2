/*
 * Declares an empty final class with no constants or other members.
 */
package kr.cyretro.atlantruck.manager;

public final class ManagerConstants {
}
