/*
 * Holds the screen size in pixels, shared statically as the base for percentage layouts.
 */
package com.ixbebex.utility;

public class iradtechUtility {
	public static int mScreenWidth;
	public static int mScreenHeight;
	public static final int VAR_PERCENT=100;
}
