// Stand-in for com.joey.xwebview (not served here): the bridge config, the handlers by function
// name and which pages may call them.
package com.joey.xwebview.d.b;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class d_2 {
    private final Map<String, Class<? extends com.joey.xwebview.d.b.e.d_2>> handlers = new HashMap<>();
    private HandlerListener listener;
    private String pageName;
    private Pattern pagePattern;

    public static d_2 a() {
        return new d_2();
    }

    public void d(String name, Class<? extends com.joey.xwebview.d.b.e.d_2> handlerClass) {
        handlers.put(name, handlerClass);
    }

    public void f(HandlerListener listener) {
        this.listener = listener;
    }

    // Only the page with this file name may call the bridge.
    public void g(String name) {
        pageName = name;
    }

    // Only pages whose whole URL matches may call the bridge.
    public void h(Pattern pattern) {
        pagePattern = pattern;
    }

    // With no limit set every page may call.
    public boolean pageAllowed(String source) {
        if (pageName == null && pagePattern == null) return true;
        if (source == null) return false;
        return (pageName != null && pageName.equals(Uri.parse(source).getLastPathSegment()))
                || (pagePattern != null && pagePattern.matcher(source).matches());
    }

    // Creates the handler registered under func (null when none), telling the listener.
    public com.joey.xwebview.d.b.e.d_2 create(String func) throws Exception {
        Class<? extends com.joey.xwebview.d.b.e.d_2> handlerClass = handlers.get(func);
        if (handlerClass == null) return null;
        com.joey.xwebview.d.b.e.d_2 handler = handlerClass.getDeclaredConstructor().newInstance();
        if (listener != null) listener.created(func, handler);
        return handler;
    }
}
