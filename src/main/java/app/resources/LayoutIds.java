/*
 * Holds three layout resource ids as compile-time constants that callers inline.
 */
package app.resources;

public final class LayoutIds {
		public static final int layoutMain = 2131427330;
		public static final int layoutItem = 2131427362;
		public static final int layoutDialog = 2131427374;
	
}
