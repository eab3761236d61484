/*
 * Drives the free-consumer application from a logged-in session: the customer chooses an
 * installation, enters a phone and confirms a PDF notice. The test then checks the success screen,
 * the stored application and the request list. Setup starts a Backend, logs in and waits for
 * installations before each test. Two helpers wait for views the app renders late. row waits for a
 * RecyclerView holder to be bound. confirmPdf turns the notice dialog's pages until its confirm
 * button is enabled.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** J29: a customer applies as a free consumer for an installation and follows the application. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: the form takes a content view 300 dp shorter than the window for an open keyboard.
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class FreeConsumerApplicationTest {
    private Backend backend;
    /**
     * Kept as a field because the login happens in start and the test goes on from that session.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void anApplicationForOneInstallationShowsInTheList() throws Exception {
        activity.navigateTo(new FreeConsumerFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        tap(waitForScreen(activity, FreeConsumerFragment.class).getView(), R.id.layoutRequestFreeCons);
        ListFreeConsumerInstallationsFragment list = waitForScreen(activity, ListFreeConsumerInstallationsFragment.class);
        // Both of the customer's installations must be listed, and continue stays disabled until
        // one is ticked.
        waitFor(() -> list.rvInstallations.getAdapter().getItemCount() == 2);
        assertFalse(list.btnContinue.isEnabled());
        // Only the first row is ticked, so the stored application names installation 2000000001.
        tap(row(list.rvInstallations, 0).findViewById(R.id.checkboxInstallation));
        tap(list.btnContinue);

        FreeConsumerApproveFragment approve = waitForScreen(activity, FreeConsumerApproveFragment.class);
        type(approve.getView(), R.id.etPhoneNo, "5321112233");
        // The number is checked when the screen is laid out again as the keyboard closes.
        approve.getView().requestLayout();
        tap(approve.aydinlatmacheckbox);
        // Ticking the consent box opens the PDF dialog; the box reads as checked only after the
        // PDF is confirmed, which the next wait checks together with continue.
        confirmPdf(waitForDialog(R.id.onaylaBtn));
        waitFor(() -> approve.aydinlatmacheckbox.isChecked() && approve.btnContinue.isEnabled());
        tap(approve.btnContinue);
        // The confirmation dialog has to be accepted before the success screen appears.
        tap(waitForDialog(R.id.dialogButton1).findViewById(R.id.dialogButton1));

        FreeConsumerSuccessFragment success = waitForScreen(activity, FreeConsumerSuccessFragment.class);
        // One application was made, so the count is passed as 01 into success_request_count_text.
        assertEquals(activity.getString(R.string.success_request_count_text, "01"), success.txtsuccessRequestCount.getText().toString());
        // path(0) is the first stored application; Jackson's path returns a missing node instead
        // of null, so an absent record fails on its values rather than throwing.
        JsonNode application = backend.data.path("freeConsumerApplications").path(0);
        assertEquals("2000000001", application.path("installationNumber").asText());
        assertEquals("5321112233", application.path("phoneNumber").asText());

        tap(success.btnContinue);
        FreeConsumerRequestListFragment requests = waitForScreen(activity, FreeConsumerRequestListFragment.class);
        waitFor(() -> requests.rvInstallations.getAdapter().getItemCount() == 1);
        View item = row(requests.rvInstallations, 0);
        assertEquals("2000000001", ((TextView) item.findViewById(R.id.installationNumber)).getText().toString());
        // The request number in the list must be the referenceNumber the backend gave the stored
        // application.
        assertEquals(application.path("referenceNumber").asText(), ((TextView) item.findViewById(R.id.requestNo)).getText().toString());
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
        // must come before itemView is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pages the dialog's PDF on until its confirm button opens, then confirms it. */
    private static void confirmPdf(Dialog dialog) throws Exception {
        View confirm = dialog.findViewById(R.id.onaylaBtn);
        waitFor(() -> {
            // Each check turns one page while confirm is still disabled and none once it is
            // enabled, so paging stops as soon as the button opens.
            turnPages(dialog, confirm.isEnabled() ? 0 : 1);
            return confirm.isEnabled();
        });
        tap(confirm);
    }
}
