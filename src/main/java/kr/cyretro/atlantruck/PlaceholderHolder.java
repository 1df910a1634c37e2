/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package kr.cyretro.atlantruck;

public final class PlaceholderHolder {
}
