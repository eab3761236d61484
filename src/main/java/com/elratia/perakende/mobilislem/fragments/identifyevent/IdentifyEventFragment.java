/*
 * Lets the user create or edit a consumption-increase alarm made of a name, an increase ratio and
 * a day/time range held in Realm. ButterKnife binds the views in onCreateView and onViewCreated
 * creates the session store. onActivityCreated then injects EventService, wires the listeners and,
 * when an "item" argument exists, fills the form from that alarm. onResume summarises the stored
 * days for the current customer. The save button checks the days and the name, builds an
 * EventNotificationRequestModel and sends it through EventService, whose callback shows progress
 * and errors or closes the screen.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.EventTimesModel;
import com.elratia.perakende.mobilislem.nmodel.ActivityNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.Days;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.RealmHelper;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import javax.inject.Inject;

public class IdentifyEventFragment extends BaseFragment {

    /**
     * Created in onViewCreated, which runs before onActivityCreated and onResume. onResume and the
     * save handler read the customer number from it.
     */
    AppDataStore session;

    @BindView(R.id.rl_time_range)
    RelativeLayout relativeLayoutTimeRange;

    @BindView(R.id.txt_zaman_araligi)
    TextView txtZamanAraligi;

    @BindView(R.id.txt_times)
    TextView txtTimes;

    @BindView(R.id.seekbar_ratio)
    SeekBar seekbarRatio;

    @BindView(R.id.txt_ratio_title)
    TextView txtRatioTitle;

    @BindView(R.id.edt_alarm_name)
    EditText edtAlarmName;

    /**
     * Built in onCreate and made non-cancelable, so the user cannot dismiss it while a save is
     * running.
     */
    private ProgressDialog progressDialog;

    /**
     * Assigned during onActivityCreated through the host activity's component, so it is null
     * before that point.
     */
    @Inject
    EventService eventService;

    /**
     * Results are delivered only while the fragment is added to its activity. A successful save
     * closes this screen through a back press.
     */
    private RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> callback = new RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {
            getActivity().onBackPressed();
        }

        @Override
        public void onError(Throwable throwable) {
            DialogUtils.showAlert(getContext(), getString(R.string.unexpected_error));
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> responseModel) {
            DialogUtils.showAlert(getContext(), responseModel.getErrorMessage());
        }

        @Override
        public void onRequestStart() {
            progressDialog.setMessage("Alarmınız kaydediliyor...");
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            // hide leaves the dialog object in place, so the next save reuses it through
            // onRequestStart.
            progressDialog.hide();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        // The views bound in onCreateView already exist here, so the listeners can be attached.
        relativeLayoutTimeRange.setOnClickListener(new FragmentClickListener(this));
        seekbarRatio.setOnSeekBarChangeListener(new EventRatioListener(this));

        // Edit mode undoes the +20 offset that EventRatioListener adds: a stored ratio of "35"
        // gives progress 15. When the progress value changes, setProgress calls that listener,
        // which rewrites the title as "% 35". A non-numeric ratio makes Integer.valueOf throw
        // NumberFormatException.
        if (getArguments() != null) {
            ActivityNotificationsItem item = getArguments().getParcelable("item");
            int progress = Integer.valueOf(item.getConsIncreaseRatio()) - 20;
            seekbarRatio.setProgress(progress);
            edtAlarmName.setText(item.getAlarmName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_event, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The time range is read on every resume, so the summary follows the Realm store's current
        // content. A missing customer number looks up the key "-1".
        EventTimesModel eventTimesModel = RealmHelper.getInstance().getEventTime(session.getCustomerNumber() == null ? "-1" : session.getCustomerNumber());
        // With no stored record, both labels keep whatever the layout gave them.
        if (eventTimesModel != null) {
            txtZamanAraligi.setVisibility(View.VISIBLE);
            // Named patterns are tried in order: all seven days, Monday to Friday only, and
            // Saturday and Sunday only. No days at all hides the label and shows the prompt to set
            // a range.
            if (eventTimesModel.isMonday() && eventTimesModel.isTuesday() && eventTimesModel.isWednesday()
                    && eventTimesModel.isThursday() && eventTimesModel.isFriday() && eventTimesModel.isSaturday() && eventTimesModel.isSunday()) {
                txtTimes.setText("Her gün");
            } else if (eventTimesModel.isMonday() && eventTimesModel.isTuesday() && eventTimesModel.isWednesday()
                    && eventTimesModel.isThursday() && eventTimesModel.isFriday() && !eventTimesModel.isSaturday() && !eventTimesModel.isSunday()) {
                txtTimes.setText("Haftaiçi günleri");
            } else if (!eventTimesModel.isMonday() && !eventTimesModel.isTuesday() && !eventTimesModel.isWednesday()
                    && !eventTimesModel.isThursday() && !eventTimesModel.isFriday() && eventTimesModel.isSaturday() && eventTimesModel.isSunday()) {
                txtTimes.setText("Haftasonu günleri");
            } else if (!eventTimesModel.isMonday() && !eventTimesModel.isTuesday() && !eventTimesModel.isWednesday()
                    && !eventTimesModel.isThursday() && !eventTimesModel.isFriday() && !eventTimesModel.isSaturday() && !eventTimesModel.isSunday()) {
                txtZamanAraligi.setVisibility(View.GONE);
                txtTimes.setText(getString(R.string.set_time_range));
            } else {
                // Any other mix lists a short name for each chosen day, each followed by a comma,
                // and then drops the final comma. Monday plus Wednesday gives "pzt,çar". At least
                // one day is set on this branch, so the builder is never empty when its last
                // character is removed.
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append(eventTimesModel.isMonday() ? "pzt," : "");
                stringBuilder.append(eventTimesModel.isTuesday() ? "sal," : "");
                stringBuilder.append(eventTimesModel.isWednesday() ? "çar," : "");
                stringBuilder.append(eventTimesModel.isThursday() ? "per," : "");
                stringBuilder.append(eventTimesModel.isFriday() ? "cum," : "");
                stringBuilder.append(eventTimesModel.isSaturday() ? "cmt," : "");
                stringBuilder.append(eventTimesModel.isSunday() ? "paz," : "");
                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                txtTimes.setText(stringBuilder.toString());
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClicked() {
        EventTimesModel eventTimesModel = RealmHelper.getInstance().getEventTime(session.getCustomerNumber() == null ? "-1" : session.getCustomerNumber());
        // Days are validated before the name. equalsIgnoreCase with "" matches only an empty
        // string, so a name made of spaces passes.
        if (!eventTimesModel.isMonday() && !eventTimesModel.isTuesday() && !eventTimesModel.isWednesday()
                && !eventTimesModel.isThursday() && !eventTimesModel.isFriday() && !eventTimesModel.isSaturday() && !eventTimesModel.isSunday()) {
            DialogUtils.showAlert(getContext(), "Alarm zamanı seçilmedi.");
        } else if (edtAlarmName.getText().toString().equalsIgnoreCase("")) {
            DialogUtils.showAlert(getContext(), "Alarm adı boş bırakılamaz.");
        } else {
            EventNotificationRequestModel requestModel = new EventNotificationRequestModel();
            // "0" is sent for a new alarm. When an "item" argument exists, that alarm's id
            // replaces it.
            requestModel.setAlarmId("0");
            requestModel.setPartnerId(session.getCustomerNumber());
            requestModel.setInstallationId(session.getActiveInstallationNumber());

            if (getArguments() != null) {
                ActivityNotificationsItem item = getArguments().getParcelable("item");
                requestModel.setAlarmId(String.valueOf(item.getAlarmId()));
            }

            requestModel.setBeginTime(eventTimesModel.getStartTime());
            requestModel.setEndTime(eventTimesModel.getEndTime());
            requestModel.setStatus("A");
            // The ratio is read back from the title text, not from the seek bar: "% 35" becomes
            // "35".
            requestModel.setConsIncreaseRatio(txtRatioTitle.getText().toString().replace("% ", ""));
            requestModel.setAlarmName(edtAlarmName.getText().toString());

            // Each weekday is sent as a 1 or 0 flag copied from the stored time range.
            Days days = new Days();
            days.setMonday(eventTimesModel.isMonday() ? 1 : 0);
            days.setTuesday(eventTimesModel.isTuesday() ? 1 : 0);
            days.setWednesday(eventTimesModel.isWednesday() ? 1 : 0);
            days.setThursday(eventTimesModel.isThursday() ? 1 : 0);
            days.setFriday(eventTimesModel.isFriday() ? 1 : 0);
            days.setSaturday(eventTimesModel.isSaturday() ? 1 : 0);
            days.setSunday(eventTimesModel.isSunday() ? 1 : 0);
            requestModel.setDays(days);
            // Progress, errors and closing the screen on success are all handled by callback.
            eventService.setActivityNotification(requestModel, callback);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after the view exists but before onActivityCreated and onResume, which both
        // depend on it.
        session = new AppDataStore(getContext());
    }

}
