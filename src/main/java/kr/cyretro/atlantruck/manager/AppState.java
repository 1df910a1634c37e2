package kr.cyretro.atlantruck.manager;

/**
 * Empty final class with no members, holding no state or behavior.
 */
public final class AppState {
}
