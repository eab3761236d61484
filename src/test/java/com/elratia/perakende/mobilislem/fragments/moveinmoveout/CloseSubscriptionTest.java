/*
 * Runs the move-out (discharge) flow for a logged-in customer's first contract in three cases. In
 * the first, a debt-free installation is closed with a PTT refund. In the second, an installation
 * with open debt is sent to bill payment. In the third, an IBAN is rejected and then accepted by
 * the server. Setup logs in, waits for both contracts and clicks the first. openInstallations
 * walks the subscription menu and its paged notice to the installation list, chooseMoveOutDate
 * picks a day in the calendar sheet, and page finds a step fragment inside the application's
 * pager.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.dayView;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.find;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.row;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.workingDay;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import backend.Backend;

/** J32: a customer closes a debt-free subscription (move-out date, refund by PTT, e-mail, SMS code); open debt is offered for payment first; an IBAN is checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class CloseSubscriptionTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        ListView contracts = waitForScreen(activity, InstallationSelectionFragment.class).getView().findViewById(R.id.listInstallions);
        waitFor(() -> contracts.getAdapter() != null && contracts.getAdapter().getCount() == 2);
        // performItemClick picks contract 0 through the list adapter; every test starts from that
        // contract.
        shadowOf(contracts).performItemClick(0);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aMoveOutWithRefundByPttIsStored() throws Exception {
        DischargeInstallationsFragment installations = openInstallations();
        // Called only for its wait, so that at least two rows are bound before the filter runs.
        row(installations.rvInstallations, 1);
        installations.filterInstallations.setText("2000000002");
        // The search action applies the filter, which should leave one row, checked below as
        // 2000000002.
        installations.filterInstallations.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> installations.rvInstallations.getAdapter().getItemCount() == 1);
        View row = row(installations.rvInstallations, 0);
        assertEquals("2000000002", ((TextView) row.findViewById(R.id.textInstallationNumber)).getText().toString());
        tap(row, R.id.btnStartDischarge);

        DischargeApplicationFragment application = waitForScreen(activity, DischargeApplicationFragment.class);
        DischargeApplicationRequestFragment request = page(application, DischargeApplicationRequestFragment.class);
        // The chosen day is kept so the stored TahliyeTarihi can be compared with it.
        LocalDate day = chooseMoveOutDate(request);
        tap(request.radioButtonPtt);
        // The e-mail field is already filled from the customer's data before anything is typed.
        assertEquals("ayse.yilmaz@example.com", request.email.getText().toString());
        tap(request.buttonContinue);
        // Continue opens a confirmation dialog whose own buttonContinue must be tapped before the
        // SMS step can be found.
        tap(waitForDialog(R.id.buttonContinue).findViewById(R.id.buttonContinue));

        DischargeSmsConfirmationFragment sms = page(application, DischargeSmsConfirmationFragment.class);
        tap(sms.sendActivationSms);
        waitFor(() -> sms.confirmationCode.isEnabled());
        // The code is the one the backend recorded for the logged-in phone number.
        type(sms.getView(), R.id.etConfirmationCode, backend.data.path("sms").path("5321112233").asText());
        tap(sms.buttonContinue);
        waitFor(() -> backend.data.path("discharges").path(0).has("Email")); // the stand-in adds the record, then fills it

        JsonNode discharge = backend.data.path("discharges").path(0);
        assertEquals("2000000002", discharge.path("Anlage").asText());
        assertEquals("4000000002", discharge.path("Buag").asText());
        // LocalDate.toString gives the ISO form yyyy-MM-dd, so the date must be stored in that
        // form.
        assertEquals(day.toString(), discharge.path("TahliyeTarihi").asText());
        assertEquals("PTT", discharge.path("IbanName").asText());
        assertEquals("ayse.yilmaz@example.com", discharge.path("Email").asText());
        // Index 2 is the pager's third page, which the flow reaches after the save.
        waitFor(() -> application.getView().<ViewPager>findViewById(R.id.pager).getCurrentItem() == 2);
    }

    @Test
    public void anInstallationWithOpenDebtOffersToPayFirst() throws Exception {
        // Row 0 is the installation with open debt.
        View row = row(openInstallations().rvInstallations, 0);
        tap(row, R.id.btnStartDischarge);
        Dialog warning = waitForAlert();
        // The header is formatted with 497,7, the same debt the contract list shows as 497,70.
        assertEquals(activity.getString(R.string.unpaid_debt_warning_header, "497,7"),
                ((TextView) warning.findViewById(R.id.txtAlertTitle)).getText().toString());
        // dialogButton2 chooses to pay first and opens the bills of account 4000000001.
        tap(warning.findViewById(R.id.dialogButton2));
        assertEquals("4000000001", waitForScreen(activity, PayBillBillsFragment.class).getArguments().getString("AccountNo"));
    }

    @Test
    public void theServerChecksAnIbanBeforeItIsSaved() throws Exception {
        tap(row(openInstallations().rvInstallations, 1), R.id.btnStartDischarge);
        DischargeApplicationRequestFragment request = page(waitForScreen(activity, DischargeApplicationFragment.class), DischargeApplicationRequestFragment.class);
        chooseMoveOutDate(request);
        // This number differs from the accepted one below only in its last digit (7 instead of 6),
        // and the server rejects it.
        type(request.getView(), R.id.etIbanNo, "330006100519786457841327");
        tap(request.addIban);
        waitFor(() -> request.ibanWarning.getVisibility() == View.VISIBLE);
        assertEquals("Girdiğiniz IBAN geçerli değildir. Lütfen kontrol ediniz.", request.ibanWarning.getText().toString());

        // The new text replaces the rejected number; ibanWarning turning GONE shows the server
        // accepted it.
        type(request.getView(), R.id.etIbanNo, "330006100519786457841326");
        tap(request.addIban);
        waitFor(() -> request.ibanWarning.getVisibility() == View.GONE);
        // The accepted IBAN is shown in a dialog in groups: 330006100519786457841326 becomes 33
        // 0006 1005 1978 6457 8413 26, two characters and then fours.
        assertEquals("33 0006 1005 1978 6457 8413 26",
                ((TextView) waitForDialog(R.id.etIbanNoInDialog).findViewById(R.id.etIbanNoInDialog)).getText().toString());
    }

    /** Picks the first working day from tomorrow in the date sheet and confirms it. */
    private LocalDate chooseMoveOutDate(DischargeApplicationRequestFragment request) throws InterruptedException {
        // The day is worked out first so the caller can compare it with what the server stored.
        LocalDate day = workingDay(0);
        tap(request.date);
        DischargeDatePickerFragment picker = find(activity, DischargeDatePickerFragment.class);
        // CalendarDay is built from a Date here, so the day becomes midnight in the system zone
        // and keeps the same calendar date.
        CalendarDay wanted = CalendarDay.from(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        // The sheet shows one month; when the wanted day falls in the next month, the view pages
        // forward and the main looper runs so that month's day views exist before the tap.
        if (dayView(picker.calendarView, wanted) == null) {
            picker.calendarView.goToNext();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(dayView(picker.calendarView, wanted));
        tap(picker.getView(), R.id.btnOkey);
        return day;
    }

    /** From the subscription menu through the KVKK notice to the list of the customer's installations. */
    private DischargeInstallationsFragment openInstallations() throws InterruptedException {
        activity.navigateTo(new SubscriptionProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        tap(waitForScreen(activity, SubscriptionProcessFragment.class).getView(), R.id.clSubscriptionCancel);
        // The notice's confirm button starts disabled; each check turns one page until it is
        // enabled, and then it is tapped.
        Dialog kvkk = waitForDialog(R.id.onaylaBtn);
        View confirm = kvkk.findViewById(R.id.onaylaBtn);
        waitFor(() -> {
            turnPages(kvkk, confirm.isEnabled() ? 0 : 1);
            return confirm.isEnabled();
        });
        tap(confirm);
        return waitForScreen(activity, DischargeInstallationsFragment.class);
    }

    /** The step of the application's pager of this type. */
    private static <T extends Fragment> T page(DischargeApplicationFragment application, Class<T> type) throws InterruptedException {
        // Step fragments are children of the application fragment; a match counts only once its
        // view exists, so callers can use its widgets at once.
        waitFor(() -> application.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // Returns the first child of the requested type, which the wait above has made present.
        return type.cast(application.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
