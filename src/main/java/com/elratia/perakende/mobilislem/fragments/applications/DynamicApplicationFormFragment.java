/*
 * Shows a customer application form whose visible fields, required fields, return-channel choices
 * and request category all depend on a dotted topic code taken from the fragment arguments.
 * onCreate reads the topic, title and login flag. onViewCreated loads the topic's field-key and
 * constraint-key string arrays and reveals the views whose resource names match those keys.
 * onActivityCreated injects the services and, for logged-in users, pre-fills identity fields and
 * swaps the contract and installation text fields for spinners built from the session's account
 * list. On submit, every constraint key is validated, non-empty values are gathered into
 * fieldValues and mapped onto a ComplaintRequest, and customerCareService sends it while
 * applicationCallback drives the progress and result dialogs. A camera or gallery file is read in
 * handleImageUri and attached as Base64, and seven reading fields share one TextWatcher formatter
 * guarded by the shared suppressWatch flag.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ComplaintRequest;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingRequest;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.util.ArrayUtils;

import app.adapters.ChoiceArrayAdapter;
import app.adapters.CustomerCareAdapter;
import app.network.RequestCallback;
import permissions.PermissionManager;
import app.prefs.AppDataStore;
import app.validation2.BaseValidator;
import app.validation2.ContactMethodValidator;
import app.validation2.ContractNumberValidator;
import app.validation2.FieldValidator;
import app.validation2.PersonNameValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DynamicApplicationFormFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    CustomerCareCenterService customerCareService;
    @Inject
    AccountService accountService;
    @Inject
    AppDataStore userSession;
    @Inject
    PermissionManager preferenceStore;
    @Inject
    ObjectMapper objectMapper;
    @BindView(R.id.field_form_title)
    MyTextView mTitleView;
    @BindView(R.id.layout_container)
    View mLayoutContainer;
    @BindView(R.id.btnSend)
    Button mBtnSubmit;
    @BindView(R.id.image_successfully_added)
    MyTextView mImageAdded;
    @BindView(R.id.field_tesisat_no)
    View mViewTesisatNo;
    @BindView(R.id.field_tesisat_no_spinner)
    View mViewTesisatNoSpinner;
    @BindView(R.id.field_sozlesme_hesap_no)
    View mViewSozlesme;
    @BindView(R.id.field_sozlesme_hesap_no_spinner)
    View mViewSozlesmeSpinner;
    @BindView(R.id.field_tesisat_no_value_spinner)
    Spinner mFieldTesisatSpinner;
    @BindView(R.id.field_sozlesme_hesap_no_value_spinner)
    Spinner mFieldSozlesmeHesapNoSpinner;
    @BindView(R.id.field_donus_value)
    Spinner mFieldDonusSpinner;
    @BindView(R.id.field_fatura_donem_value)
    Spinner mFaturaDonemSpinner;
    @BindView(R.id.field_ad_soyad_unvan_value)
    EditText mFieldAdSoyad;
    @BindView(R.id.field_eposta_value)
    EditText mFieldEposta;
    @BindView(R.id.field_tesisat_no_value)
    EditText mFieldTesisatNo;
    @BindView(R.id.field_sozlesme_hesap_no_value)
    EditText mFieldSozlesmeHesapNo;
    @BindView(R.id.field_tckn_vn_value)
    EditText mFieldTCKN;
    @BindView(R.id.field_file)
    Button mBtnAddFile;
    @BindView(R.id.field_telefon_value)
    EditText mFieldTelefon;
    @BindView(R.id.field_t0_vn_value)
    EditText mFieldT0;
    @BindView(R.id.field_t1_vn_value)
    EditText mFieldT1;
    @BindView(R.id.field_t2_vn_value)
    EditText mFieldT2;
    @BindView(R.id.field_t3_vn_value)
    EditText mFieldT3;
    @BindView(R.id.field_ri_vn_value)
    EditText mFieldRI;
    @BindView(R.id.field_rc_vn_value)
    EditText mFieldRC;
    @BindView(R.id.field_p_vn_value)
    EditText mFieldP;

    /**
     * Set by launchCamera just before the camera starts; onActivityResult reads it for request
     * code 1 when the result intent carries no data URI.
     */
    private File capturedFile;
    /**
     * Dotted topic code such as "2.1"; it selects the field and constraint arrays, the
     * return-channel options and the category sent with the request.
     */
    private String topic;
    private String title;
    /**
     * Keys of the fields shown for this topic; each key joined with "_value" and "_error" must
     * name views in the layout, because those names are resolved at runtime.
     */
    private String[] formFieldKeys;
    /**
     * Keys validated on submit, possibly trimmed in onActivityCreated; it stays null when the
     * topic has no array, and submitForm iterates it without a null check.
     */
    private String[] constraintKeys;
    /**
     * Filled by submitForm and not cleared there, so keys stored by an earlier attempt remain on
     * the next one.
     */
    private HashMap<String, String> fieldValues = new HashMap<>();
    private boolean loggedIn;
    private ProgressDialog progressDialog;
    /**
     * Only read and written through the static getFieldKeysBackup and setFieldKeysBackup
     * accessors.
     */
    private String[] fieldKeysBackup;
    /**
     * Null until handleImageUri reads a file; onClick opens the file chooser only while it is
     * still null.
     */
    private String fileBase64;
    private String fileName;
    /**
     * One flag shared by all seven amount watchers; it is set just before a watcher rewrites its
     * own text, so the re-entrant afterTextChanged call returns at once instead of formatting
     * again.
     */
    private boolean suppressWatch = false;

    /**
     * Starts the camera app with request code 1, which onActivityResult treats as a capture, and
     * has it write the photo to a new temporary file exposed through a FileProvider URI.
     */
    static void launchCamera(DynamicApplicationFormFragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // If createImageFile throws, the exception is dropped and photoFile stays null, so the
            // camera is not started.
            try {
                photoFile = fragment.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launching so onActivityResult can fall back to this file when the
                // camera returns no data URI.
                fragment.capturedFile = photoFile;
                // The authority string must match a provider declared in the app manifest,
                // otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(fragment.getActivity(),
                        "com.elratia.perakende.mobilislem.android.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    /**
     * Trims typed text to at most six characters before the first comma and at most three after
     * it, ending at a second comma; any character other than a comma counts as an integer digit.
     * For example, "12,34567" becomes "12,345", "1234567" becomes "123456", "1,2,3" becomes "1,2",
     * and ",5" first gains a leading "0" and becomes "0,5". The DecimalFormat built here is not
     * used to produce the result.
     */
    static String formatAmount(DynamicApplicationFormFragment fragment, String findedConcatedString2) {
        var findedConcatedString0 = "";
        var findedConcatedString4 = '0';
        DecimalFormat f2 = new DecimalFormat();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        f2.setDecimalFormatSymbols(symbols);
        f2.applyLocalizedPattern("#.###,###");
        var hasChar = false;
        var digitCounter = 0;
        var commaDigitCounter = 0;
        // The caller has already returned on empty text, so charAt(0) is only reached with at
        // least one character.
        if (findedConcatedString2.charAt(0) == ',') {
            findedConcatedString2 = android.support.v4.media.d_2.concat("0", findedConcatedString2);
        }
        for (int i2 = 0; i2 < findedConcatedString2.length(); i2++) {
            findedConcatedString4 = findedConcatedString2.charAt(i2);
            var findedConcatedString2char1 = findedConcatedString4;
            // Before any comma is seen, each character counts toward the integer-part limit.
            if (findedConcatedString2char1 != ',' && !hasChar) {
                digitCounter++;
                // The seventh integer character ends the scan, and nothing after it is kept,
                // including any later comma and decimals.
                if (digitCounter > 6) {
                    break;
                }
            } else if (findedConcatedString2char1 == ',') {
                // A second comma ends the scan, so only the first decimal part is kept.
                if (hasChar)
                    break;
                hasChar = true;
            } else {
                // Characters after the single comma count toward the three-digit decimal limit.
                commaDigitCounter++;
                if (commaDigitCounter > 3) {
                    break;
                }
            }
            // Only characters that passed every limit are appended, so the result is always a
            // prefix of the (possibly "0"-prefixed) input.
            findedConcatedString0 += findedConcatedString2char1;
        }
        return findedConcatedString0;
    }

    /**
     * Runs when the submit button is pressed: it validates, collects field values, builds the
     * request and sends it. It does nothing when any constraint fails.
     */
    static void submitForm(DynamicApplicationFormFragment fragment) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        var fulfilledConstraints = true;

        // Each constraint is validated even after an earlier one fails, so every invalid field
        // shows its error label at once; only the first failure sets the flag to false.
        for (String str : fragment.constraintKeys) {
            if (!fulfilledConstraints)
                fragment.validateField(str);
            else
                fulfilledConstraints = fragment.validateField(str);
        }

        if (fulfilledConstraints) {
            // get all the fields
            for (String fieldKey : fragment.formFieldKeys) {
                // Fields with no matching view are skipped; for keys such as field_file the lookup
                // with the value suffix finds nothing, and the file is added separately below.
                var fieldView = DynamicApplicationFormFragment.findViewIn(fragment, fragment.mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_value"));
                if (fieldView != null) {
                    String value = DynamicApplicationFormFragment.getViewValue(fieldView);
                    // Empty values are not stored, so such keys leave whatever fieldValues held
                    // from an earlier attempt.
                    if (!MobileAppUtils.isEmptyOrNullText(value)) {
                        fragment.fieldValues.put(fieldKey, value);
                    }
                }
            }

            // The Base64 file is also sent through setFileBase64 below; here it only becomes one
            // more fieldValues entry, which the key switch ignores.
            if (!MobileAppUtils.isEmptyOrNullText(fragment.fileBase64)) {
                fragment.fieldValues.put("field_file", fragment.fileBase64);
            }

            ComplaintRequest request = new ComplaintRequest();
            var findedConcatedString2Case0 = "";

            // Keys without a case, such as field_file, are ignored; every other value goes to the
            // matching request setter.
            for (Iterator<String> it = fragment.fieldValues.keySet().iterator(); it.hasNext();) {
                var findedConcatedString3 = it.next();
                switch (findedConcatedString3) {
                    case "field_telefon":
                        request.setTelefon(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_eposta":
                        request.setEposta(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_tckn_vn":
                        request.setTcknVkn(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_ad_soyad_unvan":
                        request.setAdSoyadUnvan(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_sozlesme_hesap_no":
                        request.setSozlesmeHesapNo(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_tesisat_no":
                        request.setTesisatNo(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_fatura_donem":
                        request.setFaturaDonemi(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_fatura_no":
                        request.setFaturaNo(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_fatura_tutar":
                        request.setFaturaTutari(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_message":
                        request.setMesaj(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_donus":
                        // Maps the spinner label to a channel code: "E-Posta" gives "EMAI",
                        // "Telefon" gives "TEL" and "İstemiyorum" gives "NORP", while any other
                        // label, such as the placeholder, leaves an empty string.
                        var donusValue = fragment.fieldValues.get(findedConcatedString3);
                        var donusKanali = "";
                        if (donusValue.equalsIgnoreCase("E-Posta"))
                            donusKanali = "EMAI";
                        else if (donusValue.equalsIgnoreCase("Telefon"))
                            donusKanali = "TEL";
                        else if (donusValue.equalsIgnoreCase("İstemiyorum"))
                            donusKanali = "NORP";
                        request.setDonusKanali(donusKanali);
                        break;
                    case "field_endeks":
                        request.setEndeksDegeri(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_t0_vn":
                        request.setT0(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_t1_vn":
                        request.setT1(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_t2_vn":
                        request.setT2(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_t3_vn":
                        request.setT3(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_ri_vn":
                        request.setRi(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_rc_vn":
                        request.setRc(fragment.fieldValues.get(findedConcatedString3));
                        break;
                    case "field_p_vn":
                        request.setP(fragment.fieldValues.get(findedConcatedString3));
                        break;
                }
            }
            // The category starts empty and stays empty for a topic without a case below.
            var findedConcatedString0 = findedConcatedString2Case0;

            // Maps the topic to a category code; for example "2.1" gives "C03" and "4.1" gives
            // "C13". The string switch throws NullPointerException if topic is null.
            switch (fragment.topic) {
                case "1.1":
                    findedConcatedString0 = "C01";
                    break;
                case "1.2":
                    findedConcatedString0 = "C02";
                    break;
                case "2.1":
                    findedConcatedString0 = "C03";
                    break;
                case "2.2":
                    findedConcatedString0 = "C04";
                    break;
                case "2.3":
                    findedConcatedString0 = "C05";
                    break;
                case "2.4":
                    findedConcatedString0 = "C06";
                    break;
                case "2.5":
                    findedConcatedString0 = "C07";
                    break;
                case "3.1":
                    findedConcatedString0 = "C08";
                    break;
                case "3.2":
                    findedConcatedString0 = "C09";
                    break;
                case "3.3":
                    findedConcatedString0 = "C10";
                    break;
                case "3.4":
                    findedConcatedString0 = "C11";
                    break;
                case "4.1":
                    findedConcatedString0 = "C13";
                    break;
            }

            // The file data and name are sent even when no file was attached, in which case both
            // are still null.
            request.setKategori(findedConcatedString0);
            request.setFileBase64(fragment.fileBase64);
            request.setFileName(fragment.fileName);

            // The result is handled asynchronously by applicationCallback; loggedIn is passed
            // through so the service can choose how to send the request.
            fragment.customerCareService.complaint(fragment.loggedIn, request, fragment.applicationCallback);
        }
    }

    /**
     * Attaches a watcher that reformats the field with formatAmount after each edit and keeps the
     * cursor at the end.
     */
    private void addAmountWatcher(final EditText editText) {
        //format the amount
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                var findedConcatedString1 = editText.getText().toString();
                // Empty text is left alone; this also keeps formatAmount from reading charAt(0) of
                // an empty string.
                if (findedConcatedString1.isEmpty()) {
                    return;
                }
                var findedConcatedString = "";

                // This branch runs for the change caused by the setText below; it consumes the
                // flag so the next user edit is formatted again.
                if (suppressWatch) {
                    suppressWatch = false;
                    return;
                }
                if (!suppressWatch) {
                    findedConcatedString = formatAmount(DynamicApplicationFormFragment.this, findedConcatedString1);
                    // setText is only called when formatting changed the text; otherwise the
                    // watcher would set the flag and trigger itself on every keystroke.
                    if (!findedConcatedString.equals(findedConcatedString1)) {
                        suppressWatch = true;
                        editText.setText(findedConcatedString);
                        // setText moves the cursor to the start, so it is put back at the end of
                        // the trimmed text.
                        int position = editText.getText().length();
                        editText.setSelection(position);
                    }
                }
            }
        });
    }

    /**
     * Checks one field by key and shows or hides its "_error" label, returning true when the field
     * passes. Keys without a case leave validator null, so every constraint key must appear in
     * this switch.
     */
    private boolean validateField(String fieldKey) {
        // The value view is resolved by resource name, so a spinner key yields its selected item
        // and a text key yields its text.
        var fieldView = findFieldView(mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_value"));
        BaseValidator validator = null;

        switch (fieldKey) {
            case "field_eposta":
                // The int passed to FieldValidator chooses its rule set; the same class is used
                // for e-mail, bill number, index, installation, phone and identity number.
                validator = new FieldValidator(getActivity(), 0);
                break;
            case "field_fatura_no":
                validator = new FieldValidator(getActivity(), 2);
                break;
            case "field_endeks":
                validator = new FieldValidator(getActivity(), 1);
                break;
            // Reading fields pass their key instead of an int, so one FieldValidator constructor
            // handles all seven.
            case "field_p_vn":
            case "field_ri_vn":
            case "field_rc_vn":
            case "field_t0_vn":
            case "field_t1_vn":
            case "field_t2_vn":
            case "field_t3_vn":
                validator = new FieldValidator(getActivity(), fieldKey);
                break;
            case "field_tesisat_no":
                validator = new FieldValidator(getActivity(), 5);
                break;
            case "field_telefon":
                validator = new FieldValidator(getActivity(), 3);
                break;
            case "field_tckn_vn":
                validator = new FieldValidator(getActivity(), 4);
                break;
            case "field_sozlesme_hesap_no":
                // Contract-number rules depend on the login flag, because logged-in users pick the
                // number from a spinner.
                validator = new ContractNumberValidator(getActivity(), loggedIn);
                break;
            case "field_message":
                validator = new PersonNameValidator(getActivity(), 1);
                break;
            case "field_ad_soyad_unvan":
                validator = new PersonNameValidator(getActivity(), 0);
                break;
            case "field_donus":
                validator = new ContactMethodValidator(getActivity());
                break;
        }
        // The contact-method validator returns the selected label itself when valid, so its result
        // is compared with the labels rather than with "success".
        if (validator instanceof ContactMethodValidator) {
            var res = validator.validate(getViewValue(fieldView));
            // Choosing e-mail hides the channel error and makes the result depend on the e-mail
            // field, which is validated recursively.
            if (res.equalsIgnoreCase("E-Posta")) {
                var fieldC = (MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_error"));
                fieldC.setVisibility(View.GONE);
                return validateField("field_eposta");
            } else if (res.equalsIgnoreCase("Telefon")) {
                // Choosing phone hides the channel error and any earlier e-mail error, then the
                // result depends on the phone field.
                var fieldC = (MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_error"));
                fieldC.setVisibility(View.GONE);
                fieldC = (MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, "field_eposta_error");
                fieldC.setVisibility(View.GONE);
                return validateField("field_telefon");
            } else if (res.equalsIgnoreCase("İstemiyorum")) {
                // Declining a reply needs no contact field, so the field passes without touching
                // any error label.
                return true;
            }
            // Any other result is an error message, for example when the placeholder is still
            // selected, and it is shown under the spinner.
            var fieldC = (MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_error"));
            fieldC.setText(res);
            fieldC.setVisibility(View.VISIBLE);
            return false;
        } else {
            var res = validator.validate(getViewValue(fieldView));
            // Other validators return the exact word "success" (case ignored) when valid; any
            // other string is the message shown in the field's error label.
            if (!res.equalsIgnoreCase("success")) {
                var fieldC = (MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_error"));
                fieldC.setText(res);
                fieldC.setVisibility(View.VISIBLE);
                return false;
            } else {
                ((MyTextView) DynamicApplicationFormFragment.findViewIn(this, mLayoutContainer, android.support.v4.media.d_2.concat(fieldKey, "_error"))).setVisibility(View.GONE);
            }
        }
        // Reached only after the success branch has hidden the error label.
        return true;
    }

    /**
     * Creates an empty uniquely named JPEG file in the app's external Pictures directory for the
     * camera to write into; the name starts with "JPEG_" plus a timestamp, and createTempFile
     * appends digits and ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = android.support.v4.media.c_2.concat("JPEG_", timeStamp, "_");
        // getExternalFilesDir can return null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Resolves a view from its resource entry name at runtime. getIdentifier returns 0 for an
     * unknown name, so callers must either check the result for null or use only names that exist
     * in the layout.
     */
    private View findFieldView(View container, String fieldKey) {
        var field = getResources().getIdentifier(fieldKey, "id", getActivity().getPackageName());
        return container.findViewById(field);
    }

    /**
     * Shared handler for the complaint request: it shows the progress dialog while the request
     * runs and a message dialog for success, server errors and failures.
     */
    private RequestCallback<ResponseModel<ResultModel<String>>> applicationCallback = new RequestCallback<ResponseModel<ResultModel<String>>>() {

        // Reports whether the fragment is still attached, so the caller can tell if the UI
        // callbacks below are still wanted.
        @Override
        public boolean isActive() {
            return isAdded();
        }

        // Transport failures show a generic message and send the throwable to Crashlytics; the
        // dialog is hidden even when the activity is gone.
        @Override
        public void onError(Throwable t) {
            if (getActivity() != null) {
                DialogUtils.showMessage(getActivity(), getString(R.string.denial_application_error),
                        getString(R.string.action_ok));
            }
            getProgressDialog(DynamicApplicationFormFragment.this).hide();
            Crashlytics.logException(t);
        }

        // Builds the message from the server's validation errors, one line per string, and falls
        // back to the general error message when there are none.
        @Override
        public void onErrorResult(ResponseModel<ResultModel<String>> response) {
            if (getActivity() != null) {
                String errMissingParams = "";
                var validationErrorMessages = response.getValidationErrorMessages();
                if (validationErrorMessages != null) {
                    // Values may be single strings or lists; entries of any other type are
                    // skipped. For example, values "X" and ["Y","Z"] give "X\nY\nZ\n", in the
                    // map's iteration order.
                    for (Object validationErrorValues : validationErrorMessages.values()) {
                        if (validationErrorValues instanceof String) {
                            errMissingParams = android.support.v4.media.d_2.concat(errMissingParams + validationErrorValues, "\n");
                        }
                        if (validationErrorValues instanceof ArrayList) {
                            var valueArray = (ArrayList<?>) validationErrorValues;
                            for (Object value : valueArray) {
                                if (value instanceof String) {
                                    errMissingParams = android.support.v4.media.d_2.concat(errMissingParams + value, "\n");
                                }
                            }
                        }
                    }
                }
                // Covers both a missing validation map and one that held no strings.
                if (MobileAppUtils.isEmptyOrNullText(errMissingParams)) {
                    errMissingParams = response.getErrorMessage();
                }
                DialogUtils.showMessage(getActivity(), errMissingParams,
                        getString(R.string.action_ok));
            }
            getProgressDialog(DynamicApplicationFormFragment.this).hide();
        }

        // On success, shows the created-application message formatted with the returned result
        // object, then closes this form by popping the fragment.
        @Override
        public void onResult(ResponseModel<ResultModel<String>> response) {
            if (getActivity() != null) {
                // The cast assumes the host is a MainActivity; response.getResult() must be
                // non-null here.
                DialogUtils.showMessage(getActivity(), getString(R.string.denial_application_created, response.getResult().getResultObject()),
                        getString(R.string.action_ok));
                ((MainActivity) getActivity()).popFragment(true);
            }
            getProgressDialog(DynamicApplicationFormFragment.this).hide();
        }

        // The message is set before show so the dialog never appears with stale text.
        @Override
        public void onRequestStart() {
            getProgressDialog(DynamicApplicationFormFragment.this).setMessage(getString(R.string.denial_istek_gonderiliyor));
            getProgressDialog(DynamicApplicationFormFragment.this).show();
        }

        // Called in addition to the result handlers, which also hide the dialog; hiding twice is
        // harmless.
        @Override
        public void onRequestFinish() {
            getProgressDialog(DynamicApplicationFormFragment.this).hide();
        }
    };

    /**
     * Maps a topic code to the string-array resource listing its field keys, or -1 for an unknown
     * code. "2.3_extra" is a lookup key for the additional 2.3 fields, and "4.1" uses the
     * topic_5_1 array.
     */
    private static int getTopicArrayId(String fragment) {
        int inti = -1;
        switch (fragment) {
            case "1.1":
                inti = R.array.topic_1_1;
                break;
            case "1.2":
                inti = R.array.topic_1_2;
                break;
            case "2.1":
                inti = R.array.topic_2_1;
                break;
            case "2.2":
                inti = R.array.topic_2_2;
                break;
            case "2.3":
                inti = R.array.topic_2_3;
                break;
            case "2.3_extra":
                inti = R.array.topic_2_3_extra;
                break;
            case "2.4":
                inti = R.array.topic_2_4;
                break;
            case "2.5":
                inti = R.array.topic_2_5;
                break;
            case "3.1":
                inti = R.array.topic_3_1;
                break;
            case "3.2":
                inti = R.array.topic_3_2;
                break;
            case "3.3":
                inti = R.array.topic_3_3;
                break;
            case "3.4":
                inti = R.array.topic_3_4;
                break;
            case "4.1":
                inti = R.array.topic_5_1;
                break;
        }
        return inti;
    }

    /**
     * Returns the text of an EditText or the toString of a Spinner's selected item; any other view
     * type, or null, gives null.
     */
    private static String getViewValue(View viewValue) {
        String retV = null;
        if (viewValue instanceof EditText)
            retV = ((EditText) viewValue).getText().toString();
        // getSelectedItem returns null on an empty spinner, so spinners passed here must have an
        // adapter with items.
        if (viewValue instanceof Spinner)
            retV = ((Spinner) viewValue).getSelectedItem().toString();
        return retV;
    }

    /**
     * Reads the picked or captured file, rejects it above 2465792 bytes, and otherwise stores its
     * Base64 content and name for the next submit while updating the status label.
     */
    @SuppressLint("ResourceAsColor")
    public void handleImageUri(Uri imageUri) throws FileNotFoundException {
        // Opened outside the try block, so a missing file propagates as FileNotFoundException to
        // onActivityResult instead of showing the status message.
        var pfd = getActivity().getContentResolver().openFileDescriptor(imageUri, "r");
        try {
            var fileReader = new FileInputStream(pfd.getFileDescriptor());
            // The size comes from the file channel, so the limit is checked before any bytes are
            // read.
            if (fileReader.getChannel().size() > 2465792) {
                mImageAdded.setVisibility(View.VISIBLE);
                mImageAdded.setTextColor(getResources().getColor(R.color.color_red));
                mImageAdded.setText(R.string.denial_form_file_size_large);
            } else {
                // Copies the stream in 8 KB chunks until read returns -1.
                byte[] buf = new byte[8192];
                var outputStream = new ByteArrayOutputStream();
                var len = 0;
                while ((len = fileReader.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
                byte[] result = outputStream.toByteArray();
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
                fileBase64 = Base64.encodeToString(result, 0);
                // The last segment of the URI is used as the file name; for a content URI this may
                // be an id rather than a real file name.
                fileName = imageUri.getLastPathSegment();
                // The add-file button is hidden after a successful read, so only one file can be
                // attached.
                if (mBtnAddFile != null) {
                    mBtnAddFile.setVisibility(View.GONE);
                    mImageAdded.setVisibility(View.VISIBLE);
                    mImageAdded.setTextColor(getResources().getColor(R.color.primaryYellow_text));
                    mImageAdded.setText(getString(R.string.denial_file_successfully_added));
                }
            }
        } catch (Exception e) {
            // Read failures after opening are reported to the user as a file-not-found message.
            e.printStackTrace();
            mImageAdded.setVisibility(View.VISIBLE);
            mImageAdded.setTextColor(getResources().getColor(R.color.color_red));
            mImageAdded.setText(R.string.denial_form_file_not_found);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection happens here, after onViewCreated, so injected services and userSession are
        // null until this point; submitForm and the callbacks depend on this order.
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // Shared by every request callback; it cannot be cancelled, so only the callbacks close
        // it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        // Options for the return-channel spinner: topic 2.2 offers only "İstemiyorum", the five
        // listed topics require e-mail or phone, and the rest also allow declining; all but 2.2
        // start with a placeholder that the contact validator rejects.
        ArrayList<String> dataSource = new ArrayList<>();

        if (topic.equalsIgnoreCase("2.2")) {
            dataSource.add("İstemiyorum");
        } else if (topic.equalsIgnoreCase("2.5") || topic.equalsIgnoreCase("4.1") || topic.equalsIgnoreCase("3.4") || topic.equalsIgnoreCase("1.1") || topic.equalsIgnoreCase("1.2")) {
            dataSource.add("Dönüş Kanalı Seçiniz");
            dataSource.add("E-Posta");
            dataSource.add("Telefon");
        } else {
            dataSource.add("Dönüş Kanalı Seçiniz");
            dataSource.add("İstemiyorum");
            dataSource.add("E-Posta");
            dataSource.add("Telefon");
        }

        // Logged-in users get identity fields filled from the session and locked, plus spinners
        // for the contract and installation numbers.
        if (loggedIn) {
            try {
                //hide active view and show container view
                mFieldAdSoyad.setEnabled(false);
                // Name and identity number are locked because they are filled from the account
                // below.
                mFieldTCKN.setEnabled(false);

                // The spinner takes whatever visibility onViewCreated gave the text field, so it
                // only appears for topics that show the contract field.
                mViewSozlesmeSpinner.setVisibility(mViewSozlesme.getVisibility());
                mViewSozlesme.setVisibility(View.GONE);

                // accounts list
                var filteredAccounts = new ArrayList<String>();
                // The placeholder sits at position 0; the listener receives the list so it can map
                // a selected position back to its value.
                filteredAccounts.add(getResources().getString(R.string.choose_text));

                // Builds the list of distinct account numbers in first-seen order with a linear
                // scan; a missing account result throws, and the catch below then skips the
                // spinner setup.
                for (var contact : userSession.getAccountResult().getResult().getAccountAndContractList()) {
                    var contractNumber = contact.getAccountNumber();
                    var isExists = false;
                    for (String key : filteredAccounts) {
                        if (key.equals(contractNumber)) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists)
                        filteredAccounts.add(contact.getAccountNumber());
                }
                ChoiceArrayAdapter spinnerCountShoppingArrayAdapterAccount = new ChoiceArrayAdapter(getActivity(), filteredAccounts, 0);
                mFieldSozlesmeHesapNoSpinner.setAdapter(spinnerCountShoppingArrayAdapterAccount);

                mFieldSozlesmeHesapNoSpinner.setOnItemSelectedListener(new ContractAccountSelectListener(DynamicApplicationFormFragment.this, filteredAccounts));
            } catch (Exception e) {
                //skip on error
            }
            // The name is pre-filled only when both parts are non-empty.
            if (!TextUtils.isEmpty(userSession.getCustomerName()) && !TextUtils.isEmpty(userSession.getCustomerSurname())
                    && userSession.getCustomerName() != null && userSession.getCustomerSurname() != null)
                mFieldAdSoyad.setText(userSession.getCustomerName() + " " + userSession.getCustomerSurname());
            if (userSession.getAccountResult() != null) {
                AccountResultModel model = userSession.getAccountResult().getResult();
                mFieldTCKN.setText(model.getCustomer().getCitizenNumber());
                mFieldEposta.setText(model.getCustomer().getMail());
                mFieldTelefon.setText(model.getCustomer().getMobilePhoneNumber());
            }
            // Customer type "2" overrides the identity number with the tax number and the name
            // with the two title fields. This dereferences getResult().getCustomer() without a
            // null check.
            if (userSession.getAccountResult() != null && userSession.getAccountResult().getResult().getCustomer().getCustomerType().equals("2")) {
                mFieldTCKN.setText(userSession.getAccountResult().getResult().getCustomer().getTaxNumber());
                mFieldAdSoyad.setText(userSession.getAccountResult().getResult().getCustomer().getCustomerTitle1() + " " + userSession.getAccountResult().getResult().getCustomer().getCustomerTitle2());
            }
            // Session mail and phone, when present, replace the values taken from the account
            // result.
            if (!MobileAppUtils.isEmptyOrNullText(userSession.getCustomerMail())) {
                mFieldEposta.setText(userSession.getCustomerMail());
            }
            if (!MobileAppUtils.isEmptyOrNullText(userSession.getMobilePhoneNumber())) {
                mFieldTelefon.setText(userSession.getMobilePhoneNumber());
            }

            // The installation spinner is used only when the session has an installation number;
            // otherwise the text field stays in place.
            if (!MobileAppUtils.isEmptyOrNullText(userSession.getInstallationNumber())) {
                //hide active view and show container view
                mViewTesisatNoSpinner.setVisibility(mViewTesisatNo.getVisibility());
                mViewTesisatNo.setVisibility(View.GONE);

                // installations list
                var filteredInstallations = new ArrayList<String>();
                filteredInstallations.add(getResources().getString(R.string.choose_text));

                // Same dedup as for accounts, but over installation numbers; this loop is outside
                // the try, so a missing account result throws here.
                for (TRAccountAndContract contact : userSession.getAccountResult().getResult().getAccountAndContractList()) {
                    var installationNumber = contact.getInstallanNumber();
                    var isExists = false;
                    for (String key : filteredInstallations) {
                        if (key.equals(installationNumber)) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists)
                        filteredInstallations.add(contact.getInstallanNumber());
                }
                ChoiceArrayAdapter spinnerCountShoppingArrayAdapterInstallation = new ChoiceArrayAdapter(getActivity(), filteredInstallations, 0);
                mFieldTesisatSpinner.setAdapter(spinnerCountShoppingArrayAdapterInstallation);

                mFieldTesisatSpinner.setOnItemSelectedListener(new InstallationSelectListener(DynamicApplicationFormFragment.this, filteredInstallations));
            }
        } else {
            //hide active view and show container view
            mViewSozlesme.setVisibility(View.VISIBLE);
            // Logged-out users type the contract number into the text field, and the spinner is
            // hidden.
            mViewSozlesmeSpinner.setVisibility(View.GONE);
            //adjust constraints
            ArrayList<String> constraints = new ArrayList<>();
            // For topics 1.1, 1.2 and 2.3 the contract number is not required when logged out, so
            // its key is removed from the constraints.
            if (topic.equalsIgnoreCase("1.1") || topic.equalsIgnoreCase("1.2") || topic.equalsIgnoreCase("2.3")) {
                for (int i = 0; i < constraintKeys.length; i++) {
                    String value = constraintKeys[i];
                    if (!value.equalsIgnoreCase("field_sozlesme_hesap_no")) {
                        constraints.add(value);
                    }
                }
                constraintKeys = new String[constraints.size()];
                constraints.toArray(constraintKeys);
            }

            // adjust layout visiblities
            if (topic.equalsIgnoreCase("1.1") || topic.equalsIgnoreCase("2.3") || topic.equalsIgnoreCase("1.2") || topic.equalsIgnoreCase("4.1") || topic.equalsIgnoreCase("1.2") || topic.equalsIgnoreCase("2.2")) {
                // Hides the contract field for these topics even though it was just made visible
                // above.
                mViewSozlesme.setVisibility(View.GONE);
            }
        }

        // The return-channel adapter is set for both login states.
        ChoiceArrayAdapter spinnerCountShoppingArrayAdapterContract = new ChoiceArrayAdapter(getActivity(), dataSource, 0);
        mFieldDonusSpinner.setAdapter(spinnerCountShoppingArrayAdapterContract);


        Log.d("DebugTag", "mlogged in: " + loggedIn);
        // For topic 2.3 with a logged-in user, contracts are requested and ContractLookupCallback
        // handles the result.
        if (loggedIn && topic != null && topic.equals("2.3")) {
            //get customer number
            var contractNumber = this.userSession.getCustomerNumber();
            DataCollectingRequest _requestModel = new DataCollectingRequest();
            _requestModel.setCustomerNumber(contractNumber);

            // The request model built above is not passed to this call.
            accountService.contracts(new ContractLookupCallback(this));
        }
    }

    /**
     * Request code 0 reads the returned data URI directly; code 1 is the camera launched by
     * launchCamera. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // data is used without a null check; a successful result must carry an
                        // intent with a URI.
                        handleImageUri(data.getData());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // With EXTRA_OUTPUT the camera writes to capturedFile. The returned intent
                        // data (a gallery pick) is used when present or when no capture file was set.
                        if (capturedFile == null || data != null && data.getData() != null) {
                            handleImageUri(data.getData());
                        } else {
                            // The camera wrote to capturedFile, so its file URI is read instead of
                            // the intent data.
                            handleImageUri(Uri.fromFile(capturedFile));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Handles only the add-file button, which onViewCreated wires when field_file is among the
     * topic's fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_file:
                // Once a file is attached the click does nothing; handleImageUri also hides the
                // button.
                if (fileBase64 == null) {
                    var dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.custom_alert_dialog_choose_cam_or_gallery);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView txt = dialog.findViewById(R.id.txtAlertText);
                    // The prompt text is fixed in the code rather than taken from resources.
                    txt.setText("Lütfen ne yapmak istediğinizi seçin");

                    Button btn = dialog.findViewById(R.id.btnFromCam);
                    // Both option listeners get the dialog as well as the fragment.
                    btn.setOnClickListener(new CameraOptionListener(DynamicApplicationFormFragment.this, dialog));

                    btn = dialog.findViewById(R.id.btnFromGallery);
                    btn.setOnClickListener(new GalleryOptionListener(DynamicApplicationFormFragment.this, dialog));

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Arguments must be set before the fragment is created, since getArguments() is used without a
     * null check; a missing "Topic" leaves topic null, and the string switches in onViewCreated
     * then throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topic = getArguments().getString("Topic");
        title = getArguments().getString("Title");
        loggedIn = getArguments().getBoolean("LOGGED_IN");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_application_form, container, false);

        // Binds the annotated view fields to this layout; they are not usable before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the title, the submit action, the amount formatting and the bill-period list, then
     * shows the fields listed for the topic.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set title
        mTitleView.setText(title);

        //add button click listeners
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            // Submitting goes through the static submitForm, which reads this fragment's fields
            // directly.
            @Override
            public void onClick(View v) {
                submitForm(DynamicApplicationFormFragment.this);
            }
        });

        // The seven reading fields all share the suppressWatch flag held by the fragment.
        addAmountWatcher(mFieldT0);
        addAmountWatcher(mFieldT1);
        addAmountWatcher(mFieldT2);
        addAmountWatcher(mFieldT3);
        addAmountWatcher(mFieldRI);
        addAmountWatcher(mFieldRC);
        addAmountWatcher(mFieldP);

        // Builds the bill-period choices as "yyyy - MM" in a Turkish locale, one per month from
        // February 2010.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        String format = "yyyy - MM";
        DateFormat df = new SimpleDateFormat(format, new Locale("tr"));

        // Only month and year are changed, so the start keeps today's day and time of day;
        // Calendar.add keeps month steps on valid days.
        startCalendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        startCalendar.set(Calendar.YEAR, 2010);

        endCalendar.setTime(new Date());
        ArrayList<String> dates = new ArrayList<String>();
        // Because the start was created just before endCalendar, the current month normally
        // becomes the last entry.
        while (startCalendar.before(endCalendar)) {
            dates.add(df.format(startCalendar.getTime()));
            startCalendar.add(Calendar.MONTH, 1);
        }

        //filling custom spinner
        CustomerCareAdapter dataAdapter = new CustomerCareAdapter(getContext(), android.R.layout.simple_spinner_item, dates, 0);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFaturaDonemSpinner.setAdapter(dataAdapter);

        // Both arrays come from the topic code; an unknown topic leaves both at -1 and every field
        // hidden.
        int topicId = getTopicArrayId(topic);
        int constraintId = -1;

        switch (topic) {
            case "1.1":
                constraintId = R.array.constraint_1_1;
                break;
            case "1.2":
                constraintId = R.array.constraint_1_2;
                break;
            case "2.1":
                constraintId = R.array.constraint_2_1;
                break;
            case "2.2":
                constraintId = R.array.constraint_2_2;
                break;
            case "2.3":
                constraintId = R.array.constraint_2_3;
                break;
            case "2.4":
                constraintId = R.array.constraint_2_4;
                break;
            case "2.5":
                constraintId = R.array.constraint_2_5;
                break;
            case "3.1":
                constraintId = R.array.constraint_3_1;
                break;
            case "3.2":
                constraintId = R.array.constraint_3_2;
                break;
            case "3.3":
                constraintId = R.array.constraint_3_3;
                break;
            case "3.4":
                constraintId = R.array.constraint_3_4;
                break;
            case "4.1":
                constraintId = R.array.constraint_5_1;
                break;
        }

        if (topicId != -1) {
            // constraintId is -1 only for a topic without a case, and getTopicArrayId already
            // returns -1 for the same codes, so both arrays load together.
            formFieldKeys = getResources().getStringArray(topicId);
            constraintKeys = getResources().getStringArray(constraintId);

            if (loggedIn) {
                // Logged-in users on topics 2.1 and 2.4 do not see the bill period and amount
                // fields; only the shown keys are trimmed, not the constraint keys.
                if (topic.equalsIgnoreCase("2.1") || topic.equalsIgnoreCase("2.4")) {
                    ArrayList<String> fields = new ArrayList<>();
                    for (int i = 0; i < formFieldKeys.length; i++) {
                        String value = formFieldKeys[i];
                        if (!value.equalsIgnoreCase("field_fatura_donem") && !value.equalsIgnoreCase("field_fatura_tutar")) {
                            fields.add(value);
                        }
                    }
                    formFieldKeys = new String[fields.size()];
                    fields.toArray(formFieldKeys);
                }
            }

            for (String fieldKey : formFieldKeys) {
                // Every key must name a view id in the layout, since the result is used without a
                // null check.
                var fieldView = findFieldView(view, fieldKey);
                fieldView.setVisibility(View.VISIBLE);

                // Only the file field gets the fragment as its click listener, which opens the
                // camera or gallery chooser.
                if (fieldView.getId() == R.id.field_file) {
                    fieldView.setOnClickListener(this);
                }
            }
        }

        // The extra 2.3 keys are appended after the loop above, so their values are collected on
        // submit but their views are not made visible here.
        if (topic.equalsIgnoreCase("2.3")) {
            var arrayExtra = getResources().getStringArray(getTopicArrayId("2.3_extra"));
            formFieldKeys = ArrayUtils.concat(formFieldKeys, arrayExtra);
        }
    }

    /**
     * Static entry point to the private findFieldView, used by the static submitForm and by
     * validateField.
     */
    static View findViewIn(DynamicApplicationFormFragment fragment, View fieldView, String fieldKey) {
        return fragment.findFieldView(fieldView, fieldKey);
    }


    /**
     * Static accessors below give code outside an instance method read and write access to private
     * state of the given fragment.
     */
    static String[] getConstraintKeys(DynamicApplicationFormFragment fragment) {
        return fragment.constraintKeys;
    }


    /**
     * Returns null until onActivityCreated has created the dialog.
     */
    static ProgressDialog getProgressDialog(DynamicApplicationFormFragment fragment) {
        return fragment.progressDialog;
    }


    static String[] getFieldKeysBackup(DynamicApplicationFormFragment fragment) {
        return fragment.fieldKeysBackup;
    }


    static boolean isSuppressWatch(DynamicApplicationFormFragment fragment) {
        return fragment.suppressWatch;
    }


    static void setConstraintKeys(DynamicApplicationFormFragment fragment, String[] keys) {
        fragment.constraintKeys = keys;
    }


    static void setFieldKeysBackup(DynamicApplicationFormFragment fragment, String[] keys) {
        fragment.fieldKeysBackup = keys;
    }


    /**
     * Changing this flag from outside affects the next afterTextChanged call of every amount
     * watcher.
     */
    static void setSuppressWatch(DynamicApplicationFormFragment fragment, boolean suppress) {
        fragment.suppressWatch = suppress;
    }
}
