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
        android.util.Log.d("devtag33", html);
        android.util.Log.d("devtag33","******************************************");
        android.util.Log.d("devtag33", pageHtml);
        android.util.Log.d("devtag33","******************************************");
    }
}
