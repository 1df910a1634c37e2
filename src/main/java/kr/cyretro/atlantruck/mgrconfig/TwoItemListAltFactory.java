/*
 * Builds an unmodifiable list of the two objects, rejecting nulls.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.List;

public final class TwoItemListAltFactory {

	public static List of(final Object e1, final Object e2) {
		return ImmutableListFactory.of(new Object[]{e1, e2});
	}
}
