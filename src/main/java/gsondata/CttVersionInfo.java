package gsondata;

/**
 * trafficversion.json 응답. No caller reads a field of it yet.
 */
public class CttVersionInfo {
}
