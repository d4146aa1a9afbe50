// Stand-in for com.joey.xwebview (not served here): one bridge request from a page.
package com.joey.xwebview.d.b.e;

import org.json.JSONObject;

public class c_2 {
    public final String source;
    public final String callback;
    public final String errorCallback;
    public final String func;
    public final JSONObject params;

    public c_2(String source, String callback, String errorCallback, String func, JSONObject params) {
        this.source = source;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.func = func;
        this.params = params;
    }
}
