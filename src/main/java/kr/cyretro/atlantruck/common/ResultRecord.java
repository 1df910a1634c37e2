/*
 * Plain record of code, total, level and message, defaulting to zeros and an empty string.
 */
package kr.cyretro.atlantruck.common;

public class ResultRecord {
    public int code = 0;
    public int total = 0;
    public int level = 0;
    public String message = "";
}
