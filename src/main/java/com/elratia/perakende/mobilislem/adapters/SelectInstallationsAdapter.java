/*
 * Shows a list of installations as tappable cards and highlights the selected ones in yellow and
 * the rest in gray. Each bind attaches a new toggle listener that holds this adapter and the row's
 * installation. Listeners in this package reach the host through the static getListener accessor.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileHost;
import com.elratia.perakende.mobilislem.model.Installation;

import java.util.List;

public final class SelectInstallationsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference; changes made to it appear after the adapter is
     * notified, and a null list fails in getItemCount.
     */
    private List<Installation> installations;
    /**
     * Host that receives the row actions, reached through getListener.
     */
    private BillForMobileHost listener;

    public SelectInstallationsAdapter(Context context, List<Installation> installations, BillForMobileHost listener) {
        this.installations = installations;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return installations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.installation_item, parent, false);
        final float scale = parent.getContext().getResources().getDisplayMetrics().density;
        return new InstallationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        InstallationViewHolder insholder = (InstallationViewHolder) holder;

        // The model is captured for the click listener below, so that listener acts on this
        // installation even if the position changes later.
        Installation acceptedInstallation = installations.get(position);

        insholder.installationType.setText(acceptedInstallation.getRfgText());
        insholder.installationNumber.setText(acceptedInstallation.getInstallation());
        insholder.address.setText(acceptedInstallation.getAddress());

        // Both branches set a background, so a recycled view never keeps the color of the row it
        // showed before.
        if(acceptedInstallation.isSelected()){
            insholder.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewyellow);
        }else {
            insholder.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewgray);
        }

        // A fresh listener is attached on every bind, which replaces the one from the row this
        // view showed before.
        insholder.insItemConstraintLayout.setOnClickListener(new InstallationToggleClickListener(this,acceptedInstallation));

    }

    // Lets the click listeners of this package reach the host.
    static BillForMobileHost getListener(SelectInstallationsAdapter adapter) {
        return adapter.listener;
    }

    static class InstallationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.insItemConstraintLayout)
        ConstraintLayout insItemConstraintLayout;

        @BindView(R.id.installationType)
        TextView installationType;

        @BindView(R.id.textInstallationNumber)
        TextView installationNumber;

        @BindView(R.id.textAddress)
        TextView address;

        public InstallationViewHolder(View view) {
            super(view);
            // Binding here fills the fields once per holder, before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
