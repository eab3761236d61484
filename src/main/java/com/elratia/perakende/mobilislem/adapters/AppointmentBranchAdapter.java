/*
 * Lists appointment branches in a RecyclerView in either a map-oriented layout or a plain layout,
 * chosen once by mapMode at construction. onCreateViewHolder picks the row layout and records the
 * Context that onBindViewHolder uses for colours and strings, so binding depends on a holder
 * having been created first. Each bind styles the row by whether its position equals
 * selectedPosition and by branch type, then attaches click and check listeners that carry the
 * model. The findNearest and indexOf helpers search the same branch list by coordinates, letting
 * map code go from a location to a list position.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppointmentBranchAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is selected; positions start at 0, so no row matches it in onBindViewHolder.
     */
    public int selectedPosition = -1;
    public boolean multiSelectEnabled = false;
    private Context context;
    private List<BranchResponseModel> branches;
    private BranchSelectionListener listener;
    private boolean mapMode;
    /**
     * Holds the branches ticked through the multi-process checkbox. Membership follows
     * BranchResponseModel's equals and hashCode, and onBindViewHolder reads this set to restore
     * each checkbox after recycling.
     */
    final Set<BranchResponseModel> checkedBranches = new HashSet<>();

    public interface BranchSelectionListener {
        void onBranchAction(BranchResponseModel branch, String action, Boolean value);
        void onSelectionCleared();
    }

    public AppointmentBranchAdapter(ArrayList<BranchResponseModel> branches, BranchSelectionListener listener, boolean mapMode) {
        this.branches = branches;
        this.listener = listener;
        this.mapMode = mapMode;
    }

    /**
     * Returns the branch closest to app, but only among branches under 10000 metres away, since
     * distance starts at that cap and Location.distanceTo gives metres. With branches at 3,000 m
     * and 12,000 m, the first wins; with only the second, distance stays 10000 and null is
     * returned. The lat and lng strings must parse as doubles, or NumberFormatException ends the
     * search.
     */
    public final LatLng findNearestLatLng(Location app) {
        double nearestLat = 0;
        double nearestLng = 0;
        // One Location is reused for every branch and overwritten with that branch's coordinates
        // before measuring.
        Location location = new Location("temp");
        float distance = 10000;

        for (BranchResponseModel model : this.branches) {
            double lon = Double.parseDouble(model.getLng());
            double lat = Double.parseDouble(model.getLat());

            location.setLongitude(lon);
            location.setLatitude(lat);

            if (location.distanceTo(app) < distance) {
                distance = location.distanceTo(app);
                nearestLat = Double.parseDouble(model.getLat());
                nearestLng = Double.parseDouble(model.getLng());
            }
        }

        if (distance == 10000) {
            return null;
        }

        return new LatLng(nearestLat, nearestLng);
    }

    /**
     * Runs the same search as findNearestLatLng but returns the Huawei maps LatLng type instead of
     * the Google one.
     */
    public final com.huawei.hms.maps.model.LatLng findNearestHuaweiLatLng(Location app) {
        double nearestLat = 0;
        double nearestLng = 0;
        Location location = new Location("temp");
        float distance = 10000;

        for (BranchResponseModel model : this.branches) {
            double lon = Double.parseDouble(model.getLng());
            double lat = Double.parseDouble(model.getLat());

            location.setLongitude(lon);
            location.setLatitude(lat);

            if (location.distanceTo(app) < distance) {
                distance = location.distanceTo(app);
                nearestLat = Double.parseDouble(model.getLat());
                nearestLng = Double.parseDouble(model.getLng());
            }
        }

        if (distance == 10000) {
            return null;
        }

        return new com.huawei.hms.maps.model.LatLng(nearestLat, nearestLng);
    }

    public final BranchResponseModel getBranch(int i) {
        return this.branches.get(i);
    }

    /**
     * Matches by exact double equality after parsing the branch strings. It finds a branch only
     * when latLng holds the very same parsed values, such as a LatLng that findNearestLatLng built
     * from these strings; otherwise it returns -1.
     */
    public final int indexOfLatLng(LatLng latLng) {
        for(int i = 0; i < this.branches.size(); i++) {
            BranchResponseModel branch = this.branches.get(i);
            if (Double.valueOf(branch.getLat()) == latLng.latitude && Double.valueOf(branch.getLng()) == latLng.longitude) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Huawei counterpart of indexOfLatLng, with the same exact-equality rule.
     */
    public final int indexOfHuaweiLatLng(com.huawei.hms.maps.model.LatLng latLng) {
        for(int i = 0; i < this.branches.size(); i++) {
            BranchResponseModel branch = this.branches.get(i);
            if (Double.valueOf(branch.getLat()) == latLng.latitude && Double.valueOf(branch.getLng()) == latLng.longitude) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.branches.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        AppointmentBranchAdapter.ViewHolderBranches viewHolder = (AppointmentBranchAdapter.ViewHolderBranches) viewholder;
        final BranchResponseModel model = this.branches.get(position);

        viewHolder.tvTitle.setText(model.getName());
        viewHolder.tvAddress.setText(model.getAddress());

        // Map mode shows the map and address buttons and hides the select and multi-process
        // controls. Outside map mode only the address button is hidden, and the map button keeps
        // the visibility its layout gives it.
        if (this.mapMode) {
            viewHolder.btnViewMap.setVisibility(View.VISIBLE);

            // Hide buttons when map mode is enabled.
            if (viewHolder.multiProcess != null) {
                viewHolder.multiProcess.setVisibility(View.GONE);
            }

            if (viewHolder.btnSelect != null) {
                viewHolder.btnSelect.setVisibility(View.GONE);
            }

            if (viewHolder.btnAddress != null) {
                viewHolder.btnAddress.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewHolder.btnAddress != null) {
                viewHolder.btnAddress.setVisibility(View.GONE);
            }
        }

        // The selected row gets black text and darker button backgrounds, and other rows get
        // regent_gray. Both branches set the same properties, so a recycled holder does not keep
        // the previous row's styling.
        if (this.selectedPosition == position) {
            if (this.mapMode) {
                if (viewHolder.btnAddress != null) {
                    viewHolder.btnAddress.setBackgroundResource(R.drawable.appoinment_history_update_button_not_background_black);
                    viewHolder.btnAddress.setTextColor(this.context.getResources().getColor(R.color.black));
                }

                viewHolder.btnViewMap.setBackgroundResource(R.drawable.appoinment_history_update_button_not_background_black);
                viewHolder.btnViewMap.setTextColor(this.context.getResources().getColor(R.color.black));
            }

            viewHolder.tvAddress.setTextColor(this.context.getResources().getColor(R.color.black));
        } else {
            if (this.mapMode) {
                if (viewHolder.btnAddress != null) {
                    viewHolder.btnAddress.setBackgroundResource(R.drawable.appoinment_history_update_button_not_background);
                    viewHolder.btnAddress.setTextColor(this.context.getResources().getColor(R.color.regent_gray));
                }

                viewHolder.btnViewMap.setBackgroundResource(R.drawable.appoinment_history_update_button_not_background);
                viewHolder.btnViewMap.setTextColor(this.context.getResources().getColor(R.color.regent_gray));
            }

            viewHolder.tvAddress.setTextColor(this.context.getResources().getColor(R.color.regent_gray));
        }

        // Branch type id 2 gets the EIM title and a visible info icon; every other id gets the MHM
        // title and no icon.
        viewHolder.tvBranchTitle.setText((model.getBranchTypeId() == 2)
                ? this.context.getString(R.string.appointment_eim_title)
                : this.context.getString(R.string.appointment_mhm_title)
        );

        viewHolder.infoIcon.setVisibility((model.getBranchTypeId() == 2 ? View.VISIBLE : View.GONE));

        // Runs after the map-mode block so that a branch without directions hides the address
        // button even in map mode.
        if (model.getDirections() == null || model.getDirections().isEmpty()) {
            if (viewHolder.btnAddress != null) {
                viewHolder.btnAddress.setVisibility(View.GONE);
            }
        }

        viewHolder.btnViewMap.setOnClickListener(new BranchMapClickListener(this, model));
        viewHolder.infoIcon.setOnClickListener(new BranchInfoClickListener(this, model));
        // The selection is kept only in selectedPosition, so changing it needs the affected rows
        // rebound to update this background.
        viewHolder.clBranch.setBackgroundResource(((this.selectedPosition == position) ? R.drawable.appointment_layout_rounded_selected : R.drawable.appointment_layout_rounded_not_color));
        viewHolder.clBranch.setOnClickListener(new BranchLayoutClickListener(this, position, model));

        if (viewHolder.btnSelect != null) {
            viewHolder.btnSelect.setOnClickListener(new BranchSelectClickListener(this, model));
        }

        if (viewHolder.multiProcess != null) {
            viewHolder.multiProcess.setEnabled(true);
            // The old listener is removed before setChecked so that restoring the saved state on a
            // recycled checkbox does not fire the listener of the branch bound before.
            viewHolder.multiProcess.setOnCheckedChangeListener(null);
            viewHolder.multiProcess.setChecked(this.checkedBranches.contains(model));
            viewHolder.multiProcess.setOnCheckedChangeListener(new BranchCheckedChangeListener(this, model));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        View view = LayoutInflater.from(viewgroup.getContext())
                .inflate((this.mapMode
                        ? R.layout.row_appointment_branches_list
                        : R.layout.row_appointment_branches), viewgroup, false);

        // Saved here because onBindViewHolder has no Context parameter; every bind after the first
        // creation uses it.
        this.context = viewgroup.getContext();

        return new AppointmentBranchAdapter.ViewHolderBranches(view);
    }

    /**
     * Static accessors give other code in this package an adapter's private listener and mapMode.
     */
    static BranchSelectionListener getListener(AppointmentBranchAdapter adapter) {
        return adapter.listener;
    }

    static boolean isMapMode(AppointmentBranchAdapter adapter) {
        return adapter.mapMode;
    }

    class ViewHolderBranches extends RecyclerView.ViewHolder {
        @BindView(R.id.btnViewMap)
        Button btnViewMap;
        @Nullable
        @BindView(R.id.btnAddress)
        Button btnAddress;
        @BindView(R.id.clBranch)
        ConstraintLayout clBranch;
        @BindView(R.id.tvTitle)
        MyTextView tvTitle;
        @BindView(R.id.tvBranchTitle)
        MyTextView tvBranchTitle;
        @BindView(R.id.tvAddress)
        MyTextView tvAddress;
        @BindView(R.id.infoIcon)
        ImageView infoIcon;
        @Nullable
        @BindView(R.id.btnSelect)
        Button btnSelect;
        @Nullable
        @BindView(R.id.cbMultiProcess)
        CheckBox multiProcess;

        ViewHolderBranches(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
