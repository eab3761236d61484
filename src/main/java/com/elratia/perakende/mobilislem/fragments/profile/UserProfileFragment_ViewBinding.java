/*
 * Binds the profile fragment's layout. After the base binding runs, the constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches the debounced listeners
 * for the update, avatar, settings and change-installation views. These four clickable views are
 * also kept here so unbind can detach their listeners. unbind reverses all of this once, nulling
 * the fragment's fields before letting the base class clear its own.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.github.mikephil.charting.charts.PieChart;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Bound fragment; it is null after unbind, which is how a second unbind call is detected.
     */
    private UserProfileFragment target;

    /**
     * Views that received click listeners, kept only so unbind can remove them.
     */
    private View updateButtonView;
    private View avatarView;
    private View settingsView;
    private View changeInstallationView;

    @UiThread
    public UserProfileFragment_ViewBinding(UserProfileFragment fragment, View source) {
        // Base bindings are created first, so base-class fields are set before this class's own.
        super(fragment, source);

        target = fragment;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing from the layout or the view has a different
        // type.
        fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
        fragment.tvChoiceInstallation = Utils.findRequiredViewAsType(source, R.id.tvChoiceInstallation, "field 'tvChoiceInstallation'", MyTextView.class);
        fragment.tvHighestConsumptionDate = Utils.findRequiredViewAsType(source, R.id.tv_highest_consumption_date, "field 'tvHighestConsumptionDate'", TextView.class);
        fragment.tvTotalConsumption = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption, "field 'tvTotalConsumption'", TextView.class);
        fragment.tvDailyConsumption = Utils.findRequiredViewAsType(source, R.id.tv_daily_consumption, "field 'tvDailyConsumption'", TextView.class);
        fragment.tvMaxConsumptionDay = Utils.findRequiredViewAsType(source, R.id.max_consumption_day, "field 'tvMaxConsumptionDay'", TextView.class);
        fragment.tvMaxConsumptionHoursInWeekdays = Utils.findRequiredViewAsType(source, R.id.max_consumption_hours_in_weekdays, "field 'tvMaxConsumptionHoursInWeekdays'", TextView.class);
        fragment.tvMaxConsumptionHoursInWeekend = Utils.findRequiredViewAsType(source, R.id.max_consumption_hours_in_weekend, "field 'tvMaxConsumptionHoursInWeekend'", TextView.class);
        fragment.llShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'llShareLayout'", LinearLayout.class);
        fragment.pbGrapighicProgress = Utils.findRequiredViewAsType(source, R.id.graphicProgress, "field 'pbGrapighicProgress'", ProgressBar.class);
        fragment.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);

        // Clickable views are fetched untyped first so the same view can both fill a field after
        // casting and carry the click listener.
        View update = Utils.findRequiredView(source, R.id.update, "field 'btnUpdate' and method 'onClickUpdate'");
        fragment.btnUpdate = Utils.castView(update, R.id.update, "field 'btnUpdate'", TextView.class);
        updateButtonView = update;
        update.setOnClickListener(new UpdateClickListener(fragment));

        View avatarView = Utils.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile' and method 'clickUserProfile'");
        fragment.ivUserProfile = Utils.castView(avatarView, R.id.ivUserProfile, "field 'ivUserProfile'", CircleImageView.class);
        this.avatarView = avatarView;
        avatarView.setOnClickListener(new UserProfileClickListener(fragment));

        // The settings and change-installation views only carry listeners and are not stored on
        // the fragment.
        View settings = Utils.findRequiredView(source, R.id.settings, "method 'clickNotificationSettings'");
        settingsView = settings;
        settings.setOnClickListener(new NotificationSettingsClickListener(fragment));

        View installation = Utils.findRequiredView(source, R.id.tvChangeInstallation, "method 'clickChangeInstallation'");
        changeInstallationView = installation;
        installation.setOnClickListener(new ChangeInstallationClickListener(fragment));
    }

    @Override
    public final void unbind() {
        UserProfileFragment fragment = target;
        if (fragment == null) {
            // Unbinding twice is a usage error and fails here before anything is changed.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the fields stops the fragment from holding views after its layout is gone.
        fragment.tvUserName = null;
        fragment.tvChoiceInstallation = null;
        fragment.tvHighestConsumptionDate = null;
        fragment.tvTotalConsumption = null;
        fragment.tvDailyConsumption = null;
        fragment.tvMaxConsumptionDay = null;
        fragment.tvMaxConsumptionHoursInWeekdays = null;
        fragment.tvMaxConsumptionHoursInWeekend = null;
        fragment.llShareLayout = null;
        fragment.pbGrapighicProgress = null;
        fragment.mPieChart = null;
        fragment.btnUpdate = null;
        fragment.ivUserProfile = null;

        // Removing the listeners drops their references to the fragment along with the views.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        changeInstallationView.setOnClickListener(null);
        changeInstallationView = null;

        // The base class is unbound last, after this class has cleared everything it set.
        super.unbind();
    }
}
