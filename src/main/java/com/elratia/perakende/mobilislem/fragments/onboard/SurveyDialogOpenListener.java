/*
 * On click, sets selectedIndex to 1, may build and show a survey dialog, then navigates to the
 * main menu and hides the main activity's header. The dialog holds a ViewPager filled by
 * SurveyPagerAdapter, with back, next and close buttons wired to the page and close listeners.
 * Back starts hidden, and SurveyPageChangeListener toggles the buttons, the page label and the
 * progress bar as pages change.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;

import survey.SurveyPagerAdapter;

final class SurveyDialogOpenListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;

    SurveyDialogOpenListener(SubscriptionSummaryFragment fragment) {
        this.summaryFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SubscriptionSummaryFragment fragment = this.summaryFragment;
        // With 1, closing through SurveyCompleteClickListener only dismisses; its appointment
        // branch needs 2.
        fragment.selectedIndex = 1;
        // The survey dialog is only shown when no survey date is stored yet
        if (!fragment.preferences.contains("LAST_SURVEY_DATE_AFTER_MOBILE_SUBSCRIPTION")) {
            SubscriptionSummaryFragment fragment2 = this.summaryFragment;
            fragment2.getClass();
            // Kept on the fragment rather than locally because SurveyCompleteClickListener
            // dismisses it through fragment.dialog.
            fragment2.dialog = new Dialog(fragment2.getContext(), R.style.DialogStyle);
            fragment2.dialog.requestWindowFeature(1);
            fragment2.dialog.setContentView(R.layout.customer_survey_3);
            // Outside taps do not close it; closing goes through buttonKapat or a back press.
            fragment2.dialog.setCanceledOnTouchOutside(false);
            fragment2.dialog.getWindow().setBackgroundDrawableResource(17170445);
            Button btnGeri = (Button) fragment2.dialog.findViewById(R.id.btnGeri);
            Button btnNext = (Button) fragment2.dialog.findViewById(R.id.btnNext);
            Button buttonKapat = (Button) fragment2.dialog.findViewById(R.id.buttonKapat);
            TextView textView = (TextView) fragment2.dialog.findViewById(R.id.textView2);
            ProgressBar bar = (ProgressBar) fragment2.dialog.findViewById(R.id.progressBar);
            SurveyPagerAdapter adapter = new SurveyPagerAdapter(fragment2.getActivity(), 1);
            ViewPager viewPager = (ViewPager) fragment2.dialog.findViewById(R.id.viewpager);
            // Keeps neighbouring pages alive so SurveyPageChangeListener can reach the page views
            // by child index.
            viewPager.setOffscreenPageLimit(2);
            buttonKapat.setOnClickListener(new SurveyCompleteClickListener(fragment2));
            btnGeri.setVisibility(4);
            btnGeri.setOnClickListener(new PreviousPageClickListener(fragment2, viewPager));
            btnNext.setOnClickListener(new NextPageClickListener(fragment2, viewPager));
            viewPager.addOnPageChangeListener(new SurveyPageChangeListener(fragment2, viewPager, btnGeri, btnNext, textView, bar));
            viewPager.setAdapter(adapter);
            fragment2.dialog.getWindow().setLayout(-1, -1);
            fragment2.dialog.getWindow().setSoftInputMode(32);
            fragment2.dialog.show();
        }
        // Runs whether or not the dialog was built, so the main menu replaces the summary screen
        // in both cases.
        this.summaryFragment.getMainActivity().navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        this.summaryFragment.getMainActivity().headerText.setVisibility(8);
    }
}
