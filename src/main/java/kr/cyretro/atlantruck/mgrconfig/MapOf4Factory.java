/*
 * Pairs the four key-value arguments into SimpleEntry objects, keeping argument order. It passes
 * the resulting four-entry array to EntryMapBuilder.of and returns the map it builds.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.AbstractMap;
import java.util.Map;

public final class MapOf4Factory {

	public static Map of(final Object key1, final Object value1, final Object key2, final Object value2, final Object key3, final Object value3, final Object key4, final Object value4) {
		return EntryMapBuilder.of(new Map.Entry[]{new AbstractMap.SimpleEntry(key1, value1), new AbstractMap.SimpleEntry(key2, value2), new AbstractMap.SimpleEntry(key3, value3), new AbstractMap.SimpleEntry(key4, value4)});
	}
}
