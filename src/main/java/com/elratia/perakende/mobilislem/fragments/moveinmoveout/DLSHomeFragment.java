/*
 * Shows a list of document rows chosen by the "SELECTION" argument, plus a button that opens
 * appointment creation. onViewCreated finds the row container, and onActivityCreated injects
 * dependencies, reads the selection and fills the list. onResume empties and refills it, so the
 * rows are rebuilt from string arrays on every resume. Each pass inflates one row layout per main
 * text and per extra text.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

import javax.inject.Inject;

import app.prefs.AppDataStore;

public class DLSHomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btnAppointment)
    Button btnAppointment;
    @Inject
    Context appContext;
    @Inject
    AppDataStore fragmentNavigator;

    /**
     * Values 1, 2 and 3 pick the have-subscription, no-subscription and extra-document array
     * pairs; onActivityCreated uses 1 when the argument is missing.
     */
    private int Selection;
    private String[] mainTexts;
    private String[] extraTexts;
    private LinearLayout contentLayout;


    /**
     * Rows are appended to contentLayout, so callers must clear it first to avoid duplicates, as
     * onResume does.
     */
    private void populateDocumentList() {
        // btnAppointment is filled by the generated ViewBinding; setting the listener on each
        // refill just replaces it with the same one.
        btnAppointment.setOnClickListener(DLSHomeFragment.this);
        if (Selection == 1) {
            mainTexts = getResources().getStringArray(R.array.have_subscription_home_array);
            extraTexts = getResources().getStringArray(R.array.have_subscription_home_array_extra);
        } else if (Selection == 2) {
            mainTexts = getResources().getStringArray(R.array.not_have_subscription_home_array);
            extraTexts = getResources().getStringArray(R.array.not_have_subscription_home_array_extra);
        } else if (Selection == 3) {
            mainTexts = getResources().getStringArray(R.array.need_extra_document_home_array);
            extraTexts = getResources().getStringArray(R.array.need_extra_document_home_array_extra);
        }

        for (int i = 0; i < mainTexts.length; i++) {
            // Text before the first "%" is the row title and the next piece its subtitle.
            // "Deed%copy" gives title "Deed" and subtitle "copy"; text with no "%" hides the
            // subtitle.
            String[] marrayTexts = mainTexts[i].split("%");
            View docLayout = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);
            MyTextView txtDocName = docLayout.findViewById(R.id.chkText);
            MyTextView txtDocNameSub = docLayout.findViewById(R.id.chkSubText);
            MyTextView txtDescExtra = docLayout.findViewById(R.id.chkTextExtra);
            txtDescExtra.setVisibility(View.GONE);
            txtDocName.setText(marrayTexts[0]);
            if (marrayTexts.length > 1) {
                txtDocNameSub.setVisibility(View.VISIBLE);
                txtDocNameSub.setText(marrayTexts[1]);
            } else {
                txtDocNameSub.setVisibility(View.GONE);
            }
            contentLayout.addView(docLayout);
        }

        for (int j = 0; j < extraTexts.length; j++) {
            View docLayout = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);
            MyTextView txtDocNameSub = docLayout.findViewById(R.id.chkSubText);
            MyTextView txtDocName = docLayout.findViewById(R.id.chkText);
            MyTextView txtDescExtra = docLayout.findViewById(R.id.chkTextExtra);
            txtDocNameSub.setVisibility(View.GONE);
            // The first extra entry is a heading: no icon, no start margin, bold, 14sp and
            // centred. It is shown in the extra text view while the title view is hidden.
            if (j == 0) {
                CardView iconLayout = docLayout.findViewById(R.id.icon);
                iconLayout.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtDescExtra.getLayoutParams();
                lp.setMarginStart(0);
                SpannableString spannableString = new SpannableString(extraTexts[0]);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                txtDescExtra.setText(spannableString);
                txtDescExtra.setTextSize(14);
                txtDescExtra.setGravity(Gravity.CENTER);
                txtDescExtra.setVisibility(View.VISIBLE);
                txtDocName.setVisibility(View.GONE);
                contentLayout.addView(docLayout);
            } else {
                txtDescExtra.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString(extraTexts[j]);
                // Styling starts just after the first colon. For "Note: bring copy", indexOf gives
                // 4, so italic, small size and grey cover index 5 to the end; with no colon,
                // indexOf is -1 and the whole string is styled.
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), (extraTexts[j].indexOf(":" )) + 1, extraTexts[j].length(), 0);
                spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_small)), (extraTexts[j].indexOf(":" )) + 1, extraTexts[j].length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.cool_grey_two)), (extraTexts[j].indexOf(":" )) + 1, extraTexts[j].length(), 0);
                txtDocName.setText(spannableString);
                txtDocName.setVisibility(View.VISIBLE);
                contentLayout.addView(docLayout);
            }

        }
    }

    /**
     * The host must be a MainActivity for the injection cast. This runs before onResume, whose
     * clear-and-refill replaces the rows added here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getAppComponent().inject(this);
        final Bundle arguments;
        arguments = getArguments();
        Selection = arguments.getInt("SELECTION", 1);
        populateDocumentList();
    }

    @Override
    public void onClick(View v) {
        // Pushes a new AppointmentCreateFragment through the main activity under the given tag.
        if (v.getId() == R.id.btnAppointment) {
            getMainActivity().navigateTo(new AppointmentCreateFragment(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dls_home, container, false);
        rootView.invalidate();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing is needed because onActivityCreated has already added rows before the first
        // onResume; without it, each resume would append another full copy.
        contentLayout.removeAllViews();
        contentLayout.requestLayout();
        populateDocumentList();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // contentLayout is set here, before onActivityCreated and onResume use it.
        contentLayout = rootView.findViewById(R.id.layoutContent);
    }
}
