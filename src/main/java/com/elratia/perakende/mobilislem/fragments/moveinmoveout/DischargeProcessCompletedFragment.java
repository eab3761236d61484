/*
 * Shows the screen that confirms a discharge request and offers two follow-ups. onCreate builds
 * the progress dialog, onCreateView binds the views and injects dependencies, and onViewCreated
 * reads the "installation" and "discharge" arguments, fills the info text and wires both buttons
 * to onClick. The calendar button turns the part of the discharge date before '&' into an
 * 08:00–17:00 event and starts the calendar intent with request code 1, which onActivityResult
 * then answers by disabling the button. The main-page button may open a paged survey dialog and
 * then posts a BackPressedEvent. resultListener, reached through the static accessors, reacts to
 * the survey submission by driving the progress dialog and swapping the survey dialog for a
 * completion dialog.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import events.BackPressedEvent;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.model.AnlageDetailItem;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import survey.SurveyPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class DischargeProcessCompletedFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.processCompletedInfo)
    TextView processCompletedInfo;

    @BindView(R.id.buttonAddToCalendar)
    Button buttonAddToCalendar;

    @BindView(R.id.buttonGoToMainPage)
    Button buttonGoToMainPage;

    private ProgressDialog progressDialog;

    @Inject
    DischargeService dischargeService;

    /**
     * Set in onViewCreated, and the buttons only get listeners when it is non-null, so onClick can
     * dereference it without a check.
     */
    private DischargeRequestModel dischargeRequest;
    private AnlageDetailItem installation;
    public String textValueA = "";
    public String textValueB = "";
    public int pendingCountA;
    public int pendingCountB;
    public int pendingCountC;

    @Inject
    AppDataStore preferences;
    /**
     * Created anew on each main-page click while the survey key is missing; onResult dismisses it,
     * so a success callback relies on this having been built first.
     */
    Dialog surveyDialog;
    AnketRequestModel surveyRequest = new AnketRequestModel();

    public boolean flagA = false;

    public boolean flagB = false;

    public boolean flagC = false;

    /**
     * Callbacks for the survey submission; they use progressDialog from onCreate and surveyDialog
     * from the main-page branch.
     */
    private RequestCallback resultListener = new RequestCallback() {
        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onResult(Object response) {
            progressDialog.hide();

            surveyDialog.dismiss();

            // On success the survey dialog is replaced by a full-screen completion dialog with a
            // half-transparent background that an outside touch cannot close.
            Dialog dialog = new Dialog(getMainActivity());
            // Sets the completed-survey layout on the dialog and returns its close button
            ImageView closeButton = (ImageView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_survey_completed,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.id.closeBtn);
            closeButton.setOnClickListener(new DialogDismissListener2(dialog));
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public void onError(Throwable throwable) {
            progressDialog.hide();
        }

        @Override
        public void onErrorResult(Object response) {
            progressDialog.hide();
            // The error payload must be a ResponseModel; a message is shown only when its result
            // is non-null, otherwise the progress dialog just closes.
            ResultModel error = (ResultModel) ((ResponseModel) response).getResult();
            if (error != null) {
                String errorMessage = error.getMessage();
                DialogUtils.showMessage(getMainActivity(), errorMessage, getString(R.string.action_close));
            }
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public boolean isActive() {
            return true;
        }
    };



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onClick; resultCode is not checked, so returning from
        // the calendar app in any way marks the button as added.
        if (requestCode == 1) {
            buttonAddToCalendar.setEnabled(false);
            buttonAddToCalendar.setBackground(getResources().getDrawable(R.drawable.appointment_point_disable_button));
            buttonAddToCalendar.setText(getResources().getString(R.string.discharge_added_to_calendar));
            buttonAddToCalendar.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonAddToCalendar:
                String appointmentDate = dischargeRequest.getTahliyeTarihi();
                String appointmentTime = "08:00";
                // The date string holds two parts split by '&': the part before it must be in
                // yyyy-MM-dd form for parsing here, and the part after it is the display text used
                // in onViewCreated.
                String[] datetime = appointmentDate.split("&");
                String description = processCompletedInfo.getText().toString() + "\n";

                try {
                    Calendar beginTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    endTime.setFirstDayOfWeek(Calendar.MONDAY);
                    Locale locale = new Locale("tr");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale);
                    // The text becomes "<date>T08:00:00"; the pattern has no seconds, and
                    // SimpleDateFormat.parse stops once the pattern is matched, so the trailing
                    // ":00" is ignored.
                    Date date = sdf.parse(datetime[0] + "T" + appointmentTime + ":00");
                    beginTime.setTimeInMillis(date.getTime());
                    // 9 * 60 * 60 * 1000 = 32,400,000 ms, which fits in an int, so the event runs
                    // from 08:00 to 17:00 on the same day.
                    endTime.setTimeInMillis(date.getTime() + 9 * 60 * 60 * 1000);

                    // Because 08:00 plus nine hours stays on the same day, the end time's weekday
                    // equals the start's; setFirstDayOfWeek does not change DAY_OF_WEEK.
                    int day = endTime.get(Calendar.DAY_OF_WEEK);
                    if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
                        description += getString(R.string.discharge_calendar_ps_weekend_suffix);
                    }

                    String title = view.getContext().getString(R.string.discharge_calendar_title);
                    String location = "";
                    Intent intent = MobileAppUtils.createCalendarEventIntent(beginTime, endTime, title, description, location);
                    startActivityForResult(intent, 1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.buttonGoToMainPage:
                // The survey appears only while this preference key is absent; nothing in this
                // class writes the key.
                if (!preferences.contains("LAST_SURVEY_DATE_AFTER_MOBILE_EVACUATION")) {
                    surveyDialog = new Dialog(getContext(), R.style.DialogStyle);
                    surveyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    surveyDialog.setContentView(R.layout.customer_survey_3);
                    surveyDialog.setCanceledOnTouchOutside(false);
                    surveyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    Button buttonPrevious = (Button) surveyDialog.findViewById(R.id.btnGeri);
                    Button buttonNext = (Button) surveyDialog.findViewById(R.id.btnNext);
                    Button buttonCancel = (Button) surveyDialog.findViewById(R.id.buttonKapat);
                    TextView textView = (TextView) surveyDialog.findViewById(R.id.textView2);
                    ProgressBar progressBar = (ProgressBar)surveyDialog.findViewById(R.id.progressBar);


                    SurveyPagerAdapter adapter = new SurveyPagerAdapter(getActivity(), 1);
                    ViewPager pager = (ViewPager) surveyDialog.findViewById(R.id.viewpager);
                    pager.setOffscreenPageLimit(2);

                    // Previous starts hidden because the pager opens on its first page.
                    buttonCancel.setOnClickListener(new CompletedDismissListener(this)); buttonPrevious.setVisibility(View.INVISIBLE);
                    buttonPrevious.setOnClickListener(new PreviousPageListener(this,pager));
                    buttonNext.setOnClickListener(new NextPageListener(this,pager));

                    // The page change listener and click handlers are attached before the adapter
                    // is set.
                    pager.addOnPageChangeListener(new CompletedPageChangeListener(this,pager,buttonPrevious,buttonNext,textView,progressBar));

                    pager.setAdapter(adapter);

                    surveyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    surveyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                    surveyDialog.show();
            }
                // Posted whether or not the survey dialog was shown.
                EventBus.getDefault().post(new BackPressedEvent());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_discharge_process_completed_layout, viewGroup, false);
        ButterKnife.bind(this, view);

        // Assumes the host activity is a BaseActivity; injection fills dischargeService and
        // preferences.
        BaseActivity base = (BaseActivity) getActivity();
        base.getAppComponent().inject(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Replaces the injected preferences with an instance built from this fragment's context.
        preferences = new AppDataStore(getContext());

        installation = (AnlageDetailItem)getArguments().getSerializable("installation");
        DischargeRequestModel model = (DischargeRequestModel)getArguments().getSerializable("discharge");
        dischargeRequest = model;

        // Without a "discharge" argument the info text is left as inflated and neither button gets
        // a click listener.
        if (model != null) {
            String appointmentDate = dischargeRequest.getTahliyeTarihi();
            String[] datetime = appointmentDate.split("&");
            // Requires an '&' in the date string; without one, index 1 is out of bounds and view
            // creation fails.
            appointmentDate = datetime[1];

            String text = getString(R.string.discharge_completed_info_text, appointmentDate);

            SpannableStringBuilder str = new SpannableStringBuilder(text);
            // Both spans use the display date's length: the first covers characters 0 to that
            // length, and the second covers 11 characters starting at offset 44 past it. For a
            // 10-character date the spans are [0,10) and [54,65).
            str.setSpan(new TypefaceSpan2(mActivity.semiboldTypeface), 0, appointmentDate.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new TypefaceSpan2(mActivity.semiboldTypeface), 44 + appointmentDate.length(), 44 + 11 + appointmentDate.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            processCompletedInfo.setText(str);

            buttonAddToCalendar.setOnClickListener(this);
            buttonGoToMainPage.setOnClickListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because resultListener uses it from onRequestStart. It is not cancelable, so
        // only the result and error callbacks hide it.
        progressDialog = new ProgressDialog(getMainActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("İşleminiz yapılıyor...");
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window that holds the given
     * view, with no flags.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getMainActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Accessors used by SurveySubmitClickListener.

    static AnlageDetailItem getInstallation(DischargeProcessCompletedFragment fragment) {
        return fragment.installation;
    }

    static RequestCallback getResultListener(DischargeProcessCompletedFragment fragment) {
        return fragment.resultListener;
    }
}
