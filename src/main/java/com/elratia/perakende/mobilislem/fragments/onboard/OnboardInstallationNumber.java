/*
 * Fragment for the installation-number step of onboarding. In onViewCreated it finds the number
 * field and the next button by id and wires them to listener objects that each receive the
 * fragment itself. querySubscription reads the typed number and passes it, together with a
 * callback holding the fragment, to the injected AppointmentService. navigateToCustomerData packs
 * contractInfo and the two lists into a Bundle and hands a new OnboardCustomerData to the host
 * activity. Injection and the progress dialog are set up in onActivityCreated and the views in
 * onViewCreated, so the querying and the static accessors depend on both having run.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;

import java.util.ArrayList;

import javax.inject.Inject;

public class OnboardInstallationNumber extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    private EditText boardNumberEditText;
    @BindView(R.id.myImage)
    @Nullable
    ImageView imageCross;
    private ProgressDialog progressDialog;
    /**
     * Set by the Dagger component in onActivityCreated and null before that.
     */
    @Inject
    AppointmentService appointmentService;
    /**
     * Injected, then overwritten right away in onActivityCreated by the host activity.
     */
    @Inject
    Context context;
    /**
     * Has to be Serializable, because navigateToCustomerData stores it with putSerializable.
     */
    public ContractInfo contractInfo;
    String installationNumber;
    @BindView(R.id.status)
    @Nullable
    LinearLayout mStatus;
    @BindView(R.id.txtAlert)
    @Nullable
    TextView textAlert;
    boolean continueMode = false;
    private Button nextButton;
    public String value = "";
    /**
     * Both lists start empty and are handed to the next screen as they stand, so if nothing adds
     * entries the next screen receives empty lists.
     */
    public ArrayList<OnboardSerializableData> kdvList = new ArrayList<>();
    public ArrayList<OnboardSerializableData> signatureList = new ArrayList<>();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }

    // Looks up the subscription for the entered installation number.
    static void querySubscription(OnboardInstallationNumber onboardInstallationNumber) {
        // boardNumberEditText is assigned in onViewCreated, so calling this earlier throws
        // NullPointerException. The raw text is sent with no trimming or checks at this point.
        String number = onboardInstallationNumber.boardNumberEditText.getText().toString();
        onboardInstallationNumber.appointmentService.getSubscription(number, new InstallationNumberCallback(onboardInstallationNumber));
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        // Replaces the injected Context with the host activity.
        this.context = getActivity();
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        this.progressDialog = progressDialog;
        // Not cancelable, so the back key does not dismiss it; it closes only through an explicit
        // dismiss call.
        progressDialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.progress_text));
        ((MyApplication) getActivity().getApplication()).sendSubscriptionEvent("Abonelik Tesisat Sorgulama Ekranı");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboard_installation, viewGroup, false);
        // Clears any focus left in the activity window before this screen's views appear.
        getActivity().getWindow().getDecorView().clearFocus();
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.continueMode) {
            this.nextButton.setText(R.string.action_continue);
        }
        // nextButton and boardNumberEditText are assigned only here, so getNextButton and
        // getBoardNumberEditText return null until this method has run.
        Button button = (Button) view.findViewById(R.id.btnNext);
        this.nextButton = button;
        button.setOnClickListener(new InstallationNumberButtonListener(this));
        EditText editText = (EditText) view.findViewById(R.id.etboardNumber);
        this.boardNumberEditText = editText;
        // Each listener receives the fragment itself rather than a single view, so it can reach
        // any of the fragment's state.
        editText.addTextChangedListener(new InstallationNumberTextWatcher(this));
        this.boardNumberEditText.setOnFocusChangeListener(new InstallationNumberFocusListener(this));
        ((LinearLayout) view.findViewById(R.id.layout_login_form)).setOnClickListener(new InstallationNumberClearFocusListener(this));
        ((TextView) view.findViewById(R.id.board_text_click)).setOnClickListener(new InstallationSummaryClickListener(this));
    }

    public final void navigateToCustomerData() {
        Bundle bundle = new Bundle();
        // ArrayList implements Serializable, which lets the two lists below go in through
        // putSerializable as well.
        bundle.putSerializable("contractInfo", this.contractInfo);
        bundle.putSerializable("kdvList", this.kdvList);
        bundle.putSerializable("signatureList", this.signatureList);
        // A new target fragment is built on every call, carrying the bundle as its arguments.
        Fragment onboardCustomerData = new OnboardCustomerData();
        onboardCustomerData.setArguments(bundle);
        // Navigation goes through mActivity from BaseFragment under a fixed tag string.
        this.mActivity.navigateTo(onboardCustomerData, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * Static accessor for the private button. It returns null before onViewCreated has run.
     */
    static Button getNextButton(OnboardInstallationNumber onboardInstallationNumber) {
        return onboardInstallationNumber.nextButton;
    }

    static EditText getBoardNumberEditText(OnboardInstallationNumber onboardInstallationNumber) {
        return onboardInstallationNumber.boardNumberEditText;
    }

    /**
     * Returns null until onActivityCreated has created the dialog.
     */
    static ProgressDialog getProgressDialog(OnboardInstallationNumber onboardInstallationNumber) {
        return onboardInstallationNumber.progressDialog;
    }
}
