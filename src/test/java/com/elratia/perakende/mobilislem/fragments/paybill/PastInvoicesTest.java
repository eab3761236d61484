/*
 * Checks the past invoices reached from the last-bill page: switching accounts with the
 * contract-account spinner, an invoice's detail, the PDF download and the mailed receipt of a paid
 * invoice. For an unpaid invoice it checks the way on to the bill list. Each test logs in first,
 * then waits for each screen, and for each adapter to reach an expected count, before it touches
 * any rows. shadowOf(list).populateItems() follows every reload, because getChildAt only returns
 * rows that Robolectric has laid out. The sent mails are read back from the Backend's data.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.choose;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/** J22: past invoices of all accounts and of the chosen contract, a paid invoice's detail, its PDF and its receipt by mail. */
@RunWith(RobolectricTestRunner.class)
public class PastInvoicesTest {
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
    public void paidInvoiceOpensWithItsPdfAndItsReceiptIsMailed() throws Exception {
        MainActivity activity = PayBillTest.openContract(false, "10000000146", "5321112233", "Elektrik1");
        ListView list = pastInvoices(activity);
        // Row 0 is unpaid, and its label comes from the app's string resource. Row 1 was paid by
        // card, and its label comes from the backend's data.
        assertEquals(activity.getString(R.string.past_invoice_not_paid), text(list.getChildAt(0), R.id.payment_status));
        assertEquals("Kredi Kartı", text(list.getChildAt(1), R.id.payment_status));

        // "Tüm Sözleşme Hesapları": the six invoices of each account and the second one's deposit.
        Spinner accounts = activity.findViewById(R.id.spinnerContractAccount);
        choose(accounts, 0);
        // Polling the adapter's count, 13 and then 6, is what shows that each reload after a
        // spinner choice has finished.
        waitFor(() -> list.getAdapter().getCount() == 13);
        choose(accounts, 1);
        waitFor(() -> list.getAdapter().getCount() == 6);
        // The rows are laid out again after the reload, so getChildAt(1) returns a row of the new
        // contents and not a stale one.
        shadowOf(list).populateItems();

        tap(list.getChildAt(1));
        View detail = waitForScreen(activity, InvoiceDetailFragment.class).getView();
        waitFor(() -> detail.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        // A paid invoice hides Pay and shows its payment day. The unpaid invoice in the other test
        // shows the reverse.
        assertEquals(View.GONE, detail.findViewById(R.id.btnPay).getVisibility());
        assertEquals("17.11.2026", text(detail, R.id.invoice_payment_day_value));
        assertEquals("413", text(detail, R.id.invoice_amount_base));

        // The toolbar's download button offers the PDF and, for a paid invoice, the receipt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(activity.findViewById(R.id.btnDownload));
        tap(waitForDialog(R.id.btnShowAsPdf).findViewById(R.id.btnShowAsPdf));
        // Opening the PDF starts another activity. The peek polls for it without consuming it,
        // then getNextStartedActivity takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        // The file is expected in the app's cache dir under the invoice number. The viewer's URI
        // only has to end with that name, and the leading "%PDF" shows that real PDF bytes were
        // written.
        File pdf = new File(activity.getCacheDir(), "invoice_300000001105.pdf");
        assertTrue(viewer.getData().toString().endsWith(pdf.getName()));
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.US_ASCII));

        // The same download button is used again. This time the receipt choice leads to a mail
        // dialog instead of a viewer.
        tap(activity.findViewById(R.id.btnDownload));
        tap(waitForDialog(R.id.btnTahsilatMakbuzu).findViewById(R.id.btnTahsilatMakbuzu));
        Dialog mail = waitForDialog(R.id.etMail);
        ((TextView) mail.findViewById(R.id.etMail)).setText("ayse.yilmaz@example.com");
        tap(mail.findViewById(R.id.btnContinue));
        // The mail goes out asynchronously, so the backend's invoiceMails array is polled until it
        // holds exactly one entry.
        waitFor(() -> backend.data.path("invoiceMails").size() == 1);
        assertEquals("Tahsilat makbuzu 300000001105", backend.data.path("invoiceMails").path(0).path("subject").asText());
    }

    @Test
    public void unpaidInvoiceShowsTheAmountToPayAndLeadsToTheBills() throws Exception {
        MainActivity activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        // The summer house (nothing unpaid) is the open contract; past invoices are switched to the home's.
        ListView contracts = waitForScreen(activity, InstallationSelectionFragment.class).getView().findViewById(R.id.listInstallions);
        // Two contracts are expected, and item 1 is opened. The old-invoices button is polled
        // because it only exists once that contract's page has loaded.
        waitFor(() -> contracts.getAdapter() != null && contracts.getAdapter().getCount() == 2);
        shadowOf(contracts).performItemClick(1);
        waitFor(() -> activity.findViewById(R.id.fragConsumptionLastBillOldInvoicesButton) != null);
        tap(activity.findViewById(R.id.fragConsumptionLastBillOldInvoicesButton));
        PastInvoicesFragment past = waitForScreen(activity, PastInvoicesFragment.class);
        ListView list = past.getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // The spinner is taken from the fragment's static getter, not by id. Entry 1 lists that
        // account's six invoices, and row 0 is the unpaid one.
        choose(PastInvoicesFragment.getAccountSpinner(past), 1);
        waitFor(() -> list.getAdapter().getCount() == 6);
        shadowOf(list).populateItems();
        tap(list.getChildAt(0));
        View detail = waitForScreen(activity, InvoiceDetailFragment.class).getView();
        waitFor(() -> detail.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        assertEquals("497", text(detail, R.id.invoice_amount_base));
        // An unpaid invoice shows its amount to pay and hides the payment day.
        assertEquals(View.GONE, detail.findViewById(R.id.invoice_payment_day_value).getVisibility());

        tap(detail, R.id.btnPay);
        ListView bills = waitForScreen(activity, PayBillBillsFragment.class).getView().findViewById(R.id.myList);
        // The bill list counts its header as an item, as PayBillTest.bills does, so a count of 2
        // means one unpaid bill.
        waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getCount() == 2);
    }

    /** The past invoices of the open contract, from the last-bill page, once all six are listed. */
    private static ListView pastInvoices(MainActivity activity) throws InterruptedException {
        // It works only for a contract whose default account lists six invoices, because it waits
        // for exactly six. It lays them out so that callers can use getChildAt.
        tap(activity.findViewById(R.id.fragConsumptionLastBillOldInvoicesButton));
        ListView list = waitForScreen(activity, PastInvoicesFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * A missing id throws a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
