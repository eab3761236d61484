/*
 * WebView client for FaqFragment that hides the fragment's loading indicator each time a page
 * finishes loading, after the default handling has run.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoadingWebViewClient extends WebViewClient {
    final FaqFragment fragment;

    LoadingWebViewClient(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.fragment.setLoadingVisible(false);
    }
}
