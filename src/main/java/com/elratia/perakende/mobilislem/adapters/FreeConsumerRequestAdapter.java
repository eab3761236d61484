/*
 * Lists free-consumer applications in a RecyclerView, one card per item showing reference number,
 * installation number, date and status. onCreateViewHolder inflates the row and ButterKnife fills
 * the holder; onBindViewHolder copies the model's strings into its views. Rows carry no click
 * handling and are all drawn on the gray card.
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
import com.elratia.perakende.mobilislem.model.FreeConsumerApplication;

import java.util.List;

public final class FreeConsumerRequestAdapter extends RecyclerView.Adapter {
    private List<FreeConsumerApplication> applications;

    /**
     * The raw List goes into a typed field without a check, so each element must be a
     * FreeConsumerApplication or onBindViewHolder throws ClassCastException for that row.
     */
    public FreeConsumerRequestAdapter(Context context, List applications) {
        this.applications = applications;
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FreeConsumerInstallationViewHolder viewHolder = (FreeConsumerInstallationViewHolder) holder;

        FreeConsumerApplication model = applications.get(position);

        viewHolder.requestNo.setText(model.getReferenceNumber());
        viewHolder.installationNumber.setText(model.getInstallationNumber());
        viewHolder.date.setText(model.getDate());
        viewHolder.statu.setText(model.getStatus());

        // Every row gets the gray card background, whatever its status.
        viewHolder.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewgray);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_consumer_request_item, parent, false);
        final float scale = parent.getContext().getResources().getDisplayMetrics().density;
        return new FreeConsumerInstallationViewHolder(v);
    }

    /**
     * Shares its simple name with the holder in FreeConsumerInstallationsAdapter but binds other
     * ids from a different layout; the two are separate nested classes.
     */
    static class FreeConsumerInstallationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.requestNo)
        TextView requestNo;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.installationNumber)
        TextView installationNumber;

        @BindView(R.id.statu)
        TextView statu;

        @BindView(R.id.insItemConstraintLayout)
        ConstraintLayout insItemConstraintLayout;

        public FreeConsumerInstallationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
