/*
 * Drives a two-page survey pager on the completed step. When page 0 scrolls, it wires fifteen
 * radio buttons into three groups of five, giving each listener the fragment and the other four
 * buttons of its group. When page 1 scrolls, it enables the submit button only if the fragment's
 * flagA, flagB and flagC are all true. Selecting a page swaps the previous and next buttons and
 * updates an "n/2" label and the progress bar. All state lives on the fragment, which the
 * listeners read and write.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;

final class CompletedPageChangeListener implements ViewPager.OnPageChangeListener {
    final DischargeProcessCompletedFragment fragment;
    final ViewPager pager;
    final Button previousButton;
    final Button nextButton;
    final TextView pageLabel;
    final ProgressBar progressBar;

    CompletedPageChangeListener(DischargeProcessCompletedFragment fragment, ViewPager pager, Button previousButton, Button nextButton, TextView pageLabel, ProgressBar progressBar) {
        this.fragment = fragment;
        this.pager = pager;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pageLabel = pageLabel;
        this.progressBar = progressBar;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            // Precondition: child 0 of the pager is the page holding all fifteen rating buttons.
            // If that child is missing, getChildAt returns null.
            View secondFragment = pager.getChildAt(0);
            RadioButton one = secondFragment.findViewById(R.id.radioButton);
            RadioButton two = secondFragment.findViewById(R.id.radioButton2);
            RadioButton three = secondFragment.findViewById(R.id.radioButton3);
            RadioButton four = secondFragment.findViewById(R.id.radioButton4);
            RadioButton five = secondFragment.findViewById(R.id.radioButton5);

            // RatingOption1 to 4 uncheck the four buttons they receive. This makes five separate
            // buttons behave as one single-choice group without a RadioGroup.
            one.setOnClickListener(new RatingOption1Listener(fragment, two, three, four, five));
            two.setOnClickListener(new RatingOption2Listener(fragment, one, three, four, five));
            three.setOnClickListener(new RatingOption3Listener(fragment, one, two, four, five));
            four.setOnClickListener(new RatingOption4Listener(fragment, one, two, three, five));
            five.setOnClickListener(new SelectOptionFiveListener(fragment, one, two, three, four));

            //Secondary questions
            RadioButton k1 = secondFragment.findViewById(R.id.radioButton6);
            RadioButton k2 = secondFragment.findViewById(R.id.radioButton7);
            RadioButton k3 = secondFragment.findViewById(R.id.radioButton8);
            RadioButton k4 = secondFragment.findViewById(R.id.radioButton9);
            RadioButton k5 = secondFragment.findViewById(R.id.radioButton10);

            k1.setOnClickListener(new SelectOptionOneListener(fragment, k2, k3, k4, k5));
            k2.setOnClickListener(new DischargeOption2ClickListener(fragment, k1, k3, k4, k5));
            // In this group and the next, the clicked button's slot in the argument list is taken
            // by the group's first button. Each listener therefore still gets the four others; for
            // k3 the order is k2, k1, k4, k5.
            k3.setOnClickListener(new DischargeOption3ClickListener(fragment,k2,k1,k4,k5));
            k4.setOnClickListener(new DischargeOption4ClickListener(fragment,k2,k3,k1,k5));
            k5.setOnClickListener(new DischargeOption5ClickListener(fragment,k2,k3,k4,k1));

            RadioButton q1 = secondFragment.findViewById(R.id.radioButton11);
            RadioButton q2 = secondFragment.findViewById(R.id.radioButton12);
            RadioButton q3 = secondFragment.findViewById(R.id.radioButton13);
            RadioButton q4 = secondFragment.findViewById(R.id.radioButton14);
            RadioButton q5 = secondFragment.findViewById(R.id.radioButton15);

            q1.setOnClickListener(new SecondaryOption1ClickListener(fragment,q2,q3,q4,q5));
            q2.setOnClickListener(new SecondaryOption2ClickListener(fragment,q1,q3,q4,q5));
            q3.setOnClickListener(new SecondaryOption3ClickListener(fragment,q2,q1,q4,q5));
            q4.setOnClickListener(new SecondaryOption4ClickListener(fragment,q2,q3,q1,q5));
            q5.setOnClickListener(new SecondaryOption5ClickListener(fragment,q2,q3,q4,q1));

        }
        // The submit button's state is recomputed on each scroll callback at this position, from
        // flags set by the page 0 listeners.
        if (position == 1) {
            View secondFragment = pager.getChildAt(1);
            MultiLineText msgBox = secondFragment.findViewById(R.id.editTextTextMultiLine);
            Button surveyCompleteButton = secondFragment.findViewById(R.id.survey_complete_button);
            // The button may be absent from child 1, so both of its uses below are guarded by a
            // null check.
            if (surveyCompleteButton != null) {
                // Example: if flagA and flagB are true but flagC is false, the disabled background
                // is set and clicks are ignored. This lasts until flagC is true and another scroll
                // callback runs.
                if(fragment.flagA && fragment.flagB && fragment.flagC) {
                    // Context.getDrawable(int) needs API 21, which is why these callbacks carry
                    // the LOLLIPOP requirement.
                    Drawable drawable = fragment.getMainActivity().getDrawable(R.drawable.appointment_success_button_background);
                    surveyCompleteButton.setBackground(drawable);
                    surveyCompleteButton.setEnabled(true);
                }else{
                    Drawable drawable = fragment.getMainActivity().getDrawable(R.drawable.appointment_point_disable_button);
                    surveyCompleteButton.setBackground(drawable);
                    surveyCompleteButton.setEnabled(false);
                }
            }
            // textValueA (answer 4) is set before the submit listener is attached.
            fragment.textValueA = "Tahliye";
            if (surveyCompleteButton != null) {
                // The submit listener receives the multi-line text box along with the fragment.
                surveyCompleteButton.setOnClickListener(new SurveySubmitClickListener(fragment,msgBox));
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled. Page 0 has nothing before it and page 1 has nothing
        // after it.
        if (position == 0) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }

        // Positions are zero-based, so position 1 shows "2/2" and sets progress to 2. The total of
        // 2 is fixed here and is not read from the adapter.
        pageLabel.setText((position + 1) + "/" + 2);
        progressBar.setProgress(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
