/*
 * Loads the shared fonts at start-up, and lazily builds the OkHttp client and the analytics
 * tracker once per process. The client's interceptor reads the saved token from AppDataStore on
 * every request, so a login or logout after the client exists takes effect at once. The three
 * event helpers send analytics events under fixed Turkish categories. The certificate helpers read
 * the payment certificate from assets and hand out a key store.
 */
package com.elratia.perakende.mobilislem.constants;

import android.app.Application;
import android.graphics.Typeface;
import android.net.http.SslCertificate;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import app.prefs.AppDataStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: holds the HTTP client every request goes through (it adds the session token
 * saved at login), the analytics tracker, the key store and certificate the payment page is
 * checked against, and the app's fonts.
 */
public class MyApplication extends Application {
    private OkHttpClient httpClient;
    private Tracker tracker;

    /**
     * Typefaces shared by the screens that style text spans; loaded when the application starts.
     */
    public static final class Fonts {
        /**
         * Both fields stay null until onCreate runs, so code that runs earlier finds no font.
         */
        public static Typeface hindBold;
        public static Typeface hindSemibold;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can read Fonts
        // without checking for null.
        Fonts.hindBold = Typeface.createFromAsset(getAssets(), "fonts/Hind-Bold.ttf");
        Fonts.hindSemibold = Typeface.createFromAsset(getAssets(), "fonts/Hind-Semibold.ttf");
    }

    /**
     * synchronized, so two threads asking at once get the same client; the interceptor is attached
     * only when the client is first built.
     */
    public synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            final AppDataStore store = new AppDataStore(this);
            httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read per request, not when the client is built, so the current token is always
                // the one sent.
                String token = store.getWsToken();
                // An empty or missing token sends the request without an Authorization header
                // rather than with an empty bearer.
                if (!TextUtils.isEmpty(token)) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            }).build();
        }
        return httpClient;
    }

    /**
     * Created on first use, and synchronized so one tracker serves every event; the package name
     * is passed as the tracking id.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return tracker;
    }

    /**
     * Menu clicks go under category "Menü" with the menu's name as the action;
     * sendSubscriptionEvent and logEvent do the same under "Abonelik" and "Hesabım".
     */
    public void sendMenuEvent(String menu) {
        getTracker().send(new HitBuilders.EventBuilder().setCategory("Menü").setAction(menu).build());
    }

    public void sendSubscriptionEvent(String screen) {
        getTracker().send(new HitBuilders.EventBuilder().setCategory("Abonelik").setAction(screen).build());
    }

    public void logEvent(String event) {
        getTracker().send(new HitBuilders.EventBuilder().setCategory("Hesabım").setAction(event).build());
    }

    /**
     * The key store that may hold the CA ("ca") the payment page's certificate is checked against.
     */
    public KeyStore getKeyStore() throws KeyStoreException {
        // Each call returns a new, unloaded store of the platform's default type; KeyStore.load
        // must be called before entries such as "ca" can be set or read.
        return KeyStore.getInstance(KeyStore.getDefaultType());
    }

    /**
     * The payment server's own certificate, read from assets/payment.crt.
     */
    public SslCertificate getSslCertificate() throws IOException, GeneralSecurityException {
        // The asset is read on every call and its stream is closed by try-with-resources. A
        // missing asset throws IOException; unreadable certificate data throws
        // CertificateException, a GeneralSecurityException.
        try (InputStream in = getAssets().open("payment.crt")) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            return new SslCertificate(certificate);
        }
    }
}
