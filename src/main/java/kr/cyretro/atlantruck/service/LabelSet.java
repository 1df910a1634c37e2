/*
 * Holds four text fields, each starting as an empty string rather than null.
 */
package kr.cyretro.atlantruck.service;

public class LabelSet
{
    public String	title;
    public String	subtitle;
    public String	address;
    public String	memo;

    public	LabelSet()
    {
        title       ="";
        subtitle    ="";
        address       ="";
        memo        ="";
    }
}
