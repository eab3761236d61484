/*
 * Robolectric unit tests for the form field validators, run with a bare FragmentActivity. Each
 * validator returns either the string "success" or the exact resource text the form shows, so
 * every assertion compares against getString of the expected message. FieldValidator picks its
 * rule from an int kind or from a field key name, and the other validators take their own options.
 */
package app.validation2;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.validators.BillAmountValidator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The field rules of the application forms (dynamic application and smart-device forms). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormValidatorsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The activity is built but never created, because the tests only need it as a context for
        // string resources.
        activity = Robolectric.buildActivity(FragmentActivity.class).get();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void fieldRulesCheckEmailPhoneInstallationAndIdentity() {
        // Kind 0 checks e-mail, and an empty address and a malformed one get different messages.
        FieldValidator email = new FieldValidator(activity, 0);
        assertEquals(text(R.string.denial_error_email_bos), email.validate(""));
        assertEquals(text(R.string.denial_error_email_yalnis), email.validate("ali@"));
        assertEquals("success", email.validate("ali@example.com"));

        // Kind 3 accepts ten digits but rejects the same number with a leading zero.
        FieldValidator phone = new FieldValidator(activity, 3);
        assertEquals("success", phone.validate("5321234567"));
        assertEquals(text(R.string.denial_error_phone_no_yalnis), phone.validate("05321234567"));

        assertEquals(text(R.string.denial_error_tesisat_no_yalnis), new FieldValidator(activity, 5).validate("12345"));

        // Kind 4 accepts either kind of number. Ten digits pass, while eleven digits are checked
        // further, so changing only the last digit fails. Nine digits get the combined message.
        FieldValidator identity = new FieldValidator(activity, 4);
        assertEquals("success", identity.validate("1234567890"));
        assertEquals("success", identity.validate("10000000146"));
        assertEquals(text(R.string.denial_tc_no_yalnis), identity.validate("10000000147"));
        assertEquals(text(R.string.denial_tc_no_or_vergi_no_yalnis), identity.validate("123456789"));

        // A validator built from a field key name formats the generic verify message with a label,
        // here "RC".
        assertEquals(activity.getString(R.string.warning_generic_verify, "RC"),
                new FieldValidator(activity, "field_rc_vn").validate(""));
    }

    @Test
    public void nameContactContractAndAmountRules() {
        // For kind 0, a single word fails and two words pass. Kind 1 reports an empty message
        // instead.
        PersonNameValidator name = new PersonNameValidator(activity, 0);
        assertEquals(text(R.string.denial_error_ad_soyad_yalnis), name.validate("Ali"));
        assertEquals("success", name.validate("Ali Veli"));
        assertEquals(text(R.string.denial_error_message_bos), new PersonNameValidator(activity, 1).validate(""));

        // Returns the chosen value itself for a real channel, and an error for the placeholder
        // prompt.
        ContactMethodValidator contact = new ContactMethodValidator(activity);
        assertEquals("Telefon", contact.validate("Telefon"));
        assertEquals(text(R.string.denial_error_donus), contact.validate("Dönüş Kanalı Seçiniz"));

        // Eleven digits fail with a message that depends on the boolean, while twelve digits pass.
        assertEquals(text(R.string.denial_error_sozlesme_hesap_no_yalnis),
                new ContractNumberValidator(activity, false).validate("12345678901"));
        assertEquals(text(R.string.denial_error_sozlesme_hesap_no_spinner),
                new ContractNumberValidator(activity, true).validate("12345678901"));
        assertEquals("success", new ContractNumberValidator(activity, false).validate("123456789012"));

        // Amounts use a comma as the decimal separator, and two commas are rejected.
        BillAmountValidator amount = new BillAmountValidator(activity);
        assertEquals(text(R.string.denial_error_fatura_tutar_bos), amount.validate(""));
        assertEquals(text(R.string.denial_error_fatura_tutar_yalnis), amount.validate("12,5,0"));
        assertEquals("success", amount.validate("250,75"));
    }
}
