/*
 * Holds a tag, eight two-row short tables and many scalar fields. Each rowsX array has two row
 * slots that start null. A row must be given a short array before its elements can be read or
 * written.
 */
package kr.cyretro.atlantruck.struct;

public class SignalBlock {
    public short tag;
    public short[][] rowsA = new short[2][];
    public short[][] rowsB = new short[2][];
    public short[][] rowsC = new short[2][];
    public short[][] rowsD = new short[2][];
    public short[][] rowsE = new short[2][];
    public short[][] rowsF = new short[2][];
    public short[][] rowsG = new short[2][];
    public short[][] rowsH = new short[2][];
    public int count = 0;
    public long timestamp = 0;
    public char flag = 0;
    public int offset = 0;
    public int length = 0;
    public short code = 0;
    public short level = 0;
    public short speed = 0;
    public short heading = 0;
    public short mode = 0;
    public int index = 0;
    public int total = 0;
    public short status = 0;
    public short quality = 0;
    public int depth = 0;
    public char kindA = 0;
    public char kindB = 0;
    public char kindC = 0;
}
