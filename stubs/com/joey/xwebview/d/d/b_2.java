// Stand-in for com.joey.xwebview (not served here): the page listener, told the URL of each page
// that finished loading.
package com.joey.xwebview.d.d;

public interface b_2 {
    void d(String url);
}
