/*
 * Holds a review reply: an int isok status and an errcode string.
 */
package gsondata;

public class Review_Detail{
    public int isok;
    public String errcode;
}
