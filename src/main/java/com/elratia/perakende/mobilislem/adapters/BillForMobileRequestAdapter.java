/*
 * Lists bill requests, one row per model, showing the installation number, date and status text.
 * onCreateViewHolder inflates the row, and its holder binds the views. onBindViewHolder fills
 * those views from the model at the same position. The list is kept as passed, with no copy and no
 * header offset.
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
import com.elratia.perakende.mobilislem.model.BillForMobileRequestModel;

import java.util.List;

public final class BillForMobileRequestAdapter extends RecyclerView.Adapter {

    private List<BillForMobileRequestModel> models;

    /**
     * The context argument is not stored. Inflation uses the parent's context instead.
     */
    public BillForMobileRequestAdapter(Context context, List<BillForMobileRequestModel> models) {
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bill_for_mobile_request_item, parent, false);

        float scale = parent.getContext().getResources().getDisplayMetrics().density;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;

        // position indexes the list directly. getItemCount returns the list size, which keeps it
        // in range.
        final BillForMobileRequestModel model = models.get(position);

        vh.installationNumber.setText(model.getAnlage());
        vh.date.setText(model.getAdatsoll());
        vh.statu.setText(model.getStatu());

        // Every row gets the same gray card background, set again on each bind whatever the model
        // holds.
        vh.insItemConstraintLayout.setBackgroundResource(R.drawable.cardviewgray);
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.insItemConstraintLayout) ConstraintLayout insItemConstraintLayout;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.installationNumber) TextView installationNumber;
        @BindView(R.id.statu) TextView statu;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
