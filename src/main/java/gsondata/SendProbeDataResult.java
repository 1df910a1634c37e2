/*
 * Holds two string fields, RETURN and DESC, with no behavior of its own.
 */
package gsondata;

public class SendProbeDataResult {
    public String RETURN;
    public String DESC;
}
