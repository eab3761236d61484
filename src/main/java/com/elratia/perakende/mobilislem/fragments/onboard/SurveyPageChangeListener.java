/*
 * Wires the survey pager's first two pages and keeps its navigation in step. onPageSelected shows
 * back or next by position and updates the page label and progress bar. At position 0,
 * onPageScrolled finds fifteen radio buttons in three groups of five and gives each a click
 * listener holding the fragment and the group's other four buttons; RadioResetClickListener uses
 * these to uncheck the rest and record an answer. At position 1 it enables the complete button
 * only when answer6Set, answer7Set and answer8Set are all true, sets answer4 and routes the button
 * to ClickActionRouter.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.ClickActionRouter;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;

final class SurveyPageChangeListener implements ViewPager.OnPageChangeListener {
    final SubscriptionSummaryFragment summaryFragment;
    /**
     * Source of the page views, which this listener reads by child index rather than by adapter
     * position.
     */
    final ViewPager pager;
    final Button previousButton;
    final Button nextButton;
    /**
     * Shows position+1 over a fixed 2, e.g. '1/2' on page 0.
     */
    final TextView pageLabel;

    /**
     * Set to position+1: 1 on page 0 and 2 on page 1.
     */
    final ProgressBar progressBar;

    SurveyPageChangeListener(SubscriptionSummaryFragment fragment, ViewPager viewPager, Button btnGeri, Button btnNext, TextView textView, ProgressBar bar) {
        this.summaryFragment = fragment;
        this.pager = viewPager;
        this.previousButton = btnGeri;
        this.nextButton = btnNext;
        this.pageLabel = textView;
        this.progressBar = bar;
    }

    /**
     * Scroll state is unused; all wiring happens in onPageScrolled.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Fires repeatedly while the pager scrolls, so the listeners below are rebuilt on every call;
     * setOnClickListener replaces the previous listener, so none accumulate.
     */
    @Override
    @RequiresApi(api = 21)
    public final void onPageScrolled(int i, float f, int i2) {
        // i is the leftmost visible position, so this block also runs while dragging from page 0
        // towards page 1.
        if (i == 0) {
            SubscriptionSummaryFragment fragment = this.summaryFragment;
            // Takes page 0's layout as child index 0, relying on child order matching page order.
            View view = this.pager.getChildAt(0);
            fragment.getClass();
            // A missing id gives null, and its setOnClickListener call below would then throw.
            RadioButton first_option = (RadioButton) view.findViewById(R.id.radioButton);
            RadioButton second_option = (RadioButton) view.findViewById(R.id.radioButton2);
            RadioButton third_option = (RadioButton) view.findViewById(R.id.radioButton3);
            RadioButton fourth_option = (RadioButton) view.findViewById(R.id.radioButton4);
            RadioButton fifth_option = (RadioButton) view.findViewById(R.id.radioButton5);
            RadioButton ask5_button1 = (RadioButton) view.findViewById(R.id.radioButton6);
            RadioButton ask5_button2 = (RadioButton) view.findViewById(R.id.radioButton7);
            RadioButton ask5_button3 = (RadioButton) view.findViewById(R.id.radioButton8);
            RadioButton ask5_button4 = (RadioButton) view.findViewById(R.id.radioButton9);
            RadioButton ask5_button5 = (RadioButton) view.findViewById(R.id.radioButton10);
            RadioButton ask6_button1 = (RadioButton) view.findViewById(R.id.radioButton11);
            RadioButton ask6_button2 = (RadioButton) view.findViewById(R.id.radioButton12);
            RadioButton ask6_button3 = (RadioButton) view.findViewById(R.id.radioButton13);
            RadioButton ask6_button4 = (RadioButton) view.findViewById(R.id.radioButton14);
            RadioButton ask6_button5 = (RadioButton) view.findViewById(R.id.radioButton15);
            // Each answer's listener gets the fragment and the other answers of the same question
            first_option.setOnClickListener(
                    new SubscriptionOption1ClickListener(
                            fragment,
                            second_option,
                            third_option,
                            fourth_option,
                            fifth_option
                    )
            );
            second_option.setOnClickListener(
                    new SubscriptionOption2ClickListener(
                            fragment,
                            first_option,
                            third_option,
                            fourth_option,
                            fifth_option
                    )
            );
            third_option.setOnClickListener(
                    new SubscriptionOptionThreeListener(
                            fragment,
                            first_option,
                            second_option,
                            fourth_option,
                            fifth_option
                    )
            );
            fourth_option.setOnClickListener(
                    new SubscriptionOptionFourListener(
                            fragment,
                            first_option,
                            second_option,
                            third_option,
                            fifth_option
                    )
            );
            fifth_option.setOnClickListener(
                    new SummaryOptionFiveClickListener(
                            fragment,
                            first_option,
                            second_option,
                            third_option,
                            fourth_option
                    )
            );
            // Second group: each listener again gets the other four buttons of the group, though
            // the order varies, e.g. the third button passes 2, 1, 4, 5.
            ask5_button1.setOnClickListener(
                    new SummaryOptionOneClickListener(
                            fragment,
                            ask5_button2,
                            ask5_button3,
                            ask5_button4,
                            ask5_button5
                    )
            );
            ask5_button2.setOnClickListener(
                    new SummaryOptionTwoClickListener(
                            fragment,
                            ask5_button1,
                            ask5_button3,
                            ask5_button4,
                            ask5_button5
                    )
            );
            ask5_button3.setOnClickListener(
                    new SummaryOptionGThreeClickListener(
                            fragment,
                            ask5_button2,
                            ask5_button1,
                            ask5_button4,
                            ask5_button5
                    )
            );
            ask5_button4.setOnClickListener(
                    new SummaryOptionGFourClickListener(
                            fragment,
                            ask5_button2,
                            ask5_button3,
                            ask5_button1,
                            ask5_button5
                    )
            );
            ask5_button5.setOnClickListener(
                    new SummaryOptionGFiveClickListener(
                            fragment,
                            ask5_button2,
                            ask5_button3,
                            ask5_button4,
                            ask5_button1
                    )
            );
            // Third group; its fifth button uses RadioResetClickListener, which records answer3 as
            // 5 and sets answer8Set, one of the flags the complete button on page 1 waits for.
            ask6_button1.setOnClickListener(
                    new SummaryOptionHOneClickListener(
                            fragment,
                            ask6_button2,
                            ask6_button3,
                            ask6_button4,
                            ask6_button5
                    )
            );
            ask6_button2.setOnClickListener(
                    new SummaryOptionHTwoClickListener(
                            fragment,
                            ask6_button1,
                            ask6_button3,
                            ask6_button4,
                            ask6_button5
                    )
            );
            ask6_button3.setOnClickListener(
                    new SummaryOptionHThreeClickListener(
                            fragment,
                            ask6_button2,
                            ask6_button1,
                            ask6_button4,
                            ask6_button5
                    )
            );
            ask6_button4.setOnClickListener(
                    new SummaryOptionHFourClickListener(
                            fragment,
                            ask6_button2,
                            ask6_button3,
                            ask6_button1,
                            ask6_button5
                    )
            );
            ask6_button5.setOnClickListener(
                    new RadioResetClickListener(
                            fragment,
                            ask6_button2,
                            ask6_button3,
                            ask6_button4,
                            ask6_button1
                    )
            );
        }
        // Reached when page 1 is the leftmost visible page, e.g. once the pager settles on it.
        if (i == 1) {
            SubscriptionSummaryFragment fragment4 = this.summaryFragment;
            // Uses the same index-for-position assumption as page 0: child 1 is taken as page 1's
            // layout.
            View view4 = this.pager.getChildAt(1);
            fragment4.getClass();
            MultiLineText multiLineText = (MultiLineText) view4.findViewById(R.id.editTextTextMultiLine);
            Button survey_complete_button = (Button) view4.findViewById(R.id.survey_complete_button);
            // The complete button is null-checked here and again before its click is wired; the
            // text field is passed on unchecked.
            if (survey_complete_button != null) {
                // All three flags must be true, e.g. answer8Set still false keeps the button grey
                // and disabled. The check reruns only on a later scroll callback at position 1.
                if (fragment4.answer6Set && fragment4.answer7Set && fragment4.answer8Set) {
                    survey_complete_button.setBackground(fragment4.getMainActivity().getDrawable(R.drawable.appointment_success_button_background));
                    survey_complete_button.setEnabled(true);
                } else {
                    survey_complete_button.setBackground(fragment4.getMainActivity().getDrawable(R.drawable.appointment_point_disable_button));
                    survey_complete_button.setEnabled(false);
                }
            }
            // Overwritten with this fixed value on every call at position 1.
            fragment4.answer4 = "Abonelik";
            if (survey_complete_button != null) {
                // A fresh ClickActionRouter holding the fragment, the text field and 5 replaces
                // the previous listener on each call.
                survey_complete_button.setOnClickListener(new ClickActionRouter(fragment4, multiLineText, 5));
            }

        }
    }

    /**
     * Toggles back and next for the two positions, then updates the label and progress for any
     * position.
     */
    @Override
    @RequiresApi(api = 21)
    public final void onPageSelected(int i) {
        // 4 is View.INVISIBLE, so the hidden button keeps its space; positions beyond 1 change
        // neither button.
        if (i == 0) {
            this.previousButton.setVisibility(4);
            this.nextButton.setVisibility(0);
        } else if (i == 1) {
            this.previousButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(4);
        }
        // For example, position 1 gives '2/2' and progress 2; the total of 2 is fixed in the
        // string and not read from the adapter.
        this.pageLabel.setText((i + 1) + "/2");
        this.progressBar.setProgress(i + 1);
    }
}
