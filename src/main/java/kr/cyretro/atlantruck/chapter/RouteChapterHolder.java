/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kr.cyretro.atlantruck.chapter;

public final class RouteChapterHolder {}
