/*
 * Wraps one object in an unmodifiable list, rejecting null.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.List;

public final class OneItemListFactory {

	public static List of(final Object e1) {
		return ImmutableListFactory.of(new Object[]{e1});
	}
}
