/*
 * Builds a read-only list of text rows whose content depends on the integer "SELECTION" argument,
 * which is 1, 2 or 3 and defaults to 1. After injection in onActivityCreated, buildSelectionViews
 * loads the string arrays for that selection and inflates one row per entry into contentLayout.
 * onResume clears the rows and builds them again. Item rows split on "%" into a main line and a
 * sub line; extra rows use their first entry as a bold centered heading and style the text after
 * the first colon. Selection 3 adds a second section from the industrial arrays, and the
 * appointment button opens the appointment creation screen.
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

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

import javax.inject.Inject;

public class DLSWorkplaceFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    Context context;

    /**
     * Main rows for the current selection, each written as "main%sub" or just "main"; when
     * selection is 3 this is reassigned to the industrial array partway through
     * buildSelectionViews.
     */
    private String[] itemLabels;

    /**
     * Extra rows: entry 0 becomes a heading and later entries are restyled after their first
     * colon.
     */
    private String[] extraLines;

    /**
     * Assigned in onViewCreated; it must be set before buildSelectionViews runs, because every row
     * is added to it.
     */
    private LinearLayout contentLayout;
    @BindView(R.id.btnAppointment)
    Button btnAppointment;
    /**
     * Picks which set of arrays to show; it is read from the fragment arguments in
     * onActivityCreated.
     */
    private int selection;

    @Inject
    AppDataStore injectedDependency;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup v, Bundle state) {

        // Inflated without attaching; the fragment machinery adds the returned root to the
        // container.
        View root = inflater.inflate(R.layout.fragment_dls_workplace, v, false);
        return root;
    }

    @Override
    public final void onViewCreated(View v, @Nullable Bundle state) {

        super.onViewCreated(v, state);

        contentLayout = v.findViewById(R.id.layoutContent);

    }


    @Override
    public final void onResume() {

        super.onResume();

        // onActivityCreated already built the rows before the first onResume, so clearing here
        // keeps each row from appearing twice, and later resumes also start from an empty list.
        contentLayout.removeAllViews();
        contentLayout.requestLayout();

        buildSelectionViews();

    }

    @Override
    public final void onActivityCreated(@Nullable Bundle state) {

        super.onActivityCreated(state);

        ((MainActivity) getActivity()).getAppComponent().inject(this);

        // getArguments() is used without a null check, so arguments must have been set; a missing
        // key gives 1.
        selection = getArguments().getInt("SELECTION", 1);

        buildSelectionViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only appends rows to contentLayout and never clears it, so any caller that rebuilds must
     * clear it first, as onResume does.
     */
    private void buildSelectionViews() {

        // Registered again on each rebuild, where the new listener replaces the previous one.
        btnAppointment.setOnClickListener(this);

        // For any value other than 1, 2 or 3, both arrays keep whatever they held before.
        if (selection == 1) {

            itemLabels = getResources().getStringArray(R.array.have_subscription_workplace_array);

            extraLines = getResources().getStringArray(R.array.have_subscription_workplace_array_extra);

        } else if (selection == 2) {

            itemLabels = getResources().getStringArray(R.array.not_have_subscription_workplace_array);

            extraLines = getResources().getStringArray(R.array.not_have_subscription_workplace_array_extra);

        } else if (selection == 3) {

            itemLabels = getResources().getStringArray(R.array.need_extra_document_workplace_array);

            extraLines = getResources().getStringArray(R.array.need_extra_document_workplace_array_extra);
        }

        for (int i = 0; i < itemLabels.length; i++) {

            // For example, "Title%Detail" gives ["Title", "Detail"] and shows the sub line, while
            // "Title" alone gives one element and hides it.
            String[] labels = itemLabels[i].split("%");

            // Inflated with no parent, so the row root's layout attributes are not applied, and
            // addView gives it default layout params.
            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);

            MyTextView lbChkText = v.findViewById(R.id.chkText);
            MyTextView lbSubText = v.findViewById(R.id.chkSubText);
            MyTextView lbTextExtra = v.findViewById(R.id.chkTextExtra);

            // Item rows use only the main text view and the sub text view.
            lbTextExtra.setVisibility(View.GONE);
            lbChkText.setText(labels[0]);

            if (labels.length > 1) {
                lbSubText.setVisibility(View.VISIBLE);
                lbSubText.setText(labels[1]);
            } else {
                lbSubText.setVisibility(View.GONE);
            }

            contentLayout.addView(v);
        }

        // Extra rows come after all item rows, in array order.
        for (int i = 0; i < extraLines.length; i++) {

            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);

            MyTextView lbSubText = v.findViewById(R.id.chkSubText);
            MyTextView lbChkText = v.findViewById(R.id.chkText);
            MyTextView lbTextExtra = v.findViewById(R.id.chkTextExtra);

            lbSubText.setVisibility(View.GONE);

            // Entry 0 is a heading: the icon is hidden, the whole text is bold, and it is centered
            // in the extra text view with the main line hidden.
            if (i == 0) {

                CardView cardIcon = v.findViewById(R.id.icon);
                cardIcon.setVisibility(View.GONE);

                SpannableString s = new SpannableString(extraLines[0]);

                s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                ((ViewGroup.MarginLayoutParams) lbTextExtra.getLayoutParams())
                        .setMarginStart(0);

                // The start margin was set to 0 just above, so centering is measured from the
                // row's start edge.
                lbTextExtra.setText(s);

                lbTextExtra.setTextSize(14);
                lbTextExtra.setGravity(Gravity.CENTER);
                lbTextExtra.setVisibility(View.VISIBLE);

                lbChkText.setVisibility(View.GONE);

                contentLayout.addView(v);

            } else {

                lbTextExtra.setVisibility(View.GONE);

                SpannableString s = new SpannableString(extraLines[i]);

                // Styling starts one index past the first colon. For "Tax no: 12" the colon is at
                // index 6, so indices 7 to the end become italic, small and grey while "Tax no:"
                // keeps the default look. Without a colon, indexOf returns -1 and the spans cover
                // the whole text.
                s.setSpan(new StyleSpan(Typeface.ITALIC), extraLines[i].indexOf(":") + 1, extraLines[i].length(), 0); //for italics
                s.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_small)),
                        extraLines[i].indexOf(":") + 1,
                        extraLines[i].length(), 0); // set size

                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cool_grey_two)),
                        extraLines[i].indexOf(":") + 1,
                        extraLines[i].length(), 0);// set color

                // Non-heading extra rows show the styled text in the main text view, with the
                // extra view and the sub line hidden.
                lbChkText.setText(s);

                lbChkText.setVisibility(View.VISIBLE);

                contentLayout.addView(v);
            }

        }

        // Selection 3 appends a second section and reuses both fields, so afterwards they hold the
        // industrial arrays rather than the ones chosen above.
        if (selection == 3) {

            itemLabels = getResources().getStringArray(R.array.need_extra_document_workplace_array_industrial);

            extraLines = getResources().getStringArray(R.array.need_extra_document_workplace_array_industrial_extra);

            for (int i = 0; i < itemLabels.length; i++) {

                String[] labels = itemLabels[i].split("%");

                View v = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);

                MyTextView lbChkText = v.findViewById(R.id.chkText);
                MyTextView lbSubText = v.findViewById(R.id.chkSubText);
                MyTextView lbTextExtra = v.findViewById(R.id.chkTextExtra);

                // Unlike the first item loop, entry 0 here is a bold centered heading built only
                // from the text before any "%".
                if (i == 0) {
                    CardView cardIcon = v.findViewById(R.id.icon);
                    cardIcon.setVisibility(View.GONE);

                    SpannableString s = new SpannableString(labels[0]);

                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                    ((ViewGroup.MarginLayoutParams) lbTextExtra.getLayoutParams())
                            .setMarginStart(0);

                    lbTextExtra.setText(s);
                    lbTextExtra.setTextSize(14);
                    lbTextExtra.setGravity(Gravity.CENTER);
                    lbTextExtra.setVisibility(View.VISIBLE);
                    lbChkText.setVisibility(View.GONE);
                    lbSubText.setVisibility(View.GONE);
                    contentLayout.addView(v);
                } else {
                    lbTextExtra.setVisibility(View.GONE);

                    lbChkText.setText(labels[0]);

                    if (labels.length > 1) {


                        lbSubText.setVisibility(View.VISIBLE);
                        lbSubText.setText(labels[1]);
                    } else {
                        lbSubText.setVisibility(View.GONE);
                    }
                    contentLayout.addView(v);
                }


            }

            // Uses the same styling as the earlier extra loop; the spans are added in a different
            // order but cover the same range.
            for (int i = 0; i < extraLines.length; i++) {

                View v = getActivity().getLayoutInflater().inflate(R.layout.layout_document_list_selection_chk, null);

                MyTextView lbSubText = v.findViewById(R.id.chkSubText);
                MyTextView lbChkText = v.findViewById(R.id.chkText);
                MyTextView lbTextExtra = v.findViewById(R.id.chkTextExtra);

                lbSubText.setVisibility(View.GONE);

                if (i == 0) {

                    CardView cardIcon = v.findViewById(R.id.icon);

                    cardIcon.setVisibility(View.GONE);

                    SpannableString s = new SpannableString(extraLines[0]);

                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                    ((ViewGroup.MarginLayoutParams) lbTextExtra.getLayoutParams())
                            .setMarginStart(0);

                    lbTextExtra.setText(s);

                    lbTextExtra.setTextSize(14);
                    lbTextExtra.setGravity(Gravity.CENTER);
                    lbTextExtra.setVisibility(View.VISIBLE);

                    lbChkText.setVisibility(View.GONE);

                    contentLayout.addView(v);

                } else {

                    lbTextExtra.setVisibility(View.GONE);

                    SpannableString s = new SpannableString(extraLines[i]);

                    s.setSpan(new StyleSpan(Typeface.ITALIC), extraLines[i].indexOf(":") + 1, extraLines[i].length(), 0); //for italics
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cool_grey_two)), extraLines[i].indexOf(":") + 1, extraLines[i].length(), 0);// set color
                    s.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_small)), extraLines[i].indexOf(":") + 1, extraLines[i].length(), 0); // set size

                    lbChkText.setText(s);
                    lbChkText.setVisibility(View.VISIBLE);

                    contentLayout.addView(v);
                }
            }

        }

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {


            // Only the appointment button registers this fragment as its click listener.
            case R.id.btnAppointment: {



                AppointmentCreateFragment appCreate = new AppointmentCreateFragment();
                // Opens a new AppointmentCreateFragment through MainActivity under a fixed tag.
                getMainActivity().navigateTo(appCreate, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                break;
            }
        }
    }
}
