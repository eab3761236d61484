/*
 * Receives the page markup produced by a WebView evaluateJavascript call and writes only the
 * lengths of the stored URL and of that markup to the debug log, counting null as length 0.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.webkit.ValueCallback;

final class PageHtmlLogCallback implements ValueCallback {
    final String html;

    PageHtmlLogCallback(String url) {
        html = url;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String pageHtml = (String) value;
        android.util.Log.d("devtag33", "url length: " + (html == null ? 0 : html.length()));
        android.util.Log.d("devtag33","******************************************");
        android.util.Log.d("devtag33", "html length: " + (pageHtml == null ? 0 : pageHtml.length()));
        android.util.Log.d("devtag33","******************************************");
    }
}
