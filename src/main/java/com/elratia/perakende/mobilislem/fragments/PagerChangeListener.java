/*
 * Drives the three-page survey pager of MainMenuFragment. onPageScrolled, which the pager calls
 * repeatedly while a page moves, reads the views of the current position and writes results into
 * the fragment's shared fields. At position 0 it wires the answer radio buttons, at position 1 it
 * sets isPaymentVisible from the checkboxes, and at position 2 it enables the complete button from
 * the fragment's flags and rebuilds selectedAnswers. onPageSelected only updates the back and next
 * buttons, the "n/3" indicator and the progress bar. Position 2 depends on flags set earlier, so
 * they reflect the last scroll over positions 0 and 1.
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

final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final MainMenuFragment fragment;
    final ViewPager pager;
    /**
     * Only onPageSelected uses these navigation views; onPageScrolled works on the pager's
     * children.
     */
    final Button backButton;
    final Button nextButton;
    final TextView pageIndicator;
    final ProgressBar progressBar;

    PagerChangeListener(MainMenuFragment mainMenuFragment, ViewPager viewPager, Button bB, Button nB, TextView tV, ProgressBar pB) {
        this.fragment = mainMenuFragment;
        this.pager = viewPager;
        this.backButton = bB;
        this.nextButton = nB;
        this.pageIndicator = tV;
        this.progressBar = pB;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // This block runs on each scroll callback at position 0, so new listeners replace the old
        // ones every time. Buttons 1–5, 6–10 and 11–15 form three groups, and each listener gets
        // the other four buttons of its own group.
        if (position == 0) {
            // Takes the pager's child at index 0; fi1 and fi2 below are taken by index 1 and 2 in
            // the same way.
            View fi = pager.getChildAt(0);
            RadioButton rbButton1 = (RadioButton) fi.findViewById(R.id.radioButton);
            RadioButton rbButton2 = (RadioButton) fi.findViewById(R.id.radioButton2);
            RadioButton rbButton3 = (RadioButton) fi.findViewById(R.id.radioButton3);
            RadioButton rbButton4 = (RadioButton) fi.findViewById(R.id.radioButton4);
            RadioButton rbButton5 = (RadioButton) fi.findViewById(R.id.radioButton5);
            RadioButton rbButton6 = (RadioButton) fi.findViewById(R.id.radioButton6);
            RadioButton rbButton7 = (RadioButton) fi.findViewById(R.id.radioButton7);
            RadioButton rbButton8 = (RadioButton) fi.findViewById(R.id.radioButton8);
            RadioButton rbButton9 = (RadioButton) fi.findViewById(R.id.radioButton9);
            RadioButton rbButton10 = (RadioButton) fi.findViewById(R.id.radioButton10);
            RadioButton rbButton11 = (RadioButton) fi.findViewById(R.id.radioButton11);
            RadioButton rbButton12 = (RadioButton) fi.findViewById(R.id.radioButton12);
            RadioButton rbButton13 = (RadioButton) fi.findViewById(R.id.radioButton13);
            RadioButton rbButton14 = (RadioButton) fi.findViewById(R.id.radioButton14);
            RadioButton rbButton15 = (RadioButton) fi.findViewById(R.id.radioButton15);
            rbButton1.setOnClickListener(new MainMenuOptionOneListener(fragment, rbButton2,rbButton3,rbButton4,rbButton5));
            rbButton2.setOnClickListener(new MainMenuOptionTwoListener(fragment, rbButton1,rbButton3,rbButton4,rbButton5));
            rbButton3.setOnClickListener(new MainMenuLOption3Listener(fragment, rbButton1,rbButton2,rbButton4,rbButton5));
            rbButton4.setOnClickListener(new MainMenuLOption4Listener(fragment, rbButton1,rbButton2,rbButton3,rbButton5));
            rbButton5.setOnClickListener(new MainMenuLOption5Listener(fragment, rbButton1,rbButton2,rbButton3,rbButton4));
            rbButton6.setOnClickListener(new MainMenuMOption1Listener(fragment, rbButton7,rbButton8,rbButton9,rbButton10));
            rbButton7.setOnClickListener(new MainMenuMOption2Listener(fragment, rbButton6,rbButton8,rbButton9,rbButton10));
            rbButton8.setOnClickListener(new MainMenuMOption3Listener(fragment, rbButton7,rbButton6,rbButton9,rbButton10));
            rbButton9.setOnClickListener(new MainMenuChoice4ClickListener(fragment, rbButton7,rbButton8,rbButton6,rbButton10));
            rbButton10.setOnClickListener(new MainMenuChoice5ClickListener(fragment, rbButton7,rbButton8,rbButton9,rbButton6));
            rbButton11.setOnClickListener(new MainMenuSubChoice1ClickListener(fragment, rbButton12,rbButton13,rbButton14,rbButton15));
            rbButton12.setOnClickListener(new MainMenuSubChoice2ClickListener(fragment, rbButton11,rbButton13,rbButton14,rbButton15));
            rbButton13.setOnClickListener(new MainMenuSubChoice3ClickListener(fragment, rbButton12,rbButton11,rbButton14,rbButton15));
            rbButton14.setOnClickListener(new MainMenuRadioClickListener2(fragment, rbButton12,rbButton13,rbButton11,rbButton15));
            rbButton15.setOnClickListener(new MainMenuRadioClickListener(fragment, rbButton12,rbButton13,rbButton14,rbButton11));

        }
        if (position == 1) {
            final View fi1 = pager.getChildAt(1);
            // Page 1 clears the answer string. The page 2 block then rebuilds it on each of its
            // calls.
            fragment.selectedAnswers = "";
            EditText desc = (EditText) fi1.findViewById(R.id.survey_page2_other_description);
            CheckBox cb1 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb1);
            CheckBox cb2 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb2);
            CheckBox cb3 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb3);
            CheckBox cb4 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb4);
            CheckBox cb5 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb5);
            CheckBox cb6 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb6);
            CheckBox cb7 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb7);
            // desc is null-checked here before its IME action is set to Done.
            if(desc!=null){
                desc.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            // When cb7 is checked, the desc condition alone decides isPaymentVisible. Otherwise it
            // is true exactly when any of cb1 to cb6 is checked. For example, only cb3 checked
            // gives true, nothing checked gives false, and cb1 plus cb7 with a failing desc
            // condition gives false.
            if(!cb1.isChecked() && !cb2.isChecked() && !cb3.isChecked() && !cb4.isChecked() && !cb5.isChecked() && !cb6.isChecked() ){
                if(cb7.isChecked()){
                    if(android.support.v4.media.c_2.length(desc) > 0 || !desc.getText().toString().equals("")){
                        fragment.isPaymentVisible = true;
                    }else{
                        fragment.isPaymentVisible = false;
                    }
                } else {
                    fragment.isPaymentVisible = false;
                }
            }else{
                if(cb7.isChecked()){
                    if(android.support.v4.media.c_2.length(desc) > 0 || !desc.getText().toString().equals("")){
                        fragment.isPaymentVisible = true;
                    } else {
                        fragment.isPaymentVisible = false;
                    }
                } else {
                    fragment.isPaymentVisible = true;
                }
            }

            if(cb7!=null){
                // cb7 gets a listener built around desc, replaced on each call.
                cb7.setOnCheckedChangeListener(new EditTextEnableSwitchListener (desc));
            }
        }
        if (position == 2) {
            // Page 1's checkboxes and description are read again from child 1 to build the answer
            // string.
            View fi1 = pager.getChildAt(1);
            View fi2 = pager.getChildAt(2);

            final EditText desc = (EditText) fi1.findViewById(R.id.survey_page2_other_description);
            CheckBox cb1 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb1);
            CheckBox cb2 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb2);
            CheckBox cb3 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb3);
            CheckBox cb4 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb4);
            CheckBox cb5 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb5);
            CheckBox cb6 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb6);
            CheckBox cb7 = (CheckBox) fi1.findViewById(R.id.survey_page2_cb7);
            MultiLineText et = (MultiLineText) fi2.findViewById(R.id.editTextTextMultiLine);
            Button completeButton = (Button)fi2.findViewById(R.id.survey_complete_button);
            if(completeButton != null){

                // The complete button is enabled only when all four flags are true:
                // isContractsLoaded (set by the position 0 option listeners), isSurveyRequested,
                // isPaymentVisible (from the position 1 block) and isInvoiceVisible. If any is
                // false, it gets the disabled background and is disabled.
                if(fragment.isContractsLoaded && fragment.isSurveyRequested){
                    if(!fragment.isPaymentVisible){
                        completeButton.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(fragment.getContext()));
                        completeButton.setEnabled(false);
                    } else {
                        if(!fragment.isInvoiceVisible){
                            completeButton.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(fragment.getContext()));
                            completeButton.setEnabled(false);
                        }else{
                            completeButton.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(fragment.getContext()));
                            completeButton.setEnabled(true);
                        }
                    }
                } else {
                    completeButton.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(fragment.getContext()));
                    completeButton.setEnabled(false);
                }
            }

            // Rebuilt on each call as fixed labels in checkbox order, each followed by "-"; cb7
            // adds the description text instead of a label. For example, cb1 and cb3 checked gives
            // "FaturaOdeme-BilgiEdinme-", and cb7 alone with text "x" gives "x-".
            fragment.selectedAnswers = "";
            if (cb1.isChecked()) {
                fragment.selectedAnswers += "FaturaOdeme-";
            }
            if (cb2.isChecked()) {
                fragment.selectedAnswers += "TalepBirakma-";
            }
            if (cb3.isChecked()) {
                fragment.selectedAnswers += "BilgiEdinme-";
            }if (cb4.isChecked()) {
                fragment.selectedAnswers += "RandevuAlma-";
            }if (cb5.isChecked()) {
                fragment.selectedAnswers += "Tahliye-";
            }
            if (cb6.isChecked()) {
                fragment.selectedAnswers += "Abonelik-";
            }if (cb7.isChecked()) {
                fragment.selectedAnswers += desc.getText().toString()+ "-";
            }
            // A new ClickActionRouter with the fragment, the multi-line text field and action code
            // 0 replaces the complete button's listener on each call.
            completeButton.setOnClickListener(new ClickActionRouter(fragment,et,0));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            // INVISIBLE hides the button but keeps its space in the layout.
            backButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }

        // Shows a one-based page number, so position 1 gives "2/3"; the progress bar gets the same
        // value, from 1 to 3.
        pageIndicator.setText("" + (position + 1) + "/" + "3");
        progressBar.setProgress(position + 1);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
