/*
 * Holds the application name string resource id as an inlined compile-time constant.
 */
package app.resources;

public final class StringIds {
		public static final int stringAppName = 2131755010;
	
}
