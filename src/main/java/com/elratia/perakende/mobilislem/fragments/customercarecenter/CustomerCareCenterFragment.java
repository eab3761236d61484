/*
 * Shows the customer care center intro screen: an expandable list whose header summarizes the
 * user's next appointment and whose footer offers two ways to pick a center location. onCreate
 * reads the LOGGED_IN flag, and onViewCreated builds the header and footer views.
 * onActivityCreated then requests "appointments/v2", but only for a logged-in user, and
 * responseHandler keeps the appointments whose date and time lie in the future. When at least one
 * remains, updateHeader fills the header from the first of them in response order and makes it
 * tappable, which opens the detail screen with the whole upcoming list. GroupClickHandler toggles
 * groups through the static getListView accessor.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapters.CustomerCareGroupAdapter;
import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentsModel;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CustomerCareCenterFragment extends BaseFragment implements View.OnClickListener {

    private TextView numberOfAppointmentsText;
    private TextView dateText;
    private TextView timeText;
    private TextView transactionText;
    private TextView mhmText;
    private Button yourLocationButton;
    private Button chooseLocationButton;
    /**
     * Appointments from the last successful response that are still ahead of now; null until a
     * response arrives.
     */
    private ArrayList<AppointmentDetailVo> upcomingAppointments;
    /**
     * Every appointment parsed from that response, past ones included.
     */
    private ArrayList<AppointmentDetailVo> allAppointments;
    private FragmentActivity activity;
    private AnimatedExpandableListView listView;
    private LinearLayout appointmentsLayout;
    private String[] categoryNames;
    private String[] itemNames;
    /**
     * Read from the arguments in onCreate; decides whether onActivityCreated requests the
     * appointments.
     */
    private boolean loggedIn;

    /**
     * Reads index 0, so it needs at least one upcoming appointment; responseHandler calls it only
     * for a non-empty list. For example, three upcoming appointments put "3" into
     * ccc_number_of_appointments.
     */
    static void updateHeader(CustomerCareCenterFragment fragment) {
        String noOfAppointments = String.format(fragment.getResources().getString(R.string.ccc_number_of_appointments),
                String.valueOf(fragment.upcomingAppointments.size()));
        fragment.numberOfAppointmentsText.setText(noOfAppointments);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
        String date = "";
        try {
            // A date that does not match yyyy-MM-dd'T'HH:mm:ss prints its trace, and the date text
            // is set to empty.
            date = sdf2.format(sdf.parse(fragment.upcomingAppointments.get(0).getAppointmentDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.dateText.setText(date);
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm", new Locale("tr"));
        try {
            // Parsing and formatting with HH:mm normalizes the time, so "09:05:00" shows as
            // "09:05" because parsing stops after the minutes. On failure the time text keeps its
            // previous value.
            String time = sdf3.format(sdf3.parse(fragment.upcomingAppointments.get(0).getAppointmentTime()).getTime());
            fragment.timeText.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.mhmText.setText(fragment.upcomingAppointments.get(0).getMhm());
        fragment.transactionText.setText(fragment.upcomingAppointments.get(0).getReason());
        // The layout becomes clickable only here, so a tap opens the detail screen only once
        // upcoming appointments exist.
        fragment.appointmentsLayout.setOnClickListener(fragment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();

        AppDataStore customerSession = new AppDataStore(getActivity());

        if (loggedIn) {

            // The request runs asynchronously. Its reply arrives in responseHandler, which relies
            // on the header views that onViewCreated already bound.
            ServiceRequestTask task = new ServiceRequestTask(activity, responseHandler);
            task.execute(ApiRequests.buildApiUrl(activity, "appointments/v2"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnYourLocation) {
            Bundle args = new Bundle();
            Fragment fragment = new CCCLocationSelectionFragment();
            // The your-location button passes ACTIVE_TAB 1, while the choose-location button
            // passes no arguments, so that screen gets its default.
            args.putInt("ACTIVE_TAB", 1);

            fragment.setArguments(args);

            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (v.getId() == R.id.btnChooseLocation) {
            mActivity.navigateTo(new CCCLocationSelectionFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (v.getId() == R.id.layoutAppointmments) {
            Fragment fragment = new AppointmentDetailFragment();

            Bundle args = new Bundle();
            // Passes only the upcoming list, not allAppointments, under the key "Detail".
            args.putSerializable("Detail", upcomingAppointments);
            fragment.setArguments(args);

            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getArguments() must be non-null; a missing flag counts as logged out.
        loggedIn = getArguments().getBoolean("LOGGED_IN", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root_view = inflater.inflate(R.layout.fragment_ccc_intro, container, false);

        return root_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Header and footer are inflated without a parent because the list adopts them through
        // addHeaderView and addFooterView.
        View header = getActivity().getLayoutInflater().inflate(R.layout
                .layout_ccc_intro_header, null);
        View footer = getActivity().getLayoutInflater().inflate(R.layout
                .layout_ccc_intro_footer, null);

        appointmentsLayout = header.findViewById(R.id.layoutAppointmments);

        TextView txtHeader = header.findViewById(R.id.txtHeader);
        txtHeader.setTypeface(mActivity.mediumTypeface);
        numberOfAppointmentsText = header.findViewById(R.id.txtNumberOfAppointments);
        numberOfAppointmentsText.setTypeface(mActivity.mediumTypeface);

        TextView txtHeaderDate = header.findViewById(R.id.txtHeadDate);
        txtHeaderDate.setTypeface(mActivity.mediumTypeface);
        TextView txtHeaderTime = header.findViewById(R.id.txtHeadTime);
        txtHeaderTime.setTypeface(mActivity.mediumTypeface);
        TextView txtHeaderMHM = header.findViewById(R.id.txtHeadMHM);
        txtHeaderMHM.setTypeface(mActivity.mediumTypeface);
        TextView txtHeaderTransaction = header.findViewById(R.id.txtHeadTransaction);
        txtHeaderTransaction.setTypeface(mActivity.mediumTypeface);

        dateText = header.findViewById(R.id.txtDate);
        dateText.setTypeface(mActivity.regularTypeface);
        timeText = header.findViewById(R.id.txtTime);
        timeText.setTypeface(mActivity.regularTypeface);
        mhmText = header.findViewById(R.id.txtMHM);
        mhmText.setTypeface(mActivity.regularTypeface);
        transactionText = header.findViewById(R.id.txtTransaction);
        transactionText.setTypeface(mActivity.regularTypeface);

        yourLocationButton = footer.findViewById(R.id.btnYourLocation);
        yourLocationButton.setTypeface(mActivity.mediumTypeface);
        yourLocationButton.setOnClickListener(this);
        chooseLocationButton = footer.findViewById(R.id.btnChooseLocation);
        chooseLocationButton.setTypeface(mActivity.mediumTypeface);
        chooseLocationButton.setOnClickListener(this);

        listView = view.findViewById(R.id.listView);

        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;

        // Places the group indicator near the right edge. Example: a width of 1080 and a density
        // of 3 give 1080 - (int)155.5 = 925 as the first argument and 1080 - (int)65.5 = 1015 as
        // the second, a 90-pixel span.
        int right = width - (int) (35 * getResources().getDisplayMetrics().density + 50.5f);
        int left = width - (int) (5 * getResources().getDisplayMetrics().density + 50.5f);

        listView.setIndicatorBounds(right, left);

        // Header and footer are added before setAdapter below, which older Android versions
        // require.
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        // The group list starts empty; only the header and footer are shown.
        categoryNames = new String[]{};
        itemNames = new String[]{};

        ArrayList<GroupItem> items = new ArrayList<>();
        // Each category becomes a group with one child taken from itemNames at the same index, so
        // itemNames needs at least as many entries as categoryNames.
        for (int i = 0; i < categoryNames.length; i++) {
            GroupItem item = new GroupItem();

            item.title = categoryNames[i];
            ChildItem child = new ChildItem();
            child.name = itemNames[i];
            item.children.add(child);


            items.add(item);
        }

        CustomerCareGroupAdapter adapter = new CustomerCareGroupAdapter(getActivity(), items);
        listView.setAdapter(adapter);


        // Group taps go to GroupClickHandler, which animates expand and collapse.
        listView.setOnGroupClickListener(new GroupClickHandler(this));
    }

    /**
     * Created with the fragment and run when ServiceRequestTask delivers the reply, with the body
     * text in msg.obj.
     */
    ResponseCallback responseHandler = new ResponseCallback() {

        @Override
        public void onResponse(Message msg) {
            try {
                // An empty body is ignored, and only a statusCode of "200" in the JSON leads to
                // parsing. Any exception in the block is caught and printed, and the header is
                // left as it was.
                if (msg.obj.toString().length() > 0) {
                    JSONObject main = new JSONObject(msg.obj.toString());
                    String statusCode = main.optString("statusCode");
                    if (statusCode.equals("200")) {
                        // Replaced on each successful response, so the count reflects only the
                        // latest reply.
                        upcomingAppointments = new ArrayList<>();
                        AppointmentsModel appointmentsModel = new AppointmentsModel();
                        allAppointments = appointmentsModel.GetAppointments(msg.obj.toString());
                        for (int i = 0; i < allAppointments.size(); i++) {
                            SimpleDateFormat sdfServiceDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
                            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
                            Date datetime = null;
                            try {
                                datetime = sdfDateTime.parse(allAppointments.get(i).getAppointmentDate());
                                // Keeps the date part and appends the separate time, for example
                                // yyyy-MM-dd plus "T" plus "14:30:00". The joined string must
                                // match yyyy-MM-dd'T'HH:mm:ss. If only this second parse fails,
                                // datetime keeps the value from the first parse.
                                datetime = sdfDateTime.parse(sdfServiceDate.format(datetime) + "T" + allAppointments.get(i).getAppointmentTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // An appointment counts as upcoming only if its start is strictly
                            // after the current time.
                            if (new Date().before(datetime))
                                upcomingAppointments.add(allAppointments.get(i));
                        }
                        if (upcomingAppointments.size() > 0) {
                            appointmentsLayout.setVisibility(View.VISIBLE);
                            updateHeader(CustomerCareCenterFragment.this);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Lets GroupClickHandler reach the list view without exposing the field.
     */
    static AnimatedExpandableListView getListView(CustomerCareCenterFragment fragment) {
        return fragment.listView;
    }


    /**
     * Group model for the list adapter; children holds ChildItem entries.
     */
    public static final class GroupItem {
        public String title;
        public ArrayList children = new ArrayList<>();
    }

    public static final class ChildItem {
        public String name;
    }


}
