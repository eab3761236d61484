/*
 * Hosts a payment page in a WebView and, after the page reports a receipt, the receipt dialog and
 * a two-page satisfaction survey. The URL comes from the fragment arguments and is loaded only in
 * onActivityCreated, after injection, so the JavaScript bridge registered in onViewCreated can
 * already use objectMapper when the page calls it. The bridge parses the receipt on the WebView's
 * thread and passes it to showReceiptDialog on the main thread. The survey's option listeners
 * write the answer fields, and submitSurvey packs them into surveyRequest and sends it with
 * surveyCallback, which closes the survey and shows the completion dialog.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ERecieptForPaybill;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import survey.SurveyPagerAdapter;

import java.io.IOException;

import javax.inject.Inject;

public class PaymentSurveyFragment extends BaseFragment implements View.OnClickListener {
    public static final int ZERO = 0;
    /**
     * Injected fields stay null until inject runs in onActivityCreated, which comes after
     * onCreateView and onViewCreated, so neither of those may use them.
     */
    @Inject
    Context context;
    @Inject
    DischargeService dischargeService;
    @Inject
    AppDataStore accountDataHolder;
    @Inject
    InvoiceService invoiceService;
    @Inject
    ObjectMapper objectMapper;
    private WebView webView;
    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog;
    Dialog surveyDialog;
    /**
     * Stays empty when the arguments carry no URL key, and an empty URL means onActivityCreated
     * loads nothing.
     */
    private String url = "";
    /**
     * Ratings from the three groups on survey page one, written by the option click listeners; for
     * example the fifth button of the third group sets answer3 to 5.
     */
    public int answer1;
    public int answer2;
    public int answer3;
    /**
     * Overwritten with a fixed value in submitSurvey before being copied into the request.
     */
    public String channel = "";
    /**
     * answer4 is set to a fixed value whenever page two is scrolled, and answer5 takes the free
     * text when the survey is submitted.
     */
    public String answer4 = "";
    public String answer5 = "";
    /**
     * One request object is reused for every submission; submitSurvey resets the customer name to
     * empty before optionally filling it from the stored account.
     */
    AnketRequestModel surveyRequest = new AnketRequestModel();
    /**
     * Set by the option listeners of the matching group; page two enables its submit button only
     * when all three are true.
     */
    public boolean answered1 = false;
    public boolean answered2 = false;
    public boolean answered3 = false;

    /**
     * Bridge object exposed to page scripts under the name android; its methods are called on a
     * WebView background thread, which is why UI work is posted to the main thread.
     */
    final class PaymentJsInterface {
        /**
         * Shared by every call on this instance, so opbel resets it first; otherwise one failed
         * parse would suppress every later receipt.
         */
        boolean error;
        Context context;

        PaymentJsInterface(Context context) {
            this.context = context;
        }

        // Receives the payment receipt as JSON from the payment page
        @JavascriptInterface
        public void opbel(final String sonuc) {
            this.error = false;
            ERecieptForPaybill paybill = null;
            try {
                // Jackson reports malformed or mismatched JSON as an IOException subtype, so an
                // unparsable receipt takes the catch path: the exception goes to Crashlytics and
                // the activity's back action runs on the main thread instead of a dialog.
                paybill = objectMapper.readValue(sonuc, ERecieptForPaybill.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
                error = true;
                MobileAppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().onBackPressed();
                    }
                });
            }
            if (!error) {
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and paybill is assigned inside the try.
                final ERecieptForPaybill receipt = paybill;
                MobileAppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showReceiptDialog(PaymentSurveyFragment.this, receipt);
                    }
                });
            }
        }

        public void processHTML(String html) {
            Log.i("devlog", html);
            // The raw HTML is logged directly, while a separate thread logs its Html.fromHtml text
            // form, keeping that conversion off the calling thread.
            Thread thread = new Thread(new HtmlLogRunnable(html));
            thread.start();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_bill, container, false);
        // getArguments() must be non-null here; without a URL key url keeps its empty default.
        if (getArguments().containsKey("URL")) {
            url = getArguments().getString("URL");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built once and reused by surveyCallback, which shows it on request start and hides it on
        // result or error; the user cannot cancel it.
        progressDialog = new ProgressDialog(getMainActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("İşleminiz yapılıyor...");


        webView = (WebView) view.findViewById(R.id.webView);


        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to reach the bridge added below; file-URL access is
        // explicitly off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Shown as soon as the view exists; static getLoadingDialog gives other package classes
        // access to this private dialog.
        loadingDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading_text));

        // Registered before any URL is loaded, since a page only sees interfaces added before it
        // loads.
        webView.addJavascriptInterface(new PaymentJsInterface(getContext()), "android");


        // Replaces the plain WebViewClient set above, because a WebView keeps only the most
        // recently set client.
        webView.setWebViewClient(new PaymentWebViewClient(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must finish before loadUrl below, because the loaded page may call opbel,
        // which reads objectMapper.
        getMainActivity().getAppComponent().inject(this);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public final void hideKeyboard(View view) {
        // Hides the soft keyboard for the given view's window; the survey buttons call it before
        // moving pages or closing.
        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void showSurveyDialog() {
        // A new dialog is built on every call and stored in surveyDialog, which surveyCallback
        // dismisses after a successful submission.
        surveyDialog = new Dialog(getContext(), R.style.DialogStyle);
        surveyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        surveyDialog.setContentView(R.layout.customer_survey_3);
        surveyDialog.setCanceledOnTouchOutside(false);
        surveyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final Button btnGeri = (Button) surveyDialog.findViewById(R.id.btnGeri);
        final Button btnNext = (Button) surveyDialog.findViewById(R.id.btnNext);
        Button buttonKapat = (Button) surveyDialog.findViewById(R.id.buttonKapat);
        final TextView textView2 = (TextView) surveyDialog.findViewById(R.id.textView2);
        final ProgressBar progressBar = (ProgressBar) surveyDialog.findViewById(R.id.progressBar);
        SurveyPagerAdapter surveyPagerAdapter = new SurveyPagerAdapter(getActivity(), 1);
        final ViewPager viewPager = (ViewPager) surveyDialog.findViewById(R.id.viewpager);
        // Keeping up to two pages off screen keeps both survey pages alive, so the scroll callback
        // can find page views through viewPager.getChildAt(0) and getChildAt(1).
        viewPager.setOffscreenPageLimit(2);
        buttonKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentSurveyFragment.this.hideKeyboard(v);
                PaymentSurveyFragment.this.surveyDialog.dismiss();
            }
        });

        // 4 is View.INVISIBLE and 0 is View.VISIBLE: Back starts hidden on page one, and
        // onPageSelected swaps Back and Next as the page changes.
        btnGeri.setVisibility(4);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentSurveyFragment.this.hideKeyboard(v);
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentSurveyFragment.this.hideKeyboard(v);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });

        // onPageScrolled fires repeatedly during scrolls and after layout, so these bindings rerun
        // often; setOnClickListener replaces the previous listener, so handlers do not pile up.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            @RequiresApi(api = 21)
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page one holds three groups of five buttons (1 to 5, 6 to 10, 11 to 15) with a
                // subtitle per group; each listener gets the other four buttons of its group so a
                // click can uncheck them and record that group's rating.
                if (position == 0) {
                    View view = viewPager.getChildAt(0);
                    RadioButton option1 = (RadioButton) view.findViewById(R.id.radioButton);
                    RadioButton option2 = (RadioButton) view.findViewById(R.id.radioButton2);
                    RadioButton option3 = (RadioButton) view.findViewById(R.id.radioButton3);
                    RadioButton option4 = (RadioButton) view.findViewById(R.id.radioButton4);
                    RadioButton option5 = (RadioButton) view.findViewById(R.id.radioButton5);
                    RadioButton option6 = (RadioButton) view.findViewById(R.id.radioButton6);
                    RadioButton option7 = (RadioButton) view.findViewById(R.id.radioButton7);
                    RadioButton option8 = (RadioButton) view.findViewById(R.id.radioButton8);
                    RadioButton option9 = (RadioButton) view.findViewById(R.id.radioButton9);
                    RadioButton option10 = (RadioButton) view.findViewById(R.id.radioButton10);
                    RadioButton option11 = (RadioButton) view.findViewById(R.id.radioButton11);
                    RadioButton option12 = (RadioButton) view.findViewById(R.id.radioButton12);
                    RadioButton option13 = (RadioButton) view.findViewById(R.id.radioButton13);
                    RadioButton option14 = (RadioButton) view.findViewById(R.id.radioButton14);
                    RadioButton option15 = (RadioButton) view.findViewById(R.id.radioButton15);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView subtitle1 = (TextView) view.findViewById(R.id.subTitle1);
                    TextView subtitle2 = (TextView) view.findViewById(R.id.subTitle2);
                    TextView subtitle3 = (TextView) view.findViewById(R.id.subTitle3);
                    title.setText("Online ödeme sürecimiz ile ilgili görüşlerinizi bizimle paylaşır mısınız?");
                    subtitle1.setText("Ödeme Yönteminden Genel Memnuniyetiniz;");
                    subtitle2.setText("İşlem Tamamlama Kolaylığı;");
                    subtitle3.setText("İşlem Hızı;");
                    option1.setOnClickListener(new PaymentOptionOneClickListener(PaymentSurveyFragment.this, option2, option3, option4, option5));
                    option2.setOnClickListener(new PaymentOptionTwoClickListener(PaymentSurveyFragment.this, option1, option3, option4, option5));
                    option3.setOnClickListener(new KindOption3Listener(PaymentSurveyFragment.this, option1, option2, option4, option5));
                    option4.setOnClickListener(new KindOption4Listener(PaymentSurveyFragment.this, option1, option2, option3, option5));
                    option5.setOnClickListener(new KindOption5Listener(PaymentSurveyFragment.this, option1, option2, option3, option4));
                    option6.setOnClickListener(new ChannelOption1Listener(PaymentSurveyFragment.this, option7, option8, option9, option10));
                    option7.setOnClickListener(new ChannelOption2Listener(PaymentSurveyFragment.this, option6, option8, option9, option10));
                    option8.setOnClickListener(new ChannelOption3Listener(PaymentSurveyFragment.this, option7, option6, option9, option10));
                    option9.setOnClickListener(new ChannelOption4Listener(PaymentSurveyFragment.this, option7, option8, option6, option10));
                    option10.setOnClickListener(new ClearRadioButtonsListener(PaymentSurveyFragment.this, option7, option8, option9, option6));
                    option11.setOnClickListener(new RadioGroupClearListener(PaymentSurveyFragment.this, option12, option13, option14, option15));
                    option12.setOnClickListener(new PaymentTypeTwoClickListener(PaymentSurveyFragment.this, option11, option13, option14, option15));
                    option13.setOnClickListener(new PaymentTypeThreeClickListener(PaymentSurveyFragment.this, option12, option11, option14, option15));
                    option14.setOnClickListener(new PaymentTypeClickListener(PaymentSurveyFragment.this, option12, option13, option11, option15));
                    option15.setOnClickListener(new PaymentSurveyGroup3Option5Listener(PaymentSurveyFragment.this, option12, option13, option14, option11));
                }

                // The submit button's state is recomputed on each scroll callback, so answers
                // given on page one take effect when the user moves to page two.
                if (position == 1) {
                    Button next = (Button) viewPager.getChildAt(1).findViewById(R.id.survey_complete_button);
                    MultiLineText editTextTextMultiLine = (MultiLineText) viewPager.getChildAt(1).findViewById(R.id.editTextTextMultiLine);
                    if (next != null) {
                        if (PaymentSurveyFragment.this.answered1 && PaymentSurveyFragment.this.answered2 && PaymentSurveyFragment.this.answered3) {
                            next.setBackground(PaymentSurveyFragment.this.getMainActivity().getDrawable(R.drawable.appointment_success_button_background));
                            next.setEnabled(true);
                        } else {
                            next.setBackground(PaymentSurveyFragment.this.getMainActivity().getDrawable(R.drawable.appointment_point_disable_button));
                            next.setEnabled(false);
                        }
                    }

                    PaymentSurveyFragment.this.answer4 = "FaturaOdeme";
                    next.setOnClickListener(new ClickActionRouter(PaymentSurveyFragment.this, editTextTextMultiLine, 6));
                }

            }

            @Override
            @RequiresApi(api = 21)
            public void onPageSelected(int position) {
                if (position == 0) {
                    btnGeri.setVisibility(4);
                    btnNext.setVisibility(0);
                } else if (position == 1) {
                    btnGeri.setVisibility(0);
                    btnNext.setVisibility(4);
                }

                // Evaluated left to right, so position + 1 is integer addition before the
                // concatenation: position 0 gives "1/2", not "01/2".
                textView2.setText(position + 1 + "/2");
                progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(surveyPagerAdapter);
        surveyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ADJUST_PAN pans the full-screen dialog so the focused text field stays visible above the
        // keyboard.
        surveyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        surveyDialog.show();
    }

    static ProgressDialog getProgressDialog(PaymentSurveyFragment paymentSurveyFragment) {
        return paymentSurveyFragment.progressDialog;
    }

    static ProgressDialog getLoadingDialog(PaymentSurveyFragment paymentSurveyFragment) {
        return paymentSurveyFragment.loadingDialog;
    }

    /**
     * Reports the survey submission: progressDialog is shown on start and hidden on success or
     * error, and isActive returns true unconditionally instead of checking isAdded.
     */
    private RequestCallback surveyCallback = new RequestCallback() {
        @Override
        public void onErrorResult(Object o) {
            progressDialog.hide();
            ResponseModel responseModel = (ResponseModel) o;
            ResultModel result = (ResultModel) responseModel.getResult();
            // An error response without a result object hides the progress but shows no message.
            if (result != null) {
                String message = result.getMessage();
                DialogUtils.showMessage(getMainActivity(), message, getString(R.string.action_close));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            progressDialog.hide();
        }

        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onResult(Object o) {
            progressDialog.hide();
            // surveyDialog is the dialog from the last showSurveyDialog call, so submissions must
            // come from an open survey.
            surveyDialog.dismiss();

            //anket tamamlandı mesajı
            PaymentSurveyFragment.showSurveyCompletedDialog(PaymentSurveyFragment.this);
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public boolean isActive() {
            return true;
        }
    };

    /**
     * Shows the completion notice; its close image gets a CancelDialogClickListener holding this
     * dialog, and touches outside do not close it.
     */
    private static void showSurveyCompletedDialog(PaymentSurveyFragment paymentSurveyFragment) {

        final Dialog dialog = new Dialog(paymentSurveyFragment.getMainActivity());

        ImageView canceltBtn = (ImageView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_survey_completed, -1, -1, R.id.closeBtn);

        canceltBtn.setOnClickListener(new CancelDialogClickListener(paymentSurveyFragment, dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    static void showReceiptDialog(PaymentSurveyFragment paymentSurveyFragment, ERecieptForPaybill receipt) {

        // Uses the injected context field, so injection must have run; the mail button gets the
        // receipt and the close button a ConfirmPaymentClickListener.
        final Dialog dialog = new Dialog(paymentSurveyFragment.context);
        dialog.setContentView(R.layout.custom_alert_dialog_tahsilat_makbuz);
        final Button btnMail = (Button) dialog.findViewById(R.id.btnContinue);
        btnMail.setTypeface(paymentSurveyFragment.mActivity.semiboldTypeface);
        btnMail.setOnClickListener(new MailReceiptClickListener(paymentSurveyFragment, dialog, receipt));
        final Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        btnClose.setTypeface(paymentSurveyFragment.mActivity.semiboldTypeface);
        btnClose.setOnClickListener(new ConfirmPaymentClickListener(paymentSurveyFragment, dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    static WebView getWebView(PaymentSurveyFragment paymentSurveyFragment) {
        return paymentSurveyFragment.webView;
    }

    /**
     * Copies the answer fields and the free text into the shared surveyRequest, adds customer data
     * when the stored account has it, sends the request with surveyCallback and records the survey
     * date under the LAST_SURVEY_DATE_AFTER_MOBILE_PAYMENT key.
     */
    public static void submitSurvey(PaymentSurveyFragment fragment, MultiLineText multiLineText) {
        fragment.answer5 = multiLineText.getText().toString();
        fragment.channel = "Mobil Ödeme Sonrası";
        fragment.surveyRequest.setCustomerName("");
        fragment.surveyRequest.setChannel(fragment.channel);
        fragment.surveyRequest.setAnswer1(fragment.answer1);
        fragment.surveyRequest.setAnswer2(fragment.answer2);
        fragment.surveyRequest.setAnswer3(fragment.answer3);
        fragment.surveyRequest.setAnswer4(fragment.answer4);
        fragment.surveyRequest.setAnswer5(fragment.answer5);


        // Both the account result and its inner result must be present; otherwise the customer
        // name stays empty and the customer number keeps any earlier value of the reused request.
        if (fragment.accountDataHolder.getAccountResult() != null && fragment.accountDataHolder.getAccountResult().getResult() != null) {
            AccountResultModel result = (AccountResultModel) fragment.accountDataHolder.getAccountResult().getResult();
            fragment.surveyRequest.setCustomerNumber(result.getCustomer().getCustomerNumber());
            fragment.surveyRequest.setCustomerName(result.getCustomer().getFullName());
        }

        fragment.dischargeService.completeCustomerSurvey(fragment.surveyRequest, fragment.surveyCallback);
        fragment.accountDataHolder.saveSurveyDate("LAST_SURVEY_DATE_AFTER_MOBILE_PAYMENT");
    }

}
