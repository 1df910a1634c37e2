/*
 * Mutable record of an id and a version with header, body and footer parts, each created at
 * construction so none starts null.
 */
package kr.cyretro.atlantruck.struct;

public class CompositeInfo {
    public int id = 0;
    public HeaderInfo header = new HeaderInfo();
    public BodyInfo body = new BodyInfo();
    public FooterInfo footer = new FooterInfo();
    public int version = 0;
}
