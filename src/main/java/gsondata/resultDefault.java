/*
 * Holds an error code and an OK flag, each under two spellings that differ only in letter case.
 */
package gsondata;

public class resultDefault {
    public String errCode;
    public int isOK;

    public String errcode;
    public int isok;
}
