/*
 * Covers paying bills: the unpaid list of a contract, a card payment through the bank page shown
 * in a WebView, installments, and the payment-channel screen, which opens without a login. The
 * bank page is not run in the WebView. Instead, submitCard posts its form over HTTP to the
 * backend, and the test hands the receipt address and EReceipt value back to the fragment's
 * WebViewClient and JavaScript interface. openContract is also the login used by the outage and
 * past-invoice tests. contracts and bills are polling helpers that return null, or wait, until
 * their lists hold data.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** J20 unpaid bills and J21 paying one: by card on the bank's page, or through the other channels. */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {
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
    public void billPaidByCardLeavesTheUnpaidListAndItsReceiptIsMailed() throws Exception {
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(activity.findViewById(R.id.txtPay));
        // The single unpaid bill. Its debt is shown with a comma as the decimal separator.
        View bill = bills(activity, 1)[0];
        assertEquals("497,70", ((TextView) bill.findViewById(R.id.txtDebt)).getText().toString());
        tap(bill, R.id.btnPay);
        tap(waitForScreen(activity, PaymentTypesFragment.class).getView(), R.id.layoutCreditCard);

        // The WebView's part: the bank's card page is filled in and sent; it leads to the receipt.
        WebView web = waitForScreen(activity, PaymentSurveyFragment.class).getView().findViewById(R.id.webView);
        // The address last loaded into the WebView is the bank page. The card is submitted outside
        // the WebView, and the results are then fed back by hand.
        String[] receiptPage = submitCard(shadowOf(web).getLastLoadedUrl(), "4508 0345 0803 4509", "12", "30", "000");
        // onPageFinished with the receipt address, followed by opbel on the "android" JavaScript
        // interface with the EReceipt value, replays what the page would do in a browser. After
        // these two calls the app shows the mail dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, receiptPage[0]);
        ((PaymentSurveyFragment.PaymentJsInterface) shadowOf(web).getJavascriptInterface("android")).opbel(receiptPage[1]);
        Dialog receipt = waitForDialog(R.id.etMail);
        ((TextView) receipt.findViewById(R.id.etMail)).setText("ayse.yilmaz@example.com");
        tap(receipt.findViewById(R.id.btnContinue));
        waitFor(() -> backend.data.path("invoiceMails").size() == 1);
        // The recipient is the first entry of the stored mail's "to" array.
        assertEquals("ayse.yilmaz@example.com", backend.data.path("invoiceMails").path(0).path("to").path(0).asText());

        // Back on the main menu, the contract list shows no debt left on the account.
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btn_invoice_info);
        // contracts returns null until the list has rows, so the whole condition is polled.
        // getChildCount needs children that are already laid out.
        waitFor(() -> contracts(activity) != null && contracts(activity).getChildCount() > 0);
        View contract = contracts(activity).getChildAt(0);
        // The integer and decimal parts are in two TextViews. Joined, they read "0,00" once no
        // debt remains.
        assertEquals("0,00", ((TextView) contract.findViewById(R.id.txtDebt)).getText() + "" + ((TextView) contract.findViewById(R.id.txtDebtDecimal)).getText());
        // Back leaves the contract list for the main menu, which is where the other-menu path
        // starts.
        activity.onBackPressed();

        // The bill list through the other menu has nothing left to pay.
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnPayBill);
        PayBillBillsFragment bills = waitForScreen(activity, PayBillBillsFragment.class);
        TextView header = bills.getView().findViewById(R.id.txtHeader);
        // The header reads the no-unpaid-bills string only after the list has reloaded, so it is
        // polled and not read once.
        waitFor(() -> header.getText().toString().equals(activity.getString(R.string.no_unpaid_bills_text)));
    }

    @Test
    public void installmentsShowTheirNumberAndABillPaidMeanwhileIsRefused() throws Exception {
        // The customer record is changed before the login, so every request from the app already
        // sees the new flag.
        backend.findCustomer("100000003").put("b2b", false); // a business customer outside the B2B channel
        // true selects the customer-number tab of the login form.
        MainActivity activity = openContract(true, "100000003", "5357778899", "Kurumsal1");
        // The contract brings this customer's data-collection notice (data still to confirm); it is closed first.
        waitForAlert().dismiss();
        tap(activity.findViewById(R.id.txtPay));
        View[] rows = bills(activity, 2);
        // Row 0 is a plain bill with no installment block. Row 1 is installment number 2.
        assertEquals(View.GONE, rows[0].findViewById(R.id.taksit_container).getVisibility());
        assertEquals("2", ((TextView) rows[1].findViewById(R.id.txtTaksitNo)).getText().toString());

        // The installment is paid on another device while this list is open.
        submitCard(backend.url() + "/(S(other))/paymentweb/payment?amount=3519.10&invoicenumber=300000003305&accountnumber=4000000003"
                + "&installmentorder=2&token=" + backend.openSession("100000003"), "4355084355084358", "03", "28", "321");
        tap(rows[1], R.id.btnPay);
        // The tap on the stale row gives this refusal, and the bill list stays on screen.
        assertEquals("Bu fatura için ödenecek borç bulunmamaktadır.", alertText(waitForAlert()));
        assertTrue(screen(activity) instanceof PayBillBillsFragment);
    }

    @Test
    public void paymentChannelsFromTheMainMenuOpenFastPayAndTheChannelsPage() throws Exception {
        // No login here, because the payment-channels button is reachable from the start screen.
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btn_payment_channels);
        View types = waitForScreen(activity, PaymentTypesFragment.class).getView();

        tap(types, R.id.layoutFastPay);
        // Fast pay starts a store page for another app. The backend also logs the use, with
        // channel "2".
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.intertech.mobilemoneytransfer.activity", store.getDataString());
        waitFor(() -> backend.data.path("fastPayLogs").size() == 1);
        assertEquals("2", backend.data.path("fastPayLogs").path(0).path("channel").asText());

        tap(types, R.id.layoutOtherMethods);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Card payment needs a login.
        tap(types, R.id.layoutCreditCard);
        // Without a login, card payment shows a dialog. Its first button leads to the login
        // screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton1));
        waitForScreen(activity, LoginFragment.class);
    }

    /**
     * Logs in (identity number, or customer number on the second tab) and picks the first contract once
     * the list's account answer, which later screens read, is there;
     * a customer with one contract goes to it at once.
     */
    public static MainActivity openContract(boolean customerNumberTab, String number, String phone, String password) throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnLogin);
        View form = waitForScreen(activity, LoginFragment.class).getView();
        if (customerNumberTab) {
            tap(form, R.id.tab2);
        }
        type(form, R.id.etUserNo, number);
        type(form, R.id.etPhoneNo, phone);
        type(form, R.id.etPassword, password);
        tap(form, R.id.btnLogin);
        // A customer with one contract lands on the intro screen. One with several gets the
        // installation list, and contracts returns non-null only once that list has rows.
        waitFor(() -> screen(activity) instanceof ConsumptionIntroFragment || contracts(activity) != null);
        if (contracts(activity) != null) {
            waitForInstallations(activity);
            // Any dialog that is showing and has a close button is closed, so none of them covers
            // the list when item 0 is clicked.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.buttonClose) != null) {
                    tap(dialog.findViewById(R.id.buttonClose));
                }
            }
            shadowOf(contracts(activity)).performItemClick(0);
        }
        waitForScreen(activity, ConsumptionIntroFragment.class);
        // Both paths end only once txtPay exists, because the callers tap it next.
        waitFor(() -> activity.findViewById(R.id.txtPay) != null);
        return activity;
    }

    private static ListView contracts(MainActivity activity) {
        // Returns null unless the installation selection is on screen with a non-empty adapter, so
        // waitFor conditions can use it as a readiness test.
        if (!(screen(activity) instanceof InstallationSelectionFragment)) {
            return null;
        }
        ListView list = screen(activity).getView().findViewById(R.id.listInstallions);
        return list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
    }

    /** The rows of the bill list once it holds this many bills (the first child is its header). */
    private static View[] bills(MainActivity activity, int count) throws InterruptedException {
        ListView list = waitForScreen(activity, PayBillBillsFragment.class).getView().findViewById(R.id.myList);
        // The adapter's item 0 is a header, so count bills means count + 1 items. For example,
        // bills(activity, 2) waits for 3 items and returns children 1 and 2.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count + 1);
        // The rows are laid out so that getChildAt can return them.
        shadowOf(list).populateItems();
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.getChildAt(i + 1);
        }
        return rows;
    }

    /**
     * Fills in the card page's form as a browser would, sends it, follows the page's redirect and
     * returns the receipt page's address and its EReceipt value.
     */
    static String[] submitCard(String pageUrl, String number, String month, String year, String cvv) throws Exception {
        String page = http(pageUrl, null);
        StringBuilder form = new StringBuilder();
        // Collects every name="…" value="…" pair on the page in page order, which gives the form's
        // prefilled fields. Each value is URL-encoded and each pair ends with '&', so the card
        // fields can follow directly.
        Matcher hidden = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), StandardCharsets.UTF_8)).append('&');
        }
        // The month, year and cvv are appended without encoding, so they must already be
        // form-safe. Spaces in the card number become '+'.
        form.append("cardHolder=AYSE&cardNumber=").append(URLEncoder.encode(number, StandardCharsets.UTF_8))
                .append("&expiryMonth=").append(month).append("&expiryYear=").append(year).append("&cvv=").append(cvv);
        // Resolving "pay" against the page address replaces its last path segment and drops the
        // query. For example, ".../paymentweb/payment?amount=..." becomes ".../paymentweb/pay".
        URL pay = new URL(new URL(pageUrl), "pay");
        // The POST answer must contain url= followed by an address up to a closing quote. The
        // connection does not follow such a redirect itself, so it is resolved here against the
        // pay address and fetched.
        Matcher redirect = Pattern.compile("url=([^\"]+)\"").matcher(http(pay.toString(), form.toString()));
        assertTrue(redirect.find());
        String receiptUrl = new URL(pay, redirect.group(1)).toString();
        Matcher receipt = Pattern.compile("id=\"EReceipt\" value=\"([^\"]*)\"").matcher(http(receiptUrl, null));
        assertTrue(receipt.find());
        // The four entities are decoded with "&amp;" last, so "&amp;lt;" becomes the text "&lt;"
        // and not "<".
        return new String[]{receiptUrl, receipt.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")};
    }

    private static String http(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-null form turns the request into a urlencoded POST through setDoOutput. A null
        // form gives a plain GET.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The whole body is read as UTF-8. An error status makes getInputStream throw, which fails
        // the caller.
        connection.getInputStream().transferTo(body);
        return body.toString(StandardCharsets.UTF_8);
    }
}
