// Stand-in for com.joey.xwebview.XWebView (not served here): wraps a WebView and lets its pages
// call the app by navigating to URLs the parser turns into requests.
package com.joey.xwebview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.joey.xwebview.d.b.RequestFilter;
import com.joey.xwebview.d.b.b_2;
import com.joey.xwebview.d.b.e.c_2;
import com.joey.xwebview.d.b.e.d_2;

import org.json.JSONObject;

public class XWebView {
    private final WebView webView;
    private final com.joey.xwebview.d.d.b_2 pageListener;
    private com.joey.xwebview.d.b.d_2 config;
    private b_2 parser;
    private RequestFilter filter;

    private XWebView(WebView webView, com.joey.xwebview.d.d.b_2 pageListener) {
        this.webView = webView;
        this.pageListener = pageListener;
    }

    // Turns JavaScript on and hands every navigation of the WebView to the bridge.
    public static XWebView p(WebView webView, com.joey.xwebview.d.d.b_2 pageListener) {
        XWebView x = new XWebView(webView, pageListener);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // The WebResourceRequest form comes here too (WebViewClient's default).
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return x.navigate(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (x.pageListener != null) x.pageListener.d(url);
            }
        });
        return x;
    }

    public void h(String url) {
        webView.loadUrl(url);
    }

    // Goes back in the page history when it can; says whether it did.
    public boolean e() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public void i(int cacheMode) {
        webView.getSettings().setCacheMode(cacheMode);
    }

    public void l(com.joey.xwebview.d.b.d_2 config, b_2 parser) {
        this.config = config;
        this.parser = parser;
    }

    public void k(RequestFilter filter) {
        this.filter = filter;
    }

    // True when the URL was a bridge request (answered here), false for an ordinary navigation.
    private boolean navigate(String url) {
        if (parser == null) return false;
        c_2 request = parser.a(webView.getUrl(), url);
        if (request == null) return false;

        if ((filter != null && !filter.allows(request.source, request.func))
                || !config.pageAllowed(request.source)) {
            answer(request.errorCallback, "refused");
            return true;
        }
        try {
            d_2 handler = config.create(request.func);
            if (handler == null) {
                answer(request.errorCallback, "unknown function: " + request.func);
            } else {
                answer(request.callback, handler.a(request));
            }
        } catch (Exception e) {
            answer(request.errorCallback, String.valueOf(e.getMessage()));
        }
        return true;
    }

    // Calls the page's function (when it named one) with the text as a JavaScript string.
    private void answer(String function, String text) {
        if (function == null || function.isEmpty()) return;
        webView.evaluateJavascript(function + "(" + JSONObject.quote(text) + ")", null);
    }
}
