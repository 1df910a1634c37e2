/*
 * Declares an empty final class in the adapter package, with no members.
 */
package kr.cyretro.atlantruck.adapter;

public final class AdapterStubG {}
