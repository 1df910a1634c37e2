/*
 * An empty final class that declares no constants or other members.
 */
package kr.cyretro.atlantruck.adapter;

public final class AdapterConstants {
}
