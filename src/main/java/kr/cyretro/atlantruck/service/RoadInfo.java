package kr.cyretro.atlantruck.service;

/**
 * The road the car is on (NavState.roadInfo): its type (1 highway), class (0 and 1 major roads),
 * status (1 while no warning applies), name and address.
 */
public class RoadInfo {
    public int roadType = 0;
    public int roadClass = 0;
    public int status = 0;
    public String name = "";
    public String address = "";
}
