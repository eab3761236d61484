/*
 * Fetches appointments from the appointments/v2 endpoint and splits them into two lists.
 * Appointments scheduled after the current moment go to an expandable active list, and the rest go
 * to a plain previous list. onViewCreated runs first: it finds both lists and gives each its own
 * column header. onActivityCreated then stores the host activity and starts the request, and
 * responseListener parses the reply and installs one adapter per list. A statusCode other than 200
 * shows the server's errorMessage in a dialog instead.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.adapters.AppointmentsExpandableAdapter;
import app.adapters.AppointmentsListAdapter;
import app.migration.ApiRequests;
import events.BackEvent;
import network.ServiceRequestTask;
import network.ResponseCallback;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentsModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AppointmentDetailFragment extends BaseFragment implements View.OnClickListener {
    private ListView previousList;
    private AnimatedExpandableListView activeList;
    /**
     * allAppointments holds the parsed reply; activeAppointments and previousAppointments are
     * rebuilt on every 200 response and split it, each entry landing in exactly one of them.
     */
    private ArrayList<AppointmentDetailVo> allAppointments, activeAppointments, previousAppointments;
    /**
     * Assigned in onActivityCreated before the request starts, because responseListener uses it to
     * build adapters and dialogs.
     */
    private FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_appointments, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView txtHeaderActive = (TextView) view.findViewById(R.id.txtHeaderActive);
        txtHeaderActive.setTypeface(mActivity.semiboldTypeface);
        // Each list needs its own inflated header because one View can have only one parent; this
        // copy goes to activeList.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_my_appointments_header, null);
        TextView txtHeadDate = (TextView) headerView.findViewById(R.id.txtHeadDate);
        txtHeadDate.setTypeface(mActivity.semiboldTypeface);
        TextView txtHeadTime = (TextView) headerView.findViewById(R.id.txtHeadTime);
        txtHeadTime.setTypeface(mActivity.semiboldTypeface);
        TextView txtHeadMHM = (TextView) headerView.findViewById(R.id.txtHeadMHM);
        txtHeadMHM.setTypeface(mActivity.semiboldTypeface);
        TextView txtHeadTransaction = (TextView) headerView.findViewById(R.id.txtHeadTransaction);
        txtHeadTransaction.setTypeface(mActivity.semiboldTypeface);

        final TextView txtHeaderPrevious = (TextView) view.findViewById(R.id.txtHeaderPrevious);
        txtHeaderPrevious.setTypeface(mActivity.semiboldTypeface);
        // Second copy of the same header layout, for previousList; the header TextView locals are
        // reused to point into it and get the same typeface.
        View headerView_2 = getActivity().getLayoutInflater().inflate(R.layout.layout_my_appointments_header, null);
        txtHeadDate = (TextView) headerView_2.findViewById(R.id.txtHeadDate);
        txtHeadDate.setTypeface(mActivity.semiboldTypeface);
        txtHeadTime = (TextView) headerView_2.findViewById(R.id.txtHeadTime);
        txtHeadTime.setTypeface(mActivity.semiboldTypeface);
        txtHeadMHM = (TextView) headerView_2.findViewById(R.id.txtHeadMHM);
        txtHeadMHM.setTypeface(mActivity.semiboldTypeface);
        txtHeadTransaction = (TextView) headerView_2.findViewById(R.id.txtHeadTransaction);
        txtHeadTransaction.setTypeface(mActivity.semiboldTypeface);

        activeList = (AnimatedExpandableListView) view.findViewById(R.id.listAppointmentsActive);
        activeList.addHeaderView(headerView);

        previousList = (ListView) view.findViewById(R.id.listAppointmentsPrevious);
        previousList.addHeaderView(headerView_2);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Places the group indicator near the right edge, derived from screen width and density;
        // for example, width 1080 and density 2 give left 1080 - (int) 90.5 = 990 and right 1080 -
        // (int) 30.5 = 1050.
        activeList.setIndicatorBounds(width - (int) (20.0F * getResources().getDisplayMetrics().density + 50.5F), width - (int) (-10.0F * getResources().getDisplayMetrics().density + 50.5F));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        new AppDataStore(getActivity());
        // The reply arrives in responseListener; activity is set on the line before because that
        // callback reads it.
        new ServiceRequestTask(activity, responseListener).execute(ApiRequests.buildApiUrl(activity, "appointments/v2"));
    }

    @Override
    public boolean handleBackPressed() {
        // Posts a BackEvent on the default EventBus for its subscribers to act on, then returns
        // true.
        EventBus.getDefault().post(new BackEvent());
        return true;
    }

    ResponseCallback responseListener = new ResponseCallback() {
        @Override
        public void onResponse(Message message) {
            try {
                // An empty reply body is ignored and leaves both lists as they were.
                if (message.obj.toString().length() > 0) {
                    JSONObject resultJson = new JSONObject(message.obj.toString());

                    // statusCode is compared as a string; optString gives "" for a missing key,
                    // which falls to the error dialog.
                    if (resultJson.optString("statusCode").equals("200")) {
                        activeAppointments = new ArrayList<AppointmentDetailVo>();
                        previousAppointments = new ArrayList<AppointmentDetailVo>();

                        AppointmentsModel model = new AppointmentsModel();
                        // The model parses the same raw reply text again to build the appointment
                        // objects.
                        allAppointments = model.GetAppointments(message.obj.toString());

                        // Appointments still ahead are listed as active, the rest as previous
                        for (int i = 0; i < allAppointments.size(); i++) {
                            // dtf keeps only the calendar day, while dtf2 reads a full date with
                            // time; both use the Turkish locale.
                            DateFormat dtf = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
                            DateFormat dtf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
                            Date currentDate, appointmentDate = null;
                            try {
                                appointmentDate = dtf2.parse(allAppointments.get(i).getAppointmentDate());
                                // Keeps the day from getAppointmentDate and replaces its time with
                                // getAppointmentTime, which must therefore be in HH:mm:ss form to
                                // parse.
                                appointmentDate = dtf2.parse(dtf.format(appointmentDate) + "T" + allAppointments.get(i).getAppointmentTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            currentDate = new Date();
                            // before is strict, so an appointment at exactly the current instant
                            // counts as previous.
                            if (currentDate.before(appointmentDate)) {
                                activeAppointments.add(allAppointments.get(i));
                            } else {
                                previousAppointments.add(allAppointments.get(i));
                            }
                        }
                        AppointmentsExpandableAdapter activeAdapter = new AppointmentsExpandableAdapter(activity, activeAppointments);
                        // New adapters replace any earlier ones, so each successful response
                        // redraws both lists from scratch.
                        activeList.setAdapter(activeAdapter);
                        AppointmentsListAdapter previousAdapter = new AppointmentsListAdapter(activity, previousAppointments);
                        previousList.setAdapter(previousAdapter);
                    } else {
                        DialogUtils.showMessage(activity, resultJson.optString("errorMessage"), getString(R.string.action_ok));
                    }
                }

            } catch (Exception ex) {
                // Any JSON or parsing failure is only logged; adapters are set only at the end, so
                // the lists keep what they showed before.
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
    }
}
