/*
 * Shows the summary screen after a digital-channel customer record is created, then runs a
 * two-page satisfaction survey and opens a login screen once it ends. onCreate reads the response
 * model and the isOldCustomer flag from the arguments, and onViewCreated fills the views from
 * them. The two buttons open the survey dialog with a flow type of "login" or "sub". Scores and
 * selection flags live on the fragment, where pager pages, helper listeners and the static
 * submitSurvey share them. submitSurvey sends the request through dischargeService, surveyCallback
 * shows the completion dialog, and the stored flow type later picks the login screen in goBack and
 * closeSurveyAndNavigate.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.adapters.ContractClickListener;
import app.network.RequestCallback;
import survey.SurveyPagerAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;
import com.elratia.perakende.mobilislem.fragments.DialogDismissListener;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import javax.inject.Inject;

public class DCOldCustomerSumaryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.dg_old_summary_title)
    TextView title;
    @BindView(R.id.dg_old_summary_customer_no)
    TextView customer_no;
    @BindView(R.id.dg_old_summary_customer_gsm)
    TextView customer_gsm;
    @BindView(R.id.dg_common_summary_center_text)
    TextView centerText;
    @BindView(R.id.dg_old_summary_customer_tckn)
    TextView customer_tckn;

    @BindView(R.id.copy_customer_number_iv)
    ImageView copy_image_view;
    @BindView(R.id.goToLoginBtn)
    Button goToLoginBtn;

    @BindView(R.id.iWamnnaSubBtn)
    Button iWamnnaSubBtn;

    @BindView(R.id.summaryStepProgressView)
    ImageView summaryStepProgressView;
    @BindView(R.id.summary_box_layout)
    LinearLayout summaryBox;

    /**
     * showSurveyDialog sets this; "login" opens a plain LoginFragment and "sub" opens it with the
     * old-customer route, while any other value makes goBack and closeSurveyAndNavigate navigate
     * nowhere.
     */
    private String flowType = "login";
    public static final int DEFAULT_INDEX = 0;
    CreateDigitalCustomerResponseModel customerResponse;
    private ProgressDialog progressDialog;
    /**
     * Chooses the wording, progress drawable, summary box visibility and survey channel; it stays
     * false unless the arguments carry true.
     */
    private boolean isOldCustomer = false;

    /**
     * submitSurvey copies these into surveyRequest; it overwrites answer4 from isOldCustomer and
     * answer5 from the comment field on each submission.
     */
    public int firstScore;
    public int secondScore;
    public int thirdScore;
    public String answer4 = "";
    public String answer5 = "";

    @Inject
    DischargeService dischargeService;

    /**
     * The same request object is reused across submissions, and submitSurvey sets every field it
     * sends before each call.
     */
    AnketRequestModel surveyRequest = new AnketRequestModel();

    public DCOldCustomerSumaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog, response model and flag are set only when arguments exist, but
        // onViewCreated and surveyCallback dereference them, so the fragment needs arguments
        // holding a "responseModel" entry.
        if (getArguments() != null) {
            progressDialog = new ProgressDialog(getMainActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("İşleminiz yapılıyor...");
            customerResponse = (CreateDigitalCustomerResponseModel) getArguments().getSerializable("responseModel");
            isOldCustomer = getArguments().getBoolean("isOldCustomer");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_d_c_old_customer_sumary, container, false);

        // Injection needs the host to be a BaseActivity, and dischargeService stays null until
        // this runs.
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getAppComponent().inject(this);
        return view;
    }

    /**
     * Marked for API 23 because the new-customer branch calls Context.getColor.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CreateDigitalCustomerResponseModel response = customerResponse;
        copy_image_view.setOnClickListener(this);
        goToLoginBtn.setOnClickListener(this);
        iWamnnaSubBtn.setOnClickListener(this);


        // Given name, a space and surname, used in both title variants.
        String customerName = response.getAd() + " " + response.getSoyad();
        SpannableString customerNoSpannable = new SpannableString(response.getMusteri());
        // The underline spans the whole customer number, so a 10-character number gets the span
        // 0..10.
        customerNoSpannable.setSpan(new UnderlineSpan(), 0, response.getMusteri().length(), 0);
        customer_no.setText(customerNoSpannable);

        customer_gsm.setText(response.getMaskedPhoneNumber());
        customer_tckn.setText(response.getTckn());
        if (isOldCustomer) {
            summaryStepProgressView.setBackgroundResource(R.drawable.dg_old_customer_section_3);
            summaryBox.setVisibility(View.GONE);
            String dgOldSummaryContent1 = getString(R.string.dg_old_customer_summary_content);
            centerText.setText(dgOldSummaryContent1);
            String dg_old_summary_title = getString(R.string.dg_old_customer_summary_title, customerName);
            SpannableString spannableString = new SpannableString(dg_old_summary_title);
            // The underline starts at offset 6 and runs for the name's length, so it assumes the
            // formatted title puts the name right after six leading characters; a 9-character name
            // gives the span 6..15.
            spannableString.setSpan(new UnderlineSpan(), 6, customerName.length() + 6, 0);
            title.setText(spannableString);
        } else {
            //eski yeni müşteri ayrımı
            summaryStepProgressView.setBackgroundResource(R.drawable.dc_new_customer_section_4);
            summaryBox.setVisibility(View.VISIBLE);

            String dgNewSummaryContent = getString(R.string.dg_new_customer_summary_content);
            SpannableString centerSpannable = new SpannableString(dgNewSummaryContent);
            // Colour and bold cover the fixed range 100..123 of the new-customer content string,
            // so a string shorter than 123 characters makes setSpan throw.
            centerSpannable.setSpan(new ForegroundColorSpan(requireActivity().getColor(R.color.button_color_orange)), 100, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            centerSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 100, 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            centerText.setText(centerSpannable);

            String dg_new_summary_title = getString(R.string.dg_new_customer_summary_title, customerName);
            SpannableString spannableString = new SpannableString(dg_new_summary_title);
            spannableString.setSpan(new UnderlineSpan(), 6, customerName.length() + 6, 0);
            title.setText(spannableString);
        }

    }

    @Override
    public void onClick(View view) {
        // Both buttons open the same survey and differ only in the flow type passed, which decides
        // where the user goes afterwards.
        switch (view.getId()) {
            case R.id.copy_customer_number_iv:
                Context context = requireActivity();
                String text = customerResponse.getMusteri();
                String message = "Müşteri Numarası Kopyalandı.";
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the message string, and the copied text is only the customer
                // number.
                android.content.ClipData clip = android.content.ClipData.newPlainText(message, text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(requireActivity(), "Panoya Kopyalandı.", Toast.LENGTH_SHORT).show();
                break;
            case R.id.goToLoginBtn:
                showSurveyDialog("login");
                break;
            case R.id.iWamnnaSubBtn:
                showSurveyDialog("sub");
                break;
        }
    }

    /**
     * Opens the same LoginFragment as the "login" flow but with a ROUTE argument of
     * "OLDCUTOMERLOGIN"; it serves the "sub" flow.
     */
    private void openOldCustomerLogin() {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ROUTE", "OLDCUTOMERLOGIN");
        loginFragment.setArguments(bundle);
        mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    /**
     * All three must be true before bindCommentStep enables the completion button.
     */
    public boolean firstScoreSelected = false, secondScoreSelected = false, thirdScoreSelected = false;

    /**
     * Callback for completeCustomerSurvey: it shows the progress dialog on start and hides it in
     * onResult, onError and onErrorResult, while onRequestFinish does nothing.
     */
    private RequestCallback surveyCallback = new RequestCallback() {
        @Override
        public void onRequestStart() {
            getProgressDialog().show();
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(Object result) {
            getProgressDialog().hide();
            // The survey dialog is closed first and a full-screen completion dialog replaces it;
            // its close button and its dismissal go to helper listeners built with that dialog and
            // with this fragment.
            surveyDialog.dismiss();

            final Dialog dialog = new Dialog(getMainActivity());
            dialog.setContentView(R.layout.customer_survey_completed);
            dialog.getWindow().setLayout(-1, -1);
            ImageView imgBtnClose = (ImageView) dialog.findViewById(R.id.closeBtn);
            imgBtnClose.setOnClickListener(new DialogDismissListener(dialog, 4));

            dialog.setOnDismissListener(new SummaryDismissListener(DCOldCustomerSumaryFragment.this));
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            getProgressDialog().hide();
            DialogUtils.showMessage(getMainActivity(), "İşleminiz sırasında bir hata oluştu.", getString(R.string.action_close));
        }

        @Override
        public void onErrorResult(Object result) {
            getProgressDialog().hide();
            // Error results are cast to ResponseModel; when the inner result is null the progress
            // dialog is hidden and no message is shown.
            ResultModel resultModel = (ResultModel) ((ResponseModel) result).getResult();
            if (resultModel != null) {
                String message = resultModel.getMessage();
                DialogUtils.showMessage(getMainActivity(), message, getString(R.string.action_close));
            }
        }
    };

    private ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public String channel = "";

    /**
     * Does the same navigation as closeSurveyAndNavigate but leaves the keyboard and the survey
     * dialog alone.
     */
    public static void goBack(final DCOldCustomerSumaryFragment fragment) {
        if (fragment.flowType.equals("login")) {
            LoginFragment loginFragment = new LoginFragment();
            fragment.mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (fragment.flowType.equals("sub")) {
            fragment.openOldCustomerLogin();
        }
    }

    Dialog surveyDialog;

    /**
     * showSurveyDialog must have run first, because this dismisses surveyDialog; the keyboard is
     * hidden using the given view's window token.
     */
    public static void closeSurveyAndNavigate(final DCOldCustomerSumaryFragment fragment, View view) {
        fragment.hideKeyboard(view);
        fragment.surveyDialog.dismiss();

        if (fragment.flowType.equals("login")) {
            LoginFragment loginFragment = new LoginFragment();
            fragment.mActivity.navigateTo(loginFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (fragment.flowType.equals("sub")) {
            fragment.openOldCustomerLogin();
        }
    }

    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wires three groups of five radio buttons: r1–r5, r6–r10 and r11–r15. Each button gets a
     * RadioSelectionListener holding the other four of its group and its own index: 0 and 6–9 for
     * the first group, 10–14 for the second, 1–5 for the third. This runs on every pager scroll
     * over page 0, so the listeners are replaced each time.
     */
    public final void bindFirstStepOptions(View pageView) {
        RadioButton r1 = pageView.findViewById(R.id.radioButton);
        RadioButton r2 = pageView.findViewById(R.id.radioButton2);
        RadioButton r3 = pageView.findViewById(R.id.radioButton3);
        RadioButton r4 = pageView.findViewById(R.id.radioButton4);
        RadioButton r5 = pageView.findViewById(R.id.radioButton5);
        RadioButton r6 = pageView.findViewById(R.id.radioButton6);
        RadioButton r7 = pageView.findViewById(R.id.radioButton7);
        RadioButton r8 = pageView.findViewById(R.id.radioButton8);
        RadioButton r9 = pageView.findViewById(R.id.radioButton9);
        RadioButton r10 = pageView.findViewById(R.id.radioButton10);
        RadioButton r11 = pageView.findViewById(R.id.radioButton11);
        RadioButton r12 = pageView.findViewById(R.id.radioButton12);
        RadioButton r13 = pageView.findViewById(R.id.radioButton13);
        RadioButton r14 = pageView.findViewById(R.id.radioButton14);
        RadioButton r15 = pageView.findViewById(R.id.radioButton15);
        TextView title = pageView.findViewById(R.id.title);
        TextView subTitle1 = pageView.findViewById(R.id.subTitle1);
        TextView subTitle2 = pageView.findViewById(R.id.subTitle2);
        TextView subTitle3 = pageView.findViewById(R.id.subTitle3);

        // Only the main title and first subtitle differ between old and new customers; the other
        // two subtitles are shared.
        if (isOldCustomer) {
            title.setText("Online üyelik oluşturma sürecimiz ile ilgili görüşlerinizi bizimle paylaşır mısınız?");
            subTitle1.setText("Online Üyelik Oluşturma Sürecinden Genel Memnuniyetiniz;");
        } else {
            title.setText("Online müşteri olma sürecimiz ile ilgili görüşlerinizi bizimle paylaşır mısınız?");
            subTitle1.setText("Online Müşteri Olma Sürecinden Genel Memnuniyetiniz;");
        }
        subTitle2.setText("İşlem Tamamlama Kolaylığı;");
        subTitle3.setText("İşlem Hızı;");

        r1.setOnClickListener(new RadioSelectionListener(this, r2, r3, r4, r5, 0));
        r2.setOnClickListener(new RadioSelectionListener(this, r1, r3, r4, r5, 6));
        r3.setOnClickListener(new RadioSelectionListener(this, r1, r2, r4, r5, 7));
        r4.setOnClickListener(new RadioSelectionListener(this, r1, r2, r3, r5, 8));
        r5.setOnClickListener(new RadioSelectionListener(this, r1, r2, r3, r4, 9));

        r6.setOnClickListener(new RadioSelectionListener(this, r7, r8, r9, r10, 10));
        r7.setOnClickListener(new RadioSelectionListener(this, r6, r8, r9, r10, 11));
        r8.setOnClickListener(new RadioSelectionListener(this, r7, r6, r9, r10, 12));
        r9.setOnClickListener(new RadioSelectionListener(this, r7, r8, r6, r10, 13));
        r10.setOnClickListener(new RadioSelectionListener(this, r7, r8, r9, r6, 14));

        r11.setOnClickListener(new RadioSelectionListener(this, r12, r13, r14, r15, 1));
        r12.setOnClickListener(new RadioSelectionListener(this, r11, r13, r14, r15, 2));
        r13.setOnClickListener(new RadioSelectionListener(this, r12, r11, r14, r15, 3));
        r14.setOnClickListener(new RadioSelectionListener(this, r12, r13, r11, r15, 4));
        r15.setOnClickListener(new RadioSelectionListener(this, r12, r13, r14, r11, 5));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void bindCommentStep(View pageView) {
        MultiLineText mult = pageView.findViewById(R.id.editTextTextMultiLine);
        TextView question = pageView.findViewById(R.id.survey_step3_question);
        if (isOldCustomer) {
            question.setText("Online üyelik oluşturma sürecimizi geliştirebilmemiz için görüş ve önerilerinizi bizimle paylaşır mısınız?");
        } else {
            question.setText("Online müşteri olma sürecimizi geliştirebilmemiz için görüş ve önerilerinizi bizimle paylaşır mısınız?");
        }
        Button b = pageView.findViewById(R.id.survey_complete_button);
        if (b != null) {
            if (firstScoreSelected && secondScoreSelected && thirdScoreSelected) {
                b.setBackground(getMainActivity().getDrawable(R.drawable.appointment_success_button_background));
                b.setEnabled(true);
            } else {
                b.setBackground(getMainActivity().getDrawable(R.drawable.appointment_point_disable_button));
                b.setEnabled(false);
            }
        }
        b.setOnClickListener(new ClickActionRouter(DCOldCustomerSumaryFragment.this, mult, 2));
    }

    /**
     * Builds and sends the survey request. answer5 is the comment text, the installation, recipe
     * and contract fields go out as empty strings, and channel and answer4 come from
     * isOldCustomer. The three scores and the customer name and number come from the fragment, and
     * the outcome arrives in surveyCallback.
     */
    public static void submitSurvey(final DCOldCustomerSumaryFragment fragment, MultiLineText mult) {
        fragment.answer5 = mult.getText().toString();

        fragment.surveyRequest.setInstallationNumber("");
        fragment.surveyRequest.setInstallationDistrict("");
        fragment.surveyRequest.setRecipe("");
        fragment.surveyRequest.setContractNumber("");
        if (fragment.isOldCustomer) {
            fragment.channel = "Mobil Üyelik Oluşturma";
            fragment.answer4 = "Üyelik Oluşturma";
        } else {
            fragment.channel = "Mobil Müşteri Olma";
            fragment.answer4 = "Müşteri Olma";
        }
        fragment.surveyRequest.setChannel(fragment.channel);
        fragment.surveyRequest.setAnswer1(fragment.firstScore);
        fragment.surveyRequest.setAnswer2(fragment.secondScore);
        fragment.surveyRequest.setAnswer3(fragment.thirdScore);
        fragment.surveyRequest.setAnswer4(fragment.answer4);
        fragment.surveyRequest.setAnswer5(fragment.answer5);
        fragment.surveyRequest.setCustomerName(fragment.customerResponse.getAd() + " " + fragment.customerResponse.getSoyad());
        fragment.surveyRequest.setCustomerNumber(fragment.customerResponse.getMusteri());
        fragment.dischargeService.completeCustomerSurvey(fragment.surveyRequest, fragment.surveyCallback);
    }


    /**
     * Stores the flow type, then builds a full-screen, title-less dialog with a two-page
     * ViewPager; the back button starts hidden because paging begins at page 0.
     */
    public final void showSurveyDialog(String flowType) {
        this.flowType = flowType;
        surveyDialog = new Dialog(getContext(), R.style.DialogStyle);
        surveyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        surveyDialog.setContentView(R.layout.customer_survey_3);
        surveyDialog.setCanceledOnTouchOutside(false);
        surveyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button geri = surveyDialog.findViewById(R.id.btnGeri);
        Button next = surveyDialog.findViewById(R.id.btnNext);
        Button close = surveyDialog.findViewById(R.id.buttonKapat);
        TextView step = surveyDialog.findViewById(R.id.textView2);
        ProgressBar surveyProgress = surveyDialog.findViewById(R.id.progressBar);
        SurveyPagerAdapter pagerAdapter = new SurveyPagerAdapter(getActivity(), 1);
        ViewPager viewPager = surveyDialog.findViewById(R.id.viewpager);
        // A limit of 2 keeps both survey page views held by the pager while onPageScrolled looks
        // them up by child index.
        viewPager.setOffscreenPageLimit(2);

        // Close, back and next use helper listeners built with this fragment; back receives
        // DEFAULT_INDEX and next receives 1.
        close.setOnClickListener(new ContractClickListener(this, 2));
        geri.setVisibility(View.INVISIBLE);
        geri.setOnClickListener(new PagerNavigationListener(this, viewPager, DEFAULT_INDEX));
        next.setOnClickListener(new PagerNavigationListener(this, viewPager, 1));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // On every scroll callback the page at position i is bound again, so the
                // completion button's state matches the current flags when page 1 comes into view.
                if (i == 0) {
                    View firstStepView = viewPager.getChildAt(0);
                    bindFirstStepOptions(firstStepView);
                }
                if (i == 1) {
                    View secondStepView = viewPager.getChildAt(1);
                    bindCommentStep(secondStepView);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    geri.setVisibility(View.INVISIBLE);
                    next.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    geri.setVisibility(View.VISIBLE);
                    next.setVisibility(View.INVISIBLE);
                }
                // The step label and progress are 1-based: page 1 shows "2/2" and sets progress to
                // 2.
                step.setText((i + 1) + "/2");
                surveyProgress.setProgress(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        surveyDialog.getWindow().setLayout(-1, -1);
        // Pan mode keeps the focused comment field visible when the soft keyboard opens.
        surveyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        surveyDialog.show();

    }
}
