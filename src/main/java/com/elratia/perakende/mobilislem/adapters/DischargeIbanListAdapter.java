/*
 * Shows bank accounts as radio-button rows and reports a chosen account to a listener. Each bind
 * sets the account name, the IBAN grouped by formatIban, and a click handler built with this
 * adapter, the model and the position. The row whose IBAN matches "TR" plus selectedIban, ignoring
 * case, is checked. During that same bind it is also reported to the listener, cast to
 * DischargeApplicationRequestFragment. getListener gives code in the same package access to the
 * private listener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationRequestFragment;
import com.elratia.perakende.mobilislem.model.IbanModel;

import java.util.ArrayList;
import java.util.List;

public final class DischargeIbanListAdapter extends RecyclerView.Adapter {

    private List<IbanModel> ibanList;
    private IbanSelectListener listener;
    /**
     * Held without the TR prefix; the comparison in onBindViewHolder adds the prefix back.
     */
    private String selectedIban;

    public DischargeIbanListAdapter(List<IbanModel> ibanList, IbanSelectListener listener,String selectedIban) {

        this.ibanList = ibanList;
        this.listener = listener;
        this.selectedIban = selectedIban;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discharge_iban_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;

        final IbanModel model = ibanList.get(position);
        final int pos = position;

        vh.ibanName.setText(model.getAccountName());
        vh.ibanNo.setText(formatIban(model.getIbanNumber()));
        vh.radioButton.setOnClickListener(new DischargeIbanClickListener(this,model,pos));

        // This runs on every bind, so the selected row is reported again each time it is rebound.
        // The cast requires the listener to be that fragment type, or a ClassCastException is
        // thrown.
        if(model.getIbanNumber().equalsIgnoreCase("TR"+selectedIban)){
            vh.radioButton.setChecked(true);

            DischargeApplicationRequestFragment fragment = ((DischargeApplicationRequestFragment)listener);
            fragment.onIbanSelected(model,pos);
        } else {
            // The button is unchecked explicitly because holders are recycled and may still show
            // an earlier row's check.
            vh.radioButton.setChecked(false);
        }

    }

    // Splits the IBAN into space-separated groups of 2,2,4,4,4,4,4,2 characters
    public static String formatIban(String iban){
        // Group sizes add up to 2+2+4×5+2 = 26 characters, and a space follows each group,
        // including the last one. A string shorter than 26 makes substring throw
        // StringIndexOutOfBoundsException. Characters past 26 are dropped.
        int[] sizes = {2,2,4,4,4,4,4,2};
        int pos = 0;
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i<sizes.length; i++) {
            sb.append(iban.substring(pos, pos + sizes[i]));
            sb.append(" ");
            pos += sizes[i];
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return ibanList.size();
    }

    static IbanSelectListener getListener(DischargeIbanListAdapter adapter) {
        return adapter.listener;
    }

    public interface IbanSelectListener{
        void onIbanSelected(IbanModel ibanModel, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ibanName)TextView ibanName;
        @BindView(R.id.ibanNo)TextView ibanNo;
        @BindView(R.id.radioButton)RadioButton radioButton;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
