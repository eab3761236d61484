/*
 * Collects a mobile number and a contract consent for the installations passed in, then submits a
 * free consumer request. Two flags, phoneInvalid and contractAccepted, start in the blocked state,
 * and updateContinueButton enables Continue only when both allow it. Consent is recorded only
 * after the PDF dialog has been scrolled to its last page, confirmed and logged through
 * AppointmentService. Continue opens a yes/no dialog whose buttons route back into onClick, and
 * Yes sends the request through FreeConsumerService, moving to FreeConsumerSuccessFragment on
 * success.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationParcelable;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.util.ArrayList;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppConstants;

public class FreeConsumerApproveFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    FreeConsumerService freeConsumerService;
    @Inject
    AppointmentService appointmentService;

    @BindView(R.id.etPhoneNo) EditText etPhoneNo;
    @BindView(R.id.aydinlatmacheckbox) CheckBox aydinlatmacheckbox;
    @BindView(R.id.btnContinue) Button btnContinue;
    @BindView(R.id.btnClose) Button btnClose;
    @BindView(R.id.aydinlatmaMetni) TextView aydinlatmaMetni;
    @BindView(R.id.txtPhoneNoWarning) TextView txtPhoneNoWarning;
    @BindView(R.id.layoutProgress)
    ConstraintLayout layoutProgress;

    @BindView(R.id.linkInfo)
    TextView linkInfo;

    /**
     * Starts true so that Continue stays disabled until a number passes validation.
     */
    private boolean phoneInvalid = true;
    /**
     * Becomes true after the contract log call succeeds or through setContractAccepted; unchecking
     * the box resets it to false.
     */
    private boolean contractAccepted = false;

    /**
     * The confirmation dialog built in the btnContinue branch; the Yes and No branches hide it
     * through this field.
     */
    private Dialog dialog;
    /**
     * Created in onCreate with the installation numbers; the phone number is added only when Yes
     * is pressed.
     */
    FreeConsumerRequestModel requestModel;

    private ArrayList<FreeConsumerInstallationParcelable> installations;

    private MyApplication app;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement AppComponent3. Injection here fills both services, and
        // they are used only from click handlers.
        AppComponent3 appComponent3 = (AppComponent3) getActivity();
        appComponent3.getAppComponent().injectFreeConsumerApproveFragment(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, neither installations nor requestModel is created.
        if (getArguments() != null) {
            installations = getArguments().getParcelableArrayList("List");
            requestModel = new FreeConsumerRequestModel();

            // Copies each installation number in order, so two parcels give a two-element array
            // for the request.
            String[] instList = new String[installations.size()];
            for (int i = 0; i < installations.size(); i++){
                instList[i] = installations.get(i).getInstallationNumber();

            }
            requestModel.setInstallmentList(instList);

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_free_consumer_approve, container, false);
        ButterKnife.bind(this, view);
        // Kept for sendSubscriptionEvent when the contract is confirmed.
        app = (MyApplication) mActivity.getApplication();


        linkInfo.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                // Opens the address held in the sozlesmelink string resource with whichever app
                // handles ACTION_VIEW.
                Uri url = Uri.parse(getString(R.string.sozlesmelink));
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }
        });


        etPhoneNo.addTextChangedListener(new PhoneNumberInputWatcher(this));
        btnClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        // The checkbox goes through onClick rather than a checked-change listener, so the
        // setChecked calls in showContractDialog and the log callback do not re-enter this
        // handling.
        aydinlatmacheckbox.setOnClickListener(this);

        SpannableString ss = new SpannableString(getString(R.string.aydinlatma_link_text));
        ClickableSpan clickableSpan = new TermsLinkSpan(this);
        // Only the first 16 characters of the text become the clickable TermsLinkSpan.
        ss.setSpan(clickableSpan, 0, 16, 0);
        aydinlatmaMetni.setText(ss);
        // LinkMovementMethod is needed for the span to receive taps; the transparent highlight
        // hides the pressed colour.
        aydinlatmaMetni.setMovementMethod(LinkMovementMethod.getInstance());
        aydinlatmaMetni.setHighlightColor(Color.TRANSPARENT);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onAccept clears the warning and the field states, while onReject validates the digits
        // typed so far.
        MobileAppUtils.addKeyboardListener(getContext(), view, new AppConstants.ActionCallback() {
            @Override
            public void onAccept() {
                txtPhoneNoWarning.setVisibility(View.INVISIBLE);
                etPhoneNo.setSelected(false);
                etPhoneNo.setActivated(false);
            }

            @Override
            public void onReject() {
                // Non-digits are stripped, so "(532) 123 45 67" becomes "5321234567".
                String phone = etPhoneNo.getText().toString().replaceAll("[^\\d]","");
                updatePhoneValidation(phone);


            }
        });
    }
    /**
     * Recomputes phoneInvalid from a digits-only string, sets the warning visibility and the
     * field's selected and activated states, then refreshes Continue.
     */
    private void updatePhoneValidation(String phone) {
        // An empty field counts as invalid but shows no warning, and its activated state is left
        // as it was.
        if(phone.length() == 0) {
            phoneInvalid = true;
            etPhoneNo.setSelected(false);

            updateContinueButton();
            return;
        }

        // A valid mobile number has ten digits and starts with 5
        if (phone.length() > 0) {
            // For example, "5321234567" passes, while "05321234567" fails on its first digit and
            // "532123456" fails on its length.
            if (Character.toString(phone.charAt(0)).equals("5")) {
                if (phone.length() == 10) {
                    phoneInvalid = false;
                } else {
                    phoneInvalid = true;
                }
            } else {
                phoneInvalid = true;
            }
        } else {
            phoneInvalid = true;
        }

        // An invalid number marks the field selected and shows the warning; a valid one marks it
        // activated and hides the warning.
        if (phoneInvalid) {
            txtPhoneNoWarning.setVisibility(View.VISIBLE);
            etPhoneNo.setSelected(true);
            etPhoneNo.setActivated(false);
        } else {
            txtPhoneNoWarning.setVisibility(View.INVISIBLE);
            etPhoneNo.setSelected(false);
            etPhoneNo.setActivated(true);
        }

        updateContinueButton();
    }



    /**
     * Shows the contract PDF full screen and records consent only if it is read to the end and
     * confirmed. The checkbox is unchecked first, so it becomes checked only after the log call
     * succeeds. Confirm starts disabled until PdfPageChangeListener sees the last page.
     */
    public void showContractDialog() {
        aydinlatmacheckbox.setChecked(false);

        final Dialog contractDialog = new Dialog(getActivity());
        contractDialog.setContentView(R.layout.customer_approval_contract_pdf_fragment);
        contractDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        PDFView pdfView = contractDialog.findViewById(R.id.pdfView);

        final Button btn_confirm = contractDialog.findViewById(R.id.onaylaBtn);

        btn_confirm.setText(getString(R.string.subscription_pdf_success));

        btn_confirm.setEnabled(false);

        final Button btn_close = contractDialog.findViewById(R.id.kapatBtn);
        btn_close.setOnClickListener(new DismissClickListener(contractDialog));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event and the log request are both sent on each confirm tap, and the log
                // carries an empty tckVkn.
                app.sendSubscriptionEvent("Serbest Tüketici Kvkk Okudum Onayladım");

                KvkkLogRequestModel requestModel = new KvkkLogRequestModel();
                requestModel.setMenuName("B2C Serbest Tüketici");
                requestModel.setTckVkn("");

                appointmentService.insertKvkkLog(requestModel, new RequestCallback() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public boolean isActive() {
                        // Reports whether the fragment is still attached to its activity.
                        return isAdded();
                    }


                    @Override
                    public void onResult(Object o) {
                        ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) o;

                        // Only a successful result closes the dialog, checks the box and marks
                        // consent; a failed result leaves the dialog open and the box unchecked.
                        if(responseModel.getResult().isSuccess()) {
                            contractDialog.dismiss();
                            //checkbox'ı selected yap
                            aydinlatmacheckbox.setChecked(true);
                            contractAccepted = true;
                            updateContinueButton();

                            Log.e("logg","başarılı");
                        }else{
                            Log.e("logg","başarısız");
                        }
                    }

                    @Override
                    public void onErrorResult(Object o) {
                        ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) o;

                        // An error result closes the dialog without marking consent, so the box
                        // stays unchecked.
                        contractDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown failure only logs its message, and the dialog stays open.
                        Log.e("logg", String.valueOf(t.getMessage()));
                    }
                });
            }
        });


        // Loads the bundled asset with vertical scrolling and width fitting; the page change
        // listener is what gates the confirm button.
        PDFView.Configurator view =  pdfView.fromAsset("kvkkyeni.pdf");
        view.enableSwipe(true);
        view.swipeHorizontal(false);
        view.enableDoubletap(true);
        view.defaultPage(0);
        view.onPageChange(new PdfPageChangeListener(btn_confirm));
        view.spacing(0);

        view.autoSpacing(false);
        view.pageFitPolicy((FitPolicy.WIDTH));
        view.pageSnap(false);
        view.pageFling(false);
        view.nightMode(false);
        view.load();


        contractDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        // Touching outside does not close it; the close button or an outcome of the log call must
        // do so.
        contractDialog.setCanceledOnTouchOutside(false);
        contractDialog.show();

    }

    @Override
    public void onClick(View view) {
        // Captured once here for the error message dialog in the request callback.
        Context context = getContext();
        if (view.getId() == R.id.btnClose){

            getActivity().onBackPressed();
        }
        else if (view.getId() == R.id.aydinlatmacheckbox){


            // isChecked already holds the new state when the click listener runs: checking opens
            // the contract, and unchecking withdraws consent.
            if(((CheckBox) view).isChecked()) {
                showContractDialog();
            }else{
                contractAccepted = false;
                updateContinueButton();
            }
        }
        else if (view.getId() == R.id.dialogButton1){
            dialog.hide();
            // This is Yes in the confirmation dialog: the number is stripped to digits again and
            // sent with the installation list.
            String inputMobilePhoneNumber = etPhoneNo.getText().toString().replaceAll("[^\\d]", "");
            requestModel.setPhoneNumber(inputMobilePhoneNumber);
            freeConsumerService.sendFreeConsumerRequest(requestModel, new RequestCallback() {
                @Override
                public void onRequestStart() {
                    layoutProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onRequestFinish() {
                    layoutProgress.setVisibility(View.GONE);
                }

                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onResult(Object o) {
                    ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) o;
                    if(responseModel.getResult().isSuccess()) {

                        Fragment fragment = new FreeConsumerSuccessFragment();
                        Bundle bundle = new Bundle();
                        // Count is the number of installations that were submitted.
                        bundle.putInt("Count", installations.size());

                        fragment.setArguments(bundle);
                        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);


                        Log.e("logg","başarılı");
                    }
                    else{
                        // A rejected request shows the server's message with an OK button and
                        // keeps the user on this screen.
                        DialogUtils.showMessage(context, responseModel.getResult().getMessage(), getString(R.string.action_ok));

                        Log.e("logg","başarısız");
                    }
                }

                @Override
                public void onErrorResult(Object o) {

                    ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) o;

                }

                @Override
                public void onError(Throwable t) {
                    Log.e("logg", String.valueOf(t.getMessage()));
                    // A thrown failure hides the progress overlay and only logs the message.
                    layoutProgress.setVisibility(View.GONE);
                }
            });
        }
        else if (view.getId() == R.id.dialogButton2){
            dialog.hide();
        }
        else if (view.getId() == R.id.btnContinue){

            // Builds the yes/no confirmation; this fragment listens to both buttons, so their taps
            // come back to the dialogButton1 and dialogButton2 branches above.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Hind-Medium.ttf");

            CharSequence plainText = getString(R.string.free_consumer_approve_confirm);
            SpannableStringBuilder spannableText = new SpannableStringBuilder(plainText);

            Context dialogContext = getContext();
            String positive = getString(R.string.txtYes);
            String negative = getString(R.string.txtNo);


            Dialog alertDialog = new Dialog(dialogContext, R.style.MyDialog);
            alertDialog.setContentView(R.layout.alert_dialog_center);
            TextView txtText = alertDialog.findViewById(R.id.txtAlertText);
            txtText.setText(spannableText);

            Button dialogPositiveButton = alertDialog.findViewById(R.id.dialogButton1);
            Button dialogNegativeButton = alertDialog.findViewById(R.id.dialogButton2);

            dialogPositiveButton.setText(positive);
            if (negative != null) {
                dialogNegativeButton.setText(negative);
                dialogNegativeButton.setVisibility(View.VISIBLE);
            } else {
                dialogNegativeButton.setVisibility(View.GONE);
            }

            dialogPositiveButton.setOnClickListener(this);
            dialogNegativeButton.setOnClickListener(this);

            TextView txtTitle = alertDialog.findViewById(R.id.txtAlertTitle);
            txtTitle.setVisibility(View.GONE);

            ImageView warningIcon = alertDialog.findViewById(R.id.warningIcon);
            warningIcon.setVisibility(View.VISIBLE);

            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCanceledOnTouchOutside(false);

            // Stored so that the Yes and No branches can hide this dialog; each Continue tap
            // replaces it with a new one.
            dialog = alertDialog;

            alertDialog.show();
        }
    }

    private void updateContinueButton() {
        // For example, a valid number with the box unchecked keeps Continue disabled, and so does
        // consent with an empty number.
        if (contractAccepted && !phoneInvalid) {
            btnContinue.setEnabled(true);
        } else {
            btnContinue.setEnabled(false);
        }
    }

    /**
     * Package-level accessors for TermsLinkSpan.
     */
    static void setContractAccepted(FreeConsumerApproveFragment fragment, boolean contractAccepted) {
        // Does not refresh the button itself; refreshContinueButton must be called for the change
        // to show.
        fragment.contractAccepted = contractAccepted;
    }

    static void refreshContinueButton(FreeConsumerApproveFragment fragment) {
        // Runs the private updateContinueButton from code outside the instance.
        fragment.updateContinueButton();
    }
}
