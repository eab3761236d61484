package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

final class IntentUrlWebViewClient extends WebViewClient {

    final CampaignDetailFragment fragment;

    IntentUrlWebViewClient(final CampaignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("intent://")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                // If parsing fails, intent stays null and the method returns false.
                e.printStackTrace();
            }
            if (intent != null) {
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (fallbackUrl != null) {
                    // The fallback is loaded into the fragment's web view. Returning true cancels
                    // loading of the original intent URL.
                    CampaignDetailFragment.getWebView(fragment).loadUrl(fallbackUrl);
                    return true;
                }
            }
        }

        // This path also covers intent URLs with no browser_fallback_url extra.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // The isShowing check means repeated finish callbacks do not dismiss the dialog twice.
        if (CampaignDetailFragment.getProgressDialog(fragment).isShowing()) {
            CampaignDetailFragment.getProgressDialog(fragment).dismiss();
        }

    }
}
