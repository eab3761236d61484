/*
 * Screen for looking up an application without logging in. The user enters an application number
 * and a phone number, which are checked locally. If both pass, they are sent as a
 * RecourseQueryViewModel through CustomerOperationsService, with this fragment as the
 * RequestCallback. A found result is formatted and opened in
 * ApplicationsNonLoggedInResultFragment, and a server error message is shown in a dialog. The
 * service is injected in onActivityCreated, and text watchers and an editor listener are attached
 * once the view exists.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;
import com.elratia.perakende.mobilislem.nmodel.RecourseQueryViewModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

import app.network.RequestCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class ApplicationsNonLoggedInFragment extends BaseFragment implements RequestCallback {
    public static final int DEFAULT_TYPE = 0;

    @Inject
    CustomerOperationsService customerService;

    @BindView(R.id.etApplicationNo)
    EditText etApplicationNo;

    @BindView(R.id.etPhoneNo)
    EditText etPhoneNo;

    @BindView(R.id.txtNotValidApplicationNo)
    TextView txtNotValidApplicationNo;

    @BindView(R.id.txtNotValidPhone)
    TextView txtNotValidPhone;

    /**
     * Shows or hides the application number warning. A number passes only when it starts with 8
     * and is exactly 10 characters long, so 8123456789 hides the warning and the 9-character
     * 812345678 shows it. applicationNo must not be null.
     */
    static void validateApplicationNo(ApplicationsNonLoggedInFragment applicationsNonLoggedInFragment, String applicationNo) {
        // Throws NullPointerException at once when the fragment argument is null.
        applicationsNonLoggedInFragment.getClass();

        if (applicationNo.startsWith("8") && applicationNo.length() == 10) {
            applicationsNonLoggedInFragment.txtNotValidApplicationNo.setVisibility(View.INVISIBLE);
            return;
        }

        applicationsNonLoggedInFragment.txtNotValidApplicationNo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnShow)
    public void clickApplication() {
        // Collects the message of every failed check, so one dialog can list them all.
        String alt_text = "";

        boolean isValidAppNo = true;
        // Same rule as validateApplicationNo, applied to the field's text at click time.
        if (!etApplicationNo.getText().toString().startsWith("8") || etApplicationNo.getText().length() != 10) {
            isValidAppNo = false;
            StringBuilder builder = new StringBuilder(alt_text);
            String format = getResources().getString(R.string.warning_not_valid_application_no);
            builder.append(format);

            String valueOf = builder.toString();

            alt_text = valueOf;
        }

        boolean isValidPhoneNo = true;

        // The phone number must be exactly 10 characters and start with 5, so 5321234567 passes
        // while the 11-character 05321234567 fails.
        if (etPhoneNo.getText().length() != 10 || !etPhoneNo.getText().toString().startsWith("5")) {
            isValidPhoneNo = false;
            StringBuilder str;

            // A newline goes before the phone message only when an application number message is
            // already present. Both checks failing gives two lines; a phone failure alone gives
            // one.
            if (alt_text.length() > 0) {
                str = new StringBuilder().append("\n")
                        .append(getResources().getString(R.string.phone_no_validation_text));
            } else {
                str = new StringBuilder( getResources().getString(R.string.phone_no_validation_text));
            }

            alt_text = new StringBuilder(alt_text)
                    .append(str).toString();
        }


        // The request is sent only when both checks pass; otherwise nothing goes to the service.
        if (isValidAppNo && isValidPhoneNo) {
            RecourseQueryViewModel model = new RecourseQueryViewModel();
            model.setInquiryNumber(etApplicationNo.getText().toString());
            model.setPhoneNumber(etPhoneNo.getText().toString());
            this.customerService.nonLoginRecourseQuery(model, this);
            return;
        } else {
            DialogUtils.showMessage(getContext(), alt_text,  getResources().getString(R.string.action_ok));
            return;
        }

    }

    @Override
    public boolean isActive() {
        // Answers RequestCallback.isActive with whether the fragment is currently added to an
        // activity.
        return isAdded();
    }

    @OnClick(R.id.btnNew)
    public void newAppointment() {
        MainActivity mActivity = this.mActivity;
        Fragment fragment = new ApplicationTypeChooserFragment();
        Bundle bundle = new Bundle();
        // The chooser receives LOGGED_IN as false in its arguments.
        bundle.putBoolean("LOGGED_IN", false);
        fragment.setArguments(bundle);
        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View statements = inflater.inflate(R.layout.fragment_applications_non_logged_in, container, false);
        // Binds the @BindView fields and @OnClick methods to the inflated layout, so onViewCreated
        // can use the text fields.
        ButterKnife.bind(this, statements);
        return statements;
    }

    @Override
    public void onError(Throwable th) {
        // A failed request is only logged to Crashlytics and nothing is shown to the user.
        Crashlytics.log(th.getMessage());
    }

    @Override
    public void onErrorResult(Object o) {
        // The error payload must be a ResponseModel; its error message is shown in a dialog with
        // an OK button.
        ResponseModel responseModel = (ResponseModel) o;
        DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getResources().getString(R.string.action_ok));
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onResult(Object response) {

        // Unwraps ResponseModel, then ResultModel, then InquiryDetailViewModel. These casts run
        // before the try, so a payload of another shape throws here instead of being logged.
        InquiryDetailViewModel result = (InquiryDetailViewModel) ((ResultModel) ((ResponseModel) response).getResult()).getResultObject();
        try {
            new Bundle();
            // Formats the request date as day-month-year with 24-hour time and seconds, using the
            // Turkish locale.
            String requestDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("tr")).format(result.getRequestDate());
            ApplicationsNonLoggedInResultFragment applicationResultFragment = ApplicationsNonLoggedInResultFragment.newInstance(result.getCompanyName(), requestDate, result.getRequestNumber(), result.getRequestDetail(), result.getRequestSubject());
            KeyboardUtils.hideKeyboard(getActivity());
            this.mActivity.navigateTo(applicationResultFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } catch (Exception e) {
            Crashlytics.log(e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Listeners are attached here, after onCreateView has bound the fields, so the fields are
        // not null.
        etApplicationNo.addTextChangedListener(new CustomerNumberTextWatcher(this));


        etPhoneNo.addTextChangedListener(new PhoneNumberValidationWatcher(this));

        etApplicationNo.setOnEditorActionListener(new CustomerNumberEditorListener(this));
    }
}
