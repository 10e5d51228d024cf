package com.zenvetec.dpboss;

import android.content.Context;
import android.webkit.WebView;

/**
 * Added to chart pages as "AndroidInterface"; it holds the page's WebView and its screen.
 */
public class JavaScriptInterface {
    WebView webView;
    Context context;

    public JavaScriptInterface(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }
}
