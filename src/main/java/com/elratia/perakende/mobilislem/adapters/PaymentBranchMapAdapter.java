/*
 * Lists payment branches in a RecyclerView, like the list adapters but without a fragment. The
 * fromTahsilat argument, stored as listMode, picks the row layout and hides the select and
 * multi-process views in list mode. The row and the select button both get a
 * PaymentBranchMapAdapterClickListener built from this adapter and the bound item. Two lookups map
 * a coordinate back to a row index, one for Google Maps LatLng and one for HMS LatLng. contextOf
 * exposes the context captured during view creation.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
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

public final class PaymentBranchMapAdapter extends RecyclerView.Adapter {
    /**
     * Raw list held by reference, so the caller's later changes are seen by getItemCount. Reads
     * cast each element to BranchResponseModel, and other types throw ClassCastException.
     */
    private ArrayList branches;
    private boolean listMode;
    /**
     * Null until the first onCreateViewHolder call.
     */
    private Context context;

    public PaymentBranchMapAdapter(ArrayList values, boolean fromTahsilat) {
        this.branches = values;
        this.listMode = fromTahsilat;
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException.
     */
    public BranchResponseModel getBranch(int position) {
        return (BranchResponseModel)branches.get(position);
    }

    /**
     * Returns the first index whose latitude and longitude equal the Google Maps point exactly. It
     * returns -1 on no match or an empty list.
     */
    public int findBranchIndex(LatLng latlng) {
        for (int i = 0; i < branches.size(); ++i) {
            BranchResponseModel branch = (BranchResponseModel)branches.get(i);
            if (Double.valueOf(branch.getLat()) == latlng.latitude && Double.valueOf(branch.getLng()) == latlng.longitude) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same exact-match scan for an HMS LatLng, so both map stacks resolve a point to the same
     * index.
     */
    public int findBranchIndexHuawei(com.huawei.hms.maps.model.LatLng latlng) {
        for (int i = 0; i < branches.size(); ++i) {
            BranchResponseModel branch = (BranchResponseModel)branches.get(i);
            if (Double.valueOf(branch.getLat()) == latlng.latitude && Double.valueOf(branch.getLng()) == latlng.longitude) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderBranches vh = (ViewHolderBranches) holder;
        BranchResponseModel item = (BranchResponseModel) branches.get(position);

        // Metres to kilometres with two decimals: 12000 becomes "12.00 KM". The separator follows
        // the default locale.
        vh.tvDistance.setText(String.format("%.2f", item.getDistance() / 1000.0F) + " KM");
        vh.tvTitle.setText(item.getName());
        vh.tvAddress.setText(item.getAddress());
        // The optional views may be absent from the chosen layout, hence the null checks. Unlike
        // the list adapters, btnSelect is also hidden here in list mode. Outside list mode,
        // btnSelect and multiProcess keep their inflated visibility.
        if (listMode) {
            if (vh.multiProcess != null)
                vh.multiProcess.setVisibility(View.GONE);
            if (vh.btnSelect != null)
                vh.btnSelect.setVisibility(View.GONE);
            if (vh.btnAddress != null)
                vh.btnAddress.setVisibility(View.VISIBLE);
        }
        else {
            if (vh.btnAddress != null)
                vh.btnAddress.setVisibility(View.GONE);
        }

        // The listener is given the item rather than the position, so what it holds does not
        // depend on the row's index. Row and button share one listener type.
        vh.clist.setOnClickListener(new PaymentBranchMapAdapterClickListener(this, item));
        if (vh.btnSelect != null)
            vh.btnSelect.setOnClickListener(new PaymentBranchMapAdapterClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(listMode ? R.layout.row_payment_branches_list : R.layout.payment_view_map_layout, parent, false);
        this.context = parent.getContext();
        return new ViewHolderBranches(itemView);
    }

    // The int argument is ignored
    public PaymentBranchMapAdapter(ArrayList values, boolean fromTahsilat, int ignored) {
        // Sets the same state as the two-argument constructor. The context is still left for
        // onCreateViewHolder.
        this.branches = values;
        this.listMode = fromTahsilat;
    }

    static Context contextOf(PaymentBranchMapAdapter adapter) {
        return adapter.context;
    }

    public class ViewHolderBranches extends RecyclerView.ViewHolder {
        @BindView(R.id.clist)
        ConstraintLayout clist;
        @BindView(R.id.tvTitle)
        MyTextView tvTitle;
        @BindView(R.id.tvAddress)
        MyTextView tvAddress;
        @BindView(R.id.tvDistance)
        MyTextView tvDistance;
        @BindView(R.id.btnSelect)
        @Nullable
        Button btnSelect;
        @BindView(R.id.btnAddress)
        @Nullable
        Button btnAddress;
        @BindView(R.id.cbMultiProcess)
        @Nullable
        CheckBox multiProcess;

        public ViewHolderBranches(@NonNull View itemView) {
            super(itemView);
            // Finds the matching $ViewHolderBranches_ViewBinding class by name to fill the fields
            // above. It throws when a required id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
