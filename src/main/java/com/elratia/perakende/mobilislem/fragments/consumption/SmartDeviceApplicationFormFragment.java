/*
 * Shows the smart device application form and submits it through IOTService. When the user is
 * logged in and account data exists, it pre-fills the form and locks the name and identity fields.
 * On send it validates every form field, and each field's input and error views are found by
 * resource name built from fieldNames, so the layout ids must match those strings. Dependencies
 * are injected in onActivityCreated, which must run before any field is filled or validated. A
 * successful submission shows a confirmation dialog whose close button posts BackPressedEvent to
 * leave the screen.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.constants.validators.BillAmountValidator;
import app.validation2.BaseValidator;
import app.validation2.ContactMethodValidator;
import app.validation2.FieldValidator;
import app.validation2.PersonNameValidator;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import app.network.ProgressCallback;
import app.network.RequestCallback;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import events.BackPressedEvent;

/*
 * SmartDeviceApplicationFormFragment.java
 * with login / without login ise başvuru formu vardır.
 *             { ad-soyad-unvan -enabled(false)
                 eposta
                 telefon
                 fatura-tutar
                 tesisat-no
                 tckn-vn -enabled(false)
               }
 * */

public class SmartDeviceApplicationFormFragment extends BaseFragment {

    public static final String className = SmartDeviceApplicationFormFragment.class.getClass().getName();

    /**
     * Injected fields stay null until the inject call in onActivityCreated.
     */
    @Inject
    EventBus eventBus;

    @Inject
    SessionStore userSession;

    @Inject
    IOTService iotService;

    @BindView(R.id.layout_container)
    View mLayoutContainer;

    /**
     * Fields are validated in this order in send. Each name must have a case in validateField and
     * matching name_value and name_error views in the layout.
     */
    private String[] fieldNames = {"field_ad_soyad_unvan", "field_eposta", "field_telefon", "field_fatura_tutar", "field_tesisat_no", "field_tckn_vn"};

    @BindView(R.id.field_ad_soyad_unvan_value)
    EditText etNameSurname;

    @BindView(R.id.field_eposta_value)
    EditText etEmail;

    @BindView(R.id.field_tckn_vn_value)
    EditText etIdentity;

    @BindView(R.id.field_telefon_value)
    EditText etPhone;

    @BindView(R.id.field_fatura_tutar_value)
    EditText etFaturaTutarı;

    /**
     * Created once in onActivityCreated and reused for every send.
     */
    private RequestCallback<ResponseModel<JSONObject>> applicationCallback;

    /**
     * True when the session holds a non-empty token. Together with a present account response, it
     * decides whether the form is pre-filled.
     */
    private boolean loggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_smart_device_application_form, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).getAppComponent().inject(this);

        loggedIn = !TextUtils.isEmpty(userSession.getToken());

        // The result argument is never inspected, so any result that is delivered counts as a
        // completed application.
        applicationCallback = new ProgressCallback(getActivity()) {
            @Override
            public void onResult(Object result) {

                DialogUtils.createAlertDialog(
                        getContext(),
                        getContext().getResources().getString(R.string.application_completed_content),
                        getString(R.string.action_close_uppercase),
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Posting BackPressedEvent lets the back-press handler close this
                                // form once the user acknowledges the confirmation.
                                eventBus.post(new BackPressedEvent());

                            }
                        },
                        null).show();
            }

            @Override
            public boolean isActive() {
                return isAdded();
            }
        };

        if (loggedIn && userSession.getAccountResponse() != null) {

            // Name and identity come from the account and are locked; email and phone stay
            // editable.
            etNameSurname.setEnabled(false);
            etIdentity.setEnabled(false);

            // The name is filled only when both first and last names are non-empty; otherwise the
            // field stays blank but disabled.
            if (!TextUtils.isEmpty(userSession.getFirstName()) && !TextUtils.isEmpty(userSession.getLastName()) && userSession.getFirstName() != null && userSession.getLastName() != null)
                etNameSurname.setText(userSession.getFirstName() + " " + userSession.getLastName());


            if (userSession.getAccountResponse() != null) {
                AccountResultModel accountResult = (AccountResultModel) userSession.getAccountResponse().getResult();
                // Customer data from the account fills identity, email and phone first, and the
                // steps below may overwrite these values.
                etIdentity.setText(accountResult.getCustomer().getCitizenNumber());
                etEmail.setText(accountResult.getCustomer().getMail());
                etPhone.setText(accountResult.getCustomer().getMobilePhoneNumber());

            }

            // For customer type "2", identity becomes the tax number and the name becomes the two
            // title parts joined by a space; for example, "A" and "B" give "A B".
            if (((AccountResultModel) userSession.getAccountResponse().getResult()).getCustomer().getCustomerType().equals("2")) {
                etIdentity.setText(((AccountResultModel) userSession.getAccountResponse().getResult()).getCustomer().getTaxNumber());
                etNameSurname.setText(((AccountResultModel) userSession.getAccountResponse().getResult()).getCustomer().getCustomerTitle1() + " " + ((AccountResultModel) userSession.getAccountResponse().getResult()).getCustomer().getCustomerTitle2());
            }

            // A non-empty session email or phone replaces the account value set above, because it
            // is written last.
            if (!TextUtils.isEmpty(userSession.getEmail())) {
                etEmail.setText(userSession.getEmail());
            }
            if (!TextUtils.isEmpty(userSession.getPhone())) {
                etPhone.setText(userSession.getPhone());
            }


        }
    }

    //validate field, check if field contains wrong info
    private boolean validateField(String fieldName) {

        boolean fieldValid = false;
        String fieldValue;
        BaseValidator fieldValidator = null;
        MyTextView txtViewFieldError;
        // The input view is found by name, for example field_eposta → field_eposta_value; the
        // error view is found the same way with the _error suffix.
        View editTextField = findFieldView(mLayoutContainer, fieldName + "_value");

        // Each field name gets its own validator. The FieldValidator cases differ only in the
        // integer passed to the constructor.
        switch (fieldName) {
            case "field_donus":
                fieldValidator = new ContactMethodValidator(getActivity());
                break;

            case "field_ad_soyad_unvan":
                fieldValidator = new PersonNameValidator(getActivity(), 0);
                break;

            case "field_tckn_vn":
                fieldValidator = new FieldValidator(getActivity(), 4);
                break;

            case "field_eposta":
                fieldValidator = new FieldValidator(getActivity(), 0);
                break;

            case "field_telefon":
                fieldValidator = new FieldValidator(getActivity(), 3);
                break;

            case "field_tesisat_no":
                fieldValidator = new FieldValidator(getActivity(), 5);
                break;

            case "field_fatura_tutar":
                fieldValidator = new BillAmountValidator(getActivity());
                break;

            case "field_message":
                fieldValidator = new PersonNameValidator(getActivity(), 1);
                break;
        }

        //special validator: its result names the field (e-mail or phone) to validate next
        if (fieldValidator instanceof ContactMethodValidator) {
            fieldValue = fieldValidator.validate(getFieldText(editTextField));
            // "E-Posta" hides this field's error and returns the result of validating
            // field_eposta. "Telefon" hides this field's error and the e-mail error, then returns
            // the result of validating field_telefon.
            if (fieldValue.equalsIgnoreCase("E-Posta")) {
                MyTextView txtView = ((MyTextView) findFieldView(mLayoutContainer, fieldName + "_error"));
                txtView.setVisibility(View.GONE);
                return validateField("field_eposta");
            } else if (fieldValue.equalsIgnoreCase("Telefon")) {
                MyTextView txtView = ((MyTextView) findFieldView(mLayoutContainer, fieldName + "_error"));
                txtView.setVisibility(View.GONE);
                MyTextView txtView2 = ((MyTextView) findFieldView(mLayoutContainer, "field_eposta_error"));
                txtView2.setVisibility(View.GONE);
                return validateField("field_telefon");
            } else {
                // This result counts as valid with no further check. Any other result is treated
                // as an error message and shown under the field.
                if (fieldValue.equalsIgnoreCase("\u0130stemiyorum")) {
                    fieldValid = true;
                } else {
                    txtViewFieldError = ((MyTextView) findFieldView(mLayoutContainer, fieldName + "_error"));
                    txtViewFieldError.setText(fieldValue);
                    txtViewFieldError.setVisibility(View.VISIBLE);
                    fieldValid = false;
                }
            }
        } else {
            // The other validators return "success" (in any letter case) on a pass and error text
            // otherwise. The error view is either shown with that text or hidden, so a corrected
            // field clears its old message.
            fieldValue = fieldValidator.validate(getFieldText(editTextField));
            if (!fieldValue.equalsIgnoreCase("success")) {
                txtViewFieldError = ((MyTextView) findFieldView(mLayoutContainer, fieldName + "_error"));
                txtViewFieldError.setText(fieldValue);
                txtViewFieldError.setVisibility(View.VISIBLE);
                fieldValid = false;
            } else {
                txtViewFieldError = ((MyTextView) findFieldView(mLayoutContainer, fieldName + "_error"));
                txtViewFieldError.setVisibility(View.GONE);
                fieldValid = true;
            }
        }


        return fieldValid;
    }

    private View findFieldView(View view, String fieldName) {
        // getIdentifier resolves the name at run time against the app package, so renaming a
        // layout id without updating these strings breaks the lookup.
        return view.findViewById(this.getResources().getIdentifier(fieldName, "id", getActivity().getPackageName()));
    }

    /**
     * A Spinner gives its selected item's toString, and any view that is neither an EditText nor a
     * Spinner gives null.
     */
    private static String getFieldText(View view) {
        String fieldText = null;
        if (view instanceof EditText) {
            fieldText = ((EditText) view).getText().toString();
        } else if (view instanceof Spinner) {
            fieldText = ((Spinner) view).getSelectedItem().toString();
        }
        return fieldText;
    }

    @OnClick(R.id.btnSend)
    public void send() {
        // After one field fails, valid stays false but the remaining fields are still validated,
        // so every error message appears at once. For example, a bad e-mail sets valid to false,
        // and a bad phone still gets its own message.
        boolean valid = true;
        for (final String fieldName : fieldNames) {
            if (valid) {
                valid = validateField(fieldName);
            } else {
                validateField(fieldName);
            }
        }

        // Only identity, phone, name and email are sent. The field_fatura_tutar and
        // field_tesisat_no values are validated but not passed to applyForDevice.
        if (valid)
            iotService.applyForDevice(etIdentity.getText().toString(), etPhone.getText().toString(), etNameSurname.getText().toString(), etEmail.getText().toString(), applicationCallback);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
