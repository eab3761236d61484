/*
 * Visits the help screens of the other menu without logging in. After each one it goes back with
 * onBackPressed and waits for the menu again before the next tap. The FAQ page's WebView is
 * checked through its shadow: first the loaded URL, then the loading spinner, which goes away once
 * the test itself calls the client's onPageFinished. The language-support dialog's button must
 * start a call intent once the call permission is granted, and must close the dialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.applications.HotlineInfoFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import about.AboutFragment;
import backend.Backend;

/** J6: from the "other" menu, without a login: the FAQ page, the hotline info, about, and the call for English support. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndInfoTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void faqHotlineAboutAndLanguageSupport() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnOther);
        View other = waitForScreen(activity, Fragment_other_menu.class).getView();
        // When logged out, the other menu hides its logout entry.
        assertFalse(other.findViewById(R.id.menu_logout).isShown());

        tap(other, R.id.btnFAQ);
        View faq = waitForScreen(activity, FaqFragment.class).getView();
        WebView page = faq.findViewById(R.id.webView);
        assertEquals("https://m.utility.example/tr/sikca-sorulan-sorular", shadowOf(page).getLastLoadedUrl());
        assertTrue(faq.findViewById(R.id.pbLoading).isShown());
        // The shadow WebView loads nothing, so the test finishes the page by hand to run the
        // client's end-of-load handling.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(faq.findViewById(R.id.pbLoading).isShown());
        // A finished load must leave the retry view hidden as well.
        assertFalse(faq.findViewById(R.id.viewRetry).isShown());

        activity.onBackPressed();
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnElratiaPositive);
        waitForScreen(activity, HotlineInfoFragment.class);
        activity.onBackPressed();
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnAboutMenu);
        waitForScreen(activity, AboutFragment.class);
        activity.onBackPressed();

        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnLanguageSupport);
        Dialog support = ShadowDialog.getLatestDialog();
        Button call = support.findViewById(R.id.buttonStart);
        assertEquals("Call 555 0 100", call.getText().toString());
        // The permission is granted before the tap; the intent checked below uses ACTION_CALL,
        // which requires it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550123", dial.getDataString());
        // The tap that places the call also closes the support dialog.
        assertFalse(support.isShowing());
    }
}
