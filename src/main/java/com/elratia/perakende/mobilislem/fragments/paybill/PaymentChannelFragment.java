/*
 * Builds a table of banks and the payment options each one offers, from a PaymentChannelModel
 * passed in through the fragment arguments. newInstance stores the model under a key, onCreateView
 * inflates the layout, onViewCreated binds mTable, and onActivityCreated, which the lifecycle runs
 * after these, reads the model back and adds one striped row per bank. Each row holds the bank
 * name followed by six check cells made by addCheckCell.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.BankModel;
import com.elratia.perakende.mobilislem.nmodel.PaymentChannelModel;

import java.util.List;

public class PaymentChannelFragment extends BaseFragment {

    private PaymentChannelModel model;

    @BindView(R.id.table_layout)
    TableLayout mTable;

    /**
     * Creating the fragment through this factory is what puts the model into the arguments; a
     * fragment made with the bare constructor has no arguments for onActivityCreated to read.
     */
    public static PaymentChannelFragment newInstance(PaymentChannelModel model){
        Bundle args = new Bundle();
        args.putSerializable("PAYMENT_CHANNEL", model);

        PaymentChannelFragment fragment = new PaymentChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTable is usable only after this bind, which is why rows are added later, in
        // onActivityCreated.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is read back under the same key that newInstance used.
        model = (PaymentChannelModel) getArguments().getSerializable("PAYMENT_CHANNEL");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int rowIndex = 0;
        List<BankModel> banks = model.getPaymentChannels();
        Context context = getActivity();

        LayoutInflater inflater = LayoutInflater.from(context);

        // Rows are added in the order of getPaymentChannels; an empty list adds no rows.
        for (BankModel bankModel : banks) {
            TableRow row = new TableRow(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the table's width and
            // is as tall as its cells.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-1, -2);

            // Backgrounds alternate by position: rows 0, 2 and 4 get color_grey_bar, rows 1, 3 and
            // 5 get the light variant. rowIndex moves forward right after this, so the next bank
            // takes the other colour.
            if ((rowIndex % 2 == 0)) {
                row.setBackgroundColor(context.getResources().getColor(R.color.color_grey_bar));
            } else {
                row.setBackgroundColor(context.getResources().getColor(R.color.color_grey_bar_light));
            }

            rowIndex++;

            row.setLayoutParams(layoutParams);
            String bankName = bankModel.getBankName();
            MyTextView myTextView = (MyTextView) inflater.inflate(R.layout.bank_text_layout,null,false);
            myTextView.setText(bankName);
            row.addView(myTextView);

            // The six cells always come in this order after the bank name, so each column holds
            // the same option for every bank.
            addCheckCell(inflater,row,bankModel.getAutoPayment());
            addCheckCell(inflater,row,bankModel.getInternetBanking());
            addCheckCell(inflater,row,bankModel.getAtmWithBankCard());

            addCheckCell(inflater,row,bankModel.getAtmWithoutBankCard());
            addCheckCell(inflater,row,bankModel.getPhoneBanking());
            addCheckCell(inflater,row,bankModel.getCashDesk());


            mTable.addView(row);
        }
    }

    /**
     * Inflates one cell and shows its check mark when hasCheck is true. Otherwise the mark is
     * INVISIBLE rather than GONE, so the cell keeps its size and the columns stay aligned.
     */
    private static void addCheckCell(LayoutInflater inflater, TableRow row, Boolean hasCheck ){
        RelativeLayout cellLayout  = (RelativeLayout) inflater.inflate(R.layout.bank_check_layout,null,false);
        if(hasCheck){
            cellLayout.findViewById(R.id.check).setVisibility(View.VISIBLE);
        }else{
            cellLayout.findViewById(R.id.check).setVisibility(View.INVISIBLE);
        }

        row.addView(cellLayout);

    }
}
