/*
 * Binds the consumption detail layout to the fragment's view fields and click handlers in the
 * constructor, and undoes all of it in unbind. Required lookups throw at once, naming the quoted
 * field, when an id is missing or has the wrong type. Views that get click handlers are also kept
 * in this binding's own fields so unbind can detach the listeners after the fragment's fields are
 * nulled. Each click goes through a small DebouncingOnClickListener subclass that forwards to a
 * fragment method, and the base class filters out rapid repeated clicks. unbind works once; a
 * second call throws.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.elratia.perakende.mobilislem.utils.PercentLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class ConsumptionDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and cleared first in unbind; when it is null the binding counts as
     * already released.
     */
    private ConsumptionDetailFragment fragment;
    /**
     * These ten views carry the click listeners set in the constructor; they are kept only so
     * unbind can remove those listeners.
     */
    private View tabHourView;
    private View tabDayView;
    private View tabWeekView;
    private View tabMonthView;
    private View tabYearView;
    private View landGraphicLandscapeView;
    private View graphicLandscapeView;
    private View spinnerTextView;
    private View landSpinnerTextView;
    private View infoTooltipView;

    /**
     * Must run on the UI thread. super binds the base fragment's views before this class binds its
     * own.
     */
    @UiThread
    public ConsumptionDetailFragment_ViewBinding(final ConsumptionDetailFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        // source keeps the root view for the lookups, because the view parameter is overwritten on
        // the next line.
        View source = view;
        // Looked up but not kept on the fragment.
        view = Utils.findOptionalViewAsType(view, R.id.viewConsumptionDetail, "field 'viewConsumptionDetail'", LinearLayout.class);
        fragment.viewConsumptionBottom = (PercentLinearLayout) Utils.findRequiredViewAsType(source, R.id.viewConsumptionBottom, "field 'viewConsumptionBottom'", PercentLinearLayout.class);
        // viewConsumptionTabs is stored as a plain View, so no cast or type check is applied.
        fragment.viewConsumptionTabs = Utils.findRequiredView(source, R.id.viewConsumptionTabs, "field 'viewConsumptionTabs'");
        fragment.mNoDataText = (TextView) Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
        fragment.mChart = (BarChart) Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", BarChart.class);
        // Each tab follows the same steps: find the view, cast it with castView (which throws on a
        // type mismatch), keep the raw view for unbind, then attach its listener. All five tabs
        // call clickTab with the clicked view, so the fragment tells tabs apart by that view.
        View tabView = Utils.findRequiredView(source, R.id.tvTabHour, "field 'tvTabHour' and method 'clickTab'");
        fragment.tvTabHour = (MyTextView) Utils.castView(tabView, R.id.tvTabHour, "field 'tvTabHour'", MyTextView.class);
        this.tabHourView = tabView;
        tabView.setOnClickListener(new TabHourClickListener(fragment));
        // tabView is reused for the next tab; the earlier view is already held in tabHourView.
        tabView = Utils.findRequiredView(source, R.id.tvTabDay, "field 'tvTabDay' and method 'clickTab'");
        fragment.tvTabDay = (MyTextView) Utils.castView(tabView, R.id.tvTabDay, "field 'tvTabDay'", MyTextView.class);
        this.tabDayView = tabView;
        tabView.setOnClickListener(new TabDayClickListener(fragment));
        tabView = Utils.findRequiredView(source, R.id.tvTabWeek, "field 'tvTabWeek' and method 'clickTab'");
        fragment.tvTabWeek = (MyTextView) Utils.castView(tabView, R.id.tvTabWeek, "field 'tvTabWeek'", MyTextView.class);
        this.tabWeekView = tabView;
        tabView.setOnClickListener(new TabWeekClickListener(fragment));
        tabView = Utils.findRequiredView(source, R.id.tvTabMonth, "field 'tvTabMonth' and method 'clickTab'");
        fragment.tvTabMonth = (MyTextView) Utils.castView(tabView, R.id.tvTabMonth, "field 'tvTabMonth'", MyTextView.class);
        this.tabMonthView = tabView;
        tabView.setOnClickListener(new TabMonthClickListener(fragment));
        tabView = Utils.findRequiredView(source, R.id.tvTabYear, "field 'tvTabYear' and method 'clickTab'");
        fragment.tvTabYear = (MyTextView) Utils.castView(tabView, R.id.tvTabYear, "field 'tvTabYear'", MyTextView.class);
        this.tabYearView = tabView;
        tabView.setOnClickListener(new TabYearClickListener(fragment));
        fragment.mProgressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.data_fetch_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        fragment.mDataContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.data_container, "field 'mDataContainer'", LinearLayout.class);
        fragment.tvDataFetchResult = (MyTextView) Utils.findRequiredViewAsType(source, R.id.data_fetch_result, "field 'tvDataFetchResult'", MyTextView.class);
        // Both tvSpinnerText and tvLandSpinnerText later route to clickSpinner with no argument,
        // so portrait and landscape spinners trigger the same fragment action.
        View clickView = Utils.findRequiredView(source, R.id.tvSpinnerText, "field 'tvSpinnerText' and method 'clickSpinner'");
        fragment.tvSpinnerText = (MyTextView) Utils.castView(clickView, R.id.tvSpinnerText, "field 'tvSpinnerText'", MyTextView.class);
        this.spinnerTextView = clickView;
        clickView.setOnClickListener(new SpinnerClickListener(fragment));
        fragment.mConsumptionPeriodTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.consumption_period_title, "field 'mConsumptionPeriodTitle'", TextView.class);
        // Required to exist, but not kept on the fragment.
        Utils.findRequiredViewAsType(source, R.id.viewTooltipRelativeLayout, "field 'viewTooltipRelativeLayout'", ToolTipRelativeLayout.class);
        // viewFilter and viewLandFilter are only stored; they get no listener, so unbind just
        // nulls them.
        fragment.viewFilter = Utils.findRequiredView(source, R.id.viewFilter, "field 'viewFilter'");
        fragment.viewLandFilter = Utils.findRequiredView(source, R.id.viewLandFilter, "field 'viewLandFilter'");
        // viewGraphicLandscape is stored both on the fragment and in graphicLandscapeView, and its
        // clicks go to clickLandscape.
        clickView = Utils.findRequiredView(source, R.id.viewGraphicLandscape, "field 'viewGraphicLandscape' and method 'clickLandscape'");
        fragment.viewGraphicLandscape = clickView;
        this.graphicLandscapeView = clickView;
        clickView.setOnClickListener(new LandscapeClickListener(fragment));
        clickView = Utils.findRequiredView(source, R.id.tvLandSpinnerText, "field 'tvLandSpinnerText' and method 'clickSpinner'");
        fragment.tvLandSpinnerText = (MyTextView) Utils.castView(clickView, R.id.tvLandSpinnerText, "field 'tvLandSpinnerText'", MyTextView.class);
        this.landSpinnerTextView = clickView;
        clickView.setOnClickListener(new LandSpinnerClickListener(fragment));
        // The total, lowest, highest and average consumption and price text views have no
        // listeners; unbind only nulls them.
        fragment.tvLandTotalConsumption = (TextView) Utils.findRequiredViewAsType(source, R.id.tvLandTotalConsumption, "field 'tvLandTotalConsumption'", TextView.class);
        fragment.tvLandTotalConsumptionPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tvLandTotalConsumptionPrice, "field 'tvLandTotalConsumptionPrice'", TextView.class);
        fragment.tvTotalConsumption = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTotalConsumption, "field 'tvTotalConsumption'", TextView.class);
        fragment.tvLowestConsumption = (TextView) Utils.findRequiredViewAsType(source, R.id.tvLowestConsumption, "field 'tvLowestConsumption'", TextView.class);
        fragment.tvHighestConsumption = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHighestConsumption, "field 'tvHighestConsumption'", TextView.class);
        fragment.tvAverageConsumption = (TextView) Utils.findRequiredViewAsType(source, R.id.tvAverageConsumption, "field 'tvAverageConsumption'", TextView.class);
        fragment.tvTotalConsumptionPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTotalConsumptionPrice, "field 'tvTotalConsumptionPrice'", TextView.class);
        fragment.tvLowestConsumptionPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tvLowestConsumptionPrice, "field 'tvLowestConsumptionPrice'", TextView.class);
        fragment.tvHighestConsumptionPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHighestConsumptionPrice, "field 'tvHighestConsumptionPrice'", TextView.class);
        fragment.tvAverageConsumptionPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tvAverageConsumptionPrice, "field 'tvAverageConsumptionPrice'", TextView.class);
        // viewLandGraphicLandscape also calls clickLandscape, but it is not stored on the
        // fragment; only this binding keeps it, for unbind.
        clickView = Utils.findRequiredView(source, R.id.viewLandGraphicLandscape, "method 'clickLandscape'");
        this.landGraphicLandscapeView = clickView;
        clickView.setOnClickListener(new LandGraphicLandscapeClickListener(fragment));
        // source is reassigned to the tooltip icon here, so it no longer points at the root; any
        // lookup placed after this line needs the original root view.
        source = Utils.findRequiredView(source, R.id.ivConsumptionTooltip, "method 'clickInfoTooltip'");
        this.infoTooltipView = source;
        source.setOnClickListener(new InfoTooltipClickListener(fragment));
    }

    /**
     * Order matters: the fragment reference is cleared first, then its view fields, then the
     * listeners, and the base class's bindings are released last.
     */
    @Override
    public final void unbind() {
        ConsumptionDetailFragment fragment = this.fragment;
        // A binding that was already unbound has a null fragment and falls through to the
        // exception below.
        if (fragment != null) {
            this.fragment = null;
            fragment.viewConsumptionBottom = null;
            fragment.viewConsumptionTabs = null;
            fragment.mNoDataText = null;
            fragment.mChart = null;
            fragment.tvTabHour = null;
            fragment.tvTabDay = null;
            fragment.tvTabWeek = null;
            fragment.tvTabMonth = null;
            fragment.tvTabYear = null;
            fragment.mProgressBar = null;
            fragment.mDataContainer = null;
            fragment.tvDataFetchResult = null;
            fragment.tvSpinnerText = null;
            fragment.mConsumptionPeriodTitle = null;
            fragment.viewFilter = null;
            fragment.viewLandFilter = null;
            fragment.viewGraphicLandscape = null;
            fragment.tvLandSpinnerText = null;
            fragment.tvLandTotalConsumption = null;
            fragment.tvLandTotalConsumptionPrice = null;
            fragment.tvTotalConsumption = null;
            fragment.tvLowestConsumption = null;
            fragment.tvHighestConsumption = null;
            fragment.tvAverageConsumption = null;
            fragment.tvTotalConsumptionPrice = null;
            fragment.tvLowestConsumptionPrice = null;
            fragment.tvHighestConsumptionPrice = null;
            fragment.tvAverageConsumptionPrice = null;
            // Each listener holds the fragment, so removing it means the views stop referencing
            // the fragment once the binding is released.
            this.tabHourView.setOnClickListener(null);
            this.tabHourView = null;
            this.tabDayView.setOnClickListener(null);
            this.tabDayView = null;
            this.tabWeekView.setOnClickListener(null);
            this.tabWeekView = null;
            this.tabMonthView.setOnClickListener(null);
            this.tabMonthView = null;
            this.tabYearView.setOnClickListener(null);
            this.tabYearView = null;
            this.spinnerTextView.setOnClickListener(null);
            this.spinnerTextView = null;
            this.graphicLandscapeView.setOnClickListener(null);
            this.graphicLandscapeView = null;
            this.landSpinnerTextView.setOnClickListener(null);
            this.landSpinnerTextView = null;
            this.landGraphicLandscapeView.setOnClickListener(null);
            this.landGraphicLandscapeView = null;
            this.infoTooltipView.setOnClickListener(null);
            this.infoTooltipView = null;
            // The base class releases its own bindings only after this class's fields and
            // listeners are cleared.
            super.unbind();
            return;
        }
        // Reached only on a second unbind, after the first call has nulled the fragment.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Forwards the clicked view to clickInfoTooltip.
     */
    static final class InfoTooltipClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        InfoTooltipClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickInfoTooltip(v);
        }
    }

    /**
     * Behaves the same as LandscapeClickListener: both call clickLandscape and ignore the clicked
     * view.
     */
    static final class LandGraphicLandscapeClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        LandGraphicLandscapeClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickLandscape();
        }
    }

    /**
     * Same as SpinnerClickListener; both call clickSpinner and ignore the clicked view.
     */
    static final class LandSpinnerClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        LandSpinnerClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickSpinner();
        }
    }

    /**
     * Used for viewGraphicLandscape; calls clickLandscape without the view.
     */
    static final class LandscapeClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        LandscapeClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickLandscape();
        }
    }

    /**
     * Used for tvSpinnerText; calls clickSpinner without the view.
     */
    static final class SpinnerClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        SpinnerClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickSpinner();
        }
    }

    /**
     * The five tab listeners have the same body; each passes its view on so clickTab can work out
     * which tab was pressed.
     */
    static final class TabDayClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        TabDayClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickTab(v);
        }
    }

    /**
     * Used for tvTabHour.
     */
    static final class TabHourClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        TabHourClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickTab(v);
        }
    }

    /**
     * Used for tvTabMonth.
     */
    static final class TabMonthClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        TabMonthClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickTab(v);
        }
    }

    /**
     * Used for tvTabWeek.
     */
    static final class TabWeekClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        TabWeekClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickTab(v);
        }
    }

    /**
     * Used for tvTabYear.
     */
    static final class TabYearClickListener extends DebouncingOnClickListener {
        final ConsumptionDetailFragment fragment;

        TabYearClickListener(ConsumptionDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View v) {
            fragment.clickTab(v);
        }
    }
}
