/*
 * Runs the customer-approval step of onboarding: three radio-group questions with channel
 * checkboxes, two contract PDFs the customer must open and confirm, and a contract email field,
 * which together decide whether the submit button works. onViewCreated reads the fragment
 * arguments, restores either a SavedData selection or the ContractInfo defaults, and only then
 * attaches listeners. updateContractLayout decides whether the contract section is usable and
 * always ends by calling updateReturnButton, which decides whether the email section and the
 * submit button are enabled. The email TextWatcher and the PDF dialog buttons feed back into these
 * same two methods. In onDestroy the current selections are packed into a SavedData and stored on
 * the callback, which is cast to OnboardCustomerData.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.prefs.AppDataStore;
import app.validation2.FieldValidator;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ButtonEnableListener;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

import javax.inject.Inject;

import com.github.barteksc.pdfviewer.util.FitPolicy;

public class CustomerApprovalsFragment extends BaseFragment implements View.OnClickListener {

	private ProgressDialog progressDialog;

	@BindView(R.id.stepOneRadioGroup)
	RadioGroup stepOneRadioGroup;

	@BindView(R.id.stepTwoRadioGroup)
	RadioGroup stepTwoRadioGroup;

	@BindView(R.id.stepThreeRadioGroup)
	RadioGroup stepThreeRadioGroup;

	@BindView(R.id.checkBoxStepTwoSms)
	CheckBox checkBoxStepTwoSms;

	@BindView(R.id.checkBoxStepTwoEmail)
	CheckBox checkBoxStepTwoEmail;

	@BindView(R.id.checkBoxStepThreeSms)
	CheckBox checkBoxStepThreeSms;

	@BindView(R.id.checkBoxStepThreeEmail)
	CheckBox checkBoxStepThreeEmail;

	@BindView(R.id.checkBoxStepThreePhone)
	CheckBox checkBoxStepThreePhone;

	@BindView(R.id.stepOneYes)
	RadioButton stepOneYesRadioBtn;

	@BindView(R.id.stepOneNo)
	RadioButton stepOneNoRadioBtn;

	@BindView(R.id.stepTwoYes)
	RadioButton stepTwoYesRadioBtn;

	@BindView(R.id.stepTwoNo)
	RadioButton stepTwoNoRadioBtn;

	@BindView(R.id.stepThreeYes)
	RadioButton stepThreeYesRadioBtn;

	@BindView(R.id.stepThreeNo)
	RadioButton stepThreeNoRadioBtn;

	@BindView(R.id.stepThreeOnlySelected)
	RadioButton stepThreeOnlySelectedRadioBtn;

	@BindView(R.id.thePartWhere2DaysOfMyLifeRuined)
	ImageView stepOneInfoIconTriangle;

	@BindView(R.id.infoIcon)
	ImageView stepOneInfoIcon;

	@BindView(R.id.btnCustomerApprovalInfoClose)
	Button stepOneInfoCloseButton;

	@BindView(R.id.CustomerApproval_InfoLayout)
	LinearLayout stepOne_InfoLayout;

	@BindView(R.id.customer_approvals_infoTv)
	TextView customerTopInfoTv;

	@BindView(R.id.contractDescription)
	TextView contractDescription;

	@BindView(R.id.cotractEmailDescription)
	TextView cotractEmailDescription;

	/**
	 * True while the step-one info panel is hidden; onClick flips it each time the info icon shows
	 * or hides the panel.
	 */
	public boolean infoExpanded = true;

	/**
	 * The answer fields below are filled from the views in onDestroy and copied into the SavedData
	 * built there.
	 */
	public boolean stepOneYes = true;

	public String address = "";

	public boolean stepTwoSmsSelected = false;

	public boolean stepTwoEmailSelected = false;

	public boolean stepTwoYes = false;

	public boolean stepTwoNo = false;

	public boolean stepThreeYes = false;

	public boolean stepThreeNo = false;

	public boolean stepThreeOnlySelected = false;

	public boolean stepThreeSms = false;

	public boolean stepThreeEmail = false;

	public boolean stepThreePhone = false;

	public boolean contractPdfOneChecked = false;

	public boolean contractPdfTwoChecked = false;

	@BindView(R.id.customerApprovallayout)
	LinearLayout customerApprovalLayout;

	@BindView(R.id.scrollTop)
	ScrollView scrollView;

	@BindView(R.id.checkBoxContractPdf)
	CheckBox checkBoxContractPdf;

	@BindView(R.id.checkBoxContractPdf2)
	CheckBox checkBoxContractPdf2;

	@BindView(R.id.pdf_content)
	TextView pdf_content;

	@BindView(R.id.pdf_content2)
	TextView pdf_content2;

	@BindView(R.id.returnToPreviousStage)
	Button returnToPreviousStage;

	@BindView(R.id.returnToSmsStage)
	Button returnToSmsStage;


	public static final int DEFAULT_VALUE = 0;

	@BindView(R.id.contractlayout)
	LinearLayout contractlayout;

	@BindView(R.id.contractEmailLayout)
	LinearLayout contractEmailLayout;

	@BindView(R.id.contractEmail)
	EditText contractEmail;

	/**
	 * Injected in onCreate, then replaced right after with the hosting activity.
	 */
	@Inject
	Context context;

	@Inject
	AppointmentService appointmentService;

	/**
	 * Holds both PDFs as bracketed, comma-separated byte strings; read from the "pdf" argument and
	 * parsed in showContractPdf.
	 */
	OnBoardApprovalsPDFResponseModel pdfResponse;

	Dialog invoiceQuestionDialog;

	public ContractInfo contractInfo;

	public List<OnboardSerializableData> kdvList;

	public List<OnboardSerializableData> signatureList;

	public CompleteModel completeModel;

	/**
	 * Copied in from SavedData in onViewCreated and passed unchanged into the next SavedData in
	 * onDestroy; nothing else in this class changes them.
	 */
	public boolean savedFlag = false;

	public boolean savedFlagTwo = false;

	public String savedText = "";

	@Inject
	AppDataStore customerSession;

	private OnboardCallbacks callback;

	private FieldValidator emailValidator;

	/**
	 * Set by the initial email check in onViewCreated and by the TextWatcher; while true,
	 * updateReturnButton keeps the submit button disabled.
	 */
	public boolean emailInvalid = false;

	@BindView(R.id.txtEmailWarning)
	TextView emailWarning;

	/**
	 * Depth-first: sets the view itself, then every descendant, because setEnabled on a ViewGroup
	 * does not reach its children.
	 */
	private static void setViewEnabledRecursive(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setViewEnabledRecursive(group.getChildAt(i), enabled);
			}
		}
	}

	/**
	 * Submit is enabled only when both contract PDFs are confirmed, the contract section is
	 * enabled and the email is valid; if either PDF is unconfirmed the email section is also
	 * dimmed to 0.45 alpha and disabled.
	 */
	public final void updateReturnButton() {
		if(checkBoxContractPdf.isChecked() && checkBoxContractPdf2.isChecked()){
			contractEmailLayout.setAlpha(1.0f);
			setViewEnabledRecursive(contractEmailLayout, true);
			// contractEmailLayout was just enabled above, so inside this branch the outcome rests
			// on contractlayout and emailInvalid.
			if(contractlayout.isEnabled()){
				if(contractEmailLayout.isEnabled())	{
					if(emailInvalid){
						returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
						returnToSmsStage.setEnabled(false);
					}
					else {
						returnToSmsStage.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
						returnToSmsStage.setEnabled(true);
					}
				}
				else {
					returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
					returnToSmsStage.setEnabled(false);
				}
			}
			else {
				returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
				returnToSmsStage.setEnabled(false);
			}
		}
		else {
			contractEmailLayout.setAlpha(0.45f);
			setViewEnabledRecursive(contractEmailLayout, false);
			returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
			returnToSmsStage.setEnabled(false);
		}
	}


	/**
	 * Opens a full-screen dialog showing one PDF: pssPdf true selects the PSS form, false the
	 * contract form. The given checkbox is checked again only when the user taps the confirm
	 * button.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public final void showContractPdf(CheckBox confirmCheckbox, Boolean pssPdf){
		// Unchecking first means the confirm button below always starts disabled, and closing the
		// dialog without confirming leaves the checkbox unchecked.
		confirmCheckbox.setChecked(false);
		final Dialog dialog = new Dialog(getActivity());
		PDFView pdfView = (PDFView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_approval_contract_pdf_fragment, -1, -1, R.id.pdfView);

		Button onaylaBtn = (Button) dialog.findViewById(R.id.onaylaBtn);
		Button kapatBtn = (Button) dialog.findViewById(R.id.kapatBtn);

		if(confirmCheckbox.isChecked()){
			onaylaBtn.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(getContext()));
			onaylaBtn.setEnabled(true);
		}
		else{
			onaylaBtn.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
			onaylaBtn.setEnabled(false);
		}

		// Both buttons re-run updateReturnButton after closing, so the submit button follows the
		// new checkbox state.
		kapatBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				updateReturnButton();
			}
		});

		onaylaBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmCheckbox.setChecked(true);
				dialog.dismiss();
				updateReturnButton();

			}
		});


		// Responsetan gelen pdf'i String formatinden byte array'e ceviriyoruz pdfView kullanabilmek icin
		String pdfString = null;

		if(pssPdf){
			pdfString = pdfResponse.pssFormBase64Str;
		}
		else{
			pdfString = pdfResponse.contractFormBase64Str;
		}

		// Strips the surrounding brackets and splits on commas, e.g. "[37, 80, 68]" becomes the
		// parts "37", " 80" and " 68", trimmed before parsing.
		String[] byteValues = pdfString.substring(1, pdfString.length() - 1).split(",");
		byte[] bytes = new byte[byteValues.length];

		for (int i = 0, len = bytes.length; i < len; i++) {
			// The cast keeps the low eight bits, so 200 becomes -56 while negative values such as
			// -1 pass through unchanged.
			bytes[i] = (byte) Integer.parseInt(byteValues[i].trim());
		}

		PDFView.Configurator pdfViewConfigurator = pdfView.fromBytes(bytes);
		pdfViewConfigurator.enableSwipe(true);
		pdfViewConfigurator.swipeHorizontal(false);
		pdfViewConfigurator.enableDoubletap(true);
		pdfViewConfigurator.defaultPage(0);
		// The confirm button is handed to ButtonEnableListener with 1 on page changes; within this
		// method nothing else can enable it once the dialog is open.
		pdfViewConfigurator.onPageChange(new ButtonEnableListener(onaylaBtn, 1));
		pdfViewConfigurator.spacing(0);
		pdfViewConfigurator.autoSpacing(false);
		pdfViewConfigurator.pageFitPolicy(FitPolicy.WIDTH);
		pdfViewConfigurator.pageSnap(false);
		pdfViewConfigurator.pageFling(false);
		pdfViewConfigurator.nightMode(false);
		pdfViewConfigurator.load();


		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
		// Outside taps do not close the dialog, so the user must use one of its two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private TextWatcher emailTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void afterTextChanged(Editable s) {

			String emailText= s.toString();

			if(!(emailValidator.checkPattern(s.toString()).equals("success")) || !((emailText.length() - emailText.lastIndexOf(".")) > 2)) {
				emailInvalid = true;
				emailWarning.setVisibility(View.VISIBLE);
				emailWarning.setSelected(false);
				styleEmailField(contractEmail, true);
				returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
				returnToSmsStage.setEnabled(false);
			}

			else{
				emailInvalid = false;
				emailWarning.setVisibility(View.GONE);
				emailWarning.setSelected(true);
				styleEmailField(contractEmail, false);
				// A valid email does not enable submit directly; updateContractLayout recomputes
				// the contract section and then calls updateReturnButton.
				updateContractLayout();
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}


	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((AppComponent3) getActivity()).getAppComponent().inject(this);
		context = getActivity();
		// Keeps this fragment instance, and so its fields, across configuration changes.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_customer_approvals_copy, container, false);
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.progress_text));
		return v;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// Selections are saved only when setCallback was called; the callback must be an
		// OnboardCustomerData or the cast below throws.
		if (callback != null) {
			if (stepOneYesRadioBtn.isChecked()) {
				stepOneYes = true;
			} else {
				stepOneYes = false;
			}
			if (stepTwoYesRadioBtn.isChecked()) {
				stepTwoYes = true;
				if (checkBoxStepTwoSms.isChecked()) {
					stepTwoSmsSelected = true;
				} else {
					stepTwoSmsSelected = false;
				}
				if (checkBoxStepTwoEmail.isChecked()) {
					stepTwoEmailSelected = true;
				} else {
					stepTwoEmailSelected = false;
				}
			} else if (stepTwoNoRadioBtn.isChecked()) {
				stepTwoNo = true;
			}

			// "Yes" marks all three channels, "No" clears all three, and "only selected" copies
			// the checked boxes one by one.
			if (stepThreeYesRadioBtn.isChecked()) {
				stepThreeYes = true;
				stepThreeSms=true;
				stepThreeEmail = true;
				stepThreePhone = true;
			} else if (stepThreeNoRadioBtn.isChecked()) {
				stepThreeNo = true;
				stepThreeSms=false;
				stepThreeEmail = false;
				stepThreePhone = false;
			} else if (stepThreeOnlySelectedRadioBtn.isChecked()) {
				stepThreeOnlySelected = true;

				if(checkBoxStepThreeSms.isChecked()){
					stepThreeSms = true;
				}
				if(checkBoxStepThreeEmail.isChecked()){
					stepThreeEmail = true;
				}
				if(checkBoxStepThreePhone.isChecked()){
					stepThreePhone = true;
				}

			}

			contractPdfOneChecked = checkBoxContractPdf.isChecked();
			contractPdfTwoChecked = checkBoxContractPdf2.isChecked();
			String email = contractEmail.getText().toString();

			SavedData savedData = new SavedData(stepOneYes, stepTwoYes, stepTwoNo, stepTwoSmsSelected, stepTwoEmailSelected,
					stepThreeYes, stepThreeNo, stepThreeOnlySelected, stepThreeSms, stepThreeEmail, stepThreePhone, contractPdfOneChecked, contractPdfTwoChecked,
					email , savedText, savedFlag, savedFlagTwo);

			OnboardCustomerData onboardCustomerData = (OnboardCustomerData) callback;
			onboardCustomerData.savedData = savedData;
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void styleEmailField(EditText editText, boolean invalid){
		if(invalid){
			editText.setTextColor(Color.parseColor("#FF4500"));
			editText.setBackground(androidx.databinding.adapters.a_2.warningFieldBackground(getContext()));
			editText.setSelected(true);
		}
		else{
			editText.setTextColor(Color.parseColor("#000000"));
			editText.setBackground(androidx.fragment.app.e_2.normalFieldBackground(getContext()));
			editText.setSelected(false);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The arguments must carry these keys; "s_address" in particular is read with toString, so
		// a missing value throws NullPointerException.
		kdvList = (List<OnboardSerializableData>) getArguments().getSerializable("kdvList");
		pdfResponse = (OnBoardApprovalsPDFResponseModel) getArguments().getSerializable("pdf");
		signatureList = (List<OnboardSerializableData>) getArguments().getSerializable("signatureList");
		completeModel = (CompleteModel) getArguments().getSerializable("completeModel");

		cotractEmailDescription.setText(Html.fromHtml(getString(R.string.cotract_email_description)));
		address = getArguments().getCharSequence("s_address").toString();
		String customerName = customerSession.getCustomerName() + " " + customerSession.getCustomerSurname();
		String customerEmail = customerSession.getMail();
		// The text is set before the watcher is attached, so this first value does not trigger it
		// and is checked explicitly just below.
		contractEmail.setText(customerEmail);

		emailValidator = new FieldValidator(getContext(), 0);
		contractEmail.addTextChangedListener(emailTextWatcher);
		// Treats a null email and the literal string "null" as invalid, then applies the same
		// pattern and dot-suffix checks as the TextWatcher.
		if(customerEmail == null || customerEmail.equals("null") || !(emailValidator.checkPattern(customerEmail).equals("success")) || !(customerEmail.length() - customerEmail.lastIndexOf(".") > 2)) {
			emailInvalid = true;
			emailWarning.setVisibility(View.VISIBLE);
			emailWarning.setSelected(false);
			styleEmailField(contractEmail, true);
			returnToSmsStage.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(getContext()));
			returnToSmsStage.setEnabled(false);
		}

		// The contract section starts disabled; updateContractLayout re-evaluates it once the
		// answers have been restored.
		contractlayout.setAlpha(0.45f);
		setViewEnabledRecursive(contractlayout, false);

		contractInfo = (ContractInfo) getArguments().getSerializable("contractInfo");

		SavedData savedData = (SavedData) getArguments().getSerializable("savedData");

		// Restore previously saved selections if there are any, otherwise use the contract info.
		if (savedData != null) {

			savedText = savedData.savedText;

			savedFlag = savedData.savedFlag;
			savedFlagTwo = savedData.savedFlagTwo;

			if (savedData.stepOneYes) {
				stepOneYesRadioBtn.setChecked(true);
			} else {
				stepOneNoRadioBtn.setChecked(true);
			}
			if (savedData.stepTwoYes) {
				stepTwoYesRadioBtn.setChecked(true);

				if (savedData.stepTwoEmail || savedData.stepTwoSms) {
					checkBoxStepTwoSms.setEnabled(true);
					checkBoxStepTwoEmail.setEnabled(true);
					if(savedData.stepTwoSms){
						checkBoxStepTwoSms.setChecked(true);
					}

					if(savedData.stepTwoEmail){
						checkBoxStepTwoEmail.setChecked(true);
					}
				}
			} else if (savedData.stepTwoNo) {
				stepTwoNoRadioBtn.setChecked(true);
				checkBoxStepTwoSms.setChecked(false);
				checkBoxStepTwoEmail.setChecked(false);
				checkBoxStepTwoSms.setEnabled(false);
				checkBoxStepTwoEmail.setEnabled(false);
			}

			if (savedData.stepThreeYes) {
				stepThreeYesRadioBtn.setChecked(true);
				checkBoxStepThreeSms.setChecked(true);
				checkBoxStepThreeEmail.setChecked(true);
				checkBoxStepThreePhone.setChecked(true);
				checkBoxStepThreeSms.setEnabled(false);
				checkBoxStepThreeEmail.setEnabled(false);
				checkBoxStepThreePhone.setEnabled(false);
			} else if (savedData.stepThreeOnlySelected){
				stepThreeOnlySelectedRadioBtn.setChecked(true);

				if(savedData.stepThreeEmail){
					checkBoxStepThreeEmail.setChecked(true);
				}
				if(savedData.stepThreeSms){
					checkBoxStepThreeSms.setChecked(true);
				}
				if(savedData.stepThreePhone){
					checkBoxStepThreePhone.setChecked(true);
				}
			} else if (savedData.stepThreeNo) {
				stepThreeNoRadioBtn.setChecked(true);
				checkBoxStepThreeSms.setChecked(false);
				checkBoxStepThreeEmail.setChecked(false);
				checkBoxStepThreePhone.setChecked(false);
				checkBoxStepThreeSms.setEnabled(false);
				checkBoxStepThreeEmail.setEnabled(false);
				checkBoxStepThreePhone.setEnabled(false);
			}

			checkBoxContractPdf.setChecked(savedData.contractPdfOneChecked);
			checkBoxContractPdf2.setChecked(savedData.contractPdfTwoChecked);

			if(savedData.email != null || !savedData.email.equals("")){
				// The watcher is attached by now, so setting the saved email here runs the email
				// check again.
				contractEmail.setText(savedData.email);
			}

			// Posted so the scroll runs after the restored views have been laid out.
			ScrollToReturnButtonTask task = new ScrollToReturnButtonTask(this);
			scrollView.post(task);
		} else {

			// Without saved data, step one is "yes" only when stepOneApproval equals "X"; step two
			// is "yes" when either step-two channel is set in the contract.
			if (contractInfo.stepOneApproval.equals("X")) {
				stepOneYesRadioBtn.setChecked(true);
			} else {
				stepOneNoRadioBtn.setChecked(true);
			}
			if (contractInfo.stepTwoEmail || contractInfo.stepTwoSms) {
				stepTwoYesRadioBtn.setChecked(true);
				if(contractInfo.stepTwoSms){
					checkBoxStepTwoSms.setChecked(true);
				}
				if(contractInfo.stepTwoEmail){
					checkBoxStepTwoEmail.setChecked(true);
				}
			}

			// "E" selects "yes" with all three step-three boxes checked and locked, "S" selects
			// "only selected" with the contract's channels checked, and any other value leaves
			// step three unanswered with its boxes cleared and disabled.
			if (contractInfo.stepThreeApproval.equals("E")) {
				stepThreeYesRadioBtn.setChecked(true);
				checkBoxStepThreeSms.setChecked(true);
				checkBoxStepThreeEmail.setChecked(true);
				checkBoxStepThreePhone.setChecked(true);
				checkBoxStepThreeSms.setEnabled(false);
				checkBoxStepThreeEmail.setEnabled(false);
				checkBoxStepThreePhone.setEnabled(false);
			} else if (contractInfo.stepThreeApproval.equals("S")){
				stepThreeOnlySelectedRadioBtn.setChecked(true);

				if(contractInfo.stepThreeEmail){
					checkBoxStepThreeEmail.setChecked(true);
				}
				if(contractInfo.stepThreeSms){
					checkBoxStepThreeSms.setChecked(true);
				}
				if(contractInfo.stepThreePhone){
					checkBoxStepThreePhone.setChecked(true);
				}
			} else {
				checkBoxStepThreeSms.setChecked(false);
				checkBoxStepThreeEmail.setChecked(false);
				checkBoxStepThreePhone.setChecked(false);
				checkBoxStepThreeSms.setEnabled(false);
				checkBoxStepThreeEmail.setEnabled(false);
				checkBoxStepThreePhone.setEnabled(false);
			}
		}

		// The customer's name in bold, followed by a comma, is formatted into the contract
		// description string.
		String s = android.support.v4.media.c_2.concat("<b>", customerName, ",</b> ");
		contractDescription.setText(Html.fromHtml(String.format(getString(R.string.customer_approvals_contract_description), s)));

		SpannableString ss = new SpannableString(getString(R.string.contract_pdf_text));
		SpannableString ss2 = new SpannableString(getString(R.string.contract_pdf_extra_text));

		ContractPdfSpan clickableSpan = new ContractPdfSpan(this);
		SecondContractPdfSpan clickableSpan2 = new SecondContractPdfSpan(this);
		// The first 26 characters become a tappable, orange, underlined, bold link; the string
		// must be at least that long or setSpan throws IndexOutOfBoundsException.
		ss.setSpan(clickableSpan, 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new UnderlineSpan(),0,26,0);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 26,0);

		// Same styling for the second link over its first 33 characters.
		ss2.setSpan(clickableSpan2, 0, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 0, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new UnderlineSpan(),0,33,0);
		ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 33,0);

		pdf_content.setText(ss);
		// LinkMovementMethod is what lets taps reach the clickable spans; the transparent
		// highlight hides the tap flash.
		pdf_content.setMovementMethod(LinkMovementMethod.getInstance());
		pdf_content.setHighlightColor(Color.TRANSPARENT);


		pdf_content2.setText(ss2);
		pdf_content2.setMovementMethod(LinkMovementMethod.getInstance());
		pdf_content2.setHighlightColor(Color.TRANSPARENT);

		Spanned spanned = Html.fromHtml(getString(R.string.customer_approvals_top_info_description));
		customerTopInfoTv.setText(spanned);

		stepOneInfoIcon.setOnClickListener(this);
		stepOneInfoCloseButton.setOnClickListener(this);

		// Run after the restore so the contract section reflects the restored answers.
		updateContractLayout();

		// Listeners are attached only after the restore, so the setChecked calls above do not
		// trigger them.
		stepOneRadioGroup.setOnCheckedChangeListener(new StepOneCheckedChangeListener(this));
		stepTwoYesRadioBtn.setOnClickListener(new StepTwoYesClickListener2(this));

		stepTwoNoRadioBtn.setOnClickListener(new InvoiceQuestionClickListener(this));
		stepTwoRadioGroup.setOnCheckedChangeListener(new StepTwoRadioGroupListener(this));

		// Step-two channel boxes are usable only while "yes" is selected and stay disabled when
		// step two is "no" or unanswered.
		if (stepTwoYesRadioBtn.isChecked()) {
			checkBoxStepTwoSms.setEnabled(true);
			checkBoxStepTwoEmail.setEnabled(true);
		} else if (stepTwoNoRadioBtn.isChecked()) {
			checkBoxStepTwoSms.setEnabled(false);
			checkBoxStepTwoEmail.setEnabled(false);
		}

		if (!stepTwoYesRadioBtn.isChecked() && !stepTwoNoRadioBtn.isChecked()) {
			checkBoxStepTwoSms.setEnabled(false);
			checkBoxStepTwoEmail.setEnabled(false);
		}

		checkBoxStepTwoSms.setOnCheckedChangeListener(new ApprovalPrimaryCheckChangeListener(this));
		checkBoxStepTwoEmail.setOnCheckedChangeListener(new ApprovalSecondaryCheckChangeListener(this));

		checkBoxStepThreeSms.setOnCheckedChangeListener(new ApprovalToggleListener(this));
		checkBoxStepThreeEmail.setOnCheckedChangeListener(new ApprovalCheckListener(this));
		checkBoxStepThreePhone.setOnCheckedChangeListener(new ApprovalSwitchListener(this));

		stepThreeRadioGroup.setOnCheckedChangeListener(new ApprovalStepRadioListener(this));

		// If step three is unanswered, its channel boxes stay disabled until a radio button is
		// picked.
		if (!stepThreeYesRadioBtn.isChecked() && !stepThreeNoRadioBtn.isChecked() && !stepThreeOnlySelectedRadioBtn.isChecked()) {
			checkBoxStepThreeSms.setEnabled(false);
			checkBoxStepThreeEmail.setEnabled(false);
			checkBoxStepThreePhone.setEnabled(false);
		}

		// Sets the initial submit and email-section state before the PDF checkbox listeners are
		// attached.
		updateReturnButton();
		checkBoxContractPdf.setOnCheckedChangeListener(new ContractPdfCheckListener(this));
		checkBoxContractPdf2.setOnCheckedChangeListener(new ContractCheckChangeListener(this));


		returnToPreviousStage.setOnClickListener(new ActivityToggleClickListener(this));
		returnToSmsStage.setOnClickListener(new ApprovalSubmitClickListener(this));

	}

	/**
	 * Enables the contract section only when step one is answered, step two is "no" or "yes" with
	 * at least one channel, and step three is "yes", "no" or "only selected" with at least one
	 * channel. If step two is "yes" with a channel but step three is unanswered, no branch runs
	 * and the section keeps its previous state.
	 */
	public final void updateContractLayout(){
		if(!stepOneNoRadioBtn.isChecked() && !stepOneYesRadioBtn.isChecked()){
			contractlayout.setAlpha(0.45f);
			setViewEnabledRecursive(contractlayout, false);
		}
		else if(stepTwoYesRadioBtn.isChecked()){
			if(!checkBoxStepTwoEmail.isChecked() && !checkBoxStepTwoSms.isChecked()){
				contractlayout.setAlpha(0.45f);
				setViewEnabledRecursive(contractlayout, false);
			}
			else if(stepThreeYesRadioBtn.isChecked()){
				contractlayout.setAlpha(1.0f);
				setViewEnabledRecursive(contractlayout, true);
			}
			else if(stepThreeNoRadioBtn.isChecked()){
				contractlayout.setAlpha(1.0f);
				setViewEnabledRecursive(contractlayout, true);
			}
			else if (stepThreeOnlySelectedRadioBtn.isChecked()){
				if(!checkBoxStepThreeSms.isChecked() &&
					!checkBoxStepThreeEmail.isChecked() &&
					!checkBoxStepThreePhone.isChecked()){
					contractlayout.setAlpha(0.45f);
					setViewEnabledRecursive(contractlayout, false);
				}
				else{
					contractlayout.setAlpha(1.0f);
					setViewEnabledRecursive(contractlayout, true);
				}
			}
		}
		else if(stepTwoNoRadioBtn.isChecked()){

			if(stepThreeYesRadioBtn.isChecked()){
				contractlayout.setAlpha(1.0f);
				setViewEnabledRecursive(contractlayout, true);
			}
			else if(stepThreeNoRadioBtn.isChecked()){
				contractlayout.setAlpha(1.0f);
				setViewEnabledRecursive(contractlayout, true);
			}
			else if (stepThreeOnlySelectedRadioBtn.isChecked()){
				if(!checkBoxStepThreeSms.isChecked() &&
						!checkBoxStepThreeEmail.isChecked() &&
						!checkBoxStepThreePhone.isChecked()){
					contractlayout.setAlpha(0.45f);
					setViewEnabledRecursive(contractlayout, false);
				}
				else{
					contractlayout.setAlpha(1.0f);
					setViewEnabledRecursive(contractlayout, true);
				}
			}

		}
		else{
			contractlayout.setAlpha(0.45f);
			setViewEnabledRecursive(contractlayout, false);
		}

		// Always runs last, so the submit button follows every change to the contract section.
		updateReturnButton();

	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.infoIcon:
				// With the panel hidden, a tap shows the panel and triangle and switches the icon;
				// a second tap hides them again.
				if (infoExpanded) {
					stepOneInfoIcon.setImageResource(R.drawable.info_icon);
					stepOneInfoIconTriangle.setVisibility(View.VISIBLE);
					stepOne_InfoLayout.setVisibility(View.VISIBLE);
					infoExpanded = false;

					// Posted so the scroll uses the layout position after the panel becomes
					// visible.
					scrollView.post(new Runnable() {
						public void run() {
							scrollView.scrollTo(0, customerApprovalLayout.getTop());
						}
					});
				} else {
					stepOneInfoIcon.setImageResource(R.drawable.info_3x);
					stepOneInfoIconTriangle.setVisibility(View.GONE);
					stepOne_InfoLayout.setVisibility(View.GONE);
					infoExpanded = true;
				}
				break;
			case R.id.btnCustomerApprovalInfoClose:
				stepOneInfoIcon.setImageResource(R.drawable.info_3x);
				stepOneInfoIconTriangle.setVisibility(View.GONE);
				stepOne_InfoLayout.setVisibility(View.GONE);
				infoExpanded = true;
				break;
		}
	}

	public final void setCallback(OnboardCallbacks callback){
		this.callback = callback;
	}

	@Override
	public boolean handleBackPressed() {

		// Back press shows a confirmation dialog instead of leaving at once; returning true marks
		// the press as handled.
		final Dialog dialog = new Dialog(getActivity());
		Button buttonNo = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.back_close_dialog, -1, -1, R.id.buttonNo);
		Button buttonYes = (Button) dialog.findViewById(R.id.buttonYes);
		buttonNo.setOnClickListener(new DismissDialogListener(dialog));
		buttonYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Confirming pops the fragment stack twice, leaving this step and the one before
				// it.
				mActivity.popFragment(true);
				mActivity.popFragment(true);
				dialog.dismiss();

			}
		});
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();


		return true;
	}
}
