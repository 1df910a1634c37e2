/*
 * Builds an unmodifiable list of the four objects in order, rejecting nulls.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.util.List;

public final class ListOf4Factory {

	public static List of(final Object e1, final Object e2, final Object e3, final Object e4) {
		return ImmutableListFactory.of(new Object[]{e1, e2, e3, e4});
	}
}
