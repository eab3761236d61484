package com.elratia.perakende.mobilislem.fragments.consumption;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J47: a customer without a smart device applies for one; the form comes filled from the account. */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceApplicationTest {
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
    public void applicationFormIsFilledFromTheAccountAndSent() throws Exception {
        MainActivity activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
        View info = open(activity, new SmartDeviceApplicationInfo()).getView();
        waitFor(() -> info.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        tap(info, R.id.btnApply);

        View form = waitForScreen(activity, SmartDeviceApplicationFormFragment.class).getView();
        assertEquals("Ayşe Yılmaz", text(form, R.id.field_ad_soyad_unvan_value));
        assertEquals("10000000146", text(form, R.id.field_tckn_vn_value));
        type(form, R.id.field_fatura_tutar_value, "250");
        type(form, R.id.field_tesisat_no_value, "2000000001");
        tap(form, R.id.btnSend);
        waitFor(() -> backend.data.path("iotApplications").size() == 1);
        JsonNode application = backend.data.path("iotApplications").path(0);
        assertEquals("Ayşe Yılmaz", application.path("fullName").asText());
        assertEquals("5321112233", application.path("phone").asText());
        assertEquals("ayse.yilmaz@example.com", application.path("email").asText());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
