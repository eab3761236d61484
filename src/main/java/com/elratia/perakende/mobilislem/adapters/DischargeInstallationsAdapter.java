/*
 * Shows a list of installations for a move-in/move-out process as RecyclerView rows and chooses
 * per row which debt, guarantee and button views to show. onCreateViewHolder inflates the row
 * layout and also stores the parent's context and screen density, which onBindViewHolder then uses
 * for strings, colours and pixel widths. onBindViewHolder picks the row state from the item's
 * success code and debt. Its three buttons get listener objects that receive the adapter and the
 * item, and they reach the shared callbacks through getListener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessCallbacks;
import com.elratia.perakende.mobilislem.model.AnlageDetailItem;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

import java.util.List;

/**
 * Uses the untyped adapter base, so each holder is cast to DischargeInstallationsViewHolder when
 * it is bound.
 */
public final class DischargeInstallationsAdapter extends RecyclerView.Adapter {
    private List<AnlageDetailItem> items;
    private Context context;
    /**
     * Screen density in pixels per dp; it stays 0 until onCreateViewHolder first runs, which
     * RecyclerView always does before any bind.
     */
    private float density;
    private MovingProcessCallbacks listener;

    /**
     * The list is stored as given, without a copy, so later changes to it show up only after the
     * adapter is notified.
     */
    public DischargeInstallationsAdapter(Context context, List<AnlageDetailItem> items, MovingProcessCallbacks listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final DischargeInstallationsViewHolder viewHolder = (DischargeInstallationsViewHolder) holder;
        RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) viewHolder.lastChargeInfo.getLayoutParams();

        AnlageDetailItem item = items.get(i);

        // Pass data to views
        double debt = item.getDept();
        // getSuccess() must not return null, because equals is called on it below.
        String success = item.getSuccess();

        // Title
        viewHolder.title.setText(item.getIlce());

        // Installation number
        viewHolder.installationNumber.setText(item.getAnlage());

        // Account number
        viewHolder.accountNumber.setText(item.getBuag());

        // Address
        viewHolder.address.setText(item.getAdres());

        // Debt
        String amount = String.valueOf(item.getDept());
        // The debt is inserted into the unit format string and every dot in the result becomes a
        // comma, so 12.5 shows as "12,5" inside that format.
        String amountText = this.context.getString(R.string.unit_format, amount);
        amountText = amountText.replace(".", ",");
        viewHolder.textDebt.setText(amountText);

        // Guarantee
        String guarantee = String.valueOf(item.getSecdep());
        String guaranteeText = this.context.getString(R.string.unit_format, guarantee);
        guaranteeText = guaranteeText.replace(".", ",");
        viewHolder.textGuarantee.setText(guaranteeText);

        // Codes "B" and "X" show the discharge buttons and hide the info block. Any other code
        // hides the buttons and shows the info text instead.
        if (success.equals("B") || success.equals("X")) {
            viewHolder.cantDischargeInfo.setVisibility(View.GONE);
            viewHolder.startDischarge.setVisibility(View.VISIBLE);
            viewHolder.buttons.setVisibility(View.VISIBLE);

            // Code "B" always shows the debt in red together with the pay button, even when the
            // debt is 0.
            if (success.equals("B")) {
                viewHolder.labelDebt.setText(R.string.text_debt_cost);
                viewHolder.textDebt.setVisibility(View.VISIBLE);
                viewHolder.textDebt.setTextColor(this.context.getResources().getColor(R.color.red));
                viewHolder.labelDebt.setTextColor(this.context.getResources().getColor(R.color.red));
                viewHolder.pay.setVisibility(View.VISIBLE);

                // Converts 87 dp to pixels, rounding by adding 0.5 before truncating; at density
                // 2.0 this gives 87 * 2 + 0.5 = 174.5, stored as 174.
                parameters.width = (int) (87 * this.density + 0.5f);
            } else {
                // For code "X", a nonzero debt shows the red amount with a 87 dp wide block. A
                // debt of exactly 0 hides the amount, shows the no-debt label and widens the block
                // to 109 dp.
                if (debt != 0) {
                    viewHolder.labelDebt.setText(R.string.text_debt_cost);
                    viewHolder.textDebt.setVisibility(View.VISIBLE);
                    viewHolder.textDebt.setTextColor(this.context.getResources().getColor(R.color.red));
                    viewHolder.labelDebt.setTextColor(this.context.getResources().getColor(R.color.red));

                    parameters.width = (int) (87 * this.density + 0.5f);
                } else {
                    viewHolder.textDebt.setVisibility(View.GONE);
                    viewHolder.labelDebt.setTextColor(this.context.getResources().getColor(R.color.button_color_orange2));
                    viewHolder.labelDebt.setText(R.string.text_no_debt);

                    parameters.width = (int) (109 * this.density + 0.5f);
                }

                viewHolder.pay.setVisibility(View.GONE);
            }

            // Both the "B" and "X" paths reach this line, so the width chosen above is applied in
            // either case.
            viewHolder.lastChargeInfo.setLayoutParams(parameters);
        } else {
            if (debt != 0) {
                viewHolder.labelDebt.setText(R.string.text_debt_cost);
                viewHolder.textDebt.setVisibility(View.VISIBLE);
                viewHolder.textDebt.setTextColor(this.context.getResources().getColor(R.color.red));
                viewHolder.labelDebt.setTextColor(this.context.getResources().getColor(R.color.red));

                parameters.width = (int) (87 * this.density + 0.5f);
            } else {
                viewHolder.textDebt.setVisibility(View.GONE);
                viewHolder.labelDebt.setText(R.string.text_no_debt);
                viewHolder.labelDebt.setTextColor(this.context.getResources().getColor(R.color.button_color_orange2));

                parameters.width = (int) (109 * this.density + 0.5f);
            }

            viewHolder.cantDischargeInfo.setVisibility(View.VISIBLE);
            viewHolder.buttons.setVisibility(View.GONE);
            viewHolder.lastChargeInfo.setLayoutParams(parameters);

            // The font is loaded from the app's assets again on every bind of a row that cannot be
            // discharged.
            Typeface boldFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/Hind-Medium.ttf");

            SpannableStringBuilder builder = new SpannableStringBuilder(this.context.getString(R.string.cant_discharge_info));
            // The offsets 68 to 80 and 105 to 115 are fixed character positions in the
            // cant_discharge_info string, so that string must be at least 115 characters long or
            // setSpan throws.
            builder.setSpan(new TypefaceSpan2(boldFont), 68, 80, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new TypefaceSpan2(boldFont), 105, 115, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.cantDischargeInfoText.setText(builder);
        }

        // Clicks
        viewHolder.startDischarge.setOnClickListener(new DischargeInstallationDetailClickListener(this, item));
        viewHolder.pay.setOnClickListener(new DischargeInstallationSelectClickListener(this, item));
        viewHolder.getAppointment.setOnClickListener(new DischargeInstallationRemoveClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discharge_installation_item, viewGroup, false);
        // Replaces the constructor's context with the parent's, and the density is read from it;
        // onBindViewHolder depends on both values.
        this.context = viewGroup.getContext();
        this.density = this.context.getResources().getDisplayMetrics().density;

        return new DischargeInstallationsViewHolder(view);
    }

    // Gives the click listeners access to the callbacks
    static MovingProcessCallbacks getListener(DischargeInstallationsAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Field names must match the binding class, which assigns them directly through package
     * access.
     */
    static class DischargeInstallationsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.textInstallationNumber)
        TextView installationNumber;
        @BindView(R.id.textAccountNumber)
        TextView accountNumber;
        @BindView(R.id.textAddress)
        TextView address;
        @BindView(R.id.labelDebt)
        TextView labelDebt;
        @BindView(R.id.textDebt)
        TextView textDebt;
        @BindView(R.id.textGuarantee)
        TextView textGuarantee;
        @BindView(R.id.btnStartDischarge)
        Button startDischarge;
        @BindView(R.id.btnPay)
        Button pay;
        @BindView(R.id.cantDischargeInfoLayout)
        LinearLayout cantDischargeInfo;
        @BindView(R.id.cantDischargeInfoText)
        TextView cantDischargeInfoText;
        @BindView(R.id.btnAppointment)
        Button getAppointment;
        @BindView(R.id.buttons)
        ConstraintLayout buttons;
        @BindView(R.id.layoutLastChargeInfo)
        RelativeLayout lastChargeInfo;

        public DischargeInstallationsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, which fails here if the row layout lacks any required
            // view id.
            ButterKnife.bind(this, itemView);
        }
    }

}
