/*
 * Shows an appointment's reason and location, loads bookable times from AppointmentService, and
 * lets the user pick a date and then an hour before moving on to the personal-info step. The
 * dialogs report choices back as DateSelectedEvent and HourSelectedEvent through EventBus, which
 * the fragment joins from attach to detach. onCreateView must read the AppointmentModel argument
 * before onViewCreated injects the service and requests times into availableTimes, which a
 * callback fills through getAvailableTimes. The dateSelected and hourSelected flags decide when
 * the continue button is styled active, and the time entry matched in the date step feeds the hour
 * dialog.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;

import events.DateSelectedEvent;
import events.HourSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class AppointmentDetailsFragment extends BaseFragment implements View.OnClickListener {

	@Inject
	AppointmentService appointmentService;

	@BindView(R.id.cl_1)
	ConstraintLayout cl1;

	@BindView(R.id.cl_3)
	ConstraintLayout cl3;

	@BindView(R.id.cl_4)
	ConstraintLayout cl4;

	@BindView(R.id.cl_golgelik)
	ConstraintLayout clGolgelik;

	@BindView(R.id.imgDownArrow)
	ImageView downArrowButton;

	@BindView(R.id.tvLocation)
	MyTextView tvLocation;

	@BindView(R.id.tvDate)
	MyTextView tvDate;

	@BindView(R.id.tvHour)
	MyTextView tvHour;

	@BindView(R.id.tv_reason)
	MyTextView tvReason;

	@BindView(R.id.btnContinue)
	Button btnContinue;

	@BindView(R.id.layoutProgress)
	ConstraintLayout progressLayout;

	/**
	 * Read from the arguments in onCreateView; onViewCreated dereferences it with no null check,
	 * so the fragment needs the AppointmentModel argument.
	 */
	private AppointmentModel appointmentModel;
	/**
	 * Replaced with a fresh empty list on every onViewCreated, filled by the service callback,
	 * then scanned in onDateSelected and passed to the date dialog.
	 */
	private ArrayList<AppointmentAvailableTimeModel> availableTimes;
	private Date selectedDate;
	private Date selectedTime;
	private boolean dateSelected = false;
	private boolean hourSelected = false;

	/**
	 * The availableTimes entry whose date matched the last selected date; it is what the hour
	 * dialog receives.
	 */
	private AppointmentAvailableTimeModel selectedTimeModel;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registering here and unregistering in onDetach keeps the two @Subscribe handlers live
		// only while the fragment is attached.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View view) {
		if (view == downArrowButton) {
			// clGolgelik's visibility acts as the expanded or collapsed state, so one arrow tap
			// shows or hides all four sections together and swaps the icon.
			if (clGolgelik.getVisibility() == View.GONE) {
				downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);
				cl1.setVisibility(View.VISIBLE);
				cl3.setVisibility(View.VISIBLE);
				cl4.setVisibility(View.VISIBLE);
				clGolgelik.setVisibility(View.VISIBLE);
			} else {
				downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
				cl1.setVisibility(View.GONE);
				cl3.setVisibility(View.GONE);
				cl4.setVisibility(View.GONE);
				clGolgelik.setVisibility(View.GONE);
			}
		} else if (view == btnContinue) {
			DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
			DateFormat tf = new SimpleDateFormat("HH:mm");
			Fragment appointmentPerInfoFragment = new AppointmentPersonalInfoFragment();
			Bundle dataBundle = new Bundle();
			// Both selections must exist here, because formatting a null selectedDate or
			// selectedTime fails; the dd.MM.yyyy and HH:mm text is stored on the model before it
			// is passed on.
			appointmentModel.setCityName(df.format(selectedDate));
			appointmentModel.setDistrictName(tf.format(selectedTime));
			dataBundle.putSerializable("AppointmentModel", appointmentModel);
			appointmentPerInfoFragment.setArguments(dataBundle);

			mActivity.navigateTo(appointmentPerInfoFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
		} else if (view == tvDate) {
			// A new date voids the chosen hour, so the hour label, flag and button styling reset
			// before the dialog opens, while dateSelected stays true.
			tvHour.setText("");
			hourSelected = false;
			styleButton(btnContinue, Boolean.FALSE);
			final AppointmentDateDialogFragment dateDialog = new AppointmentDateDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("TimeModel", availableTimes);
			dateDialog.setArguments(bundle);
			dateDialog.show(getActivity().getSupportFragmentManager(), "dateDialog");
		} else if (view == tvHour) {
			final AppointmentHourDialogFragment hourDialog = new AppointmentHourDialogFragment();
			Bundle bundle = new Bundle();
			// selectedTimeModel is set in onDateSelected, and tvHour stays disabled until then.
			bundle.putParcelable("TimeModel", selectedTimeModel);
			hourDialog.setArguments(bundle);
			hourDialog.show(getActivity().getSupportFragmentManager(), "hourDialog");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.appointment_details_layout, container, false);
		ButterKnife.bind(this, rootView);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
		}
		return rootView;
	}

	@Subscribe
	public void onDateSelected(DateSelectedEvent dateSelectedEvent) {
		selectedDate = dateSelectedEvent.getDate();
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		DateFormat df = DateFormat.getDateInstance(DateFormat.YEAR_FIELD);
		// Each entry is parsed with the ISO-like pattern and compared with the chosen date to the
		// millisecond. If several match, the last one wins. If none match, the label and
		// selectedTimeModel keep their earlier values, but the hour is still enabled.
		for (int i = 0; i < availableTimes.size(); i++) {
			try {
				if (df1.parse(availableTimes.get(i).getDate()).compareTo(dateSelectedEvent.getDate()) == 0) {
					tvDate.setText(df.format(selectedDate));
					tvDate.setTextColor((getActivity().getResources().getColor(R.color.black)));
					selectedTimeModel = availableTimes.get(i);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		tvHour.setEnabled(true);
		dateSelected = true;
		// Continue is styled active only once both flags are set, whichever event arrives second.
		if (hourSelected) {
			styleButton(btnContinue, Boolean.TRUE);
		}
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Subscribe
	public void onHourSelected(HourSelectedEvent hourSelectedEvent) {
		selectedTime = hourSelectedEvent.getTime();
		DateFormat df = new SimpleDateFormat("HH:mm");
		tvHour.setText(df.format(selectedTime));
		tvHour.setTextColor((getActivity().getResources().getColor(R.color.black)));
		hourSelected = true;
		if (dateSelected) {
			styleButton(btnContinue, Boolean.TRUE);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((BaseActivity) getActivity()).getAppComponent().inject(this);
		// The fields outlive a recreated view, so earlier selections restore the button styling,
		// while the hour label starts disabled again regardless.
		if (dateSelected && hourSelected) {
			styleButton(btnContinue, Boolean.TRUE);
		}
		tvHour.setEnabled(false);
		availableTimes = new ArrayList<>();
		// The callback holds this fragment and fills availableTimes through getAvailableTimes.
		appointmentService.getAvailableTimeList(appointmentModel.getMinute(), appointmentModel.getHour(),
				new AppointmentDetailsCallback(this));

		tvReason.setText(appointmentModel.getProductCode());
		tvLocation.setText(appointmentModel.getPointCode());
		downArrowButton.setOnClickListener(this);
		btnContinue.setOnClickListener(this);
		tvDate.setOnClickListener(this);
		tvHour.setOnClickListener(this);
	}

	// Gives the callback access to the list it fills.
	static ArrayList<AppointmentAvailableTimeModel> getAvailableTimes(AppointmentDetailsFragment fragment) {
		// Returns the field itself, so whatever the callback adds is what onDateSelected scans.
		return fragment.availableTimes;
	}
}
