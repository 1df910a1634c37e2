/*
 * Empty final class with no fields or methods.
 */
package kr.cyretro.atlantruck.chapter.ordermanage;

public final class OrderPlaceholderH {
}
