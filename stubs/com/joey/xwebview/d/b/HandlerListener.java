// Stand-in for com.joey.xwebview (not served here): told of each handler the bridge creates,
// before it runs (d_2.f).
package com.joey.xwebview.d.b;

import com.joey.xwebview.d.b.e.d_2;

public interface HandlerListener {
    void created(String name, d_2 handler);
}
