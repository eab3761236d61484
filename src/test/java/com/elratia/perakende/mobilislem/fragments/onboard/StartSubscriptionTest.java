/*
 * Drives the onboarding of a new subscription on a vacant installation for a customer who has
 * logged in. The fake backend records the result under onboard.subscriptions. The helpers build on
 * each other. toCustomerData opens the flow, confirms the notice PDF, finds installation
 * 5000000001 and picks the subscription type. toSmsStep then adds the DASK policy, ownership, the
 * deposit payment and both contract PDFs. The tests send and enter the SMS code last. The tests
 * reach fragment fields such as confirmationCode, cardMulkiyet and nextSection directly, so those
 * fields must stay visible to this package.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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

/** J28: a logged-in customer starts a new subscription on a free installation. */
@RunWith(RobolectricTestRunner.class)
public class StartSubscriptionTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        // Waiting for the installation list means login has finished before any test navigates.
        waitForInstallations(activity);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aFreeInstallationBecomesTheCustomersSubscription() throws Exception {
        // false picks cash directly, with no installment choice first.
        SmsSubscriptionFragment sms = toSmsStep(false);
        tap(sms.getView(), R.id.buttonSendConfirmationCode);
        // The code field becomes enabled once the send has succeeded, and the backend then holds
        // the code under the phone number.
        waitFor(() -> sms.confirmationCode.isEnabled());
        type(sms.getView(), R.id.etConfirmationCode, backend.data.path("sms").path("5321112233").asText());
        tap(sms.getView(), R.id.buttonContinue);
        waitForScreen(activity, SubscriptionSummaryFragment.class);

        // Reads the first recorded subscription, whose keys such as AnglageNumber are the ones the
        // app sends.
        JsonNode subscription = backend.data.path("onboard").path("subscriptions").path(0);
        assertEquals("100000001", subscription.path("customerNumber").asText());
        assertEquals("5000000001", subscription.path("AnglageNumber").asText());
        assertEquals("0008", subscription.path("SubscriptionType").asText());
        // The test with installment chosen first expects this same deposit value, so the last
        // payment choice is the one sent.
        assertEquals("Z3", subscription.path("SecurityDeposit").asText());
        assertEquals("12345678", subscription.path("DaskNo").asText());
        assertEquals("E", subscription.path("OwnerLevel").asText());
        assertEquals("ayse.yilmaz@example.com", subscription.path("ContractEmail").asText());
        // The installation taken must leave the vacant list.
        assertFalse(backend.data.path("onboard").path("vacantInstallations").has("5000000001"));
    }

    @Test
    public void cashChosenAfterInstallmentIsSentAsCash() throws Exception {
        SmsSubscriptionFragment sms = toSmsStep(true);
        tap(sms.getView(), R.id.buttonSendConfirmationCode);
        waitFor(() -> sms.confirmationCode.isEnabled());
        type(sms.getView(), R.id.etConfirmationCode, backend.data.path("sms").path("5321112233").asText());
        tap(sms.getView(), R.id.buttonContinue);
        waitForScreen(activity, SubscriptionSummaryFragment.class);
        assertEquals("Z3", backend.data.path("onboard").path("subscriptions").path(0).path("SecurityDeposit").asText());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNothingIsStored() throws Exception {
        SmsSubscriptionFragment sms = toSmsStep(false);
        tap(sms.getView(), R.id.buttonSendConfirmationCode);
        waitFor(() -> sms.confirmationCode.isEnabled());
        // A wrong code must raise the alert, store no subscription and leave continue enabled so
        // the customer can retry.
        type(sms.getView(), R.id.etConfirmationCode, "000000");
        tap(sms.getView(), R.id.buttonContinue);
        assertEquals("Doğrulama kodu hatalı.", alertText(waitForAlert()));
        assertEquals(0, backend.data.path("onboard").path("subscriptions").size());
        assertTrue(sms.buttonContinue.isEnabled());
    }

    @Test
    public void anUnknownDaskPolicyKeepsTheOwnershipStepClosed() throws Exception {
        OnboardCustomerData data = toCustomerData();
        // An unknown policy shows this dialog title and keeps both the ownership card and the next
        // button disabled.
        enterDask(data, "11112222");
        assertEquals("DASK poliçe numaranız doğrulanamadı.",
                ((TextView) waitForDialog(R.id.buttonStart).findViewById(R.id.txtAlertTitle)).getText().toString());
        assertFalse(data.cardMulkiyet.isEnabled());
        assertFalse(data.nextSection.isEnabled());
    }

    /** KVKK notice read and confirmed, installation 5000000001 found, customer data screen open. */
    private OnboardCustomerData toCustomerData() throws Exception {
        // Opens the subscription info screen directly under this tag instead of going through the
        // menus.
        activity.navigateTo(new SubscriptionInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        tap(waitForScreen(activity, SubscriptionInfoFragment.class).getView(), R.id.btnLogin);
        confirmPdf(waitForDialog(R.id.onaylaBtn));
        OnboardInstallationNumber number = waitForScreen(activity, OnboardInstallationNumber.class);
        type(number.getView(), R.id.etboardNumber, "5000000001");
        tap(number.getView(), R.id.btnNext);
        // The first Next looks the installation up and sets contractInfo, and only the second Next
        // moves on to the customer data.
        waitFor(() -> number.contractInfo != null);
        tap(number.getView(), R.id.btnNext);
        OnboardCustomerData data = waitForScreen(activity, OnboardCustomerData.class);
        // Subscription type: the first choice of the picker (mesken), which fetches its deposit.
        tap(data.selectBox1);
        // Closing the picker keeps its first choice.
        tap(waitForDialog(R.id.btnClose).findViewById(R.id.btnClose));
        // "1500,0 TL" uses a comma as the decimal mark, and the wait ensures the deposit for that
        // type has arrived.
        waitFor(() -> data.guaranteeCostTv.getText().toString().equals("1500,0 TL"));
        return data;
    }

    private SmsSubscriptionFragment toSmsStep(boolean installmentFirst) throws Exception {
        OnboardCustomerData data = toCustomerData();
        enterDask(data, "12345678");
        waitFor(() -> data.cardMulkiyet.isEnabled());
        tap(data.mulksahibiBtn);
        // Tapping installment before cash checks that the later choice replaces the earlier one.
        if (installmentFirst) {
            tap(data.radioGuaranteeInstallment);
        }
        tap(data.radioGuaranteeCash);
        tap(data.nextSection);
        CustomerApprovalsFragment approvals = waitForScreen(activity, CustomerApprovalsFragment.class);
        // The approvals come preset from the installation's contract settings; both contracts are read.
        openLink(approvals.pdf_content);
        confirmPdf(waitForDialog(R.id.onaylaBtn));
        openLink(approvals.pdf_content2);
        confirmPdf(waitForDialog(R.id.onaylaBtn));
        // Confirming each PDF is what ticks its box.
        assertTrue(approvals.checkBoxContractPdf.isChecked() && approvals.checkBoxContractPdf2.isChecked());
        tap(approvals.returnToSmsStage);
        return waitForScreen(activity, SmsSubscriptionFragment.class);
    }

    private static void enterDask(OnboardCustomerData data, String policy) {
        type(data.getView(), R.id.daskEditText, policy);
        // Focusing daskFrame takes focus off the policy field, and the policy check runs on that
        // focus change, as the waits after enterDask rely on.
        data.daskFrame.requestFocus();
        data.daskFrame.clearFocus();
    }

    private static void openLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(text);
    }

    /** Pages the dialog's PDF on until its confirm button opens, then confirms it. */
    private static void confirmPdf(Dialog dialog) throws Exception {
        View confirm = dialog.findViewById(R.id.onaylaBtn);
        waitFor(() -> {
            // Turns one page per poll while confirm is disabled and none once it is enabled, so
            // the loop stops without extra page turns.
            turnPages(dialog, confirm.isEnabled() ? 0 : 1);
            return confirm.isEnabled();
        });
        tap(confirm);
    }
}
