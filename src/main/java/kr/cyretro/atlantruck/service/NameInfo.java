/*
 * Holds one named item: id, type and flags at 0, a name starting empty, and a three-slot coords
 * array allocated up front so it can be filled by index.
 */
package kr.cyretro.atlantruck.service;

public class NameInfo
{
    public int id;
    public int type;
    public int[] coords;
    public String name;
    public int flags;

    public NameInfo()
    {
        id      = 0;
        type    = 0;
        coords  = new int[3];
        name    = "";
        flags   = 0;
    }
}
