// Stand-in for com.joey.xwebview (not served here): the parser that turns a navigation into a
// bridge request (com.daldelin.UrlRequestParser implements it).
package com.joey.xwebview.d.b;

import com.joey.xwebview.d.b.e.c_2;

public interface b_2 {
    // source is the URL of the page that navigates; null means an ordinary navigation.
    c_2 a(String source, String url);
}
