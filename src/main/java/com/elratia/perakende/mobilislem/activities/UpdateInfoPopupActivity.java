/*
 * Shows a pop-up form where a customer's identity number, landline, mobile phone, e-mail,
 * e-archive permission and contact approvals are reviewed and edited. onCreate copies the
 * GetUpdateInfoResponseModel from the intent into a SaveUpdateInfoRequestModel, fills the inputs
 * and check boxes from it, and attaches watchers and listener classes. The package-level static
 * helpers let those listeners write phone numbers back, revalidate single fields, run the full
 * check, toggle the progress and success overlays, and read the edited model. Each validator both
 * returns its verdict and repaints its input border and error label, using originalInfo to decide
 * whether an emptied field is reported.
 */
package com.elratia.perakende.mobilislem.activities;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.prefs.AppDataStore;
import phoneformat.PhoneNumberFormatWatcher;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.nmodel.GetUpdateInfoResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoRequestModel;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import javax.inject.Inject;

/**
 * Form state lives in updatedInfo, which every input writes into; originalInfo only supplies the
 * starting values and decides whether clearing a field counts as an error.
 */
public class UpdateInfoPopupActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Inject
    UpdateInfoService updateInfoService;

    /**
     * Starts as an empty model, so the screen still runs when the intent has no customerInfo
     * extra; onCreate replaces it when the extra is present.
     */
    private GetUpdateInfoResponseModel originalInfo = new GetUpdateInfoResponseModel();
    /**
     * Working copy that edits go into and that getUpdatedInfo exposes to the listener classes;
     * onCreate seeds it field by field from originalInfo.
     */
    private SaveUpdateInfoRequestModel updatedInfo = new SaveUpdateInfoRequestModel();

    /**
     * Each input is paired with one validation label below, and markFieldValid and
     * markFieldInvalid are always called with a matching pair.
     */
    private EditText identityInput;
    private EditText phoneInput;
    private EditText mobileInput;
    private EditText mailInput;

    private MyTextView identityValidationView;
    private MyTextView phoneValidationView;
    private MyTextView mobileValidationView;
    private MyTextView mailValidationView;

    /**
     * These are set only in onCreate from the values passed in. validateAll checks the fields
     * flagged here and any field that now has a value.
     */
    private boolean landLineEntered = false;
    private boolean mobileEntered = false;
    private boolean emailEntered = false;
    private boolean identityEntered = false;

    /**
     * progressLayout is toggled by showProgress and hideProgress; successLayout is only ever made
     * visible here, never hidden again.
     */
    private ConstraintLayout progressLayout;
    private ConstraintLayout successLayout;

    /**
     * Filled by appComponent.inject in onCreate; showSuccess records the popup count through it.
     */
    @Inject
    AppDataStore appSession;

    // Accessors used by the listener classes of this screen
    public static void updateMobilePhone(final UpdateInfoPopupActivity activity, String phoneNumber) {
        // Stores the new number and revalidates at once, so the mobile field's border and label
        // follow every value passed in; the verdict itself is discarded.
        activity.updatedInfo.mobilePhone = phoneNumber;
        activity.validateMobilePhone();
    }

    public static void updateLandLinePhone(final UpdateInfoPopupActivity activity, String phoneNumber) {
        // Same pattern for the landline: store, then repaint through validateLandLinePhone.
        activity.updatedInfo.landLinePhone = phoneNumber;
        activity.validateLandLinePhone();
    }

    static void hideProgress(final UpdateInfoPopupActivity activity) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    static void showProgress(final UpdateInfoPopupActivity activity) {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The success overlay is shown in every case, but a popup count of 3 is saved in appSession
     * only when updatedInfo.isAllFieldsFilled reports true.
     */
    static void showSuccess(final UpdateInfoPopupActivity activity) {
        if (activity.updatedInfo.isAllFieldsFilled()) {
            activity.appSession.savePopupCount(3);
        }
        activity.successLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Wrappers that let listener classes run the private validators; they repaint the field and
     * drop the boolean.
     */
    static void revalidateIdentity(final UpdateInfoPopupActivity activity) {
        activity.validateIdentity();
    }

    static void revalidateEmail(final UpdateInfoPopupActivity activity) {
        activity.validateEmail();
    }

    /**
     * Returns the live model, not a copy, so changes the caller makes land in this screen's state.
     */
    static SaveUpdateInfoRequestModel getUpdatedInfo(final UpdateInfoPopupActivity activity) {
        return activity.updatedInfo;
    }

    /**
     * Each validator called here also repaints its field, and because of short-circuit evaluation
     * a skipped field keeps its current look. Example: landline empty at open and still empty,
     * mobile holding five digits; the landline check is skipped, the mobile check fails on length,
     * and only the mobile error dialog appears.
     */
    static boolean validateAll(final UpdateInfoPopupActivity activity) {
        // Fields are checked in this order: identity, landline, mobile, e-mail. The first failure
        // shows one dialog and stops. Fields that were empty when the screen opened and are still
        // empty are skipped, so with none of them filled this returns true.
        if ((activity.identityEntered || !activity.updatedInfo.tcknVkn.isEmpty()) && !activity.validateIdentity()) {
            DialogUtils.showOkDialog(activity, activity.getString(R.string.update_popup_identity_error));
            return false;
        }
        if ((activity.landLineEntered || !activity.updatedInfo.landLinePhone.isEmpty()) && !activity.validateLandLinePhone()) {
            DialogUtils.showOkDialog(activity, activity.getString(R.string.update_popup_phone_error));
            return false;
        }
        if ((activity.mobileEntered || !activity.updatedInfo.mobilePhone.isEmpty()) && !activity.validateMobilePhone()) {
            DialogUtils.showOkDialog(activity, activity.getString(R.string.update_popup_mobile_error));
            return false;
        }
        if ((activity.emailEntered || !activity.updatedInfo.eMailAddress.isEmpty()) && !activity.validateEmail()) {
            DialogUtils.showOkDialog(activity, activity.getString(R.string.update_popup_email_error));
            return false;
        }

        return true;
    }

    /**
     * Grey stroke and a hidden label mark the field as accepted; the label's old text is left in
     * place.
     */
    private void markFieldValid(EditText target, MyTextView validationLabel) {
        target.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_coolgrey_stroke_rounded));
        validationLabel.setVisibility(View.GONE);
    }

    /**
     * Red-orange stroke plus a visible label carrying the given message.
     */
    private void markFieldInvalid(EditText target, MyTextView validationLabel, String errorMessage) {
        target.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_redorange_stroke_rounded));

        validationLabel.setText(errorMessage);
        validationLabel.setVisibility(View.VISIBLE);
    }

    private boolean validateEmail() {
        // Validity comes solely from MobileAppUtils.isValidEmailList; the branches below only
        // choose what to paint.
        boolean isEmailValid = MobileAppUtils.isValidEmailList(updatedInfo.eMailAddress);

        if (isEmailValid) {
            markFieldValid(mailInput, mailValidationView);
        } else {
            // An empty address is flagged only when the customer had one on file; if both are
            // empty, the field keeps whatever the previous call painted.
            if (updatedInfo.eMailAddress.length() == 0) {
                if (originalInfo.geteMailAddress().length() > 0) {
                    markFieldInvalid(mailInput, mailValidationView, getString(R.string.update_popup_empty_field_error));
                }
            } else {
                markFieldInvalid(mailInput, mailValidationView, getString(R.string.update_popup_email_error));
            }
        }
        return isEmailValid;
    }

    private boolean validateMobilePhone() {
        // Exactly ten characters pass; 9 or 11 fail with the mobile error, and any formatting
        // characters stored in mobilePhone count toward the length.
        boolean isValidPhone = updatedInfo.mobilePhone.length() == 10;

        if (isValidPhone) {
            markFieldValid(mobileInput, mobileValidationView);
        } else {
            // Same empty-value rule as e-mail: an error only if the original record had a mobile
            // number.
            if (updatedInfo.mobilePhone.length() == 0) {
                if (originalInfo.getMobilePhone().length() > 0) {
                    markFieldInvalid(mobileInput, mobileValidationView, getString(R.string.update_popup_empty_field_error));
                }
            } else {
                markFieldInvalid(mobileInput, mobileValidationView, getString(R.string.update_popup_mobile_error));
            }
        }
        return isValidPhone;
    }

    private boolean validateLandLinePhone() {
        // Same ten-character rule as the mobile number, painting phoneInput and its label.
        boolean isValidPhone = updatedInfo.landLinePhone.length() == 10;

        if (isValidPhone) {
            markFieldValid(phoneInput, phoneValidationView);
        } else {
            if (updatedInfo.landLinePhone.length() == 0) {
                if (originalInfo.getLandLinePhone().length() > 0) {
                    markFieldInvalid(phoneInput, phoneValidationView, getString(R.string.update_popup_empty_field_error));
                }
            } else {
                markFieldInvalid(phoneInput, phoneValidationView, getString(R.string.update_popup_phone_error));
            }
        }

        return isValidPhone;
    }

    private boolean validateIdentity() {
        // Starts false, so any length other than 10 or 11, empty included, fails.
        boolean isValidIdentity = false;

        if (updatedInfo.tcknVkn.length() == 10) {
            // Ten-digit tax number: verify the check digit
            String thisTckn = updatedInfo.tcknVkn;

           // Each of the first nine digits is shifted by 9 down to 1 according to its position,
           // modulo 10.
           int odds = (Character.getNumericValue(thisTckn.charAt(0)) + 9) % 10;
           int evens = (Character.getNumericValue(thisTckn.charAt(1)) + 8) % 10;
           int odds2 = (Character.getNumericValue(thisTckn.charAt(2)) + 7) % 10;
           int evens2 = (Character.getNumericValue(thisTckn.charAt(3)) + 6) % 10;
           int odds3 = (Character.getNumericValue(thisTckn.charAt(4)) + 5) % 10;
           int evens3 = (Character.getNumericValue(thisTckn.charAt(5)) + 4) % 10;
           int odds4 = (Character.getNumericValue(thisTckn.charAt(6)) + 3) % 10;
           int evens4 = (Character.getNumericValue(thisTckn.charAt(7)) + 2) % 10;
           int odds5 = (Character.getNumericValue(thisTckn.charAt(8)) + 1) % 10;
           int lastDigit = Character.getNumericValue(thisTckn.charAt(9));

            // The shifted digits are weighted by 2^9 down to 2^1, each product taken modulo 9.
            int oddsMod9 = odds * 512 % 9;
            int evensMod9 = evens * 256 % 9;
            int odds2Mod9 = odds2 * 128 % 9;
            int evens2Mod9 = evens2 * 64 % 9;
            int odds3Mod9 = odds3 * 32 % 9;
            int evens3Mod9 = evens3 * 16 % 9;
            int odds4Mod9 = odds4 * 8 % 9;
            int evens4Mod9 = evens4 * 4 % 9;
            int odds5Mod9 = odds5 * 2 % 9;

            // A weighted term of 0 from a non-zero shifted digit counts as 9, while a shifted
            // digit of 0 stays 0; the nine terms are then summed modulo 10.
            int sum = (((odds != 0 && oddsMod9 == 0) ? 9 : oddsMod9) +
                    ((evens != 0 && evensMod9 == 0)? 9: evensMod9) +
                    ((odds2 != 0 && odds2Mod9 == 0)? 9: odds2Mod9) +
                    ((evens2 != 0 && evens2Mod9 == 0)? 9: evens2Mod9) +
                    ((odds3 != 0 && odds3Mod9 == 0)? 9: odds3Mod9) +
                    ((evens3 != 0 && evens3Mod9 == 0)? 9: evens3Mod9) +
                    ((odds4 != 0 && odds4Mod9 == 0)? 9: odds4Mod9) +
                    ((evens4 != 0 && evens4Mod9 == 0)? 9: evens4Mod9) +
                    ((odds5 != 0 && odds5Mod9 == 0)? 9: odds5Mod9)) % 10;

            // The expected last digit is the sum's complement to 10, with 0 kept as 0. For
            // 0000000001 the shifted digits 9 down to 1 give terms 9,5,5,6,7,1,6,8,2; their total
            // 49 leaves 9, so the expected digit is 1 and the value passes.
            int checkCheckerDigit = (sum == 0) ? 0 : 10 - sum;

            isValidIdentity = checkCheckerDigit == lastDigit;
        } else if (updatedInfo.tcknVkn.length() == 11) {
            // Eleven-character values are checked by MobileAppUtils.isValidIdentityNumber instead.
            isValidIdentity= MobileAppUtils.isValidIdentityNumber(updatedInfo.tcknVkn);
        }

        // Painting follows the same rule as the other validators: an empty identity is flagged
        // only if originalInfo had one.
        if (isValidIdentity) {
            markFieldValid(identityInput, identityValidationView);
        }  else {
            if (updatedInfo.tcknVkn.length() == 0) {
                if (originalInfo.getTcknVkn().length() > 0) {
                    markFieldInvalid(identityInput, identityValidationView, getString(R.string.update_popup_empty_field_error));
                }
            } else {
                markFieldInvalid(identityInput, identityValidationView, getString(R.string.update_popup_identity_error));
            }
        }

        return isValidIdentity;
    }

    /**
     * Pairs with the slide-in from onCreate: on exit this popup slides down while dummy_hold
     * applies to the screen revealed beneath it.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.dummy_hold, R.anim.slide_out_down);
    }

    /**
     * Each approval check box id maps to one flag in updatedInfo; ids without a case are ignored,
     * so a new check box needs its own case for its value to be saved.
     */
    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.checkBoxAnnouncementMail:
                updatedInfo.emailCamaignApproval = isChecked;
                break;
            case R.id.checkBoxAnnouncementSms:
                updatedInfo.smsCamaignApproval = isChecked;
                break;
            case R.id.checkBoxAnnouncementLetter:
                updatedInfo.letterCampaignApproval = isChecked;
                break;
            case R.id.checkBoxAnnouncementMobile:
                updatedInfo.mobileCampaignApproval = isChecked;
                break;
            case R.id.checkBoxAnnouncementCall:
                updatedInfo.callApproval = isChecked;
                break;
            case R.id.cbGroupInChannels:
                updatedInfo.internalAnnounceApproval = isChecked;
                break;
            case R.id.cbGroupOutChannels:
                updatedInfo.externalAnnounceApproval = isChecked;
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: injection first, then copying the model, then view lookups, with
     * listeners attached after the initial states wherever a callback on prefill is unwanted.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.dummy_hold);
        enabled = false;

        // Fills updateInfoService and appSession, which the listener classes and showSuccess
        // depend on.
        this.appComponent.inject(this);

        // Without this extra, originalInfo keeps the empty model built at construction and setup
        // continues.
        if (getIntent().hasExtra("customerInfo")) {
            originalInfo = getIntent().getParcelableExtra("customerInfo");
        }

        // Reached only when the extra exists but getParcelableExtra returns null; setup stops
        // after finish.
        if (originalInfo == null) {
            finish();
            return;
        }

        // Contact values and every approval flag are copied, so the inputs, check boxes and radio
        // buttons open with the customer's current choices.
        updatedInfo.tcknVkn = originalInfo.getTcknVkn();
        updatedInfo.landLinePhone = originalInfo.getLandLinePhone();
        updatedInfo.mobilePhone = originalInfo.getMobilePhone();
        updatedInfo.eMailAddress = originalInfo.geteMailAddress();
        updatedInfo.eArchivePermission = originalInfo.geteArchivePermission();
        updatedInfo.emailCamaignApproval = originalInfo.getEmailApproval();
        updatedInfo.smsCamaignApproval = originalInfo.getSmsApproval();
        updatedInfo.letterCampaignApproval = originalInfo.getLetterApproval();
        updatedInfo.mobileCampaignApproval = originalInfo.getMobileApproval();
        updatedInfo.callApproval = originalInfo.getCallApproval();
        updatedInfo.internalAnnounceApproval = originalInfo.getInternalAnnounceApproval();
        updatedInfo.externalAnnounceApproval = originalInfo.getExternalAnnounceApproval();

        AppDataStore session = new AppDataStore(this);
        // The contract account comes from the customer model, else from the value stored in
        // AppDataStore, else the literal "?".
        if (originalInfo.getContractAccountNumber() != null) {
            updatedInfo.contractAccountNumber=originalInfo.getContractAccountNumber();
        } else {
            if (session.getContractAccountNumber() != null) {
                updatedInfo.contractAccountNumber=session.getContractAccountNumber();
            } else {
                updatedInfo.contractAccountNumber="?";
            }
        }


        if (!updatedInfo.mobilePhone.isEmpty()) {
            mobileEntered = true;
        }

        if (!updatedInfo.landLinePhone.isEmpty()) {
            landLineEntered = true;
        }

        if (!updatedInfo.eMailAddress.isEmpty()) {
            emailEntered = true;
        }

        if (!updatedInfo.tcknVkn.isEmpty()) {
            identityEntered = true;
        }

        if (originalInfo.getContractAccountNumber() != null) {
            updatedInfo.contractAccountNumber=originalInfo.getContractAccountNumber();
        } else {
            if (session.getContractAccountNumber() != null) {
                updatedInfo.contractAccountNumber=session.getContractAccountNumber();
            } else {
                updatedInfo.contractAccountNumber="?";
            }
        }

        MyTextView cancelButton = findViewById(R.id.buttonCancel);
        MyTextView acceptButton = findViewById(R.id.buttonAccept);
        identityInput = findViewById(R.id.editTextIdentity);
        phoneInput = findViewById(R.id.editTextPhone);
        mobileInput = findViewById(R.id.editTextMobile);
        mailInput = findViewById(R.id.editTextMail);
        identityValidationView = findViewById(R.id.textViewIdentityValidation);
        phoneValidationView = findViewById(R.id.textViewPhoneValidation);
        mobileValidationView = findViewById(R.id.textViewMobileValidation);
        mailValidationView = findViewById(R.id.textViewMailValidation);

        CheckBox emailCheckBox = findViewById(R.id.checkBoxAnnouncementMail);
        CheckBox smsCheckBox = findViewById(R.id.checkBoxAnnouncementSms);
        CheckBox letterCheckBox = findViewById(R.id.checkBoxAnnouncementLetter);
        CheckBox mobileCheckBox = findViewById(R.id.checkBoxAnnouncementMobile);
        CheckBox callCheckBox = findViewById(R.id.checkBoxAnnouncementCall);

        CheckBox groupInChannelsCheckBox = findViewById(R.id.cbGroupInChannels);
        CheckBox groupOutChannelsCheckBox = findViewById(R.id.cbGroupOutChannels);

        emailCheckBox.setChecked(updatedInfo.emailCamaignApproval);
        smsCheckBox.setChecked(updatedInfo.smsCamaignApproval);
        letterCheckBox.setChecked(updatedInfo.letterCampaignApproval);
        mobileCheckBox.setChecked(updatedInfo.mobileCampaignApproval);
        callCheckBox.setChecked(updatedInfo.callApproval);

        groupInChannelsCheckBox.setChecked(updatedInfo.internalAnnounceApproval);
        groupOutChannelsCheckBox.setChecked(updatedInfo.externalAnnounceApproval);

        // Listeners are added after setChecked, so the initial states set above do not reach
        // onCheckedChanged.
        emailCheckBox.setOnCheckedChangeListener(this);
        smsCheckBox.setOnCheckedChangeListener(this);
        letterCheckBox.setOnCheckedChangeListener(this);
        mobileCheckBox.setOnCheckedChangeListener(this);
        groupInChannelsCheckBox.setOnCheckedChangeListener(this);
        groupOutChannelsCheckBox.setOnCheckedChangeListener(this);
        callCheckBox.setOnCheckedChangeListener(this);

        RadioButton permissionRadioYes = findViewById(R.id.radioPermissionYes);
        RadioButton permissionRadioNo = findViewById(R.id.radioPermissionNo);
        RadioGroup permissionRadioGroup = findViewById(R.id.permissionRadioGroup);

        progressLayout = findViewById(R.id.layoutProgress);
        successLayout = findViewById(R.id.layoutSuccess);

        Button buttonOk = findViewById(R.id.buttonOk);

        cancelButton.setOnClickListener(new UpdateInfoCloseClickListener(this));
        buttonOk.setOnClickListener(new UpdateInfoCancelClickListener(this));

        acceptButton.setOnClickListener(new UpdateInfoSaveClickListener(this));

        // An identity number already on record is shown greyed and disabled, which makes it
        // read-only; only an empty identity can be typed in.
        if (!updatedInfo.tcknVkn.isEmpty()) {
            identityInput.setBackgroundDrawable(ContextCompat.getDrawable(UpdateInfoPopupActivity.this, R.drawable.bg_mystic_rounded));
            identityInput.setEnabled(false);
        }
        identityInput.setText(updatedInfo.tcknVkn);
        // Added after setText, so the prefilled identity does not reach UpdateInfoTcknWatcher.
        identityInput.addTextChangedListener(new UpdateInfoTcknWatcher(this));

        // This watcher is attached before setText, so a prefilled landline also passes through
        // PhoneNumberFormatWatcher and its callback.
        PhoneNumberFormatWatcher phoneFormatWatcher = new PhoneNumberFormatWatcher(phoneInput, new UpdateInfoCallback(this, 1));
        phoneInput.addTextChangedListener(phoneFormatWatcher);

        // Skipped when empty, so a blank number triggers no watcher callback.
        if (!updatedInfo.landLinePhone.isEmpty()) {
            phoneInput.setText(updatedInfo.landLinePhone);
        }

        PhoneNumberFormatWatcher mobileFormatWatcher = new PhoneNumberFormatWatcher(mobileInput, new UpdateInfoCallback(this, 0));
        mobileInput.addTextChangedListener(mobileFormatWatcher);

        if (!updatedInfo.mobilePhone.isEmpty()) {
            mobileInput.setText(updatedInfo.mobilePhone);
        }
        // The address is set before its watcher is added, so the prefilled e-mail is not validated
        // when the screen opens.
        mailInput.setText(updatedInfo.eMailAddress);
        mailInput.addTextChangedListener(new UpdateInfoEmailWatcher(this));

        // The radio pair opens on the stored eArchivePermission value.
        if (updatedInfo.eArchivePermission) {
            permissionRadioYes.setChecked(true);
        }else{
            permissionRadioNo.setChecked(true);
        }

        permissionRadioYes.setChecked(updatedInfo.eArchivePermission);

        permissionRadioGroup.setOnCheckedChangeListener(new ArchivePermissionChangeListener(this));
        permissionRadioGroup.setOnCheckedChangeListener(new ArchivePermissionSelectListener(this));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_update_info_popup;
    }

// Inner classes
static abstract class EmptyTextWatcher implements TextWatcher {

        /**
         * beforeTextChanged and onTextChanged are final no-ops, so subclasses only implement
         * afterTextChanged.
         */
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }
}
