/*
 * A bottom sheet that lets the user pick one AppointmentFastSubscriptionModel by scrolling a
 * snapping vertical list of their param texts. The caller hands over the list, a section number
 * and a title through setDialogData before the view is created. onViewCreated preselects the first
 * item. HourScrollListener overwrites the selection fields whenever scrolling stops, and
 * HourConfirmListener reads them through the static accessors, posts them on the injected bus and
 * dismisses. HourDialogShowListener expands the sheet as soon as it is shown.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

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
import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppointmentHourDialogFragment2 extends BottomSheetDialogFragment {
    private Button btnOkey;
    private RecyclerView dateList;
    /**
     * Filled by the injection in onViewCreated, so it is null until the view has been created;
     * HourConfirmListener posts the chosen item on it.
     */
    @Inject
    EventBus mBus;
    /**
     * Adapter position of the row most recently snapped into place, written by HourScrollListener
     * and used as an index into selectedModel.
     */
    int pos;
    private int selectedId;
    private ArrayList<AppointmentFastSubscriptionModel> selectedModel;
    private String selectedSapValue;
    private int selectedSection;
    private String selectedText;
    private TextView title;
    private String titleText;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.appointment_hour_dialog_layout, viewGroup);
        // The dialog already exists when onCreateView runs, so the show listener can be attached
        // here; it fires once the sheet is displayed.
        getDialog().setOnShowListener(new HourDialogShowListener());
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        this.dateList = (RecyclerView) view.findViewById(R.id.date_picker);
        this.btnOkey = (Button) view.findViewById(R.id.btnOkey);
        TextView textView = (TextView) view.findViewById(R.id.title);
        this.title = textView;
        textView.setText(this.titleText);
        // Only the display texts go to the adapter. Ids and SAP values stay in selectedModel and
        // are looked up by position, so row order must match list order.
        ArrayList<String> arrayList = new ArrayList<>();
        // setDialogData must be called before the view is created. A sheet the system recreates
        // (a configuration change, a process restore) has no list, so it closes.
        if (this.selectedModel == null) {
            dismiss();
            return;
        }
        for (int i = 0; i < this.selectedModel.size(); i++) {
            arrayList.add(this.selectedModel.get(i).getParamText());
        }
        TimePickerAdapter adapter = new TimePickerAdapter(getContext(), arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // The snap helper makes every scroll end with one row centred, so the row it reports later
        // maps to exactly one model index.
        linearSnapHelper.attachToRecyclerView(this.dateList);
        this.dateList.setLayoutManager(linearLayoutManager);
        this.dateList.setOnFlingListener(linearSnapHelper);
        this.dateList.setAdapter(adapter);
        // Preselecting index 0 means that confirming without scrolling returns the first item. An
        // empty list makes get(0) throw IndexOutOfBoundsException.
        this.selectedId = this.selectedModel.get(0).getId();
        this.selectedText = this.selectedModel.get(0).getParamText();
        this.selectedSapValue = this.selectedModel.get(0).getParamSAPValue();
        this.dateList.addOnScrollListener(new HourScrollListener(this, linearSnapHelper, linearLayoutManager));
        this.btnOkey.setOnClickListener(new HourConfirmListener(this));
    }

    /**
     * Keeps a reference to the given list rather than copying it. The section number is not used
     * for display; it is sent back unchanged in the confirmed event, so setDialogData(2, title,
     * list) yields an event carrying section 2.
     */
    public final void setDialogData(int i, String str, ArrayList arrayList) {
        this.selectedModel = arrayList;
        this.selectedSection = i;
        this.titleText = str;
    }

    /**
     * These static accessors and setters give the listener classes in this package access to the
     * private selection fields.
     */
    static int getSelectedId(AppointmentHourDialogFragment2 dialog) {
        return dialog.selectedId;
    }

    static ArrayList getSelectedModel(AppointmentHourDialogFragment2 dialog) {
        return dialog.selectedModel;
    }

    static String getSelectedSapValue(AppointmentHourDialogFragment2 dialog) {
        return dialog.selectedSapValue;
    }

    static int getSelectedSection(AppointmentHourDialogFragment2 dialog) {
        return dialog.selectedSection;
    }

    static String getSelectedText(AppointmentHourDialogFragment2 dialog) {
        return dialog.selectedText;
    }

    static void setSelectedId(AppointmentHourDialogFragment2 dialog, int selectedId) {
        dialog.selectedId = selectedId;
    }

    static void setSelectedSapValue(AppointmentHourDialogFragment2 dialog, String selectedSapValue) {
        dialog.selectedSapValue = selectedSapValue;
    }

    static void setSelectedText(AppointmentHourDialogFragment2 dialog, String selectedText) {
        dialog.selectedText = selectedText;
    }
}
