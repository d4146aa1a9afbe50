/*
 * Holds four icon drawable resource ids as compile-time constants that the compiler inlines.
 */
package app.resources;

public final class DrawableIds {
		public static final int iconSmall = 2130837532;
		public static final int iconMedium = 2130837533;
		public static final int iconLarge = 2130837534;
		public static final int iconXLarge = 2130837535;
	
}
