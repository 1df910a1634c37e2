package kr.cyretro.atlantruck.mgrconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class EntryMapBuilder {

	/**
	 * Unmodifiable, iterating in the order of the entries. A null key or value, or a key given
	 * twice, throws, as Map.of does.
	 */
	public static Map of(final Map.Entry[] entries) {
		final LinkedHashMap map = new LinkedHashMap(entries.length * 2);
		for (final Map.Entry entry : entries) {
			if (map.put(Objects.requireNonNull(entry.getKey()), Objects.requireNonNull(entry.getValue())) != null) {
				throw new IllegalArgumentException("duplicate key: " + entry.getKey());
			}
		}
		return Collections.unmodifiableMap(map);
	}
}
