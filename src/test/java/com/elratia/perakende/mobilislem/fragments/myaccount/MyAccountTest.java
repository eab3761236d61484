/*
 * Robolectric tests cover the My Account area and the tariff change against an in-process Backend.
 * Before each test the backend starts, PayBillTest.openContract signs in with a fixed identity
 * number and phone, and My Account is tapped; each test then waits for the menu. The row helper
 * waits until a page's list holds an exact number of items and then returns one item's view. Some
 * tests first change backend.data to set up deposits, stored IBANs or an open tariff application,
 * and then navigate so that the screen loads that data. The assertions read either the views or
 * the records that the backend received.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J33 my account (the KVKK notice, then the contact details; meters, automatic payments, the deposit's refund IBAN) and J34 a contract's change to the other tariff (agreement, one open application per installation). */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    private Backend backend;
    /**
     * Set in start for each test; every test begins on the My Account screen of this activity.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(screen(activity).getView(), R.id.btnMyAccount);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theNoticeReadToItsEndOpensTheDetailsWhoseNewEmailIsSaved() throws Exception {
        View menu = waitForScreen(activity, MyAccountFragment.class).getView();
        // The notice dialog opens from the account-info row, and 30 page turns bring it to its end
        // before it is approved.
        Dialog notice = ContractSteps.openContract(menu, R.id.layoutAccountInfo);
        ContractSteps.turnPages(notice, 30);
        tap(notice.findViewById(R.id.onaylaBtn));

        View info = waitForScreen(activity, AccountInfoFragment.class).getView();
        // The details appear once the server answers and layout_container becomes visible.
        waitFor(() -> info.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        assertEquals("10000000146", ((TextView) info.findViewById(R.id.txtIdentificationNo)).getText().toString());
        // The pencil makes the e-mail field editable before typing.
        tap(info, R.id.imgEmailPencil);
        type(info, R.id.etEmail, "ayse.yeni@example.com");
        tap(info, R.id.btnSave);
        // The save is checked on the backend's customer record 100000001, and the test polls
        // because the save finishes asynchronously.
        waitFor(() -> backend.findCustomer("100000001").path("mail").asText().equals("ayse.yeni@example.com"));
        waitForScreen(activity, MyAccountFragment.class);
    }

    @Test
    public void meterAndAutomaticPaymentPagesShowEachContract() throws Exception {
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutMeterInfo);
        // The meter page is expected to list two contracts.
        View meter = row(waitForScreen(activity, AccountMeterInfoFragment.class).getView(), 2, 0);
        assertEquals("61234567", ((TextView) meter.findViewById(R.id.txtMeterSerialNo)).getText().toString());
        // Going back returns to the menu for the next page.
        activity.onBackPressed();

        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutAutoPaymentOptions);
        View page = waitForScreen(activity, AutoPaymentOptionsFragment.class).getView();
        assertEquals("Örnek Bank", ((TextView) row(page, 2, 0).findViewById(R.id.txtPaymentStatus)).getText().toString());
        View none = row(page, 2, 1);
        // The second contract has no automatic payment, so it shows the none text with its footer
        // visible.
        assertEquals(activity.getString(R.string.payment_option_none_text), ((TextView) none.findViewById(R.id.txtPaymentStatus)).getText().toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.footer).getVisibility());
    }

    @Test
    public void meterCardsAreHeadedWithThePlaceName() throws Exception {
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutMeterInfo);
        View meter = row(waitForScreen(activity, AccountMeterInfoFragment.class).getView(), 2, 0);
        assertEquals("Atatürk", ((TextView) meter.findViewById(R.id.txtPlaceName)).getText().toString());
    }

    /** A row of the page's list, once the server's answer shows (the kept account's list comes first) and holds this many. */
    private static View row(View page, int count, int index) throws InterruptedException {
        // The wait requires the container shown, an adapter set and exactly count items; with any
        // other count it keeps waiting until waitFor gives up.
        ListView list = page.findViewById(R.id.myList);
        waitFor(() -> page.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == count);
        // populateItems makes the ListView build its child views, so that getChildAt returns a
        // row.
        shadowOf(list).populateItems();
        return list.getChildAt(index);
    }

    @Test
    public void aDepositRefundIbanIsCheckedBeforeItIsKept() throws Exception {
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutSecurityDepositInfo);
        View row = row(waitForScreen(activity, SecurityDepositInfoFragment.class).getView(), 1, 0);
        assertEquals("4000000002", ((TextView) row.findViewById(R.id.txtContractNo)).getText().toString());
        EditText iban = row.findViewById(R.id.txtIban);

        // This IBAN differs from the accepted one only in its last digit, which makes the standard
        // IBAN check fail.
        iban.setText("TR330006100519786457841327");
        // The done action triggers the check, just as the keyboard's done key would.
        iban.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Dialog refused = waitForAlert();
        assertEquals("Girdiğiniz IBAN geçerli değildir. Lütfen kontrol ediniz.", alertText(refused));
        refused.dismiss();

        iban.setText("TR330006100519786457841326");
        iban.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A valid IBAN is saved under the deposit's contract number in the customer's
        // depositIbans.
        waitFor(() -> backend.findCustomer("100000001").path("depositIbans").path("4000000002").asText().equals("TR330006100519786457841326"));
    }

    @Test
    public void aDepositRowReusedForAnotherDepositShowsThatDepositsIban() throws Exception {
        // A deposit on contract 2000000001 adds a second row, and a stored IBAN on 4000000002
        // makes the two rows' IBANs differ.
        backend.data.with("contractDetails").with("2000000001").put("deposit", 80.25);
        backend.findCustomer("100000001").with("depositIbans").put("4000000002", "TR330006100519786457841326");
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutSecurityDepositInfo);
        View page = waitForScreen(activity, SecurityDepositInfoFragment.class).getView();
        ListView list = page.findViewById(R.id.myList);
        View first = row(page, 2, 0);
        // Passing null builds a fresh view, which gives the IBAN that the second deposit shows on
        // its own.
        String secondsIban = ((EditText) list.getAdapter().getView(1, null, list).findViewById(R.id.txtIban)).getText().toString();
        String firstsIban = ((EditText) first.findViewById(R.id.txtIban)).getText().toString();
        // Unless the two IBANs differ, the reuse check below could not tell them apart.
        assertTrue(!firstsIban.equals(secondsIban));

        // Scrolling hands the first row's view to the second deposit.
        View reused = list.getAdapter().getView(1, first, list);
        // The reused view must show the second deposit's IBAN, not the one left over from the
        // first.
        assertEquals(secondsIban, ((EditText) reused.findViewById(R.id.txtIban)).getText().toString());
    }

    @Test
    public void aSingleTimeContractMovesToTheThreeTimeTariffWithTheSmsCode() throws Exception {
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutInstallationsAndTariffs);
        // Tapping change tariff on the first installation row opens a dialog, and its first button
        // leads to the agreement.
        tap(row(waitForScreen(activity, TariffInstallationsFragment.class).getView(), 2, 0), R.id.btnChangeTariff);
        tap(waitForDialog(R.id.dialogButton1).findViewById(R.id.dialogButton1));

        View agreement = waitForScreen(activity, ChangeTariffFragment.class).getView();
        // The current tariff loads asynchronously; Tek Zaman confirms that the agreement is for
        // the single-time contract.
        waitFor(() -> ((TextView) agreement.findViewById(R.id.txtInstallationTariff)).getText().toString().equals("Tek Zaman"));
        tap(agreement, R.id.checkbox);
        tap(agreement, R.id.btnContinue);

        View code = waitForScreen(activity, ChangeTariffStep1Fragment.class).getView();
        tap(code, R.id.btnSendConfirmationCode);
        // The code is typed only after the backend has recorded it for the phone.
        waitFor(() -> backend.data.path("sms").has("5321112233"));
        type(code, R.id.etConfirmationCode, backend.data.path("sms").path("5321112233").asText());
        tap(code, R.id.btnContinue);

        View offer = waitForScreen(activity, ChangeTariffStep2Fragment.class).getView();
        // The offer can be selected once its content is shown and the select button is enabled.
        waitFor(() -> offer.findViewById(R.id.btnSelect).isEnabled() && offer.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        tap(offer, R.id.btnSelect);
        tap(waitForScreen(activity, ChangeTariffStep3Fragment.class).getView(), R.id.btnContinue);

        View done = waitForScreen(activity, ChangeTariffStep4Fragment.class).getView();
        assertEquals("3000001", ((TextView) done.findViewById(R.id.txtApplicationNo)).getText().toString());
        // The backend's first tariff ticket records the move to the Çok Zaman tariff.
        assertEquals("Çok Zaman", backend.data.path("tariffTickets").get(0).path("toTimeType").asText());
    }

    @Test
    public void theAgreementMustBeTickedAndAnOpenApplicationBlocksAnother() throws Exception {
        // An open application for installation 2000000001 is seeded before navigating, so that the
        // screen sees it.
        backend.data.withArray("tariffTickets").addObject().put("applicationNo", "3000001").put("installationNumber", "2000000001");
        tap(waitForScreen(activity, MyAccountFragment.class).getView(), R.id.layoutInstallationsAndTariffs);
        tap(row(waitForScreen(activity, TariffInstallationsFragment.class).getView(), 2, 0), R.id.btnChangeTariff);
        tap(waitForDialog(R.id.dialogButton1).findViewById(R.id.dialogButton1));
        View agreement = waitForScreen(activity, ChangeTariffFragment.class).getView();
        waitFor(() -> agreement.findViewById(R.id.btnContinue).isEnabled());

        // Continuing without ticking the agreement only raises the agreement alert.
        tap(agreement, R.id.btnContinue);
        Dialog untickedAlert = waitForAlert();
        assertEquals(activity.getString(R.string.online_service_agreement_alert), alertText(untickedAlert));
        untickedAlert.dismiss();

        tap(agreement, R.id.checkbox);
        tap(agreement, R.id.btnContinue);
        // With the box ticked, continue disables itself. The alert names the open application's
        // number, and the screen stays on the agreement.
        waitFor(() -> !agreement.findViewById(R.id.btnContinue).isEnabled());
        assertTrue(alertText(waitForAlert()).endsWith("Başvuru numaranız: 3000001"));
        assertTrue(screen(activity) instanceof ChangeTariffFragment);
    }
}
