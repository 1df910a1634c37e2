/*
 * Copies an object array into an unmodifiable list in the same order. It throws
 * NullPointerException at the first null element, and an empty array gives an empty list.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListFactory {

	public static List of(final Object[] elements) {
		final ArrayList list = new ArrayList(elements.length);
		final Object[] array = elements;
		final int length = elements.length;

		for(int i = 0; i < length; ++i) {
			final Object element = array[i];
			Objects.requireNonNull(element);
			list.add(element);
		}

		return Collections.unmodifiableList(list);
	}
}
