/*
 * Feeds a RecyclerView with installation rows, each showing type, number and address, plus a
 * checkbox that mirrors the model's selected flag. onCreateViewHolder inflates the row and lets
 * ButterKnife fill the holder's views. onBindViewHolder copies one model into those views and
 * attaches new click listeners to the checkbox and to the whole card, each given this adapter and
 * that model. The listeners reach the selection callback through getCallback.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.InstallationSelectionListener;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;

import java.util.List;

public final class FreeConsumerInstallationsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied, so changes the caller makes appear only after the
     * adapter is notified; getItemCount reads its size on every call.
     */
    private List<FreeConsumerInstallation> installations;

    private InstallationSelectionListener callback;

    public FreeConsumerInstallationsAdapter(Context context, List<FreeConsumerInstallation> installations, InstallationSelectionListener callback) {
        this.installations = installations;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return installations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // FreeConsumerInstallationViewHolder.
        FreeConsumerInstallationsAdapter.FreeConsumerInstallationViewHolder viewHolder = (FreeConsumerInstallationViewHolder) holder;

        FreeConsumerInstallation model = installations.get(position);

        viewHolder.installationType.setText(model.getInstallationType());
        viewHolder.installationNumber.setText(model.getInstallationNumber());
        viewHolder.address.setText(model.getAddress());
        viewHolder.checkboxInstallation.setChecked(model.isSelected());
        // A fresh listener on every bind ties the click to the model now at this position, so a
        // recycled holder does not keep an earlier row's model.
        viewHolder.checkboxInstallation.setOnClickListener(new FreeConsumerCheckClickListener(this, model));
        // Selected rows get the yellow card and the rest the gray card; only the unselected branch
        // sets the checkbox visible.
        if (model.isSelected()) {
            viewHolder.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewyellow);
        } else {
            viewHolder.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewgray);
            viewHolder.checkboxInstallation.setVisibility(View.VISIBLE);
        }
        viewHolder.insItemConstraintLayout.setOnClickListener(new FreeConsumerItemClickListener(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_installation_item, parent, false);
        final float scale = parent.getContext().getResources().getDisplayMetrics().density;
        return new FreeConsumerInstallationViewHolder(v);
    }

    // Gives the click listeners access to the selection callback.
    static InstallationSelectionListener getCallback(FreeConsumerInstallationsAdapter adapter) {
        return adapter.callback;
    }

    static class FreeConsumerInstallationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textAddress)
        TextView address;

        @BindView(R.id.textInstallationNumber)
        TextView installationNumber;

        @BindView(R.id.installationType)
        TextView installationType;

        @BindView(R.id.checkboxInstallation)
        CheckBox checkboxInstallation;

        @BindView(R.id.insItemConstraintLayout)
        ConstraintLayout insItemConstraintLayout;

        public FreeConsumerInstallationViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; a missing id
            // fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
