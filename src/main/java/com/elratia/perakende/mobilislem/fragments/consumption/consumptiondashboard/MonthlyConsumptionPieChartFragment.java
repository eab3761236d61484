/*
 * Shows the month's consumption as a donut progress ring with a day count and totals, and picks
 * the ring colours by usage level. Callers switch the level with one of three state setters. Each
 * setter sets a colour pair, sets the progress to DatePickerUtils.monthProgressPercent() and
 * records a state code. The ring progress, texts and state code are saved to the instance Bundle
 * and restored in onCreateView, which replays the state setter for the saved code.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.migration.DatePickerUtils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.donutprogress.CircularProgressBar;

public class MonthlyConsumptionPieChartFragment extends Fragment {

  @BindView(R.id.tv_day_count)
  TextView tvDayCount;
  @BindView(R.id.tv_total_consumption_in_month)
  TextView tvTotalConsumptionInMonth;
  @BindView(R.id.tv_total_consumption_in_month_in_tl)
  TextView tvTotalConsumptionInMonthInTL;
  @BindView(R.id.donut_progress)
  CircularProgressBar mDonutProgress;

  /**
   * State code written by the setters and saved under STATE: 0 is medium, 1 is low, 2 is high.
   */
  private int state;
  /**
   * Cached so that a later onCreateView on the same instance returns the same view without
   * inflating or binding again.
   */
  private View rootView;


  public MonthlyConsumptionPieChartFragment() {
    // Required empty public constructor
  }

  /**
   * Needs the fragment attached, since getContext() supplies the colours, and needs onCreateView
   * to have bound mDonutProgress.
   */
  public void setHighUsageState() {
    mDonutProgress.setStartColor(ContextCompat.getColor(getContext(), R.color.reddish_orange));
    mDonutProgress.setEndColor(ContextCompat.getColor(getContext(), R.color.darkish_pink));
    mDonutProgress.setProgress(DatePickerUtils.monthProgressPercent());
    state = 2;
  }

  public void setLowUsageState() {
    mDonutProgress.setStartColor(ContextCompat.getColor(getContext(), R.color.kiwi));
    mDonutProgress.setEndColor(ContextCompat.getColor(getContext(), R.color.tree_green));
    mDonutProgress.setProgress(DatePickerUtils.monthProgressPercent());
    state = 1;
  }

  public void setMediumUsageState() {
    mDonutProgress.setStartColor(ContextCompat.getColor(getContext(), R.color.sunflower_yellow));
    mDonutProgress.setEndColor(ContextCompat.getColor(getContext(), R.color.orange_yellow));
    mDonutProgress.setProgress(DatePickerUtils.monthProgressPercent());
    state = 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_monthly_consumption_pie_chart, container, false);
      ButterKnife.bind(this, rootView);
    }

    if (savedInstanceState != null) {
      // A missing STATE key yields 0, which restores the medium state.
      int savedState = savedInstanceState.getInt("STATE", 0);
      float savedProgress = savedInstanceState.getFloat("PROGRESS");
      String savedDayCount = savedInstanceState.getString("DAY_COUNT");
      String savedMonthConsumption = savedInstanceState.getString("MONTH_TOTAL_CONSUMPTION" );
      String savedMonthConsumptionTL = savedInstanceState.getString("MONTH_TOTAL_CONSUMPTION_TL");

      // The ring animates to the saved progress, but the state setter below then sets it to the
      // current month percent.
      mDonutProgress.animateProgress(savedProgress);
      tvDayCount.setText(savedDayCount);
      tvTotalConsumptionInMonth.setText(savedMonthConsumption);
      tvTotalConsumptionInMonthInTL.setText(savedMonthConsumptionTL);

      switch (savedState) {
        case 0:
          setMediumUsageState();
          break;
        case 1:
          setLowUsageState();
          break;
        case 2:
          setHighUsageState();
          break;
        // Any unknown code falls back to medium, as code 0 does.
        default:
          setMediumUsageState();
          break;
      }

    }

    return rootView;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);

    // Reads the bound views, so it relies on onCreateView having run.
    outState.putInt("STATE", state);
    outState.putFloat("PROGRESS", mDonutProgress.getProgress());
    outState.putString("DAY_COUNT", tvDayCount.getText().toString());
    outState.putString("MONTH_TOTAL_CONSUMPTION", tvTotalConsumptionInMonth.getText().toString());
    outState.putString("MONTH_TOTAL_CONSUMPTION_TL", tvTotalConsumptionInMonthInTL.getText().toString());
  }
}
