/*
 * Pairs the six key-value arguments into SimpleEntry objects, keeping argument order from the
 * first to the sixth pair. It passes that six-entry array to EntryMapBuilder.of and returns the
 * map it produces, so duplicate keys are handled there.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.AbstractMap;
import java.util.Map;

public final class MapOf6Factory {

	public static Map of(final Object key1, final Object value1, final Object key2, final Object value2, final Object key3, final Object value3, final Object key4, final Object value4, final Object key5, final Object value5, final Object key6, final Object value6) {
		return EntryMapBuilder.of(new Map.Entry[]{new AbstractMap.SimpleEntry(key1, value1), new AbstractMap.SimpleEntry(key2, value2), new AbstractMap.SimpleEntry(key3, value3), new AbstractMap.SimpleEntry(key4, value4), new AbstractMap.SimpleEntry(key5, value5), new AbstractMap.SimpleEntry(key6, value6)});
	}
}
