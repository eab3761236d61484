/*
 * Watches page loads in PaymentSurveyFragment's WebView and decides how to handle certificate
 * errors. When a finished page's URL contains ReturnUrl, it runs JavaScript that passes the
 * EReceipt field's value to android.opbel in the page. After every page it dismisses the
 * fragment's loading dialog and logs markup sizes through PageHtmlLogCallback. For certificate
 * errors it defers to the base handler, which cancels the load, except in one case: an
 * untrusted-issuer error is accepted when the server certificate is signed by the keystore entry
 * ca or, when that entry is missing, when it matches the application's own certificate field by
 * field.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elratia.perakende.mobilislem.constants.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

final class PaymentWebViewClient extends WebViewClient {
    final PaymentSurveyFragment webFragment;

    PaymentWebViewClient(PaymentSurveyFragment fragment) {
        webFragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // This is a substring test, so a URL containing ReturnUrl anywhere, including its query
        // string, triggers the receipt call.
        if (url.contains("ReturnUrl")) {
            Context context = webFragment.context;
            // Without a context the receipt script is not run, but the dialog dismissal and
            // logging below still happen.
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // If the page has no EReceipt element, getElementById returns null and the
                        // script throws inside the page, so the bridge method is not called.
                        PaymentSurveyFragment.getWebView(PaymentWebViewClient.this.webFragment).loadUrl("javascript:android.opbel(document.getElementById('EReceipt').value);");
                    }
                });
            }
        }

        // This runs for every finished page, so the dialog is closed after each load, not only the
        // first.
        if (PaymentSurveyFragment.getLoadingDialog(webFragment).isShowing()) {
            PaymentSurveyFragment.getLoadingDialog(webFragment).dismiss();
        }
        // The markup is only measured and logged; the page URL becomes the callback's stored
        // value.
        PaymentSurveyFragment.getWebView(webFragment).evaluateJavascript("document.documentElement.outerHTML.toString()", new PageHtmlLogCallback(url));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
        // Only an untrusted issuer may be accepted below; host name and validity errors are always rejected
        if (error.getPrimaryError() != SslError.SSL_UNTRUSTED
                || error.hasError(SslError.SSL_IDMISMATCH)
                || error.hasError(SslError.SSL_EXPIRED)
                || error.hasError(SslError.SSL_NOTYETVALID)) {
            // The base implementation cancels the request.
            super.onReceivedSslError(view, handler, error);
            return;
        }
        SslCertificate sslCertificate = null;
        Certificate x509Certificate = null;
        Certificate caCertificate = null;
        // Look up the pinned CA certificate in the app keystore
        try {
            KeyStore keyStore;
            keyStore = ((MyApplication) webFragment.getActivity().getApplication()).getKeyStore();
            // The keystore is loaded before it is read. Any failure is printed and leaves
            // caCertificate null, which leads to the comparison against the application's own
            // certificate.
            keyStore.load(null);
            caCertificate = keyStore.getCertificate("ca");
        } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        if (caCertificate == null) {
            // No CA in the keystore: compare the server certificate with the app's own certificate
            try {
                sslCertificate = ((MyApplication) webFragment.getActivity().getApplication()).getSslCertificate();
            } catch (IOException | GeneralSecurityException e) {
                e.printStackTrace();
            }
            if (sslCertificate == null) {
                super.onReceivedSslError(view, handler, error);
                return;
            }
            SslCertificate certificat = error.getCertificate();
            Bundle ErrorBundle = SslCertificate.saveState(certificat);
            // The string forms, which include issuer and subject names, must match first. Then
            // every key saved from the application certificate is compared with the server
            // certificate's saved value, byte arrays by content and other values with equals.
            if (TextUtils.equals(certificat.toString(), sslCertificate.toString())) {
                boolean valid = true;
                Bundle cerificate = SslCertificate.saveState(sslCertificate);
                for (String key : cerificate.keySet()) {
                    Object bundleValue = ErrorBundle.get(key);
                    Object certificateValue = cerificate.get(key);
                    if (certificateValue instanceof byte[] && bundleValue instanceof byte[]) {
                        if (!Arrays.equals((byte[]) certificateValue, (byte[]) bundleValue)) {
                            valid = false;
                        }
                    } else {
                        // A key that is absent from the server certificate's bundle gives null
                        // here and is not compared.
                        if (bundleValue != null && !bundleValue.equals(certificateValue)) {
                            valid = false;
                        }
                    }
                    if (!valid) {
                        break;
                    }
                }
                if (valid) {
                    handler.proceed();
                }
            }
        } else {
            // Accept the server certificate only if it is signed by the keystore CA
            SslCertificate serverCertificate = error.getCertificate();
            int zero = PaymentSurveyFragment.ZERO;
            Bundle certificateState = SslCertificate.saveState(serverCertificate);
            // saveState stores the encoded certificate under x509-certificate. A null array leaves
            // x509Certificate null, which sends the error to the base handler below.
            byte[] aCer = certificateState.getByteArray("x509-certificate");

            if (aCer != null) {
                try {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    InputStream inStream2 = new ByteArrayInputStream(aCer);
                    // A parse failure is swallowed and also leads to the base handler below.
                    x509Certificate = certificateFactory.generateCertificate(inStream2);
                } catch (CertificateException e) {
                }
            }
            if (x509Certificate != null && serverCertificate != null) {
                try {
                    // verify checks the server certificate's signature against the CA public key.
                    // It throws on a mismatch, which routes the error to the base handler.
                    x509Certificate.verify(caCertificate.getPublicKey());
                    handler.proceed();
                } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                    super.onReceivedSslError(view, handler, error);
                    e.printStackTrace();
                }
            } else {
                super.onReceivedSslError(view, handler, error);
            }

        }

    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
    }
}
