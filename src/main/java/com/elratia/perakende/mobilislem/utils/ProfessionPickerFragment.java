/*
 * Bottom sheet that lets the user pick one profession from a vertically snapping list and
 * announces the choice on the event bus. setItems must be called before the view is created,
 * because onViewCreated reads both lists and preselects their first entries.
 * DatePickerScrollListener moves the selection as the list settles, using the static accessors
 * below. confirmSelection posts the chosen name and code, then closes the sheet.
 */
package com.elratia.perakende.mobilislem.utils;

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

import app.adapters.ContractClickListener;
import app.adapters.TimePickerAdapter;
import events.ProfessionSelectedEvent;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class ProfessionPickerFragment extends BottomSheetDialogFragment {
    /**
     * Injected in onViewCreated from the host activity's component, so it is null until then.
     */
    @Inject
    EventBus mBus;

    /**
     * Parallel lists: each display name and its code share the same index.
     */
    private ArrayList<String> mArray, codeArray;

    private String titleText;

    private String selected, selectedCode;

    public ProfessionPickerFragment() {
    }

    public static void confirmSelection(ProfessionPickerFragment profession) {
        // Posts the current name and code, which are the first entries unless the list was
        // scrolled.
        profession.mBus.post(new ProfessionSelectedEvent(profession.selected, profession.selectedCode));
        profession.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appointment_hour_dialog_layout, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws NullPointerException when the fragment is detached, before the cast; the host
        // must be a BaseActivity.
        Objects.requireNonNull(getActivity());
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        // Registered before the dialog is shown, so the sheet opens fully expanded instead of at
        // its peek height.
        getDialog().setOnShowListener(new BottomSheetExpander());
        RecyclerView dateRecycler = view.findViewById(R.id.date_picker);
        Button okey = view.findViewById(R.id.btnOkey);
        TextView title = view.findViewById(R.id.title);
        title.setText(titleText);
        TimePickerAdapter adapter = new TimePickerAdapter(getContext(), mArray);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(dateRecycler);
        dateRecycler.setLayoutManager(layoutManager);
        // The snap helper also handles flings, so a fling ends with a row centred.
        dateRecycler.setOnFlingListener(snapHelper);
        dateRecycler.setAdapter(adapter);
        // An empty list throws here, so at least one item is needed.
        selected = mArray.get(0);
        selectedCode = codeArray.get(0);

        dateRecycler.addOnScrollListener(new DatePickerScrollListener(this, snapHelper, layoutManager));
        okey.setOnClickListener(new ContractClickListener(this, 5));
    }

    public final void setItems(ArrayList mArray, ArrayList codeArray) {
        this.mArray = mArray;
        this.codeArray = codeArray;
        // Keeps the caller's lists, not copies, and sets a fixed title text.
        this.titleText = "Lütfen meslek grubunuzu seçiniz.";
    }

    static ArrayList getCodeArray(ProfessionPickerFragment fragment) {
        return fragment.codeArray;
    }

    static ArrayList getArray(ProfessionPickerFragment fragment) {
        return fragment.mArray;
    }

    static void setSelected(ProfessionPickerFragment fragment, String selected) {
        fragment.selected = selected;
    }

    static void setSelectedCode(ProfessionPickerFragment fragment, String selectedCode) {
        fragment.selectedCode = selectedCode;
    }

    /**
     * Index of the row last snapped into place, written by DatePickerScrollListener.
     */
    int pos;
}
