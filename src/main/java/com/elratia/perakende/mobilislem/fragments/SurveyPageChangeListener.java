/*
 * onPageScrolled fires many times during each drag or settle. On every call it finds the views of
 * the reported page again through pager.getChildAt and attaches new listeners, so running it
 * repeatedly does no harm. It treats pager child i as survey page i. The survey flags, errorText
 * and mActivity live on Fragment_other_menu and are shared with the radio and checkbox listeners
 * and with SurveySubmitListener. onPageSelected alone drives the navigation buttons, the counter
 * and the progress bar.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;

/**
 * Drives the three-page survey pager. Page 0 wires three radio groups, page 1 computes fourthSurveyFlag from
 * its checkboxes, and page 2 sets the submit button and collects the chosen reasons. It also
 * updates the navigation buttons, the counter and the progress bar.
 */
final class SurveyPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Holds the survey state these callbacks read and write: the four flags, errorText and
     * mActivity.
     */
    final Fragment_other_menu fragment;

    final ViewPager pager;

    /**
     * These navigation and progress views are updated only in onPageSelected.
     */
    final Button prevButton;

    final Button nextButton;

    final TextView pageCounter;

    final ProgressBar progressBar;

    SurveyPageChangeListener(Fragment_other_menu fragment, ViewPager pager, Button prevButton, Button nextButton, TextView pageCounter, ProgressBar progressBar) {
        this.fragment = fragment;
        this.pager = pager;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.pageCounter = pageCounter;
        this.progressBar = progressBar;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so a drag from page 0 toward page 1 reports 0 and
        // wires up page 0 again on every frame.
        if (position == 0) {
            View currentPage = this.pager.getChildAt(0);
            Fragment_other_menu block = fragment;
            block.getClass();
            // There are fifteen radio buttons, five per question: 1 to 5, 6 to 10 and 11 to 15.
            final RadioButton radio1 = (RadioButton) currentPage.findViewById(R.id.radioButton);
            final RadioButton radio2 = (RadioButton) currentPage.findViewById(R.id.radioButton2);
            final RadioButton radio3 = (RadioButton) currentPage.findViewById(R.id.radioButton3);
            final RadioButton radio4 = (RadioButton) currentPage.findViewById(R.id.radioButton4);
            RadioButton radio5 = (RadioButton) currentPage.findViewById(R.id.radioButton5);
            RadioButton radio6 = (RadioButton) currentPage.findViewById(R.id.radioButton6);
            final RadioButton radio7 = (RadioButton) currentPage.findViewById(R.id.radioButton7);
            final RadioButton radio8 = (RadioButton) currentPage.findViewById(R.id.radioButton8);
            final RadioButton radio9 = (RadioButton) currentPage.findViewById(R.id.radioButton9);
            final RadioButton radio10 = (RadioButton) currentPage.findViewById(R.id.radioButton10);
            RadioButton radio11 = (RadioButton) currentPage.findViewById(R.id.radioButton11);
            final RadioButton radio12 = (RadioButton) currentPage.findViewById(R.id.radioButton12);
            final RadioButton radio13 = (RadioButton) currentPage.findViewById(R.id.radioButton13);
            final RadioButton radio14 = (RadioButton) currentPage.findViewById(R.id.radioButton14);
            final RadioButton radio15 = (RadioButton) currentPage.findViewById(R.id.radioButton15);

            // Each question's five options: selecting one clears the other four.
            radio1.setOnClickListener(new OtherMenuOption1Listener(block, radio2, radio3, radio4, radio5));
            radio2.setOnClickListener(new OtherMenuOption2Listener(block, radio1, radio3, radio4, radio5));
            radio3.setOnClickListener(new OtherMenuOption3Listener(block, radio1, radio2, radio4, radio5));
            radio4.setOnClickListener(new OtherMenuHOption4Listener(block, radio1, radio2, radio3, radio5));
            radio5.setOnClickListener(new OtherMenuHOption5Listener(block, radio1, radio2, radio3, radio4));

            // For the second question, each listener gets the other four buttons of its group, in
            // varying order.
            radio6.setOnClickListener(new OtherMenuIOption1Listener(block, radio7, radio8, radio9, radio10));
            radio7.setOnClickListener(new OtherMenuIOption2Listener(block, radio6, radio8, radio9, radio10));
            radio8.setOnClickListener(new OtherMenuIOption3Listener(block, radio7, radio6, radio9, radio10));
            radio9.setOnClickListener(new OtherMenuIOption4Listener(block, radio7, radio8, radio6, radio10));
            radio10.setOnClickListener(new OtherMenuSecondaryChoiceClickListener(block, radio7, radio8, radio9, radio6));

            // The third question follows the same pattern with buttons 11 to 15.
            radio11.setOnClickListener(new OtherMenuChoice1ClickListener(block, radio12, radio13, radio14, radio15));
            radio12.setOnClickListener(new OtherMenuChoice2ClickListener(block, radio11, radio13, radio14, radio15));
            radio13.setOnClickListener(new OtherMenuChoice3ClickListener(block, radio12, radio11, radio14, radio15));
            radio14.setOnClickListener(new OtherMenuChoice4ClickListener(block, radio12, radio13, radio11, radio15));
            radio15.setOnClickListener(new OtherMenuRadioClickListener(block, radio12, radio13, radio14, radio11));
        }
        // This is reached while page 1 is settled and also while dragging from page 1 toward page
        // 2, so the values read here are current when page 2 appears.
        if (position == 1) {
            View currentPage = this.pager.getChildAt(1);
            Fragment_other_menu block = fragment;
            // errorText is cleared on page 1 and rebuilt on page 2, so it matches the checkboxes
            // as of the latest page-2 callback.
            block.errorText = "";
            final EditText otherDescription = (EditText) currentPage.findViewById(R.id.survey_page2_other_description);
            // The checkboxes are read rather than listened to, so fourthSurveyFlag changes only
            // when a scroll callback runs for page 1, not when a box is toggled.
            final CheckBox checkBox1 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb1);
            final CheckBox checkBox2 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb2);
            final CheckBox checkBox3 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb3);
            final CheckBox checkBox4 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb4);
            final CheckBox checkBox5 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb5);
            final CheckBox checkBox6 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb6);
            final CheckBox checkBox7 = (CheckBox) currentPage.findViewById(R.id.survey_page2_cb7);

            if (otherDescription != null) {
                // Gives the description field a Done action on the keyboard.
                otherDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            // fourthSurveyFlag is true when one of boxes 1 to 6 is checked and box 7 is not. When box 7 is
            // checked, fourthSurveyFlag is true only if the description check passes, whatever the other
            // boxes are. With nothing checked it is false.
            if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked() && !checkBox4.isChecked() && !checkBox5.isChecked() && !checkBox6.isChecked()) {
                if (checkBox7.isChecked()) {
                    if (android.support.v4.media.c_2.length(otherDescription) > 0 || !otherDescription.getText().toString().equals("")) {
                        // For example, box 3 alone gives true, box 3 plus box 7 with typed text
                        // gives true, and nothing checked gives false.
                        block.fourthSurveyFlag = true;
                    } else {
                        block.fourthSurveyFlag = false;
                    }
                } else {
                    block.fourthSurveyFlag = false;
                }
            } else if (checkBox7.isChecked()) {
                if (android.support.v4.media.c_2.length(otherDescription) > 0 || !otherDescription.getText().toString().equals("")) {
                    block.fourthSurveyFlag = true;
                } else {
                    block.fourthSurveyFlag = false;
                }
            } else {
                block.fourthSurveyFlag = true;
            }

            // The listener is attached again on every callback; setOnCheckedChangeListener
            // replaces the previous one, so only one is ever active.
            if (checkBox7 != null) {
                checkBox7.setOnCheckedChangeListener(new EditTextEnableListener(otherDescription));
            }
        }
        if (position == 2) {
            View currentPage = this.pager.getChildAt(2);
            // Page 2 reads page 1's checkboxes and description through child 1, so page 1 must
            // still be attached. ViewPager's default offscreen limit of 1 keeps a neighbouring
            // page alive.
            View currentPageSecond = this.pager.getChildAt(1);
            Fragment_other_menu block = fragment;
            block.getClass();
            final EditText otherDescription = (EditText) currentPageSecond.findViewById(R.id.survey_page2_other_description);
            final CheckBox checkBox1 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb1);
            final CheckBox checkBox2 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb2);
            final CheckBox checkBox3 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb3);
            final CheckBox checkBox4 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb4);
            final CheckBox checkBox5 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb5);
            final CheckBox checkBox6 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb6);
            final CheckBox checkBox7 = (CheckBox) currentPageSecond.findViewById(R.id.survey_page2_cb7);
            // The multi-line text is only passed on to SurveySubmitListener; nothing reads it
            // here.
            final MultiLineText textSurvey = (MultiLineText) currentPage.findViewById(R.id.editTextTextMultiLine);
            Button submitButton = (Button) currentPage.findViewById(R.id.survey_complete_button);
            if (submitButton != null) {
                // Submit is enabled only when firstSurveyFlag, secondSurveyFlag, thirdSurveyFlag and fourthSurveyFlag are all true.
                // Otherwise it is disabled and shown with the disabled background.
                if (block.firstSurveyFlag && block.secondSurveyFlag && block.thirdSurveyFlag && block.fourthSurveyFlag) {
                    // Context.getDrawable(int) needs API 21, which is why the method is annotated
                    // @RequiresApi(LOLLIPOP).
                    submitButton.setBackground(block.mActivity.getDrawable(R.drawable.appointment_success_button_background));
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setBackground(block.mActivity.getDrawable(R.drawable.appointment_point_disable_button));
                    submitButton.setEnabled(false);
                }
            }

            // Collect the checked usage reasons as a dash-separated list.
            block.errorText = "";
            // The order follows the box number. For example, boxes 1, 4 and 7 with description "x"
            // give "FaturaOdeme-RandevuAlma-x-", ending in a dash.
            if (checkBox1.isChecked()) {
                block.errorText = block.errorText + "FaturaOdeme-";
            }
            if (checkBox2.isChecked()) {
                block.errorText = block.errorText + "TalepBirakma-";
            }
            if (checkBox3.isChecked()) {
                block.errorText = block.errorText + "BilgiEdinme-";
            }
            if (checkBox4.isChecked()) {
                block.errorText = block.errorText + "RandevuAlma-";
            }
            if (checkBox5.isChecked()) {
                block.errorText = block.errorText + "Tahliye-";
            }
            if (checkBox6.isChecked()) {
                block.errorText = block.errorText + "Abonelik-";
            }
            if (checkBox7.isChecked()) {
                block.errorText = block.errorText + otherDescription.getText().toString() + "-";
            }

            // A new SurveySubmitListener is attached on each page-2 callback, and the latest one
            // replaces the earlier ones.
            submitButton.setOnClickListener(new SurveySubmitListener(block, textSurvey));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onPageSelected(int position) {
        if (position == 0) {
            // Prev is made INVISIBLE rather than GONE on the first page, so it keeps its slot in
            // the layout.
            this.prevButton.setVisibility(View.INVISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.INVISIBLE);
        }
        // The counter and progress are 1-based: index 1 shows "2/3" with progress 2, and the last
        // page reaches 3.
        this.pageCounter.setText((position + 1) + "/3");
        this.progressBar.setProgress(position + 1);
    }

    /**
     * Scroll state changes need no handling; all the work is done in the other two callbacks.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
