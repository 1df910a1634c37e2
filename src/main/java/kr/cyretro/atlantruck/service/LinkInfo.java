package kr.cyretro.atlantruck.service;

/**
 * The link the car is on (NavState.linkInfo): its length and what of it is still ahead, in
 * metres. linkLength - remainLength is the distance already driven on it.
 */
public class LinkInfo {
    public int linkLength = 0;
    public int remainLength = 0;
}
