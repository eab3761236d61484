/*
 * Tests the password and security page and the login rules for passwords, against a new fake
 * backend in every test. openSecurity logs in, picks a contract and walks main menu, other,
 * settings, then password and security. It sets the activity field that later steps use and
 * returns the page's view. The forced-change test does not use it. That test marks the backend
 * customer before the app starts, then logs in by hand, because the flag has to be in place before
 * login.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.chooseFirstPeriod;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.SettingMenuFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J37 password and security shows the account's recent operations; J13 the password changed there is the next login's, and one that must be changed is asked for at login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSecurityTest {
    private Backend backend;
    /**
     * Set by openSecurity or by the test itself, not in start, because one test changes backend
     * data before the app may start.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    /** Logs in, picks the first contract and opens password and security from the settings. */
    private View openSecurity() throws Exception {
        activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(activity.findViewById(R.id.btnMainMenu));
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.setting_btn);
        tap(waitForScreen(activity, SettingMenuFragment.class).getView(), R.id.layoutPasswordSecurity);
        return waitForScreen(activity, PasswordSecurityFragment.class).getView();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void recentOperationsShowNewestFirst() throws Exception {
        ListView operations = openSecurity().findViewById(R.id.myList);
        // Waits for the server's two operations before the rows are laid out with populateItems.
        waitFor(() -> operations.getAdapter() != null && operations.getAdapter().getCount() == 2);
        shadowOf(operations).populateItems();
        // The first child must be the newest operation, with this content and the date below.
        assertEquals("Kredi kartı ile fatura ödemesi yapıldı.",
                ((TextView) operations.getChildAt(0).findViewById(R.id.txtContent)).getText().toString());
        assertEquals("20 Kasım 2026", ((TextView) operations.getChildAt(0).findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void theNewPasswordLogsInAfterTheChange() throws Exception {
        tap(openSecurity(), R.id.layoutAccountInfo);
        View form = waitForScreen(activity, ChangePasswordFragment.class).getView();
        type(form, R.id.etOldPassword, "Elektrik1");
        // "345678" is six ascending consecutive digits, which the alert's rule refuses, so the
        // form stays open.
        type(form, R.id.etPassword, "345678");
        type(form, R.id.etPasswordConfirm, "345678");
        tap(form, R.id.btnSave);
        Dialog refused = waitForAlert();
        assertEquals("Şifreniz 6 rakamdan oluşmalıdır; 111111, 123456 ya da 654321 gibi tekrarlı veya ardışık rakamlardan oluşamaz.", alertText(refused));
        refused.dismiss();
        // "135792" is neither repeated nor consecutive, and a period must also be picked, which
        // chooseFirstPeriod does with the picker's first entry.
        type(form, R.id.etPassword, "135792");
        type(form, R.id.etPasswordConfirm, "135792");
        chooseFirstPeriod(activity, form.findViewById(R.id.etPasswordPeriod));
        tap(form, R.id.btnSave);
        // Confirming the success alert takes the app to the login screen.
        tap(waitForAlert().findViewById(R.id.dialogButton1));

        View login = waitForScreen(activity, LoginFragment.class).getView();
        // The login screen opens with an alert that must be dismissed before its fields are typed
        // into.
        waitForAlert().dismiss();
        type(login, R.id.etUserNo, "10000000146");
        type(login, R.id.etPhoneNo, "5321112233");
        // Only the new password is tried, so the test passes only if the change reached the
        // backend.
        type(login, R.id.etPassword, "135792");
        tap(login, R.id.btnLogin);
        waitForScreen(activity, InstallationSelectionFragment.class);
    }

    @Test
    public void aPasswordThatMustBeChangedIsAskedForRightAfterLogin() throws Exception {
        // The flag goes on the backend record before startApp, so the login that follows already
        // carries it.
        backend.findCustomer("100000001").put("mustChangePassword", true);
        activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForScreen(activity, ChangePasswordFragment.class);
        // The change screen opens together with an alert holding change_password_dialog_text.
        assertEquals(activity.getString(R.string.change_password_dialog_text), alertText(waitForAlert()));
    }
}
