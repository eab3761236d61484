/*
 * Converts an HTML string to plain text with Html.fromHtml and writes that text to the info log
 * when run.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.text.Html;
import android.util.Log;

final class HtmlLogRunnable implements Runnable {
    final String html;

    HtmlLogRunnable(String html2) {
        this.html = html2;
    }

    @Override
    public final void run() {
        Log.i("devlog2", Html.fromHtml(html).toString());
    }
}
