/*
 * Shows a bottom sheet that opens fully expanded and offers a vertical, snapping list of three
 * fixed labels with an OK button. Dependencies are injected in onViewCreated from the hosting
 * activity's component, so the host must be a BaseActivity. The current choice is kept in
 * selectedId, which is set to "1" each time the view is built. The scroll and click listeners
 * built here receive this fragment, and the static accessors let other classes in the package read
 * and change selectedId.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TimePickerAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppointmentHourDialogFragment extends BottomSheetDialogFragment

{
	/**
	 * Null until the injection in onViewCreated runs.
	 */
	@Inject
	EventBus mBus;
	int pos;
	private String selectedId;

	public AppointmentHourDialogFragment() {
		// Required empty public constructor
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.appointment_hour_dialog_layout, container);
		// The show listener is installed before the dialog appears, so the sheet opens expanded
		// instead of at its collapsed height; getDialog() is non-null only when the fragment is
		// shown as a dialog.
		getDialog().setOnShowListener(new ExpandOnShowListener());
		return view;

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		((BaseActivity) getActivity()).getAppComponent().inject(this);


		RecyclerView dailyPicker = view.findViewById(R.id.date_picker);
		Button okButton = view.findViewById(R.id.btnOkey);
		TextView title = view.findViewById(R.id.title);
		title.setText("");
		// Reset on every view creation, so a rebuilt view does not keep an earlier choice.
		selectedId = "1";

		ArrayList<String> list = new ArrayList<String>();
		list.add("1 Ay");
		list.add("3 Ay");
		list.add("6 Ay");

		TimePickerAdapter timePickerAdapter = new TimePickerAdapter(getContext(), list);

		LinearLayoutManager linearLayoutManager
			= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

		LinearSnapHelper snapHelper = new LinearSnapHelper();
		// attachToRecyclerView throws if the RecyclerView already has a fling listener, so the
		// helper is attached before any other fling listener is set.
		snapHelper.attachToRecyclerView(dailyPicker);
		dailyPicker.setLayoutManager(linearLayoutManager);
		dailyPicker.setOnFlingListener(snapHelper);
		dailyPicker.setAdapter(timePickerAdapter);
		// The listener gets the snap helper and layout manager so it can find which row has
		// snapped into place.
		dailyPicker.addOnScrollListener(new SnapPageScrollListener(this, snapHelper, linearLayoutManager));
		okButton.setOnClickListener(new SurveySubmitClickListener(this));
	}

	static String getSelectedId(AppointmentHourDialogFragment fragment) {
		return fragment.selectedId;
	}

	static void setSelectedId(AppointmentHourDialogFragment fragment, String selectedId) {
		fragment.selectedId = selectedId;
	}

}
