/*
 * Shows inductive and capacitive reactive consumption rates as two percentage bars, colouring each
 * red or green by limits that depend on the connection power band, and pops up an info marker for
 * either kind. setRateModel stores the model and, once onCreateView has bound the views, picks a
 * colour per rate and hands the rounded value to the update methods. onResume replays the stored
 * model, so a model set before the view exists is drawn later. Each update posts a
 * ProgressBarWidthRunnable that sizes the bar after layout, and writes the percent label at once.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.ReactiveRateModel;

import chartmarker.ChartMarker;

public class MonthlyConsumptionReactiveFragment extends Fragment {

    @BindView(R.id.inductive_progress)
    RelativeLayout rlInductiveProgress;
    @BindView(R.id.capacitive_progress)
    RelativeLayout rlCapacitiveProgress;

    @BindView(R.id.inductive_progress_value)
    TextView tvInductiveProgressValue;
    @BindView(R.id.capacitive_progress_value)
    TextView tvCapacitiveValue;

    /**
     * Kept so onResume can redraw the bars after setRateModel was called before the views were
     * bound.
     */
    private ReactiveRateModel rateModel;


    @OnClick(R.id.inductive_consumption_info_button)
    public void onClickInductiveConsumption(View view) {
        // Inflated with a null root because the marker builder takes the view as its content
        // rather than adding it to a parent here.
        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_left, null);
        TextView tvInfoTitle = (TextView) customView.findViewById(R.id.title);
        tvInfoTitle.setText(R.string.inductive_consumption);

        // The marker is anchored to the tapped info button, drawn toward the end side with an
        // arrow, and closes when the user touches outside it.
        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(view);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.END);
        markerBuilder.showArrow();
        markerBuilder.text(R.string.inductive_consumption_text);
        markerBuilder.contentView(customView);
        markerBuilder.dismissOnOutsideTouch();
        markerBuilder.build().show();
    }

    @OnClick(R.id.capacitive_consumption_info_button)
    public void onClickCapacitiveConsumption(View view) {
        // Same popup as the inductive one, differing only in the title and body strings.
        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_left, null);
        TextView tvInfoTitle = (TextView) customView.findViewById(R.id.title);
        tvInfoTitle.setText(R.string.capacitive_consumption);
        ChartMarker.ChartMarkerBuilder markerBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        markerBuilder.anchorView(view);
        markerBuilder.backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null));
        markerBuilder.gravity(Gravity.END);
        markerBuilder.showArrow();
        markerBuilder.text(R.string.capacitive_consumption_text);
        markerBuilder.contentView(customView);
        markerBuilder.dismissOnOutsideTouch();
        markerBuilder.build().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_consumption_reactive, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached model; nothing happens if no model has been set yet.
        if (rateModel != null) {
            setRateModel(rateModel);
        }
    }

    public final void setRateModel(ReactiveRateModel rateModel) {
        this.rateModel = rateModel;
        // Before binding the model is only stored, and onResume draws it later.
        if (rlCapacitiveProgress == null)
            return;

        if (rateModel != null) {
            float capasitiveRate = rateModel.getCapacitiveRate();
            float inductiveRate = rateModel.getInductiveRate();
            float connectionPower = rateModel.getConnectionPower();

            // Band from 9.01 up to 16: capacitive above 20 or inductive above 33 is red. For power
            // 12, capacitive 20.4 is green and shows "%20", while inductive 33.6 is red and shows
            // "%34". Power below 9.01 matches neither band, so the bars keep whatever they showed
            // before.
            if (connectionPower >= 9.01f && connectionPower < 16f) {
                if (capasitiveRate > 20) {
                    updateCapacitiveProgress(Math.round(capasitiveRate), R.drawable.gradient_red);
                } else {
                    updateCapacitiveProgress(Math.round(capasitiveRate), R.drawable.gradient_green);
                }

                if (inductiveRate > 33) {
                    updateInductiveProgress(Math.round(inductiveRate), R.drawable.gradient_red);
                } else {
                    updateInductiveProgress(Math.round(inductiveRate), R.drawable.gradient_green);
                }
            }

            // Band from 16 up uses the lower limits 15 and 20. Capacitive 15.3 is red yet shows
            // "%15", because the check uses the unrounded rate.
            if (connectionPower >= 16f) {

                if (capasitiveRate > 15) {
                    updateCapacitiveProgress(Math.round(capasitiveRate), R.drawable.gradient_red);
                } else {
                    updateCapacitiveProgress(Math.round(capasitiveRate), R.drawable.gradient_green);
                }

                if (inductiveRate > 20) {
                    updateInductiveProgress(Math.round(inductiveRate), R.drawable.gradient_red);
                } else {
                    updateInductiveProgress(Math.round(inductiveRate), R.drawable.gradient_green);
                }
            }
        }
    }

    /**
     * Posting the width change runs it after pending layout, when the parent has a measured width;
     * the label is set immediately with a "%" prefix.
     */
    public final void updateCapacitiveProgress(int progress, @DrawableRes int bgResId) {
        rlCapacitiveProgress.post(new ProgressBarWidthRunnable(rlCapacitiveProgress, progress, bgResId));
        tvCapacitiveValue.setText("%" + progress);
    }

    public final void updateInductiveProgress(int progress, @DrawableRes int bgResId) {
        rlInductiveProgress.post(new ProgressBarWidthRunnable(rlInductiveProgress, progress, bgResId));
        tvInductiveProgressValue.setText("%" + progress);
    }

}
