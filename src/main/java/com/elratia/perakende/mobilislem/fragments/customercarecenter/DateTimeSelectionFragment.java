/*
 * Lets the user pick an appointment date and time at a branch. onCreateView reads the appointment
 * fields either from an "Update" AppointmentDetailVo or from single argument keys.
 * onActivityCreated then requests the available time list for branchId and reasonId, and callback
 * parses it into dates and fills the cover flow. Selecting a date goes through
 * CoverFlowSelectListener to showTimesForDate, which lists that date's available slots, and
 * tapping a slot hands control to TimeClickListener. The static accessors let those package
 * classes read private fields.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.DateTimeModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.WindowFocusListener;
import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;
import com.elratia.perakende.mobilislem.vo.DateTimeVo;
import com.elratia.perakende.mobilislem.vo.TimeListVo;

import app.adapters.DatePickerAdapter;
import app.adapters.TimeAdapter;
import app.migration.ApiRequests;
import network.ServiceRequestTask;
import network.ResponseCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class DateTimeSelectionFragment extends BaseFragment implements View.OnClickListener, WindowFocusListener {
    private FancyCoverFlow coverFlow;
    private MyTextView placeName;
    private ImageView selectImage;
    private ListView timeList;

    private View rootView;
    private TextView monthText;
    private ArrayList<DateTimeVo> dates;
    private ArrayList<TimeListVo> times;
    private int reasonId;
    private String reason;
    /**
     * True when the update's reason id is "1"; otherwise it comes from the "IsAbonelik" argument.
     */
    private boolean subscription;
    private int branchId;
    private String address;
    private String place;
    private int type;
    /**
     * Activity captured in onActivityCreated, on which the response callback shows error dialogs.
     */
    private FragmentActivity hostActivity;
    private AppointmentDetailVo update;
    /**
     * Set only from the "Detail" argument, so it stays null when an existing appointment is being
     * updated.
     */
    private TRCustomerCareCenter center;

    @Override
    public void onClick(View v) {
    }

    /**
     * Runs after dates is filled. These settings remove spacing, rotation and any dimming,
     * desaturation or shrinking of unselected items, so all dates look alike.
     */
    private void populateCoverFlow() {
        coverFlow.setAdapter(new DatePickerAdapter(getActivity(), dates));
        coverFlow.setSpacing(0);
        coverFlow.setMaxRotation(0);
        coverFlow.setScaleDownGravity(0.5f);
        coverFlow.setUnselectedAlpha(1);
        coverFlow.setUnselectedSaturation(1.0f);
        coverFlow.setUnselectedScale(1.0f);
        coverFlow.setActionDistance(FancyCoverFlow.ACTION_DISTANCE_AUTO);

        // Each selection change calls showTimesForDate, which rebuilds the time list.
        coverFlow.setOnItemSelectedListener(new CoverFlowSelectListener(this));

        // Forces a redraw and a new layout pass so the newly adapted cover flow is measured and
        // shown.
        rootView.invalidate();
        rootView.requestLayout();
    }

    /**
     * Rebuilds times from scratch: every DateTimeVo whose date string equals the given one adds
     * its slots with getAvailable true, so duplicate dates merge and an unknown date yields an
     * empty list.
     */
    void showTimesForDate(String date) {
        times = new ArrayList<TimeListVo>();

        for (int i = 0; i < dates.size(); i++) {
            if (date.equals(dates.get(i).getDate())) {
                for (int j = 0; j < dates.get(i).getTimeList().size(); j++) {
                    if (dates.get(i).getTimeList().get(j).getAvailable()) {
                        times.add(dates.get(i).getTimeList().get(j));
                    }
                }
            }
        }

        // The date string is expected in "yyyy-MM-dd'T'HH:mm"; the header shows it as "MMMM yyyy"
        // in Turkish, with the full month name and the year.
        DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", new Locale("tr"));

        DateFormat destDf = new SimpleDateFormat("MMMM yyyy", new Locale("tr"));

        // On a parse failure the header keeps its previous text while the time list is still
        // refreshed.
        try {
            Date d1 = srcDf.parse(date);
            monthText.setText(destDf.format(d1));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        TimeAdapter timeAdapter = new TimeAdapter(getActivity(), times);
        timeList.setAdapter(timeAdapter);
        // A new click listener is set on each rebuild; it reads the cover flow's current selection
        // when a slot is tapped.
        timeList.setOnItemClickListener(new TimeClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_date_time_selection, container, false);


        // Arguments must be present. In the update path the ids arrive as strings and are
        // converted, so a non-numeric value throws NumberFormatException.
        if (getArguments().containsKey("Update")) {
            this.update = (AppointmentDetailVo) getArguments().getSerializable("Update");
            this.reasonId = Integer.parseInt(update.getReasonId());
            this.reason = update.getReason();
            this.branchId = Integer.parseInt(update.getBranchId());
            this.address = update.getMhmAddress();
            this.type = Integer.valueOf(update.getProcessTypeId());
            this.place = update.getMhm();

            // Only a reason id of "1", compared ignoring case, sets subscription; otherwise it
            // keeps its default of false.
            if (update.getReasonId().equalsIgnoreCase("1"))
                this.subscription = true;
        } else {
            // Missing int keys read as 0, missing strings as null, and "IsAbonelik" defaults to
            // false.
            this.reasonId = getArguments().getInt("ReasonId");
            this.reason = getArguments().getString("Reason");
            this.branchId = getArguments().getInt("BranchId");
            this.type = getArguments().getInt("Type");
            this.address = getArguments().getString("Adress");
            this.place = getArguments().getString("Place");
            this.center = (TRCustomerCareCenter) getArguments().getSerializable("Detail");
            this.subscription = getArguments().getBoolean("IsAbonelik", false);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        placeName = (MyTextView) view.findViewById(R.id.txtPlaceName);
        monthText = (TextView) view.findViewById(R.id.mhm_date);

        placeName.setText(getString(R.string.ccc_customer_care_center, this.place));

        rootView = view.findViewById(R.id.root_view);
        coverFlow = (FancyCoverFlow) view.findViewById(R.id.fancyCowerFlow);
        selectImage = (ImageView) view.findViewById(R.id.ivSelectImage);
        timeList = (ListView) view.findViewById(R.id.listTime);

        // Cleared so the header stays blank until showTimesForDate sets a month.
        monthText.setText("");

        // Keeps the cover flow's height in step with the select image on every layout pass.
        selectImage.getViewTreeObserver().addOnGlobalLayoutListener(new ImageSizeListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.hostActivity = getActivity();

        // branchId and reasonId go into the query string, so this relies on onCreateView having
        // read the arguments, which runs before this method.
        new ServiceRequestTask(hostActivity, callback).execute(
                ApiRequests.buildApiUrl(hostActivity, "appointments/v2/GetAvailableTimeList?branchId=" + branchId + "&reason=" + reasonId));
    }

    ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                // An empty body is ignored: no dialog is shown and the cover flow stays empty.
                if (msg.obj.toString().length() > 0) {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());

                    // statusCode is compared as text, so only exactly "200" counts; any other
                    // value, including a missing one, shows errorMessage in a dialog.
                    if (jsonObject.optString("statusCode").equals("200")) {
                        DateTimeModel d = new DateTimeModel();
                        dates = d.GetDetail(msg.obj.toString());

                        populateCoverFlow();
                    } else
                        DialogUtils.showMessage(
                                DateTimeSelectionFragment.this.hostActivity,
                                jsonObject.optString("errorMessage"),
                                DateTimeSelectionFragment.this.getString(R.string.action_ok));
                }
            } catch (Exception e) {
                // JSON and parsing errors are only printed, and the screen then stays without
                // dates.
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int width = this.selectImage.getWidth();
    }

    /**
     * These static accessors expose private state to ImageSizeListener and TimeClickListener in
     * this package.
     */
    static ImageView getSelectImage(DateTimeSelectionFragment fragment) {
        return fragment.selectImage;
    }

    static boolean isSubscription(DateTimeSelectionFragment fragment) {
        return fragment.subscription;
    }

    static String getReason(DateTimeSelectionFragment fragment) {
        return fragment.reason;
    }

    static int getReasonId(DateTimeSelectionFragment fragment) {
        return fragment.reasonId;
    }

    static AppointmentDetailVo getUpdate(DateTimeSelectionFragment fragment) {
        return fragment.update;
    }

    static String getAddress(DateTimeSelectionFragment fragment) {
        return fragment.address;
    }

    static TRCustomerCareCenter getCenter(DateTimeSelectionFragment fragment) {
        return fragment.center;
    }

    static String getPlace(DateTimeSelectionFragment fragment) {
        return fragment.place;
    }

    static int getType(DateTimeSelectionFragment fragment) {
        return fragment.type;
    }

    static int getBranchId(DateTimeSelectionFragment fragment) {
        return fragment.branchId;
    }

    static FancyCoverFlow getCoverFlow(DateTimeSelectionFragment fragment) {
        return fragment.coverFlow;
    }
}
