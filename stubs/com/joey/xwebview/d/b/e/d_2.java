// Stand-in for com.joey.xwebview (not served here): the base class of a bridge handler. The bridge
// creates one per call through its no-argument constructor.
package com.joey.xwebview.d.b.e;

public abstract class d_2 {
    // Runs the request; the result goes to the page's callback, a thrown exception to its error
    // callback.
    public abstract String a(c_2 request) throws Exception;
}
