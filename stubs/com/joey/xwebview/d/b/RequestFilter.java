// Stand-in for com.joey.xwebview (not served here): the check asked before any bridge call
// (XWebView.k), given the calling page's URL and the function name.
package com.joey.xwebview.d.b;

public interface RequestFilter {
    boolean allows(String source, String func);
}
