/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kr.cyretro.atlantruck.fbs;

public final class PlaceholderE {}
